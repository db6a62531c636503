/*
 * Shows the STK menu in a modal dialog. The dialog is a single shared instance, created by
 * getInstance. Rows come from AppFrame.stkMainMenuList, one label per entry, except the "title"
 * and "default_id" keys; "title" also becomes the window title. A row is chosen with the Select
 * button, a plain left double click or Enter. selectActionPerformed then finds the label's key in
 * the service's current menu map and passes it to stkSer.selectAction. The Back button calls
 * stkSer.backAction. Closing through the window frame or the Close button disposes the dialog and
 * clears the shared instance, so the next getInstance builds a new dialog from the menu map as it
 * is then.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class STKDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    /**
     * listener that closes the dialog
     * 
     */
    class CloseActionListener implements ActionListener {
        private STKDialog dialog;

        public void actionPerformed(ActionEvent e) {
            dialog.closeDialog();
        }
    }

    /**
     * <p>
     * Description: construct function
     * </p>
     */
    private STKDialog(Frame owner) {
        super(owner);
        // The language bean must be loaded before getSTKPane runs, because the button getters read
        // their texts and positions from it.
        lb = CustomizeInit.getCustomizeInit().getLanguageBean();
        // getContentPanel replaces this model with a read-only one, so the table never uses this
        // instance.
        stkTableModel = new TelBookTableModel();
        setResizable(false);

        // Matches stkPane's 490x495 bounds, and stkPane places its children by absolute
        // coordinates.
        setSize(490, 495);
        setModal(true);
        this.setContentPane(getSTKPane());
        Tools.showWindowCenter(this);
        String temptitle = "";
        // The menu map holds the title under key "title". If the list is null, the title stays
        // empty.
        if (AppFrame.stkMainMenuList != null) {
            temptitle = AppFrame.stkMainMenuList.get("title");
        } else {
            System.err.println("stkMainMenuList is null!");
        }

        this.setTitle(temptitle);
        // cb and stkSer are field initializers, so they are already set when the constructor body
        // runs; getSTKPane depends on this for its colors.
        this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));

    }

    /**
     * Builds the same dialog as the Frame constructor but with no owner; getInstance uses the
     * Frame constructor.
     */
    private STKDialog() {
        lb = CustomizeInit.getCustomizeInit().getLanguageBean();
        stkTableModel = new TelBookTableModel();
        setResizable(false);

        setSize(490, 495);
        setModal(true);
        this.setContentPane(getSTKPane());
        Tools.showWindowCenter(this);
        String temptitle = "";
        if (AppFrame.stkMainMenuList != null) {
            temptitle = AppFrame.stkMainMenuList.get("title");
        } else {
            System.err.println("stkMainMenuList is null!");
        }

        this.setTitle(temptitle);
        this.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));

    }

    /**
     * <p>
     * Description:singleton: create an instance
     * </p>
     * 
     * @return STKDialog
     */
    public static STKDialog getInstance() {
        // The instance is created lazily. windowClosing and the Close button set it back to null,
        // so a later call rebuilds the table from the current menu map. closeDialog does not reset
        // it.
        if (stkDialog == null) {
            stkDialog = new STKDialog(AppFrame.getInstance());
        }
        return stkDialog;
    }

    /**
     * <p>
     * Description:initialize the panel
     * </p>
     * 
     * @return JPanel
     */
    private JPanel getSTKPane() {
        if (stkPane == null) {
            stkPane = new RTLJPanel();
            stkPane.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
            // With no layout manager each child keeps its own setBounds. The table spans y 25 to
            // 385 and the buttons sit in one row at y 410.
            stkPane.setLayout(null);
            stkPane.add(getContentPanel());

            stkPane.add(getBackButton());
            stkPane.add(getSelectButton());
            stkPane.add(getCloseButton());

            stkPane.setBounds(0, 1, 490, 495);
        }
        return stkPane;
    }

    /**
     * <p>
     * Description:build the scroll pane holding the STK menu table
     * </p>
     * 
     * @return JScrollPane
     */
    private JScrollPane getContentPanel() {
        // Cells are not editable, so a double click selects a row instead of starting an editor.
        stkTableModel = new TelBookTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // A single column with an empty header; only the menu labels are shown.
        Vector columnNames = new Vector();
        columnNames.add("");
        stkTableModel.setColumnIdentifiers(columnNames);
        if (AppFrame.stkMainMenuList != null) {
            // The "title" and "default_id" keys are not rows. A map holding only those gives an
            // empty table.
            for (Map.Entry<String, String> item : AppFrame.stkMainMenuList.entrySet()) {
                if ("title".equals(item.getKey()) || "default_id".equals(item.getKey())) {
                    continue;
                }
                Vector row = new Vector();
                row.add(item.getValue());
                stkTableModel.addRow(row);
            }
        } else {
            System.err.println("stkMainMenuList is null!");
        }

        boxTable = new RTLJTable(stkTableModel);
        boxTable.setShowGrid(false);
        boxTable.setAutoscrolls(false);
        boxTable.setColumnSelectionAllowed(false);
        boxTable.setShowHorizontalLines(false);
        boxTable.setShowVerticalLines(false);
        boxTable.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseReleased(MouseEvent e) {

                // The modifiers must equal BUTTON1_MASK exactly, so only a left double click with
                // no Shift or Ctrl counts. A third click has click count 3 and does nothing.
                if (e.getClickCount() == 2 && e.getModifiers() == InputEvent.BUTTON1_MASK) {
                    selectActionPerformed();
                }
            }

        });
        AbstractAction enterAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                selectActionPerformed();
            }
        };
        // Binds Enter in the table's focused-state input map, which Swing checks before the
        // ancestor map that holds JTable's own Enter action.
        boxTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "EnterPressed");
        boxTable.getActionMap().put("EnterPressed", enterAction);

        contentPanel = new RTLJScrollPane(boxTable);
        // Leaves 25 pixels of margin to the left and top, and ends at y 385, above the button row.
        contentPanel.setBounds(new Rectangle(25, 25, 435, 360));
        contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb
                .getDefault_border())));
        contentPanel.getViewport().setBackground(
                ChangeColor.getColor(cb.getscroll_panel_view_port_background()));
        // This listener is registered once per dialog, because getSTKPane builds the content only
        // once per instance.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                stkDialog.dispose();
                stkDialog = null;
            }
        });
        return contentPanel;
    };

    private JButton getBackButton() {
        if (backButton == null) {
            backButton = new JButton();
            if (lb != null) {
                // LTR puts Back at the left (x 25) and Close at the right (x 330); any other style
                // swaps them. Select stays centered at x 178, which leaves gaps of about 22 pixels
                // between the 130-wide buttons.
                if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
                    backButton.setBounds(new java.awt.Rectangle(25, 410, 130, 25));
                } else {
                    backButton.setBounds(new java.awt.Rectangle(330, 410, 130, 25));
                }
            }

            backButton.setText(lb.getstk_btn_back_txt());
            // Back starts disabled. backButton is public static, so a button made for an earlier
            // dialog is reused with its listener and enabled state, and only its text is
            // refreshed.
            backButton.setEnabled(false);
            GetButtonBackground.setButtonBackground(backButton);
            backButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // The Back step is done entirely by the STK service.
                    stkSer.backAction();
                }
            });
        } else {
            backButton.setText(lb.getstk_btn_back_txt());
        }
        return backButton;
    }

    /**
     * <p>
     * Description:initialize the select button
     * </p>
     * 
     * @return JButton
     */
    private JButton getSelectButton() {
        if (selectButton == null) {
            selectButton = new JButton();
            selectButton.setBounds(new java.awt.Rectangle(178, 410, 130, 25));
            selectButton.setText(lb.getstk_btn_select_txt());
            GetButtonBackground.setButtonBackground(selectButton);
            selectButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    selectActionPerformed();
                }
            });
        }
        return selectButton;
    }

    /**
     * <p>
     * Description:initialize the close button.
     * </p>
     * 
     * @return JButton
     */
    private JButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new JButton();
            if (lb != null) {
                if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
                    closeButton.setBounds(new java.awt.Rectangle(330, 410, 130, 25));
                } else {
                    closeButton.setBounds(new java.awt.Rectangle(25, 410, 130, 25));
                }
            }
            closeButton.setText(lb.getstk_btn_close_txt());
            GetButtonBackground.setButtonBackground(closeButton);
        }
        // This listener is added on every call, outside the null check; getSTKPane calls this
        // getter once per dialog.
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Disposing and then clearing the shared instance makes the next getInstance build
                // a new dialog.
                stkDialog.dispose();
                stkDialog = null;
            }
        });
        closeButton.addKeyListener(new KeyAdapter() {
            public void actionPerformed(ActionEvent e) {
                stkDialog.dispose();
                stkDialog = null;
            }
        });
        return closeButton;
    }

    /**
     * <p>
     * Description:Select button clicked
     * </p>
     * 
     * @return void
     */
    public void selectActionPerformed() {
        String label = "";
        String selectmnemonic = "";
        // With no row selected nothing is sent to the service.
        if (this.boxTable.getSelectedRow() < 0) {
            return;
        }
        label = this.boxTable.getValueAt(this.boxTable.getSelectedRow(), 0).toString();

        // Looks up the label in the service's current menu map, not in stkMainMenuList. The first
        // entry whose value matches wins, so with duplicate labels iteration order decides.
        // Example: with {"1":"Call","2":"SMS"}, choosing "SMS" gives "2".
        for (Map.Entry<String, String> entry : this.stkSer.getCurrentMenuList().entrySet()) {
            if (label.equals(entry.getValue())) {
                selectmnemonic = entry.getKey();
                break;
            }
        }
        // If no entry matched, the empty string is passed on.
        stkSer.selectAction(selectmnemonic);

    }

    /**
     * <p>
     * Description:close the dialog
     * </p>
     * 
     * @return void
     */
    public void closeDialog() {
        // Only disposes; stkDialog still points to this instance.
        this.dispose();
    }

    /**
     * <p>
     * Description: refreash window
     * </p>
     * 
     * @param adnList
     * @return void
     */
    public void refreshSTKPanel(List adnList) {
        boxTable.removeAll();
    }

    /**
     * The shared instance: set by getInstance and cleared on window close or by the Close button.
     */
    private static STKDialog stkDialog = null;
    public boolean flag = true;
    public JPanel stkPane = null;
    public JScrollPane contentPanel = null;
    /**
     * Static, so it outlives each dialog instance and is reused by the next one's getBackButton.
     */
    public static JButton backButton = null;
    public JButton selectButton = null;
    public JButton closeButton = null;
    /**
     * Static; each getContentPanel call points it at the newest dialog's table.
     */
    public static JTable boxTable;
    private ISTKService stkSer = ATFactory.getATFactory().getSTKServiceImpl();

    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    LanguageBean lb;
    public TelBookTableModel stkTableModel;
}
