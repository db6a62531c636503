package com.peldavia.phonepad.data.comm.interfaces.netService;

import com.peldavia.phonepad.data.comm.interfaces.IUniCommEvent;

/**
 * Network-side services of the modem: PIN handling, identity queries, PLMN selection, and signal
 * and service status. Every method returns true on success and false on failure. Arguments bind by
 * position, not by name, so in srvGetPinStatus and srvGetPinStatusEx the first byte is always the
 * card number, whatever an implementation calls it. srvGetImeiInfo reuses ImsiType for IMEI data.
 * CdmaPrefMode, SimState, SysSrvStatus and SystemMode declare no constants, so null is the only
 * value callers can pass for them. Byte and long arguments are passed by value, so queries such as
 * srvGetSrvDomain and srvGetHSDPAState return nothing beyond the boolean. The String-only PIN
 * overloads and the HashMap queries belong to AbstractNetCommService, not to this interface. Code
 * holding only an INetService reference cannot call them.
 */
public interface INetService{
	
	/************Authenticate subset***********/
	
	/**
	 * To Get current Card's authentication status
	 * @param cardNumber   Authentication card number
	 * @param eCodelock   Authentication code
	 * @param eCMD        Switch value
	 * @param reserved Reserved
	 * @return true    success  or   false   failed
	 */
	boolean srvGetPinStatus(byte cardNumber, byte eCodelock, byte eCMD,long reserved);
	
	/**
	 * To obtain the extended authentication status of the current Card
	 * @param cardNumber               Authentication card number
	 * @param eCodelock             Authentication code
	 * @param eCMD                  Switch value
	 * @param eWriteCMD          Write switch value
	 * @param eCSE                  State
	 * @param reserved Reserved
	 * @return true    success  or   false   failed
	 */
	boolean srvGetPinStatusEx(byte cardNumber, byte eCodelock,byte eCMD, byte eWriteCMD, byte eCSE,long reserved);
	
	/**
	 * To verify the authentication code
	 * @param cardNumber          Authentication card number
	 * @param strVerifyPin         Authentication code
	 * @param eCodelock             Code lock type
	 * @param reserved Reserved
	 * @return true       success  or   false   failed
	 */
	boolean srvVerifyPin(byte cardNumber, String strVerifyPin,byte eCodelock,long reserved);
	
	/**
	 * To enable the Pin function
	 * @param cardNumber          Authentication card number
	 * @param strVerifyPin       Authentication code
	 * @param reserved Reserved
	 * @return true       success  or   false   failed
	 */
	boolean srvEnablePin(byte cardNumber, String strVerifyPin,long reserved);
	
	/**
	 * To disable the Pin function
	 * @param cardNumber          Authentication card number
	 * @param strVerifyPin       Authentication code
	 * @param reserved Reserved
	 * @return true       success  or   false   failed
	 */
	boolean srvDisablePin(byte cardNumber, String strVerifyPin,long reserved);
	
	/**
	 * To change authentication code value
	 * @param cardNumber              Authentication card number
	 * @param strOldVerifyPin       Old authentication code
	 * @param strNewVerifyPin      New authentication code
	 * @param reserved Reserved
	 * @return true       success  or   false   failed
	 */
	boolean srvChangePin(byte cardNumber, String strOldVerifyPin,String strNewVerifyPin,long reserved);
	
	/**
	 * To unlock the authentication code
	 * @param cardNumber               Authentication card number
	 * @param strPUKCode              PUK code
	 * @param strNewCoVerifyPin        New authentication code
	 * @param eCodelock             Code lock type
	 * @param reserved Reserved
	 * @return true       success  or   false   failed
	 */
	boolean srvUnblockPin(byte cardNumber, String strPUKCode,String strNewCoVerifyPin, byte eCodelock,long reserved);
	/************End of the Authenticate subset***********/
	
	/**
	 * To make offline
	 * @param reserved Reserved
	 * @return true      success  or   false   failed
	 */
	boolean srvSetOffline(long reserved);
	
	/**
	 * To obtain imsi information
	 * @param pImsiCode 		IMSI information
	 * @param reserved Reserved
	 * @return true      success  or   false   failed
	 */
	boolean srvGetImsiInfo(ImsiType pImsiCode,long reserved);
	
	/**
	 * To obtain IMEI information
	 * @param pImeiCode 		IMEI information
	 * @param reserved Reserved
	 * @return true      success  or   false   failed
	 */
	boolean srvGetImeiInfo(ImsiType pImeiCode,long reserved);
	
	/**
	 * To Get current board firmware information
	 * @param pSoftwareVersion Firmware version
	 * @param reserved Reserved
	 * @return true      success  or   false   failed 
	 */
	boolean srvGetFirmwareVersion(FirmwareVersion pSoftwareVersion,long reserved);
	
	/**
	 * To Get the API version information
	 * @param iType   API version
	 * @return true      success  or   false   failed
	 */
	boolean getAPIVersion(SApiVersionType iType);
	
