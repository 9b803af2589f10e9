/*
 * Checks NumberUtil's rounding, truncation, ceiling and floor to a given decimal point for double,
 * float, int and long, the getValue dispatcher on a mode constant, and mod.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class NumberUtilTest {

	@Test
	void roundTruncCeilFloorAtAPoint() {
		// A positive point counts digits after the decimal mark; floor goes toward minus infinity,
		// so -1.25 becomes -1.3.
		assertEquals(1.3, NumberUtil.round(1.26, 1));
		assertEquals(-1.3, NumberUtil.round(-1.26, 1));
		assertEquals(1.2, NumberUtil.trunc(1.29, 1));
		assertEquals(1.3, NumberUtil.ceil(1.25, 1));
		assertEquals(1.2, NumberUtil.floor(1.29, 1));
		assertEquals(-1.3, NumberUtil.floor(-1.25, 1));
		assertEquals(1.3f, NumberUtil.round(1.26f, 1));
		assertEquals(1.2f, NumberUtil.trunc(1.29f, 1));
		assertEquals(1.3f, NumberUtil.ceil(1.25f, 1));
		assertEquals(-1.3f, NumberUtil.floor(-1.25f, 1));
		// A negative point works on tens, hundreds and so on: 1250 at -2 rounds to 1300.
		assertEquals(1300, NumberUtil.round(1250, -2));
		assertEquals(1200L, NumberUtil.trunc(1299L, -2));
		assertEquals(-1300, NumberUtil.floor(-1234, -2));
		// For whole numbers a positive point leaves the value unchanged.
		assertEquals(1299L, NumberUtil.floor(1299L, 1));

		assertEquals(1.3, NumberUtil.getValue(1.25, 1, NumberUtil.ROUND));
		assertEquals(1.2f, NumberUtil.getValue(1.25f, 1, NumberUtil.TRUNC));
		assertEquals(1300, NumberUtil.getValue(1234, -2, NumberUtil.CEIL));
		assertEquals(-1300L, NumberUtil.getValue(-1234L, -2, NumberUtil.FLOOR));
		// An unknown mode gives 0.0 rather than an exception.
		assertEquals(0.0, NumberUtil.getValue(1.25, 1, 9));
		// mod keeps the sign of the dividend, as Java's % does: -7 mod 3 is -1.
		assertEquals(-1, NumberUtil.mod(-7, 3));
		assertEquals(2, NumberUtil.mod(17, 5));
	}

	@Test
	void exactHalvesRoundAwayFromZero() {
		// Exact halves go away from zero for both signs, while 1.2449 is below a half and rounds
		// down.
		assertEquals(9565.8, NumberUtil.round(9565.75, 1));
		assertEquals(-849.3, NumberUtil.round(-849.25, 1));
		assertEquals(565.8f, NumberUtil.round(565.75f, 1));
		assertEquals(1.24, NumberUtil.round(1.2449, 2));
	}

	@Test
	void negativeAndZeroPoints() {
		assertEquals(1300.0, NumberUtil.round(1250.0, -2));
		assertEquals(1200.0, NumberUtil.round(1249.0, -2));
		assertEquals(1200.0f, NumberUtil.trunc(1299.5f, -2));
		assertEquals(1200.0, NumberUtil.ceil(1205.0, -2));
		assertEquals(1300L, NumberUtil.ceil(1210L, -2));
		// Point 0 rounds to a whole number, 1.5 to 2.0; a positive point on an int leaves it
		// unchanged.
		assertEquals(2.0, NumberUtil.round(1.5, 0));
		assertEquals(1234, NumberUtil.round(1234, 2));
		assertEquals(1200, NumberUtil.round(1249, -2));
		assertEquals(1300L, NumberUtil.round(1250L, -2));
	}
}
