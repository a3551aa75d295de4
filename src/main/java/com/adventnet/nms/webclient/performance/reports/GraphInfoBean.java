package com.adventnet.nms.webclient.performance.reports;

public class GraphInfoBean {
	public String getName() { throw new UnsupportedOperationException("not written yet"); }
	public String getTitle() { throw new UnsupportedOperationException("not written yet"); }
}
