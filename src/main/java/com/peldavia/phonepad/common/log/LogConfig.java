/*
 * Wraps a single log4j Logger so that every call first reapplies a level read from Log.sLevel and
 * writes the message, and then points a shared rolling file appender at the file mapped for a
 * fixed key. getInstance lazily builds the one instance. The logger belongs to whichever class is
 * passed first. createFileName has to run before any file output, because it builds the
 * RollingFileAppender and attaches console and file appenders according to Log.sLevelarr. Each
 * logging method locks on the shared instance and goes through setParam with a numeric level code
 * from 1 (fatal) to 5 (info).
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

/**
 * 实现动态配置log4j日志框架
 */
public class LogConfig {
    /**
     * Every call returns the same instance, so a class passed after the first one only changes
     * classpath and never changes the logger.
     */
    public static LogConfig getInstance(@SuppressWarnings("rawtypes") Class implclass) {
        // Overwritten on every call, so it holds the class passed most recently.
        classpath = implclass.toString();
        // Only the first call gets here.
        if (log == null) {
            log = new LogConfig(implclass);
        }
        return log;
    }

    /**
     * para is static, so building an instance replaces the shared map. Only getInstance calls this
     * constructor, and only once.
     */
    private LogConfig(@SuppressWarnings("rawtypes") Class implclass) {
        para = new HashMap();
        logger = Logger.getLogger(implclass);
    }

    // 为logger指定级别
    private static void setLevel(String message, int level) {
        // An empty level falls back to ALL, which lets all five codes through.
        if (Tools.isEmpty(sLevel))
            sLevel = "ALL";

        // Each branch sets the threshold and then writes only the codes it allows. Under FATAL,
        // only code 1 is written, so an error call (code 2) is silently dropped here.
        if ("FATAL".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.FATAL);
            if (level == 1) {
                logger.fatal(" " + message);
            }
        }

