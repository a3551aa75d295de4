package com.adventnet.nms.webclient.performance.reports;

import java.util.Map;

public class GraphInfoReader {
	public static GraphInfoReader getInstance() { throw new UnsupportedOperationException("not written yet"); }
	public Map loadGraphInfo(String path) throws Exception { throw new UnsupportedOperationException("not written yet"); }
}
