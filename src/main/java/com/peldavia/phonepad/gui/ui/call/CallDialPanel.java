/*
 * Builds and drives the phone-call screen: a number field, a call table with hidden columns, a
 * twelve-key pad with phone book, redial and backspace keys, dial and hang-up buttons, and a
 * volume and mute column. User input from the keys, the field's key listener and table selection
 * flows into callButtonActionPerformed, hangupButtonActionPerformed and sendDTMF, which pass the
 * work to the registered ICallEvent. Call-state reports come back through refreshATStatus, which
 * finds table rows by call id, rewrites them and switches the buttons. Each table row is a
 * five-element Vector in columnName order, and its last, hidden column holds the CallInfoBean that
 * ties the row to a live call; setting that cell to null detaches the row from later state reports
 * and from the duration tick. A one-second Timer, started on the first connected call, counts the
 * talk time shown on the talking row, and the constructor's order (top panel, layout, timer task,
 * then registration) is what makes these parts usable.
 */
package com.peldavia.phonepad.gui.ui.call;

import com.peldavia.phonepad.business.call.common.CommonConfigCallInfo;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.call.CallDailManger;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.MouseDouleClick;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.call.CallInfoBean;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.SelectNumber_lct;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * 
 * Description: Call UI panel class,used for display call UI
 * 
 */
public class CallDialPanel extends RTLJPanel {
    /**
     * Image folder prefix, built in the constructor from XMLTool.getClassPath() plus
     * "/configure/images/" and passed twice through TextUtil.replaceStr1 with separator strings;
     * every icon path below is this prefix followed by a relative file name.
     */
    String path = "";
    /**
     * Column order of every row Vector: index 0 name, 1 status text, 2 duration, 3 number, 4 the
     * CallInfoBean. Code reaches the last two as columnName.length - 2 and - 1, so inserting a
     * column here shifts both lookups; initTopPanel shrinks those two to zero width.
     */
    private String[] columnName = { "name", "status", "duration", "number", "object" }; // call info table columns
    /**
     * Set to 0 in the constructor and reset to 0 by table selection, key presses in the number
     * field, and the dial and hang-up buttons.
     */
    private int timeAccumulate;
    /**
     * While true, a click on the dial or hang-up button only clears this flag and places or ends
     * nothing; a table selection also clears it.
     */
    private boolean isScreenProtect;
    /**
     * Incoming-call prompt created by refreshATStatus for a ringing call; dialing, answering,
     * hanging up, connecting and ending each close it and set it to null, so only the latest
     * prompt is held.
     */
    private CallMessagePromptDialog tipDialog;
    /**
     * Call id of the most recently connected call, parsed from the bean in the connected state; -1
     * until a call connects. sendDTMF passes it with every tone.
     */
    private int talkingID;
    private CommonMethodByTelBook commonMethodByTelBook;
    /**
     * False from dialing, answering or ringing until the call ends; onCallPanel type 2 refuses a
     * new dial while it is false, and getCloseFrame exposes it.
     */
    private boolean isCloseFrame;
    /**
     * Last value given to setErrorResponse; callButtonActionPerformed reads it right after callNew
     * returns and, when false, rolls the new row back to closed through responseCallError.
     */
    private boolean isSuccess;
    private static LogConfig log;
    /**
     * Row Vectors added through setCapability in insertion order; once it holds 20 and another
     * arrives, the oldest entry is dropped along with one table row.
     */
    private List capabilityContainer;
    /**
     * Call type saved in the originating state and read in the confirmed state to choose the
     * emergency status text; reset to -1 once the confirmed state has used it.
     */
    private int callType;

    /**
     * When false, each timer tick returns without counting; cleared when a call ends and set again
     * when one connects.
     */
    private boolean timerFlag;
    /**
     * True until the first connected call schedules timerTask. A TimerTask can be scheduled only
     * once, so this guard keeps later connections from scheduling it again.
     */
    private boolean flag;
    /**
     * Seconds of the current talk time, incremented once per tick and reset to 0 on each
     * connection; getDuration returns it.
     */
    private double m_dwSeconds;
    private String strTimer;
    /**
     * Background Timer that runs timerTask every 1000 ms from the first connected call on.
     */
    private Timer timer;
    private TimerTask timerTask;
    private static int lastBtnClkCounts = -1;
    private static int curBtnClkCounts = -1;
    /**
     * Set by the hang-up button just before the hang-up request; refreshATStatus shows a "Call
     * ended" dialog at call end only when it is set, then clears it.
     */
    private boolean hungUpClicked = false;

    public final static String log_allType = "4"; // All Calls
    public final static String log_ansType = "0"; // Answered Calls
    public final static String log_missType = "1"; // Missed Calls
    public final static String log_dialType = "2"; // Dialed Calls
    public final static String unreadState = "0"; // unread
    public final static String readState = "1"; // read

    /**
     * Owner window for the phone-book dialog and for the busy-line message in onCallPanel.
     */
    private AppFrame appframe;

    /**
     * True from dial or answer until hang-up or call end; gates sendDTMF and picks the button set
     * in setPanelComponentStatus.
     */
    private boolean isBusy = false;
    /**
     * Toggle state of the volume icon button: true means the next click sets the volume to 0,
     * false means the next click restores PublicConfig.CurrentVolumeValue.
     */
    private boolean isSelect = true;

    /**
     * Creates the panel on the first call and returns that same object afterwards. The constructor
     * registers the new panel with the call event instance, so the object built here is the one
     * that receives state reports.
     */
    public static CallDialPanel getInstance() {
        if (CallDialPanel.instance == null) {
            CallDialPanel.instance = new CallDialPanel();
        }
        return CallDialPanel.instance;
    }

    private static CallDialPanel instance = null;

    protected CustomizeBean cb = null;

    private static LanguageBean lb = null;

    // Keyboard button
    private JButton zeroBtn;

    private JButton oneBtn;

    private JButton twoBtn;

    private JButton threeBtn;

    private JButton fourBtn;

    private JButton fiveBtn;

    private JButton sixBtn;

    private JButton sevenBtn;

    private JButton eightBtn;

    private JButton nineBtn;

    private JButton starBtn;

    private JButton arrowBtn; // Backspace button

    private JButton phoneBookBtn;

    private JButton sharpBtn; // '#' button

    private JButton PlusBtn;

    private JButton redialBtn; // Redial button

    private JButton call_dialBtn; // Call / Answer button

    private JButton call_endBtn; // Hang up / Decline button

    // Voice
    private JButton muteBtn; // mute button

    /**
     * Shows the current volume level as a Volume<level>.png image; clicking it toggles between
     * silence and PublicConfig.CurrentVolumeValue.
     */
    private JButton soundseticon;

    private JButton soundIncBtn; // Voice card + button

    private JButton soundDecBtn; // Voice card - button

    // end

    // top
    public CallNumberTextField inputTextField; // Digital input text box

    private JLabel callStatus;

    private JLabel callNumber;

    private JTable phoneCodeInfoTable; // Call Table

    /**
     * Read-only model behind the call table; new calls are inserted at row 0, so the newest call
     * is on top.
     */
    private PhoneCodeModel model;

    private JPanel topPanel; // Call and number of keys text display panel

    // end

    private ICallEvent eventInstance; // Call event instance

    private String keyVoiceFileName;

