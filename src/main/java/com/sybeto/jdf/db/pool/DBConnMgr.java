/*
 * Loads a JDBC driver picked by a database type name, then hands out connections from a named pool
 * through a jeus or weblogic pool URL built from that driver name. Callers give back each
 * connection through close, which restores autocommit first.
 */
package com.sybeto.jdf.db.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class DBConnMgr {
	private String driverClassName	= null;

	/**
	 * A null or unrecognized type falls back to the jeus driver, and a driver class that cannot be
	 * loaded is only printed, not thrown.
	 */
	public DBConnMgr(String dbType) {
		if (dbType != null && dbType.equals("jeus")) {
			driverClassName = "jeus.jdbc.pool.Driver";
		} else if ("weblogic".equals(dbType)) {
			driverClassName = "weblogic.jdbc.pool.Driver";
		} else if ("oracle".equals(dbType)) {
			driverClassName = "oracle.jdbc.driver.OracleDriver";
		} else {
			driverClassName = "jeus.jdbc.pool.Driver";
		}
		try {
			Class.forName(driverClassName);
		} catch (ClassNotFoundException e) {
			System.err.println(e.getMessage());
		}
	}
	
	public void close(Connection con) {
		try {
			// Autocommit is turned back on before close so a pooled connection goes back in its
			// default mode; if reading or resetting it fails, close still runs.
			try {						
				if (!con.getAutoCommit()) { 
					con.setAutoCommit(true);
				}
			} catch (Exception e) {}
			con.close();
			
		} catch (SQLException e) {
			System.err.println(e.getMessage());
		}
	}
	
	public Connection getConnection(String dbName) throws Exception {
		return getConnection(dbName, null);
	}

	public Connection getConnection(String dbName, Properties prop) throws Exception {
		Connection conn	= null;
		try {
			// The URL prefix follows the driver name, so pool "pool1" under jeus becomes
			// "jdbc:jeus:pool:pool1"; the Oracle driver matches neither prefix and yields null.
			if( driverClassName.startsWith("jeus") ) {
				conn = DriverManager.getConnection(new StringBuffer("jdbc:jeus:pool:").append(dbName).toString(),prop);
			}
			else if( driverClassName.startsWith("weblogic") ) {
				conn = DriverManager.getConnection(new StringBuffer("jdbc:weblogic:pool:").append(dbName).toString(),prop);
			}
			else {
				return null;
			}
		} catch (SQLException e) {
			System.err.println(e.getMessage());
			throw e;
		}
		return conn;
	}
	
	
}
