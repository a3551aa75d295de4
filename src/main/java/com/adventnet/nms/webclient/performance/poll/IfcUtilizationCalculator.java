package com.adventnet.nms.webclient.performance.poll;

public class IfcUtilizationCalculator {
	public static long[] calculateCPUUtilization(Long[] values) { throw new UnsupportedOperationException("not written yet"); }
	public static long[] calculateInterfaceInUtilization(Long[] octets, long ifSpeed, int pollInterval) { throw new UnsupportedOperationException("not written yet"); }
	public static long[] calculateInterfaceOutUtilization(Long[] octets, long ifSpeed, int pollInterval) { throw new UnsupportedOperationException("not written yet"); }
}
