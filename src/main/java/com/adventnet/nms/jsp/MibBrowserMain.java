package com.adventnet.nms.jsp;

import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class MibBrowserMain {

	// ---- MIB part (job 3) ----

	/** The MIBs loaded so far: the name given to reloadMib -> MibModule. Each is parsed once. */
	private static final Hashtable loadedMibs = new Hashtable();

	/** The current MIB of each user ("" for a request without one). */
	private static final Hashtable currentMibs = new Hashtable();

	/** The MIB made current last, for a request that made none current. */
	private static String lastMib;

	/** This request's user ("" for none) once reloadMib has run; null before. */
	private String mibUser;

	/** The node the last getNodeForString found. */
	private MibNode node;

	/**
	 * Makes MIB file name of the MIB directory the user's current MIB, parsing it with the files
	 * of its imports the first time. compiled and overWrite are not used: MIBs are always parsed
	 * from their files. Returns a line saying so, or "Error parsing MIB: " and the reason.
	 */
	public String reloadMib(String user, String name, String compiled, String overWrite) {
		mibUser = user == null ? "" : user;
		synchronized (loadedMibs) {
			if (!loadedMibs.containsKey(name)) {
				try {
					loadedMibs.put(name, MibModule.load(new File(NmsUtil.MIBDIR, name)));
				} catch (Exception e) {
					NmsLogMgr.MISCERR.log("Error parsing MIB " + name + ": " + e, 3);
					return "Error parsing MIB: " + e.getMessage();
				} // end of try-catch
			} // end of if ()
		} // end of synchronized
		currentMibs.put(mibUser, name);
		lastMib = name;
		return name + " loaded";
	}

	/** The current MIB of this request's user, or the one made current last when reloadMib did not run. */
	public MibModule getModule() {
		String name = mibUser == null ? lastMib : (String) currentMibs.get(mibUser);
		return name == null ? null : (MibModule) loadedMibs.get(name);
	}

	/** The node the last getNodeForString of this request found, or null. */
	public MibNode getNode() {
		return node;
	}

	/** The MIBs loaded so far, name -> MibModule. */
	public Hashtable getLoadedMib() {
		return loadedMibs;
	}

	/**
	 * The node that label names, looked for in the current MIB first, then in the other loaded
	 * ones: a label ("sysDescr"), a label path (".iso.org.dod.internet.mgmt.mib-2.system.sysDescr")
	 * or a numbered OID, with or without its leading dot, maybe with an instance
	 * ("1.3.6.1.2.1.1.1.0" gives sysDescr). null when none.
	 */
	public MibNode getNodeForString(String label) {
		node = null;
		if (label == null) {
			return null;
		} // end of if ()
		String text = label.startsWith(".") ? label.substring(1) : label;
		int[] oid = null;
		if (text.matches("\\d{1,9}(\\.\\d{1,9})*")) {
			String[] numbers = text.split("\\.");
			oid = new int[numbers.length];
			for (int i = 0; i < numbers.length; i++) {
				oid[i] = Integer.parseInt(numbers[i]);
			} // end of for ()
		} // end of if ()
		Vector modules = new Vector(loadedMibs.values());
		MibModule current = getModule();
		if (current != null) {
			modules.insertElementAt(current, 0);
		} // end of if ()
		for (int i = 0; i < modules.size() && node == null; i++) {
			MibModule module = (MibModule) modules.elementAt(i);
			node = oid != null ? module.getMibNode(oid) : module.getMibNode(text.substring(text.lastIndexOf('.') + 1));
		} // end of for ()
		return node;
	}

	// ---- SNMP part (job 4) ----

	public Properties getTargetDetail(String user) { throw new UnsupportedOperationException("not written yet"); }

	public String setTargetDetail(String user, Properties params) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpGet(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpGetNext(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpGetBulk(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

	public Properties snmpSet(Properties params, String user) { throw new UnsupportedOperationException("not written yet"); }

}
