/*
 * Registers one callback for both USR2 and TERM. Each signal calls IHandler.shutdown with the
 * signal's name, then forwards the signal to the handler it replaced unless that handler was null,
 * default or ignore.
 */
package com.peldavia.phonepad.data.comm.server;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public class ShutdownHook {

	/**
	 * Installs handlers for USR2 and TERM that call the given handler and then chain to the previous handler.
	 */
	public static void install(final IHandler handler) {
		try {
			// Each anonymous handler reads its own slot, which is filled by the Signal.handle call
			// that registered it: slot 0 holds USR2's previous handler and slot 1 holds TERM's.
			final SignalHandler old_handlers[] = new SignalHandler[2]; 
			old_handlers[0] = Signal.handle(new Signal("USR2"), new SignalHandler() {
				public void handle(Signal signal) {
					try {
						handler.shutdown(signal.getName());
						if (old_handlers[0] != null && 
							old_handlers[0] != SIG_DFL && 
							old_handlers[0] != SIG_IGN)
							old_handlers[0].handle(signal);
					} catch (Throwable th) {
						// An exception from shutdown also skips the chained handler.
						th.printStackTrace();
					}
				}
			});
			old_handlers[1] = Signal.handle(new Signal("TERM"), new SignalHandler() {
				public void handle(Signal signal) {
					try {
						handler.shutdown(signal.getName());
						if (old_handlers[1] != null && 
							old_handlers[1] != SIG_DFL && 
							old_handlers[1] != SIG_IGN)
							old_handlers[1].handle(signal);
					} catch (Throwable th) {
						th.printStackTrace();
					}
				}
			});
	
		} catch (Throwable th) {
			// A registration failure is only printed; if the TERM call throws, the USR2 handler
			// stays installed.
			th.printStackTrace();
		} 
	}


	public static interface IHandler {
		/**
		 * Application shutdown code.
		 */
		public void shutdown(String signal_name);
	}
}