	/**
	 * To Get the home PLMN
	 * @param pHomePlmnID 		Home PLMN
	 * @param reserved Reserved
	 * @return true   success  or   false   failed
	 */
	boolean srvGetHomePLMN(PLMNType pHomePlmnID,long reserved);
	
	/**
	 * To Set HSDPA state
	 * @param nModeID Mode value
	 * @param tOperation Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvSetHSDPAState(byte nModeID,long tOperation);
	/**
	 * To Get HSDPA state
	 * @param nModeID Mode value
	 * @param tOperation Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvGetHSDPAState(byte nModeID,long tOperation);
	/**
	 * To Get PLMN list.
	 * @param tOperation Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvGetPLMNList(long tOperation);
	
	/**
	 * To Get current net configuration
	 * @param iNetPreferType 	Net configuration
	 * @param tOperation		Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvGetNetConfiguration(NetConfigurationType iNetPreferType,long tOperation);
	
	/**
	 * To Set net configuration
	 * @param iNetPreferType 	Net configuration
	 * @param tOperation		Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvSetNetConfiguration(NetConfigurationType iNetPreferType,long tOperation);
	
	/**
	 * To select current PLMN
	 * @param CurPlmnCmd 	     PLMN command.
	 * @param tPlmnCmdData 	PLMN data.
	 * @param tOperation		Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvSelectCurPlmn(long CurPlmnCmd,PLMNType tPlmnCmdData,long tOperation);
	
	/**
	 * To Get current PLMN information
	 * @param CurPlmnCmd 	     PLMN command.
	 * @param iCurPlmnOut 	PLMN status information.
	 * @param tOperation		Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvGetCurPlmn(long CurPlmnCmd, PLMNType iCurPlmnOut,long tOperation);
	
	/**
	 * To Get current service status
	 * @param iSrvStatus 	Service status
	 * @param tOperation		Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvGetSrvStatus(SysSrvStatus iSrvStatus,long tOperation);
	
	/**
	 * To Get current net system mode
	 * @param cmdByte 	System mode
	 * @param tOperation		Operation parameter
	 * @return true   success  or   false   failed
	 */
	boolean srvGetSystemMode(SystemMode cmdByte,long tOperation);
	
	/**
	 * To Get net current RSSI value
	 * @param pIiRSSIData	 RSSI information
	 * @param tOperation		Operation parameter
	 * @return result
	 */
	boolean srvGetCurRSSI(RSSIType pIiRSSIData, long tOperation);
	/**
	 * To Get current net HDR_RSSI.
	 * @param pCurrentRSSIInfoEx 	RSSI information
	 * @param tOperation		Operation parameter
	 * @return Execution result
	 */
	boolean srvGetHdrRssiInfo(RSSIType pCurrentRSSIInfoEx,long tOperation);
	/**
	 * To Get current net antenna level
	 * @param pCurrentRSSIInfoEx 	Antenna level
	 * @param tOperation		Operation parameter
	 * @return Execution result
	 */
	boolean srvGetAntennaLevel(AntennaLevel pCurrentRSSIInfoEx,long tOperation);
	
	/**
	 * To set the CDMA preferred mode
	 * @param tCdmaPrefModCmdByte 	Enum value.
	 * @param tOperation			Operation parameter
	 * @return Execution result
	 */
	boolean srvSetCDMAPrefMod(CdmaPrefMode tCdmaPrefModCmdByte,long tOperation);
	
	/**
	 * To Get current Sim Card state
	 * @param iSimState 	Enum value.
	 * @param tOperation			Operation parameter
	 * @return Execution result
	 */
	boolean srvGetSimStatus(SimState iSimState,long tOperation);
	
	/**
	 * To Get SPN information
	 * @param tSpnData 	SPN data
	 * @param tOperation			Operation parameter
	 * @return Execution result
	 */
	boolean srvGetSpnData(SSpnDataType tSpnData,long tOperation);
	
	/**
	 * To Get current service domain
	 * @param iSrvDomainStatus 	Service domain status
	 * @param tOperation			Operation parameter
	 * @return Execution result
	 */
	boolean srvGetSrvDomain(long iSrvDomainStatus,long tOperation);
	/**
	 * To switch MS mode 
	 * @param nModeID 	Mode value
	 * @param nCookie 	Cookie value
	 * @param tOperation Operation parameter
	 * @return Execution result
	 */
	boolean srvSwitchMsMode(byte nModeID,byte nCookie,long tOperation);
	
	/**
	 * To reset MS
	 * @param tOperation 	Operation parameter
	 * @return execution result
	 */
	boolean srvResetMs(long tOperation);
	
	
	/**
	 * Registers a hook. IUniCommEvent is a class, and AbstractNetCommService extends it, so a
	 * service instance can be passed. The AbstractNetCommService default returns false.
	 */
	boolean srvRegisterCallback(IUniCommEvent iUniCommCallBackHook);
	
	/**
	 * Counterpart of srvRegisterCallback. The AbstractNetCommService default returns false and
	 * keeps no hook list to remove from.
	 */
	boolean srvUnRegisterCallback(IUniCommEvent iUniCommCallBackHook);
}
