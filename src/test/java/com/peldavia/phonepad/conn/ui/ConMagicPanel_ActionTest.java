package com.peldavia.phonepad.conn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.gui.ui.settings.ApnEditDialog;
import com.peldavia.phonepad.gui.ui.settings.ConnSetPanel;
import com.peldavia.phonepad.testutil.ModemStandIn;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * Connect and disconnect from the main window's connect button with the modem stand-in, in PPP
 * mode (shell/dial_on and dial_off with the pppd stand-in from stubs/bin) and in both NDIS modes
 * (Icera: at%ipdpact and ndis_on; Qualcomm: the libQualNdis.so stand-in and ndis_on_off.sh).
 */
public class ConMagicPanel_ActionTest {

	private static ProgramOnStandIn program;
	private static ModemStandIn modem;
	private static AppFrame frame;
	private static final String STUBS = System.getenv("PHONEPAD_STUB_DIR") == null ? "/tmp/phonepad-stubs"
			: System.getenv("PHONEPAD_STUB_DIR");

	@BeforeClass
	public static void startWithModem() throws Exception {
		if (AppFrame.getInstance() == null || AppFrame.getInstance().connComboBox == null) {
			// the main window as at start (another test may have left only a bare frame)
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		DeviceService.getInstance().initUI = 1; // the window is built here, not by the port check
		program = ProgramOnStandIn.start();
		modem = program.modem;
		frame = program.frame;
		CommServerThread.addJNotify();
		CommServerThread.addpppdJNotify();
		// the SIM state the program's network thread reads after the port check
		for (int i = 0; i < 150 && !TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag); i++)
			Thread.sleep(100);
		frame.connComboBox.setSelectedItem("Internet");
	}

	@AfterClass
	public static void unplug() throws Exception {
		if (program != null)
			program.close();
	}

	private static boolean await(ConStatus state, long ms) throws InterruptedException {
		for (long t = 0; t < ms && ConInfo.conFlag != state; t += 100)
			Thread.sleep(100);
		return ConInfo.conFlag == state;
	}

	/**
	 * The connect button, a second after the last step settled (the program finishes a state
	 * change on other threads); its own 3 s click lock is taken as over.
	 */
	private static void click() throws Exception {
		Thread.sleep(1000);
		ConMagicPanel_Action.firstrun = true;
		frame.StartConnect();
	}

	/** Connects with the button, checks the window, hangs up with it again. */
	private static void connectAndDisconnect(ConMode mode) throws Exception {
		click();
		assertTrue(await(ConStatus.CONNECTED, 15000));
		Thread.sleep(500);
		assertEquals(mode, ConInfo.conMode);
		assertEquals("Success", frame.getConButtonName());
		assertEquals(frame.lb.gettxt_conn_status_connected(), frame.connectStatusLabel.getToolTipText());
		assertTrue(modem.atLog().contains("AT+CGDCONT=1,\"IP\",\"internet\""));

		click();
		// PPP ends in CONNECTFAIL: pppd's pid file goes after the link (DISCONNECT)
		for (int i = 0; i < 150 && !"Ok".equals(frame.getConButtonName()); i++)
			Thread.sleep(100);
		Thread.sleep(500);
		assertEquals("Ok", frame.getConButtonName());
		assertTrue(ConInfo.conFlag == ConStatus.DISCONNECT || ConInfo.conFlag == ConStatus.CONNECTFAIL);
		assertEquals(frame.lb.gettxt_conn_status_disconnect(), frame.connectStatusLabel.getToolTipText());
	}

	private static List<String> stubCalls() throws Exception {
		return Files.readAllLines(new File(STUBS, "calls.log").toPath());
	}

	@Test
	public void pppDialsWithPppdAndHangsUp() throws Exception {
		PublicConfig.connectSound = PublicConfig.disconnSound = true; // configure/AudioFile/*.wav
		PublicConfig.connectSetIsNDIS = false;
		PublicConfig.str_FW_platform = "QUALCOMM";
		connectAndDisconnect(ConMode.WCDMA_QUALCOMM_PPP_DIAL);
		String pppd = stubCalls().stream().filter(l -> l.startsWith("pppd ")).reduce((a, b) -> b).get();
		assertTrue(pppd, pppd.startsWith("pppd " + ModemStandIn.DATA_PORT) && pppd.contains("ATD*99#")
				&& pppd.contains("user  password  -chap") && pppd.contains("linkname LcPhone"));
		assertFalse(new File("/dev/lc_ppp_up").exists());
		assertFalse(new File("/var/run/ppp-LcPhone.pid").exists());
	}

