/*
 * Owns one serial port. It opens the port at 9600 baud with 8 data bits, 1 stop bit and no parity,
 * and registers itself as the port's event listener. Callers queue AT commands through the send
 * methods, which check platform and device flags under a lock shared by every instance and then
 * hand off to a CommMsgHandler. run() drains that outgoing queue and writes each command with
 * writetoport. serialEvent gathers replies in receivedText, routes unsolicited reports (SMS, dial
 * status, USSD, calls, broadcasts, STK) to their services, and passes command replies to the
 * incoming queue; a failed write drops the device and sleep mode closes the port.
 */
package com.peldavia.phonepad.data.comm.server;

import com.peldavia.phonepad.business.call.common.CommonConfigCallInfo;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.call.AudioStreamOper;
import com.peldavia.phonepad.call.CallDailManger;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.service.ConManager;
import com.peldavia.phonepad.data.comm.interfaces.IReceive;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.messages.STKStatePool;
import com.peldavia.phonepad.data.comm.messages.SimStatePool;
import com.peldavia.phonepad.data.comm.service.InitiativeReportService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.STKServiceIcera;
import com.peldavia.phonepad.data.comm.service.UssdService;
import com.peldavia.phonepad.gui.ui.AppFrame;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

/**
 * Every CommServer class object in an instance of a connection to a port.
 */
public class CommServer implements Runnable, SerialPortEventListener
{
	/**
	 * creat the CommServer
	 * set send mode and init the comm 
	 * @param portId
	 * @throws PortInUseException
	 * @throws IOException
	 * @throws TooManyListenersException
	 * @throws UnsupportedCommOperationException
	 */
    public CommServer(CommPortIdentifier portId)
           throws PortInUseException, IOException, TooManyListenersException, UnsupportedCommOperationException
    {
    	simstPool = SimStatePool.getSimStatePool();
    	stkPool = STKStatePool.getSTKStatePool();
        oldtime = 0;
        newtime = 0;
        betweenTime = 0;
        outMsgContext = null;
        inMsgContext = null;
        index = 0;
        readBuffer= null;
        contentBytes=null;
        strBuffer=null;
        portIDStr = "-1";
        content = null;
        commMsgHandler = null;
        isStart = false;
        isAllowSend = true;
        numBytes=0; 
        mutiDeviceService = MutiDeviceService.getMutiDeviceService();   
        driveEvulsionSearch = null;
        ringTmp = "";//backreceive
        try
        {
        	DriveEvulsionSearch.driverModeFlag = false;
            // The open waits up to 2000 ms for the port under the owner name "CommServer"; the
            // driver mode flag is cleared just before each attempt.
            serialPort = (SerialPort)portId.open("CommServer", 2000);
        } catch (PortInUseException e)
        {
        	log.error( "open serialPort fail" );
            // The exception goes on to the caller, so no server is built without a port.
            throw e;
        }
        log.info( "open serialPort success" );
        commMsgHandler = new CommMsgHandler();
        commMsgHandler.getMsgPool().clearOutgoing();
        commMsgHandler.getMsgPool().clearIncoming();
        log.info( "Clear OutgoingMsgPool:"+commMsgHandler.getMsgPool().getIncomingMsgQueueSize());
        inputStream = serialPort.getInputStream();
        outputStream = serialPort.getOutputStream();
       
        // The listener is added before notifications are switched on, so the first DATA_AVAILABLE
        // event already reaches serialEvent.
        serialPort.addEventListener(this);
        serialPort.notifyOnDataAvailable(true);
        serialPort.setSerialPortParams(9600,8,1,0);
    }

    /**
     * Stops data events and closes both streams, but leaves the listener registered and the port
     * open; close2 is the full shutdown.
     */
    public void macClose() throws IOException
    {
    	log.info("start the method macClose from CommServer");
        Thread.yield();
        log.info("macClose thread.yield()");
        serialPort.notifyOnDataAvailable(false);
        log.info("macClose serialPort.notifyOnDataAvailable(false)");
        outputStream.close();
        log.info("macClose outputStream.close()");

        inputStream.close();
        log.info("macClose inputStream.close()");
        log.info("end the method macClose from CommServer");
    }
    
