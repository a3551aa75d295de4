/*
 * Hands out a new PerfSessionBean on each call, so no state is shared between callers.
 */
package com.adventnet.nms.fe.perf;

/**
 * The performance front end.
 */
public class PollFE {

	public static PerfSessionBean getPerfSession() {
		return new PerfSessionBean();
	}

}
