/*
 * Starts one system command, given as an argument array, when its thread runs, and logs an
 * IOException if the process cannot be started.
 */
package com.peldavia.phonepad.shell;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.io.IOException;

/**
 * 文件线程运行类，在线程中执行系统命令
 *
 */
class FileRunnable implements Runnable {
	
	public FileRunnable(String[] cmdarray){
		    this.cmdarray=cmdarray; 
	}
	  LogConfig log = Log.getLog(FileRunnable.class);
	  private String[] cmdarray;
	 
	  public void run() {
		  Runtime rt = Runtime.getRuntime();
	      try {
	        // Returns as soon as the process starts; its exit status is not read.
	        rt.exec(cmdarray);
	      }
	      catch (IOException ex) {
	    	log.error( "call failed : " + ex.toString());
	      }

	  }

	}
