/*
 * Sends single contacts to the device phone book through ATFactory's ITelBookInterImpl and mirrors
 * each success in shared state. That state is PublicConfig's device count, highest id and
 * selected-id list, plus NetworkThread.telDeviceHomeList. New contacts take the id after
 * PublicConfig.devicemaxTelHomeIndex. Once that would pass deviceaccessMaxSize while free places
 * remain, queryEmptyIndex scans telDeviceHomeList for an unused id instead. editPhone changes an
 * existing contact and then calls TeleManageDevice.updateContact.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @category 保存手机电话信息类
 *
 */
public class SaveTelToDeviceXML {
	private static LogConfig log=Log.getLog(SaveTelToDeviceXML.class);

	/**
	 * 编辑电话信息
	 *
	 * @param dataPhoneMap
	 * @return boolean 操作成功或者失败
	 * @throws Exception
	 */

	public static boolean editPhone(HashMap dataPhoneMap) throws Exception {
		boolean returnFlag = true;

		String deviceTelName;
		String mobileTel = "";
		String deviceMailBox;
		String deviceTelIndex;
		try {
			String phoneBookPath = ParameterConfigServer.userdata_dir
					+ "data/phonebook/DevicePhoneBook.xml";
			XMLTool.setImportExport(true);
			// The XMLTool instance is created and then discarded; only the construction with
			// localPhoneBook and default localMaxId "1" takes place.
			new XMLTool(phoneBookPath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });

			String[] propertiesName = ParameterConfigServer.simTelBookPropertiesName;

			deviceTelName = Tools.checkNull(dataPhoneMap.get("name"));
			mobileTel = Tools.checkNull(dataPhoneMap
					.get("mobileTel"));
			deviceMailBox = Tools.checkNull(dataPhoneMap
					.get("mailbox"));
			deviceTelIndex = Tools.checkNull(dataPhoneMap.get("id"));

			HashMap paramMap = new HashMap();


			// The id is appended before editDeviceTel runs, so it is listed even when the edit
			// fails.
			PublicConfig.deviceSelectIdList.append("," + deviceTelIndex);
			paramMap.put("id", deviceTelIndex);
			paramMap.put("mobileTel", mobileTel);
			paramMap.put("name", deviceTelName);
			paramMap.put("simNumberType", PublicConfig.deviceNumberType);
			paramMap.put("index", dataPhoneMap.get("index"));
			//修改手机号码
			returnFlag= ATFactory.getATFactory().getITelBookInterImpl().editDeviceTel(paramMap);
			// TeleManageDevice.updateContact is called only when the device call returns true.
			if (returnFlag) {
				TeleManageDevice.updateContact(deviceTelIndex,paramMap);

			}

			return returnFlag;
		} catch (Exception e) {
			returnFlag = false;
			e.printStackTrace();
			// Any exception is printed, the result is false, and the exception is rethrown to the
			// caller.
			throw e;
		}

	}

	/**
	 * 保存通讯录电话
	 * @param dataPhoneMap
	 * @return boolean 操作成功或者失败
	 * @throws Exception
	 */

	public static boolean savePhone(HashMap dataPhoneMap) throws Exception {
		boolean returnFlag = true;

		String deviceTelName;
		String mobileTel;
		String officeTel;
		String maxTelHomeIndex;
		try {
			deviceTelName = (String)  dataPhoneMap.get("name");
			if(deviceTelName==null || "null".equalsIgnoreCase(deviceTelName)){
				deviceTelName="";
			}
		    //判断联系人名称的字节长度
            new TelHomeCode();
            // The name is cut to the length that getStrigLength returns for deviceNameMaxLength; a
            // shorter name is left as is.
            int len= TelHomeCode.getStrigLength(deviceTelName, PublicConfig.deviceNameMaxLength);
            
            if(deviceTelName.length()>len){
	          	  
    			  deviceTelName=deviceTelName.substring(0, len);
	              
    		}


			mobileTel = (String)  dataPhoneMap.get("mobileTel");
			officeTel = (String)  dataPhoneMap.get("officeTel");


			maxTelHomeIndex = PublicConfig.devicemaxTelHomeIndex;

			if(mobileTel==null || "null".equalsIgnoreCase(mobileTel)){
				mobileTel="";
			}
			if(officeTel==null || "null".equalsIgnoreCase(officeTel)){
				officeTel="";
			}
			//如果名称与所有的电话号码都为空，那么不保存
			if ("".equals(deviceTelName) && "".equals(mobileTel) && "".equals(officeTel)) {
				// A contact with no name, mobile or office number is rejected before any device
				// call; a null or "null" field counts as empty.
				return false;
			}
		} catch (Exception e) {
			returnFlag = false;
			e.printStackTrace();
			// Only this first block catches and logs; exceptions after it, such as a
			// NumberFormatException from the parsing below, propagate unlogged.
			throw e;
		}

			int startIndexInt = 1;
			String startIndex = PublicConfig.deviceuserAccessSize;

			if(maxTelHomeIndex!=null && !"".equals(maxTelHomeIndex)){
				startIndexInt = Integer.parseInt(maxTelHomeIndex)+1;
			}
			//越过最大值后查找为空的ID号码
			int startIndexIntOne = 0;
			if(startIndex!=null && !"".equals(startIndex)){
				startIndexIntOne = Integer.parseInt(startIndex)+1;
			}
			int accessMaxSizeEnd=0;
			if(!"".equals(PublicConfig.deviceaccessMaxSize)){
				accessMaxSizeEnd=Integer.parseInt(PublicConfig.deviceaccessMaxSize);
			}


			// New ids normally follow the highest one used. If that passes the maximum while the
			// count shows free places, an unused id is searched for. For max 500, highest 500 and
			// count 320: 501 > 500 and 321 < 501, so queryEmptyIndex is used. With count 500, the
			// id stays 501.
			if(startIndexInt>accessMaxSizeEnd && startIndexIntOne<(accessMaxSizeEnd+1)){
				startIndexInt = queryEmptyIndex();
			}
			HashMap paramMap = new HashMap();

			paramMap.put("id", String.valueOf(startIndexInt));
			paramMap.put("mobileTel", mobileTel);
			paramMap.put("officeTel", officeTel);
			paramMap.put("officeNumberType", PublicConfig.officeNumberType);
			paramMap.put("name", deviceTelName);
			paramMap.put("simNumberType", PublicConfig.simNumberType);
			returnFlag= ATFactory.getATFactory().getITelBookInterImpl().addDeviceTel(paramMap);

			if(returnFlag){

				PublicConfig.deviceSelectIdList.append(","+String.valueOf(startIndexInt));

				// deviceuserAccessSize must already hold a number; it is parsed without a check.
				PublicConfig.deviceuserAccessSize = String.valueOf(Integer.parseInt(PublicConfig.deviceuserAccessSize) + 1);
				if (NetworkThread.telDeviceHomeList == null){
					NetworkThread.telDeviceHomeList = new ArrayList();
				}


				// Recording paramMap here lets later queryEmptyIndex calls treat this id as taken.
				NetworkThread.telDeviceHomeList.add(paramMap);
				// Once the highest id has reached deviceaccessMaxSize it stays there, so every
				// later save goes through the empty-id search.
				if(!PublicConfig.devicemaxTelHomeIndex.equalsIgnoreCase(PublicConfig.deviceaccessMaxSize)){
					PublicConfig.devicemaxTelHomeIndex = String.valueOf(startIndexInt);
				}

			}
			return returnFlag;
	}


	/**
	 * 保存通讯录电话
	 *
	 * @param dataPhoneMap
	 * @return boolean 操作成功或者失败
	 * @throws Exception
	 */

	public static boolean savePhoneOne(HashMap dataPhoneMap) throws Exception {
		boolean returnFlag = true;
		
		try {
			String[] propertiesName = ParameterConfigServer.simTelBookPropertiesName;

			// Unlike savePhone, the fields are taken as they are: nulls are not replaced, the name
			// is not shortened, and an all-empty contact is not rejected.
			String deviceTelName = (String) dataPhoneMap.get("name");
			String mobileTel = (String) dataPhoneMap.get("mobileTel");
			String officeTel = (String) dataPhoneMap.get("officeTel");


			String maxTelHomeIndex = PublicConfig.devicemaxTelHomeIndex;
			String startIndex = PublicConfig.deviceuserAccessSize;
			int startIndexInt = 1;

			if(maxTelHomeIndex!=null && !"".equals(maxTelHomeIndex)){
				startIndexInt = Integer.parseInt(maxTelHomeIndex)+1;
			}
			//越过最大值后查找为空的ID号码
			int startIndexIntOne = 0;
			if(startIndex!=null && !"".equals(startIndex)){
				startIndexIntOne = Integer.parseInt(startIndex)+1;
			}
			int accessMaxSizeEnd=0;
			if(!"".equals(PublicConfig.deviceaccessMaxSize)){
				accessMaxSizeEnd=Integer.parseInt(PublicConfig.deviceaccessMaxSize);
			}

			if(startIndexInt>accessMaxSizeEnd && startIndexIntOne<(accessMaxSizeEnd+1)){
				startIndexInt = queryEmptyIndex();
			}
			HashMap paramMap = new HashMap();
			Tools.logToControl("out","SaveTelToSimXML.savePhone1()String.valueOf(id)="+String.valueOf(startIndexInt));

			paramMap.put("id", String.valueOf(startIndexInt));
			paramMap.put("mobileTel", mobileTel);
			paramMap.put("officeTel", officeTel);
			paramMap.put("officeNumberType", PublicConfig.officeNumberType);
			paramMap.put("name", deviceTelName);
			paramMap.put("simNumberType", PublicConfig.simNumberType);
			
			// When curServer is null, no device call is made and returnFlag stays true, so the
			// bookkeeping below still runs for this id.
			if(MutiDeviceService.curServer!=null){
				//保存电话本联系人
				returnFlag= ATFactory.getATFactory().getITelBookInterImpl().addDeviceTel(paramMap);
			}
			log.info("savePhone to device  come back  time:"+ System.currentTimeMillis() );
			
			if (returnFlag) {				
				PublicConfig.deviceuserAccessSize = String.valueOf(Integer.parseInt(PublicConfig.deviceuserAccessSize) + 1);
				PublicConfig.deviceSelectIdList.append(","+String.valueOf(startIndexInt));

				if (NetworkThread.telDeviceHomeList == null){
					NetworkThread.telDeviceHomeList = new ArrayList();
				}

				NetworkThread.telDeviceHomeList.add(paramMap);
				// As in savePhone, this compares with
				// deviceaccessMaxSize.
				if(!PublicConfig.devicemaxTelHomeIndex.equalsIgnoreCase(PublicConfig.deviceaccessMaxSize)){
					PublicConfig.devicemaxTelHomeIndex = String.valueOf(startIndexInt);
				}
				log.info("savePhone to device  come back  time:"+ System.currentTimeMillis() );
			}
			return returnFlag;


		} catch (Exception e) {
			returnFlag = false;
			e.printStackTrace();
			throw e;

		}
	}
	
	/**
	 * Function:手机上创建联系人时如果大于最大值空余ID时赋值.
	 *
	 * @return
	 */
	public static int queryEmptyIndex() {
		// An empty deviceaccessMaxSize leaves 0, so the loop does not run and 0 is returned.
		int accessMaxSize=0;
		if(!"".equals(PublicConfig.deviceaccessMaxSize)){
			accessMaxSize=Integer.parseInt(PublicConfig.deviceaccessMaxSize);
		}
		
		int ret = 0;
		// Each pass that finds id i unused overwrites ret, so the result is the highest free id
		// from 1 to the maximum, or 0 if all are used. With max 5 and ids {1, 2, 5}, ret becomes 3
		// and then 4.
		for (int i = 1; i < accessMaxSize+1; i++) {
			int flag = 0;
			String idStr = String.valueOf(i);
			ArrayList list = NetworkThread.telDeviceHomeList;
			if (list != null && list.size() > 0) {
				for (int j = 0; j < list.size(); j++) {
					HashMap dataContactMapByIndex = (HashMap) list.get(j);
					// Ids are trimmed and compared as strings, so " 3" matches 3; an entry without
					// an id throws NullPointerException.
					String id = ((String) dataContactMapByIndex.get("id")).trim();
					if (idStr.equalsIgnoreCase(id)) {
						flag = 1;
					}
				}
			}
			if (flag == 0) {
				ret = i;
			}
			Tools.logToControl("out", "----------------ret----------------"+ret);

		}
		return ret;
	}

}
