/*
 * Plain holder for one POLLEDDATA row. Its fields are package-private, are filled by PollAPIImpl
 * and are read from outside the package through the getters.
 */
package com.adventnet.nms.poll;

/**
 * One poll of an agent, a row of table POLLEDDATA.
 */
public class PolledData {

	/**
	 * The row's key; getInstances and getCollectedData match STATSDATA.POLLID against it.
	 */
	long id;
	String name;
	String dnsName;
	String oid;
	String community;
	String protocol;
	int period;
	boolean multiple;

	public String getOid() {
		return oid;
	}

	public String getCommunity() {
		return community;
	}

	/** "SNMP", or another protocol. */
	public String getProtocol() {
		return protocol;
	}

	/** The poll interval in seconds. */
	public int getPeriod() {
		return period;
	}

	public String getDnsName() {
		return dnsName;
	}

	/** True when the poll collects one value per instance of a table column. */
	public boolean getIsMultiplePolledData() {
		return multiple;
	}

}
