/*
 * Stand-in for the WebLogic application server's pool driver, on the test classpath only. No
 * registry serves the real one and no application server runs here. It registers itself with
 * DriverManager when its class is loaded, accepts "jdbc:weblogic:pool:NAME" and hands the
 * connection on, as the JEUS stand-in does, to the database that "jdbc.pool.NAME" names.
 */
package weblogic.jdbc.pool;

import java.sql.DriverManager;
import java.sql.SQLException;

public class Driver extends jeus.jdbc.pool.Driver {
	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Driver() {
		super("jdbc:weblogic:pool:");
	}
}
