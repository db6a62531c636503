/*
 * Builds the application's Swing menu bar from a JDOM-parsed menu XML and rewrites isShow flags in
 * the stored menu file. readMenuConfig finds the top-level element whose first attribute contains
 * "menubar" and hands it to addNode. addNode recurses through the tree, passing the current JMenu
 * down as the parent. Each component built is stored in the static menuName map under its text
 * attribute. Labels come from CustomizeInit's language map, so that map must be loaded first.
 */
package com.peldavia.phonepad.gui.model.menuConfig;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageTypeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;




public class ChangeXMLtoMenu {

	/**
	 * Keyed by text attribute; a later element with the same text replaces the earlier entry.
	 */
	public static Map menuName = new HashMap();
	
	/**
	 * Shared by every rbmenuitem the singleton ever builds, so selecting one deselects the rest;
	 * language items use a local group instead.
	 */
	private ButtonGroup group = new ButtonGroup();
	
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	

	private ChangeXMLtoMenu() {

	}

	private static ChangeXMLtoMenu instance = null;

	public static ChangeXMLtoMenu getInstance() {
		if (instance == null) {

			instance = new ChangeXMLtoMenu();
			return instance;

		} else {
			return instance;
		}
	}

	

	

	/**
	 * Writes showArray[i] as the isShow value of the i-th item below menu operation_0. The array
	 * needs at least six entries; with fewer, the loop stops with an exception that is printed,
	 * not thrown, and false is returned. Returns true when every value was written.
	 */
	public boolean isShowMenu(boolean[] showArray) {
		
		XMLTool.setImportExport(false);
		XMLTool xmlTool;
		
		
		// Index i of showArray controls item i here: showArray[0] sets operation_1, showArray[4]
		// sets call_Info and showArray[5] sets call_Log.
		String subMenuitemName[] = { "operation_1", "operation_2",
				"operation_3", "operation_4","call_Info","call_Log" };

		
		try {
			xmlTool=new XMLTool(ConfigInterface.MENU_PATH);
			for (int i = 0; i < subMenuitemName.length; i++) {
				
								
				String path = "menuconfig/module/menu[@text=\"operation_0\"]/item[@text=\"" + subMenuitemName[i] + "\"]";
				
				// The boolean becomes the text "true" or "false", which addNode compares
				// case-insensitively with "true" when deciding visibility.
				xmlTool.updateNodePropertiesValue(path, "isShow", ""+showArray[i]);

			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	
	/**
	 * Returns the bar built from the last top-level child whose first attribute contains
	 * "menubar". It returns null if no child matched or if parsing failed before one was built.
	 * Exceptions are printed, not thrown, and the stream is left open.
	 */
	public JMenuBar readMenuConfig(InputStream menuConfStream) {
		SAXBuilder builder = null;
		JMenuBar menuBar = null;
		
		try {
			builder = new SAXBuilder();
			Document doc = builder.build(menuConfStream);
			Element root = doc.getRootElement();
			
			List nodes = root.getChildren();
			for (Iterator iter = nodes.iterator(); iter.hasNext();) {
				Element node = (Element) iter.next();
				List attlist = node.getAttributes();
				Map nodeProMap = new HashMap();
				// Attributes are read by position, type first and name second; an element with
				// fewer than two throws and ends the loop.
				nodeProMap.put("type", attlist.get(0));
				nodeProMap.put("name", attlist.get(1));
				if (nodeProMap.get("type").toString().indexOf("menubar") > -1) {
					menuBar = new JMenuBar();
			
					menuBar.setBackground(ChangeColor.getColor(cb.getAppFrame_createMenuBar_1()));
					menuBar.setOpaque(true);
					this.addNode(node, menuBar, null);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return menuBar;
	}

	

	/**
	 * Builds one element's component and recurses into its children: children of the menubar get
	 * menu null, and children of a menu get that JMenu. Each element needs type and text, and
	 * menu, menuitem and rbmenuitem elements also need isShow. If isShow is not "true", the
	 * element and its whole subtree are skipped.
	 */
	public void addNode(Element element, JMenuBar menuBar, JMenu menu) {			
		
		
		CustomizeInit.getLanguageBean();
		
		String type = element.getAttributeValue("type");
		
		String menuitemName = "null";
		menuitemName = (String)CustomizeInit.getCustomizeInit().languageMap.get(element.getAttributeValue("text"));
		
		String text = element.getAttributeValue("text");
		String command = element.getAttributeValue("command");
		String isShow = element.getAttributeValue("isShow");
		
		
		JMenu jmenu = new JMenu(menuitemName);
		
		JMenuItem menuItem = new JMenuItem(menuitemName);
		menuItem.setFont(new Font(null, Font.PLAIN, 12));
		menuItem.setOpaque(true);
		
		
		JRadioButtonMenuItem jRadiomenuItem = new JRadioButtonMenuItem(menuitemName);
		jRadiomenuItem.setFont(new Font(null, Font.PLAIN, 12));
		jRadiomenuItem.setBackground(java.awt.Color.WHITE);
		jRadiomenuItem.setOpaque(true);
		// Every radio item starts selected; when it joins group, ButtonGroup keeps only the first
		// selected member, so later ones are deselected on add.
		jRadiomenuItem.setSelected(true);
			
		
		if (type.equals("menubar") && element.getChildren() != null) {
			List child = element.getChildren();
			for (Iterator it = child.iterator(); it.hasNext();) {
				Element node = (Element) it.next();
				this.addNode(node, menuBar, null);
			}

		}
		
		
		if (type.equals("menu") && isShow.equalsIgnoreCase("true")) {
			
							
			// Top-level menus take the bar's colours and go straight onto menuBar; a nested menu
			// is attached only under a parent JMenu.
			if (element.getParentElement().getAttributeValue("type").equals("menubar")) {
								
				jmenu.setBackground(ChangeColor.getColor(cb.getAppFrame_createMenuBar_1()));
				jmenu.setForeground(ChangeColor.getColor(cb.getAppFrame_menu_Foreground()));
				jmenu.setFont(new Font(null, Font.PLAIN, 12));	
				menuName.put(text,jmenu);
				menuBar.add(jmenu);
				
			} else {
				if (menu != null) {		
					
					PublicConfig.OnlineUpdateFlag = Tools.getConfigValueFromXML("configure/data/Config.xml", ConfigInterface.ONLINEUPDATE_NODEPATH, ConfigInterface.ONLINEUPDATE_NAME);
					
					jmenu.setFont(new Font(null, Font.PLAIN, 12));
					jmenu.setBackground(java.awt.Color.WHITE);
					jmenu.setOpaque(true);
					menuName.put(text,jmenu);
					menu.add(jmenu);
				}
			}

			// the language menu is filled from the run info instead of its XML children
			if (element.getChildren() != null && (!(text.equals("tools_1")) )) {
				List child = element.getChildren();
				for (Iterator it = child.iterator(); it.hasNext();) {
					Element node = (Element) it.next();
					this.addNode(node, menuBar, jmenu);
				}
			}
			if((isShow.equalsIgnoreCase("true") && text.equals("tools_1"))){
				
				ButtonGroup bg = new ButtonGroup();		
				List aList = new ArrayList();
				// One radio item per run-info language, in list order, with the language type as
				// action command and a local ButtonGroup.
				aList = LanguageSelect.getRunInfoAllLanguageType();	
				
				LanguageTypeBean lagnguageTypeBean = null;		
				
				JRadioButtonMenuItem aItem = null;
				
				for(int i = 0; i < aList.size(); i++ ){			
					lagnguageTypeBean = (LanguageTypeBean) aList.get(i);
					aItem = new JRadioButtonMenuItem(lagnguageTypeBean.getMenuItem());		 
					aItem.setBackground(java.awt.Color.WHITE);
					aItem.setFont(new Font(null, Font.PLAIN, 12));
					aItem.setOpaque(true);
					aItem.setActionCommand(lagnguageTypeBean.getlanguage_type());
					aItem.addActionListener(new LanguageSelectAction(AppFrame.getInstance()));
					bg.add(aItem);
					jmenu.add(aItem);			
				}
				
				String currenLanguageitType = LanguageSelect.getRunInfoLanguageType2();
				
				for(int i = 0; i < aList.size(); i++ ){			
					// getItem(i) matches aList index i because tools_1 skips its XML children, so
					// its items are exactly the language items; if the current type is the third
					// entry's, getItem(2) is selected.
					if(currenLanguageitType.equals(((LanguageTypeBean)aList.get(i)).getlanguage_type())){
						 jmenu.getItem(i).setSelected(true);     
				     }
				}				
			}		
		} else if (type.equals("menuitem") && isShow.equalsIgnoreCase("true")) {
			
			// A menuitem directly under the menubar has no parent JMenu and is dropped.
			if (menu != null) {
				menuName.put(text,menuItem);
				menuItem.setActionCommand(command);
				menu.add(menuItem);
				if(element.getParentElement().getAttributeValue("text").equals("tools_2")){
					menuItem.setEnabled(false);
				}										
				menuItem.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						new ActionPerformed().actionPerforme(e);
					}					
				});
			}
		}else if(type.equals("rbmenuitem") && isShow.equalsIgnoreCase("true")){
		
			// Unlike menuitem there is no null check here, so an rbmenuitem must sit inside a
			// menu.
			menu.add(jRadiomenuItem);
			menuName.put(text,jRadiomenuItem);
			jRadiomenuItem.setActionCommand(command);
			group.add(jRadiomenuItem);
			jRadiomenuItem.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					new ActionPerformed().actionPerforme(e);
				}					
			});
		}
	}
}
