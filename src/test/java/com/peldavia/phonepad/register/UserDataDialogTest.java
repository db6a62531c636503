package com.peldavia.phonepad.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.GFString;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * First-run registration (ACL product): the form's data kept in Register.xml goes by SMS to 121
 * through the modem, and the answer from 121 marks it sent (isend).
 */
public class UserDataDialogTest {

	@Test
	public void registrationGoesBySmsTo121AndTheAnswerMarksItSent() throws Exception {
		Path register = Paths.get(System.getProperty("user.dir"), "configure/data/Register.xml");
		String saved = new String(Files.readAllBytes(register), StandardCharsets.UTF_8);
		DeviceService.getInstance().initUI = 1;
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			// as the form's Register button leaves it
			Files.write(register, saved.replace("<email_info></email_info>", "<email_info>ann@mail.com</email_info>")
					.replace("<contact_info></contact_info>", "<contact_info>9876543210</contact_info>")
					.replace("<date_info></date_info>", "<date_info>10/12/1990</date_info>")
					.replace("<register>false</register>", "<register>true</register>").getBytes(StandardCharsets.UTF_8));
			PublicConfig.productionACL = true;
			// as the plug-in path sends it: once the SIM's data is read
			assertTrue(ProgramOnStandIn.await(() -> PublicConfig.isReadSimInfoOver, 20000));
			PublicConfig.isBackGroundSmsSend = true;
			UserDataDialog.SendRegisterInfo();
			PublicConfig.isBackGroundSmsSend = false;

			List<String> at = program.modem.atLog();
			int cmgs = -1;
			for (int i = 0; i < at.size(); i++) {
				if (at.get(i).startsWith("AT+CMGS=")) cmgs = i;
			}
			assertTrue(at.toString(), cmgs >= 0 && cmgs + 1 < at.size());
			// SMS-SUBMIT to the national number 121, 7-bit text: length, then the packed text
			Matcher m = Pattern.compile("^[0-9A-F]*?11FF038121F10000FF([0-9A-F]{2})([0-9A-F]+)$").matcher(at.get(cmgs + 1));
			assertTrue(at.get(cmgs + 1), m.matches());
			String text = "Email <ann@mail.com>\nContact <9876543210>\nDOB <10/12/1990>";
			assertEquals(text.length(), Integer.parseInt(m.group(1), 16));
			assertEquals(text, GFString.decode7bit(m.group(2)).substring(0, text.length()));
			assertTrue(new String(Files.readAllBytes(register), StandardCharsets.UTF_8).contains("<isend>false</isend>"));

			program.modem.control("sms 121 Thank you for registering");
			assertTrue(ProgramOnStandIn.await(() -> new String(Files.readAllBytes(register), StandardCharsets.UTF_8)
					.contains("<isend>true</isend>"), 15000));
		} finally {
			PublicConfig.productionACL = false;
			PublicConfig.isBackGroundSmsSend = false;
			Files.write(register, saved.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Object field(UserDataDialog dialog, String name) throws Exception {
		java.lang.reflect.Field f = UserDataDialog.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(dialog);
	}

	/** Register on the form takes an address with a dot before the @ and keeps it in Register.xml. */
	@Test(timeout = 60000)
	public void registerTakesAnAddressWithADotInItsName() throws Exception {
		Path register = Paths.get(System.getProperty("user.dir"), "configure/data/Register.xml");
		String saved = new String(Files.readAllBytes(register), StandardCharsets.UTF_8);
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		SwingUtilities.invokeLater(() -> UserDataDialog.showUserDiaglog(null));
		final UserDataDialog[] dialog = new UserDataDialog[1];
		try {
			assertTrue(ProgramOnStandIn.await(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof UserDataDialog && w.isShowing()) dialog[0] = (UserDataDialog) w;
				}
				return dialog[0] != null;
			}, 10000));
			JTextComponent email = (JTextComponent) field(dialog[0], "Email_field");
			JTextComponent contact = (JTextComponent) field(dialog[0], "contact_field");
			JTextComponent date = (JTextComponent) field(dialog[0], "date_field");
			ProgramOnStandIn.onEdt(() -> {
				email.setText("ann.lee@mail.com");
				contact.setText("9876543210");
				date.setText("10/12/1990");
			});
			// later, as a prompt the click might open would hold the event thread
			SwingUtilities.invokeLater(((AbstractButton) field(dialog[0], "ok_button"))::doClick);
			assertTrue(ProgramOnStandIn.await(() -> new String(Files.readAllBytes(register), StandardCharsets.UTF_8)
					.contains("<email_info>ann.lee@mail.com</email_info>"), 10000));
		} finally {
			for (Window w : Window.getWindows()) {
				if (w != AppFrame.getInstance()) w.dispose();
			}
			Files.write(register, saved.getBytes(StandardCharsets.UTF_8));
		}
	}
}
