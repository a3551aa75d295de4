/*
 * Fronts the poll API for report pages: it looks up a poll, its instances and its collected data.
 * It turns that data either into a table of formatted rows or into a JPEG chart. A static helper
 * reads one numeric value by SNMP GET. The poll API is fetched again on every call and the
 * singleton has no fields, so calls need no particular order.
 */
package com.adventnet.nms.webclient.performance.reports;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.nms.webclient.common.WebClientUtil;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Reads the collected data of the reports, and draws it as tables and JPEG graphs.
 */
public class ReportUtil {

	private static final ReportUtil INSTANCE = new ReportUtil();

	public static ReportUtil getInstance() {
		return INSTANCE;
	}

	private static PollAPI api() {
		return (PollAPI) NmsUtil.getAPI("PollAPI");
	}

	/** The poll pollName of agent, or null when there is none. */
	public PolledData getPolledData(String agent, String pollName) throws Exception {
		return api().getPolledData(agent, pollName);
	}

	public Vector getAllInstances(PolledData pd) throws Exception {
		return api().getInstances(pd);
	}

	/** Instance → CollectedData from start to end; a single poll's data is under its name. */
	public Map getCollectedData(PolledData pd, Vector instances, long start, long end) throws Exception {
		return api().getCollectedData(pd, instances, start, end);
	}

	/** A table: a header row, then one row {time, value} per value. */
	public Vector generateTabularColumn(String key, String name, Long[] values, Long[] times) {
		SimpleDateFormat format = WebClientUtil.getDateFormat(null);
		Vector table = new Vector();
		// The header names the column by name alone when key equals name. Otherwise it joins them,
		// e.g. name "Load" and key ".1" give "Load .1".
		table.add(new String[] {NmsUtil.GetString("webclient.performance.reports.table.time"),
				key.equals(name) ? name : name + " " + key});
		for (int i = 0; i < values.length; i++) {
			// times must have at least as many elements as values. Each row pairs the formatted
			// timestamp with the value as text, and a null value prints as "null".
			table.add(new String[] {format.format(new Date(times[i].longValue())), String.valueOf(values[i])});
		} // end of for ()
		return table;
	}

	/**
	 * Draws the series of data (Properties of Values, Times, YAXISTEXT) as a "line" or "bar"
	 * graph of the range startTime to endTime of props, with X axis dates in its dateFormat, and
	 * writes it as JPEG to rootDir + imagePath. graphInfo (a GraphInfoBean or a title) names the Y
	 * axis. False when the graph could not be made.
	 */
	public boolean renderGraph(Object graphInfo, Vector data, String imagePath, String graphType, String[] titles,
			Properties props) {
		try {
			// A bean's title is a resource key and is resolved to text. Any other object is cast
			// to String, so a non-String ends in the catch and returns false.
			String yText = (graphInfo instanceof GraphInfoBean)
				? NmsUtil.GetString(((GraphInfoBean) graphInfo).getTitle()) : (String) graphInfo;
			XYSeriesCollection dataset = new XYSeriesCollection();
			for (int i = 0; i < data.size(); i++) {
				Properties p = (Properties) data.elementAt(i);
				Long[] times = (Long[]) p.get("Times");
				Long[] values = (Long[]) p.get("Values");
				XYSeries series = new XYSeries(p.getProperty("YAXISTEXT"));
				for (int j = 0; j < times.length; j++) {
					// Times and values are paired by index. Values beyond times.length are
					// ignored.
					series.add(times[j], values[j]);
				} // end of for ()
				dataset.addSeries(series);
			} // end of for ()
			JFreeChart chart;
			// Any graphType other than "bar", including null, gives a time series line chart.
			if ("bar".equals(graphType)) {
				// Each bar is as wide as the smallest gap between two times.
				dataset.setAutoWidth(true);
				chart = ChartFactory.createXYBarChart(titles[0], null, true, yText, dataset,
						PlotOrientation.VERTICAL, true, false, false);
			} else {
				chart = ChartFactory.createTimeSeriesChart(titles[0], null, yText, dataset, true, false, false);
			} // end of else
			// titles needs at least two elements: the first is the chart title, the second the
			// subtitle.
			chart.addSubtitle(new TextTitle(titles[1]));
			DateAxis axis = (DateAxis) chart.getXYPlot().getDomainAxis();
			// The cast holds for both chart kinds because both are built with a date X axis.
			// startTime and endTime are epoch milliseconds, and a missing one makes parseLong
			// throw, which yields false.
			axis.setRange(Long.parseLong(props.getProperty("startTime")), Long.parseLong(props.getProperty("endTime")));
			axis.setDateFormatOverride(new SimpleDateFormat(props.getProperty("dateFormat")));
			// rootDir and imagePath are joined by plain concatenation, so imagePath must be
			// relative to rootDir. The image is 640 by 320 pixels.
			ChartUtilities.saveChartAsJPEG(new File(PureUtils.rootDir + imagePath), chart, 640, 320);
			return true;
		} catch (Exception e) {
			// Every failure, from a bad cast to a file write, is logged and reported as false
			// rather than thrown.
			NmsLogMgr.POLLERR.fail("Cannot draw graph " + imagePath, e);
			return false;
		} // end of try-catch
	}

	/**
	 * The value of oid (under .1.3.6.1.2.1 unless it starts with a dot) by an SNMP v2c GET to
	 * agent:161, or -1 when it cannot be read as a number.
	 */
	public static long getSnmpData(String agent, String community, String oid) {
		Snmp snmp = null;
		try {
			snmp = new Snmp(new DefaultUdpTransportMapping());
			// The UDP transport must be listening before the send, or the response could not be
			// received.
			snmp.listen();
			CommunityTarget target =
				new CommunityTarget(new UdpAddress(InetAddress.getByName(agent), 161), new OctetString(community));
			target.setVersion(SnmpConstants.version2c);
			// A 2000 ms timeout with one retry means up to about four seconds before a null
			// response.
			target.setTimeout(2000);
			target.setRetries(1);
			PDU pdu = new PDU();
			// A leading dot marks an absolute OID and is stripped. Anything else is appended to
			// mib-2, e.g. "2.2.1.5.1" becomes 1.3.6.1.2.1.2.2.1.5.1.
			pdu.add(new VariableBinding(new OID(oid.startsWith(".") ? oid.substring(1) : "1.3.6.1.2.1." + oid)));
			PDU response = snmp.send(pdu, target).getResponse();
			// A timeout gives a null response. An agent error status also yields -1.
			if (response == null || response.getErrorStatus() != PDU.noError) {
				return -1;
			} // end of if ()
			Variable value = response.get(0).getVariable();
			// noSuchObject and noSuchInstance are exception values and give -1. A non-numeric type
			// makes toLong throw, which is caught below as -1.
			return value.isException() ? -1 : value.toLong();
		} catch (Exception e) {
			NmsLogMgr.POLLERR.log("SNMP GET " + oid + " from " + agent + " failed: " + e, 2);
			return -1;
		} finally {
			// Closing runs on every path. A failure to close is swallowed, so it cannot replace
			// the value already returned.
			try {
				if (snmp != null) {
					snmp.close();
				} // end of if ()
			} catch (Exception e) {
			} // end of try-catch
		}
	}

}
