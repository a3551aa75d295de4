/*
 * Turns per-interval samples into percentage arrays. CPU samples pass through unchanged. Octet
 * counts become link utilization, measured against the interface speed and the poll interval. The
 * out-direction method reuses the in-direction formula.
 */
package com.adventnet.nms.webclient.performance.poll;

/**
 * Turns collected values into utilization percentages.
 */
public class IfcUtilizationCalculator {

	/** The values are percentages already. */
	public static long[] calculateCPUUtilization(Long[] values) {
		long[] result = new long[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = values[i].longValue();
		} // end of for ()
		return result;
	}

	/**
	 * octets: octets per poll interval; ifSpeed: bits per second; pollInterval: seconds.
	 * Percent = octets * 8 * 100 / (ifSpeed * pollInterval), rounded down.
	 */
	public static long[] calculateInterfaceInUtilization(Long[] octets, long ifSpeed, int pollInterval) {
		long[] result = new long[octets.length];
		for (int i = 0; i < octets.length; i++) {
			// Worked example: 10,000,000 bit/s over 300 s, with 37,500,000 octets, gives
			// 37,500,000*800/3,000,000,000 = 10. A zero ifSpeed or pollInterval throws
			// ArithmeticException, and a null element throws NullPointerException.
			result[i] = octets[i].longValue() * 8 * 100 / (ifSpeed * pollInterval);
		} // end of for ()
		return result;
	}

	/** As calculateInterfaceInUtilization, for the octets sent. */
	public static long[] calculateInterfaceOutUtilization(Long[] octets, long ifSpeed, int pollInterval) {
		return calculateInterfaceInUtilization(octets, ifSpeed, pollInterval);
	}

}
