package com.adventnet.nms.poll;

import java.util.Vector;

public class PollAPIImpl implements PollAPI {
	public PollAPIImpl(String url, String user, String password) {
	}
	public Vector getPollsForAgent(String agent) throws Exception { throw new UnsupportedOperationException("not written yet"); }
}
