package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Single-instance guard for the whole machine: the first instance holds a server socket on a
 * fixed loopback port for as long as it runs, so a later start finds the port taken.
 */
public class InstanceControl2 {
	private static LogConfig log = Log.getLog(InstanceControl2.class);

	/** Loopback port held by the running instance. */
	public static final int PORT = 52431;

	/** Kept open (never closed) so the port stays bound until this process ends. */
	private static ServerSocket serverSocket = null;

	/**
	 * Returns true when another instance already holds the port; otherwise binds it for this
	 * process and returns false.
	 */
	public static synchronized boolean checkSocket() {
		try {
			serverSocket = new ServerSocket(PORT, 1, InetAddress.getLoopbackAddress());
			return false;
		} catch (IOException e) {
			log.info("instance port " + PORT + " in use: " + e.toString());
			return true;
		}
	}
}
