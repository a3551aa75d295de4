/*
 * A stand-in written for this project over jsmiparser, for the MIB API the pages call: a
 * TRAP-TYPE or NOTIFICATION-TYPE of a module.
 */
package com.adventnet.snmp.mibs;

import java.util.List;

import org.jsmiparser.smi.Notification;
import org.jsmiparser.smi.SmiTrapType;
import org.jsmiparser.smi.SmiVariable;

public class MibTrap {

	private final Notification trap;

	MibTrap(Notification trap) {
		this.trap = trap;
	}

	public String getName() {
		return trap.getId();
	}

	/** The trap's details, one a line: its kind, OID, objects and description. */
	public String toTagString() {
		StringBuffer text = new StringBuffer(getName());
		text.append(trap instanceof SmiTrapType ? " TRAP-TYPE" : " NOTIFICATION-TYPE");
		text.append("\nOID: ").append(trap.getOidStr()).append("\nOBJECTS: {");
		List<SmiVariable> objects = trap.getObjects();
		for (int i = 0; i < objects.size(); i++) {
			text.append(i == 0 ? " " : ", ").append(objects.get(i).getId());
		} // end of for ()
		text.append(" }");
		if (trap.getDescription() != null) {
			text.append("\nDESCRIPTION: ").append(trap.getDescription());
		} // end of if ()
		return text.toString();
	}
}
