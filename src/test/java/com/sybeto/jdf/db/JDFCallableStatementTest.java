/*
 * Checks JDFCallableStatement against an in-memory HSQLDB database set up once for the class: a
 * table of three cities, a procedure with one IN and one OUT parameter, and one that returns a
 * cursor. The tests cover typed output placeholders, reading a cursor through getResultSet, the
 * output-parameter result when the metadata reports another product name, and how baseSet rewrites
 * call text while filling outhash and the map of real indexes.
 */
package com.sybeto.jdf.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JDFCallableStatementTest {

	/**
	 * Shared by every test and not closed here; each test closes only its own statement.
	 */
	static Connection conn;

	@BeforeAll
	static void setUp() throws Exception {
		conn = JDFStatementTest.connect("call");
		conn.createStatement().execute("CREATE TABLE city (id INT, name VARCHAR(20))");
		conn.createStatement().execute("INSERT INTO city VALUES (1, 'Seoul'), (2, 'Busan'), (3, 'Incheon')");
		conn.createStatement().execute("CREATE PROCEDURE twice(IN s VARCHAR(20), OUT n INT) SET n = CHAR_LENGTH(s) * 2");
		conn.createStatement().execute("CREATE PROCEDURE cities(IN minid INT) READS SQL DATA DYNAMIC RESULT SETS 1 "
				+ "BEGIN ATOMIC DECLARE cur CURSOR WITH RETURN FOR SELECT name FROM city WHERE id >= minid ORDER BY id; "
				+ "OPEN cur; END");
	}

	@Test
	void inputAndTypedOutput() throws Exception {
		// INTEGER in place of a ? marks an output of that SQL type, which is still parameter 2 for
		// getObject; 'abc' has 3 characters, doubled to 6.
		JDFCallableStatement cs = new JDFCallableStatement(conn, "{call twice(?, INTEGER)}");
		cs.setString(1, "abc");
		cs.execute();
		assertEquals(6, cs.getObject(2));
		assertEquals("twice", cs.getProcedureName("{call twice(?, INTEGER)}"));
		cs.close();
	}

	@Test
	void getResultSetReadsTheProcedureResults() throws Exception {
		JDFCallableStatement cs = new JDFCallableStatement(conn, "{call cities(?)}");
		cs.setInt(1, 2);
		ResultSet rs = cs.getResultSet();
		assertTrue(rs.next());
		assertEquals("Busan", rs.getString(1));
		assertTrue(rs.next());
		assertEquals("Incheon", rs.getString(1));
		assertFalse(rs.next());
		cs.close();
	}

	@Test
	void onOracleGetResultSetGivesTheOutParameters() throws Exception {
		// The proxy changes only the reported product name; the same HSQLDB connection still runs
		// the call.
		Connection oracle = JDFStatementTest.reporting(conn, "getDatabaseProductName", "Oracle");
		JDFCallableStatement cs = new JDFCallableStatement(oracle, "{call twice(?, INTEGER)}");
		cs.setString(1, "abcd");
		ResultSet rs = cs.getResultSet();
		assertTrue(rs instanceof ResultSetImpl);
		assertTrue(rs.next());
		// CHAR_LENGTH('abcd') * 2 gives 8, read back as text; the column name is the OUT parameter
		// n in upper case, as the database stores it.
		assertEquals("8", rs.getString(1));
		assertEquals("N", rs.getMetaData().getColumnName(1));
		cs.close();
	}

	@Test
	void baseSetRewritesParametersAndRecordsInputsAndOutputs() throws Exception {
		JDFCallableStatement cs = new JDFCallableStatement(conn, "{call cities(?)}");
		assertEquals(-1, cs.getOutIndex());
		// Leading blanks go, *CURSOR becomes ? with type -10 recorded under its position 2, quoted
		// text and literals stay, and a space comes before the closing brace.
		assertEquals("{call P(?,?, 'a,b', 5) }", cs.baseSet("  {call P(?, *CURSOR, 'a,b', 5)}"));
		assertEquals(2, cs.getOutIndex());
		// getRealIndex maps the n-th input to its call position; there is only one input here, so
		// asking for a second throws.
		assertEquals(1, cs.getRealIndex(1));
		assertEquals("-10", cs.outhash.get("2"));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> cs.getRealIndex(2));

		// VARCHAR becomes the first ? as an output, so the two inputs map to the second and third
		// ? marks; the quoted literal takes no number.
		cs.baseSet("{call P(VARCHAR, ?, 'x', ?)}");
		assertEquals(2, cs.getRealIndex(1));
		assertEquals(3, cs.getRealIndex(2));
		assertEquals(Integer.toString(Types.VARCHAR), cs.outhash.get("1"));
		// Commas inside quotes do not split, so 'a,b', 5 yields two parameters.
		assertEquals(2, cs.getParams("'a,b', 5").size());
		cs.close();
	}

	@Test
	void baseSetRebuildsEachParameterOnItsOwn() throws Exception {
		JDFCallableStatement cs = new JDFCallableStatement(conn, "{call cities(?)}");
		// Type names match in any case, and each baseSet call starts outhash afresh, as the size
		// check of 1 further down shows.
		assertEquals("{call P(?,?) }", cs.baseSet("{call P(?, varchar)}"));
		assertEquals(Integer.toString(Types.VARCHAR), cs.outhash.get("2"));
		assertEquals("{call P(?,?,?) }", cs.baseSet("{call P(?, CHAR, VARCHAR)}"));
		assertEquals(Integer.toString(Types.CHAR), cs.outhash.get("2"));
		// TIMESTAMP is not mistaken for the shorter TIME: position 2 records Types.TIMESTAMP.
		assertEquals("{call P(?,?) }", cs.baseSet("{call P(TIME, TIMESTAMP)}"));
		assertEquals(Integer.toString(Types.TIMESTAMP), cs.outhash.get("2"));
		// The quoted 'INTEGER' is a literal and not an output, so only position 2 is recorded.
		assertEquals("{call P(?,?, 'INTEGER') }", cs.baseSet("{call P(?, INTEGER, 'INTEGER')}"));
		assertEquals(1, cs.outhash.size());
		assertEquals("{call P() }", cs.baseSet("{call P()}"));
		cs.close();
	}
}
