package com.adventnet.snmp.mibs;

public class MibTC {
	public String getName() { throw new UnsupportedOperationException("not written yet"); }
	public String getStatus() { throw new UnsupportedOperationException("not written yet"); }
	public MibSyntax getSyntax() { throw new UnsupportedOperationException("not written yet"); }
	public String getTCDescription() { throw new UnsupportedOperationException("not written yet"); }
}
