/*
 * Gives default bodies for the SimLockService operations and the receive and release hooks, so a
 * subclass overrides only what it needs. Every method returns false, 0, null or an empty string,
 * and no state is kept.
 */
package com.peldavia.phonepad.data.comm.interfaces.simLock;

import com.peldavia.phonepad.business.simLock.SimLockDO;
import com.peldavia.phonepad.data.comm.interfaces.IBaseInterface;
import com.peldavia.phonepad.data.comm.interfaces.IReceive;
import com.peldavia.phonepad.data.comm.interfaces.IUniCommEvent;

public abstract class AbstractSimLockService extends IUniCommEvent implements IBaseInterface,IReceive,SimLockService{

	@Override
	public void onReceive(String at, int atResult) {
		
	}
	
	@Override
	public void release(){
		
	}

	@Override
	public int getLastError() {
		return 0;
	}

	@Override
	public boolean testSimLock() {
		return false;
	}

	@Override
	public SimLockDO setSimLockCode(String simLockCode) {
		return null;
	}

	@Override
	public SimLockDO getSimLockCode() {
		return null;
	}

	@Override
	public boolean isUnLocked(String unLockCode) {
		return false;
	}

	@Override
	public String getDevType() {
		// An empty string, not null, so callers can compare it without a null check.
		return "";
	}
}
