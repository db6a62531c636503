package com.peldavia.phonepad.gui.ui.settings;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JButton;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.gui.ui.PinUpperCaseField;
import com.peldavia.phonepad.gui.ui.PinUpperDocumentListener;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * The device lock pages against the modem stand-in (lock code 0000): the state read at the first
 * panel command, enable, change the code, unlock a locked device (a wrong code keeps it locked),
 * disable; and the network (NCK) unlock page with its remaining tries.
 */
public class EnabledDevLockPanelTest {

	private static void type(Object panel, String field, String text) throws Exception {
		Field f = panel.getClass().getDeclaredField(field);
		f.setAccessible(true);
		((PinUpperCaseField) f.get(panel)).setText(text);
	}

	/** The page's OK action (the button itself waits for a typed key). */
	private static void ok(final UnlockNetworkPanel panel) throws Exception {
		final Method m = UnlockNetworkPanel.class.getDeclaredMethod("pinOkAction");
		m.setAccessible(true);
		onEdt(() -> {
			try {
				m.invoke(panel);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** A digit typed or deleted inside the masked code changes the code at that place. */
	@Test
	public void codeIsEditedAtTheCaret() throws Exception {
		final PinUpperCaseField field = new PinUpperCaseField(8, new JButton(), 4);
		field.getDocument().addDocumentListener(new PinUpperDocumentListener(field));
		onEdt(() -> {
			field.setText("124");
			field.setCaretPosition(2);
			field.replaceSelection("3");
		});
		assertEquals("1234", field.tempPass);
		onEdt(() -> {
			field.select(0, 1);
			field.replaceSelection("");
		});
		assertEquals("234", field.tempPass);
	}

	@Test
	public void enableChangeCodeUnlockDisableAndNckUnlock() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertTrue("PIN state read", program.modem.awaitCommand("AT+CLCK=\"SC\",2", 40000));
			// The state is read from the device at the first panel command (AT+LOCKDEVICE?).
			PublicConfig.deviceLockStatus = -1;
			assertTrue(program.frame.check_deviceLockStatus());
			assertEquals(0, PublicConfig.deviceLockStatus);
			final EnabledDevLockPanel enable = EnabledDevLockPanel.getinstance(program.frame);
			type(enable, "devLockfield", "0000");
			onEdt(() -> enable.enableDevLockvalue());
			assertEquals(2, PublicConfig.deviceLockStatus);
			assertTrue(program.modem.awaitCommand("AT+LOCKDEVICE=1", 1000));

			final ModifyDevLockPanel modify = ModifyDevLockPanel.getinstance(program.frame);
			type(modify, "oldDevLockfield", "0000");
			type(modify, "newDevLockfield", "1357");
			type(modify, "confirmDevLockfield", "1357");
			onEdt(() -> modify.okActionPerformed());
			assertTrue(program.modem.awaitCommand("AT+LOCKCHECK=1,\"1357\"", 1000));

			PublicConfig.deviceLockStatus = 1;
			final UnlockDevicePanel unlock = UnlockDevicePanel.getinstance(program.frame);
			type(unlock, "inputpinText", "0000");
			onEdt(() -> unlock.pinOkAction());
			assertEquals(1, PublicConfig.deviceLockStatus);
			type(unlock, "inputpinText", "1357");
			onEdt(() -> unlock.pinOkAction());
			assertEquals(2, PublicConfig.deviceLockStatus);

			type(enable, "devLockfield", "1357");
			onEdt(() -> enable.disableDevLockvalue());
			assertEquals(0, PublicConfig.deviceLockStatus);

			program.modem.control("netlock on");
			final UnlockNetworkPanel nck = UnlockNetworkPanel.getinstance(program.frame);
			onEdt(() -> nck.udpatePinPanel());
			assertEquals(PublicConfig.NckLocked, PublicConfig.NckStatus.toUpperCase());
			assertTrue(nck.timeremainLabel.getText(), nck.timeremainLabel.getText().endsWith(" 5"));
			type(nck, "inputpinText", "11111111");
			ok(nck);
			assertTrue(nck.timeremainLabel.getText(), nck.timeremainLabel.getText().endsWith(" 4"));
			type(nck, "inputpinText", "12345678");
			ok(nck);
			assertEquals(PublicConfig.NckunLocked, PublicConfig.NckStatus.toUpperCase());
		} finally {
			PublicConfig.deviceLockStatus = -1;
			PublicConfig.NckStatus = "failure";
		}
	}
}
