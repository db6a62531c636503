package com.peldavia.phonepad.data.comm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToSimXML;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.server.CloseServerBean;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.testutil.ModemStandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class TelBookInterImplByGSMTest {

	/**
	 * The SIM book is sized and read with AT+CPBS/AT+CPBR, a new SIM contact is written with
	 * AT+CPBW (name as UCS2 hex), and the device book ("ME") is read into its own list.
	 */
	@Test
	public void simAndDeviceBooksAreReadAndWrittenOnTheModem() throws Exception {
		try (ModemStandIn modem = ModemStandIn.start()) {
			DeviceService.getInstance().initUI = 1;
			try {
				CommServerThread.getCommServerThread(null).startPortCheck();

				TelFactory.getTelFactory().getISimInterImpl().queryAllTel(2, 0);
				assertEquals("2", PublicConfig.userAccessSize);
				assertEquals("250", PublicConfig.accessMaxSize);

				TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, 0);
				List sim = TelBookInterImplByGSM.getTelInfo(CommServer.telhomeStr);
				assertEquals(2, sim.size());
				assertEquals("Alice", ((HashMap) sim.get(0)).get("name"));
				assertEquals("+15550100002", ((HashMap) sim.get(0)).get("mobileTel"));
				assertEquals("2", ((HashMap) sim.get(1)).get("id"));

				NetworkThread.telHomeList = new ArrayList(sim);
				HashMap carol = new HashMap();
				carol.put("name", "Carol");
				carol.put("mobileTel", "5550100004");
				carol.put("officeTel", "");
				assertTrue(SaveTelToSimXML.savePhoneOne(carol));
				assertTrue(modem.atLog().toString(),
						modem.atLog().contains("AT+CPBW=3,\"5550100004\",129,\"004300610072006F006C\""));
				TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, 0);
				sim = TelBookInterImplByGSM.getTelInfo(CommServer.telhomeStr);
				assertEquals("Carol", ((HashMap) sim.get(2)).get("name"));

				HashMap dave = new HashMap();
				dave.put("id", "1");
				dave.put("name", "Dave");
				dave.put("mobileTel", "5550100005");
				assertTrue(new TelBookInterImplByGSM().addDeviceTel(dave));
				TelFactory.getTelFactory().getIDeviceInterImpl().queryAllTel(new HashMap());
				assertEquals("500", PublicConfig.deviceaccessMaxSize);
				assertEquals(1, NetworkThread.telDeviceHomeList.size());
				assertEquals("Dave", ((HashMap) NetworkThread.telDeviceHomeList.get(0)).get("name"));
				List sent = modem.atLog();
				assertEquals("AT+CPBS=\"SM\"", sent.get(sent.size() - 1));
			} finally {
				CommServerThread.hasDevicefile = false;
				CloseServerBean bean = (CloseServerBean) CommServerThread.commServers.mapBean.get(ModemStandIn.AT_PORT);
				if (bean != null) {
					bean.getSerialPort().close();
				}
			}
		}
	}
}
