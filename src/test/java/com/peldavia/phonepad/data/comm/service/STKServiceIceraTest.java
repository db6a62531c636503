package com.peldavia.phonepad.data.comm.service;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.stk.STKPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.Map;

import org.junit.Test;

/** The SIM toolkit menu of an ICERA modem (AT*TSTGC/TSTMS/TSTCR, *TSTC reports). */
public class STKServiceIceraTest {

	@Test
	public void mainMenuSubmenuAndBack() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_PLATFORM", "ICERA"))) {
			assertEquals("ICERA", PublicConfig.str_FW_platform);
			ISTKService stk = ATFactory.getATFactory().getSTKServiceImpl();
			assertTrue(stk instanceof STKServiceIcera);
			final STKPanel panel = STKPanel.getInstance();

			stk.getMainMenuList();
			assertTrue(program.modem.awaitCommand("AT*TSTGC=25", 1000));
			assertEquals(7, panel.boxTable.getRowCount());
			assertEquals("Stand-in STK", AppFrame.stkMainMenuList.get("title"));
			assertEquals("Services", AppFrame.stkMainMenuList.get("2"));

			stk.selectAction("2");
			assertTrue(program.modem.awaitCommand("AT*TSTMS=2,0", 1000));
			assertTrue(program.modem.awaitCommand("AT*TSTGC=24", 1000));
			assertEquals(2, panel.boxTable.getRowCount());
			assertEquals("News", panel.boxTable.getValueAt(0, 0));

			stk.backAction();
			assertTrue(program.modem.awaitCommand("AT*TSTCR=24,3", 1000));
			assertTrue(await(() -> panel.boxTable.getRowCount() == 7, 5000));
			assertTrue(stk.isMainMenu());
		}
	}
}
