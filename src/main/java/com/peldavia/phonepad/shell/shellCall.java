/*
 * Wraps the PPP and routing shell scripts named in PublicConfig: dialing, checking dial status,
 * hanging up, setting the default gateway and running a given NDIS executable with one parameter.
 * Each method builds an argument array with the script first and runs it through Runtime.exec.
 * call, setRoute and qualNdisOnOff only start the process and report whether it started. statCall
 * and disCall wait for the process and return its exit status, or -1 when starting or waiting
 * fails.
 */
package com.peldavia.phonepad.shell;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.io.IOException;
import java.io.InputStream;

 /**
  * 拨号，挂断，设置缺省路由
  *
  */	
public class shellCall {
	
	/**
	 * Dials once with a sample device, a sample number, the chap flag and an empty user name and
	 * password.
	 */
	public static void main(String[] args){
		new shellCall().call("/dev/ttyUSB_lct_modem", "*99***1#", "", "", "-chap");
	}
	
	private LogConfig log = Log.getLog(shellCall.class);
	/**
	 * @param device       设备名称           eg:/dev/ttyUSB_lct_modem
	 * @param dialNumber   拨号号码           eg:*99***1#   
	 * @param userName     用户名
	 * @param passWord     密码
	 * @param auth         鉴权               eg: -chap	
	 * @return boolean 命令是否成功启动
	 */
	public  boolean call(String device, String dialNumber,String userName,String passWord,String auth) {
		boolean flag = true;	
		String showStr = "begin to dialing:";
		String[] cmd=new String[6]; 
		cmd[0] = PublicConfig.SHELL_PPP_ON;
		cmd[1] = device;
		cmd[2] = dialNumber;
		cmd[3] = userName;
		cmd[4] = passWord;
		cmd[5] = auth;
		
		Runtime rt = Runtime.getRuntime();
		try {
			  rt.exec(cmd); 
		} catch (Exception ex) {
			  ex.printStackTrace();
			  flag = false;
		}
		// The log line is built after exec, so it is written whether or not the start succeeded.
		for(int i = 0;i < cmd.length;i++){
			showStr  += " " + cmd[i];
		}
		
		log.info(showStr);
		return flag; 
	}
	/**
	 * 查询是否拨号成功
	 * @param device       设备名称           eg:/dev/ttyUSB_lct_modem
	 * @return int  0-拨号成功
	 */
	public  int statCall(String device) {
		int result = -1;
		String cmd = PublicConfig.SHELL_PPP_STATUS;		
		// A null or empty device falls back to the default modem node.
		if(device == null || "".equals(device)){
			device = "/dev/ttyUSB_lct_modem";
		}
		String[] shellCMDArray=new String[2]; 
		shellCMDArray[0] = cmd;
		shellCMDArray[1] = device;
		
		Runtime rt = Runtime.getRuntime();
		try {
			Process proc = rt.exec(shellCMDArray);
			// Blocks until the status script exits; that exit code is the result, and callers read
			// 0 as dialed.
			result = proc.waitFor();
			proc.getInputStream().close();
			proc.getOutputStream().close();
			proc.getErrorStream().close();
			proc.destroy();
			proc = null;
		} catch (IOException ex) {
			result = -1;
			log.error("IOException,linux dial-up error : " + ex.toString());
		}catch (InterruptedException ex) {
			result = -1;
			log.error("InterruptedException,linux dial-up error : " + ex.toString());
		}catch (NullPointerException ex) {
			result = -1;
			log.error("NullPointerException ,linux dial-up error : " + ex.toString());
		}
		//0表示拨号连接成功
		return result;
	}
	
	/**
	 * @param device       设备名称           eg:/dev/ttyUSB_lct_modem
	 * @return int 命令退出码，出错时为-1
	 */
    public  int disCall(String device ) {
    	int returnInt = -1;
    	String cmd = PublicConfig.SHELL_PPP_OFF;		
		String[] shellCMDArray=new String[2]; 
		shellCMDArray[0] = cmd;
		shellCMDArray[1] = device;
		
		Runtime rt = Runtime.getRuntime();
        try {
        	log.info("begin to dial off:" + shellCMDArray[0]+ " " +shellCMDArray[1]);
        	Process proc = rt.exec(shellCMDArray);
        	// Stdin is closed and both output pipes are drained on their own threads before
        	// waitFor. This way a script that writes a lot cannot stall on a full pipe while this
        	// thread waits.
        	proc.getOutputStream().close();
        	drain(proc.getErrorStream());
        	drain(proc.getInputStream());
        	returnInt =  proc.waitFor();
        }
        catch (IOException ex) {
        	returnInt = -1;
        	log.error("IOException,linux connect-down error : " + ex.toString());
        }catch (InterruptedException ex) {
        	returnInt = -1;
        	log.error("InterruptedException,linux connect-down error : " + ex.toString());
        }
        return returnInt; 
	}

	/**
	 * Reads the stream to its end in 512-byte chunks and discards the data, ignoring read errors,
	 * then closes it.
	 */
	private static void drain(final InputStream in) {
		Thread t = new Thread() {
			public void run() {
				byte[] buf = new byte[512];
				try {
					while (in.read(buf) != -1) {
					}
				} catch (IOException e) {
				} finally {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
		};
		// Daemon thread, so a script that never closes its output cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}
    
    /**
	 * @param dialgateway  缺省网关
	 * @return boolean
	 */
	public  boolean setRoute( String dialgateway) {
		boolean flag = true;	
		String showStr = "begin to set default gateway in ndis dial";
		String[] cmd=new String[2]; 
		cmd[0] = PublicConfig.SHELL_ROUTE_SET;
		cmd[1] = dialgateway;
		
		Runtime rt = Runtime.getRuntime();
		try {
			  rt.exec(cmd); 
		} catch (Exception ex) {
			  ex.printStackTrace();
			  flag = false;
		}
		for(int i = 0;i < cmd.length;i++){
			showStr  += " " + cmd[i];
		}
		
		log.info(showStr);
		return flag;
	}
	
	/** 
	 * @param qualexecute   可执行程序路径
	 * @param param         执行参数
	 * @return boolean (如果命令成功启动，返回true；否则返回false)
	 */
	public boolean qualNdisOnOff(String qualexecute,String param) {
		boolean flag = true;	
		String showStr = "qulcom ndis dail gateway set shell called";
		String[] cmd=new String[2]; 
		cmd[0] = qualexecute;
		cmd[1] = param;
		
		Runtime rt = Runtime.getRuntime();
		try {
			  rt.exec(cmd); 
		} catch (Exception ex) {
			  ex.printStackTrace();
			  flag = false;
		}
		for(int i = 0;i < cmd.length;i++){
			showStr  += " " + cmd[i];
		}
		
		log.info(showStr);
		return flag; 
	}
       
}
