/*
 * Handles drops of SMS table rows onto the SMS folder tree. The drag source is the tree path
 * stored in SmsConfigInfo.saveAfterNodtPath, and the target is the selected tree node. From these
 * two, importString decides whether to copy rows to a device or SIM box, to copy or move them into
 * a local draft, favorite or trash box, to reload the same box, or to refuse the drop and restore
 * the earlier selection. Device and SIM copies run on the event thread. Local copies and moves run
 * on a worker thread behind a progress panel, and each posts a table reload, setNodePath and
 * setMoveStateFlag back to the event thread. Ctrl and shift flags, TreeStateFlag and the box paths
 * are shared through static config fields that other classes also read and write.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.copysmsinfo.CopySmsContent;
import com.peldavia.phonepad.business.sms.copysmsinfo.DeleteSmsContent;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsinterface.ISmsContentInter;
import com.peldavia.phonepad.business.sms.smsmenu.deletesmsmenu.BatchDeleteSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopySelectedSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopySelectedSmsToSim;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.DragSimToLocal;
import com.peldavia.phonepad.business.sms.smssearch.UpperDocumentListener;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.telbookui.StringTransferHandler;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Each drop reassigns the instance fields, and the worker thread started in importString reads
 * them later.
 */
public class SmsTreeTransferHandler extends StringTransferHandler {

	/**
	 * The panel whose table, box info area and search field are rebuilt after a drop.
	 */
	SmsContentPanel smsPanel;

	/**
	 * The progress dialog for the current local copy or move. Its range runs from 0 to the number
	 * of dropped rows.
	 */
	JProgressBarPanel progressPanel;

	/**
	 * Reassigned on every import from the component that received the drop.
	 */
	JTree tree;

	/**
	 * A detached copy of the drop target: its label has the count stripped, and it hangs under a
	 * throwaway parent that carries the stripped parent label.
	 */
	DefaultMutableTreeNode selectionNode; 

	/**
	 * The dropped rows parsed from droppedText. Its size sets the maximum of the progress bar.
	 */
	Vector smsVector;
	
	String droppedText; //拖动的文本

	/**
	 * The handler is bound to one panel, and every reload after a drop writes into that panel's
	 * fields.
	 */
	SmsTreeTransferHandler(SmsContentPanel smsContentPanel) {
		this.smsPanel = smsContentPanel;
	}
	@Override
	protected String exportString(JComponent c) {
		return new String();
	}

