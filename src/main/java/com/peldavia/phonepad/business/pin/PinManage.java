/*
 * A lazily created singleton that runs SIM PIN operations for the UI: enable, disable, change,
 * verify, PUK unblock, status and count queries. Each operation reads its codes from the caller's
 * map and asks DeviceService for the network type at call time. It then calls the WCDMA or the
 * CDMA variant of the matching NetCommService method. Most operations catch exceptions and return
 * a failure value and log the outcome; the menu and query methods instead let exceptions reach the
 * caller. The static refreshMenuByPinStatus enables or disables the PIN submenu items from the
 * global PublicConfig.PinStatus.
 */
package com.peldavia.phonepad.business.pin;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PinManage {
	/**
	 * Fetched once per instance; the network type itself is re-read on every operation, so a
	 * change of device type is picked up without recreating this object.
	 */
	DeviceService dev = DeviceService.getInstance();
	String devstr = Tools.checkNull((dev.getProductNetType()));
	/**
	 * Static initializers run in textual order, so this language bean is fetched before the static
	 * block below calls CustomizeInit.getCustomizeInit().
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();
	// initialize the customize bean.
	static {
		CustomizeInit.getCustomizeInit();
	}
	LogConfig log = Log.getLog(PinManage.class);
	NetCommService comm = null;
	/** PinService deal with Pin */
	private static PinManage pinManage;
	HashMap map = null;

	/**
	 * There is no synchronization here, so the first call is expected to come from a single
	 * thread; later calls return the same instance.
	 */
	public static PinManage getInstance() {
		if (pinManage == null)
			pinManage = new PinManage();
		return pinManage;
	}

	/** activate the PIN function */
	public boolean activationPinEfficacy(HashMap maps) {
		// Stays false unless the service reports success; any exception from the map lookup or the
		// service call also yields false.
		boolean flag = false;
		try {
			String pinstr = Tools.checkNull(maps.get("pszPinCode"));
			comm = NetCommService.getInstance();
			// equalsIgnoreCase accepts "wcdma" in any case, and returns false for null, so a null
			// or any other network type takes the CDMA branch.
			if(("WCDMA".equalsIgnoreCase(dev.getProductNetType()))){
				flag = comm.srvEnablePin(pinstr);
			}else{
				flag = comm.srvEnablePinByCDMA(pinstr);
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
			log.info("activationPinEfficacy   error:" + e);
		}
		log.info("PinManage activationPinEfficacy=" + flag);
		return flag;
	}

	/** forbid the PIN function */
	public boolean forbidPinEfficacy(HashMap maps) {
		boolean flag = false;
		try {
			String pinstr = Tools.checkNull(maps.get("pszPinCode"));
			comm = NetCommService.getInstance();
			if(("WCDMA".equalsIgnoreCase(dev.getProductNetType()))){
				flag = comm.srvDisablePin(pinstr);
			}else{
				flag = comm.srvDisablePinByCDMA(pinstr);
			}

		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
			log.info("forbidPinEfficacy,error:" + e);
		}
		log.info("PinManage forbidPinEfficacy=" + flag);
		return flag;
	}

	/** change Pin */
	public boolean updatePin(HashMap maps) {
		boolean flag = false;
		try {
			String oldPinstr = Tools.checkNull(maps.get("pszOldPinCode"));
			String newPinstr = Tools.checkNull(maps.get("pszNewPinCode"));
			comm = NetCommService.getInstance();
			if(("WCDMA".equalsIgnoreCase(dev.getProductNetType()))){
				flag = comm.srvChangePin(oldPinstr, newPinstr);
			}else{
				flag = comm.srvChangePinByCDMA(oldPinstr, newPinstr);
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
			log.info("updatePin,error: " + e);
		}
		log.info("PinManage updatePin=" + flag);
		return flag;
	}

	/** validate pin code */
	public String pinEfficacy(HashMap maps) {
		// Whatever the service returns is passed through unchanged; only an exception replaces it
		// with PublicConfig.failure.
		String result = null;
		try {
			String pinstr = Tools.checkNull(maps.get("pszPinCode"));
			comm = NetCommService.getInstance();
			if(("WCDMA".equalsIgnoreCase(dev.getProductNetType()))){
				result = comm.srvVerifyPin(pinstr);
			}else{
				result = comm.srvVerifyPinByCDMA(pinstr);
			}
		} catch (Exception e) {
			result = PublicConfig.failure;
			e.printStackTrace();
			log.info("PinEfficacy,error: " + e);
		}
		log.info("PinManage PinEfficacy=" + result);
		return result;
	}

	/** use Puk code to influence PIN code */
	public String usePuKUndoPin(HashMap maps) {
		// Starts as the empty string rather than null, but a successful call always overwrites it
		// with the service's result.
		String result = "";
		try {
			String pszPuk = Tools.checkNull(maps.get("pszPuk"));
			String newPinstr = Tools.checkNull(maps.get("pszNewPinCode"));
			comm = NetCommService.getInstance();
			if(("WCDMA".equalsIgnoreCase(dev.getProductNetType()))){
				result = comm.srvUnblockPin(pszPuk, newPinstr);
			}else{
				result = comm.srvUnblockPinByCDMA(pszPuk, newPinstr);
			}
		} catch (Exception e) {
			result = PublicConfig.failure;
			e.printStackTrace();
			log.info("usePuKUndoPin,error: " + e);
		}
		log.info("PinManage usePuKUndoPin=" + result);
		return result;
	}

	/**
	 * Passes the caller's whole map to the service instead of extracting a code; on an exception
	 * it returns "0", and the result is not logged.
	 */
	public String isPinEfficacy(HashMap map) {
		String result = null;
		try {
			comm = NetCommService.getInstance();
			if("WCDMA".equalsIgnoreCase(dev.getProductNetType())){
				result = comm.IsPinEfficacyByWCDMA(map);
			}else{
				result = comm.IsPinEfficacyByCDMA(map);
			}
		} catch (Exception e) {result = "0";
			e.printStackTrace();
			log.info("IsPinEfficacy  error: " + e.toString());
		}
		return result;
	}

	/**
	 * No catch here, so service exceptions propagate to the caller, and the returned list is
	 * whatever the chosen service method built.
	 */
	public List menuShowStatus(HashMap maps) throws Exception {
		List list = null;
		comm = NetCommService.getInstance();
		if(("WCDMA".equalsIgnoreCase(dev.getProductNetType()))){
			list = comm.menuShowStatus(maps);
		}else{
			list = comm.menuShowStatusByCDMA(maps);
		}
		return list;
	}

	public HashMap queryPinPukCount(HashMap maps) throws Exception {
		// The fresh HashMap is immediately replaced by the service's map, which is also kept in
		// the shared map field until the next query.
		map = new HashMap();
		comm = NetCommService.getInstance();
		map = comm.queryPinPukCount(maps);
		return map;
	}

	public HashMap queryPwdLength(HashMap maps) throws Exception {
		map = new HashMap();
		comm = NetCommService.getInstance();
		map = comm.queryPwdLength(maps);
		return map;
	}

	public static void refreshMenuByPinStatus(String state) {
		List list = null;
		// The decision reads the global PublicConfig.PinStatus. When PIN is forbidden, only slot 0
		// is shown, so only tools_2_1 is enabled. Otherwise slots 1 and 3 are shown, so tools_2_2
		// and tools_2_3 are enabled.
		if (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)) {
			list = new ArrayList();
			list.add(0, PublicConfig.menuShowFlag);
			list.add(1, PublicConfig.menuHideFlag);
			list.add(2, PublicConfig.menuHideFlag);
			list.add(3, PublicConfig.menuHideFlag);
			list.add(4, PublicConfig.menuHideFlag);

		} else {
			list = new ArrayList();
			list.add(0, PublicConfig.menuHideFlag);
			list.add(1, PublicConfig.menuShowFlag);
			list.add(2, PublicConfig.menuHideFlag);
			list.add(3, PublicConfig.menuShowFlag);
			list.add(4, PublicConfig.menuHideFlag);
		}
		AppFrame.getAppFrameInit();
		// The parent menu is enabled in both states; only its five children change.
		Tools.getMenuItem("tools_2").setEnabled(true);
		if (Tools.checkNull(list.get(0)).equalsIgnoreCase(
				PublicConfig.menuHideFlag)) {
			Tools.getMenuItem("tools_2_1").setEnabled(false);
		} else {
			Tools.getMenuItem("tools_2_1").setEnabled(true);
		}

		Tools.getMenuItem("tools_2_1").updateUI();
		if (Tools.checkNull(list.get(1)).equalsIgnoreCase(
				PublicConfig.menuHideFlag)) {
			Tools.getMenuItem("tools_2_2").setEnabled(false);
		} else {
			Tools.getMenuItem("tools_2_2").setEnabled(true);
		}
		Tools.getMenuItem("tools_2_2").updateUI();

		// Slot 3 drives tools_2_3 and slot 2 drives tools_2_4, so the list order is not the menu
		// order.
		if (Tools.checkNull(list.get(3)).equalsIgnoreCase(
				PublicConfig.menuHideFlag)) {
			Tools.getMenuItem("tools_2_3").setEnabled(false);
		} else {
			Tools.getMenuItem("tools_2_3").setEnabled(true);
		}
		Tools.getMenuItem("tools_2_3").updateUI();
		if (Tools.checkNull(list.get(2)).equalsIgnoreCase(
				PublicConfig.menuHideFlag)) {
			Tools.getMenuItem("tools_2_4").setEnabled(false);
		} else {
			Tools.getMenuItem("tools_2_4").setEnabled(true);
		}
		Tools.getMenuItem("tools_2_4").updateUI();
		if (Tools.checkNull(list.get(4)).equalsIgnoreCase(
				PublicConfig.menuHideFlag)) {
			Tools.getMenuItem("tools_2_5").setEnabled(false);
		} else {
			Tools.getMenuItem("tools_2_5").setEnabled(true);
		}
		Tools.getMenuItem("tools_2_5").updateUI();
	}
}
