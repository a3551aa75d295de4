/*
 * Backs the MIB browser pages in two halves: a MIB registry shared by every instance, and SNMP v2c
 * requests sent to a per-user target. reloadMib parses a MIB once into the static loadedMibs and
 * records it as the user's current MIB and as lastMib. getModule and getNodeForString then resolve
 * names against that state, so reloadMib must run earlier on the same instance for results
 * specific to the user. The SNMP methods all go through request, which turns a non-numeric OID
 * into a numbered one through getNodeForString, sends one PDU over a new UDP transport and reports
 * everything, errors included, as the property "resultstr".
 */
package com.adventnet.nms.jsp;

import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class MibBrowserMain {

	// ---- MIB part ----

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
		// Set before the parse, so even after a failed load getModule looks up this user's entry
		// instead of falling back to lastMib.
		mibUser = user == null ? "" : user;
		// Holding the table's lock over both the check and the parse keeps two requests from
		// parsing the same file twice, but every other access to loadedMibs waits while a parse
		// runs.
		synchronized (loadedMibs) {
			if (!loadedMibs.containsKey(name)) {
				try {
					// A file that fails to parse is never stored, so the next call with the same
					// name tries to parse it again.
					loadedMibs.put(name, MibModule.load(new File(NmsUtil.MIBDIR, name)));
				} catch (Exception e) {
					NmsLogMgr.MISCERR.log("Error parsing MIB " + name + ": " + e, 3);
					return "Error parsing MIB: " + e.getMessage();
				} // end of try-catch
			} // end of if ()
		} // end of synchronized
		// Reached only once name is in loadedMibs, and entries are never removed, so a current
		// name always has a module.
		currentMibs.put(mibUser, name);
		// Shared by all users and instances: a request that never ran reloadMib sees whichever MIB
		// any user loaded last.
		lastMib = name;
		return name + " loaded";
	}

	/** The current MIB of this request's user, or the one made current last when reloadMib did not run. */
	public MibModule getModule() {
		// mibUser is null only when this instance never ran reloadMib. Otherwise the user's own
		// entry is used, which is null if none of their loads ever succeeded.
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
		// Reset first, so a miss leaves getNode returning null rather than the node from an
		// earlier lookup.
		node = null;
		if (label == null) {
			return null;
		} // end of if ()
		// Both ".1.3.6" and "1.3.6" reduce to "1.3.6" before the numeric test.
		String text = label.startsWith(".") ? label.substring(1) : label;
		int[] oid = null;
		// Only dotted parts of one to nine digits count as numbered, so each part fits in an int:
		// "1.3.6.1.2.1.1.1.0" becomes {1,3,6,1,2,1,1,1,0}. A ten-digit or empty part sends the
		// text to the name lookup instead.
		if (text.matches("\\d{1,9}(\\.\\d{1,9})*")) {
			String[] numbers = text.split("\\.");
			oid = new int[numbers.length];
			for (int i = 0; i < numbers.length; i++) {
				oid[i] = Integer.parseInt(numbers[i]);
			} // end of for ()
		} // end of if ()
		// The copy of loadedMibs already contains the current module, so it appears twice. Putting
		// it first makes it win when several modules know the same label.
		Vector modules = new Vector(loadedMibs.values());
		MibModule current = getModule();
		if (current != null) {
			modules.insertElementAt(current, 0);
		} // end of if ()
		// The loop stops at the first module that returns a node.
		for (int i = 0; i < modules.size() && node == null; i++) {
			MibModule module = (MibModule) modules.elementAt(i);
			// A name lookup uses only the text after the last dot, so
			// ".iso.org.dod.internet.mgmt.mib-2.system.sysDescr" and "sysDescr" both ask for
			// "sysDescr". The int array goes to MibModule as is, instance part included.
			node = oid != null ? module.getMibNode(oid) : module.getMibNode(text.substring(text.lastIndexOf('.') + 1));
		} // end of for ()
		return node;
	}

	// ---- SNMP part ----

	/** The target of each user set by setTargetDetail; "" stands for the session without a user. */
	private static Hashtable targets = new Hashtable();

	/**
	 * Paired by index with TARGET_DEFAULTS, so the two arrays must change together; for example,
	 * "timeout" at index 4 defaults to "5000" ms.
	 */
	private static final String[] TARGET_KEYS = {"host", "port", "community", "writeCommunity", "timeout", "retries"};

	private static final String[] TARGET_DEFAULTS = {"localhost", "161", "public", "private", "5000", "0"};

	/**
	 * The SNMP target of user: host, port, community, writeCommunity, timeout (ms) and retries, as
	 * the user last set them, else from the settings snmp.host, snmp.port and so on.
	 */
	public Properties getTargetDetail(String user) {
		// A null user shares the "" entry with every other request made without a user.
		Properties stored = (Properties) targets.get(user == null ? "" : user);
		Properties target = new Properties();
		for (int i = 0; i < TARGET_KEYS.length; i++) {
			// Once a user has stored a target, the settings are no longer consulted, because
			// setTargetDetail always stores all six keys.
			target.put(TARGET_KEYS[i], stored != null ? stored.getProperty(TARGET_KEYS[i])
				: NmsUtil.settings.getProperty("snmp." + TARGET_KEYS[i], TARGET_DEFAULTS[i]));
		}
		return target;
	}

	/** Stores the target of user from the posted target keys; missing or empty ones keep their value. */
	public String setTargetDetail(String user, Properties params) {
		// Starting from the current target means a post changes only the keys it carries; posting
		// only port "1161" keeps the host and both communities.
		Properties target = getTargetDetail(user);
		for (int i = 0; i < TARGET_KEYS.length; i++) {
			String value = params.getProperty(TARGET_KEYS[i]);
			if (value != null && value.trim().length() > 0) {
				// Values are only trimmed here. A non-numeric port, timeout or retries fails
				// later, when request parses it, and comes back as a "Request failed:" line.
				target.put(TARGET_KEYS[i], value.trim());
			}
		}
		targets.put(user == null ? "" : user, target);
		// The prefix goes through the message bundle, so it follows the bundle's language, while
		// host and port are shown as stored.
		return NmsUtil.GetString("Target set to") + " " + target.getProperty("host") + ":" + target.getProperty("port");
	}

	/** Gets params "oid"; a scalar named by label gets its instance ".0". */
	public Properties snmpGet(Properties params, String user) {
		return request(PDU.GET, params, user);
	}

	/** Gets the variable after params "oid"; the result's "oid" is its numbered OID. */
	public Properties snmpGetNext(Properties params, String user) {
		return request(PDU.GETNEXT, params, user);
	}

	/** Get-bulk from params "oid", non-repeaters 0, max-repetitions params "maxRepetitions" or 10. */
	public Properties snmpGetBulk(Properties params, String user) {
		return request(PDU.GETBULK, params, user);
	}

	/**
	 * Sets params "oid" to params "setValue" with the write community, as an Integer32 when params
	 * "setType" is "i", else as an OCTET STRING.
	 */
	public Properties snmpSet(Properties params, String user) {
		return request(PDU.SET, params, user);
	}

	/**
	 * Sends one SNMP v2c request of type to the user's target and returns "resultstr", the
	 * response's variables as lines "oid = value" or the error, and for a get-next "oid".
	 * A numbered OID is taken as given; another is looked up in the loaded MIB and gets ".0" when
	 * its node is a scalar.
	 */
	private Properties request(int type, Properties params, String user) {
		Properties result = new Properties();
		Properties target = getTargetDetail(user);
		Snmp snmp = null;
		try {
			// A missing "oid" becomes "", which fails the numeric test and goes to the name
			// lookup.
			String oid = params.getProperty("oid", "").trim();
			// Any number of digits per part is accepted here, so ".1.3.6.1.2.1.1.1.0" is sent as
			// given, without checking it against a MIB.
			if (!oid.matches("\\.?\\d+(\\.\\d+)*")) {
				MibNode node = getNodeForString(oid);
				if (node == null) {
					result.put("resultstr", NmsUtil.GetString("Unknown OID") + " " + oid);
					return result;
				}
				// A scalar named by a label gets its instance, so "sysDescr" is sent as its
				// numbered OID plus ".0". A non-scalar node is sent without an instance, which is
				// the form a get-next or get-bulk walk starts from.
				oid = node.getNumberedOIDString() + (node.isScalar() ? ".0" : "");
			}
			// OID is given the string without its leading dot.
			if (oid.startsWith(".")) {
				oid = oid.substring(1);
			}
			VariableBinding binding = new VariableBinding(new OID(oid));
			PDU pdu = new PDU();
			pdu.setType(type);
			// Only get-bulk carries repetition counts. A non-numeric "maxRepetitions" throws and
			// ends as a "Request failed:" result.
			if (type == PDU.GETBULK) {
				pdu.setNonRepeaters(0);
				pdu.setMaxRepetitions(Integer.parseInt(params.getProperty("maxRepetitions", "10")));
			} else if (type == PDU.SET) {
				String value = params.getProperty("setValue", "");
				// The cast gives both branches of the conditional the common type Variable. A
				// non-numeric value with setType "i" throws and is reported as a failure.
				binding.setVariable("i".equals(params.getProperty("setType")) ? (Variable) new Integer32(Integer.parseInt(value))
					: new OctetString(value));
			}
			pdu.add(binding);
			// Only a set uses writeCommunity; every other request type uses the read community.
			CommunityTarget community = new CommunityTarget(new UdpAddress(InetAddress.getByName(target.getProperty("host")),
				Integer.parseInt(target.getProperty("port"))), new OctetString(target.getProperty(type == PDU.SET ? "writeCommunity" : "community")));
			community.setVersion(SnmpConstants.version2c);
			community.setTimeout(Long.parseLong(target.getProperty("timeout")));
			community.setRetries(Integer.parseInt(target.getProperty("retries")));
			// Each request gets its own transport and listener, so no socket is shared between
			// calls. The finally block closes it on every path once it has been created.
			snmp = new Snmp(new DefaultUdpTransportMapping());
			snmp.listen();
			// send blocks until a response arrives or the timeout and retries run out, in which
			// case the response is null.
			PDU response = snmp.send(pdu, community).getResponse();
			if (response == null) {
				result.put("resultstr", NmsUtil.GetString("Request timed out."));
			} else if (response.getErrorStatus() != PDU.noError) {
				// An error status such as noSuchName becomes the whole result, and its variables
				// are dropped. v2c exceptions such as noSuchObject come with status noError and
				// show up as values in the lines below.
				result.put("resultstr", response.getErrorStatusText());
			} else {
				StringBuffer lines = new StringBuffer();
				for (int i = 0; i < response.size(); i++) {
					lines.append(response.get(i).getOid()).append(" = ").append(response.get(i).toValueString()).append("\n");
				}
				result.put("resultstr", lines.toString());
				if (type == PDU.GETNEXT) {
					// Only the first binding's OID is returned, giving the caller the starting
					// point for the next step of a walk.
					result.put("oid", response.get(0).getOid().toDottedString());
				}
			}
		} catch (Exception e) {
			// Unknown hosts, bad numbers and socket errors all end here, so callers always get
			// "resultstr" back and never an exception.
			result.put("resultstr", NmsUtil.GetString("Request failed:") + " " + e.getMessage());
		} finally {
			if (snmp != null) {
				try {
					snmp.close();
				} catch (IOException e) {
					// nothing left to do with a closed transport
				}
			}
		}
		return result;
	}

}
