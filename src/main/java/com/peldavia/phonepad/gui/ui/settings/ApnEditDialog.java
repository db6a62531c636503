/*
 * Shows a modal dialog that creates or edits one APN profile and hands the result back through
 * static state. showApnDiaglog presets buttonId and builds the dialog, then reads buttonId once
 * the constructor returns. initPanel makes the dialog modal and visible, so the constructor blocks
 * until a button disposes it. getCenterPanel fills the form from the static cur_apn and adds key
 * listeners that enable OK only while the required fields hold text. On OK, checkApnValid gates
 * the write and setapnvalue copies the form back into cur_apn, while PublicConfig flags and
 * Config.xml entries decide which rows, defaults and rules apply.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.APNConfigDocumentListener;
import com.peldavia.phonepad.gui.ui.APNConfigTextField;
import com.peldavia.phonepad.gui.ui.APNDocumentListener;
import com.peldavia.phonepad.gui.ui.APNNumberDocumentListener;
import com.peldavia.phonepad.gui.ui.APNNumberTextField;
import com.peldavia.phonepad.gui.ui.APNPasswordDocumentListener;
import com.peldavia.phonepad.gui.ui.APNPasswordField;
import com.peldavia.phonepad.gui.ui.APNTextField;
import com.peldavia.phonepad.gui.ui.APNUserNameDocumentListener;
import com.peldavia.phonepad.gui.ui.APNUserNameTextField;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * All instances share cur_apn and buttonId, so two of these dialogs open at once would read and
 * write the same object and result code.
 */
public class ApnEditDialog extends JDialog {
    /**
     * Form inputs, each a project-specific field type paired with its own document listener in
     * getCenterPanel; setapnvalue reads them back.
     */
    private APNNumberTextField number_field;
    private APNUserNameTextField user_field;
    private APNPasswordField password_field;
    private APNTextField apnField;

    /**
     * textBox holds the profile name and box the authentication type. boxip holds the PDP type and
     * is assigned only when AddPdpType is "true", so otherwise it stays null.
     */
    private APNConfigTextField textBox;
    private JComboBox box;
    private JComboBox boxip;
    private JButton adv_button;

    static LogATConfig log = Log.getATLog(ApnEditDialog.class);

