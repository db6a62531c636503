package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MoveMessageToLacalServerTest {

	private static List box(String name) throws Exception {
		XMLTool.setImportExport(true);
		return new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/" + name + ".xml")
				.quertyNodePropertiesValueByPath("root/local", new String[] { "number", "content", "index", "boxType" });
	}

	/**
	 * Box moves from the SIM: a copy writes the PC box and leaves the card alone, a move writes the
	 * PC box and then deletes the message from the card.
	 */
	@Test
	public void copyKeepsAndMoveDeletesTheSimMessage() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			CommonMethodBySMS sms = CommonMethodBySMS.getCommonMethodBySMS();
			sms.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
			List row = (List) sms.readSMSList.get(0);
			HashMap map = new HashMap();
			map.put("number", row.get(0));
			map.put("content", row.get(1));
			map.put("date", row.get(2));
			map.put("index", String.valueOf(row.get(5)));
			map.put("state", "1");

			int favorites = box("LocalFavorite").size();
			assertTrue(MoveMessageToLacalServer.moveSimMessageToLacal(map, "1", "0"));
			assertEquals(favorites + 1, box("LocalFavorite").size());
			assertTrue(program.modem.atLog().stream().noneMatch(l -> l.toString().toUpperCase().startsWith("AT+CMGD")));

			assertTrue(MoveMessageToLacalServer.moveSimMessageToLacal(map, "3", "1"));
			List inbox = box("LocalInbox");
			Map stored = (Map) inbox.get(inbox.size() - 1);
			assertEquals(row.get(0), stored.get("number"));
			assertEquals(row.get(1), stored.get("content"));
			assertEquals("3", stored.get("boxType"));
			assertTrue(program.modem.atLog().toString(),
					program.modem.atLog().stream().anyMatch(l -> l.toString().equalsIgnoreCase("AT+CMGD=" + row.get(5))));
		}
	}
}
