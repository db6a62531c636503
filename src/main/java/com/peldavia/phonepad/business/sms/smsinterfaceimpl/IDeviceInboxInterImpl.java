/*
 * Serves the device inbox by handing each action to a shared service, and keeps no state between
 * calls. Delete goes to the device short-message implementation from ATFactory. Send, reply and
 * forward each build an SmsParametersBean from the map and pass it to SimMessageSendServer. Move
 * passes the map and box name to MoveMessageToLacalServer. Each method catches any Exception,
 * prints its stack trace and returns false.
 */
package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.MoveMessageToLacalServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.sms.smsinterface.IDeviceInboxInter;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;

import java.util.HashMap;

public class IDeviceInboxInterImpl implements IDeviceInboxInter
{
  /**
   * The map's "index" entry, passed through Tools.checkNull, picks the stored message. Deletion
   * goes through getDeviceShortMessageImpl, not the getShortMessageImpl that the SIM inbox uses.
   */
  public boolean deleteMessage(HashMap map)
  {
    try
    {
      return ATFactory.getATFactory().getDeviceShortMessageImpl().deleteSim(Tools.checkNull(map.get( "index")));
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
      // If the "number" or "content" key is missing, toString throws a NullPointerException and
      // the catch returns false. Any other value is sent as its toString text, so an Integer
      // 5551234 becomes "5551234".
      bean.setMobileNumber(map.get("number").toString());
      bean.setSmsContent(map.get("content").toString());
      return SimMessageSendServer.SimMessageSend(bean);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Runs the same steps as sendMessage, so the result depends only on the "number" and "content"
   * entries.
   */
  public boolean backMessage(HashMap map)
  {
    try
    {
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
      SmsParametersBean bean = new SmsParametersBean();
      bean.setMobileNumber(map.get("number").toString());
      bean.setSmsContent(map.get("content").toString());
      return SimMessageSendServer.SimMessageSend(bean);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public boolean moveMessageToLacal(HashMap map, String boxname)
  {
    // The flag starts as false, so an exception from the move server still gives false.
    boolean flag = false;
    try {
      flag = MoveMessageToLacalServer.moveDeviceMessageToLacal(map, boxname);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return flag;
  }
}
