package com.peldavia.phonepad.data.comm.server;

import static org.junit.Assert.assertNull;

import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;

import org.junit.Test;

/** One command, its own reply: what CommMsgHandler.send hands back. */
public class CommMsgHandlerTest {

	/** A reply that came after its command gave up is not taken as the next command's reply. */
	@Test
	public void lateReplyIsNotTheNextCommandsReply() {
		CommMsgHandler handler = new CommMsgHandler();
		handler.getMsgPool().putIncomingMsg(new IncomingMessage("+CSQ: 20,99\r\n\r\nOK"));
		assertNull(handler.send(new OutgoingMessage("AT+CGMM\r"), 50));
	}
}
