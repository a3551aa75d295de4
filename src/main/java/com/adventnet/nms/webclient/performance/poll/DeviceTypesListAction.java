/*
 * Struts action that reads the device types file from under the web root on every request, sorts
 * the types through a TreeMap and forwards to "success" with them and the posted selectedIndex as
 * request attributes.
 */
package com.adventnet.nms.webclient.performance.poll;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Lists the device types of webclient/perf/conf/DeviceTypes.properties (type = description) for
 * the device-type picker of row selectedIndex of the polling-object form.
 */
public class DeviceTypesListAction extends Action {

	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {

		Properties types = new Properties();
		// A missing or unreadable file throws out of execute, leaving the error to Struts'
		// exception handling.
		InputStream in = new FileInputStream(PureUtils.rootDir + "webclient" + File.separator + "perf"
				+ File.separator + "conf" + File.separator + "DeviceTypes.properties");
		try {
			types.load(in);
		} finally {
			in.close();
		}
		request.setAttribute("DeviceTypes", new TreeMap(types));
		// Passed on unchanged, null when absent, so the page knows which form row the chosen type
		// fills.
		request.setAttribute("selectedIndex", request.getParameter("selectedIndex"));
		return mapping.findForward("success");
	}

}
