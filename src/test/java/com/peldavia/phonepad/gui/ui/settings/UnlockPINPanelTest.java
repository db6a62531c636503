package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.PinUpperCaseField;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/** The unlock page against the modem stand-in (PUK 12345678), in a JVM of its own. */
public class UnlockPINPanelTest {

	@Test
	public void theRightPukUnblocksTheSimAndThePageTellsTheNewPin() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			program.modem.control("sim puk");
			assertTrue("PUK asked", ProgramOnStandIn.await(() -> PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode), 40000));
			UnlockPINPanel[] panel = new UnlockPINPanel[1];
			ProgramOnStandIn.onEdt(() -> panel[0] = UnlockPINPanel.getinstance(program.frame));
			Field field = UnlockPINPanel.class.getDeclaredField("inputpinText");
			field.setAccessible(true);
			Method ok = UnlockPINPanel.class.getDeclaredMethod("pinOkAction");
			ok.setAccessible(true);
			ProgramOnStandIn.onEdt(() -> {
				try {
					((PinUpperCaseField) field.get(panel[0])).setText("12345678");
					ok.invoke(panel[0]);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			});
			assertTrue(program.modem.awaitCommand("AT+CPIN=\"12345678\",\"1234\"", 1000));
			assertEquals(PublicConfig.pinPukNotRequest, PublicConfig.PinStatus);
			assertEquals(CustomizeInit.getLanguageBean().getpin_enable_newpinstr() + "1234", panel[0].timeremainLabel.getText());
		}
	}
}
