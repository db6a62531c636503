package com.peldavia.phonepad.data.comm.interfaces.netService;

import com.peldavia.phonepad.data.comm.interfaces.IBaseInterface;
import com.peldavia.phonepad.data.comm.interfaces.IReceive;
import com.peldavia.phonepad.data.comm.interfaces.IUniCommEvent;

import java.util.HashMap;
import java.util.List;

/**
 * Base for network services. It extends IUniCommEvent, so a service can be passed as a callback
 * hook. Every INetService method here reports failure by default. The abstract HashMap and List
 * queries below must be written by each subclass. They may throw any Exception, so callers must
 * catch or declare it. Raw HashMap and List leave keys and values unchecked at compile time.
 */
public abstract class AbstractNetCommService extends IUniCommEvent implements IBaseInterface, IReceive,INetService{

	@Override
	public int getLastError() {
		// Always 0 here; a subclass that tracks errors has to override it.
		return 0;
	}

	@Override
	public void release() {
		
	}
	
	@Override
	public void onReceive(String data, int len) {
		
	}
	
	@Override
	public boolean srvRegisterCallback(IUniCommEvent iUniCommCallBackHook) {
		return false;
	}

	@Override
	public boolean srvUnRegisterCallback(IUniCommEvent iUniCommCallBackHook) {
		return false;
	}

	@Override
	public boolean srvVerifyPin(byte cardNumber, String strVerifyPin,byte eCodelock, long reserved) {
		return false;
	}

	@Override
	public boolean srvEnablePin(byte cardNumber, String strVerifyPin,long reserved) {
		return false;
	}

	@Override
	public boolean srvDisablePin(byte cardNumber, String strVerifyPin,long reserved) {
		return false;
	}

	@Override
	public boolean srvChangePin(byte cardNumber, String strOldVerifyPin,String strNewVerifyPin, long reserved) {
		return false;
	}

	@Override
	public boolean srvUnblockPin(byte cardNumber, String strPUKCode,String strNewCoVerifyPin, byte eCodelock, long reserved) {
		return false;
	}

	/**
	 * The parameters are named eCodelock then cardNumber, but the interface documents cardNumber
	 * first. Arguments bind by position, so the first byte is the card number.
	 */
	@Override
	public boolean srvGetPinStatus(byte eCodelock, byte cardNumber, byte eCMD,long reserved) {
		return false;
	}

	/**
	 * The same position rule as srvGetPinStatus applies: the first byte is the interface's
	 * cardNumber.
	 */
	@Override
	public boolean srvGetPinStatusEx(byte eCodelock, byte cardNumber, byte eCMD,byte eWriteCMD, byte eCSE, long reserved) {
		return false;
	}

	/**
	 * Not part of INetService, so it is reachable only through an AbstractNetCommService
	 * reference. The String overloads return an empty string, never null, so calls on the result
	 * won't throw.
	 */
	public String srvUnblockPin(String puk_value, String new_pin_value) {
		return "";
	}

	public String srvVerifyPin(String strVerifyPin) {
		return "";
	}

	/**
	 * These single-String overloads take no card number; the defaults return false.
	 */
	public boolean srvEnablePin(String strVerifyPin) {
		return false;
	}

	public boolean srvDisablePin(String strVerifyPin) {
		return false;
	}

	public boolean srvChangePin(String strOldVerifyPin,  String strNewVerifyPin) {
		return false;
	}

	/**
	 * Abstract, so every concrete subclass must implement it, and any Exception may reach the
	 * caller.
	 */
	public abstract HashMap queryPinPukCountByICERAWCDMA(HashMap params)throws Exception;

	@Override
	public boolean srvSetOffline(long Reserved) {
		return false;
	}

	@Override
	public boolean srvGetImsiInfo(ImsiType pImsiCode, long Reserved) {
		return false;
	}

	@Override
	public boolean srvGetImeiInfo(ImsiType pImeiCode, long Reserved) {
		// Takes ImsiType, the same type as srvGetImsiInfo, for IMEI data.
		return false;
	}

	@Override
	public boolean srvGetFirmwareVersion(FirmwareVersion pSoftwareVersion,long Reserved) {
		return false;
	}

	@Override
	public boolean getAPIVersion(SApiVersionType iType) {
		return false;
	}

	@Override
	public boolean srvGetHomePLMN(PLMNType pHomePlmnID, long Reserved) {
		return false;
	}

