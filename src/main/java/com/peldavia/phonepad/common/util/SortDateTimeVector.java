/*
 * Gives rows a natural order by the date-time text at index 2, parsed by Tools.stringToDateK into
 * epoch milliseconds, earliest first.
 */
package com.peldavia.phonepad.common.util;

import java.util.Vector;

public class SortDateTimeVector extends Vector implements Comparable {

	@Override
	public int compareTo(Object o) {
		SortDateTimeVector sort = (SortDateTimeVector)o;
		String date = this.get(2).toString();
		String otherdate = sort.get(2).toString();
		Long a = Tools.stringToDateK(date).getTime();
		Long b = Tools.stringToDateK(otherdate).getTime();
		return Long.valueOf(String.valueOf(a)).compareTo(Long.valueOf(String.valueOf(b)));
	}
	
	
}
