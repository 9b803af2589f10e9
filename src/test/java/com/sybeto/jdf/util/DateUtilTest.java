/*
 * Checks DateUtil's token-driven formatting of dates given as text, java.sql.Date, Timestamp or
 * Calendar, its error messages for missing fields and bad months, Julian day conversion both ways,
 * the search for the n-th following weekday, and the helpers for the current date and time. An
 * optional input layout lets day-first text be read before it is rendered.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class DateUtilTest {

	/**
	 * Half past three in the afternoon, used to check 24-hour, 12-hour and AM/PM output.
	 */
	static final Timestamp AFTERNOON = Timestamp.valueOf("2002-11-12 15:30:45");

	@Test
	void formatsDatesByTokens() throws Exception {
		assertEquals("2002/11/12", DateUtil.getFmtDateString("2002-11-12", "YYYY/MM/DD"));
		// Four-letter month and weekday tokens give full English names in upper case.
		assertEquals("NOVEMBER 12, 2002 (TUESDAY)", DateUtil.getFmtDateString("2002-11-12", "MMMM DD, YYYY (DDDD)"));
		// The middle argument describes the input layout; jjj is expected to print the day of the
		// year, 316 for November 12, 2002.
		assertEquals("NOV 316 TUE", DateUtil.getFmtDateString("12.11.2002", "DD.MM.YYYY", "mmm jjj ddd"));
		// Single-letter M and D drop the zero padding and YY keeps two digits, so March 4 gives 3
		// and 4.
		assertEquals("02.3.4", DateUtil.getFmtDateString(java.sql.Date.valueOf("2002-03-04"), "YY.M.D"));
		assertEquals("2002-11-12 15:30:45", DateUtil.getFmtDateString(AFTERNOON, "YYYY-MM-DD HH24:MI:SS"));
		// HH is the 12-hour hour with zero padding, so 15 prints as 03 followed by PM.
		assertEquals("2002/11/12 03 PM", DateUtil.getFmtDateString(new GregorianCalendar(2002, 10, 12, 15, 30, 45), "YYYY/MM/DD HH AM/PM"));
		assertEquals("FEBRUARY", DateUtil.getFmtDateString("2002-02-01", "MMMM"));
	}

	@Test
	void oneLetterMonthPassesOverMinutesAndAmPm() throws Exception {
		assertEquals("15:30:45", DateUtil.getFmtDateString(AFTERNOON, "HH24:MI:SS"));
		assertEquals("03:30:45 PM", DateUtil.getFmtDateString(AFTERNOON, "HH:MI:SS AM/PM"));
		// A lone M is the month, 11, while the M in MI and in AM/PM stays part of those tokens.
		assertEquals("11 03:30 PM", DateUtil.getFmtDateString(AFTERNOON, "M HH:MI AM/PM"));
	}

	@Test
	void missingFieldsAndBadValues() throws Exception {
		// Empty input text or a null format gives an empty string rather than an error.
		assertEquals("", DateUtil.getFmtDateString("", "YYYY"));
		assertEquals("", DateUtil.getFmtDateString("2002-11-12", null));
		// Asking for a field the input lacks throws a plain Exception whose message names that
		// field.
		Exception e = assertThrows(Exception.class, () -> DateUtil.getFmtDateString("2002-11-12", "HH24"));
		assertEquals("Input Data has not Hour value.", e.getMessage());
		e = assertThrows(Exception.class, () -> DateUtil.getFmtDateString("11-12", "MM-DD", "YY"));
		assertEquals("Input Data has not Year value.", e.getMessage());
		e = assertThrows(Exception.class, () -> DateUtil.getFmtDateString("2002-13-12", "YYYY"));
		assertEquals("Month must be a number between 1 and 12.", e.getMessage());
		// A non-numeric month fails while parsing, with NumberFormatException instead of the range
		// message.
		assertThrows(NumberFormatException.class, () -> DateUtil.getFmtDateString("2002-1x-12", "YYYY"));
	}

	@Test
	void julianDays() throws Exception {
		// The Julian day number of January 1, 2000 is 2451545, and February 29 is 59 days later.
		assertEquals(2451545, DateUtil.getJullianDate(2000, 1, 1));
		assertEquals(2451545, DateUtil.getJullianDate(new GregorianCalendar(2000, 0, 1)));
		assertEquals(2451604, DateUtil.getJullianDate(new CalendarInfo(2000, 2, 29)));
		assertEquals("2000-1-1", CalendarInfoTest.ymd(DateUtil.getGregorianCalendar(2451545)));
		assertEquals("2000/02/29", DateUtil.getGregorianCalendarInfo(2451604).getDateString());
	}

	@Test
	void nextWeekDay() throws Exception {
		Calendar tuesday = new GregorianCalendar(2002, 10, 12);
		// From Tuesday November 12, the first Friday is the 15th and the second the 22nd; a start
		// already on the wanted weekday counts as the first.
		assertEquals("2002-11-15", CalendarInfoTest.ymd(DateUtil.getNextWeekDay(tuesday, 1, Calendar.FRIDAY)));
		assertEquals("2002-11-22", CalendarInfoTest.ymd(DateUtil.getNextWeekDay(tuesday, 2, Calendar.FRIDAY)));
		assertEquals("2002-11-12", CalendarInfoTest.ymd(DateUtil.getNextWeekDay(tuesday, 1, Calendar.TUESDAY)));
	}

	@Test
	void currentDateAndTime() throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		assertEquals(today, DateUtil.getCurrDateString());
		assertEquals(today.replace('-', '/'), DateUtil.getCurrDateString("/"));
		assertEquals(today, DateUtil.getCurrDate().toString());
		assertTrue(DateUtil.getCurrTimeString().matches(today + " \\d{1,2}:\\d{2}:\\d{2}"));
		// A minute of slack is allowed, since the clock moves between the two reads.
		assertTrue(Math.abs(DateUtil.getCurrTimestamp().getTime() - System.currentTimeMillis()) < 60000);
	}
}
