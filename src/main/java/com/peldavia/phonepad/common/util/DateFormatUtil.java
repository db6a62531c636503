/*
 * Static helpers that convert between date strings, epoch milliseconds and formatted text, using
 * patterns from PublicConfig. Empty, zero or unparsable input generally falls back to the current
 * time. getBetweenTime formats a number of seconds as zero-padded hours, minutes and seconds, in
 * the order given by PublicConfig.timeFormat.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    //打印当前时间
    public static String getCurrentDateByFormat(String format) {
        Date date = new Date();
        SimpleDateFormat simpleFormat = new SimpleDateFormat(format);
        return simpleFormat.format(date);
    }
    
    /**
     * new Date()得到long
     * @return
     */
    public static long dateParselong() {
        Date date = new Date();
        return date.getTime();
    }
    
    /**
     * String类型的日期转long
     * @param datestring
     * @param dateFormat
     * @return
     */
    public static long stringParselong(String datestring,String dateFormat) {
    	// The result is the current time when input is null or empty, or when parsing fails and
    	// the text is not a number. A digits-only string that the pattern cannot parse is returned
    	// as raw milliseconds.
    	long time = 0;
    	 SimpleDateFormat sdformat = new SimpleDateFormat(dateFormat);
    	 
    	try {
    			if (datestring != null &&  !"".equals(datestring)) {
    			Date date = sdformat.parse(datestring);
    			time = date.getTime();
    		}else {
    			Date date = new Date();
    			time = date.getTime();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		if (isLongString(datestring)) {
    			return Long.parseLong(datestring);
    		} else {
    			Date date = new Date();
    			time = date.getTime();
    		}
    	}
    	return time;
    }
    
    //判断是否是纯数字
    private static boolean isLongString(String s) {
    	try{
    		Long.parseLong(s);
    		return true;
    	}catch(Exception e){
    		return false;
    	}
    }
    
	/**
	 * long转String
	 * @param time
	 */
	public static String longParseDate(long time) {
		Date currentDate = null;

		// Zero means "now", so the epoch itself can never be formatted.
		if (0 == time) {
			currentDate = new Date();
		} else {
			currentDate = new Date(time);
		}

		SimpleDateFormat sdf = new SimpleDateFormat(PublicConfig.dateTimeFormat);
		return sdf.format(currentDate);
	}
    
    /**
     * 截取时间差
     * @param longhms
     * @return
     */
    public static String getBetweenTime(long longhms) {
    	String result = "";
        try {
            // longhms is in seconds. For 3725: hour 1, mute (3725 - 3600) / 60 = 2, second 3725 -
            // 3600 - 120 = 5, giving "01", "02", "05". Hours of 100 or more keep all their digits.
            long hour = longhms / 3600; 
            long mute = (longhms - hour * 3600) / 60; 
            long second = longhms-hour*60*60-mute*60; 
            
            String timehour = "";
            if (hour >= 10) {
				timehour = String.valueOf(hour);
			}else {
				timehour = "0"+hour;
			}
            String timemute="";
            if (mute >= 10) {
            	timemute = String.valueOf(mute);
			}else {
				timemute = "0"+mute;
			}
            String timesecond="";
            if (second >= 10) {
            	timesecond = String.valueOf(second);
			}else {
				timesecond = "0"+second;
			}
            
            String format = PublicConfig.timeFormat;
            String sep = PublicConfig.timeSeparator;
            
            // "*" 用作正则分隔时需转义
            if (sep.equals("*")) {
            	sep ="\\"+PublicConfig.timeSeparator;
			}
            
            //拼接时间
            String[] timeformat = format.split(sep);
    		for (int i = 0; i < timeformat.length; i++) {
    			// A part is tested for h before m and s, so a part containing both h and m takes
    			// the hour value.
    			if (TextUtil.checkContainStr(timeformat[i], "h")) {
    				result += timehour;
    				if (i!=timeformat.length-1) {
    					result += PublicConfig.timeSeparator;
					}
				} else if (TextUtil.checkContainStr(timeformat[i], "m")){
    				result += timemute;
    				if (i!=timeformat.length-1) {
    					result += PublicConfig.timeSeparator;
					}
				} else if (TextUtil.checkContainStr(timeformat[i], "s")){
    				result += timesecond;
    				if (i!=timeformat.length-1) {
    					result += PublicConfig.timeSeparator;
					}
				} else {
    				// An unrecognised part adds nothing, not even a separator.
    				log.info("getBetweenTime error!");
				}
    			
			}
        } catch (Exception e) {
            e.printStackTrace();
        } 

        return result;
    }
    
    /**
     * Used only for the unknown-part message in getBetweenTime.
     */
    static LogConfig log = Log.getLog(DateFormatUtil.class);
    
    /**
     * 日期转换
     * @return
     */
    public static String dateFormat(String date) {
    	// Round-trips through stringParselong, so empty or unparsable input comes back as the
    	// current time, and a digits-only string is read as milliseconds.
    	long time = DateFormatUtil.stringParselong(date, PublicConfig.dateTimeFormat);
    	Date currentDate = new Date(time);
    	SimpleDateFormat sdf = new SimpleDateFormat(PublicConfig.dateTimeFormat);
    	return sdf.format(currentDate);
    }
    


}
