/*
 * Holds one process-wide queue of SIM state messages: producers add through putSimstMsg and a
 * consumer takes them in arrival order with pollSimst.
 */
package com.peldavia.phonepad.data.comm.messages;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SimStatePool {
	private LogATConfig log = Log.getATLog(SimStatePool.class);
	//走AT的消息。
    private static final ConcurrentLinkedQueue simstMsgQueue = new ConcurrentLinkedQueue();

	private static SimStatePool simstPool=null;

	private SimStatePool () {

	}

	public static SimStatePool getSimStatePool () {

		if (simstPool == null) {
			simstPool = new SimStatePool();
		}

		return simstPool;
	}

	public void putSimstMsg(Object outgoingMessage) {
		if(outgoingMessage==null){
			log.info("send at outgoingMessage is null ");
			return;
		}
		log.info("SimStatePool: putOutgoingMsg : ["+outgoingMessage+"]");
		simstMsgQueue.add(outgoingMessage);
	}

	/**
	 * Returns null when the queue is empty.
	 */
	public Object pollSimst() {
		return simstMsgQueue.poll();
	}

}
