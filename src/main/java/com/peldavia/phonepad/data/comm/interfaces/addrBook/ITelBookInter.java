/*
 * Declares phone book operations on two stores, the SIM card and the device, with a matching set
 * of methods for each. Each set covers a full or index-ranged query, adding, editing and deleting
 * single entries, bulk delete from a list, a used-size lookup and a lookup of empty indexes.
 * Entries and results pass as raw HashMap and List values.
 */
package com.peldavia.phonepad.data.comm.interfaces.addrBook;

import java.util.HashMap;
import java.util.List;

/**
 * TelBookInter
 * 该接口用于SIM卡及设备电话簿服务
 */
public interface ITelBookInter {
	public void test(); 
	public HashMap queryTelFormSim();
	public HashMap queryTelFormSim(int nStartIndex, int nEndIndex);
	public boolean deleteSimTel(HashMap hm);
	public HashMap getSimTelUseSize();
	public HashMap deleteAllSimTel(List list);
	public boolean addSimTel(HashMap hm);
	public boolean editSimTel(HashMap hm);
	public List querySimTelIndexEmpty(HashMap hm); 
	public HashMap queryTelFormDevice();
	public HashMap queryTelFormDevice(int nStartIndex, int nEndIndex);
	public boolean deleteDeviceTel(HashMap hm);
	public HashMap getDeviceTelUseSize();
	public HashMap deleteAllDeviceTel(List list);
	public boolean addDeviceTel(HashMap hm);
	public boolean editDeviceTel(HashMap hm);
	public List queryDeviceTelIndexEmpty(HashMap hm); 
}
