package com.peldavia.phonepad.business.sms;

/**
 * Holds one SMS as plain strings and flags, with no behaviour beyond getters and setters. Setters
 * store what they are given without checking format, length or null. Nothing here keeps related
 * fields consistent, such as a length and the data it describes. Unset strings stay null and unset
 * flags stay false.
 */
public class SmsDao {
	String mode;
	/**
	 * Lengths are kept as String, not numbers, so any arithmetic on them is left to the caller
	 * after parsing.
	 */
	String len;
	
	/**
	 * The sca group: is_sca_num_odd is stored next to sca_number but never worked out from it.
	 * Whoever fills sca_number must also set the flag.
	 */
	String sca_len;
	String sca_identifier;
	String sca_add_type;
	/**
	 * A boolean here, while the dest counterpart dest_inter_code is a String. The accessors differ
	 * accordingly: isIs_sca_inter_code versus getDest_inter_code.
	 */
	boolean is_sca_inter_code;
	String sca_code_net;
	String sca_number;
	boolean is_sca_num_odd;
	
	/**
	 * The dest group mirrors the sca group. is_dest_num_odd is also set separately from
	 * dest_number.
	 */
	String dest_len;
	String dest_identifier;
	String dest_add_type;
	String dest_inter_code;
	String dest_code_net;
	String dest_number;
	boolean is_dest_num_odd;
	
	String sms_type;
	
	/**
	 * Flags default to false, so an SmsDao that was never filled reads as having none of these
	 * options.
	 */
	boolean is_continue;
	boolean is_vp_valid;
	
	String back_direc_path;
	
	boolean has_another_data_head;
	boolean has_status_report_req;

	String sms_indentify;

	String sms_protocol;
	/**
	 * These two flags and sms_protocol_bit04 are independent of sms_protocol. Changing
	 * sms_protocol does not update them.
	 */
	boolean sms_protocol_is_dis05;	
	boolean sms_protocol_is_dis04;
	String sms_protocol_bit04;
	
	String sms_code_type;
	
	/**
	 * A separate field from is_vp_valid. The two are set and read independently.
	 */
	boolean sms_valid_period;
	
	/**
	 * Not tied to sms_data. Setting sms_data leaves sms_len unchanged.
	 */
	String sms_len;
	String sms_data;

