/*
 * Moves every message of the box now shown in an SMS table to local storage, after the user
 * confirms. execute picks one of four methods from PublicConfig.SMSBoxType. Each method copies
 * rows from shared message lists (held by CommonMethodBySMS, NetworkThread or
 * DeviceShortMessageImplByCDMA) into field-value maps in listMap, then opens a progress dialog. It
 * then starts a worker thread that passes each map and the destination code in dest to
 * moveMessageToLacal, drops handled entries from the shared lists and advances the bar. The loop
 * ends when the maps run out or ParameterConfigServer.cycleFlag turns false; the worker then
 * closes the dialog and rebuilds the table, and in some paths restores column widths and the
 * earlier row selection.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Each call to execute rebuilds listMap and the list fields before starting its worker, so one
 * instance can be run again for a later move.
 */
public class MoveAllSimToLocal implements ICommand
{
    /**
     * Panel whose boxTable is read for row counts and selection, and whose model and rowContent
     * the worker replaces when moving ends.
     */
    private SmsContentPanel smsCon = null;
    public String dest = null;
    /**
     * Work list built on the calling thread and then read by the worker. Each map holds number,
     * content, date, index, state and usually a box-type entry; moveMessageToLacal receives these
     * maps.
     */
    public List listMap = new ArrayList();
    private List readSMSList ;
    private List unSendSMSList;
    private List sendSMSList;
    private List readDeviceList;
    private List unSendDeviceList;
    private List list0;
    /**
     * Shared holder of readSMSList and sendSMSList; the worker removes moved rows from these lists
     * directly, so other users of the singleton see the change.
     */
    public CommonMethodBySMS commonMethodBySMS = null;
    LanguageBean lb = CustomizeInit.getLanguageBean();
    AppFrame appFrame = AppFrame.getAppFrameInit();
    /**
     * Rows selected before the confirm dialog, captured so Tools.setRowSelected can reselect them
     * after the table model is replaced.
     */
    private int[] row = null;
    public MoveAllSimToLocal(SmsContentPanel sms){
        smsCon = sms;
    }

    /**
     * Records the selection, asks for confirmation, then dispatches on PublicConfig.SMSBoxType:
     * "12" and "13" go to the combined inbox-and-sent methods, "6" and "7" to moveSimAllToLocal,
     * and any other value to moveDeviceAllToLocal.
     */
    public void execute()
    {
	// Read before the dialog opens, so the rows stored are the ones the user had picked when
	// starting the command.
	row = this.smsCon.boxTable.getSelectedRows();
	// The dialog offers OK and Cancel, and the result is compared with YES_OPTION; in JOptionPane
	// both OK_OPTION and YES_OPTION are 0, so OK passes the test. Cancel or closing the dialog
	// does nothing.
	int n = JUTPSOptionDialog.showConfirmDialog(appFrame, lb.getsms_op_confirm_move_all_tolocal_txt(), 
			lb.getsms_op_move_all_to_txt(), JOptionPane.OK_CANCEL_OPTION);
	 if(n==JOptionPane.YES_OPTION){
	    // The worker loops check this flag on every pass, so it is set back to true here;
	    // otherwise a flag left false by an earlier run would end the new loop at once.
	    ParameterConfigServer.cycleFlag = true;
	    if("12".equalsIgnoreCase(PublicConfig.SMSBoxType)){
	        moveSimToLocalFromInboxSendBoxAll();
	        return;
	    }
	    
	    if("13".equalsIgnoreCase(PublicConfig.SMSBoxType)){
	        moveDeviceToLocalFromInboxSendBoxAll();
	        return;
	    }
	    // These two types return after the call. Every other value falls through to
	    // moveDeviceAllToLocal, which sets dest again for "8" and "9".
	    if("6".equalsIgnoreCase(PublicConfig.SMSBoxType) || "7".equalsIgnoreCase(PublicConfig.SMSBoxType)){
	        moveSimAllToLocal();
	        return;
	    }else if(PublicConfig.SMSBoxType.equals("8")){
	        dest = "3";
	    }else if(PublicConfig.SMSBoxType.equals("9")){
	        dest = "5";
	    }
	    moveDeviceAllToLocal();
	  }
    }
    
