/*
 * Checks DBConnMgr on in-memory HSQLDB pools named through jdbc.pool.<name> system properties. A
 * connection is used, closed and fetched again to see that its data persisted. A second test
 * covers which server-type strings give a connection, which give null, and an unknown pool name
 * that throws SQLException.
 */
package com.sybeto.jdf.db.pool;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class DBConnMgrTest {

	@Test
	void pooledConnectionAndCloseTurningAutocommitBackOn() throws Exception {
		System.setProperty("jdbc.pool.mgr", "jdbc:hsqldb:mem:mgr");
		DBConnMgr mgr = new DBConnMgr("jeus");
		Connection con = mgr.getConnection("mgr");
		con.createStatement().execute("CREATE TABLE t (n INT)");
		con.setAutoCommit(false);
		con.createStatement().execute("INSERT INTO t VALUES (1)");
		mgr.close(con);
		assertTrue(con.isClosed());

		// setAutoCommit(true) committed the open insert before the close.
		Connection again = mgr.getConnection("mgr");
		ResultSet rs = again.createStatement().executeQuery("SELECT COUNT(*) FROM t");
		rs.next();
		assertEquals(1, rs.getInt(1));
		mgr.close(again);

		// A connection whose autocommit state cannot be read is still closed.
		Connection broken = mgr.getConnection("mgr");
		// The proxy throws only from getAutoCommit and passes everything else, close included, to
		// the real connection, which is then checked directly.
		Connection proxy = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Connection.class}, (p, m, a) -> {
					if (m.getName().equals("getAutoCommit")) throw new SQLException("broken");
					return m.invoke(broken, a);
				});
		mgr.close(proxy);
		assertTrue(broken.isClosed());
	}

	@Test
	void driverChoiceByServerType() throws Exception {
		System.setProperty("jdbc.pool.wl", "jdbc:hsqldb:mem:wl");
		Properties prop = new Properties();
		prop.setProperty("user", "SA");
		DBConnMgr mgr = new DBConnMgr("weblogic");
		// The user goes in a Properties object beside the pool name; the product name shows the
		// HSQLDB driver served the connection.
		Connection con = mgr.getConnection("wl", prop);
		assertEquals("HSQL Database Engine", con.getMetaData().getDatabaseProductName());
		assertThrows(SQLException.class, () -> mgr.getConnection("missing"));
		con.close();
		// A null server type still connects, while the last type gives null instead of throwing.
		assertNotNull(new DBConnMgr(null).getConnection("wl"));
		assertNull(new DBConnMgr("oracle").getConnection("wl"));
	}
}