	@Override
	protected void importString(JComponent c, final String str) {
		// Only a drag that set TableTransferFlag is handled; this flag is cleared again once the
		// drop is processed below.
		if (SmsConfigInfo.TableTransferFlag == true) {
			if ("".equals(str))
				return;
			
			// The cast assumes the handler is installed on a JTree.
			tree = (JTree) c;
			droppedText = str;//拖动的文本给成员变量			
			try {
				// Only exceptions thrown while posting this task reach the catch below; anything
				// thrown inside run() surfaces on the event thread.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						// The tree shows each box with its count, e.g. "Inbox(3)"; the names are compared
						// without it.
						DefaultMutableTreeNode shownNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
						// The shown node's allowsChildren setting is kept, but none of its
						// children are copied.
						selectionNode = new DefaultMutableTreeNode(boxName(shownNode), shownNode.getAllowsChildren());
						String selectNodeBoxName = boxName(shownNode.getParent());
						// The throwaway parent exists so that selectionNode.getParent().toString()
						// further down yields the parent's label without its count.
						new DefaultMutableTreeNode(selectNodeBoxName).add(selectionNode);
						// Clearing the flag makes a second import without a fresh table drag
						// return at the guard.
						SmsConfigInfo.TableTransferFlag = false;
						
						// 源节点就是目标节点
						boolean dndFlag = SmsConfigInfo.saveAfterNodtPath.toString().equals(
								tree.getSelectionPath().toString());
						
						// SMSBoxType is set from the parent and box name of the drop target. A box
						// name not listed here leaves the previous value in place.
						if (selectNodeBoxName.equals(smsPanel.lb.getsms_op_pc_txt())) {
							if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_inbox_txt())) {
								PublicConfig.SMSBoxType = PublicConfig.LocalSMSInbox;// 收件箱
							} else if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_outbox_txt())) {
								PublicConfig.SMSBoxType = PublicConfig.LocalSMSOutbox;// 发件箱
							}
							if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_draft_txt()))
								PublicConfig.SMSBoxType = PublicConfig.LocalSMSDraft;// 草稿箱
							if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_favorite_txt()))
								PublicConfig.SMSBoxType = PublicConfig.LocalSMSFavorite;// 收藏箱
							if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_dustbin_txt()))
								PublicConfig.SMSBoxType = PublicConfig.LocalSMSTrash;// 垃圾箱
							if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_reports_txt()))
								PublicConfig.SMSBoxType = PublicConfig.LocalSMSReport;// 报告
						} else if (selectNodeBoxName.equals(smsPanel.lb.getsms_op_u_sim_txt())) {
							if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_inbox_txt()))
								PublicConfig.SMSBoxType = PublicConfig.SimSMSInbox;// 收件箱
							else if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_outbox_txt()))
								PublicConfig.SMSBoxType = PublicConfig.SimSMSOutbox;// 发件箱
						} else if (selectNodeBoxName.equals(smsPanel.lb.getsms_op_device_txt())) {
							if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_inbox_txt())) {
								PublicConfig.SMSBoxType = PublicConfig.DeviceSMSInbox;// 收件箱
							} else if (selectionNode.toString().equals(
									smsPanel.lb.getsms_op_outbox_txt())) {
								PublicConfig.SMSBoxType = PublicConfig.DeviceSMSOutbox;// 发件箱
							}
						}
						// 表格向树节点拖拽(树节点作为目标源)
						SmsTableTransferHandler.treeFlag = false;// 表格内容不可以拖拽至表格//上面已经指定目标节点.所以这里设置为false
						tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));// 设置光标
						System.err.println("sselectionNode.toString()="+selectionNode.toString());
						System.err.println("smsPanel.lb.getsms_op_u_sim_txt()="+smsPanel.lb.getsms_op_u_sim_txt());
						// A device box as target: a drag that started anywhere in the device
						// branch is refused.
						if (selectNodeBoxName.equals(smsPanel.lb.getsms_op_device_txt())) {
							// indexOf is a substring test on the bracketed path string, so the
							// match can be any label along the source path.
							if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
									selectNodeBoxName) > -1) {
								setNodeFormerlyPath(tree);
								setMoveStateFlag();
							} else if (SmsConfigInfo.saveAfterNodtPath.toString()
									.indexOf(selectionNode.toString()) > -1) {
								// The current selection is saved before the copy, and setNodePath
								// then records it as the new drag source. After that the same path
								// is reselected and the selection color restored.
								TreePath treePath = tree.getSelectionPath();// 获得原来路径；
								new CopySelectedSms(smsPanel).copySelectedToDevice();
								setNodePath();
								tree.setSelectionPath(treePath);// 刷新下数据并且设置选中原路径
								((DefaultTreeCellRenderer) tree.getCellRenderer()).setBackgroundSelectionColor(SmsConfigInfo.color);
								setMoveStateFlag();//设置flag																
								// SMSBoxType was set above from the drop target, so only the list
								// matching that box is passed on to responseSmsInboxContent1.
								if (PublicConfig.SimSMSInbox.equals(PublicConfig.SMSBoxType)) {
									List list = CommonMethodBySMS.getCommonMethodBySMS().readSMSList;
									NewSimTipServer.responseSmsInboxContent1(list);
								}
								if (PublicConfig.SimSMSOutbox.equals(PublicConfig.SMSBoxType)) {
									List list = CommonMethodBySMS.getCommonMethodBySMS().sendSMSList;
									NewSimTipServer.responseSmsInboxContent1(list);
								}
								if (PublicConfig.DeviceSMSInbox.equals(PublicConfig.SMSBoxType)) {
									List list = NetworkThread.cdmaMsgList;
									NewSimTipServer.responseSmsInboxContent1(list);
								}
								if (PublicConfig.DeviceSMSOutbox.equals(PublicConfig.SMSBoxType)) {
									List list = DeviceShortMessageImplByCDMA.outBoxList;
									NewSimTipServer.responseSmsInboxContent1(list);
								}
							} else {//目标节点设备---源节点不是设备的以下
								setNodeFormerlyPath(tree);
								setMoveStateFlag();
							}
						} else if (selectNodeBoxName.equals(smsPanel.lb.getsms_op_u_sim_txt())) {
							// A SIM box as target follows the same rules as a device box.
							if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
									selectNodeBoxName) > -1) {
								setNodeFormerlyPath(tree);
								setMoveStateFlag();
							} else {
								// curServer is checked first, so the network type is read only
								// when a server exists. A case-insensitive "CDMA" sends the copy
								// through copySelectedToCdmaSim instead of copySelectedToSim.
								if ((MutiDeviceService.curServer != null)
										&& (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))) {// cdmasim
									if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
											selectionNode.toString()) > -1) {
										TreePath treePath = tree.getSelectionPath();// 获得原来路径；
										new CopySelectedSmsToSim(smsPanel).copySelectedToCdmaSim();
										setNodePath();
										tree.setSelectionPath(treePath);// 刷新下数据并且设置选中原路径
										((DefaultTreeCellRenderer) tree.getCellRenderer()).setBackgroundSelectionColor(SmsConfigInfo.color);
										setMoveStateFlag();//设置flag																																
										if (PublicConfig.SimSMSInbox.equals(PublicConfig.SMSBoxType)) {
											List list = CommonMethodBySMS.getCommonMethodBySMS().readSMSList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
										if (PublicConfig.SimSMSOutbox.equals(PublicConfig.SMSBoxType)) {
											List list = CommonMethodBySMS.getCommonMethodBySMS().sendSMSList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
										if (PublicConfig.DeviceSMSInbox.equals(PublicConfig.SMSBoxType)) {
											List list = NetworkThread.cdmaMsgList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
										if (PublicConfig.DeviceSMSOutbox.equals(PublicConfig.SMSBoxType)) {
											List list = DeviceShortMessageImplByCDMA.outBoxList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
									} else {
										setNodeFormerlyPath(tree);
										setMoveStateFlag();
									}
								} else {
									if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
											selectionNode.toString()) > -1) {
										TreePath treePath = tree.getSelectionPath();// 获得原来路径；
										new CopySelectedSms(smsPanel).copySelectedToSim();
										setNodePath();
										tree.setSelectionPath(treePath);// 刷新下数据并且设置选中原路径
										((DefaultTreeCellRenderer) tree.getCellRenderer()).setBackgroundSelectionColor(SmsConfigInfo.color);
										setMoveStateFlag();//设置flag																
										if (PublicConfig.SimSMSInbox.equals(PublicConfig.SMSBoxType)) {
											List list = CommonMethodBySMS.getCommonMethodBySMS().readSMSList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
										if (PublicConfig.SimSMSOutbox.equals(PublicConfig.SMSBoxType)) {
											List list = CommonMethodBySMS.getCommonMethodBySMS().sendSMSList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
										if (PublicConfig.DeviceSMSInbox.equals(PublicConfig.SMSBoxType)) {
											List list = NetworkThread.cdmaMsgList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
										if (PublicConfig.DeviceSMSOutbox.equals(PublicConfig.SMSBoxType)) {
											List list = DeviceShortMessageImplByCDMA.outBoxList;
											NewSimTipServer.responseSmsInboxContent1(list);
										}
									} else {
										setNodeFormerlyPath(tree);
										setMoveStateFlag();
									}
								}
							}
						} else {//目标节点不是设备，不是SIM以下----其下级节点等
							
//							源节点路径包含目标节点的父节点
							if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
										selectNodeBoxName) > -1) {
								// Here the source path contains the target's parent label. If it
								// also contains the box name, the rows are dropped back on their
								// own box and nothing is copied.
								if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
											selectionNode.toString()) > -1) {// 当在同一节点拖动时，不执行操作																	
									setNodeFormerlyPath(tree);
									setMoveStateFlag();
								} else {// 与源节点不同节点有以下分类：
									// Inbox and outbox accept no drops from another local box.
									if (selectionNode.toString().equals(
											smsPanel.lb.getsms_op_inbox_txt())) {// 与源节点不同且目标节点为收件箱：失败——重设原节点（收件箱也不允许拖动），不刷新
										setNodeFormerlyPath(tree);
										setMoveStateFlag();
										return;
									} else if (selectionNode.toString().equals(
											smsPanel.lb.getsms_op_outbox_txt())) {// 与源节点不同且目标节点为发件箱：失败——重设原节点（发件箱也不允许拖动），不刷新
										setNodeFormerlyPath(tree);
										setMoveStateFlag();
										return;
									}
								}
							}
							
							/**
							 * 目标节点报告箱
							 */
							if (SmsConfigInfo.treeNodeName.contains(smsPanel.lb
									.getsms_op_reports_txt()))// 不执行操作
							{
								// treeNodeName is a shared config value; the worker below stores
								// the last target box name in it. Any value containing the reports
								// label stops the drop.
								setNodeFormerlyPath(tree);
								setMoveStateFlag();
								return;
							}