	/**
     * Closes the streams and the serial port and stops further sending.
     */
	public void close2() throws IOException
    {
		log.info("start the method close2 from CommServer");

		/**
		 * for this remove tool panel's control serial port when exit this server
		 * 
		 */
		log.info("server "+portIDStr+" close2");

            // Steps run in order: streams, listener, tool panel lock, port, then isAllowSend. Every
            // step runs even when a stream close throws; that IOException is then passed on.
            try {
            outputStream.close();
            log.info("server "+portIDStr+" close2");
            } finally {
            try {
            inputStream.close();
            } finally {
    		serialPort.removeEventListener();
    		AppFrame.getInstance().setToolPanelDevLock(false);
    		serialPort.close();
    		isAllowSend = false;
            }
            }
    	log.info("end the method close2 from CommServer");
    }

    /**
	 * send the message to port by commMsgHandler send message fun
	 * @param msg
	 * @param timeout
	 * @return
	 */
    public IncomingMessage send(OutgoingMessage msg,int timeout)
    {   
        // readWriteLock is static, so sends on every port wait for each other, and test and the
        // IReceive variant take the same lock.
        synchronized(readWriteLock)
        {
        	// Returns null without queuing on Mac OS X, when no port is open, or on Linux when the
        	// device file is gone; callers must handle a null reply.
        	if(CommServerThread.currentSystem.equals("Mac OS X") || !CommServerThread.openPortIdFlag)
        	{
        	    return null;
        	}

        	if(CommServerThread.currentSystem.equals("Linux")){
        		if( !CommServerThread.hasDevicefile){
        	    	return null;
        	    }
        	}
        	
        	   if(MutiDeviceService .curServer!=null)
          	  outMsgContext = TextUtil.replaceStr(msg.getContent(), replacestrOld, replacestrnew).toUpperCase(); 
          	
    	    // timeout is given in seconds and becomes milliseconds here, e.g. 5 gives 5000.
    	    return commMsgHandler.send(msg,timeout*1000);
        }     
    }
 
    /**
	 * the method is use in the test the port by probe instrumentation
	 */
    public IncomingMessage test(OutgoingMessage msg,int timeout)
    {   
        synchronized(readWriteLock)
        {
        	if(CommServerThread.currentSystem.equals("Mac OS X") || !CommServerThread.openPortIdFlag)
        	{
        	    return null;
        	}
        	if(CommServerThread.currentSystem.equals("Linux")){
        		if( !CommServerThread.hasDevicefile){
        	    	return null;
        	    }
        	}
        	if(CommServerThread.currentSystem.equals("Mac OS X") && CommServerThread.sleepMode)
        	{
        	    	  	return null ;
     	    }
        	// The strings in replacestrOld are removed and the result upper-cased only for the
        	// debug log below; msg itself is sent as it is.
        	outMsgContext = TextUtil.replaceStr(msg.getContent(), replacestrOld, replacestrnew).toUpperCase();       
    	    IncomingMessage ipmsg = commMsgHandler.send(msg,timeout*1000); 

    	    if(ipmsg!=null)log.debug("by test Sent AT Command=["+outMsgContext+"]"+"   Result=["+ipmsg.getContent()+"]");
    	    else 
    	    	log.debug("by test Sent AT Command=["+outMsgContext+"]"+"   Result=["+ipmsg+"]");
            return ipmsg;
        }     
    }
    
