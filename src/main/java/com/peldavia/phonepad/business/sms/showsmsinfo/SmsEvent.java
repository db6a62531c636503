package com.peldavia.phonepad.business.sms.showsmsinfo;

/**
 * One short message as carried from a table row into the dialogs and commands.
 */
public class SmsEvent
{
    public String id;
    public String name;
    public String number;
    public String content;
    public String date;
    public String index;
    public String state;
    public String boxType;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getIndex()
    {
        return index;
    }

    public void setIndex(String index)
    {
        this.index = index;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getBoxType()
    {
        return boxType;
    }

    public void setBoxType(String boxType)
    {
        this.boxType = boxType;
    }

    public String toString()
    {
        return "id=" + id + ",name=" + name + ",number=" + number + ",date=" + date + ",index=" + index
                + ",state=" + state + ",boxType=" + boxType;
    }
}
