package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SimMessageSendServerTest {

	private static ProgramOnStandIn program;

	@BeforeClass
	public static void plugIn() throws Exception {
		// the window is built here, not again by the port check
		DeviceService.getInstance().initUI = 1;
		program = ProgramOnStandIn.start();
		// the send dialog's progress panel, which the send reports into
		JProgressBarPanel.getJProgressBarPanel1(program.frame);
	}

	@AfterClass
	public static void unplug() throws Exception {
		program.close();
	}

	/** A message to two numbers goes out as one AT+CMGS PDU each and lands once in the PC sent box as sent. */
	@Test
	public void messageIsSentToEachNumberAndSavedAsSent() throws Exception {
		// the message as the send dialog hands it over (SendSmsContent.smsMap)
		HashMap map = new HashMap();
		map.put("number", "5550100004,+15550100005");
		map.put("content", "Hi there");
		map.put("name", "");
		map.put("index", "");
		SendSmsContent.smsMap = map;
		SmsParametersBean bean = new SmsParametersBean();
		bean.setMobileNumber("5550100004,+15550100005");
		bean.setSmsContent("Hi there");
		assertTrue(SimMessageSendServer.SimMessageSend(bean));

		List sent = program.modem.atLog();
		assertEquals(sent.toString(), 2, sent.stream().filter(l -> l.toString().startsWith("AT+CMGS=")).count());
		XMLTool.setImportExport(true);
		List box = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml")
				.quertyNodePropertiesValueByPath("root/local[@content=\"Hi there\"]", new String[] { "number", "state" });
		assertEquals(box.toString(), 1, box.size());
		assertEquals("5550100004,+15550100005", ((Map) box.get(0)).get("number"));
		assertEquals("0", ((Map) box.get(0)).get("state"));
	}

	/** The ACL registration message, sent in the background and not from the editor, is reported as sent. */
	@Test
	public void registrationMessageSentInTheBackgroundIsReportedSent() throws Exception {
		try {
			SendSmsContent.smsMap = null;
			PublicConfig.productionACL = true;
			PublicConfig.isBackGroundSmsSend = true;
			SmsParametersBean bean = new SmsParametersBean();
			bean.setMobileNumber("121");
			bean.setSmsContent("Email <ann@mail.com>");
			assertTrue(SimMessageSendServer.SimMessageSend(bean));
		} finally {
			PublicConfig.productionACL = false;
			PublicConfig.isBackGroundSmsSend = false;
		}
	}

	/** A new message written with the PC root of the SMS tree selected (no row, so no box of its own) is sent and saved as sent. */
	@Test
	public void newMessageFromThePcRootIsSent() throws Exception {
		final SmsContentPanel sms = program.frame.smsPanel;
		ProgramOnStandIn.onEdt(() -> {
			program.frame.smsButton.doClick();
			for (int r = 0; r < sms.smsTree.getRowCount(); r++) {
				if (sms.smsTree.getPathForRow(r).getPathCount() == 2 && sms.smsTree.getPathForRow(r).getLastPathComponent().toString()
						.startsWith(CustomizeInit.getLanguageBean().getsms_op_pc_txt())) {
					sms.smsTree.setSelectionRow(r);
				}
			}
			sms.boxTable.clearSelection();
			new CreateSms(sms).execute();
		});
		assertEquals("14", PublicConfig.SMSBoxType);
		final SendSmsDialog dialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(SmsConfigInfo.sendDialogList.size() - 1);
		ProgramOnStandIn.onEdt(() -> {
			dialog.SendTojTextField.setText("5550100006");
			dialog.contentTextField.setText("From the PC root");
		});
		// the send's progress panel is modal
		SwingUtilities.invokeLater(dialog::sendKeyListener);
		assertTrue(ProgramOnStandIn.await(() -> {
			XMLTool.setImportExport(true);
			return new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml")
					.quertyNodePropertiesValueByPath("root/local[@content=\"From the PC root\"]", new String[] { "state" })
					.equals(List.of(Map.of("state", "0")));
		}, 30000));
	}
}
