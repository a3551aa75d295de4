/*
 * Posts to one shared OID selector page instance, as its form does, and checks the HTML it writes.
 * It covers the MIB list with the current MIB in bold and the folder tree. The open folders travel
 * in the space-separated nodesToOpen field. It covers the details of a picked node, textual
 * convention or trap, and the error shown for a file that is not a MIB. Requests carry no
 * signed-in user, and within a test each post builds on the form state the previous one returned.
 */
package org.apache.jsp.webclient.perf.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.webclient.common.WebTestSupport;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class OIDSelectorTest {

	/** The one instance of the page, as the container keeps it. */
	static final OIDSelector_jsp selector = new OIDSelector_jsp();

	/** Posts params to the selector as its form does. */
	static String post(String... params) throws Exception {
		// No user is set. formName and isTableRequired go with every post, as the form sends them.
		MockHttpServletRequest request = WebTestSupport.request("/webclient/perf/jsp/OIDSelector.jsp", null);
		request.setMethod("POST");
		request.addParameter("formName", "AddPollingObject");
		request.addParameter("isTableRequired", "false");
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return WebTestSupport.page(selector, request);
	}

	private static String field(String name, String value) {
		// Matches the lower-case value attribute the page writes for its detail fields.
		return "NAME=\"" + name + "\" value=\"" + value + "\"";
	}

	@Test
	public void showsTheDefaultMibAndPicksALabel() throws Exception {
		MockHttpServletRequest request = WebTestSupport.request("/GetSnmpOid.do", "admin");
		// The Struts action only forwards to the selector page.
		assertEquals("/webclient/perf/jsp/OIDSelector.jsp", WebTestSupport.doAction(request).getForwardedUrl());
		String page = post();
		assertTrue(page.contains("Mib Manager"));
		// The current MIB is the bold entry of the list. The root folder .1.3 starts closed and
		// offers [+].
		assertTrue(page.contains("class=\"boldText\" \n  href=\"javascript:Sbtbutton1('RFC1213-MIB')"));
		assertTrue(page.contains("f.nodeToOpen.value='.1.3';f.submit();return false;\">[+]</a>"));

		// Picking a label while the path to it is open fills the detail fields. They get the
		// instance OID with ".0" added, the type, the syntax and the label path.
		page = post("pressType", "Treelink", "type", "sysDescr", "firstTime", "true",
				"nodesToOpen", ".1.3 .1.3.6 .1.3.6.1 .1.3.6.1.2 .1.3.6.1.2.1 .1.3.6.1.2.1.1");
		assertTrue(page.contains("<b>sysDescr</b>"));
		assertTrue(page.contains(field("oidv", "1.3.6.1.2.1.1.1.0")));
		assertTrue(page.contains(field("oidtype", "node")));
		assertTrue(page.contains(field("syntax", "DisplayString")));
		assertTrue(page.contains(field("datatype", "DisplayString")));
		assertTrue(page.contains("VALUE=\".iso.org.dod.internet.mgmt.mib-2.system.sysDescr\""));
		assertTrue(page.contains("value=\"1.3.6.1.2.1.1.1\">"));

		// The next request, of this or another user, picks nothing and shows no OID.
		page = post("firstTime", "true");
		assertFalse(page.contains("1.3.6.1.2.1.1.1"));
	}

	@Test
	public void togglesFoldersAndKeepsTheOpenOnes() throws Exception {
		// nodeToOpen toggles one folder. A closed folder is appended to nodesToOpen with a
		// trailing space, and an open one is removed.
		String page = post("nodeToOpen", ".1.3", "nodesToOpen", "");
		assertTrue(page.contains(field("nodesToOpen", ".1.3 ")));
		assertTrue(page.contains(">dod</a>"));
		page = post("nodeToOpen", ".1.3.6", "nodesToOpen", ".1.3 ");
		assertTrue(page.contains(field("nodesToOpen", ".1.3 .1.3.6 ")));
		assertTrue(page.contains(">internet</a>"));
		// Closing .1.3 hides its child dod even though .1.3.6 stays listed as open.
		page = post("nodeToOpen", ".1.3", "nodesToOpen", ".1.3 .1.3.6 ");
		assertTrue(page.contains(field("nodesToOpen", ".1.3.6 ")));
		assertFalse(page.contains(">dod</a>"));

		// TEXTUALCONVENTIONS opens the list of textual conventions. Picking DisplayString shows
		// its base syntax and leaves oidtype empty.
		page = post("pressType", "Treelink", "type", "DisplayString", "nodesToOpen", "TEXTUALCONVENTIONS");
		assertTrue(page.contains("<b>DisplayString</b>"));
		assertTrue(page.contains(">PhysAddress</a>"));
		assertTrue(page.contains(field("syntax", "OCTET STRING")));
		assertTrue(page.contains(field("oidtype", "")));
	}

	@Test
	public void loadsAnotherMibAndReportsAFileThatIsNone() throws Exception {
		post();
		// A text file placed in the MIB directory can be selected but fails to parse.
		File notAMib = new File(NmsUtil.MIBDIR, "NOT-A-MIB");
		FileWriter writer = new FileWriter(notAMib);
		writer.write("hello world\n");
		writer.close();
		String page;
		try {
			page = post("pressType", "Button", "pressName", "setaddMib", "selectedMib", "NOT-A-MIB", "prevselectedMib", "RFC1213-MIB");
		} finally {
			// The file is deleted even when the post throws.
			notAMib.delete();
		}
		// The error names the file, and RFC1213-MIB stays the bold current MIB.
		assertTrue(page.contains("<span class=\"errorText\">Error parsing MIB:NOT-A-MIB</span>"));
		assertTrue(page.contains("class=\"boldText\" \n  href=\"javascript:Sbtbutton1('RFC1213-MIB')"));

		// A successful load makes IF-MIB current and turns RFC1213-MIB into a plain entry.
		page = post("pressType", "Button", "pressName", "setaddMib", "selectedMib", "IF-MIB", "prevselectedMib", "RFC1213-MIB");
		assertFalse(page.contains("errorText"));
		assertTrue(page.contains("class=\"boldText\" \n  href=\"javascript:Sbtbutton1('IF-MIB')"));
		assertTrue(page.contains("class=\"text\" \n  href=\"javascript:Sbtbutton1('RFC1213-MIB')"));

		// The TRAPS folder lists the current MIB's traps. Picking linkUp puts its description in
		// the desc field.
		page = post("pressType", "Treelink", "type", "linkUp", "selectedMib", "IF-MIB", "nodesToOpen", "TRAPS");
		assertTrue(page.contains("<b>linkUp</b>"));
		assertTrue(page.contains("NAME=\"desc\" value=\"A linkUp trap signifies"));
	}
}
