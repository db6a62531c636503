/*
 * Draws the nodes of the contacts tree. The constructor loads open/closed image pairs from the
 * configured images folder once. On each paint call, the renderer picks a pair by matching
 * language-file labels in the node's text and picks the image by selection state. It can also
 * apply colours from the customize settings and sets the text direction.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 用于设置phonepad的联系人列表树的列表样式
 */
public class TelTreeCellRenderer extends DefaultTreeCellRenderer
{
	public String path = "";
	// 语言文件
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	Icon simIcon, simIconOn, allIcon, allIconOn, groupIcon, groupIconOn,
			pcIcon, pcIconOn;

	private String imgPath = "";
	Icon imgDeviceOpen = null;
	Icon imgDeviceClose = null;
	Icon imgSimpbOpen = null;
	Icon imgSimpbClose = null;
	Icon imgGroupOpen = null;
	Icon imgGroupClose = null;
	Icon imgAllOpen = null;
	Icon imgAllClose = null;

	public TelTreeCellRenderer(Icon simIcon, Icon simIconOn, Icon allIcon,
			Icon allIconOn, Icon groupIcon, Icon groupIconOn, Icon pcIcon,
			Icon pcIconOn)
	{
		this.simIcon = simIcon;
		this.simIconOn = simIconOn;
		this.pcIcon = pcIcon;
		this.pcIconOn = pcIconOn;
		this.groupIcon = groupIcon;
		this.groupIconOn = groupIconOn;
		this.allIcon = allIcon;
		this.allIconOn = allIconOn;

		// The image folder comes from the class path and is normalized through two replacements
		// before each configured file name is appended to it.
		imgPath = XMLTool.getClassPath() + "/configure/images/";
		imgPath = TextUtil.replaceStr1(imgPath, "\\/", "/");
		imgPath = TextUtil.replaceStr1(imgPath, "\\", "/");

		imgDeviceOpen = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_pc_pb_on());
		imgDeviceClose = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_pc_pb());
		imgAllOpen = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_all_pb_on());
		imgAllClose = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_all_pb());
		imgGroupOpen = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_sim_pb_on());
		imgGroupClose = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_sim_pb());
		imgSimpbOpen = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_group_pb_on());
		imgSimpbClose = Tools.pictureLevelRetroflexion(imgPath
				+ cb.getImages_group_pb());
		setBackgroundNonSelectionColor(ChangeColor.getColor(cb
				.getTree_noChooseBackground()));
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		// The super call fills in the text, colours and default icon first, so the icon chosen
		// below replaces the default one.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);

		// If the skin type is neither of the two names, the tree's current renderer gets the
		// configured colours again on every call. The cast throws if that renderer is not a
		// DefaultTreeCellRenderer.
		if (!SkinCustomVariable.skin_type
				.equalsIgnoreCase("skin_custom_enable") && !SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
		{
			DefaultTreeCellRenderer customeRenderer = (DefaultTreeCellRenderer)tree.getCellRenderer();
			customeRenderer.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
			customeRenderer.setBackgroundNonSelectionColor(ChangeColor.getColor(cb.getTree_noChooseBackground()));
			customeRenderer.setTextSelectionColor(ChangeColor.getColor(cb.gettree_selected_txt_color()));
			customeRenderer.setBorderSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
			customeRenderer.setTextNonSelectionColor(ChangeColor.getColor(cb.gettree_noselected_txt_color()));
		}
		
		
		// The checks run in this order, and the first match wins. A label holding both the all and
		// the SIM text is excluded from the all branch and gets the SIM images instead. Every leaf
		// fails all four checks because of !leaf. For example, a selected leaf whose label
		// contains the PC text falls through to the final else and shows imgGroupOpen.
		if (value.toString().indexOf(lb.getsms_op_pc_txt()) > -1
				&& (!leaf))
		{
			// 如果是PC同步的联系人
			if (sel)
			{
				this.setIcon(imgDeviceOpen);
			}
			else
			{
				this.setIcon(imgDeviceClose);
			}
		}
		else
		{
			if ((value.toString().indexOf(lb.getsms_op_all_txt()) > -1)
					&& (value.toString().indexOf(lb.getsms_op_u_sim_txt()) <= -1)&&(value.toString().indexOf(lb.getsms_op_pc_txt()) <= -1)
					&& (!leaf))
			{
				if (sel)
				{
					this.setIcon(imgAllOpen);
				}
				else
				{
					this.setIcon(imgAllClose);
				}
			}
			else
			{
				if ((value.toString().indexOf(lb.getsms_op_u_sim_txt()) > -1)
						&& (!leaf))
				{
					// 如果是SIM卡的联系人
					if (sel)
					{
						this.setIcon(imgSimpbOpen);
					}
					else
					{
						this.setIcon(imgSimpbClose);
					}
				}
				else
				{
					if ((value.toString().indexOf(lb.getsms_op_group_txt()) > -1)
							&& (!leaf))
					{
						// 如果是组的联系人
						if (sel)
						{
							this.setIcon(imgGroupOpen);
						}
						else
						{
							this.setIcon(imgGroupClose);
						}
					}
					else
					{
						// 如果是未知来源的联系人
						if (sel)
						{
							this.setIcon(imgGroupOpen);
						}
						else
						{
							this.setIcon(imgGroupClose);
						}
					}
				}
			}
		}
		// 根据语言的书写方向,修改tree的显示导向
		if (lb != null)
		{
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
			{
				this.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			}
			else
			{
				this.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}

		// The same instance is returned for every cell, so the icon and orientation have to be set
		// again on each call.
		return this;
	}
}
