/*
 * Holds one process-wide queue of STK messages: producers add through putSTKMsg, and a consumer
 * takes them in arrival order with pollSimst or drops them all with clearQueue.
 */
package com.peldavia.phonepad.data.comm.messages;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;

import java.util.concurrent.ConcurrentLinkedQueue;

public class STKStatePool {
	private LogATConfig log = Log.getATLog(STKStatePool.class);
	//走STK的消息。
	private static final ConcurrentLinkedQueue stkMsgQueue = new ConcurrentLinkedQueue();

    private static STKStatePool stkPool=null;

    private STKStatePool () {

    }

    /**
     * Creates the single instance on first call and returns that same instance afterwards.
     */
    public static STKStatePool getSTKStatePool () {

         if (stkPool == null) {
             stkPool = new STKStatePool();
        }

         return stkPool;
    }

    public void putSTKMsg(Object outgoingMessage) {
		if(outgoingMessage==null){
			log.info("send at outgoingMessage is null ");
			return;
		}
		log.info("STKStatePool: putOutgoingMsg : ["+outgoingMessage+"]");
		stkMsgQueue.add(outgoingMessage);
	}

    /**
     * Takes the oldest STK message, or null when the queue is empty.
     */
    public Object pollSimst() {
        return stkMsgQueue.poll();
    }

    public void clearQueue() {
    	stkMsgQueue.clear();
    }

    public void printQueue() {
    }

}
