package com.peldavia.phonepad.gui.ui.smsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The flash (class 0) message window of the main window (no modem). */
public class ClassZeroSmsDialogTest {

	private static JButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText())) {
				return (JButton) child;
			}
			if (child instanceof Container && button((Container) child, text) != null) {
				return button((Container) child, text);
			}
		}
		return null;
	}

	/** Saving a flash message puts it into the PC inbox as an unread message of its sender. */
	@Test
	public void savedFlashMessageIsAnUnreadInboxMessage() throws Exception {
		CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
		new UIInit();
		String pdu = "07915155000000F0040B915155100010F10010622171305062000F4676788E06B9CBF739085D969701";
		assertTrue(NewSimTipServer.parseReportData("+CMT: ,33\r\n" + pdu + "\r\n"));
		final JButton save = button(ClassZeroSmsDialog.getClassZeroSmsDialog(),
				CustomizeInit.getLanguageBean().getsms_op_save_txt());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				save.doClick();
			}
		});

		XMLTool.setImportExport(true);
		List rows = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml")
				.quertyNodePropertiesValueByPath("root/local[@number=\"+15550100011\"]", new String[] { "state", "boxType" });
		assertEquals(rows.toString(), 1, rows.size());
		assertEquals("0", ((Map) rows.get(0)).get("state"));
		assertEquals("3", ((Map) rows.get(0)).get("boxType"));
	}
}
