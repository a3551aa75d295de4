package com.adventnet.nms.webclient.performance.reports;

import java.text.SimpleDateFormat;
import java.util.Map;

public class CollectedDataSource {
	public CollectedDataSource(Map map, SimpleDateFormat dFormat) { }
}
