package com.peldavia.phonepad.register;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;
import com.peldavia.phonepad.testutil.UpdateServerStandIn;

/**
 * First-run registration (ACL products): the form shown when the modem is plugged in is kept in
 * Register.xml, sent by SMS to 121 through the modem, and the answer from 121 marks it sent.
 */
public class UserDataDialogTest {

	private static void collect(Component c, List<Component> out) {
		out.add(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				collect(child, out);
	}

	private static JDialog registration() {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof UserDataDialog)
				return (JDialog) w;
		return null;
	}

	private static String register(Path file) throws Exception {
		return new String(Files.readAllBytes(file), "UTF-8");
	}

	@Test
	public void formOnPlugIsSavedSentTo121AndMarkedSentByTheAnswer() throws Exception {
		final Path file = Paths.get(System.getProperty("user.dir"), "configure/data/Register.xml");
		byte[] saved = Files.readAllBytes(file);
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		PublicConfig.productionACL = true;
		PublicConfig.isRegister = false;
		PublicConfig.isSendInfo = false;
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertTrue("form shown", ProgramOnStandIn.await(() -> registration() != null, 20000));
			List<Component> all = new ArrayList<>();
			collect(registration(), all);
			List<JTextField> fields = new ArrayList<>();
			AbstractButton date = null, ok = null;
			for (Component c : all) {
				if (c instanceof JTextField)
					fields.add((JTextField) c);
				if (c instanceof AbstractButton && "".equals(((AbstractButton) c).getText()))
					date = (AbstractButton) c;
				if (c instanceof AbstractButton && "Register".equals(((AbstractButton) c).getText()))
					ok = (AbstractButton) c;
			}
			final JTextField email = fields.get(0), contact = fields.get(1), dob = fields.get(2);
			ProgramOnStandIn.onEdt(() -> {
				email.setText("ann@example.org");
				contact.setText("5550100123");
			});
			SwingUtilities.invokeLater(date::doClick); // the date picker, modal
			assertNotNull(UpdateServerStandIn.answerDialog("", "OK", 10000));
			assertTrue(ProgramOnStandIn.await(() -> dob.getText().matches("\\d\\d/\\d\\d/\\d{4}"), 5000));
			SwingUtilities.invokeLater(ok::doClick);

			assertTrue(ProgramOnStandIn.await(() -> register(file).contains("<register>true<"), 10000));
			String xml = register(file);
			assertTrue(xml, xml.contains("<email_info>ann@example.org<") && xml.contains("<contact_info>5550100123<")
					&& xml.contains("<date_info>" + dob.getText() + "<") && xml.contains("<isend>false<"));
			// the SMS to 121 ("12F1" in the PDU's destination), once the SIM is read
			assertTrue(program.modem.awaitCommand("AT+CMGS=", 30000));
			assertTrue(program.modem.atLog().stream().anyMatch(l -> l.contains("0312F1")));

			program.modem.control("sms 121 Registered");
			assertTrue(ProgramOnStandIn.await(() -> register(file).contains("<isend>true<"), 20000));
		} finally {
			PublicConfig.productionACL = false;
			Files.write(file, saved);
		}
	}
}
