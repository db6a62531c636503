/*
 * Panel for STK text input: a wrapped prompt, an STKGetInputTextField, a "current/max" length
 * counter, and OK and Cancel buttons. On each key release OK is enabled only when the text has at
 * least SizeMin characters and checkData accepts it; Enter confirms valid input. OK copies the
 * text into static inputText and sets static result to 0, and Cancel sets result to 1; both
 * dispose the owning dialog when there is one. result and inputText are static, so every panel
 * shares them and they keep the last outcome.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class STKGetInputPanel extends RTLJPanel {
    /**
     * <p>
     * Description: construct function
     * </p>
     */
    public STKGetInputPanel(JDialog d, String TextInfo, String inputCodeType, int SizeMin,
            int SizeMax, String InCloseEcho) {
        AppFrame.getAppFrameInit();
        inputTextField = null;
        ATFactory.getATFactory().getSTKServiceImpl();
        textArea = new RTLJTextArea();
        lengthLabel = new RTLJLabel();
        lb = CustomizeInit.getLanguageBean();
        cb = CustomizeInit.getCustomizeBean();
        log = Log.getLog(STKGetInputPanel.class);
        this.dialog = d;
        this.TextInfo = TextInfo;
        this.inputCodeType = inputCodeType;
        this.SizeMin = SizeMin;
        this.SizeMax = SizeMax;
        this.closeEcho = InCloseEcho;
        curLength = "0";
        // The counter's right-hand number; for example SizeMax 20 first shows "0/20".
        maxLength = Integer.toString(SizeMax);
        log.info("[STKGetInputPanel]:contruct function, textinfo is: " + TextInfo);
        initPanel();
    }

    /**
     * Without a dialog, OK and Cancel only set result and inputText; nothing is disposed.
     */
    public STKGetInputPanel(String TextInfo, String inputCodeType, int SizeMin, int SizeMax,
            String InCloseEcho) {
        AppFrame.getAppFrameInit();
        inputTextField = null;
        ATFactory.getATFactory().getSTKServiceImpl();
        textArea = new RTLJTextArea();
        lengthLabel = new RTLJLabel();
        lb = CustomizeInit.getLanguageBean();
        cb = CustomizeInit.getCustomizeBean();
        log = Log.getLog(STKGetInputPanel.class);
        this.TextInfo = TextInfo;
        this.inputCodeType = inputCodeType;
        this.SizeMin = SizeMin;
        this.SizeMax = SizeMax;
        this.closeEcho = InCloseEcho;
        curLength = "0";
        maxLength = Integer.toString(SizeMax);

        initPanel();
    }

    /**
     * <p>
     * Description:initialize the panel
     * </p>
     * 
     * @return void
     */
    private void initPanel() {
        log.info("[STKGetInputPanel::initPanel]:function begin..");

        this.setLayout(new BorderLayout(1, 0));

        JPanel panelWest = new RTLJPanel();
        JPanel panelEast = new RTLJPanel();

        // 12-pixel strips on the east and west act as side margins in the panel color.
        panelEast.setPreferredSize(new Dimension(12, 0));
        panelWest.setPreferredSize(new Dimension(12, 0));
        panelEast.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        panelWest.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));

        this.add(panelEast, BorderLayout.EAST);
        this.add(panelWest, BorderLayout.WEST);
        this.add(getSTKInputPanel(TextInfo, inputCodeType, SizeMin, SizeMax), BorderLayout.CENTER);
        this.add(getSouthPanel(), BorderLayout.SOUTH);

        GetButtonBackground.setButtonBackground(okButton);
        GetButtonBackground.setButtonBackground(cancelButton);

        okButton.setPreferredSize(new Dimension(110, 25));
        cancelButton.setPreferredSize(new Dimension(110, 25));
        okButton.setFont(Tools.setFont());
        cancelButton.setFont(Tools.setFont());
        this.setFont(Tools.setFont());

    }

    /**
     * <p>
     * Description:STKinput panel
     * </p>
     * 
     * @param text,inputCodeType,SizeMin,SizeMax (inputCodeType is passed on
     *            to the input field to restrict the input type)
     * @return JPanel
     */

    private JPanel getSTKInputPanel(String text, String inputCodeType, int SizeMin, int SizeMax) {

        inputTextField = new STKGetInputTextField(SizeMax, inputCodeType, closeEcho);
        inputTextField.getDocument().addDocumentListener(
                new STKGetInputTextFieldListener(inputTextField));

        JPanel tempPanel = new RTLJPanel(new BorderLayout());
        tempPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        tempPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        // The prompt cannot take focus, so keyboard focus goes to the input field. Its text wraps
        // at word boundaries.
        textArea.setFocusable(false);
        textArea.setWrapStyleWord(true);
        textArea.setLineWrap(true);

        textArea.setText(text);

        tempPanel.add(textArea, BorderLayout.NORTH);
        tempPanel.add(inputTextField, BorderLayout.CENTER);
        JPanel temp2Panel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        lengthLabel.setText(curLength + "/" + maxLength);
        temp2Panel.add(lengthLabel);
        tempPanel.add(temp2Panel, BorderLayout.SOUTH);

        inputTextField.addKeyListener(new KeyListener() {
            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                // keyReleased runs after the key has changed the text, so the length already
                // counts the new character. For example, with SizeMin 4 the text "12" disables OK
                // without calling checkData.
                if (inputTextField.getText().length() >= SizeMin) {
                    if (!checkData()) {
                        okButton.setEnabled(false);
                    } else {
                        okButton.setEnabled(true);
                        // Enter confirms only when the input passes both checks.
                        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                            okActionPerformed();
                        }

                    }

                } else {
                    okButton.setEnabled(false);
                }
                // Counts characters; 5 characters with SizeMax 20 shows "5/20".
                curLength = Integer.toString(inputTextField.getText().length());
                lengthLabel.setText(curLength + "/" + maxLength);

                GetButtonBackground.setButtonBackground(okButton);
            }

            public void keyTyped(KeyEvent e) {
            }
        });

        return tempPanel;
    }

    /**
     * <p>
     * Description:STK south panel
     * </p>
     * 
     * @return JPanel
     */
    private JPanel getSouthPanel() {
        JPanel okCancelPanel = null;
        if (lb != null) {
            // LTR aligns the buttons to the right; any other style aligns them to the left.
            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
                okCancelPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            } else {
                okCancelPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }

        okCancelPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));

        okButton.setText(lb.gettxt_ok());
        GetButtonBackground.setButtonBackground(okButton);
        // OK stays disabled until a key release finds valid input.
        okButton.setEnabled(false);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okActionPerformed();
            }
        });
        // Enter on a focused button acts the same as clicking it.
        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    okActionPerformed();
                }
            }
        });
        cancelButton.setText(lb.gettxt_cancel());
        GetButtonBackground.setButtonBackground(cancelButton);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancleActionPerformed();
            }
        });
        cancelButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    cancleActionPerformed();
                }
            }
        });

        Tools.macButton(okCancelPanel, okButton, cancelButton);
        return okCancelPanel;
    }

    /**
     * <p>
     * Description:Cancel clicked: set result to 1 and close the dialog, if the panel has one
     * </p>
     * 
     * @return void
     */
    public void cancleActionPerformed() {
        // 1 marks a cancel, and the window-close handler in STKGetInputDialog uses the same value.
        result = 1;
        log.info("[STKGetInputPanel] user clicked cancel button..");
        if (dialog != null) {
            dialog.dispose();
        }

    }

    public void okActionPerformed() {
        // The text is stored before the result is set and before the dialog is disposed.
        inputText = inputTextField.getText();
        log.info("[STKGetInputPanel] the inputText is:" + inputText);
        result = 0;
        if (dialog != null) {
            dialog.dispose();
        }
    }

    /**
     * <p>
     * Description:inputcode check
     * </p>
     * 
     * @return boolean
     */
    private boolean checkData() {
        // Which check applies depends on TextInfo. "ddmmaa" is tested before "hhmm", and a prompt
        // with neither marker accepts any input.
        String text = inputTextField.getText();

        Calendar cal = Calendar.getInstance();
        // The date branch compares the two-digit year in the input with the last two digits of
        // this four-digit string.
        String currentYear = Integer.toString(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, the entered month is not
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);

        if (TextInfo.indexOf("ddmmaa") != -1) {
            // Only exactly 6 characters are parsed. Integer.parseInt throws NumberFormatException
            // for non-digits, and this method does not catch it.
            if (text.length() == 6) {
                String day = text.substring(0, 2);
                String month = text.substring(2, 4);
                String year = text.substring(4, 6);
                int parse_day = Integer.parseInt(day);
                int parse_month = Integer.parseInt(month);
                int parse_year = Integer.parseInt(year);

                // Same year and same month: the day must be from today's day up to 31. Same year
                // and a later month: the month must be at most 12 and the day 1 to 31. Earlier
                // months are rejected.
                if (Integer.parseInt(currentYear.substring(2, 4)) == parse_year) {
                    if (parse_month == currentMonth) {
                        if (parse_day > 31 || parse_day < currentDay) {
                            return false;
                        }
                        return true;
                    } else if (parse_month <= currentMonth || parse_month > 12) {
                        return false;
                    } else {
                        if (parse_day > 31 || parse_day < 1) {
                            return false;
                        }
                        return true;
                    }
                } else if (Integer.parseInt(currentYear.substring(2, 4)) < parse_year) {
                    // A later year allows any day from 1 to 31 with any month from 1 to 12,
                    // whatever the month's length.
                    if (parse_day > 31 || parse_day < 1 || parse_month > 12 || parse_month < 1) {
                        return false;
                    }
                    return true;
                } else {
                    // A two-digit year earlier than the current one is rejected.
                    return false;
                }

            } else {
                return false;
            }
        } else if (TextInfo.indexOf("hhmm") != -1) {
            // Exactly 4 characters: hours 00 to 23 and minutes 00 to 59, so "2359" passes and
            // "2400" fails.
            if (text.length() == 4) {
                String hour = text.substring(0, 2);
                String minute = text.substring(2, 4);
                int parse_hour = Integer.parseInt(hour);
                int parse_minute = Integer.parseInt(minute);
                if (parse_hour >= 24 || parse_minute >= 60) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared result of the last dialog: 0 after OK, 1 after Cancel or closing the window. It
     * starts at 0.
     */
    public static int result = 0;
    /**
     * Holds the last confirmed text until the next OK overwrites it.
     */
    public static String inputText = "";
    private JButton cancelButton = new JButton();
    private JButton okButton = new JButton();

    private JDialog dialog;
    private String TextInfo;
    private String inputCodeType;
    private int SizeMin;
    private int SizeMax;
    private String closeEcho;

    private STKGetInputTextField inputTextField;
    private JTextArea textArea;
    private RTLJLabel lengthLabel;
    private String curLength;
    private String maxLength;
    LanguageBean lb;
    CustomizeBean cb;
    private LogConfig log;
}
