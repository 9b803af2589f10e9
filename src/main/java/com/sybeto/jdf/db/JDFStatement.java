/*
 * Wraps one SQL string in either a JDFCallableStatement or a JDFPreparedStatement, and forwards
 * every execute, batch, parameter and close call to that one object. Which one is built is decided
 * once, in the constructor, by checkProcedure. SQL treated as a procedure call is passed on cut
 * after its last closing brace; any other SQL is passed unchanged. The constructors leave exactly
 * one of cs and ps non-null, and each delegating method picks it by the callable flag.
 */
package com.sybeto.jdf.db;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class JDFStatement {	
	/**
	 * Set only by the constructors; every delegating method branches on it, so it must agree with
	 * which of cs and ps is non-null.
	 */
	boolean callable = false;
	JDFPreparedStatement ps = null;
	JDFCallableStatement cs = null;	
	/**
	 * Passes null for dbms and then for characterSet down to the four-argument constructor.
	 */
	public JDFStatement(Connection connection, String sql) throws SQLException, UnsupportedEncodingException {	
		this(connection,sql,null);
	}
	public JDFStatement(Connection connection, String sql, String dbms) throws SQLException, UnsupportedEncodingException {	
		this(connection,sql,dbms,null);
	}
	public JDFStatement(Connection connection, String sql, String dbms, String characterSet) throws SQLException, UnsupportedEncodingException {		
		// Example: "{call p(?)} ;" is cut to "{call p(?)}", which starts with "{", ends with "}"
		// and contains CALL, so cs receives "{call p(?)}". "select * from t" has no "}" and does
		// not start with "{", so ps receives the whole string.
		callable = checkProcedure(sql);		
		if (callable){
			cs = new JDFCallableStatement(connection, getProcString(sql), dbms, characterSet);
		} else{
			ps = new JDFPreparedStatement(connection, sql, dbms, characterSet);
		}
	}	
	/**
	 * Same choice as the constructor above, with the result set type and concurrency handed
	 * unchanged to whichever statement is built.
	 */
	public JDFStatement(Connection connection,String sql,String dbms,String characterset,
						int resultSetType,int resultSetConcurrency) 
		throws SQLException, UnsupportedEncodingException {	
		callable = checkProcedure(sql);
		if (callable){
			// As in the constructor above, the callable statement receives the SQL cut after its
			// last closing brace.
			cs = new JDFCallableStatement(connection, getProcString(sql), dbms, characterset, resultSetType, resultSetConcurrency);
		} else{
			ps = new JDFPreparedStatement(connection, sql, dbms, characterset, resultSetType, resultSetConcurrency);
		}
	}
	/**
	 * Adds the parameters set so far to the wrapped statement's batch, so the setters must be
	 * called before this.
	 */
	public void addBatch() throws SQLException {
		if (callable){
			cs.addBatch();
		} else{
			ps.addBatch();
		}
	}
	
	/**
	 * A string counts as a procedure call only when its trimmed form, cut after the last "}",
	 * starts with "{", ends with "}" and contains CALL in any letter case, e.g. "{ ? = Call f(?)
	 * }". A null sql throws NullPointerException from trim, because that call is outside the try.
	 */
	public boolean checkProcedure(String sql){
		boolean checkOK = false;
		String procString = getProcString(sql.trim());
		try {
			// For an empty string, substring(0,1) throws StringIndexOutOfBoundsException, which
			// the catch below swallows, so "" gives false.
			if(procString.substring(0,1).equals("{") && 
			   procString.substring(procString.length()-1, procString.length()).equals("}") &&
			   procString.toUpperCase().indexOf("CALL")!=-1){
				checkOK = true;
			} 
		} catch(Exception pe){}
		return checkOK;
	}
	
	public void clearParameters() throws SQLException {
		if (callable){
			cs.clearParameters();
		} else{
			ps.clearParameters();
		}		
	}
	
	public void close() throws SQLException {
		if (callable){
			cs.close();
		} else{
			ps.close();
		}			
	}
	
	/**
	 * Returns the wrapped statement's own result unchanged.
	 */
	public boolean execute() throws SQLException {
		boolean result = false;
		if (callable){
			result = cs.execute();
		} else{
			result = ps.execute();
		}
		return result;
	}
	
	/**
	 * Returns whatever array the wrapped statement's batch run produces.
	 */
	public int[] executeBatch() throws SQLException {
		int[] result = null;
		if (callable){
			result = cs.executeBatch();
		} else{
			result = ps.executeBatch();
		}
		return result;
	}
	
	/**
	 * The ResultSet comes straight from the wrapped statement.
	 */
	public ResultSet executeQuery() throws SQLException {
		ResultSet result = null;
		if (callable){
			result = cs.executeQuery();
		} else{
			result =  ps.executeQuery();
		}
		return result;
	}
	
	public int executeUpdate() throws SQLException {
		int result = 0;
		if (callable){
			result = cs.executeUpdate();
		} else{
			result = ps.executeUpdate();
		}
		return result;
	}
	
	/**
	 * Null when the SQL was not treated as a procedure call; the getter below is null in the
	 * opposite case.
	 */
	public JDFCallableStatement getJDFCallableStatement() {
		return cs;
	}
	
	public JDFPreparedStatement getJDFPreparedStatement() {
		return ps;
	}
	
	/**
	 * Metadata is fetched from whichever statement was built.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		ResultSetMetaData result = null;
		if (callable){
			result = cs.getMetaData();
		} else{
			result = ps.getMetaData();
		}
		return result;
	}
	
	/**
	 * Keeps the text up to and including the last "}", e.g. "{call p} -- note" becomes "{call p}".
	 * A string without "}" is returned as is. A null input makes lastIndexOf throw, which is
	 * caught, so null is returned.
	 */
	public String getProcString(String str){
		try {
			// lastIndexOf rather than indexOf, so nested braces such as "{call p({d
			// '2000-01-01'})}" keep the outer closing brace.
			int index = str.lastIndexOf("}"); 
			if(index!=-1){
				str = str.substring(0, index+1);
			}
		} catch(Exception e){}
		return str;
	}
	
	/**
	 * Tests cs instead of the callable flag, which gives the same answer as long as only the
	 * constructors set the fields.
	 */
	public String getType(){
		String type = "PREPARE";
		if(cs!=null){
			type = "CALLABLE";
		}
		return type;
	}
	
	/**
	 * Each setter forwards the 1-based parameter index and value to the wrapped statement without
	 * changing them.
	 */
	public void setArray(int parameterIndex, Array x) throws SQLException {
		if(callable){
			cs.setArray(parameterIndex, x);
		}else{
			ps.setArray(parameterIndex, x);
		}
	}
	
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
		if(callable){
			cs.setAsciiStream(parameterIndex, x, length);
		}else{
			ps.setAsciiStream(parameterIndex, x, length);
		}
	}
	
	public void setBigDecimal(int parameterIndex, BigDecimal x)	throws SQLException {
		if(callable){
			cs.setBigDecimal(parameterIndex, x);
		}else{
			ps.setBigDecimal(parameterIndex, x);
		}
	}
	
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
		if(callable){
			cs.setBinaryStream(parameterIndex, x, length);
		}else{
			ps.setBinaryStream(parameterIndex, x, length);
		}
	}
	
	public void setBlob(int parameterIndex, Blob x) throws SQLException {
		if(callable){
			cs.setBlob(parameterIndex, x);
		}else{
			ps.setBlob(parameterIndex, x);
		}
	}
	
	/**
	 * From here on the setters test !callable, which is the same dispatch with the branches in the
	 * other order.
	 */
	public void setBoolean(int parameterIndex, boolean x)	throws SQLException {
		if(!callable){
			ps.setBoolean(parameterIndex, x);
		}else{
			cs.setBoolean(parameterIndex, x);
		}		
	}
	
	public void setByte(int parameterIndex, byte x)	throws SQLException {
		if(!callable){
			ps.setByte(parameterIndex, x);
		}else{
			cs.setByte(parameterIndex, x);
		}		
	}
	
	public void setBytes(int parameterIndex, byte x[]) throws SQLException {
		if(!callable){
			ps.setBytes(parameterIndex, x);
		}else{
			cs.setBytes(parameterIndex, x);
		}
	}
	
	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException	{
		if(!callable){
			ps.setCharacterStream(parameterIndex, reader, length);
		}else{
			cs.setCharacterStream(parameterIndex, reader, length);
		}
	}
	
	public void setClob(int parameterIndex, Clob x)	throws SQLException {
		if(!callable){
			ps.setClob(parameterIndex, x);
		}else{
			cs.setClob(parameterIndex, x);
		}
	}
	
	public void setDate(int parameterIndex, Date x) throws SQLException {
		if(!callable){
			ps.setDate(parameterIndex, x);
		}else{
			cs.setDate(parameterIndex, x);
		}
	}
	
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
		if(!callable){
			ps.setDate(parameterIndex, x, cal);
		}else{
			cs.setDate(parameterIndex, x, cal);
		}	
	}
	
	public void setDouble(int parameterIndex, double x)	throws SQLException {
		if(!callable){
			ps.setDouble(parameterIndex, x);
		}else{
			cs.setDouble(parameterIndex, x);
		}
	}
	
	public void setFloat(int parameterIndex, float x) throws SQLException {
		if(!callable){
			ps.setFloat(parameterIndex, x);
		}else{
			cs.setFloat(parameterIndex, x);
		}
	}
	
	public void setInt(int parameterIndex, int x) throws SQLException {
		if(!callable){
			ps.setInt(parameterIndex, x);
		}else{
			cs.setInt(parameterIndex, x);
		}
	}
	
	public void setLong(int parameterIndex, long x) throws SQLException {
		if(!callable){
			ps.setLong(parameterIndex, x);
		}else{
			cs.setLong(parameterIndex, x);
		}		
	}
	
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		if(!callable){
			ps.setNull(parameterIndex, sqlType);
		}else{
			cs.setNull(parameterIndex, sqlType);
		}		
	}
	
	public void setNull(int paramIndex,	int sqlType, String typeName) throws SQLException {
		if(!callable){
			ps.setNull(paramIndex, sqlType, typeName);
		}else{
			cs.setNull(paramIndex, sqlType, typeName);
		}
	}
	
	/**
	 * This overload and setString also declare UnsupportedEncodingException, so callers must
	 * handle it as well as SQLException.
	 */
	public void setObject(int parameterIndex, Object x) throws SQLException, UnsupportedEncodingException {
		if(!callable){
			ps.setObject(parameterIndex, x);
		}else{
			cs.setObject(parameterIndex, x);
		}
	}
	
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		if(!callable){
			ps.setObject(parameterIndex, x, targetSqlType);
		}else{
			cs.setObject(parameterIndex, x, targetSqlType);
		}
	}
	
	/**
	 * The scale is forwarded together with the target SQL type.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
		if(!callable){
			ps.setObject(parameterIndex, x, targetSqlType, scale);
		}else{
			cs.setObject(parameterIndex, x, targetSqlType, scale);
		}		
	}
	
	public void setRef(int i, Ref x) throws SQLException {
		if(!callable){
			ps.setRef(i, x);
		}else{
			cs.setRef(i, x);
		}
	}
	
	public void setShort(int parameterIndex, short x) throws SQLException {
		if(!callable){
			ps.setShort(parameterIndex, x);
		}else{
			cs.setShort(parameterIndex, x);
		}		
	}
	
	public void setString(int parameterIndex, String x) throws SQLException, UnsupportedEncodingException {
		if(!callable){
			ps.setString(parameterIndex, x);
		}else{
			cs.setString(parameterIndex, x);
		}		
	}
	
	public void setTime(int parameterIndex, Time x) throws SQLException {
		if(!callable){
			ps.setTime(parameterIndex, x);
		}else{
			cs.setTime(parameterIndex, x);
		}		
	}
	
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		if(!callable){
			ps.setTime(parameterIndex, x, cal);
		}else{
			cs.setTime(parameterIndex, x, cal);
		}
	}
	
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		if(!callable){
			ps.setTimestamp(parameterIndex, x);
		}else{
			cs.setTimestamp(parameterIndex, x);
		}		
	}
	
	/**
	 * The Calendar is passed through to the wrapped statement unchanged.
	 */
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)	throws SQLException {
		if(!callable){
			ps.setTimestamp(parameterIndex, x, cal);
		}else{
			cs.setTimestamp(parameterIndex, x, cal);
		}		
	}		
}
