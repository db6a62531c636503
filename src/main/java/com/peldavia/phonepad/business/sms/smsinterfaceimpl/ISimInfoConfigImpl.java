/*
 * Reads and writes SIM messaging settings through getShortMessageImpl from ATFactory. Each setter
 * returns the implementation's own boolean result. On an exception, the setters return false and
 * getSmsCenterTel returns null, after logging the error through the class logger at info level.
 * InitSmsStateReport copies the SIM's current state report into the simNotify attribute of
 * root/simConfig in SimInfoConfig.xml, under ParameterConfigServer.userdata_dir. A main method
 * runs setSmsDisabledDate once by hand.
 */
package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsinterface.ISimInfoConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;

import java.util.HashMap;

public class ISimInfoConfigImpl
  implements ISimInfoConfig
{
  /**
   * This logger is shared by all instances. It is the only place errors from these methods are
   * recorded, because failures are not rethrown.
   */
  private static LogConfig log = Log.getLog(ISimInfoConfigImpl.class);

  public boolean setSmsCenterTel(HashMap map) {
    boolean flag = false;
    try {
      // The map is passed to the SIM implementation unchanged, and flag stays false if that call
      // throws.
      flag = ATFactory.getATFactory().getShortMessageImpl().setSmsCenterTel(map);
    } catch (Exception e) {
      log.info("setSmsCenterTel error:" + e.toString());
    }
    return flag;
  }

  public String getSmsCenterTel(HashMap map) {
    // Stays null if the factory or the SIM read throws, so callers must check for null before
    // using the number.
    String centerNumber = null;
    try {
      centerNumber = ATFactory.getATFactory().getShortMessageImpl().getSmsCenterTel(map);
    } catch (Exception e) {
      log.info("setSmsCenterTel error:" + e.toString());
    }
    return centerNumber;
  }

  public boolean setSmsDisabledDate(HashMap map) {
    boolean flag = false;
    try {
      flag = ATFactory.getATFactory().getShortMessageImpl().setSmsDisabledDate(map);
    } catch (Exception e) {
      log.info("setSmsDisabledDate error:" + e.toString());
    }
    return flag;
  }

  public boolean setSmsLevel(HashMap map) {
    boolean flag = false;
    try {
      flag = ATFactory.getATFactory().getShortMessageImpl().setSmsLevel(map);
    } catch (Exception e) {
      log.info("setSmsLevel error:" + e.toString());
    }
    return flag;
  }

  /**
   * Does its work in three steps: read the report from the SIM, turn on XMLTool's import/export
   * flag before the XML file is opened, then write the value into the simNotify attribute. If the
   * read throws, the XML file is not touched. Nothing is returned, so callers cannot tell whether
   * the update happened.
   */
  public void InitSmsStateReport(HashMap map) {
    try {
      String stateReport = ATFactory.getATFactory().getShortMessageImpl().getSmsStateReport();
      XMLTool.setImportExport(true);
      // The path is userdata_dir followed by "data/sim/SimInfoConfig.xml", so userdata_dir must
      // end with a path separator.
      XMLTool xmlTool = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml");
      Tools.logToControl("err", "*************sim  center  report dd=" + stateReport);
      xmlTool.updateNodePropertiesValue("root/simConfig", "simNotify", stateReport);
    } catch (Exception e) {
      log.info("setSmsLevel error:" + e.toString());
    }
  }

  public boolean setSmsStateReport(HashMap map) {
    boolean flag = false;
    try {
      // Returns the SIM implementation's result, or false if it throws. Unlike InitSmsStateReport,
      // this method does not update the XML file.
      flag = ATFactory.getATFactory().getShortMessageImpl().setSmsStateReport(map);
    } catch (Exception e) {
      log.info("setSmsStateReport error:" + e.toString());
    }
    return flag;
  }

  /**
   * Builds a map with one "DisabledDate" entry and calls setSmsDisabledDate once. The returned
   * flag is ignored, so only the logger shows a failure.
   */
  public static void main(String[] args)
  {
    HashMap map = new HashMap();
    map.put("DisabledDate", "167");
    ISimInfoConfigImpl impl = new ISimInfoConfigImpl();
    impl.setSmsDisabledDate(map);
  }
}
