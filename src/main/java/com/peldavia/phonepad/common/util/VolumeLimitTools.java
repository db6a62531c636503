/*
 * Reads and writes volume-limit settings kept in an XML configuration file opened on
 * ConfigInterface.VOLUME_LIMIT, through one XMLTool held by a lazily built singleton. Each getter
 * queries one node path for fixed attributes, uses only the first matching node, and returns a
 * string, boolean, positional list or map, falling back to empty or false when the node is missing
 * or the query throws. Each setter updates attributes at one path and logs, rather than throws,
 * when the update fails. readVolumeLimitValue copies the result of each getter into the shared
 * RecurrenceBean, and writeVolumeLimitValue pushes part of that bean back through the setters,
 * relying on the list positions the getters produce.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.statistics.RecurrenceBean;
import com.peldavia.phonepad.business.statistics.RecurrenceValue;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeLimitTools
{

    /**
     * Logger from Log.getLog, used in the catch blocks of the query and update methods to report
     * failures instead of propagating them.
     */
    private LogConfig log = null;

    /**
     * Handle on the volume-limit XML file that every getter and setter goes through; it stays null
     * if the constructor failed, which getInstance treats as the signal to rebuild.
     */
    private XMLTool comm = null;

    /**
     * Shared instance, created and replaced only inside the synchronized getInstance.
     */
    private static VolumeLimitTools instance = null;

    /**
     * Builds a new instance on first use and also whenever the previous one failed to open its
     * file, so a failed open is retried on the next call rather than kept; being synchronized,
     * concurrent first calls cannot both create an instance.
     */
    public static synchronized VolumeLimitTools getInstance()
    {
        if (instance == null || instance.comm == null)
            instance = new VolumeLimitTools();
        return instance;
    }

    private VolumeLimitTools()
    {
        // setImportExport(false) is called before the logger is fetched and the file is opened. A
        // failure in any is printed, and the instance is still created.
        try
        {
            XMLTool.setImportExport(false);
            this.log = Log.getLog(VolumeLimitTools.class);
            // If this line throws, comm stays null and the next getInstance call discards this
            // object and tries again.
            this.comm = new XMLTool(ConfigInterface.VOLUME_LIMIT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the value attribute of the root node as a boolean; a missing node, a query exception
     * or an empty string all give false.
     */
    public boolean getIsVolumeList()
    {
        String path = "root";
        String str = "";
        boolean values = false;
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            // Each result entry is read as a map keyed by attribute name, and only index 0 is
            // used, so further matching nodes are ignored.
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                str = Tools.checkNull(map.get("value"));
            }

        }
        catch (Exception e)
        {
            this.log.info("query ShowSettingUI value error.");
        }

        if (("").equals(str))
        {
            values = false;
        }
        else
        {
            try
            {
                // Boolean.valueOf yields true only for the text true in any letter case, so stored
                // values such as yes or 1 read as false.
                values = Boolean.valueOf(str);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return values;
    }

    /**
     * Same lookup and empty-means-false rule as getIsVolumeList, but on the showSettingUI child of
     * root.
     */
    public boolean getShowSettingUI()
    {
        String path = "root/showSettingUI";
        String str = "";
        boolean values = false;
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                str = Tools.checkNull(map.get("value"));
            }

        }
        catch (Exception e)
        {
            this.log.info("query ShowSettingUI value error.");
        }

        if (("").equals(str))
        {
            values = false;
        }
        else
        {
            try
            {
                values = Boolean.valueOf(str);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return values;
    }

    /**
     * Returns the startdate node's value text as stored, with no format check, or an empty string
     * when the node is missing or the query fails; readVolumeLimitValue treats that empty string
     * as unset.
     */
    public String getStatStartTime()
    {
        String path = "root/startdate";
        String str = "";
        String values = "";
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                str = Tools.checkNull(map.get("value"));
            }

        }
        catch (Exception e)
        {
            this.log.info("query startdate value error.");
        }

        values = str;
        return values;
    }

    /**
     * Returns a positional list of the five recurrence attributes in the order value, default,
     * strSelected, weeklyDate, monthlyDate. writeVolumeLimitValue reads indices 0 to 4 back into
     * setStatRecurrence in this same order, so reordering here would write attributes into the
     * wrong places. The list is empty when no node matches or the query throws.
     */
    public List getStatRecurrence()
    {
        String path = "root/recurrence";
        List<HashMap> list = new ArrayList<HashMap>();
        List values = new ArrayList();
        try
        {
            String[] attr = { "value", "default", "strSelected", "weeklyDate", "monthlyDate" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                values.add(Tools.checkNull(map.get("value")));
                values.add(Tools.checkNull(map.get("default")));
                values.add(Tools.checkNull(map.get("strSelected")));
                values.add(Tools.checkNull(map.get("weeklyDate")));
                values.add(Tools.checkNull(map.get("monthlyDate")));
            }

        }
        catch (Exception e)
        {
            this.log.info("query startdate value error.");
        }

        return values;
    }

    /**
     * Returns value, default, limitValue and isShow of the data-limit node as a four-item list in
     * that order, or an empty list on a missing node or an error; writeVolumeLimitValue depends on
     * this order for indices 0 to 3.
     */
    public List getDataVolumelimit()
    {
        String path = "root/setDataVolumelimit";
        List values = new ArrayList();
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value", "default", "limitValue", "isShow" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                values.add(Tools.checkNull(map.get("value")));
                values.add(Tools.checkNull(map.get("default")));
                values.add(Tools.checkNull(map.get("limitValue")));
                values.add(Tools.checkNull(map.get("isShow")));
            }

        }
        catch (Exception e)
        {
            this.log.info("query setDataVolumelimit value error.");
        }

        return values;
    }

    /**
     * Returns the value attribute of the range child under the data-limit node, or an empty string
     * when it is missing.
     */
    public String getlimit_op_data_volume_limit_txtRange()
    {
        String path = "root/setDataVolumelimit/range";
        String str = "";
        String values = "";
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                str = Tools.checkNull(map.get("value"));
            }

        }
        catch (Exception e)
        {
            this.log.info("query getlimit_op_data_volume_limit_txtRange range error.");
        }

        values = str;
        return values;
    }

    /**
     * Time-limit counterpart of getDataVolumelimit, with the same four-item order and the same
     * empty-list fallback.
     */
    public List getTimeVolumelimit()
    {
        String path = "root/setTimeVolumelimit";
        List values = new ArrayList();
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value", "default", "limitValue", "isShow" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                values.add(Tools.checkNull(map.get("value")));
                values.add(Tools.checkNull(map.get("default")));
                values.add(Tools.checkNull(map.get("limitValue")));
                values.add(Tools.checkNull(map.get("isShow")));
            }

        }
        catch (Exception e)
        {
            this.log.info("query getTimeVolumelimit value error.");
        }

        return values;
    }

    /**
     * Returns the value attribute of the range child under the time-limit node, or an empty string
     * when it is missing.
     */
    public String getlimit_op_time_volume_limit_txtRange()
    {
        String path = "root/setTimeVolumelimit/range";
        String str = "";
        String values = "";
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                str = Tools.checkNull(map.get("value"));
            }

        }
        catch (Exception e)
        {
            this.log.info("query setTimeVolumelimit range error.");
        }

        values = str;
        return values;
    }

    /**
     * Returns value, difference, percent and isShow of the before-limit warning node, in that
     * order; writeVolumeLimitValue writes back only index 0, and no method in this class writes
     * the other three.
     */
    public List getWarningsBeforeLimit()
    {
        String path = "root/setwarnings/showBeforeLimit";
        String str = "";
        List values = new ArrayList();
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value", "difference", "percent", "isShow" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                values.add(Tools.checkNull(map.get("value")));
                values.add(Tools.checkNull(map.get("difference")));
                values.add(Tools.checkNull(map.get("percent")));
                values.add(Tools.checkNull(map.get("isShow")));
            }

        }
        catch (Exception e)
        {
            this.log.info("query startdate value error.");
        }

        return values;
    }

    /**
     * Returns value and isShow of the reached-limit warning node as a two-item list; only value is
     * written back, through setWarningsReachedExceeded.
     */
    public List getWarningsExceededLimit()
    {
        String path = "root/setwarnings/showReachedLimit";
        String str = "";
        List values = new ArrayList();
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "value", "isShow" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                values.add(Tools.checkNull(map.get("value")));
                values.add(Tools.checkNull(map.get("isShow")));
            }

        }
        catch (Exception e)
        {
            this.log.info("query startdate value error.");
        }

        return values;
    }

    /**
     * Reads the isShow attribute, not value, of the showDataVolumeBarUI node, and converts it with
     * the same empty-means-false rule as the other boolean getters.
     */
    public boolean getShowDataVolumeBarUI()
    {
        String path = "root/showDataVolumeBarUI";
        String str = "";
        boolean values = false;
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "isShow" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                str = Tools.checkNull(map.get("isShow"));
            }

        }
        catch (Exception e)
        {
            this.log.info("query getShowDataVolumeBarUI value error.");
        }

        if (("").equals(str))
        {
            values = false;
        }
        else
        {
            try
            {
                values = Boolean.valueOf(str);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return values;
    }

    /**
     * Time-bar counterpart of getShowDataVolumeBarUI, reading isShow on the showTimeVolumeBarUI
     * node.
     */
    public boolean getShowTimeVolumeBarUI()
    {
        String path = "root/showTimeVolumeBarUI";
        String str = "";
        boolean values = false;
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "isShow" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                HashMap map = list.get(0);
                str = Tools.checkNull(map.get("isShow"));
            }

        }
        catch (Exception e)
        {
            this.log.info("query getShowDataVolumeBarUI value error.");
        }

        if (("").equals(str))
        {
            values = false;
        }
        else
        {
            try
            {
                values = Boolean.valueOf(str);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return values;
    }

    /**
     * 读取标题属性 dataBefore、dataReached、timeBefore、timeReached
     */
    public Map getTitleMessage()
    {
        // The query's map is returned as it is, and callers look up the four title keys
        // themselves; when nothing matches or the query throws, an empty HashMap comes back, so
        // those lookups give null instead of throwing.
        String path = "root/titleMessage/title";
        Map values = new HashMap();
        List<HashMap> list = new ArrayList<HashMap>();
        try
        {
            String[] attr = { "dataBefore", "dataReached", "timeBefore", "timeReached" };
            list = comm.quertyNodePropertiesValueByPath(path, attr);
            if (list.size() > 0)
            {
                values = list.get(0);
            }

        }
        catch (Exception e)
        {
            System.out.println("!!!!!!!!!!!! titleww=");
            this.log.info("query startdate value error.");
        }

        return values;
    }

    /**
     * Writes the bean's four title texts to the four title attributes; values and attr are paired
     * by index, so both arrays must keep the same order.
     */
    public void setTitleMessage(RecurrenceBean clm)
    {
        String path = "root/titleMessage/title";

        String values[] = { clm.getTitleMessage_dataBefore(), clm.getTitleMessage_dataReached(), clm.getTitleMessage_timeBefore(), clm.getTitleMessage_timeReached() };
        try
        {
            String[] attr = { "dataBefore", "dataReached", "timeBefore", "timeReached" };
            boolean IsOk = comm.updateNodeMultiPropertiesValue(path, attr, values);
            if (!IsOk)
            {
                this.log.info("query setTitleMessage value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query setTitleMessage value error.");
        }

    }

    /**
     * Writes the value attribute of the showSettingUI node; a false update result or an exception
     * is only logged.
     */
    private void setShowSettingUI(String value)
    {
        String path = "root/showSettingUI";
        boolean IsOk = false;
        try
        {
            IsOk = comm.updateNodePropertiesValue(path, "value", value);
            if (!IsOk)
            {
                this.log.info("query startdate value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query startdate value error.");
        }

    }

    /**
     * Stores value as the startdate node's value attribute; a failure is logged and not reported
     * to the caller.
     */
    public void setStatStartTime(String value)
    {
        String path = "root/startdate";
        boolean IsOk = false;
        try
        {
            IsOk = comm.updateNodePropertiesValue(path, "value", value);
            if (!IsOk)
            {
                this.log.info("query startdate value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query startdate value error.");
        }

    }

    /**
     * values must line up by index with the five attribute names below, the same order
     * getStatRecurrence returns and writeVolumeLimitValue builds.
     */
    public void setStatRecurrence(String values[])
    {
        String path = "root/recurrence";
        boolean IsOk = false;
        try
        {
            String[] attr = { "value", "default", "strSelected", "weeklyDate", "monthlyDate" };
            IsOk = comm.updateNodeMultiPropertiesValue(path, attr, values);
            if (!IsOk)
            {
                this.log.info("query startdate value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query startdate value error.");
        }

    }

    /**
     * Updates one recurrencevalue child per list item, choosing the node by its name attribute and
     * rewriting that item's name, value and view.
     */
    public void setStatrecurrencevalue(List list)
    {
        String codyPath = "root/recurrence/recurrencevalue[@name=\"";
        boolean IsOk = false;
        try
        {
            int size = list.size();

            for (int i = 0; i < size; i++)
            {
                // Each element must be a RecurrenceValue; any other type throws
                // ClassCastException, which the outer catch logs, leaving earlier items already
                // written and later ones skipped.
                RecurrenceValue lm = (RecurrenceValue) list.get(i);
                // Builds a predicate path; for an item named abc the result is
                // root/recurrence/recurrencevalue[@name="abc"].
                String path = codyPath + lm.getName() + "\"]";
                Tools.logToControl("err", "codyPath:" + path);
                String[] values = { lm.getName(), lm.getValue(), lm.getView() };
                String[] attr = { "name", "value", "view" };
                IsOk = comm.updateNodeMultiPropertiesValue(path, attr, values);
                // A failed update for one item is logged and the loop goes on to the next item.
                if (!IsOk)
                {
                    this.log.info("query RecurrenceValue value error.");
                }
            }

        }
        catch (Exception e)
        {
            this.log.info("query recurrencevalue value error.");
        }

    }

    /**
     * values must hold the data-limit attributes in the order value, default, limitValue, isShow,
     * as writeVolumeLimitValue builds them from the bean's list.
     */
    public void setlimit_op_data_volume_limit_txt(String[] values)
    {
        String path = "root/setDataVolumelimit";
        boolean IsOk = false;
        try
        {
            String[] attr = { "value", "default", "limitValue", "isShow" };
            IsOk = comm.updateNodeMultiPropertiesValue(path, attr, values);
            if (!IsOk)
            {
                this.log.info("query setDataVolumelimit value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query setDataVolumelimit value error.");
        }

    }

    /**
     * Same contract as setlimit_op_data_volume_limit_txt, applied to the time-limit node.
     */
    public void setlimit_op_time_volume_limit_txt(String[] values)
    {
        String path = "root/setTimeVolumelimit";
        boolean IsOk = false;
        try
        {
            String[] attr = { "value", "default", "limitValue", "isShow" };
            IsOk = comm.updateNodeMultiPropertiesValue(path, attr, values);
            if (!IsOk)
            {
                this.log.info("query setlimit_op_time_volume_limit_txt value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query setlimit_op_time_volume_limit_txt value error.");
        }

    }

    /**
     * Changes only the value attribute of the before-limit warning; difference, percent and isShow
     * keep their stored values.
     */
    public void setWarningsBeforeLimit(String value)
    {
        String path = "root/setwarnings/showBeforeLimit";
        boolean IsOk = false;
        try
        {
            IsOk = comm.updateNodePropertiesValue(path, "value", value);
            if (!IsOk)
            {
                this.log.info("query limit_op_set_warnings_txtLimit value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query limit_op_set_warnings_txtLimit value error.");
        }

    }

    /**
     * Changes only the value attribute of the reached-limit warning; isShow keeps its stored
     * value.
     */
    public void setWarningsReachedExceeded(String value)
    {
        String path = "root/setwarnings/showReachedLimit";
        boolean IsOk = false;
        try
        {
            IsOk = comm.updateNodePropertiesValue(path, "value", value);
            if (!IsOk)
            {
                this.log.info("query limit_op_set_warnings_txtLimit value error." + IsOk);
            }
        }
        catch (Exception e)
        {
            this.log.info("query limit_op_set_warnings_txtLimit value error.");
        }

    }

    /**
     * Loads all settings into the shared RecurrenceBean, one getter per bean field. Each getter
     * runs its own query, so the start date is read up to three times and the title map four times
     * in one call.
     */
    public void readVolumeLimitValue()
    {
        RecurrenceBean clm = RecurrenceBean.getRecurrenceBean();
        clm.setIsVolumeList(getIsVolumeList());
        clm.setShowSetUI(getShowSettingUI());
        // An empty start date is replaced by a default for the current month; a stored date is
        // passed to the bean unchanged.
        if (getStatStartTime() == null || getStatStartTime().equals(""))
        {
            // 未配置开始日期时默认为本月1日
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            String currentTimeStr = formatter.format(new Date());
            // In yyyyMMdd the first six characters are year and month, so appending 01 gives the
            // first day of the current month in the same format.
            currentTimeStr = currentTimeStr.substring(0, 6) + "01";
            System.err.println("currentTimeStr:" + currentTimeStr);
            clm.setStartTime(currentTimeStr);
        }
        else
        {
            System.err.println("volume.getStatStartTime():" + getStatStartTime());
            clm.setStartTime(getStatStartTime());
        }

        // The bean receives each positional list as returned; an empty list here later makes
        // writeVolumeLimitValue skip the matching write.
        clm.setRecurrenceValueList(getStatRecurrence());

        clm.setlimit_op_data_volume_limit_txtList(getDataVolumelimit());

        clm.setlimit_op_data_volume_limit_txtListRange(getlimit_op_data_volume_limit_txtRange());

        clm.setlimit_op_time_volume_limit_txtList(getTimeVolumelimit());

        clm.setTimeLimitListRange(getlimit_op_time_volume_limit_txtRange());

        clm.setBeforeLimitList(getWarningsBeforeLimit());

        clm.setExceededLimitList(getWarningsExceededLimit());

        clm.setShowDataVolumeBar(getShowDataVolumeBarUI());
        clm.setShowTimeVolumeBar(getShowTimeVolumeBarUI());
        // Each title attribute passes through checkNull, so a missing attribute is read as "".
        clm.setTitleMessage_dataBefore(Tools.checkNull(getTitleMessage().get("dataBefore")));
        clm.setTitleMessage_dataReached(Tools.checkNull(getTitleMessage().get("dataReached")));
        clm.setTitleMessage_timeBefore(Tools.checkNull(getTitleMessage().get("timeBefore")));
        clm.setTitleMessage_timeReached(Tools.checkNull(getTitleMessage().get("timeReached")));

    }

    /**
     * Writes part of the shared RecurrenceBean back to the file: start time, the recurrence
     * attributes, both limit nodes and the value of each warning. The visibility flags, titles and
     * range values are not written by this method.
     */
    public void writeVolumeLimitValue()
    {
        try
        {
            // Any exception, such as a list that is too short or a null element reaching toString,
            // ends the whole method without a log; settings already written stay written, so the
            // start time, written first, is kept even if a later step fails.
            RecurrenceBean clm = RecurrenceBean.getRecurrenceBean();

            setStatStartTime(clm.getStartTime());
            // Each list is written only when non-empty, and a non-empty recurrence list must then
            // hold at least five items, or get throws IndexOutOfBoundsException and the rest of
            // the writes are skipped.
            if (clm.getRecurrenceValueList().size() > 0)
            {
                List list = clm.getRecurrenceValueList();
                String values[] =
                {
                        list.get(0).toString(), list.get(1).toString(), list.get(2).toString(),
                        list.get(3).toString(), list.get(4).toString() };
                setStatRecurrence(values);
            }

            // A non-empty data-limit list must hold at least four items, in the order
            // getDataVolumelimit produced them.
            if (clm.getlimit_op_data_volume_limit_txtList().size() > 0)
            {
                List list = clm.getlimit_op_data_volume_limit_txtList();
                String values[] =
                {
                        list.get(0).toString(), list.get(1).toString(), list.get(2).toString(),
                        list.get(3).toString() };
                setlimit_op_data_volume_limit_txt(values);
            }

            // The time-limit list follows the same four-item rule as the data-limit list above.
            if (clm.getlimit_op_time_volume_limit_txtList().size() > 0)
            {
                List list = clm.getlimit_op_time_volume_limit_txtList();

                String values[] =
                {
                        list.get(0).toString(), list.get(1).toString(), list.get(2).toString(),
                        list.get(3).toString() };
                setlimit_op_time_volume_limit_txt(values);
            }

            // Only the first item, the value attribute, of each warning list is written back.
            if (clm.getBeforeLimitList().size() > 0)
            {
                setWarningsBeforeLimit(clm.getBeforeLimitList().get(0).toString());
            }
            if (clm.getExceededLimitList().size() > 0)
            {
                setWarningsReachedExceeded(clm.getExceededLimitList().get(0).toString());
            }
        }
        catch (Exception e)
        {

        }
    }

}
