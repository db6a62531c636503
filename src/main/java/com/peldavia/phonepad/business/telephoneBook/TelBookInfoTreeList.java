/*
 * Builds the nested lists a phone book tree is drawn from, taking contacts from three sources: the
 * local XML phone book file, and the SIM and device contact lists that NetworkThread holds in
 * static fields. Each source is first turned into TelBookEvent objects whose numbers already carry
 * a localized label, and then into rows of name followed by its non-blank numbers. Every public
 * getter returns a list whose first element is a header label and whose later elements are those
 * rows or, for the local book, group sublists. The SIM path sorts NetworkThread.telHomeList in
 * place, so callers sharing that list see the new order.
 */
package com.peldavia.phonepad.business.telephoneBook;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelBookInfoTreeList{
    
    /**
     * Relative to ParameterConfigServer.userdata_dir, which getTelBookInfo prepends when opening
     * the file.
     */
    public static final String TEL_BOOK_INFO_PATH="data/phonebook/LocalPhoneBook.xml";
    /**
     * XML paths handed to XMLTool: one selects each contact element, the other each group element.
     */
    public static final String TEL_BOOK_INFO_NODE_PATH="localPhoneBook/local";
    public static final String TEL_BOOK_INFO_NODE_GROUP_PATH="localPhoneBook/group";
    
    public LogConfig log=null;
    /**
     * Static, so every constructor call rewrites the one value all instances share; normalizing
     * again is harmless because once backslashes are gone the replacements find nothing.
     */
    private static String configXmlPath=XMLTool.getClassPath()+"/";
    /**
     * Read once per instance; its labels are prefixed to each number and used as the SIM and
     * device header text.
     */
    LanguageBean lb=CustomizeInit.getLanguageBean();            //国际化设置
    
    /**
     * 存放本地电信本文件信息
     */
    public TelBookInfoTreeList() {
        log=Log.getLog(TelBookInfoTreeList.class);
        
        //linux下，classesPath路径要处理一下
        configXmlPath=TextUtil.replaceStr1(configXmlPath,"\\/","/");
        //windows下，classesPath路径要处理一下
        configXmlPath=TextUtil.replaceStr1(configXmlPath,"\\","/");        
        
    }
    
    /**
     * 读取本地电信本文件，按分组整理成树形列表
     *
     * @return List
     */
    @SuppressWarnings("unchecked")
    public  List getTelBookInfo(){
        XMLTool xmlTool = null;
        try {
        	// Set on the XMLTool class before the reader is constructed for this file.
        	XMLTool.setImportExport(true);
        	log.info("The path of delete file: "+ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml");
            xmlTool=new XMLTool(ParameterConfigServer.userdata_dir+TEL_BOOK_INFO_PATH);
        } catch (Exception e) {
            log.info("read LocalPhoneBook.xml fail : ["+e.toString()+"]");
            // On any failure opening the file the result is just the header, ["Local"], with no
            // rows, since both lists passed are empty.
            return getLocalGroupList("Local",new ArrayList(),new ArrayList());
        }

        // Contacts and group names are read from the same open XMLTool before the tree is
        // assembled.
        return getLocalGroupList("Local",getTelBookGroupInfo(xmlTool), getGroupNameList(xmlTool));
    }
    
    /**
     * 获得SIM卡上的电信本
     * @return List
     */
    public  List getSimList() {
        List simList=getSimTelBookInfo();
        String sim_txt=lb.getsms_op_u_sim_txt();    //国际化
        return getSimList(sim_txt,simList);
    }
    
    /**
     * 获得设备上的电信本
     * @return List
     */
    public  List getDeviceList() {
        List deviceList=getDeviceTelBookInfo();
        String device_txt=lb.getsms_op_device_txt();    //国际化
        return getDeviceList(device_txt,deviceList);
    }
    
    /**
     * Each row is [name, mobile, office], with a number left out when it trims to empty, so rows
     * have one to three elements; the header is element 0.
     */
    private List getSimList(String name,List list) {
        List result=new ArrayList();
        result.add(name);
        
        for(int i=0;i<list.size();i++) {
            TelBookEvent t=(TelBookEvent) list.get(i);
            List row=new ArrayList();

            row.add(t.getName());
            
            if(!("".equals(t.getMobileNumber().toString().trim()))) {
                row.add(t.getMobileNumber());
            }
            
            if(!("".equals(t.getOfficeNumber().toString().trim()))) {
                row.add(t.getOfficeNumber());
            }
            
            result.add(row);
        }
        
        return result;
    }
    
    /**
     * Same row layout as the SIM list; it is a separate method only so the device header text
     * differs.
     */
    private List getDeviceList(String name,List list) {
        List result=new ArrayList();
        result.add(name);
        
        for(int i=0;i<list.size();i++) {
            TelBookEvent t=(TelBookEvent) list.get(i);
            List row=new ArrayList();

            row.add(t.getName());
            
            if(!("".equals(t.getMobileNumber().toString().trim()))) {
                row.add(t.getMobileNumber());
            }
            
            if(!("".equals(t.getOfficeNumber().toString().trim()))) {
                row.add(t.getOfficeNumber());
            }
            
            result.add(row);
        }
        
        return result;
    }
    
    /**
     * Result is [name, ...] where each later element is either a contact row [name, numbers...]
     * or, when groups exist, a group row [groupName, contactRow, contactRow, ...]; the list
     * argument holds TelBookEvent objects and telGroupNameList holds group name strings.
     */
    private List getLocalGroupList(String name,List list,List telGroupNameList) {
        List result=new ArrayList();
        result.add(name);
        
        
        Tools.logToControl("err","telGroupNameList.size():" + telGroupNameList.size());
        
        // Without any group definitions the tree is flat: one row per contact, here including the
        // home number as well.
        if(telGroupNameList.size()==0){
            /* 没有电信本分组的情况时，将所有电信本记录全添加到一起 */
            for(int i=0;i<list.size();i++) {
                TelBookEvent t=(TelBookEvent) list.get(i);
                List row=new ArrayList();
                
                row.add(t.getName());
                
                if(!("".equals(t.getMobileNumber().toString().trim()))) {
                    row.add(t.getMobileNumber());
                }
                
                if(!("".equals(t.getOfficeNumber().toString().trim()))) {
                    row.add(t.getOfficeNumber());
                }
                
                if(!("".equals(t.getHomeNumber().toString().trim()))) {
                    row.add(t.getHomeNumber());
                }
                
                result.add(row);
            }
            
        }else{
            /* 有电信本分组的情况时，将所有电信本记录按各自在电信本记录中的分组添加到各自分组下 */
            List telBookUseNumsList=new ArrayList();
            for(int i=0;i<telGroupNameList.size();i++) {
                boolean inGroup = false;
                List row = new ArrayList();
                // A group row is added even when no contact belongs to it, so it then holds only
                // its name.
                row.add(telGroupNameList.get(i));
                for(int j=0;j<list.size();j++) {
                    TelBookEvent t=(TelBookEvent) list.get(j);
                    List telInfoList = new ArrayList();
                    
                    telInfoList.add(t.getName());
                    
                    if(!("".equals(t.getMobileNumber().toString().trim()))) {
                        telInfoList.add(t.getMobileNumber());
                    }
                    
                    if(!("".equals(t.getOfficeNumber().toString().trim()))) {
                        telInfoList.add(t.getOfficeNumber());
                    }
                    
                    if(!("".equals(t.getHomeNumber().toString().trim()))) {
                        telInfoList.add(t.getHomeNumber());
                    }

                    String groupString = t.getGroup();
                    // A contact's group field is a run of fixed-width group names; integer
                    // division counts whole segments, so a field shorter than groupLen yields zero
                    // segments and the contact lands in no group.
                    int telGroupCount = groupString.length() / PublicConfig.groupLen;       //组数
                    
                    if(telGroupCount>telGroupCount){
                    	telGroupCount=telGroupCount+1;
                    }
                    
                    String[] nameString = new String[1];
                    nameString[0] = "";
                    
                    List groupNameList = new ArrayList();
                    // Splitting example with a hypothetical groupLen of 3 and a 9-character field:
                    // count is 3, giving [0,3), [3,6) and [6,end); the last segment takes
                    // everything to the end, so a trailing partial chunk joins it.
                    for(int m=0;m<telGroupCount;m++) {
                        if(m==0) {
                            groupNameList.add(groupString.substring(0, PublicConfig.groupLen*(m+1)));
                            
                        }else if(m+1==telGroupCount) {
                            groupNameList.add(groupString.substring(PublicConfig.groupLen*(m)));
                            
                        }else {
                            groupNameList.add(groupString.substring(PublicConfig.groupLen*(m), PublicConfig.groupLen*(m+1)));
                            
                        }
                    }
                    
                    for(int m=0;m<groupNameList.size();m++) {
                        // Exact string match against the group name; a field that repeats the same
                        // segment adds the contact to this group row once per repeat.
                        if((telGroupNameList.get(i).toString()).equals(groupNameList.get(m))) {
                            row.add(telInfoList);
                            telBookUseNumsList.add(j);
                            inGroup = true;
                        }else{
                            if(("".equals(t.getGroup())) && (i==0)){
                                result.add(telInfoList);
                                telBookUseNumsList.add(j);
                            }
                        }
                    }
                }
                result.add(row);
            }
            
            // Second pass: any contact whose index was never recorded is appended as a plain
            // top-level row after all group rows, so ungrouped contacts stay visible.
            for(int i=0;i<list.size();i++) {
                boolean flag=false;
                for(int k=0;k<telBookUseNumsList.size();k++) {
                    // Indices were autoboxed when added, so they are read back through toString
                    // and parsed; this is a linear search for each contact.
                    if((i)==(Integer.parseInt(telBookUseNumsList.get(k).toString()))) {
                        flag=true;
                        break;
                    }
                    
                }
                
                if(!(flag)) {
                    TelBookEvent t=(TelBookEvent) list.get(i);
                    List row=new ArrayList();
                    
                    row.add(t.getName());
                    
                    if(!("".equals(t.getMobileNumber().toString().trim()))) {
                        row.add(t.getMobileNumber());
                    }
                    
                    if(!("".equals(t.getOfficeNumber().toString().trim()))) {
                        row.add(t.getOfficeNumber());
                    }
                    
                    if(!("".equals(t.getHomeNumber().toString().trim()))) {
                        row.add(t.getHomeNumber());
                    }
                    result.add(row);
                }

            }
        }
        
        Tools.logToControl("err","============================:[" + result + "]");
        
        return result;
    }
    
    /**
     * 得到手机上电信本所有分组名称LIST
     * @param xmlTool
     * @return List 电信本所有分组名称LIST
     */
    private List getGroupNameList(XMLTool xmlTool){
        // Only the "name" attribute of each group element is collected, in document order; a group
        // with no name contributes "".
        String[] telBookIndoNodeNames=ConfigInterface.TEL_BOOK_INFO_GROUP_NODE;//完成的节点名
        List result = xmlTool.quertyNodePropertiesValueByPath(TEL_BOOK_INFO_NODE_GROUP_PATH,telBookIndoNodeNames);

        List telGroupNameList = new ArrayList();
        
        Map telGroupName=null;
        for(int i=0;i<result.size();i++){
            telGroupName=(HashMap)result.get(i);
            // The bound is the map's size, not the array's, so only the first size() entries of
            // the node-name array are checked for "name".
            for(int j=0;j<telGroupName.size();j++){
                String propertiesVal=telGroupName.get(telBookIndoNodeNames[j])==null?"":telGroupName.get(telBookIndoNodeNames[j]).toString();
                
                if("name".equals(telBookIndoNodeNames[j].toString().trim())) {
                    /* telGroup的属性值列表 */
                    telGroupNameList.add(propertiesVal);
                }
            }
        }

        return telGroupNameList;
    }
    
    /**
     * 得到手机上电信本所有信息LIST
     * @param xmlTool
     * @return List 电信本所有信息LIST
     */
    private List getTelBookGroupInfo(XMLTool xmlTool){
        String[] telBookIndoNodeNames=ConfigInterface.TEL_BOOK_INFO_LOCAL_NODE;//完成的节点名
        List result = xmlTool.quertyNodePropertiesValueByPath(TEL_BOOK_INFO_NODE_PATH,telBookIndoNodeNames);
        if (result!=null) {
          //升序
          Collections.sort(result, new Comparator() {
            public int compare(Object arg0, Object arg1) {
              HashMap h1 = (HashMap) arg0;
              HashMap h2 = (HashMap) arg1;
              String c1 = h1.get("name")==null?"":(String) h1.get("name");
              String c2 = h2.get("name")==null?"":(String) h2.get("name");
              return c1.compareToIgnoreCase(c2.toLowerCase());
            }
          });
        }
        Map telbook=null;
        List telBookList = new ArrayList();
        // A null query result skips the loop and yields an empty list.
        for(int m=0;result!=null&&m<result.size();m++){
            telbook=(HashMap)result.get(m);
            TelBookEvent telBook=new TelBookEvent();
            
            // Only the group, name and mobileTel attributes are copied from the XML; the office
            // and home numbers are not set here.
            for(int n=0;n<telBookIndoNodeNames.length;n++){
            	String propertiesVal=telbook.get(telBookIndoNodeNames[n])==null?"":telbook.get(telBookIndoNodeNames[n]).toString();
            	
            	if(telBookIndoNodeNames[n].toString().trim().equals("group")) {
            		telBook.setGroup(propertiesVal);
            	}
            	
            	if(telBookIndoNodeNames[n].toString().trim().equals("name")) {
            		telBook.setName(propertiesVal);
            	}
            	
                // Blank mobile numbers are left unset instead of being stored as a bare label.
                if((!"".equals(propertiesVal))){
                	if("mobileTel".equals(telBookIndoNodeNames[n].toString().trim())) {
                		// The stored value is the localized label, two spaces, then the raw
                		// number, so the row shows display text, not a dialable string.
                		telBook.setMobileNumber(lb.getphonebook_op_mobile_number_txt()+"  "+propertiesVal);    //国际化
                    }
                    
                }
            }
            telBookList.add(telBook);
        }

        return telBookList;
    }

    /**
     * 获得设备上的电信本
     * @return List
     */
    private  List getDeviceTelBookInfo() {
        // Device entries are read with the same attribute names as SIM entries and, unlike the SIM
        // list, are not sorted.
        String[] simTelBookHeadLine=ParameterConfigServer.simTelBookPropertiesName;
        List telHomeList=NetworkThread.telDeviceHomeList;
        
        List telPhoneBookList=new ArrayList();
        // A null shared list, read here as NetworkThread.telDeviceHomeList, yields an empty list,
        // so the device tree is just its header.
        if(telHomeList==null){
            return telPhoneBookList;
        }
        
        Map tel=null;
        for(int i=0;i<telHomeList.size();i++) {
            tel=(HashMap)telHomeList.get(i);
            TelBookEvent telPhoneBook=new TelBookEvent();
            // Values are trimmed here, so whitespace-only numbers count as blank and are skipped.
            for(int j=0;j<simTelBookHeadLine.length;j++){
                String propertiesVal=tel.get(simTelBookHeadLine[j])==null?"":tel.get(simTelBookHeadLine[j]).toString().trim();
                
                if(simTelBookHeadLine[j].toString().trim().equals("name")) {
                    telPhoneBook.setName(propertiesVal);
                }
                
                if(!"".equals(propertiesVal)){
                    
                    if("mobileTel".equals(simTelBookHeadLine[j].toString().trim())) {
                        telPhoneBook.setMobileNumber(lb.getphonebook_op_mobile_number_txt()+"  "+propertiesVal);    //国际化
                    }
                    
                    if("officeTel".equals(simTelBookHeadLine[j].toString().trim())) {
                        telPhoneBook.setOfficeNumber(lb.getphonebook_op_office_number_txt()+"  "+propertiesVal);    //国际化
                    }
                    
                }
            }
            telPhoneBookList.add(telPhoneBook);
            
        }
        
        return telPhoneBookList;
        
    }
 
    /**
     * 获得SIM卡上的电信本
     * @return List
     */
    private  List getSimTelBookInfo() {
        String[] simTelBookHeadLine=ParameterConfigServer.simTelBookPropertiesName;
        List telHomeList=NetworkThread.telHomeList;
        
        List telPhoneBookList=new ArrayList();
        if(telHomeList==null){
            return telPhoneBookList;
        }
        //升序
        Collections.sort(telHomeList, new Comparator() {
          public int compare(Object arg0, Object arg1) {
            HashMap h1 = (HashMap) arg0;
            HashMap h2 = (HashMap) arg1;
            String c1 = (String) h1.get("name");
            String c2 = (String) h2.get("name");
            return c1.compareToIgnoreCase(c2.toLowerCase());
          }
        });
        // The phone book memory text decides which numbers are shown: if it contains "office",
        // office numbers are copied too; otherwise, including when it is null, only mobile numbers
        // are.
        String phonebookMemory = CommonMethodByTelBook.getPhonebookMemoryBySM();
        
        Map tel=null;
        if(phonebookMemory!=null&&phonebookMemory.indexOf("office")>-1){
        	for(int i=0;i<telHomeList.size();i++) {
                tel=(HashMap)telHomeList.get(i);
                TelBookEvent telPhoneBook=new TelBookEvent();
                for(int j=0;j<simTelBookHeadLine.length;j++){
                    String propertiesVal=tel.get(simTelBookHeadLine[j])==null?"":tel.get(simTelBookHeadLine[j]).toString().trim();
                    
                    if(simTelBookHeadLine[j].toString().trim().equals("name")) {
                        telPhoneBook.setName(propertiesVal);
                    }
                    
                    if(!"".equals(propertiesVal)){
                        
                        if("mobileTel".equals(simTelBookHeadLine[j].toString().trim())) {
                            telPhoneBook.setMobileNumber(lb.getphonebook_op_mobile_number_txt()+"  "+propertiesVal);    //国际化
                        }
                        
                        if("officeTel".equals(simTelBookHeadLine[j].toString().trim())) {
                            telPhoneBook.setOfficeNumber(lb.getphonebook_op_office_number_txt()+"  "+propertiesVal);    //国际化
                        }
                        
                    }
                }
                telPhoneBookList.add(telPhoneBook);
                
            }
        }else{
        	// Mobile-only branch: office values in the entries are ignored, so SIM rows then hold
        	// just the name and mobile number.
        	for(int i=0;i<telHomeList.size();i++) {
                tel=(HashMap)telHomeList.get(i);
                TelBookEvent telPhoneBook=new TelBookEvent();
                for(int j=0;j<simTelBookHeadLine.length;j++){
                	String propertiesVal=tel.get(simTelBookHeadLine[j])==null?"":tel.get(simTelBookHeadLine[j]).toString().trim();
                    
                    if(simTelBookHeadLine[j].toString().trim().equals("name")) {
                        telPhoneBook.setName(propertiesVal);
                    }
                    
                    if((!"".equals(propertiesVal))){
                        
                        if("mobileTel".equals(simTelBookHeadLine[j].toString().trim())) {
                            telPhoneBook.setMobileNumber(lb.getphonebook_op_mobile_number_txt()+"  "+propertiesVal);    //国际化
                        }
                      
                    }
                }
                telPhoneBookList.add(telPhoneBook);
                
            }
        }
        
        return telPhoneBookList;
        
    }
    
    /**
     * Manual entry point that builds the SIM tree from whatever NetworkThread currently holds and
     * prints it through the console logger.
     */
    public static void main(String args[]) {
        TelBookInfoTreeList tPT=new TelBookInfoTreeList();
        List list=tPT.getSimList();
        Tools.logToControl("out", list);
    }
    
}
