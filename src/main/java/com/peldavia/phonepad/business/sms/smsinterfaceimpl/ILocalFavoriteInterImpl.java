/*
 * Serves the local favorites box. Sending wraps the map's "number" and "content" in an
 * SmsParametersBean for SimMessageSendServer, and saving a phone number is passed to
 * SavePhoneToLocalServer. Both paths print any exception and return false.
 */
package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalFavoriteInter;

import java.util.HashMap;
import java.util.List;

public class ILocalFavoriteInterImpl
  implements ILocalFavoriteInter
{
  public boolean saveMessage(HashMap map)
  {
    return true;
  }

  public boolean editMessage(HashMap map)
  {
    return true;
  }

  public boolean deleteMessage(HashMap map)
  {
    return true;
  }

  public boolean sendMessage(HashMap map)
  {
    try
    {
      SmsParametersBean bean = new SmsParametersBean();
      // Both keys are read through toString, so a missing key throws and ends in false. Any value
      // type is sent as its text form.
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
    // Starts as false, so an exception from SavePhoneToLocalServer gives false instead of a
    // partial result.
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
    return null;
  }
}
