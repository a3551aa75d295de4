package com.adventnet.nms.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.webclient.common.WebTestSupport;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import org.junit.Test;

public class MibBrowserMainTest {

	static {
		WebTestSupport.context.getClass(); // sets the MIB directory
	}

	@Test
	public void findsNodesByLabelLabelPathAndOid() {
		MibBrowserMain mib = new MibBrowserMain();
		assertEquals("RFC1213-MIB loaded", mib.reloadMib(null, "RFC1213-MIB", "false", "false"));
		String[] names = {"sysDescr", ".iso.org.dod.internet.mgmt.mib-2.system.sysDescr", "1.3.6.1.2.1.1.1", ".1.3.6.1.2.1.1.1.0"};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], "1.3.6.1.2.1.1.1", mib.getNodeForString(names[i]).getNumberedOIDString());
		}
		MibNode counter = mib.getNodeForString("1.3.6.1.2.1.2.2.1.10.2");
		assertEquals(".iso.org.dod.internet.mgmt.mib-2.interfaces.ifTable.ifEntry.ifInOctets", counter.getOIDString());
		assertEquals("Counter", counter.getSyntax().toString());
		assertEquals("Counter", counter.getSyntax().getDescription());
		assertFalse(counter.isScalar());
		assertEquals("[ifIndex]", counter.getIndexNames().toString());
		MibNode table = mib.getNodeForString("ifTable");
		assertTrue(table.isTable());
		assertEquals("[ifIndex]", table.getIndexNames().toString());
		assertEquals(".iso.org", mib.getNodeForString("org").getOIDString()); // named only inside RFC1155-SMI's OIDs
		assertNull(mib.getNodeForString("1.3.6.1.2.1.1.99")); // no object to be an instance of
		assertNull(mib.getNodeForString("DisplayString"));
		assertNull(mib.getNodeForString("TRAPS"));
	}

	@Test
	public void parsesEachMibOnceAndKeepsOnePerUser() {
		MibBrowserMain mine = new MibBrowserMain();
		mine.reloadMib(null, "RFC1213-MIB", "false", "false");
		assertTrue(mine.reloadMib(null, "NO-SUCH-MIB", "false", "false").startsWith("Error parsing MIB: "));
		assertEquals("RFC1213-MIB", mine.getModule().getName());

		MibBrowserMain admin = new MibBrowserMain();
		admin.reloadMib("admin", "IF-MIB", "false", "false");
		MibModule ifMib = admin.getModule();
		assertEquals("IF-MIB", ifMib.getName());
		assertEquals("RFC1213-MIB", mine.getModule().getName());
		assertSame(ifMib, new MibBrowserMain().getModule()); // a request that loads none
		admin.reloadMib("admin", "IF-MIB", "false", "false");
		assertSame(ifMib, admin.getLoadedMib().get("IF-MIB"));

		// a label names the node of the user's current MIB first
		assertEquals("Counter32", admin.getNodeForString("ifInOctets").getSyntax().toString());
		assertEquals("Counter", mine.getNodeForString("ifInOctets").getSyntax().toString());

		assertEquals("[linkDown, linkUp]", ifMib.getTrapNames().toString());
		assertTrue(ifMib.getMibTrap("linkDown").toTagString().contains("OBJECTS: { ifIndex, ifAdminStatus, ifOperStatus }"));
		assertEquals("[OwnerString, InterfaceIndex, InterfaceIndexOrZero]", ifMib.getTCNames().toString());
		assertEquals("Integer32", ifMib.getMibTC("InterfaceIndex").getSyntax().toString());
		assertEquals("current", ifMib.getMibTC("InterfaceIndex").getStatus());
		assertNull(ifMib.getMibTC("IfEntry"));
	}
}
