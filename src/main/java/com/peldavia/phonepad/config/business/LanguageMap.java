/*
 * Looks up strings in a primary map and falls back to a secondary map. get never returns null: it
 * returns the text "_NULL" when neither map has the key. Entries stored in the HashMap itself are
 * never consulted.
 */
package com.peldavia.phonepad.config.business;

import java.util.HashMap;
import java.util.Map;

public class LanguageMap extends HashMap
{
    LanguageMap( Map primary, Map secondary )
    {
        primaryMap = primary;
        secondaryMap = secondary;
    }

    /*
     *        获取相应的字符串
     */
    public Object get( Object key )
    {
        Object primaryValue = primaryMap.get( key );
        Object secondaryValue = secondaryMap.get( key );
        if( primaryValue == null )
        {
            if( secondaryValue == null )
            {
                return "_NULL";
            }
            return secondaryValue;
        }
        return primaryValue;
    }

    private Map primaryMap;

    private Map secondaryMap;

}
