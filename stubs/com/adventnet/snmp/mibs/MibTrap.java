/*
 * A stand-in written for this project over jsmiparser, for the MIB API the pages call: a
 * TRAP-TYPE or NOTIFICATION-TYPE of a module.
 */
package com.adventnet.snmp.mibs;

import java.util.List;

import org.jsmiparser.smi.Notification;
import org.jsmiparser.smi.SmiTrapType;
import org.jsmiparser.util.token.IdToken;

public class MibTrap {

	private final Notification trap;

	MibTrap(Notification trap) {
		this.trap = trap;
	}

	public String getName() {
		return trap.getId();
	}

	/**
	 * The trap's details, one a line: its kind, its enterprise and specific number (TRAP-TYPE) or
	 * its OID (NOTIFICATION-TYPE), its objects and its description.
	 */
	public String toTagString() {
		StringBuffer text = new StringBuffer(getName());
		if (trap instanceof SmiTrapType) {
			SmiTrapType v1 = (SmiTrapType) trap;
			text.append(" TRAP-TYPE\nENTERPRISE: ").append(v1.getEnterpriseIdToken().getId());
			text.append("\nSPECIFIC: ").append(v1.getSpecificType());
		} else {
			text.append(" NOTIFICATION-TYPE\nOID: ").append(trap.getOidStr());
		} // end of if ()
		text.append("\nOBJECTS: {");
		List<IdToken> objects = trap.getObjectTokens();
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
