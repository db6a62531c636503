/*
 * Keeps one shared set of network usage limits: a period (monthly, or a number of days from a
 * start date), a data cap in GB and MB, an online-time cap in hours and minutes, and two warning
 * switches. getLimitValue loads them from the limit XML file under the class path, and
 * saveLimtToXML writes them back, both through XMLTool and the attribute-name arrays; the setters
 * change them in memory between those calls. setTotalRecordVolume and setTotalRecordTime ask
 * QueryFluxStatManage for usage between the period's start and end, cache it, and report whether
 * the enabled cap still holds. getInstance gives an object at field defaults, so getLimitValue
 * must run before the values reflect the file.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.statistics.QueryFluxStatManage;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * judge the software's network is out of the limit value(eg:packet size or online time)
 * 
 */

public class LcLimitConfig {

    private LogConfig log = Log.getLog(LcLimitConfig.class);

    /**
     * singleton, use getInstance()
     */
    private LcLimitConfig() {
    	
    }
    
    /**
     *  Get limit setting items from the xml configuration file  
     *   
     */
    public void getLimitValue() {
        XMLTool.setImportExport(true);
        XMLTool xt = null;
        try {
            xt = new XMLTool(xmlpath);
            // Each query returns a list of maps keyed by the names in the given array, and only
            // the first map is used. An empty result makes get(0) throw, and the outer catch then
            // ends loading with every later field unchanged.
            currList = xt.quertyNodePropertiesValueByPath("limitConfig/setPeriod", periodtype);
            HashMap periodMap = (HashMap) currList.get(0);
            String monthly = (String) periodMap.get(periodtype[0]);
            // Only the text true, in any letter case, turns the flag on; a missing attribute or
            // any other text turns it off.
            if (monthly != null
                    && "true".equalsIgnoreCase(monthly)) {
                setPeriodmonthly = true;
            } else {
                setPeriodmonthly = false;
            }
            String dayly = (String) periodMap.get(periodtype[1]);
            if (dayly != null
                    && "true".equalsIgnoreCase(dayly)) {
                setPerioddayly = true;
            } else {
                setPerioddayly = false;
            }
            // limitEanbled is true when either period type is on; the two period setters keep it
            // in step the same way.
            if (setPeriodmonthly || setPerioddayly) {
                limitEanbled = true;
            } else
                limitEanbled = false;

            String value = (String) periodMap.get(periodtype[2]);
            if (value != null) {
                // A value outside 1 to 30, such as 0 or 45, is ignored and the previous
                // setPeriodvalue stays. Text that is not a number throws here, and the outer catch
                // then skips every setting read after this point.
                int times = Integer.parseInt(value);
                if (times > 0 && times < 31)
                    setPeriodvalue = times;
            }
            String startDate = (String) periodMap.get(periodtype[3]);
            // A missing startDate keeps the previous value, which is null on a fresh instance.
            if (startDate != null)
                setPeriodstartDate = startDate;

            currList = xt.quertyNodePropertiesValueByPath("limitConfig/setLimit", limittype);
            HashMap limitMap = (HashMap) currList.get(0);
            String datalimit = (String) limitMap.get(limittype[0]);
            if (datalimit != null
                    && "true".equalsIgnoreCase(datalimit)) {
                setLimitdatalimit = true;
            } else {
                setLimitdatalimit = false;
            }
            String timelimit = (String) limitMap.get(limittype[1]);
            if (timelimit != null
                    && "true".equalsIgnoreCase(timelimit)) {
                setLimittimelimit = true;
            } else {
                setLimittimelimit = false;
            }
            String GBValue = (String) limitMap.get(limittype[2]);
            if (GBValue != null) {
                try {
                    // Unlike the period value, each numeric limit has its own catch: bad text is
                    // logged and becomes 0, while a missing attribute keeps the previous value.
                    setLimitGBValue = Integer.parseInt(GBValue);
                } catch (Exception e) {
                    log.error("parse limitConfig.xml setLimit GBValue error:"
                            + GBValue);
                    setLimitGBValue = 0;
                }
            }
            String MBValue = (String) limitMap.get(limittype[3]);
            if (MBValue != null) {
                try {
                    setLimitMBValue = Integer.parseInt(MBValue);
                } catch (Exception e) {
                    log.error("parse limitConfig.xml setLimit MBValue error:"
                            + MBValue);
                    setLimitMBValue = 0;
                }
            }
            String hourValue = (String) limitMap.get(limittype[4]);
            if (hourValue != null) {
                try {
                    setLimithourValue = Integer.parseInt(hourValue);
                } catch (Exception e) {
                    log.error("parse limitConfig.xml setLimit hourValue error:"
                            + hourValue);
                    setLimithourValue = 0;
                }
            }
            String minutesValue = (String) limitMap.get(limittype[5]);
            if (minutesValue != null) {
                try {
                    setLimitminutesValue = Integer.parseInt(minutesValue);
                } catch (Exception e) {
                    log.error("parse limitConfig.xml setLimit minutesValue error:"
                            + minutesValue);
                    setLimitminutesValue = 0;
                }
            }
            currList = xt.quertyNodePropertiesValueByPath("limitConfig/setWarning", warntype);
            HashMap warningMap = (HashMap) currList.get(0);
            String warnLimit = (String) warningMap.get(warntype[0]);
            if (warnLimit != null && "true".equalsIgnoreCase(warnLimit)) {
                setWarningwarnLimit = true;
            } else {
                setWarningwarnLimit = false;
            }
            String disconnLimit = (String) warningMap.get(warntype[1]);
            if (disconnLimit != null && "true".equalsIgnoreCase(disconnLimit)) {
                setWarningdisconnLimit = true;
            } else {
                setWarningdisconnLimit = false;
            }
        }

        catch (Exception e) {
            // Errors are only printed. Fields assigned before the failure keep their new values,
            // and the rest keep their old ones.
            e.printStackTrace();
        }
    }

