package com.peldavia.phonepad.data.comm.interfaces.simLock;

import com.peldavia.phonepad.business.simLock.SimLockDO;

/**
 * Declares SIM lock operations: a test, setting and reading the lock code as a SimLockDO, an
 * unlock check and the device type.
 */
public interface SimLockService {
	
	public boolean testSimLock();
	
	public SimLockDO setSimLockCode(String simLockCode);
	
	public SimLockDO getSimLockCode();
	
	public boolean isUnLocked(String unLockCode);
	
	public String getDevType();
}
