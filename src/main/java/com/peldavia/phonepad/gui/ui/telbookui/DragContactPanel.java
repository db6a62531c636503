/*
 * Builds the body of the dialog shown when contacts are dragged between the SIM and the local
 * phone book: a wrapped prompt on top, two tables in a split pane, and OK and Cancel buttons. Both
 * table models come from TeleManageLocal for the current dragId. The user can clear a row's
 * mapping in the center table with Delete, or with Backspace on Mac OS X. OK turns the center
 * table's first six mappings into headers and, for dragId 1 or 3, copies or moves SIM data to
 * local or local data to SIM, then refreshes the tree and the contacts. Cancel refreshes the tree
 * and closes the dialog.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class DragContactPanel extends RTLJPanel {
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private JButton cancel;
	private DragContactDialog dialog;
	private JButton okButton;

	public DragContactPanel(JDialog dialog, AppFrame frame, int dragId,
			String[] ids, String nodeStr) {
		// The cast needs the passed dialog to be a DragContactDialog, otherwise it throws
		// ClassCastException.
		this.dialog = (DragContactDialog) dialog;
		this.frame = frame;
		this.dragId = dragId;
		this.ids = ids;
		this.nodeStr = nodeStr;
		// Both buttons and the OK action read the tree and nodeName from this panel.
		this.phoneBookPanel = frame.phoneBookPanel;
		this.tableTransferHandler = new TableTransferHandler();
		// initPanel runs last because getCenterPanel reads dragId to pick the table models; the
		// field initializers below have already run, so the tables, text area and managers exist
		// by now.
		initPanel();
	}

	/**
	 * Builds the same layout with no drag context: dragId stays 0 and ids, nodeStr, frame,
	 * phoneBookPanel and tableTransferHandler stay null.
	 */
	public DragContactPanel() {
		initPanel();
	}

	private void initPanel() {
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(3, 12, 0, 12)); 
		this.setBackground(ChangeColor.getColor(cb.getPanel_border()));

		textArea.setBackground(ChangeColor.getColor(cb.getPanel_border()));
		// The text area is not focusable and uses the panel color, so the prompt reads as a label;
		// word wrap keeps long prompts inside the panel width.
		textArea.setFocusable(false);
		String str = lb.getphonebook_op_prompt_drag_txt();
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		textArea.setText(str);
		this.add(textArea, BorderLayout.NORTH);
		// getCenterPanel can throw, for example on a non-numeric divider size; the error is logged
		// at info level, the center stays empty, and the buttons are still added.
		try {
			this.add(getCenterPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			log.info(e.toString());
		}
		this.add(getSouthPanel(), BorderLayout.SOUTH);
		 // Both tables exist from field initialization, so these header renderers are set even
		 // when building the center failed.
		 leftTable.getTableHeader().
         setDefaultRenderer(new TelTableCellRenderer());
		 centerTable.getTableHeader().
         setDefaultRenderer(new TelTableCellRenderer());
	}

	private JPanel getCenterPanel() throws Exception {
		JPanel jPanel = new RTLJPanel();
		ImportContactTransferHandler ict = new ImportContactTransferHandler();
		jPanel.setLayout(new BorderLayout());
		jPanel.setBorder(new EmptyBorder(3, 12, 0, 12));
		jPanel.setBackground(ChangeColor.getColor(cb.getPanel_border()));

		CommonMethodByTelBook method = new CommonMethodByTelBook();
		Object transferHandlerL = null;
		Object transferHandlerR = null;
		// Both models are fetched for the current dragId, which the constructor must set before
		// this runs.
		DragTelBookTableModel localModel = this.teleManageLocal
				.getDragLTabModel(dragId);
		DragTelBookTableModel csvModel = this.teleManageLocal
				.getDragCTabModel(dragId);
		leftTable.setDragEnabled(true);
		leftTable.setFocusable(false);
		leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		leftTable.setTransferHandler(new ImportContactTransferHandler());
		leftTable.setModel(localModel);
		leftTable.getTableHeader().
		setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_8()));
		leftTable.getTableHeader().setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
        leftTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
        leftTable.getTableHeader().setFont(Tools.setFont());
        // With auto-resize off, column widths stay fixed and a wide table scrolls sideways instead
        // of squeezing its columns.
        leftTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JScrollPane leftscrollPane = new RTLJScrollPane(leftTable);
        // The project's scroll bar UIs are applied only off Mac OS X and only when the custom skin
        // is not enabled; in every other case the default bars stay.
        if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
        		&& !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
        leftscrollPane.getHorizontalScrollBar().setUI(new VScrollBarUI());
        leftscrollPane.getVerticalScrollBar().setUI(new HScrollBarUI());
        }
       leftscrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
       JPanel North3 = new RTLJPanel();
       North3.setLayout(new BorderLayout());
       North3.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4()));
       North3.add(leftscrollPane, BorderLayout.CENTER);

		centerTable.setModel(csvModel);
		centerTable.setDragEnabled(true);
		centerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		centerTable.setTransferHandler(new ImportContactTransferHandler());
        centerTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
        centerTable.getTableHeader().setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
        centerTable.getTableHeader().setFont(Tools.setFont());
        centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Delete clears the selected row's mapping through deleteItem, or Backspace when os.name
        // equals Mac OS X ignoring case.
        centerTable.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
                if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
    				if( e.getKeyCode() == KeyEvent.VK_DELETE) { 
    	            	deleteItem();
    				}
                }else{
                	if( e.getKeyCode() == KeyEvent.VK_BACK_SPACE){ 
    	            	deleteItem();
    				}
                }
			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyTyped(KeyEvent e) {

			}
		});
	        JScrollPane Centerscrollpane = new RTLJScrollPane(centerTable);
	        if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
	        		&& !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
	        	Centerscrollpane.getHorizontalScrollBar().setUI(new VScrollBarUI());
	        	Centerscrollpane.getVerticalScrollBar().setUI(new HScrollBarUI());
	        }
	        Centerscrollpane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
	        JPanel North4 = new RTLJPanel();
	        North4.setLayout(new BorderLayout());
            North4.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4()));
	        North4.add(Centerscrollpane, BorderLayout.CENTER);
	        
			
		// In LTR layout the left table goes on the left with resize weight 0.3; otherwise it goes
		// on the right and the center table on the left with weight 0.7. The weight applies to the
		// left component, so in both cases the center table gets 70 percent of extra width: 100
		// extra pixels split 30 and 70. If lb is null, neither table is placed.
		JSplitPane splitPane = new RTLJSplitPane();
				if(lb!=null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
					splitPane.setLeftComponent(North3);
				}else{
					splitPane.setRightComponent(North3);
				}
				}
				// 设置拆分线
				splitPane
						.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size()
								.toString().trim()));
				// The divider size set just above is parsed from the trimmed config string; a
				// non-numeric value throws NumberFormatException, which leaves getCenterPanel and
				// is caught in initPanel.
				splitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
				if(lb!=null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				splitPane.setRightComponent(North4);
				splitPane.setResizeWeight(0.3);
				}else{
					splitPane.setLeftComponent(North4);
					splitPane.setResizeWeight(0.7);
					
				}
				}
				splitPane
						.setBackground(new Color(221, 241, 255));
				// The divider is painted the same light blue as the split pane background.
				method.setSplitPaneDividerColor(splitPane, new Color(221, 241,
						255));
				jPanel.add(splitPane);
		return jPanel;
	}

	/**
	 * Buttons sit at the right in LTR layout and at the left otherwise, with 12-pixel gaps; the
	 * panel is created only when lb is non-null.
	 */
	private JPanel getSouthPanel() {
		JPanel innerPanelS = null;
		if(lb!=null){
		if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
			 innerPanelS = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT,12,12));
		}else{
			innerPanelS = new RTLJPanel(new FlowLayout(FlowLayout.LEFT,12,12));
		}
		}
		innerPanelS.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		okButton = new JButton(lb.gettxt_ok());
		okButton.setPreferredSize(new Dimension(110, 29));
		GetButtonBackground.setButtonBackground(okButton);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				okButton_actionPerformed();
			}
		});
		// Pressing Enter while the OK button has focus runs the same action as a click.
		okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					okButton_actionPerformed();
			}
		});

		cancel = new JButton(lb.gettxt_cancel());
		cancel.setPreferredSize(new Dimension(110, 29));
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The refresh path is a single node built from phoneBookPanel.nodeName, not the
				// tree's current selection; the tree is refreshed before the dialog is disposed.
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(
						phoneBookPanel.nodeName);
				TreePath treePath = new TreePath(node.getPath());
				teleManageLocal.freshLocalTree(phoneBookPanel, treePath, phoneBookPanel.tree);
				dialog.dispose();
			}
		});
		// Pressing Enter while Cancel has focus repeats the click handler's refresh and dispose.
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER){
					DefaultMutableTreeNode node = new DefaultMutableTreeNode(
							phoneBookPanel.nodeName);
					TreePath treePath = new TreePath(node.getPath());
					teleManageLocal.freshLocalTree(phoneBookPanel, treePath, phoneBookPanel.tree);					
					dialog.dispose();
				}					
			}
		});
		Tools.macButton(innerPanelS, okButton, cancel);
		return innerPanelS;
	}

	
	  /**
	   * Needs a selected node in phoneBookPanel.tree: with no selection, getSelectionPath returns
	   * null and the next line throws NullPointerException.
	   */
	  public void okButton_actionPerformed() { 
		  TreePath treePath =
	        phoneBookPanel.tree.getSelectionPath();
	    String nodeName = ((DefaultMutableTreeNode) treePath.getLastPathComponent()).toString();
	    // A name other than the all-contacts text is cut before its last '(' (code 40), so
	    // Friends(12) becomes Friends; a name with no '(' makes substring throw.
	    if (nodeName != null && !nodeName.equalsIgnoreCase(lb.getsms_op_all_txt())) {
	      nodeName = nodeName.substring(0, nodeName.lastIndexOf(40));
	    }
	    HashMap params = new HashMap();
	    params.put("panel", phoneBookPanel);
	    // params carries the panel and a null id to freshContact after the transfer.
	    params.put("id", null);

	    HashMap fieldToHeader = this.teleManageLocal.getFieldToHeader();
	    // Column 1 of rows 0 to 5 holds the field chosen for each header slot, and each value is
	    // looked up in getFieldToHeader. The table needs at least six rows or getValueAt throws. A
	    // cell cleared by deleteItem looks up the null key, which a HashMap answers with null
	    // unless null is mapped.
	    String[] headers = { 
	      (String)fieldToHeader.get(centerTable.getValueAt(0, 1)), 
	      (String)fieldToHeader.get(centerTable.getValueAt(1, 1)), 
	      (String)fieldToHeader.get(centerTable.getValueAt(2, 1)), 
	      (String)fieldToHeader.get(centerTable.getValueAt(3, 1)), 
	      (String)fieldToHeader.get(centerTable.getValueAt(4, 1)), 
	      (String)fieldToHeader.get(centerTable.getValueAt(5, 1)) };

	    // dragId 1 is SIM to local and dragId 3 is local to SIM; any other value skips straight to
	    // the keyflag reset.
	    if (dragId == 1) {
	      phoneBookPanel.dragaim = "1";
	      this.commonMethod.geterrdragpar(centerTable);
	      
	      // The dialog is disposed before the transfer, so the copy and the refreshes run after it
	      // is gone.
	      this.dialog.dispose();
	      phoneBookPanel.dragFromSimDataList = this.tableTransferHandler
	        .setDragSimDataToList(ids);
	      this.teleManageSim.CopyOrMoveSimToLocal(phoneBookPanel.dragFromSimDataList,
	        nodeStr, headers, phoneBookPanel.keyflag);
	      this.teleManageLocal.freshLocalTree(phoneBookPanel,treePath,phoneBookPanel.tree);
	      this.teleManageLocal.freshContact(params);
	    } else if (dragId == 3) {
	      phoneBookPanel.dragaim = "2";
	      this.commonMethod.geterrdragpar(centerTable);
	      this.dialog.dispose();
	      phoneBookPanel.dragFromLocalDataList = this.tableTransferHandler
	        .setDragLocalDataToList(ids, nodeName);
	      // Both limits are numeric strings, and a non-numeric one throws NumberFormatException.
	      // When usage has reached the maximum, say 500 of 500, the copy to SIM is skipped and the
	      // tree refresh uses a single-node path named phoneBookPanel.nodeName instead of the
	      // selection.
	      if (Integer.parseInt(PublicConfig.userAccessSize) >= Integer.parseInt(PublicConfig.accessMaxSize)) {
	        DefaultMutableTreeNode node = new DefaultMutableTreeNode(phoneBookPanel.nodeName);
	        treePath = new TreePath(node.getPath());
	      }
	      else {
	        this.teleManageLocal.CopyOrMoveLocalToSim(phoneBookPanel.dragFromLocalDataList, nodeStr, headers, phoneBookPanel.keyflag);
	      }

	      new TeleManageLocal().freshLocalTree(phoneBookPanel,treePath,phoneBookPanel.tree);
	      this.teleManageLocal.freshContact(params);
	    }
	    // keyflag was handed to the copy call above; it is reset to 0 after either direction and
	    // also when no branch matched.
	    phoneBookPanel.keyflag = 0;
	    this.commonMethod.offerrdrag(centerTable);
	  }
	  
	  /**
	   * Clears the mapping in column 1 of the selected row; with no selection, getSelectedRow
	   * returns -1 and nothing changes. JTable.setValueAt goes straight to the DefaultTableModel,
	   * so the uneditable model still accepts the null, and updateUI repaints the table.
	   */
	  public void deleteItem(){
		  int row= centerTable.getSelectedRow();
			if (row >= 0) {												
				centerTable.setValueAt(null, row, 1);											
				centerTable.updateUI();				
			}		
	  }

	/**
	 * Shared by all instances; the prompt, the button labels and the layout direction are read
	 * from it.
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();
	private static LogConfig log = Log.getLog(DragContactPanel.class);
	private SmsCommService smsCommService = SmsCommService.getInstance();
	private JTextArea textArea = new RTLJTextArea();
    /**
     * In okButton_actionPerformed, 1 means SIM to local and 3 means local to SIM; it also selects
     * the table models.
     */
    int dragId;
	/**
	 * ids feed the transfer handler's list building, while nodeStr is passed to the copy calls.
	 */
	private String[] ids;
	private String nodeStr;
	private AppFrame frame = null;
	private PhoneBookPanel phoneBookPanel;

	private TeleManageLocal teleManageLocal = new TeleManageLocal();
	private CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	private TeleManageSim teleManageSim = new TeleManageSim();
	private TeleManageDevice teleManageDevice = new TeleManageDevice();
	private JTable leftTable = new RTLJTable();
	/**
	 * Column 1 of this table holds the field chosen for each of the first six header slots.
	 */
	private JTable centerTable = new RTLJTable();
	private TableTransferHandler tableTransferHandler;

}
