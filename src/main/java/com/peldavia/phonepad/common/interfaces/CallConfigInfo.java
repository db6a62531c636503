/*
 * Holds one lazily created CallConfigInfo, whose fillPool hands call message text to the shared
 * CallPool, plus fixed key names for call fields such as device, phone number and call ID.
 */
package com.peldavia.phonepad.common.interfaces;

import com.peldavia.phonepad.data.comm.messages.CallPool;

public class CallConfigInfo {

    private CallConfigInfo() {
    }
    
    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static CallConfigInfo getInstance() {
        if (instance == null) {
            instance = new CallConfigInfo();
        }
        
        return instance;
    }
    
    /**
     * Passes msg unchanged to CallPool.getCallPool().putCallMsg, so this object keeps no message
     * state of its own.
     */
    public void fillPool(String msg) {
        CallPool.getCallPool().putCallMsg(msg); 
    }

    private static CallConfigInfo instance = null; 
    
    public static final String DEVICEKEY      = "device";

    public static final String PHONENUMBERKEY = "phoneNumber";

    public static final String NUMBERTYPEKEY  = "numberType";

    public static final String CLI_VALIDITYKEY = "CLI_Validity";

    public static final String CALLIDKEY      = "callID";

    public static final String CALLTYPEKEY    = "callType";

}
