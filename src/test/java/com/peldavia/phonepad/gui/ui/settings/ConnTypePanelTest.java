package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JRadioButton;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.conn.ui.ConMagicPanel_Action;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;

/**
 * The connection type (RAS/NDIS) and mode (auto/manual) pages: the choice is kept in
 * data/Profiles.xml and decides how the connect button dials.
 */
public class ConnTypePanelTest {

	private static void select(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JRadioButton && text.equals(((JRadioButton) child).getText()))
				((JRadioButton) child).setSelected(true);
			else if (child instanceof Container)
				select((Container) child, text);
		}
	}

	private static String saved(String node) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(ParameterConfigServer.userdata_dir + "data/Profiles.xml"));
		return XPathFactory.newInstance().newXPath().evaluate("/Profiles/" + node + "/@type", doc);
	}

	@Test
	public void ndisAndManualChoicesAreSavedAndNdisPicksTheNdisDial() throws Exception {
		CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
		if ("".equals(ParameterConfigServer.userdata_dir))
			ParameterConfigServer.userdata_dir = System.getProperty("user.dir") + "/";
		AppFrame frame = AppFrame.getAppFrameInit();
		PublicConfig.connectSetIsNDIS = false;
		PublicConfig.connectModeIsManual = false;
		PublicConfig.str_FW_platform = "QUALCOMM";
		try {
			ConnTypePanel type = ConnTypePanel.getinstance(frame);
			select(type, CustomizeInit.getLanguageBean().getdail_mode_nids_txt());
			type.restoreuserchange();
			assertTrue(PublicConfig.connectSetIsNDIS);
			assertEquals("NDIS", saved("connectType"));
			assertEquals(ConMode.WCDMA_QUALCOMM_NDIS_DIAL, new ConMagicPanel_Action(frame).getConnectMode());

			ConnectionModePanel mode = ConnectionModePanel.getinstance(frame);
			select(mode, CustomizeInit.getLanguageBean().getsetting_tree_conn_mode_manul());
			mode.restoreuserchange();
			assertTrue(PublicConfig.connectModeIsManual);
			assertEquals("Manual", saved("connectMode"));
		} finally {
			PublicConfig.connectSetIsNDIS = false;
			PublicConfig.connectModeIsManual = false;
		}
	}
}
