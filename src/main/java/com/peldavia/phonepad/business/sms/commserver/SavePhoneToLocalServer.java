package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;

import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.tree.TreePath;

public class SavePhoneToLocalServer {
    /**
     * Reads the contact fields from para: group, name, mobileTel, officeTel, homeTel, mailbox and
     * remarks. A missing group key throws NullPointerException, which is printed and rethrown like
     * every other failure here.
     */
    public static boolean savePhone(HashMap para) throws Exception {
        TeleManageLocal tm = new TeleManageLocal();
        LanguageBean languageBean = CustomizeInit.getLanguageBean();
        try {
            XMLTool.setImportExport(true);
            XMLTool xmltool =
                new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[] {"localMaxId"},
                    new String[] {"1"});
            int localMax = 0;

            // 本地电话本是否容量已满
            int count = xmltool.queryNodeCountByXpath("localPhoneBook/local");
            // At or above the limit nothing is written, and false is returned after the dialog.
            if (count >= ParameterConfigServer.localContactMaxCount) {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, languageBean.getphonebook_op_contact_full_txt(), "",
                    JOptionPane.OK_CANCEL_OPTION);
                return false;
            }

            /**
             * 增加localPhoneBook中节点的属性
             */
            // get current contact-max_id.
            String groupName = para.get("group").toString().trim();
            String currentMax_id = xmltool.getNodePropertiesValue("localPhoneBook", "localMaxId");
            // get current group_count.
            String sGroupPath = tm.getId1(new TreePath(""), para);
            String groupNodePath = "localPhoneBook/group" + "[@id=\"" + sGroupPath + "\"]";
            String curCount = xmltool.getNodePropertiesValue(groupNodePath, "count");
            // An empty localMaxId leaves the new id at 0. Otherwise the new id is one above the
            // stored value, so "7" gives 8.
            if (!Tools.isEmpty(currentMax_id)) {
                localMax = Integer.parseInt(currentMax_id) + 1;
            }
            // The all-contacts label with no leaf selected in the tree places the contact under
            // the root. groupName becomes "", so no group count changes and the node stores an
            // empty group.
            if (groupName.equalsIgnoreCase(languageBean.getsms_op_all_txt())
                && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                groupName = "";
            }
            if (!"".equals(curCount) && !"".equals(groupName)) { // 不在根节点“本地电话本”下添加联系人时
                xmltool.updateNodePropertiesValue(groupNodePath, "count", String.valueOf(Integer.parseInt(curCount) + 1));
            }
            xmltool.updateNodePropertiesValue("localPhoneBook", "localMaxId", String.valueOf(localMax));

            /**
             * 创建节点,将对应信息存入到xml文档中
             */

            String[] newNode = null;
            groupName = Tools.checkNull(groupName);
            // Values follow the order of ParameterConfigServer.telBookPropertiesName, which is
            // passed with them as the attribute names. The last value tags the contact with "pc".
            newNode =
                new String[] {
                    String.valueOf(localMax),
                    groupName,
                    (String)para.get("name"),
                    (String)para.get("mobileTel"),
                    (String)para.get("officeTel"),
                    (String)para.get("homeTel"),
                    (String)para.get("mailbox"),
                    (String)para.get("remarks"),
                    "pc"};

            boolean bl =
                xmltool.createNodeMultiPropertiesValue("localPhoneBook/local", ParameterConfigServer.telBookPropertiesName, newNode);

