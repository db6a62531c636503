/*
 * Supplies the concrete SMS services behind SmsObjectFactory, creating each one only when its
 * getter is first called and caching it in a static field. The factory itself is cached the same
 * way, so getSmsObjectFactoryImpl hands back one object for the life of the class. Because every
 * cache is static, any instance of this class returns the same service objects, and any state held
 * inside a service is shared by all callers. Nothing here ever clears a cache.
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
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.IDeviceInboxInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.IDeviceSendboxInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ILocalDraftInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ILocalFavoriteInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ILocalInboxInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ILocalReportInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ILocalSendBoxImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ILocalTrashInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ISimInboxInterImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ISimInfoConfigImpl;
import com.peldavia.phonepad.business.sms.smsinterfaceimpl.ISimSendBoxImpl;

/**
 * 此类继承自SmsObjectFactory抽象类
 * 本地草稿箱、收藏箱、收件箱、报告箱、
 * 发送箱、垃圾箱、Sim卡收件箱、发件箱。
 */
public class SmsObjectFactoryImpl extends SmsObjectFactory {
	
	/**
	 * Creates the factory on the first call and returns that same object afterwards;
	 * SmsObjectFactory.getSmsObjectFactory routes every request through here.
	 */
	public static SmsObjectFactory getSmsObjectFactoryImpl(){
		
		if (smsBusFactoryImpl == null) {
			smsBusFactoryImpl = new SmsObjectFactoryImpl();
		}
		
		return smsBusFactoryImpl;
	}

	/**
	 * Each getter below follows one pattern: a null cache field means the service was never
	 * requested, so it is built with its no-argument constructor and stored; later calls skip
	 * construction and return the stored object, so two calls in a row return the identical draft
	 * service.
	 */
	public ILocalDraftInter getILocalDraftInterImpl(){
		if (iLocalDraftInter == null) {
			iLocalDraftInter = new ILocalDraftInterImpl();
		}
		return iLocalDraftInter;
	}
	
	public ILocalFavoriteInter getILocalFavoriteInterImpl(){
		if (iLocalFavoriteInter == null) {
			iLocalFavoriteInter = new ILocalFavoriteInterImpl();
		}
		return iLocalFavoriteInter;
	}
	
	public ILocalInboxInter getILocalInboxInterImpl(){
		if (iLocalInboxInter == null) {
			iLocalInboxInter = new ILocalInboxInterImpl();
		}
		return iLocalInboxInter;
	}
	
	public ILocalReportInter getILocalReportInterImpl(){
		if (iLocalReportInter == null) {
			iLocalReportInter = new ILocalReportInterImpl();
		}
		return iLocalReportInter;
	}
	
	public ILocalSendBox getILocalSendBoxImpl(){
		if (iLocalSendBox == null) {
			iLocalSendBox = new ILocalSendBoxImpl();
		}
		return iLocalSendBox;
	}
	
	public ILocalTrashInter getILocalTrashInterImpl(){
		if (iLocalTrashInter == null) {
			iLocalTrashInter = new ILocalTrashInterImpl();
		}
		return iLocalTrashInter;
	}
	
	public ISimInboxInter getISimInboxInterImpl(){
		if (iSimInboxInter == null) {
			iSimInboxInter = new ISimInboxInterImpl();
		}
		return iSimInboxInter;
	}
	
	/**
	 * The SIM send box is cached in its own field, separate from the local send box, so these two
	 * getters never hand out the same object.
	 */
	public ISimSendBox getISimSendBoxImpl(){
		if (iSimSendBox == null) {
			iSimSendBox = new ISimSendBoxImpl();
		}
		return iSimSendBox;
	}
	
	public ISimInfoConfig getISimInfoConfigImpl(){
		if (iSimInfoConfig == null) {
			iSimInfoConfig = new ISimInfoConfigImpl();
		}
		return iSimInfoConfig;
	}
	
	public IDeviceInboxInter getIDeviceInboxInterImpl(){
		if (iDeviceInboxInter == null) {
			iDeviceInboxInter = new IDeviceInboxInterImpl();
		}
		return iDeviceInboxInter;
	}

	public IDeviceSendboxInter getIDeviceSendboxInterImpl(){
		if (iDeviceSendboxInter == null) {
			iDeviceSendboxInter = new IDeviceSendboxInterImpl();
		}
		return iDeviceSendboxInter;
	}
	
	/**
	 * Holds the one factory handed out by getSmsObjectFactoryImpl; null until that method first
	 * runs.
	 */
	private static SmsObjectFactoryImpl smsBusFactoryImpl = null;
	/**
	 * Each field below caches one service for its matching getter; it is null until that getter
	 * first runs and is never reset, so a service built once stays in use for the life of the
	 * class.
	 */
	private static ILocalDraftInter iLocalDraftInter = null;
	private static ILocalFavoriteInter iLocalFavoriteInter = null;
	private static ILocalInboxInter iLocalInboxInter = null;
	private static ILocalReportInter iLocalReportInter = null;
	private static ILocalSendBox iLocalSendBox = null;
	private static ILocalTrashInter iLocalTrashInter = null;
	private static ISimInboxInter iSimInboxInter = null;
	private static ISimSendBox iSimSendBox = null;
	private static ISimInfoConfig iSimInfoConfig = null;
	private static IDeviceInboxInter iDeviceInboxInter = null;
	private static IDeviceSendboxInter iDeviceSendboxInter = null;
}
