/*
 * Keeps two queues, one for received frames and one for frames to send, each created on first
 * request. Each is a non-blocking FIFO shared between the code that fills it and CallDailManger's
 * threads that drain it.
 */
package com.peldavia.phonepad.call;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CallFramePool {
	private static CallFramePool CallFramePool_IN = null;
	private static CallFramePool CallFramePool_OUT = null;

	private LogATConfig log = Log.getATLog(CallFramePool.class);
	private final ConcurrentLinkedQueue callMsgQueue = new ConcurrentLinkedQueue();

	private CallFramePool() {

	}

	public static CallFramePool getCallFramePool_IN() {
		if (CallFramePool_IN == null) {
			CallFramePool_IN = new CallFramePool();
		}
		return CallFramePool_IN;
	}

	public static CallFramePool getCallFramePool_OUT() {
		if (CallFramePool_OUT == null) {
			CallFramePool_OUT = new CallFramePool();
		}
		return CallFramePool_OUT;
	}

	/**
	 * Null messages are logged and dropped, so a null from pollCall always means the queue is
	 * empty.
	 */
	public void putCallMsg(Object msg) {
		if (msg == null) {
			log.info("send at outgoingMessage is null ");
			return;
		}
		callMsgQueue.add(msg);
	}

	public Object pollCall() {
		return callMsgQueue.poll();
	}
}
