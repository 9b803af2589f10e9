/*
 * Checks the string helpers of Convert: quote escaping, capitals, padding, trimming, null
 * substitution, line-end normalization, replacement, HTML escaping and byte-counted substrings.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ConvertTest {

	@Test
	void convertsStrings() {
		assertEquals("it''s", Convert.escape("it's"));
		assertEquals("Hello", Convert.initCap("hELLO"));
		assertEquals("007", Convert.lpad(7, 3, "0"));
		assertEquals("ab  ", Convert.rpad("ab", 4));
		assertEquals("ab", Convert.ltrim(" \t ab"));
		assertEquals("ab", Convert.rtrim("ab \r\n"));
		assertEquals("x", Convert.nvl(null, "x"));
		// The text "null" is handled like a null value.
		assertEquals("x", Convert.nvl("null", "x"));
		assertEquals("a", Convert.nvl("a", "x"));
		assertEquals("1234", Convert.removeFormat("1,234", ','));
		// CRLF pairs become one newline, and a final newline is added whenever it is missing.
		assertEquals("a\nb\n", Convert.repCRNL2NL("a\r\nb"));
		assertEquals("ab\ncd\n", Convert.repCRNL2NL("ab\ncd"));
		assertEquals("\nab\ncd\n", Convert.repCRNL2NL("\nab\r\ncd"));
		// Replacement scans left to right without overlap, so aaa gives ba; an empty pattern
		// leaves the text as it is.
		assertEquals("ba", Convert.replace("aaa", "aa", "b"));
		assertEquals("abc", Convert.replace("abc", "", "y"));
		assertEquals("abc", Convert.replace("abc", "x", "y"));
		assertEquals("bc", Convert.substrB("abcdef", 1, 3));
		assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&#039;", Convert.transHTML("<a href=\"x\">&'"));
		assertNull(Convert.transHTML(null));
	}

	@Test
	void widthsAreCountedInBytes() {
		// Widths use the byte length in the platform's default encoding, so the expected values
		// follow han instead of a fixed number.
		int han = "한".getBytes().length;
		assertEquals(han + 1, Convert.strlenB("한a"));
		assertEquals("**한", Convert.lpad("한", han + 2, "*"));
		assertEquals("한**", Convert.rpad("한", han + 2, "*"));
		assertEquals("한", Convert.substrB("한a", 0, han));
		// Padding never truncates: a width below the text's length returns the text as it is.
		assertEquals("long", Convert.lpad("long", 2));
		assertEquals("", Convert.initCap(""));
	}
}