        // Code 1 (fatal) still passes under ERROR, as in the WARN and more verbose branches below.
        if ("ERROR".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.ERROR);
            if (level == 1) {
                logger.fatal("" + message);
            } else if (level == 2) {
                logger.error("" + message);
            }
        }

        if ("WARN".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.WARN);
            if (level == 1) {
                logger.fatal("" + message);
            } else if (level == 2) {
                logger.error("" + message);
            } else if (level == 3) {
                logger.warn("" + message);
            }
        }

        // Code 4 calls logger.debug, which log4j discards once the level is INFO, so debug calls
        // produce nothing in this branch.
        if ("INFO".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.INFO);
            if (level == 1) {
                logger.fatal("" + message);
            } else if (level == 2) {
                logger.error("" + message);
            } else if (level == 3) {
                logger.warn("" + message);
            } else if (level == 4) {
                logger.debug("" + message);
            } else if (level == 5) {
                logger.info("" + message);
            }
        }

        if ("DEBUG".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.DEBUG);
            if (level == 1) {
                logger.fatal("" + message);
            } else if (level == 2) {
                logger.error("" + message);
            } else if (level == 3) {
                logger.warn("" + message);
            } else if (level == 4) {
                logger.debug("" + message);
            } else if (level == 5) {
                logger.info("" + message);
            }
        }

        // A level string that matches none of these branches writes nothing and leaves the
        // logger's level unchanged.
        if ("all".equalsIgnoreCase(sLevel)) {
            logger.setLevel(Level.ALL);
            if (level == 1) {
                logger.fatal("" + message);
            } else if (level == 2) {
                logger.error("" + message);
            } else if (level == 3) {
                logger.warn("" + message);
            } else if (level == 4) {
                logger.debug("" + message);
            } else if (level == 5) {
                logger.info("" + message);
            }
        }
    }

    // 动态为appender指定输出文本
    private void setPath(String keyVal) {
        try {
            // With any mapping present, the file for keyVal is looked up. A missing key yields
            // null. A NullPointerException from these calls is swallowed, and activateOptions is
            // then skipped.
            if (para.size() > 0) {
                appender.setFile((String) para.get(keyVal));
            } else {
                appender.setFile(null);
            }
            // 调用使之生效
            appender.activateOptions();
        } catch (NullPointerException e) {
        }
    }

    public void createFileName(String classVal, String path) {
        try {
            File createPath = null;
            // A path is recorded for classVal only if classVal has no entry yet and the file does
            // not exist on disk.
            if ((String) para.get(classVal) == null) {
                createPath = new File(path);
                // 如果文件path不存在
                if (!createPath.exists()) {
                    para.put(classVal, path);
                }
            }

            if (appender == null) {
                // An existing file is emptied by opening it without append, but only while the
                // appender has not been built yet.
                if (createPath != null && createPath.exists()) {
                    try {
                        @SuppressWarnings("resource")
                        FileOutputStream fos = new FileOutputStream(createPath,
                                false);
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The layout is created once and shared by all later appenders.
                if (layout == null)
                    layout = new PatternLayout(
                            Log.filelayoutConversionPattern);

                String[] sLevelarr = Log.sLevelarr;

                // The appender writes to path even when the mapping above was skipped because the
                // file already existed.
                appender = new RollingFileAppender(layout, path);
                appender.setMaxBackupIndex(Log.log4jappenderfileMaxBackupIndex);
                appender.setMaxFileSize(Log.log4jappenderfileMaxFileSize);
                appender.setEncoding(charSet);
                ConsoleAppender consoleappender = new ConsoleAppender(
                        new PatternLayout(
                                Log.consolelayoutConversionPattern));

                // Each entry can attach appenders, so two entries that both match "file" add the
                // same appender twice. A null array attaches nothing.
                if (sLevelarr != null) {
                    for (int i = 0; i < sLevelarr.length; i++) {
                        // 如果包含输出到控制台
                        if (TextUtil.checkContainStr(
                                Tools.checkNull(sLevelarr[i]), "console"))
                            logger.addAppender(consoleappender);
                        // 如果包含输出到文件中
                        if (TextUtil.checkContainStr(
                                Tools.checkNull(sLevelarr[i]), "file"))
                            logger.addAppender(appender);
                    }
                }

            } else {
                // Later calls reuse the appender and switch it to the new path in append mode, so
                // the new file is not truncated.
                appender.setAppend(true);
                appender.setFile(path);
                appender.activateOptions();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private void setParam(String keyVal, String message, int level) {
        // The message is written before the path switch, so it goes to whichever file the appender
        // already has open.
        setLevel(message, level);
        setPath(keyVal);
    }

    /**
     * info信息
     */
    public void info(String message) {
        // Locking on the singleton keeps one thread's level change, write and file switch from
        // interleaving with another thread's.
        synchronized (log) {
            try {
                // key is the same fixed value for every call, so only the "usbmodem" mapping in
                // para is ever used.
                setParam(key, message, 5);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogConfig Error(String msg) Upload Error.");
            }
        }
    }

    /**
     * fatal信息
     */
    public void fatal(String message) {
        synchronized (log) {
            try {
                // Code 1 passes in every level branch of setLevel.
                setParam(key, message, 1);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogConfig fatal(String msg) Upload Error.");
            }
        }
    }

    /**
     * debug信息
     */
    public void debug(String message) {
        synchronized (log) {
            try {
                // Code 4 is written only when the level is DEBUG or ALL, because the INFO branch
                // routes it to logger.debug.
                setParam(key, message, 4);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogConfig debug(String msg) Upload Error.");
            }
        }
    }

    /**
     * warn信息
     */
    public void warn(String message) {
        synchronized (log) {
            try {
                setParam(key, message, 3);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogConfig warn(String msg) Upload Error.");
            }
        }
    }

    /**
     * Error信息
     */
    public void error(String message) {
        synchronized (log) {
            try {
                // Code 2 is dropped only when the level is FATAL.
                setParam(key, message, 2);
            } catch (Exception e) {
                e.printStackTrace();
                Tools.logToControl("err", "LogConfig Error(String msg) Upload Error.");
            }
        }
    }

    /**
     * info信息
     */
    public void cus_info(Throwable e, String message) {
        synchronized (log) {
            try {
                // stacks[0] is the frame where e was created, not where this method is called. An
                // empty stack trace throws, and the catch below handles it.
                StackTraceElement stacks[] = e.getStackTrace();
                // Drops the first 23 characters of the class name, e.g. com.peldavia.phonepad.net.Foo
                // at line 42 gives "Foo.java[42]:msg". A name shorter than 23 characters throws
                // StringIndexOutOfBoundsException, which is caught.
                setParam(key, stacks[0].getClassName().substring(23) + ".java[" + stacks[0].getLineNumber() + "]:" + message, 5);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    /**
     * fatal信息
     */
    public void cus_fatal(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement stacks[] = e.getStackTrace();
                // Same prefix as cus_info, with level code 1.
                setParam(key, stacks[0].getClassName().substring(23) + ".java[" + stacks[0].getLineNumber() + "]:" + message, 1);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    /**
     * debug信息
     */
    public void cus_debug(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement stacks[] = e.getStackTrace();
                setParam(key, stacks[0].getClassName().substring(23) + ".java[" + stacks[0].getLineNumber() + "]:" + message, 4);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    /**
     * warn信息
     */
    public void cus_warn(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement stacks[] = e.getStackTrace();
                setParam(key, stacks[0].getClassName().substring(23) + ".java[" + stacks[0].getLineNumber() + "]:" + message, 3);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    /**
     * Error信息
     */
    public void cus_error(Throwable e, String message) {
        synchronized (log) {
            try {
                StackTraceElement stacks[] = e.getStackTrace();
                setParam(key, stacks[0].getClassName().substring(23) + ".java[" + stacks[0].getLineNumber() + "]:" + message, 2);
            } catch (Exception e1) {
                e1.printStackTrace();
                Tools.logToControl("err", "LogATConfig error(String msg) Upload Error.");
            }
        }
    }

    /**
     * Built once in createFileName and reused.
     */
    private static Layout layout = null;
    /**
     * Key used by every logging call to find the output path in para.
     */
    private static String key = "usbmodem";
    /**
     * Maps a class key to a file path. An entry is added only for a file that did not yet exist.
     */
    private static HashMap para = null;
    private static Logger logger = null;
    /**
     * Read once, when the class initializes. Later changes to Log.sLevel are not seen.
     */
    private static String sLevel = Log.sLevel;
    /**
     * Shared by all callers. Created on the first createFileName call and only redirected
     * afterwards.
     */
    private static RollingFileAppender appender = null;
    /**
     * The singleton instance, which is also the lock for every logging method.
     */
    private static LogConfig log = null;
    /**
     * Encoding handed to the appender when it is created.
     */
    private String charSet = "UTF-8";
    private String flag = "0";
    private static String classpath = null;

}
