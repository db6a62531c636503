/*
 * Stand-in for the USB 3G (WCDMA, or CDMA with MODEM_NETTYPE=CDMA) modem the program drives: its
 * AT command port (/dev/ttyUSB_lct_at), its PPP data port (/dev/ttyUSB_lct_modem) and its voice
 * PCM port (/dev/ttyUSB1000). No such hardware exists here. start.sh makes pseudo-terminals with socat,
 * links them at those paths and runs this program on the far ends:
 *
 *   java ModemStandIn.java <far end of the AT pty> [<far end of the voice pty>]
 *
 * It answers the AT commands the program sends from a small in-memory device state (identity,
 * SIM with PIN/PUK, SMS store in PDU mode, phonebook, network, calls, USSD, SIM toolkit menu,
 * NDIS data session, device and network locks); nothing is a fixed transcript. Replies follow
 * the program's reply splitting: one write per reply, no "OK"/"ERROR"/">" inside info lines,
 * unsolicited reports only while the port is idle. The voice port echoes what it gets (loopback).
 *
 * Environment: MODEM_CTL  control FIFO (default /tmp/modem-ctl), one line per event:
 *                sms <number> <text>   new message stored on the SIM, announced by +CMTI
 *                flash <number> <text> class-0 message sent straight with +CMT
 *                report                status report (+CDS) for the last message sent
 *                ring <number>         incoming call: RING with +CLIP, then RING every 3 s until answered
 *                hangup                the remote side ends the call (^CEND)
 *                ussd <text>           network-initiated USSD (+CUSD)
 *                stk <state>           SIM toolkit report (+STIN:<state>)
 *                signal <0-31|99>, rat <GPRS|EDGE|UMTS|HSDPA|HSUPA|HSPA+|LTE>, roam <on|off>
 *                sim <ready|pin|puk|absent>, netlock <on|off>
 *              MODEM_LOG  file getting every command line received, verbatim, one a line
 *                (default /tmp/modem-at.log); lines starting with "# " are the stand-in's notes
 *                (unsolicited reports sent, control lines, unhandled commands).
 *              MODEM_PLATFORM  QUALCOMM (default) or ICERA: the answer to AT+LCTSW.
 *              MODEM_NETTYPE  WCDMA (default) or CDMA: a CDMA (EVDO) device, see class Cdma; it
 *                adds the control lines uim <on|off> and rat <CDMA|EVDO|HYBRID>.
 * SMS slots are numbered from 0 (the program reads slots 0..size-1), phonebook entries from 1.
 * Each command family is one nested class with its state and a register() that adds its
 * handlers to AT (command name -> handler) and CTL (control word -> handler).
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;

public class ModemStandIn {

    // ------------------------------------------------------------------ wiring

    interface Handler { String on(Cmd c); }
    interface Control { void on(String rest); }
    interface Prompt { String done(String text); }

    static final Map<String, Handler> AT = new HashMap<>();
    static final Map<String, Control> CTL = new HashMap<>();
    static final Object LOCK = new Object();
    static final LinkedBlockingQueue<String> URCS = new LinkedBlockingQueue<>();
    static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor();

    static InputStream portIn;
    static OutputStream portOut;
    static PrintWriter log;
    static volatile long lastIo;
    static volatile boolean busy;
    static volatile Prompt prompt;
    static boolean echo;

    static void at(Handler h, String... names) { for (String n : names) AT.put(n, h); }
    static void ctl(String word, Control c) { CTL.put(word, c); }
    static String env(String k, String def) { String v = System.getenv(k); return v == null || v.isEmpty() ? def : v; }

    public static void main(String[] args) throws Exception {
        log = new PrintWriter(new FileWriter(env("MODEM_LOG", "/tmp/modem-at.log"), true), true);
        portIn = new FileInputStream(args[0]);
        portOut = new FileOutputStream(args[0]);
        Identity.register(); Sim.register(); Network.register(); Sms.register(); Phonebook.register();
        Calls.register(); Ussd.register(); Stk.register(); Data.register(); Locks.register(); Cdma.register();
        thread(ModemStandIn::urcLoop);
        thread(() -> controlLoop(env("MODEM_CTL", "/tmp/modem-ctl")));
        if (args.length > 1) thread(() -> loopback(args[1]));
        note("ready");
        readLoop();
    }

    static void thread(Runnable r) { Thread t = new Thread(r); t.setDaemon(true); t.start(); }

    static synchronized void note(String s) { log.println("# " + s); }

    static void write(String s) {
        synchronized (portOut) {
            try { portOut.write(s.getBytes(StandardCharsets.UTF_8)); portOut.flush(); }
            catch (IOException e) { note("write failed: " + e); }
            lastIo = System.currentTimeMillis();
        }
    }

    /** Command lines end with CR; after a "> " prompt the text runs to Ctrl-Z (ESC cancels). */
    static void readLoop() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = portIn.read()) >= 0) {
            lastIo = System.currentTimeMillis();
            if (prompt != null) {
                if (Cdma.skip > 0 && (b == 0x1A || b == 'z')) Cdma.skip--;
                else if (b == 0x1A || b == 0x1B) {
                    String text = Cdma.ON ? line.toString(StandardCharsets.ISO_8859_1) : line.toString(StandardCharsets.UTF_8).trim();
                    line.reset();
                    Prompt p = prompt;
                    prompt = null;
                    synchronized (ModemStandIn.class) { log.println(text); }
                    String reply;
                    synchronized (LOCK) { reply = b == 0x1B ? ok() : p.done(text); }
                    write(reply);
                } else if (b != '\r' && b != '\n') line.write(b);
            } else if (b == '\r') {
                handleLine(line.toString(StandardCharsets.UTF_8));
                line.reset();
            } else if (b != '\n') line.write(b);
        }
        note("AT port closed");
    }

    static void handleLine(String raw) {
        int at = raw.toUpperCase().indexOf("AT");
        if (at < 0) return;                         // leftovers such as Ctrl-Z "z" or "\x1B"
        String line = raw.substring(at).trim();
        synchronized (ModemStandIn.class) { log.println(line); }
        busy = true;
        try {
            String reply;
            synchronized (LOCK) {
                Cmd c = Cmd.parse(line);
                Handler h = AT.get(c.name);
                if (h == null) note("no handler for " + line + ", answered OK");
                reply = h == null ? ok() : h.on(c);
            }
            write((echo ? line + "\r" : "") + reply);
        } catch (RuntimeException e) {
            note(line + " failed: " + e);
            write(ERROR);
        } finally {
            busy = false;
        }
    }

    /** Unsolicited reports go out one a write, only when nothing has moved on the port for 200 ms. */
    static void urcLoop() {
        try {
            while (true) {
                String u = URCS.take();
                while (busy || prompt != null || System.currentTimeMillis() - lastIo < 200) Thread.sleep(50);
                note("urc " + u.replace("\r\n", " | "));
                write("\r\n" + u + "\r\n");
            }
        } catch (InterruptedException e) { /* ends with the program */ }
    }

    static void urc(String u) { URCS.add(u); }
    static void urcLater(long ms, String u) { LATER.schedule(() -> urc(u), ms, TimeUnit.MILLISECONDS); }
    static void later(long ms, Runnable r) { LATER.schedule(() -> { synchronized (LOCK) { r.run(); } }, ms, TimeUnit.MILLISECONDS); }

    /** The FIFO is opened read-write so the open never blocks and the reader never sees end-of-file. */
    static void controlLoop(String path) {
        try (RandomAccessFile fifo = new RandomAccessFile(path, "rw");
             BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(fifo.getFD()), StandardCharsets.UTF_8))) {
            String l;
            while ((l = r.readLine()) != null) {
                l = l.trim();
                if (l.isEmpty()) continue;
                note("control " + l);
                String[] w = l.split("\\s+", 2);
                Control c = CTL.get(w[0].toLowerCase());
                if (c == null) { note("unknown control line"); continue; }
                try { synchronized (LOCK) { c.on(w.length > 1 ? w[1] : ""); } }
                catch (RuntimeException e) { note("control failed: " + e); }
            }
        } catch (IOException e) { note("control input " + path + ": " + e); }
    }

    static void loopback(String path) {
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) { out.write(buf, 0, n); out.flush(); }
        } catch (IOException e) { note("voice port: " + e); }
    }

    // ------------------------------------------------------------------ commands and replies

    static final class Cmd {
        final String line, name, arg;
        final char kind;                           // 'x' action, '?' read, 't' test (=?), '=' set
        Cmd(String line, String name, char kind, String arg) { this.line = line; this.name = name; this.kind = kind; this.arg = arg; }

        /** "AT+CPIN?", "at%ipdpact=1,1", "AT ^PREFMODE?", "AT+^HSMSSS=..", "ATD123;", "ATE0". */
        static Cmd parse(String line) {
            String s = line.substring(2).trim();
            if (s.startsWith("+^")) s = s.substring(1);
            if (s.toUpperCase().startsWith("+CDV")) return new Cmd(line, "+CDV", 'x', s.substring(4));
            if (s.isEmpty()) return new Cmd(line, "", 'x', "");
            int i = 1;
            if ("+^%*$&".indexOf(s.charAt(0)) >= 0) while (i < s.length() && Character.isLetterOrDigit(s.charAt(i))) i++;
            String name = s.substring(0, i).toUpperCase(), rest = s.substring(i).trim();
            if (rest.startsWith("=?")) return new Cmd(line, name, 't', "");
            if (rest.startsWith("?")) return new Cmd(line, name, '?', "");
            if (rest.startsWith("=")) return new Cmd(line, name, '=', rest.substring(1).trim());
            return new Cmd(line, name, 'x', rest);
        }

        /** Arguments split at commas outside quotes, quotes removed. */
        List<String> args() {
            List<String> l = new ArrayList<>();
            StringBuilder b = new StringBuilder();
            boolean q = false;
            for (char ch : arg.toCharArray()) {
                if (ch == '"') q = !q;
                else if (ch == ',' && !q) { l.add(b.toString().trim()); b.setLength(0); }
                else b.append(ch);
            }
            l.add(b.toString().trim());
            return l;
        }
        String a(int i) { List<String> l = args(); return i < l.size() ? l.get(i) : ""; }
        int n(int i, int def) { try { return Integer.parseInt(a(i)); } catch (NumberFormatException e) { return def; } }
    }

    static final String ERROR = "\r\nERROR\r\n";
    static String ok(String... lines) { return lines.length == 0 ? "\r\nOK\r\n" : "\r\n" + String.join("\r\n", lines) + "\r\n\r\nOK\r\n"; }
    static String ok(List<String> lines) { return ok(lines.toArray(new String[0])); }
    static String cme(int n) { return "\r\n+CME ERROR: " + n + "\r\n"; }
    static String cms(int n) { return "\r\n+CMS ERROR: " + n + "\r\n"; }
    static String q(String s) { return "\"" + s + "\""; }

    // ------------------------------------------------------------------ identity, charset, echo

    static final class Identity {
        static String maker = "Stand-in Modems", model = "UMTS-STANDIN", imei = "356938035643809";
        static String firmware = "STANDIN_V100_R01", hardware = "HW-A1";
        static String platform = env("MODEM_PLATFORM", "QUALCOMM").toUpperCase();
        static String cscs = "IRA";
        static int cfun = 1;
        static final Map<String, String> INFO = new HashMap<>();

        static void register() {
            at(c -> ok(), "", "Z", "&F", "V", "Q", "+CMEE");
            at(c -> { echo = c.arg.startsWith("1"); return ok(); }, "E");
            at(c -> ok(maker), "+CGMI", "+GMI");
            at(c -> ok(model), "+CGMM", "+GMM");
            at(c -> ok(imei), "+CGSN", "+GSN");
            at(c -> ok(c.name + ":", firmware), "+CGMR", "+GMR");
            at(c -> ok("^HWVER:" + q(hardware)), "^HWVER");
            at(c -> ok(maker, model, "Revision: " + firmware, "IMEI: " + imei), "I");
            at(c -> platform.equals("ICERA") ? ERROR : ok("SoftwareVersion:" + firmware + "_inner"), "+LCTSW");
            at(c -> {                               // device info slots: =0,<n> reads, =1,<n>,"v" writes
                List<String> a = c.args();
                if (a.size() > 2 && a.get(0).equals("1")) INFO.put(a.get(1), a.get(2));
                return ok("+LCTINF:" + q(INFO.getOrDefault(a.size() > 1 ? a.get(1) : "", "")));
            }, "+LCTINF");
            at(c -> {
                if (c.kind == '?') return ok("+CFUN: " + cfun);
                if (c.kind == '=') cfun = c.n(0, 1);
                return ok();
            }, "+CFUN");
            at(c -> {
                if (c.kind == '?') return ok("+CSCS: " + q(cscs));
                if (c.kind == 't') return ok("+CSCS: (\"IRA\",\"GSM\",\"UCS2\")");
                if (c.kind == '=') cscs = c.a(0).toUpperCase();
                return ok();
            }, "+CSCS");
        }

        /** Text in the character set chosen with +CSCS (UCS2 = hex of UTF-16 units). */
        static String enc(String s) { return cscs.equals("UCS2") ? Pdu.ucs2(s) : s; }
        static String dec(String s) {
            if (!cscs.equals("UCS2") || !s.matches("([0-9A-Fa-f]{2})+")) return s;
            if (s.length() % 4 == 2 && s.startsWith("80")) s = s.substring(2);   // SIM alpha coding 0x80
            return Pdu.unucs2(s);
        }
    }

    // ------------------------------------------------------------------ SIM: PIN/PUK, IMSI, ICCID

    static final class Sim {
        static String state = "READY";             // READY, SIM PIN, SIM PUK, BLOCKED, ABSENT
        static boolean pinLock;
        static String pin = "1234", puk = "12345678";
        static int pinTries = 3, pukTries = 10;
        static String imsi = "001010123456789", iccid = "89001012012345678901", own = "+15550100001";

        /** null when the SIM can be used, else the error to answer. */
        static String guard() {
            switch (state) {
                case "READY": return null;
                case "SIM PIN": return cme(11);
                case "SIM PUK": return cme(12);
                case "ABSENT": return cme(10);
                default: return cme(13);
            }
        }

        static String wrongPin() {
            if (--pinTries > 0) return cme(16);
            state = "SIM PUK";
            return cme(12);
        }

        static void register() {
            at(c -> {
                if (c.kind == '?') return state.equals("ABSENT") ? cme(10) : state.equals("BLOCKED") ? cme(13) : ok("+CPIN: " + state);
                if (c.kind != '=') return ok();
                if (state.equals("SIM PIN")) {
                    if (!c.a(0).equals(pin)) return wrongPin();
                    state = "READY"; pinTries = 3;
                    return ok();
                }
                if (state.equals("SIM PUK")) {
                    if (!c.a(0).equals(puk)) {
                        if (--pukTries > 0) return cme(16);
                        state = "BLOCKED";
                        return cme(13);
                    }
                    if (c.a(1).isEmpty()) return cme(3);
                    pin = c.a(1); state = "READY"; pinTries = 3; pukTries = 10;
                    return ok();
                }
                String g = guard();
                return g != null ? g : cme(3);
            }, "+CPIN");
            at(c -> {
                if (c.kind == 't') return ok("+CLCK: (\"SC\",\"PN\")");
                if (!c.a(0).equalsIgnoreCase("SC")) return c.n(1, 0) == 2 ? ok("+CLCK: " + (Locks.netLock ? 1 : 0)) : ok();
                String g = guard();
                if (g != null) return g;
                if (c.n(1, 2) == 2) return ok("+CLCK: " + (pinLock ? 1 : 0));
                if (!c.a(2).equals(pin)) return wrongPin();
                pinLock = c.n(1, 0) == 1; pinTries = 3;
                return ok();
            }, "+CLCK");
            at(c -> {
                if (c.kind == 't') return ok("+CPWD: (\"SC\",8),(\"P2\",8)");
                String g = guard();
                if (g != null) return g;
                if (!pinLock) return cme(3);
                if (!c.a(1).equals(pin)) return wrongPin();
                pin = c.a(2); pinTries = 3;
                return ok();
            }, "+CPWD");
            at(c -> ok("PIN1=" + pinTries + ";PUK1=" + pukTries + ";PIN2=3;PUK2=10"), "+CPNNUM");
            at(c -> ok("%PINNUM: " + pinTries + ", " + pukTries), "%PINNUM");
            at(c -> ok("^CPIN: " + state + ",," + pukTries + "," + pinTries + ",10,3"), "^CPIN");
            at(c -> { String g = guard(); return g != null ? g : ok(imsi); }, "+CIMI");
            at(c -> { String g = guard(); return g != null ? g : ok("+CNUM: \"\"," + q(own) + "," + (own.startsWith("+") ? 145 : 129)); }, "+CNUM");
            at(c -> {
                String g = guard();
                if (g != null) return g;
                if (c.n(0, 0) == 176 && c.n(1, 0) == 12258) return ok("+CRSM: 144,0," + q(Pdu.swap(iccid)));
                return ok("+CRSM: 106,130");
            }, "+CRSM");
            ctl("sim", s -> {
                state = s.equalsIgnoreCase("pin") ? "SIM PIN" : s.equalsIgnoreCase("puk") ? "SIM PUK"
                      : s.equalsIgnoreCase("absent") ? "ABSENT" : "READY";
                if (state.equals("SIM PIN")) pinLock = true;
            });
        }
    }

    // ------------------------------------------------------------------ network

    static final class Network {
        static final String[][] OPERATORS = {       // numeric, long name, short name, status when not current
            {"00101", "Stand-in Net", "STANDIN", "1"},
            {"00102", "Other Net", "OTHER", "1"},
            {"00103", "Barred Net", "BARRED", "3"}};
        static int current = 0, copsMode = 0, copsFormat = 0, cregN = 0, cgregN = 0, rssi = 20, netMode = 2;
        static String rat = "HSDPA";
        static boolean roaming;

        static boolean registered() { return Identity.cfun == 1 && Sim.state.equals("READY") && current >= 0; }
        static int stat() { return registered() ? (roaming ? 5 : 1) : Identity.cfun == 1 && Sim.state.equals("READY") ? 2 : 0; }
        static int act() { return rat.equals("GPRS") ? 0 : rat.equals("EDGE") ? 3 : rat.equals("LTE") ? 7 : 2; }
        static String plmn() { return registered() ? OPERATORS[current][0] : ""; }

        static void register() {
            at(c -> {
                if (c.kind == '?') {
                    if (!registered()) return ok("+COPS: " + copsMode);
                    String[] op = OPERATORS[current];
                    return ok("+COPS: " + copsMode + "," + copsFormat + "," + q(op[copsFormat == 2 ? 0 : copsFormat == 1 ? 2 : 1]) + "," + act());
                }
                if (c.kind == 't') {
                    String g = Sim.guard();
                    if (g != null) return g;
                    StringBuilder b = new StringBuilder("+COPS: ");
                    for (int i = 0; i < OPERATORS.length; i++)
                        b.append(i == 0 ? "" : ",").append("(").append(i == current ? "2" : OPERATORS[i][3]).append(",")
                         .append(q(OPERATORS[i][1])).append(",").append(q(OPERATORS[i][2])).append(",").append(q(OPERATORS[i][0])).append(",2)");
                    return ok(b.append(",,(0,1,2,3,4),(0,1,2)").toString());
                }
                if (c.kind != '=') return ok();
                int mode = c.n(0, 0);
                if (mode == 3) { copsFormat = c.n(1, 0); return ok(); }
                if (mode == 2) { current = -1; copsMode = 2; return ok(); }
                if (mode == 0) { current = 0; copsMode = 0; return ok(); }
                String g = Sim.guard();
                if (g != null) return g;
                for (int i = 0; i < OPERATORS.length; i++)
                    if (Arrays.asList(OPERATORS[i]).subList(0, 3).contains(c.a(2))) {
                        if (OPERATORS[i][3].equals("3")) return cme(30);
                        current = i; copsMode = 1;
                        return ok();
                    }
                return cme(30);
            }, "+COPS");
            at(c -> {
                boolean ps = c.name.equals("+CGREG");
                if (c.kind == '=') { if (ps) cgregN = c.n(0, 0); else cregN = c.n(0, 0); return ok(); }
                int n = ps ? cgregN : cregN;
                return ok(c.name + ": " + n + "," + stat() + (n == 2 && registered() ? ",\"1A2B\",\"00C3D4E5\"" : ""));
            }, "+CREG", "+CGREG");
            at(c -> c.kind == '?' ? ok("+CGATT: " + (registered() ? 1 : 0)) : ok(), "+CGATT");
            at(c -> ok("+CSQ: " + (registered() ? rssi : 99) + ",99"), "+CSQ");
            at(c -> ok("^CSNR:" + (registered() ? -113 + 2 * rssi - 10 : -125) + ",-6"), "^CSNR");
            at(c -> ok("^SYSINFO:" + (registered() ? 2 : Sim.state.equals("ABSENT") ? 0 : 1) + "," + (registered() ? 3 : 0) + ","
                       + (roaming ? 1 : 0) + "," + (!registered() ? 0 : act() < 2 || act() == 3 ? 3 : 5) + "," + (Sim.state.equals("ABSENT") ? 255 : 1)), "^SYSINFO");
            at(c -> ok("%NWSTATE: " + q(registered() ? "CAMPED" : "SEARCHING") + "," + q(copsMode == 1 ? "MANUAL" : "AUTO") + ","
                       + q(rat + (roaming ? " ROAMING" : " HOME")) + ",\"MCC:001 MNC:0" + (current + 1) + "\"," + q(plmn()) + ",\"PS ATTACH\""), "%NWSTATE");
            at(c -> ok("+PSRAT: " + (registered() ? rat : "NONE")), "+PSRAT");
            at(c -> {
                if (c.kind == '=') { netMode = c.n(0, netMode); return ok(); }
                return ok(c.name.equals("%IPSYS") ? "%IPSYS: " + netMode + ",2" : "+MODODR: " + netMode);
            }, "%IPSYS", "+MODODR");
            at(c -> ERROR, "^SYSCFG", "^PREFMODE", "^HDRCSQ", "+SPN", "^SPN", "^OPL", "^PNN");
            at(c -> ok("0,0,"), "+NETNITZ");
            at(c -> ok("+DEBUGCOPS: " + plmn() + "," + rat + "," + stat()), "+DEBUGCOPS");
            at(c -> ok("%ICSQ: RSSI=" + (-113 + 2 * rssi) + ";RSCP=" + (-113 + 2 * rssi - 10) + ",EC/IO=-6"), "%ICSQ");
            at(c -> ok("+WNETINFO: " + plmn() + "," + rat + "," + rssi), "+WNETINFO");
            at(c -> ok("Lac:1A2B,Cell id:00C3D4E5"), "+GETLACCID");
            at(c -> ok("+RAC:0A"), "+GETRAC");
            ctl("signal", s -> rssi = Integer.parseInt(s.trim()));
            ctl("rat", s -> rat = s.trim().toUpperCase());
            ctl("roam", s -> roaming = s.trim().equalsIgnoreCase("on"));
        }
    }

    // ------------------------------------------------------------------ SMS (PDU mode)

    static final class Sms {
        static final class Msg { int stat; String pdu; Msg(int stat, String pdu) { this.stat = stat; this.pdu = pdu; } }
        static final Map<String, TreeMap<Integer, Msg>> STORE = new LinkedHashMap<>();
        static final Map<String, Integer> SIZE = Map.of("SM", 30, "ME", 100);
        static String[] mem = {"SM", "SM", "SM"};
        static String smsc = "+15550000000";
        static int mr = 0, lastReportMr = -1;
        static String lastTo = "", cnmi = "2,1,2,2,0";

        static int put(String m, int stat, String pdu) {
            TreeMap<Integer, Msg> s = STORE.get(m);
            for (int i = 0; i < SIZE.get(m); i++) if (!s.containsKey(i)) { s.put(i, new Msg(stat, pdu)); return i; }
            return -1;
        }

        /** Stores an incoming message and announces it with +CMTI. */
        static void receive(String pdu) {
            String m = Cdma.noUim(mem[2]) ? "ME" : mem[2];
            int i = put(m, 0, pdu);
            if (i < 0) note("SMS store " + m + " full, message dropped");
            else urc("+CMTI: " + q(m) + "," + i);
        }

        static String cpms() {
            StringJoiner j = new StringJoiner(",");
            for (String m : mem) j.add(STORE.get(m).size() + "," + SIZE.get(m));
            return j.toString();
        }

        static String listLine(String head, Msg m) { return head + m.stat + ",," + Pdu.tpduLength(m.pdu) + "\r\n" + m.pdu; }

        static void register() {
            STORE.put("SM", new TreeMap<>());
            STORE.put("ME", new TreeMap<>());
            put("SM", 1, Pdu.deliver("+15550100002", "Welcome to the stand-in network", smsc, false));
            at(c -> c.kind == '?' ? ok("+CMGF: 0") : ok(), "+CMGF");
            at(c -> {
                if (c.kind == '?') {
                    StringJoiner j = new StringJoiner(",", "+CPMS: ", "");
                    for (String m : mem) j.add(q(m) + "," + STORE.get(m).size() + "," + SIZE.get(m));
                    return ok(j.toString());
                }
                if (c.kind == 't') return ok("+CPMS: (\"SM\",\"ME\"),(\"SM\",\"ME\"),(\"SM\",\"ME\")");
                String g = Sim.guard();
                if (g != null) return g;
                List<String> a = c.args();
                for (int i = 0; i < a.size() && i < 3; i++) {
                    if (!STORE.containsKey(a.get(i).toUpperCase())) return cms(302);
                    mem[i] = a.get(i).toUpperCase();
                }
                return ok("+CPMS: " + cpms());
            }, "+CPMS");
            at(c -> {
                if (c.kind == '?') return ok("+CSCA: " + q(Identity.enc(smsc)) + "," + (smsc.startsWith("+") ? 145 : 129));
                if (c.kind == '=') smsc = Identity.dec(c.a(0));
                return ok();
            }, "+CSCA");
            at(c -> {
                if (c.kind == '?') return ok("+CNMI: " + cnmi);
                if (c.kind == '=') cnmi = c.arg;
                return ok();
            }, "+CNMI");
            at(c -> ok(), "+CSMP", "+CSCB", "+CGSMS", "^HSMSSS");
            at(c -> {
                String g = Sim.guard();
                if (g != null) return g;
                Msg m = STORE.get(mem[0]).get(c.n(0, -1));
                if (c.n(0, -1) < 0 || c.n(0, -1) >= SIZE.get(mem[0])) return cms(321);
                if (m == null) return ok();
                String line = listLine("+CMGR: ", m);
                if (m.stat == 0) m.stat = 1;
                return ok(line);
            }, "+CMGR");
            at(c -> {
                String g = Sim.guard();
                if (g != null) return g;
                int want = c.n(0, 4);
                List<String> lines = new ArrayList<>();
                for (Map.Entry<Integer, Msg> e : STORE.get(mem[0]).entrySet()) {
                    if (want != 4 && e.getValue().stat != want) continue;
                    lines.add(listLine("+CMGL: " + e.getKey() + ",", e.getValue()));
                    if (e.getValue().stat == 0) e.getValue().stat = 1;
                }
                return ok(lines);
            }, "+CMGL");
            at(c -> {
                TreeMap<Integer, Msg> s = STORE.get(mem[0]);
                if (c.kind == 't') {
                    StringJoiner j = new StringJoiner(",", "+CMGD: (", "),(0-4)");
                    s.keySet().forEach(i -> j.add(String.valueOf(i)));
                    return ok(j.toString());
                }
                int flag = c.n(1, 0);
                if (flag == 0) {
                    if (c.n(0, -1) < 0 || c.n(0, -1) >= SIZE.get(mem[0])) return cms(321);
                    s.remove(c.n(0, -1));
                } else s.values().removeIf(m -> m.stat == 1 || flag >= 2 && m.stat == 3 || flag >= 3 && m.stat == 2 || flag == 4);
                return ok();
            }, "+CMGD");
            at(c -> {
                String g = Sim.guard();
                if (g != null) return g;
                int stat = c.n(1, 2);
                prompt = text -> {
                    int i = put(mem[1], stat, text.toUpperCase());
                    return i < 0 ? cms(322) : ok("+CMGW: " + i);
                };
                return "\r\n> ";
            }, "+CMGW");
            at(c -> {
                String g = Sim.guard();
                if (g != null) return g;
                prompt = Sms::submit;
                return "\r\n> ";
            }, "+CMGS");
            ctl("sms", s -> { String[] w = s.split("\\s+", 2); receive(Pdu.deliver(w[0], w.length > 1 ? w[1] : "", smsc, false)); });
            ctl("flash", s -> {
                String[] w = s.split("\\s+", 2);
                String pdu = Pdu.deliver(w[0], w.length > 1 ? w[1] : "", smsc, true);
                urc("+CMT: ," + Pdu.tpduLength(pdu) + "\r\n" + pdu);
            });
            ctl("report", s -> {
                if (lastReportMr < 0) { note("no message sent yet"); return; }
                String pdu = Pdu.statusReport(lastReportMr, lastTo, smsc);
                urc("+CDS: " + Pdu.tpduLength(pdu) + "\r\n" + pdu);
            });
        }

        /** AT+CMGS text: an SMS-SUBMIT PDU. One sent to the stand-in's own number comes back. */
        static String submit(String text) {
            Pdu.Submit p;
            try { p = Pdu.parseSubmit(text); } catch (RuntimeException e) { return cms(304); }
            if (p.to.replace("+", "").isEmpty()) return cms(195);       // no destination: TP-FCS C3, invalid SME address
            mr = (mr + 1) % 256;
            lastReportMr = mr;
            lastTo = p.to;
            if (Pdu.sameNumber(p.to, Sim.own)) later(1000, () -> receive(Pdu.deliverRaw(Sim.own, p, smsc)));
            return ok("+CMGS: " + mr);
        }
    }

    // ------------------------------------------------------------------ phonebook

    static final class Phonebook {
        static final class Entry { String number, name; int type; Entry(String n, int t, String a) { number = n; type = t; name = a; } }
        static final Map<String, TreeMap<Integer, Entry>> BOOKS = new LinkedHashMap<>();
        static final Map<String, Integer> SIZE = Map.of("SM", 250, "ME", 500);
        static String book = "SM";

        static void register() {
            BOOKS.put("SM", new TreeMap<>());
            BOOKS.put("ME", new TreeMap<>());
            BOOKS.get("SM").put(1, new Entry("+15550100002", 145, "Alice"));
            BOOKS.get("SM").put(2, new Entry("5550100003", 129, "Bob"));
            at(c -> {
                if (c.kind == 't') return ok("+CPBS: (\"SM\",\"ME\")");
                String g = Cdma.noUim(c.kind == '=' ? c.a(0) : book) ? cme(10) : Sim.guard();
                if (g != null) return g;
                if (c.kind == '?') return ok("+CPBS: " + q(book) + "," + BOOKS.get(book).size() + "," + SIZE.get(book));
                if (!BOOKS.containsKey(c.a(0).toUpperCase())) return cme(3);
                book = c.a(0).toUpperCase();
                return ok();
            }, "+CPBS");
            at(c -> {
                String g = Cdma.noUim(book) ? cme(10) : Sim.guard();
                if (g != null) return g;
                if (c.kind == 't') return ok("+CPBR: (1-" + SIZE.get(book) + "),40,14");
                int from = c.n(0, 1), to = c.n(1, from);
                if (from < 1 || to > SIZE.get(book)) return cme(21);
                List<String> lines = new ArrayList<>();
                for (Map.Entry<Integer, Entry> e : BOOKS.get(book).subMap(from, true, to, true).entrySet())
                    lines.add("+CPBR: " + e.getKey() + "," + q(e.getValue().number) + "," + e.getValue().type + "," + q(Identity.enc(e.getValue().name)));
                return ok(lines);
            }, "+CPBR");
            at(c -> {
                String g = Cdma.noUim(book) ? cme(10) : Sim.guard();
                if (g != null) return g;
                if (c.kind == 't') return ok("+CPBW: (1-" + SIZE.get(book) + "),40,(129,145),14");
                TreeMap<Integer, Entry> b = BOOKS.get(book);
                int i = c.n(0, 0);
                if (c.args().size() == 1) { b.remove(i); return ok(); }
                if (i == 0) while (++i <= SIZE.get(book) && b.containsKey(i)) { }
                if (i < 1 || i > SIZE.get(book)) return i > SIZE.get(book) ? cme(20) : cme(21);
                b.put(i, new Entry(c.a(1), c.n(2, c.a(1).startsWith("+") ? 145 : 129), Identity.dec(c.a(3))));
                return ok();
            }, "+CPBW");
        }
    }

    // ------------------------------------------------------------------ voice calls

    static final class Calls {
        static String number;                       // the call, or null
        static boolean incoming, active;
        static long since;
        static ScheduledFuture<?> ringing;

        static void end(String reason) {
            if (number == null) return;
            long secs = active ? (System.currentTimeMillis() - since) / 1000 : 0;
            if (ringing != null) ringing.cancel(false);
            number = null; active = false;
            urc("^CEND:1," + secs + "," + reason + ",16");
        }

        static void connect() {
            if (ringing != null) ringing.cancel(false);
            active = true; since = System.currentTimeMillis();
            urc("^CONN:1,0");
        }

        static void register() {
            at(c -> {
                String dial = c.arg.replace(" ", "");
                if (!dial.endsWith(";")) return ERROR;        // data calls go through the data port
                if (number != null || !Network.registered()) return ERROR;
                number = dial.substring(0, dial.length() - 1); incoming = false; active = false;
                urcLater(300, "^ORIG:1,0");
                urcLater(600, "^CONF:1");
                later(2500, () -> { if (number != null && !incoming && !active) connect(); });
                return ok();
            }, "D");
            at(c -> {
                if (number == null || !incoming || active) return ERROR;
                connect();
                return ok();
            }, "A");
            at(c -> { end("104"); return ok(); }, "+CHUP", "+CHV", "H");
            at(c -> ok(), "+CHLD", "+CLIP", "+CSSN", "+CCWA", "+VTS", "^DTMF");
            at(c -> number == null ? ok() : ok("+CLCC: 1," + (incoming ? 1 : 0) + "," + (active ? 0 : incoming ? 4 : 3) + ",0,0,"
                                                + q(number) + "," + (number.startsWith("+") ? 145 : 129)), "+CLCC");
            at(c -> c.kind == 't' ? ok("+CLVL: (0-5)") : c.kind == '?' ? ok("+CLVL: 3") : ok(), "+CLVL");
            at(c -> c.kind == '?' ? ok("+CMUT: 0") : ok(), "+CMUT");
            ctl("ring", s -> {
                if (number != null) { urc("+CCWA: " + q(s.trim()) + ",129,1"); return; }
                number = s.trim(); incoming = true; active = false;
                String type = number.startsWith("+") ? "145" : "129";
                int[] n = {0};
                ringing = LATER.scheduleAtFixedRate(() -> {
                    synchronized (LOCK) {
                        if (number == null || active) return;
                        if (n[0]++ == 10) { end("104"); return; }
                        // the caller's number comes with the first RING only; the program drops a lone RING
                        urc(n[0] == 1 ? "RING\r\n\r\n+CLIP: " + q(number) + "," + type + ",,,,0" : "RING");
                    }
                }, 0, 3, TimeUnit.SECONDS);
            });
            ctl("hangup", s -> end("104"));
        }
    }

    // ------------------------------------------------------------------ USSD

    static final class Ussd {
        static final Pattern CODE = Pattern.compile("[0-9*#+]+");
        static String balance = "12.50";
        static boolean menu;                        // *111# opened a session: the next code is a reply to its menu

        /** The network's answer, computed from the code and the SIM. */
        static String answer(String code) {
            boolean reply = menu;
            menu = code.equals("*111#");
            if (menu) return "1 Balance 2 My number";
            if (reply && code.matches("[12]")) code = code.equals("1") ? "*100#" : "*101#";
            if (code.equals("*100#")) return "Your balance is " + balance;
            if (code.equals("*101#")) return "Your number is " + Sim.own;
            return "Stand-in network: no service behind " + code;
        }

        static void register() {
            at(c -> {
                if (c.kind == '?') return ok("+CUSD: 1");
                if (c.kind != '=' || c.n(0, 1) == 2) return ok();
                if (!Network.registered()) return cme(30);
                String code = c.a(1);
                int dcs = c.n(2, 15);
                if (!CODE.matcher(code).matches() && code.matches("([0-9A-Fa-f]{2})+")) code = Pdu.unpack7(Pdu.unhex(code), code.length() * 4 / 7).trim();
                if (code.equals("*999#")) return ok();   // never answered: the program's wait runs out
                String text = answer(code);
                String data = (dcs & 0x0F) == 8 ? Pdu.ucs2(text) : Pdu.hex(Pdu.pack7(Pdu.septets(text)));
                urcLater(500, "+CUSD: " + (menu ? 1 : 0) + "," + q(data) + "," + dcs);
                return ok();
            }, "+CUSD");
            ctl("ussd", s -> urc("+CUSD: 0," + q(Pdu.hex(Pdu.pack7(Pdu.septets(s)))) + ",15"));
        }
    }

    // ------------------------------------------------------------------ SIM toolkit (AT+STGI/STGR/STBW, +STIN reports; Icera AT*TSTGC/TSTMS/TSTCR, *TSTC reports)

    static final class Stk {
        static final String[] MAIN = {"Balance", "Services", "Top up", "Call us", "Web", "Send USSD", "Send SMS"}, SUB = {"News", "Weather"};
        /** Proactive command per main menu item: Qualcomm state code, Icera command number. */
        static final String[] NEXT = {"1", "11", "3", "15", "4", "14", "12"}, ICERA = {"21", "24", "23", "10", "15", "12", "13"};
        static final String CALL = "5550100", URL = "http://localhost/stk";
        static String state = "0";                  // 0 idle, 17 main menu, 11 submenu, 1 text to show, 3 input, 15 call, 4 browser, 14 USSD, 12 SMS, 20 session end
        static String text = "";

        static String h(String s) { return Pdu.hex(s.getBytes(StandardCharsets.ISO_8859_1)); }
        static String hl(String s) { return Pdu.hex2(s.length()) + h(s); }

        static String menu(String title, String[] items) {
            StringBuilder b = new StringBuilder("+STGI:04").append(hl(title)).append(Pdu.hex2(items.length));
            for (int i = 0; i < items.length; i++)
                b.append("04").append(Pdu.hex2(i + 1)).append(hl(items[i]));
            return b.append("0001").toString();
        }

        /** Icera: a menu as "*TSTGC:" lines, the alpha identifiers as hex. */
        static String tstMenu(String head, String title, String tail, String[] items) {
            List<String> l = new ArrayList<>();
            l.add("*TSTGC:" + head + "," + items.length + ",0," + (head.equals("25") ? "0,0," : "0,") + q(h(title)) + tail);
            for (int i = 0; i < items.length; i++) l.add("*TSTGC:" + (i + 1) + "," + q(h(items[i])));
            return ok(l);
        }

        static void endSession() { urcLater(500, "*TSTC:81"); }

        static void register() {
            at(c -> {
                if (c.kind == '?') return ok("+STGI:" + state);
                String id = c.a(0);
                if (id.equals("17")) return ok(menu("Stand-in STK", MAIN));
                if (id.equals("11")) return ok(menu("Services", SUB));
                if (id.equals("1")) return ok("+STGI:040000" + h(text));
                if (id.equals("3")) return ok("+STGI:04" + hl("Voucher number") + "03010A");
                if (id.equals("15")) return ok("+STGI:" + Pdu.hex2(CALL.length()) + CALL + "0000" + "04" + hl("Call customer care?"));
                if (id.equals("4")) { String u = Pdu.hex(Pdu.pack7(Pdu.septets(URL))); return ok("+STGI:0000" + Pdu.hex2(u.length()) + u); }
                if (id.equals("14")) return ok("+STGI:04" + hl("Sending USSD"));
                if (id.equals("12")) return ok("+STGI:04" + hl("Sending SMS") + "00");
                return ok("+STGI:" + id);
            }, "+STGI");
            at(c -> {
                String id = c.a(0);
                int item = c.n(1, 0);
                if (id.equals("17") && item >= 1 && item <= MAIN.length) { state = NEXT[item - 1]; text = Ussd.answer("*100#"); }
                else if (id.equals("11") && item >= 1 && item <= SUB.length) { state = "1"; text = SUB[item - 1] + ": nothing new"; }
                else state = "20";
                return ok("+STIN:" + state);
            }, "+STGR");
            at(c -> {
                state = c.n(1, 0) == 1 && c.a(0).equals("11") ? "17" : "0";
                return ok("+STIN:" + state);
            }, "+STBW");
            at(c -> {
                if (c.n(0, 0) == 1 && Identity.platform.equals("ICERA")) urcLater(1000, "*TSTC:25");
                return ok();
            }, "*TSTAUTO");
            at(c -> {
                switch (c.a(0)) {
                    case "25": return tstMenu("25", "Stand-in STK", "", MAIN);
                    case "24": return tstMenu("24", "Services", ",0,0", SUB);
                    case "21": return ok("*TSTGC:21,4," + q(h(text)) + ",0,0");
                    case "23": return ok("*TSTGC:23,4," + q(h("Voucher number")) + ",4,1,0,1,10");
                    case "10": return ok("*TSTGC:10," + q(h("Call customer care?")) + "," + q(CALL) + ",0");
                    case "15": return ok("*TSTGC:15,0," + q(URL));
                    default: return ERROR;
                }
            }, "*TSTGC");
            at(c -> {
                int item = c.n(0, 0);
                if (item < 1 || item > MAIN.length) return ERROR;
                String cmd = ICERA[item - 1];
                text = Ussd.answer("*100#");
                if (cmd.equals("12") || cmd.equals("13")) {
                    urcLater(300, "*TSTUD:" + cmd + "," + q(h(cmd.equals("12") ? "Sending USSD" : "Sending SMS")));
                    urcLater(2500, "*TSTC:81");
                    return ok();
                }
                return ok("*TSTC:" + cmd);
            }, "*TSTMS");
            at(c -> {
                String cmd = c.a(0);
                int result = c.n(1, 0);
                if (cmd.equals("24") && result == 0 && c.n(2, 0) >= 1 && c.n(2, 0) <= SUB.length) {
                    text = SUB[c.n(2, 0) - 1] + ": nothing new";
                    return ok("*TSTC:21");
                }
                if ((cmd.equals("24") || cmd.equals("23")) && result == 3) return ok("*TSTC:25");
                if (cmd.equals("23") && result == 0) {
                    text = "Voucher " + Pdu.unucs2(c.a(3).replaceAll("(..)", "00$1")) + " accepted";
                    return ok("*TSTC:21");
                }
                endSession();
                return ok();
            }, "*TSTCR");
            ctl("stk", s -> { state = s.trim(); urc("+STIN:" + state); });
        }
    }

    static final class Data {
        static final TreeMap<Integer, String> CONTEXTS = new TreeMap<>();
        static boolean active;
        static long since, clearedAt;
        static String pppUser = "", pppPassword = "";

        static void register() {
            CONTEXTS.put(1, "\"IP\",\"internet\"");
            at(c -> {
                if (c.kind == 't') return ok("+CGDCONT: (1-16),\"IP\",,,(0-2),(0-4)");
                if (c.kind == '?') {
                    List<String> l = new ArrayList<>();
                    CONTEXTS.forEach((i, v) -> l.add("+CGDCONT: " + i + "," + v + ",\"0.0.0.0\",0,0"));
                    return ok(l);
                }
                if (c.args().size() == 1) CONTEXTS.remove(c.n(0, 1));
                else CONTEXTS.put(c.n(0, 1), q(c.a(1).toUpperCase()) + "," + q(c.a(2)));
                return ok();
            }, "+CGDCONT");
            at(c -> {
                if (c.kind == '?') return ok("+CGACT: 1," + (active ? 1 : 0));
                if (c.kind == '=') active = c.n(0, 0) == 1 && Network.registered();
                return ok();
            }, "+CGACT");
            at(c -> {
                if (c.kind == '?') return ok("%IPDPACT: 1," + (active ? 1 : 0));
                if (c.n(1, 0) == 1) {
                    if (!Network.registered()) { urcLater(500, "%IPDPACT: 1, 3, 0"); return ok(); }
                    active = true; since = System.currentTimeMillis();
                    urcLater(1000, "%IPDPACT: 1, 1, 0");
                } else {
                    active = false;
                    urcLater(500, "%IPDPACT: 1, 0, 0");
                }
                return ok();
            }, "%IPDPACT");
            // Documentation addresses (RFC 5737): nothing on this machine routes to them.
            at(c -> ok(active ? "%IPDPADDR: 1, 192.0.2.10, 192.0.2.1, 192.0.2.53, 192.0.2.54" : "%IPDPADDR: 1, 0.0.0.0, 0.0.0.0, 0.0.0.0, 0.0.0.0"), "%IPDPADDR");
            at(c -> ok("^DIALMODE: 0"), "^DIALMODE");
            at(c -> {
                long secs = active ? (System.currentTimeMillis() - Math.max(since, clearedAt)) / 1000 : 0;
                return ok("^DSFLOWQRY:" + Long.toHexString(secs).toUpperCase() + "," + Long.toHexString(secs * 1200).toUpperCase() + "," + Long.toHexString(secs * 9000).toUpperCase());
            }, "^DSFLOWQRY");
            at(c -> { clearedAt = System.currentTimeMillis(); return ok(); }, "^DSFLOWCLR");
            at(c -> {
                if (c.kind == '?') return ok("^PPPCFG:" + q(pppUser) + "," + q(pppPassword));
                if (c.kind == '=') { pppUser = c.a(0); pppPassword = c.a(1); }
                return ok();
            }, "^PPPCFG");
            at(c -> ok(), "+LCTDNS");
        }
    }

    // ------------------------------------------------------------------ device lock and network (NCK) lock

    static final class Locks {
        static boolean devLock, netLock;
        static String devCode = "0000", nck = "12345678";
        static int nckTries = 5;

        static void register() {
            at(c -> {
                if (c.kind == '?') return ok("+LOCKENABLE: " + (devLock ? 1 : 0));
                devLock = c.n(0, 0) == 1;
                return ok("+LOCKDEVICE: " + (devLock ? 1 : 0));
            }, "+LOCKDEVICE");
            at(c -> {
                if (c.n(0, 0) == 1) { devCode = c.a(1); return ok(); }
                return c.a(1).equals(devCode) ? ok() : cme(16);
            }, "+LOCKCHECK");
            at(c -> ok("+NWLCK: " + (netLock ? "NETWORKLOCKED" : "NETWORKUNLOCKED")), "+NWLCK");
            at(c -> ok("+NCKCNT: " + nckTries + ";10"), "+NCKCNT");
            at(c -> {
                if (!netLock) return ok();
                if (nckTries == 0) return cme(16);
                if (!c.a(0).equals(nck)) { nckTries--; return cme(16); }
                netLock = false; nckTries = 5;
                return ok();
            }, "+NCKCHECK");
            ctl("netlock", s -> netLock = s.trim().equalsIgnoreCase("on"));
        }
    }

    // ------------------------------------------------------------------ CDMA (EVDO) mode, MODEM_NETTYPE=CDMA

    /**
     * A CDMA device: the model name holds "EVDO", ^SYSINFO/^PREFMODE/^HDRCSQ give its system mode
     * and signal, messages are read with ^HCMGR (the SM and ME stores of Sms, still written with
     * +CMGW in PDU mode) and sent with ^HSMSSS/^HCMGS ending in a ^HCMGSS report, calls are dialled
     * with +CDV. Without a UIM (the default) ^SYSINFO's last field is 240, the SM phone book answers
     * as an absent card and new messages go to ME; with one, ^HCMGS is refused while it can't be used.
     */
    static final class Cdma {
        static final boolean ON = env("MODEM_NETTYPE", "WCDMA").equalsIgnoreCase("CDMA");
        static boolean uim;
        static int mode = 4, coding = 1, skip;      // mode: 2 CDMA 1x, 4 EVDO (HDR), 8 hybrid; coding from ^HSMSSS
        static String esn = "80A1B2C3", meid = "A1000012345678", prl = "10017", volt = "3800";

        /** A store of the UIM (SM) while there is none: answered as an absent card. */
        static boolean noUim(String store) { return ON && !uim && store.equalsIgnoreCase("SM"); }

        /** ^HCMGR fields of a stored PDU: number,year,month,day,hour,minute,second,lang,format 6,length,prt,prv,type 0,stat, then UCS2 text. */
        static String hcmgr(Sms.Msg m) {
            byte[] b = Pdu.unhex(m.pdu);
            int i = 1 + (b[0] & 0xFF), fo = b[i++] & 0xFF;
            if ((fo & 3) == 1) i++;                                        // SUBMIT: message reference
            int len = b[i++] & 0xFF, type = b[i++] & 0xFF;
            String num = (type == 0x91 ? "+" : "") + Pdu.swap(Pdu.hex(Arrays.copyOfRange(b, i, i + (len + 1) / 2))).substring(0, len);
            i += (len + 1) / 2 + 1;
            int dcs = b[i++] & 0xFF, vpf = (fo >> 3) & 3;
            String ts = Pdu.swap(Pdu.timestamp());                        // SUBMIT: stored now
            if ((fo & 3) == 0) { ts = Pdu.swap(Pdu.hex(Arrays.copyOfRange(b, i, i + 7))); i += 7; }
            else i += vpf == 2 ? 1 : vpf == 0 ? 0 : 7;
            int udl = b[i++] & 0xFF;
            byte[] ud = Arrays.copyOfRange(b, i, b.length);
            String text = (dcs & 0x0C) == 8 ? Pdu.hex(ud) : Pdu.ucs2(Pdu.unpack7(ud, udl));
            return "^HCMGR:" + num + ",20" + ts.substring(0, 2) + "," + ts.substring(2, 4) + "," + ts.substring(4, 6) + "," + ts.substring(6, 8) + ","
                 + ts.substring(8, 10) + "," + ts.substring(10, 12) + ",0,6," + text.length() / 2 + ",0,0,0," + m.stat + "\r\n" + text;
        }

        static void register() {
            if (!ON) return;
            Identity.model = "CDMA-EVDO-STANDIN";
            Sms.put("ME", 1, Pdu.deliver("+15550100004", "Kept on the device", Sms.smsc, false));
            int[] sent = Pdu.septets("Sent from the device");
            Sms.put("ME", 3, "000100" + Pdu.address("+15550100005") + "0000" + Pdu.hex2(sent.length) + Pdu.hex(Pdu.pack7(sent)));
            at(c -> ok("^SYSINFO:" + (Network.registered() ? "2,3," : "0,0,") + (Network.roaming ? 1 : 0) + "," + (Network.registered() ? mode : 0) + "," + (uim ? 1 : 240)), "^SYSINFO");
            at(c -> { if (c.kind == '=') mode = c.n(0, mode); return c.kind == '?' ? ok("^PREFMODE:" + mode) : ok(); }, "^PREFMODE");
            at(c -> ok("^HDRCSQ:" + (!Network.registered() || mode == 2 ? 0 : Network.rssi == 99 ? 99 : Math.min(80, Network.rssi / 6 * 20))), "^HDRCSQ");
            at(c -> {
                Sms.Msg m = Sms.STORE.get(Sms.mem[0]).get(c.n(0, -1));
                if (m == null) return ok();
                String r = hcmgr(m);
                if (m.stat == 0) m.stat = 1;
                return ok(r);
            }, "^HCMGR");
            at(c -> { coding = c.n(2, 1); return ok(); }, "^HSMSSS");
            at(c -> {
                String g = uim ? Sim.guard() : null;                      // a UIM that can't be used answers as +CMGS does
                if (g != null) return g;
                String to = c.a(0);
                skip = 2;                                                  // the Ctrl-Z "z" the program sends right after the command
                prompt = text -> {
                    String t = coding == 6 ? new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_16BE) : text;
                    Sms.mr = (Sms.mr + 1) % 256;
                    urcLater(500, to.isEmpty() ? "^HCMGSF:1" : "^HCMGSS:" + Sms.mr);   // no destination: cause 1, address translation failure
                    if (Pdu.sameNumber(to, Sim.own)) later(1500, () -> Sms.receive(Pdu.deliver(Sim.own, t, Sms.smsc, false)));
                    return ok();
                };
                return "\r\n> ";
            }, "^HCMGS");
            at(c -> { String r = AT.get("+CPBR").on(c); return r.replace("+CPBR:", "^CPBR:"); }, "^CPBR");
            at(c -> AT.get("D").on(new Cmd(c.line, "D", 'x', c.arg + ";")), "+CDV");
            at(c -> ok("+GSN:" + esn), "+GSN");
            at(c -> ok("^MEID:" + meid), "^MEID");
            at(c -> ok("^PRLVER:" + prl), "^PRLVER");
            at(c -> ok("^VOLT:" + volt), "^VOLT");
            ctl("uim", s -> uim = s.trim().equalsIgnoreCase("on"));
            ctl("rat", s -> mode = s.trim().equalsIgnoreCase("CDMA") ? 2 : s.trim().equalsIgnoreCase("HYBRID") ? 8 : 4);
        }
    }

    // ------------------------------------------------------------------ SMS PDU, GSM 7-bit and UCS2 coding

    static final class Pdu {
        static final String GSM = "@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\n\u00d8\u00f8\r\u00c5\u00e5\u0394_\u03a6\u0393\u039b\u03a9\u03a0\u03a8\u03a3\u0398\u039e\u001b\u00c6\u00e6\u00df\u00c9"
            + " !\"#\u00a4%&'()*+,-./0123456789:;<=>?\u00a1ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00d1\u00dc\u00a7\u00bfabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00f1\u00fc\u00e0";
        static final String EXT = "\u000c^{}\\[~]|\u20ac", EXT_CODES = "\n\u0014\u0028\u0029\u002f\u003c\u003d\u003e\u0040\u0065";

        static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02X", x & 0xFF)); return s.toString(); }
        static String hex2(int v) { return String.format("%02X", v & 0xFF); }
        static byte[] unhex(String s) { byte[] b = new byte[s.length() / 2]; for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16); return b; }
        static String ucs2(String s) { StringBuilder b = new StringBuilder(); for (char ch : s.toCharArray()) b.append(String.format("%04X", (int) ch)); return b.toString(); }
        static String unucs2(String h) { StringBuilder b = new StringBuilder(); for (int i = 0; i + 4 <= h.length(); i += 4) b.append((char) Integer.parseInt(h.substring(i, i + 4), 16)); return b.toString(); }
        /** Swaps the two digits of each pair: "8900" -> "9800" (semi-octet order). */
        static String swap(String d) { if (d.length() % 2 == 1) d += "F"; StringBuilder b = new StringBuilder(); for (int i = 0; i < d.length(); i += 2) b.append(d.charAt(i + 1)).append(d.charAt(i)); return b.toString(); }

        /** GSM 7-bit septets of the text, or null when a character is not in the default alphabet. */
        static int[] septets(String s) {
            List<Integer> l = new ArrayList<>();
            for (char ch : s.toCharArray()) {
                int i = GSM.indexOf(ch), e = EXT.indexOf(ch);
                if (i >= 0 && ch != 0x1b) l.add(i);
                else if (e >= 0) { l.add(0x1b); l.add((int) EXT_CODES.charAt(e)); }
                else return null;
            }
            return l.stream().mapToInt(Integer::intValue).toArray();
        }

        static byte[] pack7(int[] sep) {
            byte[] out = new byte[(sep.length * 7 + 7) / 8];
            for (int i = 0; i < sep.length; i++) {
                int bit = i * 7;
                out[bit / 8] |= (byte) (sep[i] << (bit % 8));
                if (bit % 8 > 1 && bit / 8 + 1 < out.length) out[bit / 8 + 1] |= (byte) (sep[i] >> (8 - bit % 8));
            }
            return out;
        }

        static String unpack7(byte[] b, int count) {
            StringBuilder s = new StringBuilder();
            boolean esc = false;
            for (int i = 0; i < count; i++) {
                int bit = i * 7, v = (b[bit / 8] & 0xFF) >> (bit % 8);
                if (bit % 8 > 1 && bit / 8 + 1 < b.length) v |= (b[bit / 8 + 1] & 0xFF) << (8 - bit % 8);
                v &= 0x7F;
                if (esc) { int e = EXT_CODES.indexOf(v); s.append(e >= 0 ? EXT.charAt(e) : ' '); esc = false; }
                else if (v == 0x1b) esc = true;
                else s.append(GSM.charAt(v));
            }
            return s.toString();
        }

        static String digits(String n) { return n.replaceAll("[^0-9]", ""); }
        static boolean sameNumber(String a, String b) {
            String x = digits(a), y = digits(b);
            int k = Math.min(9, Math.min(x.length(), y.length()));
            return k > 0 && x.endsWith(y.substring(y.length() - k)) && y.endsWith(x.substring(x.length() - k));
        }
        static String address(String n) { String d = digits(n); return hex2(d.length()) + (n.startsWith("+") ? "91" : "81") + swap(d); }
        static String sca(String n) { String d = digits(n); return d.isEmpty() ? "00" : hex2(1 + (d.length() + 1) / 2) + (n.startsWith("+") ? "91" : "81") + swap(d); }
        static String timestamp() {
            LocalDateTime t = LocalDateTime.now();
            return swap(String.format("%02d%02d%02d%02d%02d%02d00", t.getYear() % 100, t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond()));
        }
        /** Octets after the service centre address, the length +CMGR/+CMGL/+CMT/+CDS give. */
        static int tpduLength(String pdu) { return pdu.length() / 2 - 1 - Integer.parseInt(pdu.substring(0, 2), 16); }

        /** SMS-DELIVER from number with text, GSM 7-bit when possible, else UCS2; class 0 for flash. */
        static String deliver(String from, String text, String smsc, boolean flash) {
            int[] sep = septets(text);
            String dcs, ud;
            int udl;
            if (sep != null) { dcs = flash ? "10" : "00"; udl = sep.length; ud = hex(pack7(sep)); }
            else { dcs = flash ? "18" : "08"; ud = ucs2(text); udl = ud.length() / 2; }
            return sca(smsc) + "04" + address(from) + "00" + dcs + timestamp() + hex2(udl) + ud;
        }

        /** SMS-DELIVER carrying a submitted message's coding and user data unchanged. */
        static String deliverRaw(String from, Submit s, String smsc) {
            return sca(smsc) + hex2(0x04 | (s.firstOctet & 0x40)) + address(from) + "00" + hex2(s.dcs) + timestamp() + hex2(s.udl) + s.ud;
        }

        static String statusReport(int mr, String to, String smsc) {
            String now = timestamp();
            return sca(smsc) + "06" + hex2(mr) + address(to) + now + now + "00";
        }

        static final class Submit { int firstOctet, dcs, udl; String to, ud; }

        static Submit parseSubmit(String pdu) {
            byte[] b = unhex(pdu.replaceAll("\\s", ""));
            int i = 1 + (b[0] & 0xFF);
            Submit s = new Submit();
            s.firstOctet = b[i++] & 0xFF;
            i++;                                                 // message reference
            int len = b[i++] & 0xFF, type = b[i++] & 0xFF;
            StringBuilder d = new StringBuilder();
            for (int k = 0; k < (len + 1) / 2; k++) { int v = b[i++] & 0xFF; d.append(v & 0x0F).append(v >> 4 == 0x0F ? "" : String.valueOf(v >> 4)); }
            s.to = (type == 0x91 ? "+" : "") + d.substring(0, len);
            i++;                                                 // protocol identifier
            s.dcs = b[i++] & 0xFF;
            int vpf = (s.firstOctet >> 3) & 3;
            i += vpf == 2 ? 1 : vpf == 0 ? 0 : 7;
            s.udl = b[i++] & 0xFF;
            s.ud = hex(Arrays.copyOfRange(b, i, b.length));
            return s;
        }
    }
}
