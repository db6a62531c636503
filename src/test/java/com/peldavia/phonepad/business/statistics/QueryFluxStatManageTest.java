package com.peldavia.phonepad.business.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * The traffic history in data/statisticData.xml: a session's traffic goes into today's, this
 * month's and this year's totals.
 */
public class QueryFluxStatManageTest {

	@BeforeClass
	public static void userData() throws Exception {
		CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
		if ("".equals(ParameterConfigServer.userdata_dir))
			ParameterConfigServer.userdata_dir = System.getProperty("user.dir") + "/";
	}

	/** upload and download total of the node at path, read from the file as written. */
	private static double[] totals(String path) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(ParameterConfigServer.userdata_dir + "data/statisticData.xml"));
		XPath x = XPathFactory.newInstance().newXPath();
		return new double[] { Double.parseDouble(x.evaluate(path + "/@uploadf_flux", doc)),
				Double.parseDouble(x.evaluate(path + "/@down_flux", doc)) };
	}

	@Test
	public void sessionTrafficIsAddedToTheDayMonthAndYearTotals() throws Exception {
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String[] paths = { "/statisticData/link_date_info/date[@day=" + day + "]",
				"/statisticData/link_month_info/month[@day=" + day.substring(0, 6) + "]",
				"/statisticData/link_year_info/year[@year=" + day.substring(0, 4) + "]" };
		QueryFluxStatManage q = QueryFluxStatManage.getInstance();
		ScheduledTask.imsi = "001010123456789";
		ScheduledTask.nextDayFlag = false;
		QueryFluxStatManage.clearLocalFalg = false;

		// a new session with no traffic yet
		assertTrue(q.setLinkDate());
		ScheduledTask.currentlyuploadfluxnew = 0;
		ScheduledTask.currentlydownfluxnew = 0;
		assertTrue(q.setLinkDate1(false));
		double[][] before = { totals(paths[0]), totals(paths[1]), totals(paths[2]) };

		ScheduledTask.currentlyuploadfluxnew = 1000;
		ScheduledTask.currentlydownfluxnew = 5000;
		assertTrue(q.setLinkDate1(false));
		for (int i = 0; i < paths.length; i++) {
			double[] after = totals(paths[i]);
			assertEquals(paths[i], before[i][0] + 1000, after[0], 0);
			assertEquals(paths[i], before[i][1] + 5000, after[1], 0);
		}
	}

	/**
	 * A monthly period whose start day is still ahead this month began on that day last month,
	 * so today's traffic counts towards it.
	 */
	@Test
	public void todaysTrafficCountsTowardsAPeriodBegunLastMonth() throws Exception {
		int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		Assume.assumeTrue(today < 28);
		QueryFluxStatManage q = QueryFluxStatManage.getInstance();
		ScheduledTask.imsi = "001010123456789";
		ScheduledTask.nextDayFlag = false;
		QueryFluxStatManage.clearLocalFalg = false;
		assertTrue(q.setLinkDate());
		ScheduledTask.currentlyuploadfluxnew = 0;
		ScheduledTask.currentlydownfluxnew = 0;
		assertTrue(q.setLinkDate1(false));
		ScheduledTask.currentlyuploadfluxnew = 1000;
		ScheduledTask.currentlydownfluxnew = 5000;
		assertTrue(q.setLinkDate1(false));

		RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();
		List saved = bean.getRecurrenceValueList();
		// value, default, strSelected (1 = monthly), weeklyDate, monthlyDate
		bean.setRecurrenceValueList(Arrays.asList("true", "1", "1", "1", String.valueOf(today + 1)));
		try {
			assertTrue(Double.parseDouble(Tools.getFluxInfo(0)) >= 6000);
		} finally {
			bean.setRecurrenceValueList(saved);
		}
	}

	/** The week total is the traffic of all the week's days, not of today alone. */
	@Test
	public void weekTotalKeepsTheEarlierDaysOfTheWeek() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar c = Calendar.getInstance();
		String today = format.format(c.getTime());
		c.add(Calendar.DATE, -3);
		String start = format.format(c.getTime());
		c.add(Calendar.DATE, 6);
		String end = format.format(c.getTime());
		QueryFluxStatManage q = QueryFluxStatManage.getInstance();
		Field field = QueryFluxStatManage.class.getDeclaredField("fluxcomm");
		field.setAccessible(true);
		XMLTool stats = (XMLTool) field.get(null);
		// a week that began three days ago, with a session of 7000 and 9000 bytes on its first day
		stats.deleteNodeChilds("statisticData/link_info");
		stats.deleteNodeChilds("statisticData/link_week_info");
		stats.createNodeMultiPropertiesValue("statisticData/link_week_info/week",
				new String[] { "day", "endday", "uploadf_flux", "down_flux", "time" },
				new String[] { start, end, "7000", "9000", "0" });
		stats.createNodeMultiPropertiesValue("statisticData/link_info/link",
				new String[] { "day", "link_time", "uploadf_flux", "down_flux" },
				new String[] { start, "60", "7000", "9000" });
		ScheduledTask.imsi = "001010123456789";
		ScheduledTask.nextDayFlag = false;
		QueryFluxStatManage.clearLocalFalg = false;

		assertTrue(q.setLinkDate());
		ScheduledTask.currentlyuploadfluxnew = 1000;
		ScheduledTask.currentlydownfluxnew = 5000;
		assertTrue(q.setLinkDate1(false));
		double[] day = totals("/statisticData/link_date_info/date[@day=" + today + "]");
		double[] week = totals("/statisticData/link_week_info/week[@day=" + start + "]");
		assertEquals(day[0] + 7000, week[0], 0);
		assertEquals(day[1] + 9000, week[1], 0);
	}

	/** The history of a day inside a week, not its first, shows that week's totals. */
	@Test
	public void historyOfAMidWeekDayShowsItsWeek() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -3);
		String start = format.format(c.getTime());
		c.add(Calendar.DATE, 2);
		String day = format.format(c.getTime());
		c.add(Calendar.DATE, 4);
		String end = format.format(c.getTime());
		QueryFluxStatManage q = QueryFluxStatManage.getInstance();
		Field field = QueryFluxStatManage.class.getDeclaredField("fluxcomm");
		field.setAccessible(true);
		XMLTool stats = (XMLTool) field.get(null);
		stats.deleteNodeChilds("statisticData/link_week_info");
		stats.createNodeMultiPropertiesValue("statisticData/link_week_info/week",
				new String[] { "day", "endday", "uploadf_flux", "down_flux", "time" },
				new String[] { start, end, "7000", "9000", "600" });

		HashMap map = q.getHistoryStatInfo(day);
		assertEquals(TextUtil.strFlowFormat("7000"), map.get("week_uploadflux"));
		assertEquals(TextUtil.strFlowFormat("9000"), map.get("week_adownflux"));
		assertEquals("600", map.get("week_time"));
	}

	/** A session of 3 GB counts in full in the period's volume that the data limit is checked against. */
	@Test
	public void sessionOverTwoGigabytesCountsInFullInThePeriodVolume() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			int day = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
			QueryFluxStatManage q = QueryFluxStatManage.getInstance();
			ScheduledTask.imsi = DiagnosisService.getInstance().getImsiNumber();
			ScheduledTask.nextDayFlag = false;
			QueryFluxStatManage.clearLocalFalg = false;
			double before = q.getTotalRecordVolume(day, day + 1);

			assertTrue(q.setLinkDate());
			ScheduledTask.currentlyuploadfluxnew = 1000;
			ScheduledTask.currentlydownfluxnew = 3000000000L;
			try {
				assertTrue(q.setLinkDate1(false));
				assertEquals(before + 3000001000L, q.getTotalRecordVolume(day, day + 1), 0);
			} finally {
				// the session back to no traffic, so that later limit tests on this imsi start below their limits
				ScheduledTask.currentlyuploadfluxnew = 0;
				ScheduledTask.currentlydownfluxnew = 0;
				q.setLinkDate1(false);
			}
		}
	}
}
