package com.adventnet.snmp.mibs;

public class MibSyntax {
	public String getDescription() { throw new UnsupportedOperationException("not written yet"); }
}
