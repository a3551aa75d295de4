/*
 * Holds one poll's samples as two parallel Long arrays, where index i of times and index i of
 * values form one sample. The constructor accepts boxed or primitive arrays and always stores
 * boxed ones.
 */
package com.adventnet.nms.poll;

import java.util.Vector;

/**
 * The values a poll collected and their times (ms).
 */
public class CollectedData {

	private Long[] times;
	private Long[] values;

	/** data: element 0 the times, element 1 the values, each a Long[] or a long[]. */
	public CollectedData(Vector data) {
		times = toLongs(data.elementAt(0));
		values = toLongs(data.elementAt(1));
	}

	public Long[] getTimes() {
		return times;
	}

	public Long[] getValues() {
		return values;
	}

	private static Long[] toLongs(Object array) {
		if (array instanceof Long[]) {
			return (Long[]) array;
		} // end of if ()
		// Anything that is not a Long[] must be a long[], or this cast throws ClassCastException.
		long[] l = (long[]) array;
		Long[] result = new Long[l.length];
		for (int i = 0; i < l.length; i++) {
			result[i] = Long.valueOf(l[i]);
		} // end of for ()
		return result;
	}

}
