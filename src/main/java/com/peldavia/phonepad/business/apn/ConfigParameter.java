package com.peldavia.phonepad.business.apn;

/**
 * One APN configuration entry read from the network configuration file: name, value, type and
 * the IMSI prefix it applies to.
 */
public class ConfigParameter
{
    private String name;
    private String value;
    private String type;
    private String imsi;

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

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getImsi()
    {
        return imsi;
    }

    public void setImsi(String imsi)
    {
        this.imsi = imsi;
    }
}