    /**
     * Builds the dialog, shows it and returns only after it closes, because initPanel blocks.
     * parentComponent is ignored: the owner is always the application frame and the field is set
     * to null.
     */
    public ApnEditDialog(Component parentComponent, APNEvent cur_apn) {
        super(AppFrame.getAppFrameInit());
        this.parentComponent = null;
        cb = CustomizeInit.getCustomizeBean();
        lb = CustomizeInit.getLanguageBean();

        Tools.changeDialogAppearance(this);
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));

        dialog = this;

        // A null argument means a new entry. The title, a freshly allocated object and the
        // initial OK state follow from that.
        if (cur_apn == null) {
            this.setTitle(lb.getsms_op_new_txt());
            ApnEditDialog.cur_apn = new APNEvent();

            // On TATA builds a new entry starts with authentication type "2", which selects CHAP
            // in AModel, and with a preset dial number.
            if (PublicConfig.productionTATA) {
                ApnEditDialog.cur_apn.setauthtype("2");
                ApnEditDialog.cur_apn.setPhoneNumber("*99#");
            }
        } else {
            this.setTitle(lb.getsettings_op_options_apn_op_btn_edit_txt());
            ApnEditDialog.cur_apn = cur_apn;
            this.isNew = false;
        }

        setSize(new Dimension(ApnEditDialog.width, ApnEditDialog.height));
        setResizable(false);
        ok_button = new JButton(lb.gettxt_ok());
        cancel_button = new JButton(lb.gettxt_cancel());
        ok_button.setFont(Tools.setFont());
        cancel_button.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(ok_button);
        GetButtonBackground.setButtonBackground(cancel_button);

        // initPanel returns only after the dialog has been disposed, so no statement after it runs
        // while the form is on screen.
        initPanel();
        if (PublicConfig.productionTATA) {
            number_field.setText(ApnEditDialog.cur_apn.getPhoneNumber());
        }

    }

    /**
     * Entry point for a new entry only: it reuses the shared cur_apn, resetting it with reinit,
     * and allocates only when none exists. isNew keeps its initial true, so OK starts disabled.
     * Unlike the other constructor, the buttons get no custom font or background here.
     */
    public ApnEditDialog(Component parentComponent) {
        super(AppFrame.getAppFrameInit());
        this.parentComponent = null;
        cb = CustomizeInit.getCustomizeBean();
        lb = CustomizeInit.getLanguageBean();

        Tools.changeDialogAppearance(this);
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        dialog = this;
        setModal(true);

        this.setTitle(lb.getsms_op_new_txt());
        if (cur_apn == null) {
            cur_apn = new APNEvent();
        } else {
            cur_apn.reinit();
        }

        setSize(new Dimension(ApnEditDialog.width, ApnEditDialog.height));
        setResizable(false);
        ok_button = new JButton(lb.gettxt_ok());
        cancel_button = new JButton(lb.gettxt_cancel());
        initPanel();

    }

    /**
     * The order matters: content is added and the window placed before setVisible(true), which on
     * a modal dialog blocks the calling thread until dispose.
     */
    private void initPanel() {
        getContentPane().setLayout(new BorderLayout());

        getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);

        Tools.showWindowCenter(this);

        setResizable(false);
        setModal(true);
        setVisible(true);
    }

    /**
     * Entry order is the stored encoding: 0 none, 1 PAP, 2 CHAP. getCenterPanel decodes authtype
     * into this index and setapnvalue writes the index back, so reordering entries changes saved
     * values. It is an inner class so it can read the dialog's lb.
     */
    public class AModel extends DefaultComboBoxModel {
        public AModel() {
            try {
                addElement(lb.getsettings_op_Apn_dail_type_none_txt());
                addElement("PAP");
                addElement("CHAP");
            } catch (Exception e) {
                log.error(e.toString());
            }

        }
    }

    /**
     * Index 0 IPV4, 1 IPV6, 2 IPV4/IPV6, stored as the IP address type string. When AddPdpType is
     * not "true" the model stays empty, and any exception while reading the config is only logged.
     */
    public class IPModel extends DefaultComboBoxModel {
        public IPModel() {
            try {
                if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "AddPdpType").equals("true")) {
                    addElement("IPV4");
                    addElement("IPV6");
                    addElement("IPV4/IPV6");

                }
            } catch (Exception e) {
                log.error(e.toString());
            }

        }
    }

    /**
     * Reads cur_apn throughout, so cur_apn must be set before the call. The grid has 8 rows when
     * OpenAdv is "true", leaving room for the advanced button, otherwise 7: six fixed rows plus
     * the optional PDP type row.
     */
    private JPanel getCenterPanel() {
        JPanel jPanel;
        if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "OpenAdv").equals("true")) {
            jPanel = new RTLJPanel(new GridLayout(8, 2, 2, 8));
        } else {
            jPanel = new RTLJPanel(new GridLayout(7, 2, 2, 12));
        }
        jPanel.setBorder(new EmptyBorder(3, 30, 4, 30));

        JLabel profile_name_label = null;

        // Leading asterisks mark required fields; they match the fields the key listeners below
        // test before enabling OK.
        if (PublicConfig.productionMMX || PublicConfig.productionVIVO) {
            profile_name_label = new RTLJLabel("*" + lb.getsetting_op_ProfileName() + ":");
        } else {
            profile_name_label = new RTLJLabel("*" + lb.getconnection_op_ProfileName() + ":");
        }

        JLabel number_label = new RTLJLabel(lb.getsettings_op_apn_dail_txt());
        JLabel user_label = new RTLJLabel(lb.getsettings_op_options_apn_op_authentication_user_name_txt());
        JLabel password_label = new RTLJLabel(lb.getsettings_op_options_apn_op_authentication_password_txt());

        JLabel APN_label = new RTLJLabel("*" + lb.getsettings_op_options_apn_op_apn_txt2());
        JLabel auth_label = new RTLJLabel(lb.getsettings_op_apn_authtype_txt());
        JLabel auth_label_ip = new RTLJLabel(CustomizeInit.getLanguageMap().get("settings_op_apn_pdptype_txt"));

        // On TATA builds the dial number is required too, so its label is rebuilt with the
        // asterisk.
        if (PublicConfig.productionTATA) {
            number_label = new RTLJLabel("*" + lb.getsettings_op_apn_dail_txt());
        }

        profile_name_label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        number_label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        user_label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        password_label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        APN_label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        auth_label.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        auth_label_ip.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
        textBox = new APNConfigTextField(50);
        textBox.setVisible(true);
        textBox.getDocument().addDocumentListener(new APNConfigDocumentListener(textBox));
        textBox.setBorder(BorderFactory.createLoweredBevelBorder());
        textBox.setText(cur_apn.getNetworkName());
        // Read-only entries keep every field shown but not editable.
        if (cur_apn.isReadOnly())
            textBox.setEditable(false);

        apnField = new APNTextField(50);
        apnField.setBorder(BorderFactory.createLoweredBevelBorder());
        apnField.setEnabled(true);
        apnField.setPreferredSize(new Dimension(100, 23));
        apnField.getDocument().addDocumentListener(new APNDocumentListener(apnField));
        apnField.setText(cur_apn.getApn());
        if (cur_apn.isReadOnly())
            apnField.setEditable(false);

        number_field = new APNNumberTextField(50);
        number_field.setBorder(BorderFactory.createLoweredBevelBorder());
        number_field.setName("number");
        number_field.setEnabled(true);
        number_field.getDocument().addDocumentListener(new APNNumberDocumentListener(number_field));
        number_field.setText(cur_apn.getPhoneNumber());
        if (cur_apn.isReadOnly())
            number_field.setEditable(false);

        user_field = new APNUserNameTextField(50);
        user_field.setName("user");
        user_field.setBorder(BorderFactory.createLoweredBevelBorder());
        user_field.getDocument().addDocumentListener(new APNUserNameDocumentListener(user_field));
        user_field.setEnabled(true);
        user_field.setText(cur_apn.getUsername());
        if (cur_apn.isReadOnly())
            user_field.setEditable(false);

        password_field = new APNPasswordField(50);
        password_field.setName("password");
        password_field.setEnabled(true);
        password_field.setBorder(BorderFactory.createLoweredBevelBorder());
        password_field.getDocument().addDocumentListener(new APNPasswordDocumentListener(password_field));
        password_field.setText(cur_apn.getPassword());
        if (cur_apn.isReadOnly())
            password_field.setEditable(false);

        box = new RTLJComboBox(new AModel());
        box.setEditable(false);
        box.setFont(Tools.setFont());
        // Integer.decode turns the stored authtype into a combo index, so "1" selects PAP. A null
        // or non-numeric value, or an index above 2, throws, and the combo falls back to 0 (none).
        try {
            box.setSelectedIndex(Integer.decode(cur_apn.getauthtype()));
        } catch (Exception e) {
            box.setSelectedIndex(0);
        }
        if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "AddPdpType").equals("true")) {
            boxip = new RTLJComboBox(new IPModel());
            boxip.setEditable(false);
            boxip.setFont(Tools.setFont());

            // Same fallback for the PDP type: a value that fails to decode or is out of range
            // selects IPV4.
            try {
                boxip.setSelectedIndex(Integer.decode(cur_apn.getIpaddrType()));
            } catch (Exception e) {
                boxip.setSelectedIndex(0);
            }
        }
        // OK follows the required fields on each key release: profile name and APN must be
        // non-empty, plus the dial number on TATA builds. Only key releases in these fields re-run
        // the check, so text that changes without a key release leaves the button as it was.
        apnField.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent ev) {
                if (PublicConfig.productionTATA) {
                    if (textBox.getText().length() > 0 && apnField.getText().length() > 0 && number_field.getText().length() > 0) {
                        ok_button.setEnabled(true);
                    } else {
                        ok_button.setEnabled(false);
                    }
                } else {
                    if (textBox.getText().length() > 0 && apnField.getText().length() > 0) {
                        ok_button.setEnabled(true);
                    } else {
                        ok_button.setEnabled(false);
                    }
                }
            }

            public void keyTyped(KeyEvent e) {

            }
        });
        // The dial number affects OK only on TATA builds, where it is required.
        number_field.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent ev) {
                if (PublicConfig.productionTATA) {
                    if (textBox.getText().length() > 0 && apnField.getText().length() > 0 && number_field.getText().length() > 0) {
                        ok_button.setEnabled(true);
                    } else {
                        ok_button.setEnabled(false);
                    }
                }
            }

            public void keyTyped(KeyEvent e) {

            }
        });
        textBox.addKeyListener(new KeyListener() {

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent ev) {
                if (PublicConfig.productionTATA) {
                    if (textBox.getText().length() > 0 && apnField.getText().length() > 0 && number_field.getText().length() > 0) {
                        ok_button.setEnabled(true);
                    } else {
                        ok_button.setEnabled(false);
                    }
                } else {
                    if (textBox.getText().length() > 0 && apnField.getText().length() > 0) {
                        ok_button.setEnabled(true);
                    } else {
                        ok_button.setEnabled(false);
                    }
                }
            }

            public void keyTyped(KeyEvent e) {

            }
        });

        // Opens the advanced settings dialog for the shared cur_apn.
        adv_button = new JButton(lb.getsettings_op_options_apn_op_btn_advance_txt());
        adv_button.setFont(Tools.setFont());
        adv_button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ev) {
                adv_button_on_click();
            }

        });
        jPanel.add(profile_name_label);
        jPanel.add(textBox);
        jPanel.add(number_label);
        jPanel.add(number_field);
        jPanel.add(user_label);
        jPanel.add(user_field);

        jPanel.add(password_label);
        jPanel.add(password_field);

        jPanel.add(APN_label);
        jPanel.add(apnField);

        jPanel.add(auth_label);
        jPanel.add(box);

        if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "AddPdpType").equals("true")) {
            jPanel.add(auth_label_ip);
            jPanel.add(boxip);
        }
        if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "OpenAdv").equals("true")) {

            // With connectSetIsNDIS the advanced button is not placed in the grid, though the code
            // below still sets its visibility.
            if (PublicConfig.connectSetIsNDIS == true) {
            } else {
                jPanel.add(adv_button);
            }
            // On VIVO builds the advanced button hides while PDP type IPV6 (1) or IPV4/IPV6 (2) is
            // selected and shows again for IPV4 (0).
            if (boxip != null) boxip.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (PublicConfig.productionVIVO) {
                        if (ApnEditDialog.this.boxip.getSelectedIndex() == 1 || ApnEditDialog.this.boxip.getSelectedIndex() == 2) {
                            adv_button.setVisible(false);
                        } else {
                            adv_button.setVisible(true);

                        }
                    }

                }
            });
            // For an existing entry the stored type sets the starting visibility by the same index
            // rule, on every build rather than only VIVO. New entries start with the button shown.
            if (isNew == false) {
                if (Integer.decode(cur_apn.getIpaddrType()) == 1 || Integer.decode(cur_apn.getIpaddrType()) == 2) {
                    adv_button.setVisible(false);

                } else {
                    adv_button.setVisible(true);
                }
            }
        }
        jPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
        return jPanel;
    }

    /**
     * Replaces the shared cur_apn with whatever the advanced dialog returns; the fields already on
     * this form are not refilled from it.
     */
    private void adv_button_on_click() {
        cur_apn = AdvApnEditDialog.showAdvApnDiaglog(this.frame, cur_apn);
    }

    /**
     * Runs after getCenterPanel, whose key listeners already refer to ok_button. A new or
     * read-only entry starts with OK disabled.
     */
    private JPanel getSouthPanel() {

        JPanel jPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));

        jPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
        jPanel.add(ok_button);
        jPanel.add(cancel_button);

        if (isNew)
            ok_button.setEnabled(false);

        if (cur_apn.isReadOnly()) {
            ok_button.setEnabled(false);
        }
        // setapnvalue fills cur_apn and buttonId is set to 0 before dispose, so the caller, which
        // reads both once the modal constructor returns, sees the edited values. A failed check
        // returns without closing, leaving the form open for correction.
        ok_button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ev) {
                if (!checkApnValid()) {
                    return;
                }
                buttonId = 0;
                setapnvalue();
                dialog.dispose();
            }

        });

        // Pressing Enter on the focused OK button takes the same path as a click, including the
        // validity check.
        ok_button.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent ev) {
                if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
                    if (!checkApnValid()) {
                        return;
                    }
                    buttonId = 0;
                    setapnvalue();
                    dialog.dispose();
                }
            }

        });

        // Cancel only records 1; setapnvalue is not called, so the form's text is never copied
        // into cur_apn.
        cancel_button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ev) {
                buttonId = 1;
                dialog.dispose();
            }

        });
        cancel_button.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent ev) {
                if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 1;
                    dialog.dispose();
                }
            }

        });

        return jPanel;
    }

    /**
     * Centers a dialog over the application frame: a maximized frame is treated as starting at
     * 0,0, otherwise its X and Y are added. Example: frame 1000x800 at (100,50) and dialog 400x300
     * gives (100+300, 50+250) = (400,300); maximized gives (300,250).
     */
    public static void showWindowCenter(JDialog window) {
        Dimension frameSize = AppFrame.getAppFrameInit().getSize();
        Dimension wndSize = window.getSize();
        if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {
            window.setLocation((frameSize.width - wndSize.width) / 2, (frameSize.height - wndSize.height) / 2);
        } else {
            window.setLocation(AppFrame.getAppFrameInit().getX() + (frameSize.width - wndSize.width) / 2, AppFrame.getAppFrameInit().getY() + (frameSize.height - wndSize.height)
                    / 2);
        }
    }

    /**
     * Returns the static cur_apn when the last button set buttonId to 0 (OK), and null when it was
     * 1 (Cancel) or the dialog was closed from the window. A new entry gets its own APNEvent.
     */
    public static APNEvent showApnDiaglog(Component parent, APNEvent cur_apn) {
        // Preset to 1 because closing from the window frame runs no button listener, so that path
        // reads as Cancel.
        buttonId = 1;

        // The constructor blocks until the dialog is disposed, so the test below sees the last
        // button's value.
        new ApnEditDialog(parent, cur_apn);
        if (buttonId == 0) {

            return ApnEditDialog.cur_apn;
        }
        return null;
    }

    public void close() {
        dispose();
    }

    /**
     * Copies the form into the shared cur_apn. The auth index is stored both as authtype and as
     * two flags: CHAP (2) gives authtype "2", Pap "false", Chap "true", and none (0) leaves both
     * flags "false". The PDP type is written only under the same AddPdpType check that created
     * boxip.
     */
    public void setapnvalue() {
        cur_apn.setNetworkName(this.textBox.getText());
        cur_apn.setApn(this.apnField.getText());
        cur_apn.setPhoneNumber(this.number_field.getText());
        cur_apn.setUsername(this.user_field.getText());
        // getPassword returns a char array; copyValueOf turns it into the String stored in
        // cur_apn.
        cur_apn.setPassword(String.copyValueOf(this.password_field.getPassword()));
        cur_apn.setPhoneNumber(this.number_field.getText());
        cur_apn.setauthtype(Integer.toString(this.box.getSelectedIndex()));
        cur_apn.setPap(String.valueOf(this.box.getSelectedIndex() == 1));
        cur_apn.setChap(String.valueOf(this.box.getSelectedIndex() == 2));
        if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "AddPdpType").equals("true")) {

            cur_apn.setIpaddrType(Integer.toString(this.boxip.getSelectedIndex()));
        }
    }

    /**
     * An empty APN passes here; the key listeners normally keep OK disabled while it is empty.
     * Otherwise the first and last characters, each a one-character string, must not match the
     * negated class, so both must be ASCII letters or digits. Thus "my.apn" passes, while ".apn"
     * or "apn-" shows the prompt and returns false, keeping the dialog open.
     */
    private boolean checkApnValid() {
        String apnValue = apnField.getText();
        if (apnValue.equals("")) {
            return true;
        }
        String head = apnValue.substring(0, 1);
        String tail = apnValue.substring(apnValue.length() - 1, apnValue.length());
        if (head.matches("[^a-zA-Z0-9]$") || tail.matches("[^a-zA-Z0-9]$")) {
            PinPrompt.showConfirmDialog(ApnEditDialog.this, lb.getsettings_op_options_msg_apn(), "prompt", JOptionPane.OK_CANCEL_OPTION);
            return false;
        }
        return true;
    }

    /**
     * Points at this dialog so the anonymous button listeners can dispose it.
     */
    private JDialog dialog;

    private JButton ok_button;
    private JButton cancel_button;
    /**
     * This field is static and shared by every dialog. A new entry gets a new APNEvent object.
     * An edit stores the caller's object here, so setapnvalue writes into the caller's instance.
     */
    public static APNEvent cur_apn;
    /**
     * Result code shared by every instance: 0 after OK, 1 after Cancel; showApnDiaglog presets it
     * to 1.
     */
    public static int buttonId = 0;
    public Component parentComponent;
    /**
     * Fixed dialog size in pixels, applied by both constructors.
     */
    private final static int width = 400;
    private final static int height = 300;
    private Frame frame;
    /**
     * cb and lb are fetched in each constructor before any panel is built, since every label,
     * color and combo model reads them.
     */
    public CustomizeBean cb;

    public LanguageBean lb;
    /**
     * True unless the editing constructor receives an existing entry; it sets the starting OK
     * state and the advanced button's starting visibility.
     */
    private boolean isNew = true;

}
