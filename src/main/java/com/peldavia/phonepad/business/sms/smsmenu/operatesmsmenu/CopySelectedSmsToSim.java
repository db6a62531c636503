/*
 * Copies the SMS rows selected in an SmsContentPanel table to SIM storage. A CDMA-specific writer
 * is used when MutiDeviceService.curServer is set and the product net type is CDMA; otherwise the
 * write is a SIM PDU or an outbox write, chosen by the current box type. execute shows the same
 * confirmation text on both branches before copying, and mouseCopy copies without asking. Each
 * copy method copies the selected rows into rowsSms, opens a JProgressBarPanel sized to that count
 * and starts a worker thread that writes one row at a time through MoveAllTo, updating the shared
 * static progress controls. ParameterConfigServer.cycleFlag is set true before a copy and checked
 * before every write, so clearing it stops the batch early.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * rowsSms, comm and updateNode are instance state that each copy call overwrites while its worker
 * thread still reads or writes them.
 */
public class CopySelectedSmsToSim implements ICommand {
    private SmsContentPanel smsCon = null;

    private AppFrame appFrame = AppFrame.getAppFrameInit();

    public CommonMethodBySMS commonMethodBySMS = null;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * One Vector per selected message, replaced at the start of each copy and read by the worker
     * thread for the whole loop.
     */
    private Vector rowsSms; // 存储行数据的集合

    private Vector smsIdList;

    /**
     * Set to a new XMLTool on SaveSelectNodePath before each worker starts. Only the CDMA path
     * sets it back to null afterwards.
     */
    private XMLTool comm = null;

    private PduPack smsPack;

    private int count = 0;

    String language = ""; // 确认提示文本
    /**
     * Set only by the worker threads and kept from one copy to the next. The CDMA path can only
     * set it true, while the other path sets it once per message.
     */
    private boolean updateNode = false;

    /**
     * 设置参数
     * 
     * @param smsCon
     */
    public CopySelectedSmsToSim(SmsContentPanel smsCon) {
        this.smsCon = smsCon;
        smsPack = new PduPack();
    }

