package com.peldavia.phonepad.testutil;

import static org.junit.Assert.fail;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.server.CloseServerBean;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.server.DriveEvulsionSearch;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * The program's main window (built once per test JVM, with no modem, as AppFrameTest does)
 * driving the modem stand-in: start() plugs the stand-in in and runs the program's port check,
 * close() unplugs it the way the program's /dev watcher does.
 */
public final class ProgramOnStandIn implements Closeable {

	public final ModemStandIn modem;
	public final AppFrame frame;

	public static ProgramOnStandIn start() throws Exception {
		return start(Map.<String, String>of());
	}

	public static ProgramOnStandIn start(Map<String, String> env) throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		ProgramOnStandIn program = plugIn(env);
		// the tests begin once the program's own plug-in set-up (sysInit and its start-up wait) is done;
		// a CDMA stand-in starts without a UIM, and the program runs no SIM set-up without one
		if (!"CDMA".equals(env.get("MODEM_NETTYPE")) && !await(() -> PublicConfig.isInitFinish, 120000)) {
			program.close();
			fail("the program did not finish setting up the plugged-in modem");
		}
		return program;
	}

	/** The stand-in plugged into the program's comm layer alone: the window is not built. */
	public static ProgramOnStandIn plugIn() throws Exception {
		return plugIn(Map.<String, String>of());
	}

	private static ProgramOnStandIn plugIn(Map<String, String> env) throws Exception {
		ModemStandIn modem = ModemStandIn.start(env);
		try {
			return new ProgramOnStandIn(modem);
		} catch (Exception | Error e) {
			modem.close();
			throw e;
		}
	}

	private ProgramOnStandIn(ModemStandIn modem) {
		this.modem = modem;
		frame = AppFrame.getInstance();
		// the port check takes the modem without building the window (start() has built it)
		DeviceService.getInstance().initUI = 1;
		DriveEvulsionSearch.atPortCount = 0;
		CommServerThread.getCommServerThread(null).startPortCheck();
	}

	/** Base of the test classes that run all their tests on one program started with start(). */
	public abstract static class PluggedIn {
		protected static ProgramOnStandIn program;

		@BeforeClass
		public static void plugIn() throws Exception {
			program = start();
		}

		@AfterClass
		public static void unplug() throws Exception {
			program.close();
		}
	}

	/** Waits until the condition holds; false on timeout. */
	public static boolean await(Callable<Boolean> condition, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!Boolean.TRUE.equals(condition.call())) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(50);
		}
		return true;
	}

	/** Runs r on the event thread and waits for it. */
	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Override
	public void close() throws IOException {
		try {
			CommServerThread.hasDevicefile = false;
			PublicConfig.isInitFinish = false;
			DriveEvulsionSearch.atPortCount = 0;
			CloseServerBean bean = (CloseServerBean) CommServerThread.commServers.mapBean.get(ModemStandIn.AT_PORT);
			if (bean != null) {
				bean.getSerialPort().close();
			}
		} finally {
			modem.close();
		}
	}
}
