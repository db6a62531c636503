package com.peldavia.phonepad.register;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.toedter.calendar.JCalendar;

/**
 * The date picker of the registration form: a modal calendar that returns the chosen date.
 */
public class testdate {

	/** Shows the calendar; returns the chosen date as dd/MM/yyyy, or "" when cancelled. */
	public static String showDateDiaglog(Frame owner) {
		final JDialog dialog = new JDialog(owner, "DOB", true);
		final JCalendar calendar = new JCalendar();
		final String[] result = { "" };
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				result[0] = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getDate());
				dialog.dispose();
			}
		});
		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(calendar, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		return result[0];
	}
}
