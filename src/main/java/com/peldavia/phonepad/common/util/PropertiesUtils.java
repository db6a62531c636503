/*
 * Reads single values from a properties file at a given path, reopening and reloading the file on
 * every lookup, so edits to the file are seen without a new instance.
 */
package com.peldavia.phonepad.common.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Load local configuration file.
 * 
 * 
 */
public class PropertiesUtils {
	
	
	 /**
     * 最近一次创建的实例
     */
    private static PropertiesUtils pro = null;
    
    private static PropertiesUtils proAT = null;
    
    /**
     * 配置文件路径+名称的字符串
     */
    private String filePath = null;
    
    /**
     * Each call builds a fresh instance for the path and stores it in pro, replacing the previous
     * one; getATInstance does the same with proAT.
     */
    public static PropertiesUtils getInstance(String filePath) {
        pro = null;
        if (pro == null) {
        	pro = new PropertiesUtils(filePath);
        }
        
        return pro;
    }
    
    public static PropertiesUtils getATInstance(String filePath) {
        proAT = null;
        if (proAT == null) {
        	proAT = new PropertiesUtils(filePath);
        }
        
        return proAT;
    }

    public PropertiesUtils(String filePath)
    {
    	this.filePath=filePath;
    }
    public PropertiesUtils(){}
    

	public String getPropertiesValue(String name) 
    {
        String revalue = null;
        try {
        	
            InputStream in = new BufferedInputStream(new FileInputStream(filePath));
            Properties p = new Properties();
            try {
                p.load(in);
            } finally {
                if(in!=null){
                	in.close();
                }
            }
           // Returns null when the key is absent or when reading fails, which includes the null
           // path left by the no-argument constructor.
           revalue = p.getProperty(name);

        } catch (Exception e) {
        	 e.printStackTrace(); 
        }
        
        return revalue;
    }


	
	
}