//							节点名包含：本地短信 sim卡 短信猫
							if (SmsConfigInfo.treeNodeName.contains(smsPanel.lb
									.getsms_op_pc_txt())	//			本地短信
								|| SmsConfigInfo.treeNodeName.contains(smsPanel.lb
											.getsms_op_u_sim_txt())  //			sim 卡
								|| SmsConfigInfo.treeNodeName.contains(smsPanel.lb
									.getsms_op_device_txt())) {//				短信猫
								// A stored name containing a top-level label (local, SIM or
								// device) is refused.
								setNodeFormerlyPath(tree);
								setMoveStateFlag();
							} else 
							
//							目的节点是箱子
							if (selectionNode.isLeaf()) {
								// Inbox, outbox and reports take only a drop onto the drag's own
								// node, which is where dndFlag is true.
								if (selectionNode.toString().equals(
										smsPanel.lb.getsms_op_inbox_txt())
									&& 	!dndFlag	) {	//目标节点为收件箱，且与源节点不同
									setNodeFormerlyPath(tree);
									setMoveStateFlag();
									return;
								} else if (selectionNode.toString().equals(
										smsPanel.lb.getsms_op_reports_txt())) { // 报告箱不可拖动
									setNodeFormerlyPath(tree);
									setMoveStateFlag();
									return;
								} else if (selectionNode.toString().equals(
										smsPanel.lb.getsms_op_outbox_txt())	//目的节点为发件箱
											&& 	!dndFlag	) { // 同收件箱
									setNodeFormerlyPath(tree);
									setMoveStateFlag();
									return;
//									目的节点的父节点是本地
								} else if (selectionNode.getParent().toString().equals(
										smsPanel.lb.getsms_op_pc_txt())) {

									// From here the target is a local box. Tools.stringToVector
									// splits the dropped text into rows. For example, three
									// dropped rows give a progress range of 0 to 3.
									smsVector = Tools.stringToVector(droppedText);
									progressPanel = new JProgressBarPanel(AppFrame.getAppFrameInit(), 0, smsVector.size());
									progressPanel.DelTextjLabel.setText("");

									/**
									 * 源节点也是本地，此时根据是否按住ctrl实行---复制或移动
									 */
									if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
											smsPanel.lb.getsms_op_pc_txt()) > -1) {
										// The label follows the default for each source. A local
										// source moves, and ctrl held makes it a copy. A SIM or
										// device source copies, and shift held makes it a move.
										if (SmsContentPanel.ctrlFlag) {	//按住crtl-复制
											progressPanel.DelTextjLabel
													.setText(smsPanel.lb.gettxt_copying());
										} else {																			
											progressPanel.DelTextjLabel.setText(smsPanel.lb																	.getsms_op_moving_msg_txt());
										}								
									}

