/*
 * Static holder shared by the whole web client: the settings, the MIB directory and a
 * name-to-object registry of APIs, all filled by the start listener, plus lookup of localized
 * texts. Code that reads these before startup finishes gets the defaults shown here.
 */
package com.adventnet.nms.util;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * The web client's settings, message texts and APIs. The start class fills the settings,
 * MIBDIR and the APIs from the settings file.
 */
public class NmsUtil {

	/** The message bundle that Struts and fmt:message share. */
	public static final String BUNDLE = "NmsResources";

	/** When true, each user keeps graph images in a directory of their own. */
	public static boolean createUserDir = false;

	/** The directory of the MIB files, one file per module. */
	public static String MIBDIR = "mibs";

	/** The settings file's entries. */
	public static Properties settings = new Properties();

	/**
	 * Name -> API object. Hashtable keeps concurrent getAPI and setAPI calls consistent, and
	 * setAPI with an existing name replaces its entry.
	 */
	private static Hashtable apis = new Hashtable();

	/** The bundle text of key, or the key itself when the bundle lacks it. */
	public static String GetString(String key) {
		try {
			// A missing bundle also throws MissingResourceException, and in that case every key
			// comes back unchanged.
			return ResourceBundle.getBundle(BUNDLE).getString(key);
		} catch (MissingResourceException e) {
			return key;
		} // end of try-catch
	}

	public static Object getAPI(String name) {
		// Returns null for a name that was never registered; callers cast the result to the type
		// they expect.
		return apis.get(name);
	}

	public static void setAPI(String name, Object api) {
		apis.put(name, api);
	}

}
