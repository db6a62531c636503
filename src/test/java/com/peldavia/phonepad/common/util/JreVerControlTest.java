package com.peldavia.phonepad.common.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The start-up Java version check: a feature release whose version has no dot ("21", as a
 * first release reports it) is new enough.
 */
public class JreVerControlTest {

	@Test
	public void aFeatureReleaseWithoutDotsIsNotTooOld() {
		String saved = System.getProperty("java.version");
		System.setProperty("java.version", "21");
		try {
			assertFalse(new JreVerControl().isUnderVer());
		} finally {
			System.setProperty("java.version", saved);
		}
	}
}
