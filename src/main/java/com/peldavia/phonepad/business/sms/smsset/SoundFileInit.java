/*
 * Points the message alert tone settings at the bundled default wav under the class path, in the
 * same cue XML file that SmsCueOperation uses. setSoundFile overwrites the value of the earpath
 * cue node. setCueNodeContent reads all smsNotice/cue nodes and appends an ear node, a vision node
 * (both set to true) and an earpath node holding the default path for each one that is missing or
 * empty. Cues that already have a value are left as they are.
 */
package com.peldavia.phonepad.business.sms.smsset;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.HashMap;
import java.util.List;

/**
 * Text messaging audio file initialization
 */
public class SoundFileInit {
	/**
	 * Static and shared; each constructor call rewrites it to forward slashes.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";
	public static String sendFileURL = "configure/AudioFile/SMSReceived.wav";
	public LogConfig log = null;

	public SoundFileInit() {
		log = Log.getLog(SoundFileInit.class);
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/",
				"/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	public void setSoundFile() {
		// For example <classpath>/configure/AudioFile/SMSReceived.wav.
		String earCuePath = configXmlPath + sendFileURL;

		XMLTool comm = null;
		try {
			XMLTool.setImportExport(false);
			log.info("---ParameterConfigServer.simCuexpath==configure/data/SmsCue.xml");
			comm = new XMLTool(ConfigInterface.SMS_CUE_PATH);
			log.info("---comm==" + comm);
			updateCueNodeContent(comm, earCuePath);
		} catch (Exception e) {
			log.info("read configure/data/SmsCue.xml fail : ["
					+ e.toString() + "]");
		}
	}

	/**
	 * Writes the given path into the earpath cue node.
	 */
	private void updateCueNodeContent(XMLTool comm, String sendContent) {
		// Only the value attribute is written, so the node keeps its earpath name.
		String[] value = new String[] { sendContent };
		comm.updateNodeMultiPropertiesValue(
				"smsNotice/cue[@name=\"earpath\"]", new String[] { "value" },
				value);
	}

	public void setCueNodeContent() {
		String earCuePath = configXmlPath + sendFileURL;
		String[] value = new String[] { earCuePath };
		String[] proName = new String[] { "value" };

		String[] proName2 = new String[] { "name", "value" };
		SmsCueEvent cueEvent = new SmsCueEvent();
		XMLTool comm = null;
		try {
			XMLTool.setImportExport(false);
			log.info("---ParameterConfigServer.simCuexpath==configure/data/SmsCue.xml");
			// Opened with root smsNotice, the same way SmsCueOperation opens the file for writing.
			comm = new XMLTool(ConfigInterface.SMS_CUE_PATH
					, "smsNotice");
			log.info("---comm==" + comm);
			List list = comm.quertyNodePropertiesValueByPath(
					"smsNotice/cue", proName2);
			// Only the name attribute decides which field a node fills; if several nodes share a
			// name, the last one wins.
			for (int i = 0; i < list.size(); i++) {
				HashMap map = (HashMap) list.get(i);
				if ("earpath".equals(map.get("name"))) {
					cueEvent.setEarCuePath(map.get("value").toString());
				}

				if ("vision".equals(map.get("name"))) {
					cueEvent.setVisionCue(map.get("value").toString());
				}

				if ("ear".equals(map.get("name"))) {
					cueEvent.setEarCue(map.get("value").toString());
				}
			}

			// Unlike SmsCueOperation.listToSmsCueEvent, the defaults here are written to the file
			// but the event is never returned.
			if (cueEvent.getEarCue() == null
					|| "".equalsIgnoreCase(cueEvent.getEarCue())) {
				comm.createNodeMultiPropertiesValue("smsNotice/cue", proName2,
						new String[] { "ear", "true" });
			}

			if (cueEvent.getVisionCue() == null
					|| "".equalsIgnoreCase(cueEvent.getVisionCue())) {
				comm.createNodeMultiPropertiesValue("smsNotice/cue", proName2,
						new String[] { "vision", "true" });
			}

			if (cueEvent.getEarCuePath() == null
					|| "".equals(cueEvent.getEarCuePath())) {
				String earCuePath2 = configXmlPath + sendFileURL;
				comm.createNodeMultiPropertiesValue("smsNotice/cue", proName2,
						new String[] { "earpath", earCuePath2 });

			}
		} catch (Exception e) {
			// Errors are logged, and any defaults written before the failure stay in place.
			log.error("read configure/data/SmsCue.xml fail : ["
					+ e.toString() + "]");
		}

	}
}
