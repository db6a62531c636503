/*
 * A lazily created singleton that checks SIM lock state through SimLockCommService and publishes
 * the outcome in PublicConfig.simLockState. showSimLockDialog1 applies gates: a non-null frame,
 * simlockType "0", and device type E220. It then reads the lock record and either ends the
 * process, records state "1", or reports that an unlock is requested. setSimLockDO classifies the
 * current lock record into a SimLockDO's flags. setSimLockDO uses the service field without
 * assigning it, so one of the dialog methods must run first to set it.
 */
package com.peldavia.phonepad.business.simLock;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.SimLockCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;

/** SIMLock Manager class */
public class SimLockManage {

	LogConfig log = Log.getLog(SimLockManage.class);
	private static SimLockManage SimLockManage;
	/**
	 * Assigned only by showSimLockDialog and by showSimLockDialog1 when simlockType is "0"; until
	 * then setSimLockDO sees null.
	 */
	private SimLockCommService simLockService = null;
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	String path = "";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public static SimLockManage getInstance() {
		if (SimLockManage == null) {
			SimLockManage = new SimLockManage();
		}
		return SimLockManage;
	}

	public void showSimLockDialog() {
		log.debug("Begin the method showSimLockDialog()!");
		SimLockDO sldo = null;
		simLockService = SimLockCommService.getInstance();
			AppFrame.getAppFrameInit();
			// A false test ends the method before the lock record is read.
			if (!simLockService.testSimLock()) {
				log.info("test simlock is ok!");
				return;
			}

		try {
			sldo = simLockService.getSimLockCode();
			if (sldo.isHasUnlockRequest()) {
				sldo.getSpareTimes();

					log.info(" Request unlock the sim card!");
			} else {
				log.info(" Don't request unlock the sim card!");
			}

		} catch (Exception e1) {
			log.info(e1.toString());
		}
		log.debug("End the method showSimLockDialog()!");
	}

	/**
	 * Each of "0", "1", "2", "3" and "" is returned unchanged; any other value, including null,
	 * gives null.
	 */
	public String runInfoSupportSimLock() {
		String supportType = PublicConfig.simlockType;
		String returnValue = null;
		if ("1".equals(supportType)) {
			log
					.info("===================[simlock]==============================supportType="
							+ supportType);
			returnValue = "1";
		} else {
			if ("2".equals(supportType)) {
				log
						.info("===================[simlock]==============================supportType="
								+ supportType);
				returnValue = "2";
			} else {
				if ("3".equals(supportType)) {
					log
							.info("===================[simlock]==============================supportType="
									+ supportType);
					returnValue = "3";
				} else {
					if ("0".equals(supportType)) {
						log
								.info("===================[simlock]==============================supportType="
										+ supportType);
						returnValue = "0";
					} else {
						if ("".equals(supportType)) {
							log
									.info("===================[simlock]==============================supportType="
											+ supportType);
							returnValue = "";
						}
					}
				}
			}
		}
		return returnValue;

	}

