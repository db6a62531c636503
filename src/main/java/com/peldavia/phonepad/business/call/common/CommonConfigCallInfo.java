/*
 * Shared constants for the call feature: enums for call state and end reason, int codes for
 * events, statuses, call types and directions, the string keys of a call record, and the cue XML
 * locations that CallCueOperation uses. The status and prompt texts are read from CustomizeInit's
 * language bean once, when the class is initialized. A later language change does not reach them.
 * A lazily created single instance offers two helpers: one passes a message to the shared
 * CallPool, and the other builds the class path with forward slashes.
 */
package com.peldavia.phonepad.business.call.common;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.messages.CallPool;

/**
 * 
 * This class for get config about call
 * 
 * 
 */
public class CommonConfigCallInfo {

	/** The instance. */
	private static CommonConfigCallInfo instance = null;

	/** Singletion. **/
	private CommonConfigCallInfo() {
	}

	/**
	 * singleton implement
	 * 
	 * @return the shared instance
	 */
	public static CommonConfigCallInfo getInstance() {
		// The first call creates the instance and later calls reuse it. The constructor does no
		// work, so creating the instance has no side effects.
		if (instance == null) {
			instance = new CommonConfigCallInfo();
		}
		return instance;
	}
	/**
	 * Call state.
	 */
	public enum CALL_STATE {
		CALL_STATE_INCOMING, CALL_STATE_ORIG, CALL_STATE_CONF, CALL_STATE_CONN, CALL_STATE_CEND, CALL_STATE_CALLING, CALL_STATE_EMERGENCY, CALL_STATE_CONNECTING
	}

	/**
	 * 
	 * Call End Reason.
	 * 
	 */
	public enum CALL_END_REASON {
		END_UNKNOWN, END_MISSED, END_DECLINED
	}

	public static final int EVENT_CALL_INCOM = 20001;

	public static final int EVENT_CALL_ORIG = 20002;

	public static final int EVENT_CALL_CONF = 20003;

	public static final int EVENT_CALL_CONN = 20004;

	public static final int EVENT_CALL_CEND = 20005;

	public static final int EMERGENCY_CALL = 9;

	public static final int EVENT_CALL_CONTROL_WRONG = 28;

	public static final int CONFIRM_BUTTON = 0;

	public static final int CANCEL_BUTTON = 1;

	/** call status */
	public static String CALL_STATUS_INCOMING = CustomizeInit.getLanguageBean().getcall_op_status_incoming_txt();

	/**
	 * Hands the raw string to the shared CallPool without parsing or checking it.
	 */
	public void fillPool(String _info) {
		CallPool.getCallPool().putCallMsg(_info);

	}

	/**
	 * @return the class path with a trailing slash, using forward slashes only
	 */
	public String getClassPath() {
		// A slash is appended to XMLTool's class path, so the result ends in '/'. The first
		// replacement collapses a backslash followed by that slash, so a path already ending in
		// '\' gives 'dir/' and not 'dir//'. The second replacement turns the remaining backslashes
		// into '/'.
		String path = XMLTool.getClassPath() + "/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path =  TextUtil.replaceStr1(path, "\\", "/");
		return path;
	}

	/**
	 * These texts are static but not final, so any code may reassign them. Each one holds what the
	 * language bean returned at class initialization.
	 */
	public static String CALL_STATUS_CONNECTION = CustomizeInit.getLanguageBean()
			.getcall_op_status_talking_txt();

	public static String CALL_STATUS_CEND = CustomizeInit.getLanguageBean()
			.getcall_op_status_closed_txt();

	/** call control status */
	public static String CALL_CONTROL_CAUSE = CustomizeInit.getLanguageBean()
			.getcall_op_wrong_number_txt();

