/*
 * Holds one process-wide queue of call messages: producers add through putCallMsg and a consumer
 * takes them in arrival order with pollCall.
 */
package com.peldavia.phonepad.data.comm.messages;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CallPool {
	private LogATConfig log = Log.getATLog(CallPool.class);
	/**
	 * Static, so every instance shares this one queue.
	 */
	private static final ConcurrentLinkedQueue callMsgQueue = new ConcurrentLinkedQueue();

	private static CallPool callPool = null;

	private CallPool() {
	}

	/**
	 * Creates the single instance on first call and returns that same instance afterwards.
	 */
	public static CallPool getCallPool() {
		if (callPool == null) {
			callPool = new CallPool();
		}
		return callPool;
	}

	public void putCallMsg(Object outgoingMessage) {
		if (outgoingMessage == null) {
			log.info("send at outgoingMessage is null ");
			return;
		}
		log.info("MessagesPool putOutgoingMsg : [" + outgoingMessage + "]");
		callMsgQueue.add(outgoingMessage);
	}

	/**
	 * Takes the oldest message, or null when the queue is empty.
	 */
	public Object pollCall() {
		return callMsgQueue.poll();
	}

}