	/**
	 * Returns true only when every gate passes and the card has an unlock request; the early exits
	 * leave simLockState at "0", while a read lock record sets it to "1".
	 */
	public boolean showSimLockDialog1(AppFrame appFrame) {
		log.debug("Begin the method showSimLockDialog1()!");
		if (appFrame == null) {
			log.warn("showSimLockDialog1() method's parameter is null");
			PublicConfig.simLockState = "0";
			return false;
		}
		if ("0".equals(PublicConfig.simlockType)) {
			simLockService = SimLockCommService.getInstance();
		} else {
			PublicConfig.simLockState = "0";
			log
					.info("===========[simlock]========not function=======PublicConfig.simlockType="
							+ PublicConfig.simlockType);
			return false;
		}
		String deviceType = MutiDeviceService.getCurrentDeviceType();
		if (deviceType == null || "".equalsIgnoreCase(deviceType)) {
			log.warn("Device type is null");
			PublicConfig.simLockState = "0";
			return false;
		}
		// The comparison ignores case, so "e220" also passes; every other device returns false.
		if (!"E220".equalsIgnoreCase(deviceType)) {
			log
					.info("===========[simlock]======E220==not support simlock=======PublicConfig.simlockType="
							+ PublicConfig.simlockType);
			PublicConfig.simLockState = "0";
			return false;
		}
		SimLockDO sldo = null;
		// This read is outside any try, so an exception from the service propagates to the caller.
		sldo = simLockService.getSimLockCode();
		// A forever-locked card terminates the JVM with status 0 right after a garbage-collection
		// request.
		if (sldo.isForeverlocked()) {
			System.gc();
			System.exit(0);
			PublicConfig.simLockState = "1";
			return false;
		}
		if (sldo.isHasUnlockRequest()
				&& "0".equals(PublicConfig.simlockType)) {
			if("2".equals(PublicConfig.simlockType)){
				log
						.info("===========[simlock]========not give tip not support unlock=======PublicConfig.simlockType="
								+ PublicConfig.simlockType);
				PublicConfig.simLockState = "1";
				return false;
			}
			if("3".equals(PublicConfig.simlockType))
			{
				log
						.info("===========[simlock]======== give tip close system=======PublicConfig.simlockType="
								+ PublicConfig.simlockType);
				PublicConfig.simLockState = "1";
				return false;
			}
			// Reaching here sets simLockState to "1" and returns true; an exception instead resets
			// it to "0".
			try {
				log
						.info("===========[simlock]======== give tip support unlock=======PublicConfig.simlockType="
								+ PublicConfig.simlockType);
				PublicConfig.simLockState = "1";
				sldo.getSpareTimes();
					log.info(" Request unlock the sim card!");
					return true;
			} catch (Exception e1) {
				log
						.info("===========[simlock]=======e1.getMessage()="
								+ e1.getMessage());
				PublicConfig.simLockState = "0";
				return false;
			}
		}
		else{
			// No unlock request: the lock was read, so the state is "1", but the result is false.
			log
			.info("===========[simlock]========give tip not support unlock=======PublicConfig.simlockType="
					+ PublicConfig.simlockType);
			PublicConfig.simLockState = "1";
			return false;
		}
	}

	/**
	 * set SimLockDO which represents the present SimLock state
	 * 
	 * @param state
	 *            represents the SimLock state
	 * @return SimLockDO which represents the present SimLock state
	 */
	public SimLockDO setSimLockDO(String state) {
		log.debug("Begin the method setSimLockDO()!");
		SimLockDO sldo = null;
		boolean isUnLocked = false;
		sldo = new SimLockDO();
		try {
			// Baseline count taken before the unlock check, compared later against a second read
			// of the same record.
			String sumTimes = simLockService.getSimLockCode()
					.getSpareTimes();
			String spareTimes1 = "";
			// When this is true, the caller gets the fresh SimLockDO with its defaults: spareTimes
			// "10" and every flag false.
			isUnLocked = simLockService.isUnLocked(state);
			if (!isUnLocked) {
				sldo = simLockService.getSimLockCode();
				spareTimes1 = sldo.getSpareTimes();

				if (sldo.isForeverlocked()) {
					log.info("The sim card is locked forever!");
				} else {
					if (sldo.isUnlocked()) {
						log.info(" The sim card is unlocked!");
					} else {
						if (sldo.isHasUnlockRequest()) {
							log.info(" Need unlock the sim card!");
						}

						else {
							// Example: baseline "10", second read "12" gives 12 - 10 = 2 > 0, so
							// errPassWord is set; "10" and "10" gives 0, so busy is set. A
							// non-numeric count throws NumberFormatException, which is caught
							// below.
							if (!"".equals(Tools.checkNull(sumTimes))
									&& !"".equals(Tools
											.checkNull(spareTimes1))
									&& (Integer.parseInt(spareTimes1)
											- Integer.parseInt(sumTimes) > 0)) {
								log.info(" The card code is error!");
								sldo.setErrPassWord(true);
							} else {
								log.info(" The sim card isn't exist or busy!");
								sldo.setBusy(true);
							}
						}
					}
				}
			}// End if(!isUnLocked)
		} catch (Exception e) {
			log.info(e.toString());
			// Returns whatever sldo held when the exception occurred: the fresh object if the
			// service was null, or the second service record if parsing failed.
			return sldo;
		}
		log.debug("End the method setSimLockDO()!");
		return sldo;
	}
}
