package com.peldavia.phonepad.conn.comm;

/**
 * Result of one step of the connect sequence: its code and the message shown to the user.
 * A new ConError has no code yet, so it never equals SUCCESS until a step sets it.
 */
public class ConError
{
    private ErrCode errCode;
    private String errMsg;

    public ErrCode getErrCode()
    {
        return errCode;
    }

    public void setErrCode(ErrCode errCode)
    {
        this.errCode = errCode;
    }

    public String getErrMsg()
    {
        return errMsg;
    }

    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
    }
}
