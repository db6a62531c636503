package com.peldavia.phonepad.gui.ui.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * The services panel while not connected: a first click on a service connects (PPP, with the
 * modem and pppd stand-ins), the next click sends the service's page to the browser (the
 * xdg-open stand-in).
 */
public class servicePanelTest {

	@Test
	public void firstClickConnectsNextClickOpensThePage() throws Exception {
		if (AppFrame.getInstance() == null || AppFrame.getInstance().connComboBox == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		DeviceService.getInstance().initUI = 1;
		String stubs = System.getenv("PHONEPAD_STUB_DIR") == null ? "/tmp/phonepad-stubs" : System.getenv("PHONEPAD_STUB_DIR");
		File calls = new File(stubs, "calls.log");
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			CommServerThread.addJNotify(); // the program's /dev watches, as at start
			CommServerThread.addpppdJNotify();
			assertTrue(ProgramOnStandIn.await(() -> TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag), 15000));
			PublicConfig.connectSetIsNDIS = false;
			program.frame.connComboBox.setSelectedItem("Internet");
			long before = calls.length();
			final servicePanel panel = servicePanel.getservicePanel();
			Callable<Boolean> opened = () -> calls.exists() && new String(Files.readAllBytes(calls.toPath()))
					.substring((int) Math.min(before, calls.length()))
					.contains("xdg-open http://www.operator.example/3g-prayer.aspx\n");
			// a mouse click: the button's action, then its mouse listener
			Runnable click = () -> {
				panel.Prayerbutton.doClick(0);
				panel.Prayerbutton.dispatchEvent(new MouseEvent(panel.Prayerbutton, MouseEvent.MOUSE_CLICKED,
						System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			};
			ProgramOnStandIn.onEdt(click);
			assertTrue(ProgramOnStandIn.await(() -> ConInfo.conFlag == ConStatus.CONNECTED, 15000));
			assertFalse(opened.call());
			ProgramOnStandIn.onEdt(click);
			assertTrue(ProgramOnStandIn.await(opened, 5000));

			Thread.sleep(1000); // hang up with the connect button
			program.frame.StartConnect();
			assertTrue(ProgramOnStandIn.await(() -> "Ok".equals(program.frame.getConButtonName()), 15000));
		}
	}
}
