/*
 * Handles drops of contact ids onto the phone book tree and decides, from the source and target
 * folders, whether and how to copy or move contacts. importString strips the "(count)" suffix from
 * the target node and from the source name held on PhoneBookPanel, then builds the id array. It
 * compares the two names and the panel's two leaf flags to pick a mode code. Each accepted case
 * runs TeleManageLocal.CopyOrMoveContactToLocalOrSim on a new thread, stores the code in
 * phoneBookPanel.dotToDot and queues a repaint on the event thread. When SIM or device storage is
 * full, it instead queues a refresh back to the source path.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/*
 * 树形列表拖动外观封装操作类
 */
public class TreeTransferHandler extends StringTransferHandler {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared by the background threads and queued runnables; the SIM count check uses a separate
	 * TeleManageLocal created for each drop.
	 */
	public TeleManageLocal teleManageLocal = new TeleManageLocal();

	private LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Hold the latest drop's ids and are read again by runnables queued during that drop; idsFresh
	 * is ids without element 0 and is rebuilt only when ids has more than one element.
	 */
	String[] ids = null;
	String[] idsFresh = null;
	String nodeStr = "";
	/**
	 * Raw map passed to every copy or move call; each drop overwrites its "frame" entry with the
	 * AppFrame.
	 */
	HashMap map = new HashMap();
	/**
	 * Kept as fields so runnables queued in the fallback branch read path and target when they
	 * run, not when they were queued.
	 */
	TreePath path;
	JTree target;

	PhoneBookPanel phoneBookPanel;

	@Override
	protected String exportString(JComponent c) {
		// Always exports an empty string, and importString returns at once on an empty string.
		return new String();
	}

