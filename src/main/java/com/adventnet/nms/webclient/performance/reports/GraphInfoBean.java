/*
 * Holds a report name and a title key. The package-private constructor builds it as
 * GraphInfoReader reads each GraphInfo element, and the fields never change.
 */
package com.adventnet.nms.webclient.performance.reports;

/**
 * One report of GraphInfo.xml.
 */
public class GraphInfoBean {

	private final String name;
	private final String title;

	GraphInfoBean(String name, String title) {
		this.name = name;
		this.title = title;
	}

	/** The report's name, optionally followed by "?" and its instances, e.g. "X?.1,.2". */
	public String getName() {
		return name;
	}

	/** The bundle key of the title. */
	public String getTitle() {
		return title;
	}

}
