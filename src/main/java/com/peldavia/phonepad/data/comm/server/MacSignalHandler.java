/*
 * Installs a JVM signal handler that, for each signal it receives, logs the signal, runs
 * signalAction and then passes the signal on to whatever handler was registered before it. USR1
 * clears CommServerThread.sleepMode. USR2 and TERM first hand the current server's port ID to
 * DriveEvulsionSearch when one is set, then set sleepMode.
 */
package com.peldavia.phonepad.data.comm.server;

import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public class MacSignalHandler
    implements SignalHandler
{
	private SignalHandler oldHandler;

	public static SignalHandler install(String signalName)
	{
		Signal diagSignal = new Signal(signalName);
		MacSignalHandler diagHandler = new MacSignalHandler();
		// Signal.handle returns the handler it replaced, which is kept so that handle can chain to
		// it.
		diagHandler.oldHandler = Signal.handle(diagSignal, diagHandler); 
		return diagHandler;
	}

	public void handle(Signal sig) {
		System.out.println("Signal handler called for signal " + sig);
		try { 
			signalAction(sig);

			if ((this.oldHandler != SIG_DFL) && (this.oldHandler != SIG_IGN))
				this.oldHandler.handle(sig); 
		} catch (Exception e) { 
			System.out.println("handle|Signal handler failed, reason " 
					+ e.getMessage());
			e.printStackTrace(); 
		} 
	}

	//实际处理程序
	public void signalAction(Signal sig) { 
		System.out.println("Handling " + sig.getName());
		//USR1 唤醒，退出休眠模式
		if(sig.getName().equals("USR1")){
			CommServerThread.sleepMode=false;
		}
		// Signal names other than these three leave all state unchanged.
		if(sig.getName().equals("USR2")||sig.getName().equals("TERM")){
			//系统关闭 处理，关闭Android 驱动。
		if (MutiDeviceService.curServer != null && MutiDeviceService.curServer.portIDStr!=null) {
			DriveEvulsionSearch search = new DriveEvulsionSearch("test");   
			search.portIdClose(MutiDeviceService.curServer.portIDStr);
			search.test(MutiDeviceService.curServer.portIDStr);
			}
		CommServerThread.sleepMode=true;
		}
	}
}
