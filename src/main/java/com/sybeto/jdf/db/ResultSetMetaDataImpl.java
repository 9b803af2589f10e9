/*
 * Answers column metadata for a result built from a procedure's output parameters, using only the
 * two name lists and the procedure name given to the constructor. Column n reads element n-1 of
 * each Vector, so the lists must share order and length. getColumnCount follows the names list
 * alone.
 */
package com.sybeto.jdf.db;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Metadata of a ResultSetImpl: the output parameters of one procedure call as columns. Column
 * indexes are 1-based, as in JDBC. Only the column count, names and type names and the procedure
 * name (as the table name) are known; every other member throws.
 */
public class ResultSetMetaDataImpl implements java.sql.ResultSetMetaData{
	/**
	 * Returned by getTableName for every column, whatever index is asked.
	 */
	String procname;
	/**
	 * Holds String elements and its size is the column count; the constructor keeps the caller's
	 * Vector, so later changes to it show through here.
	 */
	Vector columnNames;
	/**
	 * Parallel to columnNames: element i types column i+1, and a shorter list makes
	 * getColumnTypeName fail for the columns it lacks.
	 */
	Vector columnTypeNames;

	public ResultSetMetaDataImpl(String procname, Vector columnNames, Vector columnTypeNames) {
		this.procname=procname;
		this.columnNames=columnNames;
		this.columnTypeNames=columnTypeNames;
	}

	public int getColumnCount() throws SQLException {
		return columnNames.size();
	}

	/**
	 * There is no separate label list, so a label always equals the column name.
	 */
	public String getColumnLabel(int column) throws SQLException {
		return getColumnName(column);
	}

	/**
	 * Column 1 reads element 0; an index of 0 or above the count throws
	 * ArrayIndexOutOfBoundsException from Vector.elementAt, not SQLException.
	 */
	public String getColumnName(int column) throws SQLException {
		return (String)columnNames.elementAt(column-1);
	}

	public String getColumnTypeName(int column) throws SQLException {
		return (String)columnTypeNames.elementAt(column-1);
	}

	/**
	 * The column argument is ignored, so every column reports the same procedure name.
	 */
	public String getTableName(int column) throws SQLException {
		return procname;
	}

	/**
	 * This and every method below throw UnsupportedOperationException, which is unchecked, so a
	 * caller catching only SQLException will not catch it.
	 */
	public boolean isAutoIncrement(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isAutoIncrement(int) unsupported");
	}

	public boolean isCaseSensitive(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isCaseSensitive(int) unsupported");
	}

	public boolean isSearchable(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isSearchable(int) unsupported");
	}

	public boolean isCurrency(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isCurrency(int) unsupported");
	}

	public int isNullable(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isNullable(int) unsupported");
	}

	public boolean isSigned(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isSigned(int) unsupported");
	}

	public int getColumnDisplaySize(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.getColumnDisplaySize(int) unsupported");
	}

	public String getSchemaName(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.getSchemaName(int) unsupported");
	}

	public int getPrecision(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.getPrecision(int) unsupported");
	}

	public int getScale(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.getScale(int) unsupported");
	}

	public String getCatalogName(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.getCatalogName(int) unsupported");
	}

	public int getColumnType(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.getColumnType(int) unsupported");
	}

	public boolean isReadOnly(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isReadOnly(int) unsupported");
	}

	public boolean isWritable(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isWritable(int) unsupported");
	}

	public boolean isDefinitelyWritable(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isDefinitelyWritable(int) unsupported");
	}

	public String getColumnClassName(int column) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.getColumnClassName(int) unsupported");
	}

	/**
	 * The two wrapper methods throw as well, so this class cannot be probed with unwrap or
	 * isWrapperFor.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.unwrap(Class) unsupported");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new UnsupportedOperationException("ResultSetMetaData.isWrapperFor(Class) unsupported");
	}
}
