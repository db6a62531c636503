/*
 * Supplies a default for every IDevice method and for the inherited getLastError, release and
 * onReceive, so a concrete device service overrides only the calls its hardware supports. Every
 * boolean device call returns false, as if the operation failed. devGetESN and getProductType
 * return null, getLastError returns 0, and release and onReceive do nothing. No state is held, so
 * the order of calls makes no difference. Because the class extends IUniCommEvent, an instance is
 * itself of the type devRegisterCallback accepts.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

import com.peldavia.phonepad.data.comm.interfaces.IBaseInterface;
import com.peldavia.phonepad.data.comm.interfaces.IReceive;
import com.peldavia.phonepad.data.comm.interfaces.IUniCommEvent;

public abstract class AbstractDevCommService extends IUniCommEvent implements IBaseInterface, IReceive, IDevice {
	/**
	 * Always reports 0, because no error code is stored by any default method.
	 */
	@Override
	public int getLastError() {
		return 0;
	}
	@Override
	public void release() {
		
	}
	/**
	 * Received data is discarded here; a subclass that needs device replies overrides this.
	 */
	@Override
	public void onReceive(String data, int len) {
		
	}

	@Override
	public boolean devDataCardVerify(String strPin, byte CardNumber,
			long Operation) {
		return false;
	}

	@Override
	public boolean devFactoryDefault(long nCmdStatus) {
		return false;
	}

	@Override
	public boolean devGetDataCardStatus(byte CardNumber, byte Cookie,
			SIM_OPERATOR Data, long tOperation) {
		return false;
	}

	@Override
	public boolean devGetDevStatus(int eGetStatus, long nCmdStatus) {
		return false;
	}

	@Override
	public ESNString devGetESN() {
		return null;
	}

	@Override
	public boolean devGetManufactureModel(ProductModelID tExData,
			long tOperation) {
		return false;
	}

	@Override
	public boolean devGetManufacturerInfo(MANUFACTURER_INOF iMANUFACTURER_INOF,
			long tOperation) {
		return false;
	}

	@Override
	public boolean devGetModemInfo(MODEM_INFO tModemInfo, long tOperation) {
		return false;
	}

	@Override
	public boolean devGetSN(SSn nSnType, long tSnCmdByte) {
		return false;
	}

	@Override
	public boolean devGetSimBrand(SIMBRAND tSIMBrandCmdByte, long nReserved) {
		return false;
	}

	@Override
	public boolean devGetSimTypes(SIM_TYPE tSimTypeCmdByte, long nReserved) {
		return false;
	}

	@Override
	public boolean devGetVoltage(long tDataCmdByte, long nReserved) {
		return false;
	}

	@Override
	public boolean devPowerManagement(long tOperationCmdByte,
			long tSetPowerCmdByte) {
		return false;
	}

	/**
	 * Reports failure, so a caller that checks startup treats a service without an override as not
	 * initialized.
	 */
	@Override
	public boolean initDevice() {
		return false;
	}

	/**
	 * Nothing is recorded, so no callback is notified unless a subclass keeps its own list.
	 */
	@Override
	public boolean devRegisterCallback(IUniCommEvent iUniCommCallBackHook) {
		return false;
	}

	@Override
	public boolean devUnRegisterCallback(IUniCommEvent iUniCommCallBackHook) {
		return false;
	}

	@Override
	public PRODUCT_TYPE getProductType() {
		return null;
	}
}
