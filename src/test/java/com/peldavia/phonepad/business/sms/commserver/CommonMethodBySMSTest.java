package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.smsset.SmsCueOperation;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommonMethodBySMSTest {

	private static ProgramOnStandIn program;

	@BeforeClass
	public static void plugIn() throws Exception {
		// the product's configuration as the program loads it at start (SMS module on)
		CustomizeInit.getCustomizeInit().AllCustomizeInit();
		PublicConfig.haveSmsOrPBModule = true;
		program = ProgramOnStandIn.plugIn();
	}

	@AfterClass
	public static void unplug() throws Exception {
		program.close();
	}

	/**
	 * A message that arrived while the program was not running is read from the SIM at start as
	 * unread and, with "save to PC" set, moved to the PC inbox and deleted from the card.
	 */
	@Test
	public void unreadSimMessageIsMovedToThePcAtStart() throws Exception {
		program.modem.control("sms +15550100055 Read me at start");
		assertTrue(ProgramOnStandIn.await(() -> program.modem.fullLog().contains("+CMTI"), 5000));
		new SmsCueOperation().saveSmsFlage("1");
		try {
			CommonMethodBySMS.getCommonMethodBySMS()
					.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
		} finally {
			new SmsCueOperation().saveSmsFlage("0");
		}
		XMLTool.setImportExport(true);
		List rows = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml")
				.quertyNodePropertiesValueByPath("root/local[@number=\"+15550100055\"]", new String[] { "content" });
		assertEquals(rows.toString(), 1, rows.size());
		assertEquals("Read me at start", ((Map) rows.get(0)).get("content"));
		assertTrue(program.modem.atLog().toString(), program.modem.atLog().contains("AT+CMGD=1"));
	}

	/** With messages kept on the SIM (the shipped setting) an unread message is listed once in the SIM inbox. */
	@Test
	public void unreadSimMessageKeptOnTheSimIsListedOnce() throws Exception {
		program.modem.control("sms +15550100056 Keep me on the SIM");
		assertTrue(ProgramOnStandIn.await(() -> program.modem.fullLog().split("\\+CMTI").length > 2, 5000));
		CommonMethodBySMS sms = CommonMethodBySMS.getCommonMethodBySMS();
		sms.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
		assertEquals(sms.readSMSList.toString(), 1,
				sms.readSMSList.stream().filter(r -> "+15550100056".equals(((List) r).get(0))).count());
	}
}
