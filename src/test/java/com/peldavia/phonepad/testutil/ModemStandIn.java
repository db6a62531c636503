package com.peldavia.phonepad.testutil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Runs the modem stand-in (stubs/modem/start.sh, which stands in for the USB modem) for a test:
 * <pre>
 * try (ModemStandIn modem = ModemStandIn.start()) {
 *     ... the program's comm layer finds /dev/ttyUSB_lct_at ...
 *     modem.control("sms +15550100009 Hello");        // a control line, see ModemStandIn.java
 *     modem.awaitCommand("AT+CMGR=", 5000);
 *     List&lt;String&gt; sent = modem.atLog();              // AT commands the program sent
 * }
 * </pre>
 * Needs root and socat. The stand-in links fixed /dev paths, so only one may run on a machine:
 * start() takes a FileChannel lock on /tmp/work/modem.lock (the file shell users give to
 * flock(1); the two kinds of lock do not see each other, so a test run wrapped in
 * "flock /tmp/work/modem.lock ..." does not deadlock) and then waits until no stand-in started
 * by hand holds the ports. The repository root (holding stubs/) is the system property
 * repo.root, else the environment variable REPO_ROOT, else the first folder above user.dir
 * that holds stubs/modem/start.sh.
 */
public final class ModemStandIn implements Closeable {

    public static final String AT_PORT = "/dev/ttyUSB_lct_at";
    public static final String DATA_PORT = "/dev/ttyUSB_lct_modem";
    public static final String VOICE_PORT = "/dev/ttyUSB1000";
    public static final String LOCK_FILE = "/tmp/work/modem.lock";

    private final FileChannel lockChannel;
    private final FileLock lock;
    private final Path dir;
    private final Path controlFifo;
    private final Path log;
    private final Process process;
    private final Thread hook;
    private int logStart;

    public static ModemStandIn start() throws IOException {
        return start(Map.of());
    }

    /** env: extra environment for the stand-in, e.g. MODEM_PLATFORM=ICERA. */
    public static ModemStandIn start(Map<String, String> env) throws IOException {
        return new ModemStandIn(env);
    }

