/*
 * Checks ResultSetImpl, which turns the output parameters of an executed JDFCallableStatement into
 * a single row, together with the metadata it returns. Columns are the parameters the constructor
 * finds through the connection under the procedure name, so it throws SQLException once that
 * connection is closed.
 */
package com.sybeto.jdf.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class ResultSetImplTest {

	@Test
	void outputParametersAsOneRow() throws Exception {
		Connection conn = JDFStatementTest.connect("rsimpl");
		conn.createStatement().execute("CREATE PROCEDURE g(INOUT word VARCHAR(20), INOUT num INT) "
				+ "BEGIN ATOMIC SET word = UPPER(word); SET num = num * 2; END");
		// Both parameters are INOUT, so both become columns: abc upper-cased gives ABC and 21
		// doubled gives 42.
		JDFCallableStatement jcs = new JDFCallableStatement(conn, "{call g(?, ?)}");
		jcs.setString(1, "abc");
		jcs.setInt(2, 21);
		jcs.execute();

		ResultSetImpl rs = new ResultSetImpl(conn, jcs, "g");
		assertTrue(rs.next());
		assertEquals("ABC", rs.getString(1));
		assertEquals("42", rs.getString(2));
		assertFalse(rs.next());

		ResultSetMetaData md = rs.getMetaData();
		assertEquals(2, md.getColumnCount());
		assertEquals("WORD", md.getColumnName(1));
		assertEquals("NUM", md.getColumnLabel(2));
		assertEquals("CHARACTER VARYING", md.getColumnTypeName(1));
		assertEquals("INTEGER", md.getColumnTypeName(2));
		assertEquals("G", md.getTableName(1));
		// Values are read only as strings: getInt throws UnsupportedOperationException, as
		// getColumnType does on the metadata.
		assertThrows(UnsupportedOperationException.class, () -> rs.getInt(1));
		assertThrows(UnsupportedOperationException.class, () -> md.getColumnType(1));
		rs.close();
		conn.close();
	}

	@Test
	void outputAfterAnInputIsReadAtItsOwnPosition() throws Exception {
		Connection conn = JDFStatementTest.connect("rsimpl2");
		conn.createStatement().execute("CREATE PROCEDURE h(IN a INT, INOUT b INT) SET b = a + b");
		JDFCallableStatement jcs = new JDFCallableStatement(conn, "{call h(?, ?)}");
		jcs.setInt(1, 5);
		jcs.setInt(2, 10);
		jcs.execute();
		ResultSetImpl rs = new ResultSetImpl(conn, jcs, "h");
		// The IN parameter a is not a column, so the single column is b, read at call position 2
		// and equal to 5 + 10.
		assertEquals(1, rs.getMetaData().getColumnCount());
		assertEquals("15", rs.getString(1));

		// A database storing names in lower case is searched with the lower-case name.
		conn.createStatement().execute("CREATE PROCEDURE \"low\"(IN a INT, INOUT b INT) SET b = a * b");
		jcs = new JDFCallableStatement(conn, "{call \"low\"(?, ?)}");
		jcs.setInt(1, 3);
		jcs.setInt(2, 4);
		jcs.execute();
		// The name is passed as Low and must be lowered to match the quoted procedure low; 3 * 4
		// gives 12.
		rs = new ResultSetImpl(JDFStatementTest.reporting(conn, "storesLowerCaseIdentifiers", true), jcs, "Low");
		assertTrue(rs.next());
		assertEquals("12", rs.getString(1));

		conn.close();
		// A final copy is needed for the lambda, since jcs was assigned twice.
		JDFCallableStatement executed = jcs;
		assertThrows(SQLException.class, () -> new ResultSetImpl(conn, executed, "h"));
	}
}
