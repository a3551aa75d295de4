package com.adventnet.nms.fe.common;

import java.util.Properties;

public class ViewCriteria {
	public ViewCriteria(String user, String viewName) { }
	public void setCriteria(Properties criteria) { }
}
