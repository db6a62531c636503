package com.peldavia.phonepad.gui.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;

import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/** A web menu item hands its stored address to the browser (the firefox stand-in). */
public class IEMenuItemActionListenerTest {

	/** Spaces and ampersands are sent once encoded, on the first click and on the next. */
	@Test
	public void eachClickSendsTheAddressEncodedOnce() throws Exception {
		String stubs = System.getenv("PHONEPAD_STUB_DIR") == null ? "/tmp/phonepad-stubs" : System.getenv("PHONEPAD_STUB_DIR");
		final File calls = new File(stubs, "calls.log");
		final long before = calls.length();
		IEMenuItemActionListener listener = new IEMenuItemActionListener("web", "http://www.operator.example/top up&pay");
		listener.actionPerformed(null);
		listener.actionPerformed(null);
		final String sent = "firefox http://www.operator.example/top%20up%26pay\n";
		Callable<String> log = () -> calls.exists() ? new String(Files.readAllBytes(calls.toPath())).substring((int) Math.min(before, calls.length())) : "";
		ProgramOnStandIn.await(() -> log.call().split("\n").length >= 2, 5000);
		assertEquals(sent + sent, log.call());
	}
}
