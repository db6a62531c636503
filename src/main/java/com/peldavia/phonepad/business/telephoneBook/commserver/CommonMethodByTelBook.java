/*
 * Drives the phone book screen. It fills the contact table from the local XML phone book, the SIM
 * list and the device list, sorts the table by a column, handles key and mouse events on the group
 * tree and the table, creates, renames and deletes groups, copies or moves contacts between
 * groups, PC and SIM, and finds a contact name for a phone number. Handlers read the live panel
 * from AppFrame, branch on the localized root labels (All, PC, SIM, device, group) found in the
 * tree path text, and cut a trailing "(count)" from node names before comparing them. The panel's
 * isNewGroup and isUpdateGroup flags mark a pending group edit, which the next tree click, Enter
 * key or sort saves through the newGroup and editGroup helpers. The table models built here have
 * six columns, and hiddenColumn collapses their id and locType columns. Copy and move work runs on
 * worker threads, which hand their UI refresh back to Swing through EventQueue.invokeLater.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.network.DeviceDataXMlUtil;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.telephoneBook.common.PhoneBookOperStatus;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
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
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.call.CallUILogic;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;
import com.peldavia.phonepad.gui.ui.telbookui.TelTreeCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Phone book logic shared by the group tree, the contact table and their menus. Most handlers read
 * the live panel through AppFrame.getAppFrameInit().phoneBookPanel. Several instance fields (map,
 * ids, nodeStr, localGroup, phoneBookPanel) are shared between calls; the worker threads that the
 * copy/move methods start take copies of ids, nodeStr and localGroup.
 */
public class CommonMethodByTelBook {
    private LogConfig log = Log.getLog(CommonMethodByTelBook.class);

    CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

    private TelFactory telFactory = TelFactory.getTelFactory();

    /**
     * Public sort direction, "asc" or "desc". The table sorts in this class read and flip
     * phoneBookPanel.oderby. tree_mousePressed writes the opposite of the panel's value into this
     * field.
     */
    public String oderby = "asc";

    List contactList = new ArrayList();

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Service for the local XML phone book. Local queries, group updates, tree rebuilds and local
     * contact refreshes go through it.
     */
    public TeleManageLocal teleManageLocal = new TeleManageLocal();

    /**
     * SIM counterpart of teleManageLocal. It builds, sorts and refreshes the SIM table.
     */
    private TeleManageSim teleManageSim = new TeleManageSim();

    /**
     * Device counterpart of teleManageLocal. It builds, sorts and refreshes the device table.
     */
    private TeleManageDevice teleManageDevice = new TeleManageDevice();

    /**
     * Cached PhonebookMemoryBySM setting. It stays null until getPhonebookMemoryBySM first reads
     * it and is then kept. Because it is static, every instance of the class shares the same
     * cached text.
     */
    static String strPhonebookMemoryBySM = null;

    /**
     * Cached PhonebookMemoryByME setting, filled and kept in the same way by
     * getPhonebookMemoryByME.
     */
    static String strPhonebookMemoryByME = null;

    public TelBookTableModel defaultTableModel;

    public JTable boxTable;

    int[] rows;

    /**
     * Panel stored by callContact, tree_nodeValueChanged, tab_mouseClicked, sendSms and the
     * copy/move methods. The copy/move workers read this field when they run, so they use whatever
     * panel it holds at that moment.
     */
    PhoneBookPanel phoneBookPanel;

    /**
     * Selected contact ids for the last copy/move. Worker threads use a copy taken when they are
     * created.
     */
    String[] ids = null;

    /**
     * Selected ids without the first one. CopyOrMoveContact builds this array when the SIM is full
     * and passes it to freshContact under "id".
     */
    String[] idsFresh = null;

    /**
     * Target group of the last copy or move, with any "(count)" suffix removed. For
     * CopyOrMoveContact it is the source node instead.
     */
    String nodeStr = "";

    /**
     * Shared request map. The copy/move methods and callContact put the frame into it under
     * "frame". The worker threads receive this same map object, not a copy of it.
     */
    HashMap map = new HashMap();

    /**
     * locType column values of the rows selected in the last CopyOrMoveContact, filled alongside
     * ids.
     */
    String[] locStr;

    /**
     * Group of the last selected row in CopyOrMoveContactToGroup. Its worker thread uses a copy
     * taken when it is created.
     */
    String localGroup;

    /**
     * Lazily created shared instance that getInstance returns.
     */
    private static CommonMethodByTelBook instance = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call. The null check uses no locking. The private search methods build their own instances
     * with new, so not every object of this class is this one.
     */
    public static CommonMethodByTelBook getInstance() {
        if (instance == null) {
            instance = new CommonMethodByTelBook();
        }
        return instance;
    }

    /**
     * Sorts contactList in place by one column and returns the same list. The panel's direction
     * flips before anything else, even for a short list or an unknown column, so each call sorts
     * the opposite way to the call before it.
     */
    public List contactSort(List contactList, int column, PhoneBookPanel phoneBookPanel) {
        // Example: oderby "asc" becomes "desc" here, and the loop below then puts larger values
        // first. Two calls in a row on the same data therefore give opposite orders.
        phoneBookPanel.oderby = (phoneBookPanel.oderby.equals("asc")) ? "desc"
                : "asc";
        String colname = null;
        Object sortValue = null;
        // A null list or a list with one entry comes back unchanged, but the direction flip above
        // has already happened.
        if (contactList == null || contactList.size() <= 1) {
            log.info("only one contacts not need to sort");
            return contactList;
        }
        // Maps table column numbers to map keys: 0 name, 1 mobileTel, 2 mailbox, 4 group. Column 3
        // (id), column 5 (locType) and any other number log an error and leave the list unsorted.
        if (column == 0) {
            colname = "name";
        } else if (column == 1) {
            colname = "mobileTel";
        } else if (column == 2) {
            colname = "mailbox";
        }else if (column == 4) {
            colname = "group";
        }else {
            log.error("index of column is error");
            return contactList;
        }
        // Exchange sort. For each position i, every later entry j is compared with the entry
        // currently at i and swapped in when it should come first. After the inner loop, position
        // i holds the smallest remaining value, or the largest when descending. Equal values swap
        // too, so ties end in an order that depends on the input.
        for (int i = 0; i < contactList.size(); i++) {
            for (int j = i + 1; j < contactList.size(); j++) {
                HashMap ui = (HashMap) contactList.get(i);
                HashMap uj = (HashMap) contactList.get(j);
                // The comparison ignores case and needs a non-null value for colname in both maps,
                // otherwise toString throws. Example ascending with "bob" at i and "Al" at j:
                // "bob" is above "Al", the result is positive, and they swap to "Al", "bob".
                int comparison =
                        ui.get(colname).toString()
                                .compareToIgnoreCase(uj.get(colname).toString());
                // Negating the result turns the same swap test into a descending sort, with no
                // second loop.
                if (!phoneBookPanel.oderby.equals("asc")) {
                    comparison = -comparison;
                }
                if (comparison >= 0) {
                    contactList.set(i, uj);
                    contactList.set(j, ui);
                }
            }
        }
        return contactList;
    }

    /**
     * Returns a new list sorted ascending by one column, ignoring case, built by insertion. Each
     * entry is appended when it is not below the last entry placed; otherwise it is inserted
     * before the first placed entry that is greater than it. Column numbers: 0 name, 1 mobileTel,
     * 2 officeTel, 3 homeNumber, 4 mailbox, 5 remarks. Any other number leaves every key "", so
     * the input order is kept. A null input or an input with one entry comes back as the same
     * object.
     */
    public static List contactSort_for_sms(List contactList, int column) {
        String oderby = "asc";
        List contactsList = new ArrayList();
        if (contactList == null || contactList.size() <= 1) {
            return contactList;
        }
        // The first entry seeds the result, and every later entry is placed against what is
        // already there.
        contactsList.add(contactList.get(0));
        for (int i = 1; i < contactList.size(); i++) {
            HashMap ui = (HashMap) contactList.get(i);
           String key = "";
           String lastKey = "";
            // key comes from the entry being placed and lastKey from the last entry already
            // placed. Every map must hold a non-null value under the chosen key, or toString
            // throws.
            if (column == 0) {
                key = ui.get("name").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("name")
                                .toString();
            } else if (column == 1) {
                key = ui.get("mobileTel").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("mobileTel")
                                .toString();
            } else if (column == 2) {
                key = ui.get("officeTel").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("officeTel")
                                .toString();
            } else if (column == 3) {
                key = ui.get("homeNumber").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("homeNumber")
                                .toString();
            } else if (column == 4) {
                key = ui.get("mailbox").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("mailbox")
                                .toString();
            } else if (column == 5) {
                key = ui.get("remarks").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("remarks")
                                .toString();
            }
            // Trace for names "b", "a", "c": the result starts as [b]. "a" sorts below "b", so the
            // scan finds "b" at index 0 and inserts there, giving [a, b]. "c" is not below "b" and
            // is appended, giving [a, b, c].
            if (oderby.equals("asc")) {
                if (key.compareToIgnoreCase(lastKey) < 0) {
                    for (int j = 0; j < contactsList.size(); j++) {
                        HashMap uj = (HashMap) contactsList.get(j);
                        String itemKey = "";
                        String entryKey = "";
                        if (column == 0) {
                            itemKey = ui.get("name").toString();
                            entryKey =
                                    uj.get("name").toString();
                        } else if (column == 1) {
                            itemKey = ui.get("mobileTel").toString();
                            entryKey =
                                    uj.get("mobileTel").toString();
                        } else if (column == 2) {
                            itemKey = ui.get("officeTel").toString();
                            entryKey =
                                    uj.get("officeTel").toString();
                        } else if (column == 3) {
                            itemKey = ui.get("homeNumber").toString();
                            entryKey =
                                    uj.get("homeNumber").toString();
                        } else if (column == 4) {
                            itemKey = ui.get("mailbox").toString();
                            entryKey =
                                    uj.get("mailbox").toString();
                        } else if (column == 5) {
                            itemKey = ui.get("remarks").toString();
                            entryKey =
                                    uj.get("remarks").toString();
                        }
                        // Entries at or below the new one are passed over. The first larger entry
                        // marks the insertion point, and one always exists, because the last
                        // placed entry is larger.
                        if (itemKey.compareToIgnoreCase(entryKey) >= 0) {
                            continue;
                        }
                        // Both branches insert at index j and shift the larger entries one place
                        // to the right.
                        if (j == 0) {
                            contactsList.add(0, ui);
                        } else {
                            contactsList.add(j, ui);
                        }
                        break;
                    }
                } else {
                    contactsList.add(ui);
                }
            } else if (key.compareToIgnoreCase(lastKey) > 0) {
                for (int j = 0; j < contactsList.size(); j++) {
                    HashMap uj = (HashMap) contactsList.get(j);
                    String entryKey = "";
                    String itemKey = "";
                    if (column == 0) {
                        itemKey = ui.get("name").toString();
                        entryKey =
                                uj.get("name").toString();
                    } else if (column == 1) {
                        itemKey = ui.get("mobileTel").toString();
                        entryKey =
                                uj.get("mobileTel").toString();
                    } else if (column == 2) {
                        itemKey = ui.get("officeTel").toString();
                        entryKey =
                                uj.get("officeTel").toString();
                    } else if (column == 3) {
                        itemKey = ui.get("homeNumber").toString();
                        entryKey =
                                uj.get("homeNumber").toString();
                    } else if (column == 4) {
                        itemKey = ui.get("mailbox").toString();
                        entryKey =
                                uj.get("mailbox").toString();
                    } else if (column == 5) {
                        itemKey = ui.get("remarks").toString();
                        entryKey =
                                uj.get("remarks").toString();
                    }
                    if (itemKey.compareToIgnoreCase(entryKey) <= 0) {
                        continue;
                    }
                    if (j == 0) {
                        contactsList.add(0, ui);
                    } else {
                        contactsList.add(j, ui);
                    }
                    break;
                }
            } else {
                contactsList.add(ui);
            }
        }
        return contactsList;
    }

    /**
     * Builds the six-column table model for one tree node and search text: name, mobile number,
     * mailbox, id, group and locType. The node label picks the source list. contactSort then
     * orders the rows and flips the panel's direction, so two calls in a row give opposite orders.
     */
    public TelBookTableModel getContactTabModelBySort(int colnum, String groupStr, String serchName,
                                                      PhoneBookPanel phoneBookPanel) {
        String[] titles = { lb.getsms_op_name_txt(), lb.getphonebook_op_mobile_number_txt(),
                lb.getphonebook_op_mail_box_txt(), "id", lb.getsms_op_group_txt(),"locType" };
        List contactList = null;
        String[][] cells = null;
        // An empty model is installed on the table first. The addRow calls below then fill that
        // same model while it is on screen.
        TelBookTableModel telModel = new TelBookTableModel(new String[0][6], titles);
        phoneBookPanel.boxTable.setModel(telModel);
        // While AppFrame has no phone book panel yet, all local contacts plus the SIM list are
        // loaded without a filter and also published as PublicConfig.allTelContactNameNumberList.
        // The cast needs queryContact to return an ArrayList.
        if (AppFrame.getAppFrameInit().phoneBookPanel == null) {
            contactList = teleManageLocal.queryContact("localPhoneBook/local", "");
             // SIM contacts are appended to the list that queryContact returned, so that list
             // itself grows by the SIM entries.
             if(NetworkThread.telHomeList!=null){
                 contactList.addAll(contactList.size(), NetworkThread.telHomeList);
             }
            PublicConfig.allTelContactNameNumberList= (ArrayList) contactList;
        } else if (groupStr.equalsIgnoreCase(lb.getsms_op_all_txt())) {
            List list = teleManageLocal.queryContact("localPhoneBook/local", "");
            if(NetworkThread.telHomeList!=null){
                list.addAll(list.size(), NetworkThread.telHomeList);
            }
            contactList = queryContractInList(list,serchName);
        } else if (groupStr.equalsIgnoreCase(lb.getsms_op_pc_txt())) {
            contactList = teleManageLocal.queryContact("localPhoneBook/local", serchName);
            contactList = queryContractInList(contactList,serchName);
        } else if (groupStr.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
            contactList =  NetworkThread.telHomeList;
            contactList = queryContractInList(contactList,serchName);
        } else {
            // Any other label is taken as the name of a local group, searched by
            // getXmlContactByGroup.
            contactList = teleManageLocal.getXmlContactByGroup(groupStr, serchName);
        }
        contactList = contactSort(contactList, colnum, phoneBookPanel);
        Tools.setTableColumn_smspb(contactList, phoneBookPanel.boxTable);
        if (contactList != null) {
            for (int r = 0; r < contactList.size(); r++) {
                HashMap map = (HashMap) contactList.get(r);
                // Null entries are skipped. A missing mailbox or group becomes "", and the group
                // text is trimmed.
                if (map != null) {
                    Vector row = new Vector();
                    row.add(map.get("name"));
                    row.add(map.get("mobileTel"));
                    row.add(map.get("mailbox") != null ? map.get("mailbox") : "");
                    row.add(map.get("id"));
                    row.add(map.get("group") != null?map.get("group").toString().trim():"");
                    row.add(map.get("locType"));
                    telModel.addRow(row);
                }
            }
        }
        return telModel;
    }

    /**
     * Uses the same insertion as contactSort_for_sms, ascending only, but with case-sensitive
     * compareTo. "Zoe" therefore comes before "adam", because upper-case letters have lower char
     * values than lower-case ones.
     */
    public List contactSortASC(List contactList, int column) {
        List contactsList = new ArrayList();
        if (contactList == null || contactList.size() <= 1) {
            return contactList;
        }
        contactsList.add(contactList.get(0));
        for (int i = 1; i < contactList.size(); i++) {
            HashMap ui = (HashMap) contactList.get(i);
            String key = "";
            String lastKey = "";
            if (column == 0) {
                key = ui.get("name").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("name")
                                .toString();
            } else if (column == 1) {
                key = ui.get("mobileTel").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("mobileTel")
                                .toString();
            } else if (column == 2) {
                key = ui.get("officeTel").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("officeTel")
                                .toString();
            } else if (column == 3) {
                key = ui.get("homeNumber").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("homeNumber")
                                .toString();
            } else if (column == 4) {
                key = ui.get("mailbox").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("mailbox")
                                .toString();
            } else if (column == 5) {
                key = ui.get("remarks").toString();
                lastKey =
                        ((HashMap) contactsList.get(contactsList.size() - 1)).get("remarks")
                                .toString();
            }
            // An entry that is not smaller than the last placed one is appended. A smaller one
            // triggers the scan for its place.
            if (key.compareTo(lastKey) < 0) {
                for (int j = 0; j < contactsList.size(); j++) {
                    HashMap uj = (HashMap) contactsList.get(j);
                    String itemKey = "";
                    String entryKey = "";
                    if (column == 0) {
                        itemKey = ui.get("name").toString();
                        entryKey = uj.get("name").toString();
                    } else if (column == 1) {
                        itemKey = ui.get("mobileTel").toString();
                        entryKey = uj.get("mobileTel").toString();
                    } else if (column == 2) {
                        itemKey = ui.get("officeTel").toString();
                        entryKey = uj.get("officeTel").toString();
                    } else if (column == 3) {
                        itemKey = ui.get("homeNumber").toString();
                        entryKey = uj.get("homeNumber").toString();
                    } else if (column == 4) {
                        itemKey = ui.get("mailbox").toString();
                        entryKey = uj.get("mailbox").toString();
                    } else if (column == 5) {
                        itemKey = ui.get("remarks").toString();
                        entryKey = uj.get("remarks").toString();
                    }
                    // The first placed entry strictly greater than the new one is the insertion
                    // point. Equal keys go after their equals.
                    if (itemKey.compareTo(entryKey) >= 0) {
                        continue;
                    }
                    if (j == 0) {
                        contactsList.add(0, ui);
                    } else {
                        contactsList.add(j, ui);
                    }
                    break;
                }
            } else {
                contactsList.add(ui);
            }
        }
        return contactsList;
    }

