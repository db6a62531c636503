/*
 * Keeps the local (non-SIM) phone book in the LocalPhoneBook.xml file under the user data
 * directory, where groups are localPhoneBook/group nodes with name and count attributes and
 * contacts are localPhoneBook/local nodes keyed by an id attribute. Each method turns on XMLTool
 * import/export mode and then opens the file with root localPhoneBook and a localMaxId attribute
 * of "1". Group counts are not adjusted by adding or subtracting; they are recounted through
 * TeleManageLocal.verifyGroupCount. Exceptions are printed and then rethrown to the caller.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 保存本地非SIM卡通讯录，本地数据区域文件操作
 * 主要包括具体的XML数据操作
 *
 */
public class SaveTelToLocalXML {
    public SaveTelToLocalXML() {
    }

    
    /**
     * 为通讯录添加新的分组
     * 调用此方法后，需要手动更新联系人分组里面的组也联系人数量
     * updateGroupCount
     * @param phoneInfo
     */
    public static boolean savePhoneGroup(HashMap phoneInfo) throws
            Exception {
        try {
            String xmlFilePath = ParameterConfigServer.userdata_dir +
                                 "data/phonebook/LocalPhoneBook.xml";
            XMLTool.setImportExport(true);
            XMLTool xt = new XMLTool(xmlFilePath, "localPhoneBook",
                                     new String[] {"localMaxId"},
                                     new String[] {"1"});
            String group = "";
            String value = "";
            String[] propertyName = {"name", "count"};
            String xmlPathName = "localPhoneBook/group";
            // The name and count values from the map, passed through Tools.checkNull, become the
            // two attributes of the new group node, in the same order as propertyName.
            group = Tools.checkNull(phoneInfo.get("name")); //分组名称
            value = Tools.checkNull(phoneInfo.get("count")); //联系人数量
            String[] propertyValue = {group, value};
            // No existing group with the same name is looked for first, so the caller must avoid
            // duplicates.
            return xt.createNodeMultiPropertiesValue(xmlPathName,
                propertyName, propertyValue);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }


    /**
     * 更新一个联系人分组的数量
     * 通过GROUPNAME（分组名称）来更新组中联系人数量
     * 此种情况主要针对新增，调用方法时需要更新COUNT+1
     * @return true or false
     */
    public static boolean updateGroupCount1(String groupName,
                                    String cnt) {
        boolean success = true;

        // The result is always true, because updateGroupCount returns true whatever the recount
        // does.
        success = updateGroupCount(groupName,cnt,1);
        return success;
    }

    /**
     * 更新一个联系人分组的数量
     * 从节点路径中取出引号间的分组名称，重新统计组中联系人数量
     * @return true
     */
    public static boolean updateGroupCount(String groupName,
                                    String cnt,int oper) {
        //get local contact to calculate new number.
        System.err.println("strNodeName=="+groupName);
        // A path like group[@name="Work"] yields Work, the text between the first and last
        // double quotes. A name without a quoted part is used as it is.
        String groupName1 = groupName.lastIndexOf("\"") > groupName.indexOf("\"")
                ? groupName.substring(groupName.indexOf("\"") + 1, groupName.lastIndexOf("\""))
                : groupName;
        // The group's count is rebuilt from the stored contacts, so the cnt and oper arguments do
        // not affect the stored value.
        TeleManageLocal.verifyGroupCount(groupName1);
        return true;
    }

    /**
     * 将不在当前列表中的分组删除，并以新的名称和原数量重新保存
     * @return 被替换分组的联系人数量，没有时返回空字符串
     */
    public static String updateGroup(HashMap group,
                                     List currentList) throws Exception {
        try {
            String xmlFilePath = ParameterConfigServer.userdata_dir +
                                 "data/phonebook/LocalPhoneBook.xml";
            XMLTool.setImportExport(true);
            XMLTool xt = new XMLTool(xmlFilePath, "localPhoneBook",
                                     new String[] {"localMaxId"},
                                     new String[] {"1"});
            String[] nodeName = {"name", "count"};
            String xmlPathName = "localPhoneBook/group";

            // Each list entry is a HashMap holding the name and count of one stored group.
            List localList = xt.quertyNodePropertiesValueByPath(xmlPathName,
                nodeName);
            boolean exists = false;
            String childGroupCount = "";
            for (int j = 0; j < localList.size(); j++) {
                HashMap storedGroup = (HashMap) localList.get(j);
                String storedName=(String)storedGroup.get("name");

                Iterator it = currentList.iterator();
                exists = false;
                while (it.hasNext()) {
                    String shownName = (String) it.next();
                    // Shown names may carry a parenthesised suffix, for example "Work(3)", which
                    // is cut to "Work" before a case-insensitive comparison.
                    if(shownName.indexOf("(")>-1){
                        shownName = shownName.substring(0, shownName.indexOf("("));
                    }

                    if (shownName.equalsIgnoreCase(storedName)) {
                        exists = true;
                    }
                    
                }

                // Every stored group that matches no shown name is deleted and saved again under
                // the new name with its old count. If two groups are unmatched, both are re-saved
                // and the returned count is that of the later one.
                if (!exists) {
                    xt.deleteNode(
                        "localPhoneBook/group[@name=\"" + storedName +
                        "\"]");
                    HashMap newgroup=new HashMap();
                    newgroup.put("name",group.get("name"));
                    newgroup.put("count",storedGroup.get("count"));
                    savePhoneGroup(newgroup);
                    childGroupCount= (String) storedGroup.get("count");
                }
            }

            // This is an empty string when every stored group matched a shown name.
            return childGroupCount;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }


    /**
     * 更新指定本地联系人的所有属性
     * 更新成功后重新统计各分组的联系人数量
     * @param phoneInfo
     * @return true or false
     */
    public static boolean editPhone(HashMap phoneInfo) throws
            Exception {
        String oldGroup[] = new String[1];
        TeleManageLocal tml = new TeleManageLocal();
        try {
            XMLTool.setImportExport(true);
            XMLTool xt = new XMLTool(ParameterConfigServer.userdata_dir +
                                     "data/phonebook/LocalPhoneBook.xml",
                                     "localPhoneBook",
                                     new String[] {"localMaxId"},
                                     new String[] {"1"});
            // The id arrives as a String array, and only its first element is used.
            String[] id = (String[]) phoneInfo.get("id");
            String oldFolder = (String) phoneInfo.get("group");
            // The value order must match ParameterConfigServer.telBookPropertiesName, because the
            // two arrays are paired by position. The last value is the fixed string "pc".
            String[] propertiesValue = new String[] {
                                       id[0], (String) phoneInfo.get("group"),
                                       (String) phoneInfo.get("name"),
                                       (String) phoneInfo.get("mobileTel"),
                                       (String) phoneInfo.get("officeTel"),
                                       (String) phoneInfo.get("homeTel"),
                                       (String) phoneInfo.get("mailbox"),
                                       (String) phoneInfo.get("remarks"), "pc"};

            boolean flag = xt.updateNodeMultiPropertiesValue(
                "localPhoneBook/local[@id=\"" + id[0] + "\"]",
                ParameterConfigServer.telBookPropertiesName, propertiesValue);
            if (flag) {
                // Every group returned by getGroupShowNames is recounted, because the edit may
                // have moved the contact from one group to another.
                ArrayList al = tml.getGroupShowNames();
                for (int i = 0; i < al.size(); i++) {
                    HashMap groupMap = (HashMap) al.get(i);
                    String groupName = (String) groupMap.get("groupName");
                    TeleManageLocal.verifyGroupCount(groupName);
                }

            }
            if (flag) {
                // The panel's static copy of the grouped contacts is reloaded so that the UI shows
                // the edit.
                PhoneBookPanel.localGroupContact = tml.getLocalGroupContact();
            }
            return flag;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }



    public static void main(String[] args) {
    }
}
