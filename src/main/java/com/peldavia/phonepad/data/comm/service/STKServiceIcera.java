package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.sms.commserver.PDUdecoding;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.messages.STKStatePool;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.call.VoiceCallPanel;
import com.peldavia.phonepad.gui.ui.stk.STKGetInputDialog;
import com.peldavia.phonepad.gui.ui.stk.STKGetInputPanel;
import com.peldavia.phonepad.gui.ui.stk.STKMsgPrompt;
import com.peldavia.phonepad.gui.ui.stk.STKPanel;
import com.peldavia.phonepad.gui.ui.stk.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Drives the SIM toolkit of ICERA modems through the *TST command set: AT*TSTGC=<cmd> reads the
 * data of a proactive command, AT*TSTCR=<cmd>,<result>[,...] answers it and AT*TSTMS=<item>,0
 * selects an item of the main menu (set-up menu, command 25). The modem announces a proactive
 * command with *TSTC:<cmd>; 81 ends the session. The command that follows a selection is read from
 * the reply to the selection. CommServer puts display texts (*TSTC:21) and *TSTUD texts into
 * STKStatePool and sets needUpdateSTK for the other unsolicited *TSTC reports, which reload the
 * main menu.
 */
public class STKServiceIcera implements ISTKService {
	public static final String CMD_SETUP_CALL = "10";
	public static final String CMD_SEND_USSD = "12";
	public static final String CMD_SEND_SMS = "13";
	public static final String CMD_LAUNCH_BROWSER = "15";
	public static final String CMD_DISPLAY_TEXT = "21";
	public static final String CMD_GET_INPUT = "23";
	public static final String CMD_SELECT_ITEM = "24";
	public static final String CMD_SETUP_MENU = "25";
	public static final String CMD_IDLE_TEXT = "28";
	public static final String CMD_END_SESSION = "81";

	/** Set by CommServer when the STK menu has to be read again. */
	public static boolean needUpdateSTK = false;
	/** True once the main menu has been requested from the modem. */
	public static boolean hasSendSTK = false;

	private Map<String, String> stringMap;
	private LogATConfig log;
	private STKPanel stkPanel;
	private LinkedHashMap<String, String> currentMenuList;
	private String currentSTKMenuID = CMD_SETUP_MENU;
	public WaitDialog infoDialog = null;

	public STKServiceIcera() {
		this.stringMap = CustomizeInit.getLanguageMap();
		log = Log.getATLog(STKServiceIcera.class);
		this.currentMenuList = new LinkedHashMap<String, String>();
		stkPanel = STKPanel.getInstance();
		this.initMsgThread();
	}

