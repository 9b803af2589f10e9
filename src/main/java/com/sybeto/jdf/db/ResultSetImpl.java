/*
 * Presents the output parameters of one stored-procedure call as a read-only java.sql.ResultSet
 * with at most one row. The constructor runs baseSet, which looks up the procedure's parameters
 * through the connection's DatabaseMetaData. It keeps the parameters whose type code matches the
 * code chosen for the database product and reads each kept value from the callable statement by
 * its parameter position. Names, type names and values go into three parallel Vectors, which next,
 * getString and getMetaData then serve. Apart from close and getConcurrency, every other ResultSet
 * method throws UnsupportedOperationException.
 */
package com.sybeto.jdf.db;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLXML;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.util.Vector;

/**
 * No cursor position is kept beyond rowcnt, so getString reads the single row's values whether or
 * not next has been called. next only tells the caller whether a row exists.
 */
public class ResultSetImpl implements java.sql.ResultSet{
	/**
	 * Source of the output values. It is read only inside baseSet, so values are taken once,
	 * during construction, and the statement is not consulted again afterwards.
	 */
	JDFCallableStatement cs;
	/**
	 * Used only to reach DatabaseMetaData during baseSet. Nothing in this class closes it, and
	 * close leaves it referenced.
	 */
	Connection conn;
	/**
	 * Rewritten in place by baseSet, so after construction its case may differ from the
	 * constructor argument. It still carries any "schema." prefix, because the split into schema
	 * and bare name uses local variables only.
	 */
	String procname;
	/**
	 * Holds one value per kept parameter, in the order the metadata rows arrived, so result-set
	 * column i is element i-1. close sets it to null.
	 */
	Vector datum;
	/**
	 * Parallel to datum and columnTypeNames. Each kept parameter adds its name here, its type name
	 * there and its value to datum in the same loop step, so index k in all three describes the
	 * same column.
	 */
	Vector columnNames;
	/**
	 * Holds the driver's TYPE_NAME text for each kept parameter, taken from column 7 of
	 * getProcedureColumns, rather than the numeric JDBC type code.
	 */
	Vector columnTypeNames;
	/**
	 * Set from columnNames once metadata collection ends.
	 */
	int columnCount;
	/**
	 * Counts the rows next can still report. It starts at 1, so a set with any columns has exactly
	 * one row. baseSet forces it to 0 when no parameter was kept, and each successful next lowers
	 * it by one.
	 */
	int rowcnt=1;
	/**
	 * Built on the first getMetaData call from the name lists current at that moment, then
	 * returned unchanged. If that first call comes after close, the lists handed over are null.
	 */
	ResultSetMetaData resultSetMetaData;

