/*
 * Reads logging settings from configure/logcfg/log4j.properties under the class path into public
 * static fields, once for the main log and once for the AT log, and hands out configured logger
 * objects. The static initializer fills these fields, and setParamters later refreshes only the
 * main file path and level. getLog and getATLog point their logger object at a file path read
 * here, and class initialization makes sure that path is loaded before either runs. Both getters
 * are synchronized static, so they share the class lock and never run at the same time.
 */
package com.peldavia.phonepad.common.log;

import com.peldavia.phonepad.common.util.PropertiesUtils;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;

import java.io.File;

public class Log {

    /**
     * Severity token taken from the first comma-separated entry of log4j.rootLogger; LogATConfig
     * reads sLevelAt as its own level.
     */
    public static String sLevel = null;
    public static String sLevelAt = null;

    public static String log4jappenderfileMaxFileSize = null;
    /**
     * Keeps the default of 1 if loading fails before this property is parsed.
     */
    public static int log4jappenderfileMaxBackupIndex = 1;
    public static String consolelayoutConversionPattern = null;
    public static String filelayoutConversionPattern = null;

    public static String log4jappenderfileMaxFileSizeAT = null;
    public static int log4jappenderfileMaxBackupIndexAT = 1;
    public static String consolelayoutConversionPatternAT = null;
    public static String filelayoutConversionPatternAT = null;

    private static String configXmlPath = null;
    private static String configXmlPathAT = null;
    private static String resource = null;
    private static String resourceAT = null;

    public static String log4jappenderfileFile = null;

    /**
     * The whole log4j.rootLogger value split on commas, so "DEBUG, console, file" gives "DEBUG", "
     * console", " file"; element 0 becomes the level, and LogATConfig scans sLevelAtarr for
     * console and file targets.
     */
    public static String[] sLevelarr = null;
    public static String[] sLevelAtarr = null;
    public static String log4jappenderfileFileAT = null;

    static {
        // Any exception, such as a non-numeric MaxBackupIndex reaching parseInt, abandons the
        // remaining reads; fields already assigned keep their values and the rest stay at their
        // declared defaults.
        try {
            String separatorChar = System.getProperty("file.separator");
            String path = System.getProperty("user.dir");
            File logDir = new File(path + separatorChar + "log");
            logDir.mkdir();

            configXmlPath = Tools.getClassPath() + "/";
            resource = configXmlPath + "configure/logcfg/log4j.properties";
            // Rewrites backslash-slash pairs and then lone backslashes to forward slashes, so a
            // Windows class path ends up with a single separator style.
            resource = TextUtil.replaceStr1(resource, "\\/", "/");
            resource = TextUtil.replaceStr1(resource, "\\", "/");
            PropertiesUtils pu = PropertiesUtils.getInstance((resource));

            log4jappenderfileFile = pu.getPropertiesValue("log4j.appender.file.File");
            sLevelarr = pu.getPropertiesValue("log4j.rootLogger").split(",");

            if (!Tools.isEmpty(sLevelarr)) {
                sLevel = Tools.checkNull(sLevelarr[0]);
            }

            // Parallel arrays: ${WORKDIR} in the configured file path pairs with the class-path
            // directory, and each separator variant pairs with a single slash, so a value such as
            // ${WORKDIR}log/app.log resolves under the class path.
            String[] keys = {"${WORKDIR}", "\\/", "\\", "//"};
            String[] values = {configXmlPath, "/", "/", "/"};

            log4jappenderfileFile = TextUtil.replaceAll(log4jappenderfileFile, keys, values);

            log4jappenderfileMaxFileSize = pu.getPropertiesValue("log4j.appender.file.MaxFileSize");

            // A failure here jumps to the catch and skips every AT setting below.
            log4jappenderfileMaxBackupIndex = Integer.parseInt(pu.getPropertiesValue("log4j.appender.file.MaxBackupIndex"));
            consolelayoutConversionPattern = pu.getPropertiesValue("log4j.appender.console.layout.ConversionPattern");


            filelayoutConversionPattern = pu.getPropertiesValue("log4j.appender.file.layout.ConversionPattern");

            configXmlPathAT = Tools.getClassPath() + "/";

            String[] keysat = {"${WORKDIR}", "\\/", "\\", "//"};
            String[] valuesat = {configXmlPathAT, "/", "/", "/"};

            resourceAT = configXmlPathAT + "configure/logcfg/log4j.properties";
            resourceAT = TextUtil.replaceStr1(resourceAT, "\\/", "/");
            resourceAT = TextUtil.replaceStr1(resourceAT, "\\", "/");

            PropertiesUtils puat = PropertiesUtils.getATInstance((resourceAT));

            log4jappenderfileFileAT = puat.getPropertiesValue("log4j.appender.file.File");
            log4jappenderfileFileAT = TextUtil.replaceAll(log4jappenderfileFileAT, keys, values);

            sLevelAtarr = puat.getPropertiesValue("log4j.rootLogger").split(",");

            if (!Tools.isEmpty(sLevelarr)) {
                sLevelAt = Tools.checkNull(sLevelAtarr[0]);
            }

            log4jappenderfileMaxFileSizeAT = puat.getPropertiesValue("log4j.appender.file.MaxFileSize");

            log4jappenderfileMaxBackupIndexAT = Integer.parseInt(puat.getPropertiesValue("log4j.appender.file.MaxBackupIndex"));
            consolelayoutConversionPatternAT = puat.getPropertiesValue("log4j.appender.console.layout.ConversionPattern");

            filelayoutConversionPatternAT = puat.getPropertiesValue("log4j.appender.file.layout.ConversionPattern");

        } catch (Exception e) {
            e.printStackTrace();
            Tools.logToControl("err", "Log Upload Error.");
        }
    }

