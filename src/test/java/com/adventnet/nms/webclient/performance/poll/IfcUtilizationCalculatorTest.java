/*
 * Checks both utilization formulas and the CPU pass-through on the same octet counts, including
 * rounding down and a very large count.
 */
package com.adventnet.nms.webclient.performance.poll;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class IfcUtilizationCalculatorTest {

	@Test
	public void utilizationIsOctetsAsBitsOverSpeedTimesInterval() {
		Long[] octets = {37500000L, 0L, 3749999L, 1000000000000L};
		// 10 Mbit/s for 300 s carries 375,000,000 octets; percentages are rounded down.
		assertArrayEquals(new long[] {10, 0, 0, 266666}, IfcUtilizationCalculator.calculateInterfaceInUtilization(octets, 10000000L, 300));
		// At 1 Mbit/s a 300 s interval carries 37,500,000 octets. The percentages are ten times
		// higher: 3,749,999 gives 9.99, rounded down to 9.
		assertArrayEquals(new long[] {100, 0, 9, 2666666}, IfcUtilizationCalculator.calculateInterfaceOutUtilization(octets, 1000000L, 300));
		assertArrayEquals(new long[] {37500000L, 0, 3749999L, 1000000000000L}, IfcUtilizationCalculator.calculateCPUUtilization(octets));
	}

}