//									源节点是sim或设备
									if (SmsConfigInfo.saveAfterNodtPath.toString().indexOf(
											smsPanel.lb.getsms_op_u_sim_txt()) > -1
											|| SmsConfigInfo.saveAfterNodtPath.toString()
													.indexOf(
															smsPanel.lb
																	.getsms_op_device_txt()) > -1) {
										if (SmsConfigInfo.shiftFlag) {//按住shift-移动
											progressPanel.DelTextjLabel.setText(smsPanel.lb.getsms_op_moving_msg_txt());
										} else {//-复制																																
											progressPanel.DelTextjLabel.setText(smsPanel.lb.gettxt_copying());
										}
									}

									// The cancel button is disabled for any number of rows.
									if (smsVector.size() <= 1) {
										JProgressBarPanel.canceljButton.setEnabled(false);
									} else {
										JProgressBarPanel.canceljButton.setEnabled(false);
									}

									// 后台线程执行复制或移动
									Thread t = new Thread(new Runnable() {
										// The file writes and deletions run here, off the event
										// thread. Each box reload is posted back with invokeLater,
										// because it replaces the Swing table model.
										public void run() {
											/**
											 * 源节点是本地：按住ctrl-复制，否则移动
											 */
											if (SmsConfigInfo.saveAfterNodtPath																	.toString().indexOf(smsPanel.lb.getsms_op_pc_txt()) > -1) {
												// This reads the static ctrl flag from the moment
												// the worker runs. setMoveStateFlag clears that flag
												// only in the posted reloads.
												if (SmsContentPanel.ctrlFlag) {
													// Records copy mode in shared config, and the target
													// box name goes to treeNodeName.
													SmsConfigInfo.copyAndMove = true;
													String nodeName = selectionNode.toString();
													SmsConfigInfo.treeNodeName = nodeName;
													// The three box checks are separate ifs, but the
													// names differ, so at most one matches. An inbox or
													// outbox target with a local source writes nothing
													// in this branch.
													if (nodeName.equals(smsPanel.lb.getsms_op_draft_txt())) {//草稿														
														// A copy writes the rows and keeps the source.
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir																		+ "data/sim/LocalDraft.xml";
														// The box file path and box type go into shared
														// config before the copy call on the next line.
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSDraft;//标识	0-草稿	1-收藏	2-垃圾箱
														addSmsContent(Tools.stringToVector(droppedText), progressPanel);
														Runnable run1 = new Runnable() {
															public void run() {
																loadDraftSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														// The reload, the new drag-source path and the
														// cleared modifier flags all run on the event thread
														// after the copy has finished.
														EventQueue.invokeLater(run1);
													}
													if (nodeName.equals(smsPanel.lb.getsms_op_favorite_txt())) {//收藏														
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSFavorite;
														addSmsContent(Tools.stringToVector(droppedText), progressPanel);
														Runnable run = new Runnable() {
															public void run() {
																loadFavoriteSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}
													if (nodeName.equals(smsPanel.lb.getsms_op_dustbin_txt())) {//垃圾														
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSTrash;
														addSmsContent(Tools.stringToVector(droppedText), progressPanel);
														Runnable run = new Runnable() {
															public void run() {																
																loadTrashSmsInfo();
																setNodePath();
																setMoveStateFlag();																
															}
														};
														EventQueue.invokeLater(run);
													}
												} 
//												移动操作
												else {														
													// A move keeps the same target files as a copy, but
													// it also deletes the sources.
													SmsConfigInfo.copyAndMove = false;//本地拖动

													String nodeName = selectionNode.toString();
													SmsConfigInfo.treeNodeName = nodeName;
													if (nodeName.equals(smsPanel.lb.getsms_op_draft_txt())) {//草稿
														Vector droppedTextVector = Tools.stringToVector(droppedText);
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSDraft;
														
														// The rows are deleted only after the copy returns.
														// The vector that addSmsContent returns is what
														// deleteSmsInfoContent removes from the source
														// store.
														Vector result = addSmsContent(droppedTextVector, progressPanel);
														deleteSmsInfoContent(result);
														Runnable run1 = new Runnable() {
															public void run() {
																loadDraftSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run1);
													}//endif

													if (nodeName.equals(smsPanel.lb.getsms_op_favorite_txt())) {//收藏													
														Vector droppedTextVector = Tools.stringToVector(droppedText);
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSFavorite;
														Vector result = addSmsContent(droppedTextVector, progressPanel);
														deleteSmsInfoContent(result);
														Runnable run = new Runnable() {
															public void run() {
																loadFavoriteSmsInfo();
																setNodePath();
																setMoveStateFlag();

															}
														};
														EventQueue.invokeLater(run);
													}
													if (nodeName.equals(smsPanel.lb.getsms_op_dustbin_txt())) {//垃圾													
														Vector droppedTextVector = Tools.stringToVector(droppedText);
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSTrash;
														Vector result = addSmsContent(droppedTextVector, progressPanel);
														deleteSmsInfoContent(result);
														Runnable run = new Runnable() {
															public void run() {
																loadTrashSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}													
												}//endelse
											}

//						源节点是SIM或设备							
											if (SmsConfigInfo.saveAfterNodtPath
													.toString().indexOf(smsPanel.lb.getsms_op_u_sim_txt()) > -1 ||  
														SmsConfigInfo.saveAfterNodtPath.toString()
															.indexOf(smsPanel.lb.getsms_op_device_txt()) > -1) {
												// A SIM or device source with shift held moves the
												// rows; without shift it copies them.
												if (SmsConfigInfo.shiftFlag) {//PS：按住shift-移动
													progressPanel.DelTextjLabel.setText(smsPanel.lb.getsms_op_moving_msg_txt());
													SmsConfigInfo.copyAndMove = false;
													String nodeName = selectionNode.toString();
													SmsConfigInfo.treeNodeName = nodeName;
													if (nodeName.equals(smsPanel.lb.getsms_op_draft_txt())) {//草稿
														Vector droppedTextVector = Tools.stringToVector(droppedText);
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSDraft;
														Vector result = addSmsContent(droppedTextVector, progressPanel);
														deleteSmsInfoContent(result);
														Runnable run1 = new Runnable() {
															public void run() {
																loadDraftSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run1);
													}
													if (nodeName.equals(smsPanel.lb.getsms_op_favorite_txt())) {//收藏
														Vector droppedTextVector = Tools.stringToVector(droppedText);
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSFavorite;
														Vector result = addSmsContent(droppedTextVector, progressPanel);
														deleteSmsInfoContent(result);
														Runnable run = new Runnable() {
															public void run() {
																loadFavoriteSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}
													if (nodeName.equals(smsPanel.lb.getsms_op_dustbin_txt())) {//垃圾
														Vector droppedTextVector = Tools.stringToVector(droppedText);
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSTrash;
														Vector result = addSmsContent(droppedTextVector, progressPanel);
														deleteSmsInfoContent(result);
														Runnable run = new Runnable() {
															public void run() {
																loadTrashSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}
//													目标节点是收件箱，且源节点路径包含该名称																									
													if (nodeName.equals(
															smsPanel.lb.getsms_op_inbox_txt()) && 	dndFlag	) {//收件箱
														// A drop onto the drag's own inbox or outbox writes
														// nothing. It only reloads that box's file, records
														// the path and clears the flags.
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";
														updateSms(SmsConfigInfo.SaveSelectNodePath, smsPanel.lb.getsms_op_inbox_txt());
														Runnable run = new Runnable() {
															public void run() {
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}
													if (nodeName.equals(
															smsPanel.lb.getsms_op_outbox_txt())
															&& 	dndFlag 		) {//发件箱
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml";
														updateSms(SmsConfigInfo.SaveSelectNodePath, smsPanel.lb.getsms_op_outbox_txt());
														Runnable run = new Runnable() {
															public void run() {
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}											
												} else {//未按shift-复制
													
													progressPanel.DelTextjLabel.setText(smsPanel.lb.gettxt_copying());
													// Copy mode: the rows are written to the target and
													// the SIM or device source is kept.
													SmsConfigInfo.copyAndMove = true;//sim 复制
													String nodeName = selectionNode.toString();
													SmsConfigInfo.treeNodeName = nodeName;
													if (nodeName.equals(smsPanel.lb.getsms_op_draft_txt())) {//草稿														
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSDraft;
														addSmsContent(Tools.stringToVector(droppedText), progressPanel);
														Runnable run1 = new Runnable() {
															public void run() {																
																loadDraftSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run1);
													}
													if (nodeName.equals(smsPanel.lb.getsms_op_favorite_txt())) {//收藏														
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSFavorite;
														addSmsContent(Tools.stringToVector(droppedText), progressPanel);
														Runnable run = new Runnable() {
															public void run() {
																loadFavoriteSmsInfo();
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}
													if (nodeName.equals(smsPanel.lb.getsms_op_dustbin_txt())) {//垃圾														
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
														SmsConfigInfo.dndAddStr = PublicConfig.LocalSMSTrash;
														addSmsContent(Tools.stringToVector(droppedText), progressPanel);
														Runnable run = new Runnable() {
															public void run() {
																loadTrashSmsInfo();
																setNodePath();
																setMoveStateFlag();															
															}
														};
														EventQueue.invokeLater(run);
													}											
													System.err.println("nodeName="+nodeName);
													// Same as in the shift branch: a drop on its own
													// inbox or outbox only reloads that box.
													if (nodeName.equals(smsPanel.lb.getsms_op_inbox_txt())
															&& 	dndFlag) {//收件箱														
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";
														updateSms(SmsConfigInfo.SaveSelectNodePath, smsPanel.lb.getsms_op_inbox_txt());
														Runnable run = new Runnable() {
															public void run() {
																setNodePath();
																setMoveStateFlag();
															}
														};
														EventQueue.invokeLater(run);
													}
													System.err.println("smsPanel.lb.getsms_op_outbox_txt()="+smsPanel.lb.getsms_op_outbox_txt());
													if (nodeName.equals(smsPanel.lb.getsms_op_outbox_txt())
															&& 	dndFlag) {//发件箱
														System.err.println("smsPanel.lb.getsms_op_outbox_txt()="+smsPanel.lb.getsms_op_outbox_txt());
														SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml";	
														updateSms(SmsConfigInfo.SaveSelectNodePath, smsPanel.lb.getsms_op_outbox_txt());
														Runnable run = new Runnable() {
															public void run() {
																setNodePath();
																setMoveStateFlag();																
															}
														};
														EventQueue.invokeLater(run);
													}
												}
											}
										}
									});
									// The worker starts before the panel is shown. The show call
									// is posted after the current event, so copying may already be
									// under way when the dialog appears.
									t.start();
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											progressPanel.setVisible(true);
										}
									});
								} else {//				父节点不是本地
									// A parent label other than the local one is refused, and the
									// earlier selection is restored.
									setNodeFormerlyPath(tree);
									setMoveStateFlag();
									return;
								}
							} else {//			 目的节点不是叶子节点
								// The flags are cleared so that the next drag starts with no
								// modifier held.
								setNodeFormerlyPath(tree);// 不执行操作
								setMoveStateFlag();
								return;
							}
						}
					}
				});
			} catch (Exception e) {
				// Only an error in posting the task to the event queue is printed here.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Undoes a refused drop: the drag-source path is selected again and the selection color put
	 * back.
	 */
	private void setNodeFormerlyPath(JTree tree) {
		tree.setSelectionPath(SmsConfigInfo.saveAfterNodtPath);
		((DefaultTreeCellRenderer) tree.getCellRenderer())
				.setBackgroundSelectionColor(SmsConfigInfo.color);
	}

	/**
	 * Every box copy, move and delete ends here: the tree's box counts are refreshed, then the
	 * result stays on screen for 2000 ms on the calling thread. An interrupt is printed and
	 * swallowed, and the thread's interrupt flag is left cleared.
	 */
	public static void setPauseTime() {
		// The refresh is skipped when the frame or its SMS panel does not exist yet; the pause
		// still happens.
		if (AppFrame.getInstance() != null && AppFrame.getInstance().smsPanel != null)
			AppFrame.getInstance().smsPanel.refreshBoxCounts();
		try 
		{
			Thread.sleep(2000L);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Chooses the source store from TreeStateFlag. Values below 6 go to DeleteSmsContent, and 8 or
	 * 9 go to BatchDeleteSms. The remaining values (6, 7 and above 9) go to DragSimToLocal. The 8
	 * or 9 case returns an empty vector. A non-numeric flag makes parseInt throw
	 * NumberFormatException out of this method.
	 */
	private Vector deleteSmsInfoContent(final Vector dropSmsContent) {
		Vector vector = new Vector();

		if (Integer.parseInt(SmsConfigInfo.TreeStateFlag) < 6) {
			vector = new DeleteSmsContent(dropSmsContent).deleteSmsContent();
		} else if ((Integer.parseInt(SmsConfigInfo.TreeStateFlag) == 8)
				|| (Integer.parseInt(SmsConfigInfo.TreeStateFlag) == 9)) {
			System.err
					.println("======================BatchDeleteSms().deleteDeviceInfo(smsVector)====================");
			new BatchDeleteSms(AppFrame.getAppFrameInit().smsPanel)
					.deleteDeviceInfo(dropSmsContent);
		} else {
			vector = DragSimToLocal.getDragSimToLocalInstance()
					.deleteSmsInfoContent(dropSmsContent);
		}
		return vector;
	}

	/**
	 * Reloads a box from its file without copying anything. The search listener is rebuilt because
	 * it holds the row list that the reload replaces.
	 */
	private void updateSms(final String path, final String nodeName) {
		setSmsTableModel("local", path);
		changeLinstener();
		setBoxInfoContent(nodeName);
	}

	/**
	 * Each load method reloads one local box file into the table and sets SMSBoxType, so later
	 * code sees that box as the current one.
	 */
	private void loadDraftSmsInfo() {
		setSmsTableModel("local", ParameterConfigServer.userdata_dir
				+ "data/sim/LocalDraft.xml");
		changeLinstener();
		setBoxInfoContent(smsPanel.lb.getsms_op_draft_txt());
		PublicConfig.SMSBoxType = PublicConfig.LocalSMSDraft;
	}

	private void loadFavoriteSmsInfo() {
		setSmsTableModel("local", ParameterConfigServer.userdata_dir
				+ "data/sim/LocalFavorite.xml");
		changeLinstener();
		setBoxInfoContent(smsPanel.lb.getsms_op_favorite_txt());
		PublicConfig.SMSBoxType = PublicConfig.LocalSMSFavorite;
	}

	private void loadTrashSmsInfo() {
		setSmsTableModel("local", ParameterConfigServer.userdata_dir
				+ "data/sim/LocalTrash.xml");
		changeLinstener();
		setBoxInfoContent(smsPanel.lb.getsms_op_dustbin_txt());
		PublicConfig.SMSBoxType = PublicConfig.LocalSMSTrash;
	}

	/**
	 * The returned vector is what a move passes to deleteSmsInfoContent; a copy discards it.
	 */
	private Vector addSmsContent(final Vector dropSmsContent,
			JProgressBarPanel progressPanel1) {
		return new CopySmsContent(dropSmsContent, progressPanel1)
				.createSmsContent();
	}

	@Override
	protected void cleanup(JComponent c, boolean remove) {
		if (remove == false) {
			SmsTableTransferHandler.treeFlag = false; // 当拖动操作已经完成，在树中释放后在系统进行自动清除时执行该方法
		}

	}

	/**
	 * Writes two lines: the box name, then the count label followed by the row count. For example,
	 * "Draft" with 4 rows shows "Draft" above the label and 4.
	 */
	private void setBoxInfoContent(final String boxName) {
		smsPanel.boxInfoArea.setText("");
		smsPanel.boxInfoArea.setText(boxName + 
				"\n" + smsPanel.lb.getsms_op_text_msg_count_txt()	+ smsPanel.rowContent.size());
	}

	/**
	 * Replaces the search listener with one bound to the freshly loaded rowContent and header.
	 * When no listener exists, none is added.
	 */
	private void changeLinstener() {
		if (smsPanel.upperDocum != null) {
			smsPanel.field.getDocument().removeDocumentListener(smsPanel.upperDocum);
			smsPanel.upperDocum = new UpperDocumentListener(smsPanel,
					smsPanel.boxTable, smsPanel.rowContent,
					smsPanel.tableHeader);
			smsPanel.field.getDocument().addDocumentListener(smsPanel.upperDocum);
		}
	}

	/**
	 * The factory picks the reader by sort key; every caller here passes "local". The loaded rows
	 * are sorted before the model is built.
	 */
	private void setSmsTableModel(String sort, String fileName) {
		ISmsContentInter smsContentInter = new SmsFactory()
				.getSmsContent(sort);
		smsPanel.rowContent = smsContentInter.getSmsContent(fileName);
		smsPanel.rowContent = Tools.sortSimContent(smsContentInter.getSmsContent(fileName));
		smsPanel.tableHeader = smsPanel.getTableHeader();
		// Column widths are read before setModel and written back afterwards, because a new model
		// resets the columns.
		List list = Tools.getTableWidth(smsPanel.boxTable);
		SmsTableModel smsTableModel = new SmsTableModel(smsPanel.rowContent,	smsPanel.tableHeader);
		Tools.setSmsButtonAndTextArea(smsPanel);
		smsPanel.boxTable.setModel(smsTableModel);
		Tools.setTableWidth(smsPanel.boxTable, list);
		Tools.setTableColumn(smsPanel.rowContent, smsPanel.boxTable);
		smsPanel.boxTable.updateUI();
	}

	/*
	 * 设置拖动flag
	 */
	private void setMoveStateFlag() {
		// Clears both modifier flags, so the next drag falls back to the defaults: move from
		// local, copy from SIM or device.
		SmsContentPanel.ctrlFlag = false;
		SmsConfigInfo.shiftFlag = false;
	}

	/*
	 * 设置节点
	 */
	private void setNodePath() {
		// When nothing is selected, the old source paths are kept, but the counts are still
		// refreshed.
		if (tree.getSelectionPath() != null) {
			SmsConfigInfo.saveNodtPath = tree.getSelectionPath();
			SmsConfigInfo.saveAfterNodtPath = tree.getSelectionPath();
		}
		smsPanel.refreshBoxCounts();
	}


	/** A box name as the tree shows it, without the count after it: "Inbox(3)" gives "Inbox". */
	private static String boxName(Object node) {
		String name = String.valueOf(node);
		return name.indexOf('(') > 0 ? name.substring(0, name.indexOf('(')) : name;
	}
}
