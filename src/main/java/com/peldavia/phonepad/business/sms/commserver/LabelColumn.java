package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * SMS 界面
 */

public class LabelColumn extends AbstractCellEditor implements TableCellRenderer, TableCellEditor, ActionListener
{

    /**
     * Builds the image folder from the class path and passes replaceStr1 backslash-slash and then
     * backslash, each to become "/". Icon names from the CustomizeBean are appended directly, so
     * they must not start with "/".
     */
    private static String path = TextUtil.replaceStr1(
            TextUtil.replaceStr1(XMLTool.getClassPath() + "/configure/images/", "\\/", "/"), "\\",
            "/");
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    JTable table;
    /**
     * These labels are static and shared by every LabelColumn. Each constructor call replaces them
     * for all tables that use this class.
     */
    public static JLabel alreadyReadSms, notReadSms, inNotReadSms, sendFailedSms, writeSms,successSms;
    String text;
    int row;
    List stList = new ArrayList();

    /**
     * Set to 1 on every render and never reset anywhere in this class.
     */
    public static int flashFlag = 0;

    public LabelColumn(JTable table, int column, List stList) {

        this.table = table;
        this.row=row;
        this.stList = stList;
        alreadyReadSms = new RTLJLabel();
        notReadSms = new RTLJLabel();
        inNotReadSms = new RTLJLabel();
        sendFailedSms = new RTLJLabel();
        successSms = new RTLJLabel();


        notReadSms.setOpaque(true);
        inNotReadSms.setOpaque(true);
        alreadyReadSms.setOpaque(true);
        sendFailedSms.setOpaque(true);
        successSms.setOpaque(true);
        // Box types "6", "7" and "12" get the _sim icon set; every other type gets the default
        // set.
        if ("6".equals(PublicConfig.SMSBoxType) || "7".equals(PublicConfig.SMSBoxType) ||"12".equals(PublicConfig.SMSBoxType)) {
            alreadyReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Already_Read_sim()));// 已读短信

            notReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Not_Read_sim()));// 未读短信

            inNotReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_new_sms_sim()));// 收件箱的小邮件

            sendFailedSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_send_failed_sim()));// 发送失败短信

            successSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Write_Sms_sim()));// 草稿短信

        } else {
            alreadyReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Already_Read()));// 已读短信

            notReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Not_Read()));// 未读短信

            inNotReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_new_sms()));// 收件箱的小邮件

            sendFailedSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_send_failed()));// 发送失败短信

            successSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Write_Sms()));// 草稿短信

        }
        TableColumnModel tcm = table.getColumnModel();
        tcm.getColumn(column).setCellRenderer(this);
        tcm.getColumn(column).setCellEditor(this);

    }

    /**
     * One shared label per state serves every cell. Font, colours and text must therefore be reset
     * on every call, or a cell would show what the previous cell left behind.
     */
    public Component getTableCellRendererComponent(
            final JTable table,
            final Object value, final boolean isSelected, final boolean hasFocus, final int row,
            final int column) {

        flashFlag = 1;
        notReadSms.setFont(table.getFont());
        inNotReadSms.setFont(table.getFont());
        alreadyReadSms.setFont(table.getFont());
        sendFailedSms.setFont(table.getFont());
        successSms.setFont(table.getFont());

        if (isSelected) {
            notReadSms.setOpaque(true);
            notReadSms.setBackground(ChangeColor.getColor(cb.gettable_select_background_color())); // 选中后的背景色
            inNotReadSms.setBackground(ChangeColor.getColor(cb.gettable_select_background_color())); // 选中后的背景色
            alreadyReadSms.setBackground(ChangeColor.getColor(cb.gettable_select_background_color())); // 选中后的背景色
            sendFailedSms.setBackground(ChangeColor.getColor(cb.gettable_select_background_color())); // 选中后的背景色
            successSms.setBackground(ChangeColor.getColor(cb.gettable_select_background_color())); // 选中后的背景色
            notReadSms.setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color())); // 字体颜色
            inNotReadSms.setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color())); // 字体颜色
            alreadyReadSms.setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color())); // 字体颜色
            sendFailedSms.setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color())); // 字体颜色
            successSms.setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color())); // 字体颜色
        } else {
            notReadSms.setOpaque(true);
            notReadSms.setBackground(ChangeColor.getColor(cb.gettable_background_color())); // 初始化背景色
            inNotReadSms.setBackground(ChangeColor.getColor(cb.gettable_background_color())); // 初始化背景色
            alreadyReadSms.setBackground(ChangeColor.getColor(cb.gettable_background_color())); // 初始化背景色
            sendFailedSms.setBackground(ChangeColor.getColor(cb.gettable_background_color())); // 初始化背景色
            successSms.setBackground(ChangeColor.getColor(cb.gettable_background_color())); // 初始化背景色
            notReadSms.setForeground(ChangeColor.getColor(cb.gettable_foreground_color())); // 字体颜色
            inNotReadSms.setForeground(ChangeColor.getColor(cb.gettable_foreground_color())); // 字体颜色
            alreadyReadSms.setForeground(ChangeColor.getColor(cb.gettable_foreground_color())); // 字体颜色
            sendFailedSms.setForeground(ChangeColor.getColor(cb.gettable_foreground_color())); // 字体颜色
            successSms.setForeground(ChangeColor.getColor(cb.gettable_foreground_color())); // 字体颜色
        }

        boolean sendFailedFlag = false;
        boolean successFlag = false;
        boolean notReadFlag = false;

        boolean alreadyReadFlag = false;
        long c = System.currentTimeMillis();
        int i = -1;

        // row is the view index that JTable passes in. It indexes stList directly, so stList must
        // stay in the same order as the displayed rows.
        java.util.Vector valut = (Vector) stList.get(row);
        try {
            // Index 7 is the status. If it is missing or not a number, i stays -1 and no status
            // branch matches. Only this parse is guarded: get(6) on a short row or a null element
            // throws.
            i = Integer.parseInt(valut.get(7).toString()); // 短信状态
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

        // Index 6 "0" with status 5 shows the draft icon; any other status shows unread. "2" shows
        // the failed icon only for status 5. "3" shows read.
        if (valut.get(6).toString().equals("0")) {
            if (5 == i) {

                successFlag = true;

            } else {
                notReadFlag = true;
            }

        } else if (valut.get(6).toString().equals("2")) {

            if (5 == i) {

                sendFailedFlag = true;

            }
        }

        if (valut.get(6).toString().equals("3")) {
            alreadyReadFlag = true;
        }

        if (notReadFlag) {
            AppFrame Ifram = AppFrame.getAppFrameInit();
            // Status 3 or 4 under the pc node returns early. Any other status falls through to the
            // checks below.
            if (SmsConfigInfo.treeNodeName.contains(Ifram.lb.getsms_op_pc_txt())) {
                if (3 == i) {
                    inNotReadSms.setText(value != null ? value.toString() : "");
                    return inNotReadSms;
                } else if (4 == i) {
                    inNotReadSms.setText(value != null ? value.toString() : "");
                    return inNotReadSms;
                }
            }
            if (SmsConfigInfo.treeNodeName.contains(Ifram.lb.getsms_op_inbox_txt())||
                    SmsConfigInfo.treeNodeName.contains(Ifram.lb.getsms_op_reports_txt())){
                inNotReadSms.setText(value != null ? value.toString() : "");
                return inNotReadSms;
            }else if (SmsConfigInfo.treeNodeName.contains(Ifram.lb.getsms_op_u_sim_txt()) && 6 == i || 8 == i) {
                inNotReadSms.setText(value != null ? value.toString() : "");
                return inNotReadSms;
            } else {
                notReadSms.setText(value != null ? value.toString() : "");
                return notReadSms;
            }
        } else if (sendFailedFlag) {
            sendFailedSms.setText(value != null ? value.toString() : "");
            return sendFailedSms;
        } else if (successFlag) {
            successSms.setText(value != null ? value.toString() : "");
            return successSms;
        } else if (alreadyReadFlag) {
            alreadyReadSms.setText(value != null ? value.toString() : "");
            return alreadyReadSms;
        }
        // Any state not matched above falls back to the read icon.
        alreadyReadSms.setText(value != null ? value.toString() : "");
        return alreadyReadSms;
    }

    /**
     * 图标编辑器
     */
    public Component getTableCellEditorComponent(
            final JTable table,
            final Object value, final boolean isSelected, final int row,
            final int column) {
        // Returns the same shared label the renderer uses. getCellEditorValue hands back this
        // captured text, so an edit leaves the cell value unchanged.
        text = (value == null) ? "" : value.toString();
        if (PublicConfig.SMSBoxType.equals("3")) {
            inNotReadSms.setText(text);
            return inNotReadSms;
        } else {
            notReadSms.setText(text);
            return notReadSms;
        }

    }

    public Object getCellEditorValue() {
        return text;
    }

    // implements ActionListener
    public void actionPerformed(ActionEvent e) {
        fireEditingStopped(); // Make the renderer reappear.
    }

}