    /**
     * Re-reads only the main file path and level, leaving sizes, patterns and all AT fields as
     * they were loaded at class initialization; errors are only printed.
     */
    public static void setParamters() {
        try {
            configXmlPath = Tools.getClassPath() + "/";
            resource = configXmlPath + "configure/logcfg/log4j.properties";
            resource = TextUtil.replaceStr1(resource, "\\/", "/");
            resource = TextUtil.replaceStr1(resource, "\\", "/");
            PropertiesUtils pu = PropertiesUtils.getInstance((resource));

            log4jappenderfileFile = pu.getPropertiesValue("log4j.appender.file.File");
            sLevelarr = pu.getPropertiesValue("log4j.rootLogger").split(",");

            if (!Tools.isEmpty(sLevelarr)) {
                sLevel = Tools.checkNull(sLevelarr[0]);
            }

            String[] keys = {"${WORKDIR}", "\\/", "\\", "//"};
            String[] values = {configXmlPath, "/", "/", "/"};

            log4jappenderfileFile = TextUtil.replaceAll(log4jappenderfileFile, keys, values);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("rawtypes")
    public synchronized static LogConfig getLog(Class startName) {

        LogConfig a = null;

        try {

            a = LogConfig.getInstance(startName);

            // Recreates the log directory on every call except on macOS, where only the class
            // initializer creates it.
            if (!System.getProperty("os.name").equals("Mac OS X")) {
                String separatorChar = System.getProperty("file.separator");
                String path = System.getProperty("user.dir");
                File logDir = new File(path + separatorChar + "log");
                logDir.mkdir();
            }

            a.createFileName("usbmodem", log4jappenderfileFile);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return a;
    }

    @SuppressWarnings("rawtypes")
    public synchronized static LogATConfig getATLog(Class startName) {

        LogATConfig a = null;

        try {

            a = LogATConfig.getLogATInstance(startName);

            if (!System.getProperty("os.name").equals("Mac OS X")) {
                String path = System.getProperty("user.dir");
                String separatorChar = System.getProperty("file.separator");
                File logDir = new File(path + separatorChar + "log");
                logDir.mkdir();
            }

            a.createFileName("usbmodemAT", log4jappenderfileFileAT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return a;
    }

}
