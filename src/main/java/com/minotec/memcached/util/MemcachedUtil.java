/*
 * Date arithmetic helper that shifts a date by whole days.
 */
package com.minotec.memcached.util;

import java.util.Calendar;
import java.util.Date;

public class MemcachedUtil {

	/**
	 * The given date moved by no days (back when no is negative).
	 */
	public static Date getAnyDayByNo(Date date,int no)
	{
		Calendar c=Calendar.getInstance();
		c.setTime(date);
		// Rolls over month and year ends, so Jan 31 plus 1 gives Feb 1.
		c.add(Calendar.DAY_OF_MONTH,no);
		return c.getTime();
	}
}