    @Override
    public void execute() {
        System.err.println("*********************************************123");
        // Both branches choose the same SIM confirmation text, so the CDMA test here has no
        // visible effect; it matters only for the dispatch below.
        if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
            language = lb.getsms_op_confirm_copy_to_sim_txt();
        } else {
            language = lb.getsms_op_confirm_copy_to_sim_txt();
        }
        if (JUTPSOptionDialog.showConfirmDialog(appFrame, language, lb.getsms_op_copy_sms_to_txt(),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            // The workers break as soon as cycleFlag is false, and the private copySelectedToSim
            // does not set it, so this reset has to come first.
            ParameterConfigServer.cycleFlag = true;
            
            if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
            	copySelectedToCdmaSim();
            }else {
            	copySelectedToSim();
            }
        }

    }

    /**
     * Same CDMA dispatch as execute, with the cycleFlag reset but no confirmation dialog.
     */
    public void mouseCopy() {
        ParameterConfigServer.cycleFlag = true;
        if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
        	copySelectedToCdmaSim();
        }else {
        	copySelectedToSim();
        }
    }

    /**
     * 转移到CDMA SIM 卡
     */
    public void copySelectedToCdmaSim() {
        // Writes each selected row through MoveAllTo.writeSmsToCDMASim on a worker thread. The
        // first failed write stops the batch and disposes the dialog.
        ParameterConfigServer.cycleFlag = true; // 为true时，执行把提取它们要执行的操作
        // The selected indices index smsCon.rowContent directly, so the table's row order has to
        // match that list.
        int[] selectedRows = smsCon.boxTable.getSelectedRows();
        rowsSms = new Vector(); // 存储行数据的集合
        Vector smsIdList = new Vector();
        for (int i = 0; i < selectedRows.length; i++) {
            rowsSms.add(smsCon.rowContent.get(selectedRows[i]));
        }
        JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0, rowsSms.size());
        progressBarPanel.DelTextjLabel.setText(lb.gettxt_copying());
        JProgressBarPanel.jProgressBar.setString("0%");
        // Cancel is enabled only when two or more rows are being copied.
        if (rowsSms.size() > 1)
            JProgressBarPanel.canceljButton.setEnabled(true);
        else
            JProgressBarPanel.canceljButton.setEnabled(false);
        try {
            XMLTool.setImportExport(true); // 复制的时候里面不能全为空

            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath); // 用作存放选中的短信的内容
            // Writes run on this thread while the caller shows the dialog. Progress goes through
            // JProgressBarPanel's static fields.
            new Thread(new Runnable() {
                int sumFlag; // 已复制的条数
                String smsNumber, smsConetent, smsDate, smsSate, smsLevel;

                @Override
                public void run() {
                    MoveAllTo mte = new MoveAllTo(smsCon);
                    for (int i = 0; i < rowsSms.size(); i++) {
                        try {
                            // A 50 ms pause before each message lets a cancel made in between stop
                            // the next write.
                            Thread.sleep(50);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        if (!ParameterConfigServer.cycleFlag) { // 取消后标志为false，退出循环
                            break;
                        }
                        System.err.println("rowsSms=" + rowsSms.get(i));
                        List list = (List) rowsSms.get(i);
                        boolean tempFlag = false;
                        Vector smsDetailList = (Vector) rowsSms.get(i);
                        // Row columns read here: 8 number, 1 content, 2 date, 4 level, 6 state. A
                        // row with fewer than nine entries throws out of run.
                        smsNumber = smsDetailList.get(8).toString();
                        smsConetent = smsDetailList.get(1).toString();
                        smsDate = smsDetailList.get(2).toString();
                        smsLevel = smsDetailList.get(4).toString();
                        smsSate = smsDetailList.get(6).toString();
                        // An empty level or the literal "name" is written as "0".
                        if ("".equals(smsLevel) || "name".equals(smsLevel)) {
                            smsLevel = "0";
                        }
                        // Unless the box type is 3, 8 or 6, any state other than "2" becomes "3".
                        // For example, box type "1" with state "5" is written with "3".
                        if (!"3".equals(PublicConfig.SMSBoxType) && !"2".equals(smsSate)
                                && !"8".equals(PublicConfig.SMSBoxType) && !"6".equals(PublicConfig.SMSBoxType))
                            smsSate = "3";

                        // In this path updateNode only changes for box type "3", and only to true.
                        if("3".equals(PublicConfig.SMSBoxType)){
                        	updateNode = true;
                        }
                        // 写入短信列表
                        tempFlag = mte.writeSmsToCDMASim(smsNumber, smsConetent, smsDate, smsLevel, smsSate, smsDetailList);
                        if (!tempFlag) { // 当短信存储的数目已满或者其它的时候错误的时候，就直接退出循环
                            progressBarPanel.dispose();
                            break;
                        } else {
                            // sumFlag counts successful writes only, so it feeds the "done/total"
                            // label and the bar value directly.
                            sumFlag++;
                        }
                        // After four successful writes out of four, the label reads "4/4".
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
                    }
                    comm = null; // 释放XML工具引用
                    // Runs after completion, cancel or failure alike. The button becomes an
                    // enabled OK button, and then the dialog is disposed.
                    JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
                    JProgressBarPanel.canceljButton.setEnabled(true);
                    SmsTreeTransferHandler.setPauseTime(); // 暂停发送线程
                    progressBarPanel.dispose();
                }
            }).start();
            // Shown only after the worker has started, so early progress may already be set.
            progressBarPanel.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转移到SIM卡或手机
     */
    private void copySelectedToSim() {
        // Chooses the write kind by box type for the whole batch, a SIM PDU or the outbox. It sets
        // JProgressBarPanel.stopFlag but relies on the caller having set cycleFlag to true.
        JProgressBarPanel.stopFlag = true;

        int[] selectedRows = smsCon.boxTable.getSelectedRows();
        // The selected rows are gathered as in copySelectedToCdmaSim.
        rowsSms = new Vector(); // 存储行数据的集合
        Vector smsIdList = new Vector();
        for (int i = 0; i < selectedRows.length; i++) {
            rowsSms.add(smsCon.rowContent.get(selectedRows[i]));
        }
        JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0, rowsSms.size());

        progressBarPanel.DelTextjLabel.setText(lb.gettxt_copying());
        JProgressBarPanel.jProgressBar.setString("0%");
        if (rowsSms.size() > 1)
            JProgressBarPanel.canceljButton.setEnabled(true);
        else
            JProgressBarPanel.canceljButton.setEnabled(false);
        try {
            XMLTool.setImportExport(true); // 复制的时候里面不能全为空

            comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath); // 用作存放选中的短信的内容
            new Thread(new Runnable() {
                int sumFlag; // 已复制的条数
                String smsNumber, smsConetent, smsDate, smsSate;

                @Override
                public void run() {
                    MoveAllTo mte = new MoveAllTo(smsCon);
                    boolean tempFlag = false;
                    int intNet = 0;
                    // Only box types 3 and 8 take the PDU path here. Box type 6, which
                    // CopySelectedSms.copySelectedToSim writes as a PDU, goes to the outbox in
                    // this class.
                    if ("3".equals(PublicConfig.SMSBoxType) || "8".equals(PublicConfig.SMSBoxType))
                        intNet = 1;
                    for (int i = 0; i < rowsSms.size(); i++) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        if (!ParameterConfigServer.cycleFlag) { // 取消后标志为false，退出循环
                            break;
                        }
                        List list = (List) rowsSms.get(i);
                        // Same column layout as the CDMA path. Level is not read, and the state is
                        // passed on as stored.
                        Vector smsDetailList = (Vector) rowsSms.get(i);
                        smsNumber = smsDetailList.get(8).toString();
                        smsConetent = smsDetailList.get(1).toString();
                        smsDate = smsDetailList.get(2).toString();
                        smsSate = smsDetailList.get(6).toString();

                        if (intNet != 0) {
                        	// updateNode follows the latest message's write kind: true before a
                        	// PDU write, false before an outbox write.
                        	updateNode = true;
                            // 写入短信列表
                            tempFlag = mte.writeSmsToSimPdu(smsNumber, smsConetent, smsDate, smsSate, smsDetailList);
                            if (!tempFlag) { // 当短信存储的数目已满或者其它的时候错误的时候，就直接退出循环
                                progressBarPanel.dispose();
                                break;
                            } else {
                                sumFlag++;
                            }
                        } else {
                        	updateNode = false;
                            // 写入短信列表
                            tempFlag = mte.writeSmsToOutbox(smsNumber, smsConetent, smsDate, smsSate, smsDetailList);// 写入发件箱
                            if (!tempFlag) { // 当短信存储的数目已满或者其它的时候错误的时候，就直接退出循环
                                progressBarPanel.dispose();
                                break;
                            } else {
                                sumFlag++;
                            }
                        }
                        // Progress is updated only after a successful write of either kind.
                        JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/"
                                + String.valueOf(rowsSms.size()));
                        JProgressBarPanel.jProgressBar.setValue(sumFlag);
                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
                    }
                    // Unlike the CDMA path, comm still holds its XMLTool after this loop.
                    JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
                    JProgressBarPanel.canceljButton.setEnabled(true);

                    SmsTreeTransferHandler.setPauseTime(); // 暂停发送线程
                    progressBarPanel.dispose();
                }

            }).start();
            // Shown after the worker starts, as in the CDMA path.
            progressBarPanel.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    

}
