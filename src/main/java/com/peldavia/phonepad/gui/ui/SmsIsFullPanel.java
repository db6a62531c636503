/*
 * An undecorated, non-modal notice window pinned to the screen's top-right corner, showing one
 * localized message and a cancel button that disposes it. The constructor creates the three
 * panels, lets init fill them, colours them, sets a 330 by 180 size and shows itself. Constructing
 * an instance is therefore enough to display it.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SmsIsFullPanel extends JDialog {

    /**
     * Initialized before the constructor body runs, so init can read the message and button texts.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    private JPanel downPanel;

    private JPanel topPanel;

    private JPanel centerPanel;

    private JButton cancelButton;// 取消按钮

    private AppFrame appFrame;

    /**
     * Static, so each new dialog replaces it. It refers to the label of the most recently built
     * instance.
     */
    public static JLabel telNumLabel;

    private String telNum;

    public SmsIsFullPanel(JFrame frame) {
        super();
        setUndecorated(true);
        this.getRootPane().setBorder(BorderFactory.createEmptyBorder());
        this.getRootPane()
                .setWindowDecorationStyle(javax.swing.JRootPane.NONE);

        downPanel = new RTLJPanel();
        topPanel = new RTLJPanel();
        centerPanel = new RTLJPanel();
        // The frame passed in must be an AppFrame, or this cast throws ClassCastException.
        appFrame = (AppFrame) frame;
        setModal(false);
        setLayout(new BorderLayout());
        // init must follow panel creation because it sets layouts on those panels and adds
        // components to them.
        init();
        topPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        downPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        this.add(topPanel, BorderLayout.NORTH);
        this.add(centerPanel, BorderLayout.CENTER);
        this.add(downPanel, BorderLayout.SOUTH);

        AppFrame.getAppFrameInit().getSize();
        // x is the screen width minus the dialog width, which puts the right edge at the screen
        // edge. On a 1920-pixel-wide screen the dialog starts at x 1590, y 0.
        setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 330,
                0);
        // Set before pack so that pack sizes the window to exactly 330 by 180.
        setPreferredSize(new Dimension(330, 180));
        pack();
        setVisible(true);
    }

    public void init() {

        topPanel.setLayout(new BorderLayout());

        centerPanel.setLayout(new BorderLayout());
        // Wrapping the text in HTML lets the label break a long message over several lines.
        telNumLabel = new RTLJLabel("<html><body>"
                + lb.getsms_op_sms_sms_op_sms_sim_full_txt()
                + "<body><html>", JLabel.CENTER);
        telNumLabel.setFont(Tools.setFont());

        centerPanel.add(telNumLabel, BorderLayout.CENTER);

        downPanel.setLayout(new GridBagLayout());
        // A disabled, borderless field of spaces in the panel's colour. It only takes up
        // horizontal room beside the button.
        JTextField textField = new RTLJTextField("         ");
        textField.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        textField.setBorder(null);
        textField.setEnabled(false);

        cancelButton = new JButton();
        GetButtonBackground.setButtonBackground(cancelButton);
        cancelButton.setText(lb.gettxt_cancel());
        cancelButton.setFont(Tools.setFont());

        downPanel.add(textField);
        downPanel.add(cancelButton);

        // /////////按钮监听////////////
        // ////取消按钮监听/////
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        // Pressing Enter on the focused button closes the dialog, just as a click does.
        this.cancelButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    close();
                }
            }
        });
    }

    public void close() {
        dispose();
    }

}
