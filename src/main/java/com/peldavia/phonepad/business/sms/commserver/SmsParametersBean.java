package com.peldavia.phonepad.business.sms.commserver;

/**
 * Parameters of one SMS to send: the number(s) (comma separated) and the text.
 */
public class SmsParametersBean
{
    private String mobileNumber;
    private String smsContent;

    public String getMobileNumber()
    {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }

    public String getSmsContent()
    {
        return smsContent;
    }

    public void setSmsContent(String smsContent)
    {
        this.smsContent = smsContent;
    }
}