	/** other public content for call */
	public static String CALL_STATUS_CALLING = CustomizeInit.getLanguageBean()
			.getcall_op_status_calling_txt();
	public static String CALL_STATUS_EMERGENCY_ORIG = CustomizeInit
			.getLanguageBean().getcall_op_status_emergent_calling_txt();
	public static String CALL_STATUS_EMERGENCY_CONF = CustomizeInit
			.getLanguageBean().getcall_op_status_emergent_call_connecting_txt();
	public static String CALL_STATUS_CONF = CustomizeInit.getLanguageBean()
			.getcall_op_status_connecting_txt();
	public static String CALL_NO_NUMBER = CustomizeInit.getLanguageBean()
			.getcall_op_no_number_txt();
	public static String DELETE_CALL_INFO_PROMPT = CustomizeInit
			.getLanguageBean().getcall_op_confirm_delete_txt();
	public static String CLEAR_CALL_INFO_PROMPT = CustomizeInit
			.getLanguageBean().getcall_op_confirm_clear_all_txt();
	public static String CALLING_NOT_CLOSING_PROMPT = CustomizeInit
			.getLanguageBean().getcall_op_confirm_not_exit_call_txt();
	public static String NOT_IDLE_CALL_PROMPT = CustomizeInit
			.getLanguageBean().getcall_op_confirm_not_setup_dialing_txt();

	public static final int CALL_CEND_NETWORK_END = 104;
	public static final int LIMIT_CLOSING_STATE = 0;

	public static final int LIMIT_RING_STATE = 1;

	public static final int LIMIT_TALKING_STATE = 2;

	public static final int MIC_IS_VOICE = 0;

	public static final int MIC_NOT_VOICE = 1;

	public static final int ANSWER_CALL_TYPE = 0;

	public static final int MISSED_CALL_TYPE = 1;

	public static final int DIALED_CALL_TYPE = 2;

	public static final int ON_CAll_TYPE = 0;

	public static final int HANG_UP_TYPE = 1;

	/**
	 * The status codes 0 to 5 are distinct within this group. The other groups (call types,
	 * hang-up types, directions, MIC flags) reuse the same small ints, so a value only has meaning
	 * together with its group.
	 */
	public static final int ACTIVE_CALL_STATUS = 0;

	public static final int HELD_CALL_STATUS = 1;

	public static final int DIALING_CALL_STATUS = 2;

	public static final int ALERTING_CALL_STATUS = 3;

	public static final int INCOMING_CALL_STATUS = 4;

	public static final int WAITING_CALL_STATUS = 5;

	public static final int VOICE_CALL_TYPE = 0;

	public static final int DATA_CALL_TYPE = 1;

	public static final int FAX_CALL_TYPE = 2;

	public static final int ISMPTY = 0;

	public static final int NOTISMPTY = 1;

	public static final int CALL_DIRECTION_MO = 0;
	public static final int CALL_DIRECTION_MT = 1;

	public static final String ID = "id";

	public static final String NAME = "name";

	public static final String STATUS = "status";

	public static final String DURATION = "duration";

	public static final String NUMBER = "number";

	public static final String OBJECT = "object";

	public static final String START_TIME = "startTime";

	public static final String STATE = "state";

	public static final String TYPE = "type";

	/**
	 * Lists seven of the record keys in a fixed order; STATUS and OBJECT are left out.
	 */
	public static final String[] CALL_INFO_NAME = { ID, NAME, NUMBER,
			START_TIME, DURATION, STATE, TYPE };

	public static final int MAXCAPACITY = 20;

	public static final int ENDSCREENPROTECT = 0;

	public static final int NATIVE = -1;
	
	/**config_xml_path*/
	public static final String configXmlPath = XMLTool.getClassPath() + "/";

	/** configure/data/CallCue.xml path */
	public static final String CALL_TONE_FILE_PATH = ConfigInterface.CALL_CUE_PATH;
	public static final String CALL_NODE_PATH = "callNotice/cue";
	/**
	 * The attribute names of a cue node. Index 0 holds the cue name (vision, ear or earpath) and
	 * index 1 holds its value, and CallCueOperation reads them by these indexes.
	 */
	public static final String[] PRO_NAME = { "name", "value" };

	/** Default call sound file. */
	public static final String DEFAULT_CALL_SOUND_FILE = "configure/images/CallUIPlugin/callvoice.wav";
}
