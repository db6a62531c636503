/*
 * Shows a modal dialog for editing the IP address and the two DNS addresses of one APN entry,
 * where each can be dynamic (empty) or static (typed). showAdvApnDiaglog builds the dialog, and
 * the constructor stores the entry in a static field, builds radio buttons and fields filled from
 * it, then blocks in setVisible until a button disposes the window. OK copies the three field
 * texts back into that same entry and sets buttonId to 0. Cancel leaves the entry as it was and
 * buttonId at 1. Because the entry and the fields are static, every instance shares them, so only
 * one dialog can use them at a time.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.APNIPTextField;
import com.peldavia.phonepad.gui.ui.APNIpDocumentListener;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/**
 * Modal editor for an APNEvent's IP and DNS settings, opened through showAdvApnDiaglog, with the
 * outcome read from buttonId.
 */
public class AdvApnEditDialog extends JDialog {
    static LogATConfig log = Log.getATLog(AdvApnEditDialog.class);

    /**
     * Entry being edited, kept static so the static showAdvApnDiaglog can return it after the
     * constructor finishes; it is the caller's own object, changed in place only when OK is
     * pressed.
     */
    private static APNEvent cur_apn;
    private JDialog dialog;
    private JButton ok_button;
    private JButton cancel_button;
    /**
     * Reset to cancel when the dialog opens and set by a button just before dispose, so it is
     * valid once showAdvApnDiaglog returns.
     */
    public static int buttonId = 0; // 0:ok,1:cancel
    public Component parentComponent = null;
    private final static int width = 400;
    private final static int height = 300;

    private Frame frame;

    /* ipv4 */
    private JRadioButton dynamic_ip;
    private JRadioButton static_ip;
    private static APNIPTextField ip_field;
    /**
     * "true" after the static IP button is clicked and "false" after the dynamic one; it stays
     * null until one of them is clicked.
     */
    private static String ip_flag;
    /* dns */
    private JRadioButton dynamic_dns;
    private JRadioButton static_dns;
    private static APNIPTextField p_dns_field;
    private static APNIPTextField s_dns_field;
    /**
     * Same as ip_flag but set by the DNS radio buttons.
     */
    private static String dns_flag;

    public CustomizeBean cb = CustomizeInit.getCustomizeBean();
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    private boolean isNew = true;

    /**
     * Does not return until the dialog closes, because initPanel makes it modal and then visible.
     */
    public AdvApnEditDialog(Component parentComponent, APNEvent cur_apn) {
        super(AppFrame.getAppFrameInit());
        Tools.changeDialogAppearance(this);
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        dialog = this;

        setTitle(lb.getsettings_op_options_apn_op_btn_edit_txt());
        AdvApnEditDialog.cur_apn = cur_apn;
        // Closing the window with its frame controls sets no button, so it still counts as cancel.
        buttonId = 1;

        isNew = false;

        setSize(new Dimension(width, height));
        setResizable(false);

        ok_button = new JButton(lb.gettxt_ok());
        cancel_button = new JButton(lb.gettxt_cancel());
        ok_button.setFont(Tools.setFont());
        cancel_button.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(ok_button);
        GetButtonBackground.setButtonBackground(cancel_button);
        // Must run after the buttons are built, since getSouthPanel adds them and attaches their
        // listeners.
        initPanel();
    }

    private void initPanel() {
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getCenterPanel(), "Center");
        this.getContentPane().add(getSouthPanel(), "South");

