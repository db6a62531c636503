/*
 * Helper for the call log panel, created once and reused. It styles toolbar icon buttons, walks a
 * JTree to expand or collapse every path, and passes the phone numbers of the selected call log
 * rows to the SMS dialog. When it does that, it also switches the main frame's state to the SMS
 * view. The instance is built lazily on the first getCallLogLogicInstance call, and button styling
 * reads its background color from the customization settings loaded at that time.
 */
package com.peldavia.phonepad.gui.ui.calllog;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 
 * @function 该类为CallLogPanel的逻辑类
 * 
 */
public class CallLogLogic {
		private LogConfig log = Log.getLog(CallLogLogic.class);
		private  LanguageBean  lb=CustomizeInit.getLanguageBean();
		/**
		 * Customization settings are read once, when the single instance is built; setButtonStyle
		 * takes the button background color from them.
		 */
		private CustomizeBean   cb=CustomizeInit.getCustomizeBean();
		/**
		 * The constructor is private, so the only way to get an instance is through
		 * getCallLogLogicInstance.
		 */
		private CallLogLogic(){}
		
		/**
		 * The first call creates the instance, and every later call returns that same object.
		 */
		public static CallLogLogic getCallLogLogicInstance(){
			if(calllogInstance==null){
				calllogInstance=new CallLogLogic();
			}
			return calllogInstance;
		}
		
		/**
		 * Gives a toolbar button separate icons for its normal, hover and disabled states and a
		 * fixed size. The button is transparent and borderless, so only the icon is visible.
		 */
		public void setButtonStyle(JButton btn,ImageIcon defaultIcon,ImageIcon mouseOverIcon,ImageIcon disabledIcon,String tip){
			btn.setIcon( defaultIcon);
			btn.setDisabledIcon( disabledIcon);
			btn.setRolloverIcon( mouseOverIcon);
			btn.setToolTipText( tip);
			// The tip also becomes the action command, so changing the tip text changes the
			// command string that action listeners receive.
			btn.setActionCommand( tip);
			// The same 29x28 size is used for the maximum, minimum and preferred sizes, so layout
			// managers cannot stretch or shrink the button.
			btn.setMaximumSize( new Dimension(29, 28));
			btn.setMinimumSize( new Dimension(29, 28));
			btn.setPreferredSize( new Dimension(29, 28));
			btn.setOpaque( false);
			btn.setBorder( new EmptyBorder(0, 0, 0, 0));
			btn.setContentAreaFilled( false);
			btn.setBackground( ChangeColor.getColor( cb.getButtonBackground()));
		}
		
		
    
		/**
		 * 分隔条颜色设置，目前只取得分隔条，并未改变其颜色
		 * @param pane 分隔条所在的面板
		 * @param newColor 未使用
		 */
		public void setSplitPaneDividerColor(JSplitPane pane, Color newColor) 
		{ 
			class BGBorder implements Border
			{
				/* (non-Javadoc)
				 * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
				 */
				public void paintBorder(Component c, Graphics g, int x, int y, int width, int height){ 
					g.setColor(color); 
					g.fillRect(x,y,width,height); 
					if (c instanceof Container) { 
						Container gui = (Container)c; 
						for (int i = 0, size = gui.getComponentCount(); i < size; i++) { 
							Component comp = gui.getComponent(i); 
							comp.getBounds(r); 
							Graphics cg = g.create(r.x,r.y,r.width,r.height); 
							comp.paint(cg); 
							cg.dispose(); 
							} 
						} 
					} 
				/* (non-Javadoc)
				 * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
				 */
				public Insets getBorderInsets(Component c){ 
					return NO_INSETS; 
					} 
				/* (non-Javadoc)
				 * @see javax.swing.border.Border#isBorderOpaque()
				 */
				public boolean isBorderOpaque(){ 
					return true; 
					} 
				private final Insets NO_INSETS = new Insets(0,0,0,0); 
				private Color     color; 
				Rectangle r; 
				} 
			SplitPaneUI spui = pane.getUI(); 
			if (spui instanceof BasicSplitPaneUI) 
			{ 
				BasicSplitPaneUI bspui = (BasicSplitPaneUI)spui; 
				bspui.getDivider();
				Color oldColor = null, oldRCColor = null; 
			} 
		}
		
		/**
		* 遍历节点树
		* @param tree 节点树
		* @param parent 树的父节点
		* @param boo true=展开树，false=折叠树
		*/
		public static void expandAll(JTree tree, TreePath parent, boolean boo) {
		    // Traverse children
			TreeNode node = (TreeNode) parent.getLastPathComponent();
		    // A child count is never negative, so this test always passes; for a leaf node the
		    // enumeration is simply empty.
		    if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
			    TreeNode n = (TreeNode) e.nextElement();
			    TreePath path = parent.pathByAddingChild(n);
			    // The recursion goes one level deeper for each tree level, visiting every
			    // descendant before the path that holds it.
			    expandAll(tree, path, boo);
			  }
		    }
		     
		    // Expansion or collapse must be done bottom-up
		    if (boo) {
			tree.expandPath(parent);
		    } else {
			tree.collapsePath(parent);
		    }
		}
		
		
		/**
		 * 将所选记录的号码传递给发送短信对话框
		 */
		public void sendSMS(JTable table) {
			// Collects each selected number followed by ';'. For example, two selected rows give
			// "123;456;", with a trailing separator.
			String numbers="";
			AppFrame appFrame=AppFrame.getAppFrameInit();
			//获得当前所选择的行数
			int[] selectrowsIndexs=table.getSelectedRows();
			// When no row is selected, the method does nothing at all.
			int selectnum=table.getSelectedRowCount();
			if(selectnum>=1){
				for(int i=0;i<selectrowsIndexs.length;i++){
					// The number is read from the third column from the end. With 6 columns that
					// is index 3. A null cell throws NullPointerException at toString.
					numbers+=table.getValueAt(selectrowsIndexs[i],table.getColumnCount()-3).toString()+";";
				}
				// The frame is switched to SMS management before the dialog is built.
				appFrame.smsManage_actionPerformed();
				//让短信按钮处于选中状态
				appFrame.clickSmsButton();
				//再弹出发送短信，并在短信对话框中传递号码信息
				System.out.println("====="+numbers);
				// These shared static settings are set before the dialog is constructed, so
				// anything that reads them during construction sees these values.
				PublicConfig.SMSBoxType="10";
				PublicConfig.simSendType="4";
				SendSmsDialog sendSms = new SendSmsDialog(com.peldavia.phonepad.gui.ui.AppFrame.getAppFrameInit(),appFrame.smsPanel,numbers,"");
				
				// Of the six panel flags, only smsPanelFlag is left true, which marks SMS as the
				// current panel.
				appFrame.conPanelFlag=false;
				appFrame.statPanelFlag=false;
				appFrame.smsPanelFlag=true;
				appFrame.phoPanelFlag=false;
				appFrame.calllogPanelFlag=false;
				appFrame.callPanelFlag=false;
				
			}
		}
		/**
		 * 单例模式获得实例
		 */
		private static CallLogLogic calllogInstance=null;
		
		
		
		
}
