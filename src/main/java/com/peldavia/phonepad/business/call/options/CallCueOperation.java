/*
 * Reads and writes the cue settings kept as "cue" nodes under callNotice in the cue XML file. Each
 * node is a name/value pair for "vision", "ear" or "earpath". listToCueEvent loads the nodes
 * through getCallCueMode and folds them into a CallCueEvent. saveCueMode and createCallCueXml use
 * that event to find missing entries and create them with defaults: true, true, and the default
 * sound file under the class path. saveCueMode then writes the caller's values, while
 * createCallCueXml only normalizes the two flags.
 */
package com.peldavia.phonepad.business.call.options;

import com.peldavia.phonepad.business.call.common.CommonConfigCallInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads and writes the call cue settings in the call cue XML file.
 */

public class CallCueOperation {

	private static CallCueOperation instance = null;

	public static CallCueOperation getInstance() {
		if (instance == null) {
			instance = new CallCueOperation();
		}
		return instance;
	}

	/**
	 * Instantiates a new call cue operation.
	 */
	private CallCueOperation() {
		log = Log.getLog(CallCueOperation.class);
		// Field initializers run before this body, so the empty default of configXmlPath is
		// replaced here by the class path. That value stays fixed for the single instance.
		this.configXmlPath = CommonConfigCallInfo.getInstance().getClassPath();
	}

	/** The config xml path. */
	private String configXmlPath = "";

	/** The log. */
	public LogConfig log = null;

	public void saveCueMode(CallCueEvent event) {
		XMLTool callCue = null;
		CallCueEvent formerEvent = null;
		try {
			XMLTool.setImportExport(false);
			log.info("The path of delete file: " + this.configXmlPath
					+ CommonConfigCallInfo.CALL_TONE_FILE_PATH);
			callCue = new XMLTool(CommonConfigCallInfo.CALL_TONE_FILE_PATH,
					"callNotice");
			// The current settings come from a separate load of the file inside listToCueEvent. If
			// this block throws, the method returns and nothing is written.
			formerEvent = listToCueEvent();
		} catch (Exception e) {
			log.error("read configure/data/CallCue.xml fail : [" + e.toString() + "]");
			return;
		}
	
		
		// Missing entries are created first so that the three updates below find a node. For
		// example, a file holding only vision=false gains ear=true and the default earpath, and
		// then all three take the event's values.
		if(formerEvent.getVisionCue()==null){
			String[] value = { "vision", "true" };
			callCue.createNodeMultiPropertiesValue(
					CommonConfigCallInfo.CALL_NODE_PATH,
					CommonConfigCallInfo.PRO_NAME, value);
		}
		if(formerEvent.getEarCue()==null){
			String[] value = { "ear", "true" };
			callCue.createNodeMultiPropertiesValue(
					CommonConfigCallInfo.CALL_NODE_PATH,
					CommonConfigCallInfo.PRO_NAME, value);
		}
		
		if(formerEvent.getEarCuePath()==null){
			String value="";;	
			value=this.configXmlPath + CommonConfigCallInfo.DEFAULT_CALL_SOUND_FILE;
			String[] path= { "earpath", value };
			callCue.createNodeMultiPropertiesValue(
					CommonConfigCallInfo.CALL_NODE_PATH,
					CommonConfigCallInfo.PRO_NAME,path);
			
		}
		updateCueNodeContent(callCue, event.getVisionCue(), "vision");
		updateCueNodeContent(callCue, event.getEarCue(), "ear");
		updateCueNodeContent(callCue, event.getEarCuePath(), "earpath");
	}
	
	/** Sets the value of the cue node with the given name. */
	private void updateCueNodeContent(XMLTool _xmlTool,String _value,String _name){
		// Selects the nodes whose name attribute equals _name, for example
		// callNotice/cue[@name="ear"], and rewrites both their name and value attributes.
		String _path=CommonConfigCallInfo.CALL_NODE_PATH+
		"[@"+"name"+"=\"" + _name+ "\"]";
		String[] value = { _name, _value };
		Tools.logToControl("out",_path);
		_xmlTool.updateNodeMultiPropertiesValue(_path,
				CommonConfigCallInfo.PRO_NAME, value);
	}
	
