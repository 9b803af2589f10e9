/*
 * Checks that a JDFStatement built with two character-set names converts both the SQL text and its
 * string parameters before they reach the database. A stored value differs from the Korean input,
 * and StrUtil.ascToksc turns every column back.
 */
package com.sybeto.jdf.db;

import static org.junit.jupiter.api.Assertions.*;

import com.sybeto.jdf.util.StrUtil;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

class JDFPreparedStatementTest {

	@Test
	void sqlAndStringParametersAreConvertedToTheDatabaseCharacterSet() throws Exception {
		Connection conn = JDFStatementTest.connect("prep");
		conn.createStatement().execute("CREATE TABLE memo (a VARCHAR(40), b VARCHAR(40), c VARCHAR(40))");

		// Column a comes from the SQL text, b from setString and c from setObject, so the
		// conversion is checked on all three paths.
		JDFStatement st = new JDFStatement(conn, "INSERT INTO memo VALUES ('가나', ?, ?)", "8859_1", "KSC5601");
		st.setString(1, "한글");
		st.setObject(2, "문자");
		st.executeUpdate();

		ResultSet rs = conn.createStatement().executeQuery("SELECT a, b, c FROM memo");
		assertTrue(rs.next());
		assertNotEquals("한글", rs.getString(2));
		assertEquals("가나", StrUtil.ascToksc(rs.getString(1)));
		assertEquals("한글", StrUtil.ascToksc(rs.getString(2)));
		assertEquals("문자", StrUtil.ascToksc(rs.getString(3)));
		conn.close();
	}
}
