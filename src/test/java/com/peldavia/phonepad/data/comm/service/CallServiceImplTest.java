package com.peldavia.phonepad.data.comm.service;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.gui.ui.call.CallDialPanel;
import com.peldavia.phonepad.gui.ui.call.CallUILogic;
import com.peldavia.phonepad.gui.ui.call.VoiceCallPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** How the modem's call reports change the calls and what goes into the call log. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CallServiceImplTest extends ProgramOnStandIn.PluggedIn {

	/** Size of the call log when the test began: earlier runs' calls stay in target/app. */
	private static int loggedBefore;

	@Before
	public void countLoggedCalls() {
		loggedBefore = CallUILogic.getInstance().getcall_op_call_txtList().size();
	}

	/** A dialled call shows as connected within one polling pass of the answer: every queued report is handled in the pass. */
	@Test
	public void dialledCallConnectsWithinOnePass() throws Exception {
		final CallDialPanel panel = CallDialPanel.getInstance();
		onEdt(() -> VoiceCallPanel.getInstance().oncall("5550126"));
		assertTrue(await(() -> panel.isTalkingStatus(), 60000));
		// a polling pass sends AT+CPNNUM, then handles the queued reports: ^ORIG, ^CONF and ^CONN
		// (2.5 s after the dial) need at most two passes, not one pass each
		List<String> log = program.modem.atLog();
		assertTrue(log.subList(log.indexOf("ATD5550126;"), log.size()).stream().filter("AT+CPNNUM"::equals).count() <= 2);
		onEdt(() -> panel.onCallPanel(1, null));
		assertTrue(await(() -> lastCall("5550126") != null, 30000));
	}

	/** RING/+CLIP then ^CEND without an answer: a missed call. */
	@Test
	public void unansweredCallIsLoggedAsMissed() throws Exception {
		program.modem.control("ring 5550188");
		assertTrue(await(() -> CallServiceImpl.getInstance().getListInfo().size() == 1, 30000));
		program.modem.control("hangup");
		assertTrue(await(() -> lastCall("5550188") != null, 30000));
		assertEquals("1", lastCall("5550188").get("type"));
		assertTrue(CallServiceImpl.getInstance().getListInfo().isEmpty());
	}

	/** A second call while talking (+CCWA) is dropped with AT+CHLD=0 and logged as missed. */
	@Test
	public void waitingCallIsDroppedWhileTalking() throws Exception {
		final CallDialPanel panel = CallDialPanel.getInstance();
		onEdt(new Runnable() {
			public void run() {
				VoiceCallPanel.getInstance().oncall("5550124");
			}
		});
		assertTrue(await(() -> panel.isTalkingStatus(), 30000));
		program.modem.control("ring 5550199");
		assertTrue(program.modem.awaitCommand("AT+CHLD=0", 30000));
		assertTrue(await(() -> lastCall("5550199") != null, 30000));
		assertEquals("1", lastCall("5550199").get("type"));
		assertEquals("5550199", lastCall("5550199").get("number"));
		onEdt(new Runnable() {
			public void run() {
				panel.onCallPanel(1, null);
			}
		});
		assertTrue(await(() -> lastCall("5550124") != null, 30000));
		assertEquals("2", lastCall("5550124").get("type"));
	}

	/** A call rejected before it connected is logged with no duration, not the last call's. */
	@Test
	public void zeroDurationIsLoggedForARejectedCall() throws Exception {
		program.modem.control("ring 5550177");
		assertTrue(await(() -> CallServiceImpl.getInstance().getListInfo().size() == 1, 30000));
		onEdt(() -> CallDialPanel.getInstance().onCallPanel(1, null));
		assertTrue(await(() -> lastCall("5550177") != null, 30000));
		assertEquals("0", lastCall("5550177").get("duration"));
	}

	/** The last call with this number logged since the test began. */
	private static Map lastCall(String number) {
		List list = CallUILogic.getInstance().getcall_op_call_txtList();
		for (int i = list.size() - 1; i >= loggedBefore; i--) {
			Map m = (Map) list.get(i);
			if (String.valueOf(m.get("number")).contains(number)) {
				return m;
			}
		}
		return null;
	}

}
