package com.peldavia.phonepad.data.comm.interfaces.device;

import com.peldavia.phonepad.data.comm.interfaces.IUniCommEvent;

/**
 * Device-level calls on the modem. All but getProductType and devGetESN return true on success and
 * false on failure. The long and byte arguments are passed by value. A call such as devGetVoltage,
 * which takes only longs, therefore hands nothing back except the boolean.
 */
public interface IDevice{
	/**
	 * Has no Javadoc. AbstractDevCommService returns false here, so any device built on it reports
	 * a failed initialisation until a subclass overrides this.
	 */
	boolean initDevice();
	
	/**
	 * May be null, because the AbstractDevCommService default returns null, not
	 * PRODUCT_TYPE_UNKNOW. Check before switching on the result.
	 */
	PRODUCT_TYPE getProductType();
	
	/**
	 * 获取设备状态
	 * @param eGetStatus 设备类型
	 * @param nCmdStatus 操作参数
	 * @return 执行结果
	 */
	boolean devGetDevStatus(int eGetStatus, long nCmdStatus);

	/**
	 * 设备电源管理
	 * @param tOperationCmdByte 操作参数
	 * @param tSetPowerCmdByte 电源参数
	 * @return 执行结果
	 */
	boolean devPowerManagement(long tOperationCmdByte, long tSetPowerCmdByte);
	
	/**
	 * To Get the data card status
	 *
	 * @param CardNumber     The Card slot Number
	 * @param Cookie         Cookie value
	 * @param Data           SIM operation data
	 * @param tOperation     Operation parameter
	 * @return Success TRUE     Error  FALSE
	 */
	boolean devGetDataCardStatus(byte CardNumber, byte Cookie,	SIM_OPERATOR Data, long tOperation);
	
	/**
	 * To Verify the Card Pin
	 *
	 * @param strPin               Pin string
	 * @param CardNumber            The Card Slot Number
	 * @param Operation             Operation parameter
	 * @return Success TRUE    Fail FALSE
	 */
	boolean devDataCardVerify(String strPin, byte CardNumber, long Operation);
	 
	/**
	 * Get the Modem information From The Device
	 *
	 * @param tModemInfo Modem information
	 * @param tOperation Operation parameter
	 * @return Success TRUE    Fail FALSE
	 */
	boolean devGetModemInfo(MODEM_INFO tModemInfo, long tOperation);

	/**
	 * Get the SIM brand from Device
	 *
	 * @param tSIMBrandCmdByte SIM brand
	 * @param nReserved Reserved
	 * @return Success TRUE    Fail FALSE
	 */
	boolean devGetSimBrand(SIMBRAND tSIMBrandCmdByte, long nReserved);
	/**
	 * To get current Sim Card type
	 *
	 * @param tSimTypeCmdByte SIM type
	 * @param nReserved Reserved
	 * @return Success TRUE    Fail FALSE
	 */
	boolean devGetSimTypes(SIM_TYPE tSimTypeCmdByte, long nReserved);

	/**
	 * To Register a Device callback to receive a notification
	 *
	 * @param IUniCommCallBackHook Notification callback
	 * @return Success TRUE    Fail FALSE
	 */
	boolean devRegisterCallback(IUniCommEvent IUniCommCallBackHook);

	/**
	 * To UnRegister Device callback
	 *
	 * @param IUniCommCallBackHook Callback to release
	 * @return Success TRUE    Fail FALSE
	 */
	boolean devUnRegisterCallback(IUniCommEvent IUniCommCallBackHook);
	/**
	 * To Get the SN information
	 * @param nSnType		SN information
	 * @param tSnCmdByte 				Operation parameter
	 * @return Success TRUE    Fail FALSE
	 */
	boolean devGetSN(SSn  nSnType, long tSnCmdByte);
	
	/**
	 * Gets the current ESN information
	 * @return ESN information
	 */
	ESNString devGetESN();
	
	/**
	 * To restore factory defaults
	 * @param tSnCmdByte 				Operation parameter
	 * @return Success TRUE     Fail FALSE
	 */
	boolean devFactoryDefault(long tSnCmdByte);
	
	/**
	 * To Get Hardware manufacturers information
	 * @param tMANUFACTURER_INOF	Manufacturer information
	 * @param tSnCmdByte 				Operation parameter
	 * @return Success TRUE     Fail FALSE
	 */
	boolean devGetManufacturerInfo(MANUFACTURER_INOF tMANUFACTURER_INOF, long tSnCmdByte);
	
	/**
	 * To Get Hardware manufacturers’ Model
	 * @param tDataInfo		Model information
	 * @param tOperation 		Operation parameter
	 * @return Success TRUE     Fail FALSE
	 */
	boolean devGetManufactureModel(ProductModelID tDataInfo, long tOperation);
	
	/**
	 * To Get Hardware voltage information
	 * @param tDataCmdByte		Data parameter
	 * @param tOperation 		Operation parameter
	 * @return Success TRUE     Fail FALSE
	 */
	boolean devGetVoltage(long tDataCmdByte, long tOperation);

}
