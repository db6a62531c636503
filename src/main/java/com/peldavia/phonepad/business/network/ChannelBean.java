package com.peldavia.phonepad.business.network;

/**
 * One network mode or band choice: its AT value, name, language text id and the AT command
 * (act) it belongs to.
 */
public class ChannelBean
{
    private String act;
    private String name;
    private String value;
    private String langid;

    public void setAct(String act)
    {
        this.act = act;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getLangid()
    {
        return langid;
    }

    public void setLangid(String langid)
    {
        this.langid = langid;
    }
}
