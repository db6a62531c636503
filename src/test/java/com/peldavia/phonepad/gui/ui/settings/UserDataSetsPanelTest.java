package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Test;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldField;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;
import com.peldavia.phonepad.testutil.UpdateServerStandIn;

/**
 * The user-data page: the fields are saved to data/userdata.xml, and when connected they go to
 * the user-data server (the stand-in) with the SIM's IMSI, as form fields.
 */
public class UserDataSetsPanelTest {

	private static void collect(Component c, List<Component> out) {
		out.add(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				collect(child, out);
	}

	private static <T> T first(List<Component> all, Class<T> type) {
		for (Component c : all)
			if (c.getClass() == type)
				return type.cast(c);
		return null;
	}

	private static void click(List<Component> all, String text) throws Exception {
		for (Component c : all)
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				ProgramOnStandIn.onEdt(((AbstractButton) c)::doClick);
	}

	@Test
	public void savedThenUploadedWithImsiWhenConnected() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start();
				UpdateServerStandIn server = UpdateServerStandIn.start("1.0.0")) {
			final java.nio.file.Path file = Paths.get(ParameterConfigServer.userdata_dir + "data/userdata.xml");
			byte[] saved = Files.readAllBytes(file);
			AppFrame frame = program.frame;
			List<Component> all = new ArrayList<>();
			collect(UserDataSetsPanel.getinstance(frame), all);
			first(all, UserDataField.class).setText("Ann Lee");
			first(all, UserDataAgeFiled.class).setText("34");
			first(all, SimCenterFieldField.class).setText("5550100123");
			first(all, UserDataEmailField.class).setText("ann@example.org");
			click(all, frame.lb.getdail_mode_male_txt());
			try {
				// not connected: saved only
				ConInfo.conFlag = ConStatus.DISCONNECT;
				click(all, frame.lb.gettxt_ok());
				assertTrue(ProgramOnStandIn.await(() -> new String(Files.readAllBytes(file), "UTF-8")
						.contains("ann@example.org"), 5000));
				String xml = new String(Files.readAllBytes(file), "UTF-8");
				assertTrue(xml, xml.contains("<install_userdata_username_txt>Ann Lee<")
						&& xml.contains("<install_userdata_usergender_txt>male<")
						&& xml.contains("<install_userdata_userage_txt>34<")
						&& xml.contains("<install_userdata_usermobile_txt>5550100123<"));
				Thread.sleep(500);
				assertEquals(Collections.emptyList(), server.requests());

				// connected: saved again and uploaded; the code posts while the server answers 200, 4 times
				assertTrue("SIM read", program.modem.awaitCommand("AT+CIMI", 30000));
				Thread.sleep(2000);
				ConInfo.conFlag = ConStatus.CONNECTED;
				click(all, frame.lb.gettxt_ok());
				assertTrue(ProgramOnStandIn.await(() -> server.requests().size() == 4, 10000));
				// 001010123456789: the stand-in SIM's IMSI
				assertEquals("POST userdata.example/DialerSoftURL/FetchData? IMSI=001010123456789"
						+ "&FullName=Ann Lee&Gender=male&Age=34&AltNumber=5550100123&EmailID=ann@example.org",
						server.requests().get(3));
			} finally {
				ConInfo.conFlag = ConStatus.DISCONNECT;
				Files.write(file, saved);
			}
		}
	}
}
