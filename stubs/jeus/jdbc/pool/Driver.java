/*
 * Stand-in for the JEUS application server's pool driver, on the test classpath only. No registry
 * serves the real one and no application server runs here. It registers itself with DriverManager
 * when its class is loaded, accepts "jdbc:jeus:pool:NAME" and hands the connection on to the
 * database whose JDBC URL the system property "jdbc.pool.NAME" names.
 */
package jeus.jdbc.pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class Driver implements java.sql.Driver {
	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final String prefix;

	public Driver() {
		this("jdbc:jeus:pool:");
	}

	protected Driver(String prefix) {
		this.prefix = prefix;
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(prefix);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String pool = url.substring(prefix.length());
		String target = System.getProperty("jdbc.pool." + pool);
		if (target == null) {
			throw new SQLException("No database for pool " + pool + ": set jdbc.pool." + pool);
		}
		return DriverManager.getConnection(target, info == null ? new Properties() : info);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
