package com.adventnet.snmp.mibs;

import java.util.Vector;

public class MibNode {
	public String getOIDString() { throw new UnsupportedOperationException("not written yet"); }
	public String getNumberedOIDString() { throw new UnsupportedOperationException("not written yet"); }
	public MibSyntax getSyntax() { throw new UnsupportedOperationException("not written yet"); }
	public boolean isTable() { throw new UnsupportedOperationException("not written yet"); }
	public boolean isScalar() { throw new UnsupportedOperationException("not written yet"); }
	public String getStatus() { throw new UnsupportedOperationException("not written yet"); }
	public String printAccess() { throw new UnsupportedOperationException("not written yet"); }
	public Vector getIndexNames() { throw new UnsupportedOperationException("not written yet"); }
	public String getDescription() { throw new UnsupportedOperationException("not written yet"); }
}
