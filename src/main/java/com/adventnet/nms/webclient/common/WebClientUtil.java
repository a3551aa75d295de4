/*
 * Builds a new SimpleDateFormat from the shared setting on each call. SimpleDateFormat is not
 * thread-safe, so callers never share one instance.
 */
package com.adventnet.nms.webclient.common;

import com.adventnet.nms.util.NmsUtil;

import java.text.SimpleDateFormat;

public class WebClientUtil {

	/** The date format of the "dateFormat" setting; every user shares it. */
	public static SimpleDateFormat getDateFormat(String user) {
		return new SimpleDateFormat(NmsUtil.settings.getProperty("dateFormat", "yyyy-MM-dd HH:mm"));
	}

}
