/*
 * Wraps an STKGetInputPanel in a modal, non-resizable 400x300 dialog with an empty title. The
 * panel receives this dialog so that its OK and Cancel handlers can dispose it. Closing through
 * the window frame sets the panel's static result to 1, the same value Cancel sets, so the caller
 * sees a frame close as a cancel.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class STKGetInputDialog extends JDialog {

    /**
     * {构造函数}
     * 
     * @param parentComponent
     * @param TextInfo
     * @param inputCodeType
     * @param SizeMin
     * @param SizeMax
     * @param InCloseEcho
     */
    public STKGetInputDialog(Component parentComponent, String TextInfo, String inputCodeType,
            int SizeMin, int SizeMax, String InCloseEcho) {
        CustomizeInit.getCustomizeBean();
        ATFactory.getATFactory().getSTKServiceImpl();
        this.parentComponent = null;
        panel = new STKGetInputPanel(this, TextInfo, inputCodeType, SizeMin, SizeMax, InCloseEcho);
        this.setModal(true);
        this.setSize(new Dimension(400, 300));
        this.setTitle("");
        this.setResizable(false);
        // Only stored; the dialog has no owner component.
        this.parentComponent = parentComponent;
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            // Runs before DISPOSE_ON_CLOSE disposes the window.
            public void windowClosing(WindowEvent e) {
                STKGetInputPanel.result = 1;
            }
        });
        initPanel();
    }

    /**
     * {<初始化面板>}
     * 
     * @return void
     */
    private void initPanel() {
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(panel);
        Tools.showWindowCenter(this);
    }

    private STKGetInputPanel panel;
    public Component parentComponent;
}