    /**
     * Builds the six-column model for sortName. It loads all local contacts for the All node, or
     * for the PC node when a non-leaf is selected, and otherwise the named local group. The rows
     * are sorted ascending with contactSortASC. Unlike getContactTabModelBySort, it does not touch
     * the panel's direction, does not read the SIM list and does not install the model on the
     * table.
     */
    public TelBookTableModel getContactTabModelBySortASC(int colnum, String groupStr) {
        TelBookTableModel telModel = new TelBookTableModel();
        Vector title = new Vector();
        title.add(lb.getsms_op_name_txt());
        title.add(lb.getphonebook_op_mobile_number_txt());
        title.add(lb.getphonebook_op_mail_box_txt());
        title.add("id");
        title.add(lb.getsms_op_group_txt());
        title.add("locType");
        telModel.setColumnIdentifiers(title);
        List contactList = null;
        String[][] cells = null;
        // The PC label counts as "all local" only as a non-leaf. A leaf with a PC label is looked
        // up as a group name.
        if (groupStr.equalsIgnoreCase(lb.getsms_op_all_txt())
                || (groupStr.equalsIgnoreCase(lb.getsms_op_pc_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)) {
            contactList = teleManageLocal.queryContact("localPhoneBook/local", "");
        } else {
            contactList = teleManageLocal.getXmlContactByGroup(groupStr, "");
        }
        hasColumnValue(contactList, colnum);
        contactList = contactSortASC(contactList, colnum);
        if (contactList != null) {
            for (int r = 0; r < contactList.size(); r++) {
                HashMap map = (HashMap) contactList.get(r);
                if (map != null) {
                    Vector row = new Vector();
                    row.add(map.get("name"));
                    row.add(map.get("mobileTel"));
                    // A missing mailbox or group shows as an empty cell. The group is not trimmed
                    // here.
                    if (map.get("mailbox") != null) {
                        row.add(map.get("mailbox"));
                    } else {
                        row.add("");
                    }
                    row.add(map.get("id"));
                    if (map.get("group") != null) {
                        row.add(map.get("group"));
                    } else {
                        row.add("");
                    }
                    row.add(map.get("locType"));
                    telModel.addRow(row);
                }
            }
        }
        return telModel;
    }

    /**
     * Returns true when at least one contact has a non-empty value for the column, using the same
     * column numbers as contactSortASC. A null list, a list with one entry or an unknown column
     * number gives false. Each contact must hold a non-null value for the chosen key, or toString
     * throws.
     */
    public boolean hasColumnValue(List contactList, int column) {
        boolean hasValue = false;
        List contactsList = new ArrayList();
        if (contactList == null || contactList.size() <= 1) {
            return false;
        }
        for (int i = 0; i < contactList.size(); i++) {
            HashMap ui = (HashMap) contactList.get(i);
            String value = "";
            if (column == 0) {
                value = ui.get("name").toString();
                if (value.length() > 0) {
                    hasValue = true;
                }
            } else if (column == 1) {
                value = ui.get("mobileTel").toString();
                if (value.length() > 0) {
                    hasValue = true;
                }
            } else if (column == 2) {
                value = ui.get("officeTel").toString();
                if (value.length() > 0) {
                    hasValue = true;
                }
            } else if (column == 3) {
                value = ui.get("homeNumber").toString();
                if (value.length() > 0) {
                    hasValue = true;
                }
            } else if (column == 4) {
                value = ui.get("mailbox").toString();
                if (value.length() > 0) {
                    hasValue = true;
                }
            } else if (column == 5) {
                value = ui.get("remarks").toString();
                if (value.length() > 0) {
                    hasValue = true;
                }
            }
        }
        return hasValue;
    }

    public void setSplitPaneDividerColor(JSplitPane split, final Color color) {
        class GroupBorder implements Border {
            private Color color;

            private final Insets NO_INSETS = new Insets(0, 0, 0, 0);

            Rectangle b;

            public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
                g.setColor(color);
                g.fillRect(x, y, width, height);
                if (c instanceof Container) {
                    Container parent = (Container) c;
                    int count = parent.getComponentCount();
                    for (int i = 0; i < count; i++) {
                        Component child = parent.getComponent(i);
                        child.getBounds(b);
                        Graphics cg = g.create(b.x, b.y, b.width, b.height);
                        child.paint(cg);
                        cg.dispose();
                    }
                }

            }

            public Insets getBorderInsets(Component c) {
                return NO_INSETS;
            }

            public boolean isBorderOpaque() {
                return true;
            }
        }
        // Only the divider's border changes: with a BasicSplitPaneUI the border is removed, and
        // any other UI is left as it is.
        GroupBorder groupBorder = null;
        SplitPaneUI splitPaneUI = split.getUI();
        // getDivider exists only on BasicSplitPaneUI, hence the type check before the cast.
        if (splitPaneUI instanceof BasicSplitPaneUI) {
            BasicSplitPaneDivider div =
                    ((BasicSplitPaneUI) splitPaneUI).getDivider();
            div.setBorder(null);
        }
    }

