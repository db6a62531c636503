/*
 * Timer task that refreshes the connection clock and the traffic display on each run. While
 * ConInfo reports CONNECTED, it advances ScheduledTask's second counter and the time to show.
 * Otherwise it zeroes that counter, the flux and speed counters in ScheduledTask,
 * QueryFluxStatManage and NetCommService, and the period seconds in Tools. In both cases it ends
 * by passing ScheduledTask.showedTime to the display refresh.
 */
package com.peldavia.phonepad.shell;

import com.peldavia.phonepad.business.statistics.QueryFluxStatManage;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.util.TimerTask;

/**
 *  1、定时刷新UI------(UI刷新主要包括已用时间 ，上传、下载流量，上传、下载速度)
 */
public class TimerCall extends TimerTask {
	AppFrame appFrame = AppFrame.getAppFrameInit();
	
	public static boolean redialFlag = false;
	public static boolean statusCallAT = false;
	
	LanguageSelect ls = new LanguageSelect();
	boolean conntingFlag = false;
	public static boolean checkButton = false;
	private LogConfig log = Log.getLog(TimerCall.class);
	
	@Override
	public void run(){
		// 实时刷新时间
		ScheduledTask.rereshDateTime();
		if(ConInfo.conFlag == ConStatus.CONNECTED){
			
			// One tick per run, so sec counts the runs of this task while connected.
			ScheduledTask.sec ++;	
			
			if(PublicConfig.isContinus){
				ScheduledTask.showedTime = ScheduledTask.sec;
			}else{
				
				// In non-continuous mode the shown time moves in steps of 900: at sec 1 it becomes
				// 900, stays there until sec reaches 901, then becomes 1800.
				if(ScheduledTask.showedTime < ScheduledTask.sec){
					
					ScheduledTask.showedTime += 900L;
				}
			}
		}else{
			ScheduledTask.sec = 0;
			ScheduledTask.showedTime = 0;
			
			//拨号前后，流量初始置0	
			ScheduledTask.currentlyuploadfluxnew = 0;
			ScheduledTask.currentlydownfluxnew = 0;
			QueryFluxStatManage.clearBandCurrUploadflux = 0;
			QueryFluxStatManage.clearBandCurrAdownflux = 0;
			ScheduledTask.uploadfluxWriteToXmlNew = 0;
			ScheduledTask.adownfluxWriteToXmlNew = 0;
			ScheduledTask.currentlyuploadfluxold = 0;
			ScheduledTask.currentlydownfluxold = 0;
			ScheduledTask.uploadfluxWriteToXmlOld = 0;
			ScheduledTask.adownfluxWriteToXmlOld = 0;
			ScheduledTask.yesterdayuploadflux = 0;
			ScheduledTask.yesterdayadownflux = 0;
			QueryFluxStatManage.clearBandCurrUploadflux = 0;
			QueryFluxStatManage.clearBandCurrAdownflux = 0;
			//拨号前后，速度初始置0		
			NetCommService.repUploadSpeed = 0;	
			NetCommService.repDownSpeed = 0;
			Tools.lSecondToday=0;
			Tools.lSecondWeek=0;
			Tools.lSecondMonth=0;
			Tools.lSecondYear=0;
		}
		// Runs in both branches, so after a disconnect the display is redrawn with zero time.
		ScheduledTask.refreshDataShow(ScheduledTask.showedTime);
		
	}

}
