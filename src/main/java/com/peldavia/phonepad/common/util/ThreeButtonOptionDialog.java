/*
 * A modal yes/no/cancel dialog that blocks inside its constructor until the user picks a button or
 * closes the window, then leaves the choice in the static buttonId: 0 for yes, 1 for no, 2 for
 * cancel or window close. showConfirmDialog builds one and returns buttonId afterwards. The
 * constructor calls init, which builds a message-and-icon split pane ordered by the language's
 * layout direction and a row of equally sized buttons, then sizes, centers and shows the dialog.
 * Button texts, colors and the icon name come from the CustomizeInit beans, and the image
 * directory is kept in the static path.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class ThreeButtonOptionDialog extends JDialog {
	public Component parentComponent=null;
	protected transient String message;
	String title;
	static String path;

	/**
	 * This constructor always recomputes the image path and leaves message null.
	 */
	public ThreeButtonOptionDialog() {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		this.setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		XMLTool.setImportExport(true);
		XMLTool xmlTool = new XMLTool();
		path = xmlTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		init();
	}

	/**
	 * Instance field initializers run right after super(), so customizeBean, languageBean and the
	 * buttons are ready before the body uses them.
	 */
	public ThreeButtonOptionDialog(Component parentComponent, String message, String title) {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		setBackground(ChangeColor.getColor(customizeBean.getDialogBackground()));
		
		// The image directory is computed once and reused by later dialogs through the static
		// field.
		if(path == null){
			XMLTool.setImportExport(true);
			XMLTool xmlTool = new XMLTool();
			path = xmlTool.getClassPath() + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		this.setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = message;
		setTitle(title);
		this.parentComponent=parentComponent;
		// init shows the modal dialog, so the constructor returns only after the dialog is
		// disposed.
		init();
	}

	@Override
	protected void processWindowEvent(WindowEvent e) {
		// Closing the window counts as cancel (2) and disposes the dialog instead of the default
		// close handling.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			buttonId = 2;
			dispose();
		} else {
			super.processWindowEvent(e);
		}
	}

	public void init() {
	    GetButtonBackground.setButtonBackground(okButton); 
	    GetButtonBackground.setButtonBackground(noButton);
	    GetButtonBackground.setButtonBackground(cancel);
		 okButton.setFont(Tools.setFont());
		    noButton.setFont(Tools.setFont());
		    cancel.setFont(Tools.setFont());
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		// Gives a first width of 85 plus 6 per byte of the message in the platform charset (a
		// 10-byte message gives 145); setVisible then resizes the dialog from the font width.
		int length = 85 + (message == null ? 0 : message.getBytes().length * 6);
		this.setSize(length, height);
		Tools.showWindowCenter(this);
		this.setResizable(false);
		// Being modal, this call blocks until a listener or processWindowEvent calls dispose.
		this.setVisible(true);// 显示窗口
	}

	/**
	 * The width is the message's pixel width in the dialog font plus 200, and the height stays
	 * 133; for example, a 300-pixel message gives a 500 x 133 dialog.
	 */
	public void setVisible(boolean show) {
		if (show) {
			pack();
			FontMetrics metrics = getFontMetrics(Tools.setFont());

			int width = 0;
			if (message != null) {
				width = metrics.stringWidth(message);
			}
			width += 200;

			this.setSize(new Dimension(width, height));
			this.setPreferredSize(new Dimension(width, height));
			this.pack();
			super.setVisible(true);
		} else {
			super.setVisible(false);
		}
	}

	private JPanel getCenterPanel() {

		JPanel upPanel = new RTLJPanel(new BorderLayout());
		JLabel label = new RTLJLabel(message); 
		
		label.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor()))); 
		label.setAlignmentX(0.75F);
		label.setFocusable(false);
		label.setFont(Tools.setFont());
		
		label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		JButton jButton_icon = new JButton();
		  GetButtonBackground.setButtonBackground(jButton_icon);
		jButton_icon.setIcon(Tools.pictureLevelRetroflexion(path + customizeBean.getImages_mobile()));
		jButton_icon.setMaximumSize(new Dimension(29, 28));
		jButton_icon.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
		jButton_icon.setOpaque(false);
		jButton_icon.setContentAreaFilled(false);
		jButton_icon.setFocusable(false);

		JSplitPane splitpane = new RTLJSplitPane();
		// The divider size must be an integer string after trim, or parseInt throws and the dialog
		// is not built.
		splitpane.setDividerSize(Integer.parseInt(customizeBean.getsplitpane_driver_size().toString().trim()));
		splitpane.setBorder(new EmptyBorder(0, 0, 0, 0)); // 设置边框修饰为无边框修
		
		// If languageBean is null, neither the label nor the icon is put into the split pane.
		if (languageBean != null) {
			// LTR puts the icon on the left and the label on the right with the wide border on the
			// right; any other style mirrors both.
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				label.setHorizontalAlignment(JLabel.LEFT);
				
				//right border set
				label.setBorder(BorderFactory.createMatteBorder(10,10,10,50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor()))); 

				splitpane.setLeftComponent(jButton_icon);
				splitpane.setRightComponent(label);
				splitpane.setResizeWeight(0.3);
			} else {
				label.setHorizontalAlignment(JLabel.RIGHT);
				
				//left border set
				label.setBorder(BorderFactory.createMatteBorder(10,50,10,10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()))); 	
				
				
				splitpane.setLeftComponent(label);
				splitpane.setRightComponent(jButton_icon);
				splitpane.setResizeWeight(0.3);
			}
		}
		 splitpane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		upPanel.add(splitpane,BorderLayout.CENTER);
		return upPanel;
	}

	/**
	 * When the frame is maximized, the dialog is centered as if the frame started at 0,0;
	 * otherwise the frame's position is added. For a 1000 x 800 frame at (100, 50) and a 400 x 133
	 * dialog, the location is (400, 383) with integer division.
	 */
	public static void showWindowCenter(JDialog dialog) {
		// 设置窗体置于屏幕的中央
		Dimension dim1 = AppFrame.getAppFrameInit().getSize();
		Dimension dim2 = dialog.getSize();
		if(AppFrame.getAppFrameInit().getExtendedState() == AppFrame.MAXIMIZED_BOTH) {
			dialog.setLocation((dim1.width - dim2.width) / 2, (dim1.height - dim2.height) / 2);
		}else{
			dialog.setLocation(AppFrame.getAppFrameInit().getX()+(dim1.width - dim2.width) / 2, AppFrame.getAppFrameInit().getY()+(dim1.height - dim2.height) / 2);
		}
	}

	/**
	 * This method initializes southPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthPanel() {
		JPanel panel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		// Each button sets buttonId before dispose, so the blocked setVisible call returns with
		// the choice already stored.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 0;
				dialog.dispose();
			}
		});
		// Pressing Enter on a focused button acts like clicking it.
		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 0;
					dialog.dispose();
				}
			}
		});
		
		noButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 1;
				dialog.dispose();
			}
		});
		noButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 1;
					dialog.dispose();
				}
			}
		});
		
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 2;
				dialog.dispose();
			}
		});
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 2;
					dialog.dispose();
				}
			}
		});

		// This is a case-sensitive match, unlike the case-insensitive checks in TextWriteTools;
		// Mac order is cancel, no, yes.
		if(CommServerThread.currentSystem.equals("Mac OS X")){
			panel.add(cancel);
			panel.add(noButton);
			panel.add(okButton);
			Dimension dimensionLengthMax = getLengthMax();	
			cancel.setPreferredSize(dimensionLengthMax);
			noButton.setPreferredSize(dimensionLengthMax);
			okButton.setPreferredSize(dimensionLengthMax);
		}else{
			panel.add(okButton);
			panel.add(noButton);
			
			//生产版本ACL控制
			if(!PublicConfig.productionACL){
				panel.add(cancel);
			}
			// All three buttons get the widest preferred size so the row is uniform, and this is
			// computed before layout from each button's text and font.
			Dimension dimensionLengthMax = getLengthMax();	
			cancel.setPreferredSize(dimensionLengthMax);
			noButton.setPreferredSize(dimensionLengthMax);
			okButton.setPreferredSize(dimensionLengthMax);
		}
		
		return panel;
	}
	
	
    /**
     * 取宽度值最大的值的对象
     * @return 返回长度值最大的对象
     */
	private Dimension getLengthMax() {
		// Picks the widest preferred size: a tie between cancel and no picks no, and a tie with
		// yes picks yes.
		Dimension dimAll1=cancel.getPreferredSize();
		Dimension dimAll2=noButton.getPreferredSize();
		Dimension dimAll3=okButton.getPreferredSize();
		Dimension dimension;
		//dimAll1 与dimAll2 相比较
		if(dimAll1.width>dimAll2.width){
			dimension=dimAll1;
		}else{
			dimension=dimAll2;
		}
		
		//dimAll3与之前的dimension比较
		if(dimension.width<=dimAll3.width){
			dimension=dimAll3;
		}
		
		return dimension;
	}

	/**
	 * Returns only after the dialog is dismissed, reading the static buttonId that the dialog's
	 * listeners just set.
	 */
	public static int showConfirmDialog(Component cmp, String msg, String t, Object[] bts, Object icon) {
		new ThreeButtonOptionDialog(cmp, msg, t);
		return buttonId;
	}

	/**
	 * Static and shared by all dialogs; each way of closing sets it before dispose, so it does not
	 * carry over a stale value into showConfirmDialog's return.
	 */
	static int buttonId = 0;
	JDialog dialog;
	private final static int height = 133;
	/**
	 * Must stay declared before the buttons, because their initializers read button texts from it
	 * in textual order.
	 */
	LanguageBean languageBean = CustomizeInit.getLanguageBean(); // 更改系统语言
	private CustomizeBean customizeBean = CustomizeInit.getCustomizeBean(); // 更改系统皮肤
	JButton okButton = new JButton(languageBean.getsettings_op_options_apn_op_btn_yes_txt());
	JButton noButton = new JButton(languageBean.getsettings_op_options_apn_op_btn_no_txt());
	JButton cancel = new JButton(languageBean.gettxt_cancel());

}
