/*
 * Edits the profile XML file at ConfigInterface.APN_USER_PATH through XMLTool: it removes a named
 * profile, updates properties of a named profile, or resets the default entry. Each method turns
 * on XMLTool's import/export switch, opens the file fresh, makes one change and returns XMLTool's
 * result, or returns false if the file cannot be opened. Profiles are found by an XPath that
 * matches the name attribute inside the wan_dail profile list.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;

public class DeleteAPN
{
    private final String dailupReqClose = "0";

    private static String profilexmlpath = ConfigInterface.APN_USER_PATH;// XML文档路径
    private static String configXmlPath = XMLTool.getClassPath() + "/";

    /**
     * This is the prefix of an XPath that deleteAPNNode completes with a name, a closing quote and
     * a bracket.
     */
    public String deleteNodePath = "Profiles/profile_list[@type=\"wan_dail\"]/Profile[@name=\"";// 删除节点路径

    public LogConfig log = null;
    public DeleteAPN()
    {
        this.log = Log.getLog(DeleteAPN.class);
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    public boolean deleteAPNNode(APNEvent apn)
    {
        XMLTool xTool = null;
        // 读取XML文档的相关信息
        try
        {
            XMLTool.setImportExport(true);
            log.info("The path of delete file: " + profilexmlpath);
            // A read failure is logged and reported as false, the same value as a failed delete.
            xTool = new XMLTool(profilexmlpath);
        }
        catch (Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }
        // 删除节点路径
        log.info("APN name : [" + apn.getNetworkName() + "]");
        // Assigns back to the field, so the path is built onto whatever the field already holds;
        // with the starting prefix and the name Work, it ends in Profile[@name="Work"].
        this.deleteNodePath = this.deleteNodePath + apn.getNetworkName() + "\"]";
        log.info("deleteNodePath : " + this.deleteNodePath);
        // XMLTool's boolean is returned as is; setting xTool to null afterwards only drops the
        // local reference.
        boolean isFlag = xTool.deleteNode(this.deleteNodePath);
        xTool = null;
        return isFlag;
    }

    public boolean updateAPNNode(String usrName, String[] prop)
    {
        XMLTool xTool = null;
        // 读取XML文档的相关信息
        try
        {
            XMLTool.setImportExport(true);
            log.info("The path of delete file: " + profilexmlpath);
            xTool = new XMLTool(profilexmlpath);
        }
        catch (Exception ex)
        {
            log.error("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }
        log.info("APN name : [" + usrName + "]");
        // 删除节点路径
        String tempPath = "Profiles/profile_list[@type=\"wan_dail\"]/Profile[@name=\"" + usrName + "\"]";
        log.info("deleteNodePath : " + tempPath);

        // prop is passed as the value array next to the request name array, in the same shape that
        // pname and pvalue use below.
        boolean isFlag = xTool.updateNodeMultiPropertiesValue(tempPath, ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                prop);

        xTool = null;
        return isFlag;
    }

    public boolean updateDefaultAPNNode()
    {
        XMLTool xTool = null;
        // 读取XML文档的相关信息
        try
        {
            XMLTool.setImportExport(true);
            log.info("updateDefaultAPNNode: " + profilexmlpath);
            xTool = new XMLTool(profilexmlpath);
        }
        catch (Exception ex)
        {
            // Unlike the other two methods, this failure is logged at info level.
            log.info("updateDefaultAPNNode fail : [" + ex.toString() + "]");
            return false;
        }

        String[] pname =
        { APNTempleteBean.APN_TEMPLETE_NAME, APNTempleteBean.APN_TEMPLETE_TYPE };
        String[] pvalue =
        { "", "wan_dail" };

        // Sets name to "" and type to "wan_dail" on Profiles/Default, matching each entry of pname
        // with the entry of pvalue at the same position.
        boolean isFlag = xTool.updateNodeMultiPropertiesValue("Profiles/Default", pname, pvalue);

        xTool = null;
        return isFlag;
    }
}