    private ModemStandIn(Map<String, String> env) throws IOException {
        Path lockPath = Paths.get(LOCK_FILE);
        Files.createDirectories(lockPath.getParent());
        lockChannel = FileChannel.open(lockPath, StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        lock = lockChannel.lock();
        Process p = null;
        Path d = null;
        try {
            if (!waitFor(() -> !exists(AT_PORT) && !exists(DATA_PORT) && !exists(VOICE_PORT), 60_000)) {
                throw new IOException("modem ports still linked by another stand-in: " + AT_PORT);
            }
            d = Files.createTempDirectory("modem-standin");
            ProcessBuilder pb = new ProcessBuilder("bash", repoRoot().resolve("stubs/modem/start.sh").toString());
            pb.environment().putAll(env);
            pb.environment().put("MODEM_CTL", d.resolve("control").toString());
            pb.environment().put("MODEM_LOG", d.resolve("at.log").toString());
            pb.environment().put("MODEM_RUN", d.resolve("run").toString());
            pb.environment().put("MODEM_PARENT_PID", String.valueOf(ProcessHandle.current().pid()));
            pb.redirectErrorStream(true).redirectOutput(d.resolve("start.out").toFile());
            p = pb.start();
        } catch (IOException | RuntimeException e) {
            lock.release();
            lockChannel.close();
            throw e;
        }
        dir = d;
        process = p;
        controlFifo = dir.resolve("control");
        log = dir.resolve("at.log");
        hook = new Thread(this::stop);
        Runtime.getRuntime().addShutdownHook(hook);
        try {
            if (!waitFor(() -> exists(AT_PORT) || !process.isAlive(), 30_000) || !process.isAlive()) {
                throw new IOException("modem stand-in did not start: " + read(dir.resolve("start.out")));
            }
            handshake();
            logStart = logLines().size();
        } catch (IOException | RuntimeException e) {
            close();
            throw e;
        }
    }

    /** Sends one control line to the stand-in, e.g. "sms +15550100009 Hello" or "ring 5550123". */
    public void control(String line) throws IOException {
        try (OutputStream out = Files.newOutputStream(controlFifo, StandardOpenOption.WRITE)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The AT command lines (and "> " prompt texts) the stand-in received since start(), in order. */
    public List<String> atLog() throws IOException {
        List<String> all = logLines(), out = new ArrayList<>();
        for (String l : all.subList(Math.min(logStart, all.size()), all.size())) {
            if (!l.startsWith("# ")) out.add(l);
        }
        return out;
    }

    /** The whole log since start(), with the stand-in's "# " notes (reports sent, control lines). */
    public String fullLog() throws IOException {
        List<String> all = logLines();
        return String.join("\n", all.subList(Math.min(logStart, all.size()), all.size()));
    }

    /** Waits until a received command starts with prefix (ignoring case); false on timeout. */
    public boolean awaitCommand(String prefix, long timeoutMs) {
        return waitFor(() -> {
            try {
                return atLog().stream().anyMatch(l -> l.toUpperCase().startsWith(prefix.toUpperCase()));
            } catch (IOException e) {
                return false;
            }
        }, timeoutMs);
    }

    /** Stops the stand-in (the program sees the modem pulled out), waits for the links to go. */
    @Override
    public void close() throws IOException {
        try {
            stop();
            Runtime.getRuntime().removeShutdownHook(hook);
        } catch (IllegalStateException e) {
            // already shutting down
        } finally {
            if (lock.isValid()) {
                lock.release();
            }
            lockChannel.close();
        }
    }

    private synchronized void stop() {
        if (process.isAlive()) {
            process.destroy();
            try {
                if (!process.waitFor(15, TimeUnit.SECONDS)) {
                    process.descendants().forEach(ProcessHandle::destroyForcibly);
                    process.destroyForcibly().waitFor(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!waitFor(() -> !exists(AT_PORT) && !exists(DATA_PORT) && !exists(VOICE_PORT), 5_000)) {
            for (String port : new String[] {DATA_PORT, AT_PORT, VOICE_PORT}) {
                new File(port).delete();
            }
        }
        try (Stream<Path> files = Files.walk(dir)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException e) {
            // a temporary folder left behind
        }
    }

    /** Sends "AT" on the AT port and waits for its OK, so the stand-in is known to answer. */
    private void handshake() throws IOException {
        try (InputStream in = new FileInputStream(AT_PORT); OutputStream out = new FileOutputStream(AT_PORT)) {
            out.write("AT\r".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            StringBuilder got = new StringBuilder();
            long end = System.currentTimeMillis() + 10_000;
            while (got.indexOf("OK") < 0) {
                if (System.currentTimeMillis() > end) {
                    throw new IOException("modem stand-in does not answer on " + AT_PORT + ": " + got);
                }
                if (in.available() > 0) {
                    byte[] b = new byte[in.available()];
                    got.append(new String(b, 0, in.read(b), StandardCharsets.US_ASCII));
                } else {
                    sleep(20);
                }
            }
        }
    }

    private List<String> logLines() throws IOException {
        return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : new ArrayList<>();
    }

    private static Path repoRoot() throws IOException {
        String given = System.getProperty("repo.root", System.getenv("REPO_ROOT"));
        if (given != null && !given.isEmpty()) {
            return Paths.get(given);
        }
        for (Path p = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("stubs/modem/start.sh"))) {
                return p;
            }
        }
        throw new IOException("stubs/modem/start.sh not found above " + System.getProperty("user.dir")
                + "; set -Drepo.root or REPO_ROOT to the repository root");
    }

    private static boolean exists(String path) {
        return Files.exists(Paths.get(path)) || Files.isSymbolicLink(Paths.get(path));
    }

    private static String read(Path p) {
        try {
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(50);
        }
        return true;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
