/*
 * Mutable holder for text to send and the port ID it targets; the shorter constructors leave
 * either field null.
 */
package com.peldavia.phonepad.data.comm.messages;

public class OutgoingMessage {
	private String content;
	private String portID;

	public OutgoingMessage() {
		
	}

	public OutgoingMessage(String content) {
		this.content = content;
	}
	
	/**
	 * The port ID comes first here, while the one-argument constructor takes only the content.
	 */
	public OutgoingMessage(String portID, String content) {
		this.portID = portID;
		this.content = content;
	}
	
	public String getPortID() {
		return portID;
	}
	
	public void setPortID(String portID) {
		this.portID = portID;
	}

	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content=content;
	}
}