    /**
     *  set the limit method
     * 
     * @param newPeriodmonthly
     */
    public void setPeriodmonthly(boolean newPeriodmonthly) {
        // Recomputes limitEanbled from both period flags so it keeps matching them after a change.
        setPeriodmonthly = newPeriodmonthly;
        if(setPeriodmonthly || setPerioddayly){
        	limitEanbled = true;
        }else
        	limitEanbled = false;
    }
    /**
     * set the limit method
     * @param newPerioddayly
     */
    public void setPerioddayly(boolean newPerioddayly) {
        setPerioddayly = newPerioddayly;
        if(setPeriodmonthly || setPerioddayly){
        	limitEanbled = true;
        }else
        	limitEanbled = false;
    }
    /**
     * set period parameter method
     * @param newPeriodvalue
     */
    public void setPeriodvalue(int newPeriodvalue) {
        // There is no range check here, unlike getLimitValue, so any int is stored and later used
        // as the day count in getEndDate.
        setPeriodvalue = newPeriodvalue;
    }
    /**
     * set the switch date
     * @param newPeriodstartDate
     */
    public void setPeriodstartDate(String newPeriodstartDate) {
        // Expected in yyyy-MM-dd form; getstart_Date and getEndDate return 0 when it does not
        // parse.
        setPeriodstartDate = newPeriodstartDate;
    }
    /**
     *  set if the packet limit is enabled
     * 
     * @param newLimitdatalimit
     */
    public void setLimitdatalimit(boolean newLimitdatalimit) {
        setLimitdatalimit = newLimitdatalimit;
    }
    /**
     * set if the time limit is enabled
     * @param newLimittimelimit
     */
    public void setLimittimelimit(boolean newLimittimelimit) {
        setLimittimelimit = newLimittimelimit;
    }
    /**
     * set GB limit parameter  
     * 
     * @param newLimitGBValue
     */
    public void setLimitGBValue(int newLimitGBValue) {
        setLimitGBValue = newLimitGBValue;
    }
    /**
     *  set  MB limit parameter  
     * 
     * @param newLimitMBValue
     */
    public void setLimitMBValue(int newLimitMBValue) {
        setLimitMBValue = newLimitMBValue;
    }
    /**
     * set  hour limit parameter
     * 
     * @param newLimithourValue
     */
    public void setLimithourValue(int newLimithourValue) {
        setLimithourValue = newLimithourValue;
    }
    
    /**
     * set minutes limit parameter
     * 
     * @param newLimitminutesValue
     */
    public void setLimitminutesValue(int newLimitminutesValue) {
        setLimitminutesValue = newLimitminutesValue;
    }
    
    public void setWarningwarnLimit(boolean newWarningwarnLimit) {
        setWarningwarnLimit = newWarningwarnLimit;
    }
    /**
     * set warning if disnconnected enable
     * @param newWarningdisconnLimit
     */
    public void setWarningdisconnLimit(boolean newWarningdisconnLimit) {
        setWarningdisconnLimit = newWarningdisconnLimit;
    }

    public boolean getPeriodmonthly() {
        return setPeriodmonthly;
    }

    public boolean getPerioddayly() {
        return setPerioddayly;
    }

    public boolean getLimitEnabled() {
        return limitEanbled;
    }

    public int getPeriodvalue() {
        return setPeriodvalue;
    }

    public String getPeriodstartDate() {
        return setPeriodstartDate;
    }

    public boolean getLimitdatalimit() {
        return setLimitdatalimit;
    }

    public boolean getLimittimelimit() {
        return setLimittimelimit;
    }

    public int getLimitGBValue() {
        return setLimitGBValue;
    }

    public int getLimitMBValue() {
        return setLimitMBValue;
    }

