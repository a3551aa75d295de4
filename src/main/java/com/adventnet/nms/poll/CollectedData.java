package com.adventnet.nms.poll;

import java.util.Vector;

public class CollectedData {
	public CollectedData(Vector data) { }
	public Long[] getTimes() { throw new UnsupportedOperationException("not written yet"); }
	public Long[] getValues() { throw new UnsupportedOperationException("not written yet"); }
}
