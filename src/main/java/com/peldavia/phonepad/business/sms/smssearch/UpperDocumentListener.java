package com.peldavia.phonepad.business.sms.smssearch;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Quick search of the SMS box shown: on every change of the search field the table shows the rows
 * of the box whose name, content or number hold the text (all rows for empty text).
 */
public class UpperDocumentListener implements DocumentListener
{
    private SmsContentPanel smsPanel;
    private JTable boxTable;
    private Vector rowContent; // every row of the box, as loaded
    private Vector tableHeader;

    public UpperDocumentListener(SmsContentPanel smsPanel, JTable boxTable, Vector rowContent, Vector tableHeader)
    {
        this.smsPanel = smsPanel;
        this.boxTable = boxTable;
        this.rowContent = rowContent;
        this.tableHeader = tableHeader;
    }

    public void changedUpdate(DocumentEvent e)
    {
        search();
    }

    public void insertUpdate(DocumentEvent e)
    {
        search();
    }

    public void removeUpdate(DocumentEvent e)
    {
        search();
    }

    private void search()
    {
        Vector result = new SearchSmsContent(rowContent).searchSmsContent(smsPanel.field.getText().trim());
        // The commands read the selected rows from the panel's rowContent, so it holds the rows shown.
        smsPanel.rowContent = result;
        boxTable.setModel(new SmsTableModel(result, tableHeader));
        Tools.setTableColumn(result, boxTable);
    }
}
