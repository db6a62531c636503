/*
 * Loads the SMS box chosen in the tree into the content panel's table. On each selection change
 * valueChanged disables the message action buttons, clears the search field and installs a freshly
 * built tree renderer. It then reads the selected node's text and its parent's text to set the
 * shared box type and node name, and calls setSmsTableModel. That method fills the panel's
 * rowContent from a local XML file, the SIM lists or the device lists, checks counts against a
 * capacity, and rebuilds the table model. Afterwards the quick-search listener is re-registered
 * and the box summary text is written.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SmsMaxValue;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smssearch.UpperDocumentListener;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;

public class SmsTreeSelectionListener implements TreeSelectionListener {
  /**
   * @return 返回 instance。
   */
  public static SmsTreeSelectionListener getSmsTreeInstance() {
    // Creates a listener without a panel only when none exists yet; because both constructors
    // overwrite instance, this returns the most recently constructed listener.
    if (instance == null) {
      instance = new SmsTreeSelectionListener();
      return instance;
    } else {
      return instance;
    }
  }

  /**
   * Leaves smsPanel null, and valueChanged uses smsPanel right away, so only the panel constructor
   * yields a listener that can handle selections.
   */
  public SmsTreeSelectionListener() {
    super();
    smsPanel = null;
    this.instance = this;
    cb = CustomizeInit.getCustomizeBean();
    commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
  }

  /** log日志对象 */
  public LogConfig log = Log.getLog(SmsTreeSelectionListener.class);

  public SmsTreeSelectionListener(SmsContentPanel smsPanel) {
    super();

    this.smsPanel = smsPanel;
    instance = this;
    cb = CustomizeInit.getCustomizeBean();
    commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
  }

  protected SmsContentPanel smsPanel;
  /** 记录当前选择的节点 */
  public JTree tree;
  /** 定义自定义的配置文件获取对象 */
  CustomizeBean cb;
  CommonMethodBySMS commonMethodBySMS;
  /**
   * Shared across instances: set to "device" when a device box is loaded and to "" for local boxes
   * and the SIM outbox.
   */
  public static String smsDevice = "";

  /**
   * The selected node's text decides the action. A leaf is a single box, looked up under its
   * parent: local, SIM or device. A non-leaf is a root whose table is shown as a whole.
   */
  public void valueChanged(TreeSelectionEvent e) {
    // While table rows are dragged over the tree, the selection only marks the drop target: the
    // table keeps the dragged box and its selected rows for the drop.
    if (SmsTableTransferHandler.treeFlag) {
      return;
    }
    // 设定为导入导出，文件路径
    XMLTool.setImportExport(true);

    // Icon files are resolved against this folder, with backslashes and doubled separators turned
    // into forward slashes.
    String base = XMLTool.getClassPath() + "/configure/images/";

    base = TextUtil.replaceStr1(base, "\\/", "/");
    base = TextUtil.replaceStr1(base, "\\", "/");

    // Actions on a single message stay disabled until a row is picked in the newly loaded box.
    smsPanel.delSmsButton.setEnabled(false);
    smsPanel.sendSmsButton.setEnabled(false);
    smsPanel.callSmsButton.setEnabled(false);
    smsPanel.replySmsButton.setEnabled(false);
    smsPanel.forwardSmsButton.setEnabled(false);
    smsPanel.favoriteButton.setEnabled(false);
    smsPanel.saveNumberButton.setEnabled(false);
    smsPanel.field.setText("");

    // A null event reuses the tree from an earlier call, so the first call must carry a real
    // event.
    if (e != null) {
      tree = (JTree) e.getSource();
    }
    // Selection can be cleared, giving null, in which case buttons and search text stay reset but
    // the table is left as it was.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
    if (node == null) {
      return; // 为空结束。
    }
    tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); // 恢复鼠标图片
    setSelectNodeValue(tree, node);
    // 定义树的渲染器。
    SmsTreeRenderer renderer =
        new SmsTreeRenderer(
            Tools.pictureLevelRetroflexion(base + cb.getImages_local().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_inbox().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_outbox().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_draft().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_favorite().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_trash().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_report().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_file_open().toString()),
            true,
            false,
            Tools.pictureLevelRetroflexion(base + cb.getImages_simroot().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_simroot_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_siminbox().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_siminbox_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_simoutbox().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_simoutbox_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_inbox_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_outbox_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_draft_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_favorite_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_trash_on().toString()),
            Tools.pictureLevelRetroflexion(base + cb.getImages_report_on().toString()));
    // A new renderer is installed on every selection change, so colours set on the previous
    // renderer do not carry over.
    tree.setCellRenderer(renderer);
    DefaultTreeCellRenderer dtcr = (DefaultTreeCellRenderer) tree.getCellRenderer();
    // Configured tree colours are applied only for skins other than the two named ones, which keep
    // the renderer's own colours.
    if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")
        && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
      dtcr.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
      dtcr.setBackgroundNonSelectionColor(ChangeColor.getColor(cb.getTree_noChooseBackground()));
      dtcr.setTextSelectionColor(ChangeColor.getColor(cb.gettree_selected_txt_color()));
      dtcr.setBorderSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
      dtcr.setTextNonSelectionColor(ChangeColor.getColor(cb.gettree_noselected_txt_color()));
    }
    String nodeName = node.toString();
    // Leaf selection: each branch stores the node name, sets PublicConfig.SMSBoxType, loads the
    // box, re-registers the search listener and writes the box summary, in that order.
    if (node.isLeaf()) {

      // 判断当前选择为哪种。

      TreeNode parent = node.getParent();
      // Every leaf is assumed to have a parent, since the tree's boxes hang under a local, SIM or
      // device root.
      String parentName = parent.toString();

      if (parentName.contains(SmsContentPanel.lb.getsms_op_pc_txt())) {
        SmsConfigInfo.treeNodeName = nodeName;

        if (nodeName.contains(SmsContentPanel.lb.getsms_op_inbox_txt())) {

          PublicConfig.SMSBoxType = PublicConfig.LocalSMSInbox;
          // 将行内容存入
          smsDevice = "";
          this.setSmsTableModel("local", ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml");
          // 改变快速查询的监听器。
          changeLinstener();
          setBoxInfoContent(SmsContentPanel.lb.getsms_op_inbox_txt());

          // Records the file backing the open local box; only the local boxes set this path.
          SmsConfigInfo.SaveSelectNodePath =
              ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";

        } else if (nodeName.contains(SmsContentPanel.lb.getsms_op_outbox_txt())) {

          PublicConfig.SMSBoxType = PublicConfig.LocalSMSOutbox;
          smsDevice = "";
          this.setSmsTableModel("local", ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml");

          changeLinstener();

          setBoxInfoContent(SmsContentPanel.lb.getsms_op_outbox_txt());

          SmsConfigInfo.SaveSelectNodePath =
              ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml";

        } else if (nodeName.contains(SmsContentPanel.lb.getsms_op_draft_txt())) {

          PublicConfig.SMSBoxType = PublicConfig.LocalSMSDraft;
          smsDevice = "";
          this.setSmsTableModel("local", ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml");

          changeLinstener();
          setBoxInfoContent(SmsContentPanel.lb.getsms_op_draft_txt());

          SmsConfigInfo.SaveSelectNodePath =
              ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml";

        } else if (nodeName.contains(SmsContentPanel.lb.getsms_op_favorite_txt())) {

          PublicConfig.SMSBoxType = PublicConfig.LocalSMSFavorite;
          smsDevice = "";
          this.setSmsTableModel("local", ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml");

          changeLinstener();
          setBoxInfoContent(SmsContentPanel.lb.getsms_op_favorite_txt());

          SmsConfigInfo.SaveSelectNodePath =
              ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";

        } else if (nodeName.contains(SmsContentPanel.lb.getsms_op_dustbin_txt())) {

          PublicConfig.SMSBoxType = PublicConfig.LocalSMSTrash;
          smsDevice = "";
          this.setSmsTableModel("local", ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml");

          changeLinstener();
          setBoxInfoContent(SmsContentPanel.lb.getsms_op_dustbin_txt());

          SmsConfigInfo.SaveSelectNodePath =
              ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";

        } else if (nodeName.contains(SmsContentPanel.lb.getsms_op_reports_txt())) {

          PublicConfig.SMSBoxType = PublicConfig.LocalSMSReport;
          smsDevice = "";
          this.setSmsTableModel("local", ParameterConfigServer.userdata_dir + "data/sim/LocalReport.xml");

          changeLinstener();
          setBoxInfoContent(SmsContentPanel.lb.getsms_op_reports_txt());

          SmsConfigInfo.SaveSelectNodePath =
              ParameterConfigServer.userdata_dir + "data/sim/LocalReport.xml";

        }
      } else if (parentName.contains(SmsContentPanel.lb.getsms_op_u_sim_txt())) {
        // SIM boxes pass an empty path because their messages come from the lists held by
        // CommonMethodBySMS, not from a file.
        SmsConfigInfo.treeNodeName = nodeName;

        if (nodeName.contains(SmsContentPanel.lb.getsms_op_inbox_txt())) {
          PublicConfig.SMSBoxType = PublicConfig.SimSMSInbox;
          this.setSmsTableModel("sim_Inbox", "");

          changeLinstener();
          this.setBoxInfoContent(SmsContentPanel.lb.getsms_op_inbox_txt());

        } else if (nodeName.contains(SmsContentPanel.lb.getsms_op_outbox_txt())) {
          PublicConfig.SMSBoxType = PublicConfig.SimSMSOutbox;
          smsDevice = "";
          this.setSmsTableModel("sim_Outbox", "");

          changeLinstener();
          this.setBoxInfoContent(SmsContentPanel.lb.getsms_op_outbox_txt());

        }

      } else if (parentName.contains(SmsContentPanel.lb.getsms_op_device_txt())) {
        SmsConfigInfo.treeNodeName = nodeName;

        if (nodeName.contains(SmsContentPanel.lb.getsms_op_inbox_txt())) {
          PublicConfig.SMSBoxType = PublicConfig.DeviceSMSInbox;
          this.setSmsTableModel("device_Inbox", "");

          changeLinstener();
          this.setBoxInfoContent(SmsContentPanel.lb.getsms_op_inbox_txt());

        }
        // A separate if rather than else-if, so a name containing both the inbox and outbox text
        // runs both loads and ends on the outbox.
        if (nodeName.contains(SmsContentPanel.lb.getsms_op_outbox_txt())) {
          PublicConfig.SMSBoxType = PublicConfig.DeviceSMSOutbox;
          this.setSmsTableModel("device_Outbox", "");

          changeLinstener();
          setBoxInfoContent(SmsContentPanel.lb.getsms_op_outbox_txt());

        }

      }

    } else {
      // 设置节点。显示在table中，刷新table。

      if (nodeName.contains(SmsContentPanel.lb.getsms_op_pc_txt())) {
        // 本地设置。

        PublicConfig.SMSBoxType = PublicConfig.LocalSMSAll;
        // Root selection loads an empty table and clears the summary area instead of writing a
        // message count.
        SmsConfigInfo.treeNodeName = node.toString();

        this.setSmsTableModel("localAll", null);

        // 改变快速查询的监听器。
        changeLinstener();

        smsPanel.boxInfoArea.setText("");

      }
      // These root checks are independent ifs, so a name containing several root names runs each
      // matching block in turn.
      if (nodeName.contains(SmsContentPanel.lb.getsms_op_u_sim_txt())) {

        SmsConfigInfo.treeNodeName = node.toString();

        PublicConfig.SMSBoxType = PublicConfig.SimSMSAll;
        this.setSmsTableModel("simAll", null);

        // 改变快速查询的监听器。
        changeLinstener();

        smsPanel.boxInfoArea.setText("");

      }
      if (nodeName.contains(SmsContentPanel.lb.getsms_op_device_txt())) {
        SmsConfigInfo.treeNodeName = node.toString();

        PublicConfig.SMSBoxType = PublicConfig.DeviceSMSAll;
        this.setSmsTableModel("deviceAll", null);

        // 改变快速查询的监听器。
        changeLinstener();

        smsPanel.boxInfoArea.setText("");
      }
    }
  }

  private void setSelectNodeValue(JTree tree, TreeNode treenode) {

    if (tree.getSelectionPath() != null) {

      // Keeps the selected path in SmsConfigInfo so other code can find the current tree
      // selection.
      SmsConfigInfo.saveNodtPath = tree.getSelectionPath();

      DefaultTreeCellRenderer dtcr = (DefaultTreeCellRenderer) tree.getCellRenderer();
      dtcr.setBackgroundSelectionColor(SmsConfigInfo.color);
      dtcr.setBackgroundNonSelectionColor(ChangeColor.getColor(cb.getTree_noChooseBackground()));
      dtcr.setTextSelectionColor(ChangeColor.getColor(cb.gettree_selected_txt_color()));
      dtcr.setTextNonSelectionColor(ChangeColor.getColor(cb.gettree_noselected_txt_color()));
    }
  }

  /**
   * Writes the box name and the size of rowContent, so it must run after setSmsTableModel; a box
   * of 12 messages shows its name, a line break, the count label and 12.
   */
  private void setBoxInfoContent(String selectNode) {
    smsPanel.boxInfoArea.setText(
        selectNode
            + "\n"
            + SmsContentPanel.lb.getsms_op_text_msg_count_txt()
            + smsPanel.rowContent.size());
  }

  /**
   * The old search listener keeps references to the previous rowContent and table, so it is
   * swapped for one bound to the new ones. Nothing is registered if none existed before.
   */
  private void changeLinstener() {
    // 确认upperDocum已经实例化了。
    // 取消文本监听器，重新注册新的监听器。
    if (smsPanel.upperDocum != null) {
      smsPanel.field.getDocument().removeDocumentListener(smsPanel.upperDocum);

      smsPanel.upperDocum =
          new UpperDocumentListener(
              smsPanel, smsPanel.boxTable, smsPanel.rowContent, smsPanel.tableHeader);
      smsPanel.field.getDocument().addDocumentListener(smsPanel.upperDocum);
    }
  }

  /**
   * 函数功能:设置SMS的TableModel。
   *
   * @param type
   */
  public void setSmsTableModel(String type, String filePath) {
    // Capacity comes from element [1] of smsMeMax()/smsSmMax(), parsed as an int. When a box holds
    // more messages than that, an error is logged and rowContent is emptied, so the table below is
    // rebuilt with no rows.
    SmsMaxValue smsMaxValue = new SmsMaxValue();

    try {
      // Local boxes are read from the XML file at filePath and sorted; they have no capacity
      // check.
      if (type.equals("local")) {

        smsDevice = "";
        // 获取到的sms内容。
        SmsFactory smsFactory = new SmsFactory();

        Vector sms = smsFactory.getSmsContent(type).getSmsContent(filePath);

        // 排序sms内容。
        sms = Tools.sortSimContent(sms);
        smsPanel.rowContent = sms;

      } else if (type.equals("localAll")) {

        // 获取到的sms内容。
        Vector sms = new Vector();
        smsPanel.rowContent = sms;

      } else if (type.equals("simAll")) {

        // 获取到的sms内容
        Vector sms = new Vector();
        smsPanel.rowContent = sms;

      } else if (type.equals("deviceAll")) {

        smsDevice = "device";
        // 获取到的sms内容。
        SmsFactory smsFactory = new SmsFactory();

        // Only the factory call is made here; the rows come from the merged device inbox and
        // outbox lists below.
        smsFactory.getSmsContent(type);

        String[] sendContentList = {};

        // Device inbox messages come first, then outbox ones, and the combined list is sorted
        // before the count check.
        List readSMSList = NetworkThread.cdmaMsgList;
        List sendSMSList = DeviceShortMessageImplByCDMA.outBoxList;
        // 创建到的sms内容。
        List totalSMSList = new ArrayList();
        totalSMSList.addAll(readSMSList);
        totalSMSList.addAll(sendSMSList);

        Vector sms = Tools.sortDeviceContent(totalSMSList);

        if (Integer.parseInt(smsMaxValue.smsMeMax()[1]) >= sms.size()) {
          smsPanel.rowContent = sms;
        } else {
          log.error("SMS count bigger than Device!");
          smsPanel.rowContent = new Vector();
        }

      } else if (type.equals("sim_Inbox")) {

        smsDevice = "";
        // 排序sim_Inbox内容。
        Vector sms = Tools.sortSimContent(commonMethodBySMS.readSMSList);
        // 后台短信发送判断位。
        if (PublicConfig.isBackGroundSmsSend) {
          // During background sending the SIM inbox is shown without the capacity check.
          smsPanel.rowContent = sms;
        } else {
          if (Integer.parseInt(smsMaxValue.smsSmMax()[1]) >= sms.size()) {
            smsPanel.rowContent = sms;
          } else {
            log.error("SMS count bigger than SIM inbox!");
            smsPanel.rowContent = new Vector();
          }
        }

      } else if (type.equals("sim_Outbox")) {

        smsDevice = "";
        Vector sms = null;

        List[] a = null;

        // 排序sim_Outbox内容。
        sms = Tools.sortSimContent(commonMethodBySMS.sendSMSList);
        // 后台短信发送判断位置
        if (PublicConfig.isBackGroundSmsSend) {
          smsPanel.rowContent = sms;
        } else {
          if (Integer.parseInt(smsMaxValue.smsSmMax()[1]) >= sms.size()) {
            smsPanel.rowContent = sms;
          } else {
            log.error("SMS count bigger than SIM outbox!");
            smsPanel.rowContent = new Vector();
          }
        }

      } else if (type.equals("device_Inbox")) {

        smsDevice = "device";
        // 定义局部的sms容器
        Vector sms = null;

        List readSMSList = NetworkThread.cdmaMsgList;
        // 判断读取设备短信箱结果
        if (readSMSList.size() >= 0 && readSMSList != null) {
          // The sorted device inbox list is then checked against the same device capacity as the
          // other device boxes.
          sms = Tools.sortSimContent(readSMSList);
        } else {
          readSMSList = new ArrayList();
        }

        if (Integer.parseInt(smsMaxValue.smsMeMax()[1]) >= sms.size()) {
          smsPanel.rowContent = sms;
        } else {
          log.error("SMS count bigger than Device inbox!");
          smsPanel.rowContent = new Vector();
        }

      } else if (type.equals("device_Outbox")) {

        smsDevice = "device";
        List sendSMSList = DeviceShortMessageImplByCDMA.outBoxList;
        // 排序device_Outbox内容
        Vector sms = Tools.sortSimContent(sendSMSList);

        if (Integer.parseInt(smsMaxValue.smsMeMax()[1]) >= sms.size()) {
          smsPanel.rowContent = sms;
        } else {
          log.error("SMS count bigger than Device outbox!");
          smsPanel.rowContent = new Vector();
        }
      }

      // The table model is rebuilt from rowContent and the header, while the old column widths are
      // saved beforehand and restored afterwards.
      smsPanel.tableHeader = smsPanel.getTableHeader();
      // 获取原来列宽
      List tableWidth = Tools.getTableWidth(smsPanel.boxTable);
      // 生成新的列模型。
      SmsTableModel model = new SmsTableModel(smsPanel.rowContent, smsPanel.tableHeader);
      smsPanel.boxTable.setModel(model);
      // 当前的列宽设置成原来的。
      Tools.setTableWidth(smsPanel.boxTable, tableWidth);

      // 移除旧的鼠标监听器。
      if (smsPanel.smsMouse != null) {
        // The previous row mouse listener is dropped so it does not stay attached to the table
        // after the model changes.
        smsPanel.boxTable.removeMouseListener(smsPanel.smsMouse);
        smsPanel.smsMouse = null;
      }

      Tools.setTableColumn(smsPanel.rowContent, smsPanel.boxTable);

    } catch (Exception e) {
      // Any failure, such as a capacity string that is not a number, is only logged, and the table
      // keeps whatever state it had reached.
      log.info("select node is flash table error.");
    } finally {
      // Runs in finally so the table is redrawn on the event thread even when loading failed.
      EventQueue.invokeLater(
          new Runnable() {
            public void run() {
              smsPanel.boxTable.updateUI();
              smsPanel.boxTable.revalidate();
            }
          });
    }
  }

  /**
   * Set by both constructors, so it always points at the most recently built listener.
   */
  private static SmsTreeSelectionListener instance = null;
}