        // The dialog is placed before it is shown, and setModal comes before setVisible, so
        // setVisible blocks this thread until dispose.
        Tools.showWindowCenter(this);
        this.setResizable(false);
        this.setModal(true);
        this.setVisible(true);
    }

    private JPanel getCenterPanel() {
        // Seven rows of two cells each, filled row by row, so the order of the add calls below
        // sets the layout: heading row, radio row, field row for IP, then the same three for DNS,
        // then the secondary DNS row.
        JPanel pane = new RTLJPanel(new GridLayout(7, 2, 2, 12));
        pane.setBorder(new EmptyBorder(3, 30, 4, 30));
        // ip setting
        JLabel l1 = new RTLJLabel("");
        JLabel l2 = new RTLJLabel("");
        JLabel ipset = new RTLJLabel(lb.getsettings_op_options_apn_op_lable_ipset_txt());
        dynamic_ip = new RTLJRadioButton(lb.getsettings_op_options_apn_op_dynamic_txt());
        dynamic_ip.setFont(Tools.setFont());
        dynamic_ip.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        dynamic_ip.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        dynamic_ip.addActionListener(new RadioButtonAction());
        static_ip = new RTLJRadioButton(lb.getsettings_op_options_apn_op_static_txt());
        static_ip.setFont(Tools.setFont());
        static_ip.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        static_ip.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        static_ip.addActionListener(new RadioButtonAction());
        ButtonGroup gr1 = new ButtonGroup();
        gr1.add(dynamic_ip);
        gr1.add(static_ip);
        dynamic_dns = new RTLJRadioButton(lb.getsettings_op_options_apn_op_dynamic_txt());
        dynamic_dns.setFont(Tools.setFont());
        dynamic_dns.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        dynamic_dns.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        dynamic_dns.addActionListener(new RadioButtonAction());
        static_dns = new RTLJRadioButton(lb.getsettings_op_options_apn_op_static_txt());
        static_dns.setFont(Tools.setFont());
        static_dns.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        static_dns.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        static_dns.addActionListener(new RadioButtonAction());
        ButtonGroup gr2 = new ButtonGroup();
        gr2.add(dynamic_dns);
        gr2.add(static_dns);
        JLabel ip_label = new RTLJLabel(lb.getsettings_op_options_apn_op_lable_ip_txt());
        JLabel dnsset = new RTLJLabel(lb.getsettings_op_options_apn_op_lable_dnsset_txt());
        JLabel primary_dns = new RTLJLabel(lb.getsettings_op_options_apn_op_lable_primary_dns_txt());
        JLabel secondary_dns = new RTLJLabel(lb.getsettings_op_options_apn_op_lable_secondary_dns_txt());
        l1.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        l2.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        ipset.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        dnsset.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        primary_dns.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        secondary_dns.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));

        // ip and dns fields
        ip_field = new APNIPTextField(15);
        ip_field.setBorder(BorderFactory.createLoweredBevelBorder());
        ip_field.setName("apn_ip");
        ip_field.setEnabled(true);
        ip_field.getDocument().addDocumentListener(new APNIpDocumentListener(ip_field));
        // Text is filled before the radio buttons are selected; setSelected fires no ActionEvent,
        // so RadioButtonAction does not clear these values.
        ip_field.setText(cur_apn.getIp());
        p_dns_field = new APNIPTextField(15);
        p_dns_field.setBorder(BorderFactory.createLoweredBevelBorder());
        p_dns_field.setName("apn_p_dns");
        p_dns_field.setEnabled(true);
        p_dns_field.getDocument().addDocumentListener(new APNIpDocumentListener(p_dns_field));
        p_dns_field.setText(cur_apn.getDnsPreferred());
        s_dns_field = new APNIPTextField(15);
        s_dns_field.setBorder(BorderFactory.createLoweredBevelBorder());
        s_dns_field.setName("apn_s_dns");
        s_dns_field.setEnabled(true);
        s_dns_field.getDocument().addDocumentListener(new APNIpDocumentListener(s_dns_field));
        s_dns_field.setText(cur_apn.getDnsStandby());

        pane.add(ipset);
        pane.add(l1);
        pane.add(dynamic_ip);
        pane.add(static_ip);
        pane.add(ip_label);
        pane.add(ip_field);
        pane.add(dnsset);
        pane.add(l2);
        pane.add(dynamic_dns);
        pane.add(static_dns);
        pane.add(primary_dns);
        pane.add(p_dns_field);
        pane.add(secondary_dns);
        pane.add(s_dns_field);

        // An empty IP string means dynamic, and its field stays disabled and empty. equals is
        // called on the getter results, so the entry must give non-null strings here and in the
        // DNS check.
        if (cur_apn.getIp().equals("")) {
            dynamic_ip.setSelected(true);
            ip_field.setEnabled(false);
        } else {
            static_ip.setSelected(true);
            ip_field.setEnabled(true);
        }

        if (cur_apn.getDnsPreferred().equals("") && cur_apn.getDnsStandby().equals("")) {
            dynamic_dns.setSelected(true);
            p_dns_field.setEnabled(false);
            s_dns_field.setEnabled(false);
        } else {
            static_dns.setSelected(true);
            p_dns_field.setEnabled(true);
            s_dns_field.setEnabled(true);
        }

        pane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
        return pane;
    }

    private JPanel getSouthPanel() {
        JPanel pane = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
        pane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
        pane.add(ok_button);
        pane.add(cancel_button);
        if (isNew) {
            ok_button.setEnabled(false);
        }
        // For a read-only entry OK stays disabled, so the dialog can only close through cancel and
        // the entry is never written.
        if (cur_apn.isReadOnly()) {
            ok_button.setEnabled(false);
        }
        ok_button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // buttonId is set and the values are copied before dispose, because dispose ends
                // the modal wait and the caller then reads both right away.
                buttonId = 0;
                setadvapnvalue();
                dialog.dispose();
            }
        });
        // Pressing Enter while the button has focus does the same as clicking it.
        ok_button.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 0;
                    setadvapnvalue();
                    dialog.dispose();
                }
            }
        });
        cancel_button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonId = 1;
                dialog.dispose();
            }
        });
        // Enter on the focused cancel button closes the dialog just as a click does.
        cancel_button.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }
        });

        return pane;
    }

    /**
     * Centers d over the application frame. For example, a 1000x800 frame and a 400x300 dialog
     * give an offset of (300,250).
     */
    public static void showWindowCenter(JDialog d) {
        Dimension frameSize = AppFrame.getAppFrameInit().getSize();
        Dimension dialogSize = d.getSize();
        // When the frame is maximized, its origin is not added, so the offset is taken from the
        // screen origin. Otherwise the frame's X and Y are added, e.g. a frame at (100,50) puts
        // the dialog at (400,300).
        if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {
            d.setLocation((frameSize.width - dialogSize.width) / 2,
                    (frameSize.height - dialogSize.height) / 2);
        } else {
            d.setLocation(AppFrame.getAppFrameInit().getX() + (frameSize.width - dialogSize.width) / 2,
                    AppFrame.getAppFrameInit().getY() + (frameSize.height - dialogSize.height) / 2);
        }
    }

    /**
     * Always returns the object that was passed in, on cancel too. Callers tell OK from cancel by
     * checking buttonId after this returns.
     */
    public static APNEvent showAdvApnDiaglog(Component parentComponent, APNEvent event) {
        new AdvApnEditDialog(parentComponent, event);
        return cur_apn;
    }

    public void close() {
        dispose();
    }

    /**
     * Shared listener for all four radio buttons, picked by event source. Any switch clears the
     * related fields, so going back to static does not restore an old address.
     */
    private class RadioButtonAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource().equals(dynamic_ip)) {
                // Dynamic leaves the field empty, so setadvapnvalue writes "" and the next opening
                // of this entry selects dynamic again.
                ip_field.setText("");
                ip_field.setEnabled(false);
                ip_flag = "false";
            } else if (e.getSource().equals(static_ip)) {
                ip_field.setText("");
                ip_field.setEnabled(true);
                ip_flag = "true";
            } else if (e.getSource().equals(dynamic_dns)) {
                p_dns_field.setText("");
                p_dns_field.setEnabled(false);
                s_dns_field.setText("");
                s_dns_field.setEnabled(false);
                dns_flag = "false";
            } else if (e.getSource().equals(static_dns)) {
                // Both DNS fields are cleared and enabled together, since the DNS mode covers both
                // addresses.
                p_dns_field.setText("");
                p_dns_field.setEnabled(true);
                s_dns_field.setText("");
                s_dns_field.setEnabled(true);
                dns_flag = "true";
            }

        }
    }

    /**
     * Copies all three field texts whether or not the fields are enabled. A disabled field holds
     * the empty text that means dynamic.
     */
    public void setadvapnvalue() {
        cur_apn.setIp(ip_field.getText());
        cur_apn.setDnsPreferred(p_dns_field.getText());
        cur_apn.setDnsStandby(s_dns_field.getText());
    }

}
