/*
 * Sets Unix permissions recursively on an existing path by running chmod as a child process and
 * waiting for it to finish. The main method creates three empty files in one folder and then
 * applies the widest permission to that folder.
 */
package com.peldavia.phonepad.business.update.tool;

import java.io.File;
import java.io.IOException;

public class Chmod {
	public static final String PERMISSION_MAX = "777"; 
	public static final String PERMISSION_READ = "444";
	
    public static void chmodFile(String filename, String permission) 
    { 
            Runtime runtime= Runtime.getRuntime(); 
            File f = new File(filename);
            // A missing path returns at once, so no process is started for it.
            if(!f.exists()){
            	return;
            }
            
            // The argument array goes to exec without a shell, so a path with spaces stays one
            // argument.
            String command2[]=new String[4];      
            command2[0]="chmod";      
            command2[1]="-R";
            command2[2]=permission;
            command2[3]=filename;
            try 
            { 
                    // Wait for chmod to finish so the permissions are set when this returns.
                    Process process = runtime.exec(command2);
                    try {
                            process.waitFor();
                    } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                    } finally {
                            process.destroy();
                    }

            } 
            catch (IOException e) 
            { 
            } 
    } 
    
    public static void main(String[] args){
		try {
			String filename[]={"123.zip","222.zip","333.zip"};
			for(int i=0;i<filename.length;i++){
				new File("/Users/user/Desktop/sample/123/"+filename[i]).createNewFile();
			}
			chmodFile("/Users/user/Desktop/sample/123/", PERMISSION_MAX);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
}
