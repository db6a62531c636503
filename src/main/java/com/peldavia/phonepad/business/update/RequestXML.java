/*
 * Holds product versions, an OS and client credentials, and serialises them into a small request
 * document through getRequestXML. Each Product element is written only when its version,
 * subversion and OS are all set. The credential elements are written only when both name and
 * password are set, and every value passes through escapeXml.
 */
package com.peldavia.phonepad.business.update;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

/**
 * 配置XML的数据格式
 */
public class RequestXML{
	private static LogConfig log = Log.getLog(RequestXML.class);
	private String utpsVersion = null ;
	private String utpsSubVersion = null;
	private String mtVersion = null;
	private String mtSubVersion = null;
	private String os = null;
	private String userName = null;
	private String passWord = null;
	private String swversion = null;
	public void setMtSubVersion(String MtSubVersion) {
		this.mtSubVersion = MtSubVersion;
	}
	public void setMtVersion(String MtVersion) {
		this.mtVersion = MtVersion;
	}
	public void setOs(String os) {
		this.os = os;
	}
	public void setUtpsSubVersion(String UtpsSubVersion) {
		this.utpsSubVersion = UtpsSubVersion;
	}
	public void setUtpsVersion(String UtpsVersion) {
		this.utpsVersion = UtpsVersion;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setSWVersion(String value)
	{    swversion = value;
		 
	}
	public RequestXML()
	{}
	public String getRequestXML() throws Exception
	{   log.info("getRequestXML()");
		if(this.mtSubVersion==null)
		{
			// Defaulting changes the field itself, so getMtSubVersion returns the borrowed value
			// afterwards.
			this.mtSubVersion = this.utpsSubVersion;
		}
		StringBuffer xmlSB = new StringBuffer();
		xmlSB.append("<root>")
			  .append("<Products>");
		// With every field null the result is just <root><Products></Products></root>.
		if(this.utpsVersion!=null&&this.utpsSubVersion!=null&&this.os!=null)
		{
			xmlSB.append("<Product Version=\"").append(escapeXml(this.utpsVersion))
			     .append("\" SubVersion=\"").append(escapeXml(this.utpsSubVersion))
			     .append("\" OS=\"").append(escapeXml(this.os)).append("\"/>");
		}
		if(this.mtVersion!=null&&this.mtSubVersion!=null&&this.os!=null)
		{
			xmlSB.append("<Product Version = \"").append(escapeXml(this.mtVersion))
			     .append("\" SubVersion=\"").append(escapeXml(this.mtSubVersion))
			     .append("\" OS=\"").append(escapeXml(this.os)).append("\"/>");
		}
		xmlSB.append("</Products>");
		// Name and password are written as element text and escaped the same way as the
		// attributes.
		if(this.userName!=null&&this.passWord!=null)
		{
			xmlSB.append("<ClientUser>").append(escapeXml(this.userName)).append("</ClientUser>")
			     .append("<ClientPwd>").append(escapeXml(this.passWord)).append("</ClientPwd>");


		}
		xmlSB.append("</root>");
		return xmlSB.toString();
	}

	//转义XML中的特殊字符
	private static String escapeXml(String value)
	{
		// Replaces the five characters that XML predefines entities for; for example, a"b&c
		// becomes a&quot;b&amp;c. Callers pass only values already checked non-null, since a null
		// value would fail on length().
		StringBuffer escaped = new StringBuffer();
		for(int i=0;i<value.length();i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	public String getMtSubVersion() {
		return mtSubVersion;
	}
	public String getMtVersion() {
		return mtVersion;
	}
	public String getOs() {
		return os;
	}
	public String getPassWord() {
		return passWord;
	}

	public String getUserName() {
		return userName;
	}

	public String getUtpsSubVersion() {
		return utpsSubVersion;
	}

	public String getUtpsVersion() {
		return utpsVersion;
	}
	public String getSWVersion() {
		return this.swversion;
	}
}