	private List getCallCueMode() {
		List listCallCue = new ArrayList();
		XMLTool callCue = null;
		String[] name = { "name", "value" };
		try {
			XMLTool.setImportExport(false);
			log.info("The path of delete file: " + this.configXmlPath
					+ CommonConfigCallInfo.CALL_TONE_FILE_PATH);
			callCue = new XMLTool(CommonConfigCallInfo.CALL_TONE_FILE_PATH);
			listCallCue = callCue
					.quertyNodePropertiesValueByPath(
							CommonConfigCallInfo.CALL_NODE_PATH, name);
		} catch (Exception e) {
			// On failure the error is logged and an empty list is returned. listToCueEvent turns
			// that list into an event whose fields are all null.
			log.error("read CallCue.xml fail : [" + e.toString() + "]");
		}
	
		return listCallCue;

	}

	public CallCueEvent listToCueEvent() {
		CallCueEvent formerEvent = new CallCueEvent();
		List listCallCue = getCallCueMode();

		// Each item is a map keyed by the PRO_NAME attribute names. Items with other names are
		// ignored, and if a name repeats, the last node read wins.
		for (int i = 0; i < listCallCue.size(); i++) {
			HashMap cueMode = (HashMap) listCallCue.get(i);
			if ("vision".equals(cueMode.get(CommonConfigCallInfo.PRO_NAME[0]))) {
				formerEvent
						.setVisionCue(cueMode.get(CommonConfigCallInfo.PRO_NAME[1])
								.toString());
			}

			if ("ear".equals(cueMode.get(CommonConfigCallInfo.PRO_NAME[0]))) {
				formerEvent.setEarCue(cueMode
						.get(CommonConfigCallInfo.PRO_NAME[1]).toString());
			}

			if ("earpath".equals(cueMode.get(CommonConfigCallInfo.PRO_NAME[0]))) {
				formerEvent.setEarCuePath(cueMode
						.get(CommonConfigCallInfo.PRO_NAME[1]).toString());
			}
		}
		return formerEvent;
	}

	public void createCallCueXml() {
		String vision = "";
		String ear = "";
		String value = "";
		String configXml = CommonConfigCallInfo.CALL_TONE_FILE_PATH;
		try {
			XMLTool callCue = new XMLTool(configXml, "callNotice");
			CallCueEvent formerEvent = listToCueEvent();
			vision = formerEvent.getVisionCue();
			ear = formerEvent.getEarCue();
			value = formerEvent.getEarCuePath();
			if(vision==null){
				String[] valueName = { "vision", "true" };
				callCue.createNodeMultiPropertiesValue(
						CommonConfigCallInfo.CALL_NODE_PATH,
						CommonConfigCallInfo.PRO_NAME, valueName);
			}
			else{
				// Only values other than "true" and "false" are rewritten. For example, "yes"
				// becomes "true", while "false" is kept.
				if(!"true".equals(vision))
					if(!"false".equals(vision))
						updateCueNodeContent(callCue, "true", "vision");
			}
			
			if(ear==null){
				String[] valueName = { "ear", "true" };
				callCue.createNodeMultiPropertiesValue(
						CommonConfigCallInfo.CALL_NODE_PATH,
						CommonConfigCallInfo.PRO_NAME, valueName);
			}
			else{
				if(!"true".equals(ear))
					if(!"false".equals(ear))
						updateCueNodeContent(callCue, "true", "ear");
			}
			
			// An existing earpath is left unchanged; only a missing one is created with the
			// default sound file.
			if(value==null){
				value=this.configXmlPath
		        +CommonConfigCallInfo.DEFAULT_CALL_SOUND_FILE;
		        String[] valueName = { "earpath", value };
		        callCue.createNodeMultiPropertiesValue(
		                CommonConfigCallInfo.CALL_NODE_PATH,
		                CommonConfigCallInfo.PRO_NAME, valueName);
		    }
		} catch (Exception e) {
			// Failures are printed here and not passed on to the caller.
			e.printStackTrace();
		}	
	}
}
