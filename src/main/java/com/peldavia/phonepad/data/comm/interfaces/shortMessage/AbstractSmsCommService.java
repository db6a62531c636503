/*
 * Supplies do-nothing bodies for the SMS communication operations, the receive hook and release,
 * so a subclass overrides only the calls its device supports. Every method here returns false, 0
 * or null, or does nothing, and no state is kept. The IShortMessage methods get no bodies in this
 * class.
 */
package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

import com.peldavia.phonepad.data.comm.interfaces.IBaseInterface;
import com.peldavia.phonepad.data.comm.interfaces.IReceive;
import com.peldavia.phonepad.data.comm.interfaces.IUniCommEvent;

public abstract class AbstractSmsCommService extends IUniCommEvent implements IBaseInterface,IReceive,IShortMessage{

	@Override
	public void onReceive(String at, int atResult) {
		
	}
	
	@Override
	public void release(){
		
	}
	
	@Override
	public int getLastError() {
		// Always 0, since no method here records an error.
		return 0;
	}

	/**
	 * Like every sms method below, this reports false until a subclass overrides it.
	 */
	public boolean smsCancelSendMsg(long transactionID) { 
		return false;
	}

	public boolean smsDeleteAllMsg(SMS_MEM memType, long transactionID) {
		return false;
	}

	public boolean smsDeleteMsg(SMS_MEM memType, MSG_HANDLE msgHandle, long transactionID) {
		return false;
	}

	/**
	 * memUsage and memTotal are passed by value, so an override cannot hand results back to the
	 * caller through them.
	 */
	public boolean smsGetMemInfo(SMS_MEM memType, long memUsage, long memTotal, long transactionID) { 
		return false;
	}

	public boolean smsGetMsgList(SMS_MEM memType, SMS_LIST pList, long transactionID) { 
		return false;
	}

	/**
	 * Returns null, so callers must check for null before use.
	 */
	public ISmsMemorySet SMSGetMemoryList() {
		return null;
	}

	public boolean smsReadMsg(SMS_MEM memType, MSG_HANDLE msgHandle, SMReadRecord pSMRead, long transactionID) { 
		return false;
	}

	public boolean smsReleaseMsgList(SMS_MEM memType, SMS_LIST pList, long transactionID) {
		return false;
	}

	public boolean smsSaveMsg(SMS_MEM memType, SMS_PARAM pSendSms, MSG_HANDLE pMsgHandle, long transactionID) {
		return false;
	}

	public boolean smsSendMsg(String cachePdu, long transactionID) { 
		return false;
	}

	public boolean smsSetWMSBear(long bearSet, long transactionID) {
		return false;
	}

	public boolean smsGetWMSBear(long bearType, long mode) {
		return false;
	}

	public boolean smsJudgeSpiltContent(String chineseContent, int sum,SMS_PARAM smsPar, int smsCenterSeq){
		return false;
	}

	public boolean smsSetWMSConfiguration(WMSConfigurationType WMSConfiguration, long transactionID) {
		return false;
	}

	public boolean smsGetWMSConfiguration(WMSConfigurationType WMSConfiguration, long transactionID) {
		return false;
	}

	public boolean smsGetWMSStatus(long pWMSStatus) {
		return false;
	}

	/**
	 * The callback is not stored, so register and unregister have no effect until overridden.
	 */
	public void smsRegisterCallback(IUniCommEvent callback){
		
	}
	
	public void smsUnRegisterCallback(IUniCommEvent callback) {
		
	}

}
