/*
 * Marks one message as read and redraws the message table of a given SmsContentPanel. A local
 * message is marked in an XML box file. A SIM or CDMA message is marked in the shared in-memory
 * lists. Each redraw builds a new SmsTableModel from sorted rows and keeps the column widths. The
 * box-type argument and PublicConfig.SMSBoxType choose which file or list is used.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class UpdateSmsStateInfo
{
    private SmsContentPanel smsCont = null;
    /**
     * The id attribute of the local XML node that updateSmsState marks read.
     */
    private String stateValue = "";
    public LogConfig log = null;

    public UpdateSmsStateInfo(SmsContentPanel smsCont, String stateValue)
    {
        this.smsCont = smsCont;
        this.stateValue = stateValue;

        // Replaces "\/" with "/" first and then any remaining "\" with "/". In the opposite order,
        // "\/" would become "//".
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        this.log = Log.getLog(UpdateSmsStateInfo.class);
    }

    public boolean getUpdateLocalStateInfo(String smsBoxType)
    {
        String smsXMLPath = "";
        // Only "3" (inbox file) and "4" (report file) map to a path. Any other type returns false
        // before any file is opened.
        if (smsBoxType.equals("3"))
        {
            smsXMLPath = 
                ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";
        }
        if (smsBoxType.equals("4"))
        {
            smsXMLPath = 
                ParameterConfigServer.userdata_dir + "data/sim/LocalReport.xml";
        }

        if (smsXMLPath.equals(""))
        {
            return false;
        }

        XMLTool localOut = null;
        try
        {
            XMLTool.setImportExport(true);
            localOut = new XMLTool(smsXMLPath, "root");
            // The table is reloaded whether or not the update succeeded. Any exception from the
            // XML or the reload is logged and yields false.
            boolean updateStateSuc = updateSmsState(localOut);
            
            // Type "14" shows the combined local view. Other types reload the "local" box at the
            // saved node path.
            if (PublicConfig.SMSBoxType.equals("14"))
            {
                setLocalAllSmsTableModel();
            }
            else
            {
                setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
            }
            return updateStateSuc;
        }
        catch (Exception e)
        {
            this.log.info(
                "[UpdateSmsStateInfo::getUpdateLocalStateInfo]:: catch Execption.." + 
                e.toString());
        }
        return false;
    }

    public boolean updateSimSmsSate(int beginIndex)
    {
        boolean updateSuc = false;
        NetCommService comm = NetCommService.getInstance();
        // Box types other than "6" and "12" use the int overload and the CDMA list. "6" and "12"
        // pass the index as text and update the CommonMethodBySMS read list.
        if ((!PublicConfig.SMSBoxType.equals("6")) && (!PublicConfig.SMSBoxType.equals("12")))
        {
            comm.readSimSms(beginIndex);//设置这条短信为已读
            updateCdmaModeSate(String.valueOf(beginIndex));
        }
        else
        {
            comm.readSimSms(String.valueOf(beginIndex));//设置这条短信为已读
            updateModeSate(String.valueOf(beginIndex));
        }
        // Neither branch changes updateSuc, so the result is false.
        return updateSuc;
    }

    public void updateCdmaModeSate(String beginIndex)
    {
        String beginIndexStr = "";
        List msgInfo = null;
        // A matched row is copied, removed at i and re-added at the end. The row after it shifts
        // into slot i and is not checked in this pass. The moved row is checked at the end, but
        // its state is now "1", so it is not matched again.
        for (int i = 0; i < NetworkThread.cdmaMsgList.size(); i++)
        {
            msgInfo = new ArrayList();
            msgInfo.addAll((List)NetworkThread.cdmaMsgList.get(i));
            // Position 5 is the storage index and position 6 the read flag ("0" means unread), as
            // laid out by SmsMaxValue's refresh methods.
            beginIndexStr = msgInfo.get(5).toString();
            if (("0".equals(msgInfo.get(6).toString()))
                    && (beginIndex.equals(beginIndexStr)))
            {
                NetworkThread.cdmaMsgList.remove(i);
                msgInfo.set(6, "1");
                NetworkThread.cdmaMsgList.add(msgInfo);
            }
        }
        // The column widths are captured before the model is replaced and applied again after.
        Vector rowData = Tools.sortSimContent(NetworkThread.cdmaMsgList);
        this.smsCont.rowContent = rowData;
        this.smsCont.tableHeader = this.smsCont.getTableHeader();
        List tableWidthList = Tools.getTableWidth(this.smsCont.boxTable);
        SmsTableModel model = new SmsTableModel(this.smsCont.rowContent,
                this.smsCont.tableHeader);
        this.smsCont.boxTable.setModel(model);
        Tools.setTableWidth(this.smsCont.boxTable, tableWidthList);
        Tools.setTableColumn(this.smsCont.rowContent, this.smsCont.boxTable);

        this.smsCont.boxTable.updateUI();
    }

    public void updateModeSate(String beginIndex)
    {
        CommonMethodBySMS comm=CommonMethodBySMS.getCommonMethodBySMS();
        String beginIndexStr = "";
        List msgInfo = null;
        for (int i = 0; i < comm.readSMSList.size(); i++)
        {
            msgInfo = new ArrayList();
            msgInfo.addAll((List)comm.readSMSList.get(i));
            beginIndexStr = msgInfo.get(5).toString();
            if (("0".equals(msgInfo.get(6).toString()))
                && (beginIndex.equals(beginIndexStr)))
            {
                comm.readSMSList.remove(i);
                msgInfo.set(6, "1");
                comm.readSMSList.add(msgInfo);

            }
        }
        Vector rowData = null;
        // Type "12" shows read and sent rows together, reusing msgInfo as the merged list.
        // Otherwise only the read list is shown.
        if (PublicConfig.SMSBoxType.equals("12"))
        {
            msgInfo = new ArrayList();
            msgInfo.addAll(comm.readSMSList);
            msgInfo.addAll(comm.sendSMSList);
            rowData = Tools.sortSimContent(msgInfo);
        }
        else
        { //6
            rowData = Tools.sortSimContent(comm.readSMSList);
        }
        this.smsCont.rowContent = rowData;
        this.smsCont.tableHeader = this.smsCont.getTableHeader();
        List tableWidthList = Tools.getTableWidth(this.smsCont.boxTable);
        SmsTableModel model = new SmsTableModel(this.smsCont.rowContent,
                this.smsCont.tableHeader);
        this.smsCont.boxTable.setModel(model);
        Tools.setTableWidth(this.smsCont.boxTable, tableWidthList);
        Tools.setTableColumn(this.smsCont.rowContent, this.smsCont.boxTable);

        this.smsCont.boxTable.updateUI();
    }

    public boolean updateSmsState(XMLTool xmlTool) throws Exception
    {
        // For stateValue "17" the path is root/local[@id="17"], and that node's state attribute is
        // set to "1".
        String nodePath = "root/local[@id=" + "\"" +
                          this.stateValue + "\"" + "]";
        String[] attributes = { "state" };
        String[] attriValue = { "1" };
        return xmlTool.updateNodeMultiPropertiesValue(nodePath,
                attributes, attriValue);
    }
    
    /**
     * 更新短信内容面板
     */
    private void setLocalAllSmsTableModel()
    {
        SmsFactory smsFactory = new SmsFactory();
        Vector rowDataVec = Tools.sortSimContent(
                smsFactory.getSmsContent("localAll").getLocalAllContent());
        this.smsCont.rowContent = rowDataVec;
        this.smsCont.tableHeader = this.smsCont.getTableHeader();
        List tableWidthList = Tools.getTableWidth(this.smsCont.boxTable);
        SmsTableModel model = new SmsTableModel(this.smsCont.rowContent,
                this.smsCont.tableHeader);
        this.smsCont.boxTable.setModel(model);
        Tools.setTableWidth(this.smsCont.boxTable, tableWidthList);
        Tools.setTableColumn(this.smsCont.rowContent, this.smsCont.boxTable);
        this.smsCont.boxTable.updateUI();
    }
    /**
     * 更新短信内容面板
     * @param boxName 短信盒子名称
     * @param selectNodePath 短信盒子路径
     */
    private void setSmsTableModel(String boxName, String selectNodePath)
    {
        // The selection is restored by row position after the model swap. If sorting moves rows,
        // different messages end up selected.
        int[] index = smsCont.boxTable.getSelectedRows(); //获取当前选中行
        SmsFactory smsFactory = new SmsFactory();
        Vector rowDataVec = Tools.sortSimContent(smsFactory
                .getSmsContent(boxName).getSmsContent(selectNodePath));
        this.smsCont.rowContent = rowDataVec;
        this.smsCont.tableHeader = this.smsCont.getTableHeader();
        List tableWidthList = Tools.getTableWidth(this.smsCont.boxTable);
        SmsTableModel model = new SmsTableModel(this.smsCont.rowContent,
                this.smsCont.tableHeader);
        this.smsCont.boxTable.setModel(model);
        Tools.setTableWidth(this.smsCont.boxTable, tableWidthList);
        for (int i = 0; i < index.length; i++)
        {
            this.smsCont.boxTable.addRowSelectionInterval(index[i], index[i]);
        }
        Tools.setTableColumn(this.smsCont.rowContent, this.smsCont.boxTable);

        this.smsCont.boxTable.updateUI();
    }

    /**
     * Set when the class loads, before any constructor runs. Each constructor call then rewrites
     * this shared value.
     */
    private static String configXmlPath = Tools.getClassPath() + "/";
}
