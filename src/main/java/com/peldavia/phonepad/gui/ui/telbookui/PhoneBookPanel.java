package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.telephoneBook.common.PhoneBookOperStatus;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.business.telephoneBook.common.SIMReadStatus;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultCellEditor;
import javax.swing.DropMode;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The phone book screen: the tree of books and groups on the left, the contacts of the selected
 * node with a details area on the right, a tool bar and the popup menus. Its listeners call the
 * handlers of CommonMethodByTelBook, which read this panel back through
 * AppFrame.getAppFrameInit().phoneBookPanel.
 */
public class PhoneBookPanel extends RTLJPanel {

	private static PhoneBookPanel phoneBookPanel = null;

	/** The SIM phone book can be used. */
	public static boolean simCardok = false;
	/** A new group is being named in the tree. */
	public static boolean isNewGroup = false;
	/** Drag clean-up deletes the dragged entries from their source when set. */
	public static boolean isDelGroup = false;
	/** Group name -> list of the group's contacts. */
	public static HashMap localGroupContact = new HashMap();

	private LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private CommonMethodByTelBook commonMethod = CommonMethodByTelBook.getInstance();
	private TeleManageLocal teleManageLocal = new TeleManageLocal();
	private TelFactory telFactory = TelFactory.getTelFactory();
	private boolean filled = false;
	private boolean deviceRead = false;
	private Timer deviceTimer;

	public AppFrame appFrame;
	/** Image folder, ending with "/". */
	public String path;

	// tree
	public JTree tree = new PhoneBookTree();
	public DefaultTreeModel treeModel;
	public DefaultTreeModel simModel;
	public JScrollPane treePanelScrollPane;
	public LeafCellEditor editor;
	public GroupNameFiled textField = new GroupNameFiled(20);
	public JPopupMenu popupMenu1 = new JPopupMenu();
	public JPopupMenu popupMenu2 = new JPopupMenu();
	public JPopupMenu popupMenul = new JPopupMenu();
	public JMenuItem treeAdd = new JMenuItem();
	public JMenuItem treeDel = new JMenuItem();
	public JMenuItem treeEdit = new JMenuItem();
	public JMenuItem treeItemAdd = new JMenuItem();
	public JMenuItem treeItemDel = new JMenuItem();
	public JMenuItem treeItemEdit = new JMenuItem();
	public JMenuItem menuItem41 = new JMenuItem();
	public JMenuItem menuItem42 = new JMenuItem();
	public DefaultMutableTreeNode freshSubNode;
	public DefaultMutableTreeNode preUpdateNode;
	public String strpreUpdateNode = "";
	public String updateDot = "";
	public String nodeName = "";
	public String groupType = "local";
	public String simCardType = "";

	// table
	public JTable boxTable = new RTLJTable();
	public TelBookTableModel defaultTableModel = new TelBookTableModel();
	public JScrollPane boxScrollPane;
	public JTextArea boxInfoArea = new RTLJTextArea();
	public String areaText = "";
	public JPopupMenu tabContactPop = new JPopupMenu();
	public JTextField searchTextField = new RTLJTextField(15);
	public JButton searchButton = new JButton();
	public int colnum = 0;
	public String oderby = "asc";
	public String[] ids;
	public int[] preKeySelectRows;

	// tool bar
	public JButton newContactButton = new JButton();
	public JButton editContactButton = new JButton();
	public JButton delContactButton = new JButton();
	public JButton sendButton = new JButton();
	public JButton moveButton = new JButton();
	public JButton copyButton = new JButton();
	public JButton callContactButton = new JButton();
	private JPopupMenu sendPop = new JPopupMenu();
	private JPopupMenu copyPop = new JPopupMenu();
	private JPopupMenu movePop = new JPopupMenu();
	public JMenuItem menuItemSendSms = new JMenuItem();
	public JMenuItem sendTelBook = new JMenuItem();
	public JMenuItem buttonItemCopytoPC = new JMenuItem();
	public JMenuItem buttonItemCopytoSim = new JMenuItem();
	public JMenuItem buttonItemMovetoPC = new JMenuItem();
	public JMenuItem buttonItemMovetoSim = new JMenuItem();

