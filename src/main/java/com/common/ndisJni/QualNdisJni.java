/*
 * Wraps a native library through JNI that opens a handle, connects, disconnects and reports status
 * and library version, and adds a console menu that drives those calls. The static block loads the
 * library and builds the shared instance before any native method can run. The handle returned by
 * ndis_open is the argument to every other native call, and QualNdis_ndis_open also keeps it in
 * fileHandle. main opens once, loops on menu choices read from standard input, and closes the
 * handle when the user picks exit.
 */
package com.common.ndisJni;

import com.peldavia.phonepad.common.util.Tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class QualNdisJni
{

    private static QualNdisJni instance;

    static
    {
        System.out.println("lib==" + Tools.getClassPath() + "/lib/libQualNdis.so");
        // System.load needs a full file path, so the path is built from Tools.getClassPath()
        // rather than given as a bare library name; if loading fails, class initialization fails
        // and no native method can be reached.
        System.load(Tools.getClassPath() + "/lib/libQualNdis.so");
        // Created eagerly here, so getInstance finds the field already set and its null branch is
        // not taken after class setup.
        instance = new QualNdisJni();
    }

    /**
     * -1 means no handle is held yet; main treats the same value from ndis_open as failure.
     */
    private int fileHandle = -1;

    public native int ndis_open();

    public native int ndis_close(int fileDescriptor);
    
    /**
     * Opens through the shared instance and stores the result on this object, so getFileHandle
     * returns it afterwards; a -1 result is stored as well.
     */
    public int QualNdis_ndis_open(){
    	fileHandle  = getInstance().ndis_open();
    	return fileHandle;
    }

    public native int ndis_get_status(int fileDescriptor);

    public native int ndis_disconnect(int fileDescriptor);

    public native int ndis_connect(int fileDescriptor, String apn, String username, String password, int authtype,
            int timeout);

    public native String ndis_get_lib_version(int fileDescriptor);

    public static final int NDIS_CONNECTING = 1;
    public static final int NDIS_CONNECTED = 2;
    public static final int NDIS_DISCONNECTED = 4;
    public static boolean exit = false;

    /**
     * Synchronized on the class so concurrent callers see one object; the static block has
     * normally set it already.
     */
    public synchronized static QualNdisJni getInstance()
    {
        if (instance == null)
        {
            instance = new QualNdisJni();
        }
        return instance;
    }

    public void setFileHandle(int fileHandle)
    {
        this.fileHandle = fileHandle;
    }

    public int getFileHandle()
    {
        return this.fileHandle;
    }

    public static void main(String[] args)
    {
        int running = 1;
        int state = 0;
        int fd = -1;
        String ndisVersion = null;
        int loop = -1;
        QualNdisJni ndis = QualNdisJni.getInstance();
        // Only -1 counts as failure; any other value is used as the handle for every later call in
        // the loop.
        fd = ndis.ndis_open();
        if (fd == -1)
        {
            System.out.println("ndis_open failed");
            return;
        }
        else
        {
            System.out.println("ndis dail test! ");
        }

        BufferedReader strin = new BufferedReader(new InputStreamReader(System.in));
        while (running != 0)
        {
            System.out.println(" 1.............get lib version ");
            System.out.println(" 2.............connect to internet");
            System.out.println(" 3.............disconnect to internet");
            System.out.println(" 4.............get current status");
            System.out.println("-1.............exit");
            try
            {
                String iput = strin.readLine();
                // At end of input readLine returns null, which selects exit.
                loop = iput == null ? -1 : Integer.parseInt(iput);
            }
            catch (Exception err)
            {
                // invalid input keeps the previous option
            }
            System.out.println("you have select the option:" + loop);

            // Any value other than 1 to 4 or -1 reaches default, which does nothing, so the menu
            // is printed again.
            switch (loop)
            {

                case 1:
                    ndisVersion = ndis.ndis_get_lib_version(fd);
                    if (ndisVersion == null)
                    {
                        System.out.println("ndis_get_lib_version failed");
                    }
                    else
                    {
                        System.out.println("ndis_get_lib_version success,version:" + ndisVersion);
                    }
                    break;
                case 2:
                {
                    // Connects with a fixed APN, empty username and password, and 0 for both
                    // authtype and timeout; any nonzero return is printed as the failure code.
                    state = ndis.ndis_connect(fd, "UNINET", "", "", 0, 0);
                    if (state != 0)
                    {
                        System.out.println("ndis_connect failed,ret=" + state);
                    }
                    else
                    {
                        System.out.println("ndis_connect success");
                    }
                }
                    break;
                case 3:
                {
                    state = ndis.ndis_disconnect(fd);
                    if (state != 0)
                    {
                        System.out.println("ndis_disconnect failed,ret=" + state);
                    }
                    else
                    {
                        System.out.println("ndis_disconnect success");
                    }
                }
                    break;
                case 4:
                {
                    // Only a return of 0 prints success; every other value is printed as the
                    // failure code.
                    state = ndis.ndis_get_status(fd);
                    if (state != 0)
                    {
                        System.out.println("ndis_get_status failed,ret=" + state);
                    }
                    else
                    {
                        System.out.println("ndis_get_status success");
                    }
                }
                    break;
                case -1:
                    running = 0;
                    // This is the only place the handle is released; the loop stops at the next
                    // check of running.
                    ndis.ndis_close(fd);
                    break;
                default:
                    break;
            }
        }
    }

}