	/**
	 * The procedure name may be schema-qualified as "schema.proc". When the database does not
	 * support mixed-case identifiers, it is folded here to the case the database stores, and
	 * getMetaData reports it in that form.
	 */
	public ResultSetImpl(Connection conn,JDFCallableStatement cs, String procname) throws SQLException {
		this.conn=conn;
		this.cs=cs;
		this.procname=procname;
		// baseSet reads conn, cs and procname, so these three assignments must come first. Any
		// SQLException from it leaves the constructor, so no instance is returned when the
		// metadata or the values cannot be read.
		baseSet();

	}

	
	/**
	 * Positioning methods like this one throw UnsupportedOperationException, which is unchecked,
	 * so a caller that catches only SQLException will not catch it. Forward movement through next
	 * is the only navigation.
	 */
	public boolean absolute(int row) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.absolute() unsupported");
	}

	
	public void afterLast() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.afterLast() unsupported");
	}

	/**
	 * Builds the column names, type names and values from the procedure's parameter metadata. Any
	 * failure is thrown as an SQLException, so no set is built from partial data.
	 */
	public void baseSet() throws SQLException{
		
		// Declared outside the try so the finally block can close it whether the lookup succeeded,
		// failed partway through the loop or never ran.
		java.sql.ResultSet rs=null;
		try{
			DatabaseMetaData dbmd;
			dbmd=conn.getMetaData();
			// Compared below by exact, case-sensitive equality, so any product name other than the
			// two literal strings takes the general branch.
			String dbproductname=dbmd.getDatabaseProductName();

			// When the database folds unquoted identifiers, the name is folded the same way, to
			// lower case or else upper case, so the metadata lookup matches. If the capability
			// check itself fails, the name is used exactly as given.
			try{
				if(!dbmd.supportsMixedCaseIdentifiers())
					procname=dbmd.storesLowerCaseIdentifiers()?procname.toLowerCase():procname.toUpperCase();
			}catch (Exception e){}

			// Stays null when the name has no prefix. Under JDBC's rules a null schema pattern
			// means the schema is not used to narrow the search.
			String schema=null;
			String procnameonly;
			// Only the first dot splits the name, so "hr.pkg.proc" gives schema "hr" and name
			// "pkg.proc".
			int dotposition=procname.indexOf(".");
			// A dot at position 0 fails this test, so ".proc" is searched as a whole, dot
			// included, with no schema.
			if(dotposition>0){
				schema=procname.substring(0,dotposition);
				procnameonly=procname.substring(dotposition+1,procname.length());
			}else{
				procnameonly=procname;
			}
			// The product name also selects the type code the loop accepts: "4" for the Oracle
			// product name and "2" for every other product.
			if (dbproductname.equals("Oracle")){
				// procnameonly is passed as a name pattern, in which underscore and percent act as
				// wildcards under JDBC's pattern rules. The catalog is passed as null.
				rs=dbmd.getProcedureColumns(null,schema,procnameonly,null);
			}else if(dbproductname.equals("Microsoft SQL Server")){
				rs=dbmd.getProcedureColumns(null,schema, procnameonly,null);
			}else{
				rs=dbmd.getProcedureColumns(null,schema, procnameonly,null);
			}	
			// Fresh Vectors are created on each call, so calling baseSet again replaces the
			// earlier columns instead of appending to them.
			datum=new Vector();
			columnNames=new Vector();
			columnTypeNames=new Vector();
			// Starts at 1 because callable-statement parameter positions are 1-based.
			int cnt=1;
			// Counts kept parameters only. It rises in the same block that fills the three
			// Vectors, so at loop end it equals columnNames.size().
			int rescnt=0;

			// Each metadata row describes one parameter, and cnt is used as that parameter's
			// position, so the loop depends on the driver returning rows in parameter order. A
			// null in column 5 or 6 makes equals throw NullPointerException, which the catch below
			// wraps in an SQLException.
			while(rs.next()) {
				// column 5 is COLUMN_TYPE: pick the output parameters for each product
				if((dbproductname.equals("Oracle") && rs.getString(5).equals("4"))
						|| (dbproductname.equals("Microsoft SQL Server")  && rs.getString(5).equals("2"))
						|| (!dbproductname.equals("Oracle")  && ! dbproductname.equals("Microsoft SQL Server")   && rs.getString(5).equals("2")))
				{
					// skip parameters of type OTHER (1111)
					if(! rs.getString(6).equals("1111") ){
						// Column 4 of getProcedureColumns is COLUMN_NAME and column 7 is
						// TYPE_NAME. Both are stored exactly as the driver returns them, with no
						// case folding.
						columnNames.addElement(rs.getString(4));
						columnTypeNames.addElement(rs.getString(7));
						// cnt counts every parameter, inputs and skipped ones included, so it stays
						// aligned with the statement's parameter positions. For example, input X
						// and outputs A (VARCHAR), B (OTHER) and C (INTEGER) are read with
						// getObject(2) and getObject(4), giving two columns.
						datum.addElement(cs.getObject(cnt));
						rescnt++;
					}
				}
				cnt++;

					
			}
			// With no kept parameter, rowcnt drops to 0 so the first next returns false. Otherwise
			// rowcnt keeps its initial value of 1.
			if(rescnt==0) rowcnt=0;
			columnCount=columnNames.size();
		}catch (Exception e){
			// SQLExceptions pass through unchanged. Anything else, such as a NullPointerException
			// from a null metadata field, is wrapped with the original exception as its cause.
			throw e instanceof SQLException ? (SQLException)e : new SQLException(e);
		}finally{
			try{
				// Runs on success and on failure. An error during close is discarded so it cannot
				// replace an exception already thrown from the try block.
				if(rs!=null) rs.close();
				rs=null;
			}catch(Exception e){}
		}
	
	}

	
	

		

	

	public void beforeFirst() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.beforeFirst() unsupported");
	}

	
	public void cancelRowUpdates() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.cancelRowUpdates() unsupported");
	}

	/**
	 * Warnings are not kept. clearWarnings and getWarnings both throw rather than doing nothing or
	 * returning null.
	 */
	public void clearWarnings() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.clearWarnings() unsupported");
	}

	
	/**
	 * Drops only the three column lists. conn and cs stay referenced and are not closed here, and
	 * rowcnt is untouched, so next still answers after close. Any later getString fails with
	 * NullPointerException because datum is null.
	 */
	public void close() throws SQLException {
		datum=null;
		columnNames=null;
		columnTypeNames=null;
	}

	
	public void deleteRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.deleteRow() unsupported");
	}

	
	/**
	 * Columns can be reached only by 1-based index. There is no lookup by name, even though the
	 * names are held in columnNames.
	 */
	public int findColumn(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.findColumn(String) unsupported");
	}

	
	public boolean first() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.first() unsupported");
	}

	
	public Array getArray(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getArray(int) unsupported");
	}

	
	public Array getArray(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getArray(String) unsupported");
	}

	
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getAsciiStream(int) unsupported");
	}

	
	
	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getAsciiStream(String) unsupported");
	}

	
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(int) unsupported");
	}

	
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(int, int) unsupported");
	}

	
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(String) unsupported");
	}

	
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBigDecimal(String, int) unsupported");
	}

	
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBinaryStream(int) unsupported");
	}

	
	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBinaryStream(String) unsupported");
	}

	
	public Blob getBlob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBlob(int) unsupported");
	}

	
	public Blob getBlob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBlob(String) unsupported");
	}

	
	public boolean getBoolean(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBoolean(int) unsupported");
	}

	
	public boolean getBoolean(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBoolean(String) unsupported");
	}

	
	public byte getByte(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getByte(int) unsupported");
	}

	
	public byte getByte(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getByte(String) unsupported");
	}

	
	public byte[] getBytes(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBytes(int) unsupported");
	}

	
	public byte[] getBytes(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getBytes(String) unsupported");
	}

	
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getCharacterStream(int) unsupported");
	}

	
	public Reader getCharacterStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getCharacterStream(String) unsupported");
	}

	
	public Clob getClob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getClob(int) unsupported");
	}

	public Clob getClob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getClob(String) unsupported");
	}

	
	/**
	 * Agrees with the rest of the class: every update method throws, so the set can never be
	 * changed through this interface.
	 */
	public int getConcurrency() throws SQLException {
		return java.sql.ResultSet.CONCUR_READ_ONLY;
	}

	
	public String getCursorName() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getCursorName() unsupported");
	}

	
	public Date getDate(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(int) unsupported");
	}

	
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(int, Calendar) unsupported");
	}

	
	public Date getDate(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(String) unsupported");
	}

	
	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDate(String, Calendar) unsupported");
	}

	
	public double getDouble(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDouble(int) unsupported");
	}

	
	public double getDouble(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getDouble(String) unsupported");
	}

	
	public int getFetchDirection() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFetchDirection() unsupported");
	}

	
	
	public int getFetchSize() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFetchSize() unsupported");
	}

	
	public float getFloat(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFloat(int) unsupported");
	}

	
	public float getFloat(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getFloat(String) unsupported");
	}

	
	public int getInt(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getInt(int) unsupported");
	}

	
	public int getInt(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getInt(String) unsupported");
	}

	
	public long getLong(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getLong(int) unsupported");
	}

	
	public long getLong(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getLong(String) unsupported");
	}

	
	public ResultSetMetaData getMetaData() throws SQLException {
		if(resultSetMetaData==null){
			// Receives the possibly folded procname, including any schema prefix, and the two name
			// lists. The values are not passed, so the metadata describes columns only.
			resultSetMetaData=new ResultSetMetaDataImpl(procname,columnNames,columnTypeNames);
		}
		return resultSetMetaData;
	}

	
	/**
	 * The stored values are Objects taken from the callable statement, but getString is the only
	 * read path and it converts them with toString. This and the other typed getters throw.
	 */
	public Object getObject(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(int) unsupported");
	}

	
	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(int, Map) unsupported");
	}

	public Object getObject(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(String) unsupported");
	}

	
	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(String, Map) unsupported");
	}

	
	public Ref getRef(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRef(int) unsupported");
	}

	
	public Ref getRef(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRef(String) unsupported");
	}

	
	/**
	 * No row number is tracked. rowcnt counts the rows still to come, not the current position.
	 */
	public int getRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRow() unsupported");
	}

	
	public short getShort(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getShort(int) unsupported");
	}

	
	public short getShort(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getShort(String) unsupported");
	}

	
	/**
	 * cs is held in a field, but it is not handed back through this method.
	 */
	public Statement getStatement() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getStatement() unsupported");
	}

	
	/**
	 * Indexes are 1-based and map to datum element columnIndex-1. With columns A and C from the
	 * loop example, getString(2) returns C's value as text, in whatever format its class's
	 * toString produces.
	 */
	public String getString(int columnIndex) throws SQLException {
		// An index of 0 or above the column count makes Vector.elementAt throw
		// ArrayIndexOutOfBoundsException, and a null stored value makes toString throw
		// NullPointerException. Neither is converted to SQLException.
		return datum.elementAt(columnIndex-1).toString();
	}

	
	public String getString(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getString(String) unsupported");
	}

	
	public Time getTime(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(int) unsupported");
	}

	
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(int, Calendar) unsupported");
	}

	
	public Time getTime(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(String) unsupported");
	}

	
	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTime(String, Calendar) unsupported");
	}

	
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(int) unsupported");
	}

	
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(int, Calendar) unsupported");
	}

	
	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(String) unsupported");
	}

	
	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getTimestamp(String, Calendar) unsupported");
	}

	
	/**
	 * Movement is forward-only through next, yet the result-set type is not reported.
	 */
	public int getType() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getType() unsupported");
	}

	
	public URL getURL(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getURL(int) unsupported");
	}

	
	public URL getURL(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getURL(String) unsupported");
	}

	
	@Deprecated
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getUnicodeStream(int) unsupported");
	}

	
	@Deprecated
	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getUnicodeStream(String) unsupported");
	}

	public SQLWarning getWarnings() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getWarnings() unsupported");
	}

	
	public void insertRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.insertRow() unsupported");
	}

	
	public boolean isAfterLast() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isAfterLast() unsupported");
	}

	
	public boolean isBeforeFirst() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isBeforeFirst() unsupported");
	}

	
	public boolean isFirst() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isFirst() unsupported");
	}

	
	public boolean isLast() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isLast() unsupported");
	}

	
	public boolean last() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.last() unsupported");
	}

	
	public void moveToCurrentRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.moveToCurrentRow() unsupported");
	}

	public void moveToInsertRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.moveToInsertRow() unsupported");
	}

	
	/**
	 * Worked trace: after a baseSet that kept columns, rowcnt is 1, so the first call lowers it to
	 * 0 and returns true, and every later call returns false. With no kept columns, the first call
	 * already returns false.
	 */
	public boolean next() throws SQLException {
		if(rowcnt >0){
			rowcnt--;
			return true;
		}else{
			return false;
		}
	}

	
	/**
	 * Once next has returned true there is no way back, because rowcnt is never raised after its
	 * initial value.
	 */
	public boolean previous() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.previous() unsupported");
	}

	
	public void refreshRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.refreshRow() unsupported");
	}

	public boolean relative(int rows) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.relative() unsupported");
	}

	
	public boolean rowDeleted() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.rowDeleted() unsupported");
	}

	
	public boolean rowInserted() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.rowInserted() unsupported");
	}

	
	public boolean rowUpdated() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.rowUpdated() unsupported");
	}

	
	public void setFetchDirection(int direction) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.setFetchDirection(int) unsupported");
	}

	
	public void setFetchSize(int rows) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.setFetchSize(int) unsupported");
	}

	
	/**
	 * Every update method throws, matching the CONCUR_READ_ONLY answer from getConcurrency. None
	 * of them touches datum or the name lists.
	 */
	public void updateArray(int columnIndex, Array x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateArray(int,java.sql.Array) unsupported");
	}

	
	public void updateArray(String columnLabel, Array x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateArray(String,java.sql.Array) unsupported");
	}

	
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream (int, InputStream, int) unsupported");
	}

	
	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(String, InputStream, int) unsupported");
	}

	
	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBigDecimal(int, BigDecimal) unsupported");
	}

	
	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBigDecimal(String, BigDecimal) unsupported");
	}

	
	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(int, InputStream, int) unsupported");
	}

	
	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(String, InputStream, int) unsupported");
	}

	
	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(int,java.sql.Blob) unsupported");
	}

	
	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(String,java.sql.Blob) unsupported");
	}

	
	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBoolean() unsupported");
	}

	
	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBoolean(String, boolean) unsupported");
	}

	
	public void updateByte(int columnIndex, byte x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateByte() unsupported");
	}

	public void updateByte(String columnLabel, byte x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateByte(String, byte) unsupported");
	}

	
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBytes(int, byte[]) unsupported");
	}

	
	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBytes(String, byte[]) unsupported");
	}

	
	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(int, Reader, int) unsupported");
	}

	
	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(String, Reader, int) unsupported");
	}

	
	public void updateClob(int columnIndex, Clob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(int,java.sql.Clob) unsupported");
	}

	public void updateClob(String columnLabel, Clob x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(String,java.sql.Clob) unsupported");
	}

	
	public void updateDate(int columnIndex, Date x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDate(int, Date) unsupported");
	}

	
	public void updateDate(String columnLabel, Date x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDate(String, Date) unsupported");
	}

	
	public void updateDouble(int columnIndex, double x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDouble(int, double) unsupported");
	}

	
	public void updateDouble(String columnLabel, double x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateDouble(String, double) unsupported");
	}

	
	public void updateFloat(int columnIndex, float x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateFloat(int, float) unsupported");
	}

	
	public void updateFloat(String columnLabel, float x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateFloat(String, float) unsupported");
	}

	
	public void updateInt(int columnIndex, int x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateInt() unsupported");
	}

	
	public void updateInt(String columnLabel, int x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateInt(String, int) unsupported");
	}

	
	public void updateLong(int columnIndex, long x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateLong(int, long) unsupported");
	}

	
	public void updateLong(String columnLabel, long x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateLong(String, long) unsupported");
	}

	
	public void updateNull(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNull() unsupported");
	}

	
	public void updateNull(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNull(String) unsupported");
	}

	
	public void updateObject(int columnIndex, Object x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(int, Object) unsupported");
	}

	
	public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(int, Object, int) unsupported");
	}

	
	public void updateObject(String columnLabel, Object x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(String, Object) unsupported");
	}

	
	public void updateObject(String columnLabel, Object x, int scale) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateObject(String, Object, int) unsupported");
	}

	
	public void updateRef(int columnIndex, Ref x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRef(int,java.sql.Ref) unsupported");
	}

	
	public void updateRef(String columnLabel, Ref x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRef(String,java.sql.Ref) unsupported");
	}

	
	public void updateRow() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRow() unsupported");
	}

	
	public void updateShort(int columnIndex, short x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateShort() unsupported");
	}

	
	public void updateShort(String columnLabel, short x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateShort(String, short) unsupported");
	}

	
	public void updateString(int columnIndex, String x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateString(int, String) unsupported");
	}

	
	public void updateString(String columnLabel, String x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateString(String, String) unsupported");
	}

	
	public void updateTime(int columnIndex, Time x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTime(int, Time) unsupported");
	}

	
	public void updateTime(String columnLabel, Time x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTime(String, Time) unsupported");
	}

	
	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTimestamp(int, Timestamp) unsupported");
	}

	
	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateTimestamp(String, Timestamp) unsupported");
	}

	
	/**
	 * A null column cannot be detected here. A null stored value instead makes getString throw.
	 */
	public boolean wasNull() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.wasNull() unsupported");
	}

	
	/**
	 * Holdability, fetch size and fetch direction are not reported either. Each of these methods
	 * throws rather than returning a default.
	 */
	public int getHoldability() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getHoldability() unsupported");
	}

	
	/**
	 * Close state is not reported, though close leaves datum null. A caller cannot ask first, so
	 * it must itself avoid getString after close.
	 */
	public boolean isClosed() throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isClosed() unsupported");
	}

	
	public String getNString(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNString(int) unsupported");
	}

	
	public String getNString(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNString(String) unsupported");
	}

	
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNCharacterStream(int) unsupported");
	}

	
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNCharacterStream(String) unsupported");
	}

	
	public NClob getNClob(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNClob(int) unsupported");
	}

	
	public NClob getNClob(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getNClob(String) unsupported");
	}

	
	public RowId getRowId(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRowId(int) unsupported");
	}

	
	public RowId getRowId(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getRowId(String) unsupported");
	}

	
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getSQLXML(int) unsupported");
	}

	
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getSQLXML(String) unsupported");
	}

	
	/**
	 * Typed conversion is not offered in this form either. All value reads go through
	 * getString(int).
	 */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(int, Class) unsupported");
	}

	
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.getObject(String, Class) unsupported");
	}

	
	public void updateNString(int columnIndex, String nString) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNString(int, String) unsupported");
	}

	
	public void updateNString(String columnLabel, String nString) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNString(String, String) unsupported");
	}

	
	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(int, NClob) unsupported");
	}

	
	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(String, NClob) unsupported");
	}

	
	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(int, Reader, long) unsupported");
	}

	
	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(String, Reader, long) unsupported");
	}

	
	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(int, Reader) unsupported");
	}

	
	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNClob(String, Reader) unsupported");
	}

	
	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRowId(int, RowId) unsupported");
	}

	
	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateRowId(String, RowId) unsupported");
	}

	
	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateSQLXML(int, SQLXML) unsupported");
	}

	
	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateSQLXML(String, SQLXML) unsupported");
	}

	
	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(int, Reader, long) unsupported");
	}

	
	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(String, Reader, long) unsupported");
	}

	
	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(int, Reader) unsupported");
	}

	
	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateNCharacterStream(String, Reader) unsupported");
	}

	
	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(int, InputStream, long) unsupported");
	}

	
	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(String, InputStream, long) unsupported");
	}

	
	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(int, InputStream) unsupported");
	}

	
	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateAsciiStream(String, InputStream) unsupported");
	}

	
	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(int, InputStream, long) unsupported");
	}

	
	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(String, InputStream, long) unsupported");
	}

	
	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(int, InputStream) unsupported");
	}

	
	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBinaryStream(String, InputStream) unsupported");
	}

	
	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(int, Reader, long) unsupported");
	}

	
	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(String, Reader, long) unsupported");
	}

	
	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(int, Reader) unsupported");
	}

	
	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateCharacterStream(String, Reader) unsupported");
	}

	
	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(int, InputStream, long) unsupported");
	}

	
	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(String, InputStream, long) unsupported");
	}

	
	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(int, InputStream) unsupported");
	}

	
	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateBlob(String, InputStream) unsupported");
	}

	
	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(int, Reader, long) unsupported");
	}

	
	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(String, Reader, long) unsupported");
	}

	
	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(int, Reader) unsupported");
	}

	
	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.updateClob(String, Reader) unsupported");
	}

	
	/**
	 * Unwrapping is not supported, so cs and conn cannot be reached through the ResultSet
	 * interface.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.unwrap(Class) unsupported");
	}

	
	/**
	 * Throws instead of answering false, so even a plain capability check fails with an unchecked
	 * exception.
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new UnsupportedOperationException("ResultSet.isWrapperFor(Class) unsupported");
	}

}