    /**
     * Handles box "6" or "7": copies the matching CommonMethodBySMS list into maps, then the
     * worker moves each map and removes rows with the same index from that shared list. The table
     * is rebuilt from whatever is left in it.
     */
    public void moveSimAllToLocal(){
        listMap = new ArrayList();
        readSMSList = new ArrayList();
        list0 = new ArrayList();
        sendSMSList = new ArrayList();
        ParameterConfigServer.cycleFlag = true;
        // The progress bar's maximum comes from the visible row count, while the label and
        // percentage use listMap.size(); the two match only when the table shows exactly the
        // shared list.
        int count = smsCon.boxTable.getRowCount();
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,0, count);
        // With an empty table there is nothing to cancel, so the cancel button starts disabled;
        // the worker enables it again when it finishes.
        if (count < 1)
        {
        	jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
        	jProgressBar.canceljButton.setEnabled(true);
        }
        commonMethodBySMS=CommonMethodBySMS.getCommonMethodBySMS();
        // Rows use fixed positions: 0 number, 1 content, 2 date, 5 index, 6 state. Every map from
        // this list is tagged with box type "6".
        if("6".equalsIgnoreCase(PublicConfig.SMSBoxType)){
            dest = "3";
            readSMSList = commonMethodBySMS.readSMSList;
            // list0 points at the shared list itself, not a copy, so it follows the removals the
            // worker makes.
            list0 = readSMSList;
            Tools.logToControl("out","readSMSList.size()="+readSMSList.size());
            for(int i = 0; i<readSMSList.size();i++){
                String state = null;
                HashMap map = new HashMap();
                List list = (List)readSMSList.get(i);
                map.put("number",Tools.checkNull(list.get(0)));
        	    map.put("content",Tools.checkNull(list.get(1)));
        	    map.put("date",Tools.checkNull(list.get(2)));
        	    map.put("index",Tools.checkNull(list.get(5)));
        	    map.put(ParameterConfigServer.boxType,"6");
        	    map.put("state",Tools.checkNull(list.get(6)));
        	    listMap.add(map);
            }
        }
        // Same mapping as the "6" branch, but it reads sendSMSList, tags maps with box type "7"
        // and uses destination "5".
        if("7".equalsIgnoreCase(PublicConfig.SMSBoxType)){
            dest = "5";
            sendSMSList = commonMethodBySMS.sendSMSList;
            list0 = sendSMSList;
            Tools.logToControl("out","sendSMSList.size()="+sendSMSList.size());
            for(int i = 0; i<sendSMSList.size();i++){
                String state = null;
                HashMap map = new HashMap();
                List list = (List)sendSMSList.get(i);
                map.put("number",Tools.checkNull(list.get(0)));
        	    map.put("content",Tools.checkNull(list.get(1)));
        	    map.put("date",Tools.checkNull(list.get(2)));
        	    map.put("index",Tools.checkNull(list.get(5)));
        	    map.put(ParameterConfigServer.boxType,"7");
        	    map.put("state",Tools.checkNull(list.get(6)));
        	    listMap.add(map);
            }
        }
        JProgressBarPanel.jProgressBar.setString("0%");
	    if(SmsContentPanel.ctrlFlag){
	    	jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
	    }else{
	    	jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
	    }
	    // The move runs off the calling thread; the progress dialog is made visible after the
	    // thread starts, and the worker disposes it when the loop ends.
	    new Thread(new Runnable()
	    {		
			@Override
			public void run()
			{
			    int i = 0;
			    HashMap map = new HashMap();
			    // count is the denominator for the progress text; i counts only successful moves.
			    // Example: 4 maps with 3 successes leave the label at "3/4", and the bar does not
			    // reach its maximum.
			    int count = listMap.size();	    
			    SmsObjectFactory smsFactory = SmsObjectFactory.getSmsObjectFactory();
			    if("6".equalsIgnoreCase(PublicConfig.SMSBoxType)){
			        //先把simbox发送到本地
			        count = listMap.size();
			        for (int j = 0; j < listMap.size() && ParameterConfigServer.cycleFlag; j++) 
					{
						map = (HashMap)listMap.get(j);
						String index = Tools.checkNull(map.get("index"));
						// dest is read from the field at this point, so it holds the value the
						// setup code stored ("3" here).
						boolean flag = smsFactory.getISimInboxInterImpl().moveMessageToLacal(map, dest);
						if (flag) 
						{
						    List<Vector> simRawStatus = null;
						    // A map holds no reference to its source row, so the row is found
						    // again by comparing the index column (position 5), ignoring case;
						    // every row with that index is removed.
						    List temlist = commonMethodBySMS.readSMSList;//删除时按index匹配
						    for(int m = 0; m < temlist.size(); m++){
						    	List list = (List)temlist.get(m);
						    	if(index.equalsIgnoreCase(Tools.checkNull(list.get(5)))){
						    	    commonMethodBySMS.readSMSList.remove(list);
						    	}	
						    }
							// The counter and bar move only when moveMessageToLacal returns true;
							// a failed move leaves its row in the shared list and shows in the
							// table again.
							i++;
							JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
							JProgressBarPanel.jProgressBar.setValue(i);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
				    	}
				    }
			        // Runs whether the loop finished or stopped early because cycleFlag went
			        // false; the button is relabelled and enabled before the dialog is disposed.
			        JProgressBarPanel.canceljButton.setText("OK");
			        JProgressBarPanel.canceljButton.setEnabled(true);
			        // 更新页面
			        SmsTreeTransferHandler.setPauseTime();
			        jProgressBar.dispose();
			        // The new table content comes from the rows still in readSMSList, each cast to
			        // Vector, then put into order by Tools.sortSimContent.
			        List temlist = commonMethodBySMS.readSMSList;
			        Vector vector = new Vector();
			        for(int m = 0; m<temlist.size();m++){
			            vector.add((Vector)temlist.get(m));
			        }
			        Vector result = Tools.sortSimContent(vector);
			        smsCon.rowContent = result;
			        smsCon.tableHeader = smsCon.getTableHeader();
			        // 获得列宽
			        List columnWidth = Tools.getTableWidth(smsCon.boxTable);
			        SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
			        smsCon.boxTable.setModel(model);
			        Tools.setTableWidth(smsCon.boxTable, columnWidth);

			        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
			        smsCon.boxTable.updateUI();
			        // Reselects the positions captured in execute; after rows are removed these
			        // positions may point at different messages.
			        Tools.setRowSelected(smsCon, row, 2);
			    }else if("7".equalsIgnoreCase(PublicConfig.SMSBoxType)){
			        // Box "7" path: same loop as "6" but against sendSMSList. The refresh below
			        // does not restore column widths or the selection.
			        count = listMap.size();
			        for (int j = 0; j < listMap.size() && ParameterConfigServer.cycleFlag; j++){	
                        map = (HashMap)listMap.get(j);
                        String index = Tools.checkNull(map.get("index"));
                        boolean flag = smsFactory.getISimInboxInterImpl().moveMessageToLacal(map, dest);
                        if (flag) 
                        {
                        	List<Vector> simRawStatus = null;
                        	List temlist = commonMethodBySMS.sendSMSList;//删除时按index匹配
                        	for(int m = 0; m < temlist.size(); m++){
                        		List list = (List)temlist.get(m);
                        		if(index.equalsIgnoreCase(Tools.checkNull(list.get(5)))){
                        			commonMethodBySMS.sendSMSList.remove(list);
    						    	
    						   }	
    					   }
                        	i++;
                        	JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
                        	JProgressBarPanel.jProgressBar.setValue(i);
                        	JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
                        }
			        }
			        JProgressBarPanel.canceljButton.setText("OK");
			        JProgressBarPanel.canceljButton.setEnabled(true);
				    // 更新页面
				    SmsTreeTransferHandler.setPauseTime();
				    jProgressBar.dispose();
				    // Entries in sendSMSList may be Vector or another List; both are added to the
				    // Vector passed to sortSimContent.
				    List temlist = commonMethodBySMS.sendSMSList;
				    Vector vector = new Vector();
				    for(int m = 0; m<temlist.size();m++){
				        if(temlist.get(m) instanceof Vector){
				            vector.add((Vector)temlist.get(m));
				        }else{
				            vector.add((List)temlist.get(m)); 
				        }
				    }
				    Vector result = Tools.sortSimContent(vector);
					smsCon.rowContent = result;
				    smsCon.tableHeader = smsCon.getTableHeader();
					SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(model);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					smsCon.boxTable.updateUI();
			    }
			}		    
		}).start();
	    jProgressBar.setVisible(true);
    }
    
    /**
     * Box "12" path: moves the contents of both readSMSList and sendSMSList in one pass. Inbox
     * maps are added first and sent maps after, and each map's box-type tag chooses the
     * implementation and destination.
     */
    public void moveSimToLocalFromInboxSendBoxAll(){
        listMap = new ArrayList();
        readSMSList = new ArrayList();
        sendSMSList = new ArrayList();
        commonMethodBySMS=CommonMethodBySMS.getCommonMethodBySMS();
        dest = "3";
        readSMSList = commonMethodBySMS.readSMSList;
        list0 = readSMSList;
        // The bar maximum is the sum of both list sizes, which equals listMap.size() once both
        // loops below have run.
        int count = readSMSList.size()+commonMethodBySMS.sendSMSList.size();
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,0, count);
        // The cancel button depends on the table's row count, not on count, so an empty table with
        // non-empty lists still starts with cancel disabled.
        if (smsCon.boxTable.getRowCount() < 1)
        {
        	jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
        	jProgressBar.canceljButton.setEnabled(true);
        }
        
        
        for(int i = 0; i<readSMSList.size();i++){
            String state = null;
            HashMap map = new HashMap();
            List list = (List)readSMSList.get(i);
            map.put("number",Tools.checkNull(list.get(0)));
    	    map.put("content",Tools.checkNull(list.get(1)));
    	    map.put("date",Tools.checkNull(list.get(2)));
    	    map.put("index",Tools.checkNull(list.get(5)));
    	    // State is fixed here rather than taken from position 6: "1" for every inbox map and
    	    // "0" for every sent map below.
    	    map.put("state","1");
    	    map.put(ParameterConfigServer.boxType,"6");
    	    listMap.add(map);
        }
        
        sendSMSList = commonMethodBySMS.sendSMSList;
        System.err.println("commonMethodBySMS.unSendSMSList=="+commonMethodBySMS.unSendSMSList.size());
        System.err.println("commonMethodBySMS.sendSMSList=="+commonMethodBySMS.sendSMSList.size());
        for(int i = 0; i<sendSMSList.size();i++){
            String state = null;
            HashMap map = new HashMap();
            // Sent rows may be Vector or plain List; both branches read the same positions 0, 1, 2
            // and 5.
            if(sendSMSList.get(i)instanceof Vector)
            {
                Vector vec = (Vector)sendSMSList.get(i);
                map.put("number",Tools.checkNull(vec.get(0)));
        	    map.put("content",Tools.checkNull(vec.get(1)));
        	    map.put("date",Tools.checkNull(vec.get(2)));
        	    map.put("index",Tools.checkNull(vec.get(5)));
            }
            else
            {
                List list = (List)sendSMSList.get(i);
                map.put("number",Tools.checkNull(list.get(0)));
        	    map.put("content",Tools.checkNull(list.get(1)));
        	    map.put("date",Tools.checkNull(list.get(2)));
        	    map.put("index",Tools.checkNull(list.get(5)));
            }
    	    map.put("state","0");
    	    map.put(ParameterConfigServer.boxType,"7");
    	    listMap.add(map);
        }
        JProgressBarPanel.jProgressBar.setString("0%");
	    if(SmsContentPanel.ctrlFlag){
	    	jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
	    }else{
	    	jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
	    }
	    new Thread(new Runnable()
	    {		
			@Override
			public void run()
			{
			    int i = 0;
			    int k = 0;
			    HashMap map = new HashMap();
			    SmsObjectFactory smsFactory = SmsObjectFactory.getSmsObjectFactory();
			    // The worker depends on listMap order matching the order of the shared lists,
			    // since it removes by position and not by index value.
			    int count = listMap.size();	    
		    	for (int j = 0; j < listMap.size() && ParameterConfigServer.cycleFlag; j++) 
				{
					map = (HashMap)listMap.get(j);
					// Tag "6" uses the inbox implementation with dest "3"; any other tag uses the
					// send-box implementation with dest "5". dest is rewritten on every map
					// because both kinds share one loop.
					if("6".equals(Tools.checkNull(map.get(ParameterConfigServer.boxType)))){
					    dest = "3";
					    boolean flag = smsFactory.getISimInboxInterImpl().moveMessageToLacal(map, dest);
					    // k stays 0, so each map removes the current head of its source list,
					    // whether or not the move succeeded. Example: two inbox rows and one sent
					    // row give maps [in0, in1, out0]; the passes remove readSMSList heads in0
					    // then in1, then sendSMSList head out0.
					    commonMethodBySMS.readSMSList.remove(k);
					    if (flag) 
						{
					        i++;
							JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
							JProgressBarPanel.jProgressBar.setValue(i);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
						    	}
					}else{
					    dest = "5";
					    boolean flag = smsFactory.getISimSendBoxImpl().moveMessageToLacal(map, dest);
					    // Same head removal for sent maps; this works only while sendSMSList still
					    // holds the unprocessed sent rows in their original order.
					    commonMethodBySMS.sendSMSList.remove(k);
					    if (flag) 
						{
				                	i++;
				                	JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
				                	JProgressBarPanel.jProgressBar.setValue(i);
				                	JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
				    	    }
					}
						
				    }
			        JProgressBarPanel.canceljButton.setText("OK");
			        JProgressBarPanel.canceljButton.setEnabled(true);
			        // 更新页面
			        SmsTreeTransferHandler.setPauseTime();
			        jProgressBar.dispose();
			        // Both shared lists are emptied after the loop, including rows whose move
			        // failed or that were skipped after an early stop.
			        commonMethodBySMS.readSMSList.clear();
			        commonMethodBySMS.sendSMSList.clear();
			        SmsFactory sf = new SmsFactory();
					// The table is reloaded from SmsFactory's "simAll" content rather than rebuilt
					// from the shared lists, which were just cleared.
					Vector vector = sf.getSmsContent("simAll").getSmsAllContent();
			        Vector result = Tools.sortSimContent(vector);
			        smsCon.rowContent = result;
			        smsCon.tableHeader = smsCon.getTableHeader();
			        // 获得列宽
			        List columnWidth = Tools.getTableWidth(smsCon.boxTable);
			        SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
			        smsCon.boxTable.setModel(model);
			        Tools.setTableWidth(smsCon.boxTable, columnWidth);

			        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
			        // Refreshed after the move so the diagnosis data reflects the changed message
			        // counts.
			        QueryDiagnosisInfoManage.refreshDiagnosisInfo();
			        smsCon.boxTable.updateUI();
			        Tools.setRowSelected(smsCon, row, 2);
			}		    
		}).start();
	    jProgressBar.setVisible(true);
    }
    
    /**
     * Box "13" path: same combined inbox-and-sent flow as the "12" path, but its sources are
     * NetworkThread.cdmaMsgList and DeviceShortMessageImplByCDMA.outBoxList, and it takes state
     * from position 6.
     */
    public void moveDeviceToLocalFromInboxSendBoxAll(){
        listMap = new ArrayList();
        commonMethodBySMS=CommonMethodBySMS.getCommonMethodBySMS();
        dest = "3";
        // readDeviceList is the shared list itself, so removals from cdmaMsgList in the worker are
        // also seen through this field.
        readDeviceList = NetworkThread.cdmaMsgList;
        ParameterConfigServer.cycleFlag = true;
        // Bar maximum is the combined size of both device lists; the worker divides by
        // listMap.size(), which holds the same total.
        int count = NetworkThread.cdmaMsgList.size()+DeviceShortMessageImplByCDMA.outBoxList.size();
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,0, count);
        if (smsCon.boxTable.getRowCount() < 1)
        {
        	jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
        	jProgressBar.canceljButton.setEnabled(true);
        }
        // Every cdmaMsgList entry is cast to Vector here, while outBox entries below are checked
        // for either Vector or List.
        for(int i = 0; i<readDeviceList.size();i++){
	    	String state = null;
            HashMap map = new HashMap();
            Vector vec = (Vector)readDeviceList.get(i);
            map.put("number",Tools.checkNull(vec.get(0)));
    	    map.put("content",Tools.checkNull(vec.get(1)));
    	    map.put("date",Tools.checkNull(vec.get(2)));
    	    map.put("index",Tools.checkNull(vec.get(5)));
    	    map.put("state",Tools.checkNull(vec.get(6)));
    	    map.put(ParameterConfigServer.boxType,"6");
    	    listMap.add(map);
        }
        unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
        for(int i = 0; i<unSendDeviceList.size();i++){
            String state = null;
            HashMap map = new HashMap();
            if(unSendDeviceList.get(i)instanceof Vector)
            {
                Vector vec = (Vector)unSendDeviceList.get(i);
                map.put("number",Tools.checkNull(vec.get(0)));
                map.put("content",Tools.checkNull(vec.get(1)));
                map.put("date",Tools.checkNull(vec.get(2)));
                map.put("index",Tools.checkNull(vec.get(5)));
        	    map.put("state",Tools.checkNull(vec.get(6)));
            }
            else
            {
                List list = (List)unSendDeviceList.get(i);
                map.put("number",Tools.checkNull(list.get(0)));
                map.put("content",Tools.checkNull(list.get(1)));
                map.put("date",Tools.checkNull(list.get(2)));
                map.put("index",Tools.checkNull(list.get(5)));
        	    map.put("state",Tools.checkNull(list.get(6)));
            }
    	    map.put(ParameterConfigServer.boxType,"7");
    	    listMap.add(map);
        }
        
        JProgressBarPanel.jProgressBar.setString("0%");
	    if(SmsContentPanel.ctrlFlag){
	    	jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
	    }else{
	    	jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
	    }
	    new Thread(new Runnable()
	    {		
			@Override
			public void run()
			{
			    int i = 0;
			    HashMap map = new HashMap();
			    SmsObjectFactory smsFactory = SmsObjectFactory.getSmsObjectFactory();
			    int k = 0;
			    int count = listMap.size();	    
		    	// Works like the "12" loop: tags route each map to the inbox or send-box
		    	// implementation, and dest is set on every pass.
		    	for (int j = 0; j < listMap.size() && ParameterConfigServer.cycleFlag; j++) 
				{
					map = (HashMap)listMap.get(j);
					String index = Tools.checkNull(map.get("index"));
					if("6".equals(Tools.checkNull(map.get(ParameterConfigServer.boxType)))){
					    dest = "3";
					    boolean flag = smsFactory.getISimInboxInterImpl().moveMessageToLacal(map, dest);
					    // k stays 0, so each inbox map removes the head of cdmaMsgList, whether or
					    // not the move succeeded; this depends on inbox maps coming first and in
					    // list order.
					    NetworkThread.cdmaMsgList.remove(k);
					    if (flag) 
						{
					      	i++;
							JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
							JProgressBarPanel.jProgressBar.setValue(i);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
						}
					}else{
					    dest = "5";
					    boolean flag = smsFactory.getISimSendBoxImpl().moveMessageToLacal(map, dest);
					    // Sent maps remove the head of outBoxList the same way, once all inbox
					    // maps have been handled.
					    DeviceShortMessageImplByCDMA.outBoxList.remove(k);
					    if (flag) 
						{
				                	i++;
				                	JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
				                	JProgressBarPanel.jProgressBar.setValue(i);
				                	JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
				    	    }
					}
						
				    }
			        JProgressBarPanel.canceljButton.setText("OK");
			        JProgressBarPanel.canceljButton.setEnabled(true);
			        // 更新页面
			        SmsTreeTransferHandler.setPauseTime();
			        jProgressBar.dispose();
			        // Fresh empty lists are assigned to the CommonMethodBySMS fields; the
			        // NetworkThread and outBox lists emptied by the loop are not replaced.
			        commonMethodBySMS.readDeviceList = new ArrayList();
			        commonMethodBySMS.unSendDeviceList = new ArrayList();
			        SmsFactory sf = new SmsFactory();
					// Reloads the table from SmsFactory's "deviceAll" content rather than
					// rebuilding it from the device lists.
					Vector vector = sf.getSmsContent("deviceAll").getDeviceAllContent();
			        Vector result = Tools.sortSimContent(vector);
			        smsCon.rowContent = result;
			        smsCon.tableHeader = smsCon.getTableHeader();
			        // 获得列宽
			        List columnWidth = Tools.getTableWidth(smsCon.boxTable);
			        SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
			        smsCon.boxTable.setModel(model);
			        Tools.setTableWidth(smsCon.boxTable, columnWidth);

			        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
			        QueryDiagnosisInfoManage.refreshDiagnosisInfo();
			        smsCon.boxTable.updateUI();
			        Tools.setRowSelected(smsCon, row, 2);
			}		    
		}).start();
	    jProgressBar.setVisible(true);
    }
    
    /**
     * Handles box "8" (from cdmaMsgList, dest "3") or "9" (from outBoxList, dest "5"). The worker
     * moves each map, removes matching-index rows from the shared list, then rebuilds the table
     * from what remains. Any other box type builds no maps, and its worker does nothing.
     */
    public void moveDeviceAllToLocal(){
        listMap = new ArrayList();
        ParameterConfigServer.cycleFlag = true;
        // This list0 choice exists only to size the progress bar before the maps are built.
        if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
            list0 = NetworkThread.cdmaMsgList;
        }else{
            list0 = DeviceShortMessageImplByCDMA.outBoxList;
        }
        // The bar maximum is the source list's size, while the cancel button still depends on the
        // table's row count.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,0, list0.size());
        if (smsCon.boxTable.getRowCount() < 1)
        {
        	jProgressBar.canceljButton.setEnabled(false);
        }
        else
        {
        	jProgressBar.canceljButton.setEnabled(true);
        }
        // Box "8" rows may be Vector or List. Position 7 holds the row's own box type, copied into
        // the map instead of a fixed tag.
        if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
            dest = "3";
            readDeviceList = NetworkThread.cdmaMsgList;
            list0 = readDeviceList;
            System.out.println("readDeviceList.size()="+readDeviceList.size());
            for(int i = 0; i<readDeviceList.size();i++){
                String state = null;
                HashMap map = new HashMap();
                if(readDeviceList.get(i)instanceof Vector)
                {
                    Vector vec = (Vector)readDeviceList.get(i);
                    map.put("number",Tools.checkNull(vec.get(0)));
            	    map.put("content",Tools.checkNull(vec.get(1)));
            	    map.put("date",Tools.checkNull(vec.get(2)));
            	    map.put("index",Tools.checkNull(vec.get(5)));
            	    if(vec.get(7).toString().equals("6")){
            	    	map.put("state",Tools.checkNull(vec.get(6)));
            	    }
            	    else
            	    {
            	    	map.put("state",Tools.checkNull(vec.get(6)));
            	    }
            	    // The map also records the row's position in the source list at the time the
            	    // map was built.
            	    map.put("row",i);
            	    map.put(ParameterConfigServer.boxType,Tools.checkNull(vec.get(7).toString()));
                }
                else
                {
                    List list = (List)readDeviceList.get(i);
                    map.put("number",Tools.checkNull(list.get(0)));
            	    map.put("content",Tools.checkNull(list.get(1)));
            	    map.put("date",Tools.checkNull(list.get(2)));
            	    map.put("index",Tools.checkNull(list.get(5)));
            	    if(list.get(7).toString().equals("6")){
            	    	map.put("state",Tools.checkNull(list.get(6)));
            	    }
            	    else
            	    {
            	    	map.put("state",Tools.checkNull(list.get(6)));
            	    }
            	    map.put("row",i);
            	    map.put(ParameterConfigServer.boxType,Tools.checkNull(list.get(7).toString()));
            	  
                }
        	    listMap.add(map);
            }
        }
        
        // Maps for box "9" get no box-type entry and no row position, only the five field values.
        if("9".equalsIgnoreCase(PublicConfig.SMSBoxType)){
            dest = "5";
            unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
            list0 = unSendDeviceList;
            Tools.logToControl("out","unSendDeviceList.size()="+unSendDeviceList.size());
            for(int i = 0; i<unSendDeviceList.size();i++){
                String state = null;
                HashMap map = new HashMap();
                if(unSendDeviceList.get(i)instanceof Vector)
                {
                    Vector vec = (Vector)unSendDeviceList.get(i);
                    map.put("number",Tools.checkNull(vec.get(0)));
            	    map.put("content",Tools.checkNull(vec.get(1)));
            	    map.put("date",Tools.checkNull(vec.get(2)));
            	    map.put("index",Tools.checkNull(vec.get(5)));
            	    map.put("state",Tools.checkNull(vec.get(6)));
                }
                else
                {
                    List list = (List)unSendDeviceList.get(i);
                    map.put("number",Tools.checkNull(list.get(0)));
            	    map.put("content",Tools.checkNull(list.get(1)));
            	    map.put("date",Tools.checkNull(list.get(2)));
            	    map.put("index",Tools.checkNull(list.get(5)));
            	    map.put("state",Tools.checkNull(list.get(6)));
                }
            	
        	    listMap.add(map);   
            }
        }
        JProgressBarPanel.jProgressBar.setString("0%");
	    if(SmsContentPanel.ctrlFlag){
	    	jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
	    }else{
	    	jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
	    }
	    new Thread(new Runnable()
	    {		
			@Override
			public void run()
			{
			    int i = 0;
			    HashMap map = new HashMap();
			    SmsObjectFactory smsFactory = SmsObjectFactory.getSmsObjectFactory();
			    // The worker checks the box type again because it runs after setup; both branches
			    // take count from listMap.size().
			    if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
			        int count = listMap.size();
			        for (int j = 0; j < listMap.size() && ParameterConfigServer.cycleFlag; j++) 
					{
						map = (HashMap)listMap.get(j);
						String index = Tools.checkNull(map.get("index"));
						boolean flag = smsFactory.getISimInboxInterImpl().moveMessageToLacal(map, dest);
						if (flag) 
						{
						    List<Vector> simRawStatus = null;
						    // Rows are matched by index at position 5; the null and size checks
						    // skip empty entries before position 5 is read.
						    List temlist = NetworkThread.cdmaMsgList;
						    for(int m = 0; m < temlist.size(); m++){
						    	List list = (List)temlist.get(m);
						    	if(list !=null && list.size()>=1){
							    	if(index.equalsIgnoreCase(Tools.checkNull(list.get(5)))){
							    	    NetworkThread.cdmaMsgList.remove(list);
							    	}
						    	}
					    	
						   }	
							i++;
							JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
							JProgressBarPanel.jProgressBar.setValue(i);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
				    	}
				    }
			        JProgressBarPanel.canceljButton.setText("OK");
			        JProgressBarPanel.canceljButton.setEnabled(true);
			        // 更新页面
			        SmsTreeTransferHandler.setPauseTime();
			        jProgressBar.dispose();
			        // Remaining cdmaMsgList entries are copied into a new ArrayList, so the new
			        // table rows are not the shared list object.
			        List temlist = NetworkThread.cdmaMsgList;
			        List vector = new ArrayList();
			        for(int m = 0; m<temlist.size();m++){
			            vector.add(temlist.get(m));
			        }
			        Vector result = Tools.sortSimContent(vector);
			        smsCon.rowContent = result;
			        smsCon.tableHeader = smsCon.getTableHeader();
			        // 获得列宽
			        List columnWidth = Tools.getTableWidth(smsCon.boxTable);
			        SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
			        smsCon.boxTable.setModel(model);
			        Tools.setTableWidth(smsCon.boxTable, columnWidth);

			        Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
			        smsCon.boxTable.updateUI();
			        Tools.setRowSelected(smsCon, row, 2);
			    }else if("9".equalsIgnoreCase(PublicConfig.SMSBoxType)){
			        int count = listMap.size();
			        for (int j = 0; j < listMap.size() && ParameterConfigServer.cycleFlag; j++){	
                        map = (HashMap)listMap.get(j);
                        String index = Tools.checkNull(map.get("index"));
                        boolean flag = smsFactory.getISimInboxInterImpl().moveMessageToLacal(map, dest);
                        if (flag) 
                        {
                        	List<Vector> simRawStatus = null;
                        	// Rows with the moved map's index are removed from outBoxList, the
                        	// same object that unSendDeviceList refers to.
                        	List temlist = DeviceShortMessageImplByCDMA.outBoxList;//删除时按index匹配
                        	for(int m = 0; m < temlist.size(); m++){
                        		List list = (List)temlist.get(m);
                        		if(list !=null && list.size()>=1){
    						    	if(index.equalsIgnoreCase(Tools.checkNull(list.get(5)))){
    						    		DeviceShortMessageImplByCDMA.outBoxList.remove(list);
    						    	}
                        		}
    					   }	
                        	i++;
                        	JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(i))+"/"+count);
                        	JProgressBarPanel.jProgressBar.setValue(i);
                        	JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, count));
                        }
			        }
			        JProgressBarPanel.canceljButton.setText("OK");
			        JProgressBarPanel.canceljButton.setEnabled(true);
				    // 更新页面
                    SmsTreeTransferHandler.setPauseTime();
                    jProgressBar.dispose();
                    List temlist = DeviceShortMessageImplByCDMA.outBoxList;
                    List vector = new ArrayList();
                    for(int m = 0; m<temlist.size();m++){
                    	// unSendDeviceList and outBoxList are the same list (assigned in setup),
                    	// so indexing one while sizing by the other reads each remaining row once.
                    	vector.add(unSendDeviceList.get(m));
                    }
                    Vector result = Tools.sortSimContent(vector);
                    smsCon.rowContent = result;
                    smsCon.tableHeader = smsCon.getTableHeader();
                    // 获得列宽
                    List columnWidth = Tools.getTableWidth(smsCon.boxTable);
                    SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
                    smsCon.boxTable.setModel(model);
                    Tools.setTableWidth(smsCon.boxTable, columnWidth);
                    Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
                    smsCon.boxTable.updateUI();
			    }
			}		    
		}).start();
	    // Shown after the worker starts; the worker disposes the dialog when its loop ends.
	    jProgressBar.setVisible(true);
    }
	
	/**
	 * Builds an SmsEvent from a raw row: number from position 8, content 1, date 2, id 3, index 5,
	 * state 6, box type 7, and an empty name.
	 */
	public SmsEvent getSmsEvent(Vector sms)
	{
		SmsEvent ev = new SmsEvent();
		ev.setNumber(Tools.checkNull(sms.get(8)));
		ev.setContent(Tools.checkNull(sms.get(1)));
		ev.setDate(Tools.checkNull(sms.get(2)));
		ev.setId(Tools.checkNull(sms.get(3)));
		ev.setName("");		
		ev.setIndex(Tools.checkNull(sms.get(5)));
		ev.setState(Tools.checkNull(sms.get(6)));
		ev.setBoxType(Tools.checkNull(sms.get(7)));		
		return ev;		
	}
}
