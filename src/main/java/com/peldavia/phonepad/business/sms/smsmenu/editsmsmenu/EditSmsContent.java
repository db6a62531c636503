/*
 * Saves or closes the SMS compose dialog. With the save flag it writes the dialog's number and
 * text into the local draft XML, either as a new record or as an update of the selected record,
 * then reloads the draft table in the dialog's content panel. With the close flag it asks whether
 * to save, but only while the dialog's save button is enabled; otherwise it just closes the
 * dialog. Which path runs depends on the flag passed at construction and on the shared globals
 * PublicConfig.simSendType and PublicConfig.SMSBoxType. Every write goes through XMLTool under
 * "root/local" with SmsConfigInfo.PROPERTIES_NAME, so each args array must follow that property
 * order.
 */
package com.peldavia.phonepad.business.sms.smsmenu.editsmsmenu;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.ThreeButtonOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;

import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * Command object run by the dialog's save or close action. It holds the dialog and acts on its
 * fields directly.
 */
public class EditSmsContent implements ICommand
{

    /**
     * Every method reads fields of this dialog: the text fields, smsEvent, SavejButton and
     * smsCont.
     */
    private SendSmsDialog sendDialog = null;

    /**
     * Supplies the localized texts for the three-button save prompt.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    //日志
    public LogConfig log = Log.getLog(EditSmsContent.class);

    /**
     * Compared case-insensitively with ParameterConfigServer.save and close. It stays null with
     * the one-argument constructor, and then execute matches neither branch and does nothing.
     */
    private String savaorcloseFlag = null; // 保存或取消标识

