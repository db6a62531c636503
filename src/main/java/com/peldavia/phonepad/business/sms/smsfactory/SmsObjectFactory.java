/*
 * Declares an abstract factory whose eleven getters each return one SMS box or SIM service by its
 * interface type, so callers depend only on the interfaces and not on concrete classes. The static
 * getSmsObjectFactory is the entry point: it hands back SmsObjectFactoryImpl's cached instance,
 * and callers then ask that one factory for whichever box service they need.
 */
package com.peldavia.phonepad.business.sms.smsfactory;

import com.peldavia.phonepad.business.sms.smsinterface.IDeviceInboxInter;
import com.peldavia.phonepad.business.sms.smsinterface.IDeviceSendboxInter;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalDraftInter;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalFavoriteInter;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalInboxInter;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalReportInter;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalSendBox;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalTrashInter;
import com.peldavia.phonepad.business.sms.smsinterface.ISimInboxInter;
import com.peldavia.phonepad.business.sms.smsinterface.ISimInfoConfig;
import com.peldavia.phonepad.business.sms.smsinterface.ISimSendBox;

/**
 * 设计模式，这里是获取工厂的抽象类
 * 增加新的实现类，可以通过修改后面的接口的子类来实现
 */
public abstract  class SmsObjectFactory {

	public abstract ILocalDraftInter getILocalDraftInterImpl();
	public abstract ILocalFavoriteInter getILocalFavoriteInterImpl();
	public abstract ILocalInboxInter getILocalInboxInterImpl();
	public abstract ILocalReportInter getILocalReportInterImpl();
	public abstract ILocalSendBox getILocalSendBoxImpl();
	public abstract ILocalTrashInter getILocalTrashInterImpl();
	public abstract ISimInboxInter getISimInboxInterImpl();
	public abstract ISimSendBox getISimSendBoxImpl();
	public abstract ISimInfoConfig getISimInfoConfigImpl();
	public abstract IDeviceInboxInter getIDeviceInboxInterImpl();
	public abstract IDeviceSendboxInter getIDeviceSendboxInterImpl();
	
	/**
	 * Always returns the subclass's shared instance, so a different factory would have to be wired
	 * in here rather than chosen by callers.
	 */
	public static SmsObjectFactory getSmsObjectFactory(){
		
		return SmsObjectFactoryImpl.getSmsObjectFactoryImpl();
	}
	
}