    public int getLimithourValue() {
        return setLimithourValue;
    }

    public int getLimitminutesValue() {
        return setLimitminutesValue;
    }

    public boolean getWarningwarnLimit() {
        return setWarningwarnLimit;
    }

    public boolean getWarningdisconnLimit() {
        return setWarningdisconnLimit;
    }

    /**
     *  save the limit settings
     */
    public void saveLimtToXML() {

        XMLTool.setImportExport(true);
        // PublicConfig.ignoreLimit is reset to false on every save, even if the write below fails.
        PublicConfig.ignoreLimit = false;
        XMLTool xt = null;

        try {
            xt = new XMLTool(xmlpath);

            // Values sit in the same index order as periodtype, so each lands on its matching
            // attribute; limitdata and warndata follow limittype and warntype the same way.
            String[] perioddata = { "", "", "", "" };
            if (setPeriodmonthly)
                perioddata[0] = "true";
            else
                perioddata[0] = "false";
            if (setPerioddayly)
                perioddata[1] = "true";
            else
                perioddata[1] = "false";

            // Numbers are turned into strings through Tools.checkNull, while setPeriodstartDate is
            // passed on as it stands, null included.
            perioddata[2] = Tools.checkNull(setPeriodvalue);
            perioddata[3] = setPeriodstartDate;

            xt.updateNodeMultiPropertiesValue("limitConfig/setPeriod",
                    periodtype, perioddata);

            String[] limitdata = { "", "", "", "", "", "" };
            if (setLimitdatalimit)
                limitdata[0] = "true";
            else
                limitdata[0] = "false";
            if (setLimittimelimit)
                limitdata[1] = "true";
            else
                limitdata[1] = "false";

            limitdata[2] = Tools.checkNull(setLimitGBValue);
            limitdata[3] = Tools.checkNull(setLimitMBValue);
            limitdata[4] = Tools.checkNull(setLimithourValue);
            limitdata[5] = Tools.checkNull(setLimitminutesValue);

            xt.updateNodeMultiPropertiesValue("limitConfig/setLimit",
                    limittype, limitdata);

            String[] warndata = { "", "" };
            if (setWarningwarnLimit)
                warndata[0] = "true";
            else
                warndata[0] = "false";
            if (setWarningdisconnLimit)
                warndata[1] = "true";
            else
                warndata[1] = "false";

            xt.updateNodeMultiPropertiesValue("limitConfig/setWarning",
                    warntype, warndata);
        }

        catch (Exception e) {
            // Errors are only printed; the caller gets no signal that saving failed.
            e.printStackTrace();
        }

    }
    /**
     * get the data volume limit
     * @return
     */
    public double getLimitVolume(){
    	// The result is in bytes: GB is folded into MB, then multiplied by 1024 twice. Multiplying
    	// by 1024.0 makes the whole sum a double, so large GB values do not overflow int; for
    	// example, 1 GB and 512 MB give 1536 MB, which is 1,610,612,736 bytes.
    	return ((this.setLimitGBValue*1024.0+this.setLimitMBValue)*1024*1024);
    }
    
    /**
     *  get the online time limit
     * 
     * @return
     */
    public int getLimitTime(){
    	// The result is in seconds: hours become minutes, the minutes are added, then the total is
    	// multiplied by 60. For example, 2 hours 30 minutes gives 150 minutes, which is 9000
    	// seconds; all of this is int arithmetic.
    	return ((this.setLimithourValue*60+this.setLimitminutesValue)*60);
    }
    
    private int getstart_Date(){
    	// Builds the period start as an int by reformatting the start date with
    	// PublicConfig.dataFormatByyyyyMMdd; the formatted text must be all digits to parse. Any
    	// failure, including a null or badly formed start date, is logged and gives 0.
    	int start_date = 0;
    	try {
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf1 = new SimpleDateFormat(PublicConfig.dataFormatByyyyyMMdd);
			Date sdate = sdf.parse(this.setPeriodstartDate);
			String dateStr = sdf1.format(sdate);
			start_date = Integer.parseInt(dateStr);
			log.info("start time is :"+dateStr);
		} catch (Exception e) {
			log.error("getstart_Date failed"+this.setPeriodstartDate);
		}
		return start_date;
    	
    }
    private int getEndDate(){
    	int end_date = 0;
    	try {
    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf1 = new SimpleDateFormat(PublicConfig.dataFormatByyyyyMMdd);
			Date sdate = sdf.parse(this.setPeriodstartDate);
			Calendar ca = Calendar.getInstance();
			ca.setTime(sdate);
			// Monthly wins when both flags are on and adds one calendar month. Daily adds
			// setPeriodvalue days, so 7 gives the start date plus a week. With neither flag on,
			// the end is 0 and nothing is logged.
			if(this.setPeriodmonthly)
				ca.add(Calendar.MONTH, 1);
			else if(this.setPerioddayly)
				ca.add(Calendar.DATE, this.setPeriodvalue);
			else
				return 0;
			String dateStr = sdf1.format(ca.getTime());
			log.info("end time is :"+dateStr);
			end_date = Integer.parseInt(dateStr);
		} catch (Exception e) {
			log.error("getEndDate failed"+this.setPeriodstartDate);
		}
		return end_date;
    	
    }
    
