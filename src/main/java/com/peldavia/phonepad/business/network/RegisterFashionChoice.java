/*
 * Network search and registration steps, each passed on to the NetCommService singleton taken at
 * construction. registerResult2 adds a confirmation step after registering: it reads the system
 * info, and when the first character is not "2", it waits ten seconds and reads once more before
 * deciding.
 */
package com.peldavia.phonepad.business.network;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.data.comm.service.NetCommService;

import java.util.ArrayList;
import java.util.List;

public class RegisterFashionChoice {
	NetCommService netCommService;
	LogConfig log = Log.getLog(RegisterFashionChoice.class);
	public RegisterFashionChoice(){
		netCommService =  NetCommService.getInstance();
	}
	/**
	 * A null operator list from the service becomes an empty list, so callers never receive null.
	 */
	public  List searchNetworkManual(int suportAutoSeach){		
		log.info("start the method searchNetworkManual from RegisterFashionChoice");
		List operatorNameList = null;		
		operatorNameList = netCommService.getOperatorNameList(suportAutoSeach);
		if(operatorNameList == null){
			log.info("searchNetworkManual error");
			log.info("end the method searchNetworkManual from RegisterFashionChoice");
			return new ArrayList();
		}
		log.info("end the method searchNetworkManual from RegisterFashionChoice");
		return operatorNameList;
	}
	/**
	 * Runs the same search as searchNetworkManual but discards the list it returns.
	 */
	public void searchNetworkAuto(int suportAutoSeach){		
		log.info("start the method searchNetworkAuto from RegisterFashionChoice");
		netCommService.getOperatorNameList(suportAutoSeach);
		log.info("end the method searchNetworkAuto from RegisterFashionChoice");
	}
	public boolean registerResult(String str){		
		log.info("start the method RegisterResult from RegisterFashionChoice=="+str);
		boolean registerResult = false;
		registerResult = netCommService.srvRegisterCallback(str);
		System.out.println("RegisterFashionChoice.java+"+registerResult);
		log.info("end the method RegisterResult from RegisterFashionChoice+"+registerResult);
		return registerResult;
	}
	public boolean registerResult2(String str){		
		log.info("start the method RegisterResult from RegisterFashionChoice");
		boolean registerResult = false;
		registerResult = netCommService.networkRegister2(str);
		if(registerResult){
			String sysinfo = netCommService.getSysinfo();	
			String srvStatus = "";
			if(!"".equals(sysinfo)){			
				// An empty sysinfo leaves srvStatus as "", which counts as not "2".
				srvStatus = sysinfo.substring(0,1).trim();
			}			
			// Example: sysinfo "1,..." fails this check, so the thread sleeps 10 s and reads
			// again. If the second read still does not start with "2", the result is false unless
			// str contains "46009".
			if(!srvStatus.equals("2")){
				try {
					log.info("sleep 10 seconds read sysinfo");
					Thread.sleep(10*1000);
				} catch (InterruptedException e) {
					log.info(e.toString());
					// Restores the interrupt flag and goes on to the second read without waiting
					// out the delay.
					Thread.currentThread().interrupt();
				}
				srvStatus = "";
				sysinfo = netCommService.getSysinfo();	
				if(!"".equals(sysinfo)){			
					srvStatus = sysinfo.substring(0,1).trim();
				}
				if(!srvStatus.equals("2")){
					registerResult = false;
					if(str.indexOf("46009")>-1){
						registerResult = true;
					}
				}
			}
		}
		log.info("end the method RegisterResult from RegisterFashionChoice");
		return registerResult;
	}
		
}
