/*
 * Handles mouse presses on the phone-book folder tree. A press decides which storage the pressed
 * path belongs to (local, device or SIM) by looking for localized labels in the path text. It then
 * sets the new-contact, import and popup-menu states and reloads the contact table when the path
 * differs from the one last stored in AppFrame.telBoolDefaultTreePath. State is shared through
 * PhoneBookPanel fields and static fields of AppFrame and PublicConfig, so each decision depends
 * on what earlier presses left there. A press also finishes group editing or creation flagged on
 * the panel; releases and treeMousePressed pass the event on to CommonMethodByTelBook.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.PinPrompt;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * <p>选择树节点时事件处理类</p>
 */
public class TreeMouseHandle extends MouseAdapter {
	//获取配置文件中语言对象实例
	private LanguageBean lb=CustomizeInit.getLanguageBean();
	//为本地事务类方法提供实例;
	TeleManageLocal teleManageLocal=new TeleManageLocal();
	//为备份共用类方法提供实例;
	CommonMethodByTelBook commonMethod=new CommonMethodByTelBook();
	//sim卡事务类实例化对象;
	private TeleManageSim teleManageSim = new TeleManageSim();
	//设备事务类实例化对象;
	private TeleManageDevice teleManageDevice = new TeleManageDevice();
	//获得MainFrame中联系人面板实例;
	AppFrame appFrame=AppFrame.getAppFrameInit();
	/**
	 * Read once, when the handler is built; treeMousePressed uses this copy, while mousePressed
	 * fetches the panel again from AppFrame on every press.
	 */
	PhoneBookPanel phoneBookPanel=appFrame.phoneBookPanel;
	//获得日志实例;
	private LogConfig log = Log.getLog(TreeMouseHandle.class);

