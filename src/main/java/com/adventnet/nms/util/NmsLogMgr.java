/*
 * Three fixed named channels print to standard error, each line prefixed with its name. log
 * filters by level against the setting, which is read again on every call, while fail always
 * prints and adds the stack trace.
 */
package com.adventnet.nms.util;

/**
 * The web client's logs. A message is written when its level is at most the "log.level"
 * setting (3 unless set): 1 fatal, 2 error, 3 warning, 4 information.
 */
public class NmsLogMgr {

	public static final NmsLogMgr POLLUSER = new NmsLogMgr("POLLUSER");
	public static final NmsLogMgr POLLERR = new NmsLogMgr("POLLERR");
	public static final NmsLogMgr MISCERR = new NmsLogMgr("MISCERR");

	private final String name;

	private NmsLogMgr(String name) {
		this.name = name;
	}

	public void log(String message, int level) {
		// A non-numeric "log.level" makes every log call throw NumberFormatException.
		if (level <= Integer.parseInt(NmsUtil.settings.getProperty("log.level", "3"))) {
			System.err.println("[" + name + "] " + message);
		} // end of if ()
	}

	public void fail(String message, Throwable t) {
		System.err.println("[" + name + "] " + message);
		t.printStackTrace();
	}

}
