/*
 * Shows a modal message prompt with OK and Cancel buttons and reports which one closed it. Each
 * constructor builds the dialog and calls init, which makes it visible; because the dialog is
 * modal, construction blocks until it is disposed. Each close path here stores its answer in the
 * static buttonId: YES_OPTION for OK or the auto-close countdown, NO_OPTION for Cancel or the
 * close box. showConfirmDialog returns that value once the constructor finishes.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class STKMsgPrompt extends JDialog {

    // -----------------------------------------------------常用变量-----------------------------------------------------

    public Component parentComponent = null;
    protected transient String message;
    private CustomizeBean cb;

    // -----------------------------------------------------构造器-----------------------------------------------------

    public STKMsgPrompt() {
        // Builds a prompt with no message, title or parent and without auto-close; okButton must
        // exist before init adds it to the layout.
        this.cb = CustomizeInit.getCustomizeBean();
        this.thr = null;
        this.okButton = new JButton();
        Tools.changeDialogAppearance(this);
        this.setModal(true);
        this.dialog = this;
        this.isAutoClose = false;
        this.setAlwaysOnTop(true);
        pack();
        init();
    }

    public STKMsgPrompt(Component parentComponent, String message,
            String title, boolean isAutoClose) {
        this.cb = CustomizeInit.getCustomizeBean();
        this.thr = null;
        this.okButton = new JButton();
        Tools.changeDialogAppearance(this);
        this.setModal(true);
        this.dialog = this;
        this.setAlwaysOnTop(true);
        pack();
        // Must be set before init, which reads message and isAutoClose while building the panels.
        this.message = message;
        this.setTitle(title);
        this.isAutoClose = isAutoClose;
        this.parentComponent = parentComponent;
        // Returns only after the dialog is closed, because init shows the modal dialog.
        init();
    }

    // -----------------------------------------------------成员方法-----------------------------------------------------

    @Override
    public void setVisible(boolean flag) {
        if (flag) {
            // The dialog is modal, so super.setVisible(true) returns only once it has closed; the
            // size from pack() is the one shown.
            pack();
            super.setVisible(true);
        } else {
            super.setVisible(false);
        }
    }

    protected void processWindowEvent(WindowEvent evt) {
        if (evt.getID() == WindowEvent.WINDOW_CLOSING) {
            // Closing the window counts as Cancel.
            buttonId = JOptionPane.NO_OPTION;
            dispose();
        } else {
            super.processWindowEvent(evt);
        }
    }

    /**
     * Content must be added before setVisible(true), which blocks for the modal dialog; code after
     * that call runs only once it closes.
     */
    public void init() {
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
        this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
        Tools.showWindowCenter(this);
        setResizable(false);
        setVisible(true);
    }

    private JPanel getCenterPanel() {
        JPanel contentPanel = new RTLJPanel(new BorderLayout());
        contentPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getDialogBackground()));

        JTextArea jta = new RTLJTextArea(message);

        // With no owner argument, Swing supplies a hidden shared frame. If getGraphics returns
        // null, wordWid stays 0 and the text is not wrapped.
        Graphics g = this.getOwner().getGraphics();

        int wordWid = 0;
        if (g != null) {
            FontMetrics fm = g.getFontMetrics();
            if (message != null) {
                wordWid = fm.stringWidth(message);
            }
            System.err.println("======wordWid=====" + wordWid);
            g.dispose();
        }

        // A message wider than 260 pixels in the owner's font gets a fixed 260 by 80 area with
        // word wrapping; a 200-pixel message keeps its natural single-line size.
        if (wordWid > 260) {
            jta.setPreferredSize(new Dimension(260, 80));
            jta.setWrapStyleWord(true); // 设置按字换行
            jta.setLineWrap(true);
        }

        jta.setBorder(BorderFactory.createMatteBorder(
                10,
                10,
                10,
                10,
                ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                        .getAppFrame_createConnManagePanel_2())));

        jta.setBackground(contentPanel.getBackground());
        jta.setAlignmentX(0.75f);
        jta.setFocusable(false);
        jta.setFont(Tools.setFont());
        jta.setOpaque(false);
        jta.setForeground(ChangeColor.getColor(cb
                .getdialog_text_foreground_color()));

        contentPanel.add(jta, BorderLayout.CENTER);
        return contentPanel;
    }

    /**
     * Centers wnd over the application frame: with the frame at (100, 50) sized 800x600 and a
     * 300x150 dialog, the location is (350, 275).
     */
    public static void showWindowCenter(JDialog wnd) {
        Dimension bigSize = AppFrame.getAppFrameInit().getSize();
        Dimension smallSize = wnd.getSize();

        // When maximized, the offset is taken from the screen origin
        // rather than from the frame position.
        if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {
            wnd.setLocation((bigSize.width - smallSize.width) / 2,
                    (bigSize.height - smallSize.height) / 2);
        } else {
            wnd.setLocation(AppFrame.getAppFrameInit().getX()
                    + (bigSize.width - smallSize.width) / 2,
                    AppFrame.getAppFrameInit().getY()
                            + (bigSize.height - smallSize.height) / 2);
        }
    }

    private JPanel getSouthPanel() {
        JPanel mainPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12,
                12));
        mainPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getDialogBackground()));

        // The countdown thread starts while the dialog is still being built, so the four seconds
        // include the time before it appears.
        if (isAutoClose) {
            Runnable r = new Runnable() {
                public void run() {
                    // Counts down four seconds. The label reads OK for the first second, then
                    // OK=3, OK=2 and OK=1, then closes as OK if still open. An interrupt only
                    // cuts one sleep short; the countdown still runs to the end.
                    for (int i = 4; i > 0; i--) {
                        if (i == 4) {
                            okButton.setText(lb.gettxt_ok());
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            okButton.setText(lb.gettxt_ok() + "=" + i);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // If OK, Cancel or the close box already disposed the dialog, the answer they
                    // stored is kept.
                    if (!dialog.isDisplayable()) {
                        return;
                    }
                    buttonId = JOptionPane.YES_OPTION;
                    dialog.dispose();
                }
            };
            thr = new Thread(r);
            thr.start();
        } else {
            okButton.setText(lb.gettxt_ok());
        }
        okButton.setMaximumSize(new Dimension(110, 25));
        okButton.setMinimumSize(new Dimension(110, 25));
        okButton.setPreferredSize(new Dimension(110, 25));
        okButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(okButton);

        // Clicking OK or pressing Enter on it both answer YES_OPTION; the same pair on Cancel
        // answers NO_OPTION.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonId = JOptionPane.YES_OPTION;
                dialog.dispose();
            }
        });

        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = JOptionPane.YES_OPTION;
                    dialog.dispose();
                }
            }
        });

        // 取消按钮
        JButton closeBut = new JButton(lb.gettxt_cancel());
        closeBut.setMaximumSize(new Dimension(110, 25));
        closeBut.setMinimumSize(new Dimension(110, 25));
        closeBut.setPreferredSize(new Dimension(110, 25));
        closeBut.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(closeBut);

        closeBut.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonId = JOptionPane.NO_OPTION;
                dialog.dispose();
            }
        });

        closeBut.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = JOptionPane.NO_OPTION;
                    dialog.dispose();
                }
            }
        });

        // On Mac OS X, Cancel is added before OK; elsewhere OK comes first.
        if (CommServerThread.currentSystem.equals("Mac OS X")) {
            mainPanel.add(closeBut);
            mainPanel.add(okButton);
        } else {
            mainPanel.add(okButton);
            mainPanel.add(closeBut);
        }
        return mainPanel;
    }

    /**
     * The new prompt blocks until closed, and its answer is then read from the static buttonId;
     * the instance itself is not kept.
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title, boolean isAutoClose)
            throws HeadlessException {
        new STKMsgPrompt(parentComponent, message, title, isAutoClose);
        return buttonId;

    }

    /**
     * Shows a prompt without auto-close and returns its answer the same way.
     */
    public static int showConfirmDialog(Component parentComponent,
            String message, String title, int optionType, int messageType)
            throws HeadlessException {
        new STKMsgPrompt(parentComponent, message, title, false);
        return buttonId;

    }

    private boolean isAutoClose;

    /**
     * Set only when auto-close is on; it stays null otherwise.
     */
    public Thread thr;
    private JButton okButton;
    /**
     * Shared by every instance. It starts at 0, the value of JOptionPane.YES_OPTION, and holds the
     * answer of the most recent prompt.
     */
    private static int buttonId = 0;

    /**
     * Initialized with the field declarations, before the constructor bodies run, so getSouthPanel
     * can read the button labels.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Points to this dialog so the anonymous listeners and the countdown thread can dispose it.
     */
    JDialog dialog;
}
