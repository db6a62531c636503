/*
 * Reads and writes the message alert settings, kept as smsNotice/cue nodes with name and value
 * attributes in the cue XML file, and stores a save flag in the SIM info file. listToSmsCueEvent
 * loads the cue nodes into an SmsCueEvent and writes a default for any ear, vision or earpath cue
 * that is missing. saveSmsCueMode first reads the current nodes, then creates the missing ones or
 * updates the existing ones from the event. XMLTool's static import/export switch is set before
 * each file is opened.
 */
package com.peldavia.phonepad.business.sms.smsset;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Manage all short messages the operation process
 */
public class SmsCueOperation {

	private static final String SMS_FILE_PATH = ConfigInterface.SMS_CUE_PATH;
	/**
	 * Every alert setting is a cue node under smsNotice, told apart by its name attribute: vision,
	 * ear or earpath.
	 */
	private static final String SMS_NODE_PATH = "smsNotice/cue";
	/**
	 * Attribute order for writes: the cue name first, then its value.
	 */
	private static final String[] proName = new String[] { "name", "value" };
	/**
	 * Static, so the separator rewriting in each constructor call changes it for every instance.
	 */
	private static String configXmlPath = XMLTool.getClassPath() + "/";
	public static String sendFileURL = "configure/AudioFile/SMSReceived.wav";
	public LogConfig log = null;

	public SmsCueOperation() {
		log = Log.getLog(SmsCueOperation.class);
		// The two calls map the "\/" pair and then lone backslashes to "/" before the path is used
		// to build the default tone path.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}
	
	/**
	 * save sms in SIM falge.
	 * @param s
	 */
	public void saveSmsFlage(String s){
    	// Import/export mode is switched on only for the SIM file. The cue methods switch it off
    	// before opening the cue file.
    	XMLTool.setImportExport(true);
		String node = "root/saveToLocal";
		XMLTool xmlInfo = null;
		try {
			xmlInfo = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml");
            // Writes s into the save attribute of root/saveToLocal. The outcome is only logged,
            // and the caller gets no result.
            if(xmlInfo.updateNodeMultiPropertiesValue(node, new String[] { "save" }, new String[] { s}))
            	log.info("SmsCueOperation.saveSmsFlage(): save sms falge success.");
            else
            	log.info("SmsCueOperation.saveSmsFlage(): save sms falge faile.");
		} catch (Exception e1) {
			e1.printStackTrace();
			log.error("SmsCueOperation.saveSmsFlage(): save sms falge error.");
		}
	}
	
	/**
	 * save sms prompt mode in the local xml file.
	 * 
	 * @param t
	 */

	public void saveSmsCueMode(SmsCueEvent t) {
		XMLTool comm =null;
		try {
	    	XMLTool.setImportExport(false);
			log.info("The path of delete file: " + configXmlPath
					+ "configure/data/SmsCue.xml");
			// Opened with root smsNotice, so the cue file can be written even before it holds any
			// cue nodes.
			comm = new XMLTool(
					ConfigInterface.SMS_CUE_PATH
					, "smsNotice");
			
		} catch (Exception e) {
			log.error("read configure/data/SmsCue.xml fail : ["
					+ e.toString() + "]");
			// If the file cannot be opened, nothing is saved and the caller is not told.
			return;
		}
		String vision = "";
		String ear = "";
		String earpath = "";
		// Reads the current nodes through a separate XMLTool to learn which of the three cues
		// already have a value.
		List list = getSmsCueMode();
		for (int i = 0; i < list.size(); i++) {
			HashMap map = (HashMap) list.get(i);
			if ("vision".equals(map.get("name"))) {
				vision = map.get("value").toString();
			}

			if ("ear".equals(map.get("name"))) {
				ear = map.get("value").toString();
			}

			if ("earpath".equals(map.get("name"))) {
				earpath = map.get("value").toString();
			}
		}
		// An empty stored value, whether the node is absent or its value is blank, leads to
		// appending a new node. Otherwise the node with that name is updated. Example: with no
		// vision node, a node name="vision" value=<event vision> is appended.
		if ("".equalsIgnoreCase(vision)) {
			comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName,
					new String[] { "vision", t.getVisionCue() });
		} else {
			updateCueNodeContent(comm, t.getVisionCue(),
					"vision");
		}

		if ("".equalsIgnoreCase(ear)) {
			comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName,
					new String[] { "ear", t.getEarCue() });
		} else {
			updateCueNodeContent(comm, t.getEarCue(),
					"ear");
		}

