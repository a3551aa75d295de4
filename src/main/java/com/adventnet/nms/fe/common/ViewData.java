package com.adventnet.nms.fe.common;

import java.util.Vector;

public class ViewData {
	public Vector getData() { throw new UnsupportedOperationException("not written yet"); }
}
