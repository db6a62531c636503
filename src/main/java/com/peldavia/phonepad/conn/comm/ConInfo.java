/*
 * Holds process-wide connection state in static fields: the current and previous status, the
 * selected APN and the dial mode, plus image paths and NDIS interface defaults.
 */
package com.peldavia.phonepad.conn.comm;

import com.peldavia.phonepad.business.apn.APNEvent;

public class ConInfo
{
    public static ConStatus	conFlag = ConStatus.DISCONNECT;
    public static ConStatus preFlag;
    public static APNEvent  conApn;
    public static ConMode   conMode;
    public static String flashUrl = "Skin/default/Image/ball.png";
    public static String bkgUrl = "Skin/default/Image/connectc.png";
    public static String ndisInterface="usb0";
    public static String ndisGateWay="";
    
}
