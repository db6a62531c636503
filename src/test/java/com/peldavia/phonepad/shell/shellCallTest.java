package com.peldavia.phonepad.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * PPP dial-up through the program's shell/dial_on, dial_off and con_status (pppd is the stand-in
 * from stubs/bin, first on PATH).
 */
public class shellCallTest {

	private static final File PID = new File("/var/run/ppp-LcPhone.pid");
	private static final File UP = new File("/dev/lc_ppp_up");

	private static boolean waitFor(File f, boolean exists) throws InterruptedException {
		for (int i = 0; i < 50 && f.exists() != exists; i++)
			Thread.sleep(100);
		return f.exists() == exists;
	}

	@Test
	public void dialOnBringsTheLinkUpAndDialOffTakesItDown() throws Exception {
		File dev = File.createTempFile("ttyUSB_lct_modem", "");
		dev.deleteOnExit();
		shellCall sc = new shellCall();

		assertTrue(sc.call(dev.getPath(), "*99#", "web", "secret", "-chap"));
		assertTrue("ip-up hook ran", waitFor(UP, true));
		assertTrue(PID.exists());
		assertEquals(0, sc.statCall(dev.getPath()));

		String dir = System.getenv("PHONEPAD_STUB_DIR") == null ? "/tmp/phonepad-stubs" : System.getenv("PHONEPAD_STUB_DIR");
		List<String> calls = Files.readAllLines(new File(dir, "calls.log").toPath());
		String pppd = calls.get(calls.size() - 1);
		assertTrue(pppd, pppd.startsWith("pppd " + dev.getPath()));
		assertTrue(pppd, pppd.contains("ATD*99#") && pppd.contains("user web password secret -chap")
				&& pppd.contains("linkname LcPhone"));

		assertEquals(0, sc.disCall(dev.getPath()));
		assertFalse(UP.exists());
		assertFalse(PID.exists());
		assertTrue(sc.statCall(dev.getPath()) != 0);
	}
}
