package com.adventnet.snmp.mibs;

public class MibModule {
	public String getName() { throw new UnsupportedOperationException("not written yet"); }
	public MibTC getMibTC(String name) { throw new UnsupportedOperationException("not written yet"); }
	public MibTrap getMibTrap(String name) { throw new UnsupportedOperationException("not written yet"); }
}
