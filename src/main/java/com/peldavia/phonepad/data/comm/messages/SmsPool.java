/*
 * Holds one process-wide queue of SMS messages: producers add through putSmsMsg and a consumer
 * takes them in arrival order with pollSms.
 */
package com.peldavia.phonepad.data.comm.messages;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SmsPool {

	private LogATConfig log = Log.getATLog(SmsPool.class);
	// 走AT的消息。
	private static final ConcurrentLinkedQueue smsMsgQueue = new ConcurrentLinkedQueue();

	private static SmsPool smsPool = null;

	private SmsPool() {

	}

	public static SmsPool getSmsPool() {

		if (smsPool == null) {
			smsPool = new SmsPool();
		}

		return smsPool;
	}

	public void putSmsMsg(Object outgoingMessage) {
		if (outgoingMessage == null) {
			log.info("send at outgoingMessage is null ");
			return;
		}
		log.info("SMSPool putOutgoingMsg : ["+outgoingMessage+"]");
		smsMsgQueue.add(outgoingMessage);
	}

	/**
	 * Returns null when the queue is empty.
	 */
	public Object pollSms() {
		return smsMsgQueue.poll();
	}
}