    /**
     *  check if exceed the packet size limit
     * 
     * @return
     */
    public boolean setTotalRecordVolume(){
    	// Returns true, meaning within the cap, unless the limit is enabled, the data cap is on
    	// and usage is strictly above getLimitVolume; usage equal to the cap still passes.
    	boolean b = true;
    	if(limitEanbled){
    		QueryFluxStatManage intance = QueryFluxStatManage.getInstance();
    		// Usage is fetched whenever a period is enabled, even with the data cap off, and is
    		// kept for getTotalRecordVolume. With no period enabled, the value cached by an
    		// earlier call is left as it was.
    		this.lastTotalVolume =intance.getTotalRecordVolume(this.getstart_Date(), this.getEndDate()) ;
    		log.info("The total data volume used is:"+this.lastTotalVolume);
    	}
    	if(limitEanbled && setLimitdatalimit){
    		double limitVolume = getLimitVolume();
    		log.info("The limit data volume used is:"+limitVolume);
    		if(lastTotalVolume > limitVolume)
    			b = false;
    	}
    	return b;
    }
    
    
    /**
     *  check if exceed the time limit
     * 
     * @return
     */
    public boolean setTotalRecordTime(){
    	boolean b = true;
    	if(limitEanbled){
    		QueryFluxStatManage intance = QueryFluxStatManage.getInstance();
    		// Follows the same pattern as the volume check: the fetched total is cached in
    		// lastTotalTime and compared against the seconds from getLimitTime.
    		this.lastTotalTime =intance.getTotalRecordTime(this.getstart_Date(), this.getEndDate()) ;
    		log.info("The total time used is:"+this.lastTotalTime);
    	}
    	if(limitEanbled && setLimittimelimit){
    		int limitTime = getLimitTime();
    		log.info("The limit data time used is:"+limitTime);
    		if(lastTotalTime > limitTime)
    			b = false;
    	}
    	return b;
    	
    }
    /**
     * get the data volume used.
     * @return
     */
    public double getTotalRecordVolume (){
    	return this.lastTotalVolume;
    	
    }
    /**
     *  get the time used.
     * @return
     */
    public int getTotalRecordTime (){
    	return this.lastTotalTime;
    	
    }

	/**
	 * get the singleton instance 
	 * @return
	 */
	public static synchronized LcLimitConfig getInstance() 
    {
		// Synchronized so that concurrent first calls cannot create two instances; later calls
		// return the same object.
		if(instance==null) 
		{
			instance = new LcLimitConfig();
		}
		return instance;
    }

	 /**
	  * Resolved once per instance from the class path and ConfigInterface.LIMIT_PATH; both loading
	  * and saving use it.
	  */
	 private String xmlpath=Tools.getClassPath()+"/"+ConfigInterface.LIMIT_PATH;
	    /**
	     * Attribute names of the setPeriod node. getLimitValue reads and saveLimtToXML writes by
	     * these indices, so a reorder must match in both.
	     */
	    private String[] periodtype = { "monthly", "dayly", "value", "startDate" };
	    private String[] limittype = { "datalimit", "timelimit", "GBValue",
	            "MBValue", "hourValue", "minutesValue" };
	    private String[] warntype = { "warnLimit", "disconnLimit" };

	    private List currList;
	    private boolean setPeriodmonthly = false;
	    private boolean setPerioddayly = false;
	    /**
	     * Day count for a daily period; loading from XML keeps it within 1 to 30.
	     */
	    private int setPeriodvalue = 0;
	    private String setPeriodstartDate;

	    private boolean setLimitdatalimit = false;
	    private boolean setLimittimelimit = false;
	    private int setLimitGBValue = 0;
	    private int setLimitMBValue = 0;
	    private int setLimithourValue = 0;
	    private int setLimitminutesValue = 0;
	    private boolean setWarningwarnLimit = false;
	    private boolean setWarningdisconnLimit = false;
	    
	    /**
	     * Mirrors setPeriodmonthly or setPerioddayly. While it is false, the usage checks fetch
	     * nothing and always pass.
	     */
	    private boolean limitEanbled = false;
	    /**
	     * Bytes used in the current period, as of the last setTotalRecordVolume call made with a
	     * period enabled.
	     */
	    private double lastTotalVolume = 0;
	    private int lastTotalTime = 0;
	    private static LcLimitConfig instance = null;

}
