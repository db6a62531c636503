/*
 * Writes SIM card phone book entries through the ATFactory telephone book interface and keeps the
 * in-memory copies in step: NetworkThread.telHomeList (maps with an "id" key), the PublicConfig
 * string counters userAccessSize, maxTelHomeIndex and accessMaxSize, and the simSelectIdList
 * buffer. queryEmptyIndex finds the smallest id from 1 to accessMaxSize that is not in
 * telHomeList. savePhoneOne always places new entries there, while savePhone does so only when the
 * next sequential index would pass capacity. On failure, editPhone and savePhone show the message
 * in a PinPrompt dialog and rethrow, whereas savePhoneOne shows it, logs it and returns false.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveTelToSimXML {
    private static LogConfig log = Log.getLog(SaveTelToSimXML.class);
    public SaveTelToSimXML() {
    }

    
    /**
     * 更新指定电话簿本的所有属性
     * @param phoneInfo
     * @return true or false
     */
    public static boolean editPhone(HashMap phoneInfo) throws Exception {
        try {
            String[] strArray = ParameterConfigServer.simTelBookPropertiesName;
            String name = (String) phoneInfo.get("name");
            String mobile = (String) phoneInfo.get("mobileTel");
            String office = (String) phoneInfo.get("officeTel");
            String e_mail = (String) phoneInfo.get("mailbox");;
            // The id is passed through Tools.checkNull, and this same value keys both the device
            // edit and the cache update.
            String idd = Tools.checkNull(phoneInfo.get("id")); 
            HashMap map = new HashMap();

            map.put("id", idd);
            map.put("mobileTel", mobile);
            map.put("officeTel", office);
            map.put("officeNumberType", PublicConfig.officeNumberType);
            map.put("name", name);
            map.put("simNumberType", PublicConfig.simNumberType);
            map.put("locType", "sim");
            // The SIM index is copied from the input only into the map sent to the device.
            map.put("index", phoneInfo.get("index"));
            
            HashMap map1 = new HashMap();
            map1.put("id", idd);
            map1.put("mobileTel", mobile);
            map1.put("officeTel", office);
            map1.put("officeNumberType", PublicConfig.officeNumberType);
            map1.put("name", name);
            map1.put("simNumberType", PublicConfig.simNumberType);
            map1.put("locType", "sim");
            map1.put("mailbox", "");
            map1.put("group", "");
            boolean returnflag  = ATFactory.getATFactory().getITelBookInterImpl().editSimTel(map);
            Tools.logToControl("err","returnflag===========999=================="+returnflag);
             if(returnflag)
            {
                // Each successful edit or add appends a comma and the id, for example ",5", so the
                // buffer always starts with a comma.
                PublicConfig.simSelectIdList.append("," + idd);
                // The cached SIM contact is refreshed with the map that was sent to the device.
                TeleManageSim.updateContact(idd,map);
            }
                              
            return returnflag;

        } catch (Exception ex) {
        	AppFrame appFrameInit=AppFrame.getAppFrameInit();
            PhoneBookPanel phoneBookPanel=appFrameInit.phoneBookPanel;
        	
        	CustomizeBean c=CustomizeInit.getCustomizeBean();
        	
        	// The error dialog is shown and the exception is still rethrown, so the caller must
        	// handle it as well.
        	PinPrompt.showConfirmDialog(null,ex.getMessage(),"",2);
            ex.printStackTrace();
            throw ex;

        }
    
    }

    /**
     * 保存电话簿本
     * @param phoneInfo
     * @return true or false
     */
    public static boolean savePhone(HashMap phoneInfo) throws Exception {
        String name;
        String mobile;
        String office;
        String maxIndex;
        try {
            name = (String) phoneInfo.get("name");
            // A null value and the literal text "null" are both treated as an empty name, and
            // mobile and office below follow the same rule.
            if(name==null||"null".equalsIgnoreCase(name)){
                name="";
            }
            TelHomeCode phone = new TelHomeCode();
            // The name is cut to the length that TelHomeCode.getStrigLength allows for
            // PublicConfig.simNameMaxLength.
            int strigLength = TelHomeCode.getStrigLength(name, PublicConfig.simNameMaxLength);
            if(name.length()>strigLength){
                name = name.substring(0,strigLength);
            }
            mobile = (String) phoneInfo.get("mobileTel");
            office = (String) phoneInfo.get("officeTel");
            maxIndex = PublicConfig.maxTelHomeIndex;

            if(mobile==null||"null".equalsIgnoreCase(mobile)){
                mobile="";
            }
            if(office==null||"null".equalsIgnoreCase(office)){
                office="";
            }
    
            // An entry with all three fields empty is rejected before the device is contacted.
            if("".equals(name)&&"".equals(mobile)&&"".equals(office)){
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            AppFrame appFrameInit=AppFrame.getAppFrameInit();
            PhoneBookPanel phoneBookPanel=appFrameInit.phoneBookPanel;
            
            CustomizeBean c=CustomizeInit.getCustomizeBean();
            PinPrompt.showConfirmDialog(null,ex.getMessage(),"",2);//显示错误信息
            throw ex;

        }
            
            String accessSize = PublicConfig.userAccessSize;
            int maxSize = 1;
           

            // The candidate index is one past the highest used index, for example "12" gives 13,
            // or 1 when maxTelHomeIndex is unset.
            if((maxIndex!=null)&&(!"".equals(maxIndex))){
                maxSize = Integer.parseInt(maxIndex)+1;
            }
            int accessint = 0;
            if((accessSize!=null)&&(!"".equals(accessSize))){
                accessint = Integer.parseInt(accessSize)+1;
            }
            int acInt = 0;
            // An empty accessMaxSize leaves the capacity at 0.
            if(!"".equals(PublicConfig.accessMaxSize))
               acInt = Integer.parseInt(PublicConfig.accessMaxSize);
            //索引已超出最大容量但仍有空位时，查找空闲索引
            if((maxSize > acInt)&&(accessint < (acInt+1))){
                maxSize = queryEmptyIndex();
            }
            
            HashMap map = new HashMap();

            map.put("id", String.valueOf(maxSize));
            map.put("mobileTel", mobile);
            map.put("officeTel", office);
            map.put("officeNumberType", PublicConfig.officeNumberType);
            map.put("name", name);
            map.put("simNumberType", PublicConfig.simNumberType);
            map.put("locType", "sim");

            boolean returnflag  = ATFactory.getATFactory().getITelBookInterImpl().addSimTel(map);
            if(returnflag)
            {
            	//记录新增的SIM联系人id
            	PublicConfig.simSelectIdList.append("," + String.valueOf(maxSize));
                //更新P_B 包含sim卡的个数
            	PublicConfig.userAccessSize = String.valueOf(Integer.parseInt(PublicConfig.userAccessSize)+1);
             // The list is created when absent so that the new entry can be added to it.
             if(NetworkThread.telHomeList == null){
                    NetworkThread.telHomeList = new ArrayList();
                }
                HashMap map1 = new HashMap();
                map1.put("id", String.valueOf(maxSize));
                map1.put("mobileTel", mobile);
                map1.put("officeTel", office);
                map1.put("officeNumberType", PublicConfig.officeNumberType);
                map1.put("name", name);
                map1.put("simNumberType", PublicConfig.simNumberType);
                map1.put("locType", "sim");
                NetworkThread.telHomeList.add(map1);

                // maxTelHomeIndex follows the new index only while it differs, as a
                // case-insensitive string comparison, from accessMaxSize. Once the highest index
                // equals capacity, saves into gaps leave it unchanged.
                if(!PublicConfig.accessMaxSize.equalsIgnoreCase(PublicConfig.maxTelHomeIndex))
                {
                   //更新指定联系本的大小
                    PublicConfig.maxTelHomeIndex = String.valueOf(maxSize);
                }
            }           
            return returnflag;
    }
    
    public static boolean savePhoneOne(HashMap phoneInfo) throws Exception{
    	boolean isSuccess = true;
    	int maxSize = -1;
    	HashMap map = new HashMap();
        try{
            String name = (String) phoneInfo.get("name");
            String mobile = (String) phoneInfo.get("mobileTel");
            String office = (String) phoneInfo.get("officeTel");
            
            // This path always uses the smallest free id, and -1 means every id up to capacity is
            // taken.
            maxSize = queryEmptyIndex();
            if(maxSize == -1){
            	log.error("can't get new id from contacts list of sim");
            	return false;
            }else{
            	log.info("new id:"+maxSize+"will be used to save in sim");
            }
            
            map.put("id", String.valueOf(maxSize));
            map.put("mobileTel", mobile);
            map.put("officeTel", office);
            map.put("officeNumberType", PublicConfig.officeNumberType);
            map.put("name", name);
            map.put("simNumberType", PublicConfig.simNumberType);
            map.put("locType", "sim");
            
            //增加分组信息
            map.put("mailbox", "");
            map.put("group", "");

			// With no current server, nothing is written to the card, yet isSuccess stays true, so
			// the entry is still added to the cache and counted.
			if(MutiDeviceService.curServer!=null){
				isSuccess  = ATFactory.getATFactory().getITelBookInterImpl().addSimTel(map);
			}
			
			log.info("savePhone to simcard  come back  time:"+System.currentTimeMillis());
			if(isSuccess){
				// The same map that was sent, including the empty mailbox and group, becomes the
				// cached entry.
				NetworkThread.telHomeList.add(map);
				PublicConfig.userAccessSize = String.valueOf(Integer.parseInt(PublicConfig.userAccessSize)+1);
				
				//当发现通讯录小于最大时删除STATUSBAR上的警告标志
				if(Integer.parseInt(PublicConfig.userAccessSize)<Integer.parseInt(PublicConfig.accessMaxSize))
					Tools.notShowPBfull();
				else
					Tools.showPBfull();
				
				 // Unlike savePhone, this uses a numeric comparison and only ever raises
				 // maxTelHomeIndex.
				 if(Integer.parseInt(PublicConfig.maxTelHomeIndex)<maxSize)
	                {
	                   //更新指定联系本的大小
	                    PublicConfig.maxTelHomeIndex = String.valueOf(maxSize);
	                }
			}
		
		} catch (Exception ex) {
		    // Errors here are shown and logged but not rethrown, so the caller only sees false.
		    isSuccess=false;
		    PinPrompt.showConfirmDialog(null,
									ex.getMessage(),
									"",
									2);//显示错误信息
		    log.cus_error(ex,ex.getMessage());
		}
        
        return isSuccess;
    }




    /**
     * 获取SIM通讯录中最小的空闲索引
     * 
     * @return 空闲索引，没有空闲索引时返回-1
     */
    public static int queryEmptyIndex() {
    	int index =-1;
    	String key = PublicConfig.accessMaxSize;
    	ArrayList tempTelList = null;
    	HashMap tempTel = null;
    	// With no list loaded, an empty one is created and 1 is returned without checking
    	// capacity.
    	if (NetworkThread.telHomeList == null) {
    		NetworkThread.telHomeList = new ArrayList();
    		return 1;//如果没有读取信息就从1开始存
    	}

    	tempTelList = NetworkThread.telHomeList;
	    //此处的key: 电话簿本的长度
	    for(int i=1;i<Integer.parseInt(key)+1;i++){
		    boolean isContantHave = false;
		    for(int j=0;(tempTelList!=null && j<tempTelList.size());j++){
			    tempTel = (HashMap)tempTelList.get(j);
			    String id = (String)tempTel.get("id");
			    id = id.trim();
			    if(i == Integer.parseInt(id)){
				    isContantHave = true;
				    break;
			   }
		   }
		   if(!isContantHave){
			   index = i;
			   break;
		   }
	   }
	   return index;
    }

    public static void main(String[] args) {

    }
}
