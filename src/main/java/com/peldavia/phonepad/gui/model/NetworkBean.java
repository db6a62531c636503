/*
 * Holds network-selection state as plain properties: network type and channel lists, operator
 * names and two registration flags. Automatic network search is forwarded to a
 * RegisterFashionChoice that each bean creates for itself.
 */
package com.peldavia.phonepad.gui.model;

import com.peldavia.phonepad.business.network.RegisterFashionChoice;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类主要描述连网选择bean，
 * 主要包括连网选择是否注册，
 * 搜索网络方式信息，连网类型信息，
 * 连网注册结果信息。
 * 
 *
 */
public class NetworkBean {

	private List networkType;//网络类型
	
	private List channel;
	
	/**
	 * Only operatorName starts as an empty list; networkType and channel stay null until they are
	 * set.
	 */
	private List operatorName=new ArrayList();
	
	private boolean networkTypeRegister;
	
	private boolean registerResult;
	
	RegisterFashionChoice rfc = new RegisterFashionChoice();
	
	public void searchNetworkAuto(int radioNetWorkSelectIndex) {
		// Passes the selected radio index through unchanged.
		rfc.searchNetworkAuto(radioNetWorkSelectIndex);
	}
	
	public List getChannel() {
		return channel;
	}

	public void setChannel(List channel) {
		this.channel = channel;
	}
	
	public List getNetworkType() {
		return networkType;
	}

	public void setNetworkType(List networkType) {
		this.networkType = networkType;
	}

	public boolean isNetworkTypeRegister() {
		return networkTypeRegister;
	}

	public void setNetworkTypeRegister(boolean networkTypeRegister) {
		this.networkTypeRegister = networkTypeRegister;
	}

	public boolean isRegisterResult() {
		return registerResult;
	}

	public void setRegisterResult(boolean registerResult) {
		this.registerResult = registerResult;
	}

	public List getOperatorName() {
		// Returns the stored list itself, so changes a caller makes to it show up in the bean.
		return operatorName;
	}

	public void setOperatorName(List operatorName) {
		this.operatorName = operatorName;
	}
	
}
