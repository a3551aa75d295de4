/*
 * Copies the user name the container authenticated into the session on every request before
 * passing the request on. Later code can then read the user from the session alone.
 */
package com.adventnet.nms.webclient.common;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Puts the signed-in user into session attribute userName, where the reports and the MIB
 * browser read it.
 */
public class UserNameFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
		throws IOException, ServletException {
		String user = ((HttpServletRequest) request).getRemoteUser();
		// An unauthenticated request creates no session and leaves any earlier userName in place.
		if (user != null) {
			((HttpServletRequest) request).getSession().setAttribute("userName", user);
		} // end of if ()
		chain.doFilter(request, response);
	}

	public void destroy() {
	}

}
