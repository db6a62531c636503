/*
 * Keeps the PC phone book stored in LocalPhoneBook.xml under ParameterConfigServer.userdata_dir,
 * where contacts are local nodes with a group attribute and groups are group nodes with id, name,
 * groupName and count attributes. Most methods open their own XMLTool on that file, query or
 * update attributes by path, and return the results as lists of HashMaps. The copy and move
 * methods instead keep one XMLTool in the comm or comm1 field, let a worker Thread edit it while a
 * JProgressBarPanel is shown, and save the file once at the end. The refresh methods rebuild the
 * Swing tree from the group nodes, reselect a node by its label without the trailing "(count)",
 * install the cell renderer and raise the stored highest contact ids. Table-model builders turn
 * the same maps into rows for the contact grid and for the CSV import mapping dialog, which has
 * six rows for the importable fields.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.network.DeviceDataXMlUtil;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.telephoneBook.common.SIMReadStatus;
import com.peldavia.phonepad.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.CsvUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.DriveEvulsionSearch;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.CustomizeFileChooser;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.telbookui.DragTelBookTableModel;
import com.peldavia.phonepad.gui.ui.telbookui.FileNameExtensionFilter;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTreeNode;
import com.peldavia.phonepad.gui.ui.telbookui.TelTreeCellRenderer;

import java.awt.ComponentOrientation;
import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TeleManageLocal{

	private static LogConfig log = Log.getLog(TeleManageLocal.class);

	CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Set by deleteXmlEmptyGroupByPrompt and updateGroupContact_outTree to the configure/images/
	 * folder under XMLTool's class path, with its separators normalised by TextUtil.replaceStr1.
	 */
	String path="";
	/**
	 * Holds the contact maps last loaded by getContactTabModelByLocalRoot or
	 * getContactTabModelByLocalSeed, which is null when queryContact returned null.
	 */
	List contactList = new ArrayList();

	private LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Contact maps handed to CopyOrMoveLocalToSim; they are kept in a field so that its worker
	 * thread can read them through TeleManageLocal.this.
	 */
	List thisIds = new ArrayList();
	/**
	 * Target group or node label of the latest copy or move, stored by CopyOrMoveLocalToLocal and
	 * CopyOrMoveLocalToSim.
	 */
	String thisNodeStr;
	String[] thisStrPropertiesName;
	/**
	 * Count of contacts that the current worker thread has handled; the summary dialog shown after
	 * the progress dialog reads it, so that dialog reports whatever value the worker has reached
	 * by then.
	 */
	int succeedNum=0;
	/**
	 * True while the current transfer moves contacts and false while it copies; the worker threads
	 * read it for each contact.
	 */
	boolean isDel=false;
	/**
	 * Group attribute of the contact that the CopyOrMoveLocalToSim worker is processing; the
	 * worker uses it to recount that source group after a move.
	 */
	String group="";
	/**
	 * Worker started by the latest copy or move; each call replaces it.
	 */
	Thread thread;
	/**
	 * Source group name for CopyOrMoveLocalToLocal, stored before the worker starts.
	 */
	String localGroup0="";
	/**
	 * Ids being copied or moved between PC groups; the worker's loop length and the progress
	 * maximum both come from this array.
	 */
	String[] strIds;
	static String oderby = "asc";

	String sourceNode = "";

	String xmlpath = "data/phonebook/LocalPhoneBook.xml";
	/**
	 * Counts the contacts placed into the target group by CopyOrMoveLocalToLocal: every copy
	 * counts, and a move counts while isEquals is false.
	 */
	int exportNum=0;
	/**
	 * Reset to false by updateXmlGroupByMove on every call; CopyOrMoveLocalToLocal checks it after
	 * each move.
	 */
	public boolean isEquals=false;
	int allCount=0;
	/**
	 * XMLTool shared with the CopyOrMoveLocalToLocal worker; each call opens a fresh one on the
	 * local phone book, and the worker saves it once after its loop.
	 */
	XMLTool comm = null;
	/**
	 * XMLTool shared with the CopyOrMoveLocalToSim worker and getContactByIds; getContactByIds
	 * sets it to null when it finishes, and CopyOrMoveLocalToSim opens it afresh before starting
	 * its worker.
	 */
	XMLTool comm1 = null;
	/**
	 * Created only for the SIM-to-PC branch (moveInOut 1) of CopyOrMoveContactToLocalOrSim.
	 */
	private TeleManageSim teleManageSim;
	
	/**
	 * Appends one group node under localPhoneBook with the id, name, count and groupName values
	 * taken from contactMap. A key missing from the map passes null for that attribute. Any
	 * exception is printed, logged and rethrown, so the caller sees the failure, and the return
	 * value is whatever createNodeMultiPropertiesValue reports.
	 */
	public static boolean savePhoneGroup(HashMap contactMap) throws Exception {
	    
	    boolean boo = true;
	    XMLTool comm = null;
	    
	    try {
	    
    	    // The file path is built the same way in each method here: the user data directory
    	    // followed by the fixed relative path of the PC phone book.
    	    String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
    	    // The static import/export flag on XMLTool is set before the file is opened, as the
    	    // other methods here do. Because the flag is static, it also affects any other XMLTool
    	    // user.
    	    XMLTool.setImportExport(true);
    		// The root name localPhoneBook and the localMaxId attribute with value "1" are the
    		// constructor arguments that this class uses for LocalPhoneBook.xml everywhere except
    		// getContactByIds.
    		comm = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
    
    	    String[] telBookPropertiesName = new String[] {"id", "name", "count", "groupName"};
    	    
			String id = (String) contactMap.get("id");
	
			String name = (String) contactMap.get("name");
	
			String groupName = (String) contactMap.get("groupName");
			String count = (String) contactMap.get("count");
	
		    // The order of these values matches telBookPropertiesName, so id, name, count and
		    // groupName each line up with their attribute.
		    String[] strValues = new String[] {id, name, count, groupName};
		
		    boo = comm.createNodeMultiPropertiesValue("localPhoneBook/group", telBookPropertiesName, strValues);
	    } catch (Exception e) {
	        e.printStackTrace();
	    	log.info(e.getMessage());
	        throw e;
	    }
		return boo;
	}

	/**
	 * Recounts the local nodes whose group attribute equals groupName, writes that number into the
	 * count attribute of the group node whose groupName matches, and returns it. For example, a
	 * group "Family" with three contacts gets count "3" and the method returns 3. On an exception
	 * the error is logged and the count reached so far is returned, which is 0 if the query itself
	 * failed.
	 */
	public static int verifyGroupCount(final String groupName) {
		XMLTool comm = null;
		int count = 0;
		try {

			String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});

			// groupName is placed between double quotes as an exact attribute match, so stored
			// group values padded with spaces only match a groupName with the same padding.
			String queryPath = "localPhoneBook/local[@group=\"" + groupName + "\"]";
			count = comm.queryNodeCountByXpath(queryPath);

			// The group node is addressed by its groupName attribute, not by name or id.
			String updatePath = "localPhoneBook/group[@groupName=\"" + groupName + "\"]";
			comm.updateNodePropertiesValue(updatePath, "count", Integer.toString(count));
		} catch (Exception e) {
			e.printStackTrace();
			log.cus_info(e, e.getMessage());
		}
		return count;
	}

	/**
	 * 更新联系人分组的个数
	 */
	public static boolean updateGroupCount(String strNodeName, String propertyName, int calculateValue) {
		// Updates a counter attribute in one of two ways. If the node path mentions groupName, the
		// value is recounted from the matching contacts. Otherwise calculateValue is added to the
		// stored number. Returns the update result, or false after an exception, which covers an
		// unreadable file and a non-numeric stored value.
		boolean boo = true;
		XMLTool comm = null;
		try {
			String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
			
			String current = "";
			System.out.println("strNodeName,,==" +strNodeName);
			// Only group paths keyed on groupName, such as
			// localPhoneBook/group[@groupName="Work"], take the recount branch; paths by id or
			// name take the arithmetic branch.
			if (strNodeName.indexOf("groupName") != -1) {
				// 按分组名统计联系人个数，分组名补足空格到固定长度
				String localNodeName = strNodeName.replace("group[", "local[").replace("groupName", "group");
				// location and last are the first and last double quotes around the group name, so
				// len is the name length plus one; for "Work", len is 5.
				int location = localNodeName.indexOf("\"");
				int last = localNodeName.lastIndexOf("\"");
				int len=last-location;
				// The path is cut just before the closing quote, leaving it open so that the name
				// can be padded with spaces.
				String groupName = localNodeName.substring(0, localNodeName.lastIndexOf("\""));
				// The loop appends 41 − len spaces. For "Work" that is 36 spaces, making the name
				// 40 characters; any name of n characters, with n under 40, ends up 40 characters
				// long.
				for(int i=len;i<41;i++){
					groupName=groupName+" ";
				}
				// Only the closing quote is appended back before the count query runs on the
				// padded name.
				int count = comm.queryNodeCountByXpath(groupName+"\"");
				current= Integer.toString(count);
			} else {
			    // Arithmetic branch: the stored attribute is read as text and must parse as an
			    // int.
			    String value = comm.getNodePropertiesValue(strNodeName,
					propertyName);
				// For example, a stored "5" with calculateValue −1 gives "4". A non-numeric value
				// throws NumberFormatException, which the catch turns into a false return.
				int changeValue = Integer.parseInt(value) + calculateValue;
				current = String.valueOf(changeValue);
			}
			if (!"".equals(current))
				boo = comm.updateNodePropertiesValue(strNodeName, propertyName, current);
		} catch (Exception e) {
			boo = false;
			e.printStackTrace();
			log.info(e.getMessage());
		}
		return boo;
	}

	/**
	 * 在已打开的文档中更新联系人分组的个数
	 */
	public static boolean updateGroupCountToDoc(String strNodeName, String propertyName, int calculateValue, XMLTool comm) {
		// Applies the same add-to-stored-number rule as updateGroupCount's arithmetic branch, but
		// to an XMLTool the caller already opened, so several updates can be made on one document
		// before the caller saves it. An empty stored value leaves the node untouched and returns
		// true. A non-numeric value is logged and returns false.
		boolean boo = true;
		try {
			XMLTool.setImportExport(true);
			String value = comm.getNodePropertiesValue(strNodeName,
					propertyName);
			String current = "";
			// An empty attribute value, which may mean the node or attribute is absent, skips the
			// update instead of failing the parse.
			if (!"".equals(value)) {
				int changeValue = Integer.parseInt(value) + calculateValue;
				current = String.valueOf(changeValue);
				boo = comm.updateNodePropertiesValue(strNodeName,
						propertyName, current);
			}
		} catch (Exception e) {
			boo = false;
			e.printStackTrace();
			log.cus_error(e,e.getMessage());
		}
		return boo;
	}

	/**
	 * Renames the group selected in the tree: getId turns the tree path in map into a group id.
	 * Both name and groupName are set to map's name, and the number of contacts already filed
	 * under that name is then returned as text. Exceptions are logged and "0" is returned.
	 */
	public String updateGroup(HashMap map, List list) throws Exception {
	    XMLTool comm = null;
	    int count = 0;
		try {
    		XMLTool.setImportExport(true);
    		
    		comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
    
    		// getId resolves the id from the node's position among its siblings, so the tree must
    		// list groups in the same order as the file.
    		String id = getId((TreePath)map.get(PublicConfig.treePath));//获得节点
    		String newName = map.get("name").toString();
    
    		String[] str_Properties_Name = new String[] {"name", "groupName"};
    
    		String[] str_Values = new String[] { newName, newName };
    
    		comm.updateNodeMultiPropertiesValue("localPhoneBook/group[@id=\"" + id + "\"]", str_Properties_Name, str_Values);
    		
    		// verifyGroupCount opens the file again and recounts. Contacts' own group attributes
    		// are not changed here, so the count covers only contacts whose group already equals
    		// newName.
    		count = verifyGroupCount(newName);
    	} catch (Exception e) {
			log.cus_error(e, e.getMessage());
		}
		return String.valueOf(count);
	}

	/**
	 * 本地：分组重命名
	 */
	public String updateGroup(String oldName, String newName) {
		
		// Renames a group found by its old name. getGroupIdbyName matches trimmed names ignoring
		// case and gives "" when nothing matches, which makes the update path address id "". After
		// a successful rename, the stored count of that group is read back and returned. The
		// method returns "" when the update reports false or an exception occurs.
		XMLTool comm = null;
		String count="";
		String str_Properties_Name[] = new String[] {"name", "groupName"};
		String[] str_Values = new String[] { newName, newName };
		
		try {
			XMLTool.setImportExport(true);
			
			comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
			
			// The id is looked up through getLocalGroups, which opens the file a second time,
			// before this instance's comm is used.
			String id = getGroupIdbyName(oldName);
			
			boolean boo = comm.updateNodeMultiPropertiesValue( 
							"localPhoneBook/group[@id=\"" + id + "\"]" , str_Properties_Name,str_Values);
			
			if (boo) {
				String[] strPropertiesName = new String[] { "count" };
				// The count is read back from the same document comm just updated, so it is the
				// stored attribute, not a fresh recount.
				List listGroupCount = comm.quertyNodePropertiesValueByPath("localPhoneBook/group[@id=\""+ id+ "\"]",
								strPropertiesName);
				if (listGroupCount != null && listGroupCount.size() > 0) {
					HashMap mapGroupCount = (HashMap) listGroupCount.get(0);
					if (mapGroupCount != null)
						count = (String) mapGroupCount.get("count");
				}
			}
		} catch (Exception e) {
			log.cus_error(e, e.getMessage());
		}
		return count;
	}

	/**
	 * 本地：分组修改
	 */
	public boolean updateGroupContact(HashMap map, List list) throws Exception {
	    // If no group already has the trimmed new name, every contact filed under the old group is
	    // relabelled through updateXmlContactGroup. The old group is the one at the selected tree
	    // path's id. The group node itself is not renamed here. If the name is taken, the exists
	    // prompt is shown, empty-named groups are deleted and the panel's freshSubNode is reset.
	    // Both branches return false; exceptions are printed, logged and rethrown.
	    XMLTool comm = null;
		try {
			boolean boo = false;

			XMLTool.setImportExport(true);
			comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});

			String strNewGroupName = map.get("name").toString().trim();
			
			// isGroupExistInXml trims the stored names and ignores case, so "work" counts as a
			// duplicate of "Work ".
			if(!isGroupExistInXml(strNewGroupName)){
				String id = getId((TreePath)map.get(PublicConfig.treePath));
				String strOldgroupName = comm.getNodePropertiesValue("localPhoneBook/group[@id=\"" + id + "\"]", "name");
				strOldgroupName = strOldgroupName.trim();
				//修改分组名
				if(!"".equals(strOldgroupName)){
					updateXmlContactGroup(strOldgroupName, strNewGroupName);
				}
			}else{
				PinPrompt
						.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb
								.getphonebook_op_prompt_exists_group_txt(), "",
								2);
				TeleManageLocal teleManageLocal = new TeleManageLocal();
				// A new instance is used only to run delXmlEmptyGroup, which works on the file
				// rather than on instance state.
				teleManageLocal.delXmlEmptyGroup();
				AppFrame appFrame = AppFrame.getAppFrameInit();
				// The next refresh reselects the node that was current before the edit instead of
				// the rejected new name.
				appFrame.phoneBookPanel.freshSubNode = appFrame.phoneBookPanel.preUpdateNode;
			}

			return boo;
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
			throw e;
		}
	}

	/**
	 * Builds root "localPhoneBook" with an All node holding a PC child "(stored/500)", e.g.
	 * "(12/500)" for 12 contacts, a SIM child "(used/max)" and, once read, a device child
	 * "(used/max)". A Group node follows, with "name(count)" per group. On an error, the tree
	 * built so far is returned.
	 */
	public DefaultTreeModel getDefaultTreeModel() {

		XMLTool comm = null;
		String strCount = "0";
		String[] str_Properties_Name = new String[] {"name", "groupName", "count"};

		DefaultMutableTreeNode defaultMutableTreeNode = null;

		defaultMutableTreeNode = new DefaultMutableTreeNode("localPhoneBook");

		DefaultMutableTreeNode childNode = null;
		TelBookTreeNode telBookTreeNode = null;

		// The flag is set to false and then straight back to true before the file is opened.
		XMLTool.setImportExport(false);
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});

			telBookTreeNode = new TelBookTreeNode(lb.getsms_op_all_txt());
			// getLocalTotal opens the file separately and counts every local node; that number is
			// shown against the fixed capacity of 500.
			String allTemp = String.valueOf(getLocalTotal());
			defaultMutableTreeNode.add(telBookTreeNode);
			childNode = new TelBookTreeNode(lb.getsms_op_pc_txt()+"(" +allTemp+"/"+500+")");
			telBookTreeNode.add(childNode);

			// The SIM numbers come directly from the PublicConfig strings and are not counted
			// here, so the label shows whatever was last read from the modem.
			childNode = new TelBookTreeNode(lb.getsms_op_u_sim_txt() + "("+ PublicConfig.userAccessSize + "/"+ PublicConfig.accessMaxSize + ")");
			telBookTreeNode.add(childNode);

			// The device book shows once its size has been read from the modem.
			if (!"0".equals(PublicConfig.deviceaccessMaxSize)) {
				childNode = new TelBookTreeNode(lb.getsms_op_device_txt() + "(" + PublicConfig.deviceuserAccessSize + "/" + PublicConfig.deviceaccessMaxSize + ")");
				telBookTreeNode.add(childNode);
			}

			telBookTreeNode = new TelBookTreeNode(lb.getsms_op_group_txt());

			// Each group gets a child labelled with its trimmed name and its stored count
			// attribute, for example "Work(3)". The count is not recomputed, so it is only as
			// current as the last update to that attribute.
			List groupList = comm.quertyNodePropertiesValueByPath("localPhoneBook/group", str_Properties_Name);
			Iterator groupInfoList = groupList.iterator();

			while (groupInfoList.hasNext()) {
				HashMap mapGroup = (HashMap) groupInfoList.next();

				// A missing count attribute shows as "null" in the label. A missing name makes
				// trim() throw, which skips the rest of the loop.
				strCount = (String) mapGroup.get("count");
				childNode = new DefaultMutableTreeNode((((String) mapGroup.get("name")).trim())+ "(" + strCount + ")");
				telBookTreeNode.add(childNode);
			}

			// The Group node is attached only after its loop completes, so a failure inside the
			// loop leaves the Group branch out of the returned model.
			defaultMutableTreeNode.add(telBookTreeNode);

		} catch (Exception e) {

			e.printStackTrace();
		}

		return new DefaultTreeModel(defaultMutableTreeNode);
	}

	/**
	 * 本地：联系人表格内容
	 */
	public TelBookTableModel getContactTabModelByLocalRoot(String groupName, String searchText) {

		// Builds a six-column model with the columns name, mobile, mailbox, id, group and locType.
		// The id and locType columns use literal identifiers so that freshContact can find and
		// hide them by name. Rows come from queryContact, which uses groupName as the XPath itself
		// and searchText as a case-insensitive filter. Each row copies the same six keys in column
		// order. Exceptions are logged, and the model built up to that point is returned.
		Vector vectorTabItemName;
		HashMap mapTableInfo;

		Vector vectorTabInfo;

		TelBookTableModel tabModel = new TelBookTableModel();
		try {

			vectorTabItemName = new Vector();
			vectorTabItemName.add(lb.getsms_op_name_txt());

			vectorTabItemName.add(lb.getphonebook_op_mobile_number_txt());

			vectorTabItemName.add(lb.getphonebook_op_mail_box_txt());

			// The literal "id" identifier is what JTable.getColumn("id") looks up later; a
			// translated label here would make that lookup fail.
			vectorTabItemName.add("id");

			vectorTabItemName.add(lb.getsms_op_group_txt());


			vectorTabItemName.add("locType");

			tabModel.setColumnIdentifiers(vectorTabItemName);

			// 查询表格数据
			contactList = queryContact(groupName, searchText);

			// A null result, which comes from an empty xpath or a failed query, leaves a
			// header-only model.
			if (contactList != null) {
				for (int i = 0; i < contactList.size(); i++) {

					mapTableInfo = (HashMap) contactList.get(i);

					if (mapTableInfo != null) {
						vectorTabInfo = new Vector();

						vectorTabInfo.add(mapTableInfo.get("name"));

						vectorTabInfo.add(mapTableInfo.get("mobileTel"));

						vectorTabInfo.add(mapTableInfo.get("mailbox"));

						vectorTabInfo.add(mapTableInfo.get("id"));

						vectorTabInfo.add(mapTableInfo.get("group"));

						vectorTabInfo.add(mapTableInfo.get("locType"));
                        
						tabModel.addRow(vectorTabInfo);
					}
				}
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return tabModel;
	}

	/**
	 * pc：query contact
	 */
	public TelBookTableModel getContactTabModelByLocalSeed(String groupName, String searchText) {
		// Uses the same columns and row copying as getContactTabModelByLocalRoot, but rows come
		// from getXmlContactByGroup. There groupName is a tree label, either a single group or the
		// Group root, and the search does not look at the group field.
		Vector vectorTabItemName;
		HashMap mapTableInfo;
		Vector vectorTabInfo;
		TelBookTableModel tabModel = new TelBookTableModel();
		try {

			vectorTabItemName = new Vector();
			vectorTabItemName.add(lb.getsms_op_name_txt());

			vectorTabItemName.add(lb.getphonebook_op_mobile_number_txt());

			vectorTabItemName.add(lb.getphonebook_op_mail_box_txt());

			vectorTabItemName.add("id");

			vectorTabItemName.add(lb.getsms_op_group_txt());

			vectorTabItemName.add("locType");

			tabModel.setColumnIdentifiers(vectorTabItemName);

			// 查询表格数据
			contactList = getXmlContactByGroup(groupName, searchText);

			// getXmlContactByGroup returns null for a group that is not in the cache when
			// searchText is empty, which leaves only the header row.
			if (contactList != null) {
				for (int i = 0; i < contactList.size(); i++) {

					mapTableInfo = (HashMap) contactList.get(i);
					if (mapTableInfo != null) {
						vectorTabInfo = new Vector();
						vectorTabInfo.add(mapTableInfo.get("name"));

						vectorTabInfo.add(mapTableInfo.get("mobileTel"));

						vectorTabInfo.add(mapTableInfo.get("mailbox"));

						vectorTabInfo.add(mapTableInfo.get("id"));

						vectorTabInfo.add(mapTableInfo.get("group"));

						vectorTabInfo.add(mapTableInfo.get("locType"));

						tabModel.addRow(vectorTabInfo);
					}
				}
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return tabModel;
	}

	/**
	 * 本地：导入时csv表头内容
	 */
	public DragTelBookTableModel getImportLTabModel(String csvPath) {
		// Builds the left side of the CSV import mapping: a one-column model with six blank rows,
		// one per importable field. The rows are then overwritten in order with the header fields
		// of the CSV's first line. If the file cannot be opened or read, the six blank rows are
		// returned.
		DragTelBookTableModel tabModel = new DragTelBookTableModel();
		Vector vectorTabItemName = new Vector();

		vectorTabItemName.add(lb.getphonebook_op_label_value_txt());// 字段、标签

		tabModel.setColumnIdentifiers(vectorTabItemName);
		// 要导入的联系人的字段：姓名，手机号，邮箱，分组
		for (int i = 0; i < 6; i++) {
			Vector vectorTabInfo = new Vector();
			vectorTabInfo.add("");
			tabModel.addRow(vectorTabInfo);
		}

		CsvUtil csv = null;
		String[] strArrHeader = null;//文件表头中的字段信息
		List list = new ArrayList();

		int index = 0;
		try {
			// CsvUtil reads the file when constructed, so an IOException here means the path could
			// not be read and the blank model is returned.
			csv = new CsvUtil(csvPath);
		} catch (IOException e) {
			log.info(e.getMessage());
			e.printStackTrace();
			return tabModel;
		}

		try {
			list = csv.getList();
		} catch (IOException e) {
			log.info(e.getMessage());
			e.printStackTrace();
			return tabModel;
		}

		try {
			String stringTemp = "";
			// Only the first line is used, as the header. An empty file, or one whose first line
			// is "", leaves every row blank.
			if (list != null && list.size() > 0)
				stringTemp = (String) list.get(0);
			if (!"".equals(stringTemp)) {
				// The header is split on every comma, so a quoted field that itself contains a
				// comma becomes two entries.
				strArrHeader = stringTemp.split(",");

				if (strArrHeader != null)
					index = strArrHeader.length;
			}
			if (index > 0) {
				for (int i = 0; i < index; i++) {
					// A leading newline left on a field by the reader is dropped before the outer
					// characters are cut.
					if (strArrHeader[i].startsWith("\n")) {
						strArrHeader[i] = strArrHeader[i].substring(1);
					}
					// The first and last characters of each field are removed, so "\"Name\""
					// becomes Name. A field shorter than two characters throws, and the catch
					// stops filling the remaining rows.
					tabModel.setValueAt(strArrHeader[i].substring(1, strArrHeader[i]
							.length() - 1), i, 0);
				}
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();

		}
		return tabModel;

	}

	/**
	 * Builds the right side of the CSV import mapping. Column 0 holds the field labels passed in
	 * importLColumnId, and column 1 holds the first-line CSV values with their outer characters
	 * removed, in the same order. Read failures return the model with only the labels filled in.
	 */
	public DragTelBookTableModel getImportCTabModel(String[] importLColumnId,
			String csvPath) {
		DragTelBookTableModel tabModel = new DragTelBookTableModel();
		// importLColumnId may have at most six entries, the length of this array and the number of
		// rows.
		String[] importLColumnValue = new String[] { "", "", "", "", "", "" };
		int importCLength = 0;

		if (importLColumnId != null)
			importCLength = importLColumnId.length;
		if (importCLength > 0) {
			for (int i = 0; i < importCLength; i++) {
				importLColumnValue[i] = importLColumnId[i];
			}
		}

		Vector vectorTabItemName = new Vector();

		// Column headers are the localized field and source labels; the six rows are added below
		// with the label in column 0 and an empty column 1.
		vectorTabItemName.add(lb.getphonebook_op_filed_txt());// 字段

		vectorTabItemName.add(lb.getphonebook_op_label_from_txt());// 字段值

		tabModel.setColumnIdentifiers(vectorTabItemName);

		// 要导入的联系人的字段：姓名，手机号，邮箱，分组
		for (int i = 0; i < 6; i++) {
			Vector vectorTabInfo = new Vector();
			vectorTabInfo.add(importLColumnValue[i]);
			vectorTabInfo.add("");
			tabModel.addRow(vectorTabInfo);
		}
		CsvUtil csv = null;

		String[] strArrValue = null;

		List list = new ArrayList();

		int index = 0;
		try {
			csv = new CsvUtil(csvPath);
		} catch (IOException e) {
			log.info(e.getMessage());
			e.printStackTrace();
			return tabModel;
		}

		try {
			list = csv.getList();
		} catch (IOException e) {
			log.info(e.getMessage());
			e.printStackTrace();
			return tabModel;
		}

		try {
			String stringTemp = "";
			if (list != null && list.size() > 0)
				stringTemp = (String) list.get(0);

			if (!"".equals(stringTemp)) {
				// The first line is split on commas and each value is placed into column 1 of the
				// row with the same index.
				strArrValue = stringTemp.split(",");

				if (strArrValue != null)
					index = strArrValue.length;
			}
			if (index > 0) {
				// Only min(number of CSV fields, number of labels) rows are filled. For example,
				// four CSV values with six labels fill rows 0 to 3, and eight values with six
				// labels fill rows 0 to 5.
				if (index <= importCLength) {
					for (int i = 0; i < index; i++) {
						if (strArrValue[i].startsWith("\n")) {
					    	strArrValue[i] = strArrValue[i].substring(1);
				        }
						tabModel.setValueAt(strArrValue[i].substring(1,
								strArrValue[i].length() - 1), i, 1);
					}
				} else {
					// Values beyond the number of labels are ignored, so they never reach a row
					// that has no field label.
					for (int i = 0; i < importCLength; i++) {
						if (strArrValue[i].startsWith("\n")) {
					    	strArrValue[i] = strArrValue[i].substring(1);
				        }
						tabModel.setValueAt(strArrValue[i].substring(1,
								strArrValue[i].length() - 1), i, 1);
					}
				}

			}

		} catch (Exception e) {

			log.info(e.getMessage());
			e.printStackTrace();

		}
		return tabModel;
	}

	/**
	 * 本地：拖拽表格内容
	 */
	public DragTelBookTableModel getDragLTabModel(int flag) {
		// Builds the one-column label list for drag mapping with six blank rows. Rows 0 and 1
		// always get the name and mobile labels. When flag is 2 or 4, row 2 also gets mailbox and
		// row 4 gets group, leaving row 3 blank. Any other flag leaves rows 2 to 5 blank.
		DragTelBookTableModel tabModel = new DragTelBookTableModel();
		try {

			Vector vectorTabItemName = new Vector();

			vectorTabItemName.add(lb.getphonebook_op_label_value_txt());// 字段、标签

			tabModel.setColumnIdentifiers(vectorTabItemName);

			// 要导入的联系人的字段：姓名，手机号，邮箱，分组
			for (int i = 0; i < 6; i++) {
				Vector vectorTabInfo = new Vector();
				vectorTabInfo.add("");
				tabModel.addRow(vectorTabInfo);
			}

			tabModel.setValueAt(lb.getsms_op_name_txt(), 0, 0);

			tabModel.setValueAt(lb.getphonebook_op_mobile_number_txt(), 1, 0);
			// flag values 2 and 4 are the only ones that add the mailbox and group rows; 1 and 3,
			// for example, show just name and mobile.
			if (flag == 2 || flag == 4) {
				tabModel
						.setValueAt(lb.getphonebook_op_mail_box_txt(), 2, 0);
				tabModel.setValueAt(lb.getsms_op_group_txt(), 4, 0);
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return tabModel;
	}

	/**
	 * 本地：拖拽表格内容
	 */
	public DragTelBookTableModel getDragCTabModel(int flag) {

		// Builds the two-column drag mapping with six blank rows. Name and mobile are written in
		// rows 0 and 1 of both columns. When flag is 2 or lower, column 0 also labels mailbox in
		// row 2 and group in row 3. Unlike getDragLTabModel, the group goes to row 3 and the test
		// is flag <= 2 rather than flag 2 or 4.
		DragTelBookTableModel tabModel = new DragTelBookTableModel();
		try {

			Vector vectorTabItemName = new Vector();

			vectorTabItemName.add(lb.getphonebook_op_filed_txt());// 字段

			vectorTabItemName.add(lb.getphonebook_op_label_from_txt());// 字段值

			tabModel.setColumnIdentifiers(vectorTabItemName);

			// 要导入的联系人的字段：姓名，手机号，邮箱，分组
			for (int i = 0; i < 6; i++) {
				Vector vectorTabInfo = new Vector();
				vectorTabInfo.add("");
				vectorTabInfo.add("");
				tabModel.addRow(vectorTabInfo);
			}

			tabModel.setValueAt(lb.getsms_op_name_txt(), 0, 0);

			tabModel.setValueAt(lb.getphonebook_op_mobile_number_txt(), 1, 0);

			tabModel.setValueAt(lb.getsms_op_name_txt(), 0, 1);

			tabModel.setValueAt(lb.getphonebook_op_mobile_number_txt(), 1, 1);
			// flag 0, 1 and 2 all add the extra rows, while 3 and above show only name and mobile.
			if (flag <= 2) {
				tabModel
						.setValueAt(lb.getphonebook_op_mail_box_txt(), 2, 0);
				tabModel.setValueAt(lb.getsms_op_group_txt(), 3, 0);
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return tabModel;
	}

	/**
	 * 表格字段到内部处理字段的对应关系
	 */
	public HashMap getFieldToHeader() {
		// Maps each localized column label to the attribute key used in contact maps, for example
		// the mobile label to "mobileTel". If two labels are the same text in a language, the
		// later put overwrites the earlier key.
		HashMap map = new HashMap();
		map.put(lb.getsms_op_name_txt(), "name");
		map.put(lb.getphonebook_op_mobile_number_txt(), "mobileTel");
		map.put(lb.getphonebook_op_mail_box_txt(), "mailbox");
		map.put(lb.getsms_op_group_txt(), "group");

		return map;
	}

	/**
	 * Returns one map per selected row of the panel's table, with the value of view column j
	 * stored under StrName[j]. It returns null when params or StrName is null or no row is
	 * selected. params must hold the PhoneBookPanel under "panel". An exception is logged and the
	 * maps collected so far are returned.
	 */
	public List getSelectedContact(HashMap params, String[] StrName) {//返回已选中的值的列表
	    HashMap map = null;
		List list = new ArrayList();
		try {
		
    		if (params == null || StrName == null) {
    		    log.error("phonebook panel map is null");
    			return null;
    		}
    
    		PhoneBookPanel panel = (PhoneBookPanel) params.get("panel");
    		JTable boxTable =  panel.boxTable;
    
    		// Both the count and the indices come from the JTable, so they are view rows and the
    		// values are read through the view, in the current sort order.
    		int allRow = boxTable.getSelectedRowCount();
    
    		int[] selectRow = boxTable.getSelectedRows();
    
    		if (allRow > 0) {
    			for (int i = 0; i < allRow; i++) {
    				map = new HashMap();
    				for (int j = 0; j < StrName.length; j++) {
    					// StrName gives the keys by view column position; a name array longer than
    					// the column count makes getValueAt throw, and the partly built list is
    					// returned.
    					map.put(StrName[j], boxTable.getValueAt(selectRow[i], j));
    				}
    				list.add(map);
    			}
    		} else {
    		    log.info("not contacts has been selected");
        		return null;
    		}
		} catch (Exception e) {
			log.cus_error(e, e.getMessage());
		}
		return list;
	}

	/**
	 * Counts every local node in the PC phone book; returns 0 when the file cannot be opened or
	 * queried.
	 */
	public int getLocalTotal() {
	    XMLTool comm = null;
		int allCount = 0;

		XMLTool.setImportExport(true);
		try {
			comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
			allCount = comm.queryNodeCountByXpath("localPhoneBook/local");
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
		return allCount;
	}

	/**
	 * Opens SimPhoneBook.xml but returns PublicConfig.userAccessSize parsed as an int, not a count
	 * taken from the file. A non-numeric size is caught and gives 0.
	 */
	public int getSimCardTotal() {
		int allCount = 0;
		String xmlPath = ParameterConfigServer.userdata_dir+"data/phonebook/SimPhoneBook.xml";

		XMLTool comm = null;
		XMLTool.setImportExport(true);
		try {
			comm = new XMLTool(xmlPath,"localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
			allCount = Integer.parseInt(PublicConfig.userAccessSize);
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
		return allCount;
	}

	/**
     * 获取我的设备的联系人数量
     */
	public int getDeviceTotal() {
	    // Opens DevicePhoneBook.xml but returns PublicConfig.deviceuserAccessSize parsed as an
	    // int. A non-numeric value gives 0.
	    int allCount = 0;
        String xmlPath = ParameterConfigServer.userdata_dir+"data/phonebook/DevicePhoneBook.xml";

        XMLTool comm = null;
        XMLTool.setImportExport(true);
        try {
            comm = new XMLTool(xmlPath,"localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
            allCount = Integer.parseInt(PublicConfig.deviceuserAccessSize);
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }
        return allCount;
    }

	/**
	 * Queries contacts with xpath used as-is as the query path. An empty xpath or a null query
	 * result returns null, and an empty searchText returns every result unfiltered. Otherwise a
	 * contact is kept when the string name|mobile|mailbox|group|pc contains searchText, ignoring
	 * case. For example, "ann" matches a contact named "Anna". Because the string always contains
	 * "pc" and "|", searching for either keeps every contact.
	 */
	public List queryContact(String xpath, String searchText) {
		List list = null;
		XMLTool comm = null;
		if ("".equals(xpath))
			return null;
		XMLTool.setImportExport(true);
		try {
			comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml","localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});

			// telBookPropertiesName decides which attributes each returned map carries; name,
			// mobileTel, mailbox and group are read below.
			List allList = comm.quertyNodePropertiesValueByPath(xpath, ParameterConfigServer.telBookPropertiesName);

			if (allList == null) {
			    log.error("contact list is null ");
				return null;
			}
		    // An empty search returns the query's own list, not a copy.
		    if ("".equals(searchText)) {
		        log.info("search condition is empty return all contacts");
		        return allList;
		    }
			        
			list = new ArrayList();

			HashMap map = null;
			String name = "";
			String tel = "";
			String email = "";
			String groupName = "";

			String type = "pc";

			String searchInfo = "";
			for (int i = 0; i < allList.size(); i++) {
				map = (HashMap) allList.get(i);
				name = (String) map.get("name");
				tel = (String) map.get("mobileTel");
				email = (String) map.get("mailbox");
				// A contact without a group attribute makes toString() throw, and the method
				// returns the matches gathered before it.
				groupName = map.get("group").toString();
				groupName = groupName.trim();
				searchInfo = name + "|" + tel + "|" + email + "|" + groupName + "|" + type;
				
				if (!"".equals(searchInfo) && searchInfo.toLowerCase().indexOf(searchText.toLowerCase()) > -1) {
					list.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}

		return list;
	}

	/**
	 * 获取选择的文件并显示路径，保存在文件路径中
	 */

	public String ImportFileChoose(HashMap map, String[] strPropertiesName) {
		// Shows a CSV open dialog over the phone book panel, pre-filled with "*.csv" in the
		// chooser's current directory. On approval, ".csv" is appended if missing and the path is
		// returned only if that file exists; otherwise "" is returned. Cancelling returns "". For
		// example, choosing "contacts" checks for contacts.csv.
		String filePath = "";
		CustomizeFileChooser customizeFileChooser = new CustomizeFileChooser();
		try {
		    customizeFileChooser.addChoosableFileFilter(new FileNameExtensionFilter("csv"));
            String curPath = customizeFileChooser.getCurrentDirectory().toString();
            // Pre-selecting "*.csv" shows that pattern in the file name box; it is not a real
            // file.
            customizeFileChooser.setSelectedFile(new File(curPath+System.getProperty("file.separator")+"*.csv"));
			int returnValue = customizeFileChooser
					.showOpenDialog(AppFrame.getAppFrameInit().phoneBookPanel);
			if (returnValue == JFileChooser.APPROVE_OPTION){
				File directory = customizeFileChooser.getSelectedFile();
				filePath = directory.toString();
				if(!filePath.endsWith(".csv")){
					directory = new File(filePath+".csv");
					filePath = directory.toString();
				}				
				// A typed name that does not exist returns "" rather than the path, so callers
				// treat it like a cancel.
				if(directory.exists())
					return filePath;
				else
					return "";			
				
			}
		} catch (HeadlessException e) {
			log.cus_error(e, e.getMessage());
			return filePath;
		}
		return filePath;
	}

	/**
	 * 操作本地分组：刷新所有分组
	 */
	public void freshLocalTree(PhoneBookPanel panel, TreePath treePath,	JTree tree) {
	    // Rebuilds the tree after deleting empty-named groups, expands it and reselects the node
	    // named by treePath's last component in the new model. It then records that path in
	    // AppFrame, installs the renderer and raises the PC highest id. If any argument is null it
	    // returns immediately. Exceptions, such as a non-numeric accessMaxSize, are printed and
	    // end the refresh.
	    log.info("freshLocalTree come in time: "+System.currentTimeMillis());
		if (panel == null || treePath == null || tree == null)
			return;
		try {
		    
			// 清除空组
			delXmlEmptyGroup();
			// 返回由<group></group>信息列表组织的默认树
			DefaultTreeModel defaultTreeModel = getDefaultTreeModel();
			
			// The timestamps logged on entry, after the model is built and on exit measure how
			// long the refresh takes.
			log.info(" getDefaultTreeModel time:"+System.currentTimeMillis());
			
			tree.setModel(defaultTreeModel);
			// 展开树中所有节点
			SmsContentPanel.expandTree(tree);
			// The old label still carries its count, for example "Work(3)"; setTreeSelection
			// strips the count before matching.
			String selectedTreeNode = treePath.getLastPathComponent().toString();
			// SIM卡已满且正在拖拽时，使用面板记录的节点名
			if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
					&& !"0".equals(PublicConfig.accessMaxSize)) {
				if (panel.dotToDot == 3 && panel.isDrag == true) {
					selectedTreeNode = panel.nodeName;
				}
			}
			
			String nameWithoutCount = "";
			// Only a label containing '[' is cut, from after the '[' to before the last '('. A
			// label with '[' but no '(' throws, and the refresh ends in the catch. The Group root
			// label is never cut.
			if (selectedTreeNode != null
					&& selectedTreeNode.indexOf('[') > -1
					&& !selectedTreeNode.equalsIgnoreCase(lb
							.getsms_op_group_txt()))
				nameWithoutCount = selectedTreeNode.substring(selectedTreeNode
						.indexOf('[') + 1, selectedTreeNode
						.lastIndexOf('('));
			else
				nameWithoutCount = selectedTreeNode;
			
			// nameWithoutCount is null only when the selected label was null, and then the All
			// node is selected instead.
			if (null == nameWithoutCount)
				selectedTreeNode = lb.getsms_op_all_txt();

			// setTreeSelection matches the label without its count, ignoring case, and selects
			// leaves or inner nodes depending on panel.treeSelectLeaf.
			TreePath tempTreePath = setTreeSelection(selectedTreeNode,
					defaultTreeModel, tree);
			panel.tree.setSelectionPath(tempTreePath);
			AppFrame.telBoolDefaultTreePath = tempTreePath;
			// Any selection whose label contains the All text is also remembered as
			// AppFrame.localPath.
			if(selectedTreeNode.indexOf(lb.getsms_op_all_txt()) > -1 ) {
				AppFrame.localPath = tempTreePath;
			}
			selectedTreeNode = tempTreePath.getLastPathComponent().toString();
			// The renderer is installed after the model change because setRender also hides the
			// root node.
			setRender(panel, treePath, tree);
			setMoblileMaxId();
			
			log.info(" setMoblileMaxId time:"+System.currentTimeMillis());
			
			// isChangeCall is a one-shot flag: it triggers PhoneBookData's contact-name update
			// once and is then cleared.
			if (panel.isChangeCall){
				PhoneBookData.getInstance().setContactName(true);
			    panel.isChangeCall=false;
			}
			log.info("freshLocalTree come out time: "+System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Runs the same refresh as freshLocalTree but takes a row index instead of a path. The path is
	 * read from panel.tree after the new model is set, so the row refers to the rebuilt, fully
	 * expanded tree. It also calls updateUI so that the new language's labels show, and it raises
	 * the device highest id as well as the PC one.
	 */
	public void changeLanguagefreshLocalTree(PhoneBookPanel panel, int selectRow,JTree tree) {
        
        log.info("changeLanguagefreshLocalTree come in time: "+System.currentTimeMillis());
        if (panel == null || tree == null)
            return;
        try {
            
            // 清除空组
            delXmlEmptyGroup();
            // 返回由<group></group>信息列表组织的默认树
            DefaultTreeModel defaultTreeModel = getDefaultTreeModel();
            
            log.info(" getDefaultTreeModel time:"+System.currentTimeMillis());
            
            tree.setModel(defaultTreeModel);
            tree.updateUI();
            // 展开树中所有节点
            SmsContentPanel.expandTree(tree);
            // A selectRow of −1 (no selection) is treated as row 0.
            if(selectRow == -1)
                selectRow = 0;
            // JTree.getPathForRow returns null for a row outside the tree, which makes the next
            // line throw and end the refresh.
            TreePath treePath = panel.tree.getPathForRow(selectRow);
            String selectedTreeNode = treePath.getLastPathComponent().toString();
            // SIM卡已满且正在拖拽时，使用面板记录的节点名
            if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
                    && !"0".equals(PublicConfig.accessMaxSize)) {
                if (panel.dotToDot == 3 && panel.isDrag == true) {
                    selectedTreeNode = panel.nodeName;
                }
            }
            
            String nameWithoutCount = "";
            // Here any label with '(' is cut. For "Work(3)", indexOf('[') is −1, so the cut starts
            // at 0 and gives "Work". A label with no '(' leaves nameWithoutCount empty, and the
            // All node is selected.
            if (selectedTreeNode != null && selectedTreeNode.lastIndexOf('(') > -1)
                nameWithoutCount = selectedTreeNode.substring(selectedTreeNode
                        .indexOf('[') + 1, selectedTreeNode
                        .lastIndexOf('('));
            
            if (nameWithoutCount.length() == 0)
                selectedTreeNode = lb.getsms_op_all_txt();

            TreePath tempTreePath = setTreeSelection(selectedTreeNode,
                    defaultTreeModel, tree);
            panel.tree.setSelectionPath(tempTreePath);
            AppFrame.telBoolDefaultTreePath = tempTreePath;
            if(selectedTreeNode.indexOf(lb.getsms_op_all_txt()) > -1) {
                AppFrame.localPath = tempTreePath;
            }
            selectedTreeNode = tempTreePath.getLastPathComponent().toString();
            setRender(panel, treePath, tree);
            setMoblileMaxId();
            // Unlike freshLocalTree, this refresh also raises the device highest id, since the
            // device list may have been reloaded for the new language.
            setDeviceMoblileMaxId();
            log.info(" setMoblileMaxId time:"+System.currentTimeMillis());
            
            if (panel.isChangeCall){
                PhoneBookData.getInstance().setContactName(true);
                panel.isChangeCall=false;
            }
            log.info("changeLanguagefreshLocalTree come out time: "+System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	/**
	 * Runs a lighter refresh after adding a group. It does no empty-group cleanup, no SIM-full
	 * override and no selection on panel.tree; setTreeSelection selects the match on the tree
	 * passed in. The found path is stored in AppFrame.telBoolDefaultTreePath and the renderer is
	 * reinstalled. If any argument is null it returns immediately.
	 */
	public void newGroupfreshLocalTree(PhoneBookPanel panel, TreePath treePath,	JTree tree) {
		if (panel == null || treePath == null || tree == null)
			return;
		try {

			DefaultTreeModel defaultTreeModel = getDefaultTreeModel();
			tree.setModel(defaultTreeModel);
			// 展开树中所有节点
			tree.updateUI();
			SmsContentPanel.expandTree(tree);
			// The new group's label, including its count, is taken from the caller's path and
			// matched against the rebuilt model.
			String selectedTreeNode = treePath.getLastPathComponent().toString();
			// 要操作即所要设的当前节点
			TreePath tempTreePath = setTreeSelection(selectedTreeNode,
					defaultTreeModel, tree);
			AppFrame.telBoolDefaultTreePath = tempTreePath;
			setRender(panel, treePath, tree);
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();

		}

	}

	/**
	 * Reloads the contact table for the selected tree node. It strips the "(count)" suffix, for
	 * example "Work(3)" becomes "Work", then asks CommonMethodByTelBook for a model sorted on
	 * panel.colnum and filtered by the search field. It installs that model, hides the id and
	 * locType columns and refreshes the detail area. Exceptions are logged.
	 */
	public void freshContact(HashMap map) {
		CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
		try {
			if(map==null){
				log.equals("fresh map is null,return");
				return;
			}
			PhoneBookPanel panel = (PhoneBookPanel) map.get("panel");
			JTable boxTable = panel.boxTable;
			panel.boxTable.setRowSelectionAllowed(true);
			TreePath treePath = panel.tree.getSelectionPath();
			// JTree.getSelectionPath returns null when nothing is selected, which makes this line
			// throw; the catch logs it and the table is left unchanged.
			if (treePath.getLastPathComponent() == null){
			    log.info("last select leaf is null");
				return;
			}
			String groupName = treePath.getLastPathComponent().toString();
			if (groupName == null){
			    log.info("name of last select leaf is null");
				return;
			}
			// The count is cut at the last '(', so a group name that itself contains '(' keeps its
			// own brackets.
			if (groupName.indexOf("(") > -1) {
				groupName = "".equals(groupName) ? "" : groupName.substring(0, groupName
						.lastIndexOf("("));
			}
			// The direction passed on is the opposite of panel.oderby, so each reload flips
			// between ascending and descending.
			commonMethodByTelBook.oderby = panel.oderby.equals("asc") ? "desc" : "asc";
			panel.defaultTableModel = commonMethodByTelBook.getContactTabModelBySort(
							panel.colnum, groupName, panel.searchTextField.getText(), panel);
			panel.boxTable.setModel(panel.defaultTableModel);
			// Columns are hidden by their literal identifiers "id" and "locType"; JTable.getColumn
			// throws when an identifier is absent.
			CommonMethodByTelBook.hiddenColumn(panel.boxTable.getColumn("id").getModelIndex(), panel.boxTable);
			CommonMethodByTelBook.hiddenColumn(panel.boxTable.getColumn("locType").getModelIndex(), panel.boxTable);
			panel.boxTable.getTableHeader().setReorderingAllowed(false);
			panel.defaultTableModel.fireTableDataChanged();
			setBoxInfoArea(panel);

		} catch (Exception e) {
		    log.cus_error(e, e.getMessage());
		}
	}

	/**
	 * Reapplies the table settings after a sort and reselects the rows whose id column (model
	 * column 3) matches one of map's ids, ignoring case. map["id"] must be a String[] or null;
	 * null stops after the table settings. The matched rows are added to the current selection.
	 * More than one id disables the edit, move and copy buttons.
	 */
	public void freshSortContact(HashMap map) {
		if(map==null){
			return;
		}
		PhoneBookPanel panel = (PhoneBookPanel) map.get("panel");
		panel.boxTable.setRowSelectionAllowed(true);
		CommonMethodByTelBook.hiddenColumn(panel.boxTable.getColumn("id").getModelIndex(), panel.boxTable);
		CommonMethodByTelBook.hiddenColumn(panel.boxTable.getColumn("locType").getModelIndex(), panel.boxTable);
		panel.boxTable.getTableHeader().setReorderingAllowed(false);
		panel.defaultTableModel.fireTableDataChanged();

		// A null id array means there is nothing to reselect, so panel.ids and the detail area are
		// left as they are.
		String[] ids = (String[]) map.get("id");
		if (ids == null)
			return;
		try {
			int[] intSelectRow = new int[ids.length];
			for (int i = 0; i < ids.length; i++) {
				for (int j = 0; j < panel.defaultTableModel
						.getRowCount(); j++) {
					String id = (String) panel.defaultTableModel
							.getValueAt(j, 3);
					// Each id is compared against every row, so duplicate ids select the same row
					// again and every matching row is selected.
					if (ids[i].equalsIgnoreCase(id)) {
						intSelectRow[i] = j;
						panel.boxTable.addRowSelectionInterval(j, j);
					}
				}

			}
			panel.ids = ids;
			// A single id leaves the buttons as they are.
			if (ids.length == 1) {
				if (!"".equals(MutiDeviceService.getCurrentDeviceType()) && PublicConfig.serviceFlag) {
				}
			} else {
				panel.editContactButton.setEnabled(false);
				panel.moveButton.setEnabled(false);
				panel.copyButton.setEnabled(false);
			}
			setBoxInfoArea(panel);

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();

		}

	}

	/**
	 * Writes one row's details into boxInfoArea. The row is the first selected one, moved one down
	 * when panel.mouse is 1 or one up when it is −1, and kept within the table's first and last
	 * rows. Each column's value is appended on its own line. With no selection the no-record text
	 * is shown.
	 */
	public void setBoxInfoArea(PhoneBookPanel panel) {
		int allCol = panel.boxTable.getColumnCount();
		int[] intSelectRow = panel.boxTable.getSelectedRows();
		int dx = -1;
		if (intSelectRow.length <= 0) {
			panel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
			panel.boxInfoArea.updateUI();
			return;
		}

		try {
			String detailText = "";

			// The shift follows the arrow direction recorded in panel.mouse. For example, in a
			// five-row table, row 4 with mouse 1 stays 4, and row 0 with mouse −1 stays 0.
			dx = intSelectRow[0];
			if (panel.mouse == 1) {
				if (dx < panel.boxTable.getRowCount() - 1) {
					dx++;
				}
			}
			if (panel.mouse == -1) {
				if (dx != 0) {
					dx--;
				}
			}

			// Columns 0 to 2 and the group (4) get a label; the others are appended without one. A
			// null cell throws and leaves the previous text in the area.
			for (int i = 0; i < allCol; i++) {

				switch (i) {
				case 0:
					detailText += lb.getsms_op_name_txt() +": ";
					break;
				case 1:
					detailText+= lb.getphonebook_op_mobile_number_txt() + ": ";
					break;
				case 2:
					detailText += lb.getphonebook_op_mail_box_txt() + ": ";
					break;
				case 4:
					detailText += lb.getsms_op_group_txt() + ": ";
					break;
				default:
					break;
				}

				// The value is read from the model by column index, so hidden columns such as id
				// and locType are included in the text.
				detailText += panel.defaultTableModel
						.getValueAt(dx, i)
						.toString() + "\n";
			}

			panel.boxInfoArea.setText(detailText);
			panel.boxInfoArea.updateUI();

		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}

	}

	/**
	 * 在pc通讯录的分组之间复制、移动联系人
	 */
	public void CopyOrMoveLocalToLocal(String[] idList,String localGroup0,String thisNodeStr,final int moveInOut) {	
			// Copies or moves contacts between PC groups on a worker thread while a progress
			// dialog is shown, then shows a summary with the requested and successful counts. It
			// opens the shared comm. A moveInOut of 0 or ISSELECTMOVE moves, and any other value
			// copies. The arguments are stored in fields so that the anonymous Runnable reads the
			// same values.
			this.localGroup0 = localGroup0;
			
			// A null id list returns after only localGroup0 has been stored.
			if (idList == null)
				return;
			else
				this.strIds = idList;
			this.thisNodeStr = thisNodeStr;
			
			try {
				XMLTool.setImportExport(true);
				comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
					
				// stopFlag is static on JProgressBarPanel; it is cleared before the dialog exists,
				// and the worker checks it before each contact.
				JProgressBarPanel.stopFlag = false;
				JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(),
						0, strIds.length);
				
				// Fewer than three contacts disable the cancel button, since the transfer is too
				// short to stop.
				if (idList.length < 3)
					JProgressBarPanel.canceljButton.setEnabled(false);
				JProgressBarPanel.jProgressBar.setString("0%");
								
				// Both 0 and ISSELECTMOVE mean move here, while CopyOrMoveLocalToSim treats only
				// ISSELECTMOVE as a move.
				if(moveInOut == 0 || moveInOut == PublicConfig.ISSELECTMOVE){//移动
					jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
					isDel = true;
				}else{//复制
					jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
					isDel = false;
				}
							
				
				// The worker edits only the shared comm document and saves it once after the loop,
				// so cancelling keeps the contacts already handled.
				thread = new Thread(new Runnable() {
					public void run() {
						// With an empty id array the worker skips both the save and the dialog
						// disposal.
						if (strIds.length > 0) {
							exportNum=0;
							succeedNum = 0;
							for (int i = 0; i < strIds.length; i++) {

								if (JProgressBarPanel.stopFlag)
									break;
								if (isDel) {// 移动联系人
									// The first contact that fails stops the loop, and the
									// contacts done before it are still saved.
									if (!updateXmlGroupByMove(strIds[i], localGroup0, thisNodeStr, comm))
										break;
									succeedNum++;
									// updateXmlGroupByMove always leaves isEquals false, so every
									// successful move is counted here.
									if(!isEquals){exportNum++;}
								} else {// 复制联系人
									if (!updateXmlGroupByCopy(strIds[i], localGroup0, thisNodeStr, comm))
										break;
									succeedNum++;
									exportNum++;
								}
								JProgressBarPanel.countjLabel.setText(succeedNum+ "/" + strIds.length);
								JProgressBarPanel.jProgressBar.setValue(succeedNum);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, strIds.length));
							}
							// A single saveFile writes all the changes of the run together.
							comm.saveFile();					
							jProgressBar.dispose();
							return;
						}

					}
				});
				thread.start();
				jProgressBar.setVisible(true);

				// The summary shows the requested total and succeedNum as they are when this line
				// runs, after jProgressBar.setVisible returns.
				if(moveInOut == 0 || moveInOut == PublicConfig.ISSELECTMOVE) {
					PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_hasmoved_txt()+ strIds.length +lb.getSuccessed()+succeedNum, "", 2);
                }
                else {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_hascopyed_txt()+strIds.length+lb.getSuccessed()+succeedNum, "", 2);
                }
				
			} catch (Exception e) {
			    log.cus_error(e, e.getMessage());
			}
	}

	/**
	 * 在pc通讯录与sim之间复制、移动联系人
	 */
	public void CopyOrMoveContactToLocalOrSim(String[] idList,
			String thisNodeStr, HashMap treeMap, int moveInOut) {
		// moveInOut 1 copies or moves SIM contacts into the PC group thisNodeStr, and 3 goes the
		// other way; 4 is PC to device, 5 SIM to device, 6 device to SIM and 2 device to PC (2, 4, 5
		// and 6 come from TreeTransferHandler's drops). Other values only reset panel.keyflag, which
		// is passed on as the copy-or-move choice.
		AppFrame appFrame = (AppFrame) treeMap.get("frame");
		// The AppFrame comes from treeMap under "frame"; the panel, its current selection path and
		// its keyflag drive every branch.
		PhoneBookPanel panel = appFrame.phoneBookPanel;
		TreePath treePath = panel.tree.getSelectionPath();

		// The map passed to freshContact carries the panel and a null id.
		HashMap fresh = new HashMap(); //刷新表格用的Map
		fresh.put("panel", panel);
		fresh.put("id", null);

	        // For SIM to PC, the SIM contacts are looked up by id, copied or moved according to
	        // panel.keyflag, and then the tree and table are refreshed.
	        if (moveInOut == 1) {// sim到pc
	        	panel.dragaim = "1";
	        	teleManageSim = new TeleManageSim();
	            panel.dragFromSimDataList=TeleManageSim.queryContact(idList); 
	            
	        	// panel.keyflag is passed as the copy-or-move choice and is reset to 0 at the end
	        	// of this method.
	        	teleManageSim.CopyOrMoveSimToLocal(panel.dragFromSimDataList,thisNodeStr,ParameterConfigServer.telBookPropertiesName,panel.keyflag);
                freshLocalTree(panel, treePath, panel.tree);
            freshContact(fresh);            
            
          } else if (moveInOut == 3) {// pc到sim
        	panel.dragaim = "2";
        	panel.dragFromLocalDataList=getContactByIds(idList);
        	// When the SIM is already full, for example 250 used of 250, nothing is transferred.
        	// Instead the path is replaced by one leading to panel.nodeName, so that the refresh
        	// reselects the remembered node.
        	if(Integer.parseInt(PublicConfig.userAccessSize)>=Integer.parseInt(PublicConfig.accessMaxSize)){
        		DefaultMutableTreeNode defaultMutableTreeNode = new DefaultMutableTreeNode(panel.nodeName);
        		treePath = new TreePath(defaultMutableTreeNode.getPath());
        	}else{	
        		CopyOrMoveLocalToSim(panel.dragFromLocalDataList,thisNodeStr,ParameterConfigServer.telBookPropertiesName,panel.keyflag);
        	}
			// The refresh uses a new instance, which leaves this instance's comm1 and the other
			// transfer fields unchanged.
			new TeleManageLocal().freshLocalTree(panel, treePath, panel.tree);
            freshContact(fresh);//更新右边通讯录
            // The full banner is shown or hidden from the SIM counts after the transfer; counts
            // that are not numbers throw here.
            if(Integer.parseInt(PublicConfig.userAccessSize)<Integer.parseInt(PublicConfig.accessMaxSize)){
            	Tools.notShowPBfull();
            }else{
            	Tools.showPBfull();
            }
		  } else if (moveInOut == 4) {// pc到设备
			// dragaim "3" is what makes CopyOrMoveLocalToSim write into the device book instead of
			// the SIM book.
			panel.dragaim = "3";
			panel.dragFromLocalDataList = getContactByIds(idList);
			CopyOrMoveLocalToSim(panel.dragFromLocalDataList, thisNodeStr, ParameterConfigServer.telBookPropertiesName, panel.keyflag);
		  } else if (moveInOut == 5) {// sim到设备
			panel.dragFromSimDataList = TeleManageSim.queryContact(idList);
			new TeleManageSim().moveSimToDevice(panel.dragFromSimDataList, thisNodeStr, new String[] {"name", "mobileTel"}, panel.keyflag);
		  } else if (moveInOut == 6) {// 设备到sim
			panel.dragFromDeviceDataList = TeleManageDevice.queryContact(idList);
			new TeleManageDevice().moveDeviceToSim(panel.dragFromDeviceDataList, thisNodeStr, new String[] {"name", "mobileTel"}, panel.keyflag);
		  } else if (moveInOut == 2) {// 设备到pc
			panel.dragFromDeviceDataList = TeleManageDevice.queryContact(idList);
			new TeleManageDevice().moveDeviceToLocal(panel.dragFromDeviceDataList, thisNodeStr,
					new String[] {"name", "mobileTel", "officeTel", "homeTel", "mailbox", "remarks"}, panel.keyflag);
		  }
		  // Branches 2, 4, 5 and 6 share this refresh of the tree, the PC table and the device
		  // table; branches 1 and 3 have already refreshed above.
		  if (moveInOut == 2 || moveInOut >= 4) {// 设备数目与表格刷新
			freshLocalTree(panel, treePath, panel.tree);
			freshContact(fresh);
			new TeleManageDevice().freshContact(fresh);
		  }
	        // keyflag is cleared after every call, including values that match no branch.
	        panel.keyflag = 0;
	    

    }
	
	/**
	 * pc通讯录中联系人复制或移动到sim通讯录中 (to the device book when the panel's dragaim is "3")
	 */
	public void CopyOrMoveLocalToSim(List thisIds,String thisNodeStr,final String[] thisStrPropertiesName,final int moveInOut) {

		// Returns at once, clearing comm1, when the list is null, the target is "" or the property
		// names are null. Otherwise it runs the transfer on a worker thread with a progress dialog
		// and then shows a summary dialog.
		try {
			if (thisIds == null || "".equals(thisNodeStr)
					|| thisStrPropertiesName == null) {
				if(comm1!=null)
					comm1 = null;
				return;
			}
			this.thisIds = thisIds;
			this.thisNodeStr = thisNodeStr;
			this.thisStrPropertiesName = thisStrPropertiesName;
			// The target is chosen once, before the worker starts, from the panel's dragaim, so
			// changing dragaim later does not affect this run.
			final boolean toDevice = "3".equals(AppFrame.getAppFrameInit().phoneBookPanel.dragaim);
			JProgressBarPanel.stopFlag = false;
			CommonMethodByTelBook cm = new CommonMethodByTelBook();
			// The worker checks the panel's dragerr flag first and, when it is set, closes the
			// dialog and returns without saving.
			cm.geterrdrag();
			JProgressBarPanel jProgressBar = new JProgressBarPanel(
					new JFrame(), 0, this.thisIds
							.size());
			// Only a single contact disables the cancel button here, while CopyOrMoveLocalToLocal
			// disables it for fewer than three.
			if (thisIds.size() < 2)
				JProgressBarPanel.canceljButton.setEnabled(false);
			JProgressBarPanel.jProgressBar.setString("0%");
			// Only ISSELECTMOVE moves; any other value, including 0, copies.
			if (moveInOut == PublicConfig.ISSELECTMOVE) {
				isDel = true;
				jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
			}
			else {
				jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
				isDel = false;// 复制
			}

			String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			// comm1 is opened on the calling thread before the worker starts. The worker deletes
			// moved contacts through it and saves it once at the end.
			comm1 = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});

			thread = new Thread(new Runnable() {
				public void run() {
					boolean result = false;
					succeedNum = 0;
					
					if(AppFrame.getAppFrameInit().phoneBookPanel.dragerr){
					    log.error("drag of panel error");
					    jProgressBar.dispose();
						return;
					}
					try {
						for (int i = 0; i < TeleManageLocal.this.thisIds.size(); i++) {
							if (JProgressBarPanel.stopFlag)
								break;

							HashMap mapTemp = (HashMap) TeleManageLocal.this.thisIds.get(i);
							
							// An empty map is skipped without counting toward succeedNum.
							if(mapTemp.size()<=0) {
							    log.error("moving contact map is empty ");
    							continue;
							}
							
							group = (String)mapTemp.get("group");
							String id = (String)mapTemp.get("id");
							// The contact is saved to the device or SIM XML first. If that fails,
							// the PC copy is left in place and the contact is not counted.
							result = toDevice ? SaveTelToDeviceXML.savePhone(mapTemp) : SaveTelToSimXML.savePhone(mapTemp);
							if(!result) {
							    log.error("save contact into sim failure id"+id+" group:"+group);
							} else {
    							// A move deletes the PC node only after a successful save, then
    							// recounts the source group and writes that count. For example,
    							// moving one of five "Work" contacts stores count "4".
    							if (isDel) {
    								String nodePath = "localPhoneBook/local"
    										+ "[@id=\"" + id +"\"]";
    								if (!comm1.batchDeleteNode(nodePath)) {
    								    log.error("remove source contact from pc failure id"+id+" group:"+group);
    								    continue;
    								}
                                    // The count is taken after the delete, so it already excludes
                                    // the moved contact.
                                    int childCount = comm1.queryNodeCountByXpath(
                                            "localPhoneBook/local" + "[@group=\""+ group + "\"]");
                                    
                                    String updatePath = "localPhoneBook/group" + "[@groupName=\"" + group + "\"]";
                                    result = comm1.updateNodePropertiesValue(updatePath, "count", Integer.toString(childCount));
    							}
    
    							// After a move, result reflects the count update, so a failed
    							// count write leaves the contact uncounted even though it was
    							// moved.
    							if (result) {
    								succeedNum++;
    							}
    							JProgressBarPanel.countjLabel.setText(succeedNum + "/"+ TeleManageLocal.this.thisIds.size());
    							JProgressBarPanel.jProgressBar.setValue(succeedNum);
    							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, TeleManageLocal.this.thisIds.size()));
    							// Once the SIM reports full, the worker closes the dialog and
    							// leaves the loop, skipping the remaining contacts.
    							if(Integer.parseInt(toDevice ? PublicConfig.deviceuserAccessSize : PublicConfig.userAccessSize)>=Integer.parseInt(toDevice ? PublicConfig.deviceaccessMaxSize : PublicConfig.accessMaxSize)){
    								jProgressBar.dispose();
    								// Leaving the loop still reaches comm1.saveFile() at the end
    								// of run(), so the PC deletions made so far are written.
    								break;
    							}
							}
						}
					} catch (Exception e) {
						log.cus_error(e, e.getMessage());
					}
					comm1.saveFile();
					jProgressBar.dispose();
					thread.stop();
				}
			});
			thread.start();
			jProgressBar.setVisible(true);
			// A full SIM (or device book) shows the full message instead of the moved or copied count.
			if(Integer.parseInt(toDevice ? PublicConfig.deviceuserAccessSize : PublicConfig.userAccessSize)>=Integer.parseInt(toDevice ? PublicConfig.deviceaccessMaxSize : PublicConfig.accessMaxSize)){ 
				// For example, a SIM at 250 of 250 after the run shows the full message with the
				// success count.
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_contact_copy_succ_full_txt() + lb.getSuccessed()+succeedNum, "", 2);
			}else{
				if (moveInOut == PublicConfig.ISSELECTMOVE)
					PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_hasmoved_txt() + this.thisIds.size()+lb.getSuccessed()+succeedNum, "", 2);
				else
					PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_hascopyed_txt() + this.thisIds.size()+lb.getSuccessed()+succeedNum, "", 2);
			}
			
		} catch (HeadlessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取一个分组的联系人信息
	 */
	public List getXmlContactByGroup(String groupName, String searchText) {
		// When the label is the Group root, it returns the combined contacts of all groups from
		// getGroupList. For any other label it rebuilds PhoneBookPanel.localGroupContact from the
		// file and takes that group's list, which is null for a name not in the map; with an empty
		// searchText, null is then returned. A non-empty search keeps contacts whose
		// name|mobile|mailbox|pc string contains searchText, ignoring case.
		List arrayList = new ArrayList();
		List listMap = new ArrayList();

		XMLTool.setImportExport(false);

		try {
			// The Group root label is compared ignoring case, so a group whose name equals that
			// label is treated as the root.
			if (groupName.equalsIgnoreCase(lb.getsms_op_group_txt())) {// passes in group root node
			    listMap = getGroupList();
			} else {// passes in group leaf
			    // The static cache is rebuilt on each call for a single group, and getGroupList
			    // reads the cache without rebuilding it. The root case therefore sees the cache as
			    // of the last such call.
			    PhoneBookPanel.localGroupContact = new TeleManageLocal().getLocalGroupContact();
				listMap =  (ArrayList)PhoneBookPanel.localGroupContact.get(groupName);
			}

			// With no search text the cached list itself is returned, not a copy.
			if ("".equals(searchText)) {
				log.info("search condition is empty return all contacts list");
				arrayList = listMap;
			} else {
				if (listMap != null) {
					
					arrayList = new ArrayList();

					HashMap map = null;
					String name = "";
					String tel = "";
					String email = "";
					String type = "pc";
					String searchInfo = "";
					for (int i = 0; i < listMap.size(); i++) {
						map = (HashMap) listMap.get(i);
						name = (String) map.get("name");
						tel = (String) map.get("mobileTel");
						email = (String) map.get("mailbox");
						// Unlike queryContact, the group name is not part of the search string, so
						// searching a group name finds nothing unless it also appears in another
						// field.
						searchInfo = name + "|" + tel + "|" + email + "|" + type;

						if (!"".equals(searchInfo)&& searchInfo.toLowerCase().indexOf(searchText.toLowerCase()) > -1) {
							arrayList.add(map);
						}
					}

				}
			}
		} catch (Exception e) {
		    log.cus_error(e, e.getMessage());
		}

		return arrayList;
	}

	/**
	 * Returns the number of contacts getXmlContactByGroup finds for the label and search. A null
	 * list, as for an unknown group with an empty search, makes size() throw to the caller.
	 */
	public int getSelectedGroupCount(String groupName, String searchText) {
		int count = 0;

		List listMap = getXmlContactByGroup(groupName, searchText);

		count = listMap.size();

		return count;
	}

	/**
	 * 更新pc中联系人的分组
	 */
	public boolean updateXmlContactGroup(String oldGroup, String newGroup) {

		// Sets the group attribute to newGroup on every contact whose stored group equals
		// oldGroup, ignoring case, then saves once. The stored value is compared untrimmed, so
		// padded group values do not match an unpadded oldGroup. Returns the last update's result,
		// true when the query finds no contacts, and false when none matched or an error occurred.
		boolean boo = false;

		String strOldXpath, strNewXpath;
		
		XMLTool comm = null;

		XMLTool.setImportExport(true);
		try {
			strOldXpath = "localPhoneBook/local" + "\"";

			String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			comm = new XMLTool(xmlPath, "localPhoneBook", new String[] { "localMaxId" },new String[] { "1" });
			List listQuery = comm.quertyNodePropertiesValueByPath( strOldXpath, ParameterConfigServer.telBookPropertiesName);
			// An empty result counts as success, since there is nothing to relabel.
			if (listQuery.size() <= 0) {
				log.info("no contact to update");
				return true;
			}
			String id = "";
			String group = "";

			HashMap mapQuery = null;

			for (int i = 0; i < listQuery.size(); i++) {

				mapQuery = (HashMap) listQuery.get(i);
				group = (String) mapQuery.get("group");
				id = (String) mapQuery.get("id");
				// oldGroup must not be null; equalsIgnoreCase is called on it for each contact.
				if (oldGroup.equalsIgnoreCase(group)) {

					strNewXpath = "localPhoneBook/local" + "[@id=\"" + id + "\"]";
					boo = comm.updateNodePropertiesValueToDoc(strNewXpath,
							"group",
							newGroup);
				}
			}
			// The single saveFile follows all the updates of the loop.
			comm.saveFile();

		} catch (Exception e) {
		    e.printStackTrace();
			log.cus_error(e, e.getMessage());
		}

		return boo;
	}

	/**
	 * Performs the same relabelling as updateXmlContactGroup, but on the caller's open XMLTool and
	 * without saving, so the caller decides when to save. Stored group values are trimmed before
	 * the comparison. A null comm returns false without querying.
	 */
	public boolean updateDelGroupXmlContactGroup(String oldGroup, String newGroup, XMLTool comm) {

		boolean boo = false;

		String strOldXpath, strNewXpath;

		try {
		    if(comm == null) {
		        log.error("xmltool from Parameter is null,return false");
		        return boo;
		    } else {
				strOldXpath = "localPhoneBook/local" + "\"";
				XMLTool.setImportExport(true);
				List listQuery = comm.quertyNodePropertiesValueByPath( strOldXpath, ParameterConfigServer.telBookPropertiesName);
				if (listQuery.size() > 0) {
					String id = "";
					String group = "";
					HashMap mapQuery = null;
	
					for (int i = 0; i < listQuery.size(); i++) {
	
						mapQuery = (HashMap) listQuery.get(i);
						group = (String) mapQuery.get("group");
						// A contact with no group attribute makes trim() throw, and the remaining
						// contacts are not relabelled.
						group=group.trim();
						id = (String) mapQuery.get("id");
						if (group.equalsIgnoreCase(oldGroup) ) {
	
							strNewXpath = "localPhoneBook/local"+ "[@id=\"" + id + "\"]";
							boo = comm.updateNodePropertiesValueToDoc(strNewXpath,
									"group",
									newGroup);
	
						}
					}
				}
		    }

		} catch (Exception e) {
		    log.cus_info(e, e.getMessage());
		}

		return boo;
	}

	/**
	 * Deletes the group node whose name attribute is "", then sets the path field to the images
	 * folder under the class path. Returns the delete result. If the file cannot be opened, comm
	 * stays null, the delete throws into its catch, and the initial true is returned.
	 */
	public boolean deleteXmlEmptyGroupByPrompt() {

		boolean boo = true;

		XMLTool comm = null;
		String path = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		try {
			comm = new XMLTool(path, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		String group = "";
		try {
			boo = comm.deleteNode("localPhoneBook/group"+ "[@name=\"" + group + "\"]");
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}

		XMLTool.setImportExport(true);
		new XMLTool();
		// The no-argument XMLTool created just before is not kept; the path comes from the static
		// getClassPath.
		this.path = XMLTool.getClassPath() + "/configure/images/";
		this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
		this.path = TextUtil.replaceStr1(this.path, "\\", "/");
		
		return boo;
	}
	
	/**
	 * 删除xml中空分组
	 * @return
	 */
	public boolean delXmlEmptyGroup() {

		// Deletes each group node whose name attribute is exactly "" and returns the last delete's
		// result. It returns false when no group is empty or the file cannot be opened. A name
		// made only of spaces is not "" and is kept.
		boolean boo = false;

		String path = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try {
			comm = new XMLTool(path, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
		String[] str_Properties_Name = new String[]{"name"};
		try {
			List listQuery = comm.quertyNodePropertiesValueByPath("localPhoneBook/group", str_Properties_Name);
			if (listQuery != null) {
				for (int i = 0; i < listQuery.size(); i++) {
					String group = "";
					HashMap map = (HashMap) listQuery.get(i);
					if (map != null) {
						group =  (String) map.get("name");
						// The check is untrimmed, so only a truly empty name attribute leads to a
						// delete.
						if ("".equals(group)) {
							try {
								boo = comm.deleteNode("localPhoneBook/group"+ "[@name=\"" + group+ "\"]");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}

		return boo;
	}

	/**
	 * 获取所有分组下的联系人列表,清除空组
	 * @return
	 */
	public List getGroupList() {
		// Joins the cached contact lists in PhoneBookPanel.localGroupContact for every group with
		// a non-empty name, and deletes empty-named group nodes along the way. The cache must
		// already hold each group's trimmed name. A missing entry makes list2.size() throw, and
		// the contacts gathered so far are returned.
		List list1 = new ArrayList();
		String path=ParameterConfigServer.userdata_dir+"data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List groupListTemp = null;
		String[] str_Properties_Name = null;
		int temp = 0;
		try {
			comm = new XMLTool(path, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
		str_Properties_Name = new String[]{"name"};// 获得所有组名
		try {
			//返回XML文档中所有分组的<group></group>信息列表
			groupListTemp = comm.quertyNodePropertiesValueByPath( "localPhoneBook/group", str_Properties_Name);
			
			if (groupListTemp != null) {
				for (int i = 0; i < groupListTemp.size(); i++) {
					String group = "";
					HashMap map = (HashMap) groupListTemp.get(i);
					if (map != null) {
						group = (String) map.get("name");
						
						// Empty-named groups are deleted here instead of being looked up.
						if ("".equals(group)) {
							//删除空组
							try {
								comm.deleteNode("localPhoneBook/group"+ "[@name=\"" + group + "\"]");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						else {
							//获取该分组的联系人列表
							List list2=(ArrayList)PhoneBookPanel.localGroupContact.get(group.trim());
							if(list2.size()>0){
								for(int k=0;k<list2.size();k++){
									// Each contact is inserted at index temp, which advances once
									// per non-empty group. For example, A=[a1,a2] then B=[b1,b2]
									// gives [a2,a1], then [a2,b2,b1,a1].
									list1.add(temp, list2.get(k));
								}
								temp++;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return list1;
	}

	/**
	 * 检测新组名是否与已有分组名重复
	 * @param strNewGroupName:新组名
	 * @return
	 */
	public boolean isGroupRepeat(String strNewGroupName) {
		// Returns true when any group's stored name equals strNewGroupName, ignoring case but not
		// trimming. It returns false when there is no match or the file cannot be read.
		boolean boo = false;

		XMLTool comm = null;
		String path = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		try {
			comm = new XMLTool(path, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
		String[] str_Properties_Name = new String[]{"name"};
		try {
			List listQuery = comm.quertyNodePropertiesValueByPath("localPhoneBook/group", str_Properties_Name);
			if (listQuery != null) {
				for (int i = 0; i < listQuery.size(); i++) {
					String group = "";
					HashMap map = (HashMap) listQuery.get(i);
					if (map != null) {
						group = (String) map.get("name");
						if (strNewGroupName.equalsIgnoreCase(group)) {
							boo = true;
						}
					}
				}
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}

		return boo;
	}

	/**
	 * Moves one contact inside the caller's open document by setting its group attribute to
	 * newGroup. It then recounts both the old and the new group from the contacts and writes their
	 * count attributes. For example, Work 5 and Family 2 become Work 4 and Family 3. It returns
	 * the last update's result, false when no contact has the id, and resets isEquals to false on
	 * each call.
	 */
	public boolean updateXmlGroupByMove(String id, String oldGroup, String newGroup, XMLTool comm) {

		boolean boo = false;
		String strOldXpath;
		HashMap mapQuery = null;
		int oldCount = -1;
		int newCount = -1;
		isEquals = false;
		try {
			XMLTool.setImportExport(true);
			strOldXpath = "localPhoneBook/local" + "[@id=\"" + id+ "\"]";
			List listQuery = comm.quertyNodePropertiesValueByPath(strOldXpath, ParameterConfigServer.telBookPropertiesName);
			if (listQuery.size() > 0) {

				mapQuery = (HashMap) listQuery.get(0);
				// The contact is relabelled before the counts are taken, so both recounts already
				// reflect the move.
				boo = comm.updateNodePropertiesValueToDoc(strOldXpath,
								"group", newGroup);
				
				// Groups are matched by groupName when their count is written, while the contacts
				// are matched by their group attribute.
				oldCount = comm.queryNodeCountByXpath("localPhoneBook/local" + "[@group=\"" + oldGroup + "\"]");
				
				boo = comm.updateNodePropertiesValue("localPhoneBook/group" + "[@groupName=\""  + oldGroup + "\"]", "count", Integer.toString(oldCount));
				
                newCount = comm.queryNodeCountByXpath("localPhoneBook/local"+ "[@group=\"" + newGroup + "\"]");
                
                boo = comm.updateNodePropertiesValue("localPhoneBook/group" + "[@groupName=\""  + newGroup + "\"]", "count", Integer.toString(newCount));
				
			}

		}  catch (Exception e) {
            oldCount = -1;
            log.cus_error(e, e.getMessage());
            
        } 
		
		return boo;
	}

	/**
	 * Copies one contact. It reads the contact's attributes, replaces group with newGroup, adds
	 * the open XMLTool under the key "comm" and passes the map to
	 * SavePhoneToLocalServer.savePhoneToDoc. Group counts are not updated here. It returns false
	 * when the id is not found or an exception occurs.
	 */
	public boolean updateXmlGroupByCopy(String id, String oldGroup,String newGroup, XMLTool comm) {
		boolean boo = false;
		String strOldXpath;
		HashMap parameter = null;
		try {
			XMLTool.setImportExport(true);

			strOldXpath = "localPhoneBook/local" + "[@id=\"" + id + "\"]";

			List listQuery = comm.quertyNodePropertiesValueByPath(
							strOldXpath, ParameterConfigServer.telBookPropertiesName);

			if (listQuery.size() > 0) {
				parameter = (HashMap)listQuery.get(0);
				// The query result map itself is changed and reused as the parameter map for the
				// save.
				parameter.put("group", newGroup);
				parameter.put("comm",comm);
			    boo=SavePhoneToLocalServer.savePhoneToDoc(parameter);
			}
		}  catch(Exception e){
			e.printStackTrace();
		}
		
		return boo;
	}
	

	/**
	 * Maps each group's name to the number of contact group slices that equal it after both are
	 * padded to PublicConfig.groupLen. getGroups cuts a contact's group attribute into fixed-width
	 * slices, so a value 2×groupLen long counts toward two groups. A null group map leaves its
	 * name null, which is then stored under a null key with "0".
	 */
	public HashMap getGroupCount() {
		HashMap map = new HashMap();

		String xmlPath = ParameterConfigServer.userdata_dir
				+ "data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlPath, "localPhoneBook", 
			new String[]{"localMaxId"}, new String[]{"1"});
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}

		String[] strGroup = new String[] { "name" };
		String[] localGroup = new String[] { "group" };
		String[] strGroupNames = null;
		HashMap mapTempGroup = null;
		HashMap mapTemp = null;

		try {
			List listQuery = comm
					.quertyNodePropertiesValueByPath("localPhoneBook/group",
							strGroup);

			List listLocalQuery = comm
			.quertyNodePropertiesValueByPath("localPhoneBook/local",
							localGroup);

			if (listQuery != null) {
				int[] countList = new int[listQuery.size()];
				strGroupNames = new String[listQuery.size()];
				for (int i = 0; i < listQuery.size(); i++) {
					String groupName = "";
					mapTempGroup = (HashMap) listQuery.get(i);
					if (mapTempGroup != null) {
						groupName = (String) mapTempGroup.get(strGroup[0]);
						strGroupNames[i] = groupName;
						countList[i]=0;
						if(listLocalQuery!=null){
							for(int j=0;j<listLocalQuery.size();j++){
								mapTemp = (HashMap) listLocalQuery.get(j);
								if(mapTemp!=null){
									// An empty group attribute gives null slices, and that contact
									// is skipped.
									String[] groupInfos = getGroups((String) mapTemp.get(localGroup[0]));
									if (groupInfos != null) {
										for (int k = 0; k < groupInfos.length; k++) {
											// setXmlGroup pads or truncates both sides to
											// groupLen, so "Work" and "Work" followed by spaces
											// are treated as equal.
											if(setXmlGroup(groupInfos[k]).equalsIgnoreCase(setXmlGroup(groupName))){
												countList[i]++;
											}
										}
									}
								}
							}
						}

					}
					// Every group gets an entry, including groups with a count of "0".
					map.put(strGroupNames[i], String
							.valueOf(countList[i]));

				}
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}

		return map;
	}
	/**
	 * Finds the node whose label, with any "(count)" suffix removed, equals selectedTreeNode
	 * ignoring case, then selects and scrolls to it and returns its path. When
	 * panel.treeSelectLeaf is true only leaves are considered, and the last breadth-first match
	 * wins. When it is false only inner nodes are considered, and the first match wins. With no
	 * match, or a null model or tree, it returns a path of one new empty node.
	 */
	public TreePath setTreeSelection(String selectedTreeNode,DefaultTreeModel defaultTreeModel, JTree tree) {
		TreePath treePath = new TreePath(new DefaultMutableTreeNode().getPath());
		if(defaultTreeModel==null||tree==null){
			return treePath;
		}
		try{
			DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode) defaultTreeModel.getRoot();
			//左面树获得遍历
			Enumeration enumeration = defaultMutableTreeNode.breadthFirstEnumeration();
			// A second enumeration is needed because the first one is used up by the leaf search.
			Enumeration childLastEnumeration = defaultMutableTreeNode.breadthFirstEnumeration();
			DefaultMutableTreeNode childLastMutableTreeNode = null;
			boolean boo = false;
			//取得节点名称
			if(selectedTreeNode!=null&&selectedTreeNode.indexOf('(')>-1)
				selectedTreeNode=selectedTreeNode.substring(0, selectedTreeNode.lastIndexOf('('));
			//选择叶子节点
			while (enumeration.hasMoreElements()) {
			
				DefaultMutableTreeNode defaultMutableTreeNode2 = (DefaultMutableTreeNode) enumeration.nextElement();
				String nodeName = defaultMutableTreeNode2.toString();
				if(nodeName!=null&&nodeName.indexOf('(')>-1)
					nodeName=nodeName.substring(0, nodeName.lastIndexOf('('));
				// The leaf search has no break, so every match is selected in turn and the last
				// one remains selected.
				if (nodeName.equalsIgnoreCase(selectedTreeNode) && defaultMutableTreeNode2.isLeaf() && AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
					tree.setSelectionPath(new TreePath(defaultMutableTreeNode2.getPath()));
					tree.scrollPathToVisible(new TreePath(defaultMutableTreeNode2.getPath()));
					treePath = new TreePath(defaultMutableTreeNode2.getPath());
					boo = true;
				}
				
			}
			// 未选中叶子时选择第一个匹配的非叶子节点
			if (!boo) {
				// This pass runs only when the leaf search found nothing, and it selects only when
				// treeSelectLeaf is false.
				while (childLastEnumeration.hasMoreElements()) {
					childLastMutableTreeNode = (DefaultMutableTreeNode) childLastEnumeration.nextElement();
					String nodeName = childLastMutableTreeNode.toString();
					if(nodeName!=null&&nodeName.indexOf('(')>-1){
						nodeName=nodeName.substring(0, nodeName.lastIndexOf('('));
					}
					if (nodeName.equalsIgnoreCase(selectedTreeNode) && !childLastMutableTreeNode.isLeaf() && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
						tree.setSelectionPath(new TreePath(childLastMutableTreeNode.getPath()));
						tree.scrollPathToVisible(new TreePath(childLastMutableTreeNode.getPath()));
						treePath = new TreePath(childLastMutableTreeNode.getPath());
						break;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		    log.info(e.getMessage());
		}
		
		return treePath;
	}
	/**
	 * Returns the group attribute of the contact with the given id, or "" when no contact matches
	 * or reading fails.
	 */
	public String getXmlContactGroup(String id) {
		String xpath = "";
		String group = "";
		xpath = "localPhoneBook/local"+ "[@id=\"" + id + "\"]";
		String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List listQueryNode = null;
		try {
			comm = new XMLTool(xmlPath, "localPhoneBook", 
			new String[]{"localMaxId"}, new String[]{"1"});
			listQueryNode = comm.quertyNodePropertiesValueByPath(
					xpath, new String[] { "group" });
			if (listQueryNode.size() > 0) {
				HashMap map = (HashMap) listQueryNode.get(0);
				group = (String) map.get("group");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return group;
	}
	/**
	 * Returns one String[] per contact, holding its group attribute cut into groupLen slices by
	 * getGroups; a contact with an empty group adds null.
	 */
	public List getXmlAllContactGroup() {
		String xpath = "";
		List group = new ArrayList();
		String[] tmp = null;
		xpath = "localPhoneBook/local"+"\"";
		String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List listQueryNode = null;
		try {
			comm = new XMLTool(xmlPath, "localPhoneBook", 
			new String[]{"localMaxId"}, new String[]{"1"});
			listQueryNode = comm.quertyNodePropertiesValueByPath(
					xpath, new String[] { "group" });
			if (listQueryNode.size() > 0) {
				for(int i=0;i<listQueryNode.size();i++){
					HashMap map = (HashMap) listQueryNode.get(i);
					// A value shorter than groupLen gives an empty array, since the division
					// rounds down to zero slices.
					tmp=getGroups((String) map.get("group"));
					group.add(tmp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return group;
	}

	/**
	 * Returns the id and name of each group node in file order, or null when the file cannot be
	 * read.
	 */
	public List getGroups() {
		String xPath = "";
		List groups = null;
		try{
			xPath = "localPhoneBook/group";
			String xmlPath = ParameterConfigServer.userdata_dir
					+ "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			XMLTool comm = null;
			comm = new XMLTool(xmlPath, "localPhoneBook",new String[]{"localMaxId"}, new String[]{"1"});
			groups = comm.quertyNodePropertiesValueByPath(xPath, new String[] { "id", "name" });
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}

		return groups;
	}

	/**
	 * Updates the buttons and the detail text from the table selection. One row enables edit, move
	 * and copy, several rows disable them, and any selection enables delete. The text shows the
	 * first selected row's name and mobile, plus mailbox and group for the local book or mailbox
	 * alone for a USIM. With no selection, five buttons are disabled and the no-record text is
	 * shown.
	 */
	public void setContactDetailInfo() {

		try {
			int selectedCount = 0;

			AppFrame appFrame = AppFrame.getAppFrameInit();
			PhoneBookPanel panel = appFrame.phoneBookPanel;
			JTable boxTable = panel.boxTable;
			TelBookTableModel tab = panel.defaultTableModel;
			int[] selectRows = boxTable.getSelectedRows();
			StringBuffer buf = new StringBuffer();

			if(selectRows!=null)
				selectedCount = selectRows.length;
			if(selectedCount>0){
				//判断是单选还是多选
				if(selectedCount==1){
					// Edit, move and copy work on one contact, so they are enabled only for a
					// single selected row.
					panel.editContactButton.setEnabled(true);
					panel.moveButton.setEnabled(true);
					panel.copyButton.setEnabled(true);
				}else{
					panel.editContactButton.setEnabled(false);
					panel.moveButton.setEnabled(false);
					panel.copyButton.setEnabled(false);
				}
				panel.delContactButton.setEnabled(true);

				// Only the first selected row is described, even when several are selected.
				int row = selectRows[0];

				buf.append(" " + lb.getsms_op_name_txt());
				buf.append(": " + tab.getValueAt(row, 0) + "\r\n");
				buf.append(" " + lb.getphonebook_op_mobile_number_txt());
				buf.append(": " +tab.getValueAt(row, 1));

				// The local book shows the extra fields; a SIM of type "usim" (any case) adds only
				// the mailbox.
				if(panel.groupType.equalsIgnoreCase("local")){
					buf.append("\r\n " + lb.getphonebook_op_mail_box_txt());
					buf.append(": " + tab.getValueAt(row, 2) + "\r\n");
					buf.append(" " +  lb.getsms_op_group_txt());
					buf.append(": "+tab.getValueAt(row, 3));
				}else if(panel.simCardType.equalsIgnoreCase("usim")){
					buf.append("\r\n " + lb.getphonebook_op_mail_box_txt());
					buf.append(": " + tab.getValueAt(row, 2));
				}

				panel.boxInfoArea.setText(new String(buf));
				panel.boxInfoArea.updateUI();
			}else{
				panel.editContactButton.setEnabled(false);
				panel.delContactButton.setEnabled(false);
				panel.sendButton.setEnabled(false);
				panel.moveButton.setEnabled(false);
				panel.copyButton.setEnabled(false);
				panel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());

		}
	}

	/**本地：更新分组,更新界面时PC端组层次结构的所有节点信息*/
	public String updateGroup_outTree(HashMap params, List list) throws Exception {
		// For each group whose name is not in list (the names currently in the tree), renames that
		// group's name attribute to params' name, unless some group already carries that name. In
		// that case an unmatched group with an empty name is deleted instead. It returns the
		// stored count of the last group renamed, or "" when none was renamed.
		String result = "";
		List list2 = null;
		List list3 = null;
		XMLTool comm = null;
		try {
			String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";

			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlPath, "localPhoneBook",new String[]{"localMaxId"}, new String[]{"1"});

			String[] str_Properties_Name = new String[]{"name","count"};

			// 获取组所有节点信息
			list2 = comm.quertyNodePropertiesValueByPath("localPhoneBook/group", str_Properties_Name);//  XML节点属性和值

			list3 = comm.quertyNodePropertiesValueByPath("localPhoneBook/group", str_Properties_Name);

			// groupNames
			for (HashMap map2 : (List<HashMap>) list2) {
				String groupName1 = (String) map2.get(str_Properties_Name[0]);

				// thisNodeNames
				Iterator iterator = list.iterator();
				boolean isExist = false;
				boolean isNotExist = false;

				while (iterator.hasNext()) {
					String thisNodeStr = (String) iterator.next();
					if (thisNodeStr.equalsIgnoreCase(groupName1)) {
						isExist = true;
					}
				}

				// Only groups absent from the tree list are candidates for the rename.
				if (!isExist) {
					for (HashMap map3 : (List<HashMap>) list3) {
						if (((String) map3.get("name")).equalsIgnoreCase((String) params.get("name")))
							isNotExist = true;
					}

					// params' name is checked against all groups, ignoring case, before any
					// rename, so a duplicate name is never written.
					if (!isNotExist) {

						// Only the name attribute changes; groupName and the contacts' group
						// values keep the old text.
						comm.updateNodePropertiesValue("localPhoneBook/group"+ "[@name=\"" + groupName1 + "\"]",str_Properties_Name[0], params.get("name").toString());
						result = (String) map2.get(str_Properties_Name[1]);

					} else {
						// When the new name already exists, an empty-named leftover group is
						// removed instead.
						if (("".equals(groupName1)))// 如果为空组则删除
						{
							comm.deleteNode("localPhoneBook/group"+ "[@name=\"" + groupName1 + "\"]");

						}
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
			throw e;
		}
		return result;
	}

	/**本地:组分组再UI界面的修改,上传界面时联系人的组*/
	public boolean updateGroupContact_outTree (HashMap params, List list) throws Exception {
		// For each non-empty group name not found in list, relabels that group's contacts to
		// params' name through updateXmlContactGroup, leaving the group nodes untouched. For names
		// found in list, it checks whether some group already has params' name, and if so shows
		// the exists prompt at the end. It returns the last relabel result and also resets the
		// path field.
		boolean boo = false;
		List list2 = null;
		List list3 = null;
		XMLTool comm = null;
		try {
			String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});

			String[] str_Properties_Name = new String[]{
					"name",
					"count"
			};

			// 获取组所有节点信息
			list2 = comm.quertyNodePropertiesValueByPath("localPhoneBook/group",str_Properties_Name);

			list3 = comm.quertyNodePropertiesValueByPath("localPhoneBook/group",str_Properties_Name);

			boolean isNotExist = false;

			for (Iterator iterator = list2.iterator(); iterator.hasNext(); ) {
				String dbGroupName =  (String) ((HashMap) iterator.next()).get(str_Properties_Name[0]);
				int recordCount = 0;
				// A null name counts as length 0 and is skipped together with empty names.
				if (null != dbGroupName) {
					recordCount = dbGroupName.length();
				}
				if (recordCount > 0) {
					boolean isExistInDevice = false;
					for (int i2 = 0; i2 < list.size(); i2++) {
						// list holds names as shown in the tree, compared ignoring case with the
						// stored name.
						if (((String) list.get(i2)).equalsIgnoreCase(dbGroupName)) {

							isExistInDevice = true;
							for (HashMap map : (List<HashMap>) list3) {
								if (((String) map.get("name")).equalsIgnoreCase((String) params.get("name"))) {
									isNotExist = true;
								}
							}
						}
					}

					// updateXmlContactGroup opens and saves the file by itself, so this method's
					// own comm is used only for reading.
					if (!isExistInDevice) {
						boo = updateXmlContactGroup(dbGroupName, params.get("name").toString());
					}
				}

			}

			XMLTool.setImportExport(true);
			new XMLTool();
			this.path = XMLTool.getClassPath() + "/configure/images/";
			this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
			this.path = TextUtil.replaceStr1(this.path, "\\", "/");

			// The prompt appears once after the loop, however many names matched.
			if (isNotExist) {
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_exists_group_txt(), "", 2);
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
			throw e;
		}
		return boo;
	}

	/**
	 * Shortcut for updateGroupCount with an increment of 1.
	 */
	public static boolean updateGroupCount1(String strNodeName,
			String propertyName) {
		return updateGroupCount(strNodeName, propertyName, 1);
	}
	/**
	 * Sets left-to-right orientation when the language's layout style is "LTR", in any case, and
	 * right-to-left otherwise, on the phone book menu items and buttons. It then sets their labels
	 * and tool tips from the LanguageBean. A null lb skips the orientation step, and the label
	 * calls then throw into the catch, which logs the error.
	 */
	public void setMenuItemLable() {
		try {
			PhoneBookPanel panel = AppFrame.getAppFrameInit().phoneBookPanel;

			if (lb != null) {
				// Any style other than "LTR", including an empty one, gives right-to-left.
				if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
					panel.menuItemNewContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemDeleteContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemEditContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemCallContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemRemoveContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemOfPopUpSend.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemOfPopUpSendSms.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemOfPopUpSendTel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemImport.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemExportSelect.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemExportAll.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.treeAdd.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.treeDel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.treeEdit.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItem41.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.treeItemAdd.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.treeItemDel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.treeItemEdit.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItem42.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemSendSms.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.sendTelBook.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					
					panel.newContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.editContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.delContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.sendButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					
					panel.moveButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.copyButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.searchButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.monuItemMove.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.monuItemCopy.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemCopytoPC.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemCopytoSim.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemMovetoPC.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.menuItemMovetoSim.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.buttonItemMovetoPC.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.buttonItemMovetoSim.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.buttonItemCopytoPC.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					panel.buttonItemCopytoSim.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				
				} else {
					panel.menuItemNewContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemDeleteContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemEditContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemCallContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemRemoveContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemOfPopUpSend.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemOfPopUpSendSms.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemOfPopUpSendTel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					
					panel.menuItemImport.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemExportSelect.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemExportAll.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.treeAdd.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.treeDel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.treeEdit.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItem41.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.treeItemAdd.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.treeItemDel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.treeItemEdit.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItem42.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemSendSms.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.sendTelBook.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					
					panel.newContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.editContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.delContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.sendButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					
					panel.moveButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.copyButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.sendTelBook.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.searchButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.monuItemMove.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.monuItemCopy.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemCopytoPC.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemCopytoSim.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemMovetoPC.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.menuItemMovetoSim.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.buttonItemMovetoPC.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.buttonItemMovetoSim.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.buttonItemCopytoPC.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					panel.buttonItemCopytoSim.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				}
			}

			// 菜单项
			panel.menuItemNewContact.setLabel(lb.getphonebook_op_righkeyt_menu_new_contact());

			panel.menuItemDeleteContact.setLabel(lb.getphonebook_op_righkeyt_menu_delcontact_txt());
			panel.menuItemEditContact.setLabel(lb.getphonebook_op_righkeyt_menu_editContact_txt());
			panel.menuItemCallContact.setLabel(lb.getcall_op_call_txt());
			panel.menuItemRemoveContact.setLabel(lb.getphonebook_op_righkeyt_menu_remove_from_group_txt());
			
			panel.menuItemOfPopUpSend.setLabel(lb.getsms_op_send_txt());
			panel.menuItemOfPopUpSendSms.setLabel(lb.getphonebook_op_righkeyt_menu_sendsms_txt());

			panel.menuItemImport.setLabel(lb.getphonebook_op_righkeyt_menu_import_txt());
			panel.menuItemExportSelect.setLabel(lb.getphonebook_op_righkeyt_menu_export_sel_txt());
			panel.menuItemExportAll.setLabel(lb.getphonebook_op_righkeyt_menu_export_all_txt());

			panel.treeAdd.setLabel(lb.getphonebook_op_righkeyt_menu_newgroup_txt());
			panel.treeDel.setLabel(lb.getphonebook_op_righkeyt_delgroup_txt());
			panel.treeEdit.setLabel(lb.getphonebook_op_righkeyt_rename_txt());
			panel.menuItem41.setLabel( lb.getphonebook_op_righkeyt_mass_sms_txt());

			panel.treeItemAdd.setLabel( lb.getphonebook_op_righkeyt_menu_newgroup_txt());
			panel.treeItemDel.setLabel( lb.getphonebook_op_righkeyt_delgroup_txt());
			panel.treeItemEdit.setLabel( lb.getphonebook_op_righkeyt_rename_txt());
			panel.menuItem42.setLabel( lb.getphonebook_op_righkeyt_mass_sms_txt());

			panel.menuItemSendSms.setText(lb.getphonebook_op_righkeyt_menu_sendsms_txt());
			panel.newContactButton.setToolTipText(lb.getphonebook_op_righkeyt_menu_new_contact());
			panel.editContactButton.setToolTipText(lb.getphonebook_op_righkeyt_menu_editContact_txt());
			panel.delContactButton.setToolTipText(lb.getphonebook_op_righkeyt_menu_delcontact_txt());
			panel.sendButton.setToolTipText(lb.getsms_op_send_txt());
			panel.moveButton.setToolTipText(lb.getsms_op_move_to_txt());
			panel.copyButton.setToolTipText(lb.getsms_op_copy_sms_to_txt());
			panel.searchButton.setToolTipText(lb.getsms_op_mouse_righkeyt_menu_search_txt());
			panel.callContactButton.setToolTipText(lb.getcall_op_call_txt());

		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
	}

	/**
	 * 获得所有分组信息
	 * @return
	 */
	public List getLocalGroups() {
		// Returns id, name and count for each group node in file order, or null when the file
		// cannot be read. getId, getGroupIdbyName, isGroupExistInXml and getGroupsCount all rely
		// on this list.
		List listQuery = null;
		XMLTool.setImportExport(true);
		new XMLTool();
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try {
			comm = new XMLTool(ParameterConfigServer.userdata_dir+ "data/phonebook/LocalPhoneBook.xml","localPhoneBook",new String[]{"localMaxId"}, new String[]{"1"});
			listQuery = comm.quertyNodePropertiesValueByPath( "localPhoneBook/group", new String[]{"id", "name", "count"});
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return listQuery;
	}
	
	
	/**
	 * 获得所处分组在所有分组列表中的index
	 * @param treePath
	 * @param map
	 * @return
	 */
	public int getNodeList1(TreePath treePath, HashMap map) {
	    
		// Returns the index, in getGroupShowNames' list, of the first group whose groupName equals
		// the target, ignoring case. The target is the contact's trimmed group from map or, when
		// that is empty, the tree node's label without its count. It returns −1 when nothing
		// matches. map must hold a "group" key; otherwise the exception is caught and −1 is
		// returned.
		int index = -1;
		ArrayList[] groupXmlList = null;
		String[] group = null;
		String thisNodeStr = "";
		int groupSize = 0;

		try {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
			thisNodeStr = treeNode.toString();
			if (treeNode.toString().indexOf('(') > -1)
				thisNodeStr = treeNode.toString().substring(0, treeNode.toString().lastIndexOf('('));
			// A non-empty group in map takes priority over the tree label.
			String groupName = map.get("group").toString();
			if(!groupName.equalsIgnoreCase("")){
				thisNodeStr = map.get("group").toString().trim();
			}
			
			//获得分组显示
			List itemList = getGroupShowNames();// 获得所有分组的信息

			
			groupSize = itemList.size();
			groupXmlList = new ArrayList[groupSize];
			group = new String[groupSize];
			for (int i = 0; i < itemList.size(); i++) {
				String groupName_P1 = (String) ((HashMap) itemList.get(i)).get("groupName");//获得分组信息名称
				group[i] = groupName_P1;
				groupXmlList[i] = new ArrayList();

				// groupName is compared untrimmed, so a padded stored value matches only a target
				// with the same padding.
				if (groupName_P1.toString().equalsIgnoreCase(thisNodeStr)) {
					System.out.println("mmmmmmmmmmmmmmm = "+i);
					index = i;
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return index;

	}
	/**
	 * 获得所处节点在同级节点中的index
	 * @param treePath
	 * @return
	 */
	public int getNodeList(TreePath treePath) {
	    
		// Returns the node's position among its parent's children, comparing labels without
		// "(count)" and ignoring case. For example, with children "Work(3)" and "Home(1)", the
		// node Home(1) gives 1. When several siblings match, the last one wins. A null path
		// returns −1, and a root node has no parent, so the exception is caught and −1 is
		// returned.
		int index_t = -1;
		int index = -1;
		DefaultMutableTreeNode treeNode = null;
		List arrayList = new ArrayList();
		String thisNodeStr = "";

		DefaultMutableTreeNode treeNodeTemp;
		String naem = "";
				
		try {
			if(treePath == null) {
			    log.error("GUI tree path is null return -1");
			    return index;
			}
			treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();

			thisNodeStr = treeNode.toString();
			if (thisNodeStr.indexOf('(') > -1)
				thisNodeStr = thisNodeStr.substring(0, thisNodeStr.lastIndexOf('('));

			// The search is among siblings, so the index is meaningful as a group index only for
			// nodes under the Group branch.
			DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)treeNode.getParent();
			Enumeration enumeration =  parentNode.children();
			while (enumeration.hasMoreElements()) {
				index++;
				treeNodeTemp = (DefaultMutableTreeNode) enumeration.nextElement();
				naem = treeNodeTemp.toString();
				if(naem.indexOf('(')>-1)
					naem=naem.substring(0, naem.lastIndexOf('('));
				if(thisNodeStr.equalsIgnoreCase(naem)){
					index_t = index;
				}

				arrayList.add(naem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return index_t;
	}
	
	/**
	 * Uses AppFrame.telBoolDefaultTreePath, not the treePath argument. When that path's text
	 * contains the All or Group label, it returns the id of the group at getNodeList1's index in
	 * getLocalGroups, and "" otherwise. The index comes from the getGroupShowNames query and is
	 * applied to the getLocalGroups list, so both must list groups in the same order.
	 */
	public String getId1(TreePath treePath, HashMap map) {
	    
		String nodeId = "";
		AppFrame.getAppFrameInit();
		// A null stored path makes toString() throw, and "" is returned.
		TreePath treePath1 = AppFrame.telBoolDefaultTreePath;
		try {
			// 只处理全部或分组下的节点
			if(treePath1.toString().indexOf(lb.getsms_op_all_txt())>-1 
					|| treePath1.toString().indexOf(lb.getsms_op_group_txt())>-1){
				int nodeListIndex = getNodeList1(treePath1, map);
				List groupXmlList_P1 = getLocalGroups();
				if(groupXmlList_P1 != null && groupXmlList_P1.size()>0 && nodeListIndex != -1){
					nodeId = (String) ((HashMap) groupXmlList_P1.get(nodeListIndex)).get("id"); 
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return nodeId;
	}
	/**
	 * Works like getId1, but uses the node's position among its siblings. getDefaultTreeModel adds
	 * group children in the order the group query returns them, so under Group the second child
	 * maps to the second group's id.
	 */
	public String getId(TreePath treePath) {
	    
		String nodeId = "";
		AppFrame.getAppFrameInit();
		try {
			// 只处理全部或分组下的节点
			if(treePath.toString().indexOf(lb.getsms_op_all_txt())>-1 
					|| treePath.toString().indexOf(lb.getsms_op_group_txt())>-1){
				// Under the All branch, the index is the position among All's PC, SIM and device
				// children, which is then looked up in the group list in the same way.
				int nodeListIndex = getNodeList(treePath);
				List groupXmlList_P1 = getLocalGroups();
				if(groupXmlList_P1 != null && groupXmlList_P1.size()>0 && nodeListIndex != -1){
					nodeId = (String) ((HashMap) groupXmlList_P1.get(nodeListIndex)).get("id"); 
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nodeId;
	}

	/*
	 * 返回某组id字符串
	 */
	public String getGroupIdbyName(String groupname){	    
	    // Returns the id of the first group whose trimmed name equals groupname, ignoring case, or
	    // "" when none matches or the list is null.
	    String groupId = "";	    
	    
	    List groupXmlList = null;
	    try {
	        groupXmlList = getLocalGroups();
	        if(groupXmlList == null) {
	          log.info("group list from local is null"); 
	          return groupId;
	        }
	        
            for(int i=0;i<groupXmlList.size();i++){
               HashMap map = (HashMap)groupXmlList.get(i);
               if(groupname.equalsIgnoreCase(((String)map.get("name")).trim())){
                groupId = (String)map.get("id");
                break;
             }
         }
    } catch (Exception e) {
        e.printStackTrace();
    }  
	    return groupId;
	}

	/**
	 * Pads group with spaces and then cuts it to PublicConfig.groupLen. For a length L, "Ab"
	 * becomes "Ab" followed by L−2 spaces, and a longer name is cut to its first L characters. A
	 * null group throws in the StringBuffer constructor, and "" is returned.
	 */
	public String setXmlGroup(String group) {
		String nbs = new String(" ");
		String paddedGroup = "";
		try {
			StringBuffer blank = new StringBuffer(group);
			for (int i = 0; i < PublicConfig.groupLen; i++)
				blank.append(nbs);
			// The loop appends groupLen spaces, which is always enough for the cut to take exactly
			// groupLen characters.
			paddedGroup = new String(blank)
					.substring(0, PublicConfig.groupLen);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paddedGroup;
	}
	
	/**
	 * Cuts a multi-group value into slices of PublicConfig.groupLen characters. A value of length
	 * 2L+3 gives two slices, and the trailing 3 characters are dropped. An empty string returns
	 * null, and null input throws, which returns null.
	 */
	public String[] getGroups(String group) {
		String[] groups=null;
		try {
			if(group.length()>0){
				// Integer division rounds down, so only whole slices are kept.
				int groupCount=group.length()/PublicConfig.groupLen;
				groups = new String[groupCount];
				for(int i=1;i<groupCount+1;i++){
					groups[i-1] = group.substring((i-1)*PublicConfig.groupLen, i*PublicConfig.groupLen);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groups;
	}
	/**
	 * 拖拽时按固定长度拆分分组字符串
	 * @param group
	 * @return
	 */
	public String[] getGroupsByDrag(String group) {
		// Cuts the value in the same way as getGroups: whole groupLen slices are kept, a remainder
		// is dropped, and empty input gives null.
		String[] groups=null;
		try {
			if(group.length()>0){
				int groupCount=group.length()/PublicConfig.groupLen;
				groups = new String[groupCount];
				for(int i=1;i<groupCount+1;i++){
					groups[i-1] = group.substring((i-1)*PublicConfig.groupLen, i*PublicConfig.groupLen);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groups;
	}
	/**
	 * Returns true when any group's trimmed name equals newGroup, ignoring case. This method has
	 * no try block, so a null list from getLocalGroups throws to the caller.
	 */
	public boolean isGroupExistInXml(String newGroup){
		boolean isExist = false;
		List list = getLocalGroups();
		for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
				String groupName = (String) ((HashMap) iterator.next()).get("name");
				groupName = groupName.trim();
				if(groupName.equalsIgnoreCase(newGroup)){
					isExist = true;
				}
			}		
		return isExist;
	}
	/**
	 * Lists each group's name, untrimmed, with the size of getXmlContactByGroup(name, "") as its
	 * count. Each call rebuilds the static contact cache, so the file is read again for every
	 * group. A null list counts as "0".
	 */
	public ArrayList getGroupsCount(){
		ArrayList list = new ArrayList();
		List groupList = getLocalGroups();
		if(groupList!=null){
			for (Iterator<HashMap> iterator = groupList.iterator(); iterator.hasNext(); ) {
				HashMap mapGroup =  iterator.next();
				String groupName = (String) mapGroup.get("name");
				// Because the search is empty, a name that is not in the cache gives null, and the
				// group is counted as "0".
				List contactByGroup = getXmlContactByGroup(groupName,"");
				String size = "0";
				if(contactByGroup!=null)
					size = String.valueOf(contactByGroup.size());
				HashMap tempMap = new HashMap();
	      	    tempMap.put("name",groupName);
	      	    tempMap.put("count", size);
	      	    list.add(tempMap);
			}
		}
		return list;		
	}
	/**
	 * Compares names after padding both to groupLen and returns the count of the last group that
	 * matches. It returns "0" when none matches.
	 */
	public String getGroupCount(String groupName){
		String count = "0";
		ArrayList groupsCount = getGroupsCount();
		if(groupsCount!=null){
			for(int i=0;i<groupsCount.size();i++){
				HashMap hashMap = (HashMap)groupsCount.get(i);
				String name = (String) hashMap.get("name");
	      	    name=setXmlGroup(name);
				// Padding makes "Work" equal to "Work" followed by spaces, so padded and unpadded
				// names match.
				if(name.equals(setXmlGroup(groupName))){
					count=(String)hashMap.get("count");
				}
			}
		}
		return count;
	}
	//得到电话簿中home的Id的最大值
	public void setMoblileMaxId(){
		// Raises PublicConfig.maxTelHomeIndex to the largest numeric id in
		// NetworkThread.telHomeList and never lowers it. For example, a current "12" with ids 5,
		// 20 and 17 becomes "20". A non-numeric id or current value throws NumberFormatException,
		// which keeps the value reached so far.
		try {
			ArrayList telephoneBookHomeList = NetworkThread.telHomeList;
			if(telephoneBookHomeList!=null){
				if(telephoneBookHomeList.size()>0){
					for(int i=0;i<telephoneBookHomeList.size();i++){
					    HashMap map = (HashMap)telephoneBookHomeList.get(i);
					    String mobileTelId = (String) map.get("id");
						mobileTelId=mobileTelId.trim();
						// Both sides are parsed as ints, so "020" counts as 20, and the trimmed id
						// text is what gets stored.
						if(!"".equals(mobileTelId) &&  Integer.parseInt(mobileTelId) > 
						(Integer.parseInt(PublicConfig.maxTelHomeIndex.trim()))){
							PublicConfig.maxTelHomeIndex = mobileTelId;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
	}
	//得到设备电话簿中home的Id的最大值
		public void setDeviceMoblileMaxId(){
			// Raises PublicConfig.devicemaxTelHomeIndex in the same way, from
			// NetworkThread.telDeviceHomeList, and never lowers it.
			try {
				ArrayList telDeviceHomeList = NetworkThread.telDeviceHomeList;
				if(telDeviceHomeList!=null){
					if(telDeviceHomeList.size()>0){
						for(int i=0;i<telDeviceHomeList.size();i++){
						    HashMap map = (HashMap)telDeviceHomeList.get(i);
						    String mobileTelId = (String) map.get("id");
							mobileTelId=mobileTelId.trim();
							if(!"".equals(mobileTelId) &&  Integer.parseInt(mobileTelId) > 
							(Integer.parseInt(PublicConfig.devicemaxTelHomeIndex.trim()))){
								PublicConfig.devicemaxTelHomeIndex = mobileTelId;
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				log.info(e.getMessage());
			}
		}
		/**
		 * Builds a map from each group's groupName attribute, as stored, to the contacts whose
		 * trimmed group equals that trimmed name, ignoring case. Contacts that match no group are
		 * left out. An empty contact list gives an empty map. Any exception, such as a contact
		 * without a group, also gives an empty map, because entries are put only after all lists
		 * are built.
		 */
		public HashMap getLocalGroupContact(){
			
		    HashMap map = new HashMap();
		    
			XMLTool comm = null;		
		    XMLTool.setImportExport(false);
			
			try {
			    
			    String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
				XMLTool.setImportExport(true);
				comm = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
				String xpath=null;
				// The keys are stored untrimmed, so a lookup must use the exact groupName text,
				// padding included.
				xpath = "localPhoneBook/local"+"\"";
				List localNodeContactList = comm.quertyNodePropertiesValueByPath(xpath, ParameterConfigServer.telBookPropertiesName);
				if(localNodeContactList.size()<=0) {
				    log.info("contact list size is 0");
				    return map;
				}
				List listGroup = getGroupShowNames();
				if(listGroup.size()<0){
					return map;
				}
				// One list is built per group in getGroupShowNames order, and each contact is
				// checked against every group.
				ArrayList[] groupXmlList =new ArrayList[listGroup.size()];
				String []  group =new String[listGroup.size()];
				for(int i=0;i<listGroup.size();i++){

					group[i]=(((String)((HashMap) listGroup.get(i))
							.get("groupName")));
					
					groupXmlList[i] = new ArrayList();
					for(int j=0;j<localNodeContactList.size();j++){
						String contactGroup= (String) ((HashMap) localNodeContactList.get(j))
								.get("group");
						contactGroup=contactGroup.trim();
					    if(group[i].trim().equalsIgnoreCase(contactGroup))
						    groupXmlList[i].add((HashMap)localNodeContactList.get(j));
			                
					}
				}
                // The map is filled only after every list is complete.
                for(int j=0;j<listGroup.size();j++){
                    map.put(group[j], groupXmlList[j]);
                }
			} catch (Exception e) {
				e.printStackTrace();
				log.info(e.getMessage());
			}
			return map;
		}
		/**
		 * Returns the name, groupName and count maps of every group and logs each groupName. After
		 * an exception, the maps collected so far are returned.
		 */
		public ArrayList getGroupShowNames(){
			String xmlPath = ParameterConfigServer.userdata_dir  + "data/phonebook/LocalPhoneBook.xml";
			XMLTool comm = null;
			List listGroup = null;
			ArrayList itemList = new ArrayList();
			String[] str_Properties_Name = new String[] {"name", "groupName", "count"};
			XMLTool.setImportExport(true);
			
			try {
				comm = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
				listGroup = comm.quertyNodePropertiesValueByPath("localPhoneBook/group"
						+ "\"", str_Properties_Name);
				for (int i = 0; i < listGroup.size(); i++) {
					HashMap mapGroup = (HashMap) listGroup.get(i);
					log.info(" get group show name:"+(String) mapGroup.get("groupName"));
					itemList.add(mapGroup);
				}
			} catch (Exception e) {
				e.printStackTrace();
				log.cus_error(e,e.getMessage());
			}
			return itemList;
		}
		
		/**
		 * Returns the contact maps whose id equals one of ids, ignoring case, ordered first by ids
		 * and then by file order; a repeated id returns the contact twice. It returns an empty
		 * list when the file has no contacts, ids is empty, or an error occurs. It reassigns and
		 * then clears the shared comm1 field. CopyOrMoveContactToLocalOrSim calls it before
		 * CopyOrMoveLocalToSim, which opens comm1 again.
		 */
		public ArrayList getContactByIds(String[] ids){
		    ArrayList foundContacts = new ArrayList();
		    ArrayList localNodeContactList = null;
	    	String xmlPath = ParameterConfigServer.userdata_dir
			+ "data/phonebook/LocalPhoneBook.xml";
		    try {
				XMLTool.setImportExport(true);
				// This is the only place where the two-argument constructor is used, so no default
				// attributes are passed.
				comm1 = new XMLTool(xmlPath, "localPhoneBook");
				localNodeContactList = (ArrayList) comm1.quertyNodePropertiesValueByPath("localPhoneBook/local", ParameterConfigServer.telBookPropertiesName);
		        if(localNodeContactList==null||localNodeContactList.size()<=0||ids.length<=0){
		        	log.error("all contacts list is empty");
		        	return foundContacts;
		        }   
				for(int i=0;i<ids.length;i++){
					for(int j=0;j<localNodeContactList.size();j++){
						HashMap contact =(HashMap) localNodeContactList.get(j);
						String aimId = (String)contact.get("id");
						if(aimId!=null&&aimId.equalsIgnoreCase(ids[i])){
							foundContacts.add(contact);
						}
					}
				}
			} catch (Exception e) {
				log.cus_error(e, e.getMessage());
			}
			// comm1 is cleared even after an early return is skipped by an exception, leaving no
			// document open for later transfers to reuse.
			comm1 =null;
			return foundContacts;
		} 
	/*
	 * 获取本地联系人窗口的树
	 */
		public DefaultTreeModel getDefaultTreeModelFirst() {
			// Builds the first tree shown: an All node with a PC child "(stored/500)", then a
			// Group node with a "groupName(count)" child for each group, then the SIM child under
			// All. Unlike getDefaultTreeModel, group labels use the untrimmed groupName attribute,
			// negative or missing counts show as 0, and no device child is added. It also sets
			// PhoneBookPanel.simCardok.
			DefaultMutableTreeNode defaultMutableTreeNode = null;
			DefaultMutableTreeNode childNode = null;
			DefaultTreeModel defaultTreeModel = null;
			defaultMutableTreeNode = new DefaultMutableTreeNode(
					"localPhoneBook");
			
			try {
				
				TelBookTreeNode telBooknode = new TelBookTreeNode(lb.getsms_op_all_txt());
				
				defaultMutableTreeNode.add(telBooknode);
				
				//增加PC说明
				String all = (lb.getsms_op_pc_txt())+ "("+ getLocalTotal() +"/"+500+")";
				childNode = new TelBookTreeNode(all);
				telBooknode.add(childNode);
				
				String xmlPath = ParameterConfigServer.userdata_dir
						+ "data/phonebook/LocalPhoneBook.xml";
				XMLTool.setImportExport(true);
				XMLTool comm = new XMLTool(xmlPath,
						"localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});

				String[] StrPropertiesName = new String[] {"name", "groupName", "count"};
				List groupList = comm.quertyNodePropertiesValueByPath(
						"localPhoneBook/group", StrPropertiesName);

				String groupName = "";
				String strCount = "0";

				HashMap mapGroup;
				TelBookTreeNode groupNode = new TelBookTreeNode(lb.getsms_op_group_txt());
				
				for (int i = 0; i < groupList.size(); i++) {
					mapGroup = (HashMap) groupList.get(i);

					groupName = (String) mapGroup.get("groupName");

					strCount = (String) mapGroup.get("count");
					// A non-numeric count throws, and the catch returns a tree without the Group
					// branch or the SIM child.
					if (strCount != null) {
						if (Integer.parseInt(strCount) < 0)
							strCount = "0";
					} else {
						strCount = "0";
					}
					childNode = new DefaultMutableTreeNode(groupName + "("
							+ strCount + ")");
					groupNode.add(childNode);
				}
				defaultMutableTreeNode.add(groupNode);

				// simCardok is false when the PhonebookMemoryBySM medium text, with its brackets
				// removed, is empty, or when telisRead is not READED.
				if (DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString()
						.replace("[", "").replace("]", "").trim().equals("")
						|| PublicConfig.telisRead != SIMReadStatus.READED) {
					PhoneBookPanel.simCardok = false;
				} else {
					PhoneBookPanel.simCardok = true;
				}
				//增加SIM卡说明
				childNode = new TelBookTreeNode(lb.getsms_op_u_sim_txt()
						+ "(" + PublicConfig.userAccessSize + "/"
						+ PublicConfig.accessMaxSize + ")");
				telBooknode.add(childNode);

			} catch (Exception e) {
			    log.cus_error(e, e.getMessage());
			}
			defaultTreeModel = new DefaultTreeModel(defaultMutableTreeNode);
			return defaultTreeModel;
		}
		/**
		 * Builds a tree holding a single SIM node. The node shows "(stored/max)" when the SIM
		 * medium is reported, TextUtil.checkContainStr(PinStatus, pinStateFlag) holds,
		 * accessMaxSize is not "0" and telisRead equals "2"; otherwise it shows "(0/0)". The SIM
		 * node gets fixed children "PC(0)" and "SIM(0)", and simCardok is set to match the
		 * condition.
		 */
		public DefaultTreeModel getSimTreeModelFirst() {
			DefaultMutableTreeNode defaultMutableTreeNode = null;
			TelBookTreeNode childNode = null;
			DefaultTreeModel defaultTreeModel = null;
			
			XMLTool.setImportExport(true);
			// All four conditions must hold; one failing gives the "(0/0)" node and simCardok
			// false.
			if (!DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString()
					.replace("[", "").replace("]", "").trim().equals("")
					&& TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)
					&& !PublicConfig.accessMaxSize.equals("0")
					&& PublicConfig.telisRead.equals("2")) {
				PhoneBookPanel.simCardok = true;
				try {
					String all = String.valueOf(getSimCardTotal());// 获得存储的所有记录
					if (!"".equals(all)) {
						if (Integer.parseInt(all) < 0) all = "0";
					} else {
						all = "0";
					}
					childNode = new TelBookTreeNode(lb.getsms_op_u_sim_txt()+ "(" + all + "/"
							+ PublicConfig.accessMaxSize + ")");
				} catch (Exception e) {
					log.info(e.getMessage());
					e.printStackTrace();
				}					
			} else {
				childNode = new TelBookTreeNode(lb.getsms_op_u_sim_txt()+ "(" + "0" + "/"
						+ "0" + ")");
				PhoneBookPanel.simCardok = false;
			}
			
			// The SIM node is attached directly under the root.
			defaultMutableTreeNode = new DefaultMutableTreeNode("localPhoneBook");
			//增加PC说明
			childNode.add(new DefaultMutableTreeNode(lb.getsms_op_pc_txt() + "(" + 0 + ")"));
			//增加SIM卡说明
			childNode.add(new DefaultMutableTreeNode(lb.getsms_op_u_sim_txt() + "(" + 0 + ")"));
 			defaultMutableTreeNode.add(childNode);
			defaultTreeModel = new DefaultTreeModel(defaultMutableTreeNode);
			return defaultTreeModel;
		}
		/**
		 * Builds a tree that may hold a device node and a SIM node directly under the root. The
		 * device label uses the count attribute of the total node in DevicePhoneBook.xml and is
		 * added only for CDMA products when DriveEvulsionSearch.telDeviceinit is 1. The SIM node
		 * uses the same test as getSimTreeModelFirst and is added when a PIN is needed or the
		 * product is WCDMA, and telisRead is "2". When neither applies, only the root remains.
		 */
		public DefaultTreeModel getDeviceTreeModelFirst() {
			DefaultMutableTreeNode defaultMutableTreeNode = null;
			TelBookTreeNode childNode = null;
			TelBookTreeNode childNode1 = null;
			DefaultTreeModel defaultTreeModel = null;
			//获取路径
			String xmlPathDevice = ParameterConfigServer.userdata_dir
			+ "data/phonebook/DevicePhoneBook.xml";
			XMLTool comm = null;
			
			XMLTool.setImportExport(true);
			if (!DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString()
					.replace("[", "").replace("]", "").trim().equals("")
					&& TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)
					&& !PublicConfig.accessMaxSize.equals("0")
					&& PublicConfig.telisRead.equals("2")) {
				PhoneBookPanel.simCardok = true;
				try {
					String all = String.valueOf(getSimCardTotal());// 获得存储的所有记录
					if (!"".equals(all)) {
						if (Integer.parseInt(all) < 0) all = "0";
					} else {
						all = "0";
					}
					childNode = new TelBookTreeNode(lb.getsms_op_u_sim_txt()+ "(" + all + "/"
							+ PublicConfig.accessMaxSize + ")");
				} catch (Exception e) {
					log.info(e.getMessage());
					e.printStackTrace();
				}					
			} else {
				PhoneBookPanel.simCardok = false;
			}
			// The device node is built only when the PhonebookMemoryByME medium text, with
			// brackets removed, is not empty.
			if (!DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString().replace("[", "").replace("]", "").trim().equals(""))
			{//我的设备的状态
		        try {
		            XMLTool.setImportExport(true);
		            comm = new XMLTool(xmlPathDevice,
		                    "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
		            // The stored total is used directly. An empty value shows as "(/max)", and a
		            // negative one shows as 0.
		            String all = comm
		                    .getNodePropertiesValue("localPhoneBook/total",
		                            "count");
		            if(!"".equals(all) && Integer.parseInt(all) < 0) {
		                all = "0";
                    }
		            childNode1 = new TelBookTreeNode(lb
                            .getsms_op_device_txt()
                            + "("
                            + all + "/"
                            + PublicConfig.deviceaccessMaxSize + ")");
		            String.valueOf(getDeviceTotal());
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
			defaultMutableTreeNode = new DefaultMutableTreeNode("localPhoneBook");
			// CDMA products show the device book. The check requires the node to exist and the
			// device to be initialised.
			if ("CDMA".equals(DeviceCommService.productType) && childNode1 != null
					&& 1 == DriveEvulsionSearch.telDeviceinit) {
				defaultMutableTreeNode.add(childNode1);
			}
			// The SIM node can be created above and still be left out here when neither a PIN nor
			// WCDMA applies.
			if ((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)) && childNode != null
					&& PublicConfig.telisRead.equals("2")) {
				defaultMutableTreeNode.add(childNode);
			}
			defaultTreeModel = new DefaultTreeModel(defaultMutableTreeNode);
			return defaultTreeModel;
		}

		/**
		 * 操作本地分组：刷新所有分组
		 */
		public void freshLocalTreeFirst(PhoneBookPanel panel, TreePath treePath,
				JTree tree) {
			// Runs the first-time refresh. It works like freshLocalTree but builds the model with
			// getDefaultTreeModelFirst and keeps the caller's treePath as the selection instead of
			// searching the new model. It raises both the PC and the device highest ids and does
			// not handle isChangeCall.
			log.info("freshLocalTree come in time: "+System.currentTimeMillis());
			if (panel == null || treePath == null
					|| tree == null)
				return;
			try {
				// 清除空组
				delXmlEmptyGroup();
				// 返回由<group></group>信息列表组织的默认树
				DefaultTreeModel defaultTreeModel = getDefaultTreeModelFirst();
				
				log.info(" getDefaultTreeModel time:"+System.currentTimeMillis());
				
				tree.setModel(defaultTreeModel);
				// 展开树中所有节点
				SmsContentPanel.expandTree(tree);
				
				String selectedTreeNode = treePath.getLastPathComponent().toString();
				// SIM卡已满且正在拖拽时，使用面板记录的节点名
				if(getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
						&& !"0".equals(PublicConfig.accessMaxSize)){
					
					if (panel.dotToDot == 3 && panel.isDrag == true) {
						selectedTreeNode = panel.nodeName;
					}
						
				}
				
				String nameWithoutCount = "";
				if(selectedTreeNode != null && selectedTreeNode.lastIndexOf('(') > -1)
					nameWithoutCount = selectedTreeNode.substring(selectedTreeNode
									.indexOf('[') + 1, selectedTreeNode
									.lastIndexOf('('));
				if(nameWithoutCount.length() == 0)
					selectedTreeNode = lb.getsms_op_all_txt();
				
				// The selection is the caller's own path; nameWithoutCount only decides whether
				// that path is also stored as AppFrame.localPath.
				TreePath tempTreePath = treePath;
				panel.tree.setSelectionPath(treePath);
				AppFrame.telBoolDefaultTreePath = tempTreePath;
				if(selectedTreeNode.indexOf(lb.getsms_op_all_txt()) > -1) {
					AppFrame.localPath = tempTreePath;
				}
				selectedTreeNode = tempTreePath.getLastPathComponent().toString();
				setRender(panel, treePath, tree);
				setMoblileMaxId();
				setDeviceMoblileMaxId();
				log.info(" setMoblileMaxId time:"+System.currentTimeMillis());
				log.info("freshLocalTree come out time: "+System.currentTimeMillis());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		
		/**
		 * Installs a TelTreeCellRenderer with selected and plain icons for the PC, group, All and
		 * SIM nodes. Each icon path is panel.path plus the CustomizeBean image name, passed
		 * through Tools.pictureLevelRetroflexion. It also hides the root node labelled
		 * localPhoneBook.
		 */
		private void setRender(PhoneBookPanel panel, TreePath treePath, JTree tree){
		    
		    tree.setCellRenderer(new TelTreeCellRenderer(
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_pc_pb_on()),
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_pc_pb()),
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_group_pb_on()),
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_group_pb()),
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_all_pb_on()),
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_all_pb()),
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_sim_pb_on()),
		            Tools.pictureLevelRetroflexion(panel.path + cb.getImages_sim_pb())));
		    tree.setRootVisible(false);
		}

		/**
		 * 获取本地所有联系人信息
		 * @throws Exception
		 */
		public ArrayList getLocalContactList() throws Exception{
			// Returns every local node with the telBookPropertiesName attributes. Unlike most
			// methods here it has no catch, so an unreadable file throws to the caller.
			String[] str_Properties_Name = ParameterConfigServer.telBookPropertiesName;
			String xmlPath = ParameterConfigServer.userdata_dir	+ "data/phonebook/LocalPhoneBook.xml";

			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"});
			String.valueOf(getLocalTotal());
			//取出本地联系人列表
			ArrayList listAllTelHomeNoSIM = (ArrayList)comm.quertyNodePropertiesValueByPath("localPhoneBook/local", str_Properties_Name);
			return listAllTelHomeNoSIM;
		}

}
