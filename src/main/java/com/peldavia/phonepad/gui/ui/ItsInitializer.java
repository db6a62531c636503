/*
 * Replaces the JVM default time zone, once, with one that has the same raw offset and ID but no
 * daylight saving, so later default-zone times ignore DST. The method is synchronized and uses a
 * flag, so repeated or concurrent calls change the zone only once.
 */
package com.peldavia.phonepad.gui.ui;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ItsInitializer
{

    private static boolean s_initialized = false;

    private ItsInitializer()
    {
    }

    public static synchronized void initialize()
    {
        if (!s_initialized)
        {
            TimeZone timeZone = TimeZone.getDefault();
            // getRawOffset excludes any daylight-saving shift, so the new zone keeps only the
            // standard offset.
            int offset = timeZone.getRawOffset();
            String zoneName = timeZone.getID();

            int daylightSavingMonth = 0;
            int daylightSavingDay = 0;
            // SimpleTimeZone turns daylight saving off when the start or end day is 0, which all
            // the zero rule arguments ensure.
            TimeZone timeZoneNoDST = new SimpleTimeZone(offset, zoneName,
                    daylightSavingMonth, daylightSavingDay, 0, 0, 0, 0, 0, 0);

            TimeZone.setDefault(timeZoneNoDST);
            s_initialized = true;
        }
    }

}
