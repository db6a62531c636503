/*
 * Declares STK menu operations: reading the main and current menu lists as maps, moving through
 * them by select, back and exit, and running display, SMS, browser and USSD actions whose
 * arguments are given as strings.
 */
package com.peldavia.phonepad.data.comm.interfaces.stk;

import java.util.HashMap;

public interface ISTKService {
	
	public boolean isMainMenu();
	
	public HashMap getMainMenuList();
	
	public HashMap<String, String> getCurrentMenuList();
	
	public void selectAction(String menuFlag);
	
	public void backAction();
	
	public void exitAction();
	
	public void performIdleModeText(String idleText);
	
	public int performDisplayText(String displayText);
	
	public void performSendSMS(String smsParam);
	
	public void performLaunchBrowser(String browserParam);
	
	public void performSendUSSD(String ussdParam);

	public void refreshSTKPanel(HashMap map);
	
}
