package com.peldavia.phonepad.gui.ui.ussd;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

/** The USSD page: the code lists in data/ussd and a code sent to the stand-in's network. */
public class UssdMainPanelTest extends ProgramOnStandIn.PluggedIn {

	/** A new code is written to the list's file; deleting it removes it again. */
	@Test
	public void newAndDeleteCode() throws Exception {
		final UssdMainPanel panel = UssdMainPanel.getUssdMianPanel();
		final String file = ParameterConfigServer.userdata_dir + "data/ussd/others.xml";
		onEdt(new Runnable() {
			public void run() {
				panel.setXMLPath("others");
				panel.newUssd("77", "Data left", "*123#", "Remaining data");
			}
		});
		assertTrue(read(file).contains("*123#"));
		onEdt(new Runnable() {
			public void run() {
				panel.opId = "77";
				panel.delUssd();
			}
		});
		assertFalse(read(file).contains("*123#"));
	}

	/** A code opens a session (+CUSD: 1) and the reply typed next gets the network's answer. */
	@Test
	public void codeAndSessionReplyAnswered() throws Exception {
		send("*111#");
		assertTrue(program.modem.awaitCommand("AT+CUSD=1,\"*111#\",15", 10000));
		assertTrue(await(() -> "1 Balance 2 My number".equals(UssdMainPanel.getUssdMianPanel().boxInfoArea.getText()), 10000));
		send("1");
		assertTrue(program.modem.awaitCommand("AT+CUSD=1,\"1\",15", 10000));
		assertTrue(await(() -> "Your balance is 12.50".equals(UssdMainPanel.getUssdMianPanel().boxInfoArea.getText()), 10000));
	}

	/** A paste refused inside a code leaves the code as it was, and a digit typed next is taken. */
	@Test
	public void typingAfterARefusedPaste() throws Exception {
		final UssdCodeField field = UssdMainPanel.getUssdMianPanel().ussdInput;
		onEdt(new Runnable() {
			public void run() {
				field.setText("*100#");
				field.setCaretPosition(2);
				field.replaceSelection("ab");
				field.setCaretPosition(5);
				field.replaceSelection("5");
			}
		});
		assertEquals("*100#5", field.getText());
	}

	private static void send(final String code) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				UssdMainPanel.getUssdMianPanel().ussdInput.setText(code);
				UssdMainPanel.getUssdMianPanel().sendButton.doClick();
			}
		});
	}

	private static String read(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}
}
