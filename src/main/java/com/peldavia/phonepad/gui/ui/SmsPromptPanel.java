/*
 * A single popup announcing a new incoming message, with a localized heading, the sender's contact
 * name or number, and View and Cancel buttons. getSmsPromptPanel builds it on the first call and
 * returns that same object afterwards. This lasts until close disposes it and clears the static
 * instance, so a new sender can be shown. View asks the AppFrame to switch to the SMS panel but
 * leaves the popup open. getNameByNumber looks a number up in the local phone book first, then in
 * the network contact list, and falls back to the number itself.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SmsPromptPanel extends JDialog {

	LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * While an instance exists, the arguments are ignored and the existing popup, still showing
	 * the first sender, is returned.
	 */
	public static SmsPromptPanel getSmsPromptPanel(String telNum,JFrame frame ) {
		if (SmsPromptPanel.instance == null) {
			SmsPromptPanel.instance = new SmsPromptPanel(telNum,frame );
		}
		return SmsPromptPanel.instance;
	}

	public JButton viewButton;

	private JPanel downPanel;

	private JPanel topPanel;

	private JPanel centerPanel;

	public JButton cancelButton;// 取消按钮

	private AppFrame appFrame;

	public JLabel textLabel;

	public JLabel telNumLabel;// 手机号码label

	private String telNum;

	/**
	 * Private, so creation goes through getSmsPromptPanel. It does not make the dialog visible;
	 * that is left to the caller.
	 */
	private SmsPromptPanel(String telNum,JFrame frame) {
		super(frame, false);
		setUndecorated(true);
		this.getRootPane().setBorder(BorderFactory.createEmptyBorder());  
        this.getRootPane().setWindowDecorationStyle(javax.swing.JRootPane.NONE);
        
		downPanel = new RTLJPanel();
		topPanel = new RTLJPanel();
		centerPanel = new RTLJPanel();
		// The frame must be an AppFrame, because the View button calls back into it.
		appFrame = (AppFrame) frame;
		setModal(false);
		setLayout(new BorderLayout());
		topPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getDialogBackground()));
        centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getDialogBackground()));
        downPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getDialogBackground()));
		this.add(topPanel, BorderLayout.NORTH);
		this.add(centerPanel, BorderLayout.CENTER);
		this.add(downPanel, BorderLayout.SOUTH);
		// telNum must be stored before init, which turns it into the displayed name.
		this.telNum = telNum;
		init();
	}

	public void init() {

		topPanel.setLayout(new BorderLayout());
		textLabel = new RTLJLabel();
		textLabel.setText(lb.getNew_text_message());
		textLabel.setFont(Tools.setFont());
		textLabel.setForeground(ChangeColor.getColor(CustomizeInit
    			.getCustomizeBean().getdialog_text_foreground_color()));
		topPanel.add(textLabel, BorderLayout.WEST);

		centerPanel.setLayout(new BorderLayout());
		telNumLabel = new RTLJLabel("", JLabel.CENTER);
		String name = getNameByNumber(telNum);
		telNumLabel.setText(name);
		telNumLabel.setFont(Tools.setFont());
		telNumLabel.setForeground(ChangeColor.getColor(CustomizeInit
    			.getCustomizeBean().getdialog_text_foreground_color()));
		centerPanel.add(telNumLabel, BorderLayout.CENTER);

		downPanel.setLayout(new GridBagLayout());
		// A disabled, borderless field of spaces in the dialog colour that keeps the View and
		// Cancel buttons apart.
		JTextField textField = new RTLJTextField("         ");
		textField.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getDialogBackground()));//接收短信panel
		textField.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getdialog_text_foreground_color()));
		textField.setBorder(null);
		textField.setEnabled(false);
		cancelButton = new JButton();
		GetButtonBackground.setButtonBackground(cancelButton);
		cancelButton.setText(lb.gettxt_cancel());
		cancelButton.setFont(Tools.setFont());
		viewButton = new JButton();
		GetButtonBackground.setButtonBackground(viewButton);
		viewButton.setText(lb.getsms_op_confirm_new_message_view_txt());
		viewButton.setFont(Tools.setFont());
		downPanel.add(viewButton);
		downPanel.add(textField);
		downPanel.add(cancelButton);

		// /////////按钮监听////////////
		// ////查看按钮监听/////
		viewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The popup is not closed here, so instance stays set until Cancel is used.
				appFrame.smsChangePanel();
			}
		});
		// Pressing Enter on a focused button does the same as clicking it.
		this.viewButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					appFrame.smsChangePanel();
				}
			}
		});
		// ////取消按钮监听/////
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		this.cancelButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					close();
				}
			}
		});

	}

	public void close() {
		this.dispose();
		// Clearing the instance lets the next getSmsPromptPanel call build a new popup. Without
		// this step the disposed dialog would be returned.
		SmsPromptPanel.instance = null;
	}

	private static SmsPromptPanel instance = null;

	/**
	 * The local phone book is queried on every call. The first contact whose mobile, office or
	 * home number matches under Tools.getMatchString supplies the name.
	 */
	public static String getNameByNumber(String telephonenum) {
        if (Tools.isEmpty(telephonenum)) {
            return telephonenum;
        }
        TeleManageLocal localBook = new TeleManageLocal();
        List list = localBook.queryContact("localPhoneBook/local", "");
        List homeList = NetworkThread.telHomeList;
        String name = "";
        boolean foundLocal = false;
        for (int i = 0; i < list.size(); i++) {
            Map map = (Map) list.get(i);
            // Each local entry must hold non-null mobileTel, officeTel, homeTel and name values,
            // since toString is called on them directly. Network entries pass their raw values to
            // Tools.checkNull instead.
            String cellmobileTel = Tools.checkNull(map.get("mobileTel").toString());
            String celloffice = Tools.checkNull(map.get("officeTel").toString());
            String cellhomeTel = Tools.checkNull(map.get("homeTel").toString());
            if (Tools.getMatchString(telephonenum, cellmobileTel) || Tools.getMatchString(telephonenum, celloffice) || Tools.getMatchString(telephonenum, cellhomeTel)) {
                foundLocal = true;
                name = map.get("name").toString();
                break;
            } 
        }
        // The network list is scanned only when no local contact matched and the list has been
        // set.
        if (!foundLocal && homeList != null) {
            for (int i = 0; i < homeList.size(); i++) {
                Map map = (Map) homeList.get(i);
                String cellmobileTel = Tools.checkNull(map.get("mobileTel"));
                String celloffice = Tools.checkNull(map.get("officeTel"));
                String cellhomeTel = Tools.checkNull(map.get("homeTel"));
                if (Tools.getMatchString(telephonenum, cellmobileTel) || Tools.getMatchString(telephonenum, celloffice) || Tools.getMatchString(telephonenum, cellhomeTel)) {
                    name = map.get("name").toString();
                    break;  
                } 
            }
        }
        // When nothing matches, or a matching contact has an empty name, the number is shown
        // instead. For example, an unknown number is returned unchanged.
        if ("".equals(name)) {
            name = telephonenum;
        }
        return name;
    }

}
