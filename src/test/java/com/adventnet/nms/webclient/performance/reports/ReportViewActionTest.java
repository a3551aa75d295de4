/*
 * Drives the report view action end to end against the live database and snmpd. Before the class,
 * rows for a fixed test agent are written to POLLEDDATA and STATSDATA. Each test posts report
 * parameters through Struts and reads back the request attributes: table, graph paths and errors.
 * Sample times are offsets from the class-load time, so period filters always select a known
 * subset. The agent's rows are deleted before inserting and again after the class, so rows left by
 * an aborted run never double the data.
 */
package com.adventnet.nms.webclient.performance.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.nms.webclient.common.WebTestSupport;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ReportViewActionTest {

	static final String AGENT = "testagent-report";
	/**
	 * NOW is fixed once when the class loads. MIN and DAY are in milliseconds, so DAY is
	 * 86,400,000.
	 */
	static final long NOW = System.currentTimeMillis(), MIN = 60000L, DAY = 1440 * MIN;

	static Connection db() throws Exception {
		return DriverManager.getConnection(NmsUtil.settings.getProperty("db.url"), "nms", "nms");
	}

	@BeforeClass
	public static void insertPolls() throws Exception {
		WebTestSupport.request("/", null); // starts the web client
		cleanUp();
		Connection c = db();
		// TestLoad gets four samples. past7days keeps the 2-day, 10-minute and 5-minute samples
		// (500, 10, 20) and drops the 8-day-old 999.
		insert(c, "TestLoad", "load", "NATIVE", false, "", new long[] {NOW - 8 * DAY, 999, NOW - 2 * DAY, 500, NOW - 10 * MIN, 10, NOW - 5 * MIN, 20});
		// 37,500,000 octets in 300 s on a 10 Mbit/s interface (snmpd's lo, ifSpeed.1) is 10 %.
		insert(c, "INTERFACE_in_octets", "2.2.1.10", "SNMP", true, ".1", new long[] {NOW - 10 * MIN, 37500000, NOW - 5 * MIN, 75000000});
		c.close();
	}

	static void insert(Connection c, String name, String oid, String protocol, boolean multiple, String instance, long[] timeValues) throws Exception {
		// Every poll is given a 300 s period and the community public. Its generated ID links the
		// samples inserted next.
		PreparedStatement ps = c.prepareStatement("INSERT INTO POLLEDDATA (NAME, AGENT, DNSNAME, OID, COMMUNITY, PROTOCOL, PERIOD, ISMULTIPLEPOLLEDDATA)"
			+ " VALUES (?, ?, 'localhost', ?, 'public', ?, 300, ?)", Statement.RETURN_GENERATED_KEYS);
		ps.setString(1, name);
		ps.setString(2, AGENT);
		ps.setString(3, oid);
		ps.setString(4, protocol);
		ps.setBoolean(5, multiple);
		ps.executeUpdate();
		// The generated key of the new POLLEDDATA row becomes the POLLID of every sample.
		ResultSet keys = ps.getGeneratedKeys();
		keys.next();
		ps = c.prepareStatement("INSERT INTO STATSDATA (POLLID, TTIME, VAL, INSTANCE) VALUES (?, ?, ?, ?)");
		// timeValues alternates time and value, so its length must be even.
		for (int i = 0; i < timeValues.length; i += 2) {
			ps.setLong(1, keys.getLong(1));
			ps.setLong(2, timeValues[i]);
			ps.setLong(3, timeValues[i + 1]);
			ps.setString(4, instance);
			ps.executeUpdate();
		}
	}

	@AfterClass
	public static void cleanUp() throws Exception {
		Connection c = db();
		// Samples are found through their polls' IDs, so they must be deleted while the polls
		// still exist.
		PreparedStatement ps = c.prepareStatement("DELETE FROM STATSDATA WHERE POLLID IN (SELECT ID FROM POLLEDDATA WHERE AGENT = ?)");
		ps.setString(1, AGENT);
		ps.executeUpdate();
		ps = c.prepareStatement("DELETE FROM POLLEDDATA WHERE AGENT = ?");
		ps.setString(1, AGENT);
		ps.executeUpdate();
		c.close();
	}

	static MockHttpServletRequest report(String... params) throws Exception {
		MockHttpServletRequest request = WebTestSupport.request("/ReportView.do", "admin");
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		// The forward URL is stored as a request attribute, so tests read it alongside the
		// attributes the action set.
		request.setAttribute("forward", WebTestSupport.doAction(request).getForwardedUrl());
		return request;
	}

	static String cell(MockHttpServletRequest request, int row) {
		// Row 0 is the header, so row 1 is the first sample. Column 1 holds the value.
		return ((String[]) ((Vector) ((Vector) request.getAttribute("tableCol")).get(0)).get(row))[1];
	}

	static void assertJpeg(MockHttpServletRequest request) throws Exception {
		String path = (String) ((TreeMap) request.getAttribute("graphPath")).firstKey();
		byte[] image = Files.readAllBytes(new File(PureUtils.rootDir + path.substring(1)).toPath());
		// A JPEG file begins with the bytes FF D8. The leading slash of the graph path is dropped
		// before it is joined to rootDir.
		assertEquals(0xFFD8, (image[0] & 0xFF) << 8 | (image[1] & 0xFF));
	}

	@Test
	public void interfaceInReportGraphsUtilizationWithIfSpeedFromTheDevice() throws Exception {
		MockHttpServletRequest request = report("name", AGENT, "moReportType", "InterfaceInUtilization", "moPeriod", "past7days");
		assertEquals("/webclient/perf/jsp/ReportView.jsp", request.getAttribute("forward"));
		assertEquals("Interface In Utilization (%)", request.getAttribute("reportHeader"));
		// The report types list the agent's polls, sorted by name.
		assertEquals(Arrays.asList("INTERFACE_in_octets", "TestLoad"), Arrays.asList(((TreeMap) request.getAttribute("reportTypes")).keySet().toArray()));
		TreeMap graphs = (TreeMap) request.getAttribute("graphPath");
		assertEquals(1, graphs.size());
		assertEquals("1", graphs.get(graphs.firstKey()));
		assertJpeg(request);
		// 37,500,000 and 75,000,000 octets over 300 s at 10,000,000 bit/s give 10 and 20.
		assertEquals("10", cell(request, 1));
		assertEquals("20", cell(request, 2));
	}

	@Test
	public void periodsNarrowTheDataAndBarGraphsAreDrawn() throws Exception {
		MockHttpServletRequest request = report("name", AGENT, "moReportType", "TestLoad", "moPeriod", "past7days", "moGraphType", "bar");
		assertEquals("/webclient/perf/jsp/ReportView.jsp", request.getAttribute("forward"));
		// The header plus the three samples inside the past seven days make four rows.
		assertEquals(4, ((Vector) ((Vector) request.getAttribute("tableCol")).get(0)).size());
		assertEquals("500", cell(request, 1));
		assertJpeg(request);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// A custom period from 9 to 3 days ago holds only the 8-day-old sample, so the table has
		// the header and one row, 999.
		request = report("name", AGENT, "moReportType", "TestLoad", "period", "custom",
			"startDate", format.format(new Date(NOW - 9 * DAY)), "endDate", format.format(new Date(NOW - 3 * DAY)));
		assertEquals(2, ((Vector) ((Vector) request.getAttribute("tableCol")).get(0)).size());
		assertEquals("999", cell(request, 1));
	}

	static String errorKey(MockHttpServletRequest request) {
		// Returns the key of the first queued error message.
		return ((ActionMessage) ((ActionMessages) request.getAttribute(Globals.ERROR_KEY)).get().next()).getKey();
	}

	@Test
	public void errorsGoToTheirPages() throws Exception {
		// Without a name the action forwards to the 404 page. An unknown agent goes to the scope
		// error page.
		assertEquals("/404Error.do", report("moReportType", "TestLoad").getAttribute("forward"));
		MockHttpServletRequest request = report("name", AGENT + "-none");
		assertEquals("/webclient/common/jsp/ScopeError.jsp", request.getAttribute("forward"));
		assertEquals(NmsUtil.GetString("webclient.perf.stats.cv.errordetails"), request.getAttribute("ActionException"));
		// The agent has no poll for CPUUtilization, so the action reports that no polled data was
		// found.
		request = report("name", AGENT, "moReportType", "CPUUtilization");
		assertEquals("/webclient/perf/jsp/ReportError.jsp", request.getAttribute("forward"));
		assertEquals("webclient.performance.reports.nopolleddatafound", errorKey(request));
		// No data in the period.
		request = report("name", AGENT, "moReportType", "TestLoad", "period", "custom", "startDate", "2001-01-01 00:00", "endDate", "2001-01-02 00:00");
		assertEquals("webclient.performance.reports.datacollection.errordescription", errorKey(request));
	}

	@Test
	public void graphInfoNamesKeepTheirInstancesWhichLimitTheCollectedData() throws Exception {
		// The file holds one report whose name carries instances .1 and .2 after "?". Reading it
		// keeps that name whole.
		File xml = File.createTempFile("GraphInfo", ".xml");
		FileWriter out = new FileWriter(xml);
		out.write("<GraphInfos><GraphInfo key=\"LoIn\" name=\"InterfaceInUtilization?.1,.2\" title=\"t.key\"/></GraphInfos>");
		out.close();
		GraphInfoBean bean = (GraphInfoBean) GraphInfoReader.getInstance().loadGraphInfo(xml.getPath()).get("LoIn");
		xml.delete();
		assertEquals("InterfaceInUtilization?.1,.2", bean.getName());
		assertEquals("t.key", bean.getTitle());
		ReportUtil util = ReportUtil.getInstance();
		PolledData pd = util.getPolledData(AGENT, "INTERFACE_in_octets");
		// Only .1 was inserted, so null or .1 with .2 returns .1 alone, and .2 by itself returns
		// nothing.
		assertEquals(Arrays.asList(".1"), util.getAllInstances(pd));
		assertEquals("[.1]", util.getCollectedData(pd, null, 0, NOW).keySet().toString());
		assertEquals("[.1]", util.getCollectedData(pd, new Vector(Arrays.asList(".1", ".2")), 0, NOW).keySet().toString());
		assertTrue(util.getCollectedData(pd, new Vector(Arrays.asList(".2")), 0, NOW).isEmpty());
		// TestLoad is a single poll with an empty instance, so its data is keyed by the poll name.
		Map single = util.getCollectedData(util.getPolledData(AGENT, "TestLoad"), null, 0, NOW);
		assertEquals("[TestLoad]", single.keySet().toString());
	}

	@Test
	public void snmpGetReadsNumbersUnderMib2OrAbsoluteAndMinusOneOtherwise() {
		// The relative form is resolved under mib-2 and the dotted form is taken as absolute. Both
		// read the 10 Mbit/s ifSpeed.1.
		assertEquals(10000000L, ReportUtil.getSnmpData("localhost", "public", "2.2.1.5.1"));
		assertEquals(10000000L, ReportUtil.getSnmpData("localhost", "public", ".1.3.6.1.2.1.2.2.1.5.1"));
		// A missing instance gives -1, and so does 1.1.0, whose value is a string.
		assertEquals(-1L, ReportUtil.getSnmpData("localhost", "public", "2.2.1.5.999"));
		assertEquals(-1L, ReportUtil.getSnmpData("localhost", "public", "1.1.0"));
	}

}