    /**
	 * send message exception by disconnect 
	 * @param msg
	 * @param timeout
	 * @param iReceive
	 * @return
	 */
    public boolean send(OutgoingMessage msg,int timeout,IReceive iReceive)
    {
        // Uses the same gate as send(msg, timeout) but returns false instead of null; true only
        // means the message was handed to the handler, not that a reply arrived.
        synchronized(readWriteLock)
        {
        		if(CommServerThread.currentSystem.equals("Mac OS X") || !CommServerThread.openPortIdFlag)
        		{
        		    return false;
        		}

        		if(CommServerThread.currentSystem.equals("Linux") && !CommServerThread.hasDevicefile)
        		{
            	    return false;
            	}
        		
        		if(CommServerThread.sleepMode&&
        				CommServerThread.currentSystem.equals("Mac OS X")){
        			return false;
        		}
        		
        		//for test disconnect
        		if(AppFrame.frame !=null&&
        				!AppFrame.getAppFrameInit().getConButtonEnable()&&
        				AppFrame.getAppFrameInit().getConButtonText().equals(CustomizeInit.getLanguageBean().
        						getconnection_op_Connect()))// if test conn
        		{
        			// While the connect button is disabled and still shows the Connect label, ten
        			// more seconds are allowed, e.g. 20 becomes 30, which is 30000 ms.
        			timeout += 10;
        		}  		
        	 commMsgHandler.send(msg,timeout*1000,iReceive);
            return true;
        }     
    }

	/**
	 * the method is used in to write the at command to port by outputStream of serialport
	 * @param str
	 */
	public void writetoport(String str) 
	{
		try {
			// CPBW commands are written in the default charset unless they hold ",\"80"; those,
			// and all other commands, go through the branch below.
			if( str!=null && str.indexOf("CPBW")>-1 && str.indexOf(",\"80")<=-1)
			{
				log.info("-begin-CPBW--test="+str);
				outputStream.write(str.getBytes());
				
				log.info("-end-CPBW--test="+str);
			}
			else{
			    log.info("Send AT:["+str+"]");
			    //进行编码问题处理
				//发短信时以二进制的方式发送
				if ("CDMA".equalsIgnoreCase(CommonMethodBySMS.productNetType)) {
					// For CDMA products the text is encoded as ISO-8859-1, one byte per char, so
					// chars up to 0xFF reach the port as single bytes.
					outputStream.write(str.getBytes("iso8859-1"));
				} else {
					outputStream.write(str.getBytes());
				}
			}
			// On Mac OS X the stream is not flushed after the write.
			if(!CommServerThread.currentSystem.equals("Mac OS X"))
			{
				outputStream.flush();    
			}
		} 
		catch (Exception ex)
		{
			// Any write failure is taken as the device being gone; on Mac OS X clearing
			// openPortIdFlag makes later send calls return at once.
			if(CommServerThread.currentSystem.equals("Mac OS X"))
        	{
        		CommServerThread.openPortIdFlag =false;
        	}
			
		   // Both queues are emptied so no stale command or reply survives the removal.
		   if (null != commMsgHandler.getMsgPool()) {
			   commMsgHandler.getMsgPool().clearOutgoing();
			   commMsgHandler.getMsgPool().clearIncoming();
	       }
			
		  // With a GUI, removal is left to a DriveEvulsionSearch test of the current device,
		  // unless testFlag shows one already running; without a GUI the device is dropped from
		  // every list right here.
		  if(AppFrame.frame != null)
		  {
	   		  if (null != MutiDeviceService.curServer  && !DriveEvulsionSearch.testFlag)
			  {
				  new DriveEvulsionSearch().test(MutiDeviceService.curServer.portIDStr);
			  }
		  }
	   	  else//非GUI模式
	  	  {
	  		if (null != MutiDeviceService.curServer)
	  		{
	  		    //删除多设备列表中相应的设备（必须）  
	  		    //若用户拔出设备，但还未清空curServer，则清空curServer
	  			MutiDeviceService.curServer = null;
	  			
	  			//新推出的设备清空
	  			PublicConfig.device = "";

	  		    if(null!=CommServerThread.commServers)
	  		    {
	  		    	CommServerThread.commServers.removeServer(serialPort.getName());
	  		    }            		    
	  		    MutiDeviceService.removeDevice(serialPort.getName());

	  		    mutiDeviceService.removeDevicePort(serialPort.getName());

	  		    new DriveEvulsionSearch().portIdClose(serialPort.getName());
	  		}                	
	  	  }     
		}
    }    
    /**
	 * handle event of leaving port 
	 * 发送的线程在这里发送
	 */
	@Override
	public void run()
	{ 
		// The loop runs while sleep mode is off and the device file exists, or on any system other
		// than Linux; on Mac OS X, sleep mode ends it.
		while(true){
		if(!CommServerThread.sleepMode&&CommServerThread.hasDevicefile
				||!CommServerThread.currentSystem.equals("Linux")){
		if(CommServerThread.sleepMode&&
				CommServerThread.currentSystem.equals("Mac OS X"))
		{
			break;
		}
		
			
	    	if (! commMsgHandler.getMsgPool().isOutgoingEmpty()) 
	    	{
	    		
	    			// One message is written per pass with no pause, so a full queue is drained
	    			// back to back; only an empty queue sleeps 100 ms.
	    			OutgoingMessage msg = commMsgHandler.getMsgPool().pollOutgoing();        		
	        		if (null != msg && msg.getContent()!=null) 
	        		{
						writetoport(msg.getContent());  						
	        		}
	    	} 
	    	else 
	    	{
	    		try 
	    		{
	    			Thread.sleep(100);//100
	    		} 
	    		catch (InterruptedException ex) 
	    		{
	    			// An interrupt is only logged; the loop keeps running.
	    			log.info(ex.getMessage());//这个不是很影响，只是会花些时间发送AT
	    		}
	    	}
		} else  break;
	   }
		System.err.println("============CommServerThread.sleepMode=============="+CommServerThread.sleepMode);
		// After the loop the port is closed on Linux when sleep mode is on or the device file is
		// gone, and on Mac OS X in sleep mode; an IOException from close2 is only logged.
		if(((CommServerThread.sleepMode ||!CommServerThread.hasDevicefile)
				&&CommServerThread.currentSystem.equals("Linux"))){
					try {
						close2();
					} catch (IOException e) {
						log.error(e.toString());
					}
		}
		else if(CommServerThread.sleepMode&&
				CommServerThread.currentSystem.equals("Mac OS X")){
     		   try {
					close2();
				} catch (IOException e) {
					log.error(e.toString());
				} 
		}

   }

