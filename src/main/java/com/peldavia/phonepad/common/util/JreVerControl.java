/*
 * Reads the JVM's java.version property, folds its leading numbers into one integer, and when that
 * integer is below 15 shows a small non-resizable dialog asking for a newer runtime. isUnderVer
 * returns true in that case, and the dialog's close button disposes it.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Get the jre versions and check the old version .
 * 
 * 
 */
public class JreVerControl extends JDialog {

    private LogConfig log = Log.getLog(JreVerControl.class);

    /**
     * retun the jre which is under 1.5 or 5.0 or not.
     * 
     * @return
     */
    public boolean isUnderVer() {
        // Returns false and shows nothing for any version that maps to 15 or more; a multi-digit
        // major such as "17.0.2" maps to 170.
        boolean isUnderVer = false;
        String version = System.getProperty("java.version");
        int ver = 0;
        // An empty property leaves ver at 0, so the dialog is shown.
        if (!"".equals(version)) {
            int first = version.indexOf(".");
            if (first < 0) {
                // a bare feature release such as "11" or "22-ea", minor taken as 0
                ver = Integer.parseInt(version.replaceFirst("[^0-9].*$", "")) * 10;
            } else {
                // The minor part ends at the second dot, or at the end of the string when there is
                // none, so "1.8" and "1.8.0_202" both yield "1" and "8".
                int last = version.indexOf(".", first + 1);
                if (last < 0) {
                    last = version.length();
                }
                String sFirst = version.substring(0, first);
                String sLast = version.substring(first + 1, last);
                // major and minor digits joined, e.g. "1.5.0" gives 15
                ver = Integer.parseInt(sFirst + sLast);
            }
        }
        // For example "1.4.2" gives 14 and takes this branch, while "1.6.0" gives 16 and skips it.
        if (ver < 15) {
            JTextArea jt = new RTLJTextArea(
                    "The jre's version can't under than 1.5, Please  \r\ninstall the higher version!");
            jt.setBackground(Color.lightGray);
            jt.setForeground(Color.BLUE);
            this.getContentPane().setLayout(new BorderLayout());
            getContentPane().add(jt, BorderLayout.CENTER);
            this.setBounds(410, 310, 260, 100);
            this.getContentPane().add(getDownJpanel(), BorderLayout.SOUTH);
            this.dispose();
            this.setResizable(false);
            this.setVisible(true);
            isUnderVer = true;
        }
        return isUnderVer;
    }

    /**
     * Builds the south panel with one close button whose click calls close(), which disposes this
     * dialog.
     */
    public JPanel getDownJpanel() {
        JPanel downJpanel = new RTLJPanel();
        downJpanel.setBackground(Color.lightGray);
        JButton bn = new JButton("close");
        GetButtonBackground.setButtonBackground(bn);
        bn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        downJpanel.add(bn);
        return downJpanel;
    }

    public void close() {
        this.dispose();
    }

}
