/*
 * Stand-in for the maker's servers the program talks to (they can't be had): the online-update
 * server (filelist.xml and the package files), the user-data upload (POST
 * /DialerSoftURL/FetchData) and the sale-tracking report (GET /configureSms/msg.aspx). Listens on
 * 127.0.0.1 only and records every request it gets, one line each, in the record file.
 *
 *   java UpdateServer.java [port [package-folder [record-file]]]
 *
 * port           default 8780 (env UPDATE_SERVER_PORT); UpdateConfig.xml's ServerAddress and
 *                ServerPort name it. The user-data and sale-tracking addresses are written in the
 *                code; start the program with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>
 *                (USBMODEM_JAVA_OPTS) so they come here: requests for any host are served alike.
 * package-folder default stubs/server/package (env UPDATE_PACKAGE): its contents, zipped, are the
 *                update package update.zip (holding update/install_linux, the install step), with
 *                update/VERSION added. filelist.xml lists it.
 * version        env UPDATE_VERSION, default 1.0.1: filelist.xml's upgradeversion.
 * record-file    default /tmp/update-server.log (env UPDATE_RECORD): "<METHOD> <host><path>[?query]"
 *                as sent and, for a POST, " <body>".
 */

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UpdateServer {

    static Path record;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(arg(args, 0, "UPDATE_SERVER_PORT", "8780"));
        Path pkg = Paths.get(arg(args, 1, "UPDATE_PACKAGE", "stubs/server/package"));
        record = Paths.get(arg(args, 2, "UPDATE_RECORD", "/tmp/update-server.log"));
        String version = env("UPDATE_VERSION", "1.0.1");

        byte[] zip = zip(pkg, version);
        String md5 = hex(MessageDigest.getInstance("MD5").digest(zip));
        String filelist = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<upgrade>\n"
                + " <upgradeversion>" + version + "</upgradeversion>\n"
                + " <limitcondition>2</limitcondition>\n"
                + " <upfilename>\n  <file>\n   <filename>update.zip</filename>\n"
                + "   <fileversion>" + version + "</fileversion>\n"
                + "   <filesize>" + zip.length + "</filesize>\n   <MD5>" + md5 + "</MD5>\n  </file>\n </upfilename>\n"
                + " <setting>\n  <targetdir>data/UpdateDownload/</targetdir>\n  <maxreplaceauto>0</maxreplaceauto>\n </setting>\n"
                + "</upgrade>\n";

        ServerSocket server = new ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"));
        System.out.println("update server stand-in on 127.0.0.1:" + port + ", package " + pkg
                + " (version " + version + ", " + zip.length + " bytes), record " + record);
        while (true) {
            Socket s = server.accept();
            new Thread(() -> serve(s, filelist.getBytes(StandardCharsets.UTF_8), zip)).start();
        }
    }

    /**
     * One connection, one request. The request line is taken as sent, up to its last " HTTP/",
     * so a target holding an unencoded space is kept whole; a proxy-style target
     * (http://host/path) is cut to host and path.
     */
    static void serve(Socket s, byte[] filelist, byte[] zip) {
        try (s; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            String line = readLine(in);
            if (line == null || line.indexOf(' ') < 0) return;
            String method = line.substring(0, line.indexOf(' '));
            int end = line.lastIndexOf(" HTTP/");
            String target = line.substring(method.length() + 1, end > method.length() ? end : line.length());
            String host = "";
            int length = 0;
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                String name = h.substring(0, Math.max(h.indexOf(':'), 0)).trim().toLowerCase();
                String value = h.substring(h.indexOf(':') + 1).trim();
                if (name.equals("host")) host = value;
                if (name.equals("content-length")) length = Integer.parseInt(value);
            }
            byte[] body = in.readNBytes(length);
            if (target.startsWith("http://")) {
                target = target.substring(7);
                int slash = target.indexOf('/');
                host = slash < 0 ? target : target.substring(0, slash);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            record(method + " " + host + target + (body.length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : ""));
            int q = target.indexOf('?');
            switch (q < 0 ? target : target.substring(0, q)) {
                case "/filelist.xml": send(out, 200, "text/xml", filelist); break;
                case "/update.zip": send(out, 200, "application/zip", zip); break;
                case "/": // the update client's connection test
                case "/DialerSoftURL/FetchData":
                case "/configureSms/msg.aspx": send(out, 200, "text/plain", "OK".getBytes()); break;
                default: send(out, 404, "text/plain", "not found".getBytes());
            }
        } catch (IOException e) {
            System.err.println("request failed: " + e);
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    static void send(OutputStream out, int status, String type, byte[] b) throws IOException {
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(b);
        out.flush();
    }

    static synchronized void record(String line) throws IOException {
        Files.writeString(record, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** The folder's contents as a zip: each folder's entry ("name/") before what it holds. */
    static byte[] zip(Path pkg, String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out); Stream<Path> walk = Files.walk(pkg)) {
            for (Path p : (Iterable<Path>) walk.sorted()::iterator) {
                if (p.equals(pkg)) continue;
                String name = pkg.relativize(p).toString().replace(File.separatorChar, '/');
                if (Files.isDirectory(p)) {
                    z.putNextEntry(new ZipEntry(name + "/"));
                } else {
                    z.putNextEntry(new ZipEntry(name));
                    z.write(Files.readAllBytes(p));
                }
                z.closeEntry();
            }
            z.putNextEntry(new ZipEntry("update/VERSION"));
            z.write((version + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String arg(String[] args, int i, String env, String def) {
        return args.length > i ? args[i] : env(env, def);
    }

    static String env(String name, String def) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? def : v;
    }
}
