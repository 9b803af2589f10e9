/*
 * Checks NumFormat's grouping, width padding and fixed decimals, and Currency's rounding of whole
 * amounts and its pattern-based formatting.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** NumFormat and Currency. */
class FormatTest {

	@Test
	void numFormatGroupsPadsAndScales() {
		NumFormat nf = new NumFormat();
		assertEquals("100,000", nf.formatNum(100000));
		assertEquals("   100,000", nf.formatNum(100000, 10));
		assertEquals("-1,234,567", nf.formatNum(-1234567));
		// Without a scale the fraction is dropped, so 1234.5 shows as 1,234.
		assertEquals("1,234", nf.formatNum(1234.5));
		assertEquals("1,234.50", nf.formatNum(1234.5, 0, 2));
		assertEquals("0.29", nf.formatNum(0.29, 0, 2));
		// Tiny values such as 1e-7 format as 0, not in exponent form.
		assertEquals("0", nf.formatNum(1e-7));
		assertEquals("+123,456", nf.formatNum("+123456"));
		// Text input may carry a sign and existing commas; extra decimals are cut, so .891 becomes
		// .89.
		assertEquals("-1,234,567.89", nf.formatNum("-1,234,567.891", 0, 2));
	}

	@Test
	void numFormatScale() {
		NumFormat nf = new NumFormat();
		assertEquals("12.500", nf.scaleStr("12.5", 3));
		// scaleStr truncates instead of rounding, pads with zeros up to the scale, and leaves
		// integer text alone.
		assertEquals("1.23", nf.scaleStr("1.239", 2));
		assertEquals("1", nf.scaleStr("1.239", 0));
		assertEquals("12", nf.scaleStr("12", 2));
		assertEquals("  1,234", nf.formatNum("1234.5678", 12, 0));
	}

	@Test
	void currency() {
		// Whole-number Currency rounds half to even: 1234567.5 rises to 1,234,568 but 2.5 falls to
		// 2, and unparsable text gives 0.
		assertEquals("1,234,568", Currency.getCurrency(1234567.5));
		assertEquals("1,234,567", Currency.getCurrency(1234567));
		assertEquals("12,345,678,901", Currency.getCurrency(12345678901L));
		assertEquals("1,234.50", Currency.getCurrency("1,234.5", "#,##0.00"));
		assertEquals("0", Currency.getCurrency("abc"));
		assertEquals("2", Currency.getCurrency(2.5));
		assertEquals("0012", Currency.getCurrency(12, "0000"));
	}
}
