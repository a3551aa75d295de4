/*
 * Holds the collected data map of one report together with the date format used for it. Both
 * references are fixed by the constructor.
 */
package com.adventnet.nms.webclient.performance.reports;

import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * The collected data of a report (instance → CollectedData) with the format of its dates.
 */
public class CollectedDataSource {

	private final Map map;
	private final SimpleDateFormat dFormat;

	public CollectedDataSource(Map map, SimpleDateFormat dFormat) {
		this.map = map;
		this.dFormat = dFormat;
	}

}