            // After a successful save into a real group, the cached
            // PhoneBookPanel.localGroupContact is reloaded from TeleManageLocal.
            if (bl && (!groupName.equalsIgnoreCase(languageBean.getsms_op_all_txt()) || AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                && !"".equals(groupName)) {
                PhoneBookPanel.localGroupContact = tm.getLocalGroupContact();
            }

            return bl;

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static boolean savePhoneToDoc(HashMap para) throws Exception {
        boolean canBeSaved = true;
        String contactGroup = null, sContactName = null, sMobileTel = null;
        int newMax_id;

        LanguageBean languageBean = CustomizeInit.getLanguageBean();
        try {
            TeleManageLocal tm = new TeleManageLocal();
            XMLTool xmltool = (XMLTool)para.get("comm");
            contactGroup = (String)para.get("group");
            sContactName = (String)para.get("name");
            sMobileTel = (String)para.get("mobileTel");

            // 本地电话本是否容量已满
            int countNum = xmltool.queryNodeCountByXpath("localPhoneBook/local");
            if (countNum >= ParameterConfigServer.localContactMaxCount) {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, languageBean.getphonebook_op_contact_full_txt(), "",
                    JOptionPane.OK_CANCEL_OPTION);
                return false;
            }
            /**
             * 1.判断是否存在空名或空号码
             */
            if ((sContactName == null) || "null".equalsIgnoreCase(sContactName)) {
                para.put("name", "");
                canBeSaved = false;
            }
            if ((sMobileTel == null) || "null".equalsIgnoreCase(sMobileTel)) {
                para.put("mobileTel", "");
                canBeSaved = false;
            }
            if (!canBeSaved) {
                return canBeSaved;
            }
            /**
             * 获取联系人的最大序号//localMaxId
             */
            String maxId = xmltool.getNodePropertiesValue("localPhoneBook", "localMaxId");
            String groupId = "";
            groupId = tm.getGroupIdbyName(contactGroup);
            String groupPath = "localPhoneBook/group" + "[@" + "id" + "=\"" + groupId + "\"]";
            String groupCount = xmltool.getNodePropertiesValue(groupPath, "count");

            // Unlike savePhone, an empty localMaxId starts numbering at 1 here.
            if (Tools.isEmpty(maxId)) {
                newMax_id = 1;
            } else {
                newMax_id = Integer.parseInt(maxId) + 1;
            }
            if (!"".equals(groupCount) && !"".equals(contactGroup)) { // 不在根节点“本地电话本”下添加联系人时
                xmltool.updateNodePropertiesValueToDoc(groupPath, "count",
                    String.valueOf(Integer.parseInt(groupCount) + 1));
            }
            xmltool.updateNodePropertiesValueToDoc("localPhoneBook", "localMaxId", String.valueOf(newMax_id));

            /**
             * 创建节点 localPhoneBook/local, 属性名为ParameterConfigServer.telBookPropertiesName
             */
            String[] newNode =
                new String[] {
                    String.valueOf(newMax_id),
                    contactGroup,
                    (String)para.get("name"),
                    (String)para.get("mobileTel"),
                    (String)para.get("officeTel"),
                    (String)para.get("homeTel"),
                    (String)para.get("mailbox"),
                    (String)para.get("remarks"),
                    (String)para.get("locType")};
            // The contact's source tag comes from para's locType rather than the fixed "pc" that
            // savePhone writes.
            return xmltool.createNodePropertiesValueToDoc("localPhoneBook/local", ParameterConfigServer.telBookPropertiesName, newNode);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 判断此号码在本地电话本中已经存在
     * 
     * @param para
     * @return
     */
    public static boolean TelIsExist(HashMap para) {
        // Builds one XPath whose predicate starts with false(), so each non-empty number can be
        // appended as an or-clause; with no numbers the predicate selects no node. Example: only
        // mobileTel "123" gives localPhoneBook/local[false()  or  @mobileTel="123" ]. Any
        // exception counts as not existing.
        boolean telIsExist;
        try {
            String configXmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
            XMLTool.setImportExport(true);
            XMLTool configXmlTool = new XMLTool(configXmlPath, "localPhoneBook");
            String mobileTel = (String)para.get("mobileTel");
            String officeTel = (String)para.get("officeTel");
            String homeTel = (String)para.get("homeTel");

            String telpath = "localPhoneBook/local[false()";

            if (!Tools.isEmpty(mobileTel)) {
                telpath += "  or  @mobileTel=\"" + mobileTel + "\" ";
            }

            if (!Tools.isEmpty(officeTel)) {
                telpath += "  or  @officeTel=\"" + officeTel + "\"";
            }

            if (!Tools.isEmpty(homeTel)) {
                telpath += "  or  @homeTel=\"" + homeTel + "\"";
            }
            telpath += "]";
            telIsExist = configXmlTool.lastNoteIsExistByXPath(telpath);
        } catch (Exception e) {
            telIsExist = false;
            e.printStackTrace();
        }

        return telIsExist;
    }
}