	@Override
	protected void importString(JComponent c, String str) {

		// An empty drop returns before the selection, the clipboard or any panel flag is touched.
		if ("".equals(str)) {
			return;
		}
		TeleManageLocal manage_this = new TeleManageLocal();
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		target = (JTree) c;
		path = target.getSelectionPath();
		// Needs a selected node, otherwise the cast result is null and isLeaf throws; the leaf
		// flag is stored on the shared panel so the branch tests below can compare it with
		// dragPreTreeSelectLeaf.
		if (((DefaultMutableTreeNode) target.getLastSelectedPathComponent())
				.isLeaf()) {
			AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = true;
		} else {
			AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = false;
		}
		// Removes the trailing count label, for example "SIM(12)" becomes "SIM"; lastIndexOf keeps
		// any earlier parenthesis that is part of the name.
		nodeStr = path.getLastPathComponent().toString();
		if (nodeStr.indexOf('(') >= 0) {
			nodeStr = nodeStr.substring(0, nodeStr.lastIndexOf('('));
		}
		phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
		AppFrame.telBoolDefaultTreePath = path;
		map.put("frame", AppFrame.getAppFrameInit());
		// nodeName on the panel names the source folder; it is cut at the first "(", while the
		// target is cut at the last.
		String nodeNameStr = phoneBookPanel.nodeName;
		if (nodeNameStr.indexOf("(") > -1) {
			nodeNameStr = "".equals(nodeNameStr) ? "" : nodeNameStr.substring(0,
					nodeNameStr.indexOf("("));
		}

		// 首项为占位，实际联系人编号从下标1开始
		ids = (lb.getsms_op_all_txt() + str.substring(nodeNameStr.length()))
				.split(",");
		// The id split above assumes str begins with the unsuffixed source name: with nodeNameStr
		// "Friends" and str "Friends,12,15" it yields [placeholder, "12", "15"], and a str shorter
		// than nodeNameStr throws StringIndexOutOfBoundsException.
		final String[] dropIds = ids;
		final String dropNodeStr = nodeStr;
		String previousNodeNameStr = nodeNameStr;

		// Empties the system clipboard before any branch, including the same-folder return just
		// below.
		clipboard.setContents(new StringSelection(""), null);
		// 拖动停留在同一文件夹内不做任何处理
		if (nodeStr.equalsIgnoreCase(previousNodeNameStr)
				&& !(phoneBookPanel.dragPreTreeSelectLeaf != phoneBookPanel.treeSelectLeaf)) {
			return;
		}
		// This test fails only when the source is the SIM folder node and the target is neither
		// the SIM nor the device folder node; that case runs mode 1 at the bottom.
		if ((nodeStr.equalsIgnoreCase(lb.getsms_op_u_sim_txt()) && !phoneBookPanel.treeSelectLeaf)
				|| (nodeStr.equalsIgnoreCase(lb.getsms_op_device_txt()) && !phoneBookPanel.treeSelectLeaf)
				|| !previousNodeNameStr.equalsIgnoreCase(lb
						.getsms_op_u_sim_txt())
				|| phoneBookPanel.dragPreTreeSelectLeaf) {
			// Same test with the device folder as source; failing it means device folder to
			// another folder, which runs mode 2.
			if ((nodeStr.equalsIgnoreCase(lb.getsms_op_u_sim_txt()) && !phoneBookPanel.treeSelectLeaf)
					|| (nodeStr.equalsIgnoreCase(lb.getsms_op_device_txt()) && !phoneBookPanel.treeSelectLeaf)
					|| !previousNodeNameStr.equalsIgnoreCase(lb
							.getsms_op_device_txt())
					|| phoneBookPanel.dragPreTreeSelectLeaf) {

				// Target is the SIM folder node and the source is neither folder node: mode 3.
				if ((nodeStr.equalsIgnoreCase(lb
						.getsms_op_u_sim_txt()) && !phoneBookPanel.treeSelectLeaf)
						&& (!previousNodeNameStr
								.equalsIgnoreCase(lb
										.getsms_op_u_sim_txt()) || phoneBookPanel.dragPreTreeSelectLeaf)
						&& (!previousNodeNameStr
								.equalsIgnoreCase(lb
										.getsms_op_device_txt()) || phoneBookPanel.dragPreTreeSelectLeaf)) {
					// SIM capacity check, for example 250 >= 250 blocks the copy; it queues a
					// refresh to a one-node path built from the source name, reloads contacts for
					// idsFresh and re-enables the new-contact controls.
					if (manage_this.getSimCardTotal() >= Integer
							.parseInt(PublicConfig.accessMaxSize)) {
						DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(
								phoneBookPanel.nodeName);
						final TreePath path_old = new TreePath(
								childNode.getPath());
						final HashMap map_old = new HashMap();
						map_old.put("panel", phoneBookPanel);
						// With only the placeholder in ids, idsFresh keeps the value from an
						// earlier drop, or null if there was none.
						if (ids.length > 1) {
							idsFresh = new String[ids.length - 1];
							for (int k = 1; k < ids.length; k++) {
								idsFresh[k - 1] = ids[k];
							}
						}
						map_old.put("id", idsFresh);

						Runnable oldPathRunnable = new Runnable() {

							@Override
							public void run() {
								teleManageLocal
										.freshLocalTree(
												phoneBookPanel,
												path_old,
												target);
								teleManageLocal
										.freshContact(map_old);
								phoneBookPanel.newContactButton
										.setEnabled(true);
								phoneBookPanel.menuItemNewContact
										.setEnabled(true);
							}
						};
						EventQueue.invokeLater(oldPathRunnable);
						return;
					}
					// The copy runs off the event thread; dotToDot is set only after it returns,
					// and the repaint is then queued back on the event thread.
					new Thread() {
						public void run() {

							// 从其它文件夹拖到SIM卡文件夹
							teleManageLocal
									.CopyOrMoveContactToLocalOrSim(
											dropIds, dropNodeStr,
											map, 3);
							phoneBookPanel.dotToDot = 3;

							Runnable run = new Runnable() {
								public void run() {
									phoneBookPanel.tree
											.updateUI();
									phoneBookPanel.boxInfoArea
											.updateUI();
								}
							};
							EventQueue.invokeLater(run);
						}
					}.start();

				} else if ((nodeStr
						.equalsIgnoreCase(lb
								.getsms_op_device_txt()) && !phoneBookPanel.treeSelectLeaf)
						&& (!previousNodeNameStr
								.equalsIgnoreCase(lb
										.getsms_op_u_sim_txt()) || phoneBookPanel.dragPreTreeSelectLeaf)
						&& (!previousNodeNameStr
								.equalsIgnoreCase(lb
										.getsms_op_device_txt()) || phoneBookPanel.dragPreTreeSelectLeaf)) {

					// The device limit compares two configuration strings rather than a live
					// count; parseInt throws NumberFormatException if either is not numeric.
					if (Integer
							.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
							.parseInt(PublicConfig.deviceaccessMaxSize)) {
						DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(
								phoneBookPanel.nodeName);
						final TreePath path_old = new TreePath(
								childNode.getPath());
						Runnable oldPathRunnable = new Runnable() {

							@Override
							public void run() {
								teleManageLocal
										.freshLocalTree(
												phoneBookPanel,
												path_old,
												target);
							}
						};

						EventQueue.invokeLater(oldPathRunnable);
						return;

					}

					new Thread() {
						public void run() {
							// 从其它文件夹拖到座机文件夹
							teleManageLocal
									.CopyOrMoveContactToLocalOrSim(
											dropIds, dropNodeStr,
											map, 4);
							phoneBookPanel.dotToDot = 4;
							Runnable run = new Runnable() {
								public void run() {
									phoneBookPanel.tree
											.updateUI();
									phoneBookPanel.boxInfoArea
											.updateUI();
								}
							};
							EventQueue.invokeLater(run);
						}
					}.start();

				} else if ((nodeStr
						.equalsIgnoreCase(lb
								.getsms_op_device_txt()) && !phoneBookPanel.treeSelectLeaf)
						&& (previousNodeNameStr
								.equalsIgnoreCase(lb
										.getsms_op_u_sim_txt()) && !phoneBookPanel.dragPreTreeSelectLeaf)) {

					// SIM folder to device folder, mode 5, behind the same device limit check.
					if (Integer
							.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
							.parseInt(PublicConfig.deviceaccessMaxSize)) {
						DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(
								phoneBookPanel.nodeName);
						final TreePath path_old = new TreePath(
								childNode.getPath());
						Runnable oldPathRunnable = new Runnable() {

							@Override
							public void run() {
								teleManageLocal
										.freshLocalTree(
												phoneBookPanel,
												path_old,
												target);
							}
						};
						EventQueue.invokeLater(oldPathRunnable);
						return;
					}

					new Thread() {
						public void run() {
							// 从SIM卡文件夹拖到座机文件夹
							teleManageLocal
									.CopyOrMoveContactToLocalOrSim(
											dropIds, dropNodeStr,
											map, 5);
							phoneBookPanel.dotToDot = 5;
							Runnable run = new Runnable() {
								public void run() {
									phoneBookPanel.tree
											.updateUI();
									phoneBookPanel.boxInfoArea
											.updateUI();
								}
							};
							EventQueue.invokeLater(run);
						}
					}.start();

				} else if ((nodeStr
						.equalsIgnoreCase(lb
								.getsms_op_u_sim_txt()) && !phoneBookPanel.treeSelectLeaf)
						&& (previousNodeNameStr
								.equalsIgnoreCase(lb
										.getsms_op_device_txt()) && !phoneBookPanel.dragPreTreeSelectLeaf)) {

					// Device folder to SIM folder, mode 6; when the SIM is full only the tree is
					// refreshed and contacts are not reloaded.
					if (manage_this.getSimCardTotal() >= Integer
							.parseInt(PublicConfig.accessMaxSize)) {
						DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(
								phoneBookPanel.nodeName);
						final TreePath path_old = new TreePath(
								childNode.getPath());
						Runnable oldPathRunnable = new Runnable() {

							@Override
							public void run() {
								teleManageLocal
										.freshLocalTree(
												phoneBookPanel,
												path_old,
												target);
							}
						};
						EventQueue.invokeLater(oldPathRunnable);
						return;
					}

					new Thread() {
						public void run() {
							// 从座机文件夹拖到SIM卡文件夹
							teleManageLocal
									.CopyOrMoveContactToLocalOrSim(
											dropIds, dropNodeStr,
											map, 6);
							phoneBookPanel.dotToDot = 6;
							Runnable run = new Runnable() {
								public void run() {
									phoneBookPanel.tree
											.updateUI();
									phoneBookPanel.boxInfoArea
											.updateUI();
								}
							};
							EventQueue.invokeLater(run);
						}
					}.start();

				} else {
					EventQueue.invokeLater(new Runnable() {
						public void run() {

							// No copy or move case fits, so the code is 0. The tree is refreshed
							// at the target path twice, once here and once in a later event.
							phoneBookPanel.dotToDot = 0;

							// 其它情况重新刷新本地文件列表
							teleManageLocal
									.freshLocalTree(
											phoneBookPanel,
											path, target);
							final HashMap map_old = new HashMap();
							map_old.put("panel",
									phoneBookPanel);
							if (ids.length > 1) {
								idsFresh = new String[ids.length - 1];
								for (int k = 1; k < ids.length; k++) {
									idsFresh[k - 1] = ids[k];
								}
							}
							map_old.put("id", null);
							Runnable run = new Runnable() {
								public void run() {
									teleManageLocal
											.freshLocalTree(
													phoneBookPanel,
													path,
													target);
									teleManageLocal
											.freshContact(map_old);
									phoneBookPanel.keyflag = 0;
									phoneBookPanel.boxInfoArea
											.updateUI();
								}
							};
							EventQueue.invokeLater(run);
						}
					});

				}

			} else {
				// 从座机文件夹拖到其它文件夹
				new Thread() {
					public void run() {
						teleManageLocal
								.CopyOrMoveContactToLocalOrSim(
										dropIds, dropNodeStr, map,
										2);
						phoneBookPanel.dotToDot = 2;
						Runnable run = new Runnable() {
							public void run() {
								phoneBookPanel.tree
										.updateUI();
								phoneBookPanel.boxInfoArea
										.updateUI();
							}
						};
						EventQueue.invokeLater(run);
					}
				}.start();

			}
		} else {
			new Thread() {
				public void run() {
					// 从SIM卡文件夹拖到其它文件夹
					teleManageLocal
							.CopyOrMoveContactToLocalOrSim(
									dropIds, dropNodeStr, map, 1);
					phoneBookPanel.dotToDot = 1;

					Runnable run = new Runnable() {
						public void run() {
							phoneBookPanel.tree.updateUI();
							phoneBookPanel.boxInfoArea
									.updateUI();
						}
					};
					EventQueue.invokeLater(run);
				}
			}.start();

		}
		// The info text reset is queued and may run before the background copy finishes, while
		// isDrag is cleared at once on the calling thread.
		Runnable run = new Runnable() {
			public void run() {
				// 还原底部信息栏
				phoneBookPanel.boxInfoArea.setText(lb
						.getphonebook_op_norecord_txt());
			}
		};
		EventQueue.invokeLater(run);
		phoneBookPanel.isDrag = false;

	}

	// 实现 exportAsDrag
	public void exportAsDrag(JComponent comp, InputEvent e, int action) {
		// No Swing drag gesture is started; exportDone is called at once with no data and action
		// 0.
		exportDone(comp, null, 0);
	}

	// 实现 cleanup
	protected void cleanup(JComponent c, boolean remove) {
	}

}
