package com.adventnet.nms.poll;

import java.util.Map;
import java.util.Vector;

/**
 * The polls and the data they collected.
 */
public interface PollAPI {

	/** One String per poll of agent: name, OID and period, tab separated. */
	Vector getPollsForAgent(String agent) throws Exception;

	/** The poll named name of agent, or null when there is none. */
	PolledData getPolledData(String agent, String name) throws Exception;

	/** The distinct instances ({@code ".1"}, ...) that pd collected data for. */
	Vector getInstances(PolledData pd) throws Exception;

	/**
	 * The data pd collected from start to end (ms, both included), per instance; a single
	 * poll's data is under its name. For a multiple poll, instances limits the instances
	 * (null: all of them). A key without data is left out.
	 */
	Map getCollectedData(PolledData pd, Vector instances, long start, long end) throws Exception;

}
