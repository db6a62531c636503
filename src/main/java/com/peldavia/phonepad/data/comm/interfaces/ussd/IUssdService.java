/*
 * Declares USSD request sending in two overloads, one taking extra parameter strings, plus string
 * constants that name USSD operations. Both overloads return the reply as an array of strings.
 */
package com.peldavia.phonepad.data.comm.interfaces.ussd;

public interface IUssdService {
	/**
	 * All seventeen values differ from each other, so comparing a key with equals selects exactly
	 * one of these names.
	 */
	public static final String TONG_YI = "TongYi";
	public static final String CHECK_BALANCE = "CheckBalance";
	public static final String LOAD_AIRTIME = "LoadAirtime";
	public static final String PURCHASE_SMS = "PurchaseSms";
	public static final String PURCHASE_DATA = "PurchaseData";
	public static final String INITIAL_BALANCE = "InitialBalance";
	public static final String BALANCE_CHECK = "BalanceCheck";
	public static final String TOP_BALANCE = "TopBalance";
	public static final String SERVICE_MANAGEMENT = "ServiceManagement";
	public static final String RECHARGE_CARD_ACTIVATION = "RechargeCardActivation";
	public static final String PRICE_PLAN_CHANGE = "PricePlanChange";
	public static final String SIGN_UP_FOR_SERVICES = "SignUpForServices";
	public static final String MY_NUMBER = "MyNumber";
	/**
	 * The USSD_ keys are separate from the longer names above; USSD_BALANCE ("Balance") does not
	 * equal BALANCE_CHECK ("BalanceCheck").
	 */
	public static final String USSD_BALANCE = "Balance";
	public static final String USSD_CHARGE = "Charge";
	public static final String USSD_ONLINECHARGE = "OnlineCharge";
	public static final String USSD_MSISDN = "MSISDN";
	
	/**
	 * @param 
	 * ussdCode
	 * @return
	 * behavior@0:@MobileIpccOm#CUSD#21#80
@11111111111
@MobileIpccOm#CUSD#0#48
	 */
	public String[] sendUssdRequest(String ussdCode, String[] params);

	/**
	 * @param 
	 * ussdCode
	 * @return
	 * @MobileIpccOm#CUSD#0#48
	 */
	public String[] sendUssdRequest(String ussdCode);
}
