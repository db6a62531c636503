package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

/**
 * The general page (value-added services may not dial by themselves) and the connection sounds
 * page keep their choices in configure/data/customize.xml and data/sim/SimInfoConfig.xml.
 */
public class GeneralPanelTest {

	private static String xml(String file, String xpath) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(xpath,
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)));
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void vasAutoConnectAndSoundChoicesAreSaved() throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		AppFrame frame = AppFrame.getInstance();
		GeneralPanel general = GeneralPanel.getinstance(frame);
		((JComboBox) field(general, "generaldisbox")).setSelectedIndex(1);
		general.savepanelconfig();
		assertEquals("1", PublicConfig.generalstate);
		assertEquals("1", xml("configure/data/customize.xml", "/customize/usbmodem/vas_dis_auto_connect"));
		((JComboBox) field(general, "generaldisbox")).setSelectedIndex(0);
		general.savepanelconfig();
		assertEquals("0", xml("configure/data/customize.xml", "/customize/usbmodem/vas_dis_auto_connect"));

		SoundSets sounds = SoundSets.getinstance(frame);
		((JCheckBox) field(sounds, "conncheckbox")).setSelected(true);
		((JCheckBox) field(sounds, "disconncheckbox")).setSelected(false);
		sounds.restoreuserchange();
		assertTrue(PublicConfig.connectSound);
		assertFalse(PublicConfig.disconnSound);
		String sim = ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml";
		assertEquals("1", xml(sim, "/root/notify/@connectnotify"));
		assertEquals("0", xml(sim, "/root/notify/@disconnectnotify"));
		((JCheckBox) field(sounds, "conncheckbox")).setSelected(false);
		sounds.restoreuserchange();
		assertEquals("0", xml(sim, "/root/notify/@connectnotify"));
	}
}
