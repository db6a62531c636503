/*
 * Shows a modal warning about the usage limit with an icon, the message, a "do not show again"
 * checkbox and an OK button, and writes the checkbox back into the shared RecurrenceBean lists.
 * Callers use the static showConfirmDialog, which stores the message in the static titleMessage,
 * builds the dialog and returns the static buttonId. The constructor lays out the panels and calls
 * init, whose setVisible blocks until the dialog closes. So the caller reads the result only after
 * OK or the window close button has set buttonId to 1 and disposed the window. The message text
 * decides whether the checkbox reads and writes the before-limit list or the exceeded-limit list.
 */
package com.peldavia.phonepad.gui.model;

import com.peldavia.phonepad.business.statistics.RecurrenceBean;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.VolumeLimitTools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJCheckBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 * Construction returns only after the modal dialog has been closed, because the constructors end
 * with init, which shows the dialog.
 */
public class StatisticsDialogOption extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds and shows a dialog with an empty message, so init starts the width at 85 pixels.
	 * Unlike the other constructor, it recomputes the shared image path every time and sets no
	 * parent component.
	 */
	public StatisticsDialogOption() {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(StatisticsDialogOption.this);
		// Set before init, because only a modal dialog makes setVisible wait for the close.
		setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		pack();

		XMLTool.setImportExport(true);// setImportExport(true) to make sure get
										// export path.
		path = XMLTool.getClassPath() + "/configure/images/";
		// The two replaceStr1 calls pass first the backslash-slash pair and then a lone backslash
		// as the pattern, with "/" as the replacement argument.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.message = "";

		init();
	}

	
	/**
	 * The message becomes the label text and the title becomes the window title. showConfirmDialog
	 * passes its titleMessage argument as message and theMessage as title.
	 */
	public StatisticsDialogOption(Component parentComponent, String message,String title) {
		super(AppFrame.getAppFrameInit());
		if(isShow){
			return;
		}
		Tools.changeDialogAppearance(StatisticsDialogOption.this);
		// The image folder is kept in the static path and shared by all instances, so it is worked
		// out only when no earlier construction has set it.
		if (path == null) {
			XMLTool.setImportExport(true);// setImportExport(true) to make sure
											// get export path.
			path = XMLTool.getClassPath() + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
		// init shows the dialog and blocks until it closes, so it must stay the last step, after
		// message, title and parent are set.
		init();

	}

	/**
	 * The close button is handled here instead of passing WINDOW_CLOSING on. It reports 1 just as
	 * OK does, and its dispose ends the blocking setVisible. All other window events keep the
	 * default handling.
	 */
	@Override
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			isShow = false;
			buttonId = 1;
			dispose();
		} else {
			super.processWindowEvent(e);
		}
	}

	public void init() {

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		// Width grows with the byte length of the message in the platform charset: a 20-byte
		// message gives 85 + 20 * 6 = 205 pixels, at a fixed height of 133. isShow is set before
		// setVisible because setVisible does not return until the dialog closes.
		setSize(85 + message.getBytes().length * 6, height);
		Tools.showWindowCenter(this);
		setResizable(false);
		isShow = true;
		setVisible(true);
	}

	public void setVisible(boolean state) {
			// pack resizes the dialog to the preferred sizes of its panels, which replaces the
			// size that init set just before.
			if (state) {
				// super.setVisible(true) blocks for a modal dialog until it has closed.
				pack();
				super.setVisible(true);
			} else {
				super.setVisible(false);
			}
	}

	/**
	 * Places the mobile icon and the message side by side in a split pane, with the order set by
	 * the language layout. In LTR the icon is on the left and the label gets its wide 50-pixel
	 * margin on the right; otherwise the label is on the left with that margin on its left side.
	 */
	private JPanel getCenterPanel() {
		JPanel jp = new RTLJPanel(new BorderLayout());
		JLabel jl = new RTLJLabel(message);
		jl.setBackground(jp.getBackground());
		jl.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		jl.setAlignmentX(0.75f);
		jl.setFocusable(false);

		JButton jb = new JButton();
		GetButtonBackground.setButtonBackground(jb);
		// The icon file is the configured image name joined to the folder in path, so path must be
		// set before init runs.
		jb.setIcon(new ImageIcon(path + customizeBean.getImages_mobile()));
		jb.setMaximumSize(new Dimension(29, 28));
		jb.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		jb.setOpaque(false);
		jb.setContentAreaFilled(false);
		jb.setFocusable(false);

		JSplitPane msgSp = new RTLJSplitPane();
		// The divider width comes from a configuration string. A value that is not a whole number
		// makes parseInt throw NumberFormatException, which ends construction of the dialog.
		msgSp.setDividerSize(Integer.parseInt(customizeBean.getsplitpane_driver_size().toString().trim()));
		msgSp.setBorder(new EmptyBorder(0, 0, 0, 0));
		// A resize weight of 0.3 gives the left component 30 percent of any extra width.
		msgSp.setResizeWeight(0.3);

		// When there is no language bean, this method places neither the icon nor the label in the
		// split pane.
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				jl.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
				msgSp.setLeftComponent(jb);
				msgSp.setRightComponent(jl);
			} else {
				jl.setBorder(BorderFactory.createMatteBorder(10, 50, 10, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
				msgSp.setLeftComponent(jl);
				msgSp.setRightComponent(jb);
			}
		}
		
		msgSp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		jp.add(msgSp, BorderLayout.CENTER);
		return jp;
	}

    /**
     * Centres a dialog over the main frame. When the extended state equals 6, the offset is
     * measured from the screen origin. Otherwise the frame position is added: a 1000 by 800 frame
     * at (100, 50) with a 300 by 133 dialog gives (100 + 350, 50 + 333) = (450, 383), with half
     * sizes rounding down.
     */
    public static void showWindowCenter(JDialog dialog){  
        Dimension d=AppFrame.getAppFrameInit().getSize();
        Dimension d1=dialog.getSize();
        if(AppFrame.getAppFrameInit().getExtendedState() == 6){// maximized both ways
        	dialog.setLocation((d.width-d1.width)/2,(d.height-d1.height)/2);
        }else{
        	dialog.setLocation(AppFrame.getAppFrameInit().getX() + (d.width-d1.width)/2,AppFrame.getAppFrameInit().getY() + (d.height-d1.height)/2);
        }
    } 
	/**
	 * Places the checkbox and the OK button at fixed pixel positions in a 380 by 80 panel with no
	 * layout manager. It reads the static titleMessage, so showConfirmDialog must set that value
	 * before the dialog is built.
	 */
	private JPanel getSouthPanel() {
		JPanel jp = new RTLJPanel();

		jp.setPreferredSize(new Dimension(380, 80));
		jp.setLayout(null);
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));

		warnLimitJCB = new RTLJCheckBox(languageBean.getlimit_op_donot_show_message_txt());
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				warnLimitJCB.setBounds(68, 15, 360, 17);
			} else {
				warnLimitJCB.setBounds(0, 15, 350, 17);
			}
		}

		warnLimitJCB.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		warnLimitJCB.setFont(Tools.setFont());
		warnLimitJCB.setFocusable(false);
		// The checkbox means "do not show". It is ticked when the flag at index 0 of the matching
		// list is anything but "true", so a stored "false" shows as ticked. If the message matches
		// neither limit text, the checkbox stays clear.
		if(titleMessage.equals(languageBean.getlimit_op_almost_time_reached_limit_txt())){
			if (recBean.getBeforeLimitList().get(0).toString().equalsIgnoreCase("true")) {
				warnLimitJCB.setSelected(false);
			} else {
				warnLimitJCB.setSelected(true);
			}
		}else if(titleMessage.equals(languageBean.getlimit_op_reached_limit_txt())){
			if (recBean.getExceededLimitList().get(0).toString().equalsIgnoreCase("true")) {
				warnLimitJCB.setSelected(false);
			} else {
				warnLimitJCB.setSelected(true);
			}
		}else if(titleMessage.equals(languageBean.getlimit_op_almost_time_reached_limit_txt())){
			if (recBean.getBeforeLimitList().get(0).toString().equalsIgnoreCase("true")) {
				warnLimitJCB.setSelected(false);
			} else {
				warnLimitJCB.setSelected(true);
			}
		}else if(titleMessage.equals(languageBean.getlimit_op_reached_limit_txt())){
			if (recBean.getExceededLimitList().get(0).toString().equalsIgnoreCase("true")) {
				warnLimitJCB.setSelected(false);
			} else {
				warnLimitJCB.setSelected(true);
			}
		}

		jp.add(warnLimitJCB);

		JButton ok = new JButton(languageBean.gettxt_ok());
		ok.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(ok);
		ok.setBounds(310, 40, 65, 25);
		// OK stores the inverse of the checkbox as "true" or "false" at index 0 of the list that
		// the message selects. It hands the list back to the bean and the same string to
		// VolumeLimitTools. TimeVolumeProgressBar re-reads that flag before each prompt, so
		// ticking the box stops later warnings of that kind.
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
	            VolumeLimitTools vlt = VolumeLimitTools.getInstance();
				if (titleMessage.equals(languageBean.getlimit_op_almost_time_reached_limit_txt())) {
					List list = recBean.getBeforeLimitList();
					list.set(0, String.valueOf(!warnLimitJCB.isSelected()));
					recBean.setBeforeLimitList(list);
					vlt.setWarningsBeforeLimit(recBean.getBeforeLimitList().get(0).toString());
				} else if (titleMessage.equals(languageBean.getlimit_op_reached_limit_txt())) {
					List list = recBean.getExceededLimitList();
					list.set(0, String.valueOf(!warnLimitJCB.isSelected()));
					recBean.setExceededLimitList(list);
					vlt.setWarningsReachedExceeded(recBean.getExceededLimitList().get(0).toString());
				} else if (titleMessage.equals(languageBean.getlimit_op_almost_time_reached_limit_txt())) {
					List list = recBean.getBeforeLimitList();
					list.set(0, String.valueOf(!warnLimitJCB.isSelected()));
					recBean.setBeforeLimitList(list);
					vlt.setWarningsBeforeLimit(recBean.getBeforeLimitList().get(0).toString());
				} else if (titleMessage.equals(languageBean.getlimit_op_reached_limit_txt())) {
					List list = recBean.getExceededLimitList();
					list.set(0, String.valueOf(!warnLimitJCB.isSelected()));
					recBean.setExceededLimitList(list);
					vlt.setWarningsReachedExceeded(recBean.getExceededLimitList().get(0).toString());
				}
				// buttonId is set before dispose because dispose ends the blocking setVisible, and
				// showConfirmDialog then returns this value.
				buttonId = 1;
				dialog.dispose();
			}
		});
		ok.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent key) {
				// Key code 10 is KeyEvent.VK_ENTER. Enter acts like a click on OK.
				if (key.getKeyCode() == 10) {
					((JButton) key.getSource()).doClick();
				}
			}
		});
		if (CommServerThread.currentSystem.equals("Mac OS X")) {
			jp.add(ok);
		}
		else{
			jp.add(ok);
		}
		return jp;
	}

	public static int showConfirmDialog(Component parentComponent,String titleMessage,String theMessage, int messageType) throws HeadlessException {
		// Set before the dialog is built, because getSouthPanel and the OK listener compare this
		// static value with the limit texts.
		StatisticsDialogOption.titleMessage = titleMessage;
		new StatisticsDialogOption(parentComponent,titleMessage,theMessage);
		return buttonId;
	}

	/**
	 * Static and shared by all dialogs; it holds the result left by the last dialog that closed.
	 */
	public static int buttonId = 0;
	public JCheckBox warnLimitJCB = null;
	private RecurrenceBean recBean = RecurrenceBean.getRecurrenceBean();
	public JCheckBox warnLimitReaOrExcJCB = null;

	public Component parentComponent = null;
	protected transient String message;
	JDialog dialog;
	String title;
	/**
	 * Folder for the dialog images, shared by every instance and set by the first constructor call
	 * that finds it null.
	 */
	static String path;

	private static final int height = 133;

	/**
	 * Both beans are fetched for each new dialog, before the statements of the constructor body
	 * run.
	 */
	LanguageBean languageBean = CustomizeInit.getLanguageBean();
	private CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
	private StatisticsDialogOption instance = null;
	private boolean isShow = false;
	/**
	 * Static, so a single message is kept for all dialogs, and each call to showConfirmDialog
	 * overwrites it.
	 */
	private static String titleMessage = "";
}
