/*
 * Checks CalendarInfo, which holds one date given as year, 1-based month and day, as yyyymmdd or
 * yyyy-mm-dd text, or as a Calendar, and answers weekday, month length, week count, formatted text
 * and date arithmetic. The ymd helper prints a Calendar without padding and is reused by
 * DateUtilTest.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class CalendarInfoTest {

	static String ymd(Calendar c) {
		// Calendar.MONTH is 0-based, hence the +1; there is no zero padding, so February 16 prints
		// as 2024-2-16.
		return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
	}

	@Test
	void describesADate() throws Exception {
		CalendarInfo ci = new CalendarInfo(2024, 2, 15);
		// Weekdays count from 0 for Sunday: Thursday the 15th gives 4, and Monday the 19th gives
		// 1.
		assertEquals(4, ci.getDayofWeekNum());
		assertEquals("목요일", ci.getDayofWeek());
		assertEquals("THU", ci.getDayofWeek("ENG"));
		assertEquals(29, ci.getMaxDate());
		// February 2024 runs from Thursday the 1st to Thursday the 29th and so touches five
		// calendar weeks.
		assertEquals(5, ci.getMonthWeekCount());
		assertEquals(4, ci.getWeekDay());
		assertEquals(1, ci.getWeekDay(19));
		assertTrue(ci.isLeapYear());
		assertEquals("2024/02/15", ci.getDateString());
		assertEquals("2024.02.15", ci.getDateString("."));
		assertTrue(ci.getDateTime().startsWith("2024/02/15 "));
		assertEquals(java.sql.Date.valueOf("2024-02-15"), ci.getDateYmd());
		assertEquals("2024-2-16", ymd(ci.getValue(ci.DAY, 1)));
		// The difference runs from this date to the argument, so January 16, 30 days earlier,
		// gives -30.
		assertEquals(-30, ci.getValue(ci.DAY, new CalendarInfo("20240116")));

		Calendar today = Calendar.getInstance();
		assertEquals(today.get(Calendar.YEAR), new CalendarInfo().getYear());
		// The year-and-month constructor keeps today's day of the month, as the comparison with
		// Calendar shows.
		assertEquals(today.get(Calendar.DATE), new CalendarInfo(2024, 2).getDate());
	}

	@Test
	void textAndCalendarConstructors() throws Exception {
		assertEquals("2001/03/04", new CalendarInfo("20010304").getDateString());
		assertEquals("2001/03/04", new CalendarInfo("2001-03-04").getDateString());
		assertEquals("2001/03/04", new CalendarInfo(new GregorianCalendar(2001, 2, 4)).getDateString());
		// Seven digits and a non-numeric month are both rejected with CalendarInfoException.
		assertThrows(CalendarInfoException.class, () -> new CalendarInfo("2001034"));
		assertThrows(CalendarInfoException.class, () -> new CalendarInfo("2001-AB-04"));
	}

	@Test
	void weekdayOfTheFirstInCenturiesNotDivisibleByFour() throws Exception {
		// 1900 and 2100 are skipped as leap years and 2000 is not; their March firsts fall on
		// Thursday, Monday and Wednesday, and January 1, 2000 on Saturday.
		assertEquals(4, new CalendarInfo(1900, 3, 1).getWeekDay());
		assertEquals(1, new CalendarInfo(2100, 3, 1).getWeekDay());
		assertEquals(3, new CalendarInfo(2000, 3, 1).getWeekDay());
		assertEquals(6, new CalendarInfo(2000, 1, 1).getWeekDay());
	}

	@Test
	void leapYearRules() throws Exception {
		assertFalse(new CalendarInfo(1900, 1, 1).isLeapYear());
		assertTrue(new CalendarInfo(2000, 1, 1).isLeapYear());
		// 1500 is expected to be a leap year although it is a century not divisible by 400, so
		// years that early follow the plain every-fourth-year rule.
		assertTrue(new CalendarInfo(1500, 1, 1).isLeapYear());
		assertFalse(new CalendarInfo(2023, 1, 1).isLeapYear());
	}

	@Test
	void addingMonths() throws Exception {
		CalendarInfo nov = new CalendarInfo(2023, 11, 30);
		// Adding months clamps to the last valid day: November 30 plus 3 months lands on February
		// 29, 2024.
		assertEquals("2024-2-29", ymd(nov.getValue(nov.MONTH, 3)));
		assertEquals("2023-4-30", ymd(nov.getValue(nov.MONTH, -7)));
		// Going back 11 months crosses the year boundary to December 30, 2022.
		assertEquals("2022-12-30", ymd(nov.getValue(nov.MONTH, -11)));
		assertEquals("2023-11-30", ymd(nov.getValue(nov.YEAR, 5)));
		// An unknown field code gives null rather than an exception.
		assertNull(nov.getValue(9, 1));
	}

	@Test
	void completedYearsMonthsAndDays() throws Exception {
		CalendarInfo leapDay = new CalendarInfo(2020, 2, 29);
		// Completed years from February 29, 2020: February 28, 2021 counts as one full year, and
		// the 27th as none.
		assertEquals(1, leapDay.getValue(leapDay.YEAR, new CalendarInfo(2021, 2, 28)));
		assertEquals(0, leapDay.getValue(leapDay.YEAR, new CalendarInfo(2021, 2, 27)));
		assertEquals(0, leapDay.getValue(leapDay.YEAR, new CalendarInfo(2021, 1, 31)));
		CalendarInfo jan31 = new CalendarInfo(2023, 1, 31);
		// From January 31, February 28 counts as one completed month at the month's end, and March
		// 30 still falls short of a second.
		assertEquals(1, jan31.getValue(jan31.MONTH, new CalendarInfo(2023, 2, 28)));
		assertEquals(1, jan31.getValue(jan31.MONTH, new CalendarInfo(2023, 3, 30)));
		// A GregorianCalendar argument works too: March 1, 2021 is 366 days after the leap day,
		// and an unknown field gives 0.
		assertEquals(366, leapDay.getValue(leapDay.DAY, new GregorianCalendar(2021, 2, 1)));
		assertEquals(0, leapDay.getValue(9, leapDay));
	}
}