	@Override
	public boolean srvGetPLMNList(long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetNetConfiguration(NetConfigurationType iNetPreferType,long tOperation) {
		return false;
	}

	@Override
	public boolean srvSetNetConfiguration(NetConfigurationType iNetPreferType,long tOperation) {
		return false;
	}

	@Override
	public boolean srvSelectCurPlmn(long CurPlmnCmd, PLMNType tPlmnCmdData,long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetCurPlmn(long CurPlmnCmd, PLMNType iCurPlmnOut,long tOperation) {
		return false;
	}

	/**
	 * SysSrvStatus, like SystemMode, SimState and CdmaPrefMode below, is an enum with no
	 * constants. Null is the only argument possible.
	 */
	@Override
	public boolean srvGetSrvStatus(SysSrvStatus iSrvStatus, long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetSystemMode(SystemMode cmdByte, long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetCurRSSI(RSSIType pIiRSSIData, long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetHdrRssiInfo(RSSIType pCurrentRSSIInfoEx,
			long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetAntennaLevel(AntennaLevel pCurrentRSSIInfoEx,
			long tOperation) {
		return false;
	}

	@Override
	public boolean srvSetCDMAPrefMod(CdmaPrefMode tCdmaPrefModCmdByte,
			long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetSimStatus(SimState iSimState, long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetSpnData(SSpnDataType tSpnData, long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetSrvDomain(long iSrvDomainStatus, long tOperation) {
		// iSrvDomainStatus is a long passed by value; only the boolean reaches the caller.
		return false;
	}

	@Override
	public boolean srvSwitchMsMode(byte nModeID, byte nCookie, long tOperation) {
		return false;
	}

	@Override
	public boolean srvResetMs(long tOperation) {
		return false;
	}

	@Override
	public boolean srvGetHSDPAState(byte nModeID, long tOperation) {
		// nModeID is passed by value, so a read state cannot come back through it.
		return false;
	}

	@Override
	public boolean srvSetHSDPAState(byte nModeID, long tOperation) {
		return false;
	}
	
	/**
	 * Query the remaining PIN/PUK attempt counts
	 * @param iNetCommParamMap	   Query parameters
	 * @return Query result
	 * @throws Exception
	 */
	public abstract HashMap queryPinPukCount(HashMap iNetCommParamMap)throws Exception;
	/**
	 * Query the PIN code length
	 * @param iNetCommParamMap	   Query parameters
	 * @return Query result
	 * @throws Exception
	 */
	public abstract HashMap queryPwdLength(HashMap iNetCommParamMap)throws Exception;
	/**
	 * Query the PIN status
	 * @param iNetCommParamMap	   Query parameters
	 * @return Query result
	 * @throws Exception
	 */
	public abstract HashMap queryPinStatus(HashMap iNetCommParamMap)throws Exception;
	/**
	 * Query the status bar entries
	 * @param iNetCommParamMap	   Query parameters
	 * @return Status entries
	 * @throws Exception
	 */
	public abstract List menuShowStatus(HashMap iNetCommParamMap)throws Exception;
	
	/**
	 * 查询短信流量，通话流量信息
	 * @param iNetCommParamMap  查询短信流量或通话流量的参数
	 * @return 查询结果
	 * @throws Exception
	 */
	public abstract HashMap queryFlowInfo(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 清除短信或通话流量
	 * @param iNetCommParamMap 清除短信流量或通话流量的参数
	 * @return 执行结果
	 * @throws Exception
	 */
	public abstract boolean flowInfoClear(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 查询网络诊断信息
	 * @param iNetCommParamMap 诊断参数
	 * @return 诊断结果
	 * @throws Exception
	 */
	public abstract HashMap queryNetDiagnosisInfo(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 查询短信流量，通话流量信息
	 * @param iNetCommParamMap  查询短信流量或通话流量的参数
	 * @return 查询结果
	 * @throws Exception
	 */
	public abstract HashMap queryFlowInfoByCDMA(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 清除短信或通话流量
	 * @param iNetCommParamMap 清除短信流量或通话流量的参数
	 * @return 执行结果
	 * @throws Exception
	 */
	public abstract boolean flowInfoClearByCDMA(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 查询网络诊断信息
	 * @param iNetCommParamMap 诊断参数
	 * @return 诊断结果
	 * @throws Exception
	 */
	public abstract HashMap queryNetDiagnosisInfoByCDMA(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 获取Pin,puk的剩余次数
	 * @param iNetCommParamMap  查询参数
	 * @return 剩余次数
	 * @throws Exception
	 */
	public abstract HashMap queryPinPukCountByCDMA(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 获取Pin,puk的剩余次数
	 * @param iNetCommParamMap  查询参数
	 * @return 剩余次数
	 * @throws Exception
	 */
	public abstract HashMap queryPinPukCountByQualcommWCDMA(HashMap iNetCommParamMap)throws Exception;
	/**
	 *获取当前操作pin码的密码长度
	 * @param iNetCommParamMap  查询参数
	 * @return 密码长度
	 * @throws Exception
	 */
	public abstract HashMap queryPwdLengthByCDMA(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 获取PIN码的状态
	 * @param iNetCommParamMap  查询参数
	 * @return 码的状态
	 * @throws Exception
	 */
	public abstract HashMap queryPinStatusByCDMA(HashMap iNetCommParamMap)throws Exception;
	/**
	 * 获取状态栏的状态信息
	 * @param iNetCommParamMap  查询参数
	 * @return 状态栏的状态信息
	 * @throws Exception
	 */
	public abstract List menuShowStatusByCDMA(HashMap iNetCommParamMap)throws Exception;
}
