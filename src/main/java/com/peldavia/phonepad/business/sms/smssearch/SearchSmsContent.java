/*
 * Filters a vector of message rows, each itself a vector, keeping the rows whose fields at
 * positions 0, 1 or 8 contain the search text, ignoring case.
 */
package com.peldavia.phonepad.business.sms.smssearch;

import java.util.Vector;

/**
 *
 *         SearchSmsContent业务逻辑实现类: 搜索短信内容
 */
public class SearchSmsContent implements ISearchSmsContentInter
{
    private Vector    vec;    // 需要查询的底层数据

    public SearchSmsContent(Vector vec)
    {
        this.vec = vec;

    }

    /**
     * 搜索短信内容
     *
     * @param smsContent
     * @return
     */
    public Vector searchSmsContent(String smsContent)
    {
        Vector sub;

        Vector resultVec = new Vector();

        int size = 9;
        for (int i = 0; i < vec.size(); i++)
        {
            sub = (Vector) vec.get(i);
            boolean boo = false;
            // Rows with fewer than nine fields are skipped because index 8 is read, so a row of
            // size 8 never matches.
            if (sub.size() >= size)
            {
                // Case-insensitive substring test; an empty search string matches every row of
                // nine or more fields, since contains("") is true.
                if (((String) sub.get(0)).toString().toLowerCase().contains(smsContent.toLowerCase())
                        || ((String) sub.get(1)).toLowerCase().contains(smsContent.toLowerCase())
                        || ((String) sub.get(8)).toLowerCase().contains(smsContent.toLowerCase()))
                    boo = true;
            }

            if (boo)
            {
                // The row object itself is added, so the result shares its rows with the source
                // vector.
                resultVec.add(sub);
            }
        }

        return resultVec;
    }

}
