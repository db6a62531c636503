/*
 * Declares the call service returned by ATFactory. Its methods are named after the AT commands
 * CLIP, CSSN, CCWA, CLCC, CLVL and CMUT, and it also covers dialing, hang-up, hold, answering and
 * DTMF. It also keeps a CallInfoBean list, writes the call log and dispatches events.
 */
package com.peldavia.phonepad.data.comm.interfaces.call;

import java.util.ArrayList;

/**
 * CallInter 该接口用于接听电话服务
 */
public interface ICallInter {
    
    public boolean makeCLIP();
    
    public boolean makeCSSN();

    public boolean makeCCWA();

    public String[] makeCLCC();
    
    public String makeCLVL(String volumn);
    
    public String makeCMUT(String mute);

    public CallATResponse makeACall(String iPhoneNum);

    public CallATResponse hangUpCall(String callId);

    public boolean chldCall();

    public boolean acceptCall();

    public CallATResponse sendDTMF(int callId, String dtmfKey);
    
    public ArrayList getListInfo();

    public void addListInfo(CallInfoBean callInfoBean);

    public void removeListInfo();
    
    public void writeCallLog(CallInfoBean callInfoBean);
    
    public void callUnicommEvent(int event, CallInfoBean callInfoBean);
}
