/*
 * Checks that the device types action, given row index 2, forwards to its page. The page, run with
 * the same request, must list seven selectable types and wire its button to that row.
 */
package com.adventnet.nms.webclient.performance.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.webclient.common.WebTestSupport;

import org.apache.jsp.webclient.perf.jsp.DeviceTypesList_jsp;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class DeviceTypesListTest {

	@Test
	public void listsTheTypesOfTheDataFileForTheRow() throws Exception {
		MockHttpServletRequest request = WebTestSupport.request("/DeviceTypesList.do", "admin");
		request.setParameter("selectedIndex", "2");
		MockHttpServletResponse response = WebTestSupport.doAction(request);
		assertEquals("/webclient/perf/jsp/DeviceTypesList.jsp", response.getForwardedUrl());

		// The forward only names the page. The page is then run separately on the same request.
		String html = WebTestSupport.page(new DeviceTypesList_jsp(), request);
		assertTrue(html, html.contains("Select the device types"));
		assertTrue(html, html.contains("onclick=\"setValue(2)\""));
		assertTrue(html, html.contains("type=\"checkbox\" value=\"router\""));
		assertTrue(html, html.contains("Network printers"));
		// Splitting on the marker yields one more piece than there are matches, hence the minus
		// one.
		assertEquals(7, html.split("name=\"rowSelection\"").length - 1);
	}

}
