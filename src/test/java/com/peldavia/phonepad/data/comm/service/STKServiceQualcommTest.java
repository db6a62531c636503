package com.peldavia.phonepad.data.comm.service;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.gui.ui.stk.STKGetInputDialog;
import com.peldavia.phonepad.gui.ui.stk.STKGetInputPanel;
import com.peldavia.phonepad.gui.ui.stk.STKPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/** The SIM toolkit menu of a QUALCOMM modem (AT+STGI/STGR/STBW), shown in the STK page. */
public class STKServiceQualcommTest extends ProgramOnStandIn.PluggedIn {

	@Test
	public void mainMenuSubmenuAndBack() throws Exception {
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

	/** The stand-in's get-input reply (Top up) gives min 01 and max 0A, hex octets: up to 10 characters. */
	@Test
	public void getInputLengthsAreHex() throws Exception {
		ATFactory.getATFactory().getSTKServiceImpl().getMainMenuList();
		final STKPanel panel = STKPanel.getInstance();
		panel.boxTable.setRowSelectionInterval(2, 2);
		panel.selectActionPerformed();
		assertTrue(program.modem.awaitCommand("AT+STGI=3", 5000));
		final Window[] dialog = new Window[1];
		assertTrue(await(() -> (dialog[0] = Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof STKGetInputDialog && w.isShowing()).findFirst().orElse(null)) != null, 5000));
		List<Component> all = new ArrayList<>();
		collect(dialog[0], all);
		assertTrue(all.stream().anyMatch(c -> c instanceof JLabel && "0/10".equals(((JLabel) c).getText())));
		ProgramOnStandIn.onEdt(() -> all.stream().filter(c -> c instanceof STKGetInputPanel).findFirst()
				.ifPresent(c -> ((STKGetInputPanel) c).cancleActionPerformed()));
	}

	private static void collect(Container c, List<Component> out) {
		for (Component child : c.getComponents()) {
			out.add(child);
			if (child instanceof Container) collect((Container) child, out);
		}
	}
}
