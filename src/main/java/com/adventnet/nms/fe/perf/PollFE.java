package com.adventnet.nms.fe.perf;

public class PollFE {
	public static PerfSessionBean getPerfSession() { throw new UnsupportedOperationException("not written yet"); }
}
