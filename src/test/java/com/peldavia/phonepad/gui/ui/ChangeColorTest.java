package com.peldavia.phonepad.gui.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class ChangeColorTest {

	@Test
	public void readsEachColourFormOfTheConfigFiles() {
		assertEquals(new Color(0x12, 0x34, 0xAB), ChangeColor.getColor("#1234ab"));
		assertEquals(new Color(0x12, 0x34, 0xAB), ChangeColor.getColor("0x1234AB"));
		assertEquals(new Color(0x12, 0x34, 0xAB), ChangeColor.getColor(" 1234AB "));
		assertEquals(new Color(18, 52, 171), ChangeColor.getColor("18, 52,171"));
		assertEquals(new Color(18, 52, 171, 100), ChangeColor.getColor("18,52,171,100"));
		assertEquals(Color.white, ChangeColor.getColor("white"));
	}

	@Test
	public void unreadableTextGivesBlackNotNull() {
		assertEquals(Color.BLACK, ChangeColor.getColor(null));
		assertEquals(Color.BLACK, ChangeColor.getColor(""));
		assertEquals(Color.BLACK, ChangeColor.getColor("_NULL"));
		assertEquals(Color.BLACK, ChangeColor.getColor("300,0,0"));
	}
}
