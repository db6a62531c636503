/*
 * Keeps five on/off switches, each paired with a name constant, as static fields shared by the
 * whole process. Every switch starts false, and the switches are read and changed only through
 * static methods. The object from getInstance therefore carries no state of its own, and any
 * instance or none gives the same values.
 */
package com.peldavia.phonepad.business.apn;

public class APNFunctionBean
{
    private static APNFunctionBean functionAPNInstance = null;

    /**
     * Builds the object on the first call and returns that same object afterwards; it has no
     * fields, so all state lives in the statics below.
     */
    public static APNFunctionBean getInstance()
    {
        if (functionAPNInstance == null)
        {
            functionAPNInstance = new APNFunctionBean();
        }

        return functionAPNInstance;
    }

    public static final String FUNC_ITEM_WLAN = "WLAN";
    public static final String FUNC_ITEM_APN = "APN";
    public static final String FUNC_ITEM_IMPORT = "IMPORT";
    public static final String FUNC_ITEM_ALLLIB = "ALLLIB";
    public static final String FUNC_ITEM_IMSIAPN = "IMSIAPN";

    private static boolean bWLAN;
    private static boolean bAPN;
    private static boolean bImport;
    private static boolean bAllLib;
    private static boolean bImsiAPN;

    /**
     * Assigns the values the fields would have by default anyway, so every switch reads false
     * until a setter runs.
     */
    static
    {
        bWLAN = false;
        bAPN = false;
        bImport = false;
        bAllLib = false;
        bImsiAPN = false;
    }

    public static boolean isBAllLib()
    {
        return bAllLib;
    }

    public static void setBAllLib(boolean allLib)
    {
        bAllLib = allLib;
    }

    public static boolean isBAPN()
    {
        return bAPN;
    }

    public static void setBAPN(boolean apn)
    {
        bAPN = apn;
    }

    public static boolean isBImport()
    {
        return bImport;
    }

    public static void setBImport(boolean import1)
    {
        bImport = import1;
    }

    public static boolean isBImsiAPN()
    {
        return bImsiAPN;
    }

    public static void setBImsiAPN(boolean imsiAPN)
    {
        bImsiAPN = imsiAPN;
    }

    public static boolean isBWLAN()
    {
        return bWLAN;
    }

    public static void setBWLAN(boolean wlan)
    {
        bWLAN = wlan;
    }
}
