/*
 * Shows the phone's call history as a read-only table that can be filtered by call type, with
 * buttons to call back, save, delete or text the number in the selected row. Records come from the
 * call event source and are turned into vLogInfos, a cache of seven-string vectors: id, display
 * name, start time, formatted duration, raw number, state and type. The table rows are built only
 * from that cache, filtered by a type code. curCalllogtype remembers the current filter, so
 * deletes and saves can reread the source and redraw the same view. Construction must build the
 * widgets before the first read and table fill.
 */
package com.peldavia.phonepad.gui.ui.call;

import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.SavePhoneDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class CallLogPanel extends RTLJPanel{
	/**
	 * Shared panel, created lazily by getInstance on its first call.
	 */
	private static CallLogPanel instance=null;
	public static CallLogPanel getInstance()
	{
		if ( instance==null )
		{
			instance = new CallLogPanel();
		}
		return instance;
	}
	protected CustomizeBean cb = null;
	private static LanguageBean lb;
	private LogConfig log;
	/**
	 * vLogInfos must exist before initPanel runs, because initPanel reads the call log into it. lb
	 * is static, so each new panel replaces the language bean for all of them.
	 */
	public CallLogPanel()
	{
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		vLogInfos = new Vector<Vector<String>>();
		log = Log.getLog(CallLogPanel.class);
		initPanel();
	}
	public void initPanel()
	{
		// Widgets and the table model must exist before the log is read and shown. eventInstance
		// must be fetched before the read, which calls it.
		getCallLogPanel();
		eventInstance = CallDialPanel.getInstance().getEventInstance();
		commonMethodByTelBook = CommonMethodByTelBook.getInstance();
		calllog_readCallLogFromFile();
		// Showing the All filter first also sets curCalllogtype to "4". updatePanelStatus and the
		// delete and save handlers read it afterwards.
		calllog_updateTable(log_allType);
	}
	private void getCallLogPanel()
	{
		setLayout(new BorderLayout());
		calllog_createComponent();
		calllog_settablemodel();
		JScrollPane panel_tablebox=calllog_settablebox();
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		setBorder(new EmptyBorder(0, 0, 0, 0));
		
		JPanel panel_btn =  new RTLJPanel();
		panel_btn.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		panel_btn.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		JPanel panel_table =  new RTLJPanel();
		panel_table.setLayout(new BorderLayout());
		panel_table.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panel_table.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		JPanel panel_status =  new RTLJPanel();
		panel_status.setLayout(new FlowLayout(FlowLayout.CENTER,12,12));
		panel_status.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panel_status.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		// Only the All and Missed filters clear the missed-call indicator. Dialed and Received
		// leave it as it is.
		allBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				calllog_updateTable(log_allType);
				curCalllogtype=log_allType;
				AppFrame.getInstance().showMissCall(false);
			}
			
		});
		missedBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				calllog_updateTable(log_missType);
				curCalllogtype=log_missType;
				AppFrame.getInstance().showMissCall(false);
			}
			
		});
		dialedBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				calllog_updateTable(log_dialType);
				curCalllogtype=log_dialType;
			}
			
		});
		receivedBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				calllog_updateTable(log_ansType);
				curCalllogtype=log_ansType;
			}
			
		});
		calllog_callBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Column 1 holds the display name, which may be a contact name, so the number is
				// looked up again from the cache. The button is enabled only while a row is
				// selected.
				int rows = calllog_table.getSelectedRow();
				String number = callLogGetNumberByName(calllog_table.getValueAt(rows, 1).toString());
				VoiceCallPanel.getInstance().showDialPanel();
				VoiceCallPanel.getInstance().setCallDialTreeNode();
				CallDialPanel.getInstance().inputTextField.setText(number);
				CallDialPanel.getInstance().callButtonActionPerformed();
			}
		});
		deleteBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
                if (calllog_table.getSelectedRowCount() > 0)
                {
                    // Column 2 is the start time, and it is passed to deleteLogByDate as the key
                    // of each selected row. The cache is reread only after all deletes, then the
                    // current filter is redrawn.
                    int[] rows = calllog_table.getSelectedRows();
                    for (int i = 0; i < rows.length; i++)
                    {
                    	String date = calllog_table.getValueAt(rows[i], 2).toString();
                    	eventInstance.deleteLogByDate(date);
                    }
                    calllog_readCallLogFromFile();
                    calllog_updateTable(curCalllogtype);
                }
			}
			
		});
		sendSMSBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				int rows = calllog_table.getSelectedRow();
				String number = callLogGetNumberByName(calllog_table.getValueAt(rows, 1).toString());
				AppFrame appFrame =  AppFrame.getInstance();
				// The number is passed to the dialog and also written into its recipient field.
				new SendSmsDialog(appFrame, appFrame.smsPanel, number, "").SendTojTextField.setText(number);
			}
		});
		saveNumberBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				int rows = calllog_table.getSelectedRow();
				String number = callLogGetNumberByName(calllog_table.getValueAt(rows, 1).toString());
				AppFrame appFrame =  AppFrame.getInstance();
				SmsEvent curSmsEvent = new SmsEvent();
				curSmsEvent.setNumber(number);
				SavePhoneDialog saveNumberDialog = new SavePhoneDialog(appFrame,curSmsEvent);
				saveNumberDialog.setVisible(true);
				// Rereads and redraws after the dialog so that every row's name is resolved again
				// through the phone book.
				calllog_readCallLogFromFile();
				calllog_updateTable(curCalllogtype);
			}
		});
		
		panel_btn.add(allBtn);
		panel_btn.add(missedBtn);
		panel_btn.add(dialedBtn);
		panel_btn.add(receivedBtn);
		
		panel_table.add(panel_tablebox);
		
		panel_status.add(calllog_callBtn);
		panel_status.add(saveNumberBtn);
		panel_status.add(deleteBtn);
		panel_status.add(sendSMSBtn);
		
		add(panel_btn,BorderLayout.NORTH);
		add(panel_table,BorderLayout.CENTER);
		add(panel_status,BorderLayout.SOUTH);
	}
	public void updatePanelStatus()
	{
		// curCalllogtype is the filter the table shows, so this branch is taken while All or
		// Missed is shown.
		if (curCalllogtype.equalsIgnoreCase(log_allType) || curCalllogtype.equalsIgnoreCase(log_missType) )
		{
			AppFrame.getInstance().showMissCall(false);
		}
	}
	public void calllog_showMissCall()
	{
		// Sets the filter on the table and stores it, as the Missed button does, but does not
		// touch the missed-call indicator.
		calllog_updateTable(log_missType);
		curCalllogtype=log_missType;
	}
	public void calllog_readCallLogFromFile()
	{
		// Clears the cache first, so rereading replaces the records rather than appending
		// duplicates.
		vLogInfos.removeAllElements();
		List txtList=eventInstance.getcall_op_call_txtList(); 
		for(int i = 0; i< txtList.size(); i++)
		{
			Vector<String> infoDetails = new Vector<String> ();
			Map map=(HashMap)txtList.get(i);
			String type = map.get("type").toString();
			infoDetails.add(map.get("id").toString());
			// The trimmed number is used only for the name lookup. Index 4 below stores the value
			// untrimmed.
			String number = map.get("number").toString().trim();
			String name = "";
			// The display name is the contact name when the phone book has one, else the number
			// itself. When the number is empty it is the localized Unknown text.
			if(number != null && !"".equals(number))
			{
				name = commonMethodByTelBook.getContactName(number).trim();
				if(name ==null || "".equals(name))
				{
					name = number;
				}
			}
			else
			{
				name = lb.getUnknown();
			}
			String time = map.get("startTime").toString();
			String elapse = map.get("duration").toString();
			elapse = calllog_convertDuration(elapse);
			// Order fixes the indexes that other methods read: 1 name, 2 start time, 3 duration, 4
			// number, 6 type.
			infoDetails.add(name);
			infoDetails.add(time);
			infoDetails.add(elapse);
			infoDetails.add(map.get("number").toString());
			infoDetails.add(map.get("state").toString());
			infoDetails.add(map.get("type").toString());
			vLogInfos.add(infoDetails);	
		}
	}
	
	/**
	 * Formats a count of seconds as hours, minutes and seconds joined by
	 * PublicConfig.timeSeparator, each padded to two digits. For example, 3725 gives temp 62, sec
	 * 5, min 2, hour 1, so the parts are 01, 02 and 05. Empty or unparsable input leaves every
	 * part 0. Hours are not capped, so 360000 seconds gives 100.
	 */
	private String calllog_convertDuration(String val)
	{
		int hour=0,min=0,sec=0,temp=0;
		try
		{
			if(val != null && !"".equals(val))
			{
				sec = Integer.parseInt(val);
			}
			else
			{
				sec =0;
			}
			
			temp = sec/60;
			sec = sec%60;
			min = temp%60;
			hour = temp/60;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		String strSec = Integer.toString(sec);
		String strMin = Integer.toString(min);
		String strHour = Integer.toString(hour);
		if(strSec.length() < 2)
		{
			strSec = "0" + strSec;
		}
		if(strMin.length() < 2)
		{
			strMin = "0" + strMin;
		}
		if(strHour.length() < 2)
		{
			strHour = "0" + strHour;
		}
		return strHour+PublicConfig.timeSeparator+strMin+PublicConfig.timeSeparator+strSec;
	}
	
	/**
	 * Returns the cached records whose type code (index 6) equals the given one, ignoring case;
	 * the All code "4" keeps every record. The returned vector holds the same record objects as
	 * the cache, not copies.
	 */
	private Vector calllog_readCallLog(String type)
	{
		Vector<Vector<String>> logInfos=new  Vector<Vector<String>>();
		if(!vLogInfos.isEmpty())
		{
			for(int i=0;i<vLogInfos.size();i++)
			{
				Vector<String> infoDetails = (Vector<String>)vLogInfos.get(i);
				String calltype =infoDetails.get(6).toString();
				if(type.equalsIgnoreCase(log_allType))
				{
					logInfos.add(infoDetails);
				}
				else
				{
					if (calltype.equalsIgnoreCase(type))
					{
						logInfos.add(infoDetails);		
					}
				}	
			}
		}
		return logInfos;
	}
	/**
	 * Scans the whole cache and keeps overwriting the result, so it returns the number of the last
	 * Dialed record in cache order. It returns an empty string when there is none.
	 */
	public String callLogGetLastDialNumber()
	{
		String lastDialNumber = "";
		String type = log_dialType;
		if(!vLogInfos.isEmpty())
		{
			for(int i=0;i<vLogInfos.size();i++)
			{
				Vector<String> infoDetails = (Vector<String>)vLogInfos.get(i);
				if (infoDetails.get(6).toString().equalsIgnoreCase(type))
				{
					lastDialNumber = infoDetails.get(4).toString();
					log.info("last call number finded:"+lastDialNumber);
				}
			}
		}
		return lastDialNumber;
	}
	/**
	 * Returns the raw number of the first record whose display name matches ignoring case, or an
	 * empty string. When several records share a name, the first one's number is used.
	 */
	private String callLogGetNumberByName(String name)
	{
		String number = "";
		if(!vLogInfos.isEmpty())
		{
			for(int i=0;i<vLogInfos.size();i++)
			{
				Vector<String> infoDetails = (Vector<String>)vLogInfos.get(i);
				String nameTemp = infoDetails.get(1).toString();
				if (nameTemp.equalsIgnoreCase(name))
				{
					number = infoDetails.get(4).toString();
					log.info("find caller number:"+number+" by name:"+name);
					break;
				}
			}
		}
		return number;
	}
	public void calllog_updateTable(String type)
	{
		String currType = "";
		// A null type redraws whichever filter was shown last.
		if( type == null )
		{
			currType = curCalllogtype;
		}
		else
		{
			currType = type;
		}
		Vector<Vector<String>> logInfos = calllog_readCallLog(currType);
		int rowCount = calllog_tablemodel.getRowCount();
		if(rowCount>0)
		{
			// Rows are removed from the end backwards, so the indexes still to be removed stay
			// valid.
			for(int i=rowCount-1;i>-1;i--)
			{
				calllog_tablemodel.removeRow(i);
			}
		}
		if(!logInfos.isEmpty())
		{
			for(int i=0;i<logInfos.size();i++)
			{
				Vector<String> infoDetails = (Vector<String>)logInfos.get(i);
				Vector<String> row = new Vector<String>();
				// Builds the four visible columns in header order: status text from the type code,
				// name, time and duration. The action handlers rely on name being column 1 and
				// time column 2.
				row.add(calllog_getlogstatus(infoDetails.get(6).toString()));
				row.add(infoDetails.get(1).toString());
				row.add(infoDetails.get(2).toString());
				row.add(infoDetails.get(3).toString());
				calllog_tablemodel.addRow(row);
			}
		}
		calllog_table.updateUI();
		// Remembers the filter just shown, so a later refresh with a null type shows it again.
		curCalllogtype = currType;
	}
	
	/**
	 * Maps a type code to its label, matching the log_*Type constants: 0 Answered, 1 Missed, 2
	 * Dialed. Any other number gives Dial failed. Integer.parseInt throws NumberFormatException on
	 * non-numeric input.
	 */
	private String calllog_getlogstatus(String str)
	{
        String status = "";
        switch (Integer.parseInt(str))
        {
            case 0:
                status = "Answered";
                break;
            case 1:
                status = "Missed";
                break;
            case 2:
                status = "Dialed";
                break;
            default:
                status = "Dial failed";
        }
		return status;
	}
	private void calllog_setBtnSize(JButton button)
	{
		// Setting preferred, maximum and minimum to the same size pins the action buttons at 100
		// by 25.
		button.setPreferredSize(new Dimension(100,25));
		button.setMaximumSize(new Dimension(100,25));
		button.setMinimumSize(new Dimension(100,25));
	}
	private void calllog_createComponent()
	{
		allBtn = new JButton("All");
		missedBtn = new JButton("Missed");
		dialedBtn = new JButton("Dialed");
		receivedBtn = new JButton("Received");
		calllog_callBtn = new JButton("Call");
		deleteBtn = new JButton("Delete");
		sendSMSBtn = new JButton("SMS");
		saveNumberBtn = new JButton("Save Num");
		GetButtonBackground.setButtonBackground(allBtn);
		allBtn.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(missedBtn);
		missedBtn.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(dialedBtn);
		dialedBtn.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(receivedBtn);
		receivedBtn.setFont(Tools.setFont());
		
		GetButtonBackground.setButtonBackground(calllog_callBtn);
		calllog_callBtn.setFont(Tools.setFont());
		calllog_setBtnSize(calllog_callBtn);
		GetButtonBackground.setButtonBackground(deleteBtn);
		deleteBtn.setFont(Tools.setFont());
		calllog_setBtnSize(deleteBtn);
		GetButtonBackground.setButtonBackground(sendSMSBtn);
		sendSMSBtn.setFont(Tools.setFont());
		calllog_setBtnSize(sendSMSBtn);
		GetButtonBackground.setButtonBackground(saveNumberBtn);
		saveNumberBtn.setFont(Tools.setFont());
		calllog_setBtnSize(saveNumberBtn);
		// The action buttons start disabled and are enabled by the table's selection listener once
		// a row is selected.
		calllog_callBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		saveNumberBtn.setEnabled(false);
		sendSMSBtn.setEnabled(false);
	}
	private void calllog_settablemodel()
	{
		// Overriding isCellEditable makes every cell read-only, so double-clicks select rows
		// instead of starting an edit.
		calllog_tablemodel = new DefaultTableModel()
		{
			@Override
			public boolean isCellEditable(int row, int column)
			{
			 return false;
			}
		};
		Vector<String> cln =  new Vector<String>();
		cln.add("Status");
		cln.add("Name/Number");
		cln.add("Time");
		cln.add("Duration");
		calllog_tablemodel.setColumnIdentifiers(cln);
	}
	private JScrollPane calllog_settablebox()
	{
		calllog_table = new RTLJTable(calllog_tablemodel);
		calllog_table.setShowGrid(false);
		calllog_table.setAutoscrolls(false);
		calllog_table.setEnabled(true);
		calllog_table.setColumnSelectionAllowed(false);
		calllog_table.setShowHorizontalLines(false);
		calllog_table.setShowVerticalLines(false);
		calllog_table.getTableHeader().setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
		calllog_table.getTableHeader().setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		// Column reordering is turned off because the handlers read cells by column index.
		calllog_table.getTableHeader().setReorderingAllowed(false);
		calllog_table.setPreferredScrollableViewportSize(new Dimension(300, 300));
		// Multiple selection lets Delete remove several rows at once. Call, SMS and Save use only
		// getSelectedRow, the first selected row.
		calllog_table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		calllog_table.updateUI();
		calllog_table.repaint();
		JScrollPane panel_tablebox = new RTLJScrollPane(calllog_table);
		// Custom scroll bar UIs are installed only when the OS is not Mac OS X and the custom skin
		// is not enabled.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")&&!(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")))
		{
			JScrollBar tableJScrollBar_Horizontal = panel_tablebox.getHorizontalScrollBar();
			JScrollBar tableJScrollBar_Vertical = panel_tablebox.getVerticalScrollBar();
			tableJScrollBar_Horizontal.setUI(new VScrollBarUI());
			tableJScrollBar_Vertical.setUI(new HScrollBarUI());
		}
		panel_tablebox.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_border()),1,true));
		panel_tablebox.getViewport().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getscroll_panel_view_port_background_1()));
		panel_tablebox.setViewportView(calllog_table);
		calllog_table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
		 public void valueChanged(ListSelectionEvent e)
		 {
			 // Delete and Save are enabled for any selection. Call and SMS are enabled only when a
			 // server is connected, the PIN status is forbid or PUK-not-requested, and the NCK
			 // status is not locked. If that check fails on a new selection, Call and SMS keep
			 // their previous state. Clearing the selection disables all four.
			 if ( calllog_table.getSelectedRow()>-1 )
			 {
				 if(MutiDeviceService.curServer != null && (PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinForbid) || PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest)) && !PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus))
				 {
					 calllog_callBtn.setEnabled(true);
					 sendSMSBtn.setEnabled(true);
				 }
				 deleteBtn.setEnabled(true);
				 saveNumberBtn.setEnabled(true);
			 }
				 else
			 {
				 calllog_callBtn.setEnabled(false);
				 deleteBtn.setEnabled(false);
				 saveNumberBtn.setEnabled(false);
				 sendSMSBtn.setEnabled(false);
			 }
		 }
		});
		return panel_tablebox;
	}
	private JButton allBtn;
	private JButton missedBtn;
	private JButton dialedBtn;
	private JButton receivedBtn;
	private JTable calllog_table;
	private DefaultTableModel calllog_tablemodel;
	private JButton calllog_callBtn;
	private JButton deleteBtn;
	private JButton saveNumberBtn;
	private JButton sendSMSBtn;
	/**
	 * Type code of the filter currently shown; it is set by calllog_updateTable.
	 */
	private String curCalllogtype;
	private ICallEvent eventInstance;
	/**
	 * Cache of call records, each a Vector<String> in the index order built by
	 * calllog_readCallLogFromFile.
	 */
	private Vector vLogInfos;
    private CommonMethodByTelBook commonMethodByTelBook;
    /**
     * All is a filter value matched before any record type is checked. The other three codes are
     * the record type values that calllog_getlogstatus labels.
     */
    public static final String log_allType = "4";
    public static final String log_ansType = "0";
    public static final String log_missType = "1";
    public static final String log_dialType = "2";
    
    public static final String unreadState = "0";
	public static final String readState = "1";
}
