/*
 * Builds the body of the call dialog: a two-column table of number type and number, filled from a
 * contact map, above an OK/Cancel button row. The constructor stores the dialog, frame and map,
 * then initPanel assembles the table panel and the button panel. getCTabModel maps the
 * "officeTel", "mobileTel" and "homeTel" entries onto the first table rows. OK reads column 1 of
 * the selected row, disposes the dialog and hands the number to VoiceCallPanel's oncall, while
 * Cancel only disposes the dialog.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.call.VoiceCallPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
public class CallContactPanel extends RTLJPanel {

	/**
	 * Creates the panel for the given dialog and contact map.
	 */
	public CallContactPanel(JDialog dialog, AppFrame frame, HashMap map) {
		super();
		// The cast requires the passed dialog to be a CallContactDialog, otherwise a
		// ClassCastException is thrown.
		this.dialog = (CallContactDialog) dialog;
		this.frame = frame;
		this.map = map;
		// Reads phoneBookPanel from the frame, so frame must be non-null here.
		this.phoneBookPanel = frame.phoneBookPanel;
		// Runs after map is stored because getCenterPanel builds the table model from this.map.
		initPanel();
	}

	public CallContactPanel() {
		super();
		initPanel();
	}

	/**
	 * Inits the panel
	 */
	private void initPanel() {
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(3, 5, 0, 5));
		this.setBackground(ChangeColor.getColor(cb.getPanel_border()));
		// If building the table panel fails, the error is logged and the panel simply has no
		// center component; the button row is still added below.
		try {
			this.add(getCenterPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			log.error(e.toString());
		}
		this.add(getSouthPanel(), BorderLayout.SOUTH);
		// centerTable is a field initializer, so it exists here even when getCenterPanel threw
		// before configuring it.
		centerTable.getTableHeader()
				.setDefaultRenderer(new TelTableCellRenderer());
	}

	private JPanel getCenterPanel() throws Exception {
		JPanel panel = new RTLJPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(new EmptyBorder(3, 5, 0, 5));
		panel.setBackground(ChangeColor.getColor(cb.getPanel_border()));

		DefaultTableModel rows = getCTabModel(map);
		JPanel mainPanel = new RTLJPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBackground(ChangeColor
				.getColor(cb.getAppFrame_createPhoneBookPanel_4()));
		centerTable.setModel(rows);
		centerTable.setDragEnabled(true);

		centerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Drag is enabled and transfers go through ImportContactTransferHandler.
		centerTable.setTransferHandler(new ImportContactTransferHandler());
		centerTable
				.getTableHeader()
				.setBackground(
						ChangeColor.getColor(cb
								.getAppFrame_createPhoneBookPanel_8()));

		centerTable.setForeground(ChangeColor.getColor(cb
				.getTable_header_Foreground()));
		// This header background replaces the one set just above, since both calls target the same
		// header.
		centerTable.getTableHeader().setBackground(
				ChangeColor.getColor(cb.getTable_header_Background()));
		centerTable.getTableHeader().setFont(Tools.setFont());
		// With auto-resize off, columns keep their own widths, and the scroll pane scrolls
		// horizontally when they exceed the view.
		centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		centerTable.addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyTyped(KeyEvent e) {
			}
		});
		panel.add(new RTLJScrollPane(centerTable));
		return panel;
	}

	/**
	 * Get South Panel
	 * 
	 * @return JPanel
	 */
	private JPanel getSouthPanel() {
		JPanel panel = null;
		if (lb != null) {
			// An "LTR" layout style right-aligns the buttons; any other value left-aligns them;
			// both use 12-pixel gaps.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				panel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			} else {
				panel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		panel.setBackground(ChangeColor.getColor(cb.getDialogBackground()));

		okButton = new JButton(lb.gettxt_ok());
		GetButtonBackground.setButtonBackground(okButton);

		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed();
			}
		});
		// Pressing Enter while OK has focus runs the same action as clicking it.
		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ev) {
				final int keyCode = ev.getKeyCode();
				switch (keyCode) {
				case KeyEvent.VK_ENTER:
					okButton_actionPerformed();
					break;
				}
			};
		});
		cancel = new JButton(lb.gettxt_cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		// Pressing Enter while Cancel has focus closes the dialog, the same as clicking it.
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ev) {
				final int keyCode = ev.getKeyCode();
				switch (keyCode) {
				case KeyEvent.VK_ENTER:
					dialog.dispose();
					break;
				}
			};
		});
		Tools.macButton(panel, okButton, cancel);
		return panel;
	}

	/**
	 * Dials the number in the selected table row.
	 */
	public void okButton_actionPerformed() {

		// Does nothing when no row is selected, since getSelectedRow returns -1 then. Column 1
		// holds the number, which is empty or null for a blank row.
		int i = centerTable.getSelectedRow();
		if (i < 0) {
			return;
		}
		String number = (String) centerTable.getValueAt(i, 1);
		// 把选中的号码交给电话面板拨打
		VoiceCallPanel callpanel = VoiceCallPanel.getInstance();
		// The dialog is closed before the number is handed to the voice call panel.
		this.dialog.dispose();
		callpanel.oncall(number);
	}

	/**
	 * getCTabModel method
	 * 
	 * @return DefaultTableModel
	 */
	public DefaultTableModel getCTabModel(HashMap map) {
		DefaultTableModel rows = new DefaultTableModel();
		try {
			Vector columnName = new Vector();

			columnName.add("Number type");
			columnName.add("Number");
			rows.setColumnIdentifiers(columnName);
			// Eight blank rows are always added so the table shows a fixed grid; at most rows 0 to
			// 2 are then filled.
			for (int i = 0; i < 8; i++) {
				Vector value = new Vector();
				value.add("");
				value.add("");
				rows.addRow(value);
			}

			String officeTel = (String) map.get("officeTel");// 公司电话
			String mobileTel = (String) map.get("mobileTel");// 手机电话
			String homeTel = (String) map.get("homeTel");// 家庭电话
			// Worked cases: mobile empty puts office in row 0 and home in row 1, even if they are
			// empty. Mobile "123" with office empty and home "456" gives row 0 mobile 123 and row
			// 1 home 456. With all three set, they fill rows 0, 1 and 2. With mobile and office
			// set but home empty, the home row is left blank.
			if (Tools.isEmpty(mobileTel)) {
				rows.setValueAt(lb.getphonebook_op_office_number_txt(), 0, 0);
				rows.setValueAt(officeTel, 0, 1);
				rows.setValueAt(lb.getphonebook_op_home_number_txt(), 1, 0);
				rows.setValueAt(homeTel, 1, 1);
			} else {
				rows.setValueAt(lb.getphonebook_op_mobile_number_txt(), 0, 0);
				rows.setValueAt(mobileTel, 0, 1);
				if (!Tools.isEmpty(officeTel)) {
					rows.setValueAt(lb.getphonebook_op_office_number_txt(), 1,
							0);
					rows.setValueAt(officeTel, 1, 1);
					if (!Tools.isEmpty(homeTel)) {
						rows.setValueAt(lb.getphonebook_op_home_number_txt(), 2,
								0);
						rows.setValueAt(homeTel, 2, 1);
					}
				} else {

					rows.setValueAt(lb.getphonebook_op_home_number_txt(), 1, 0);
					rows.setValueAt(homeTel, 1, 1);

				}
			}

		} catch (Exception ee) {
			// On any exception, such as a null map failing at map.get, the error is logged and the
			// partly filled model is still returned, so the table shows blank rows.
			log.error(ee.getMessage());
			ee.printStackTrace();
		}
		return rows;
	}

	/**
	 * Shared language bean that supplies the number-type labels and the button texts.
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();
	private static LogConfig log = Log.getLog(CallContactPanel.class);
	private String nodeStr;
	private AppFrame frame = null;
	private PhoneBookPanel phoneBookPanel;
	private JButton okButton;
	private JButton cancel;

	private CallContactDialog dialog;

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Created at field initialization, which runs before either constructor body, so initPanel can
	 * use it.
	 */
	private JTable centerTable = new RTLJTable();
	/**
	 * Contact numbers keyed "officeTel", "mobileTel" and "homeTel"; getCTabModel reads them.
	 */
	HashMap map;
}
