package com.peldavia.phonepad.gui.ui;

/**
 * A simulation of an activity that increments "current" from 0 to "target"
 */
class SimulatedActivity extends Thread {

	/**
	 * Constructor
	 * 
	 * @param target
	 *            Number of steps to count up to
	 */
	public SimulatedActivity(int target) {
		this.target = target;
	}

	public int getTarget() {
		return target;
	}

	public int getCurrent() {
		return current;
	}

	/**
	 * Counts up to the target, one step every 100 ms, until interrupted
	 */
	@Override
	public void run() {
		// Stops at the target or on interrupt; an interrupt during sleep also ends the loop. A
		// target of 10 takes about one second.
		while (current < target && !interrupted()) {
			try {
				sleep(100);
			} catch (InterruptedException e) {
				break;
			}
			// current grows only after a full 100 ms sleep.
			current++;
		}
	}

	/**
	 * Number of steps done so far
	 */
	private volatile int current = 0;
	/**
	 * Number of steps to reach
	 */
	private int target;
}
