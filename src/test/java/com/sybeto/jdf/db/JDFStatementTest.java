/*
 * Checks how JDFStatement picks a prepared or a callable statement from its SQL text, runs
 * updates, queries and batches through it, and recognizes call syntax. Each test opens its own
 * named in-memory HSQLDB database. The connect and reporting helpers are shared with the other
 * database tests of the package.
 */
package com.sybeto.jdf.db;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class JDFStatementTest {

	/**
	 * Each distinct mem: name is its own database, so tests never see each other's tables.
	 */
	static Connection connect(String name) throws Exception {
		return DriverManager.getConnection("jdbc:hsqldb:mem:" + name, "SA", "");
	}

	/** The connection, with its metadata answering the named method with the given value. */
	static Connection reporting(Connection conn, String method, Object value) throws Exception {
		// The real metadata is fetched once; the proxy passes every other method through to it.
		DatabaseMetaData md = conn.getMetaData();
		DatabaseMetaData changed = (DatabaseMetaData) Proxy.newProxyInstance(JDFStatementTest.class.getClassLoader(),
				new Class<?>[] {DatabaseMetaData.class}, (p, m, a) -> m.getName().equals(method) ? value : m.invoke(md, a));
		// Only getMetaData is intercepted; every other Connection call reaches the wrapped
		// connection, so statements still run on it.
		return (Connection) Proxy.newProxyInstance(JDFStatementTest.class.getClassLoader(),
				new Class<?>[] {Connection.class}, (p, m, a) -> m.getName().equals("getMetaData") ? changed : m.invoke(conn, a));
	}

	@Test
	void plainSqlIsPreparedAndCallIsCallable() throws Exception {
		Connection conn = connect("stmt");
		new JDFStatement(conn, "CREATE TABLE item (id INT, name VARCHAR(20))").executeUpdate();
		new JDFStatement(conn, "CREATE PROCEDURE name_len(IN s VARCHAR(20), OUT n INT) SET n = CHAR_LENGTH(s)").executeUpdate();

		JDFStatement insert = new JDFStatement(conn, "INSERT INTO item VALUES (?, ?)");
		assertEquals("PREPARE", insert.getType());
		insert.setInt(1, 7);
		insert.setString(2, "pen");
		assertEquals(1, insert.executeUpdate());
		insert.close();

		JDFStatement select = new JDFStatement(conn, "SELECT name FROM item WHERE id = ?");
		select.setInt(1, 7);
		ResultSet rs = select.executeQuery();
		assertTrue(rs.next());
		assertEquals("pen", rs.getString(1));

		// Leading blanks and a trailing semicolon are accepted; the {call ...} form makes the
		// statement callable and leaves its prepared part null.
		JDFStatement call = new JDFStatement(conn, "  {call name_len(?, INTEGER)} ;");
		assertEquals("CALLABLE", call.getType());
		assertNull(call.getJDFPreparedStatement());
		call.setString(1, "abcd");
		call.execute();
		// The OUT parameter declared as INTEGER holds 4, the length of abcd.
		assertEquals(4, call.getJDFCallableStatement().getObject(2));
		conn.close();
	}

	@Test
	void executeBatchRunsTheAddedCommands() throws Exception {
		Connection conn = connect("batch");
		new JDFStatement(conn, "CREATE TABLE log (n INT)").executeUpdate();
		new JDFStatement(conn, "CREATE PROCEDURE add_log(IN n INT) MODIFIES SQL DATA INSERT INTO log VALUES (n)").executeUpdate();
		JDFStatement insert = new JDFStatement(conn, "INSERT INTO log VALUES (?)");
		JDFStatement call = new JDFStatement(conn, "{call add_log(?)}");
		// Each pass adds one insert and one call to two separate batches; the values 1, 2, 10 and
		// 20 sum to 33.
		for (int i = 1; i <= 2; i++) {
			insert.setInt(1, i);
			insert.addBatch();
			call.setInt(1, i * 10);
			call.addBatch();
		}
		// Each prepared insert reports one row; for the call batch only the number of results is
		// checked.
		assertArrayEquals(new int[] {1, 1}, insert.executeBatch());
		assertEquals(2, call.executeBatch().length);
		ResultSet rs = new JDFStatement(conn, "SELECT SUM(n) FROM log").executeQuery();
		rs.next();
		assertEquals(33, rs.getInt(1));
		conn.close();
	}

	@Test
	void checkProcedureAndGetProcString() throws Exception {
		Connection conn = connect("check");
		JDFStatement st = new JDFStatement(conn, "VALUES (1)");
		// Accepted forms include blanks around the braces, the ? = return form, CALL in either
		// case and a trailing semicolon.
		assertTrue(st.checkProcedure(" {? = call f(?)} "));
		assertTrue(st.checkProcedure("{CALL p(?)} ;"));
		assertFalse(st.checkProcedure("select 1"));
		// A brace block without call, a missing closing brace and empty text are all rejected.
		assertFalse(st.checkProcedure("{ select 1 }"));
		assertFalse(st.checkProcedure("{call p(?)"));
		assertFalse(st.checkProcedure(""));
		// getProcString drops the semicolon and the blanks after the brace but keeps the leading
		// blanks; other text and null come back as given.
		assertEquals("  {call p(?)}", st.getProcString("  {call p(?)} ; "));
		assertEquals("select 1", st.getProcString("select 1"));
		assertNull(st.getProcString(null));
		conn.close();
	}
}
