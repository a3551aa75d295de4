package com.adventnet.nms.poll;

public class PolledData {
	public String getOid() { throw new UnsupportedOperationException("not written yet"); }
	public String getCommunity() { throw new UnsupportedOperationException("not written yet"); }
	public String getProtocol() { throw new UnsupportedOperationException("not written yet"); }
	public int getPeriod() { throw new UnsupportedOperationException("not written yet"); }
	public String getDnsName() { throw new UnsupportedOperationException("not written yet"); }
	public boolean getIsMultiplePolledData() { throw new UnsupportedOperationException("not written yet"); }
}
