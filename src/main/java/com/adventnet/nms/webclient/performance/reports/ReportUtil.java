package com.adventnet.nms.webclient.performance.reports;

import com.adventnet.nms.poll.PolledData;

import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class ReportUtil {
	public static ReportUtil getInstance() { throw new UnsupportedOperationException("not written yet"); }
	public PolledData getPolledData(String agent, String pollName) throws Exception { throw new UnsupportedOperationException("not written yet"); }
	public Vector getAllInstances(PolledData pd) throws Exception { throw new UnsupportedOperationException("not written yet"); }
	public Map getCollectedData(PolledData pd, Vector instances, long start, long end) throws Exception { throw new UnsupportedOperationException("not written yet"); }
	public Vector generateTabularColumn(String key, String name, Long[] values, Long[] times) { throw new UnsupportedOperationException("not written yet"); }
	public boolean renderGraph(Object graphInfo, Vector data, String imagePath, String graphType, String[] titles, Properties props) { throw new UnsupportedOperationException("not written yet"); }
	public static long getSnmpData(String agent, String community, String oid) { throw new UnsupportedOperationException("not written yet"); }
}
