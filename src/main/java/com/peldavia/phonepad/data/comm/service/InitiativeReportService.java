/*
 * Sets SmsCommService's send-result flags from unsolicited device reports: ^HCDS and ^HCMGSS mark
 * success and ^HCMGSF marks failure, and the last two also set receiveFlag and store SS or SF in
 * smsReceive.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;

/**
 * 处理设备主动上报的短信发送结果
 */

public class InitiativeReportService {
	
	private static LogATConfig log = Log.getATLog(InitiativeReportService.class);//创建日志
	public static String smsReceive = "";
	public static void reportChangeView(String reportInfo){
	
		log.info("-------active sim report:reportInfo=" + reportInfo);
		// The checks run in sequence, so a line holding several markers ends with the last match.
		if (reportInfo.indexOf("^HCDS:") > -1){
			SmsCommService.sendResultByCDMA = true;
		}
		if (reportInfo.indexOf("^HCMGSF:") > -1){
			SmsCommService.receiveFlag = 1;
			smsReceive = "SF";
			SmsCommService.sendResultByCDMA = false;
		}
		if (reportInfo.indexOf("^HCMGSS") > -1){
			SmsCommService.receiveFlag = 1;
			smsReceive = "SS";
			SmsCommService.sendResultByCDMA = true;
		}
		   
	}
}
