/*
 * Holds the root directory as one mutable static string, empty until startup sets it.
 */
package com.adventnet.nms.util;

/**
 * Paths shared by the web client. rootDir is the web application's directory, ending in a
 * separator; the start class sets it.
 */
public class PureUtils {

	public static String rootDir = "";

}
