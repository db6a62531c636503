/*
 * Wraps one shared log4j Logger for the AT log, which writes through a rolling file appender and
 * optionally the console, using settings that Log loads from the properties file. getLogATInstance
 * creates the single instance, and Log.getATLog then calls createFileName to build the appenders
 * and record the file path. Every write goes through setParam, which reapplies the configured
 * level, emits the message at the chosen severity and then reopens the appender on the recorded
 * path. Writes are serialized on that one instance, and the cus_ variants prefix the caller's
 * class and line, taken from a Throwable.
 */
package com.peldavia.phonepad.common.log;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class LogATConfig {

    private static Layout layout = null;
    private static String key = "usbmodemAT";
    /**
     * Maps a key to a file path; createFileName fills it and setPath reads it.
     */
    private static HashMap para = null;
    private static Logger logger = null;
    /**
     * Copied from Log.sLevelAt once, when this class initializes, which first runs Log's static
     * loading; later changes to Log.sLevelAt are not seen here.
     */
    private static String sLevel = Log.sLevelAt;
    private static RollingFileAppender appender = null;
    private static LogATConfig log = null;
    private String charSet = "UTF-8";
    private static String classpath = null;

    public static LogATConfig getLogATInstance(@SuppressWarnings("rawtypes") Class cl) {
        // Overwritten on every call, but the instance and its logger are created only on the first
        // call, so the logger stays bound to the first class passed.
        classpath = cl.toString();

        if (log == null) {
            log = new LogATConfig(cl);
        }

        return log;
    }

    private LogATConfig(Class clazz) {
        para = new HashMap();
        logger = Logger.getLogger(clazz);
    }

    /**
     * Sets the logger level from sLevel, then writes txt at the severity picked by level: 1 fatal,
     * 2 error, 3 warn, 4 debug, 5 info, and 0 only sets the level. An unrecognised level matches
     * no branch, so nothing is written. Under DEBUG, level 5 writes at info. Under INFO, a debug
     * call is filtered out by the level just set.
     */
    private static void setLevel(String txt, int level) {

        // Stores ALL in the static field, so this default applies once and then persists.
        if (Tools.isEmpty(sLevel)) {
            sLevel = "ALL";
        }

        // These are separate ifs, but sLevel can equal at most one of the names ignoring case, so
        // at most one block runs; any other value, such as TRACE, sets no level and writes
        // nothing.
        if ("FATAL".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.FATAL);
            if (level != 0) {
                if (level == 1)
                    logger.fatal(txt + "");
            }
        }

        if ("ERROR".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.ERROR);
            if (level != 0) {
                if (level == 1)
                    logger.fatal(txt + "");
                else if (level == 2)
                    logger.error(txt + "");
            }
        }

        if ("WARN".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.WARN);
            if (level != 0) {
                if (level == 1)
                    logger.fatal(txt + "");
                else if (level == 2)
                    logger.error(txt + "");
                else if (level == 3)
                    logger.warn(txt + "");
            }
        }

        if ("info".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.INFO);
            if (level != 0) {
                if (level == 1) {
                    logger.fatal(txt + "");
                } else if (level == 2)
                    logger.error(txt + "");
                else if (level == 3)
                    logger.warn(txt + "");
                else if (level == 4)
                    logger.debug(txt + "");
                else if (level == 5)
                    logger.info(txt + "");
            }
        }

        if ("DEBUG".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.DEBUG);
            if (level != 0) {
                if (level == 1)
                    logger.fatal(txt + "");
                else if (level == 2)
                    logger.error(txt + "");
                else if (level == 3)
                    logger.warn(txt + "");
                else if (level == 4)
                    logger.debug(txt + "");
                else if (level == 5)
                    logger.info(txt + "");
            }
        }

        if ("all".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.ALL);
            if (level != 0) {
                if (level == 1)
                    logger.fatal(txt + "");
                else if (level == 2)
                    logger.error(txt + "");
                else if (level == 3)
                    logger.warn(txt + "");
                else if (level == 4)
                    logger.debug(txt + "");
                else if (level == 5)
                    logger.info(txt + "");
            }
        }
    }


    private void setPath(String keyVal) {

        // A NullPointerException, which is thrown when no appender exists yet, is swallowed here;
        // by then setLevel has already handed the message to the logger.
        try {

            // Uses the path that createFileName recorded under keyVal; if nothing was recorded for
            // any key, null is passed instead.
            if (para.size() > 0) {
                appender.setFile((String) para.get(keyVal));
            } else {
                appender.setFile(null);
            }

            appender.activateOptions();

        } catch (NullPointerException e) {

        }
    }

    /**
     * Records filename under key only when no path is stored for that key yet and the file does
     * not exist. The first successful call builds the appenders, and later calls move the existing
     * appender to filename in append mode. An IOException leaves appender null, so the next call
     * tries to build it again.
     */
    public void createFileName(String key, String filename) {
        try {
            File if_file = new File(filename);
            if (((String) para.get(key)) == null) {
                if_file = new File(filename);
                if (!if_file.exists()) {
                    para.put(key, filename);
                }
            }
            if (appender == null) {

                if (if_file.exists()) {
                    try {
                        // Truncates an existing file to zero length, so the first appender starts
                        // with an empty log.
                        new FileOutputStream(if_file, false).close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (layout == null) {
                    layout = new PatternLayout(Log.filelayoutConversionPatternAT);
                }

                // Any rootLogger entry containing console attaches the console appender, and any
                // entry containing file attaches the rolling file, so "DEBUG, console, file"
                // attaches both; with neither, no appender is added here.
                String[] cons = Log.sLevelAtarr;

                appender = new RollingFileAppender(layout, filename);

                appender.setMaxBackupIndex(Log.log4jappenderfileMaxBackupIndexAT);
                appender.setMaxFileSize(Log.log4jappenderfileMaxFileSizeAT);

                appender.setEncoding(charSet);

                ConsoleAppender consoleAppender = new ConsoleAppender(new PatternLayout(Log.consolelayoutConversionPatternAT));

                if (cons != null) {
                    for (int i = 0; i < cons.length; i++) {
                        if (TextUtil.checkContainStr(Tools.checkNull(cons[i]), "console"))
                            logger.addAppender(consoleAppender);
                        if (TextUtil.checkContainStr(Tools.checkNull(cons[i]), "file"))
                            logger.addAppender(appender);
                    }
                }

            } else {

                // Reuses the first appender, so its layout, size limit and attached targets stay
                // as they were first built; only the file changes.
                appender.setAppend(true);
                appender.setFile(filename);
                appender.activateOptions();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * The message is written before the appender is reopened, so it goes to whichever file the
     * appender had open at that moment.
     */
    private void setParam(String newKey, String message, int level) {
        setLevel(message, level);
        setPath(newKey);
    }

    /**
     * Level 5 is written only when the configured level is INFO, DEBUG or ALL, and each write
     * method locks the single shared instance.
     */
    public void info(String message) {
        synchronized (log) {
            try {
                setParam(key, message, 5);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogATConfig info(String msg) Upload Error.");
            }
        }
    }

    public void fatal(String message) {
        synchronized (log) {
            try {
                setParam(key, message, 1);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogATConfig fatal(String msg) Upload Error.");
            }
        }
    }

    /**
     * Level 4 is written only under DEBUG or ALL: INFO sets Level.INFO, which drops the debug
     * call, and the stricter levels have no branch for it.
     */
    public void debug(String message) {
        synchronized (log) {
            try {
                setParam(key, message, 4);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogATConfig debug(String msg) Upload Error.");
            }
        }
    }

    /**
     * Level 3 is dropped when the configured level is FATAL or ERROR, because those blocks have no
     * branch for it.
     */
    public void warn(String message) {
        synchronized (log) {
            try {
                setParam(key, message, 3);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogATConfig warn(String msg) Upload Error.");
            }
        }
    }

    public void error(String message) {
        synchronized (log) {
            try {
                setParam(key, message, 2);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    /**
     * Prefixes the message with the first stack frame of e, which is where e was created, so
     * passing new Throwable() gives the caller's position: the class name without its first 23
     * characters, then .java[line]:. An empty stack trace or a class name shorter than 23
     * characters throws inside the try and only prints an error.
     */
    public void cus_info(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement[] traces = e.getStackTrace();
                setParam(key, traces[0].getClassName().substring(23) + ".java[" + traces[0].getLineNumber() + "]:" + message, 5);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    public void cus_fatal(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement[] traces = e.getStackTrace();
                setParam(key, traces[0].getClassName().substring(23) + ".java[" + traces[0].getLineNumber() + "]:" + message, 1);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    /**
     * Same prefixing as cus_info, and the same DEBUG or ALL restriction as debug.
     */
    public void cus_debug(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement[] traces = e.getStackTrace();
                setParam(key, traces[0].getClassName().substring(23) + ".java[" + traces[0].getLineNumber() + "]:" + message, 4);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    public void cus_warn(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement[] traces = e.getStackTrace();
                setParam(key, traces[0].getClassName().substring(23) + ".java[" + traces[0].getLineNumber() + "]:" + message, 3);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    public void cus_error(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement[] traces = e.getStackTrace();
                setParam(key, traces[0].getClassName().substring(23) + ".java[" + traces[0].getLineNumber() + "]:" + message, 2);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }
}
