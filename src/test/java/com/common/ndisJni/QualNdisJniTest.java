package com.common.ndisJni;

import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The console test menu against the libQualNdis.so stand-in: the options piped in run, and the
 * end of input ends the menu.
 */
public class QualNdisJniTest {

	@Test
	public void menuEndsAtTheEndOfInput() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		System.setIn(new ByteArrayInputStream("1\n4\n".getBytes()));
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		Thread menu = new Thread(() -> QualNdisJni.main(new String[0]));
		menu.setDaemon(true);
		try {
			menu.start();
			menu.join(10000);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		assertFalse("menu still running after its input ended", menu.isAlive());
	}
}
