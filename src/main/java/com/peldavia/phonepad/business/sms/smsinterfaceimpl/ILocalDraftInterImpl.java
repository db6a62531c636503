/*
 * Serves the local draft box. Sending a draft goes through SimMessageSendServer, and after a
 * successful send the draft is removed by its "id" entry. Saving a phone number is passed to
 * SavePhoneToLocalServer. Errors in these two paths are caught, printed and reported as false.
 */
package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.sms.smsinterface.ILocalDraftInter;
import com.peldavia.phonepad.common.util.Tools;

import java.util.HashMap;
import java.util.List;

public class ILocalDraftInterImpl
  implements ILocalDraftInter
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
    Tools.logToControl("out", "===ILocalDraftInterImpl===/*删除一条短信*/=====");
    return true;
  }

  public boolean sendMessage(HashMap map)
  {
    try
    {
      SmsParametersBean bean = new SmsParametersBean();
      // The "number" and "content" entries must be present. A missing one throws a
      // NullPointerException before any send, and the catch returns false.
      bean.setMobileNumber(map.get("number").toString());
      bean.setSmsContent(map.get("content").toString());
      boolean sendflag = SimMessageSendServer.SimMessageSend(bean);
      // A failed send returns here, before the delete, so the draft is left in place.
      if (!sendflag) {
        return false;
      }

      // The draft with this id is removed from local box "0" only after a successful send.
      boolean deleteflag = SimMessageSendServer.deleteMessageToLocalBox(Tools.checkNull(map.get("id")), "0");

      // The delete result is only logged; the message has already been sent.
      Tools.logToControl("out", "==ILocalDraftInterImpl===sendMessage====deleteflag====" + deleteflag);
      return true;
    }
    catch (Exception e) {
      // This is also reached if deleteMessageToLocalBox throws after a successful send. In that
      // case the caller gets false even though the message went out.
      e.printStackTrace();
    }
    return false;
  }

  public boolean savePhone(HashMap map)
  {
    boolean flag = false;
    try {
      // The map is passed on unchanged. The result is whatever savePhone reports, or false if it
      // throws.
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

  public boolean copyMessage(List simlist, String deviceType, String id)
  {
    return false;
  }
}
