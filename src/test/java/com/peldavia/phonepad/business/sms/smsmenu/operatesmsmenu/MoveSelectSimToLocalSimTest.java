package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** "Save to favorites" on the SIM boxes of a GSM modem (a JVM of its own: MoveSelectSimToLocalTest runs a CDMA one). */
public class MoveSelectSimToLocalSimTest {

	/**
	 * After a progress panel was cancelled, "Save to favorites" on a SIM inbox message still moves
	 * it to the PC favorites.
	 */
	@Test
	public void simMessageMovesToFavoritesAfterACancelledRun() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			program.modem.control("sms +15550100008 Keep me as favorite");
			List sim = CommonMethodBySMS.getCommonMethodBySMS().readSMSList;
			assertTrue(ProgramOnStandIn.await(() -> sim.toString().contains("Keep me as favorite"), 30000));
			List row = (List) sim.stream().filter(r -> "Keep me as favorite".equals(((List) r).get(1))).findFirst().get();
			PublicConfig.SMSBoxType = "6";
			// as the Cancel button of an earlier progress panel leaves it
			ParameterConfigServer.cycleFlag = false;
			// the selected row as moveSelectToLocal hands it over
			MoveSelectSimToLocal move = new MoveSelectSimToLocal(program.frame.smsPanel);
			move.listMap.add(new HashMap(Map.of("number", row.get(0), "content", row.get(1), "date", row.get(2), "index", row.get(5),
					"state", row.get(6), ParameterConfigServer.boxType, "6")));
			// the move's progress dialog is modal: shown from a thread of its own
			Thread t = new Thread(() -> move.moveSimSelectToLocalFromInboxSendBox(move.listMap, "1"));
			t.setDaemon(true);
			t.start();
			assertTrue(ProgramOnStandIn.await(() -> {
				XMLTool.setImportExport(true);
				return !new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml")
						.quertyNodePropertiesValueByPath("root/local[@content=\"Keep me as favorite\"]", new String[] { "number" }).isEmpty();
			}, 15000));
		}
	}
}
