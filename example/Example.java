/*
 * Runs one pass over the library against an in-memory database: DBConnMgr hands out a connection
 * for the pool name, and JDFStatement runs DDL, row-by-row inserts, a query and a stored-procedure
 * call on it. DateUtil and Currency then format fixed values for display. Each statement is closed
 * before the connection goes back through mgr.close.
 */
import com.sybeto.jdf.db.JDFStatement;
import com.sybeto.jdf.db.pool.DBConnMgr;
import com.sybeto.jdf.util.Currency;
import com.sybeto.jdf.util.DateUtil;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * What a caller does: a pooled connection through DBConnMgr, SQL and a procedure call through
 * JDFStatement, and a date and an amount formatted for display. The pool "demo" points at an
 * in-memory HSQLDB database.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// Must be set before getConnection("demo"), since the pool's URL is read from the property
		// named jdbc.pool. followed by the pool name.
		System.setProperty("jdbc.pool.demo", "jdbc:hsqldb:mem:demo");
		DBConnMgr mgr = new DBConnMgr("jeus");
		Connection conn = mgr.getConnection("demo");

		new JDFStatement(conn, "CREATE TABLE greeting (id INT PRIMARY KEY, msg VARCHAR(100))").executeUpdate();
		new JDFStatement(conn, "CREATE PROCEDURE list_greetings(IN minid INT) READS SQL DATA DYNAMIC RESULT SETS 1 "
				+ "BEGIN ATOMIC DECLARE cur CURSOR WITH RETURN FOR SELECT id, msg FROM greeting WHERE id >= minid ORDER BY id; "
				+ "OPEN cur; END").executeUpdate();

		// One statement serves both rows: both parameters are set again on each pass, and each
		// executeUpdate inserts one row.
		JDFStatement insert = new JDFStatement(conn, "INSERT INTO greeting VALUES (?, ?)");
		String[] msgs = {"안녕하세요", "반갑습니다"};
		for (int i = 0; i < msgs.length; i++) {
			insert.setInt(1, i + 1);
			insert.setString(2, msgs[i]);
			insert.executeUpdate();
		}
		insert.close();

		JDFStatement select = new JDFStatement(conn, "SELECT id, msg FROM greeting ORDER BY id");
		ResultSet rs = select.executeQuery();
		while (rs.next()) {
			System.out.println("row " + rs.getInt(1) + ": " + rs.getString(2));
		}
		select.close();

		JDFStatement call = new JDFStatement(conn, "{call list_greetings(?)}");
		// The {call ...} text makes JDFStatement take the callable form, so this prints CALLABLE
		// rather than PREPARE.
		System.out.println("statement type: " + call.getType());
		call.setInt(1, 2);
		// getResultSet runs the call itself, so no execute comes first; with minid 2 only the
		// second row is returned.
		rs = call.getJDFCallableStatement().getResultSet();
		while (rs.next()) {
			System.out.println("procedure row " + rs.getInt(1) + ": " + rs.getString(2));
		}
		call.close();

		// DDD is the three-letter English weekday, so the date prints with TUE in the parentheses.
		System.out.println("date: " + DateUtil.getFmtDateString("2002-11-12", "YYYY/MM/DD (DDD)"));
		System.out.println("amount: " + Currency.getCurrency(1234567.0));
		mgr.close(conn);
	}
}
