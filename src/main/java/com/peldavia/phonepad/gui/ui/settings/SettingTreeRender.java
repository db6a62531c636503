/*
 * Draws each node of the settings tree with an icon chosen by its displayed label, using colours
 * from the customize bean. The constructor loads every icon once, from image names in the
 * customize bean plus three fixed relative paths, all under the class path's configure/images
 * folder. It also sets the selected and unselected colours. At render time the default renderer
 * prepares the cell, then the node text is compared with language-bean labels to swap in the
 * matching icon; a node whose text matches no label keeps the default icon.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * A DefaultTreeCellRenderer is one component reused for every cell, so all icons are loaded once
 * in the constructor instead of on each paint.
 */
public class SettingTreeRender extends DefaultTreeCellRenderer {
	Icon setrootIcon;
	Icon connrootIcon;

	Icon soundIcon;
	Icon connsetIcon;
	Icon conntypeIcon;

	Icon connmodeIcon;
	Icon pinrootIcon;

	Icon enpinIcon;
	Icon modifypinIcon;
	Icon enDevLockIcon;
	Icon modifyDevLockIcon;
	Icon messrootIcon;

	Icon smssetIcon;
	Icon languagerootIcon;
	Icon netconrootIcon;
	Icon netsearchIcon;
	Icon netmodeIcon;
	Icon diagnoseIcon;
	Icon userinfoIcon;
	Icon UnlockRootIcon;
	Icon UnlockPinIcon;
	Icon UnlockNetIcon;
	Icon UpdateIcon;
	Icon GeneralIcon;
	Icon AboutIcon;
	Icon statisticIcon;
	Icon BalanceIcon;
	Icon HelpIcon;
	/**
	 * Both beans are read when the renderer is created; every label test in
	 * getTreeCellRendererComponent uses this captured language bean.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public SettingTreeRender() {
		// Every image path is this folder plus a name relative to it; for example, the literal
		// static/sta_root.png below becomes the class path followed by
		// /configure/images/static/sta_root.png.
		String path = Tools.getClassPath() + "/configure/images/";

		String setrootPath = path + cb.getImages_settings_root();

		String connrootPath = path + cb.getImages_settings_connect_root();

		String soundPath = path + cb.getImages_settings_connect_sound();
		String connsetPath = path + cb.getImages_settings_connect_set();
		String conntypePath = path + cb.getImages_settings_connect_type();
		String connmodePath = path + cb.getImages_settings_connect_mode();
		String pinrootPath = path + cb.getImages_settings_pin_root();
		String enpinPath = path + cb.getImages_settings_pin_enable();
		String modifypinPath = path + cb.getImages_settings_pin_modify();
		String enDevLockPath = path + cb.getImages_settings_dev_lock_enable();
		String modifyDevLockPath = path + cb.getImages_settings_dev_lock_modify();
		String messrootPath = path + cb.getImages_settings_sms_root();

		String smssetPath = path + cb.getImages_settings_sms_set();
		String languagePath = path + cb.getImages_settings_language();
		String netconPath = path + cb.getImages_settings_network_root();
		String netsearchPath = path + cb.getImages_settings_network_search();
		String netmodePath = path + cb.getImages_settings_network_mode();
		String diagnosePath = path + cb.getImages_settings_diagnose();
		String userinfoPath = path + cb.getImages_settings_userdata();

		// All three unlock icons are built from the same configured unlock image, so the unlock
		// root, PIN-unlock and network-unlock nodes show the same picture.
		String UnlocrootPath = path + cb.getimages_settings_unlock();
		String UnlocPinPath = path + cb.getimages_settings_unlock();
		String UnlocNetPath = path + cb.getimages_settings_unlock();
		String UpdatePath = path + cb.getimages_settings_update();
		String GeneralPath = path + cb.getimages_settings_general();

		// About reuses the settings-root image name, so the About leaf gets the same picture as
		// the settings root.
		String AboutPath = path + cb.getImages_settings_root();
		// 统计按钮
		String statisticPath = path + "static/sta_root.png";
		// 余额按钮
		String BalancePath = path + "set/set_mode.png";
		// 帮助按钮
		String HelpPath = path + "set/set_diagnostics.png";

		// Each path is loaded through Tools.pictureLevelRetroflexion; the Icon fields are assigned
		// only here and are not reassigned anywhere else in this class.
		setrootIcon = Tools.pictureLevelRetroflexion(setrootPath);
		connrootIcon = Tools.pictureLevelRetroflexion(connrootPath);
		soundIcon = Tools.pictureLevelRetroflexion(soundPath);
		connsetIcon = Tools.pictureLevelRetroflexion(connsetPath);
		conntypeIcon = Tools.pictureLevelRetroflexion(conntypePath);
		connmodeIcon = Tools.pictureLevelRetroflexion(connmodePath);

		pinrootIcon = Tools.pictureLevelRetroflexion(pinrootPath);
		enpinIcon = Tools.pictureLevelRetroflexion(enpinPath);
		modifypinIcon = Tools.pictureLevelRetroflexion(modifypinPath);
		enDevLockIcon = Tools.pictureLevelRetroflexion(enDevLockPath);
		modifyDevLockIcon = Tools.pictureLevelRetroflexion(modifyDevLockPath);

		messrootIcon = Tools.pictureLevelRetroflexion(messrootPath);

		smssetIcon = Tools.pictureLevelRetroflexion(smssetPath);
		languagerootIcon = Tools.pictureLevelRetroflexion(languagePath);
		netconrootIcon = Tools.pictureLevelRetroflexion(netconPath);
		netsearchIcon = Tools.pictureLevelRetroflexion(netsearchPath);
		netmodeIcon = Tools.pictureLevelRetroflexion(netmodePath);
		diagnoseIcon = Tools.pictureLevelRetroflexion(diagnosePath);
		userinfoIcon = Tools.pictureLevelRetroflexion(userinfoPath);
		UnlockRootIcon = Tools.pictureLevelRetroflexion(UnlocrootPath);
		UnlockPinIcon = Tools.pictureLevelRetroflexion(UnlocPinPath);
		UnlockNetIcon = Tools.pictureLevelRetroflexion(UnlocNetPath);
		UpdateIcon = Tools.pictureLevelRetroflexion(UpdatePath);
		GeneralIcon = Tools.pictureLevelRetroflexion(GeneralPath);
		AboutIcon = Tools.pictureLevelRetroflexion(AboutPath);
		statisticIcon = Tools.pictureLevelRetroflexion(statisticPath);
		BalanceIcon = Tools.pictureLevelRetroflexion(BalancePath);
		HelpIcon = Tools.pictureLevelRetroflexion(HelpPath);
		// 设置树所有背景色
		setBackgroundSelectionColor(ChangeColor.getColor(cb
				.getTree_ChooseBackground()));
		setTextSelectionColor(ChangeColor.getColor(cb
				.gettree_selected_txt_color()));
		setBackgroundNonSelectionColor(ChangeColor.getColor(cb
				.getTree_noChooseBackground()));
		setTextNonSelectionColor(ChangeColor.getColor(cb
				.gettree_noselected_txt_color()));
		// The selection border uses the selection background colour, so the focus outline blends
		// into the selected cell instead of standing out.
		setBorderSelectionColor(ChangeColor.getColor(cb
				.getTree_ChooseBackground()));
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		// The super call must come first. It sets the text, the colours and the default leaf, open
		// or closed icon; the label tests below only replace that icon.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);
		// Matching is exact and case-sensitive on the node's toString text, so the labels must be
		// the same strings the tree was built with.
		if (value.toString().equals(lb.getMenu_settings())) {
			setIcon(setrootIcon);
		} else if (value.toString().equals(lb.gettxt_connection())) {
			setIcon(connrootIcon);
		} else if (value.toString().equals(lb.getsetting_tree_conn_sound())) {
			setIcon(soundIcon);
		} else if (value.toString().equals(lb.gettxt_connection_setting())) {
			setIcon(connsetIcon);
		} else if (value.toString().equals(lb.getsetting_tree_conn_type())) {
			setIcon(conntypeIcon);
		} else if (value.toString().equals(lb.getsetting_tree_conn_mode())) {
			setIcon(connmodeIcon);
		}

		else if (value.toString().equals(lb.getsetting_tree_pin_root())) {
			setIcon(pinrootIcon);
		} else if (value.toString().equals(lb.getsetting_tree_pin_enable())) {
			setIcon(enpinIcon);
		} else if (value.toString().equals(lb.getsetting_tree_pin_modify())) {
			setIcon(modifypinIcon);
		} else if (value.toString().equals(lb.getsetting_tree_dev_lock_enable())) {
			setIcon(enDevLockIcon);
		} else if (value.toString().equals(lb.getsetting_tree_dev_lock_modify())) {
			setIcon(modifyDevLockIcon);
		} else if (value.toString().equals(lb.getsetting_tree_mess_root())) {
			setIcon(messrootIcon);
		} else if (value.toString().equals(lb.getsetting_tree_mess_sms())) {
			setIcon(smssetIcon);
		} else if (value.toString()
				.equals(lb.getsetting_tree_language_root())) {
			setIcon(languagerootIcon);
		}

		else if (value.toString().equals(lb.getsetting_tree_net_root())) {
			setIcon(netconrootIcon);
		} else if (value.toString().equals(lb.getsetting_tree_net_search())) {
			setIcon(netsearchIcon);
		} else if (value.toString().equals(lb.getsetting_tree_net_mode())) {
			setIcon(netmodeIcon);
		} else if (value.toString().equals(lb.getsetting_tree_diagnose_root())) {
			setIcon(diagnoseIcon);
		} else if (value.toString().equals(lb.getsetting_tree_userdata_root())) {
			setIcon(userinfoIcon);
		} else if (value.toString().equals(lb.getmenu_actions())) {
			setIcon(UnlockRootIcon);
		} else if (value.toString().equals(lb.getsim_status_unlocked())) {
			setIcon(UnlockPinIcon);
		} else if (value.toString().equals(lb.getsetting_network_unlocked())) {
			setIcon(UnlockNetIcon);
		} else if (value.toString().equals(lb.getsetting_tree_update())) {
			setIcon(UpdateIcon);
		}

		// This is a separate if, not part of the else chain above. The five labels below are
		// tested even after an earlier match, and a label present in both chains would end up with
		// the icon chosen here.
		if (value.toString().equals(lb.getsetting_tree_general())) {
			setIcon(GeneralIcon);
		} else if (value.toString().equals(lb.gethelp_op_help_about_txt())) {
			setIcon(AboutIcon);
		} else if (value.toString().equals(lb.getstatistics_op())) {
			setIcon(statisticIcon);
		} else if (value.toString().equals(lb.getsetting_tree_Balance_root())) {
			setIcon(BalanceIcon);
		} else if (value.toString().equals(lb.getsetting_tree_help_root())) {
			setIcon(HelpIcon);
		}
		// The same component is returned for every cell; the tree paints it at once, so the state
		// set above only has to hold for the one cell being drawn.
		return this;
	}
}
