/*
 * Checks a StringTokenizer that treats a multi-character delimiter as one whole string, lets a
 * doubled caret escape it, yields empty tokens between adjacent delimiters and can return
 * delimiters as tokens.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class StringTokenizerTest {

	/**
	 * Collects the tokens that are left, in order, starting wherever earlier nextToken calls
	 * stopped.
	 */
	static List<Object> all(StringTokenizer st) {
		List<Object> out = new ArrayList<>();
		while (st.hasMoreElements()) {
			out.add(st.nextElement());
		}
		return out;
	}

	@Test
	void splitsByAWholeDelimiter() {
		// With "::" as the delimiter, the single colon in b:c stays inside a token, which gives
		// three tokens.
		StringTokenizer st = new StringTokenizer("a::b:c::d", "::");
		assertEquals(3, st.countTokens());
		assertEquals("a", st.nextToken());
		assertEquals(List.of("b:c", "d"), all(st));
		assertThrows(NoSuchElementException.class, st::nextToken);

		// The doubled caret before t keeps a literal ^t in the token instead of splitting there.
		assertEquals(List.of("a^tb", "c"), all(new StringTokenizer("a^^tb^tc", "^t")));
		assertEquals(List.of("x", "y"), all(new StringTokenizer("x^ny", "^n")));

		st = new StringTokenizer("a,b;c;d", ",");
		assertEquals("a", st.nextToken());
		// Switches to ";" for this call and all later ones; the token starts at the comma, which
		// was not consumed after "a".
		assertEquals(",b", st.nextToken(";"));
		assertEquals(List.of("c", "d"), all(st));
	}

	@Test
	void defaultDelimitersAreEachWhitespaceCharacter() {
		StringTokenizer st = new StringTokenizer("a b\tc\nd");
		assertEquals(4, st.countTokens());
		assertEquals(List.of("a", "b", "c", "d"), all(st));
	}

	@Test
	void skipsOnlyOneWholeDelimiter() {
		assertEquals(List.of("test", "value"), all(new StringTokenizer("test^tvalue", "^t")));
		assertEquals(List.of("t"), all(new StringTokenizer("t", "^t")));
		// Adjacent delimiters give an empty token, and countTokens includes it.
		assertEquals(List.of("a", "", "b"), all(new StringTokenizer("a,,b", ",")));
		assertEquals(3, new StringTokenizer("a,,b", ",").countTokens());
	}

	@Test
	void returnsWholeDelimiters() {
		assertEquals(List.of("a", "::", "b", "::", "c"), all(new StringTokenizer("a::b::c", "::", true)));
		assertEquals(List.of("a", ",", "b"), all(new StringTokenizer("a,b", ",", true)));
	}

	@Test
	void escapeAtTheEnd() {
		// A caret at the very end has nothing after it to escape, so it stays in the last token.
		StringTokenizer st = new StringTokenizer("x^ty^", "^t");
		assertEquals(2, st.countTokens());
		assertEquals("x", st.nextToken());
		assertEquals("y^", st.nextToken());
		assertFalse(st.hasMoreTokens());
	}
}
