/*
 * Holds the Properties a view is queried with. The constructor ignores both of its arguments, and
 * setCriteria replaces the whole set rather than merging into it.
 */
package com.adventnet.nms.fe.common;

import java.util.Properties;

/**
 * What a view asks for. Every signed-in user sees every agent, so the user and the view name
 * do not narrow it.
 */
public class ViewCriteria {

	private Properties criteria = new Properties();

	public ViewCriteria(String user, String viewName) {
	}

	public void setCriteria(Properties criteria) {
		this.criteria = criteria;
	}

	public Properties getCriteria() {
		return criteria;
	}

}