    /**
     * Description: Constructor
     */
    public CallDialPanel() {
        lb = CustomizeInit.getLanguageBean();
        cb = CustomizeInit.getCustomizeBean();
        log = Log.getLog(CallDialPanel.class);
        path = XMLTool.getClassPath() + "/configure/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        appframe = AppFrame.getInstance();
        eventInstance = CallUILogic.getInstance();
        keyVoiceFileName = path + cb.getAudition_Sound_File();

        // Initially Timing Value
        timeAccumulate = 0; // In ready state, the timing value is 0
        talkingID = -1;
        m_dwSeconds = 0.0;

        // The timer exists from construction, but nothing is scheduled on it until the first call
        // connects in refreshATStatus.
        timer = new Timer();
        timerTask = null;
        isSuccess = true;
        timerFlag = true;
        isCloseFrame = true;
        flag = true;

        commonMethodByTelBook = CommonMethodByTelBook.getInstance();
        capabilityContainer = new ArrayList();
        // initTopPanel must run before initPanel, because both layout builders add topPanel, and
        // the table listeners set up there read model.
        initTopPanel();
        initPanel();
        // The tick moves to the Swing event thread with invokeLater, because startOnTime writes to
        // the table model and a label, which Swing expects to happen on that thread.
        timerTask = new TimerTask() {
            public void run() {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        startOnTime();
                    }
                });
            }
        };
        // Registration comes last, so the event instance only reaches a fully built panel with its
        // buttons, table and timer task in place.
        eventInstance.registerPanel(this);
    }

    /**
     * Puts the call area in the center, either the logo-plus-keypad variant when
     * PublicConfig.productionACL is set or the plain keypad layout, and the volume column on the
     * east. The ACL panel is added without a constraint, which BorderLayout places in the center.
     */
    public void initPanel() {
        // Set panel properties
        this.setLayout(new BorderLayout());
        this.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        this.setBorder(new EmptyBorder(0, 18, 0, 18));

        // divide
        if (PublicConfig.productionACL) {
            this.add(getCallPanelACL());
        } else {
            this.add(getCallPanel(), BorderLayout.CENTER);
        }

        // Display Voice Settings panel
        this.add(getSoundSetPanel(), BorderLayout.EAST);
    }

    /**
     * Creates the number field, the call table with its model, and the two status labels, then
     * stacks the field above the labels in topPanel. The table is configured here but is not
     * placed into topPanel.
     */
    private void initTopPanel() {
        inputTextField = new CallNumberTextField(24);
        phoneCodeInfoTable = new RTLJTable();
        callStatus = new RTLJLabel("");
        callNumber = new RTLJLabel("");
        callStatus.setFont(Tools.setFont());
        callNumber.setFont(Tools.setFont());
        model = new PhoneCodeModel();
        topPanel = new RTLJPanel();
        topPanel.setBorder(new EmptyBorder(30, 0, 0, 0));
        // Set the attribute of the input control
        inputTextField.setMaximumSize(new Dimension(100, 40));
        inputTextField.setMinimumSize(new Dimension(100, 40));
        inputTextField.setPreferredSize(new Dimension(100, 40));
        inputTextField.setHorizontalAlignment(SwingConstants.CENTER);
        inputTextField.setFont(Tools.setBoldFont());
        // State 0 is the value used whenever no call is active; dialing, answering, connecting and
        // selecting an incoming or talking row switch it to 2.
        inputTextField.setState(0);
        inputTextField.setName("inputTextField");
        inputTextField.addKeyListener(new KeyTextFieldListener());
        inputTextField.setBorder(new LineBorder(ChangeColor
                .getColor("0,0,0"), 1, true));

        inputTextField.setPanel(this);

        // Selection changes copy the selected row's number into the field and reset the buttons
        // through selectEvent; mouse clicks repeat the copy without touching the buttons.
        phoneCodeInfoTable.getSelectionModel().addListSelectionListener(
                new SelectedListListener());
        phoneCodeInfoTable.addMouseListener(new TableMouseAdapter());

        phoneCodeInfoTable.setMaximumSize(new Dimension(300, 80));
        phoneCodeInfoTable.setMinimumSize(new Dimension(300, 80));
        phoneCodeInfoTable.setPreferredScrollableViewportSize(new Dimension(
                300, 80));

        phoneCodeInfoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // single-select mode
        phoneCodeInfoTable.setModel(model);
        model.setColumnIdentifiers(columnName);
        phoneCodeInfoTable.setShowGrid(false);
        // table header Settings
        phoneCodeInfoTable.getTableHeader().setPreferredSize(
                new Dimension(20, 0));
        String temp = columnName[0];
        // Name and status columns are pinned to 105 and 93 pixels by setting max, min and
        // preferred width to the same value.
        phoneCodeInfoTable.getColumn(temp).setMaxWidth(105);
        phoneCodeInfoTable.getColumn(temp).setMinWidth(105);
        phoneCodeInfoTable.getColumn(temp).setPreferredWidth(105);

        temp = columnName[1];
        phoneCodeInfoTable.getColumn(temp).setMaxWidth(93);
        phoneCodeInfoTable.getColumn(temp).setMinWidth(93);
        phoneCodeInfoTable.getColumn(temp).setPreferredWidth(93);

        phoneCodeInfoTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // Hide the number and call object columns
        temp = columnName[columnName.length - 2];
        // Zero max, min and preferred width keep the number and CallInfoBean in the model for
        // lookups while they take no screen space.
        phoneCodeInfoTable.getColumn(temp).setMaxWidth(0);
        phoneCodeInfoTable.getColumn(temp).setMinWidth(0);
        phoneCodeInfoTable.getColumn(temp).setPreferredWidth(0);
        temp = columnName[columnName.length - 1];
        phoneCodeInfoTable.getColumn(temp).setMaxWidth(0);
        phoneCodeInfoTable.getColumn(temp).setMinWidth(0);
        phoneCodeInfoTable.getColumn(temp).setPreferredWidth(0);
        // end

        // Display the text input box and the call status labels on the top panel
        topPanel.setLayout(new GridLayout(2, 1, 0, 0));
        topPanel.add(inputTextField);

        RTLJPanel tempPanel = new RTLJPanel();
        tempPanel.setLayout(new GridLayout(2, 1, 0, 0));
        tempPanel.add(callStatus);
        tempPanel.add(callNumber);
        topPanel.add(tempPanel);
    }

    /**
     * Any selection change, including those made by code when a row is inserted, resets
     * timeAccumulate, clears the screen-protect flag and reapplies selectEvent.
     */
    class SelectedListListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            timeAccumulate = 0;
            if (isScreenProtect) {
                isScreenProtect = false;
            }

            selectEvent();
        }
    }

    public ICallEvent getEventInstance() {
        return eventInstance;
    }

    /**
     * Copies the selected row's number into the field and sets dial, redial and hang-up from that
     * row's status. A closed or wrong-number row enables dialing only when isClosedStatus finds
     * every row ended; otherwise all three stay off because another call is still live. Example:
     * rows [closed, talking] with the closed row selected leave all three disabled. Rows with an
     * empty number return before the buttons change.
     */
    private void selectEvent() {
        // Keeps the table from taking keyboard focus so typing stays in the number field.
        phoneCodeInfoTable.setFocusable(false);
        int selectRow = phoneCodeInfoTable.getSelectedRow();
        if (selectRow < 0) {
            return;
        }

        Object numObject = model.getValueAt(selectRow, columnName.length - 2);
        if (numObject == null || "".equals(numObject)) {
            return;
        } else {
            String getNumber = (String) numObject;
            // The withheld-number placeholder text cannot be dialed, so the field is cleared
            // instead.
            if (lb.getcall_op_no_number_txt().equals(getNumber)) {
                inputTextField.setText("");
            } else {
                inputTextField.setText(getNumber);
            }
        }
        // Enable the buttons according to the status of the selected call
        Object obj = model.getValueAt(selectRow, 1);
        boolean closedStatus = isClosedStatus();
        if (lb.getcall_op_status_closed_txt().equals(obj)
                || lb.getcall_op_wrong_number_txt().equals(obj)) {
            if (closedStatus) {
                call_dialBtn.setEnabled(true);
                redialBtn.setEnabled(true);
                call_endBtn.setEnabled(false);
            } else {
                call_dialBtn.setEnabled(false);
                call_endBtn.setEnabled(false);
                redialBtn.setEnabled(false);
            }
            inputTextField.setState(0);
        } else if (lb.getcall_op_status_incoming_txt().equals(obj)) {
            call_dialBtn.setEnabled(false);
            redialBtn.setEnabled(false);
            call_endBtn.setEnabled(true);
            inputTextField.setState(2);
        } else if (lb.getcall_op_status_talking_txt().equals(obj)) {
            call_dialBtn.setEnabled(false);
            redialBtn.setEnabled(false);
            call_endBtn.setEnabled(true);
            inputTextField.setState(2);
        } else {
            // Any other status, such as calling or connecting, leaves only hang-up enabled and
            // keeps the field state as it is.
            call_dialBtn.setEnabled(false);
            redialBtn.setEnabled(false);
            call_endBtn.setEnabled(true);
        }
    }

    /**
     * Returns true when every row's status is the closed or wrong-number text, and false at the
     * first other status. An empty table returns true, so dialing stays allowed when no calls are
     * listed.
     */
    private boolean isClosedStatus() {
        boolean status = true;
        int rowCount = phoneCodeInfoTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (lb.getcall_op_status_closed_txt().equals(
                    (String) model.getValueAt(i, 1))
                    || lb.getcall_op_wrong_number_txt().equals(
                            (String) model.getValueAt(i, 1))) {
                continue;
            } else {
                status = false;
                break;
            }
        }
        return status;
    }

    /**
     * Repeats the number copy of selectEvent on a click, without changing buttons. The right-click
     * test compares the whole modifier mask, so only a plain right click with no modifier key held
     * is skipped.
     */
    class TableMouseAdapter extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
                return;
            }
            phoneCodeInfoTable.setFocusable(false);
            int selectRow = phoneCodeInfoTable.getSelectedRow();
            if (selectRow < 0) {
                return;
            }

            Object numObject = model.getValueAt(selectRow,
                    columnName.length - 2);
            if (numObject == null || "".equals(numObject)) {
                return;
            } else {
                String getNumber = (String) numObject;
                if (lb.getcall_op_no_number_txt().equals(getNumber)) {
                    inputTextField.setText("");
                } else {
                    inputTextField.setText(getNumber);
                }
            }
        }
    }

    /**
     * Attached to zeroBtn in call_createComponent: its single-click callback types "0" and its
     * double-click callback types "+", each also sent as a tone while a call is busy.
     */
    class OneBtnMouseClick extends MouseDouleClick {
        /**
         * description: The single click operation enters "0"
         * 
         * @param e mouse event
         */
        public void mouseSingleClicked(MouseEvent e) {
            inputTextField.requestFocus();
            inputTextField.replaceSelection("0");
            inputTextField.setCaretPosition(inputTextField.getCaretPosition() + 1);
            sendDTMF("0");
        }

        /**
         * description: The double click operation enters "+"
         * 
         * @param e mouse event
         */
        public void mouseDoubleClicked(MouseEvent e) {
            // Unlike the single-click path, this focuses through setCompontFocus, which leaves
            // focus alone on Mac OS X 10.5.
            setCompontFocus(inputTextField);
            inputTextField.replaceSelection("+");
            sendDTMF("+");
        }

    }

    /**
     * Seconds counted for the current or last talk time; only whole values are ever added to it.
     */
    public double getDuration() {
        return m_dwSeconds;
    }

    /**
     * description:Language Change handler
     */
    public void changeLanguage() {
        // Rewrites status cells whose text equals, ignoring case, one of the CommonConfigCallInfo
        // status or prompt constants into the matching lb text; cells matching none are left
        // unchanged. Only column 1 is touched, so names, durations and numbers keep their text.
        String temp = "";
        String temp1 = "";
        for (int i = 0; i < model.getRowCount(); i++) {
            temp = model.getValueAt(i, 1).toString();
            if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_INCOMING)) {
                temp1 = lb.getcall_op_status_incoming_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CONNECTION)) {
                temp1 = lb.getcall_op_status_talking_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CEND)) {
                temp1 = lb.getcall_op_status_closed_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_CONTROL_CAUSE)) {
                temp1 = lb.getcall_op_wrong_number_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CALLING)) {
                temp1 = lb.getcall_op_status_calling_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp
                    .equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_EMERGENCY_ORIG)) {
                temp1 = lb.getcall_op_status_emergent_calling_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp
                    .equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_EMERGENCY_CONF)) {
                temp1 = lb.
                        getcall_op_status_emergent_call_connecting_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_STATUS_CONF)) {
                temp1 = lb.getcall_op_status_connecting_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp.equalsIgnoreCase(CommonConfigCallInfo.CALL_NO_NUMBER)) {
                temp1 = lb.getcall_op_no_number_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp
                    .equalsIgnoreCase(CommonConfigCallInfo.DELETE_CALL_INFO_PROMPT)) {
                temp1 = lb.getcall_op_confirm_delete_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp
                    .equalsIgnoreCase(CommonConfigCallInfo.CLEAR_CALL_INFO_PROMPT)) {
                temp1 = lb.getcall_op_confirm_clear_all_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp
                    .equalsIgnoreCase(CommonConfigCallInfo.CALLING_NOT_CLOSING_PROMPT)) {
                temp1 = lb.getcall_op_confirm_not_exit_call_txt();
                model.setValueAt(temp1, i, 1);
            } else if (temp
                    .equalsIgnoreCase(CommonConfigCallInfo.NOT_IDLE_CALL_PROMPT)) {
                temp1 = lb.getcall_op_confirm_not_setup_dialing_txt();
                model.setValueAt(temp1, i, 1);
            }
            temp = "";
            temp1 = "";
        }

        this.phoneCodeInfoTable.revalidate();
    }

    /**
     * Enables call controls only when a device server is set, the PIN status is pinForbid or
     * pinPukNotRequest, and the NCK status is not NckLocked. In that case isBusy picks between the
     * in-call set (only hang-up) and the idle set (field, dial and redial); if any condition
     * fails, the field and all three buttons are disabled.
     */
    public void setPanelComponentStatus() {
        if (MutiDeviceService.curServer != null
                && (PublicConfig.PinStatus
                        .equalsIgnoreCase(PublicConfig.pinForbid) || PublicConfig.PinStatus
                        .equalsIgnoreCase(PublicConfig.pinPukNotRequest))
                && !PublicConfig.NckLocked
                        .equalsIgnoreCase(PublicConfig.NckStatus)) {
            if (isBusy) {
                inputTextField.setEnabled(false);
                call_dialBtn.setEnabled(false);
                call_endBtn.setEnabled(true);
                redialBtn.setEnabled(false);
            } else {
                inputTextField.setEnabled(true);
                call_dialBtn.setEnabled(true);
                redialBtn.setEnabled(true);
                call_endBtn.setEnabled(false);
            }
        } else {
            inputTextField.setEnabled(false);
            call_dialBtn.setEnabled(false);
            call_endBtn.setEnabled(false);
            redialBtn.setEnabled(false);
        }
    }

    /*
     * Function: Builds the call panel with a logo on the left and the keyboard on the right
     */
    private JPanel getCallPanelACL() {
        // Left half holds a logo image panel and right half holds topPanel above the keypad; both
        // halves have a preferred size of 400 by 400.
        JPanel jpCall = new RTLJPanel();
        jpCall.setLayout(new BorderLayout());
        jpCall.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        JPanel jLeft = new RTLJPanel();
        jLeft.setForeground(ChangeColor.getColor(cb
                .getappframe_status_lable_txt_color()));
        jLeft.setLayout(new GridLayout());
        jLeft.setBorder(new EmptyBorder(0, 0, 10, 100));
        jLeft.setPreferredSize(new Dimension(400, 400));
        jLeft.setOpaque(false); // background transparent

        JPanel jRight = new RTLJPanel();
        jRight.setForeground(ChangeColor.getColor(cb
                .getappframe_status_lable_txt_color()));
        jRight.setLayout(new BorderLayout());
        jRight.setBorder(new EmptyBorder(0, 192, 10, 0));
        jRight.setPreferredSize(new Dimension(400, 400));
        jRight.setOpaque(false); // background transparent

        jpCall.add(jLeft, BorderLayout.WEST);
        jpCall.add(jRight, BorderLayout.EAST);

        JPanel numPanel = new RTLJPanel();
        numPanel.setLayout(new BorderLayout());
        numPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        numPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel jpTemp = new RTLJPanel();
        jpTemp.setLayout(new FlowLayout(FlowLayout.CENTER, 12, 12)); // flow
        jpTemp.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        jpTemp.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel keyNumber_TextFieldPanel = new RTLJPanel();
        keyNumber_TextFieldPanel.setLayout(new GridBagLayout());
        keyNumber_TextFieldPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        keyNumber_TextFieldPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        // Creates every key button before the grid below is filled; initPanel calls only one of
        // the two layout builders, so the buttons are created once per panel.
        call_createComponent();
        // Keys sit in a three-column GridBagLayout on rows 1 to 5: 1-2-3, 4-5-6, 7-8-9, *-0-#,
        // then phone book, redial and backspace. Row 0 stays empty.
        keyNumber_TextFieldPanel.add(oneBtn, new GridBagConstraints(0, 1, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(twoBtn, new GridBagConstraints(1, 1, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(threeBtn, new GridBagConstraints(2, 1, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(fourBtn, new GridBagConstraints(0, 2, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));

        keyNumber_TextFieldPanel.add(fiveBtn, new GridBagConstraints(1, 2, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(sixBtn, new GridBagConstraints(2, 2, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(sevenBtn, new GridBagConstraints(0, 3, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));

        keyNumber_TextFieldPanel.add(eightBtn, new GridBagConstraints(1, 3, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(nineBtn, new GridBagConstraints(2, 3, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(starBtn, new GridBagConstraints(0, 4, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(zeroBtn, new GridBagConstraints(1, 4, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(sharpBtn, new GridBagConstraints(2, 4, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(phoneBookBtn, new GridBagConstraints(0, 5,
                1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(redialBtn, new GridBagConstraints(1, 5, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));
        keyNumber_TextFieldPanel.add(arrowBtn, new GridBagConstraints(2, 5, 1,
                1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 2, 2, 2), 0, 0));

        // Dial and hang-up sit side by side in a centered flow row under the keypad.
        jpTemp.add(call_dialBtn);
        jpTemp.add(call_endBtn);

        numPanel.add(keyNumber_TextFieldPanel, BorderLayout.CENTER);
        numPanel.add(jpTemp, BorderLayout.SOUTH);

        RTLJPanel tempPanel = new RTLJPanel();
        tempPanel.setLayout(new BorderLayout());
        tempPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        tempPanel.setBorder(new EmptyBorder(0, 200, 0, 200));

        // add logo
        tempPanel.setImageDisplayMode(cb
                .getImages_images_connect_panel_background_type());
        // The logo is painted as the background of tempPanel, using the display mode read from the
        // customize settings.
        tempPanel.setBackgroundImage(new ImageIcon(
                path + "CallUIPlugin/yaya.png").getImage());

        // add panel
        jLeft.add(tempPanel, BorderLayout.CENTER);
        jRight.add(topPanel, BorderLayout.NORTH);
        jRight.add(numPanel, BorderLayout.CENTER);

        return jpCall;

    }

    /**
     * Description: Initializes the call panel controls
     */
    private JPanel getCallPanel() {

        /* Code for input Call and number panel initialization */
        JPanel jpCall = new RTLJPanel();
        // Plain layout: topPanel on the north and the same keypad grid and dial row as the ACL
        // variant below it, with insets of 5 on each side and 12 below each key.
        jpCall.setLayout(new BorderLayout());
        jpCall.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        jpCall.setBorder(new EmptyBorder(0, 140, 0, 10));

        JPanel keybordNumTextFields_Panel = new RTLJPanel(); // Call Number Panel
        keybordNumTextFields_Panel.setLayout(new BorderLayout());
        keybordNumTextFields_Panel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        keybordNumTextFields_Panel.setBorder(new EmptyBorder(0, 0, 0, 0));

        JPanel jpTemp = new RTLJPanel();
        jpTemp.setLayout(new FlowLayout(FlowLayout.CENTER, 12, 12)); // flow
        jpTemp.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        jpTemp.setBorder(new EmptyBorder(0, 0, 15, 0));

        JPanel keyNum_DisPanel = new RTLJPanel();
        keyNum_DisPanel.setLayout(new GridBagLayout()); // grid set
        keyNum_DisPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        keyNum_DisPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        call_createComponent();
        keyNum_DisPanel.add(oneBtn, new GridBagConstraints(0, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(twoBtn, new GridBagConstraints(1, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(threeBtn, new GridBagConstraints(2, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));

        keyNum_DisPanel.add(fourBtn, new GridBagConstraints(0, 2, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(fiveBtn, new GridBagConstraints(1, 2, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(sixBtn, new GridBagConstraints(2, 2, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));

        keyNum_DisPanel.add(sevenBtn, new GridBagConstraints(0, 3, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(eightBtn, new GridBagConstraints(1, 3, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(nineBtn, new GridBagConstraints(2, 3, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));

        keyNum_DisPanel.add(starBtn, new GridBagConstraints(0, 4, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(zeroBtn, new GridBagConstraints(1, 4, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(sharpBtn, new GridBagConstraints(2, 4, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));

        keyNum_DisPanel.add(phoneBookBtn, new GridBagConstraints(0, 5, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(redialBtn, new GridBagConstraints(1, 5, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));
        keyNum_DisPanel.add(arrowBtn, new GridBagConstraints(2, 5, 1, 1, 0.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(2, 5, 12, 5), 0, 0));

        jpTemp.add(call_dialBtn);
        jpTemp.add(call_endBtn);

        keybordNumTextFields_Panel.add(keyNum_DisPanel, BorderLayout.CENTER);
        keybordNumTextFields_Panel.add(jpTemp, BorderLayout.SOUTH);

        jpCall.add(topPanel, BorderLayout.NORTH);
        jpCall.add(keybordNumTextFields_Panel, BorderLayout.CENTER);

        return jpCall;
    }

    /**
     * Description: Initialize the voice panel control
     */
    private JPanel getSoundSetPanel() {
        // Builds the right-hand volume column of volume icon, plus and minus buttons and mute
        // button, pinned to the bottom of its BorderLayout. The productionACL flag only changes
        // the padding.
        JPanel jpSoundCall = new RTLJPanel();
        jpSoundCall.setLayout(new BorderLayout());
        jpSoundCall.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        JPanel jpSound = new RTLJPanel();
        jpSound.setLayout(new GridBagLayout());
        jpSound.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        if (PublicConfig.productionACL) {
            jpSound.setBorder(new EmptyBorder(0, 10, 23, 10));
        } else {
            jpSound.setBorder(new EmptyBorder(0, 10, 30, 120));
        }

        // Creates the four buttons before listeners are attached; sound_createComponent also sets
        // the icon button's picture to the current level.
        sound_createComponent();
        soundIncBtn.setBorder(new EmptyBorder(0, 0, 0, 0));
        soundseticon.setBorder(new EmptyBorder(0, 0, 0, 0));
        soundDecBtn.setBorder(new EmptyBorder(0, 0, 0, 0));
        soundIncBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                changeVolumeLevel(true);
            }
        });

        soundDecBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                changeVolumeLevel(false);
            }
        });
        muteBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                muteBtnAction();
            }
        });
        muteBtn.setPreferredSize(new Dimension(26, 25));
        muteBtn.setMaximumSize(new Dimension(26, 25));
        muteBtn.setMinimumSize(new Dimension(25, 25));

        soundseticon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // isSelect true means audio is at the stored level, so the icon and the device
                // volume both go to 0. The next click restores PublicConfig.CurrentVolumeValue,
                // which this toggle never changes.
                if (isSelect) {
                    setVolumeValue(0);
                    isSelect = false;
                    CallDailManger.getInstance().SetVolumeValue(0);
                } else {
                    setVolumeValue(PublicConfig.CurrentVolumeValue);
                    CallDailManger.getInstance().SetVolumeValue(PublicConfig.CurrentVolumeValue);
                    isSelect = true;
                }
            }

        });

        jpSound.add(soundseticon, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        5, 22, 2), 0, 0));
        // Plus and minus share grid cell (1,1); the plus button's 32-pixel bottom inset and the
        // minus button's 42-pixel top inset push them apart so they stack vertically inside that
        // cell.
        jpSound.add(soundIncBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2,
                        2, 32, 2), 0, 0));
        jpSound.add(soundDecBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
                        42, 2, 2, 2), 0, 0));

        jpSound.add(muteBtn, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
                        10, 0, 0, 0), 0, 0));

        jpSoundCall.add(jpSound, BorderLayout.SOUTH);
        return jpSoundCall;
    }

    /**
     * Flips the mute flag held by CallDailManger and swaps the icon to match: the disable image
     * means not muted and the enable image means muted, the same pairing sound_createComponent
     * starts from.
     */
    private void muteBtnAction() {
        if (CallDailManger.getInstance().getIsMute()) {
            CallDailManger.getInstance().setIsMute(false);
            muteBtn.setIcon(new ImageIcon(path + cb
                    .getImages_mute_disable_call()));

        } else {
            CallDailManger.getInstance().setIsMute(true);
            muteBtn.setIcon(new ImageIcon(path + cb
                    .getImages_mute_enable_call()));
        }
    }

    /**
     * Opens the SelectNumber_lct dialog with an empty list and the panel returned by getInstance.
     * A helper thread waits 500 ms, giving setVisible time to run, and then repaints and updates
     * the dialog's content pane.
     */
    private void phonebookAction() {
        // start to read phone book

        final List lst_no = new ArrayList();

        final SelectNumber_lct selectNumber = new SelectNumber_lct(appframe,
                lst_no, getInstance());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500); // for ready
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                System.err
                        .println("-[openSendToDialog]---open the sendto window ----------");
                selectNumber.jContentPane.repaint();

                selectNumber.jContentPane.updateUI();

            }

        }).start();
        selectNumber.setVisible(true);
        // end to read phone book
    }

    /**
     * Creates every keypad button plus dial and hang-up. Each gets a hover listener, then shared
     * styling from GetButtonBackground, a bold 14-point font and a fixed size. Keys 1 to 9, *, #,
     * phone book, redial and backspace get a ButtonListener keyed by their action command; zero
     * gets OneBtnMouseClick instead.
     */
    private void call_createComponent() {
        // zero Button
        zeroBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_zero_call()));
        // Hover swap: the _on_ image while the pointer is over the button and the plain image
        // after it leaves; clicks are handled by the listeners attached further down.
        zeroBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent arg0) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {

                zeroBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_zero_call()));
            }

            @Override
            public void mouseEntered(MouseEvent arg0) {

                zeroBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_zero_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // one Button
        oneBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_one_call()));
        oneBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                oneBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_one_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                oneBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_one_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // two Button
        twoBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_two_call()));
        twoBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                twoBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_two_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                twoBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_two_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // three Button
        threeBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_three_call()));
        threeBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                threeBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_three_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                threeBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_three_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // four Button
        fourBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_four_call()));
        fourBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                fourBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_four_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                fourBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_four_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // five Button
        fiveBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_five_call()));
        fiveBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                fiveBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_five_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                fiveBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_five_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Six Button
        sixBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_six_call()));
        sixBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                sixBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_six_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                sixBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_six_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Seven Buttton
        sevenBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_seven_call()));
        sevenBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                sevenBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_seven_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                sevenBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_seven_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Eight Button
        eightBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_eight_call()));
        eightBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                eightBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_eight_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                eightBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_eight_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Nine Button
        nineBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_nine_call()));
        nineBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                nineBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_nine_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                nineBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_nine_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Star Button
        starBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_star_call()));
        starBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                starBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_star_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                starBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_star_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Sharp Button
        sharpBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_sharp_call()));
        sharpBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                sharpBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_sharp_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                sharpBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_sharp_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // phoneBook_detail
        phoneBookBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_phoneBook_call()));
        phoneBookBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                phoneBookBtn.setIcon(Tools
                        .pictureLevelRetroflexion(path
                                + cb.getImages_phoneBook_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                phoneBookBtn
                        .setIcon(Tools.pictureLevelRetroflexion(path
                                + cb.getImages_phoneBook_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Arrow Button
        arrowBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_arrow_call()));
        arrowBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                arrowBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_arrow_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                arrowBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_arrow_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // redial Button
        redialBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_redial_call()));
        redialBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {

                redialBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_redial_call()));
            }

            @Override
            public void mouseEntered(MouseEvent arg0) {

                redialBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_redial_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // area '0'
        GetButtonBackground.setButtonBackground(zeroBtn);
        zeroBtn.setFont(setKeyFont());
        setKeyBtnSize(zeroBtn);
        // Zero gets neither a ButtonListener nor an action command, so OneBtnMouseClick alone
        // turns its clicks into "0" or "+".
        zeroBtn.addMouseListener(new OneBtnMouseClick());

        // area '1'
        GetButtonBackground.setButtonBackground(oneBtn);
        oneBtn.setFont(setKeyFont());
        setKeyBtnSize(oneBtn);
        oneBtn.setOpaque(false); // background
        oneBtn.addActionListener(new ButtonListener());
        oneBtn.setName("oneBtn");
        // The action command is the string ButtonListener switches on, so it must match the text
        // tested there exactly.
        oneBtn.setActionCommand("oneBtn");
        // area '2'
        GetButtonBackground.setButtonBackground(twoBtn);
        twoBtn.setFont(setKeyFont());
        setKeyBtnSize(twoBtn);
        twoBtn.addActionListener(new ButtonListener());
        twoBtn.setName("twoBtn");
        twoBtn.setActionCommand("twoBtn");
        // area'3'
        GetButtonBackground.setButtonBackground(threeBtn);
        threeBtn.setFont(setKeyFont());
        setKeyBtnSize(threeBtn);
        threeBtn.addActionListener(new ButtonListener());
        threeBtn.setName("threeBtn");
        threeBtn.setActionCommand("threeBtn");
        // area'4'
        GetButtonBackground.setButtonBackground(fourBtn);
        fourBtn.setFont(setKeyFont());
        setKeyBtnSize(fourBtn);
        fourBtn.addActionListener(new ButtonListener());
        fourBtn.setName("fourBtn");
        fourBtn.setActionCommand("fourBtn");
        // area'5'
        GetButtonBackground.setButtonBackground(fiveBtn);
        fiveBtn.setFont(setKeyFont());
        setKeyBtnSize(fiveBtn);
        fiveBtn.addActionListener(new ButtonListener());
        fiveBtn.setName("fiveBtn");
        fiveBtn.setActionCommand("fiveBtn");
        // area'6'
        GetButtonBackground.setButtonBackground(sixBtn);
        sixBtn.setFont(setKeyFont());
        setKeyBtnSize(sixBtn);
        sixBtn.addActionListener(new ButtonListener());
        sixBtn.setName("sixBtn");
        sixBtn.setActionCommand("sixBtn");
        // area'7'
        GetButtonBackground.setButtonBackground(sevenBtn);
        sevenBtn.setFont(setKeyFont());
        setKeyBtnSize(sevenBtn);
        sevenBtn.addActionListener(new ButtonListener());
        sevenBtn.setName("sevenBtn");
        sevenBtn.setActionCommand("sevenBtn");
        // area '8'
        GetButtonBackground.setButtonBackground(eightBtn);
        eightBtn.setFont(setKeyFont());
        setKeyBtnSize(eightBtn);
        eightBtn.addActionListener(new ButtonListener());
        eightBtn.setName("eightBtn");
        eightBtn.setActionCommand("eightBtn");
        // area '9'
        GetButtonBackground.setButtonBackground(nineBtn);
        nineBtn.setFont(setKeyFont());
        setKeyBtnSize(nineBtn);
        nineBtn.addActionListener(new ButtonListener());
        nineBtn.setName("nineBtn");
        nineBtn.setActionCommand("nineBtn");
        // area '*'
        GetButtonBackground.setButtonBackground(starBtn);
        starBtn.setFont(setKeyFont());
        setKeyBtnSize(starBtn);
        starBtn.addActionListener(new ButtonListener());
        starBtn.setName("starBtn");
        starBtn.setActionCommand("starBtn");

        // area 'BS'
        GetButtonBackground.setButtonBackground(arrowBtn);
        arrowBtn.setFont(setKeyFont());
        setKeyBtnSize(arrowBtn);
        arrowBtn.addActionListener(new ButtonListener());
        arrowBtn.setName("arrowBtn");
        arrowBtn.setActionCommand("arrowBtn");

        // area 'phone book'
        GetButtonBackground.setButtonBackground(phoneBookBtn);
        phoneBookBtn.setFont(setKeyFont());
        setKeyBtnSize(phoneBookBtn);
        phoneBookBtn.addActionListener(new ButtonListener());
        phoneBookBtn.setName("phoneBookBtn");
        phoneBookBtn.setActionCommand("phoneBookBtn");

        // area '#'
        GetButtonBackground.setButtonBackground(sharpBtn);
        sharpBtn.setFont(setKeyFont());
        setKeyBtnSize(sharpBtn);
        sharpBtn.addActionListener(new ButtonListener());
        sharpBtn.setName("sharpBtn");
        sharpBtn.setActionCommand("sharpBtn");

        // area 'redial Button'
        GetButtonBackground.setButtonBackground(redialBtn);
        redialBtn.setFont(setKeyFont());
        setKeyBtnSize(redialBtn);
        redialBtn.addActionListener(new ButtonListener());
        redialBtn.setName("redialBtn");
        redialBtn.setActionCommand("redialBtn");

        // Call Button
        call_dialBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_call_dial_call()));
        call_dialBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                call_dialBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_call_dial_call()));
            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                call_dialBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_call_dial_on_call()));
            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        // Hang up button
        call_endBtn = new JButton(Tools.pictureLevelRetroflexion(path
                + cb.getImages_call_end_call()));
        call_endBtn.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent arg0) {
                call_endBtn.setIcon(Tools.pictureLevelRetroflexion(path
                        + cb.getImages_call_end_call()));

            }

            @Override
            public void mouseEntered(MouseEvent arg0) {
                call_endBtn.setIcon(Tools
                        .pictureLevelRetroflexion(path
                                + cb.getImages_call_end_on_call()));

            }

            @Override
            public void mousePressed(MouseEvent arg0) {
            }

            @Override
            public void mouseReleased(MouseEvent arg0) {
            }
        });
        call_dialBtn.setBackground(new Color(130, 197, 84));
        call_dialBtn.setFont(Tools.setFont());
        setCallBtnSize(call_dialBtn);
        // Both call buttons go through ButtonListener, which resets timeAccumulate and honors the
        // screen-protect flag before dialing or hanging up.
        call_dialBtn.addActionListener(new ButtonListener());
        call_dialBtn.setName("call_dialBtn");
        call_dialBtn.setActionCommand("call_dialBtn");
        call_endBtn.setBackground(new Color(181, 62, 58));
        call_endBtn.setFont(Tools.setFont());
        setCallBtnSize(call_endBtn);
        call_endBtn.addActionListener(new ButtonListener());
        call_endBtn.setName("call_endBtn");
        call_endBtn.setActionCommand("call_endBtn");
    }

    /**
     * description: set the call button's size
     * 
     * @param call_Btn - the call or hang up button
     */
    private void setCallBtnSize(JButton call_Btn) {
        // Setting preferred, max and min size alike keeps layouts from stretching the buttons: 92
        // by 28 in the ACL layout, 104 by 28 otherwise.
        if (PublicConfig.productionACL) {
            call_Btn.setPreferredSize(new Dimension(92, 28));
            call_Btn.setMaximumSize(new Dimension(92, 28));
            call_Btn.setMinimumSize(new Dimension(92, 28));
        } else {
            call_Btn.setPreferredSize(new Dimension(104, 28));
            call_Btn.setMaximumSize(new Dimension(104, 28));
            call_Btn.setMinimumSize(new Dimension(104, 28));
        }
    }

    /**
     * description: set the keyboard button's font
     * 
     * @return keyBtnFont
     */
    private Font setKeyFont() {
        // A null family name gives the default logical font; a new Font object is built on each
        // call.
        Font keyBtnFont = new Font(null, Font.BOLD, 14);
        return keyBtnFont;
    }

    /**
     * description: set the keyboard button's size
     * 
     * @param key_Btn - the keyboard button
     */
    private void setKeyBtnSize(JButton key_Btn) {
        // All keypad buttons share one fixed 65 by 31 size so the grid cells line up.
        key_Btn.setPreferredSize(new Dimension(65, 31));
        key_Btn.setMaximumSize(new Dimension(65, 31));
        key_Btn.setMinimumSize(new Dimension(65, 31));
    }

    /**
     * Creates the volume and mute buttons; the initial Volume2.png icon is replaced at the end by
     * setVolumeLevel with the level reported by CallDailManger.
     */
    private void sound_createComponent() {

        soundIncBtn = new JButton(new ImageIcon(path
                + "CallUIPlugin/increase.gif"));
        soundDecBtn = new JButton(new ImageIcon(path
                + "CallUIPlugin/reduce.gif"));

        muteBtn = new JButton(new ImageIcon(path + cb.getImages_mute_disable_call()));
        soundseticon = new JButton(new ImageIcon(path + "/volume/Volume2.png"));

        GetButtonBackground.setButtonBackground(soundIncBtn);
        GetButtonBackground.setButtonBackground(soundDecBtn);
        GetButtonBackground.setButtonBackground(muteBtn);
        GetButtonBackground.setButtonBackground(soundseticon);
        muteBtn.setFont(Tools.setFont());
        setVolumeLevel();
    }

    /**
     * addRow is overridden to append through insertRow, and isCellEditable returns false so users
     * cannot edit cells; code still changes cells with setValueAt.
     */
    class PhoneCodeModel extends DefaultTableModel {

        public void addRow(Vector row) {
            insertRow(super.getRowCount(), row);
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }
    }

    /**
     * Runs on every key press in the number field: sends allowed characters as tones, maps Enter
     * and Ctrl+D to dial and Ctrl+H to hang up, and moves the table selection with the arrow keys,
     * wrapping at both ends.
     */
    class KeyTextFieldListener extends KeyAdapter {
        public void keyPressed(KeyEvent e) {
            String tempStr = String.valueOf(e.getKeyChar());
            // The pattern matches one character outside the dial set, so negating it passes only
            // +, digits, #, *, W, P and T in either case. Example: '7' does not match and is sent;
            // 'a' matches and is skipped. sendDTMF still drops it unless a call is busy.
            if (!tempStr.matches("[^+0-9#*WwPpTt]$")) {
                sendDTMF(tempStr);
            }
            // Enter and Ctrl+D dial only when the dial button is enabled, so keyboard shortcuts
            // follow the same state as the mouse.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                if (call_dialBtn.isEnabled()) {
                    callButtonActionPerformed();
                }
            } else if (e.isControlDown()
                    && (e.getKeyCode() == KeyEvent.VK_D)) {
                if (call_dialBtn.isEnabled()) {
                    callButtonActionPerformed();
                }
            } else if (e.isControlDown()
                    && (e.getKeyCode() == KeyEvent.VK_H)) {
                if (call_endBtn.isEnabled()) {
                    hangupButtonActionPerformed();
                }
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                phoneCodeInfoTable.setAutoscrolls(true);
                // With no selection the arrow keys do nothing and return before timeAccumulate is
                // reset.
                if (phoneCodeInfoTable.getSelectedRowCount() <= 0) {
                    return;
                }

                int selectRow = phoneCodeInfoTable.getSelectedRow();
                // Down on the last row wraps to row 0; otherwise the selection moves one row down
                // and the table scrolls to it. Example: 3 rows with row 2 selected goes to row 0.
                if (selectRow == phoneCodeInfoTable.getRowCount() - 1) {
                    phoneCodeInfoTable.setRowSelectionInterval(0, 0);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(0, 0, true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                } else {
                    phoneCodeInfoTable.setRowSelectionInterval(selectRow + 1,
                            selectRow + 1);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(
                            selectRow + 1, 0, true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                }

                phoneCodeInfoTable.revalidate();
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                if (phoneCodeInfoTable.getSelectedRowCount() <= 0) {
                    return;
                }

                int selectRow = phoneCodeInfoTable.getSelectedRow();
                // Up on row 0 wraps to the last row; otherwise the selection moves one row up.
                if (selectRow == 0) {
                    phoneCodeInfoTable.setRowSelectionInterval(
                            phoneCodeInfoTable.getRowCount() - 1,
                            phoneCodeInfoTable.getRowCount() - 1);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(
                            phoneCodeInfoTable.getRowCount() - 1,
                            phoneCodeInfoTable.getRowCount() - 1, true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                } else {
                    phoneCodeInfoTable.setRowSelectionInterval(selectRow - 1,
                            selectRow - 1);
                    Rectangle rect = phoneCodeInfoTable.getCellRect(
                            selectRow - 1, selectRow - 1, true);
                    phoneCodeInfoTable.scrollRectToVisible(rect);
                }

                phoneCodeInfoTable.revalidate();
            }
            // Reached for every key that did not return early, so any typing counts as activity.
            setTimeAccumulate(0);
        }
    }

    public void setTimeAccumulate(int time) {
        timeAccumulate = time;
    }

    /**
     * True when the call service's list holds any call; callButtonActionPerformed then answers
     * instead of dialing. Example: one ringing call in the list makes the dial button act as
     * answer.
     */
    public boolean isCallAnswer() {
        boolean isCall = false;
        List lsit = ATFactory.getATFactory().getCallServiceImpl().getListInfo();
        if (lsit.size() == 0) {
            isCall = false;
        } else {
            isCall = true;
        }
        return isCall;
    }

    /**
     * Dials the number in the field when the call service holds no calls, otherwise answers. A
     * dial builds a row Vector in columnName order with the calling status and a new CallInfoBean
     * carrying only the number, puts it on top, selects it and calls callNew. The call id arrives
     * later, when refreshATStatus in the originating state finds this row by its calling status.
     */
    public void callButtonActionPerformed() {
        // Dialing or answering dismisses any incoming-call prompt first.
        if (tipDialog != null) {
            tipDialog.close();
            tipDialog = null;
        }
        if (eventInstance == null) {
            return;
        }
        if (!isCallAnswer()) {
            Vector temp = new Vector();
            String time = "00:00:00";
            String number = inputTextField.getText().trim();
            // An empty field does nothing; trim has already removed spaces, so a field of only
            // spaces counts as empty.
            if (number == null || "".equals(number)) {
                return;
            }
            CallInfoBean callInfo = new CallInfoBean();
            callInfo.setStrPhoneNum(number);

            String name = commonMethodByTelBook.getContactName(number);
            // A number without a phone-book entry shows the number itself as the name.
            if (name == null || "".equals(name)) {
                name = number;
            }
            temp.add(0, name);
            temp.add(1, lb.getcall_op_status_calling_txt()); // Call State
            temp.add(2, time); // Call duration
            temp.add(3, number); // Call number
            temp.add(4, callInfo); // Call objects
            // setCapability runs before insertRow, so when the cap is reached the row it removes
            // is counted on the table as it was before the new row shifts the indexes.
            setCapability(temp);
            model.insertRow(0, temp);
            // Selecting row 0 fires SelectedListListener, whose selectEvent applies the
            // calling-status buttons before the explicit settings below.
            phoneCodeInfoTable.setRowSelectionInterval(0, 0);
            phoneCodeInfoTable.revalidate();
            // Call for call
            eventInstance.callNew(number);

            isBusy = true;
            call_dialBtn.setEnabled(false);
            call_endBtn.setEnabled(true);
            inputTextField.setState(2);
            callStatus.setText("Calling");
            callNumber.setText(name);
            isCloseFrame = false;
            // If an error occurs, the restore and prompt information
            if (!isSuccess) {
                // isCloseFrame returns to true immediately, while the row and buttons are reset
                // half a second later by the thread in responseCallError.
                responseCallError();
                isCloseFrame = true;
            }
        } else {
            // Call Answer
            eventInstance.callAnswer();
            // Answering leaves the incoming row as it is; its status changes when the connected
            // state arrives in refreshATStatus.
            isBusy = true;
            redialBtn.setEnabled(false);
            call_dialBtn.setEnabled(false);
            call_endBtn.setEnabled(true);
            inputTextField.setState(2);
            isCloseFrame = false;
        }
    }

    /**
     * Waits half a second on a separate thread, then marks the row selected at the call as closed. After
     * dialing, that row is the new one at index 0. It also clears the row's call object, so the
     * duration tick, hang-up and end-of-call handling no longer match it.
     */
    public void responseCallError() {
        // Both the row's call object and its index are captured now; only the object is used after
        // the wait, because rows may have been inserted meanwhile.
        final int startRow = phoneCodeInfoTable.getSelectedRow();
        final Object callObj = startRow < 0 ? null : model.getValueAt(startRow,
                columnName.length - 1);
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        int selectedRow = -1;
                        for (int i = 0; callObj != null && i < model.getRowCount(); i++) {
                            // Identity comparison finds the same CallInfoBean even if new rows
                            // pushed it down. Example: captured at row 0, an incoming call
                            // inserted during the wait moves it to row 1, and row 1 is the one
                            // marked closed.
                            if (model.getValueAt(i, columnName.length - 1) == callObj) {
                                selectedRow = i;
                                break;
                            }
                        }
                        if (selectedRow >= 0) {
                            model.setValueAt(lb.getcall_op_status_closed_txt(),
                                    selectedRow, 1);
                            model.setValueAt(null, selectedRow, columnName.length - 1);
                            phoneCodeInfoTable.setRowSelectionInterval(selectedRow,
                                    selectedRow);
                        }

                        // Buttons and field are reset even when no row was found, for example when
                        // nothing was selected at the start.
                        call_dialBtn.setEnabled(true);
                        call_endBtn.setEnabled(false);
                        inputTextField.setState(0);
                    }
                });

            }
        }).start();
    }

    /**
     * Set the call time
     */
    private void startOnTime() {
        // Runs on the event thread once a second from the first connected call for as long as the
        // panel lives; a false timerFlag only makes each tick do nothing.
        if (!timerFlag) {
            return;
        }
        m_dwSeconds++;

        int nSecond = 0;
        int nMinute = 0;
        int nHour = 0;
        // Whole seconds split into hours, minutes and seconds. Example: 3725 gives 3725 % 60 = 5
        // s, 62 % 60 = 2 min and 1 h, shown as "01:02:05". Hours are padded to two digits but not
        // capped, so 100 hours shows three digits.
        nSecond = (int) (m_dwSeconds % 60.0);
        nMinute = (int) (m_dwSeconds / 60.0 % 60.0);
        nHour = (int) (m_dwSeconds / 3600.0);

        String strSecond = Integer.toString(nSecond);
        String strMinute = Integer.toString(nMinute);
        String strHour = Integer.toString(nHour);

        if (strSecond.length() < 2) {
            strSecond = "0" + strSecond;
        }
        if (strMinute.length() < 2) {
            strMinute = "0" + strMinute;
        }
        if (strHour.length() < 2) {
            strHour = "0" + strHour;
        }
        strTimer = strHour + ":" + strMinute + ":" + strSecond;
        // Update the table
        int rowCount = phoneCodeInfoTable.getRowCount();
        // Only the first row in talking status that still holds a call object gets the time; the
        // break stops there, so a second talking row keeps its last value.
        for (int i = 0; i < rowCount; i++) {
            Object o = model.getValueAt(i, columnName.length - 1);
            if (o == null) {
                continue;
            }
            String status = String.valueOf(model.getValueAt(i, 1));
            if (lb.getcall_op_status_talking_txt().equals(status)) {
                model.setValueAt(strTimer, i, 2);
                break;
            }
        }
        // The status label shows the same count as the table row.
        callStatus.setText("Current duration: " + strTimer);
        phoneCodeInfoTable.revalidate();
    }

    /**
     * Ends the call on the selected row by passing its CallInfoBean to callClose, then clears
     * isBusy and reapplies the idle button set. With no selected row nothing happens; a row whose
     * object was cleared at call end hands callClose a null.
     */
    private void hangupButtonActionPerformed() {
        if (tipDialog != null) {
            tipDialog.close();
            tipDialog = null;
        }
        if (eventInstance == null) {
            return;
        }
        int selectedRow = phoneCodeInfoTable.getSelectedRow();
        if (selectedRow < 0) {
            return;
        }
        Object o = model.getValueAt(selectedRow, columnName.length - 1);
        CallInfoBean bean = null;
        bean = (CallInfoBean) o;

        eventInstance.callClose(bean);

        // isBusy is cleared at once rather than waiting for the ended state, so
        // setPanelComponentStatus shows the idle buttons if the device checks pass.
        isBusy = false;
        setPanelComponentStatus();
    }

    /**
     * True when any row's status equals the talking text; the scan stops at the first such row.
     */
    public boolean isTalkingStatus() {
        boolean talkingStatus = false;
        int rowCount = phoneCodeInfoTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (lb.getcall_op_status_talking_txt().equals(
                    (String) model.getValueAt(i, 1))) {
                talkingStatus = true;
                break;
            }
        }
        return talkingStatus;
    }

    /**
     * Sends one tone for talkingID through the event instance, only while isBusy. Longer input is
     * cut to its first character, so "12" sends "1"; an empty string is passed on as it is.
     * Exceptions are printed and swallowed so a failed tone does not interrupt typing.
     */
    public void sendDTMF(String tempStr) {
        if (!isBusy) {
            return;
        }

        try {
            if (tempStr.length() > 1) {
                tempStr = tempStr.substring(0, 1);
            }
            eventInstance.sendDTMF(this.talkingID, tempStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the row Vector at the end of capabilityContainer and, when the list already held 20 or
     * more, drops its oldest entry and removes model row size - 1. Example: 20 stored, the 21st
     * arrives: the list returns to 20 and model row 19 is removed before the caller inserts the
     * new row at 0, so a 20-row table stays at 20. Errors such as an out-of-range row are printed
     * and swallowed.
     */
    private void setCapability(Vector temp) {
        try {
            int size = capabilityContainer.size();
            capabilityContainer.add(size, temp);
            if (size >= 20) {
                capabilityContainer.remove(0);
                model.removeRow(size - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches every keypad, redial and call button by action command. Focus moves to the number
     * field first so inserted characters follow the caret; digit, star and sharp keys replace the
     * field's selection and send the same character as a tone.
     */
    class ButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            setCompontFocus(inputTextField);
            if (e.getActionCommand().equals("oneBtn")) {
                inputTextField.replaceSelection("1");
                sendDTMF("1");
            } else if (e.getActionCommand().equals("twoBtn")) {
                inputTextField.replaceSelection("2");
                sendDTMF("2");
            } else if (e.getActionCommand().equals("threeBtn")) {
                inputTextField.replaceSelection("3");
                sendDTMF("3");
            } else if (e.getActionCommand().equals("fourBtn")) {
                inputTextField.replaceSelection("4");
                sendDTMF("4");
            } else if (e.getActionCommand().equals("fiveBtn")) {
                inputTextField.replaceSelection("5");
                sendDTMF("5");
            } else if (e.getActionCommand().equals("sixBtn")) {
                inputTextField.replaceSelection("6");
                sendDTMF("6");
            } else if (e.getActionCommand().equals("sevenBtn")) {
                inputTextField.replaceSelection("7");
                sendDTMF("7");
            } else if (e.getActionCommand().equals("eightBtn")) {
                inputTextField.replaceSelection("8");
                sendDTMF("8");
            } else if (e.getActionCommand().equals("nineBtn")) {
                inputTextField.replaceSelection("9");
                sendDTMF("9");
            } else if (e.getActionCommand().equals("zeroBtn")) {
                // '0' is handled by OneBtnMouseClick
            } else if (e.getActionCommand().equals("starBtn")) {
                inputTextField.replaceSelection("*");
                sendDTMF("*");
            } else if (e.getActionCommand().equals("sharpBtn")) {
                inputTextField.replaceSelection("#");
                sendDTMF("#");
            } else if (e.getActionCommand().equals("PlusBtn")) {
                inputTextField.replaceSelection("+");
                sendDTMF("+");
            } else if (e.getActionCommand().equals("phoneBookBtn")) {
                phonebookAction();
            } else if (e.getActionCommand().equals("redialBtn")) {
                // get last call number , redial : callButtonActionPerformed
                String redialNumber = CallLogPanel.getInstance()
                        .callLogGetLastDialNumber();
                log.info("redial number is :" + redialNumber);
                // An empty last-dialed number does nothing; otherwise it replaces the field and
                // goes through the normal dial path, which answers instead if a call is waiting.
                if (!redialNumber.equalsIgnoreCase("")) {
                    inputTextField.setText(redialNumber);
                    callButtonActionPerformed();
                }
            } else if (e.getActionCommand().equals("arrowBtn")) {
                // Backspace is handed to the field's own delete method.
                inputTextField.delete();
            } else if (e.getActionCommand().equals("call_dialBtn")) {
                timeAccumulate = 0;
                // A click while screen protection is on only wakes the panel; no call is placed.
                if (isScreenProtect) {
                    isScreenProtect = false;
                    return;
                }

                callButtonActionPerformed();
            } else if (e.getActionCommand().equals("call_endBtn")) {
                timeAccumulate = 0;
                if (isScreenProtect) {
                    isScreenProtect = false;
                    return;
                }
                // Marks the end as started by the user so refreshATStatus shows the end-of-call
                // dialog.
                hungUpClicked = true;
                hangupButtonActionPerformed();
            }

        }
    }

    /**
     * With null, closes out every row that still holds a call object: swaps in the live bean with
     * the same call id from the call service's list, forces it to the ended state with end reason
     * "-1", runs the ended branch of refreshATStatus on it, fills a missing log id, duration or
     * start time, and writes the call log. Then the service list is removed and both call buttons
     * are disabled. Any non-null argument only restores the idle dial state.
     */
    public void setComponentState(Object obj) {
        if (obj == null) {
            final int rowCount = model.getRowCount();
            for (int i = 0; i < rowCount; i++) {
                Object o = model.getValueAt(i, model.getColumnCount() - 1);
                // Read before refreshATStatus clears the row, so the logged duration is the last
                // value the tick wrote, or "00:00:00" for a call that never connected.
                String str = String.valueOf(model.getValueAt(i, 2));
                if (o != null) {
                    CallInfoBean bean = (CallInfoBean) o;
                    try {
                        ArrayList listInfo = ATFactory.getATFactory()
                                .getCallServiceImpl().getListInfo();
                        for (int k = 0; k < listInfo.size(); k++) {
                            final String listCallId = ((CallInfoBean) listInfo.get(k))
                                    .getStrCallId().trim();
                            final String beanCallId = bean.getStrCallId().trim();
                            // When several list entries share the id, the last match is the one
                            // used.
                            if (beanCallId.equals(listCallId)) {
                                bean = (CallInfoBean) listInfo.get(k);
                            }
                        }
                        bean.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND
                                .ordinal());
                        bean.setStrEndReason("-1");
                        // end the call in the panel so it is logged
                        refreshATStatus(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Each fill step touches only a field that is unset (-1 or empty), so
                        // values already set by the call service are kept.
                        if (-1 == bean.getICallLogID()) {
                            bean.setICallLogID(Tools.getTransactionID());
                        }
                        if ("".equals(bean.getStrDuration())) {
                            bean.setStrDuration(str);
                        }
                        if ("".equals(bean.getStrStartTime())) {
                            bean.setStrStartTime(DateFormatUtil
                                    .getCurrentDateByFormat(PublicConfig.dateTimeFormat));
                        }
                        ATFactory.getATFactory().getCallServiceImpl()
                                .writeCallLog(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // removeListInfo runs only after the loop, because the loop looks up live beans in
            // getListInfo.
            ATFactory.getATFactory().getCallServiceImpl().removeListInfo();
            call_dialBtn.setEnabled(false);
            call_endBtn.setEnabled(false);
            inputTextField.setState(0);
        } else {
            // On call
            call_dialBtn.setEnabled(true);
            call_endBtn.setEnabled(false);
            inputTextField.setState(0);
        }

        this.revalidate();
    }

    /**
     * Steps the device volume up or down through CallDailManger, then redraws the icon from the
     * level it reports, so the icon follows the device rather than a local count.
     */
    private void changeVolumeLevel(boolean isIncrease) {
        CallDailManger.getInstance().changeVolumeLevel(isIncrease);
        setVolumeLevel();
    }

    /**
     * description: set the incall voice level
     */
    private void setVolumeLevel() {

        // The icon file is volume/Volume<level>.png under path; level 3 loads volume/Volume3.png,
        // so an image must exist for every level the manager can report.
        int dialerVoiceLevel = CallDailManger.getInstance()
                .getCurVolumeLevel();
        soundseticon
                .setIcon(new ImageIcon(path + "volume/Volume"
                        + dialerVoiceLevel + ".png"));

    }

    /**
     * Same icon naming as setVolumeLevel but for a given value; it does not change the device
     * volume, the callers do that separately.
     */
    private void setVolumeValue(int value) {
        soundseticon.setIcon(new ImageIcon(path + "volume/Volume"
                + value + ".png"));
    }

    /**
     * Focuses the number field unless the OS is Mac OS X and os.version contains "10.5", where
     * focus is left alone. comp is only checked by name to make it focusable; the focus request
     * targets inputTextField whatever comp is.
     */
    private void setCompontFocus(Component comp) {
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
                || System.getProperty("os.version").indexOf("10.5") <= -1) {
            if (comp.getName().equals("inputTextField")) {
                comp.setFocusable(true);
            }
            inputTextField.requestFocusInWindow();
        }
    }

    /**************** Call state machine ***************/
    public void refreshATStatus(final CallInfoBean bean) throws Exception {
        // Applies one call-state report to the table and buttons. Incoming adds a row; originating
        // gives the calling row its call id and type; confirmed sets connecting text on the row
        // with the same id; connected marks the row talking and starts the count; ended marks
        // matching rows closed or wrong number and detaches them. Connected and ended parse call
        // ids as ints, so a non-numeric id throws to the caller.
        Vector temp = new Vector();
        int state = bean.getICallState();
        if (state == CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING
                .ordinal()) {
            String number = bean.getStrPhoneNum();
            log
                    .info("CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING,call number="
                            + number);
            if (number == null || "".equals(number.trim())) {
                number = lb.getcall_op_no_number_txt();
            } else {
                // Removes only the first two double quotes. Example: "\"12345\"" becomes 12345,
                // and a number with a single quote loses just that one.
                number = number.trim().replaceFirst("\"", "").replaceFirst(
                        "\"", "");
                // Shows the caller's number in the field, and writes the cleaned number back to
                // the bean so the row and the bean agree.
                inputTextField.setText("");
                inputTextField.setText(number);
                bean.setStrPhoneNum(number);
            }
            String time = "00:00:00";
            String name = "";
            // A withheld number skips the phone-book lookup and shows the placeholder text as the
            // name.
            if (!number.equals(lb.getcall_op_no_number_txt())) {
                name = commonMethodByTelBook.getContactName(number);
            }
            if (name == null || "".equals(name.trim())) {
                name = number;
            }
            temp.add(0, name);
            temp.add(1, lb.getcall_op_status_incoming_txt());
            temp.add(2, time);
            temp.add(3, number);
            temp.add(4, bean);
            setCapability(temp);
            model.insertRow(0, temp);

            // Selecting the new row runs selectEvent, which applies the incoming-status buttons,
            // before dial and hang-up are both turned on below so the call can be answered or
            // declined.
            phoneCodeInfoTable.setRowSelectionInterval(0, 0);

            call_dialBtn.setEnabled(true);
            call_endBtn.setEnabled(true);
            isCloseFrame = false;
            tipDialog = new CallMessagePromptDialog(this, name);
            // The prompt is shown on top only when tipDialog.getShow() returns true.
            if (tipDialog.getShow()) {
                tipDialog.setAlwaysOnTop(true);
                tipDialog.setVisible(true);
            }
            callStatus.setText("InCaming");
            callNumber.setText(name);
        }

        else if (state == CommonConfigCallInfo.CALL_STATE.CALL_STATE_ORIG
                .ordinal()) {
            // Every row still in calling status with a call object receives this id and call type,
            // which is how the row added by callButtonActionPerformed gets linked to the call.
            String id = bean.getStrCallId().trim();
            callType = bean.getICallType();
            final int rowCount = phoneCodeInfoTable.getRowCount();
            for (int i = 0; i < rowCount; i++) {
                Object o = model.getValueAt(i, phoneCodeInfoTable
                        .getColumnCount() - 1);
                if (o != null && !"".equals(o)) {
                    String status = String.valueOf(model.getValueAt(i, 1));
                    if (lb.getcall_op_status_calling_txt().equals(status)) {
                        CallInfoBean info = (CallInfoBean) o;
                        info.setStrCallId(id);
                        info.setICallType(callType);
                        // 9: emergency call
                        if (9 == this.callType) {
                            model
                                    .setValueAt(
                                            lb
                                                    .getcall_op_status_emergent_calling_txt(),
                                            i, 1);
                        }
                        // Writes the object back into its cell so the model fires a change for it.
                        model.setValueAt(info, i, columnName.length - 1);
                    }
                }
            }

            log.info("CommonConfigCallInfo.CALL_STATE.CALL_STATE_ORIG");
            isCloseFrame = false;
        }

        else if (state == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF
                .ordinal()) {
            // Rows are matched by trimmed call id, which the originating state must already have
            // set on the row's bean.
            final String id = bean.getStrCallId().trim();
            final int rowCount = phoneCodeInfoTable.getRowCount();
            for (int i = 0; i < rowCount; i++) {
                Object o = model.getValueAt(i, phoneCodeInfoTable
                        .getColumnCount() - 1);
                if (o != null && !"".equals(o)) {
                    String str = bean.getStrCallId().trim();
                    if (str.equals(((CallInfoBean) o).getStrCallId().trim())) {
                        ((CallInfoBean) o).setStrCallId(bean.getStrCallId()
                                .trim());
                        // 9: emergency call
                        if (9 == this.callType) {
                            model
                                    .setValueAt(
                                            lb
                                                    .getcall_op_status_emergent_call_connecting_txt(),
                                            i, 1);
                        } else {
                            model.setValueAt(lb
                                    .getcall_op_status_connecting_txt(), i, 1);
                        }
                        model.setValueAt(o, i, columnName.length - 1);
                    }
                }
            }
            log.info("CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF");

            // callType is used up here, so the emergency text only appears for the first confirmed
            // report after its originating report.
            this.callType = -1;
            isCloseFrame = false;
        }

        else if (state == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN
                .ordinal()) {
            // The connected id becomes talkingID, which sendDTMF uses for every later tone.
            int callId = Integer.parseInt(bean.getStrCallId().trim());
            talkingID = callId;
            final int rowCount = phoneCodeInfoTable.getRowCount();
            String name = "";
            for (int i = 0; i < rowCount; i++) {
                Object o = model.getValueAt(i, phoneCodeInfoTable
                        .getColumnCount() - 1);
                if (o == null || "".equals(o)) {
                    continue;
                }
                int rowCallId = Integer.parseInt(((CallInfoBean) o).getStrCallId()
                        .trim());
                if (rowCallId == callId) {
                    call_dialBtn.setEnabled(false);
                    call_endBtn.setEnabled(true);
                    // Example: the first connection schedules the tick at 0 ms and then every 1000
                    // ms; a later connection only resets m_dwSeconds to 0 and re-enables counting.
                    if (flag) {
                        flag = false;
                        timer.schedule(timerTask, 0, 1000);
                    }
                    m_dwSeconds = 0.0;

                    timerFlag = true;
                    model.setValueAt(lb.getcall_op_status_talking_txt(), i, 1);
                    // The row's object is replaced by the connected state's bean, so later lookups
                    // and hang-up use that bean.
                    model.setValueAt(bean, i, columnName.length - 1);
                    name = model.getValueAt(i, 0).toString();
                }
            }
            log
                    .info("CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN,call number = "
                            + inputTextField.getText());
            inputTextField.setState(2);
            isCloseFrame = false;
            String displayNumber = inputTextField.getText();

            callStatus.setText("Current duration: " + "00:00:00");
            callNumber.setText(name);
            // callOnPhone dismisses any incoming prompt now that the call is live.
            callOnPhone();
        }

        else if (state == CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND
                .ordinal()) {
            // Ends every row whose call id equals this one or is still -1; isBusy is cleared even
            // when no row matches.
            int callId = Integer.parseInt(bean.getStrCallId().trim());
            int reason = bean.getICallControlCause();
            final int rowCount = phoneCodeInfoTable.getRowCount();
            isBusy = false;
            for (int i = 0; i < rowCount; i++) {
                Object o = model.getValueAt(i, columnName.length - 1);
                if (o == null || "".equals(o)) {
                    continue;
                }
                int rowCallId = Integer.parseInt(((CallInfoBean) o).getStrCallId()
                        .trim());
                if (rowCallId == callId || rowCallId == -1) {
                    if (timer == null) {
                        return;
                    }
                    // Stops counting and leaves the last duration in the row; the timer keeps
                    // firing and its ticks return early.
                    timerFlag = false;
                    // 28: wrong number
                    if (28 == reason) {
                        model.setValueAt(lb.getcall_op_wrong_number_txt(), i, 1);
                    } else {
                        model.setValueAt(lb.getcall_op_status_closed_txt(), i, 1);
                    }
                    // Clearing the object detaches the row, so later state reports, the tick and
                    // setComponentState skip it.
                    model.setValueAt(null, i, columnName.length - 1);
                }
            }
            isCloseFrame = true;
            log
                    .info("CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND,call number = "
                            + inputTextField.getText());

            call_dialBtn.setEnabled(true);
            call_endBtn.setEnabled(false);
            inputTextField.setState(0);
            // Selecting all the field text lets the next typing replace the old number.
            inputTextField.selectAll();
            if (tipDialog != null) {
                tipDialog.close();
                tipDialog = null;
            }

            callStatus.setText("Call end");
            // Clear the call status labels after two seconds
            final Timer timer = new Timer();
            // A separate one-shot Timer, shadowing the field of the same name, clears both labels
            // after 2000 ms and cancels itself; the duration timer is left running. The labels are
            // written from this timer's thread.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    callStatus.setText("");
                    callNumber.setText("");
                    this.cancel();
                    timer.cancel();
                }
            }, 2000);
            // The dialog appears only for ends started from the hang-up button; the flag is reset
            // either way.
            if (hungUpClicked) {
                PinPrompt.showConfirmDialog(this, "Call ended", "",
                        JOptionPane.WARNING_MESSAGE);
            }
            hungUpClicked = false;

        }
    }

    /**
     * Puts the buttons in the in-call state and dismisses the incoming prompt; called from the
     * connected state.
     */
    private void callOnPhone() {
        call_dialBtn.setEnabled(false);
        call_endBtn.setEnabled(true);
        if (tipDialog != null) {
            tipDialog.close();
            tipDialog = null;
        }
    }

    /**
     * Stores the outcome that callButtonActionPerformed reads right after callNew; false makes
     * that dial roll its row back to closed.
     */
    public void setErrorResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Entry point for other screens: type 0 shows the call panel through AppFrame.frame and dials
     * number; type 1 hangs up the selected call; type 2 dials number unless a call is active, in
     * which case it shows a message and sets the main frame to ignore its close button. Other
     * types do nothing.
     */
    public void onCallPanel(final int type, String number) {
        if (0 == type) {
            if (AppFrame.frame != null) {
                AppFrame.frame.clickCallButton();
                AppFrame.frame.callManage_actionPerformed();

                AppFrame.frame.createCallPanel().showDialPanel();
                System.err.println("number======" + number);
                inputTextField.setText(number);
                callButtonActionPerformed();
            }
        } else if (1 == type) {
            hangupButtonActionPerformed();
        } else if (2 == type) {
            // isCloseFrame false means a call is being set up or in progress, so this new dial is
            // refused.
            if (!isCloseFrame) {

                Tools.showMessageDialog(appframe,
                        lb.getcall_op_confirm_not_setup_dialing_txt(),
                        CustomizeInit.getLanguageBean()
                                .getsettings_op_options_apn_op_del_prompt_txt(),
                        new ImageIcon(appframe.getIconImage()),
                        JOptionPane.INFORMATION_MESSAGE);

                AppFrame.frame
                        .setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
                return;
            }
            // An empty or null number is logged and ignored before the call panel is opened.
            if (number == null || "".equals(number)) {
                log
                        .info("setCallPanelStatus(int type , String number):number is null");
                return;
            }
            AppFrame.frame.clickCallButton();
            AppFrame.frame.callManage_actionPerformed();
            inputTextField.setText(number);
            callButtonActionPerformed();
        }
    }

    /**
     * Refreshes the contact names shown in the call table from the phone book.
     */
    public void notifyCallPanel() {
        // Collects numbers from the hidden number column, skipping the withheld placeholder, asks
        // the phone book for all names in one call, then writes each found name into every row
        // with that number. A number missing from the map leaves its rows unchanged, and a blank
        // name shows the number instead. A number present in two rows is collected twice, so those
        // rows are written twice.
        List numList = new ArrayList();
        final int rowCount = phoneCodeInfoTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            String number = String.valueOf(model.getValueAt(i, phoneCodeInfoTable
                    .getColumnCount() - 2));
            if (number != null && !"".equals(number)
                    && !lb.getcall_op_no_number_txt().equals(number)) {
                numList.add(number);
            }
        }

        Map nameList = commonMethodByTelBook.getContactNameList(numList);
        // A null map leaves every name as it is.
        if (nameList == null) {
            return;
        }

        try {
            for (int i = 0; i < numList.size(); i++) {
                String number = String.valueOf(numList.get(i));
                // Lookups use the trimmed number, while rows are matched on the untrimmed text.
                String name = nameList.get(number.trim()) == null ? null : String.valueOf(nameList.get(number.trim()));
                if (name == null) {
                    continue;
                }
                if ("".equals(name.trim())) {
                    name = number;
                }
                for (int j = 0; j < rowCount; j++) {
                    String val = String.valueOf(model.getValueAt(j,
                            phoneCodeInfoTable.getColumnCount() - 2));
                    if (val != null && !"".equals(val)
                            && !lb.getcall_op_no_number_txt().equals(val)
                            && number.equals(val)) {
                        model.setValueAt(name, j, 0);
                        phoneCodeInfoTable.revalidate();
                    }
                }
            }
        } catch (Exception e) {
            log.info("notifyCallPanel() is exception");
            e.printStackTrace();
        }
    }

    /**
     * True when no call is being set up or active, as tracked by isCloseFrame.
     */
    public boolean getCloseFrame() {
        return isCloseFrame;
    }

    public boolean isBusy() {

        return isBusy;
    }

}