	@Override
	public void mousePressed(MouseEvent e) {
		//获取联系人对象实例
		PhoneBookPanel phoneBookPanel=AppFrame.getAppFrameInit().phoneBookPanel;
		// Each press starts from a cleared search field and the no-record text in the info area,
		// whatever is pressed.
		phoneBookPanel.searchTextField.setText("");
		phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
		TreePath nodePath;
		String nodeName;
		String name;
		DefaultMutableTreeNode node = null;
		//文件夹路径;
		String groupValue = phoneBookPanel.textField.groupValue;
		// Stays empty throughout; it is only passed on to the group-editing helpers.
		String oldName = "";
		if (phoneBookPanel.isDelGroup) {
		} else {
		}
		//获取事件源树;
		final JTree tree = (JTree) e.getSource();
		//根据选中文件树的坐标来获得选中行;
		final int selRow = tree.getRowForLocation(e.getX(), e.getY());
		//若选中行为负数则返回
		if (selRow < 0) {
			// The press hit no row (row -1), so no panel state past the reset above is changed.
			return;
		}
		//根据选中文件树中行号获得其节点的详细信息,主要包括该节点的路径及层次信息;
		final TreePath selPath = tree.getPathForRow(selRow);
		TreePath tPath = null;
		if(selPath == null){
			return;
		}
		// The pressed node decides, not the one released before (a group leaf would hide the
		// device node's contacts).
		phoneBookPanel.treeSelectLeaf = ((DefaultMutableTreeNode) selPath.getLastPathComponent()).isLeaf();
		// The pressed path's text is searched for the local label; any other path clears groupType
		// and turns off the move-to-group menu item.
		if(selPath != null && selPath.toString().indexOf(lb.getsms_op_all_txt()) > -1){
			phoneBookPanel.groupType = "local"; 
		} else {
			phoneBookPanel.groupType = "";
			//将右键菜单项中移动至分组菜单项屏蔽;
			phoneBookPanel.menuItemRemoveContact.setEnabled(false);
		}
		//将最后树节点名字赋予nodeName变量中;
		nodeName = selPath.getLastPathComponent().toString();
		// Drops the trailing count shown in a node label, e.g. "Friends(12)" becomes "Friends";
		// lastIndexOf keeps earlier brackets, so "A(b)(3)" becomes "A(b)".
		if(nodeName.indexOf("(")>-1){
			nodeName = "".equals(nodeName) ? "" : nodeName.substring(0,nodeName.lastIndexOf("("));
		}
		// Pending group edit or group creation is finished against the pressed path before any
		// table reload below.
		if (phoneBookPanel.isUpdateGroup) {
			commonMethod.tree_mousePressed_editGroup(phoneBookPanel, nodeName, oldName, node, selPath, groupValue);
		}
		if(phoneBookPanel.isNewGroup){
			commonMethod.tree_mousePressed_newGroup(phoneBookPanel, oldName, node, selPath, groupValue);
		}
		//将编辑等按钮设为不可操作;
		phoneBookPanel.editContactButton.setEnabled(false);
		phoneBookPanel.delContactButton.setEnabled(false);
		phoneBookPanel.sendButton.setEnabled(false);
		phoneBookPanel.moveButton.setEnabled(false);
		phoneBookPanel.copyButton.setEnabled(false);
		//设置左边树的单元格为不可编辑状态;
		phoneBookPanel.editor.setCellEditable(false);
		//设置中间树节点为不可编辑状态;
		phoneBookPanel.tree.setEditable(false);
		// The path is looked up again by point; this path p, not selPath, drives the storage
		// choice, the table reload and the group handling further down.
		TreePath p = tree.getPathForLocation(e.getPoint().x, e.getPoint().y);		//获得树上最近的树路径指定的位置;
		tPath = p;
		// With no node under the point, a one-node path labelled with the local total is built,
		// e.g. "All(25)" when getLocalTotal returns 25.
		if(p == null){
			//未点中节点时默认为本地根节点(显示联系人数目);
			DefaultMutableTreeNode root = new DefaultMutableTreeNode(lb.getsms_op_all_txt() + "(" + teleManageLocal.getLocalTotal() + ")");
			p = new TreePath(root.getPath());
		}
		// The previous path is kept before it is replaced so the branches below can reload the
		// table only when it changed; the comparison is by reference, not equals.
		TreePath previousPath = AppFrame.telBoolDefaultTreePath;
		AppFrame.telBoolDefaultTreePath = p;
		// Substring tests run in order: a path with the local label counts as local, otherwise one
		// with the device label counts as device, and anything else as SIM.
		if(p.toString().indexOf(lb.getsms_op_all_txt())>-1){
			//本地选择状态;
			phoneBookPanel.groupType = "local";
			phoneBookPanel.newContactButton.setEnabled(true);
			phoneBookPanel.menuItemNewContact.setEnabled(true);
			phoneBookPanel.menuItemImport.setEnabled(true);
		} else if(p.toString().indexOf(lb.getsms_op_device_txt())>-1){
			//手机;
			phoneBookPanel.groupType = "";
			//当保存联系人的数目达到上限时,新建联系人按钮设置为不可用;
			int devSize = Integer.parseInt(PublicConfig.deviceuserAccessSize); //手机已保存联系人的数目;
			// Both counts are strings in PublicConfig; e.g. 500 stored against a maximum of 500
			// turns off new contact and import. A non-numeric value throws NumberFormatException
			// here, outside the try below, ending the handler.
			if(devSize >= Integer.parseInt(PublicConfig.deviceaccessMaxSize)){
				phoneBookPanel.newContactButton.setEnabled(false);
	    	phoneBookPanel.menuItemNewContact.setEnabled(false);
	    	phoneBookPanel.menuItemImport.setEnabled(false);
			} else {
				phoneBookPanel.newContactButton.setEnabled(true);
	    	phoneBookPanel.menuItemNewContact.setEnabled(true);
	    	phoneBookPanel.menuItemImport.setEnabled(true);
			}
		} else {
			//SIM卡
			phoneBookPanel.groupType = "";
			//SIM卡(限制保存空间);
			if(teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)){
				phoneBookPanel.newContactButton.setEnabled(false);
	    	phoneBookPanel.menuItemNewContact.setEnabled(false);
	    	phoneBookPanel.menuItemImport.setEnabled(false);
			} else {
				phoneBookPanel.newContactButton.setEnabled(true);
	    	phoneBookPanel.menuItemNewContact.setEnabled(true);
	    	phoneBookPanel.menuItemImport.setEnabled(true);
			}
		}
		//要获得最后一个节点;
		if(p.getLastPathComponent() ==  null)return;
		// Failures while loading the table or menus are caught at the end of this block, so the
		// button pass after it still runs.
		try {
			//进一步判断选中路面中最后一个节点的名称是否是“本地”或"设备"或"SIM卡"文件夹中的某个文件;
			name = p.getLastPathComponent().toString();
			//如果在此节点的名字中有括号符号，则去除该括号信息
			if(name.indexOf("(")>-1){
				// Same count stripping as above, applied to p's last node, whose name picks the
				// branch below.
				name = "".equals(name) ? "" : name.substring(0,name.lastIndexOf("("));
			}
			// The chosen path is made the selection of the panel's tree, scrolled into view and
			// given its icon by setTreePicture.
			if(p != null){
				tPath = p;
				AppFrame.telBoolDefaultTreePath = tPath;
				phoneBookPanel.tree.setSelectionPath(p);
				phoneBookPanel.tree.scrollPathToVisible(p);
				commonMethod.setTreePicture(tPath, phoneBookPanel.tree, phoneBookPanel);
			}
			// Takes the local branch for the local root when the pressed node is not a leaf, or
			// for any path containing the pc label; treeSelectLeaf was set from the pressed node
			// above.
			if ((name.equalsIgnoreCase(lb.getsms_op_all_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
					|| p.toString().indexOf(lb.getsms_op_pc_txt())>-1) {
				//当选择的是本地文件夹时
				if(MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
					// menuItem41 and menuItem42 are enabled only when a current server exists and
					// PinStatus contains pinStateFlag.
					phoneBookPanel.menuItem41.setEnabled(true);
					phoneBookPanel.menuItem42.setEnabled(true);
				} else {
					phoneBookPanel.menuItem41.setEnabled(false);
					phoneBookPanel.menuItem42.setEnabled(false);
				}
				// Reloads only when the stored path object changed, so pressing the same path
				// object twice keeps the current table model.
				if(previousPath != AppFrame.telBoolDefaultTreePath){
					//根据电话本的路径加载数据，参数：电话本路径名，排序方式，在模型中加入数据行;
					phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalRoot("localPhoneBook/local", "");
					//指定表格引用的数据模型;
					phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
					//隐藏id列;
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
					// Columns are found by header name; JTable.getColumn throws
					// IllegalArgumentException if the new model lacks "id" or "locType", which the
					// catch below logs.
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
					//让用户不可拖动表头
    			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
					//表格数据更新;
					phoneBookPanel.defaultTableModel.fireTableDataChanged();
				}
				// && binds tighter than ||, so modifier value 4 passes on its own while 18 also
				// needs mouseTree == 2; popupMenu1 is emptied here so the group branch can refill
				// it.
				if ((e.getModifiers() == 4) || (e.getModifiers() == 18)
						&& phoneBookPanel.mouseTree == 2) {
					phoneBookPanel.popupMenu1.removeAll();
				}
			} else if (name.equalsIgnoreCase(lb.getsms_op_u_sim_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
				//SIM卡
				//当选择的是SIM文件夹时
				if(MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
					phoneBookPanel.menuItem41.setEnabled(true);
					phoneBookPanel.menuItem42.setEnabled(true);
				} else {
					phoneBookPanel.menuItem41.setEnabled(false);
					phoneBookPanel.menuItem42.setEnabled(false);
				}
				//当鼠标单击的节点不是上一次的节点时，更新右边的联系人信息
				if(previousPath != AppFrame.telBoolDefaultTreePath){
					//加载SIM卡电话本中数据
					phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModelByConfig("simPhoneBook/sim", commonMethod.getPhonebookMemoryBySM());
					//把模型和表格连接在一起;
					phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
					//隐藏id列;
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
					// Same hiding as in the local branch, now applied to the SIM model.
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
					//让用户不可拖动表头
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
					phoneBookPanel.defaultTableModel.fireTableDataChanged();
				}
				if ((e.getModifiers() == 4) || (e.getModifiers() == 18)
						&& phoneBookPanel.mouseTree == 2) {
					// Clearing popupMenu1 here means it only holds items again after the group
					// branch rebuilds it.
					phoneBookPanel.popupMenu1.removeAll();
				}
			} else if (name.equalsIgnoreCase(lb.getsms_op_device_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
				//设备
				//当选择的是手机文件夹时
				//当鼠标单击的节点不是上一次的节点时，更新右边的联系人信息
				if(previousPath != AppFrame.telBoolDefaultTreePath){
					//加载手机电话本中数据
					phoneBookPanel.defaultTableModel = teleManageDevice.getContactTabModelByConfig("root/device", commonMethod.getPhonebookMemoryByME());
					//把模型和表格连接在一起;
					phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
					//隐藏id列;
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
					// Same hiding as in the local branch, now applied to the device model.
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
					//让用户不可拖动表头
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
					phoneBookPanel.defaultTableModel.fireTableDataChanged();
				}
				// The device branch does not touch menuItem41 or menuItem42, so they keep the
				// state an earlier press left; here popupMenu1 is shown with whatever it holds,
				// with treeAdd turned off.
				if ((e.getModifiers() == 4)
						|| (e.getModifiers() == 18)
						&& phoneBookPanel.mouseTree == 2) {
					//右键功能
					phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane,
							e.getX(), e.getY());//右键弹出菜单
					phoneBookPanel.treeAdd.setEnabled(false);
				}
			} else if(name.equalsIgnoreCase(lb.getsms_op_group_txt())){
				//分组;
				if(MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
					// Same server and PIN test as the other branches.
					phoneBookPanel.menuItem41.setEnabled(true);
					phoneBookPanel.menuItem42.setEnabled(true);
				} else {
					phoneBookPanel.menuItem41.setEnabled(false);
					phoneBookPanel.menuItem42.setEnabled(false);
				}
				//当鼠标单击的节点不是上一次的节点时，更新右边的联系人信息
				if(previousPath != AppFrame.telBoolDefaultTreePath){
					//加载该分组中数据
					phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalSeed(name, "");
					//把模型和表格连接在一起;
					phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
					//隐藏id列;
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
					// Same hiding as in the local branch, now applied to the group model.
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
					//让用户不可拖动表头
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
					phoneBookPanel.defaultTableModel.fireTableDataChanged();
				}
				// popupMenu1 is rebuilt with exactly treeAdd and menuItem41 before it is shown,
				// and treeAdd is turned on only for this node.
				if ((e.getModifiers() == 4) || (e.getModifiers() == 18)
						&& phoneBookPanel.mouseTree == 2) {
					//右键功能
					phoneBookPanel.popupMenu1.removeAll();
					phoneBookPanel.popupMenu1.add(phoneBookPanel.treeAdd);
					phoneBookPanel.popupMenu1.add(phoneBookPanel.menuItem41);
					phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane,
							e.getX(), e.getY());//右键弹出菜单
					phoneBookPanel.treeAdd.setEnabled(true);
				}
			} else {
				//其他分组;
				if(MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
					// Any other node is treated as a local group and loaded by its stripped name.
					phoneBookPanel.menuItem41.setEnabled(true);
					phoneBookPanel.menuItem42.setEnabled(true);
				} else {
					phoneBookPanel.menuItem41.setEnabled(false);
					phoneBookPanel.menuItem42.setEnabled(false);
				}
				//当鼠标单击的节点不是上一次的节点时，更新右边的联系人信息
				if(previousPath != AppFrame.telBoolDefaultTreePath){
					//加载该分组中数据
					phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalSeed(name, "");
					//把模型和表格连接在一起;
					phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
					//隐藏id列;
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
					// Same hiding as in the local branch, now applied to the group model.
					commonMethod.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
					//让用户不可拖动表头
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
					phoneBookPanel.defaultTableModel.fireTableDataChanged();
				}
				if ((e.getModifiers() == 4) || (e.getModifiers() == 18)
						&& phoneBookPanel.mouseTree == 2) {
					//右键功能
					phoneBookPanel.popupMenu2.remove(phoneBookPanel.treeItemAdd);//去除新建分组
					phoneBookPanel.popupMenu2.show(phoneBookPanel.treePanelScrollPane,
							e.getX(), e.getY());//右键弹出菜单
				}
			}
		} catch (Exception e2) {
			// The stack trace goes to standard error and only the message is logged, at info
			// level.
			e2.printStackTrace();
			log.info(e2.getMessage());
		}
		//根据所按行的路径设置新建联系人按钮的可用状态
		if(selPath.toString().indexOf(lb.getsms_op_all_txt())>-1){
			// This second pass works from the pressed path selPath and overrides the new-contact
			// states set from p above; import is left as set there.
			phoneBookPanel.newContactButton.setEnabled(true);
			phoneBookPanel.menuItemNewContact.setEnabled(true);
		} else if(selPath.toString().indexOf(lb.getsms_op_device_txt())>-1){
			//当保存联系人的数目达到上限时,新建联系人按钮设置为不可用;
			int devSize = Integer.parseInt(PublicConfig.deviceuserAccessSize); //手机已保存联系人的数目;
			// Same device limit as above, parsed again from the PublicConfig strings.
			if(devSize >= Integer.parseInt(PublicConfig.deviceaccessMaxSize)){
				phoneBookPanel.newContactButton.setEnabled(false);
				phoneBookPanel.menuItemNewContact.setEnabled(false);
			} else {
				phoneBookPanel.newContactButton.setEnabled(true);
				phoneBookPanel.menuItemNewContact.setEnabled(true);
			}
		}
		// A separate if, not an else: after the device check, a path with the SIM label is tested
		// against the SIM limit.
		if(selPath.toString().indexOf(lb.getsms_op_u_sim_txt())>-1){
			//SIM卡
			if(teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)){
				phoneBookPanel.newContactButton.setEnabled(false);
				phoneBookPanel.menuItemNewContact.setEnabled(false);
			} else {
				phoneBookPanel.newContactButton.setEnabled(true);
				phoneBookPanel.menuItemNewContact.setEnabled(true);
			}
		} else if(selPath.toString().indexOf(lb.getsms_op_device_txt())<0){
			// Paths with neither the SIM nor the device label get new contact turned on.
			phoneBookPanel.newContactButton.setEnabled(true);
			phoneBookPanel.menuItemNewContact.setEnabled(true);
		}
		
		//获得最后一个节点;
		nodePath = AppFrame.telBoolDefaultTreePath;
		// Group handling works on the stored path p, not on selPath.
		nodeName = nodePath.getLastPathComponent().toString();
		//如果nodeName为空时,返回;
		if(nodeName == null)return;
		//根据分组显示节点名称中带数目;
		if (!"".equals(nodeName) && nodeName.indexOf("(")>-1) {
			// Strips the count, e.g. "Work(3)" becomes "Work", before the name is given to the
			// group editor.
			nodeName = "".equals(nodeName) ? "" : nodeName.substring(0,
					nodeName.lastIndexOf("("));
		}
		// Group edits and creation happen only under the local tree; under other storage the flags
		// stay set.
		if (phoneBookPanel.isUpdateGroup
				&& nodePath.toString().indexOf(lb.getsms_op_all_txt()) > -1) {
			commonMethod.mousePressed_editGroup(phoneBookPanel, nodeName,
					oldName, node, nodePath, groupValue);
		} else if (phoneBookPanel.isNewGroup
				&& nodePath.toString().indexOf(lb.getsms_op_all_txt()) > -1) {
			// An empty group name leads to the empty-group prompt and a root node labelled with
			// the local total instead of a new group.
			if ("".equals(phoneBookPanel.textField.groupValue)) {
				//是否存在xml文件中为空的分组提示;
				teleManageLocal.deleteXmlEmptyGroupByPrompt();
				node = new DefaultMutableTreeNode(lb.getsms_op_all_txt() + "(" + teleManageLocal.getLocalTotal() +")");
			} else if(teleManageLocal.isGroupExistInXml(phoneBookPanel.textField.groupValue)){
				// An existing group keeps the pressed node and only shows the already-exists
				// prompt.
				node = (DefaultMutableTreeNode) nodePath
				.getLastPathComponent();
				//联系人组中已存在添加的组;
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_exists_group_txt(), "", JOptionPane.CANCEL_OPTION);
			} else {
				//更新分组;
				teleManageLocal.updateGroup("", groupValue);
				// A new group starts at count zero, e.g. "Work(0)", and gets an empty contact list
				// in the static localGroupContact map.
				node = new DefaultMutableTreeNode(groupValue + "(" + "0" +")");
				PhoneBookPanel.localGroupContact.put(phoneBookPanel.textField.groupValue, new ArrayList<>());
			}
			// A freshly built node has no parent, so this path has a single element;
			// freshLocalTree gets it to select.
			nodePath = new TreePath(node.getPath());
			//刷新树;
			teleManageLocal.freshLocalTree(AppFrame.getAppFrameInit().phoneBookPanel, nodePath, AppFrame.getAppFrameInit().phoneBookPanel.tree);
			//重新加载联系人信息
			HashMap<String, Object> mapParams = new HashMap<String, Object>();
			mapParams.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
			mapParams.put("id", null);
			// A null id is passed to freshContact under the "id" key.
			teleManageLocal.freshContact(mapParams);
			phoneBookPanel.newContactButton.setEnabled(true);
			phoneBookPanel.menuItemNewContact.setEnabled(true);
			// isNewGroup is static, so clearing it ends creation mode for every user of
			// PhoneBookPanel.
			PhoneBookPanel.isNewGroup = false;
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Release handling is left entirely to CommonMethodByTelBook.
		commonMethod.tree_mousePressed(e);
	}
	
	/**
	 * Stores the pressed node's label in the panel's nodeName, then passes the event to
	 * tree_menuItem_mousePressed.
	 */
	public void treeMousePressed(MouseEvent e){
		phoneBookPanel.searchTextField.setText("");
		phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
		try{
		JTree tree = (JTree)e.getSource();
		int selRow = tree.getRowForLocation(e.getX(), e.getY());//当前选择的行
		TreePath selPath = tree.getPathForRow(selRow);//选择的节点
	    // A press off any row gives row -1 and a null selPath; the NullPointerException thrown
	    // here is caught and ignored, so nodeName and the helper call are skipped.
	    TreeNode node = (TreeNode)selPath.getLastPathComponent();//选择的节点实例
	    phoneBookPanel.nodeName = node.toString();
		commonMethod.tree_menuItem_mousePressed(e);
		} catch(NullPointerException e2){
			
		}
	}
}
