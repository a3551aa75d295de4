/*
 * A stand-in written for this project over jsmiparser, for the MIB API the pages call: one node
 * of the OID tree, with the definition its module gives it.
 */
package com.adventnet.snmp.mibs;

import java.util.Arrays;
import java.util.Vector;

import org.jsmiparser.smi.Notification;
import org.jsmiparser.smi.SmiIndex;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiObjectType;
import org.jsmiparser.smi.SmiOidMacro;
import org.jsmiparser.smi.SmiOidNode;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiRow;
import org.jsmiparser.smi.SmiTable;
import org.jsmiparser.smi.SmiVariable;

public class MibNode {

	/** The standard arcs that SMIv1 modules name only inside OID values, and their names. */
	static final int[][] ARCS = {{0}, {1}, {2}, {1, 3}, {1, 3, 6}};

	static final String[] ARC_NAMES = {"ccitt", "iso", "joint-iso-ccitt", "org", "dod"};

	private final SmiOidNode node;

	/** The definition of the node: the one of the given module if it has one, else the first; may be null. */
	final SmiOidValue value;

	MibNode(SmiOidNode node, SmiModule module) {
		this.node = node;
		SmiOidValue found = null;
		for (SmiOidValue v : node.getValues()) {
			if (found == null || v.getModule() == module) {
				found = v;
			} // end of if ()
		} // end of for ()
		value = found;
	}

	private static String label(SmiOidNode n) {
		if (!n.getValues().isEmpty()) {
			return n.getValues().get(0).getId();
		} // end of if ()
		for (int i = 0; i < ARCS.length; i++) {
			if (Arrays.equals(ARCS[i], n.getOid())) {
				return ARC_NAMES[i];
			} // end of if ()
		} // end of for ()
		return String.valueOf(n.getValue());
	}

	/** The path of labels from the top, e.g. ".iso.org.dod.internet.mgmt.mib-2.system.sysDescr". */
	public String getOIDString() {
		StringBuffer path = new StringBuffer();
		for (SmiOidNode n = node; n.getParent() != null; n = n.getParent()) {
			path.insert(0, n == node && value != null ? value.getId() : label(n)).insert(0, '.');
		} // end of for ()
		return path.toString();
	}

	/** The numbered OID, e.g. "1.3.6.1.2.1.1.1". */
	public String getNumberedOIDString() {
		return node.getOidStr();
	}

	/** The SYNTAX of an object; null for other nodes and for tables. */
	public MibSyntax getSyntax() {
		return value instanceof SmiObjectType ? MibSyntax.of(((SmiObjectType) value).getType()) : null;
	}

	public boolean isTable() {
		return value instanceof SmiTable;
	}

	/** True for an object that is neither a table, a row nor a column. */
	public boolean isScalar() {
		return value instanceof SmiVariable && ((SmiVariable) value).isScalar();
	}

	/** The STATUS, e.g. "mandatory" or "current"; null when the node has none. */
	public String getStatus() {
		return value instanceof SmiOidMacro && ((SmiOidMacro) value).getStatus() != null ? ((SmiOidMacro) value).getStatus().toString() : null;
	}

	/** The ACCESS or MAX-ACCESS of an object, e.g. "read-only"; null for other nodes. */
	public String printAccess() {
		return value instanceof SmiObjectType && ((SmiObjectType) value).getAccessAll() != null ? ((SmiObjectType) value).getAccessAll().toString() : null;
	}

	/** The INDEX objects of a table, a row or a column; null for other nodes. */
	public Vector getIndexNames() {
		SmiRow row = null;
		if (value instanceof SmiRow) {
			row = (SmiRow) value;
		} else if (value instanceof SmiTable) {
			// The row of the table's module: SmiTable.getRow() fails when two parsed modules
			// define the row's OID (RFC1213-MIB and RFC1158-MIB, which RFC-1212 imports).
			for (SmiOidNode entry : node.getChildren()) {
				SmiOidValue v = new MibNode(entry, value.getModule()).value;
				row = v instanceof SmiRow ? (SmiRow) v : null;
			} // end of for ()
		} else if (value instanceof SmiVariable) {
			row = ((SmiVariable) value).getRow();
		} // end of if ()
		if (row != null && row.getAugments() != null) {
			row = row.getAugments();
		} // end of if ()
		if (row == null) {
			return null;
		} // end of if ()
		Vector names = new Vector();
		for (SmiIndex index : row.getIndexes()) {
			names.addElement(index.getColumn().getId());
		} // end of for ()
		return names;
	}

	/** The DESCRIPTION of an object or notification; null for other nodes. */
	public String getDescription() {
		if (value instanceof SmiObjectType) {
			return ((SmiObjectType) value).getDescription();
		} // end of if ()
		return value instanceof Notification ? ((Notification) value).getDescription() : null;
	}
}
