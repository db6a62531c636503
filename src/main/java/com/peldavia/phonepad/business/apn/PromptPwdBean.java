/*
 * Holds six boolean switches for the username/password prompt in a lazily created shared instance
 * and fills them from configure/data/PromptPwd.xml. initBean reads nested item elements carrying
 * name and value attributes in three passes: top-level items for PromptPwd, items under the
 * PromptPwd item for UserCheck, SaveCheck and AutoFill, and items under its UserCheck child for
 * CheckNamePwd and DisableNamePwd. Names match case-insensitively, and Boolean.parseBoolean turns
 * any value other than "true" in any case into false. Switches not found keep their current
 * values, so initBean must run before the getters reflect the file.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @功能　：提示输入用户名、密码的Javabean
 */
public class PromptPwdBean {
	private static LogConfig log = Log.getLog(PromptPwdBean.class);
	private static PromptPwdBean promptInstance = null;
	private boolean bPromptPwd = false;
	private boolean bUserCheck = false;
	/**
	 * The only switch that defaults to true, so it stays on unless the file explicitly sets it
	 * otherwise.
	 */
	private boolean bCheckNamePwd = true;
	private boolean bDisableNamePwd = false;
	private boolean bSaveCheck = false;//是否保存checkbox状态
	private boolean bAutoFill = false;//是否自动填充密码
	/**
	 * initBean writes every switch through this method, so calling initBean also creates the
	 * instance if none exists yet.
	 */
	public static PromptPwdBean getInstance() {
		if (promptInstance == null) {
			promptInstance = new PromptPwdBean();
		}
		return promptInstance;
	}
	public static void initBean() {
		String sPromptPwd = "PromptPwd";//提示输入用户名、密码标签
		String sUserCheck = "UserCheck";
		String sDisableNamePwd = "DisableNamePwd";
		String sCheckNamePwd = "CheckNamePwd";
		String sSaveCheck = "SaveCheck";//是否保存checkbox状态
		String sAutoFill = "AutoFill";//是否保存自动填充密码
		XMLTool xmlTool = null;
		try {
			// The flag is static and shared with the APN writers, which set it to true, so it is
			// set to false here before this file is opened.
			XMLTool.setImportExport(false);
			xmlTool = new XMLTool("configure/data/PromptPwd.xml");
			String[] label = new String[] {"name", "value"};
			// 获取所有prompt标签
			List promptList = xmlTool.quertyNodePropertiesValueByPath("item", label);
			for (int i = 0; i < promptList.size(); i++) {
				Map promptHash = (HashMap) promptList.get(i);
				if (promptHash != null && promptHash.get("name") != null && promptHash.get("value") != null) {
					if (sPromptPwd.equalsIgnoreCase(promptHash.get("name").toString())) {
						PromptPwdBean.getInstance().setBPromptPwd(Boolean.parseBoolean(promptHash.get("value").toString()));
					}
				}
			}
			// 获取UserCheck SaveCheck AutoFill标签
			String xPathUserToName = "item[@name=\"PromptPwd\"]/item";
			List userCheckList = xmlTool.quertyNodePropertiesValueByPath(xPathUserToName, label);
			for (int j = 0; j < userCheckList.size(); j++) {
				Map promptHash = (HashMap) userCheckList.get(j);
				if (promptHash.get("name") != null && promptHash.get("value") != null) {
					String name = promptHash.get("name").toString();
					String value = promptHash.get("value").toString();
					if (sUserCheck.equalsIgnoreCase(name)) {
						PromptPwdBean.getInstance().setBUserCheck(Boolean.parseBoolean(value));
					}
					if (sSaveCheck.equalsIgnoreCase(name)) {
						PromptPwdBean.getInstance().setBSaveCheck(Boolean.parseBoolean(value));
					}
					if (sAutoFill.equalsIgnoreCase(name)) {
						PromptPwdBean.getInstance().setBAutoFill(Boolean.parseBoolean(value));
					}
				}
			}
			// 获取CheckNamePwd DisableNamePwd标签
			String xPathUserPwd = "item[@name=\"PromptPwd\"]/item[@name=\"UserCheck\"]/item";
			List AdminList = xmlTool.quertyNodePropertiesValueByPath(xPathUserPwd, label);
			for (int k = 0; k < AdminList.size(); k++) {
				Map promptHash = (HashMap) AdminList.get(k);
				if (promptHash.get("name") != null && promptHash.get("value") != null) {
					String name = promptHash.get("name").toString();
					String value = promptHash.get("value").toString();
					if (sCheckNamePwd.equalsIgnoreCase(name)) {
						PromptPwdBean.getInstance().setBCheckNamePwd(Boolean.parseBoolean(value));
					}
					if (sDisableNamePwd.equalsIgnoreCase(name)) {
						PromptPwdBean.getInstance().setBDisableNamePwd(Boolean.parseBoolean(value));
					}
				}
			}
		} catch (Exception e) {
			// An exception, such as a missing file or a non-HashMap entry, stops reading at that
			// point: switches already set keep their new values and the rest keep their earlier
			// ones. Only this fixed message is logged.
			log.error("Init PromptPwdBean exception ......");
		}
	}
	public boolean isBAutoFill() {
		return bAutoFill;
	}

	public void setBAutoFill(boolean bAutoFill) {
		this.bAutoFill = bAutoFill;
	}

	public boolean isBCheckNamePwd() {
		return bCheckNamePwd;
	}
	public void setBCheckNamePwd(boolean bCheckNamePwd) {
		this.bCheckNamePwd = bCheckNamePwd;
	}

	public boolean isBDisableNamePwd() {
		return bDisableNamePwd;
	}
	public void setBDisableNamePwd(boolean bDisableNamePwd) {
		this.bDisableNamePwd = bDisableNamePwd;
	}

	public boolean isBPromptPwd() {
		return bPromptPwd;
	}
	public void setBPromptPwd(boolean bPromptPwd) {
		this.bPromptPwd = bPromptPwd;
	}

	public boolean isBSaveCheck() {
		return bSaveCheck;
	}
	public void setBSaveCheck(boolean bSaveCheck) {
		this.bSaveCheck = bSaveCheck;
	}

	public boolean isBUserCheck() {
		return bUserCheck;
	}
	public void setBUserCheck(boolean bUserCheck) {
		this.bUserCheck = bUserCheck;
	}
}
