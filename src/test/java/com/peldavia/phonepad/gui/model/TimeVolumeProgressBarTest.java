package com.peldavia.phonepad.gui.model;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.peldavia.phonepad.business.statistics.RecurrenceBean;

/** The time bar's refresh thread reads the usage twice a second. */
public class TimeVolumeProgressBarTest {

	/** A recurrence list without its first element fails each pass, and the passes keep their pause. */
	@Test
	public void aFailingPassStillWaitsBeforeTheNext() throws Exception {
		final AtomicInteger passes = new AtomicInteger();
		RecurrenceBean.getRecurrenceBean().setRecurrenceValueList(new ArrayList<Object>() {
			public Object get(int index) {
				passes.incrementAndGet();
				return super.get(index);
			}
		});
		new TimeVolumeProgressBar(null);
		Thread.sleep(2000);
		assertTrue(passes + " passes in 2 s", passes.get() <= 6);
	}
}
