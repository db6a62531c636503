/*
 * Swaps the right-hand content of the settings panel to match the leaf the user selects in the
 * settings tree. Each selected leaf is matched by its displayed text against labels from the
 * language bean. On a match, the panel shown before is removed and the chosen panel is added. The
 * chosen panel is then recorded as current, together with its enum tag. Some panels are refreshed,
 * and the settings panel is repainted. The listener keeps no selection state of its own: which
 * panel is current is stored in the SetingsPanel it was built with.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.menuConfig.ActionPerformed;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.settings.SetingsPanel.EnumPanel;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Uses SetingsPanel's package-visible fields directly (setsRightPanel, currentPanel, ecurrentpanel
 * and each sub-panel), so the sub-panels a branch adds must already exist when that branch first
 * runs, or add receives null.
 */
public class SettingTreeLisener implements TreeSelectionListener {
	String path = "";

	private SetingsPanel settingPanel;

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * The argument must really be a SetingsPanel; any other JPanel fails here with a
	 * ClassCastException when the listener is built, not on the first selection.
	 */
	SettingTreeLisener(JPanel panel) {
		settingPanel = (SetingsPanel) panel;
	}

	public RTLJPanel BalancePanel;

	/**
	 * Runs on every selection change, including changes made through setSelectionPath. A cleared
	 * selection (null last component) or a folder node changes nothing. Labels are tested with
	 * equals in branch order, so if two labels were identical only the first branch could ever
	 * run. A leaf whose text matches no label leaves the current panel in place.
	 */
	public void valueChanged(TreeSelectionEvent tse) {
		JTree tree = (JTree) tse.getSource();
		DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) tree
				.getLastSelectedPathComponent();
		XMLTool xt = new XMLTool();
		path = xt.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		if (dmtn != null && dmtn.isLeaf()) {
			String name = dmtn.toString();

			// The language bean is fetched again on each event rather than held in a field; the
			// comparisons below use whatever bean this call returns.
			LanguageBean lb = CustomizeInit.getLanguageBean();
			if (name.equals(lb.getsetting_tree_conn_sound())) {
				// Every branch removes the old panel before currentPanel is overwritten; done the
				// other way round, the previous panel would stay in setsRightPanel next to the new
				// one.
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.soundsetPanel);
				settingPanel.currentPanel = settingPanel.soundsetPanel;
				settingPanel.ecurrentpanel = EnumPanel.EConnSoundPanel;
				// Every branch ends with updateUI on the settings panel, so the swapped child is
				// laid out and painted.
				settingPanel.updateUI();
			} else if (name.equals(lb.gettxt_connection_setting())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.connsetPanel);
				settingPanel.currentPanel = settingPanel.connsetPanel;
				settingPanel.ecurrentpanel = EnumPanel.EConnSetPanel;
				settingPanel.updateUI();
			}

			// 网络连接======连接类型
			else if (name.equals(lb.getsetting_tree_conn_type())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.conntypePanel);
				settingPanel.currentPanel = settingPanel.conntypePanel;
				// Panels that show live values get their refresh call after being added and before
				// the repaint, so the first paint already carries current values.
				settingPanel.conntypePanel.updatepanel();
				settingPanel.ecurrentpanel = EnumPanel.EConnTypePanel;
				settingPanel.updateUI();
			}

			// SIM设置===启用PIN码
			else if (name.equals(lb.getsetting_tree_pin_enable())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.enpinPanel);
				settingPanel.currentPanel = settingPanel.enpinPanel;
				settingPanel.enpinPanel.setpanelvalue();
				settingPanel.ecurrentpanel = EnumPanel.EEnablePinPanel;
				settingPanel.updateUI();
			}

			// SIM设置===修改PIN码
			else if (name.equals(lb.getsetting_tree_pin_modify())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.modifypinPanel);
				settingPanel.currentPanel = settingPanel.modifypinPanel;
				settingPanel.modifypinPanel.setpanelvalue();
				settingPanel.ecurrentpanel = EnumPanel.EModifyPinPanel;
				settingPanel.updateUI();
			}
			// 设备锁===启用设备锁
			else if (name.equals(lb.getsetting_tree_dev_lock_enable())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.enDevLockPanel);
				settingPanel.currentPanel = settingPanel.enDevLockPanel;
				settingPanel.enDevLockPanel.setpanelvalue();
				settingPanel.ecurrentpanel = EnumPanel.EEnableDevLockPanel;
				settingPanel.updateUI();
			}

			// 设备锁===修改设备锁
			else if (name.equals(lb.getsetting_tree_dev_lock_modify())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel
						.add(settingPanel.modifyDevLockPanel);
				settingPanel.currentPanel = settingPanel.modifyDevLockPanel;
				settingPanel.modifyDevLockPanel.setpanelvalue();
				settingPanel.ecurrentpanel = EnumPanel.EModifyDevLockPanel;
				settingPanel.updateUI();
			}

			// 短信息===短信设置
			else if (name.equals(lb.getsetting_tree_mess_sms())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.smssetsPanel);
				settingPanel.currentPanel = settingPanel.smssetsPanel;
				settingPanel.smssetsPanel.panelvalueinit();
				settingPanel.ecurrentpanel = EnumPanel.ESMSSetPanel;
				settingPanel.updateUI();
			}

			// 语言
			else if (name.equals(lb.getsetting_tree_language_root())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.languagePanel);
				settingPanel.currentPanel = settingPanel.languagePanel;
				settingPanel.languagePanel.setlanguagetable();
				settingPanel.ecurrentpanel = EnumPanel.ELanguagePanel;
				settingPanel.updateUI();
			}

			// 网络选择===网络搜索
			else if (name.equals(lb.getsetting_tree_net_search())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.netsearchPanel);
				settingPanel.currentPanel = settingPanel.netsearchPanel;
				settingPanel.netsearchPanel.refreshpanel();
				settingPanel.ecurrentpanel = EnumPanel.ENetSearchPanel;
				settingPanel.updateUI();
			}

			// 网络选择===网络模式
			else if (name.equals(lb.getsetting_tree_net_mode())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.netModePanel);
				settingPanel.currentPanel = settingPanel.netModePanel;
				settingPanel.netModePanel.setpanelvalue();
				settingPanel.ecurrentpanel = EnumPanel.ENetModePanel;
				settingPanel.updateUI();
			}
			// 固件升级
			else if (name.equals(lb.getsetting_tree_update())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.updatePanel);
				settingPanel.currentPanel = settingPanel.updatePanel;
				// No refresh call is made for the update panel; it shows whatever state it last
				// held.
				settingPanel.ecurrentpanel = EnumPanel.EUpdatePanel;
				settingPanel.updateUI();
			}
			// 常规
			else if (name.equals(lb.getsetting_tree_general())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.generalPanel);
				settingPanel.currentPanel = settingPanel.generalPanel;
				settingPanel.generalPanel.panelvalueinit();
				settingPanel.ecurrentpanel = EnumPanel.EGeneralPanel;
				settingPanel.updateUI();
			}

			// 诊断
			else if (name.equals(lb.getsetting_tree_diagnose_root())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				// Here the refresh runs before the panel is added; the repaint still follows it.
				settingPanel.diagnosePanel.refreshDiagnose();
				settingPanel.setsRightPanel.add(settingPanel.diagnosePanel);
				settingPanel.currentPanel = settingPanel.diagnosePanel;
				settingPanel.ecurrentpanel = EnumPanel.EDiagnosePanel;
				settingPanel.updateUI();

			}
			// 用户数据
			else if (name.equals(lb.getsetting_tree_userdata_root())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.userinfoPanel);
				settingPanel.currentPanel = settingPanel.userinfoPanel;
				settingPanel.userinfoPanel.panelValueInit();
				settingPanel.ecurrentpanel = EnumPanel.EUserDataSetPanel;
				settingPanel.updateUI();
			}

			// 解锁 SIM 部分

			// SIM状态==========
			else if (name.equals(lb.getsim_status_unlocked())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				// The unlock panels are not kept from construction. Each selection fetches the
				// instance from getinstance with the application frame, then stores it back into
				// the settings panel's field before adding it.
				settingPanel.unlockpinPanel = UnlockPINPanel.getinstance(AppFrame.getInstance());
				settingPanel.setsRightPanel.add(settingPanel.unlockpinPanel);
				settingPanel.currentPanel = settingPanel.unlockpinPanel;
				settingPanel.ecurrentpanel = EnumPanel.EUnlockPinPanel;
				settingPanel.updateUI();
			}

			// 网络锁解锁=========
			else if (name.equals(lb.getsetting_network_unlocked())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				// productionTATA decides which unlock panel is shown: the device-unlock panel when
				// true, the network-unlock panel otherwise. Both cases record EUnlockNetworkPanel,
				// so code that reads ecurrentpanel cannot tell them apart.
				if (!PublicConfig.productionTATA) {
					settingPanel.unlocknetworkPanel = UnlockNetworkPanel
							.getinstance(AppFrame.getInstance());
					settingPanel.setsRightPanel
							.add(settingPanel.unlocknetworkPanel);
					settingPanel.currentPanel = settingPanel.unlocknetworkPanel;

				} else {
					settingPanel.unlockdevicePanel = UnlockDevicePanel
							.getinstance(AppFrame.getInstance());
					settingPanel.setsRightPanel
							.add(settingPanel.unlockdevicePanel);
					settingPanel.currentPanel = settingPanel.unlockdevicePanel;
				}
				settingPanel.ecurrentpanel = EnumPanel.EUnlockNetworkPanel;
				settingPanel.updateUI();
			}

			// 关于====关于
			else if (name.equals(lb.gethelp_op_help_about_txt())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.aboutPanel.updatePanel();
				settingPanel.setsRightPanel.add(settingPanel.aboutPanel);
				settingPanel.currentPanel = settingPanel.aboutPanel;
				settingPanel.ecurrentpanel = EnumPanel.EAboutPanel;
				settingPanel.updateUI();
			}

			// 连接统计 流量管理
			else if (name.equals(lb.getstatistics_op())) {
				// The statistics leaf has no panel of its own. It shows the connection-settings
				// panel, moves the tree selection, then runs AppFrame's flowmeterManage action.
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);

				settingPanel.setsRightPanel.add(settingPanel.connsetPanel);
				settingPanel.currentPanel = settingPanel.connsetPanel;
				settingPanel.ecurrentpanel = EnumPanel.EConnSetPanel;
				TreeNode root = (TreeNode) tree.getModel().getRoot();
				// Assumes the root's first child has at least one child; otherwise getChildAt
				// throws. The path is built from the root downward because setSelectionPath needs
				// every node from the root to the leaf.
				TreeNode leafnode = root.getChildAt(0).getChildAt(0);
				TreePath path2 = new TreePath(new Object[] { root, leafnode.getParent(), leafnode });
				// If this listener is registered on settingTree, changing the selection calls
				// valueChanged again with that leaf. That nested call swaps the right side again,
				// following that leaf's branch, before the flowmeter action below runs.
				settingPanel.settingTree.setSelectionPath(path2);
				settingPanel.updateUI();
				AppFrame app = AppFrame.getInstance();
				app.flowmeterManage_actionPerformed();

			}
			// 连接类型=====连接模式
			else if (name.equals(lb.getsetting_tree_conn_mode())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel
						.add(settingPanel.connectionModePanel);
				settingPanel.currentPanel = settingPanel.connectionModePanel;
				settingPanel.connectionModePanel.updatepanel();
				settingPanel.ecurrentpanel = EnumPanel.EConnectionModePanel;
				settingPanel.updateUI();
			}

			// Balance Panel
			else if (name.equals(lb.getsetting_tree_Balance_root())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				// Like the update panel, the Balance panel gets no refresh call before it is
				// shown.
				settingPanel.setsRightPanel.add(settingPanel.BalancePanel);
				settingPanel.currentPanel = settingPanel.BalancePanel;
				settingPanel.ecurrentpanel = EnumPanel.EBalancePanel;
				settingPanel.updateUI();
			}

			// Help ---> user Manual panel
			else if (name.equals(lb.getsetting_tree_help_root())) {
				settingPanel.setsRightPanel.remove(settingPanel.currentPanel);
				settingPanel.setsRightPanel.add(settingPanel.userManualPanel);
				settingPanel.currentPanel = settingPanel.userManualPanel;
				settingPanel.ecurrentpanel = EnumPanel.EUserManualPanel;
				settingPanel.updateUI();
				// The online-help action runs only after the manual panel has been swapped in and
				// repainted.
				new ActionPerformed().onlineHelpEvent();
			}
		}
	}
}