	@Test
	public void iceraNdisActivatesTheContextAndRoutesThroughItsGateway() throws Exception {
		PublicConfig.connectSetIsNDIS = true;
		PublicConfig.str_FW_platform = "ICERA";
		click();
		assertTrue(await(ConStatus.CONNECTED, 15000));
		assertTrue(modem.awaitCommand("AT%IPDPADDR?", 8000));
		Thread.sleep(500);
		assertTrue(stubCalls().contains("ip route replace default via 192.0.2.1"));
		assertTrue(modem.atLog().contains("at%ipdpact=1,1"));
		click();
		assertTrue(await(ConStatus.DISCONNECT, 15000));
		assertTrue(modem.atLog().contains("at%ipdpact=1,0"));
	}

	@Test
	public void qualcommNdisConnectsThroughTheDriverLibrary() throws Exception {
		PublicConfig.connectSetIsNDIS = true;
		PublicConfig.str_FW_platform = "QUALCOMM";
		connectAndDisconnect(ConMode.WCDMA_QUALCOMM_NDIS_DIAL);
		Thread.sleep(500);
		List<String> calls = stubCalls();
		assertTrue(calls.contains("libQualNdis ndis_connect internet"));
		assertTrue(calls.contains("ip link set wan0 up"));
		assertEquals("ip link set wan0 down", calls.get(calls.size() - 1));
	}

	private static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** CHAP chosen in the profile dialog reaches pppd; the rewrite keeps the other profile's PAP. */
	@Test
	public void chapChosenInTheProfileDialogReachesPppd() throws Exception {
		File file = new File(ConfigInterface.APN_USER_PATH);
		byte[] before = Files.readAllBytes(file.toPath());
		String profile = "<Profile type=\"wan_dail\" readonly=\"false\" phonenumber=\"*99#\" chap=\"false\" pap=\"true\" ipAddrType=\"0\" ";
		Files.write(file.toPath(), ("<Profiles type=\"Profile\"><profile_list type=\"wan_dail\">" + profile
				+ "name=\"0049006E007400650072006E00650074\" apn=\"0069006E007400650072006E00650074\"/>" + profile
				+ "name=\"004D004D0053\" apn=\"006D006D0073\"/></profile_list></Profiles>\n").getBytes(StandardCharsets.UTF_8));
		try {
			ConnSetPanel panel = ConnSetPanel.getinstance(frame);
			int row = "Internet".equals(panel.boxTable.getValueAt(0, 1)) ? 0 : 1;
			panel.boxTable.setRowSelectionInterval(row, row);
			SwingUtilities.invokeLater(() -> ((AbstractButton) field(panel, "edit_button")).doClick());
			Window[] dialog = new Window[1];
			assertTrue(ProgramOnStandIn.await(() -> (dialog[0] = Arrays.stream(Window.getWindows())
					.filter(w -> w instanceof ApnEditDialog && w.isShowing()).findFirst().orElse(null)) != null, 5000));
			ProgramOnStandIn.onEdt(() -> {
				((JComboBox) field(dialog[0], "box")).setSelectedIndex(2); // CHAP
				((AbstractButton) field(dialog[0], "ok_button")).doClick();
			});
			String[] saved = new String[1];
			assertTrue(ProgramOnStandIn.await(() -> (saved[0] = new String(Files.readAllBytes(file.toPath()),
					StandardCharsets.UTF_8)).contains("chap=\"true\""), 5000));
			assertTrue(saved[0], saved[0].matches("(?s).*name=\"004D004D0053\"[^>]* pap=\"true\".*"));

			PublicConfig.connectSetIsNDIS = false;
			PublicConfig.str_FW_platform = "QUALCOMM";
			frame.connComboBox.setSelectedItem("Internet");
			click();
			assertTrue(await(ConStatus.CONNECTED, 15000));
			String pppd = stubCalls().stream().filter(l -> l.startsWith("pppd ")).reduce((a, b) -> b).get();
			assertTrue(pppd, pppd.contains(" -pap "));
			click();
			for (int i = 0; i < 150 && !"Ok".equals(frame.getConButtonName()); i++)
				Thread.sleep(100);
		} finally {
			Files.write(file.toPath(), before);
			frame.connComboBox.setModel(frame.new AModel()); // the window's list as before
			frame.connComboBox.setSelectedItem("Internet");
		}
	}
}
