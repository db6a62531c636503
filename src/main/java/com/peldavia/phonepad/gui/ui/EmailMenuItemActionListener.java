/*
 * Starts the system mail program when a menu item fires. On Windows it runs a fixed executable
 * path. On macOS it opens the Mail application bundle, or shows a connection-failure dialog when
 * the bundle is missing. Other systems do nothing.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

class EmailMenuItemActionListener implements ActionListener {

    public String typeMenuItem;

    public LanguageBean lb = CustomizeInit.getLanguageBean();

    public EmailMenuItemActionListener(String typeMenuItem) {
        this.typeMenuItem = typeMenuItem;
    }

    public void actionPerformed(ActionEvent event) {
        String osName = System.getProperty("os.name");
        // Lowercased so that the "win" and "mac" substring tests match whatever case os.name
        // reports.
        osName = osName.toLowerCase();
        Runtime rt = Runtime.getRuntime();
        String appName = "";
        if (osName.indexOf("win") >= 0) {
            appName = "C:\\Program Files\\Outlook Express\\msimn.exe";
            try {
                // A failed launch, such as a missing executable, is only printed here; unlike the
                // macOS branch, no dialog is shown.
                rt.exec(appName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (osName.indexOf("mac") >= 0) {
            appName = "/Applications/Mail.app";
            try {
                File file = new File(appName);
                // The bundle is checked before launching so that a missing Mail.app gives the user
                // a dialog instead of a silent exec failure.
                if (!file.exists()) {
                    JUTPSDialog.showConfirmDialog(AppFrame.frame, lb
                            .getprompt_6(), lb
                            .getconnection_op_Connect_Fail(),
                            0);
                } else {
                    // Runtime.exec(String) splits the command on whitespace, so the extra spaces
                    // still yield the two tokens "open" and the path.
                    rt.exec("open   " + appName);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