    /**
     * Handles key presses on the group tree. Delete asks whether to delete the selected group,
     * unless a contact deletion has already claimed this key press or the node is the SIM or All
     * root. Leaf nodes can be deleted whatever their label.
     */
    public void tree_keyPressed(KeyEvent e) {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        // Cleared on every key press, so afterwards the flag reports only a group deletion started
        // by this press.
        phoneBookPanel.keyDelGroupflag = false;
        // C and V return at once, before mouseTree or any deletion is touched.
        if (e.getKeyCode() == KeyEvent.VK_C) {
            return;
        }
        if (e.getKeyCode() == KeyEvent.VK_V) {
            return;
        }
        // Modifier mask 2 is InputEvent.CTRL_MASK. mouseTree 2 then lets the Ctrl+click branches
        // in tree_menuItem_mousePressed open the popup.
        if (e.getModifiers() == 2) {
            phoneBookPanel.mouseTree = 2;
        }
        // Needs a selected tree path. getSelectionPath() returns null when nothing is selected,
        // and this line would then throw.
        String pathlast_Str = phoneBookPanel.tree.getSelectionPath().getLastPathComponent().toString();
        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            if (!phoneBookPanel.keyDelContactflag) {
                // indexOf(...) <= -1 means the label is absent. The leaf flag lets a leaf whose
                // name contains a root label still be deleted.
                if (pathlast_Str.indexOf(lb.getsms_op_u_sim_txt()) <= -1 || AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                    if (pathlast_Str.indexOf(lb.getsms_op_all_txt()) <= -1 || AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                        phoneBookPanel.keyDelGroupflag = true;
                        // Only a dialog result of 0 deletes. deleteGroup receives just the panel,
                        // under "panel", and works out the group from it.
                        int result1 = JUTPSOptionDialog.showConfirmDialog(phoneBookPanel,
                                lb.getphonebook_op_prompt_whetherdelete_txt_group_txt(),
                                lb.getphonebook_op_righkeyt_delgroup_txt(),
                                2, 3);
                        if (result1 == 0) {
                            HashMap map = new HashMap();
                            map.put("panel", appFrame.phoneBookPanel);
                            telFactory.getILocalGroupInterImpl().deleteGroup(map);
                        }
                    }
                }
            }
        }
        // The contact-delete flag lasts for one key press. Clearing it here lets the next Delete
        // reach the group branch.
        if (phoneBookPanel.keyDelContactflag) {
            phoneBookPanel.keyDelContactflag = false;
        }
    }

    /**
     * Finishes edits and refreshes contacts after a key is released on the tree. Enter saves a
     * pending new or renamed group. Up and Down store the new selection and reload the matching
     * contact source. Every release ends by recomputing treeSelectLeaf from
     * AppFrame.telBoolDefaultTreePath, which must therefore already be set.
     */
    public void tree_keyReleased(KeyEvent se) {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        // Any key release ends the Ctrl state that tree_keyPressed set.
        phoneBookPanel.mouseTree = 0;
        // hasKeyEnter lets only the first Enter through. This method sets it but never clears it.
        if (se.getKeyChar() == KeyEvent.VK_ENTER
                && !phoneBookPanel.hasKeyEnter) {
                phoneBookPanel.hasKeyEnter = true;
            // The event source must be the JTree, and a path must be selected.
            JTree tree = (JTree) se.getSource();
            TreePath treePath = tree.getSelectionPath();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            HashMap map = new HashMap();
            map.put("panel", appFrame.phoneBookPanel);
            map.put("treePath", treePath);
            map.put("localNode", node);
            // A non-empty name with no pending new group or rename only clears the group-delete
            // flag. With an edit pending, tree_nodeValueChanged saves it.
            if ( (!"".equals(node.toString()) && node != null)) {
                if ((!phoneBookPanel.isUpdateGroup && !phoneBookPanel.isNewGroup) ) {
                    phoneBookPanel.keyDelGroupflag = false;
                } else {
                    DefaultMutableTreeNode subNode = new DefaultMutableTreeNode(phoneBookPanel.strpreUpdateNode);
                    tree_nodeValueChanged(treePath, node);
                }
            } else {
                // Empty name: a new group is deleted again. A renamed group has the tree rebuilt
                // at its previous node, and the text field gets that name back without its count.
                PinPrompt.showConfirmDialog(phoneBookPanel, lb.getphonebook_op_prompt_empty_group_name_txt(), "", 2);
                if (!phoneBookPanel.isUpdateGroup) {
                    telFactory.getILocalGroupInterImpl().deleteGroup(map);
                } else {
                    DefaultMutableTreeNode root = new DefaultMutableTreeNode(phoneBookPanel.strpreUpdateNode);
                    TreePath path = new TreePath(root.getPath());
                    teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                    String value = phoneBookPanel.strpreUpdateNode;
                    // Example: a previous node "Friends(3)" gives the text-field value "Friends".
                    if (value.indexOf("(") > -1) {
                        value = ("".equals(value) ? "" : value.substring(0, value.lastIndexOf("(")));
                    }
                    phoneBookPanel.textField.groupValue = value;
                }
                phoneBookPanel.isNewGroup = false;
            }
        }
        // Down stores the new selection, updates the leaf flag, swaps the renderer and refreshes
        // the local contacts once. It then refreshes local, SIM or device contacts, depending on
        // which root label the path text holds.
        if (se.getKeyCode() == KeyEvent.VK_DOWN) {
            AppFrame.telBoolDefaultTreePath = phoneBookPanel.tree.getSelectionPath();
            if (( (DefaultMutableTreeNode) AppFrame.telBoolDefaultTreePath.getLastPathComponent()).isLeaf()) {
                phoneBookPanel.treeSelectLeaf = true;
            } else {
                phoneBookPanel.treeSelectLeaf = false;
            }
            setCellRender(AppFrame.telBoolDefaultTreePath, phoneBookPanel);
            String node_Str = AppFrame.telBoolDefaultTreePath.toString();
            HashMap map = new HashMap();
            map.put("panel", appFrame.phoneBookPanel);
            teleManageLocal.freshContact(map);
            if (node_Str.indexOf(lb.getsms_op_all_txt()) >= 0) {
                teleManageLocal.freshContact(map);
            } else if (node_Str.indexOf(lb.getsms_op_u_sim_txt()) >= 0) {
                teleManageSim.freshContact(map);
            } else if (node_Str.indexOf(lb.getsms_op_device_txt()) >= 0) {
                teleManageDevice.freshContact(map);
            }
        }
        // Up does the same as Down, without the first unconditional local refresh.
        if (se.getKeyCode() == KeyEvent.VK_UP) {
            AppFrame.telBoolDefaultTreePath = phoneBookPanel.tree.getSelectionPath();
            if (( (DefaultMutableTreeNode) AppFrame.telBoolDefaultTreePath.getLastPathComponent()).isLeaf()) {
                phoneBookPanel.treeSelectLeaf = true;
            } else {
                phoneBookPanel.treeSelectLeaf = false;
            }
            setCellRender(AppFrame.telBoolDefaultTreePath, phoneBookPanel);
            HashMap map = new HashMap();
            map.put("panel", appFrame.phoneBookPanel);
            String node_Str = AppFrame.telBoolDefaultTreePath.toString();
            if (node_Str.indexOf(lb.getsms_op_all_txt()) >= 0) {
                teleManageLocal.freshContact(map);
            } else if (node_Str.indexOf(lb.getsms_op_u_sim_txt()) >= 0) {
                teleManageSim.freshContact(map);
            } else if (node_Str.indexOf(lb.getsms_op_device_txt()) >= 0) {
                teleManageDevice.freshContact(map);
            }
        }
        // Runs for every released key, not only for arrows and Enter.
        if ( ( (DefaultMutableTreeNode) AppFrame.telBoolDefaultTreePath.getLastPathComponent()).isLeaf()) {
            phoneBookPanel.treeSelectLeaf = true;
        } else {
            phoneBookPanel.treeSelectLeaf = false;
        }
    }

    /**
     * Installs a new TelTreeCellRenderer on the panel's tree. Each image name from the customize
     * bean gets the panel path as prefix and passes through Tools.pictureLevelRetroflexion. All
     * three branches pass the same eight images in the same order, so the node label only decides
     * which branch runs.
     */
    public void setCellRender(TreePath selPath, PhoneBookPanel phoneBookPanel) {
        Object nodeInfo = selPath.getLastPathComponent();
        final String value = nodeInfo.toString();
        TelTreeCellRenderer renderer;
        if (value.indexOf(lb.getsms_op_all_txt()) > -1 || value.indexOf(lb.getsms_op_pc_txt()) > -1) {
            renderer =
                    new TelTreeCellRenderer(
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_pc_pb_on()).toString()),
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_pc_pb()).toString()),
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_group_pb_on()).toString()),
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_group_pb()).toString()),
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_all_pb_on()).toString()),
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_all_pb()).toString()),
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_sim_pb_on()).toString()),
                            Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                    phoneBookPanel.path).append(cb.getImages_sim_pb()).toString()));
        } else {
            if (value.indexOf(lb.getsms_op_u_sim_txt()) > -1) {
                renderer =
                        new TelTreeCellRenderer(
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_pc_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_pc_pb()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_group_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_group_pb()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_all_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_all_pb()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_sim_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_sim_pb()).toString()));
            } else {
                renderer =
                        new TelTreeCellRenderer(
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_pc_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_pc_pb()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_group_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_group_pb()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_all_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_all_pb()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_sim_pb_on()).toString()),
                                Tools.pictureLevelRetroflexion(new StringBuilder().append(
                                        phoneBookPanel.path).append(cb.getImages_sim_pb()).toString()));
            }
        }
        // The renderer is replaced on every call, and the tree uses the new one from its next
        // repaint.
        phoneBookPanel.tree.setCellRenderer(renderer);
    }

    /**
     * Starts in-place editing of the selected group name. It acts only on modifier mask 16
     * (InputEvent.BUTTON1_MASK); any other modifiers do nothing.
     */
    public void treeItemEdit_keyPressed(KeyEvent se) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if (se.getModifiers() == 16) {
            phoneBookPanel.groupType = "local";
            TreePath treePath = phoneBookPanel.tree.getSelectionPath();
            DefaultMutableTreeNode dataFromNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) dataFromNode.getParent();
            String value = dataFromNode.toString();
            // SIM and device nodes, recognised by their label text, are made read-only. The editor
            // is still installed, so later edits on them stay disabled.
            if (value.indexOf(lb.getsms_op_u_sim_txt()) >= 0) {
                phoneBookPanel.editor.setCellEditable(false);
                phoneBookPanel.tree.setCellEditor(phoneBookPanel.editor);
                phoneBookPanel.tree.setEditable(false);
            } else if (value.indexOf(lb.getsms_op_device_txt()) >= 0) {
                phoneBookPanel.editor.setCellEditable(false);
                phoneBookPanel.tree.setCellEditor(phoneBookPanel.editor);
                phoneBookPanel.tree.setEditable(false);
            } else {
                // Every other node becomes editable, and editing starts at once on the selected
                // path.
                phoneBookPanel.editor.setCellEditable(true);
                phoneBookPanel.tree.setCellEditor(phoneBookPanel.editor);
                phoneBookPanel.tree.setEditable(true);
                phoneBookPanel.tree.startEditingAtPath(treePath);
            }
        }

    }

    /**
     * Deletes the selected group after confirmation. It acts only on modifier mask 16
     * (InputEvent.BUTTON1_MASK). groupType becomes "local" even when the dialog is declined.
     */
    public void treeItemDel_keyPressed(KeyEvent se) {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        if (se.getModifiers() == 16) {
            phoneBookPanel.groupType = "local";
            HashMap map = new HashMap();
            map.put("panel", appFrame.phoneBookPanel);
            int result =
                    JUTPSOptionDialog
                            .showConfirmDialog(phoneBookPanel, lb
                                    .getphonebook_op_prompt_whetherdelete_txt_group_txt(), lb
                                    .getphonebook_op_righkeyt_delgroup_txt(),
                                    2, 3);
            // Only a dialog result of 0 deletes. deleteGroup reads the group from the panel it
            // receives.
            if (result == 0) {
                telFactory.getILocalGroupInterImpl().deleteGroup(map);
            }
        }
    }

    /**
     * Exports every contact of the selected source. The SIM and device roots use their own
     * services when selected as non-leaf nodes. Every other node, the All root and leaf groups
     * included, goes to the local group export.
     */
    public void menuItemExportAll_actionPerformed(ActionEvent e) {
        HashMap map = new HashMap();
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        map.put("panel", appFrame.phoneBookPanel);
        TreePath treePath = phoneBookPanel.tree.getSelectionPath();
        String value = treePath.getLastPathComponent().toString();
        // Cuts at the last "(": "Friends(12)" becomes "Friends", so the label compares without its
        // count.
        if (value.indexOf("(") > -1) {
            value = ("".equals(value) ? "" : value.substring(0, value
                    .lastIndexOf("(")));
        }
        if (value.equalsIgnoreCase(lb.getsms_op_u_sim_txt())
                && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
            map.put("location", lb.getsms_op_u_sim_txt());
            telFactory.getISimInterImpl().exportAllContact(map);
        } else if (value.equalsIgnoreCase(lb.getsms_op_device_txt())
                && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
            map.put("location", lb.getsms_op_device_txt());
            telFactory.getIDeviceInterImpl().exportAllContact(map);
        }
        else {
            telFactory.getILocalGroupInterImpl().exportAllContact(map);
        }

    }

    /**
     * Joins the column 1 numbers of the given rows with ";", skipping empty numbers. Example: rows
     * holding "111", "" and "222" give "111;222". No rows, or only empty numbers, give "".
     */
    public String getSelectPhoneNumber(int[] selRows, TelBookTableModel defaultTableModel) {
        String phoneNumber = "";
        for (int m = 0; m < selRows.length; m++) {
            // Tools.checkNull turns the cell into a String before the emptiness test.
            String tmpPhoneNumber = Tools.checkNull(defaultTableModel.getValueAt(selRows[m], 1));
            if (!(Tools.isEmpty(tmpPhoneNumber))) phoneNumber += (tmpPhoneNumber + ";");
        }
        // Removes the trailing ";" left after the last appended number.
        if (phoneNumber.length() > 0) {
            phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 1);
        }
        return phoneNumber;
    }

    /**
     * Joins the column 1 numbers of every row in the model with ",", skipping empty numbers, for
     * sending to the whole list. Both branches run the same loop, so contactLocation and the leaf
     * flag do not change the result. Example: "111", "", "222" give "111,222". "111", "222", ""
     * give "111,222,", and the trailing comma is then cut. A table with only empty rows gives "".
     */
    public String getPhoneNumber(String contactLocation, TelBookTableModel defaultTableModel) {
        String phoneNumber = "";
        boolean isPhoneNumber = false;
        String sPhoneNumber = "";
        StringBuffer buf = new StringBuffer();
        Vector values = defaultTableModel.getDataVector();
        int selectedRow = 0;
        if (contactLocation.indexOf(lb.getsms_op_all_txt()) > -1 && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
            if (values.size() > 0) {
                for (int m = 0; m < values.size(); m++) {
                    Vector row = (Vector) values.get(m);
                    // Every row except the last appends its number with a comma. The last row
                    // decides whether a comma is left dangling.
                    if (m < values.size() - 1) {
                        if (!(Tools.isEmpty(row.get(1)))) buf.append(Tools.checkNull(row.get(1)) + ",");
                    } else {
                        if (!(Tools.isEmpty(row.get(1)))) buf.append(Tools.checkNull(row.get(1)));
                        else isPhoneNumber = true;
                    }
                }
            }
        } else {
            if (values.size() > 0) {
                for (int m = 0; m < values.size(); m++) {
                    Vector row = (Vector) values.get(m);
                    if (m < values.size() - 1) {
                        if (!(Tools.isEmpty(row.get(1)))) buf.append(Tools.checkNull(row.get(1)) + ",");
                    } else {
                        if (!(Tools.isEmpty(row.get(1)))) buf.append(Tools.checkNull(row.get(1)));
                        else isPhoneNumber = true;
                    }
                }
            }
        }
        sPhoneNumber = buf.toString();
        // An empty last row leaves a trailing separator that has to be cut off
        if (isPhoneNumber) {
            if (sPhoneNumber.length() > 0) {
                phoneNumber = sPhoneNumber.substring(0, sPhoneNumber.length() - 1);
            }
        } else {
            phoneNumber = sPhoneNumber;
        }
        selectedRow = 0;
        return phoneNumber;
    }

    /**
     * Disables the send, call, edit, move, copy and delete actions and turns off row selection on
     * the contact table. The menu items get updateUI so they redraw in their disabled state.
     */
    public void contactClicked(MouseEvent e) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        phoneBookPanel.menuItem52ShowFlag = false;
        phoneBookPanel.menuItemOfPopUpSendTel.setEnabled(false);
        phoneBookPanel.menuItemOfPopUpSendTel.updateUI();
        phoneBookPanel.menuItemCallContact.setEnabled(false);
        phoneBookPanel.menuItemCallContact.updateUI();
        phoneBookPanel.menuItemOfPopUpSendSms.setEnabled(false);
        phoneBookPanel.menuItemOfPopUpSendSms.updateUI();
        phoneBookPanel.sendTelBook.setEnabled(false);
        phoneBookPanel.sendTelBook.updateUI();
        phoneBookPanel.callContactButton.setEnabled(false);
        phoneBookPanel.callContactButton.updateUI();
        phoneBookPanel.editContactButton.setEnabled(false);
        phoneBookPanel.sendButton.setEnabled(false);
        phoneBookPanel.moveButton.setEnabled(false);
        phoneBookPanel.copyButton.setEnabled(false);
        phoneBookPanel.delContactButton.setEnabled(false);
        phoneBookPanel.boxTable.setRowSelectionAllowed(false);
    }

    public void tabContactReleased(MouseEvent e) {
    }

    /**
     * Enables the contact menus for the current selection. At least one row must be selected: the
     * method reads the last column of the first selected row as the contact's source. Only the
     * exact text "sim", ignoring case, counts as a SIM contact.
     */
    public void tabContactReleased_freshButton(PhoneBookPanel phoneBookPanel, int selRowsLength) {
        String groupStr = (String) phoneBookPanel.defaultTableModel.getValueAt(
                phoneBookPanel.boxTable.getSelectedRows()[0], phoneBookPanel.boxTable
                        .getColumnCount() - 1);
        // Cuts any "(count)" suffix before the "sim" comparison.
        if (groupStr.indexOf("(") > -1) {
            groupStr = ("".equals(groupStr) ? "" : groupStr.substring(0, groupStr.lastIndexOf("(")));
        }
        // The copy/move popup is reset, then the general contact menus are turned on for any
        // selection.
        phoneBookPanel.resetCopyAndMovePopUpMenu();
        phoneBookPanel.monuItemCopy.setEnabled(true);
        phoneBookPanel.monuItemMove.setEnabled(true);
        phoneBookPanel.setNewMenuEnable(true);
        phoneBookPanel.setDeleteMenuEnable(true);
        phoneBookPanel.setExportMenuEnable(true);
        phoneBookPanel.setImportMenuEnable(true);
        phoneBookPanel.setSendSmsMenuEnable(true);
        phoneBookPanel.setCallMenuEnable(true);
        // Editing needs exactly one selected row, so a multiple selection disables it.
        if (selRowsLength > 1) {
            phoneBookPanel.setEditMenuEnable(false);
        } else {
            phoneBookPanel.setEditMenuEnable(true);
        }
        // SIM rows may go to the PC but never to the SIM, and other rows the other way round. In
        // both cases, network registration and the allowed transfer also need
        // TextUtil.checkContainStr(PinStatus, pinStateFlag) to hold.
        if (groupStr.equalsIgnoreCase("sim")) {
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                phoneBookPanel.setRegisterNetworkMenuEnable(true);
                phoneBookPanel.setCopy2MoveToPcMenuEnable(true);
            } else {
                phoneBookPanel.setRegisterNetworkMenuEnable(false);
                phoneBookPanel.setCopy2MoveToPcMenuEnable(false);
            }
            phoneBookPanel.setCopy2MoveToSimMenuEnable(false);
        } else {
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                phoneBookPanel.setRegisterNetworkMenuEnable(true);
                phoneBookPanel.setCopy2MoveToSimMenuEnable(true);
            } else {
                phoneBookPanel.setRegisterNetworkMenuEnable(false);
                phoneBookPanel.setCopy2MoveToSimMenuEnable(false);
            }
            phoneBookPanel.setCopy2MoveToPcMenuEnable(false);
        }
    }

    /**
     * Prepares the contact popup for a right click (mask 4, InputEvent.BUTTON3_MASK) or a
     * Ctrl+left press (mask 18, BUTTON1_MASK plus CTRL_MASK). Remove-from-group is disabled for
     * the All root, SIM and device. The popup itself appears only for the plain right click.
     */
    public void tabContactClicked(MouseEvent evt) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if (evt.getModifiers() == 4 || evt.getModifiers() == 18) {
            String pathlast_Str = AppFrame.telBoolDefaultTreePath.getLastPathComponent().toString();
            // Cuts at the first "(", unlike most methods here, which cut at the last one:
            // "A(b)(3)" becomes "A" rather than "A(b)".
            if (pathlast_Str.indexOf("(") > -1) {
                pathlast_Str = ("".equals(pathlast_Str) ? "" : pathlast_Str.substring(0, pathlast_Str.indexOf("(")));
            }
            if (pathlast_Str.equalsIgnoreCase(lb.getsms_op_all_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                phoneBookPanel.menuItemRemoveContact.setEnabled(false);
            } else {
                if (pathlast_Str.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
                    phoneBookPanel.menuItemRemoveContact.setEnabled(false);
                } else if (pathlast_Str.equalsIgnoreCase(lb.getsms_op_device_txt())) {
                    phoneBookPanel.menuItemRemoveContact.setEnabled(false);
                } else {
                    phoneBookPanel.menuItemRemoveContact.setEnabled(true);
                }
            }
            if (evt.getModifiers() != 18) {
                phoneBookPanel.tabContactPop.show(phoneBookPanel.boxTable, evt.getX(), evt.getY());
            }
        }
    }

    /**
     * Records the selected contacts and fills the info area with the labelled fields of one row.
     * The selection ids go to the panel's ids for All, PC and group paths, to
     * PublicConfig.deviceSelectIdList for device paths, and to PublicConfig.simSelectIdList
     * otherwise. Both lists are reset first, so ids from an earlier selection do not remain.
     */
    public void setBoxInfoArea() {
        String sFieldAndTip;
        String sTmp;
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        phoneBookPanel.preKeySelectRows = phoneBookPanel.boxTable.getSelectedRows();
        if (phoneBookPanel.preKeySelectRows != null) {
            phoneBookPanel.ids = new String[phoneBookPanel.preKeySelectRows.length];

            PublicConfig.simSelectIdList = new StringBuffer();
            PublicConfig.deviceSelectIdList = new StringBuffer();

            // Needs a selected tree path. The tests run on the whole path text, so a group under
            // All matches the All label.
            if (phoneBookPanel.tree.getSelectionPath().toString().indexOf(lb.getsms_op_all_txt()) > -1
                    || phoneBookPanel.tree.getSelectionPath().toString().indexOf(lb.getsms_op_pc_txt()) > -1
                    || phoneBookPanel.tree.getSelectionPath().toString().indexOf(lb.getsms_op_group_txt()) > -1) {
                for (int i = 0; i < phoneBookPanel.preKeySelectRows.length; i++) {
                    phoneBookPanel.ids[i] = (String) phoneBookPanel.boxTable
                            .getModel().getValueAt( phoneBookPanel.preKeySelectRows[i],
                                    phoneBookPanel.boxTable.getColumnCount() - 1);
                }
            } else if (phoneBookPanel.tree.getSelectionPath().toString().indexOf(lb.getsms_op_device_txt()) > -1) {
                for (int i = 0; i < phoneBookPanel.preKeySelectRows.length; i++) {
                    // Each id gets a "," before it, so ids a, b, c give ",a,b,c" with a leading
                    // comma.
                    PublicConfig.deviceSelectIdList.append(","
                            + phoneBookPanel.boxTable
                            .getModel()
                            .getValueAt(
                                    phoneBookPanel.preKeySelectRows[i],
                                    phoneBookPanel.boxTable
                                            .getColumnCount() - 1));
                }
            } else {
                for (int i = 0; i < phoneBookPanel.preKeySelectRows.length; i++) {
                    PublicConfig.simSelectIdList.append(","
                            + phoneBookPanel.boxTable
                            .getModel()
                            .getValueAt(
                                    phoneBookPanel.preKeySelectRows[i],
                                    phoneBookPanel.boxTable
                                            .getColumnCount() - 1));
                }
            }
        }
        // The selection is read again here for the info text, independently of the id collection
        // above.
        int columnCount = phoneBookPanel.boxTable.getColumnCount();
        int[] selRows = phoneBookPanel.boxTable.getSelectedRows();
        int i = -1;
        // With no selection, the no-record text is shown and nothing else is filled.
        if (selRows.length <= 0) {
            phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
            phoneBookPanel.boxInfoArea.updateUI();
            return;
        } else {
            i = selRows[0];
            // mouse 1 shows the row after the first selected one and -1 the row before, kept
            // inside the table. With 10 rows and row 9 selected, 1 stays at 9; row 0 with -1 stays
            // at 0.
            if (phoneBookPanel.mouse == 1) {
                if (i < phoneBookPanel.boxTable.getRowCount() - 1) {
                    i = i + 1;
                }
            }
            if (phoneBookPanel.mouse == -1) {
                if (i != 0) {
                    i = i - 1;
                }
            }
        }

        sFieldAndTip = "";
        // Columns 0 to 2 and the group (4) get a label. The others, hidden ones included, add their value
        // alone. Cells must be String or null, because of the cast.
        for (int j = 0; j < columnCount; j++) {
            switch (j) {
                case 0:
                    sTmp = lb.getsms_op_name_txt();
                    sFieldAndTip += sTmp + ":";
                    break;
                case 1:
                    sTmp = lb.getphonebook_op_mobile_number_txt();
                    sFieldAndTip += sTmp + ":";
                    break;
                case 2:
                    sTmp = lb.getphonebook_op_mail_box_txt();
                    sFieldAndTip += sTmp + ":";
                    break;
                case 4:
                    sTmp = lb.getsms_op_group_txt();
                    sFieldAndTip += sTmp + ":";
                    break;
            }
            String content = (String) phoneBookPanel.defaultTableModel.getValueAt(i, j);
            if (content != null) {
                sFieldAndTip += (content + "\n");
            }
        }
        // The text is also kept in areaText, so other panel code can reuse it without reading the
        // component.
        phoneBookPanel.areaText = sFieldAndTip;
        phoneBookPanel.boxInfoArea.setText(sFieldAndTip);
        phoneBookPanel.boxInfoArea.updateUI();
    }

    /**
     * Opens contact creation through the local group service, but only while the new-contact
     * button is enabled. The frame goes to the service under "frame".
     */
    public void newContact() {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        HashMap map = new HashMap();
        map.put("frame", appFrame);
        if (phoneBookPanel.newContactButton.isEnabled()) {
            telFactory.getILocalGroupInterImpl().createContact(map);
        }
    }

    /**
     * Calls the number in view column 1 of the selected row. Nothing happens with no selection or
     * an empty number. The cell must hold a String, because of the cast.
     */
    public void callContact() {
        phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        // The frame goes into the shared map, although the call below does not take that map.
        map.put("frame", AppFrame.getAppFrameInit());
        String strPhoneNumber = "";
        CallUILogic callUILogic = CallUILogic.getInstance();
        int selRow = phoneBookPanel.boxTable.getSelectedRow();
        if (selRow > -1) {
            strPhoneNumber = (String) phoneBookPanel.boxTable.getValueAt(selRow, 1);
            if (!(Tools.isEmpty(strPhoneNumber))) callUILogic.onCallPanel(strPhoneNumber);
        }
    }

    /**
     * Finds the id of the selected row and opens the editor for it. A row must be selected, or
     * getValueAt is asked for row -1 and fails. The id is read even when the edit button is
     * disabled, but the editor opens only while it is enabled.
     */
    public void editContact() {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        HashMap map = new HashMap();
        String id = "";
        // Outside the All, group and PC paths, the id is in column 3 for a "usim" card type and in
        // the third-last column for other cards. Inside those paths it is always in column 3.
        if (AppFrame.telBoolDefaultTreePath.toString().indexOf(
                lb.getsms_op_all_txt()) <= -1
                && AppFrame.telBoolDefaultTreePath.toString().indexOf(
                        lb.getsms_op_group_txt()) <= -1
                && AppFrame.telBoolDefaultTreePath.toString().indexOf(
                        lb.getsms_op_pc_txt()) <= -1) {
            if (phoneBookPanel.simCardType.equalsIgnoreCase("usim")) {
                id = phoneBookPanel.defaultTableModel.getValueAt(phoneBookPanel.boxTable.getSelectedRow(),
                                3).toString();
            } else {
                int columnCount = phoneBookPanel.boxTable.getModel().getColumnCount();
                id = phoneBookPanel.defaultTableModel.getValueAt(phoneBookPanel.boxTable.getSelectedRow(),
                                columnCount - 3).toString();
            }
        } else {

            id = phoneBookPanel.defaultTableModel.getValueAt(
                    phoneBookPanel.boxTable.getSelectedRow(), 3)
                    .toString();
            System.out.println("The edit id is " + id);

        }
        // editContact receives the frame and the id, under "frame" and "id".
        map.put("frame", appFrame);
        map.put("id", id);
        if (phoneBookPanel.editContactButton.isEnabled()) {
            System.out.println("editContactButton.isEnabled ");
            telFactory.getILocalGroupInterImpl().editContact(map);
        }
    }

    /**
     * Deletes the selected contacts after confirmation and returns at once while the delete button
     * is disabled. The delete service receives only the panel and reads the selection from it.
     * Afterwards the info area shows the no-record text.
     */
    public void deleteContact() {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        if (!phoneBookPanel.delContactButton.isEnabled()) {
            return;
        }
        int result =
                JUTPSOptionDialog
                        .showConfirmDialog(phoneBookPanel, lb
                                .getphonebook_op_prompt_whetherdelete_txt(),
                                lb.getphone_prompt_delete_phone_txt(),
                                2);
        // Only a dialog result of 0 deletes.
        if (result == 0) {
            HashMap map = new HashMap();
            map.put("panel", appFrame.phoneBookPanel);
            String groupStr = phoneBookPanel.tree.getSelectionPath().getLastPathComponent().toString();
            if (groupStr.indexOf("(") > -1) {
                groupStr = (("".equals(groupStr)) ? "" : groupStr.substring(0, groupStr.lastIndexOf("(")));
            }
            telFactory.getILocalGroupInterImpl().deleteContact(map);
            phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
            phoneBookPanel.boxInfoArea.updateUI();
        }
    }

    /**
     * Saves a group name typed into the tree. A new name that is not one of the fixed root labels,
     * and not an unchanged rename, is written with its contacts. The tree is then redrawn with the
     * new count, and the panel's cached contact list moves to the new name. Every non-empty name
     * ends with a local contact refresh and cleared edit flags. An empty name deletes the group
     * instead.
     */
    private void tree_node_value_changing(TreePath selTreePath) {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        DefaultMutableTreeNode dataFromNode = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
        HashMap map = new HashMap();
        map.put("panel", appFrame.phoneBookPanel);
        map.put("treePath", selTreePath);
        map.put("localNode", dataFromNode);
        // The name must be non-empty. The node itself is dereferenced before the null test, so it
        // must be non-null as well.
        if (!"".equals(dataFromNode.toString()) && dataFromNode != null) {
            phoneBookPanel.freshSubNode = dataFromNode;
            String newGroupValue = dataFromNode.toString();
            List list = new ArrayList();
            DefaultMutableTreeNode p = null;
            p = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
            if (selTreePath != null) {
                DefaultMutableTreeNode parentNode =
                        ((DefaultMutableTreeNode) p.getParent());
                // The sibling names, without count suffixes, are collected for updateGroup and
                // updateGroupContact. indexOf(40) and lastIndexOf(40) look for char code 40, which
                // is '('.
                Enumeration e = parentNode.children();
                while (e.hasMoreElements()) {
                    DefaultMutableTreeNode child =
                            (DefaultMutableTreeNode) e.nextElement();
                    String groupStr = child.toString();
                    if (groupStr.indexOf(40) > -1) {
                        groupStr = groupStr.substring(0, groupStr.lastIndexOf(40));
                    }
                    list.add(groupStr);
                }
            }
            // Request for the group services: the new name, a count of 0 and the tree path under
            // PublicConfig.treePath.
            HashMap groupMap = new HashMap();
            groupMap.put("name",newGroupValue);
            groupMap.put("count",0);
            groupMap.put(PublicConfig.treePath, selTreePath);
            String newCnt = "";
            boolean flag = teleManageLocal.isGroupExistInXml(newGroupValue);
            // Root labels are reselected instead of saved: All, SIM and device only as non-leaf
            // nodes, and PC always.
            if (!flag) {
                if (newGroupValue.indexOf(lb.getsms_op_all_txt()) > -1
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf
                        || (newGroupValue.indexOf(lb.getsms_op_pc_txt()) > -1)
                        || (newGroupValue.indexOf(lb.getsms_op_u_sim_txt()) > -1 && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                        || (newGroupValue.indexOf(lb.getsms_op_device_txt()) > -1 && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)) {
                    phoneBookPanel.tree.setSelectionPath(selTreePath);
                } else {
                    // A rename that keeps the old name, ignoring case, with a non-empty old name,
                    // changes nothing and only reselects.
                    if (phoneBookPanel.isUpdateGroup
                            && phoneBookPanel.updateDot
                                    .equalsIgnoreCase(phoneBookPanel.textField.groupValue)
                            && !"".equals(phoneBookPanel.updateDot)) {
                        phoneBookPanel.tree.setSelectionPath(selTreePath);
                    } else {
                        try {
                            teleManageLocal.updateGroupContact(groupMap, list);
                            newCnt = teleManageLocal.updateGroup(groupMap,list);

                            // The node text gets the count that updateGroup returned, for example
                            // "Work(0)" for a new empty group.
                            DefaultMutableTreeNode subNode =
                                    new DefaultMutableTreeNode(phoneBookPanel.freshSubNode + "(" + newCnt + ")");
                            TreePath path = new TreePath(subNode.getPath());
                            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);

                            // The cached contact list moves from the old name in updateDot to the
                            // name in the text field. A new group gets an empty list instead.
                            if (phoneBookPanel.isUpdateGroup) {
                                ArrayList contactList = (ArrayList) phoneBookPanel.localGroupContact.get(phoneBookPanel.updateDot);
                                phoneBookPanel.localGroupContact.put(
                                        phoneBookPanel.textField.groupValue, contactList);
                                phoneBookPanel.localGroupContact.remove(phoneBookPanel.updateDot);
                            }
                            if (phoneBookPanel.isNewGroup) {
                                phoneBookPanel.localGroupContact.put(phoneBookPanel.textField.groupValue, new ArrayList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Duplicate name: the prompt is skipped only when the name equals the one being
                // renamed. In both cases the tree is rebuilt at the previous node.
                if (!phoneBookPanel.updateDot
                        .equalsIgnoreCase(phoneBookPanel.textField.groupValue)
                        || "".equals(phoneBookPanel.updateDot)) {
                    PinPrompt.showConfirmDialog(
                            AppFrame.getAppFrameInit().phoneBookPanel,
                            lb.getphonebook_op_prompt_exists_group_txt(), "",
                            2);
                }
                DefaultMutableTreeNode root =
                        new DefaultMutableTreeNode(phoneBookPanel.strpreUpdateNode);
                TreePath path = new TreePath(root.getPath());
                teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
            }
            // freshContact gets the panel and a null id.
            HashMap localMap = new HashMap();
            localMap.put("panel", phoneBookPanel);
            localMap.put("id", null);
            teleManageLocal.freshContact(localMap);
            phoneBookPanel.newContactButton.setEnabled(true);
            phoneBookPanel.menuItemNewContact.setEnabled(true);
            phoneBookPanel.menuItemImport.setEnabled(true);
            if (phoneBookPanel.isNewGroup) {
                phoneBookPanel.isNewGroup = false;
            }
            if (phoneBookPanel.isUpdateGroup) {
                phoneBookPanel.isUpdateGroup = false;
            }
        } else {
            PinPrompt.showConfirmDialog(phoneBookPanel, lb
                            .getphonebook_op_prompt_empty_group_name_txt(), "",
                            2);
            telFactory.getILocalGroupInterImpl().deleteGroup(map);
        }
    }

    /**
     * Saves a new or renamed group after Enter, named by the text of freshSubNode. A name not yet
     * stored, with a leaf selected, is written with its contacts and without a sibling list. The
     * tree is then redrawn with the new count and the panel's cached lists are updated. With a
     * non-leaf selected, the path is only reselected. A name that already exists prompts and
     * restores the tree at strpreUpdateNode.
     */
    public void tree_nodeValueChanged(TreePath selTreePath, DefaultMutableTreeNode freshSubNode) {
        phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        // The node is stored on the panel first, so the redraw below labels it with the new count.
        phoneBookPanel.freshSubNode = freshSubNode;
        DefaultMutableTreeNode dataFromNode = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
        String newGroupValue = freshSubNode.toString();
        HashMap map = new HashMap();
        map.put("name",newGroupValue);
        map.put("count",0);
        map.put(PublicConfig.treePath, selTreePath);
        String newCnt = "";
        boolean flag = teleManageLocal.isGroupExistInXml(newGroupValue);
        if (!flag) {
            // With a non-leaf selection, the path is only reselected and nothing is written.
            if (!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                phoneBookPanel.tree.setSelectionPath(selTreePath);
            } else {
                // An unchanged rename, ignoring case, with a non-empty old name, only reselects.
                if (phoneBookPanel.isUpdateGroup
                        && phoneBookPanel.updateDot.equalsIgnoreCase(phoneBookPanel.textField.groupValue)
                        && !"".equals(phoneBookPanel.updateDot)) {
                    phoneBookPanel.tree.setSelectionPath(selTreePath);
                } else {
                    try {
                        teleManageLocal.updateGroupContact(map, null);
                        newCnt = teleManageLocal.updateGroup(map, null);
                        DefaultMutableTreeNode subNode =
                                new DefaultMutableTreeNode(phoneBookPanel.freshSubNode + "(" + newCnt + ")");
                        TreePath path = new TreePath(subNode.getPath());
                        teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                        // The cache is first reloaded from the service. The list stored under
                        // newGroupValue then goes under the text-field name, and the updateDot
                        // entry is removed.
                        if (phoneBookPanel.isUpdateGroup) {
                            phoneBookPanel.localGroupContact = teleManageLocal.getLocalGroupContact();
                            ArrayList contactList = (ArrayList) phoneBookPanel.localGroupContact.get(newGroupValue);
                            phoneBookPanel.localGroupContact.put(phoneBookPanel.textField.groupValue, contactList);
                            phoneBookPanel.localGroupContact.remove(phoneBookPanel.updateDot);
                        }
                        if (phoneBookPanel.isNewGroup) {
                            phoneBookPanel.localGroupContact.put(phoneBookPanel.textField.groupValue, new ArrayList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Existing name: warn unless it is the group being renamed, then rebuild the tree at
            // the previous node.
            if (!phoneBookPanel.updateDot
                    .equalsIgnoreCase(phoneBookPanel.textField.groupValue)
                    || "".equals(phoneBookPanel.updateDot)) {
                PinPrompt.showConfirmDialog(
                        AppFrame.getAppFrameInit().phoneBookPanel,
                        lb.getphonebook_op_prompt_exists_group_txt(), "",
                        2);
            }
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(phoneBookPanel.strpreUpdateNode);
            TreePath path = new TreePath(root.getPath());
            teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
        }
        // Every path ends here: refresh local contacts, enable new contact and import, and clear
        // both edit flags.
        HashMap localMap = new HashMap();
        localMap.put("panel", phoneBookPanel);
        localMap.put("id", null);
        teleManageLocal.freshContact(localMap);
        phoneBookPanel.newContactButton.setEnabled(true);
        phoneBookPanel.menuItemNewContact.setEnabled(true);
        phoneBookPanel.menuItemImport.setEnabled(true);
        if (phoneBookPanel.isNewGroup) {
            phoneBookPanel.isNewGroup = false;
        }
        if (phoneBookPanel.isUpdateGroup) {
            phoneBookPanel.isUpdateGroup = false;
        }
    }

    /**
     * Loads the contact table for the tree node under the mouse and opens the tree popup. A click
     * outside every node acts on a synthetic All node labelled with the local total. Each branch
     * installs a model, hides id and locType, locks the column order and may show a popup.
     */
    public void tree_menuItem_mousePressed(MouseEvent e) {
        TreePath selectionPath = null;
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        // The contact actions stay disabled until a row is selected again, and in-place editing of
        // the tree is turned off.
        phoneBookPanel.editContactButton.setEnabled(false);
        phoneBookPanel.delContactButton.setEnabled(false);
        phoneBookPanel.sendButton.setEnabled(false);
        phoneBookPanel.moveButton.setEnabled(false);
        phoneBookPanel.copyButton.setEnabled(false);
        phoneBookPanel.editor.setCellEditable(false);
        phoneBookPanel.tree.setEditable(false);
        JTree tree = (JTree) e.getSource();
        selectionPath = tree.getPathForLocation(e.getPoint().x, e.getPoint().y);
        if (selectionPath == null) {
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(lb.getsms_op_all_txt() + "(" + teleManageLocal.getLocalTotal() + ")");
            selectionPath = new TreePath(root.getPath());
        }
        AppFrame.telBoolDefaultTreePath = selectionPath;
        // All and PC paths allow creation without a limit.
        if (( (selectionPath.toString().indexOf(lb.getsms_op_all_txt()) > -1) || (selectionPath.toString().indexOf(lb.getsms_op_pc_txt()) > -1))) {
            phoneBookPanel.groupType = "local";
            phoneBookPanel.newContactButton.setEnabled(true);
            phoneBookPanel.menuItemNewContact.setEnabled(true);
            phoneBookPanel.menuItemImport.setEnabled(true);
        } else {
            phoneBookPanel.groupType = "";
            // Elsewhere, creation stops once the SIM count reaches PublicConfig.accessMaxSize,
            // which must be a decimal integer or parseInt throws. Example: with a maximum of 250
            // and 250 stored contacts, new contact and import are disabled.
            if (teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {
                phoneBookPanel.newContactButton.setEnabled(false);
                phoneBookPanel.menuItemNewContact.setEnabled(false);
                phoneBookPanel.menuItemImport.setEnabled(false);
            } else {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
                phoneBookPanel.menuItemImport.setEnabled(true);
            }
        }
        if (selectionPath.getLastPathComponent() == null) {
            return;
        }
        try {
            // The count suffix is cut, so the label compares exactly, for example "All(40)"
            // becomes "All".
            String groupStr = selectionPath.getLastPathComponent().toString();
            if (groupStr.indexOf("(") > -1) {
                groupStr = ("".equals(groupStr) ? "" : groupStr.substring(0, groupStr.lastIndexOf("(")));
            }
            if (selectionPath != null) {
                AppFrame.telBoolDefaultTreePath = selectionPath;
                phoneBookPanel.tree.setSelectionPath(selectionPath);
                phoneBookPanel.tree.scrollPathToVisible(selectionPath);
                setTreePicture(selectionPath, phoneBookPanel.tree, phoneBookPanel);
            }
            if (( (groupStr.equalsIgnoreCase(lb.getsms_op_all_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
                    || groupStr.equalsIgnoreCase(lb.getsms_op_pc_txt()) || groupStr.equalsIgnoreCase(lb.getsms_op_group_txt()))) {
                // menuItem41 and menuItem42 need a current server in MutiDeviceService and a
                // passing PIN check.
                if (MutiDeviceService.curServer != null  && (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))) {
                    phoneBookPanel.menuItem41.setEnabled(true);
                    phoneBookPanel.menuItem42.setEnabled(true);
                } else {
                    phoneBookPanel.menuItem41.setEnabled(false);
                    phoneBookPanel.menuItem42.setEnabled(false);
                }
                // Non-leaf All, PC and group labels show every local contact, with no search text.
                phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalRoot("localPhoneBook/local", "");
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);

                // id and locType stay in the model for lookups but are collapsed on screen.
                // hiddenColumn uses the model index as a view index, which holds because
                // reordering is locked right after.
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                // && binds tighter than ||. A plain right click (mask 4) always opens the popup; a
                // Ctrl+left press (mask 18) opens it only while mouseTree is 2.
                if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                    phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                    phoneBookPanel.treeAdd.setEnabled(true);
                }
            } else if ( (groupStr.equalsIgnoreCase(lb.getsms_op_u_sim_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)) {
                if (MutiDeviceService.curServer != null
                        && (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))) {
                    phoneBookPanel.menuItem41.setEnabled(true);
                    phoneBookPanel.menuItem42.setEnabled(true);
                } else {
                    phoneBookPanel.menuItem41.setEnabled(false);
                    phoneBookPanel.menuItem42.setEnabled(false);
                }
                // The SIM table comes from its configuration together with the PhonebookMemoryBySM
                // setting. No new group can be added under SIM, hence treeAdd is disabled.
                phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModelByConfig("localPhoneBook/sim", CommonMethodByTelBook.getPhonebookMemoryBySM());
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                    phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                    phoneBookPanel.treeAdd.setEnabled(false);
                }
            }else if ( (groupStr.equalsIgnoreCase(lb.getsms_op_device_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)) {
                // The device table uses the PhonebookMemoryByME setting. Unlike the other
                // branches, it leaves menuItem41 and menuItem42 as they were.
                phoneBookPanel.defaultTableModel = teleManageDevice.getContactTabModelByConfig("localPhoneBook/device", CommonMethodByTelBook.getPhonebookMemoryByME());
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                    phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                    phoneBookPanel.treeAdd.setEnabled(false);
                }
            } else {
                if (MutiDeviceService.curServer != null && (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))) {
                    phoneBookPanel.menuItem41.setEnabled(true);
                    phoneBookPanel.menuItem42.setEnabled(true);
                } else {
                    phoneBookPanel.menuItem41.setEnabled(false);
                    phoneBookPanel.menuItem42.setEnabled(false);
                }
                // Any other node is a local group and gets popupMenu2 instead of popupMenu1.
                phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalSeed(groupStr, "");
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                if ((e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2)) {
                    phoneBookPanel.popupMenu2.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error(ex.getMessage());
        }
    }

    /**
     * Handles a press on the group tree. It saves a pending group edit, reloads the table for the
     * clicked node, sets the new-contact and import controls from the node kind and the capacity
     * limits, and ends with mousePresse. A press outside every row has only cleared the search
     * field and info area when it returns.
     */
    public void tree_mousePressed(MouseEvent e) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        phoneBookPanel.searchTextField.setText("");
        phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
        // The typed group name is read before the helpers below can reset the edit flags.
        String newGroupValue = phoneBookPanel.textField.groupValue;
        DefaultMutableTreeNode p = null;
        JTree tree = (JTree) e.getSource();
        // The row-based path is the node under the mouse; null means the press hit no row.
        int row = tree.getRowForLocation(e.getX(), e.getY());
        TreePath selTreePath = tree.getPathForRow(row);
        if (selTreePath == null) {
            System.err.println("treepath is NULL");
            return;
        }
        // pathOld keeps this row-based path for the capacity checks at the end, even after
        // selTreePath is read again from the point.
        TreePath pathOld = selTreePath;
        // Leaf versus non-leaf tells an actual group or root apart from a node whose name only
        // contains a root label.
        if ( ( (DefaultMutableTreeNode) selTreePath.getLastPathComponent()).isLeaf()) {
            phoneBookPanel.treeSelectLeaf = true;
        } else {
            phoneBookPanel.treeSelectLeaf = false;
        }
        if (selTreePath.toString().indexOf(lb.getsms_op_all_txt()) > -1) {
            phoneBookPanel.groupType = "local";
        } else {
            phoneBookPanel.groupType = "";
            phoneBookPanel.menuItemRemoveContact.setEnabled(false);
        }
        String groupStr = selTreePath.getLastPathComponent().toString();
        if (groupStr.indexOf("(") > -1) {
            groupStr = ("".equals(groupStr) ? "" : groupStr.substring(0, groupStr.lastIndexOf("(")));
        }
        // A pending rename or new group is saved against the clicked node first, so clicking
        // elsewhere in the tree saves the edit.
        if (phoneBookPanel.isUpdateGroup) {
            tree_mousePressed_editGroup(phoneBookPanel, groupStr, "", p, selTreePath, newGroupValue);
        }
        if (phoneBookPanel.isNewGroup) {
            tree_mousePressed_newGroup(phoneBookPanel, "", p, selTreePath, newGroupValue);
        }
        // Contact actions stay disabled until a row is selected in the newly loaded table.
        phoneBookPanel.editContactButton.setEnabled(false);
        phoneBookPanel.delContactButton.setEnabled(false);
        phoneBookPanel.callContactButton.setEnabled(false);
        phoneBookPanel.sendButton.setEnabled(false);
        phoneBookPanel.moveButton.setEnabled(false);
        phoneBookPanel.copyButton.setEnabled(false);
        phoneBookPanel.editor.setCellEditable(false);
        phoneBookPanel.tree.setEditable(false);
        JTree tree2 = (JTree) e.getSource();
        // Read again from the press point. When there is no node, a synthetic All node with the
        // local total takes its place.
        selTreePath = tree2.getPathForLocation(e.getPoint().x, e.getPoint().y);
        if (selTreePath == null) {
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(lb.getsms_op_all_txt() + "(" + teleManageLocal.getLocalTotal() + ")");
            selTreePath = new TreePath(root.getPath());
        }
        // Name of the node selected before this press, read before the stored path is overwritten.
        // The device branch uses it to skip reloading when the same node is pressed again.
        // AppFrame.telBoolDefaultTreePath must already be set.
        String pathlast_Str = AppFrame.telBoolDefaultTreePath.getLastPathComponent().toString();
        if (pathlast_Str != null && pathlast_Str.indexOf("(") > -1) {
            pathlast_Str = ("".equals(pathlast_Str) ? "" : pathlast_Str.substring(0, pathlast_Str.lastIndexOf("(")));
        }
        AppFrame.telBoolDefaultTreePath = selTreePath;
        // All, PC and group paths always allow creation.
        if (( (selTreePath.toString().indexOf(lb.getsms_op_all_txt()) > -1) || (selTreePath.toString().indexOf(lb.getsms_op_pc_txt()) > -1) || (selTreePath.toString().indexOf(lb.getsms_op_group_txt()) > -1))) {
            phoneBookPanel.groupType = "local";
            phoneBookPanel.newContactButton.setEnabled(true);
            phoneBookPanel.menuItemNewContact.setEnabled(true);
            phoneBookPanel.menuItemImport.setEnabled(true);
        }
        else {
            // Elsewhere, only SIM nodes are limited, by accessMaxSize, which must parse as an
            // integer.
            if (groupStr.toString().indexOf(lb.getsms_op_u_sim_txt()) > -1) {
                phoneBookPanel.groupType = "";
                if (teleManageLocal.getSimCardTotal() >= Integer
                        .parseInt(PublicConfig.accessMaxSize)) {
                    phoneBookPanel.newContactButton.setEnabled(false);
                    phoneBookPanel.menuItemNewContact.setEnabled(false);
                    phoneBookPanel.menuItemImport.setEnabled(false);
                } else {
                    phoneBookPanel.newContactButton.setEnabled(true);
                    phoneBookPanel.menuItemNewContact.setEnabled(true);
                    phoneBookPanel.menuItemImport.setEnabled(true);
                }
            }
        }
        if (selTreePath.getLastPathComponent() == null) {
            return;
        }
        try {
            String selGroupStr = selTreePath.getLastPathComponent().toString();
            if (selGroupStr.indexOf("(") > -1) {
                selGroupStr = ("".equals(selGroupStr) ? "" : selGroupStr.substring(0, selGroupStr.lastIndexOf("(")));
            }
            if (selTreePath != null) {
                AppFrame.telBoolDefaultTreePath = selTreePath;
                phoneBookPanel.tree.setSelectionPath(selTreePath);
                phoneBookPanel.tree.scrollPathToVisible(selTreePath);
                // Sets the renderer after the selection moves.
                setTreePicture(selTreePath, phoneBookPanel.tree, phoneBookPanel);
            }
            // Leaf groups and the All and PC roots load through getContactTabModelBySort, which
            // reads and flips phoneBookPanel.oderby, so each press on the same node reverses the
            // order. The panel's colnum keeps the column chosen by the last header click.
            if (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                if (MutiDeviceService.curServer != null
                        && (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))) {
                    phoneBookPanel.menuItem41.setEnabled(true);
                    phoneBookPanel.menuItem42.setEnabled(true);
                } else {
                    phoneBookPanel.menuItem41.setEnabled(false);
                    phoneBookPanel.menuItem42.setEnabled(false);
                }
                if (phoneBookPanel.oderby.equals("asc")) {
                    oderby = "desc";
                } else {
                        oderby = "asc";
                }
                phoneBookPanel.defaultTableModel = getContactTabModelBySort(phoneBookPanel.colnum, selGroupStr, "", phoneBookPanel);
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                if (e.getModifiers() != 4 && e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                }
            } else if (selGroupStr.equalsIgnoreCase(lb.getsms_op_all_txt())|| selGroupStr.equalsIgnoreCase(lb.getsms_op_pc_txt())) {
                if (MutiDeviceService.curServer != null
                        && (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))) {
                    phoneBookPanel.menuItem41.setEnabled(true);
                    phoneBookPanel.menuItem42.setEnabled(true);
                } else {
                    phoneBookPanel.menuItem41.setEnabled(false);
                    phoneBookPanel.menuItem42.setEnabled(false);
                }
                if (phoneBookPanel.oderby.equals("asc")) {
                    oderby = "desc";
                } else {
                     oderby = "asc";
                }
                phoneBookPanel.defaultTableModel = getContactTabModelBySort(phoneBookPanel.colnum, selGroupStr, "", phoneBookPanel);
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                // A right click, or Ctrl+left while mouseTree is 2, empties popupMenu1 here
                // instead of showing it.
                if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                    phoneBookPanel.popupMenu1.removeAll();
                } 
            } else if (selGroupStr.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
                if (MutiDeviceService.curServer != null
                        && (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))) {
                    phoneBookPanel.menuItem41.setEnabled(true);
                    phoneBookPanel.menuItem42.setEnabled(true);
                } else {
                    phoneBookPanel.menuItem41.setEnabled(false);
                    phoneBookPanel.menuItem42.setEnabled(false);
                }
                // SIM: the SIM service gets the opposite of the panel's direction before running
                // its own sort.
                if (phoneBookPanel.oderby.equals("asc")) {
                    teleManageSim.oderby = "desc";
                } else {
                    teleManageSim.oderby = "asc";
                }
                phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModelBySort(phoneBookPanel.colnum, "", phoneBookPanel);
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                    phoneBookPanel.popupMenu1.removeAll();
                }
            } else if (selGroupStr.equalsIgnoreCase(lb.getsms_op_device_txt())) {
                // The device table is rebuilt only when a different node from the previous one was
                // pressed. A second press on the device node keeps the current table.
                if (!pathlast_Str.equalsIgnoreCase(selGroupStr)) {
                    if (phoneBookPanel.oderby.equals("asc")) {
                        teleManageDevice.oderby = "desc";
                    } else {
                        teleManageDevice.oderby = "asc";
                    }
                    phoneBookPanel.defaultTableModel = teleManageDevice.getContactTabModelBySort(phoneBookPanel.colnum, "", phoneBookPanel);
                    phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                    CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id").getModelIndex(), phoneBookPanel.boxTable);
                    CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("locType").getModelIndex(), phoneBookPanel.boxTable);
                    phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                    phoneBookPanel.defaultTableModel.fireTableDataChanged();
                    phoneBookPanel.boxTable.updateUI();
                }
                if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                    phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane, e
                            .getX(), e.getY());
                    phoneBookPanel.treeAdd.setEnabled(false);
                }
            } else if (selGroupStr.equalsIgnoreCase(lb.getsms_op_group_txt())) {
                phoneBookPanel.defaultTableModel = this.getContactTabModelBySort(phoneBookPanel.colnum, selGroupStr, "", phoneBookPanel);
                String th1 = lb.getsms_op_name_txt();
                String th2 = lb.getphonebook_op_mobile_number_txt();
                String th3 = lb.getphonebook_op_mail_box_txt();
                String th4 = lb.getsms_op_group_txt();
                String[] colNames = { th1, th2, th3, th4 };
                String[][] creatTable = new String[0][4];
                TelBookTableModel creatTableModel = new TelBookTableModel(creatTable, colNames);
                phoneBookPanel.boxTable.setModel(creatTableModel);
            } 
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error(ex.getMessage());
        }
        // The final control state uses the path from the row lookup. Device nodes block creation
        // once deviceuserAccessSize reaches deviceaccessMaxSize; both must parse as integers.
        if (( (pathOld.toString().indexOf(lb.getsms_op_all_txt()) > -1) || (pathOld.toString().indexOf(lb.getsms_op_pc_txt()) > -1) || (pathOld.toString().indexOf(lb.getsms_op_group_txt()) > -1))) {
            phoneBookPanel.newContactButton.setEnabled(true);
            phoneBookPanel.menuItemNewContact.setEnabled(true);
        }
        else {
            if (pathOld.toString().indexOf(lb.getsms_op_device_txt()) > -1) {
                if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer.parseInt(PublicConfig.deviceaccessMaxSize)) {
                    phoneBookPanel.newContactButton.setEnabled(false);
                    phoneBookPanel.menuItemNewContact.setEnabled(false);
                } else {
                    phoneBookPanel.newContactButton.setEnabled(true);
                    phoneBookPanel.menuItemNewContact.setEnabled(true);
                }
            } else {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
            }
        }
        // SIM nodes are checked against accessMaxSize again, which overrides whatever was set
        // above.
        if (groupStr.toString().indexOf(lb.getsms_op_u_sim_txt()) > -1) {
            if (teleManageLocal.getSimCardTotal() >= Integer
                    .parseInt(PublicConfig.accessMaxSize)) {
                phoneBookPanel.newContactButton.setEnabled(false);
                phoneBookPanel.menuItemNewContact.setEnabled(false);
            } else {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
            }
        }
        // mousePresse runs last and can still save a pending edit for paths under All.
        mousePresse();
    }

    /**
     * Saves a pending new group when the tree is clicked. The caller passes the typed name as
     * oldGroupValue. An empty name drops empty groups through deleteXmlEmptyGroupByPrompt, and an
     * existing name prompts. Otherwise the group is created with updateGroup and gets an empty
     * cached contact list. The tree is then rebuilt at selTreePath, which must be non-null because
     * its text is read below.
     */
    public void tree_mousePressed_newGroup(PhoneBookPanel phoneBookPanel,
                                           String newGroupValue, DefaultMutableTreeNode p, TreePath selTreePath,
                                           String oldGroupValue) {
        DefaultMutableTreeNode root;
        if ("".equals(phoneBookPanel.textField.groupValue)) {
            teleManageLocal.deleteXmlEmptyGroupByPrompt();
            root =
                    new DefaultMutableTreeNode(lb.getsms_op_all_txt() + "("
                                    + teleManageLocal.getLocalTotal() + ")");
        } else {
            boolean flag =
                    teleManageLocal.isGroupExistInXml(phoneBookPanel.textField.groupValue);
            if (flag) {
                root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
                PinPrompt.showConfirmDialog(
                        AppFrame.getAppFrameInit().phoneBookPanel,
                        lb.getphonebook_op_prompt_exists_group_txt(), "",
                        2);
            } else {
                // Creates the group with a count of 0, so the new node shows as "Name(0)".
                teleManageLocal.updateGroup("", oldGroupValue);
               root = new DefaultMutableTreeNode(oldGroupValue + "(" + "0"+ ")");
                phoneBookPanel.localGroupContact.put(
                        phoneBookPanel.textField.groupValue, new ArrayList());
            }
        }
        TreePath path = null;
        // A non-null selTreePath also becomes the stored default path.
        if (selTreePath != null) {
            path = selTreePath;
            AppFrame.telBoolDefaultTreePath = path;
        } else {
            path = new TreePath(root.getPath());
        }
        teleManageLocal.freshLocalTree(AppFrame.getAppFrameInit().phoneBookPanel, path, AppFrame.getAppFrameInit().phoneBookPanel.tree);
        HashMap localMap = new HashMap();
        localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
        localMap.put("id", null);
        // Paths outside All, PC and group belong to device or SIM. Their selection id list is
        // reset before the refresh, so ids from the earlier table do not remain.
        if (selTreePath.toString().indexOf(lb.getsms_op_all_txt()) <= -1
                && selTreePath.toString().indexOf(lb.getsms_op_pc_txt()) <= -1
                && selTreePath.toString().indexOf(lb.getsms_op_group_txt()) <= -1) {
            if (selTreePath.toString().indexOf(
                    lb.getsms_op_device_txt()) > -1) {
                PublicConfig.deviceSelectIdList = new StringBuffer();
                teleManageDevice.freshContact(localMap);
            } else {
                PublicConfig.simSelectIdList = new StringBuffer();
                teleManageSim.freshContact(localMap);
            }
        } else {
            teleManageLocal.freshContact(localMap);
        }
        phoneBookPanel.isNewGroup = false;

    }

    /**
     * Saves a pending rename when the tree is clicked. groupStr is the clicked node's name and
     * oldGroupValue the typed name. An empty name prompts. A name equal to updateDot or to the
     * clicked node changes nothing. An existing name prompts. Otherwise updateXmlContactGroup and
     * updateGroup rename from groupStr to the typed value, and the cached contact list moves under
     * the typed name.
     */
    public void tree_mousePressed_editGroup(PhoneBookPanel phoneBookPanel, String groupStr, String newGroupValue, DefaultMutableTreeNode p, TreePath selTreePath, String oldGroupValue) {
        DefaultMutableTreeNode root;
        if ("".equals(phoneBookPanel.textField.groupValue)) {
            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
                    lb.getphonebook_op_prompt_empty_group_name_txt(), "", 2);
            root =
                    new DefaultMutableTreeNode(
                            lb.getsms_op_all_txt() + "("
                                    + teleManageLocal.getLocalTotal() + ")");
        } else {
            // Unchanged name, or the same as the clicked node: nothing is written.
            if (phoneBookPanel.updateDot.equalsIgnoreCase(phoneBookPanel.textField.groupValue)) {
                root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
            } else if (groupStr.equalsIgnoreCase(phoneBookPanel.textField.groupValue)) {
                root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
            } else {
                boolean flag =
                        teleManageLocal.isGroupExistInXml(phoneBookPanel.textField.groupValue);
                if (flag) {
                    root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
                    PinPrompt.showConfirmDialog(
                            AppFrame.getAppFrameInit().phoneBookPanel,
                            lb.getphonebook_op_prompt_exists_group_txt(), "",
                            2);
                } else if (oldGroupValue.indexOf(lb.getsms_op_all_txt()) > -1
                        || oldGroupValue.indexOf(lb.getsms_op_pc_txt()) > -1
                        || oldGroupValue.indexOf(lb.getsms_op_group_txt()) > -1
                        || oldGroupValue.indexOf(lb.getsms_op_u_sim_txt()) > -1
                        || oldGroupValue.indexOf(
                                lb.getsms_op_device_txt()) > -1
                        && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                    root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
                } else {
                    // Contacts are moved to the new group name first, then the group itself is
                    // renamed. The returned count labels the node.
                    teleManageLocal.updateXmlContactGroup(groupStr, oldGroupValue);
                    String newCnt =
                            teleManageLocal.updateGroup(groupStr, oldGroupValue);
                    root =
                            new DefaultMutableTreeNode(oldGroupValue + "(" + newCnt
                                    + ")");
                    if (phoneBookPanel.isUpdateGroup) {
                        ArrayList contactList =
                                (ArrayList) phoneBookPanel.localGroupContact.get(phoneBookPanel.updateDot);
                        phoneBookPanel.localGroupContact.put(
                                phoneBookPanel.textField.groupValue, contactList);
                        phoneBookPanel.localGroupContact.remove(phoneBookPanel.updateDot);
                    }
                    if (phoneBookPanel.isNewGroup) {
                        phoneBookPanel.localGroupContact.put(
                                phoneBookPanel.textField.groupValue, new ArrayList());
                    }
                }
            }
        }
        TreePath path = null;
        if (selTreePath != null) {
            path = selTreePath;
            AppFrame.telBoolDefaultTreePath = path;
        } else {
            path = new TreePath(root.getPath());
        }
        teleManageLocal.freshLocalTree(AppFrame.getAppFrameInit().phoneBookPanel,
                path, AppFrame.getAppFrameInit().phoneBookPanel.tree);
        HashMap localMap = new HashMap();
        localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
        localMap.put("id", null);
        // Contacts are refreshed from the source the path belongs to, as in
        // tree_mousePressed_newGroup.
        if (selTreePath.toString().indexOf(lb.getsms_op_all_txt()) <= -1
                && selTreePath.toString().indexOf(lb.getsms_op_pc_txt()) <= -1
                && selTreePath.toString().indexOf(lb.getsms_op_group_txt()) <= -1) {
            if (selTreePath.toString().indexOf(
                    lb.getsms_op_device_txt()) > -1) {
                PublicConfig.deviceSelectIdList = new StringBuffer();
                teleManageDevice.freshContact(localMap);
            } else {
                PublicConfig.simSelectIdList = new StringBuffer();
                teleManageSim.freshContact(localMap);
            }
        } else {
            teleManageLocal.freshContact(localMap);
        }
        phoneBookPanel.isUpdateGroup = false;
    }

    /**
     * Rebuilds the tree at selTreePath, or at root's path when selTreePath is null, and refreshes
     * the contacts of that path's source. A non-null selTreePath also becomes
     * AppFrame.telBoolDefaultTreePath.
     */
    public void freshUI(TreePath selTreePath, DefaultMutableTreeNode root) {
        TreePath path = null;
        if (selTreePath != null) {
            path = selTreePath;
            AppFrame.telBoolDefaultTreePath = path;
        } else {
            path = new TreePath(root.getPath());
        }
        teleManageLocal.freshLocalTree(AppFrame.getAppFrameInit().phoneBookPanel, path, AppFrame.getAppFrameInit().phoneBookPanel.tree);
        HashMap localMap = new HashMap();
        localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
        localMap.put("id", null);
        if (path.toString().indexOf(lb.getsms_op_all_txt()) <= -1 && path.toString().indexOf(lb.getsms_op_pc_txt()) <= -1 && path.toString().indexOf(lb.getsms_op_group_txt()) <= -1) {
            if (path.toString().indexOf(lb.getsms_op_device_txt()) > -1) {
                PublicConfig.deviceSelectIdList = new StringBuffer();
                teleManageDevice.freshContact(localMap);
            } else {
                PublicConfig.simSelectIdList = new StringBuffer();
                teleManageSim.freshContact(localMap);
            }
        } else {
            teleManageLocal.freshContact(localMap);
        }
    }

    /**
     * Keeps the panel's group-to-contacts cache in step with a pending edit. A rename moves the
     * list from updateDot to the typed name, and a new group gets an empty list. With both flags
     * set, both steps run.
     */
    public void addContactToList(PhoneBookPanel phoneBookPanel) {

        if (phoneBookPanel.isUpdateGroup) {
            ArrayList contactList = (ArrayList) phoneBookPanel.localGroupContact.get(phoneBookPanel.updateDot);
            phoneBookPanel.localGroupContact.put(
                        phoneBookPanel.textField.groupValue, contactList);
            phoneBookPanel.localGroupContact.remove(phoneBookPanel.updateDot);
        }
        if (phoneBookPanel.isNewGroup) {
            phoneBookPanel.localGroupContact.put(
                        phoneBookPanel.textField.groupValue, new ArrayList());
        }

    }

    /**
     * Saves a pending rename or new group for the node in AppFrame.telBoolDefaultTreePath, but
     * only when that path's text contains the All label. A new group follows the rules of
     * tree_mousePressed_newGroup, except that the tree is rebuilt at the new node's own path
     * instead of the selection.
     */
    public void mousePresse() {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        String newGroupValue = phoneBookPanel.textField.groupValue;
        String groupStr = "";
        DefaultMutableTreeNode p = null;
        TreePath selTreePath = AppFrame.telBoolDefaultTreePath;
        String pathlast_Str =
                selTreePath.getLastPathComponent().toString();
        if (pathlast_Str == null) {
            return;
        }
        // The count suffix is cut so the name compares with the typed value, for example "Work(4)"
        // becomes "Work".
        if (!"".equals(pathlast_Str)) {
            if (pathlast_Str.indexOf("(") > -1) {
                pathlast_Str =
                        ("".equals(pathlast_Str) ? "" : pathlast_Str.substring(
                                0, pathlast_Str.lastIndexOf("(")));
            }
        }
        // The rename runs first when both flags are set, and the new-group branch is then skipped.
        if (phoneBookPanel.isUpdateGroup && selTreePath.toString().indexOf(lb.getsms_op_all_txt()) > -1) {
            mousePressed_editGroup(phoneBookPanel, pathlast_Str, groupStr, p,selTreePath, newGroupValue);
        } else if (phoneBookPanel.isNewGroup && selTreePath.toString().indexOf(lb.getsms_op_all_txt()) > -1) {
            DefaultMutableTreeNode root;
            // An empty name removes empty groups and rebuilds at an All node labelled with the
            // local total.
            if ("".equals(phoneBookPanel.textField.groupValue)) {
                teleManageLocal.deleteXmlEmptyGroupByPrompt();
                root = new DefaultMutableTreeNode(lb.getsms_op_all_txt() + "("+ teleManageLocal.getLocalTotal() + ")");
            } else {
                boolean flag = teleManageLocal.isGroupExistInXml(phoneBookPanel.textField.groupValue);
                if (flag) {
                    root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
                    PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_exists_group_txt(), "",2);
                } else {
                    // Creates the typed group with a count of 0, and the rebuild below uses that
                    // new node's path.
                    teleManageLocal.updateGroup("", newGroupValue);
                    root = new DefaultMutableTreeNode(newGroupValue + "(" + "0"+ ")");
                    phoneBookPanel.localGroupContact.put(phoneBookPanel.textField.groupValue, new ArrayList());
                }
            }
            selTreePath = null;
            TreePath path = new TreePath(root.getPath());
            teleManageLocal.freshLocalTree(AppFrame.getAppFrameInit().phoneBookPanel, path, AppFrame.getAppFrameInit().phoneBookPanel.tree);
            HashMap localMap = new HashMap();
            localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
            localMap.put("id", null);
            teleManageLocal.freshContact(localMap);
            phoneBookPanel.newContactButton.setEnabled(true);
            phoneBookPanel.menuItemNewContact.setEnabled(true);
            phoneBookPanel.isNewGroup = false;
        }
    }

    /**
     * Rename counterpart of mousePresse: pathlast_Str is the selected node's name and
     * newGroupValue the typed one. On success the rename runs from pathlast_Str to newGroupValue,
     * and the tree is rebuilt at a detached node labelled with the new name and count, for example
     * "Work(4)". Here the leaf check covers all five root labels together.
     */
    public void mousePressed_editGroup(PhoneBookPanel phoneBookPanel, String pathlast_Str, String groupStr, DefaultMutableTreeNode p,TreePath selTreePath, String newGroupValue) {
        DefaultMutableTreeNode root;
        if ("".equals(phoneBookPanel.textField.groupValue)) {
            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,lb.getphonebook_op_prompt_empty_group_name_txt(), "",2);
            root = new DefaultMutableTreeNode(lb.getsms_op_all_txt() + "("+ teleManageLocal.getLocalTotal() + ")");
        } else {
            // An unchanged name, or one equal to the selected node, changes nothing and rebuilds
            // at the selected node.
            if (phoneBookPanel.updateDot.equalsIgnoreCase(phoneBookPanel.textField.groupValue)) {
                root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
            } else if (pathlast_Str.equalsIgnoreCase(phoneBookPanel.textField.groupValue)) {
                root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
            } else {
                boolean flag = teleManageLocal.isGroupExistInXml(phoneBookPanel.textField.groupValue);
                if (flag) {
                    root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
                    PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getphonebook_op_prompt_exists_group_txt(), "",2);
                } else if ((newGroupValue.indexOf(lb.getsms_op_all_txt()) > -1 || newGroupValue.indexOf(lb.getsms_op_pc_txt()) > -1 || newGroupValue.indexOf(lb.getsms_op_group_txt()) > -1|| newGroupValue.indexOf(lb.getsms_op_u_sim_txt()) > -1|| newGroupValue.indexOf(lb.getsms_op_device_txt()) > -1) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                        root = (DefaultMutableTreeNode) selTreePath.getLastPathComponent();
                } else {
                    // Contacts move to the new name before the group itself is renamed, and
                    // updateGroup returns the count for the label.
                    teleManageLocal.updateXmlContactGroup(pathlast_Str, newGroupValue);
                    String newCnt = teleManageLocal.updateGroup(pathlast_Str,newGroupValue);
                    root = new DefaultMutableTreeNode(newGroupValue + "("+ newCnt + ")");
                    if (phoneBookPanel.isUpdateGroup) {
                        ArrayList contactList = (ArrayList) phoneBookPanel.localGroupContact.get(phoneBookPanel.updateDot);
                        phoneBookPanel.localGroupContact.put(phoneBookPanel.textField.groupValue, contactList);
                        phoneBookPanel.localGroupContact.remove(phoneBookPanel.updateDot);
                    }
                    if (phoneBookPanel.isNewGroup) {
                        phoneBookPanel.localGroupContact.put(phoneBookPanel.textField.groupValue, new ArrayList());
                    }
                }
            }
        }
        selTreePath = null;
        TreePath path = new TreePath(root.getPath());
        teleManageLocal.freshLocalTree(AppFrame.getAppFrameInit().phoneBookPanel, path, AppFrame.getAppFrameInit().phoneBookPanel.tree);
        HashMap localMap = new HashMap();
        localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
        localMap.put("id", null);
        teleManageLocal.freshContact(localMap);
        phoneBookPanel.newContactButton.setEnabled(true);
        phoneBookPanel.menuItemNewContact.setEnabled(true);
        phoneBookPanel.isUpdateGroup = false;
    }

    /**
     * Rebuilds the tree at root's path, refreshes the local contacts and enables new contact.
     */
    public void mousePresse_freshUI(DefaultMutableTreeNode root,
                                    PhoneBookPanel phoneBookPanel) {
        TreePath path;
        path = new TreePath(root.getPath());
        teleManageLocal.freshLocalTree(
                AppFrame.getAppFrameInit().phoneBookPanel, path,
                AppFrame.getAppFrameInit().phoneBookPanel.tree);
        HashMap localMap = new HashMap();
        localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
        localMap.put("id", null);
        teleManageLocal.freshContact(localMap);
        phoneBookPanel.newContactButton.setEnabled(true);
        phoneBookPanel.menuItemNewContact.setEnabled(true);
    }

    /**
     * Sorts the table ascending by the leftmost visible column, after saving any pending group
     * edit. Device and SIM paths use their own services; All, PC and group paths use
     * getContactTabModelBySortASC. The ids of the selected rows, read from the last column, go to
     * freshSortContact under "id" together with the panel.
     */
    public void sortName() {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        // A pending group edit is saved first, so the sort reads the updated tree.
        if (phoneBookPanel.isUpdateGroup || phoneBookPanel.isNewGroup) {
            mousePresse();
        }
        String loc = phoneBookPanel.tree.getSelectionPath().toString();
        // getColumnIndexAtX(0) picks the view column at x 0, which is then converted to its model
        // index, so the sort key follows the column shown first.
        int colnum = phoneBookPanel.boxTable.getColumnModel().getColumnIndexAtX(0);
        colnum = phoneBookPanel.boxTable.convertColumnIndexToModel(colnum);
        TreePath selTreePath = phoneBookPanel.tree.getSelectionPath();
        // Needs a selected tree path; getSelectionPath() returning null would already have thrown
        // on the line before.
        if (selTreePath.getLastPathComponent() == null) {
            return;
        }
        String groupStr = selTreePath.getLastPathComponent().toString();
        if (groupStr.indexOf("(") > -1) {
            groupStr =
                    ("".equals(groupStr) ? "" : groupStr.substring(0, groupStr
                            .lastIndexOf("(")));
        }
        // With no selection, ids stays null and freshSortContact receives null under "id".
        int[] rows = phoneBookPanel.boxTable.getSelectedRows();
        String[] ids = null;
        if (rows.length > 0) {
            ids = new String[rows.length];
            for (int i = 0; i < rows.length; i++) {
                ids[i] = (String) phoneBookPanel.defaultTableModel.getValueAt(
                                rows[i], phoneBookPanel.boxTable.getColumnCount() - 1);
            }
        }
        // The selection is cleared before the model swap, because its row numbers would not fit
        // the sorted rows.
        phoneBookPanel.boxTable.clearSelection();
        HashMap localMap = new HashMap();
        localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
        localMap.put("id", ids);
        if (loc.indexOf(lb.getsms_op_all_txt()) <= -1
                && loc.indexOf(lb.getsms_op_pc_txt()) <= -1
                && loc.indexOf(lb.getsms_op_group_txt()) <= -1) {
            if (loc.indexOf(lb.getsms_op_device_txt()) > -1) {
                phoneBookPanel.defaultTableModel = teleManageDevice.getContactTabModelBySortASC(colnum);
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                teleManageDevice.freshSortContact(localMap);
            } else {
                phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModelBySortASC(colnum);
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                teleManageSim.freshSortContact(localMap);
            }
        } else {
            phoneBookPanel.defaultTableModel = getContactTabModelBySortASC(
                    colnum, groupStr);
            phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
            teleManageLocal.freshSortContact(localMap);
        }
        phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Checks the import field mapping held in rows 1 to 3 of column 1 of pTable, after
     * getFieldToHeader. A row 1 mapping to name, mailbox or remarks sets imperrmo. Rows 2 and 3
     * set imperroff and imperrho only when impaim is "1". The flags are only set here; geterrimp
     * combines them and offerrimp clears them.
     */
    public void geterrimppar(JTable pTable) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        teleManageLocal.getFieldToHeader();
        // The cells must hold Strings or null, because of the casts.
        String imperrheadName = (String) pTable.getValueAt(1, 1);
        String imperroffheadName = (String) pTable.getValueAt(2, 1);
        String imperrhoheadName = (String) pTable.getValueAt(3, 1);

        if (imperrheadName != null && !"".equals(imperrheadName) && (imperrheadName.equalsIgnoreCase("name")
                || imperrheadName.equalsIgnoreCase("mailbox") || imperrheadName.equalsIgnoreCase("remarks"))) {
            phoneBookPanel.imperrmo = true;
        }
        System.err.println("phoneBookPanel.dragaim=====" + phoneBookPanel.dragaim);
        if ("1".equals(phoneBookPanel.impaim) && imperroffheadName != null) {
            if (imperroffheadName.equalsIgnoreCase("name") || imperroffheadName.equalsIgnoreCase("mailbox") || imperroffheadName.equalsIgnoreCase("remarks")) {
                phoneBookPanel.imperroff = true;
            }
        }
        if ("1".equals(phoneBookPanel.impaim) && imperrhoheadName != null) {
            if (imperrhoheadName.equalsIgnoreCase("name") || imperrhoheadName.equalsIgnoreCase("mailbox") || imperrhoheadName.equalsIgnoreCase("remarks")) {
                phoneBookPanel.imperrho = true;
            }
        }
    }

    public void setFieldFocus() {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        phoneBookPanel.searchTextField.setFocusable(true);
        phoneBookPanel.searchTextField.requestFocus();
        phoneBookPanel.searchTextField.setCaretPosition(0);
    }

    public void setTreePicture(TreePath selPath, JTree tree, PhoneBookPanel phoneBookPanel) {
        Object nodeInfo = selPath.getLastPathComponent();
        String value = nodeInfo.toString();
        TelTreeCellRenderer renderer;
        if (value.indexOf(lb.getsms_op_all_txt()) > -1) {
             renderer = new TelTreeCellRenderer(
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_pc_pb_on()).toString()),
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_pc_pb()).toString()),
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_group_pb_on()).toString()),
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_group_pb()).toString()),
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_all_pb_on()).toString()),
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_all_pb()).toString()),
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_sim_pb_on()).toString()),
                     Tools.pictureLevelRetroflexion(new StringBuilder().append(
                             phoneBookPanel.path).append(cb.getImages_sim_pb()).toString()));
        }else if (value.indexOf(lb.getsms_op_u_sim_txt()) > -1) {
            renderer = new TelTreeCellRenderer(
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_pc_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_pc_pb()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_group_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_group_pb()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_all_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_all_pb()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_sim_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_sim_pb()).toString()));
        } else {
             renderer = new TelTreeCellRenderer(
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_pc_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_pc_pb()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_group_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_group_pb()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_all_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_all_pb()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_sim_pb_on()).toString()),
                    Tools.pictureLevelRetroflexion(new StringBuilder().append(
                            phoneBookPanel.path).append(cb.getImages_sim_pb()).toString()));
        }
        tree.setCellRenderer(renderer);
    }

    /**
     * Sets fonts on the header and menu items. Three of them use Tools.setFont(); the rest get a
     * plain 12-point font of the default family, which new Font(null, ...) gives. An exception
     * from any item is logged, and the items after it keep their old fonts.
     */
    public void setFont(PhoneBookPanel phoneBookPanel) {
        try {
            phoneBookPanel.boxTable.getTableHeader().setFont(Tools.setFont());
            phoneBookPanel.menuItemSendSms.setFont(Tools.setFont());
            phoneBookPanel.sendTelBook.setFont(Tools.setFont());
            phoneBookPanel.menuItemNewContact.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemDeleteContact.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemEditContact.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemCallContact.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemRemoveContact.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemOfPopUpSend.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemOfPopUpSendSms.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemOfPopUpSendTel.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemImport.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemExportSelect.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemExportAll.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.treeAdd.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.treeDel.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.treeEdit.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItem41.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.treeItemAdd.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.treeItemDel.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.treeItemEdit.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItem42.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.monuItemMove.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.monuItemCopy.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemCopytoPC.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemCopytoSim.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemMovetoPC.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.menuItemMovetoSim.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.buttonItemMovetoPC.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.buttonItemMovetoSim.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.buttonItemCopytoPC.setFont(new Font(null, Font.PLAIN, 12));
            phoneBookPanel.buttonItemCopytoSim.setFont(new Font(null, Font.PLAIN, 12));
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage());
        }
    }

    /**
     * Gives menu items the customize bean's default background through ChangeColor;
     * menuItemOfPopUpSend is only made opaque. As in setFont, an exception stops the remaining
     * items.
     */
    public void setBackGround(PhoneBookPanel phoneBookPanel) {
        try {
            phoneBookPanel.sendTelBook.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.menuItemRemoveContact.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.menuItemOfPopUpSend.setOpaque(true);
            phoneBookPanel.menuItemOfPopUpSendTel.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.treeAdd.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.treeDel.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.treeEdit.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.menuItem41.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.treeItemAdd.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.treeItemDel.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.treeItemEdit.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.menuItem42.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
            phoneBookPanel.popupMenul.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e.getMessage());
        }
    }

    /**
     * Clears the four drag error flags. Testing each flag before clearing it gives the same result
     * as clearing it outright.
     */
    public void offerrdrag(JTable pTable) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if (phoneBookPanel.dragerrmo) {
            phoneBookPanel.dragerrmo = false;
        }
        if (phoneBookPanel.dragerroff) {
            phoneBookPanel.dragerroff = false;
        }
        if (phoneBookPanel.dragerrho) {
            phoneBookPanel.dragerrho = false;
        }
        if (phoneBookPanel.dragerr) {
            phoneBookPanel.dragerr = false;
        }
    }

    /**
     * Sets imperr from the per-field flags. For impaim "1" any of the three flags counts; for "2"
     * or "3" only imperrmo does. It never clears imperr; in this class offerrimp does.
     */
    public void geterrimp() {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if ("1".equals(phoneBookPanel.impaim)) {
            if (phoneBookPanel.imperrmo || phoneBookPanel.imperroff || phoneBookPanel.imperrho) {
                phoneBookPanel.imperr = true;
            }
        }

        if ("2".equals(phoneBookPanel.impaim) || "3".equals(phoneBookPanel.impaim)) {
            if (phoneBookPanel.imperrmo) {
                phoneBookPanel.imperr = true;
            }
        }

    }

    /**
     * Sorts the table by the clicked column, with the search text as filter. Each click calls
     * getContactTabModelBySort, which flips the panel's direction, so clicking the same column
     * switches between ascending and descending. The column is stored in the panel's colnum, which
     * tree_mousePressed reuses when it reloads. The refresh afterwards always goes through the
     * local service, whatever node is selected.
     */
    public void tab_mouseClicked(MouseEvent e) {
        phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        String value = phoneBookPanel.tree.getSelectionPath().toString();
        int colnum = phoneBookPanel.boxTable.getColumnModel().getColumnIndexAtX(e.getX());

        colnum = phoneBookPanel.boxTable.convertColumnIndexToModel(colnum);
        TreePath selTreePath = phoneBookPanel.tree.getSelectionPath();
        // A column of -1 means the click fell outside every column. Nothing is sorted then.
        if (selTreePath.getLastPathComponent() == null || colnum == -1) {
            log
                    .info("select node on tree is null or index of column is invalid");
            return;
        }
        String groupStr = selTreePath.getLastPathComponent().toString();
        if (groupStr.indexOf("(") > -1) {
            groupStr =
                    ("".equals(groupStr) ? "" : groupStr.substring(0, groupStr
                            .lastIndexOf("(")));
        }
        phoneBookPanel.boxTable.clearSelection();
        HashMap localMap = new HashMap();
        localMap.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
        phoneBookPanel.colnum = colnum;
        phoneBookPanel.defaultTableModel =
                this.getContactTabModelBySort(colnum, groupStr, phoneBookPanel.searchTextField.getText(), phoneBookPanel);
        phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
        teleManageLocal.freshSortContact(localMap);
        phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Sets dragerr from the per-field drag flags. For dragaim "1" any of the three flags counts;
     * for "2" or "3" only dragerrmo does. In this class offerrdrag clears them.
     */
    public void geterrdrag() {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if ("1".equals(phoneBookPanel.dragaim)) {
            if (phoneBookPanel.dragerrmo || phoneBookPanel.dragerroff || phoneBookPanel.dragerrho) {
                phoneBookPanel.dragerr = true;
            }
        }

        if ("2".equals(phoneBookPanel.dragaim) || "3".equals(phoneBookPanel.dragaim)) {
            if (phoneBookPanel.dragerrmo) {
                phoneBookPanel.dragerr = true;
            }
        }
    }

    /**
     * Clears the four import error flags, the counterpart of offerrdrag.
     */
    public void offerrimp(JTable pTable) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if (phoneBookPanel.imperrmo) {
            phoneBookPanel.imperrmo = false;
        }
        if (phoneBookPanel.imperroff) {
            phoneBookPanel.imperroff = false;
        }
        if (phoneBookPanel.imperrho) {
            phoneBookPanel.imperrho = false;
        }
        if (phoneBookPanel.imperr) {
            phoneBookPanel.imperr = false;
        }
    }

    /**
     * Reads PhonebookMemoryBySM once and caches it. The value is the text of what getSMSMedium
     * returns, with "[" and "]" removed and trimmed, so a list printed as "[a, b]" becomes "a, b".
     */
    public static String getPhonebookMemoryBySM() {
        if (strPhonebookMemoryBySM != null) {
            return strPhonebookMemoryBySM;
        }
        strPhonebookMemoryBySM = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString().replace("[", "").replace("]", "").trim();
        return strPhonebookMemoryBySM;
    }

    /**
     * Reads PhonebookMemoryByME once and caches it, formatted in the same way as
     * getPhonebookMemoryBySM.
     */
    public static String getPhonebookMemoryByME() {
        if (strPhonebookMemoryByME != null) {
            return strPhonebookMemoryByME;
        }
        strPhonebookMemoryByME = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString().replace("[", "").replace("]", "").trim();
        return strPhonebookMemoryByME;
    }



    /**
     * Opens the SMS dialog addressed to every number in the current table, joined with "," by
     * getPhoneNumber. It uses SMSBoxType "10" and simSendType "4", the same values sendSms uses.
     */
    public void treeSendSimMenu() {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phookPanel = appFrame.phoneBookPanel;
        String[] ids = null;
        // Reads the stored default path, which must already be set.
        String phoneNumber = getPhoneNumber(AppFrame.telBoolDefaultTreePath.toString(), phookPanel.defaultTableModel);
        PublicConfig.SMSBoxType = "10";
        PublicConfig.simSendType = "4";
        new SendSmsDialog(AppFrame.getAppFrameInit(), appFrame.smsPanel, phoneNumber, "");
    }

    /**
     * Opens the SMS dialog for the numbers of the selected rows, handed over joined with ",". An empty
     * selection gives an empty recipient.
     */
    public void sendSms() {
        AppFrame appFrame = AppFrame.getAppFrameInit();
        phoneBookPanel = appFrame.phoneBookPanel;
        if (phoneBookPanel.boxTable.getSelectedRows().length < 0) {
            log.info("has not select items");
            return;
        }
        // getSelectPhoneNumber separates numbers with ";". The replace below turns "111;222" into
        // "111,222".
        String phoneNumber = getSelectPhoneNumber(phoneBookPanel.boxTable.getSelectedRows(), phoneBookPanel.defaultTableModel);
        PublicConfig.SMSBoxType = "10";
        PublicConfig.simSendType = "4";
        new SendSmsDialog(AppFrame.getAppFrameInit(), appFrame.smsPanel, phoneNumber.replace(';', ','), "");
    }

    /**
     * Copies or moves the selected contacts into group nodeStr2. SIM sources go to
     * CopyOrMoveContactFromSimToGroup. Other sources run on a worker thread that refreshes the UI
     * through EventQueue.invokeLater. The worker uses copies of ids, localGroup and nodeStr taken
     * when it is created.
     */
    public void CopyOrMoveContactToGroup(String nodeStr2) {
        // Reset first, so a call with no selected rows passes "" as the source group.
        localGroup = "";
        phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        TreePath node = phoneBookPanel.tree.getSelectionPath();
        // The target name loses its count: "Work(4)" becomes "Work".
        if (nodeStr2.indexOf('(') >= 0) {
            nodeStr = nodeStr2.substring(0, nodeStr2.lastIndexOf('('));
        } else {
            nodeStr = nodeStr2;
        }
        map.put("frame", AppFrame.getAppFrameInit());
        // The source is the panel's current node name. A SIM source is handed to the SIM-specific
        // copy.
        String nodeStr_source = phoneBookPanel.nodeName;
        log.info("CommonMethodByTelBook(CopyOrMoveContactToGroup) source location:" + nodeStr_source + " dest location:" + nodeStr);
        if (nodeStr_source.indexOf("(") > -1) {
            nodeStr_source = ("".equals(nodeStr_source) ? "" : nodeStr_source.substring(0, nodeStr_source.lastIndexOf("(")));
        }
        if (nodeStr_source.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
            this.CopyOrMoveContactFromSimToGroup(nodeStr);
        } else {
            // Each row gives its id (third-last column) and group (second-last). With no selected
            // rows, ids keeps the array from the previous call. localGroup ends up holding the
            // group of the last selected row.
            int[] rows = phoneBookPanel.boxTable.getSelectedRows();
            if (rows.length > 0) {
                ids = new String[rows.length];
                for (int i = 0; i < rows.length; i++) {
                    ids[i] = (String) phoneBookPanel.defaultTableModel.getValueAt(
                                    rows[i], phoneBookPanel.boxTable.getColumnCount() - 3);
                    localGroup = (String) phoneBookPanel.defaultTableModel.getValueAt(
                                    rows[i], phoneBookPanel.boxTable.getColumnCount() - 2);

                    log.info("CopyOrMoveContactToGroup from PC/Group/All ids " + ids[i] + " group:" + localGroup);
                }
            }
            final String[] copyIds = ids;
            final String copyGroup = localGroup;
            final String copyNodeStr = nodeStr;
            Thread copyLocalThread = new Thread() {
                public void run() {
                    // dotToDot is 0 for this local-to-local transfer and 1 in the PC and SIM
                    // transfers.
                    phoneBookPanel.dotToDot = 0;
                    DefaultMutableTreeNode node = new DefaultMutableTreeNode(phoneBookPanel.nodeName);
                    TreePath path2 = new TreePath(node.getPath());
                    // keyflag is read on the worker when it runs, and it is reset to 0 on the
                    // event thread after the refresh.
                    teleManageLocal.CopyOrMoveLocalToLocal(copyIds, copyGroup, copyNodeStr, phoneBookPanel.keyflag);
                    teleManageLocal.freshLocalTree(phoneBookPanel, path2, phoneBookPanel.tree);

                    HashMap localMap = new HashMap();
                    localMap.put("panel", phoneBookPanel);
                    if (copyIds.length > 1) {
                      idsFresh = new String[copyIds.length - 1];
                      for (int i = 1; i < copyIds.length; i++) {
                          idsFresh[i - 1] = copyIds[i];
                      }
                  }
                    localMap.put("id", null);
                    // The tree is rebuilt again on the event thread, then the contact list is
                    // refreshed with a null id.
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            teleManageLocal.freshLocalTree(phoneBookPanel, path2, phoneBookPanel.tree);
                            teleManageLocal.freshContact(localMap);
                            phoneBookPanel.keyflag = 0;
                            phoneBookPanel.boxInfoArea.updateUI();
                        }
                    });
                }
            };
            copyLocalThread.start();
        }
    }

    /**
     * Copies or moves the selected rows to PC or SIM on a worker thread. The thread uses copies of
     * ids and nodeStr taken when it is created.
     */
    public void CopyOrMoveContact(PhoneBookOperStatus value) {
        phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        TreePath node = phoneBookPanel.tree.getSelectionPath();
        // The source node is the current tree selection, without its count.
        nodeStr = node.getLastPathComponent().toString();
        if (nodeStr.indexOf('(') >= 0) {
            nodeStr = nodeStr.substring(0, nodeStr.lastIndexOf('('));
        }
        map.put("frame", AppFrame.getAppFrameInit());
        // Device contacts go device to SIM (mode 6).
        final boolean device = nodeStr.equalsIgnoreCase(lb.getsms_op_device_txt());
        int[] rows = phoneBookPanel.boxTable.getSelectedRows();
        if (rows.length > 0) {
            ids = new String[rows.length];
            locStr = new String[rows.length];
            for (int i = 0; i < rows.length; i++) {
                // The "id" column: count-3 in the six-column layout (count-1 is locType), the
                // last one in the device table.
                ids[i] =
                        (String) phoneBookPanel.defaultTableModel.getValueAt(
                                rows[i], phoneBookPanel.boxTable.getColumn("id").getModelIndex());
                locStr[i] =
                        (String) phoneBookPanel.defaultTableModel.getValueAt(
                                rows[i], phoneBookPanel.boxTable
                                        .getColumnCount() - 1);
                log.info("CommonMethodByTelBook(moveContact) ids " + ids[i]
                        + "locStr is" + locStr[i]);
            }
        }
        // Final copies for the workers, taken before the branches below run.
        final String[] copyIds = ids;
        final String copyNodeStr = nodeStr;
        if (value == PhoneBookOperStatus.TOPC) {
            new Thread(new Runnable() {
                public void run() {
                    // TOPC runs mode 1 on a worker. The worker receives the shared map itself,
                    // holding the frame.
                    teleManageLocal.CopyOrMoveContactToLocalOrSim(copyIds, copyNodeStr, map, 1);
                    phoneBookPanel.dotToDot = 1;
                    EventQueue.invokeLater(new Runnable() {
                        public void run() {
                            phoneBookPanel.tree.updateUI();
                            phoneBookPanel.boxInfoArea.updateUI();  
                        }
                    });
                }
            }).start();
        } else if (value == PhoneBookOperStatus.TOSIM) {
            // SIM full, when userAccessSize is at or above accessMaxSize: nothing is copied. Both
            // values must parse as integers. ids must be non-null here.
            if (Integer.parseInt(PublicConfig.userAccessSize) >= Integer.parseInt(PublicConfig.accessMaxSize)) {
                DefaultMutableTreeNode root = new DefaultMutableTreeNode(phoneBookPanel.nodeName);
                TreePath path = new TreePath(root.getPath());
                HashMap localMap = new HashMap();
                localMap.put("panel", phoneBookPanel);
                // The refresh gets the selected ids except the first: {a, b, c} gives {b, c}, and
                // a single id gives null.
                idsFresh = null;
                if (ids.length > 1) {
                    idsFresh = new String[ids.length - 1];
                    for (int i = 1; i < ids.length; i++) {
                        idsFresh[i - 1] = ids[i];
                    }
                }
                localMap.put("id", idsFresh);
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                        teleManageLocal.freshContact(localMap);
                        phoneBookPanel.newContactButton.setEnabled(true);
                        phoneBookPanel.menuItemNewContact.setEnabled(true);
                    }
                });
            } else {
                new Thread(new Runnable() {
                    public void run() {
                        // Mode 6 for device sources, mode 3 for every other source.
                        teleManageLocal.CopyOrMoveContactToLocalOrSim(copyIds, copyNodeStr, map, device ? 6 : 3);
                        phoneBookPanel.dotToDot = 1;
                        EventQueue.invokeLater(new Runnable() {
                            public void run() {
                                phoneBookPanel.tree.updateUI();
                                phoneBookPanel.boxInfoArea.updateUI(); 
                            }
                        });
                    }
                }).start();
            }
        } else {
            // Any other status is only logged and nothing runs.
            log.info("operater error:" + value);
        }
    }

    /**
     * Copies the selected SIM contacts into group nodeStr2 on a worker thread. The worker uses
     * copies of ids and nodeStr taken when it is created, as in CopyOrMoveContact.
     */
    public void CopyOrMoveContactFromSimToGroup(String nodeStr2) {
        phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        map.put("frame", AppFrame.getAppFrameInit());
        if (nodeStr2.indexOf('(') >= 0) {
            nodeStr = nodeStr2.substring(0, nodeStr2.lastIndexOf('('));
        } else {
            nodeStr = nodeStr2;
        }
        int[] rows = phoneBookPanel.boxTable.getSelectedRows();
        if (rows.length > 0) {
            ids = new String[rows.length];
            for (int i = 0; i < rows.length; i++) {
                // The id sits in the third-last column of the SIM table's selected rows.
                ids[i] = (String) phoneBookPanel.defaultTableModel.getValueAt(rows[i], phoneBookPanel.boxTable.getColumnCount() - 3);
                log.info("CommonMethodByTelBook(CopyOrMoveContactFromSimToGroup) copy/move contact id list[" + i + "]=" + ids[i]);
            }
        }
        final String[] copyIds = ids;
        final String copyNodeStr = nodeStr;
        Thread copyLocalThread = new Thread(new Runnable() {
            public void run() {
                // Mode 1, the same as the TOPC transfer in CopyOrMoveContact.
                teleManageLocal.CopyOrMoveContactToLocalOrSim(copyIds, copyNodeStr, map, 1);
                phoneBookPanel.dotToDot = 1;
                EventQueue.invokeLater(new Runnable() {
                    public void run() {
                        phoneBookPanel.tree.updateUI();
                        phoneBookPanel.boxInfoArea.updateUI();
                    }
                });
            }
        });
        copyLocalThread.start();
    }

    /**
     * Opens the SMS dialog with the selected contact as message text: each column's value on its
     * own line, with labels for name, mobile, mailbox and group, and the whole text trimmed. No
     * recipient is filled in. Only the first selected row is used, and with no selection the
     * method returns at once. Every cell must be non-null, since each one is turned into text with
     * toString.
     */
    public void sendTelBook() {
        String fieldAndContent = "";
        String pathfl_Str;
        AppFrame appFrame = AppFrame.getAppFrameInit();
        PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        int selrow = phoneBookPanel.boxTable.getSelectedRow();
        if (selrow < 0) {
            return;
        }
        pathfl_Str = phoneBookPanel.tree.getSelectionPath().getLastPathComponent().toString();
        if (pathfl_Str.indexOf("(") > -1) {
            pathfl_Str =
                    ("".equals(pathfl_Str) ? "" : pathfl_Str.substring(0,
                            pathfl_Str.lastIndexOf("(")));
        }
        String sTmp = "";
        String phoneNumber = "";
        int columnCount = phoneBookPanel.boxTable.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            switch (i) {
                case 0:
                    sTmp = lb.getsms_op_name_txt();
                    fieldAndContent += sTmp + ":";
                    break;
                case 1:
                    sTmp = lb.getphonebook_op_mobile_number_txt();
                    fieldAndContent += sTmp + ":";
                    break;
                case 2:
                    sTmp = lb.getphonebook_op_mail_box_txt();
                    fieldAndContent += sTmp + ":";
                    break;
                case 4:
                    sTmp = lb.getsms_op_group_txt();
                    fieldAndContent += sTmp + ":";
                    break;
            }
            fieldAndContent +=
                    phoneBookPanel.defaultTableModel.getValueAt(selrow, i).toString() + "\n";
        }
        fieldAndContent = fieldAndContent.trim();
        // Box type "11" and send type "5", unlike the "10" and "4" used for sending to numbers.
        PublicConfig.SMSBoxType = "11";
        PublicConfig.simSendType = "5";
        new SendSmsDialog(AppFrame.getAppFrameInit(),
                          appFrame.smsPanel,
                          phoneNumber,
                          fieldAndContent);
    }

    /**
     * Drag counterpart of geterrimppar. dragerrmo is set from row 1 whatever dragaim holds; rows 2
     * and 3 are checked only for dragaim "1". Empty strings equal none of the three names, so they
     * set no flag.
     */
    public void geterrdragpar(JTable pTable) {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        teleManageLocal.getFieldToHeader();
        String dragerrheadName = (String) pTable.getValueAt(1, 1);
        String dragerroffheadName = (String) pTable.getValueAt(2, 1);
        String dragerrhoheadName = (String) pTable.getValueAt(3, 1);

        if (dragerrheadName != null) {
            if (dragerrheadName.equalsIgnoreCase("name")
                    || dragerrheadName.equalsIgnoreCase("mailbox")
                    || dragerrheadName.equalsIgnoreCase("remarks")) {
                phoneBookPanel.dragerrmo = true;
            }
        }
        if ("1".equals(phoneBookPanel.dragaim)) {
            if (dragerroffheadName != null) {
                if (dragerroffheadName.equalsIgnoreCase("name")
                        || dragerroffheadName.equalsIgnoreCase("mailbox")
                        || dragerroffheadName.equalsIgnoreCase("remarks")) {
                    phoneBookPanel.dragerroff = true;
                }
            }
        }
        if ("1".equals(phoneBookPanel.dragaim)) {
            if (dragerrhoheadName != null) {
                if (dragerrhoheadName.equalsIgnoreCase("name")
                        || dragerrhoheadName.equalsIgnoreCase("mailbox")
                        || dragerrhoheadName.equalsIgnoreCase("remarks")) {
                    phoneBookPanel.dragerrho = true;
                }
            }
        }
    }

    /**
     * Looks up a name by mobile number in LocalPhoneBook.xml under userdata_dir. It first queries
     * local entries whose mobileTel attribute equals the number. If no non-empty name is found, it
     * queries again with the "+86" prefix toggled: "+86123" is retried as "123", and "123" as
     * "+86123". The first non-empty name wins. With no match the result is "", or the last empty
     * name read. XML errors are printed, and the value found so far is returned.
     */
    public String getMobileContactName(String phoneNumber) {
        String contactName = "";
        // Quotes would end the attribute value in the query path
        phoneNumber = phoneNumber.replace("\"", "");
        String tableName = "localPhoneBook/local[@mobileTel=\"" + phoneNumber + "\"]";
        String tableNameMobileTel = "";
        if (phoneNumber.startsWith("+86")) {
            String phoneNumberPre = phoneNumber.substring(3);
            tableNameMobileTel = "localPhoneBook/local" + "[@mobileTel=\"" + phoneNumberPre + "\"]";
        }
        if (!(phoneNumber.startsWith("+86"))) {
            String phoneNumberPre = "+86" + phoneNumber;
            tableNameMobileTel = "localPhoneBook/local" + "[@mobileTel=\"" + phoneNumberPre + "\"]";
        }
        String xmlPath =
                ParameterConfigServer.userdata_dir
                        + "data/phonebook/LocalPhoneBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        List listMobileTel = null;
        XMLTool xmlTool = null;
        try {
             xmlTool =
                    new XMLTool(xmlPath, "localPhoneBook",
                            new String[] { "localMaxId" },
                            new String[] { "1" });
            String[] querys = new String[] { "name" };
            // Each hit is a map holding the requested "name" attribute.
            list = xmlTool.quertyNodePropertiesValueByPath(tableName, querys);
            boolean isSuccess = false;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap m = (HashMap) list.get(i);
                    contactName = (String) m.get("name");
                    if (!Tools.isEmpty(contactName)) {
                        isSuccess = true;
                        break;
                    }
                }
            }
            if (!isSuccess) {
                listMobileTel = xmlTool.quertyNodePropertiesValueByPath(tableNameMobileTel, querys);
                if (listMobileTel.size() > 0) {
                    for (int i = 0; i < listMobileTel.size(); i++) {
                        HashMap m = (HashMap) listMobileTel.get(i);
                        contactName = (String) m.get("name");
                        if (!Tools.isEmpty(contactName)) {
                            return contactName;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return contactName;
    }

    /**
     * Same lookup as getMobileContactName, on the officeTel attribute, including the "+86" retry
     * and the quote removal.
     */
    public String getOfficeContactName(String phoneNumber) {
        String contactName = "";
        // Quotes would end the attribute value in the query path
        phoneNumber = phoneNumber.replace("\"", "");
        String tableName = "localPhoneBook/local[@officeTel=\"" + phoneNumber + "\"]";
        String tableNameMobileTel = "";
        if (phoneNumber.startsWith("+86")) {
            String phoneNumberPre = phoneNumber.substring(3);
            tableNameMobileTel = "localPhoneBook/local" + "[@officeTel=\"" + phoneNumberPre + "\"]";
        }
        if (!(phoneNumber.startsWith("+86"))) {
            String phoneNumberPre = "+86" + phoneNumber;
            tableNameMobileTel = "localPhoneBook/local" + "[@officeTel=\"" + phoneNumberPre + "\"]";
        }
        String xmlPath =
                ParameterConfigServer.userdata_dir
                        + "data/phonebook/LocalPhoneBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        List listMobileTel = null;
        XMLTool xmlTool = null;
        try {
             xmlTool =
                    new XMLTool(xmlPath, "localPhoneBook",
                            new String[] { "localMaxId" },
                            new String[] { "1" });
            String[] querys = new String[] { "name" };
            list = xmlTool.quertyNodePropertiesValueByPath(tableName, querys);
            boolean isSuccess = false;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap m = (HashMap) list.get(i);
                    contactName = (String) m.get("name");
                    if (!Tools.isEmpty(contactName)) {
                        isSuccess = true;
                        break;
                    }
                }
            }
            if (!isSuccess) {
                listMobileTel = xmlTool.quertyNodePropertiesValueByPath(tableNameMobileTel, querys);
                if (listMobileTel.size() > 0) {
                    for (int i = 0; i < listMobileTel.size(); i++) {
                        HashMap m = (HashMap) listMobileTel.get(i);
                        contactName = (String) m.get("name");
                        if (!Tools.isEmpty(contactName)) {
                            return contactName;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return contactName;
    }

    /**
     * Same lookup as getMobileContactName, on the homeNumber attribute.
     */
    public String getHomeContactName(String phoneNumber) {
        String contactName = "";
        // Quotes would end the attribute value in the query path
        phoneNumber = phoneNumber.replace("\"", "");
        String tableName = "localPhoneBook/local[@homeNumber=\"" + phoneNumber + "\"]";
        String tableNameMobileTel = "";
        if (phoneNumber.startsWith("+86")) {
            String phoneNumberPre = phoneNumber.substring(3);
            tableNameMobileTel = "localPhoneBook/local" + "[@homeNumber=\"" + phoneNumberPre + "\"]";
        }
        if (!(phoneNumber.startsWith("+86"))) {
            String phoneNumberPre = "+86" + phoneNumber;
            tableNameMobileTel = "localPhoneBook/local" + "[@homeNumber=\"" + phoneNumberPre + "\"]";
        }
        String xmlPath =
                ParameterConfigServer.userdata_dir
                        + "data/phonebook/LocalPhoneBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        List listMobileTel = null;
        XMLTool xmlTool = null;
        try {
             xmlTool =
                    new XMLTool(xmlPath, "localPhoneBook",
                            new String[] { "localMaxId" },
                            new String[] { "1" });
            String[] querys = new String[] { "name" };
            list = xmlTool.quertyNodePropertiesValueByPath(tableName, querys);
            boolean isSuccess = false;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap m = (HashMap) list.get(i);
                    contactName = (String) m.get("name");
                    if (!Tools.isEmpty(contactName)) {
                        isSuccess = true;
                        break;
                    }
                }
            }
            if (!isSuccess) {
                listMobileTel = xmlTool.quertyNodePropertiesValueByPath(tableNameMobileTel, querys);
                if (listMobileTel.size() > 0) {
                    for (int i = 0; i < listMobileTel.size(); i++) {
                        HashMap m = (HashMap) listMobileTel.get(i);
                        contactName = (String) m.get("name");
                        if (!Tools.isEmpty(contactName)) {
                            return contactName;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return contactName;
    }

    /**
     * Finds a name for the number in the SIM list NetworkThread.telHomeList by comparing it with
     * each mobileTel through isMatched. It returns the first matching non-empty name, trimmed. A
     * null or empty list gives "". An exception, such as a null mobileTel or name reaching trim,
     * ends the scan, is logged, and the name found so far is returned.
     */
    public String getSimContactName(String phoneNumber){
        String contactMobileTel = "";
        String phoneBookName = "";
        try {
            ArrayList list = NetworkThread.telHomeList;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap map = (HashMap) list.get(i);
                    contactMobileTel = ((String) map.get("mobileTel")).trim();
                    // When Tools.isEmpty reports the number empty, it becomes "", so isMatched can
                    // read its length.
                    if (Tools.isEmpty(phoneNumber)) {
                        phoneNumber = "";
                        if (Tools.isEmpty(contactMobileTel)) {
                            contactMobileTel = "";
                        }
                    }
                    if (isMatched(phoneNumber,contactMobileTel)) {
                        phoneBookName = ((String) map.get("name")).trim();
                        if(!Tools.isEmpty(phoneBookName)){
                            return phoneBookName;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error(ex.getMessage());
        }
        return phoneBookName;
    }

    /**
     * Maps each number in the list to the result of getContactName. A repeated number keeps one
     * key. A null list gives null, and an empty list an empty map. If opening or querying the
     * phone book throws, the map built so far is returned.
     */
    public HashMap getContactNameList(List phoneNumberList){
        HashMap hashMap = new HashMap();
        if(phoneNumberList == null){ return null; }
        String tableName = "localPhoneBook/local";
        String xmlPath =
                ParameterConfigServer.userdata_dir
                        + "data/phonebook/LocalPhoneBook.xml";
        XMLTool.setImportExport(true);
        XMLTool xmlTool = null;
        try {
            xmlTool =
                    new XMLTool(xmlPath, "localPhoneBook",
                            new String[] { "localMaxId" },
                            new String[] { "1" });
            String[] querys = new String[] { "name", "officeTel", "homeNumber", "mobileTel" };
            List list = xmlTool.quertyNodePropertiesValueByPath(tableName, querys);
            String recordName = null;
            int count = 0;
            for (int i = 0; i < phoneNumberList.size(); i++) {
                String strPhone = (String) phoneNumberList.get(i);
                recordName = getContactName(strPhone);
                hashMap.put(strPhone, recordName);
            }
      }catch (Exception ex) {
            ex.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Searches teleManageLocal.getLocalContactList for the number in mobileTel, officeTel and
     * homeNumber, each compared through isMatched. The first match with a non-empty name is
     * returned, trimmed. Missing numbers become "" and never match, because isMatched rejects an
     * empty record.
     */
    public String getLocalContactName(String phoneNumber){
        String contactMobileTel = "";
        String phoneBookName = "";
        try {
            ArrayList list = teleManageLocal.getLocalContactList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap map = (HashMap) list.get(i);
                    contactMobileTel = (String) map.get("mobileTel");
                    String contactHomeNumber = (String) map.get("homeNumber");
                    String contactOfficeTel = (String) map.get("officeTel");
                    if (Tools.isEmpty(phoneNumber)) {
                        phoneNumber = "";
                    }
                    if (Tools.isEmpty(contactMobileTel)) {
                        contactMobileTel = "";
                    }
                    if (Tools.isEmpty(contactHomeNumber)) {
                        contactHomeNumber = "";
                    }
                    if(Tools.isEmpty(contactOfficeTel)){
                        contactOfficeTel = "";
                    }
                    if (isMatched(phoneNumber,contactMobileTel) || isMatched(phoneNumber,contactOfficeTel)||isMatched(phoneNumber,contactHomeNumber)) {
                            phoneBookName = ((String) map.get("name")).trim();
                            if(!Tools.isEmpty(phoneBookName)){
                                 return phoneBookName;
                             }
                    }
                 }
              }
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error(ex.getMessage());
        }
        return phoneBookName;
    }

    /**
     * Same search as getSimContactName, over the device list NetworkThread.telDeviceHomeList.
     */
    public String getDeviceContactName(String phoneNumber) {
        String contactMobileTel = "";
        String phoneBookName = "";
        try {
            ArrayList list = NetworkThread.telDeviceHomeList;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap map = (HashMap) list.get(i);
                    contactMobileTel = ((String) map.get("mobileTel")).trim();
                    if (Tools.isEmpty(phoneNumber)) {
                        phoneNumber = "";
                        if (Tools.isEmpty(contactMobileTel)) {
                            contactMobileTel = "";
                        }
                    }
                    if (isMatched(phoneNumber,contactMobileTel)) {
                            phoneBookName = ((String) map.get("name")).trim();
                            if(!Tools.isEmpty(phoneBookName)){
                                 return phoneBookName;
                             }
                    }
                 }
              }
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error(ex.getMessage());
        }
        return phoneBookName;
    }


    /**
     * Looks in the local phone book, then the device list, then the SIM list, and returns the
     * first non-empty name. The result is "" when none of them matches.
     */
    public String getContactName(String phoneNumber){
        String contactName = "";
        contactName = getLocalContactName(phoneNumber);
        if(Tools.isEmpty(contactName)){
            contactName = getDeviceContactName(phoneNumber);
        }
        if(Tools.isEmpty(contactName)){
            contactName = getSimContactName(phoneNumber);
        }
    return contactName;
    }

    // Compares the trailing digits of both numbers, bounded by the configured min/max length
    public boolean isMatched(String phoneNumber,String recordNumber){
        boolean flag = false;
         // Both limits come from configuration and must be decimal integers. Otherwise parseInt
         // throws, and the callers catch it. phoneNumber and recordNumber must not be null.
         int minLength=Integer.parseInt(cb.getQueryphoneminlength());
         int maxLength=Integer.parseInt(cb.getQueryphonemaxlength());
         // Example with minimum 4 and maximum 8: "+8612345678" against "12345678" compares 8
         // digits, because the longer number is cut to the record's length, and it matches. "112"
         // against "0112" has 3 digits, below 4, with unequal lengths, so it does not match. "112"
         // against "112" matches, because equal lengths skip the minimum.
         int itemdigits = phoneNumber.length();
         int recorddigits = recordNumber.length();
         // An empty record never matches, not even an empty number.
         if(recorddigits==0){
             return flag;
         }else if(itemdigits > recorddigits) {
             itemdigits = recorddigits;
         }
         if((itemdigits < minLength) && (phoneNumber.length()!=recordNumber.length())) { return flag; }
         // Longer overlaps are limited to maxLength, so only the last maxLength digits have to
         // agree.
         if(itemdigits > maxLength) itemdigits = maxLength;
         String patternString = phoneNumber.substring(phoneNumber.length() - itemdigits);
         String  recordMobileTel = recordNumber.substring(recordNumber.length() - itemdigits);
         // The comparison ignores case, so letters in numbers match in either case.
         if(patternString.equalsIgnoreCase(recordMobileTel)){
            flag = true;
         }
      return flag;
    }

    /**
     * Collapses a column to zero width but keeps it in the model, so its values stay readable by
     * index. modelIndex is used as a view index, which holds while columns are not reordered; the
     * callers here lock reordering right after. TableColumn.setMaxWidth never goes below the
     * current minimum, so the first setMaxWidth(0) is held at the default minimum. The header
     * pair, run after setMinWidth(0), brings the maximum and the width down to zero, because a
     * JTable's own header shares the table's column model.
     */
    public static void hiddenColumn(int modelIndex, JTable table) {
        TableColumn column = table.getColumnModel().getColumn(modelIndex);
        column.setWidth(0);
        column.setPreferredWidth(0);
        column.setMaxWidth(0);
        column.setMinWidth(0);
        table.getTableHeader().getColumnModel().getColumn(modelIndex).
                setMaxWidth(0);
        table.getTableHeader().getColumnModel().getColumn(modelIndex).
                setMinWidth(0);
    }

    /**
     * The body is empty, so calls change nothing.
     */
    public static void groupLanguageChange(List contactList) {
    }

    /**
     * Filters PublicConfig.allTelContactNameNumberList by a case-insensitive substring of the text
     * name|mobileTel|sim. The PhonebookMemoryBySM text decides whether the name is included. The
     * result is a new list even for an empty search, which matches every entry, because any text
     * contains "". A null source list gives null.
     */
    private List queryContractInAllTree(String serchName){
        List allList = PublicConfig.allTelContactNameNumberList;
        List serchNamesList = null;
         String name = "";
         String mobileTel="";
         String email = "";
         String group = "sim";
         CommonMethodByTelBook commonMethodByTelBook =  new CommonMethodByTelBook();
         String flag = commonMethodByTelBook.getPhonebookMemoryBySM();
         try {
             // This early result is replaced by the new list below, unless the source list is
             // null.
             if ("".equals(serchName)) {
                 serchNamesList = allList;
             }
             if (allList == null) {
                 log.info("all contacts list is null");
                 return serchNamesList;
             }
             serchNamesList =  new ArrayList();
             for (int i = 0; i < allList.size(); i++) {
             HashMap ui = (HashMap) allList.get(i);
             if(flag.toLowerCase().indexOf("name")>-1){
                name = (String) ui.get("name");
             }
             if(flag.toLowerCase().indexOf("mobileTel")>-1){
             mobileTel=(String) ui.get("mobileTel");
             }
             // The fixed "sim" part means a search for "sim" matches every entry.
             String searchString = name+"|"+mobileTel+"|"+group;
             if (!("".equals(searchString))) {
                 if (searchString.toLowerCase().indexOf(serchName.toLowerCase()) > -1) {
                     serchNamesList.add(ui);
                 }
             }
        }
      } catch (Exception e) {
            log.cus_error(e, e.getMessage());
            return serchNamesList;
        }
        return serchNamesList;
    }

    /**
     * Returns the entries whose name|mobileTel text contains serchName, ignoring case: "ann"
     * matches "Joanna|555". An empty search copies every entry into a new list, and a null list
     * gives null. A null name or number is joined as the text "null". A null search text throws
     * inside the loop; the exception is caught and the empty list built so far is returned.
     */
    private List queryContractInList(List list,String serchName){
        List serchNamesList = null;
         String name = "";
         String mobileTel="";
         String email = "";
         CommonMethodByTelBook commonMethodByTelBook =  new CommonMethodByTelBook();
         try {
             if ("".equals(serchName)) {
                 serchNamesList = list;
             }
             if (list == null) {
                 log.info("all contacts list is null");
                 return serchNamesList;
             }
           // Always a fresh list, so callers can change the result without touching the source
           // list.
           serchNamesList =  new ArrayList();
           for (int i = 0; i < list.size(); i++) {
               HashMap ui = (HashMap) list.get(i);
               name = (String) ui.get("name");
               mobileTel=(String) ui.get("mobileTel");
                 String searchString = name+"|"+mobileTel;
                 if (!("".equals(searchString))) {
                     if (searchString.toLowerCase().indexOf(serchName.toLowerCase()) > -1) {
                         serchNamesList.add(ui);
                     }
                 }
            }
      } catch (Exception e) {
            log.cus_error(e, e.getMessage());
            return serchNamesList;
        }
        return serchNamesList;
    }
}
