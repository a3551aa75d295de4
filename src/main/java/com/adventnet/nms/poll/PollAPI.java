package com.adventnet.nms.poll;

import java.util.Vector;

public interface PollAPI {
	Vector getPollsForAgent(String agent) throws Exception;
}
