/*
 * Holds one dial-up profile's settings as a mutable bean, with text fields kept as strings and
 * on/off settings stored as booleans parsed from text. Most string setters pass their input
 * through nullToString, so getters return "" instead of null; setImsi, setDevice, setPopusername,
 * setRemember and setauthtype store their argument unchanged. Flag setters go through
 * stringToBoolean, which accepts only the exact lowercase "true". reinit returns every field to
 * its declared starting value so one object can be reused for another profile, and compareTo
 * orders objects by network name in descending order.
 */
package com.peldavia.phonepad.business.apn;

public class APNEvent implements Comparable
{
    // APN name
    private String networkName = "";
    // Profile Type
    private String profType = "";
    // Read only flag
    private boolean readonly = false;

    // APN Flag
    private boolean apnFlag = false;
    // APN Content
    private String apn = "";
    // Phone Number
    private String phoneNumber = "";
    // Use Name
    private String username = "";
    // User password
    private String password = "";

    // IP状态
    private boolean ipFlag = false;
    // IP地址
    private String ip = "";

    // CHAP状态
    private boolean chap = false;
    // PAP状态
    private boolean pap = false;

    // DNS状态
    private boolean dnsFlag = false;
    // Preferred DNS
    private String dnsPreferred = "";
    // Standby DNS
    private String dnsStandby = "";

    // WINS状态
    private boolean winsFlag = false;
    // Prefered WINS
    private String winsPreferred = "";
    // Standby Wins
    private String winsStandby = "";
    /**
     * setImsi stores its argument without nullToString, so this can hold null.
     */
    private String imsi = "";
    /**
     * setDevice stores its argument as given, so this can hold null.
     */
    private String device = "";

    /**
     * These are text flags, "true" or "false", rather than booleans; setPopusername and
     * setRemember accept any string.
     */
    private String popusername = "false";
    private String remember = "false";
    /**
     * setDefault writes only "true" or "false" here, and getDefault reads it back as a Boolean.
     */
    private String isdefault = "false";
    /**
     * Starts as "0", and reinit resets it to "0", so a new object and a reset one match here.
     */
    private String authtype = "0";
    /**
     * Starts at "0" and reinit restores "0"; setIpaddrType turns null into "".
     */
    private String ipAddrType = "0";

    /**
     * The values here must match the field declarations above; a field declared there but left out
     * here would keep its old value when the object is reused.
     */
    public void reinit()
    {
        networkName = "";
        profType = "";
        readonly = false;
        apnFlag = false;
        apn = "";
        phoneNumber = "";
        username = "";
        password = "";
        ipFlag = false;
        ip = "";
        chap = false;
        pap = false;
        dnsFlag = false;
        dnsPreferred = "";
        dnsStandby = "";
        winsFlag = false;
        winsPreferred = "";
        winsStandby = "";
        imsi = "";
        device = "";

        popusername = "false";
        remember = "false";
        isdefault = "false";
        authtype = "0";
        ipAddrType = "0";
    }

    public String getDevice()
    {
        return this.device;
    }

    public String getImsi()
    {
        return this.imsi;
    }

    public String getNetworkName()
    {
        return this.networkName;
    }

    public String getProfType()
    {
        return this.profType;
    }

    public boolean isReadOnly()
    {
        return this.readonly;
    }

    public boolean isApnFlag()
    {
        return this.apnFlag;
    }

    public String getApn()
    {
        return this.apn;
    }

    public String getPhoneNumber()
    {
        return this.phoneNumber;
    }

    public String getUsername()
    {
        return this.username;
    }

    public String getPassword()
    {
        return this.password;
    }

    public boolean isIpFlag()
    {
        return this.ipFlag;
    }

    public String getIp()
    {
        return this.ip;
    }

    public boolean isChap()
    {
        return this.chap;
    }

    public boolean isPap()
    {
        return this.pap;
    }

    public boolean isDnsFlag()
    {
        return this.dnsFlag;
    }

    public String getDnsPreferred()
    {
        return this.dnsPreferred;
    }

    public String getDnsStandby()
    {
        return this.dnsStandby;
    }