	/**
	 * Worker loop that polls STKStatePool and needUpdateSTK every 200 ms.
	 */
	private void initMsgThread() {
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (true) {
					String msg = (String) STKStatePool.getSTKStatePool().pollSimst();
					if (msg != null) {
						// a report can be pooled twice while its reply comes in pieces
						STKStatePool.getSTKStatePool().clearQueue();
						handleReport(msg);
					} else if (needUpdateSTK) {
						needUpdateSTK = false;
						getMainMenuList();
					} else {
						try { Thread.sleep(200); } catch (InterruptedException e) { return; }
					}
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private void handleReport(String msg) {
		String upper = msg.toUpperCase();
		if (upper.indexOf("*TSTUD:") > -1) {
			// *TSTUD:<cmd>[,<alphaId>...]: the modem sends the SMS, USSD or SS itself and only
			// tells what it is doing.
			String[] f = fields(msg.substring(upper.indexOf("*TSTUD:") + 7));
			String text = f.length > 1 ? decodeText(4, f[1]) : "";
			if (text.length() == 0) {
				text = stringMap.get("ussd_send_wait");
			}
			showWaitDialog(text);
		} else {
			needUpdateSTK = false;
			handleCommand(CMD_DISPLAY_TEXT);
		}
	}

	/**
	 * Sends one command and returns the reply when it ends with OK, otherwise null.
	 */
	public synchronized String execAT(String atCommand) {
		log.info("[STKServiceIcera::execAT]: AT command is " + atCommand);
		OutgoingMessage outMsg = new OutgoingMessage();
		outMsg.setContent(atCommand + "\r");
		IncomingMessage inMsg = MutiDeviceService.getCurrentServer().send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
		String ret = inMsg == null ? null : inMsg.getContent();
		log.info("[STKServiceIcera::execAT]: AT return string is " + ret);
		if (ret == null || !ret.trim().endsWith("OK")) {
			return null;
		}
		return ret;
	}

	/**
	 * Reads the "*TSTGC:" lines of a command's data, each without its prefix.
	 */
	private List<String> getCommandLines(String cmd) {
		List<String> lines = new ArrayList<String>();
		String ret = execAT("AT*TSTGC=" + cmd);
		if (ret == null) {
			return lines;
		}
		String[] all = TextUtil.replaceStr1(ret, "\r", "").split("\n");
		for (int i = 0; i < all.length; i++) {
			int pos = all[i].indexOf("*TSTGC:");
			if (pos > -1) {
				lines.add(all[i].substring(pos + 7).trim());
			}
		}
		return lines;
	}

	/**
	 * Splits a report at the commas outside quotes and drops the quotes.
	 */
	static String[] fields(String s) {
		List<String> out = new ArrayList<String>();
		StringBuilder cur = new StringBuilder();
		boolean quoted = false;
		for (char c : s.trim().toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				out.add(cur.toString().trim());
				cur.setLength(0);
			} else {
				cur.append(c);
			}
		}
		out.add(cur.toString().trim());
		return out.toArray(new String[out.size()]);
	}

	/**
	 * Decodes a hex text by its data coding: 8 is UCS2, 0 packed 7-bit, anything else one char
	 * per octet, where a leading "80" octet marks UCS2 as in the SIM's alpha identifiers.
	 */
	static String decodeText(int dcs, String hex) {
		if (hex == null || hex.length() < 2) {
			return "";
		}
		if (dcs == 8) {
			return TelHomeCode.unicode2gb(hex);
		}
		if (dcs == 0) {
			return PDUdecoding.decode7bit(hex, hex.length() / 2 * 8 / 7, "").trim();
		}
		if (hex.startsWith("80")) {
			return TelHomeCode.unicode2gb(hex.substring(2));
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 1 < hex.length(); i += 2) {
			sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
		}
		return sb.toString();
	}

	/**
	 * Reads a set-up menu (25) or select item (24) into an ordered map: "title", then item id to
	 * text.
	 */
	private HashMap<String, String> getSTKMenuList(String menuId) {
		List<String> lines = getCommandLines(menuId);
		if (lines.isEmpty()) {
			AppFrame.stkMainMenuList = currentMenuList;
			return currentMenuList;
		}
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		String[] head = fields(lines.get(0));
		// 25,<numItems>,<selection>,<removemenu>,<helpInfo>,<alphaId>
		// 24,<numItems>,<selection>,<helpInfo>,<alphaId>,...
		int alphaIdx = CMD_SETUP_MENU.equals(menuId) ? 5 : 4;
		map.put("title", head.length > alphaIdx ? decodeText(4, head[alphaIdx]) : "");
		for (int i = 1; i < lines.size(); i++) {
			String[] item = fields(lines.get(i));
			if (item.length > 1) {
				map.put(item[0], decodeText(4, item[1]));
			}
		}
		currentMenuList = map;
		currentSTKMenuID = menuId;
		AppFrame.stkMainMenuList = currentMenuList;
		refreshSTKPanel(currentMenuList);
		return currentMenuList;
	}

	public HashMap<String, String> getMainMenuList() {
		hasSendSTK = true;
		closeWaitDialog();
		return getSTKMenuList(CMD_SETUP_MENU);
	}

	public HashMap<String, String> getCurrentMenuList() {
		return currentMenuList;
	}

	public boolean isMainMenu() {
		return CMD_SETUP_MENU.equals(currentSTKMenuID);
	}

	public void selectAction(String menuFlag) {
		if (menuFlag == null || menuFlag.length() == 0) {
			return;
		}
		String ret;
		if (isMainMenu()) {
			ret = execAT("AT*TSTMS=" + menuFlag + ",0");
		} else {
			ret = execAT("AT*TSTCR=" + CMD_SELECT_ITEM + ",0," + menuFlag);
		}
		handleReply(ret);
	}

	public void backAction() {
		if (!isMainMenu()) {
			handleReply(execAT("AT*TSTCR=" + CMD_SELECT_ITEM + ",3"));
		}
	}

	public void exitAction() {
		if (!isMainMenu()) {
			execAT("AT*TSTCR=" + CMD_SELECT_ITEM + ",1");
		}
		getMainMenuList();
	}

	/**
	 * Handles the proactive command announced in a reply (*TSTC:<cmd>); without one the main
	 * menu is shown again.
	 */
	private void handleReply(String ret) {
		String cmd = null;
		if (ret != null) {
			String s = TextUtil.replaceStr1(ret, " ", "");
			int pos = s.toUpperCase().indexOf("*TSTC:");
			if (pos > -1) {
				String[] f = fields(s.substring(pos + 6).split("\r|\n")[0]);
				cmd = f[0];
			}
		}
		needUpdateSTK = false;
		if (cmd == null) {
			getMainMenuList();
		} else if (!CMD_DISPLAY_TEXT.equals(cmd)) {
			// CommServer also puts a display text into STKStatePool, where the worker takes it.
			handleCommand(cmd);
		}
	}

	public void handleCommand(String cmd) {
		log.info("[STKServiceIcera::handleCommand] command is " + cmd);
		if (CMD_SELECT_ITEM.equals(cmd)) {
			getSTKMenuList(CMD_SELECT_ITEM);
		} else if (CMD_SETUP_MENU.equals(cmd) || CMD_END_SESSION.equals(cmd)) {
			getMainMenuList();
		} else if (CMD_DISPLAY_TEXT.equals(cmd)) {
			int result = performDisplayText(null);
			handleReply(execAT("AT*TSTCR=" + CMD_DISPLAY_TEXT + "," + (result == 1 ? 4 : 0)));
		} else if (CMD_GET_INPUT.equals(cmd)) {
			performGetInputText();
		} else if (CMD_SETUP_CALL.equals(cmd)) {
			performSetupCall();
		} else if (CMD_LAUNCH_BROWSER.equals(cmd)) {
			performLaunchBrowser(null);
		} else if (CMD_IDLE_TEXT.equals(cmd)) {
			performIdleModeText(null);
		} else if (CMD_SEND_SMS.equals(cmd)) {
			performSendSMS(null);
		} else if (CMD_SEND_USSD.equals(cmd)) {
			performSendUSSD(null);
		} else {
			STKMsgPrompt.showConfirmDialog(AppFrame.getInstance(),
					stringMap.get("stk_feature_not_support"), "", false);
		}
		refreshSTKPanel(currentMenuList);
	}

	/**
	 * *TSTGC:21,<dcs>,<text>,... Returns 1 when the user cancels the prompt.
	 */
	public int performDisplayText(String displayText) {
		List<String> lines = getCommandLines(CMD_DISPLAY_TEXT);
		if (lines.isEmpty()) {
			return 1;
		}
		String[] f = fields(lines.get(0));
		String text = f.length > 2 ? decodeText(Integer.parseInt(f[1]), f[2]) : "";
		if (text.length() == 0) {
			return 0;
		}
		return STKMsgPrompt.showConfirmDialog(AppFrame.getInstance(), text, "", false);
	}

	/**
	 * *TSTGC:23,<dcs>,<text>,<response>,<echo>,<helpInfo>,<minLgth>,<maxLgth>. Responses 1-3
	 * take digits only, 6 any text in UCS2, the others text in the SMS alphabet.
	 */
	public void performGetInputText() {
		List<String> lines = getCommandLines(CMD_GET_INPUT);
		if (lines.isEmpty()) {
			return;
		}
		String[] f = fields(lines.get(0));
		String title = decodeText(Integer.parseInt(f[1]), f[2]);
		int response = Integer.parseInt(f[3]);
		String codeType = response <= 3 ? "2" : (response == 6 ? "3" : "0");
		STKGetInputDialog dialog = new STKGetInputDialog(null, title, codeType,
				Integer.parseInt(f[6]), Integer.parseInt(f[7]), f[4]);
		dialog.setVisible(true);
		String ret;
		if (STKGetInputPanel.result == 0) {
			String text = STKGetInputPanel.inputText;
			String hex;
			String dcs;
			if (response == 3 || response == 6) {
				dcs = "8";
				hex = TelHomeCode.gb2unicode(text);
			} else {
				dcs = "4";
				StringBuilder sb = new StringBuilder();
				for (char c : text.toCharArray()) {
					sb.append(String.format("%02X", (int) c & 0xFF));
				}
				hex = sb.toString();
			}
			ret = execAT("AT*TSTCR=" + CMD_GET_INPUT + ",0," + dcs + "," + hex);
		} else {
			ret = execAT("AT*TSTCR=" + CMD_GET_INPUT + ",3");
		}
		handleReply(ret);
	}

	/**
	 * *TSTGC:10,<alphaId>,<dialstring>,... The number is dialled unless the user cancels the
	 * confirmation text.
	 */
	public int performSetupCall() {
		List<String> lines = getCommandLines(CMD_SETUP_CALL);
		if (lines.isEmpty()) {
			return 1;
		}
		String[] f = fields(lines.get(0));
		String text = f.length > 1 ? decodeText(4, f[1]) : "";
		int cancel = 0;
		if (text.length() > 0) {
			cancel = STKMsgPrompt.showConfirmDialog(AppFrame.getInstance(), text, "", false);
		}
		execAT("AT*TSTCR=" + CMD_SETUP_CALL + "," + (cancel == 1 ? 1 : 0));
		if (cancel == 1 || f.length < 3) {
			return 1;
		}
		VoiceCallPanel.getInstance().oncall(f[2]);
		return 0;
	}

	/**
	 * *TSTGC:15,<comQual>,<url>,...
	 */
	public void performLaunchBrowser(String browserParam) {
		List<String> lines = getCommandLines(CMD_LAUNCH_BROWSER);
		if (lines.isEmpty()) {
			return;
		}
		String[] f = fields(lines.get(0));
		if (f.length > 2 && f[2].length() > 0) {
			Tools.showInBrowser(f[2]);
		}
		execAT("AT*TSTCR=" + CMD_LAUNCH_BROWSER + ",0");
	}

	/**
	 * *TSTGC:28,<dcs>,<text>
	 */
	public void performIdleModeText(String idleText) {
		List<String> lines = getCommandLines(CMD_IDLE_TEXT);
		WaitDialog shown = null;
		if (!lines.isEmpty()) {
			String[] f = fields(lines.get(0));
			String text = f.length > 2 ? decodeText(Integer.parseInt(f[1]), f[2]) : "";
			if (text.length() > 0) {
				showWaitDialog(text);
				shown = infoDialog;
			}
		}
		execAT("AT*TSTCR=" + CMD_IDLE_TEXT + ",0");
		if (shown != null) {
			// The text stays up for a second, as on QUALCOMM; a wait dialog opened elsewhere
			// stays open.
			final WaitDialog dialog = shown;
			new Thread(new Runnable() {
				public void run() {
					try { Thread.sleep(1000); } catch (InterruptedException e) { }
					if (infoDialog == dialog) {
						closeWaitDialog();
					}
				}
			}).start();
		}
	}

	/**
	 * The modem sends the SMS itself and reports it with *TSTUD:13, which the worker thread
	 * shows.
	 */
	public void performSendSMS(String smsParam) {
		log.info("[STKServiceIcera::performSendSMS] sent by the modem");
	}

	/**
	 * The modem sends the USSD itself and reports it with *TSTUD:12, which the worker thread
	 * shows.
	 */
	public void performSendUSSD(String ussdParam) {
		log.info("[STKServiceIcera::performSendUSSD] sent by the modem");
	}

	/**
	 * The dialog is modal and closes only through closeWaitDialog, so it is shown on the event
	 * thread and the caller goes on.
	 */
	private void showWaitDialog(String text) {
		closeWaitDialog();
		final WaitDialog dialog = new WaitDialog(AppFrame.getAppFrameInit(), text,
				CustomizeInit.getCustomizeBean().getimages_wait(), "");
		infoDialog = dialog;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (infoDialog == dialog) {
					dialog.setVisible(true);
				}
			}
		});
	}

	public void closeWaitDialog() {
		if (infoDialog != null) {
			infoDialog.dispose();
			infoDialog = null;
		}
	}

	/**
	 * Same rows and buttons as STKServiceQualcomm.refreshSTKPanel: the "title" and
	 * "default_id" keys are not rows, and back and exit are disabled on the main menu.
	 */
	public void refreshSTKPanel(HashMap stkMenuList) {
		stkPanel.stkTableModel.removeRows();
		stkPanel.selectButton.setEnabled(false);
		if (null == stkMenuList) {
			stkPanel.stkLeftLabel.setText("STK");
			stkPanel.backButton.setEnabled(false);
			return;
		}
		Vector tmpV = new Vector();
		tmpV.add("");
		stkPanel.stkTableModel.setColumnIdentifiers(tmpV);
		for (Object o : stkMenuList.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			if ("title".equals(key)) {
				if (value.length() > 0) {
					stkPanel.stkLeftLabel.setText(value);
				}
			} else if (!"default_id".equals(key)) {
				Vector row = new Vector();
				row.add(value);
				stkPanel.stkTableModel.addRow(row);
			}
		}
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		r.setHorizontalAlignment("LTR".equalsIgnoreCase(stringMap.get("application_layout_style"))
				? SwingConstants.LEFT : SwingConstants.RIGHT);
		stkPanel.boxTable.setDefaultRenderer(Object.class, r);
		stkPanel.backButton.setEnabled(!isMainMenu());
		stkPanel.exitButton.setEnabled(!isMainMenu());
		stkPanel.boxTable.updateUI();
	}
}