    public EditSmsContent(JDialog sendDialog)
    {
        super();
        // The cast fails with ClassCastException unless a SendSmsDialog is passed.
        this.sendDialog = (SendSmsDialog) sendDialog;
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    public EditSmsContent(JDialog sendDialog, String savaorcloseFlag)
    {
        super();
        this.sendDialog = (SendSmsDialog) sendDialog;
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
        this.savaorcloseFlag = savaorcloseFlag;
    }

    //.关闭时，先判断新建按钮是否可点
    @Override
    public void execute()
    {
        Tools.logToControl("out", "===== this.savaorcloseFlag=" + this.savaorcloseFlag);
        // On save, the first matching condition in this else-if chain wins. Any simSendType not
        // listed does nothing.
        if (ParameterConfigServer.save.equalsIgnoreCase(this.savaorcloseFlag))
        {
            Tools.logToControl("out", "===== /*电话卡发送*/====PublicConfig.simSendType=" + PublicConfig.simSendType);
            Tools.logToControl("out", "===== /*电话卡发送*/====PublicConfig.SMSBoxType=" + PublicConfig.SMSBoxType);
            // Only these two type and box pairs are the ones creatSim and EditSim send to the
            // alternative writers. Type "4" with a box other than "10" matches no branch here.
            if (("4".equals(PublicConfig.simSendType)) && ("10".equalsIgnoreCase(PublicConfig.SMSBoxType)))
            {
                Tools.logToControl("out", "========== /*电话卡发送*/=========================");
                creatSim();
            }
            else if (("5".equals(PublicConfig.simSendType)) && ("11".equalsIgnoreCase(PublicConfig.SMSBoxType)))
            {
                Tools.logToControl("out", "========== /*电话卡名片发送*/=========================");
                creatSim();
            }
            else if ("3".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*发送*/=========================");

                // For type "3", box "0" updates the selected record; any other box creates a new
                // draft.
                if ("0".equalsIgnoreCase(PublicConfig.SMSBoxType))
                {
                    EditSim();
                }
                else
                {
                    creatSim();
                }

            }
            else if ("1".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*回复*/=========================");
                creatSim();
            }
            else if ("2".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*转发*/=========================");
                creatSim();
            }
            else if ("6".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*新建*/=========================");
                creatSim();
            }
            else if ("7".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*编辑*/=========================");
                // Type "7" is rewritten globally to "6" before editing. Later commands therefore
                // see "6", and a later close prompts for a new draft instead of an edit.
                PublicConfig.simSendType = "6";
                EditSim();
            }
        }
        else if (ParameterConfigServer.close.equalsIgnoreCase(this.savaorcloseFlag))// 点击关闭按钮
        {
            // The close checks are separate ifs, not else-if. Nothing inside them changes
            // simSendType, and the type and box pairs exclude each other, so only one of them can
            // run.
            if (("4".equals(PublicConfig.simSendType)) && ("10".equalsIgnoreCase(PublicConfig.SMSBoxType)))
            {
                Tools.logToControl("out", "========== /*电话卡发送*/=========================");

                // An enabled save button triggers the save prompt; a disabled one closes the
                // dialog without asking.
                if (this.sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    this.sendDialog.close();
                }

            }
            if (("5".equals(PublicConfig.simSendType)) && ("11".equalsIgnoreCase(PublicConfig.SMSBoxType)))
            {
                Tools.logToControl("out", "========== /*电话卡名片发送*/=========================");

                if (this.sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    this.sendDialog.close();
                }
            }
            if ("3".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*发送*/=========================");

                if (this.sendDialog.SavejButton.isEnabled())
                {

                    if ("0".equalsIgnoreCase(PublicConfig.SMSBoxType))
                    {
                        tipEditSim();
                    }
                    else
                    {
                        tipCreateSim();
                    }

                }
                else
                {
                    this.sendDialog.close();
                }
            }
            if ("1".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*回复*/=========================");

                if (this.sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    this.sendDialog.close();
                }
            }
            if ("2".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*转发*/=========================");

                if (this.sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    this.sendDialog.close();
                }
            }
            if ("6".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*新建*/=========================");

                if (this.sendDialog.SavejButton.isEnabled())
                {
                    tipCreateSim();
                }
                else
                {
                    this.sendDialog.close();
                }
            }
            if ("7".equalsIgnoreCase(PublicConfig.simSendType))
            {
                Tools.logToControl("out", "========== /*编辑*/=========================");

                if (this.sendDialog.SavejButton.isEnabled())
                {
                    tipEditSim();
                }
                else
                {
                    this.sendDialog.close();
                }
            }
        }
    }

    /**
     * 功能描述: 提示保存设置.
     */
    public void tipCreateSim()
    {

        // Button order fixes the returned index: 0 for OK, 1 for No, 2 for Cancel. The default
        // selection is OK.
        Object[] options =
        { lb.gettxt_ok(), lb.getsettings_op_options_apn_op_btn_no_txt(), lb.gettxt_cancel() };
        // 改变提示信息
        int isYes = ThreeButtonOptionDialog.showConfirmDialog(this.sendDialog, lb.getsms_op_save_changes_txt(), lb.getsettings_op_options_apn_op_del_prompt_txt(), options,
                options[0].toString());
        // Cancel (2) returns and keeps the dialog open. No (1) closes it without writing. OK (0)
        // creates the draft. Any other value does nothing.
        if (isYes == 2)
        {
            return;
        }
        else if (isYes == 1)
        {
            sendDialog.close();
        }
        else if (isYes == 0)// 保存
        {
            creatSim();
        }
    }

    /**
     * 功能描述: 提示保存设置.
     */
    private void tipEditSim()
    {
        // Same prompt as tipCreateSim, but OK updates the existing record through EditSim instead
        // of adding a new one.
        Object[] options =
        { lb.gettxt_ok(), lb.getsettings_op_options_apn_op_btn_no_txt(), lb.gettxt_cancel() };
        // 改变提示信息
        int isYes = ThreeButtonOptionDialog.showConfirmDialog(this.sendDialog, lb.getsms_op_save_changes_txt(), lb.getsettings_op_options_apn_op_del_prompt_txt(), options,
                options[0].toString());
        if (isYes == 2)
        {
            return;
        }
        else if (isYes == 1)
        {
            sendDialog.close();
        }
        else if (isYes == 0)// 保存
        {
            EditSim();
        }
    }

    /**
     * 功能描述:新建短信写入草稿箱，并刷新草稿箱表格.
     */
    private void creatSim()
    {
        XMLTool xmlTool = null;
        try
        {
            // The import/export mode is switched on before the XMLTool is built, in the same order
            // as in EditSim.
            XMLTool.setImportExport(true);
            // New drafts always go to LocalDraft.xml under the user data directory, whatever the
            // box type.
            xmlTool = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml");
            boolean createFlag = true;

            // The same two type and box pairs as in execute choose the writer that builds its
            // values from the text fields alone.
            if ((("5".equals(PublicConfig.simSendType)) && ("11".equalsIgnoreCase(PublicConfig.SMSBoxType)))
                    || (("4".equals(PublicConfig.simSendType)) && ("10".equalsIgnoreCase(PublicConfig.SMSBoxType))))
            {
                createFlag = createSmsContentBytelhome(xmlTool);
                Tools.logToControl("info", "creatSim-写草稿箱结果---createSmsContentBytelhome--createFlag=" + createFlag);
            }
            else
            {
                createFlag = createSmsContent(xmlTool);
                Tools.logToControl("info", "creatSim-写草稿箱结果---createSmsContent--createFlag=" + createFlag);
            }
            // On a failed write, the counters, the tree and the table stay unchanged and the
            // dialog stays open.
            if (createFlag)
            {
                // Counters "0" and "14" each go up by one for the added draft, so 5 and 2 become 6
                // and 3. A missing key makes get return null; the resulting exception is caught
                // below, and the dialog then stays open.
                int intValue1 = this.sendDialog.smsCont.smsCountMap.get("0").intValue();
                int intValue2 = this.sendDialog.smsCont.smsCountMap.get("14").intValue();
                this.sendDialog.smsCont.smsCountMap.put("0", ++intValue1);
                this.sendDialog.smsCont.smsCountMap.put("14", ++intValue2);

                // The tree node counts are refreshed from the updated map before the dialog goes
                // away.
                this.sendDialog.smsCont.refreshLocalTreeNode();

                // The dialog is disposed before the table reload, but its smsCont reference is
                // still used afterwards.
                this.sendDialog.dispose();
                setSmsTableModel("local", ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml");
                Tools.logToControl("info", "--------setSmsTableModel(\"local\", SmsConfigInfo.LOCAL_DRAFT_PATH);---------");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.log.info(new StringBuilder("read UserProfile.xml fail : [").append(e.toString()).append("]").toString());
        }
    }

    /**
     * 功能描述:修改已选中的草稿短信，并刷新草稿箱表格.
     */
    private void EditSim()
    {
        XMLTool xmlTool = null;
        try
        {
            XMLTool.setImportExport(true);
            // Edits go to the file at SaveSelectNodePath instead of LocalDraft.xml, and the table
            // is reloaded from that same path.
            xmlTool = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
            boolean returnFlag = true;

            if ((("5".equals(PublicConfig.simSendType)) && ("11".equalsIgnoreCase(PublicConfig.SMSBoxType))) || (("4".equals(PublicConfig.simSendType)) && ("10".equalsIgnoreCase(PublicConfig.SMSBoxType))))
            {
                returnFlag = editSmsContentByTelHome(xmlTool);
            }
            else
            {
                returnFlag = editSmsContent(xmlTool);
            }

            // No counter change here, because an edit replaces a record and does not add one.
            // Unlike creatSim, the table is reloaded before the dialog is disposed.
            if (returnFlag)
            {
                setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
                this.sendDialog.dispose();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.log.info(new StringBuilder("read UserProfile.xml fail : [").append(e.toString()).append("]").toString());
        }
    }

    /**
     * 功能描述:创建草稿短信记录.
     *
     * @param xmlTool
     * @return  true：成功；false:失败
     */
    public boolean createSmsContent(XMLTool xmlTool)
    {
        boolean returnflag = true;
        try
        {
            // Trailing commas are stripped from the recipient list, so "123,456,," is stored as
            // "123,456".
            this.sendDialog.smsEvent.setNumber(this.sendDialog.SendTojTextField.getText().trim().replaceAll(",+$", ""));
            this.sendDialog.smsEvent.setContent(this.sendDialog.contentTextField.getText().trim());
            // The current time is stored as a numeric string, produced by dateParselong.
            this.sendDialog.smsEvent.setDate(String.valueOf(DateFormatUtil.dateParselong()));
            String transId = String.valueOf(Tools.getTransactionID());
            Tools.logToControl("out", "==========createSmsContent========smsEvent=" + this.sendDialog.smsEvent);
            // The transaction id becomes the record id. The values follow the order of
            // PROPERTIES_NAME: id, name, number, content, date, index, then a fixed "3" and "0".
            String[] args =
            { transId, this.sendDialog.smsEvent.name, this.sendDialog.smsEvent.number, this.sendDialog.smsEvent.content, this.sendDialog.smsEvent.date,
                    this.sendDialog.smsEvent.index, "3", "0" };
            // The result is the XML tool's result, or false when any step above throws.
            returnflag = xmlTool.createNodeMultiPropertiesValue("root/local", SmsConfigInfo.PROPERTIES_NAME, args);

        }
        catch (Exception e)
        {
            returnflag = false;
            e.printStackTrace();
        }
        return returnflag;
    }

    /**
     * 功能描述:创建电话卡名片 .<br>
     *
     * @param xmlTool
     * @return  true：成功；false:失败
     */
    public boolean createSmsContentBytelhome(XMLTool xmlTool)
    {
        boolean returnflag = true;
        try
        {
            String date = String.valueOf(DateFormatUtil.dateParselong());
            String type = "3";
            String index = "";
            String vcfname = "";
            // Unlike createSmsContent, trailing commas are kept and smsEvent is neither read nor
            // changed. Name and index are written empty.
            String phonenumber = this.sendDialog.SendTojTextField.getText().trim();
            String content = this.sendDialog.contentTextField.getText().trim();
            String transId = String.valueOf(Tools.getTransactionID());

            String[] args =
            { transId, vcfname, phonenumber, content, date, index, type, "0" };
            returnflag = xmlTool.createNodeMultiPropertiesValue("root/local", SmsConfigInfo.PROPERTIES_NAME, args);

        }
        catch (Exception e)
        {
            returnflag = false;
            e.printStackTrace();
        }
        return returnflag;
    }

    /**
     * 功能描述:编辑草稿短信记录.
     *
     * @param xmlTool
     * @return true：成功；false:失败
     */
    public boolean editSmsContent(XMLTool xmlTool)
    {
        // The edited number and text are written back into smsEvent, so the dialog's event
        // reflects the saved values.
        this.sendDialog.smsEvent.setNumber(this.sendDialog.SendTojTextField.getText().trim().replaceAll(",+$", ""));
        this.sendDialog.smsEvent.setContent(this.sendDialog.contentTextField.getText().trim());
        // The event's displayed date string is parsed with PublicConfig.dateTimeFormat back to a
        // numeric string before storing. There is no try block, so a parse failure propagates to
        // the catch in EditSim and the dialog stays open.
        this.sendDialog.smsEvent.date = String.valueOf(DateFormatUtil.stringParselong(this.sendDialog.smsEvent.date, PublicConfig.dateTimeFormat));
        String id = this.sendDialog.smsEvent.id;

        String[] args =
        { this.sendDialog.smsEvent.id, this.sendDialog.smsEvent.name, this.sendDialog.smsEvent.number, this.sendDialog.smsEvent.content,
                this.sendDialog.smsEvent.date, this.sendDialog.smsEvent.index, this.sendDialog.smsEvent.state, "0" };
        // The record is addressed by an id attribute predicate, for example root/local[@id="42"].
        // The state field is kept, and the last property is forced to "0".
        return xmlTool.updateNodeMultiPropertiesValue("root/local" + "[@id=\"" + id + "\"]", SmsConfigInfo.PROPERTIES_NAME, args);
    }

    /**
     * 功能描述:编辑电话卡短信记录.
     *
     * @param xmlTool
     * @return true：成功；false:失败
     */
    public boolean editSmsContentByTelHome(XMLTool xmlTool)
    {
        boolean returnflag = true;
        try
        {
            this.sendDialog.smsEvent.setNumber(this.sendDialog.SendTojTextField.getText().trim().replaceAll(",+$", ""));
            this.sendDialog.smsEvent.setContent(this.sendDialog.contentTextField.getText().trim());

            Tools.logToControl("out", "========editSmsContentByTelHome=============");
            // Unlike editSmsContent, the date is reset to now, state is forced to "1", and name
            // and index are cleared in smsEvent itself.
            this.sendDialog.smsEvent.date = String.valueOf(DateFormatUtil.dateParselong());
            this.sendDialog.smsEvent.state = "1";
            this.sendDialog.smsEvent.index = "";
            this.sendDialog.smsEvent.name = "";
            String id = this.sendDialog.smsEvent.id;

            // The last property takes the event's own boxType, not the fixed "0" used by the other
            // writers.
            String[] args =
            { this.sendDialog.smsEvent.id, this.sendDialog.smsEvent.name, this.sendDialog.smsEvent.number, this.sendDialog.smsEvent.content,
                    this.sendDialog.smsEvent.date, this.sendDialog.smsEvent.index, this.sendDialog.smsEvent.state, this.sendDialog.smsEvent.boxType };
            returnflag = xmlTool.updateNodeMultiPropertiesValue("root/local" + "[@id=\"" + id + "\"]", SmsConfigInfo.PROPERTIES_NAME, args);
            Tools.logToControl("out", "==========editSmsContentByTelHome====returnfalg===========" + returnflag);

        }
        catch (Exception e)
        {
            returnflag = false;
            e.printStackTrace();
        }
        return returnflag;
    }

    /**
     * 功能描述:更新功能界面表格数据模型，重绘表格.
     *
     * @param boxName 箱名称
     * @param dbName 数据xml名称
     */
    private void setSmsTableModel(String boxName, String dbName)
    {
        try
        {
            // The factory picks the loader for the box name, which then reads records from the
            // given XML file. The result is sorted before display.
            Vector content = new SmsFactory().getSmsContent(boxName).getSmsContent(dbName);
            content = Tools.sortSimContent(content);
            this.sendDialog.smsCont.rowContent = content;

            this.sendDialog.smsCont.tableHeader = this.sendDialog.smsCont.getTableHeader();

            // Current column widths are captured before setModel, which rebuilds the columns, and
            // are restored after the new model is set.
            List newList = Tools.getTableWidth(this.sendDialog.smsCont.boxTable);

            SmsTableModel smsTableModel1 = new SmsTableModel(this.sendDialog.smsCont.rowContent, this.sendDialog.smsCont.tableHeader);

            this.sendDialog.smsCont.boxTable.setModel(smsTableModel1);
            // Row 3 of the tree is selected so that the draft box is shown as the current box.
            this.sendDialog.smsCont.smsTree.setSelectionPath(this.sendDialog.smsCont.smsTree.getPathForRow(3)); // Index为3，草稿箱，本地根节点下第三个节点
            Tools.setTableColumn(this.sendDialog.smsCont.rowContent, this.sendDialog.smsCont.boxTable);
            Tools.setBoxInfoContent(SmsContentPanel.lb.getsms_op_draft_txt(), this.sendDialog.smsCont);
            Tools.setTableWidth(this.sendDialog.smsCont.boxTable, newList);
            // updateUI forces the table to repaint with the new model and widths.
            this.sendDialog.smsCont.boxTable.updateUI();
        }
        catch (Exception e)
        {
            // Any failure leaves the previous model on screen and is only printed.
            Tools.logToControl("out", "---------------setSmsTableModel-------error----------");
            e.printStackTrace();
        }
    }

    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Class directory with a trailing slash. Each constructor normalizes it again in the same way.
     */
    private static String configXmlPath = Tools.getClassPath() + "/";

    /**
     * Image directory under the class path. The static block below normalizes it once.
     */
    private static String path = XMLTool.getClassPath() + "/configure/images/";

    static
    {
        // The same two-step replacement as in the constructors: backslash-slash pairs first, then
        // lone backslashes.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");

    }
}
