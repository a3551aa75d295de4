/*
 * A stand-in written for this project over jsmiparser, for the MIB API the pages call: a
 * textual convention, or a plain type assignment of an SMIv1 module (DisplayString ::= OCTET STRING).
 */
package com.adventnet.snmp.mibs;

import org.jsmiparser.smi.SmiTextualConvention;
import org.jsmiparser.smi.SmiType;

public class MibTC {

	private final SmiType type;

	MibTC(SmiType type) {
		this.type = type;
	}

	public String getName() {
		return type.getId();
	}

	/** The STATUS of a TEXTUAL-CONVENTION; null for a plain type assignment. */
	public String getStatus() {
		if (type instanceof SmiTextualConvention && ((SmiTextualConvention) type).getStatusV2() != null) {
			return ((SmiTextualConvention) type).getStatusV2().toString();
		} // end of if ()
		return null;
	}

	/** The type it is defined from, e.g. "OCTET STRING". */
	public MibSyntax getSyntax() {
		return MibSyntax.of(type.getBaseType());
	}

	/** The DESCRIPTION of a TEXTUAL-CONVENTION; null for a plain type assignment. */
	public String getTCDescription() {
		return type instanceof SmiTextualConvention ? ((SmiTextualConvention) type).getDescription() : null;
	}
}
