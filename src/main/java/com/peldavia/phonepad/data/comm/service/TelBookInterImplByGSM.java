package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.data.comm.interfaces.addrBook.ITelBookInter;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SIM ("SM") and device ("ME") phone book of a GSM/WCDMA modem over 3GPP 27.007 commands:
 * AT+CPBS selects the store and gives used/total, AT+CPBR reads, AT+CPBW writes and deletes.
 * Names go to the modem as UCS2 hex (TelHomeCode). The SIM store stays selected between calls;
 * the device calls switch to "ME" and back.
 */
public class TelBookInterImplByGSM implements ITelBookInter {

	private static LogATConfig log = Log.getATLog(TelBookInterImplByGSM.class);

	private static final Pattern CPBR = Pattern.compile("\\+CPBR:\\s*(\\d+),\"([^\"]*)\",(\\d+),\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

	private static final Pattern CPBS = Pattern.compile("\\+CPBS:\\s*\"?\\w*\"?,(\\d+),(\\d+)");

	public TelBookInterImplByGSM() {
	}

	/** Sends one command and returns the reply, or null without a modem or an answer. */
	private static String send(String at) {
		if (MutiDeviceService.curServer == null) {
			return null;
		}
		OutgoingMessage out = new OutgoingMessage();
		out.setContent(at + "\r");
		IncomingMessage in = MutiDeviceService.curServer.send(out, ConfigInterface.COMMONLY_AT_TIME);
		if (in == null) {
			log.fatal("AT " + at + " no answer");
			return null;
		}
		return in.getContent();
	}

	private static boolean ok(String reply) {
		return reply != null && !TextUtil.checkContainStr(reply, "ERROR");
	}

	/** Selects the SIM store before the SIM size and entries are read. */
	public static boolean executeCommonAT(HashMap map) {
		return ok(send("AT+CPBS=\"SM\""));
	}

	/**
	 * Entries of an AT+CPBR reply (line breaks may be removed, the text lowercased): one map per
	 * "+CPBR:" with id (the index), name (decoded), mobileTel, officeTel "", simNumberType and
	 * locType "sim".
	 */
	public static List getTelInfo(String reply) {
		List list = new ArrayList();
		if (reply == null) {
			return list;
		}
		Matcher m = CPBR.matcher(reply);
		while (m.find()) {
			HashMap map = new HashMap();
			map.put("id", m.group(1));
			map.put("mobileTel", m.group(2));
			map.put("officeTel", "");
			map.put("simNumberType", m.group(3));
			map.put("name", TelHomeCode.decodeCodeTelhomeName(m.group(4)));
			map.put("locType", "sim");
			list.add(map);
		}
		return list;
	}

	/** used/total of the selected store from AT+CPBS?, as {"used", "total"}, or null. */
	private static String[] size() {
		String reply = send("AT+CPBS?");
		if (!ok(reply)) {
			return null;
		}
		Matcher m = CPBS.matcher(reply);
		return m.find() ? new String[] {m.group(1), m.group(2)} : null;
	}

	private static String write(HashMap hm) {
		String name = TelHomeCode.codeTelhomeName((String) hm.get("name"));
		String type = (String) hm.get("simNumberType");
		if (type == null || "".equals(type)) {
			type = "129";
		}
		return "AT+CPBW=" + hm.get("id") + ",\"" + hm.get("mobileTel") + "\"," + type + ",\"" + name + "\"";
	}

	public void test() {
		send("AT");
	}

	public HashMap queryTelFormSim() {
		return queryTelFormSim(3, 0);
	}

	/**
	 * mode 1 and 2: used and total of the SIM book into PublicConfig.userAccessSize/accessMaxSize;
	 * mode 3: reads every entry with AT+CPBR=1,total and leaves the reply in
	 * CommServer.telhomeStr.
	 */
	public HashMap queryTelFormSim(int mode, int start) {
		HashMap result = new HashMap();
		if (mode == 3) {
			String reply = send("AT+CPBR=1," + PublicConfig.accessMaxSize);
			CommServer.telhomeStr = ok(reply) ? reply : null;
			result.put("list", getTelInfo(reply));
			return result;
		}
		executeCommonAT(null);
		String[] s = size();
		if (s != null) {
			PublicConfig.userAccessSize = s[0];
			PublicConfig.accessMaxSize = s[1];
			result.put("used", s[0]);
			result.put("total", s[1]);
		}
		return result;
	}

	public boolean deleteSimTel(HashMap hm) {
		return ok(send("AT+CPBW=" + hm.get("index")));
	}

	public HashMap getSimTelUseSize() {
		return queryTelFormSim(1, 0);
	}

	public HashMap deleteAllSimTel(List list) {
		HashMap result = new HashMap();
		for (int i = 0; i < list.size(); i++) {
			HashMap hm = (HashMap) list.get(i);
			result.put(hm.get("index"), String.valueOf(deleteSimTel(hm)));
		}
		return result;
	}

	public boolean addSimTel(HashMap hm) {
		return ok(send(write(hm)));
	}

	public boolean editSimTel(HashMap hm) {
		return ok(send(write(hm)));
	}

	/** Indexes 1..total not in the given book list (hm "list", default the SIM book). */
	public List querySimTelIndexEmpty(HashMap hm) {
		List used = hm != null && hm.get("list") != null ? (List) hm.get("list") : NetworkThread.telHomeList;
		return emptyIndexes(used, PublicConfig.accessMaxSize);
	}

	private static List emptyIndexes(List used, String total) {
		List empty = new ArrayList();
		int max = "".equals(total) ? 0 : Integer.parseInt(total);
		for (int i = 1; i <= max; i++) {
			boolean found = false;
			for (int j = 0; used != null && j < used.size() && !found; j++) {
				found = String.valueOf(i).equals(((HashMap) used.get(j)).get("id"));
			}
			if (!found) {
				empty.add(String.valueOf(i));
			}
		}
		return empty;
	}

	/** Runs one device-book command with the "ME" store selected, then selects "SM" again. */
	private static String onDevice(String at) {
		if (!ok(send("AT+CPBS=\"ME\""))) {
			return null;
		}
		String reply = at == null ? null : send(at);
		send("AT+CPBS=\"SM\"");
		return reply;
	}

	/**
	 * Reads the device book into NetworkThread.telDeviceHomeList and its used/total into
	 * PublicConfig.deviceuserAccessSize/deviceaccessMaxSize.
	 */
	public HashMap queryTelFormDevice() {
		HashMap result = new HashMap();
		if (!ok(send("AT+CPBS=\"ME\""))) {
			return result;
		}
		String[] s = size();
		if (s != null) {
			PublicConfig.deviceuserAccessSize = s[0];
			PublicConfig.deviceaccessMaxSize = s[1];
			ArrayList list = new ArrayList();
			if (!"0".equals(s[0])) {
				List read = getTelInfo(send("AT+CPBR=1," + s[1]));
				for (int i = 0; i < read.size(); i++) {
					((HashMap) read.get(i)).put("locType", "device");
				}
				list.addAll(read);
			}
			NetworkThread.telDeviceHomeList = list;
			result.put("used", s[0]);
			result.put("total", s[1]);
		}
		send("AT+CPBS=\"SM\"");
		return result;
	}

	public HashMap queryTelFormDevice(int nStartIndex, int nEndIndex) {
		return queryTelFormDevice();
	}

	public boolean deleteDeviceTel(HashMap hm) {
		return ok(onDevice("AT+CPBW=" + hm.get("index")));
	}

	public HashMap getDeviceTelUseSize() {
		HashMap result = new HashMap();
		if (ok(send("AT+CPBS=\"ME\""))) {
			String[] s = size();
			if (s != null) {
				result.put("used", s[0]);
				result.put("total", s[1]);
			}
			send("AT+CPBS=\"SM\"");
		}
		return result;
	}

	public HashMap deleteAllDeviceTel(List list) {
		HashMap result = new HashMap();
		for (int i = 0; i < list.size(); i++) {
			HashMap hm = (HashMap) list.get(i);
			result.put(hm.get("index"), String.valueOf(deleteDeviceTel(hm)));
		}
		return result;
	}

	public boolean addDeviceTel(HashMap hm) {
		return ok(onDevice(write(hm)));
	}

	public boolean editDeviceTel(HashMap hm) {
		return ok(onDevice(write(hm)));
	}

	public List queryDeviceTelIndexEmpty(HashMap hm) {
		List used = hm != null && hm.get("list") != null ? (List) hm.get("list") : NetworkThread.telDeviceHomeList;
		return emptyIndexes(used, PublicConfig.deviceaccessMaxSize);
	}
}
