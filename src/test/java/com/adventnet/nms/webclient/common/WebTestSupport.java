/*
 * Builds one mock servlet context rooted at src/main/webapp and starts the web client on it once,
 * when the class loads. Tests can then make signed-in requests and run them either through a
 * lazily created Struts servlet or through a compiled JSP page. Every request and page shares that
 * one context, so the static block must complete before any of them runs.
 */
package com.adventnet.nms.webclient.common;

import javax.servlet.ServletContextEvent;
import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspFactoryImpl;
import org.apache.struts.action.ActionServlet;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Joins the web client as web.xml does, over src/main/webapp: the start class, the Struts
 * servlet and the compiled pages. Needs the database, snmpd and MIBs of setup.sh.
 */
public class WebTestSupport {

	public static final MockServletContext context = new MockServletContext("file:src/main/webapp");

	private static ActionServlet actionServlet;

	static {
		// The init parameters must be in place before the start-up listener below reads the
		// context.
		context.addInitParameter("defaultSkin", "blue");
		context.addInitParameter("javax.servlet.jsp.jstl.fmt.localizationContext", "NmsResources");
		new WebClientInit().contextInitialized(new ServletContextEvent(context));
		// Compiled pages obtain their page context from this default factory.
		JspFactory.setDefaultFactory(new JspFactoryImpl());
	}

	/** A request to path (e.g. "/ReportView.do") signed in as user, or without a user when null. */
	public static MockHttpServletRequest request(String path, String user) {
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", path);
		// Struts matches the servlet path against its action mappings, so it is set to the same
		// path.
		request.setServletPath(path);
		if (user != null) {
			request.getSession().setAttribute("userName", user);
		}
		return request;
	}

	/** Runs request through the Struts servlet of struts-config.xml. */
	public static synchronized MockHttpServletResponse doAction(MockHttpServletRequest request) throws Exception {
		// Synchronized so the servlet is created and initialized from struts-config.xml only once,
		// however many tests call in.
		if (actionServlet == null) {
			MockServletConfig config = new MockServletConfig(context, "action");
			config.addInitParameter("config", "/WEB-INF/struts-config.xml");
			actionServlet = new ActionServlet();
			actionServlet.init(config);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		actionServlet.service(request, response);
		return response;
	}

	/** Runs request through a compiled page and returns what it wrote. */
	public static String page(HttpJspBase page, MockHttpServletRequest request) throws Exception {
		// The page is initialized on every call, so a page instance reused across calls is
		// initialized again each time.
		page.init(new MockServletConfig(context));
		MockHttpServletResponse response = new MockHttpServletResponse();
		page.service(request, response);
		return response.getContentAsString();
	}

}