	/**
	 * @return the back_direc_path
	 */
	public String getBack_direc_path() {
		return back_direc_path;
	}
	/**
	 * @param back_direc_path the back_direc_path to set
	 */
	public void setBack_direc_path(String back_direc_path) {
		this.back_direc_path = back_direc_path;
	}
	/**
	 * @return the dest_add_type
	 */
	public String getDest_add_type() {
		return dest_add_type;
	}
	/**
	 * @param dest_add_type the dest_add_type to set
	 */
	public void setDest_add_type(String dest_add_type) {
		this.dest_add_type = dest_add_type;
	}
	/**
	 * @return the dest_code_net
	 */
	public String getDest_code_net() {
		return dest_code_net;
	}
	/**
	 * @param dest_code_net the dest_code_net to set
	 */
	public void setDest_code_net(String dest_code_net) {
		this.dest_code_net = dest_code_net;
	}
	/**
	 * @return the dest_identifier
	 */
	public String getDest_identifier() {
		return dest_identifier;
	}
	/**
	 * @param dest_identifier the dest_identifier to set
	 */
	public void setDest_identifier(String dest_identifier) {
		this.dest_identifier = dest_identifier;
	}
	/**
	 * @return the dest_inter_code
	 */
	public String getDest_inter_code() {
		return dest_inter_code;
	}
	/**
	 * @param dest_inter_code the dest_inter_code to set
	 */
	public void setDest_inter_code(String dest_inter_code) {
		this.dest_inter_code = dest_inter_code;
	}
	/**
	 * @return the dest_len
	 */
	public String getDest_len() {
		return dest_len;
	}
	/**
	 * @param dest_len the dest_len to set
	 */
	public void setDest_len(String dest_len) {
		this.dest_len = dest_len;
	}
	/**
	 * @return the dest_number
	 */
	public String getDest_number() {
		return dest_number;
	}
	/**
	 * @param dest_number the dest_number to set
	 */
	public void setDest_number(String dest_number) {
		this.dest_number = dest_number;
	}
	/**
	 * @return the has_another_data_head
	 */
	public boolean isHas_another_data_head() {
		return has_another_data_head;
	}
	/**
	 * @param has_another_data_head the has_another_data_head to set
	 */
	public void setHas_another_data_head(boolean has_another_data_head) {
		this.has_another_data_head = has_another_data_head;
	}
	/**
	 * @return the has_status_report_req
	 */
	public boolean isHas_status_report_req() {
		return has_status_report_req;
	}
	/**
	 * @param has_status_report_req the has_status_report_req to set
	 */
	public void setHas_status_report_req(boolean has_status_report_req) {
		this.has_status_report_req = has_status_report_req;
	}
	/**
	 * @return the is_continue
	 */
	public boolean isIs_continue() {
		// Under JavaBeans naming, this getter exposes a property called "is_continue". Renaming
		// the method changes the property name that introspection sees. The same applies to every
		// isIs_ getter here.
		return is_continue;
	}
	/**
	 * @param is_continue the is_continue to set
	 */
	public void setIs_continue(boolean is_continue) {
		this.is_continue = is_continue;
	}
	/**
	 * @return the is_dest_num_odd
	 */
	public boolean isIs_dest_num_odd() {
		return is_dest_num_odd;
	}
	/**
	 * @param is_dest_num_odd the is_dest_num_odd to set
	 */
	public void setIs_dest_num_odd(boolean is_dest_num_odd) {
		this.is_dest_num_odd = is_dest_num_odd;
	}
	/**
	 * @return the is_sca_inter_code
	 */
	public boolean isIs_sca_inter_code() {
		return is_sca_inter_code;
	}
	/**
	 * @param is_sca_inter_code the is_sca_inter_code to set
	 */
	public void setIs_sca_inter_code(boolean is_sca_inter_code) {
		this.is_sca_inter_code = is_sca_inter_code;
	}
	/**
	 * @return the is_sca_num_odd
	 */
	public boolean isIs_sca_num_odd() {
		return is_sca_num_odd;
	}
	/**
	 * @param is_sca_num_odd the is_sca_num_odd to set
	 */
	public void setIs_sca_num_odd(boolean is_sca_num_odd) {
		this.is_sca_num_odd = is_sca_num_odd;
	}
	/**
	 * @return the is_vp_valid
	 */
	public boolean isIs_vp_valid() {
		return is_vp_valid;
	}
	/**
	 * @param is_vp_valid the is_vp_valid to set
	 */
	public void setIs_vp_valid(boolean is_vp_valid) {
		this.is_vp_valid = is_vp_valid;
	}
	/**
	 * @return the len
	 */
	public String getLen() {
		return len;
	}
	/**
	 * @param len the len to set
	 */
	public void setLen(String len) {
		this.len = len;
	}
	/**
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}
	/**
	 * @param mode the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}
	/**
	 * @return the sca_add_type
	 */
	public String getSca_add_type() {
		return sca_add_type;
	}
	/**
	 * @param sca_add_type the sca_add_type to set
	 */
	public void setSca_add_type(String sca_add_type) {
		this.sca_add_type = sca_add_type;
	}
	/**
	 * @return the sca_code_net
	 */
	public String getSca_code_net() {
		return sca_code_net;
	}
	/**
	 * @param sca_code_net the sca_code_net to set
	 */
	public void setSca_code_net(String sca_code_net) {
		this.sca_code_net = sca_code_net;
	}
	/**
	 * @return the sca_identifier
	 */
	public String getSca_identifier() {
		return sca_identifier;
	}
	/**
	 * @param sca_identifier the sca_identifier to set
	 */
	public void setSca_identifier(String sca_identifier) {
		this.sca_identifier = sca_identifier;
	}
	/**
	 * @return the sca_len
	 */
	public String getSca_len() {
		return sca_len;
	}
	/**
	 * @param sca_len the sca_len to set
	 */
	public void setSca_len(String sca_len) {
		this.sca_len = sca_len;
	}
	/**
	 * @return the sca_number
	 */
	public String getSca_number() {
		return sca_number;
	}
	/**
	 * @param sca_number the sca_number to set
	 */
	public void setSca_number(String sca_number) {
		this.sca_number = sca_number;
	}
	/**
	 * @return the sms_code_type
	 */
	public String getSms_code_type() {
		return sms_code_type;
	}
	/**
	 * @param sms_code_type the sms_code_type to set
	 */
	public void setSms_code_type(String sms_code_type) {
		this.sms_code_type = sms_code_type;
	}
	/**
	 * @return the sms_data
	 */
	public String getSms_data() {
		return sms_data;
	}
	/**
	 * @param sms_data the sms_data to set
	 */
	public void setSms_data(String sms_data) {
		this.sms_data = sms_data;
	}
	/**
	 * @return the sms_indentify
	 */
	public String getSms_indentify() {
		return sms_indentify;
	}
	/**
	 * @param sms_indentify the sms_indentify to set
	 */
	public void setSms_indentify(String sms_indentify) {
		this.sms_indentify = sms_indentify;
	}
	/**
	 * @return the sms_len
	 */
	public String getSms_len() {
		return sms_len;
	}
	/**
	 * @param sms_len the sms_len to set
	 */
	public void setSms_len(String sms_len) {
		this.sms_len = sms_len;
	}
	/**
	 * @return the sms_protocol
	 */
	public String getSms_protocol() {
		return sms_protocol;
	}
	/**
	 * @param sms_protocol the sms_protocol to set
	 */
	public void setSms_protocol(String sms_protocol) {
		this.sms_protocol = sms_protocol;
	}
	/**
	 * @return the sms_protocol_bit04
	 */
	public String getSms_protocol_bit04() {
		return sms_protocol_bit04;
	}
	/**
	 * @param sms_protocol_bit04 the sms_protocol_bit04 to set
	 */
	public void setSms_protocol_bit04(String sms_protocol_bit04) {
		this.sms_protocol_bit04 = sms_protocol_bit04;
	}
	/**
	 * @return the sms_protocol_is_dis04
	 */
	public boolean isSms_protocol_is_dis04() {
		return sms_protocol_is_dis04;
	}
	/**
	 * @param sms_protocol_is_dis04 the sms_protocol_is_dis04 to set
	 */
	public void setSms_protocol_is_dis04(boolean sms_protocol_is_dis04) {
		this.sms_protocol_is_dis04 = sms_protocol_is_dis04;
	}
	/**
	 * @return the sms_protocol_is_dis05
	 */
	public boolean isSms_protocol_is_dis05() {
		return sms_protocol_is_dis05;
	}
	/**
	 * @param sms_protocol_is_dis05 the sms_protocol_is_dis05 to set
	 */
	public void setSms_protocol_is_dis05(boolean sms_protocol_is_dis05) {
		this.sms_protocol_is_dis05 = sms_protocol_is_dis05;
	}
	/**
	 * @return the sms_type
	 */
	public String getSms_type() {
		return sms_type;
	}
	/**
	 * @param sms_type the sms_type to set
	 */
	public void setSms_type(String sms_type) {
		this.sms_type = sms_type;
	}
	/**
	 * @return the sms_valid_period
	 */
	public boolean isSms_valid_period() {
		return sms_valid_period;
	}
	/**
	 * @param sms_valid_period the sms_valid_period to set
	 */
	public void setSms_valid_period(boolean sms_valid_period) {
		this.sms_valid_period = sms_valid_period;
	}

}
