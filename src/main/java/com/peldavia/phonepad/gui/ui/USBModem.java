/*
 * Starts the application. On Mac OS X it sets menu and look properties. On Linux it exits when
 * another copy is found, first through a file lock and then through a socket check. It then
 * installs the Quaqua look and feel, empties the log file and runs initialization. If the JRE
 * version check passes, a background thread builds and starts the comm server while the splash
 * prompt is shown. The lock taken in checkIsRunning is kept in runningFlag so closeRunning can
 * release it later.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.InstanceControl2;
import com.peldavia.phonepad.common.util.JreVerControl;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.server.MacSignalHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileLock;

import javax.swing.UIManager;

/*
 * Application Entry
 */
public class USBModem {

  /**
   * Shared by main, the startup thread and the lock helpers.
   */
  private static LogConfig loggerStatic = Log.getLog(USBModem.class);

  static String devstr = null;

  static int threadIndex = 0;

  static DeviceService deviceService = DeviceService.getInstance();

  /**
   * Keeps the lock from checkIsRunning reachable so closeRunning can release it; stays null on
   * platforms other than Linux.
   */
  static FileLock runningFlag = null; 
  
  
  /**
   * Both instance checks run before any UI or log setup, so a second copy on Linux exits with
   * status 0 without truncating the running copy's log.
   */
  public static void main(String args[]) {
    if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
      System.setProperty("apple.awt.brushMetalLook", "true");
      System.setProperty("apple.laf.useScreenMenuBar", "true");
    }
    
    if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
      // The file-lock check runs first; the socket check is reached only when no lock conflict was
      // found.
      boolean isrunning = checkIsRunning();
      if (isrunning){
        loggerStatic.error("CheckFile: Program is running ! ");
        System.exit(0);
        return;
      }
        
    }
    
    if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
      boolean checkSocket = InstanceControl2.checkSocket();
      if (checkSocket) {
        loggerStatic.error("CheckSocket: Program is running ! ");
        System.exit(0);
        return;
      }
    }
 
    // The tab layout property is set before the look and feel is installed so it applies; if
    // Quaqua can't be loaded, startup continues with the current look and feel.
    System.setProperty("Quaqua.tabLayoutPolicys", "wrap"); 
    try {
      UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
      UIManager.put("Panel.opaque", Boolean.TRUE);
      UIManager.put("Label.opaque", Boolean.TRUE);
    } catch (Exception e) {

    }
    JreVerControl minJreVer = new JreVerControl();
    // flag is true when the running JRE is below the required version; in that case no comm server
    // or splash is started.
    boolean flag = minJreVer.isUnderVer();
    String filePath = System.getProperty("user.dir");
    File logfile = new File(filePath + "/log/usbmodem.log");
    OutputStream os = null;
    // Truncate the previous log file
    try {
      // Opening the stream without append mode empties usbmodem.log; if the log directory is
      // missing, the exception is printed and startup goes on.
      os = new FileOutputStream(logfile);
      os.write("".getBytes());

    } catch (FileNotFoundException e) {
      
      e.printStackTrace();
    } catch (IOException e) {
     
      e.printStackTrace();
    }
    
    if (os != null) {
      try {
        os.close();
      } catch (IOException e1) {
       
        e1.printStackTrace();
      }
   
      try {
        os.close();
      } catch (IOException e1) {
         
        e1.printStackTrace();
      }
    }
    // Runs whatever the JRE check returned.
    ItsInitializer.initialize();
    if(!flag) {

    try {
        // The prompt is created on this thread and handed to the comm server, so the worker thread
        // can report progress on it.
        final SystemInitializationPrompt sysinitpromt = new SystemInitializationPrompt();
        new Thread(new Runnable() {
          
          public void run() {
            loggerStatic.info("USBModem start!");
            Tools tools = new Tools();
            String strVersion = "Current software version is : " + Tools.getSoftWareVersion();
            loggerStatic.info(strVersion);
            // The report command list is stored in shared ConfigInterface state before the comm
            // server is created.
            ConfigInterface.reportList = tools.getInitiveReportCMDList();
            CommServerThread commServerThread = CommServerThread
                .getCommServerThread(sysinitpromt);
            
            // On Linux, dial status, port checks, file watches and the shutdown hook are all set
            // up before the server thread starts.
            if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
              CommServerThread.checkDialStatusBeforeStartup(sysinitpromt);
              commServerThread.startPortCheck();
              CommServerThread.addJNotify();
              CommServerThread.addpppdJNotify();
              commServerThread.installShutdownHook();
            }
            // Signal handlers are installed on Mac OS X except 10.4, where "10.4" and "10.4.x" are
            // both excluded.
            if (System.getProperty("os.name").equals("Mac OS X")
                && !(System.getProperty("os.version").equals("10.4")
                    || System.getProperty("os.version").startsWith("10.4."))) {
              MacSignalHandler.install("USR1");
              MacSignalHandler.install("USR2");
              MacSignalHandler.install("TERM");
            }
          
            
            commServerThread.start();
            
          }
        }).start();
        // Runs right after the worker is started, so the splash may appear while setup is still in
        // progress; IsSplash decides whether it is shown at all.
        sysinitpromt.setVisible(CommServerThread.IsSplash());
    } catch (Exception e) {
      loggerStatic.info(e.toString());
    } 
   
    }
  }
  
  /**
   * Returns true only when tryLock yields null, meaning another process holds the lock. Returns
   * false when the file can't be created or opened. After an IOException while locking, it also
   * deletes the file.
   */
  public static boolean checkIsRunning(){
    String filePath = System.getProperty("user.dir")+"/configure/LockFile";
    FileOutputStream fos = null; 
    FileLock tryLock=null;
    boolean flag = false;
    File file = new File(filePath);
    if(!file.exists())
    {
        try {
            file.createNewFile();
        } catch (IOException e) {         
            e.printStackTrace();
            return flag;
        }

    }
    
    try {
        fos = new FileOutputStream(filePath);
        // The stream is left open so the lock stays held for the life of the process.
        tryLock = fos.getChannel().tryLock();
        runningFlag = tryLock;
        if(tryLock == null)
            flag = true;
    } catch (FileNotFoundException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
        file.delete();
    }
    return  flag;
  }
  
  /**
   * Does nothing if the lock file is gone; releases the lock only while it is still valid; deletes
   * the file if the release throws.
   */
  public static void closeRunning()
  {  
      String filePath = System.getProperty("user.dir")+"/configure/LockFile";
      File file = new File(filePath);
      if(!file.exists())
          return;
  
      try {
          if(runningFlag.isValid())
          runningFlag.release();     
      } catch (Exception e) {   
          e.printStackTrace();
          file.delete();
      }    
  }

}