	// contact popup
	public JMenuItem menuItemNewContact = new JMenuItem();
	public JMenuItem menuItemDeleteContact = new JMenuItem();
	public JMenuItem menuItemEditContact = new JMenuItem();
	public JMenuItem menuItemCallContact = new JMenuItem();
	public JMenuItem menuItemRemoveContact = new JMenuItem();
	public JMenuItem menuItemImport = new JMenuItem();
	public JMenuItem menuItemExportSelect = new JMenuItem();
	public JMenuItem menuItemExportAll = new JMenuItem();
	public JMenu menuItemOfPopUpSend = new JMenu();
	public JMenuItem menuItemOfPopUpSendSms = new JMenuItem();
	public JMenuItem menuItemOfPopUpSendTel = new JMenuItem();
	public JMenu monuItemCopy = new JMenu();
	public JMenu monuItemMove = new JMenu();
	public JMenuItem menuItemCopytoPC = new JMenuItem();
	public JMenuItem menuItemCopytoSim = new JMenuItem();
	public JMenuItem menuItemMovetoPC = new JMenuItem();
	public JMenuItem menuItemMovetoSim = new JMenuItem();

	// state
	public boolean treeSelectLeaf = false;
	public boolean dragPreTreeSelectLeaf = false;
	public boolean isChangeCall = false;
	public boolean isDrag = false;
	public boolean isUpdateGroup = false;
	public boolean hasKeyEnter = false;
	public boolean keyDelContactflag = false;
	public boolean keyDelGroupflag = false;
	public boolean menuItem52ShowFlag = false;
	public boolean dragerr, dragerrmo, dragerroff, dragerrho;
	public boolean imperr, imperrmo, imperroff, imperrho;
	/** 1 / -1: the details show the next / previous row (arrow key pressed); KeyEvent.VK_C: Ctrl+C, no drag export. */
	public int mouse = 0;
	/** 2 while Ctrl is held on the tree. */
	public int mouseTree = 0;
	/** Drag mode, see TreeTransferHandler. */
	public int dotToDot = 0;
	/** 2 = move, anything else = copy. */
	public int keyflag = 0;
	/** "1" SIM to PC, "2" PC to SIM, "3" PC to device. */
	public String dragaim = "";
	/** Import target: "1" PC, "2" SIM, "3" device. */
	public String impaim = "";
	public ArrayList dragFromSimDataList = new ArrayList();
	public ArrayList dragFromLocalDataList = new ArrayList();
	public ArrayList dragFromDeviceDataList = new ArrayList();

