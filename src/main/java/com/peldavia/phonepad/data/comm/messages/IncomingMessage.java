/*
 * Holds one received text, set in the constructor and never changed after.
 */
package com.peldavia.phonepad.data.comm.messages;

public class IncomingMessage {
	private String content;

	public IncomingMessage(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
