package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.Test;

/** Restore from the PC trash (no modem). */
public class RevertSmsTest {

	/** A device message dropped on Trash keeps its device box, which has no PC file: Restore leaves it in Trash. */
	@Test
	public void messageWithNoBoxToRestoreToStaysInTrash() throws Exception {
		try (FileOutputStream out = new FileOutputStream("data/sim/LocalTrash.xml")) {
			out.write(("<root>\n<local id=\"961\" name=\"\" number=\"+15550100003\" content=\"From the device\" date=\""
					+ System.currentTimeMillis() + "\" index=\"1\" state=\"1\" boxType=\"8\" />\n</root>\n")
					.getBytes(StandardCharsets.UTF_8));
		}
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		final SmsContentPanel sms = AppFrame.getInstance().smsPanel;
		ProgramOnStandIn.onEdt(() -> {
			AppFrame.getInstance().smsButton.doClick();
			for (int r = 0; r < sms.smsTree.getRowCount(); r++) {
				if (sms.smsTree.getPathForRow(r).getLastPathComponent().toString()
						.startsWith(SmsContentPanel.lb.getsms_op_dustbin_txt() + "(")) {
					sms.smsTree.setSelectionRow(r);
				}
			}
			sms.boxTable.setRowSelectionInterval(0, 0);
		});
		final Vector shown = sms.rowContent;
		new RevertSms(sms).execute();
		// the restore reloads the table when it is done
		assertTrue(ProgramOnStandIn.await(() -> sms.rowContent != shown, 10000));
		XMLTool.setImportExport(true);
		assertEquals(1, new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml")
				.quertyNodePropertiesValueByPath("root/local[@content=\"From the device\"]", new String[] { "id" }).size());
	}
}
