package com.peldavia.phonepad.common.util;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class InstanceControl2Test {

	/** A running instance holds the port (played here by the test), so a new start is refused. */
	@Test
	public void secondStartIsRefusedWhileAnInstanceHoldsThePort() throws IOException {
		ServerSocket running = null;
		try {
			running = new ServerSocket(InstanceControl2.PORT, 1, InetAddress.getLoopbackAddress());
		} catch (IOException alreadyHeld) {
			// a real instance on this machine holds it: the answer must be the same
		}
		try {
			assertTrue(InstanceControl2.checkSocket());
		} finally {
			if (running != null) {
				running.close();
			}
		}
	}
}
