/*
 * Exercises MibBrowserMain and the OID selector page against a live local snmpd. It covers MIB
 * loading and node lookup by label, label path or OID. It covers per-user target settings that
 * fall back to the configured defaults. It covers GET, GET-NEXT, GET-BULK and SET, whose outcomes
 * are reported as text in resultstr. Target and MIB state is kept per user and, as the assertSame
 * checks show, is shared across instances. Each test therefore uses its own user names, so no test
 * sees another's target or MIB.
 */
package com.adventnet.nms.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.webclient.common.WebTestSupport;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import java.util.Properties;

import org.apache.jsp.webclient.perf.jsp.OIDSelector_jsp;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The selector's MIB lookups, and its SNMP requests against snmpd (public read, private write). */
public class MibBrowserMainTest {

	private final MibBrowserMain mib = new MibBrowserMain();

	/**
	 * Builds Properties from alternating key and value arguments. An odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Properties params(String... pairs) {
		Properties p = new Properties();
		for (int i = 0; i < pairs.length; i += 2) {
			p.put(pairs[i], pairs[i + 1]);
		}
		return p;
	}

	@Test
	public void pageGetNextSelectsTheNextObjectAndOpensTheTree() throws Exception {
		// The page reads the pressed button and the current OID from the form. An empty
		// nodesToOpen means no folders are open yet.
		MockHttpServletRequest request = WebTestSupport.request("/GetSnmpOid.do", "pageUser");
		request.setMethod("POST");
		request.addParameter("pressType", "Button");
		request.addParameter("pressName", "snmpgetnext");
		request.addParameter("oid", ".iso.org.dod.internet.mgmt.mib-2.system.sysDescr");
		request.addParameter("nodesToOpen", "");
		String html = WebTestSupport.page(new OIDSelector_jsp(), request);
		// GET-NEXT from sysDescr lands on sysObjectID.0, whose OID fills the oid field. The system
		// group's OID, followed by a space, shows the tree was opened down to it.
		assertTrue(html, html.contains("NAME=\"oid\" VALUE=\"1.3.6.1.2.1.1.2.0\""));
		assertTrue(html, html.contains(".1.3.6.1.2.1.1 "));
	}

	@Test
	public void targetDefaultsFromSettingsAndIsKeptPerUser() {
		// A user with no saved target gets the defaults, every value held as a string.
		Properties t = mib.getTargetDetail("targetUser");
		assertEquals(params("host", "localhost", "port", "161", "community", "public", "writeCommunity", "private",
			"timeout", "5000", "retries", "0"), t);
		// The reply names the host and the port. The empty port left the default 161 in place.
		assertEquals("Target set to 127.0.0.1:161",
			mib.setTargetDetail("targetUser", params("host", "127.0.0.1", "port", "", "timeout", "900")));
		// Only the supplied keys change: community keeps its default, and other users keep the
		// defaults entirely.
		t = mib.getTargetDetail("targetUser");
		assertEquals("127.0.0.1", t.getProperty("host"));
		assertEquals("900", t.getProperty("timeout"));
		assertEquals("public", t.getProperty("community"));
		assertEquals("localhost", mib.getTargetDetail("otherUser").getProperty("host"));
		// A null user is a key of its own, so setting its port leaves otherUser's port at 161.
		mib.setTargetDetail(null, params("port", "1161"));
		assertEquals("1161", mib.getTargetDetail(null).getProperty("port"));
		assertEquals("161", mib.getTargetDetail("otherUser").getProperty("port"));
	}

	@Test
	public void getGetNextBulkAndSet() {
		// The reply is the OID, then " = ", then the description. The 20-character prefix plus the
		// length check needs at least six characters of description.
		String r = mib.snmpGet(params("oid", "1.3.6.1.2.1.1.1.0"), "snmpUser").getProperty("resultstr");
		assertTrue(r, r.startsWith("1.3.6.1.2.1.1.1.0 = ") && r.length() > 25);

		// A leading dot is accepted. The reply gives the next OID both as oid and in resultstr,
		// and sysObjectID's value lies under the enterprises subtree.
		Properties next = mib.snmpGetNext(params("oid", ".1.3.6.1.2.1.1.1.0"), "snmpUser");
		assertEquals("1.3.6.1.2.1.1.2.0", next.getProperty("oid"));
		assertTrue(next.getProperty("resultstr").startsWith("1.3.6.1.2.1.1.2.0 = 1.3.6.1.4.1."));

		// GET-BULK returns one line per varbind: three with maxRepetitions 3, and ten when the
		// parameter is omitted.
		r = mib.snmpGetBulk(params("oid", "1.3.6.1.2.1.1", "maxRepetitions", "3"), "snmpUser").getProperty("resultstr");
		assertEquals(r, 3, r.split("\n").length);
		assertTrue(r, r.startsWith("1.3.6.1.2.1.1.1.0 = "));
		r = mib.snmpGetBulk(params("oid", "1.3.6.1.2.1.1"), "snmpUser").getProperty("resultstr");
		assertEquals(r, 10, r.split("\n").length);

		// The time in the name makes every run write a new value, so the follow-up GET proves this
		// SET took effect.
		String name = "host" + System.currentTimeMillis();
		r = mib.snmpSet(params("oid", "1.3.6.1.2.1.1.5.0", "setValue", name), "snmpUser").getProperty("resultstr");
		assertEquals("1.3.6.1.2.1.1.5.0 = " + name + "\n", r);
		assertEquals(r, mib.snmpGet(params("oid", "1.3.6.1.2.1.1.5.0"), "snmpUser").getProperty("resultstr"));
		// an Integer32 into sysName, and a read-only object: the agent's error status
		assertEquals("Wrong type", mib.snmpSet(params("oid", "1.3.6.1.2.1.1.5.0", "setValue", "5", "setType", "i"),
			"snmpUser").getProperty("resultstr"));
		assertEquals("Not writable", mib.snmpSet(params("oid", "1.3.6.1.2.1.1.1.0", "setValue", "x"), "snmpUser")
			.getProperty("resultstr"));
	}

	@Test
	public void badTargetReportsTheErrorInResultstr() {
		// Only community and timeout change for badUser. snmpd does not answer a wrong read
		// community, so the 300 ms timeout elapses.
		mib.setTargetDetail("badUser", params("community", "wrong", "timeout", "300"));
		Properties get = mib.snmpGet(params("oid", "1.3.6.1.2.1.1.1.0"), "badUser");
		assertEquals("Request timed out.", get.getProperty("resultstr"));
		// A GET-NEXT with no reply leaves oid unset.
		assertEquals(null, mib.snmpGetNext(params("oid", "1.3.6.1.2.1.1.1.0"), "badUser").getProperty("oid"));
		// the set uses the write community, still "private"
		assertTrue(mib.snmpSet(params("oid", "1.3.6.1.2.1.1.5.0", "setValue", "bad"), "badUser")
			.getProperty("resultstr").startsWith("1.3.6.1.2.1.1.5.0 = bad"));
		// The .invalid domain never resolves, so the request fails before anything is sent.
		mib.setTargetDetail("badUser", params("host", "no-such-host.invalid"));
		String r = mib.snmpGet(params("oid", "1.3.6.1.2.1.1.1.0"), "badUser").getProperty("resultstr");
		assertTrue(r, r.startsWith("Request failed: "));
	}


	static {
		// Touching the context field runs WebTestSupport's static initializer before any test in
		// this class parses a MIB.
		WebTestSupport.context.getClass(); // sets the MIB directory
	}

	@Test
	public void findsNodesByLabelLabelPathAndOid() {
		MibBrowserMain mib = new MibBrowserMain();
		assertEquals("RFC1213-MIB loaded", mib.reloadMib(null, "RFC1213-MIB", "false", "false"));
		// Five spellings all resolve to sysDescr's object node: the label, the dotted label path,
		// the OID, and the OID with a leading dot and instance suffix.
		String[] names = {"sysDescr", ".iso.org.dod.internet.mgmt.mib-2.system.sysDescr", "1.3.6.1.2.1.1.1", ".1.3.6.1.2.1.1.1.0"};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], "1.3.6.1.2.1.1.1", mib.getNodeForString(names[i]).getNumberedOIDString());
		}
		// An OID with an instance index (ifInOctets.2) resolves to its column object. That object
		// is not scalar and is indexed by ifIndex.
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
		// A textual convention name and the trap folder label resolve to no node.
		assertNull(mib.getNodeForString("DisplayString"));
		assertNull(mib.getNodeForString("TRAPS"));
	}

	@Test
	public void parsesEachMibOnceAndKeepsOnePerUser() {
		MibBrowserMain mine = new MibBrowserMain();
		mine.reloadMib(null, "RFC1213-MIB", "false", "false");
		// A failed load reports the parser error but leaves RFC1213-MIB as the current module.
		assertTrue(mine.reloadMib(null, "NO-SUCH-MIB", "false", "false").startsWith("Error parsing MIB: "));
		assertEquals("RFC1213-MIB", mine.getModule().getName());

		MibBrowserMain admin = new MibBrowserMain();
		admin.reloadMib("admin", "IF-MIB", "false", "false");
		MibModule ifMib = admin.getModule();
		assertEquals("IF-MIB", ifMib.getName());
		// A load by admin leaves the module of the instance for the null user unchanged.
		assertEquals("RFC1213-MIB", mine.getModule().getName());
		assertSame(ifMib, new MibBrowserMain().getModule()); // a request that loads none
		admin.reloadMib("admin", "IF-MIB", "false", "false");
		// Loading the same MIB again keeps the very same parsed module in the loaded map.
		assertSame(ifMib, admin.getLoadedMib().get("IF-MIB"));

		// a label names the node of the user's current MIB first
		assertEquals("Counter32", admin.getNodeForString("ifInOctets").getSyntax().toString());
		// Counter32 comes from IF-MIB and Counter from RFC1213-MIB, which tells which module
		// answered each lookup.
		assertEquals("Counter", mine.getNodeForString("ifInOctets").getSyntax().toString());

		// Traps and textual conventions are read from the parsed module. IfEntry is a row type,
		// not a textual convention, so it yields null.
		assertEquals("[linkDown, linkUp]", ifMib.getTrapNames().toString());
		assertTrue(ifMib.getMibTrap("linkDown").toTagString().contains("OBJECTS: { ifIndex, ifAdminStatus, ifOperStatus }"));
		assertEquals("[OwnerString, InterfaceIndex, InterfaceIndexOrZero]", ifMib.getTCNames().toString());
		assertEquals("Integer32", ifMib.getMibTC("InterfaceIndex").getSyntax().toString());
		assertEquals("current", ifMib.getMibTC("InterfaceIndex").getStatus());
		assertNull(ifMib.getMibTC("IfEntry"));
	}
}
