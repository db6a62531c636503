package com.peldavia.phonepad.conn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.testutil.ModemStandIn;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

public class ConMagicPanel_ActionCdmaTest {

	private static final String STUBS = System.getenv("PHONEPAD_STUB_DIR") == null ? "/tmp/phonepad-stubs"
			: System.getenv("PHONEPAD_STUB_DIR");

	private static void click(AppFrame frame) throws Exception {
		Thread.sleep(1000);
		ConMagicPanel_Action.firstrun = true;
		frame.StartConnect();
	}

	/** On a CDMA device the connect button dials EVDO through pppd on the data port and hangs up with it again. */
	@Test
	public void evdoDialsWithPppdAndHangsUp() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			AppFrame frame = program.frame;
			CommServerThread.addJNotify();
			CommServerThread.addpppdJNotify();
			assertTrue(ProgramOnStandIn.await(() -> TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag), 15000));
			frame.connComboBox.setSelectedItem("Internet");
			click(frame);
			assertTrue(ProgramOnStandIn.await(() -> ConInfo.conFlag == ConStatus.CONNECTED, 15000));
			assertEquals(ConMode.EVDO_QUALCOMM_PPP_DIAL, ConInfo.conMode);
			assertTrue(Files.readAllLines(new File(STUBS, "calls.log").toPath()).stream()
					.anyMatch(l -> l.startsWith("pppd " + ModemStandIn.DATA_PORT)));

			click(frame);
			assertTrue(ProgramOnStandIn.await(() -> "Ok".equals(frame.getConButtonName()), 15000));
			assertTrue(ConInfo.conFlag == ConStatus.DISCONNECT || ConInfo.conFlag == ConStatus.CONNECTFAIL);
			assertTrue(ProgramOnStandIn.await(() -> !new File("/var/run/ppp-LcPhone.pid").exists(), 5000));
		}
	}
}