	/**
	 * messageFilter method 
	 *  receive message add the msg into incoming msg queue of commMsgHandler
	 * msg 报文，可以为空，也可能有短信内容被滤掉
	 */
	public void messageFilter(String msg)
	{
		log.info( "Put into IncomingMsgPool:["+msg+"]");
		// Keeps at most one reply queued: an unread older reply is logged and dropped with the
		// rest before the new one goes in, so a reader always gets the latest.
		if(commMsgHandler.getMsgPool().getIncomingMsgQueueSize()>0)
		{
			Object msgContent0 = null;
			IncomingMessage imsg = commMsgHandler.getMsgPool().pollIncoming();
			log.error("clearIncoming queue, the command is:");
			log.info( imsg.getContent());
			commMsgHandler.getMsgPool().clearIncoming();
		}
		commMsgHandler.getMsgPool().putIncomingMsg(new IncomingMessage(msg));
	}
	
	public void serialEvent(SerialPortEvent event) 
	{
		// Only DATA_AVAILABLE is handled; every other event type is ignored.
		switch (event.getEventType()) 
		{
		   case SerialPortEvent.DATA_AVAILABLE:
	          
	           try 
	           {
				// Reads until nothing is left. Each chunk is trimmed and appended to this port's
				// own buffer.
				while (inputStream.available() > 0) 
				{
					try 
					{
						// The buffer is sized from available() at this moment; bytes arriving
						// later are read on the next pass of the loop.
						byte[] readBuffer = new byte[inputStream.available()];
						inputStream.read(readBuffer);
		        		content = "";
		        		// trim removes line ends at each chunk's edges, so separate reads join
		        		// without separators, e.g. "\r\n+CSQ: 20,99\r\n" then "\r\nOK\r\n" give
		        		// "+CSQ: 20,99OK".
		        		content = new String(readBuffer).trim();
		        		log.info( "Back AT:["+content+"]");
					    receivedText = receivedText + content;
					} 
		            catch (IOException ex) 
					{
	            		log.error("failed in serialEvent!!!");
						// A read failure leaves receivedText as it was, to be joined with the next
						// event's data.
						return;
					}
				}	
			    
			    // Checks run in a fixed order and the first branch that clears receivedText wins;
			    // SMS markers come first, so a buffer holding an SMS report and a command reply
			    // goes whole to the SMS handler.
			    if(receivedText.toUpperCase().indexOf("+CMTI:") >-1||
						(receivedText.toUpperCase().indexOf("+CDS") >-1)||
						(receivedText.toUpperCase().indexOf("+CMT:") >-1))
				{
			    	receiveShortMessageMain(receivedText);
		    		receivedText="";
		    		break;
				}
				else if(receivedText.toUpperCase().indexOf("%IPDPACT: 1, 1, 0")>-1 )
				{
				     // The dial state before the report is kept in preFlag; a success report
				     // counts only if the dial was in CONNECTTING, otherwise it is recorded as a
				     // failure.
				     ConInfo.preFlag=ConInfo.conFlag;
				     
					log.info("ndis dial AT return:" + receivedText+"preconnect flag:"+ ConInfo.preFlag);
					
					if(ConInfo.preFlag == ConStatus.CONNECTTING ){
						ConInfo.conFlag=ConStatus.CONNECTED  ;
					}
					else{
					   ConInfo.conFlag =  ConStatus.CONNECTFAIL  ;
					
					}
					
					new ConManager().dialStatusUpdate();
					receivedText="";
		    		break;
				}
				else if(receivedText.toUpperCase().indexOf("%IPDPACT: 1, 3, 0")>-1)
				{
					log.info("ndis dial failure :" + receivedText+"preconnect flag:"+ ConInfo.preFlag);
					ConInfo.preFlag=ConInfo.conFlag;

					ConInfo.conFlag =  ConStatus.CONNECTFAIL  ;
					
				 
			     	new ConManager().dialStatusUpdate();
					receivedText = "";
		    		break;
				}
				
				// 接收USSD数据
				else if(receivedText.toUpperCase().indexOf("+CUSD:")>-1)
				{			
					UssdService.handleUssdReport(receivedText);
					receivedText = "";
					break;
				}
				
				else if(receivedText.toUpperCase().indexOf("^HCMGSF:")>-1 
						|| receivedText.toUpperCase().indexOf("^HCMGSS")>-1)
				{	
					 
					// Send status reports are passed on but receivedText is not cleared, so the
					// text still goes through the checks below.
					InitiativeReportService.reportChangeView(receivedText);
				}
				
			    // Call reports are checked before broadcasts and STK, and a match clears the
			    // buffer.
			    if(receiveCallDataCardMessage(receivedText))
				{
		    		receivedText="";
		    		break;
				}
			    else if (receivedText.toUpperCase().indexOf("+CBM:")> -1)
				{
					//过滤广播消息
					UssdService.handleCellBoardcastReport(receivedText);
					receivedText = "";
					break;
				}
				//处理STK指令
			    else if(PublicConfig.stkFlag&&PublicConfig.str_FW_platform.equals("ICERA")&&!receivedText.equals(""))
				{
					// Spaces are removed so "*TSTC: 21" and "*TSTC:21" both match; this branch
					// does not clear receivedText, so the text also reaches the pending-command
					// checks below.
					String newAllAnswerInfo = TextUtil.replaceStr1(receivedText," ","");
					
					//刚进入STK时需更新界面，其他的操作由用户来完成
					//对于信息查询、检验密码等操作返回的信息只需插入到STK接口中
					if(newAllAnswerInfo.toUpperCase().indexOf("*TSTC:21") > -1
						|| newAllAnswerInfo.toUpperCase().indexOf("*TSTGC:21") > -1
						|| 	newAllAnswerInfo.toUpperCase().indexOf("*TSTUD") > -1 	){
						stkPool.putSTKMsg(newAllAnswerInfo);
						log.info( "Put STK message into pool: " + receivedText);
			    	}
					//此处需要通知界面需要更新STK
					else if(newAllAnswerInfo.toUpperCase().indexOf("*TSTC:81") > -1){
						log.info( "Need update STK: " + receivedText);
				    	STKServiceIcera.needUpdateSTK = true;
					}
					//初次进入STK时，需更新界面显示
					else if(newAllAnswerInfo.toUpperCase().indexOf("*TSTC") > -1 && !STKServiceIcera.hasSendSTK){
						log.info( "Need update STK: " + receivedText);
				    	STKServiceIcera.needUpdateSTK = true;
					}
				}
				else if(PublicConfig.stkFlag&&PublicConfig.str_FW_platform.equals("QUALCOMM")&&receivedText.toUpperCase().indexOf("+STIN:") > -1)
				{
					stkPool.putSTKMsg(receivedText);
					
					log.info( "Put STK message into pool: " + receivedText);
				}
				// With no AT command pending (strCurrentAT empty), leftover text is dropped; with
				// STK on, *TSTC: or *TSTGC in it still requests an STK refresh.
				if(!receivedText.equals("") && PublicConfig.strCurrentAT.equals(""))
				{				
		    		if(PublicConfig.stkFlag)
		    		{
		    			if(receivedText.toUpperCase().indexOf("*TSTC:") > -1 || receivedText.toUpperCase().indexOf("*TSTGC") > -1)
		    			{
			    			log.info( "Need update STK: " + receivedText);
			    			receivedText = "";
					    	STKServiceIcera.needUpdateSTK = true;
					    	break;
		    			}
		    			else
		    			{
		    				log.info( "Ignore incoming at command is: " + receivedText);
		    				receivedText = "";
		    				break;
		    			}
		    		}
		    		else
		    		{
		    			log.info( "Ignore incoming at command is: " + receivedText);
		    			receivedText = "";
		    			break;
		    		}
				}
				else if(!receivedText.equals("")&&!PublicConfig.strCurrentAT.equals(""))//响应
				{
					// A pending command's reply is handed on only when it holds OK or ERROR
					// (checked upper-cased) or the ">" prompt; otherwise receivedText is kept so
					// the next event's data completes it.
					if(receivedText.toUpperCase().indexOf("OK") > -1
                    		||receivedText.toUpperCase().indexOf("ERROR") > -1
                    		|| receivedText.indexOf(">") > -1 )
					{								
               			messageFilter(receivedText);		 
			    	//清空接收变量									
               			receivedText = "";											
               			break;					
					}	
					
				}
				// Reached when the text stays buffered for a pending command or receivedText is
				// empty.
				log.info("NO OPERATION AND END!");
				break;
	           }
	           catch (IOException e)
	           {
	        	    log.error("read inputStream fail.");
	        	    return;
	           }
		   default:
			    break;
		}
      } 
	      
