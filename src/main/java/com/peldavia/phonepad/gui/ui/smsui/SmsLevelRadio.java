/*
 * Builds three localized priority radio buttons in one ButtonGroup, lays them into rows 1 to 3 of
 * a caller's GridBagLayout panel, and preselects one from the level SMSHelper reports. Later user
 * choices are written as codes "0", "2" or "3" into the static smsLevelToLocal. The constructor
 * only creates the buttons; smsLevel must then be called to style, group, place and wire them. The
 * preselection is never copied into smsLevelToLocal, which keeps its current value until a button
 * is clicked.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SmsLevelRadio {
    private ButtonGroup                  levlGroup;

    private JRadioButton                 normalRadio;

    private JRadioButton                 urgentRadio;

    private JRadioButton                 emergencyRadio;

    /**
     * Read once when the object is built, so the labels follow the language bean active at that
     * moment.
     */
    private LanguageBean                 lb      = CustomizeInit.getLanguageBean();

    /**
     * Static, so it is shared by every instance and read elsewhere without a reference to this
     * object; it starts at "0" and changes only in the listeners below.
     */
    public static String                 smsLevelToLocal = "0";

    public SmsLevelRadio() {
        init();
    }

    private void init() {
        levlGroup = new ButtonGroup();
        // The labels from getsmsLever1, getsmsLever3 and getsmsLever4 pair with the codes "0", "2"
        // and "3" that the listeners store.
        normalRadio = new RTLJRadioButton(lb.getsmsLever1());
        urgentRadio = new RTLJRadioButton(lb.getsmsLever3());
        emergencyRadio = new RTLJRadioButton(lb.getsmsLever4());
    }

    public void smsLevel(JPanel boxTypePanel) {

        normalRadio.setFont(Tools.setFont());
        urgentRadio.setFont(Tools.setFont());
        emergencyRadio.setFont(Tools.setFont());

        normalRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        urgentRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        emergencyRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        // Grouping makes the buttons mutually exclusive, so the single setSelected call below
        // leaves exactly one of them on.
        levlGroup.add(normalRadio);
        levlGroup.add(urgentRadio);
        levlGroup.add(emergencyRadio);

        // All three sit in column 0 with equal weights of 90, so extra space is shared evenly
        // among them.
        boxTypePanel.add(normalRadio, new GridBagConstraints(0, 1, 1, 1, 90, 90, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(1, 4, 1, 2), 0, 0));
        boxTypePanel.add(urgentRadio,
                new GridBagConstraints(0, 2, 1, 1, 90, 90, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 4, 1, 2), 0, 0));
        boxTypePanel.add(emergencyRadio, new GridBagConstraints(0, 3, 1, 1, 90, 90, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1,
                                                                                                                                                 4, 1, 2), 0, 0));

        // Mapping: "0" selects normal, "2" selects urgent, and any other string, for example "1"
        // or "3", falls through to emergency; a null result would throw on equals.
        String levlStr = new SMSHelper().smsLevel();

        if (levlStr.equals("0")) {

            normalRadio.setSelected(true);

        } else if (levlStr.equals("2")) {

            urgentRadio.setSelected(true);

        } else {

            emergencyRadio.setSelected(true);
        }

        // setSelected above fires no ActionEvent, so these listeners run only on user clicks.
        normalRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                SmsLevelRadio.smsLevelToLocal = "0";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        });

        urgentRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                SmsLevelRadio.smsLevelToLocal = "2";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        });

        emergencyRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                SmsLevelRadio.smsLevelToLocal = "3";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        });
    }

}
