/*
 * Modal, always-on-top dialog showing a message beside a phone icon with an OK button, owned by
 * the application frame. The static showConfirmDialog helpers set a static close mode and
 * construct the dialog. The constructor shows the dialog and, being modal, blocks until it is
 * disposed, so each helper then returns the static buttonId written by the handlers. With the
 * exiting button panel, OK ends the process. The close box ends it only when closeFlag is 2. The
 * image directory is kept in a static field, and the dialog's width follows the pixel width of the
 * message.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class SimLockPrompt extends JDialog {

	public Component parentComponent = null;
	/**
	 * Creates a modal dialog without a title and without a message. By default,
	 * the dialog is modal.
	 */
	public SimLockPrompt() {
		// The application frame becomes the owner; setVisible later measures the message with that
		// owner's graphics.
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		setModal(true); //模态
		dialog = this;
		setAlwaysOnTop(true);//模态在顶层
		pack();
		// Unlike the other constructors this one recomputes path every time; being static, the
		// value is reused by later dialogs.
		XMLTool.setImportExport(true);
		new XMLTool();
		String str = XMLTool.getClassPath() +"/configure/images/";
		path  = TextUtil.replaceStr1(str, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// No message is set here, so setVisible sizes this dialog to 200 pixels wide.
		init();
	}
	/**
	 * Creates a modal dialog with the specified message and title.
	 * @param parentComponent //父窗口
	 * @param message //窗口显示信息
	 */
	 
	public SimLockPrompt(Component parentComponent,String message, String Title) {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		// path is static, so this lookup runs only while no earlier dialog has set it.
		if (path == null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			String str = XMLTool.getClassPath() +"/configure/images/";
			path  = TextUtil.replaceStr1(str, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		setModal(true); //模态
		dialog = this;
		setAlwaysOnTop(true);
		pack();
		// Message and title must be set before init, because getCenterPanel reads message and init
		// shows the dialog.
		this.message = message;
		setTitle(Title);
		this.parentComponent = parentComponent;
		// init ends with setVisible(true); as the dialog is modal, this constructor returns only
		// after the dialog is disposed, which lets the static helpers read buttonId straight after
		// new.
		init();
	}
	/**
	 * 窗口不可以关闭
	 * @param parentComponent //父窗口
	 * @param message //窗口显示信息
	 */
	public SimLockPrompt(Component parentComponent,String message, String Title,String nullStr) {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		if (path == null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			String str = XMLTool.getClassPath() +"/configure/images/";
			path  = TextUtil.replaceStr1(str, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		setModal(true); //模态
		dialog = this;
		setAlwaysOnTop(true);
		pack();
		this.message = message;
		setTitle(Title);
		this.parentComponent = parentComponent;
		// Same as the three-argument form but uses the button panel whose OK only disposes the
		// dialog instead of exiting.
		initnotClose();
	}

	/**
	 * Each time the dialog is shown, its width becomes the message's width in the owner's font
	 * metrics plus 200, at the fixed height of 133. A message 300 pixels wide gives a 500 by 133
	 * dialog. Hiding goes straight to the superclass.
	 */
	public void setVisible(boolean visible) {
    	if (visible) {
    		pack();
			Graphics graphics = getOwner().getGraphics();
			FontMetrics fontMetrics = graphics.getFontMetrics();
			int textWidth = 0;
			if (message != null)
				textWidth = fontMetrics.stringWidth(message);
			// getGraphics creates a new graphics context, so it is disposed once the width is
			// measured.
			graphics.dispose();
			int width = textWidth + 200;
			Dimension dim = new Dimension(width,height);//宽度随信息长度变化
			setSize(dim);
			setPreferredSize(dim);
			// pack keeps the new size because the dialog's preferred size was just set to it.
			pack();
			super.setVisible(true);
    	} else
    		super.setVisible(false);
	}
	
	/**
	 * Handles the close box instead of passing WINDOW_CLOSING to the superclass. It records 1, the
	 * same as Cancel, and disposes the dialog. If the dialog came from showConfirmDialogClose
	 * (closeFlag 2), it also ends the process. Other window events follow the normal path.
	 */
	protected void processWindowEvent(WindowEvent e) {  
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
        	buttonId = 1;
            dispose();
            if (closeFlag == 2) {
            	System.exit(0);
            	PublicConfig.simLockState="1";
            }
        } else {
            super.processWindowEvent(e);
        }
   }

	/**
	 * Lays out the message panel and the exiting button panel, centres the dialog through Tools
	 * and shows it; the show call blocks because the dialog is modal.
	 */
	public void init() {
		getContentPane().setLayout(new BorderLayout());//设置布局（边界布局）
		getContentPane().add(getCenterPanel(), BorderLayout.CENTER);//添加组建
		getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		Tools.showWindowCenter(this);
		setResizable(false);
		setVisible(true); 
	}
	
	/**
	 * Same layout as init but with the button panel that does not exit.
	 */
	public void initnotClose() {
		getContentPane().setLayout(new BorderLayout());//设置布局（边界布局）
		getContentPane().add(getCenterPanel(), BorderLayout.CENTER);//添加组建
		getContentPane().add(getSouthPanelnotclose(), BorderLayout.SOUTH);
		Tools.showWindowCenter(this);
		setResizable(false);
		setVisible(true); 
	}

	/**
	 * Builds a split pane with a phone icon on the left and the message label on the right. cb is
	 * a field initializer, which runs right after the superclass constructor, so it is ready when
	 * a constructor reaches init.
	 */
	private JPanel getCenterPanel() {
		JPanel panel = new RTLJPanel(new BorderLayout());
		JLabel label = new RTLJLabel(message);//获取信息
		label.setBackground(panel.getBackground());//setBackground()设置背景颜色
		label.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));//设置边框 
		label.setAlignmentX((float) 0.75);//设置水平方向上的对齐方式
		label.setFocusable(false);//标签无法获得焦点
		label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		label.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		JButton buttonInfo = new JButton();
		// The icon file is path plus the configured image name, so path must be set before this
		// runs; every constructor sets or checks it first.
		buttonInfo.setIcon(Tools.pictureLevelRetroflexion((path+cb.getImages_mobile())));
		buttonInfo.setMaximumSize(new Dimension(29, 28));
		buttonInfo.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		buttonInfo.setOpaque(false);
		buttonInfo.setContentAreaFilled(false);
		buttonInfo.setFocusable(false);
		JSplitPane resultPane = new RTLJSplitPane();
		// The divider size is read from configuration as text; a value that is not a whole number
		// makes parseInt throw and the dialog is not built.
		resultPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));//设置分割条尺寸
		resultPane.setBorder(new EmptyBorder(0, 0, 0, 0));//设置空边框
		// 0.3 gives the icon side 30 percent of any extra width and the label 70 percent.
		resultPane.setResizeWeight(0.3);//设置调整大小时的权重
		resultPane.setLeftComponent(buttonInfo);
		resultPane.setRightComponent(label);
		resultPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		panel.add(resultPane, BorderLayout.CENTER);
		return panel;
	
	}
	
	 /**
  * 定位
  * 实现自动居中定位
  * @param dialog 窗体
  */
 public static void showWindowCenter(JDialog dialog) {
 		// Centres a dialog on the application frame. A maximised frame is centred by size alone;
 		// otherwise the frame's x and y are added. A frame at (100, 50) sized 800 by 600 with a
 		// 400 by 133 dialog gives (300, 283), the division truncating 467/2 to 233.
 		Dimension windowSize = AppFrame.getAppFrameInit().getSize();//获取AppFrame大小
        Dimension blankSize = dialog.getSize();//dialog的大小
        if (AppFrame.getAppFrameInit().getExtendedState() == JFrame.MAXIMIZED_BOTH) {//判断父窗口的大小						
					dialog.setLocation((windowSize.width - blankSize.width) / 2,(windowSize.height - blankSize.height) / 2 );	
				}
        else {
					dialog.setLocation(AppFrame.getAppFrameInit().getX() + ( windowSize.width - blankSize.width) / 2,(AppFrame.getAppFrameInit().getY() + (windowSize.height - blankSize.height) / 2));	        	
				}
 }
    
	/**
	 * Button panel for the exiting variant. OK, clicked or pressed with Enter, records 0, disposes
	 * the dialog, logs closeFlag and ends the process with System.exit(0). Cancel's handlers
	 * record 1 and only dispose.
	 */
	private JPanel getSouthPanel() {
		JPanel panel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));//flowlayout布局管理器 居中 
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		JButton buttonOk = new JButton(lb.gettxt_ok());//ok按钮
		buttonOk.addActionListener(new ActionListener(){//动作监听器
			
			public void actionPerformed(ActionEvent e) {
				buttonId = 0;
				dialog.dispose();//释放所有组件资源和关闭窗口
				Tools.logToControl("err" , "closeFlag=========================================" + closeFlag);
				System.exit(0);
				PublicConfig.simLockState = "1";
			}
		
		});
		// Enter on the focused OK button repeats the click handler, so keyboard and mouse give the
		// same outcome.
		buttonOk.addKeyListener(new KeyAdapter(){//键盘监听器
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 0;
	                dialog.dispose();
	                Tools.logToControl("err" , "closeFlag=========================================" + closeFlag);
					System.exit(0);
					PublicConfig.simLockState = "1";
	            }
			}
		});
		JButton buttonCancle = new JButton(lb.gettxt_cancel());
		buttonCancle.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				buttonId = 1;
				dialog.dispose();
			}}
		);
		buttonCancle.addKeyListener(new KeyAdapter(){//键盘监听器
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 1;
	                dialog.dispose();
	            }
			}
		});
		if (CommServerThread.currentSystem.equals("Mac OS X")){
			panel.add(buttonOk);
		}	
		else{
			panel.add(buttonOk);
		}
		return panel;
	}
	/**
	 * Button panel for the non-exiting variant: OK records 0 and Cancel records 1, each only
	 * disposing the dialog, which lets the blocked constructor and the static helper return.
	 */
	private JPanel getSouthPanelnotclose() {
		JPanel panel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));//flowlayout布局管理器 居中 
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		JButton buttonOk = new JButton(lb.gettxt_ok());//ok按钮
		buttonOk.addActionListener(new ActionListener(){//动作监听器
			
			public void actionPerformed(ActionEvent e) {
				buttonId = 0;
				dialog.dispose();//释放所有组件资源和关闭窗口
			}
		
		});
		buttonOk.addKeyListener(new KeyAdapter(){//键盘监听器
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 0;
	                dialog.dispose();
	            }
			}
		});
		JButton buttonCancle = new JButton(lb.gettxt_cancel());
		buttonCancle.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				buttonId = 1;
				dialog.dispose();
			}}
		);
		buttonCancle.addKeyListener(new KeyAdapter(){//键盘监听器
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 1;
	                dialog.dispose();
	            }
			}
		});
		if (CommServerThread.currentSystem.equals("Mac OS X")){
			panel.add(buttonOk);
		}	
		else{
			panel.add(buttonOk);
		}
		return panel;
	}
	/**
	 * Marks the non-exiting mode, shows the dialog and blocks until it closes, then returns 0
	 * after OK or 1 after the close box.
	 */
	public static int showConfirmDialogNotClose(Component parentComponent,String message, String Title, int optionType,String nullStr)
			throws HeadlessException {
			closeFlag = 1;
			new SimLockPrompt(parentComponent,message,Title,nullStr);
			return buttonId;
	}
	/**
	 * Sets closeFlag to 2, so the close box ends the process as well as OK.
	 */
	public static int showConfirmDialogClose(Component parentComponent,String message, String Title, int optionType)
			throws HeadlessException {
			closeFlag = 2;
			new SimLockPrompt(parentComponent,message,Title);
			return buttonId;
	}
	/**
	 * Leaves closeFlag as the previous helper set it, so whether the close box exits depends on
	 * which helper ran before. OK exits either way because this constructor uses the exiting
	 * button panel.
	 */
	public static int showConfirmDialog(Component parentComponent,String message, String Title, int optionType,int nullStr)
			throws HeadlessException {
			new SimLockPrompt(parentComponent,message,Title);
			return buttonId;
	}

	String title;
	static String path;
	protected transient String message;
	
	/**
	 * Static close mode: 0 at start, 1 from showConfirmDialogNotClose, 2 from
	 * showConfirmDialogClose; only 2 makes the close box exit.
	 */
	private static int closeFlag = 0;
	/**
	 * Static result of the most recent dialog: 0 for OK, 1 for Cancel or the close box.
	 */
	static int buttonId = 0;
	/**
	 * Set to this in each constructor so the anonymous listeners can dispose the dialog.
	 */
	JDialog dialog;
	
	/**
	 * Fixed dialog height in pixels used by setVisible.
	 */
	private final static int height = 133;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
}
