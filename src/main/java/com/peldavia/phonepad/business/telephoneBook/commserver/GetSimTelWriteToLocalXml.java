/*
 * Keeps the SIM phone book file SimPhoneBook.xml, under ParameterConfigServer.userdata_dir, in
 * step with a list of contact maps through XMLTool. getSimTelWriteToLocalXml rebuilds the file by
 * deleting root/total and root/sim and writing every contact again. updateSimTelWriteToLocalXml
 * appends contacts and carries on from the seqid already stored. createSimTelWriteToLocalXml first
 * adds root/total and then writes the list. After writing, each writer sets root's seqid to the
 * highest contact index and root/total's count to PublicConfig.userAccessSize;
 * deleteSimTelLocalByRemoveDevice removes both child nodes.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.HashMap;
import java.util.List;

public class GetSimTelWriteToLocalXml {
	
	static LogConfig log=Log.getLog(GetSimTelWriteToLocalXml.class);
	/**
	 * 
	 * 将sim卡电话信息写入到本地SimPhoneBook.xml
	 * 
	 * @param list
	 *            sim卡电话信息列表
	 * @param paramMap
	 *            未使用
	 * 
	 * @return 操作成功或者失败
	 */
	public static boolean getSimTelWriteToLocalXml(List list, HashMap paramMap) {
		String exitNodesPath2 = null;

		// Sim卡电话本路径
		String simXmlPath = "";

		XMLTool simXmlBean = null;
		String simTelIndex = "";
		String simTelNumber = "";
		String simNumberType = "";
		String simName = "";
		String officeTel = "";
		String homeTel = "";
		String faxTel = "";
		HashMap dataContactMapByIndex = null;

		String[] propertiesValue = null;

		// Starts true and is cleared by any failed step, but the method keeps going; it returns
		// early only when no XMLTool could be built.
		boolean returnFlag = true;	
		// 设置XML基本信息进行初始化处理
		try {
			// 设置Sim卡电话本路径
			simXmlPath = ParameterConfigServer.userdata_dir
			+ "data/phonebook/SimPhoneBook.xml";

			// Every XMLTool construction in this class is preceded by setImportExport(true).
			XMLTool.setImportExport(true);
			
			// Opens the file with root element "root" and passes seqid "1" as the default root
			// property.
			simXmlBean = new XMLTool(simXmlPath, "root",
					new String[] { "seqid" }, new String[] { "1" });
		} catch (Exception ex) {
			returnFlag = false;
			ex.printStackTrace();
		}
		try
		{
			// The query result is turned into text with its brackets removed; empty text means
			// root has no seqid, so the file is recreated with seqid "1".
			Object seqidResult = simXmlBean.quertyNodePropertiesValueByPath("root", new String[] { "seqid" });
			
			String seqidText = seqidResult.toString().replace("[", "").replace("]", "");
			
			if(seqidText.length() == 0)
			{
				try
				{					
					simXmlBean.createXML(simXmlPath, "root",
							new String[] { "seqid" }, new String[] {"1" });
				}
				catch (Exception ex) {
					returnFlag = false;
					ex.printStackTrace();
				}
	
			
			}
		}
		catch(NullPointerException ex)
		{
			// Reached when simXmlBean or the query result is null; the null check below then ends
			// the method with false if there is no bean.
			returnFlag = false;
			ex.printStackTrace();
		}

		// 清除原有数据
		if (simXmlBean == null)
			return false;
		// 删除第一个儿子下面的一个全部孙子
		simXmlBean.deleteNode("root/total");			

		
		// 重新创建total节点
		boolean flag = simXmlBean.createNodeMultiPropertiesValue("root/total",
				new String[] { "count" }, new String[] { "0" });
					
		// Old contacts under root/sim are deleted only when root/total was recreated; otherwise
		// they stay in the file next to the new ones.
		if (flag) {
			flag = flag && simXmlBean.deleteNode("root/sim");
		}
		
		// Starting at 0 means an empty list stores seqid "0".
		int maxSimIndex=0;
		log.info("getSimTelWriteToLocalXml. list.size()=="+list.size());

		log.info("getSimTelWriteToLocalXml. list.size()=="+list.size());
		//将sim卡中电话信息写入到XML中
		for (int i = 0; i < list.size(); i++) {
			// Each list item must be a HashMap; an item of another type throws ClassCastException
			// out of the method.
			dataContactMapByIndex = (HashMap) list.get(i);
			simTelIndex = Tools.checkNull(dataContactMapByIndex.get("simTelIndex"));
			simTelNumber = Tools.checkNull(dataContactMapByIndex.get("simTelNumber"));
			simNumberType = Tools.checkNull(dataContactMapByIndex.get("simNumberType"));
			simName = Tools.checkNull(dataContactMapByIndex.get("name"));
			officeTel = Tools.checkNull(dataContactMapByIndex.get("officeNumber"));
			homeTel = Tools.checkNull(dataContactMapByIndex.get("homeNumber"));
			faxTel = Tools.checkNull(dataContactMapByIndex.get("faxNumber"));

			// The values below are matched by position to these property names: index, name,
			// number, office, home, fax, then an empty value.
			String[] propertiesName = ParameterConfigServer.simTelBookPropertiesName;

			//定义保存电话信息中各个字段值的一维数列
			propertiesValue = new String[] { simTelIndex, simName,
					simTelNumber, officeTel, homeTel, faxTel, "" };
			
			//定义若简体中文名称在XML中不识别，则将名称设置为?????
			String[] propertiesValue2 = new String[] { simTelIndex, "?????",
					simTelNumber, "" };
			
			//选定第二级根节点:sim
			exitNodesPath2 = "root/sim";
			//将一条电话信息保存到第二级根节点sim中各个子节点中
			try
			{
				// returnFlag stays false once any contact write has failed.
				returnFlag = returnFlag & simXmlBean.createNodeMultiPropertiesValue(
						exitNodesPath2,
						propertiesName,
						propertiesValue);	
				
			}
			catch(Exception ex)
			{
				//在创建节点出现异常情况下，将名称设置为?????
				simXmlBean.createNodeMultiPropertiesValue(
						exitNodesPath2,
						propertiesName,
						propertiesValue2);	
				log.info("===***luanmachuli***===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="+returnFlag);
				// The fallback entry holds only the index, "?????" and the number, and its result
				// is not checked. Because of continue, this contact's index is not counted toward
				// seqid.
				continue;
			}
			
			//记录sim卡中最大索引值
			if (Integer.parseInt(simTelIndex) > maxSimIndex)
				maxSimIndex = Integer.parseInt(simTelIndex);

		}
		
		//更新第一级根节点root，标记sim卡中最大索引
		try
		{
			// seqid becomes the largest simTelIndex that was written normally. Indices 3, 12 and 7
			// give "12". A non-numeric index has already thrown NumberFormatException out of the
			// loop, uncaught.
			simXmlBean.updateNodePropertiesValue(
					"root", "seqid",String.valueOf(maxSimIndex));
		}
		catch (Exception ex) {
			log.info("=========set max  idx==========================="
					+ ex.getMessage());
			returnFlag = false;
			ex.printStackTrace();
		}
		//设置第二根级根节点total的属性count，标记sim中电话条数
		try
		{
			// count comes from PublicConfig.userAccessSize, not from list, so it matches the
			// stored contacts only if that value was set for this list.
			simXmlBean.updateNodePropertiesValue("root/total",
					"count",PublicConfig.userAccessSize);
		}
		catch (Exception ex) {
			log.info("=========set count==========================="
					+ ex.getMessage());
			returnFlag = false;
			ex.printStackTrace();
		}
		
		return returnFlag;
	}
	
	/**
	 * 
	 * 更新sim卡电话信息到本地SimPhoneBook.xml
	 * 
	 * @param list
	 *            sim卡电话信息列表
	 * @param paramMap
	 *            未使用
	 * 
	 * @return 操作成功或者失败
	 */
	public static boolean updateSimTelWriteToLocalXml(List list, HashMap paramMap) {
		// Nothing is deleted first: contacts are appended under root/sim. If construction fails,
		// the stack trace is printed and false is returned.
		String exitNodesPath2 = null;

		// Sim卡电话本路径
		String phoneBookPath = "";

		XMLTool simXmlBean = null;
		String simTelIndex = "";
		String simTelNumber = "";
		String simNumberType = "";
		String simName = "";
		String officeTel = "";
		String homeTel = "";
		String faxTel = "";
		HashMap dataContactMapByIndex = null;

		String[] propertiesValue = null;

		boolean returnFlag = true;	
		// 初始化XML
		try {

			phoneBookPath = ParameterConfigServer.userdata_dir
					+ "data/phonebook/SimPhoneBook.xml";

			XMLTool.setImportExport(true);
			
			// The file is opened by path only, with no root name or default seqid, and root/total
			// and root/sim are not cleared.
			simXmlBean = new XMLTool(phoneBookPath);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Unlike the other writers, a failed open ends the method here with false.
			return false;
		}
		int maxSimIndex=0;
		try
		{
			// Start from the stored seqid, as contacts are appended to the ones already stored.
			List seqList = simXmlBean.quertyNodePropertiesValueByPath("root", new String[] { "seqid" });
			// Reads seqid from the first map that the query returns, trimmed, as the starting
			// maximum. For stored seqid 40, new indices 41 and 45 give 45, while a new index of 5
			// leaves 40. Any failure here is only printed and leaves 0.
			maxSimIndex = Integer.parseInt(Tools.checkNull(((HashMap) seqList.get(0)).get("seqid")).trim());
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		log.info("getSimTelWriteToLocalXml. list.size()=="+list.size());

		log.info("getSimTelWriteToLocalXml. list.size()=="+list.size());
		//将sim卡中电话信息写入到XML中
		for (int i = 0; i < list.size(); i++) {
			dataContactMapByIndex = (HashMap) list.get(i);
			simTelIndex = Tools.checkNull(dataContactMapByIndex.get("simTelIndex"));
			simTelNumber = Tools.checkNull(dataContactMapByIndex.get("simTelNumber"));
			simNumberType = Tools.checkNull(dataContactMapByIndex.get("simNumberType"));
			simName = Tools.checkNull(dataContactMapByIndex.get("name"));
			officeTel = Tools.checkNull(dataContactMapByIndex.get("officeNumber"));
			homeTel = Tools.checkNull(dataContactMapByIndex.get("homeNumber"));
			faxTel = Tools.checkNull(dataContactMapByIndex.get("faxNumber"));

			String[] propertiesName = ParameterConfigServer.simTelBookPropertiesName;

			//定义保存电话信息中各个字段值的一维数列
			propertiesValue = new String[] { simTelIndex, simName,
					simTelNumber, officeTel, homeTel, faxTel, "" };
			
			//定义若简体中文名称在XML中不识别，则将名称设置为?????
			String[] propertiesValue2 = new String[] { simTelIndex, "?????",
					simTelNumber, "" };
			
			//选定第二级根节点:sim
			exitNodesPath2 = "root/sim";
			//将一条电话信息保存到第二级根节点sim中各个子节点中
			try
			{
				// Each contact is added as a new node under root/sim next to the existing ones; &
				// keeps writing after an earlier false.
				returnFlag = returnFlag & simXmlBean.createNodeMultiPropertiesValue(
						exitNodesPath2,
						propertiesName,
						propertiesValue);
				log.info("===natural===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="+returnFlag);
	
				
			}
			catch(Exception ex)
			{
				//在创建节点出现异常情况下，将名称设置为?????
				simXmlBean.createNodeMultiPropertiesValue(
						exitNodesPath2,
						propertiesName,
						propertiesValue2);	
				log.info("===***error***===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="+returnFlag);
				continue;
			}
			
			
			//记录sim卡中最大索引值
			if (Integer.parseInt(simTelIndex) > maxSimIndex)
				maxSimIndex = Integer.parseInt(simTelIndex);

		}
		
		//更新第一级根节点root，标记sim卡中最大索引
		try
		{
			// The stored seqid can only grow or stay the same here, because maxSimIndex started
			// from it.
			simXmlBean.updateNodePropertiesValue(
					"root", "seqid",String.valueOf(maxSimIndex));
		}
		catch (Exception ex) {
			log.info("=========set max  idx==========================="
					+ ex.getMessage());
			returnFlag = false;
			ex.printStackTrace();
		}
		//设置第二根级根节点total的属性count，标记sim中电话条数
		try
		{
			// root/total is not recreated here, so this relies on the node already being in the
			// file.
			simXmlBean.updateNodePropertiesValue("root/total",
					"count",PublicConfig.userAccessSize);
		}
		catch (Exception ex) {
			log.info("=========set count==========================="
					+ ex.getMessage());
			returnFlag = false;
			ex.printStackTrace();
		}
		
		return returnFlag;
	}
	
	/**
	 * 第一次创建xml文件时,执行此函数,因为要保存root下seqid属性为1的节点.
	 * 
	 * @param list
	 *            sim卡电话信息列表
	 * 
	 * @return 操作成功或者失败
	 */
	public static boolean createSimTelWriteToLocalXml(List list) {
		String exitNodesPath2 = null;

		// Sim卡电话本路径
		String phoneBookPath = "";

		XMLTool simXmlBean = null;
		String simTelIndex = "";
		String simTelNumber = "";
		String simNumberType = "";
		String simName = "";
		String officeTel = "";
		String homeTel = "";
		String faxTel = "";
		HashMap dataContactMapByIndex = null;

		String[] propertiesValue = null;

		boolean returnFlag = true;	
		// 初始化XML
		try {

			phoneBookPath = ParameterConfigServer.userdata_dir
					+ "data/phonebook/SimPhoneBook.xml";

			XMLTool.setImportExport(true);
			// Same default root and seqid "1" as in getSimTelWriteToLocalXml, but nothing is
			// deleted first.
			simXmlBean = new XMLTool(phoneBookPath, "root",new String[]{"seqid"},new String[]{"1"});
			// The count-0 total node is only logged; its result does not affect returnFlag.
			boolean boo = simXmlBean.createNodeMultiPropertiesValue("root/total", new String[]{ "count" }, new String[]{"0"});
			log.info("falg-----------------createNodeMultiPropertiesValue----root/total-----------------------------="+boo);	
		} catch (Exception e) {
			returnFlag = false;
			e.printStackTrace();
		}
		// Without a bean, nothing can be written, so the method ends here with false.
		if (simXmlBean == null)
			return false;
		
		
		
		int maxSimIndex=0;
		log.info("getSimTelWriteToLocalXml. list.size()=="+list.size());

		//将sim卡中电话信息写入到XML中
		for (int i = 0; i < list.size(); i++) {
			dataContactMapByIndex = (HashMap) list.get(i);
			simTelIndex = Tools.checkNull(dataContactMapByIndex.get("simTelIndex"));
			simTelNumber = Tools.checkNull(dataContactMapByIndex.get("simTelNumber"));
			simNumberType = Tools.checkNull(dataContactMapByIndex.get("simNumberType"));
			simName = Tools.checkNull(dataContactMapByIndex.get("name"));
			officeTel = Tools.checkNull(dataContactMapByIndex.get("officeNumber"));
			homeTel = Tools.checkNull(dataContactMapByIndex.get("homeNumber"));
			faxTel = Tools.checkNull(dataContactMapByIndex.get("faxNumber"));

			String[] propertiesName = ParameterConfigServer.simTelBookPropertiesName;

			//定义保存电话信息中各个字段值的一维数列
			propertiesValue = new String[] { simTelIndex, simName,
					simTelNumber, officeTel, homeTel, faxTel, "" };
			
			//定义若简体中文名称在XML中不识别，则将名称设置为?????
			String[] propertiesValue2 = new String[] { simTelIndex, "?????",
					simTelNumber, "" };
			
			//选定第二级根节点:sim
			exitNodesPath2 = "root/sim";
			//将一条电话信息保存到第二级根节点sim中各个子节点中
			try
			{
				// Same per-contact write and "?????" fallback as in the other writers; a fallback
				// contact does not count toward seqid.
				returnFlag = returnFlag & simXmlBean.createNodeMultiPropertiesValue(
						exitNodesPath2,
						propertiesName,
						propertiesValue);
				log.info("===natural===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="+returnFlag);
	
				
			}
			catch(Exception ex)
			{
				//在创建节点出现异常情况下，将名称设置为?????
				simXmlBean.createNodeMultiPropertiesValue(
						exitNodesPath2,
						propertiesName,
						propertiesValue2);	
				log.info("===***error***===getSimTelWriteToLocalXml-->createNodeMultiPropertiesValue-->returnflag="+returnFlag);
				continue;
			}
			
			
			//记录sim卡中最大索引值
			if (Integer.parseInt(simTelIndex) > maxSimIndex)
				maxSimIndex = Integer.parseInt(simTelIndex);

		}
		
		//更新第一级根节点root，标记sim卡中最大索引
		try
		{
			// maxSimIndex starts at 0 here, so seqid reflects only this list's indices.
			simXmlBean.updateNodePropertiesValue(
					"root", "seqid",String.valueOf(maxSimIndex));
		}
		catch (Exception ex) {
			log.info("=========set max  idx==========================="
					+ ex.getMessage());
			returnFlag = false;
			ex.printStackTrace();
		}
		//设置第二根级根节点total的属性count，标记sim中电话条数
		try
		{
			simXmlBean.updateNodePropertiesValue("root/total",
					"count",PublicConfig.userAccessSize);
		}
		catch (Exception ex) {
			log.info("=========set count==========================="
					+ ex.getMessage());
			returnFlag = false;
			ex.printStackTrace();
		}
		
		return returnFlag;
	}
	
	/**
	 * 当拔出SIM卡时清空本地simPhoneBook.xml
	 */
	public static boolean deleteSimTelLocalByRemoveDevice() {
		boolean resultFlag = true;
				
		try {
			String xmlPath = ParameterConfigServer.userdata_dir
			+ "data/phonebook/SimPhoneBook.xml";
			XMLTool.setImportExport(true);
			// The file is opened with the same root and default seqid as the full rebuild.
			XMLTool simXmlBean = new XMLTool(xmlPath, "root",
					new String[] { "seqid" }, new String[] { "1" });
			// 删除第一个儿子下面的一个全部孙子
			resultFlag = resultFlag
							& simXmlBean.deleteNode("root/total");
			// 删除第二个儿子下面的一个全部孙子
			resultFlag = resultFlag
							& simXmlBean.deleteNode("root/sim");
		} catch (Exception ex) {
			resultFlag = false;
			ex.printStackTrace();
		}
		return resultFlag;
	}	
	
}
