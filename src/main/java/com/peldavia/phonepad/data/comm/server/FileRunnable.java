/*
 * Runs one external command, given as a program and its arguments; it starts the process without
 * waiting, and a start failure is only logged.
 */
package com.peldavia.phonepad.data.comm.server;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.io.IOException;

class FileRunnable  implements Runnable
{
	LogConfig log = Log.getLog(FileRunnable.class);

	 private String[] cmd1 = null;
	 public FileRunnable(String [] cmd1)
	 {
		this.cmd1 = cmd1;
	 }
	 
	 public void run()
	 {
		
		 Runtime rt =  Runtime.getRuntime();
		 
		 try {
			rt.exec(cmd1);
		} catch (IOException e) 
		{
			log.info("call failed : "+e.toString());
		}   
	 }
}
