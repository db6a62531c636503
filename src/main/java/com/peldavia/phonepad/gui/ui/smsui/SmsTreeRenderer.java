/*
 * Chooses the icon for each node of the SMS box tree. The default Swing renderer first sets up
 * text and colours, then the icon is replaced by testing whether the node's text contains one of
 * the localized box names, taking the "_on" variant when the node is selected. Inbox and outbox
 * nodes are told apart as local or SIM by their row index, and text matching no name gets the
 * local icon.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Each box has a plain icon, drawn when its node is not selected, and an "_on" icon drawn when it
 * is.
 */
public class SmsTreeRenderer extends DefaultTreeCellRenderer {

  /** 本地根节点,收件箱,发件箱,草稿箱,收藏箱,垃圾箱,报告箱图标 */
  Icon localIcon, inBoxIcon, outBoxIcon, draftIcon, favoriteIcon, trashIcon, reportIcon;
  /** 收件箱,发件箱,草稿箱,收藏箱,垃圾箱,报告箱选择后图标 */
  Icon inBoxIcon_on, outBoxIcon_on, draftIcon_on, favoriteIcon_on, trashIcon_on, reportIcon_on;
  /** SIM箱根节点,收件箱,发件箱图标 */
  Icon sim_root, sim_root_on, sim_inbox, sim_inbox_on, sim_outbox, sim_outbox_on;

  // 定义自定义的配置文件获取对象.
  private CustomizeBean cb = CustomizeInit.getCustomizeBean();

  // 选定本地根节点

  private boolean localrootSelect = false;
  // 短信箱根节点
  private boolean smsrootSelect = false;

  // 本地短信箱根图标(打开状态)
  private Icon rootIcon;

  /**
   * Supplies the localized box names that node text is matched against, so the matching follows
   * the current language.
   */
  LanguageBean lb = CustomizeInit.getLanguageBean();

  /**
   * rootIcon serves as the selected icon for both the local root and the device node, with
   * localIcon as their plain form.
   */
  public SmsTreeRenderer(
      Icon localIcon,
      Icon inBoxIcon,
      Icon outBoxIcon,
      Icon draftIcon,
      Icon favoriteIcon,
      Icon trashIcon,
      Icon reportIcon,
      Icon rootIcon,
      boolean localrootSelect,
      boolean smsrootSelect,
      Icon sim_root,
      Icon sim_root_on,
      Icon sim_inbox,
      Icon sim_inbox_on,
      Icon sim_outbox,
      Icon sim_outbox_on,
      Icon inBoxIcon_on,
      Icon outBoxIcon_on,
      Icon draftIcon_on,
      Icon favoriteIcon_on,
      Icon trashIcon_on,
      Icon reportIcon_on) {
    super();
    this.localIcon = localIcon;
    this.inBoxIcon = inBoxIcon;
    this.outBoxIcon = outBoxIcon;
    this.draftIcon = draftIcon;
    this.favoriteIcon = favoriteIcon;
    this.trashIcon = trashIcon;
    this.reportIcon = reportIcon;

    this.localrootSelect = localrootSelect;
    this.smsrootSelect = smsrootSelect;
    this.rootIcon = rootIcon;

    this.inBoxIcon_on = inBoxIcon_on;
    this.outBoxIcon_on = outBoxIcon_on;
    this.draftIcon_on = draftIcon_on;
    this.favoriteIcon_on = favoriteIcon_on;
    this.trashIcon_on = trashIcon_on;
    this.reportIcon_on = reportIcon_on;

    this.sim_root = sim_root;
    this.sim_root_on = sim_root_on;
    this.sim_inbox = sim_inbox;
    this.sim_inbox_on = sim_inbox_on;
    this.sim_outbox = sim_outbox;
    this.sim_outbox_on = sim_outbox_on;
  }

  @Override
  public Component getTreeCellRendererComponent(
      JTree tree,
      Object value,
      boolean selected,
      boolean expanded,
      boolean leaf,
      int row,
      boolean hasFocus) {
    // Calling the superclass first keeps the default text, font and selection colours; only the
    // icon is replaced below.
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

    // Tests run in this order and the first match wins, so text containing two box names gets the
    // icon of the earlier test.
    if (value.toString().contains(lb.getsms_op_pc_txt())) {
      if (selected) {
        setIcon(rootIcon);
      } else {
        setIcon(localIcon);
      }
    } else if (value.toString().contains(lb.getsms_op_inbox_txt())) {
      // Row 8 is taken as the SIM inbox: an inbox node shown at row 3 gets the local inbox icon,
      // one at row 8 the SIM one. Rows count visible nodes, so collapsing or expanding nodes above
      // shifts which node sits there.
      if (row == 8) {
        if (selected) {
          setIcon(sim_inbox_on);
        } else {
          setIcon(sim_inbox);
        }
      } else {
        if (selected) {
          setIcon(inBoxIcon_on);
        } else {
          setIcon(inBoxIcon);
        }
      }
    } else if (value.toString().contains(lb.getsms_op_outbox_txt())) {
      if (row == 9) {
        if (selected) {
          setIcon(sim_outbox_on);
        } else {
          setIcon(sim_outbox);
        }
      } else {
        if (selected) {
          setIcon(outBoxIcon_on);
        } else {
          setIcon(outBoxIcon);
        }
      }
    } else if (value.toString().contains(lb.getsms_op_draft_txt())) {
      if (selected) {
        setIcon(draftIcon_on);
      } else {
        setIcon(draftIcon);
      }
    } else if (value.toString().contains(lb.getsms_op_favorite_txt())) {
      if (selected) {
        setIcon(favoriteIcon_on);
      } else {
        setIcon(favoriteIcon);
      }
    } else if (value.toString().contains(lb.getsms_op_dustbin_txt())) {
      if (selected) {
        setIcon(trashIcon_on);
      } else {
        setIcon(trashIcon);
      }
    } else if (value.toString().contains(lb.getsms_op_reports_txt())) {
      if (selected) {
        setIcon(reportIcon_on);
      } else {
        setIcon(reportIcon);
      }
    } else if (value.toString().contains(lb.getsms_op_u_sim_txt())) {
      if (selected) {
        setIcon(sim_root_on);
      } else {
        setIcon(sim_root);
      }
    } else if (value.toString().contains(lb.getsms_op_device_txt())) {
      if (selected) {
        setIcon(rootIcon);
      } else {
        setIcon(localIcon);
      }
    } else {
      // Text matching no box name falls back to the plain local icon, whether selected or not.
      setIcon(localIcon);
    }
    return this;
  }
}
