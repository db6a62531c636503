/*
 * Contract for filtering stored message rows by a search string and returning the matching rows.
 */
package com.peldavia.phonepad.business.sms.smssearch;

import java.util.Vector;

public interface ISearchSmsContentInter
{
    Vector searchSmsContent(String smsContent);
}
