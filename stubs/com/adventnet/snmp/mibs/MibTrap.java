package com.adventnet.snmp.mibs;

public class MibTrap {
	public String getName() { throw new UnsupportedOperationException("not written yet"); }
	public String toTagString() { throw new UnsupportedOperationException("not written yet"); }
}
