/*
 * Shows a modal, fixed-size 400 by 330 dialog, titled with the field-mapping text, that holds a
 * single DragContactPanel. Both constructors pass this dialog and the frame to a new panel. The
 * first passes select 0, a null address and an empty pcPhone, while the second passes the caller's
 * values. Only the first constructor sets the background colour. Both then call initPanel, which
 * centers the window and adds the panel.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * 拖动联系人文件对话框类
 * 
 */
public class DragContactDialog extends JDialog
{

	public DragContactPanel panel;

	/** 对话框宽度 */
	private static final int width = 400;
	/** 对话框高度 */
	private static final int height = 330;
	/** 客户定制信息 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	/** 上层Frame */
	public AppFrame frame = null;
	
	/**
	 * 构造方法。
	 * 对话框初始化。
	 */
	public DragContactDialog(AppFrame frame)
	{
		super(frame);
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.frame = frame;
		// The panel is created before initPanel, which adds it to the content pane.
		panel = new DragContactPanel(this, this.frame,0,null,"");
		setModal(true);
		setTitle(CustomizeInit.getLanguageBean().getphonebook_op_filed_mapping_txt());
		setSize(new Dimension(width, height));
		setResizable(false);
		initPanel();
	}
	/**
	 * 构造方法。
	 * 对话框初始化。
	 */
	public DragContactDialog(AppFrame frame, int select,String[] address,String pcPhone){
		super(frame);
		this.frame = frame;
		panel = new DragContactPanel(this, this.frame,select,address,pcPhone);
		setModal(true);
		setTitle(CustomizeInit.getLanguageBean().getphonebook_op_filed_mapping_txt());
		setSize(new Dimension(width, height));
		setResizable(false);
		initPanel();
	}

	/**
	 * 组件初始化
	 */
	private void initPanel()
	{
		getContentPane().setLayout(new BorderLayout());
		// setSize has already run in both constructors, so the window is centered using its 400 by
		// 330 size.
		Tools.showWindowCenter(this);
		getContentPane().add(panel);
	}

	/**
	 * @return the frame
	 */
	public Frame getFrame()
	{
		return frame;
	}

	/**
	 * @param frame
	 *            the frame to set
	 */
	public void setFrame(AppFrame frame)
	{
		this.frame = frame;
	}

	/**
	 * @return the panel
	 */
	public DragContactPanel getPanel()
	{
		return panel;
	}

	/**
	 * @param panel
	 *            the panel to set
	 */
	public void setPanel(DragContactPanel panel)
	{
		this.panel = panel;
	}

}
