package com.adventnet.nms.jsp;

import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import java.util.Hashtable;
import java.util.Properties;

public class MibBrowserMain {

	// ---- MIB part (job 3) ----

	public String reloadMib(String user, String name, String compiled, String overWrite) { throw new UnsupportedOperationException("not written yet"); }

	public MibModule getModule() { throw new UnsupportedOperationException("not written yet"); }

	public MibNode getNode() { throw new UnsupportedOperationException("not written yet"); }

	public Hashtable getLoadedMib() { throw new UnsupportedOperationException("not written yet"); }

	public MibNode getNodeForString(String label) { throw new UnsupportedOperationException("not written yet"); }

	// ---- SNMP part (job 4) ----

	public Properties getTargetDetail(String user) { throw new UnsupportedOperationException("not written yet"); }

	public String setTargetDetail(String user, Properties params) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpGet(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpGetNext(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpGetBulk(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpSet(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

}
