/*
 * Shows a modal, always-on-top confirmation dialog with a message, an icon, an OK button and,
 * unless type is 1, a Cancel button. The static showConfirmDialog and showCheckDialog methods
 * build a dialog whose constructor ends by making it visible, so the call blocks until a button or
 * the close box disposes it; they then return the static buttonId (0 for OK, 1 for Cancel or
 * close). Icon placement and label alignment follow the language bean's layout direction, and
 * button order follows CommServerThread.currentSystem. Most constructors center through
 * Tools.showWindowCenter; the one taking only an int option centers on the screen and has no owner
 * frame.
 */
package com.peldavia.phonepad.common.util;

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
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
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
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class JUTPSOptionDialog extends JDialog
{
	public Component parentComponent = null;
	protected transient String message;
	
	String title;
	/**
	 * Always recomputes the shared image path and shows an empty message; type stays -1, so both
	 * buttons appear.
	 */
	public JUTPSOptionDialog()
	{
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = "";
		XMLTool.setImportExport(true);
		 new XMLTool();
		 JUTPSOptionDialog.path = XMLTool.getClassPath() + "/configure/images/";
		 path = TextUtil.replaceStr1(path, "\\/", "/");
		 path = TextUtil.replaceStr1(path, "\\", "/");
		this.init();
	}

	/**
	 * Leaves type at -1, so both buttons are shown.
	 */
	public JUTPSOptionDialog(Component parentComponent, String message, String title)
	{
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		
		// path is static, so this block only runs while no earlier dialog of this class has set
		// it; the two replaceStr1 calls substitute "/" for the backslash-slash pair and then for a
		// lone backslash.
		if(path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			JUTPSOptionDialog.path = XMLTool.getClassPath() + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
		this.init();
	}
	/**
	 * With no explicit super call, this dialog is created without the application frame as owner
	 * and without Tools.changeDialogAppearance; it builds its content itself instead of calling
	 * init, and type stays -1.
	 */
	public JUTPSOptionDialog(Component parentComponent, String message, String title , int optionType)
	{
		if(path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			JUTPSOptionDialog.path = XMLTool.getClassPath() + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		dialog = this;
		setModal(true);
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;

		// 设置内容面板
		this.getContentPane().setLayout(new BorderLayout());
		// 添加组件
		this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		// Single-line width from the byte count: a 20-byte message gives 85 + 120 = 205;
		// setVisible later replaces this with the rendered width.
		setSize(85+(message.getBytes().length)*6,height);
		// centered on the screen
		int w = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		int h = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		// On a 1920 x 1080 screen a 205 x 133 dialog lands at (858, 474), using integer halves;
		// the position uses the size set above, before setVisible resizes the window.
		this.setLocation((w/2)-(this.getWidth()/2),(h/2)-(this.getHeight()/2));
		setResizable(false);
		setVisible(true);	
	}
	
	/**
	 * Stays -1 unless the five-argument constructor sets it; getSouthPanel adds only OK when it is
	 * 1. The initializer runs before every constructor body, even though it is declared here.
	 */
	private int type = -1;
	public JUTPSOptionDialog(Component parentComponent, String message, String title , int optionType,
                                      String icon)
	{
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		if(path == null)
		{
			XMLTool.setImportExport(true);
			new XMLTool();
			JUTPSOptionDialog.path = XMLTool.getClassPath() + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		
		// Must be set before init, because getSouthPanel reads it while building the buttons.
		this.type = optionType;
		
		setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;

		this.init();
	}
	/**
	 * The close box counts as Cancel: buttonId becomes 1 and the dialog is disposed without
	 * passing the event on to JDialog.
	 */
	protected void processWindowEvent(WindowEvent evt)
	{
		if (evt.getID() == WindowEvent.WINDOW_CLOSING)
		{
			buttonId = 1;
			dispose();
		}
		else
		{
			super.processWindowEvent(evt);
		}
		
	}

	/**
	 * Requires a non-null message. Example: "a<br>b" has 6 bytes and 2 parts, giving 125 + 36 / 2
	 * = 143; an empty message splits into one empty part and gives 125.
	 */
	public void init()
	{
		// 设置内容面板
		this.getContentPane().setLayout(new BorderLayout());
		// 添加组件
		this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		String msg[] = message.split("<br>");
		if(msg.length > 0)
			setSize(125+(message.getBytes().length*6)/(msg.length),height);
		else
			setSize(85+(message.getBytes().length)*6,height);
		Tools.showWindowCenter(this);
		setResizable(false);
		setVisible(true);	
	}
	/**
	 * Width is 200 plus the pixel width of the whole message, including any "<br>" text, at the
	 * fixed height of 133. The preferred size is set as well as the size because the final pack
	 * resizes to the preferred size.
	 */
	public void setVisible(boolean b)
	{
		if (b)
		{
			this.pack();
			// width follows the rendered message text
			FontMetrics fm =this.getFontMetrics(Tools.setFont());
			int messageWidth = 0 ;  
			if(message!=null)  
				messageWidth = fm.stringWidth(message);  
			int width = 200 + messageWidth;
			
			this.setSize(new Dimension(width,height));
			this.setPreferredSize(new Dimension(width,height));
			this.pack();
			// For a modal dialog this call does not return until the dialog is disposed.
			super.setVisible(true);
		}
		else
		{
			super.setVisible(false);
		}
	}

	private JPanel getCenterPanel()
	{
		JPanel centerPanel = new RTLJPanel(new BorderLayout());
		JLabel label = new RTLJLabel(message);
		label.setBackground(centerPanel.getBackground());
		label.setBorder(BorderFactory.createMatteBorder(
				10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));

		label.setAlignmentX(0.75F);
		label.setFocusable(false);
		label.setFont(Tools.setFont());
		label.setForeground(ChangeColor.getColor(cb.getdialog_text_foreground_color()));
		JButton _titleLabel = new JButton();
		GetButtonBackground.setButtonBackground(_titleLabel);
		_titleLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_mobile()));
		_titleLabel.setMaximumSize(new Dimension(29, 28));
		_titleLabel.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10,ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
		_titleLabel.setOpaque(false);
		_titleLabel.setContentAreaFilled(false);
		_titleLabel.setFocusable(false);
		_titleLabel.setFont(Tools.setFont());
		JSplitPane splitpane = new RTLJSplitPane();// 分割按钮和信息
		// A divider size that is not an integer after trimming makes parseInt throw
		// NumberFormatException.
		splitpane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
		splitpane.setBorder(new EmptyBorder(0, 0, 0, 0));
		// When lb is null, neither component is placed in the split pane.
		if (lb != null) {
			// Any style other than "LTR" (case-insensitive), including null, takes the mirrored
			// branch, with the message on the left behind a 50-pixel left border and the icon on
			// the right; the 0.3 resize weight then favors whichever component is on the left.
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				label.setHorizontalAlignment(SwingConstants.LEFT);
				label.setBorder(BorderFactory
						.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
				splitpane.setLeftComponent(_titleLabel);
				splitpane.setRightComponent(label);
				splitpane.setResizeWeight(0.3);
			} else {
				label.setHorizontalAlignment(SwingConstants.RIGHT);
				label.setBorder(BorderFactory
						.createMatteBorder(10, 50, 10, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
				splitpane.setLeftComponent(label);
				splitpane.setRightComponent(_titleLabel);
				splitpane.setResizeWeight(0.3);
			}
		}
		splitpane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		centerPanel.add(splitpane, BorderLayout.CENTER);
		return centerPanel;

	}

	/**
	 * Field initializers run before each constructor body, so lb and cb are ready when the panels
	 * are built.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	// 窗口居中
	public static void showWindowCenter(JDialog dialog)
	{
		// Example: an 800 x 600 frame at (0, 0) and a 300 x 133 dialog give (250, 233), using
		// integer halves.
		Frame frame=AppFrame.getAppFrameInit();
		Dimension frameSize =frame.getSize();
		Dimension dialogSize = dialog.getSize();
		if(AppFrame.getAppFrameInit().getExtendedState()==Frame.MAXIMIZED_BOTH)//当前窗口最大化时~因为最大化时放在屏幕的左上位置~所以要求中放在左上角的中间
		{
		   dialog.setLocation((frameSize.width - dialogSize.width)/2, (frameSize.height - dialogSize.height)/2);
		}
		else
		{
		   dialog.setLocation(AppFrame.getAppFrameInit().getX()+(frameSize.width - dialogSize.width)/2, AppFrame.getAppFrameInit().getY()+(frameSize.height - dialogSize.height)/2);
		}
	}

	/**
	 * FlowLayout centers the buttons with 12-pixel gaps. OK, or Enter while OK has focus, sets
	 * buttonId to 0, and Cancel sets it to 1; each then disposes the dialog through the dialog
	 * field.
	 */
	private JPanel getSouthPanel()
	{
		JPanel southPanel = new RTLJPanel(
				new FlowLayout(FlowLayout.CENTER,12,12));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		
		JButton _okButton = new JButton(lb.gettxt_ok());
		_okButton.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(_okButton);
		_okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				buttonId = 0;
				dialog.dispose();
			}
		});
		_okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                	buttonId = 0;
    				dialog.dispose();
                }
            }
        });
		JButton _cancelButton = new JButton(lb.gettxt_cancel());
		_cancelButton.setFont(Tools.setFont());
		
		// Copies Cancel's preferred size after its font is set, so both buttons come out the same
		// size.
		_okButton.setPreferredSize(_cancelButton.getPreferredSize());
		
		GetButtonBackground.setButtonBackground(_cancelButton);
		_cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				buttonId = 1;
				dialog.dispose();
			}
		});

		_cancelButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                	buttonId = 1;
    				dialog.dispose();
                }
            }
        });
		// On "Mac OS X" Cancel comes before OK, elsewhere OK comes first, and with type 1 only OK
		// is added on either system. currentSystem must be non-null here.
		if(CommServerThread.currentSystem.equals("Mac OS X")){
			if(1 == this.type){
				southPanel.add(_okButton);
			}else{
				southPanel.add(_cancelButton);
				southPanel.add(_okButton);
			}
		}else{
			if(1 == this.type){
				southPanel.add(_okButton);
			}else{
				southPanel.add(_okButton);
				southPanel.add(_cancelButton);
			}
		}
		return southPanel;
	}

	private static final int height = 133;

	public static int showConfirmDialog(Component parentComponent,
			String message, String title, Object message2, int optionType)
			throws HeadlessException
	{
		// Passes optionType through the five-argument constructor into type, so optionType 1 shows
		// only OK.
		new JUTPSOptionDialog(parentComponent, message, title, optionType, "");
		return buttonId;
	}
	
	public static int showConfirmDialog(Component parentComponent,
			String message, String title, int optionType)
			throws HeadlessException
	{
		// Uses the three-argument constructor, so type stays -1 and both buttons appear whatever
		// optionType is.
		new JUTPSOptionDialog(parentComponent, message, title);
		return buttonId;
	}
	
	public static int showConfirmDialog(Component parentComponent,
			String message, String title, int optionType, int messageType)
			throws HeadlessException
	{
		new JUTPSOptionDialog(parentComponent, message, title);
		return buttonId;
	}
	
	
	public static int showCheckDialog(Component view,String message,String title)
			throws HeadlessException
    {
		// Builds through the constructor that centers on the screen and has no owner frame; both
		// buttons appear.
		new JUTPSOptionDialog(view, message, title, 0);
		
		return buttonId; 
    }
	static String path;
	/**
	 * Static result of the most recently closed dialog, shared by every instance.
	 */
	public static int buttonId = 0;

	/**
	 * Set to this in each constructor before the buttons are built, since their listeners dispose
	 * through it.
	 */
	JDialog dialog;


}
