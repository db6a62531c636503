package com.peldavia.phonepad.testutil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Runs the server stand-in (stubs/server/UpdateServer.java, which stands in for the maker's
 * update, user-data and sale-tracking servers) for a test on 127.0.0.1:8780, the address
 * app/configure/data/update/UpdateConfig.xml names, and sends the JVM's HttpURLConnection
 * traffic to it, as the program's -Dhttp.proxyHost/-Dhttp.proxyPort options do:
 * <pre>
 * try (UpdateServerStandIn server = UpdateServerStandIn.start("1.0.1")) {
 *     ... the program asks the update server, uploads user data ...
 *     List&lt;String&gt; got = server.requests();   // "GET 127.0.0.1/filelist.xml", ...
 * }
 * </pre>
 * The repository root (holding stubs/) is found as ModemStandIn finds it.
 */
public final class UpdateServerStandIn implements Closeable {

	public static final int PORT = 8780;

	private final Process process;
	private final Path record;
	private final ProxySelector saved;

	/** version: the upgrade version filelist.xml offers. */
	public static UpdateServerStandIn start(String version) throws IOException {
		return new UpdateServerStandIn(version);
	}

	private UpdateServerStandIn(String version) throws IOException {
		Path root = repoRoot();
		record = Files.createTempFile("update-server", ".log");
		ProcessBuilder pb = new ProcessBuilder("java", root.resolve("stubs/server/UpdateServer.java").toString(),
				String.valueOf(PORT), root.resolve("stubs/server/package").toString(), record.toString());
		pb.environment().put("UPDATE_VERSION", version);
		pb.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
		process = pb.start();
		long end = System.currentTimeMillis() + 30_000;
		while (!listening()) {
			if (!process.isAlive() || System.currentTimeMillis() > end) {
				process.destroy();
				throw new IOException("server stand-in did not start on port " + PORT);
			}
			sleep(100);
		}
		saved = ProxySelector.getDefault();
		ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", PORT)));
	}

	/** The requests received so far, one line each: "METHOD host/path[?query][ body]". */
	public List<String> requests() throws IOException {
		return Files.readAllLines(record);
	}

	@Override
	public void close() throws IOException {
		ProxySelector.setDefault(saved);
		process.destroy();
		try {
			process.waitFor(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		Files.deleteIfExists(record);
	}

	/**
	 * Waits for a showing window with a button labelled button and a text containing showing,
	 * clicks the button and returns the texts the window showed (labels and text components,
	 * joined by newlines); null on timeout.
	 */
	public static String answerDialog(String showing, String button, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (!w.isShowing()) {
					continue;
				}
				final AbstractButton b = find(w, button);
				List<String> texts = new ArrayList<>();
				texts(w, texts);
				String all = String.join("\n", texts);
				if (b != null && all.contains(showing)) {
					SwingUtilities.invokeAndWait(b::doClick);
					return all;
				}
			}
			sleep(100);
		}
		return null;
	}

	private static AbstractButton find(Component c, String text) {
		if (c instanceof AbstractButton && c.isShowing() && text.equals(((AbstractButton) c).getText())) {
			return (AbstractButton) c;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				AbstractButton b = find(child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	private static void texts(Component c, List<String> out) {
		if (c instanceof JLabel && ((JLabel) c).getText() != null) {
			out.add(((JLabel) c).getText());
		} else if (c instanceof JTextComponent) {
			out.add(((JTextComponent) c).getText());
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				texts(child, out);
			}
		}
	}

	private static boolean listening() {
		try (Socket s = new Socket("127.0.0.1", PORT)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static Path repoRoot() throws IOException {
		String root = System.getProperty("repo.root", System.getenv("REPO_ROOT"));
		if (root != null) {
			return Paths.get(root);
		}
		for (Path p = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); p != null; p = p.getParent()) {
			if (Files.exists(p.resolve("stubs/server/UpdateServer.java"))) {
				return p;
			}
		}
		throw new IOException("repository root (stubs/server/UpdateServer.java) not found above user.dir");
	}
}