    /**
     * The check ignores case, though setDefault and reinit only ever store the lowercase "true" or
     * "false".
     */
    public Boolean getDefault()
    {
        if (this.isdefault.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public String getauthtype()
    {
        return this.authtype;
    }

    public boolean isWinsFlag()
    {
        return this.winsFlag;
    }

    public String getWinsPreferred()
    {
        return this.winsPreferred;
    }

    public String getWinsStandby()
    {
        return this.winsStandby;
    }

    public String getIpaddrType()
    {
        return this.ipAddrType;
    }

    public void setNetworkName(String networkName)
    {
        this.networkName = nullToString(networkName);
    }

    public void setProfType(String profType)
    {
        this.profType = nullToString(profType);
    }

    /**
     * Takes text, not a boolean: only "true" sets the flag, while "TRUE" or "1" give false.
     */
    public void setReadOnly(String readonly)
    {
        this.readonly = stringToBoolean(readonly);
    }

    public void setApnFlag(String apnFlag)
    {
        this.apnFlag = stringToBoolean(apnFlag);
    }

    public void setApn(String apn)
    {
        this.apn = nullToString(apn);
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = nullToString(phoneNumber);
    }

    public void setUsername(String username)
    {
        this.username = nullToString(username);
    }

    public void setPassword(String password)
    {
        this.password = nullToString(password);
    }

    public void setIpFlag(String ipFlag)
    {
        this.ipFlag = stringToBoolean(ipFlag);
    }

    public void setIp(String ip)
    {
        this.ip = nullToString(ip);
    }

    public void setChap(String chap)
    {
        this.chap = stringToBoolean(chap);
    }

    public void setPap(String pap)
    {
        this.pap = stringToBoolean(pap);
    }

    public void setDnsFlag(String dnsFlag)
    {
        this.dnsFlag = stringToBoolean(dnsFlag);
    }

    public void setDnsPreferred(String dnsPreferred)
    {
        this.dnsPreferred = nullToString(dnsPreferred);
    }

    public void setDnsStandby(String dnsStandby)
    {
        this.dnsStandby = nullToString(dnsStandby);
    }

    public void setWinsFlag(String winsFlag)
    {
        this.winsFlag = stringToBoolean(winsFlag);
    }

    public void setWinsPreferred(String winsPreferred)
    {
        this.winsPreferred = nullToString(winsPreferred);
    }

    /**
     * Stores the value as given, so getImsi returns null if null was passed.
     */
    public void setImsi(String imsi)
    {
        this.imsi = imsi;
    }

    public void setWinsStandby(String winsStandby)
    {
        this.winsStandby = nullToString(winsStandby);
    }

    public void setIpaddrType(String iptype)
    {
        this.ipAddrType = nullToString(iptype);
    }

    public void setDevice(String device)
    {
        this.device = device;
    }

    /**
     * Exact, case-sensitive match: "true" gives true, while "True", " true" or "yes" give false;
     * src must not be null because equals is called on it.
     */
    public static boolean stringToBoolean(String src)
    {
        if (src.equals("true"))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Gives back the two strings that stringToBoolean recognises, so a value converted out and in
     * again is unchanged.
     */
    public static String booleanToString(boolean src)
    {
        if (src)
        {
            return "true";
        }
        else
            return "false";
    }

    /**
     * Used by the text setters so that getters hand back "" rather than null.
     */
    public static String nullToString(String src)
    {
        if (src == null)
        {
            return "";
        }
        else
            return src;
    }

    /**
     * Lists a fixed set of fields, each as Label : [value], with no separator between entries;
     * chap appears under the label identity status.
     */
    public String toString()
    {
        StringBuffer temp = new StringBuffer();
        temp.append("NetworkName : [" + getNetworkName() + "]");
        temp.append("ReadOnly status : [" + isReadOnly() + "]");
        temp.append("APN status : [" + isApnFlag() + "]");
        temp.append("APN Content : [" + getApn() + "]");
        temp.append("Phone Number : [" + getPhoneNumber() + "]");
        temp.append("Username : [" + getUsername() + "]");
        temp.append("Password : [" + getPassword() + "]");
        temp.append("IP Address Type : [" + getIpaddrType() + "]");
        temp.append("IP status : [" + isIpFlag() + "]");
        temp.append("IP address : [" + getIp() + "]");
        temp.append("identity status : [" + isChap() + "]");
        temp.append("DNS status : [" + isDnsFlag() + "]");
        temp.append("preferred DNS : [" + getDnsPreferred() + "]");
        temp.append("standby DNS : [" + getDnsStandby() + "]");
        temp.append("WINS status : [" + isWinsFlag() + "]");
        temp.append("preferred WINS : [" + getWinsPreferred() + "]");
        temp.append("standby WINS : [" + getWinsStandby() + "]");
        temp.append("IMSI : [" + getImsi() + "]");
        temp.append("is default : [" + getDefault() + "]");
        return temp.toString();
    }

    /**
     * Compares the other object's name to this one's, the reverse of natural order: with this "A"
     * and other "B", "B".compareTo("A") is positive, so "A" sorts after "B" and a sorted list runs
     * Z to A. An argument that is not an APNEvent throws ClassCastException.
     */
    public int compareTo(Object another)
    {
        return ((APNEvent) another).getNetworkName().compareTo(this.getNetworkName());
    }

    /**
     * @return the popusername
     */
    public String getPopusername()
    {
        return this.popusername;
    }

    /**
     * @param popusername
     *        the popusername to set
     */
    public void setPopusername(String popusername)
    {
        // Stored as given; a null argument stays null.
        this.popusername = popusername;
    }

    /**
     * @return the remember
     */
    public String getRemember()
    {
        return this.remember;
    }

    /**
     * @param remember
     *        the remember to set
     */
    public void setRemember(String remember)
    {
        this.remember = remember;
    }

    /**
     * @param isdefault
     *        the isdefault to set
     */
    public void setDefault(Boolean isdefault)
    {
        // The argument must not be null, because the if unboxes the Boolean.
        if (isdefault)
        {
            this.isdefault = "true";
        }
        else
            this.isdefault = "false";

    }

    /**
     * @param authtype
     *        the authtype to set
     */
    public void setauthtype(String authtype)
    {
        // Stored as given, without the null-to-empty step that most setters use.
        this.authtype = authtype;
    }
}
