/*
 * Checks that UbiStream joins columns with a column separator and rows with a row separator, by
 * default the literal /t and /n, and that toString adds no trailing separator.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class UbiStreamTest {

	@Test
	void columnsAndRows() {
		UbiStream us = new UbiStream();
		us.addColumn("a");
		us.addColumn(Integer.valueOf(1));
		// Closes the row built from the two addColumn calls, so the array row follows /n.
		us.addRow();
		us.addRow(new String[] {"b", "c"});
		assertEquals("a/t1/nb/tc", us.toString());

		us = new UbiStream("|", ";");
		us.addData(new String[][] {{"a", "b"}, {"c"}});
		assertEquals("a|b;c", us.toString());

		Vector<String[]> rows = new Vector<>();
		rows.add(new String[] {"x", "y"});
		rows.add(new String[] {"z", "w"});
		// The result holds only the Vector rows, without the earlier a|b;c.
		us.addData(rows);
		assertEquals("x|y;z|w", us.toString());
	}

	@Test
	void emptyStreamAndTrailingColumn() {
		UbiStream us = new UbiStream();
		// A row closed while the stream is empty leaves no leading /n before a.
		us.addRow();
		assertEquals("", us.toString());
		us.addColumn("a");
		us.addColumn("b");
		assertEquals("a/tb", us.toString());

		us = new UbiStream();
		us.addRow(new String[] {"x"});
		assertEquals("x", us.toString());
		assertEquals("x", us.toString());
	}
}
