/*
 * Serves the local report box, where saving a phone number is passed to SavePhoneToLocalServer.
 */
package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalReportInter;

import java.util.HashMap;
import java.util.List;

public class ILocalReportInterImpl
  implements ILocalReportInter
{
  public boolean saveMessage(HashMap map)
  {
    return true;
  }

  public boolean deleteMessage(HashMap map)
  {
    return true;
  }

  public boolean savePhone(HashMap map)
  {
    // Starts as false, so an exception from the save server still gives false.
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
