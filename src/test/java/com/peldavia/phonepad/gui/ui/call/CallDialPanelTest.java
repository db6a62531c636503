package com.peldavia.phonepad.gui.ui.call;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.CallServiceImpl;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Calls made and taken from the call screen, against the modem stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CallDialPanelTest extends ProgramOnStandIn.PluggedIn {

	/** Dial from the call screen, a DTMF key while talking, hang up: logged as dialed. */
	@Test
	public void dialDtmfAndHangUp() throws Exception {
		final CallDialPanel panel = CallDialPanel.getInstance();
		onEdt(new Runnable() {
			public void run() {
				program.frame.clickCallButton();
				program.frame.callManage_actionPerformed();
				VoiceCallPanel.getInstance().oncall("5550123");
			}
		});
		assertTrue(VoiceCallPanel.getInstance().isShowing());
		assertTrue(program.modem.awaitCommand("ATD5550123;", 30000));
		assertTrue("talking", await(() -> panel.isTalkingStatus(), 30000));

		onEdt(new Runnable() {
			public void run() {
				panel.sendDTMF("5");
			}
		});
		assertTrue(program.modem.awaitCommand("AT+VTS=5", 30000));

		onEdt(new Runnable() {
			public void run() {
				panel.onCallPanel(1, null);
			}
		});
		assertTrue(program.modem.awaitCommand("AT+CHUP", 30000));
		assertTrue(await(() -> lastCall("5550123") != null, 30000));
		assertEquals("2", lastCall("5550123").get("type"));
		assertTrue(await(() -> !panel.isTalkingStatus(), 30000));
		// the hang-up's own end event and the modem's ^CEND end the call once
		assertTrue(await(() -> CallServiceImpl.getInstance().getListInfo().isEmpty(), 30000));
		int logged = 0;
		for (Object m : CallUILogic.getInstance().getcall_op_call_txtList()) {
			logged += "5550123".equals(((Map) m).get("number")) ? 1 : 0;
		}
		assertEquals(1, logged);
	}

	/** An incoming call shows the prompt; answering sends ATA and the call is logged as received. */
	@Test
	public void incomingCallAnswered() throws Exception {
		final CallDialPanel panel = CallDialPanel.getInstance();
		program.modem.control("ring 5550177");
		assertTrue("prompt", await(() -> prompt() != null, 30000));
		assertTrue("on screen", new java.awt.Rectangle(java.awt.Toolkit.getDefaultToolkit().getScreenSize()).contains(prompt().getBounds()));
		onEdt(new Runnable() {
			public void run() {
				button(prompt(), CustomizeInit.getLanguageBean().getcall_op_btn_answer_txt()).doClick();
			}
		});
		assertTrue(program.modem.awaitCommand("ATA", 30000));
		assertTrue("talking", await(() -> panel.isTalkingStatus(), 30000));

		program.modem.control("hangup");
		assertTrue(await(() -> lastCall("5550177") != null, 30000));
		assertEquals("0", lastCall("5550177").get("type"));
	}

	/** A digit typed before the end of a full number field is refused. */
	@Test
	public void numberFieldKeepsItsLength() throws Exception {
		final CallNumberTextField field = CallDialPanel.getInstance().inputTextField;
		onEdt(new Runnable() {
			public void run() {
				field.setState(0);
				field.setText("123456789012345678901234");
				field.setCaretPosition(0);
				field.replaceSelection("5");
			}
		});
		assertEquals("123456789012345678901234", field.getText());
	}

	static Map lastCall(String number) {
		List list = CallUILogic.getInstance().getcall_op_call_txtList();
		for (int i = list.size() - 1; i >= 0; i--) {
			Map m = (Map) list.get(i);
			if (number.equals(m.get("number"))) {
				return m;
			}
		}
		return null;
	}

	static CallMessagePromptDialog prompt() {
		for (Window w : Window.getWindows()) {
			if (w instanceof CallMessagePromptDialog && w.isShowing()) {
				return (CallMessagePromptDialog) w;
			}
		}
		return null;
	}

	static AbstractButton button(java.awt.Container c, String text) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equalsIgnoreCase(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof java.awt.Container) {
				AbstractButton b = button((java.awt.Container) child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