		if ("".equalsIgnoreCase(earpath)) {
			comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName,
					new String[] { "earpath", t.getEarCuePath() });
		} else {
			updateCueNodeContent(comm, t.getEarCuePath(),
					"earpath");
		}

	}

	/**
	 * Updates the value of the cue node with the given name.
	 */
	private void updateCueNodeContent(XMLTool comm, String sendContent,
			String cue) {
		// Builds a selector such as smsNotice/cue[@name="ear"] and rewrites both attributes, so
		// the name stays the same.
		String contentNodeUrl = SMS_NODE_PATH + "[@name=\"" + cue + "\"]";
		String[] value = new String[] { cue, sendContent };
		Tools.logToControl("out",contentNodeUrl);
		comm.updateNodeMultiPropertiesValue(contentNodeUrl, proName, value);
	}

	/**
	 * get the all prompt configure information
	 * 
	 * @return
	 */
	private List getSmsCueMode() {
		List list = new ArrayList();
		// Local copy with the same values as the static field.
		String[] proName = new String[] { "name", "value" };
		XMLTool comm = null;
		try {
	    	XMLTool.setImportExport(false);
			log.info("The path of delete file: "
					+ configXmlPath + "configure/data/SmsCue.xml");
			comm = new XMLTool(ConfigInterface.SMS_CUE_PATH);
			list = comm
					.quertyNodePropertiesValueByPath(SMS_NODE_PATH, proName);
		} catch (Exception e) {
			log.info("read SmsCue.xml fail : [" + e.toString() + "]");
		}
		return list;
	}

	/**
	 * Load the configure information to SmsCueEvent.
	 * 
	 * @return
	 */
	public SmsCueEvent listToSmsCueEvent() {
		SmsCueEvent cueEvent = new SmsCueEvent();
		List list = getSmsCueMode();
		// If several nodes share a name, the last one read wins.
		for (int i = 0; i < list.size(); i++) {
			HashMap map = (HashMap) list.get(i);
			if ("vision".equals(map.get("name"))) {
				cueEvent.setVisionCue(map.get("value").toString());
			}

			if ("ear".equals(map.get("name"))) {
				cueEvent.setEarCue(map.get("value").toString());
			}

			if ("earpath".equals(map.get("name"))) {
				cueEvent.setEarCuePath(map.get("value").toString());
			}
		}

		XMLTool comm = null;
		try {
			// A second XMLTool, opened with root smsNotice, writes any defaults back to the file.
			comm = new XMLTool(SMS_FILE_PATH, "smsNotice");
			// A missing or empty ear or vision cue defaults to "true" and is saved, so the next
			// load finds it.
			if (cueEvent.getEarCue() == null
					|| "".equalsIgnoreCase(cueEvent.getEarCue())) {
				comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName,
						new String[] { "ear", "true" });
				cueEvent.setEarCue("true");
			}

			if (cueEvent.getVisionCue() == null
					|| "".equalsIgnoreCase(cueEvent.getVisionCue())) {
				comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName,
						new String[] { "vision", "true" });
				cueEvent.setVisionCue("true");
			}

			if (cueEvent.getEarCuePath() == null
					|| "".equals(cueEvent.getEarCuePath())) {
				// The default tone is the bundled wav under the class path, for example
				// <classpath>/configure/AudioFile/SMSReceived.wav.
				String earCuePath = configXmlPath + sendFileURL;
				comm.createNodeMultiPropertiesValue(SMS_NODE_PATH, proName,
						new String[] { "earpath", earCuePath });
				cueEvent.setEarCuePath(earCuePath);
			}

			
		} catch (Exception e) {
            log.error("listToSmsEvent error:" + e.getMessage());
		}

		return cueEvent;
	}

	/**
	 * Manual round trip: prints the loaded settings, saves vision false, ear true and a fixed wav
	 * path, then reloads and prints again.
	 */
	public static void main(String[] args) {
		SmsCueEvent cueEvent = new SmsCueEvent();

		SmsCueOperation ccbs = new SmsCueOperation();
		cueEvent = ccbs.listToSmsCueEvent();
        Tools.logToControl("out",cueEvent.getVisionCue());
        Tools.logToControl("out",cueEvent.getEarCue());
        Tools.logToControl("out",cueEvent.getEarCuePath());
        
        cueEvent.setVisionCue("false");
        cueEvent.setEarCue("true");
        cueEvent.setEarCuePath("c://SMSReceived.wav");
        ccbs.saveSmsCueMode(cueEvent);
        cueEvent = ccbs.listToSmsCueEvent();
        Tools.logToControl("out",cueEvent.getVisionCue());
        Tools.logToControl("out",cueEvent.getEarCue());
        Tools.logToControl("out",cueEvent.getEarCuePath());
    }

}
