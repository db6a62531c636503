package com.peldavia.phonepad.config.business;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;

/**
 * The language chosen on the settings page (stored in configure/data/SysCfg.xml) applies at the
 * next start; a language SysCfg.xml does not list falls back to its default language.
 */
public class LanguageSelectTest {

	@After
	public void backToEnglish() {
		LanguageSelect.setRunInfoLanguageType("language_en.xml");
	}

	@Test
	public void storedChoiceIsLoadedAtStartAndAnUnlistedOneFallsBackToTheDefault() throws Exception {
		LanguageSelect.setRunInfoLanguageType("language_en.xml");
		LanguageSelect.setLanguageType(CustomizeInit.getCustomizeInit(), "language_en.xml");
		assertEquals("language_en.xml", PublicConfig.languageType);
		assertEquals("Settings", CustomizeInit.getLanguageBean().getMenu_settings());

		LanguageSelect.setRunInfoLanguageType("language_xx.xml");
		LanguageSelect.setLanguageType(CustomizeInit.getCustomizeInit(), "language_en.xml");
		assertEquals("language_en.xml", LanguageSelect.getRunInfoLanguageType2());
		assertEquals("Settings", CustomizeInit.getLanguageBean().getMenu_settings());
	}
}
