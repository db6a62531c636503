package com.peldavia.phonepad.data.comm.service;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.gui.ui.stk.STKPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import org.junit.Test;

/** The SIM toolkit menu of a QUALCOMM modem (AT+STGI/STGR/STBW), shown in the STK page. */
public class STKServiceQualcommTest {

	@Test
	public void mainMenuSubmenuAndBack() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertEquals("QUALCOMM", PublicConfig.str_FW_platform);
			ISTKService stk = ATFactory.getATFactory().getSTKServiceImpl();
			assertTrue(stk instanceof STKServiceQualcomm);
			final STKPanel panel = STKPanel.getInstance();

			stk.getMainMenuList();
			assertTrue(program.modem.awaitCommand("AT+STGI=17", 1000));
			assertEquals(7, panel.boxTable.getRowCount());
			assertEquals("Stand-in STK", panel.stkLeftLabel.getText());
			assertEquals("Services", panel.boxTable.getValueAt(1, 0));

			panel.boxTable.setRowSelectionInterval(1, 1);
			panel.selectActionPerformed();
			assertTrue(program.modem.awaitCommand("AT+STGR=17,2", 1000));
			// the modem's +STIN report brings the submenu
			assertTrue(await(() -> panel.boxTable.getRowCount() == 2, 5000));
			assertEquals("News", panel.boxTable.getValueAt(0, 0));

			stk.backAction();
			assertTrue(program.modem.awaitCommand("AT+STBW=11,1", 1000));
			assertTrue(await(() -> panel.boxTable.getRowCount() == 7, 5000));
		}
	}
}
