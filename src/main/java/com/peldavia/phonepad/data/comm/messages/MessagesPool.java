/*
 * Buffers incoming and outgoing messages in two separate concurrent queues held per instance
 * rather than statically. Put methods drop a null message and log it, and poll methods take from
 * the head of the queue.
 */
package com.peldavia.phonepad.data.comm.messages;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MessagesPool {
	//读的消息
	private ConcurrentLinkedQueue<IncomingMessage> incomingMsgQueue = new ConcurrentLinkedQueue<IncomingMessage> ();
	//写的消息
	private ConcurrentLinkedQueue<OutgoingMessage> outgoingMsgQueue = new ConcurrentLinkedQueue<OutgoingMessage> ();

	private LogATConfig log = Log.getATLog(MessagesPool.class);

	/**
	 * ConcurrentLinkedQueue counts its elements by walking the queue, so size costs time in
	 * proportion to its length.
	 */
	public int getIncomingMsgQueueSize() {
		return incomingMsgQueue.size();
	}
	
	public int getOutgoingMsgQueueSize() {
		return outgoingMsgQueue.size();
	}

	public void putIncomingMsg(IncomingMessage incomingMessage) {
		if(incomingMessage==null){
			log.info("send at incomingMessage is null ");
			return;
		}
		incomingMsgQueue.add (incomingMessage);
	}

	public void putOutgoingMsg (OutgoingMessage outgoingMessage) {
		if(outgoingMessage==null){
			log.info("send at outgoingMessage is null ");
			return;
		}
		log.info("Put into OutgoingMsgPool:["+outgoingMessage.getContent()+"]");
		outgoingMsgQueue.add (outgoingMessage);
	}

	public boolean isIncomingEmpty () {
		return incomingMsgQueue.isEmpty();
	}
	
	public boolean isOutgoingEmpty () {
		return outgoingMsgQueue.isEmpty();
	}

	/**
	 * Returns null when nothing is queued.
	 */
	public OutgoingMessage pollOutgoing () {
		return outgoingMsgQueue.poll();
	}
	
	public void clearOutgoing() {
		outgoingMsgQueue.clear();
	}
	
	public void clearIncoming() {
		incomingMsgQueue.clear();
	}
	
	/**
	 * Returns only the oldest incoming message and then clears the rest; with three messages
	 * queued it returns the first and discards the other two. When the queue is empty it returns
	 * null.
	 */
	public IncomingMessage pollIncoming () {
		IncomingMessage msg=null;
		if(incomingMsgQueue.size()>0){
			msg=incomingMsgQueue.poll();
		}
		incomingMsgQueue.clear();
		return msg;
	}
}