		/**
    	 * send at 
    	 * 	handle the 0x1a method
    	 * @param at
    	 * @return
    	 */
    	   public synchronized String sendAT(String at)
    	  {
    		  
    		    String answer = null;
    	    	try
    	        {   		    		
    		    	// Appends a carriage return, the Ctrl-Z character (0x1A) and "z" to the
    		    	// command, then waits the common AT timeout.
    		    	String command = at + "\r" + (char)Integer.parseInt("1A",16) + "z";
    			    OutgoingMessage msg = new OutgoingMessage();            
    		        msg.setContent(command);
    		        // If send returns null (gated platform or no reply), getContent throws; the
    		        // exception is logged and null is returned. The method locks this instance,
    		        // and send also takes the shared lock.
    		        IncomingMessage ipMsg = send(msg,ConfigInterface.COMMONLY_AT_TIME);
    		            
    		        answer = ipMsg.getContent();
    		     }
    		     catch(Exception e)
    		     {
    		    	log.error( "****** " + at + " ****** has Exception ****** return ****** ERROR ******");
    		     }

    		     return answer;
    	  }
    	   
 // cdma for the matching 
    	   /**
    	    * Whether the text holds a call report.
    	    * @param str
    	    * @return
    	    */
    	   private boolean isMatch(String str){
			   // The tests are case-sensitive; "RING" also matches RING_BACK, and "CONNECT"
			   // matches any text containing it.
			   return str.indexOf("RING") > -1 ||
	    		str.indexOf("^ORIG:")> -1 ||
	    		str.indexOf("^CONF:")> -1 ||
	    		str.indexOf("^CONN:")> -1 ||
	    		str.indexOf("+CCWA:")> -1 || 
	    		str.indexOf("^CEND:")> -1 ||
	    		str.indexOf("CALLER_ID")> -1 ||
	    		str.indexOf("CALL_END")> -1 ||
	    		str.indexOf("RING_BACK")> -1 ||
	    		str.indexOf("CONNECT")> -1;
    	   }  
    	   
/**
 * cdma for the receive the card data message 	   
 * @param data
 * @return
 */
	    private boolean receiveCallDataCardMessage(String  data) {
			 
			 boolean matched =false;

			 // ringTmp keeps the whole last text that held RING, not only the RING line.
			 if( data.indexOf("RING") > -1){
				 // Remembers the last RING text so a later +CLIP can be paired with it. Before any
				 // RING, the added text is "".
				 this.ringTmp = data;
			 }
			
			 // A +CLIP text gets the last RING text appended; receiveCallMessage forwards +CLIP
			 // only when RING follows the marker, so a +CLIP before any RING is dropped unless its
			 // own text has RING after it.
			 if(data.indexOf("+CLIP")>-1){
				 data = data + this.ringTmp;
			 }
			 
			 if(isMatch(data)){

			 if(data.indexOf("RING_BACK")>-1){
				 CallDailManger.getInstance().startSpeak();
			 }
			 
			 // CR is removed and LF becomes a comma, so a multi-line report becomes one line, e.g.
			 // "^ORIG:1,0\r\n^CONF:1" becomes "^ORIG:1,0,^CONF:1".
			 receiveCallMessage(data.replaceAll("\r", "").replaceAll("\n", ","));
			 // true makes serialEvent clear its buffer.
			 matched=true;
			 }
		    
		    return matched;
	 }
	 
	    
	    /**
	     * Passes a call report on to the call info pool.
	     * @param report
	     */
	 private void receiveCallMessage(String report){
			// Markers are tested in this order, so a report with several is handled by the first;
			// e.g. "+CLIP: 123,129RING" leaves the tail " 123,129RING", which holds RING and goes
			// to the pool without the marker.
			if(report.indexOf("+CLIP:") > -1){
				log.error("=======[report]==========blank=====report======"+report+"[simend]");
		 	    String bufferReport=report.substring(report.indexOf("+CLIP:")+6);
		 	    if(bufferReport.indexOf("RING") > -1){
		 	    	log.error("=======[report]==========blank=====report======"+report+"[simend]");
		 	    	report = bufferReport;
		 	    }else{
		 	    	return;
		 	    }
			}else if(report.indexOf("^ORIG:")> -1){
				log.error("=======[report]==========blank=====report======"+report+"[simend]");
				// Text before the marker is cut off so the pool sees the report from its marker
				// on.
				report=report.substring(report.indexOf("^ORIG:"));
			}else if(report.indexOf("^CONF:")> -1){
				log.error("=======[report]==========blank=====report======"+report+"[simend]");
				 report=report.substring(report.indexOf("^CONF:"));
			}
			else if(report.indexOf("^CONN:")> -1){
				log.error("=======[report]==========blank=====report======"+report+"[simend]");
				report=report.substring(report.indexOf("^CONN:"));
			}
			else if(report.indexOf("+CCWA:")> -1){
				log.error("=======[report]==========blank=====report======"+report+"[simend]");
				report=report.substring(report.indexOf("+CCWA:"));
			}else if(report.indexOf("^CEND:")> -1){
				log.error("=======[report]==========blank=====report======"+report+"[simend]");
				report=report.substring(report.indexOf("^CEND:"));
			}
			else if(report.indexOf("CONNECT")> -1){
				log.error("=======[report]==========blank=====report======"+report+"[simend]");
				/*CONNECT：呼叫成功，通话建立。*/
				
			}else if(report.indexOf("RING")> -1){
				return;
			}else if(report.indexOf("CALL_END")> -1){
				// CALL_END closes the audio stream before the report is pooled.
				AudioStreamOper.getInstance().audioClose();
			}			
			  try {
				  // Runtime errors from the pool are logged, not thrown, so serialEvent carries
				  // on.
				  CommonConfigCallInfo.getInstance().fillPool(report);
			  } catch (RuntimeException e) {
				  log.error("call the NewSimTipServer.getNewSimReportInfo(repor) error");
			  }
		}
	 
/**
	 * when the cardpool read the new sms or for information report
	 */
	public static void receiveShortMessageMain(String text)
	{
		// +CMTI text is split into lines after dropping CR, and each line, even one without +CMTI,
		// goes to the handler on its own; +CDS: and +CMT: text goes as one piece.
		if(TextUtil.checkContainStr(text, "+CMTI:"))
		{
			log.info("[CommServer::receiveShortMessage] received new sms!");
			String[] bufArray;
			text = text.replaceAll("\r", "");
			bufArray = text.split("\n");
			for(int i = 0; i < bufArray.length; i ++)
			{
				log.info("bufArray[" + i + "]=" + bufArray[i]);
				receiveShortMessage(bufArray[i]);
			}
		} 
		//sms status report
		else if(TextUtil.checkContainStr(text, "+CDS:"))
		{
			receiveShortMessage(text);
			log.info("[CommServer::receiveShortMessage] received sms status report!");
		} 
		else if(TextUtil.checkContainStr(text, "+CMT:"))
		{
			receiveShortMessage(text);
			log.info("[CommServer::receiveShortMessage] received sms status report!");
		} 
	}

