package com.peldavia.phonepad.active;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.io.IOException;

import net.contentobjects.jnotify.JNotify;
import net.contentobjects.jnotify.JNotifyListener;

/**
 * Watches /dev for the data card's device nodes and runs the modem start script when the card
 * appears.
 */
public class ActiveThread extends Thread {
    public ActiveThread() {
        log = Log.getLog(ActiveThread.class);
    }

    public void addJNotify(){
        String watchPath = "/dev/";
        // watch file creation and deletion
        int mask = 3;
        // Only direct entries of /dev are watched, not subdirectories.
        boolean watchSubTree = false;
        try{
            JNotify.addWatch(watchPath, mask, watchSubTree, new JNotifyListener(){
                public void fileRenamed(int wd, String rootPath, String oldName, String newName)
                {
                }

                /*
                * 修改文件
                */
                public void fileModified(int wd, String rootPath, String name)
                {
                }

                /*
                * 删除文件
                */
                public void fileDeleted(int wd, String rootPath, String name)
                {
                    // Removal is only logged. Nothing is stopped.
                    if(name.equals("ttyUSB_lct_modem")){
                        log.info("detect data card remove");
                    }
                }

                /*
                * 创建文件
                */
                public void fileCreated(int wd, String rootPath, String name)
                {
                    // Insertion is keyed on the AT node. The start script runs only when the check
                    // returns 0; 1 and 2 skip it.
                    if(name.equals("ttyUSB_lct_at")){
                        log.info("detect data card insert");
                        try {
                            if(checkUSBModemStartup() == 0){
                                String command = PublicConfig.SHELL_START_USBMODEM;
                                // start does not wait for the script, so "finished" here means
                                // started. The program writes to this process's own output (a
                                // pipe nobody reads would fill and stop it).
                                new ProcessBuilder(command).inheritIO().start();
                                log.info("execute active USBMODE finished: " + PublicConfig.SHELL_START_USBMODEM);
                                }
                        } catch (Exception e) {
                            log.error("execute active USBMODE failure: " + PublicConfig.SHELL_START_USBMODEM);
                            }
                    }
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            log.error("add watch on " + watchPath + " failure: " + e.toString());
            watchFailed = true;
        }
    }
    /**
     * Loops until adding the watch has failed so this non-daemon thread keeps the JVM alive for
     * the JNotify callbacks. An interrupt ends it through the catch.
     */
    public void run(){
        try {
            while(!watchFailed){
                Thread.sleep(2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the modem may be started, 1 when the check script exits 1, and 2 for any
     * other exit code or exception.
     */
    private int checkUSBModemStartup(){
        int jarcheck;

        jarcheck = 2;
        Runtime rt = Runtime.getRuntime();
        try {
            Process proc = rt.exec(PublicConfig.SHELL_TEST_SYS);
            // Blocks until the check script exits. Its exit code picks the result.
            switch(proc.waitFor()){
            case 0:
                jarcheck = 0;  // 0:can active jar
                break;
            case 1:
                jarcheck = 1;
                log.info("check USBModem.jar state before active USBModem");
                break;
            default:
                jarcheck = 2;  // return error
            }
            log.info("check USBModem.jar state before active USBModem, shell:" + jarcheck);


            return jarcheck;
        } catch (IOException e) {
            log.error("check USBModem startup io error:" + e.toString());
            return 2;
        } catch (InterruptedException e) {
            log.error("check USBModem startup interrupt error : " + e.toString());
            return 2;
        } catch (Exception e) {
            log.error("check USBModem startup error : " + e.toString());
            return 2;
        }
    }

    /**
     * Static, but assigned by the constructor. It stays null until an ActiveThread has been
     * created.
     */
    private static LogConfig log = null;

    /** Set when the watch on /dev could not be added; ends the keep-alive loop in run. */
    private volatile boolean watchFailed = false;
}
