/*
 * Answers a performance-view query by asking the registered PollAPI whether the one agent named in
 * the criteria has polls, giving a list holding just that agent or an empty list.
 */
package com.adventnet.nms.fe.perf;

import com.adventnet.nms.fe.common.ViewCriteria;
import com.adventnet.nms.fe.common.ViewData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.util.NmsUtil;

import java.util.Vector;

/**
 * The performance view over the PollAPI.
 */
public class PerfSessionBean {

	/** The names of the agents that match criteria property "agent" and have polls. */
	public ViewData getData(ViewCriteria criteria) throws Exception {
		String agent = criteria.getCriteria().getProperty("agent");
		Vector agents = new Vector();
		// The API is looked up on every call, so "PollAPI" must be registered at startup before
		// this runs. A missing "agent" property passes null on to getPollsForAgent.
		if (((PollAPI) NmsUtil.getAPI("PollAPI")).getPollsForAgent(agent).size() > 0) {
			agents.add(agent);
		} // end of if ()
		return new ViewData(agents);
	}

}