	 /**
		 * when received new sms
		 */
		 public static void receiveShortMessage(String newSms)
		{
		  try {
		   // Runtime failures are logged, not thrown, so a bad report does not break serialEvent.
		   NewSimTipServer.getNewSMSReportInfo(newSms);
		  } catch (RuntimeException e) {
		   log.info("call the NewSimTipServer.getNewSimReportInfo(repor) error");
		  }
		 }	      
    private static LogATConfig log = Log.getATLog(CommServer.class);
    public SerialPort serialPort;
    public OutputStream outputStream;

    public static String simListStr = null;
    public  static boolean atThreadFlag = false;
    
    private final String strSIMST  = "^SIMST:" ;
    private final String strSysInfo     = "^SYSINFO:";
    private final String strSRVST     = "^SRVST:";

    private SimStatePool simstPool;

    private final String   strSTIN = "^STIN:";
    
    private STKStatePool stkPool = null;
    
    private static Thread threadMain = null;  
    long oldtime=0,newtime,betweenTime=0;
	public static long notConnectedTicks=0;
	String outMsgContext,inMsgContext;
	/**
	 * Paired by index with replacestrnew; each string here is replaced by the entry at the same
	 * index, and the result is only used for logged command text.
	 */
	String[]  replacestrOld = { "Z", "ctrl", "z" };

	int index = 0 ;
	String[] replacestrnew = { "", "", "" };

    public InputStream inputStream;

    /**
     * Accumulates the data read from this port, one buffer per port.
     */
    String receivedText = "";
    static String PBtemp = "";
    static String atResultWait = "";

    byte[] readBuffer;
    byte[] contentBytes;
    public Thread thread;
    StringBuffer strBuffer;
    public String portIDStr;
    String content;
    private CommMsgHandler commMsgHandler;
    public boolean isStart;//标示
    /**
     * Set true by the constructor and false by close2.
     */
    public  boolean isAllowSend;//发送
    int numBytes;//for AT queue

    /**
     * Static, so it serializes sends across every CommServer instance.
     */
    public static Object readWriteLock = new Object();
    /**
     * Shared registry; writetoport removes this server from it by serial port name.
     */
    public static CommServerArray commServers = CommServerArray.getCommServerArray();
    MutiDeviceService mutiDeviceService;
    DriveEvulsionSearch driveEvulsionSearch;
    
public static String telhomeStr = null;
    /**
     * Last text containing RING, set in receiveCallDataCardMessage; starts as "".
     */
    public String ringTmp;//back receive

}
