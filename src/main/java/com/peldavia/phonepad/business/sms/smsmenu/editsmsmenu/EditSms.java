/*
 * Opens the send-message dialog to edit the message in the selected row of an SmsContentPanel
 * table. Before the dialog opens, PublicConfig.simSendType is set to "7". When no row is selected,
 * execute does nothing.
 */
package com.peldavia.phonepad.business.sms.smsmenu.editsmsmenu;

import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

public class EditSms implements ICommand{
    private SmsContentPanel smsCon = null;
    public EditSms( SmsContentPanel smsCon){
    	this.smsCon = smsCon;
    }
    public void execute(){
    	
        int id = smsCon.boxTable.getSelectedRow();
        
        Vector v = smsCon.rowContent;
        
        // getSelectedRow returns -1 when nothing is selected, so no dialog opens in that case.
        if(id>-1){
        Vector data = (Vector)v.get( id );
        PublicConfig.simSendType="7";
        new SendSmsDialog( smsCon.appFrame, smsCon, this.getSmsEvent(data));
        }
        
    }
    
    /**
     * @description: 根据抽象Vector，生成相应  Event
     * @return SMSEvent 短信对象实体
     * @param data 行数据
     */
    public SmsEvent getSmsEvent(Vector data){
        SmsEvent event = new SmsEvent();
        // The raw row is logged through Tools.logToControl before any field is read.
        Tools.logToControl("out",data);
        event.setNumber(data.get( 8 ).toString());
        event.setContent(data.get( 1 ).toString());
        event.setDate(data.get( 2 ).toString());
        event.setId(data.get( 3 ).toString());
        // Unlike CreateSms, the name always comes from column 4, so both classes need rows with
        // the same column order for columns 1–3 and 5–8.
        event.setName(data.get( 4 ).toString());
        event.setIndex(data.get( 5 ).toString());
        event.setState(data.get( 6 ).toString());
        event.setBoxType(data.get( 7 ).toString());
        
        return event;
        
}
}
