/*
 * Holds one profile template as a single shared object whose fields are all text, including the
 * on/off values, which start as "true" or "false". Each constant's value matches the name of one
 * field, including the capital R in Remember, and DeleteAPN uses the name and type constants as
 * XML property names. The private constructor makes getInstance the only source of an object, so
 * every caller reads and writes the same fields and a value set by one caller is seen by the next.
 * Setters store their arguments unchanged, so null can be stored and returned.
 */
package com.peldavia.phonepad.business.apn;

public class APNTempleteBean
{
    public final static String APN_TEMPLETE_NAME = "name";
    public final static String APN_TEMPLETE_TYPE = "type";
    public final static String APN_TEMPLETE_READONLY = "readonly";
    public final static String APN_TEMPLETE_USER = "user";
    public final static String APN_TEMPLETE_PASSWORD = "password";
    public final static String APN_TEMPLETE_PHONENUMBER = "phonenumber";
    public final static String APN_TEMPLETE_AUTOAPN = "autoapn";
    public final static String APN_TEMPLETE_APN = "apn";
    public final static String APN_TEMPLETE_CHAP = "chap";
    public final static String APN_TEMPLETE_PAP = "pap";
    public final static String APN_TEMPLETE_IP = "ip";
    public final static String APN_TEMPLETE_DNS = "dns";
    public final static String APN_TEMPLETE_DNSALT = "dnsalt";
    public final static String APN_TEMPLETE_WINS = "wins";
    public final static String APN_TEMPLETE_WINSALT = "winsalt";
    public final static String APN_TEMPLETE_POPUSERNAME = "popusername";
    /**
     * Unlike the other keys, this one is capitalised, and it matches the field name Remember.
     */
    public final static String APN_TEMPLETE_REMEMBER = "Remember";

    private String name = "";
    private String type = "";
    /**
     * Flags are kept as text; readonly, autoapn, pap, popusername and Remember start "false".
     */
    private String readonly = "false";
    private String user = "";
    private String password = "";
    private String phonenumber = "";
    private String autoapn = "false";
    private String apn = "";
    /**
     * This is the only flag that starts as "true".
     */
    private String chap = "true";
    private String pap = "false";
    private String ip = "";
    private String dns = "";
    private String dnsalt = "";
    private String wins = "";
    private String winsalt = "";
    private String popusername = "false";
    private String Remember = "false";

    /**
     * Set on the first getInstance call and never cleared, so values persist until a setter
     * changes them.
     */
    private static APNTempleteBean instance = null;

    /**
     * Private, so objects come only from getInstance.
     */
    private APNTempleteBean()
    {
    }

    /**
     * Builds the single object on the first call and returns that same object on every later call.
     */
    public static APNTempleteBean getInstance()
    {
        if (instance == null)
        {
            instance = new APNTempleteBean();
        }
        return instance;
    }

    public String getApn()
    {
        return this.apn;
    }

    public void setApn(String apn)
    {
        this.apn = apn;
    }

    public String getAutoapn()
    {
        return this.autoapn;
    }

    public void setAutoapn(String autoapn)
    {
        this.autoapn = autoapn;
    }

    public String getChap()
    {
        return this.chap;
    }

    public void setChap(String chap)
    {
        this.chap = chap;
    }

    public String getDns()
    {
        return this.dns;
    }

    public void setDns(String dns)
    {
        this.dns = dns;
    }

    public String getDnsalt()
    {
        return this.dnsalt;
    }

    public void setDnsalt(String dnsalt)
    {
        this.dnsalt = dnsalt;
    }

    public String getIp()
    {
        return this.ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPap()
    {
        return this.pap;
    }

    public void setPap(String pap)
    {
        this.pap = pap;
    }

    public String getPassword()
    {
        return this.password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPhonenumber()
    {
        return this.phonenumber;
    }

    public void setPhonenumber(String phonenumber)
    {
        this.phonenumber = phonenumber;
    }

    public String getPopusername()
    {
        return this.popusername;
    }

    public void setPopusername(String popusername)
    {
        this.popusername = popusername;
    }

    public String getReadonly()
    {
        return this.readonly;
    }

    public void setReadonly(String readonly)
    {
        this.readonly = readonly;
    }

    public String getRemember()
    {
        return this.Remember;
    }

    /**
     * Writes the capitalised Remember field; the parameter name differs from it only in case.
     */
    public void setRemember(String remember)
    {
        this.Remember = remember;
    }

    public String getType()
    {
        return this.type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getUser()
    {
        return this.user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getWins()
    {
        return this.wins;
    }

    public void setWins(String wins)
    {
        this.wins = wins;
    }

    public String getWinsalt()
    {
        return this.winsalt;
    }

    public void setWinsalt(String winsalt)
    {
        this.winsalt = winsalt;
    }

}
