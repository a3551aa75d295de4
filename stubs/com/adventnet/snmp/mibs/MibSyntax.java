/*
 * A stand-in written for this project over jsmiparser, for the MIB API the pages call: the
 * syntax of a MIB object or textual convention, known by its type name as the MIB writes it.
 */
package com.adventnet.snmp.mibs;

import org.jsmiparser.smi.SmiType;

public class MibSyntax {

	private final String name;

	private MibSyntax(String name) {
		this.name = name;
	}

	/**
	 * The syntax of type, named by the nearest named type: "DisplayString" for
	 * DisplayString (SIZE (0..255)), "Counter", "INTEGER"... null when no type there has a name.
	 */
	static MibSyntax of(SmiType type) {
		while (type != null && type.getId() == null) {
			type = type.getBaseType();
		} // end of while ()
		return type == null ? null : new MibSyntax(type.getId());
	}

	/** The type name. */
	public String getDescription() {
		return name;
	}

	/** The type name, as getDescription. */
	public String toString() {
		return name;
	}
}
