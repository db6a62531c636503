/*
 * Serves the SIM inbox. Reading and deleting go through getShortMessageImpl from ATFactory, and
 * moving messages into local boxes goes through MoveMessageToLacalServer. Send, reply and forward
 * each wrap the map's "number" and "content" in an SmsParametersBean for SimMessageSendServer.
 * Saving a phone number is passed to SavePhoneToLocalServer. Most methods print any exception and
 * return false, but readAllMessage lets exceptions reach the caller.
 */
package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.MoveMessageToLacalServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.sms.smsinterface.ISimInboxInter;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;

import java.util.HashMap;
import java.util.List;

public class ISimInboxInterImpl
  implements ISimInboxInter
{
  public boolean saveMessage(HashMap map)
  {
    return true;
  }

  public boolean deleteMessage(HashMap map)
  {
    try
    {
      // Uses getShortMessageImpl, where the device inbox uses getDeviceShortMessageImpl. The map's
      // "index" goes through Tools.checkNull first.
      return ATFactory.getATFactory().getShortMessageImpl().deleteSim(Tools.checkNull(map.get("index")));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }

  public boolean sendMessage(HashMap map)
  {
    try
    {
      SmsParametersBean bean = new SmsParametersBean();
      // A missing "number" or "content" key throws a NullPointerException here, and the catch
      // returns false.
      bean.setMobileNumber(map.get("number").toString());
      bean.setSmsContent(map.get("content").toString());
      return SimMessageSendServer.SimMessageSend(bean);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean savePhone(HashMap map)
  {
    boolean flag = false;
    try {
      flag = SavePhoneToLocalServer.savePhone(map);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return flag;
  }

  public boolean clearPhone(List phonelist)
  {
    return true;
  }

  public List readAllMessage(HashMap map)
  {
    // No try block surrounds this call, so any exception from the factory or from readSimList
    // reaches the caller instead of becoming a null or empty result.
    return ATFactory.getATFactory().getShortMessageImpl().readSimList(map);
  }

  public HashMap moveAllMessageToLacal(List messagelist, String simtype)
  {
    // Starts as an empty map, so when the move server throws, callers get an empty HashMap rather
    // than null.
    HashMap maps = new HashMap();
    try {
      maps = MoveMessageToLacalServer.moveAllMessageToLacal(messagelist, simtype);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return maps;
  }

  public boolean moveMessageToLacal(HashMap map, String boxtype)
  {
    boolean flag = false;
    try {
      // Calls moveSimMessageToLacal, the SIM counterpart of the moveDeviceMessageToLacal call used
      // by the device boxes.
      flag = MoveMessageToLacalServer.moveSimMessageToLacal(map, boxtype);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return flag;
  }

  public boolean backMessage(HashMap map)
  {
    try
    {
      // Reply sends to the map's "number" entry, so it must hold the original sender's number.
      SmsParametersBean bean = new SmsParametersBean();
      bean.setMobileNumber(map.get("number").toString());
      bean.setSmsContent(map.get("content").toString());
      return SimMessageSendServer.SimMessageSend(bean);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean transmitMessage(HashMap map)
  {
    try
    {
      // Forward uses the same bean; the map's "number" must name the new recipient.
      SmsParametersBean bean = new SmsParametersBean();
      bean.setMobileNumber(map.get("number").toString());
      bean.setSmsContent(map.get("content").toString());
      return SimMessageSendServer.SimMessageSend(bean);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }
}
