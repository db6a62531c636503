/*
 * Changes file permissions by running the system chmod command recursively on a path. A small main
 * creates three empty files in a directory and then opens up that whole directory.
 */
package com.peldavia.phonepad.common.util;

import java.io.File;
import java.io.IOException;

public class Chmod {
	public final static String PERMISSION_MAX = "777"; //赋予一切权限,包括写,执行
	public final static String PERMISSION_READ = "444";

    //设置文件权限的方法.
    public static void chmodFile(String filePath, String permission){
        // A missing path returns silently without running anything.
        if(!new File(filePath).exists())
            return;
        
        // -R also applies the mode to everything under a directory.
        String[] command = {"chmod", "-R", permission, filePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec(command);
            // The streams are closed without waiting for the process to finish, so the mode may
            // not be applied yet when this method returns.
            process.getOutputStream().close();
            process.getInputStream().close();
            process.getErrorStream().close();
        } catch (IOException e) {
        }
    }
    
    public static void main(String[] args) {
		try {
			String[] fns={"123.zip","222.zip","333.zip"};
			File tmp =  null;
			for(int i=0;i<fns.length;i++){
				tmp= new File("/Users/demo/Desktop/sample/123/"+fns[i]);
				tmp.createNewFile();
			}
			// Applies 777 to the directory and to the three files just created.
			chmodFile("/Users/demo/Desktop/sample/123/", PERMISSION_MAX);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
