/*
 * Checks StrUtil's charset round trips, blank and null handling, script newline escaping and
 * length-limited shortening, plus that an unknown charset name raises
 * UnsupportedEncodingException.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StrUtilTest {

	@Test
	void convertsAndShortensStrings() throws Exception {
		String asc = StrUtil.kscToasc("한글");
		assertNotEquals("한글", asc);
		assertEquals("한글", StrUtil.ascToksc(asc));
		assertEquals("한글", StrUtil.convertCharSet("한글", "KSC5601", "ksc5601"));
		// Encoding with UTF-8 and then converting back from 8859_1 to UTF-8 returns the original
		// text.
		assertEquals("한글", StrUtil.convertCharSet(StrUtil.kscToasc("한글", "UTF-8"), "8859_1", "UTF-8"));
		assertNull(StrUtil.convertCharSet(null, "KSC5601", "8859_1"));
		assertTrue(StrUtil.isNull(" \t"));
		assertTrue(StrUtil.isNull(null));
		assertFalse(StrUtil.isNull(" a "));
		assertEquals("x", StrUtil.nullToStr(null, "x"));
		// CRLF and LF both become a literal backslash-n, but a lone CR stays as it is.
		assertEquals("a\\nb\\nc\rd", StrUtil.makeScriptNL("a\r\nb\nc\rd"));
		assertEquals("", StrUtil.makeScriptNL(null));
		assertEquals("abc...", StrUtil.makeShortStr(3, "abcdef"));
		assertEquals("abc", StrUtil.makeShortStr(3, "abc"));
		// makeShortStrB counts the three dots within the limit, so 10 keeps seven characters,
		// whereas makeShortStr(3) keeps three before the dots.
		assertEquals("abcdefg...", StrUtil.makeShortStrB(10, "abcdefghijkl"));
		assertEquals("short", StrUtil.makeShortStrB(10, "short"));
		assertEquals("a\nb\n", StrUtil.repCRNL2NL("a\r\nb"));
	}

	@Test
	void unknownCharacterSet() {
		assertThrows(java.io.UnsupportedEncodingException.class, () -> StrUtil.convertCharSet("a", "NOPE", "KSC5601"));
	}
}