	public PhoneBookPanel() {
		phoneBookPanel = this;
		appFrame = AppFrame.getAppFrameInit();
		// The SIM book read refreshes the tree at this path, also before the screen is shown.
		if (AppFrame.telBoolDefaultTreePath == null) {
			AppFrame.telBoolDefaultTreePath = new TreePath(new DefaultMutableTreeNode(lb.getsms_op_all_txt()).getPath());
		}
		XMLTool.setImportExport(true);
		String imagePath = XMLTool.getClassPath() + "/configure/images/";
		imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
		path = TextUtil.replaceStr1(imagePath, "\\", "/");
		setName("phoneBookManage");
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(0, 0, 0, 0));
		add(createToolBar(), BorderLayout.NORTH);
		JSplitPane split = new RTLJSplitPane(JSplitPane.HORIZONTAL_SPLIT, createTree(), createTable());
		split.setDividerLocation(180);
		split.setDividerSize(3);
		commonMethod.setSplitPaneDividerColor(split, ChangeColor.getColor(cb.getDefault_background_Color()));
		add(split, BorderLayout.CENTER);
		createMenus();
		commonMethod.setFont(this);
		commonMethod.setBackGround(this);
		addHierarchyListener(new HierarchyListener() {
			public void hierarchyChanged(HierarchyEvent e) {
				if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing() && deviceTimer != null) {
					refreshBooks();
					readDeviceBook();
				}
			}
		});
	}

	public static PhoneBookPanel getPhoneBookPanel() {
		return phoneBookPanel;
	}

	/**
	 * The first fill reads AppFrame.phoneBookPanel, so it waits until the frame holds this panel
	 * and shows it.
	 */
	public void addNotify() {
		super.addNotify();
		if (!filled) {
			filled = true;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					fill();
				}
			});
		}
	}

	/** Tree, labels, the device book read and the contacts of the All node. */
	private void fill() {
		teleManageLocal.setMenuItemLable();
		refreshBooks();
		setContactEnable(false);
		readDeviceBook();
		// The SIM book is read in the background after the modem appears; the device book
		// follows it while this panel is shown. A modem pulled out and plugged in again (the SIM
		// book is then read anew) has its device book read again.
		deviceTimer = new Timer(2000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (PublicConfig.telisRead != SIMReadStatus.READED) {
					deviceRead = false;
				} else if (isShowing()) {
					readDeviceBook();
				}
			}
		});
		deviceTimer.start();
	}

	/**
	 * Rebuilds the tree as at the first showing (which also tells whether the SIM book can be
	 * used), then as refreshed later (with the device node once read), and the contacts of the
	 * selected node.
	 */
	private void refreshBooks() {
		TreePath p = tree.getSelectionPath();
		if (p == null) {
			p = new TreePath(new DefaultMutableTreeNode(lb.getsms_op_all_txt()).getPath());
		}
		teleManageLocal.freshLocalTreeFirst(this, p, tree);
		commonMethod.freshUI(p, null);
		treeModel = (DefaultTreeModel) tree.getModel();
	}

	/**
	 * Reads the device book from the modem once, after the SIM book has been read (both use
	 * AT+CPBS), then shows its node in the tree.
	 */
	private void readDeviceBook() {
		if (deviceRead || MutiDeviceService.curServer == null || PublicConfig.telisRead != SIMReadStatus.READED) {
			return;
		}
		deviceRead = true;
		new Thread(new Runnable() {
			public void run() {
				telFactory.getIDeviceInterImpl().queryAllTel(new HashMap());
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						refreshBooks();
					}
				});
			}
		}).start();
	}

	private Component createToolBar() {
		RTLJPanel bar = new RTLJPanel(new BorderLayout());
		RTLJPanel buttons = new RTLJPanel(new FlowLayout(
				"LTR".equalsIgnoreCase(lb.getapplication_layout_style()) ? FlowLayout.LEFT : FlowLayout.RIGHT, 0, 0));
		buttons.setOpaque(false);
		bar.setBackground(ChangeColor.getColor(cb.getAppFrame_createsmsleft_panel_tool_bar_color_2()));
		style(newContactButton, cb.getImages_newContact(), cb.getImages_newContact(), cb.getImages_newContact_Disabled(), lb.getphonebook_op_righkeyt_menu_new_contact());
		style(editContactButton, cb.getImages_editContact1(), cb.getImages_editContact2(), cb.getImages_editContact_Disabled(), lb.getphonebook_op_righkeyt_menu_editContact_txt());
		style(delContactButton, cb.getImages_delete(), cb.getImages_delete(), cb.getImages_delete_Disabled(), lb.getphonebook_op_righkeyt_menu_delcontact_txt());
		style(sendButton, cb.getImages_send_sms(), cb.getImages_send_sms(), cb.getImages_sendSms_Disabled(), lb.getsms_op_send_txt());
		style(copyButton, cb.getImages_copyContact_on(), cb.getImages_copyContact_on(), cb.getImages_copyContact_Disabled(), lb.getsms_op_copy_sms_to_txt());
		style(moveButton, cb.getImages_moveContact_on(), cb.getImages_moveContact_on(), cb.getImages_moveContact_Disabled(), lb.getsms_op_move_to_txt());
		style(callContactButton, cb.getImages_callSms_Rollover(), cb.getImages_callSms_Rollover(), cb.getImages_callSms_Disabled(), lb.getcall_op_call_txt());
		buttons.add(newContactButton);
		buttons.add(editContactButton);
		buttons.add(delContactButton);
		buttons.add(sendButton);
		buttons.add(copyButton);
		buttons.add(moveButton);
		buttons.add(callContactButton);
		bar.add(buttons, BorderLayout.CENTER);
		RTLJPanel search = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 2, 4));
		search.setOpaque(false);
		searchButton.setText(lb.getsms_op_mouse_righkeyt_menu_search_txt());
		search.add(searchTextField);
		search.add(searchButton);
		bar.add(search, "LTR".equalsIgnoreCase(lb.getapplication_layout_style()) ? BorderLayout.EAST : BorderLayout.WEST);

		newContactButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newContact();
			}
		});
		editContactButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editContact();
			}
		});
		delContactButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteContact();
			}
		});
		callContactButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				callContact();
			}
		});
		sendButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sendPop.show(sendButton, 0, sendButton.getHeight());
			}
		});
		copyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				copyPop.show(copyButton, 0, copyButton.getHeight());
			}
		});
		moveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				movePop.show(moveButton, 0, moveButton.getHeight());
			}
		});
		searchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new contact_query_fieldActionListner().keyReleased(null);
			}
		});
		searchTextField.addKeyListener(new contact_query_fieldActionListner());
		return bar;
	}

	private void style(JButton button, String icon, String rollover, String disabled, String text) {
		GetButtonBackground.setButtonBackground(button);
		Tools.setButtonStyle(button, Tools.pictureLevelRetroflexion(path + icon),
				Tools.pictureLevelRetroflexion(path + rollover), Tools.pictureLevelRetroflexion(path + disabled), text);
	}

	private Component createTree() {
		tree.putClientProperty("JTree.lineStyle", "Angled");
		tree.setRootVisible(false);
		tree.setRowHeight(20);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setBackground(ChangeColor.getColor(cb.getTree_noChooseBackground()));
		textField.getDocument().addDocumentListener(new GroupNameFiledListener(textField));
		editor = new LeafCellEditor(tree, new DefaultTreeCellRenderer(), new DefaultCellEditor(textField), true);
		tree.setCellEditor(editor);
		tree.setEditable(false);
		tree.setTransferHandler(new TreeTransferHandler() {
			// Contacts dropped on a group are copied or moved there; the drop moves them
			// (keyflag 2) unless the drag asks for a copy (Ctrl held). Device contacts take the
			// device-to-PC path of TreeTransferHandler.
			public boolean importData(TransferSupport support) {
				if (support.isDrop()) {
					keyflag = support.getDropAction() == MOVE ? PublicConfig.ISSELECTMOVE : PublicConfig.ISSELECTCOPY;
					TreePath target = ((JTree.DropLocation) support.getDropLocation()).getPath();
					if (target != null && target.getPathCount() == 3
							&& target.getPathComponent(1).toString().equals(lb.getsms_op_group_txt())
							&& !nodeName.startsWith(lb.getsms_op_device_txt() + "(")) {
						tree.setSelectionPath(target);
						commonMethod.CopyOrMoveContactToGroup(target.getLastPathComponent().toString());
						return true;
					}
				}
				return super.importData(support);
			}
		});
		tree.setDropMode(DropMode.USE_SELECTION);
		tree.setDragEnabled(false);
		tree.addMouseListener(new TreeMouseHandle());
		tree.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				commonMethod.tree_keyPressed(e);
			}

			public void keyReleased(KeyEvent e) {
				commonMethod.tree_keyReleased(e);
				hasKeyEnter = false;
			}
		});
		treePanelScrollPane = new RTLJScrollPane(tree);
		treePanelScrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		treePanelScrollPane.setMinimumSize(new Dimension(120, 0));
		return treePanelScrollPane;
	}

	private Component createTable() {
		boxTable.setModel(defaultTableModel);
		boxTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		boxTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());
		boxTable.getTableHeader().setReorderingAllowed(false);
		boxTable.getTableHeader().addMouseListener(new MouseAdapter() {
			// A click on a column heading sorts by that column; each click turns the order.
			public void mouseClicked(MouseEvent e) {
				int column = boxTable.columnAtPoint(e.getPoint());
				if (column > -1 && tree.getSelectionPath() != null) {
					colnum = boxTable.convertColumnIndexToModel(column);
					new contact_query_fieldActionListner().keyReleased(null);
				}
			}
		});
		boxTable.setDragEnabled(true);
		boxTable.setShowGrid(false);
		boxTable.setRowHeight(20);
		boxTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// The drag export names the node the rows come from.
				TreePath p = tree.getSelectionPath();
				if (p != null) {
					nodeName = p.getLastPathComponent().toString();
					dragPreTreeSelectLeaf = treeSelectLeaf;
					boxTable.setTransferHandler(new TableTransferHandler(nodeName));
				}
			}

			public void mouseReleased(MouseEvent e) {
				tableSelectionChanged();
				commonMethod.tabContactReleased(e);
				commonMethod.tabContactClicked(e);
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && boxTable.getSelectedRowCount() == 1) {
					editContact();
				}
			}
		});
		boxTable.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					mouse = 1;
				} else if (e.getKeyCode() == KeyEvent.VK_UP) {
					mouse = -1;
				} else if (e.getKeyCode() == KeyEvent.VK_C) {
					mouse = KeyEvent.VK_C;
				} else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
					keyDelContactflag = true;
					deleteContact();
				}
			}

			public void keyReleased(KeyEvent e) {
				mouse = 0;
				if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_UP) {
					tableSelectionChanged();
				}
			}
		});
		boxScrollPane = new RTLJScrollPane(boxTable);
		boxScrollPane.getViewport().setBackground(ChangeColor.getColor(cb.getscroll_panel_view_port_background()));
		boxScrollPane.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				boxTable.clearSelection();
				commonMethod.contactClicked(e);
				boxTable.setRowSelectionAllowed(true);
				boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
				// The popup also opens below the rows, so an empty book can be imported into.
				commonMethod.tabContactClicked(e);
			}
		});
		boxInfoArea.setEditable(false);
		boxInfoArea.setLineWrap(true);
		boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
		JScrollPane infoScroll = new RTLJScrollPane(boxInfoArea);
		infoScroll.setPreferredSize(new Dimension(100, 110));
		RTLJPanel right = new RTLJPanel(new BorderLayout());
		right.add(boxScrollPane, BorderLayout.CENTER);
		right.add(infoScroll, BorderLayout.SOUTH);
		return right;
	}

	/** Buttons and details follow the rows now selected. */
	private void tableSelectionChanged() {
		int n = boxTable.getSelectedRowCount();
		if (n > 0) {
			commonMethod.tabContactReleased_freshButton(this, n);
			commonMethod.setBoxInfoArea();
		} else {
			setContactEnable(false);
		}
	}

	private void createMenus() {
		// contact popup of the table
		tabContactPop.add(menuItemNewContact);
		tabContactPop.add(menuItemEditContact);
		tabContactPop.add(menuItemDeleteContact);
		tabContactPop.add(menuItemCallContact);
		menuItemOfPopUpSend.add(menuItemOfPopUpSendSms);
		menuItemOfPopUpSend.add(menuItemOfPopUpSendTel);
		tabContactPop.add(menuItemOfPopUpSend);
		monuItemCopy.add(menuItemCopytoPC);
		monuItemCopy.add(menuItemCopytoSim);
		monuItemMove.add(menuItemMovetoPC);
		monuItemMove.add(menuItemMovetoSim);
		tabContactPop.add(monuItemCopy);
		tabContactPop.add(monuItemMove);
		tabContactPop.add(menuItemRemoveContact);
		tabContactPop.addSeparator();
		tabContactPop.add(menuItemImport);
		tabContactPop.add(menuItemExportSelect);
		tabContactPop.add(menuItemExportAll);
		// tool bar popups
		sendPop.add(menuItemSendSms);
		sendPop.add(sendTelBook);
		resetCopyAndMovePopUpMenu();
		// tree popups: the group root and one group
		popupMenu1.add(treeAdd);
		popupMenu1.add(menuItem41);
		popupMenu2.add(treeItemAdd);
		popupMenu2.add(treeItemEdit);
		popupMenu2.add(treeItemDel);
		popupMenu2.add(menuItem42);

		String copy = lb.getsms_op_copy_sms_to_txt();
		String move = lb.getsms_op_move_to_txt();
		monuItemCopy.setText(copy);
		monuItemMove.setText(move);
		menuItemCopytoPC.setText(lb.getsms_op_pc_txt());
		menuItemCopytoSim.setText(lb.getsms_op_u_sim_txt());
		menuItemMovetoPC.setText(lb.getsms_op_pc_txt());
		menuItemMovetoSim.setText(lb.getsms_op_u_sim_txt());
		buttonItemCopytoPC.setText(lb.getsms_op_pc_txt());
		buttonItemCopytoSim.setText(lb.getsms_op_u_sim_txt());
		buttonItemMovetoPC.setText(lb.getsms_op_pc_txt());
		buttonItemMovetoSim.setText(lb.getsms_op_u_sim_txt());
		menuItemOfPopUpSendTel.setText(lb.getphonebook_op());
		sendTelBook.setText(lb.getphonebook_op());

		action(menuItemNewContact, 1);
		action(menuItemEditContact, 2);
		action(menuItemDeleteContact, 3);
		action(menuItemCallContact, 4);
		action(menuItemOfPopUpSendSms, 5);
		action(menuItemSendSms, 5);
		action(menuItemOfPopUpSendTel, 6);
		action(sendTelBook, 6);
		action(menuItemCopytoPC, 7);
		action(buttonItemCopytoPC, 7);
		action(menuItemCopytoSim, 8);
		action(buttonItemCopytoSim, 8);
		action(menuItemMovetoPC, 9);
		action(buttonItemMovetoPC, 9);
		action(menuItemMovetoSim, 10);
		action(buttonItemMovetoSim, 10);
		action(menuItemRemoveContact, 11);
		action(menuItemImport, 12);
		action(menuItemExportSelect, 13);
		action(menuItemExportAll, 14);
		action(treeAdd, 15);
		action(treeItemAdd, 15);
		action(treeEdit, 16);
		action(treeItemEdit, 16);
		action(treeDel, 17);
		action(treeItemDel, 17);
		action(menuItem41, 18);
		action(menuItem42, 18);
	}

	private void action(final JMenuItem item, final int command) {
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuAction(item, command, e);
			}
		});
	}

	private void menuAction(JMenuItem item, int command, ActionEvent e) {
		HashMap map = new HashMap();
		map.put("panel", this);
		map.put("frame", appFrame);
		String node = tree.getSelectionPath() == null ? "" : tree.getSelectionPath().getLastPathComponent().toString();
		String bare = node.indexOf('(') > -1 ? node.substring(0, node.lastIndexOf('(')) : node;
		boolean sim = bare.equalsIgnoreCase(lb.getsms_op_u_sim_txt()) && !treeSelectLeaf;
		boolean device = bare.equalsIgnoreCase(lb.getsms_op_device_txt()) && !treeSelectLeaf;
		switch (command) {
		case 1:
			newContact();
			break;
		case 2:
			editContact();
			break;
		case 3:
			deleteContact();
			break;
		case 4:
			callContact();
			break;
		case 5:
			commonMethod.sendSms();
			break;
		case 6:
			commonMethod.sendTelBook();
			break;
		case 7:
		case 9:
			keyflag = command == 9 ? PublicConfig.ISSELECTMOVE : PublicConfig.ISSELECTCOPY;
			nodeName = node;
			commonMethod.CopyOrMoveContact(PhoneBookOperStatus.TOPC);
			break;
		case 8:
		case 10:
			keyflag = command == 10 ? PublicConfig.ISSELECTMOVE : PublicConfig.ISSELECTCOPY;
			nodeName = node;
			commonMethod.CopyOrMoveContact(PhoneBookOperStatus.TOSIM);
			break;
		case 11:
			// Both clear the selected contacts' group in the PC book and lower the group count.
			if (device) {
				telFactory.getIDeviceInterImpl().romoveContactFromGroup(map);
			} else {
				telFactory.getISimInterImpl().romoveContactFromGroup(map);
			}
			break;
		case 12:
			if (device) {
				impaim = "3";
				telFactory.getIDeviceInterImpl().importContact(map);
			} else {
				impaim = sim ? "2" : "1";
				telFactory.getISimInterImpl().importContact(map);
			}
			break;
		case 13:
			if (device) {
				telFactory.getIDeviceInterImpl().exportSelectContact(map);
			} else if (sim) {
				telFactory.getISimInterImpl().exportSelectContact(map);
			} else {
				telFactory.getILocalGroupInterImpl().exportSelectContact(map);
			}
			break;
		case 14:
			commonMethod.menuItemExportAll_actionPerformed(e);
			break;
		case 15:
			isNewGroup = true;
			treeModel = (DefaultTreeModel) tree.getModel();
			telFactory.getILocalGroupInterImpl().createGroup(map);
			break;
		case 16:
			isUpdateGroup = true;
			strpreUpdateNode = node;
			updateDot = bare;
			commonMethod.treeItemEdit_keyPressed(new KeyEvent(item, KeyEvent.KEY_PRESSED, e.getWhen(), e.getModifiers(), KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
			break;
		case 17:
			treeModel = (DefaultTreeModel) tree.getModel();
			commonMethod.treeItemDel_keyPressed(new KeyEvent(item, KeyEvent.KEY_PRESSED, e.getWhen(), e.getModifiers(), KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
			break;
		case 18:
			commonMethod.treeSendSimMenu();
			break;
		default:
			break;
		}
	}

	/** The device node's contacts are added, edited and deleted through the device book. */
	private boolean deviceNode() {
		TreePath p = tree.getSelectionPath();
		return p != null && p.getLastPathComponent().toString().startsWith(lb.getsms_op_device_txt() + "(");
	}

	private void newContact() {
		HashMap map = new HashMap();
		map.put("frame", appFrame);
		if (!deviceNode()) {
			commonMethod.newContact();
		} else if (newContactButton.isEnabled()) {
			telFactory.getIDeviceInterImpl().createContact(map);
		}
	}

	private void editContact() {
		HashMap map = new HashMap();
		map.put("frame", appFrame);
		if (!deviceNode()) {
			commonMethod.editContact();
		} else if (boxTable.getSelectedRowCount() == 1) {
			map.put("id", defaultTableModel.getValueAt(boxTable.getSelectedRow(), boxTable.getColumn("id").getModelIndex()));
			telFactory.getIDeviceInterImpl().editContact(map);
		}
	}

	private void deleteContact() {
		HashMap map = new HashMap();
		map.put("panel", this);
		map.put("location", lb.getsms_op_device_txt());
		if (!deviceNode()) {
			commonMethod.deleteContact();
		} else if (delContactButton.isEnabled() && JUTPSOptionDialog.showConfirmDialog(this,
				lb.getphonebook_op_prompt_whetherdelete_txt(), lb.getphone_prompt_delete_phone_txt(), 2) == 0) {
			telFactory.getIDeviceInterImpl().deleteContact(map);
			boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
		}
	}

	/** The dial screen takes the call, so it is built first if it was never opened. */
	private void callContact() {
		appFrame.createCallPanel();
		commonMethod.callContact();
	}

	/** Both copy and move popups of the tool bar hold their PC and SIM items again. */
	public void resetCopyAndMovePopUpMenu() {
		copyPop.removeAll();
		copyPop.add(buttonItemCopytoPC);
		copyPop.add(buttonItemCopytoSim);
		movePop.removeAll();
		movePop.add(buttonItemMovetoPC);
		movePop.add(buttonItemMovetoSim);
	}

	/** Every action on selected contacts on or off. */
	private void setContactEnable(boolean b) {
		setDeleteMenuEnable(b);
		setEditMenuEnable(b);
		setSendSmsMenuEnable(b);
		setCallMenuEnable(b);
		setCopy2MoveToPcMenuEnable(b);
		setCopy2MoveToSimMenuEnable(b);
		menuItemExportSelect.setEnabled(b);
	}

	public void setNewMenuEnable(boolean b) {
		newContactButton.setEnabled(b);
		menuItemNewContact.setEnabled(b);
	}

	public void setDeleteMenuEnable(boolean b) {
		delContactButton.setEnabled(b);
		menuItemDeleteContact.setEnabled(b);
	}

	public void setExportMenuEnable(boolean b) {
		menuItemExportSelect.setEnabled(b);
		menuItemExportAll.setEnabled(b);
	}

	public void setImportMenuEnable(boolean b) {
		menuItemImport.setEnabled(b);
	}

	public void setSendSmsMenuEnable(boolean b) {
		sendButton.setEnabled(b);
		menuItemSendSms.setEnabled(b);
		sendTelBook.setEnabled(b);
		menuItemOfPopUpSend.setEnabled(b);
		menuItemOfPopUpSendSms.setEnabled(b);
		menuItemOfPopUpSendTel.setEnabled(b);
	}

	public void setCallMenuEnable(boolean b) {
		callContactButton.setEnabled(b);
		menuItemCallContact.setEnabled(b);
	}

	public void setEditMenuEnable(boolean b) {
		editContactButton.setEnabled(b);
		menuItemEditContact.setEnabled(b);
	}

	/** Sending and calling need the network: off while the SIM is not ready. */
	public void setRegisterNetworkMenuEnable(boolean b) {
		if (!b) {
			setSendSmsMenuEnable(false);
			setCallMenuEnable(false);
		}
	}

	public void setCopy2MoveToPcMenuEnable(boolean b) {
		menuItemCopytoPC.setEnabled(b);
		menuItemMovetoPC.setEnabled(b);
		buttonItemCopytoPC.setEnabled(b);
		buttonItemMovetoPC.setEnabled(b);
		copyMoveButtons();
	}

	public void setCopy2MoveToSimMenuEnable(boolean b) {
		menuItemCopytoSim.setEnabled(b);
		menuItemMovetoSim.setEnabled(b);
		buttonItemCopytoSim.setEnabled(b);
		buttonItemMovetoSim.setEnabled(b);
		copyMoveButtons();
	}

	private void copyMoveButtons() {
		copyButton.setEnabled(buttonItemCopytoPC.isEnabled() || buttonItemCopytoSim.isEnabled());
		moveButton.setEnabled(buttonItemMovetoPC.isEnabled() || buttonItemMovetoSim.isEnabled());
	}
}
