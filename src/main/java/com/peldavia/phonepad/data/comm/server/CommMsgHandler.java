/*
 * Sends outgoing messages through a shared message pool and waits for their replies. Both send
 * methods empty the incoming queue, enqueue the message, then poll the incoming queue for a reply.
 * The first returns the reply, or null once its timeout passes, and holds the command text in a
 * shared static field while it waits. The second waits at most one 200 ms interval, passes any
 * reply to a callback, and always returns true.
 */
package com.peldavia.phonepad.data.comm.server;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.data.comm.interfaces.IReceive;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.MessagesPool;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;

public class CommMsgHandler {
	
	private static LogATConfig log = Log.getATLog(CommMsgHandler.class);
	
	private MessagesPool msgPool = new MessagesPool();
	
	Thread threadRefreshTimer = null;
	
	
	public MessagesPool getMsgPool() {
		return msgPool;
	}

	public IncomingMessage send(OutgoingMessage omsg,int timeout)
	{
		// A non-empty outgoing queue holds earlier commands that were never sent; only the head is
		// logged before all of them are discarded.
		if (msgPool.getOutgoingMsgQueueSize() > 0)
		{
			OutgoingMessage outMsg = null;
			outMsg = msgPool.pollOutgoing();
			log.error("Clearoutgoing queue, the command is:");
			log.info(outMsg.getContent());
			msgPool.clearOutgoing();
		}
		
		// drop late replies to earlier commands so they are not taken as this command's reply
		while (!msgPool.isIncomingEmpty())
		{
			msgPool.pollIncoming();
		}
		
		msgPool.putOutgoingMsg(omsg);
		
		IncomingMessage msg = null;
		PublicConfig.strCurrentAT = omsg.getContent();
		
		if(!this.msgPool.isIncomingEmpty())
		{
			msg = this.msgPool.pollIncoming();
		}
		else
		{
			try 
			{
				// poll every 10 ms until a reply arrives or the timeout elapses
				int i = 0;
				// The timeout is counted in sleep time only, so a timeout of 1000 allows up to 100
				// polls.
				while(i < timeout)
				{
					i += 10;
					// On Linux without a device file, waiting stops at once and null is returned.
					if (CommServerThread.currentSystem.equals("Linux") 
							&& ! CommServerThread.hasDevicefile)
					{						
						msg = null;
						break;
					}
					
					Thread.sleep(10);
					msg = msgPool.pollIncoming();
	                if(null != msg)
	                {
	    				break;
	                }		
				}	
			}
			catch (InterruptedException e) 
			{
				log.info(e.getMessage());
			}
		}
		PublicConfig.strCurrentAT = "";
		return msg;
	}
	
	public boolean send(final OutgoingMessage omsg,int timeout,IReceive receive)
	{
		// drop late replies to earlier commands so they are not taken as this command's reply
		while (!msgPool.isIncomingEmpty())
		{
			msgPool.pollIncoming();
		}
		
		msgPool.putOutgoingMsg(omsg);
		
		IncomingMessage msg = null;
		
		if(!this.msgPool.isIncomingEmpty())
		{
			msg = this.msgPool.pollIncoming();
			receive.onReceive(msg.getContent(),msg.getContent().getBytes().length);
		}
		else
		{
			try 
			{
				// wait a single 200 ms interval for a reply
				int i = 0;
				// Any timeout above 0 gives exactly one 200 ms wait; a timeout of 0 or less gives
				// no wait.
				if(i < timeout)
				{
					i += 200;
					Thread.sleep(200);
					msg = this.msgPool.pollIncoming();
					
					if (null != msg)
					{
						receive.onReceive(msg.getContent(),msg.getContent().getBytes().length);
					}
				}			
			}
			catch (InterruptedException e) 
			{
				log.info(e.getMessage());
			}
		}
		
		return true;
	}
}
