/*
 * Builds a non-modal dialog for creating or editing one USSD entry of the owning UssdMainPanel,
 * with name, code and description inputs and OK/Cancel buttons. The constructor lays out three
 * stacked panels, then in edit mode copies the main panel's selected table row into the inputs. A
 * UssdCodeFieldDocument listener on the code field enables OK only while the code is non-empty. OK
 * passes the inputs to the main panel's newUssd or editUssd according to opFlag, then closes the
 * dialog and resets the main panel's buttons and fields; Cancel only disposes the dialog.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class OpenUssdNewAndEditDialog extends JDialog {

	public JLabel nameLable;
	public JLabel codeLable;
	public JLabel descriptionLable;
	public RTLJTextField nameInput;
	public UssdCodeField codeInput;
	public RTLJTextArea boxInfoArea;
	public CommandButton okjButton;
	public CommandButton canceljButton;
	public RTLJPanel contentPanel;

	/**
	 * Read when OK is clicked and compared, ignoring case, with "new" and "edit"; with any other
	 * value OK does nothing.
	 */
	public String opFlag = "";
	public UssdMainPanel pUssdMainPanel;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public OpenUssdNewAndEditDialog(JFrame owner, UssdMainPanel p, String opFlag) {
		super(owner);

		pUssdMainPanel = p;
		// initPanel must run before setValue because it creates the input fields that setValue
		// fills; opFlag is assigned afterward but is only read later, when OK is clicked.
		initPanel();
		this.opFlag = opFlag;
		// A new entry starts with an empty code, so OK stays disabled until typing into the code
		// field makes the document listener enable it.
		if (this.opFlag.equals("new")) {
			okjButton.setEnabled(false);
		} else {
			// In edit mode OK is enabled even when no row is selected and the inputs stay empty.
			setValue(p);
			okjButton.setEnabled(true);
		}
	}

	/**
	 * Copies the main panel's selected row into the inputs, using the row layout shared with
	 * UssdListSelectionListener: index 0 is the name, 1 the code and 2 the description. With no
	 * selection (row -1) the inputs are left empty. The code text goes through UssdCodeField's
	 * document filter.
	 */
	public void setValue(UssdMainPanel p) {
		Vector rows = p.rowContents;
		int selected = p.boxTable.getSelectedRow();
		if (selected > -1) {
			Vector row = (Vector) rows.get(selected);
			nameInput.setText(row.get(0).toString());
			// Caret at 0 so a long value is shown from its start.
			nameInput.setCaretPosition(0);
			codeInput.setText(row.get(1).toString());
			codeInput.setCaretPosition(0);

			boxInfoArea.setText(row.get(2).toString());
		}
	}

	/**
	 * Size and centring are set before the content is built. The BorderLayout gives the top panel
	 * 110 pixels and the bottom panel 50 pixels of height, and the description area takes what
	 * remains of the 350-pixel dialog.
	 */
	public void initPanel() {
		this.setSize(420, 350);
		Tools.showWindowCenter(this);
		// Non-modal, so setVisible returns at once and the main panel stays usable while the
		// dialog is open.
		this.setModal(false);
		contentPanel = new RTLJPanel();
		contentPanel
				.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
		contentPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		contentPanel.setLayout(new BorderLayout());

		contentPanel.add(creatTopPanel(), BorderLayout.NORTH);
		contentPanel.add(creatCenterPanel(), BorderLayout.CENTER);
		contentPanel.add(creatbuttomPanel(), BorderLayout.SOUTH);

		this.add(contentPanel);
		// The dialog becomes visible here, before the constructor fills in edit-mode values.
		this.setVisible(true);
	}

	public RTLJPanel creatTopPanel() {
		RTLJPanel topJPanel = new RTLJPanel();
		// Absolute positioning: a component only shows once setBounds is called, which happens
		// only when a language bean is loaded. Labels sit at x=25 and inputs at x=110 with width
		// 275, so the inputs end at x=385.
		topJPanel.setLayout(null);
		nameLable = new JLabel(CustomizeInit.getLanguageMap().get(
				"ussd_Name_wait"));

		nameLable.setFont(Tools.setFont());

		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				nameLable.setBounds(new Rectangle(25, 12, 95, 25));
			} else {
				nameLable.setBounds(new Rectangle(25, 12, 95, 25));
			}
		}

		nameInput = new RTLJTextField(50);
		nameInput.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));

		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				nameInput.setBounds(new Rectangle(110, 12, 275, 22));
			} else {
				nameInput.setBounds(new Rectangle(110, 12, 275, 22));
			}
		}
		codeLable = new JLabel(CustomizeInit.getLanguageMap().get(
				"ussd_Code_wait"));
		codeLable.setFont(Tools.setFont());

		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				codeLable.setBounds(new Rectangle(25, 50, 95, 25));
			} else {
				codeLable.setBounds(new Rectangle(25, 50, 95, 25));
			}
		}
		// 50 is the maximum code length enforced by UssdCodeField's document, not a column count.
		codeInput = new UssdCodeField(50);
		// Keeps OK enabled only while the code field holds text.
		codeInput.getDocument().addDocumentListener(
				new UssdCodeFieldDocument(codeInput, this));
		codeInput.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				codeInput.setBounds(new Rectangle(110, 50, 275, 22));
			} else {
				codeInput.setBounds(new Rectangle(110, 50, 275, 22));
			}
		}
		descriptionLable = new JLabel(CustomizeInit.getLanguageMap()
				.get("ussd_Description_wait"));
		descriptionLable.setFont(Tools.setFont());

		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				descriptionLable.setBounds(new Rectangle(25, 80, 95, 25));
			} else {
				descriptionLable.setBounds(new Rectangle(25, 80, 95, 25));
			}
		}

		topJPanel.add(nameLable);
		topJPanel.add(nameInput);
		topJPanel.add(codeLable);
		topJPanel.add(codeInput);
		topJPanel.add(descriptionLable);
		// In the NORTH slot only the 110-pixel height matters, because BorderLayout stretches the
		// width to fit the dialog.
		topJPanel.setPreferredSize(new Dimension(500, 110));
		return topJPanel;
	}

	/**
	 * The description area fills the CENTER slot with line wrapping and no horizontal scrolling,
	 * so long text wraps instead of widening; the vertical bar is always shown.
	 */
	public RTLJPanel creatCenterPanel() {

		boxInfoArea = new RTLJTextArea("");
		boxInfoArea.setBorder(new EmptyBorder(0, 0, 0, 0));
		boxInfoArea.setLineWrap(true);

		boxInfoArea.setBackground(ChangeColor.getColor(cb
				.gettable_background_color()));
		boxInfoArea.setForeground(ChangeColor.getColor(cb
				.gettable_foreground_color()));
		JScrollPane spbox = new RTLJScrollPane(boxInfoArea);

		// Custom scrollbar UIs are installed only when not on Mac OS X and when the custom skin is
		// not enabled; otherwise the platform or skin look is kept.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
				&& !SkinCustomVariable.skin_type
						.equalsIgnoreCase("skin_custom_enable")) {
			// custom scrollbar
			JScrollBar HorizontalScroll = spbox.getHorizontalScrollBar();
			JScrollBar VerticalScroll = spbox.getVerticalScrollBar();

			HorizontalScroll.setUI(new VScrollBarUI());
			VerticalScroll.setUI(new HScrollBarUI());
		}
		spbox.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		spbox.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		if (!SkinCustomVariable.skin_type
				.equalsIgnoreCase("mac_skin")) {
			spbox.setBorder(new LineBorder(ChangeColor.getColor(cb
					.getDefault_border()), 1, true));
		} else {
			spbox.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		spbox
				.getViewport()
				.setBackground(
						ChangeColor.getColor(cb
								.getscroll_panel_view_port_background()));

		RTLJPanel boxInfoJPanel = new RTLJPanel();
		boxInfoJPanel.setLayout(new BorderLayout());
		// The 25-pixel side margins match the x=25 left edge of the labels in the top panel.
		boxInfoJPanel.setBorder(new EmptyBorder(0, 25, 0, 25));
		boxInfoJPanel.add(spbox);

		return boxInfoJPanel;
	}

	/**
	 * Buttons are placed absolutely, OK at x=175 and Cancel at x=290, each 95 wide, so Cancel ends
	 * at x=385, the same right edge as the inputs.
	 */
	public RTLJPanel creatbuttomPanel() {
		RTLJPanel buttomJPanel = new RTLJPanel();
		buttomJPanel.setLayout(null);
		okjButton = new CommandButton();
		GetButtonBackground.setButtonBackground(okjButton);
		okjButton.setFont(Tools.setFont());

		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				okjButton.setBounds(new Rectangle(175, 12, 95, 25));
			} else {
				okjButton.setBounds(new Rectangle(175, 12, 95, 25));
			}
		}

		okjButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (OpenUssdNewAndEditDialog.this.opFlag
						.equalsIgnoreCase("new")) {
					// A new entry gets a fresh id from Tools.getTransactionID, turned into a
					// string; an edit passes no id to editUssd.
					pUssdMainPanel.newUssd(String.valueOf(Tools.getTransactionID()), nameInput
							.getText(), codeInput.getText(), boxInfoArea
							.getText());
					close();
				} else if (OpenUssdNewAndEditDialog.this.opFlag
						.equalsIgnoreCase("edit")) {
					pUssdMainPanel.editUssd(nameInput.getText(), codeInput
							.getText(), boxInfoArea.getText());
					close();
				}

			}
		});

		canceljButton = new CommandButton();
		GetButtonBackground.setButtonBackground(canceljButton);
		canceljButton.setFont(Tools.setFont());

		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				canceljButton.setBounds(new Rectangle(290, 12, 95, 25));
			} else {
				canceljButton.setBounds(new Rectangle(290, 12, 95, 25));
			}
		}

		canceljButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				cancel();
			}
		});

		okjButton.setText(CustomizeInit.getLanguageMap().get(
				"txt_ok"));
		canceljButton.setText(CustomizeInit.getLanguageMap().get(
				"txt_cancel"));

		buttomJPanel.add(okjButton);
		buttomJPanel.add(canceljButton);
		buttomJPanel.setPreferredSize(new Dimension(420, 50));
		return buttomJPanel;
	}

	/**
	 * Cancel leaves the main panel's selection, buttons and fields as they were.
	 */
	public void cancel() {
		this.dispose();
	}

	/**
	 * After a save, the main panel's delete, edit and send buttons are disabled and its code and
	 * description fields are cleared until UssdListSelectionListener handles a new row selection.
	 */
	public void close() {
		this.dispose();
		pUssdMainPanel.delButton.setEnabled(false);
		pUssdMainPanel.EditButton.setEnabled(false);
		pUssdMainPanel.sendButton.setEnabled(false);

		pUssdMainPanel.ussdInput.setText("");
		pUssdMainPanel.boxInfoArea.setText("");
	}

}
