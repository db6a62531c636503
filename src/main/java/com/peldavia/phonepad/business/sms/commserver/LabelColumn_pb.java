/*
 * Shows one JTable column as an icon label whose look depends on each row's storage location. The
 * constructor builds two static labels with their icons and installs the instance as both the
 * column's renderer and its editor. Each render restyles both labels from the configured table
 * colours, then reads "locType" from the row's map in stList: "pc" in any case yields pc_pb and
 * any other value yields pc_sim. The editor copies the rendered label into a new one and gives
 * back the cell's original text, so edits never change the value.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class LabelColumn_pb extends AbstractCellEditor implements TableCellRenderer,
        TableCellEditor, ActionListener
{

    /**
     * Appends configure/images/ to XMLTool's class path and passes the result through two
     * replaceStr1 calls that target backslash-slash and then lone backslashes.
     */
    private static String path = TextUtil.replaceStr1(
            TextUtil.replaceStr1(XMLTool.getClassPath() + "/configure/images/", "\\/", "/"), "\\",
            "/");
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    JTable table;
    /**
     * Static, so every instance shares these two labels, and a new instance replaces them.
     */
    public static JLabel pc_pb, pc_sim;
    String text;
    int row;
    List stList = new ArrayList();

    public LabelColumn_pb(JTable table, int column, List stList) {

        this.table = table;
        this.row=row;
        this.stList = stList;

        pc_pb = new RTLJLabel();
        pc_sim = new RTLJLabel();
        pc_pb.setOpaque(true);
        pc_sim.setOpaque(true);

        pc_pb.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Already_Read()));// 本地图标
        pc_sim.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Already_Read_sim()));// SIM卡图标

        TableColumnModel tcm = table.getColumnModel();
        tcm.getColumn(column).setCellRenderer(this);
        tcm.getColumn(column).setCellEditor(this);

    }


    public Component getTableCellRendererComponent(
            final JTable table,
            final Object value, final boolean isSelected, final boolean hasFocus, final int row,
            final int column) {

        pc_pb.setFont(table.getFont());
        pc_sim.setFont(table.getFont());

        // Default kept when the lookup below throws, for example when the map has no locType
        // entry, so such rows render with the PC label.
        String temp = "pc";
        if (isSelected) {
            pc_pb.setBackground(ChangeColor.getColor(cb.gettable_select_background_color())); // 选中后的背景色
            pc_sim.setBackground(ChangeColor.getColor(cb.gettable_select_background_color())); // 选中后的背景色
            pc_sim.setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color())); // 字体颜色
            pc_pb.setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color())); // 字体颜色

        } else {
            pc_pb.setBackground(ChangeColor.getColor(cb.gettable_background_color())); // 初始化背景色
            pc_sim.setBackground(ChangeColor.getColor(cb.gettable_background_color())); // 初始化背景色
            pc_sim.setForeground(ChangeColor.getColor(cb.gettable_foreground_color())); // 字体颜色
            pc_pb.setForeground(ChangeColor.getColor(cb.gettable_foreground_color())); // 字体颜色

        }

        // The table's row index is used directly on stList, so the list must stay in the same
        // order as the displayed rows. This line sits outside the try, so a bad index or a
        // non-HashMap element is not caught.
        java.util.HashMap valut = (HashMap) stList.get(row);
        try {
            temp = valut.get("locType").toString(); // 存储位置
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

        if (temp.equalsIgnoreCase("pc")) {

            pc_pb.setText(value != null ? value.toString() : "");

            return pc_pb;

        } else {
            pc_sim.setText(value != null ? value.toString() : "");
            return pc_sim;

        }

    }


    public Component getTableCellEditorComponent(
            final JTable table,
            final Object value, final boolean isSelected, final int row,
            final int column) {
        // Returns a separate label styled like the row's renderer label. The text is kept only so
        // getCellEditorValue can return it unchanged.
        text = (value == null) ? "" : value.toString();

        // Passing isSelected as true gives the editor label the selection colours.
        JLabel shown = (JLabel) getTableCellRendererComponent(table, value, true, true, row, column);
        // A fresh label is used so that the shared static label, which is also handed out for
        // rendering, is not the editing component.
        JLabel editor = new RTLJLabel();
        editor.setOpaque(true);
        editor.setFont(shown.getFont());
        editor.setIcon(shown.getIcon());
        editor.setText(shown.getText());
        editor.setBackground(shown.getBackground());
        editor.setForeground(shown.getForeground());
        return editor;

    }

    public Object getCellEditorValue() {
        return text;
    }

    // implements ActionListener
    public void actionPerformed(ActionEvent e) {
        // The table then reads getCellEditorValue, which returns the unchanged text.
        fireEditingStopped(); // Make the renderer reappear.
    }

}
