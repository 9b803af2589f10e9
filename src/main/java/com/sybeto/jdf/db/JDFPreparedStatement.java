/*
 * Wraps a JDBC PreparedStatement so that the SQL text and string parameter values are converted
 * from a target character set to the database character set before they reach the driver. A
 * constructor converts the SQL with StrUtil.convertCharSet and prepares it on the given
 * connection, and most other methods forward their arguments unchanged to the wrapped statement.
 * Only setString and the two-argument setObject convert values, and only when the two character
 * set names differ. Both names default to "KSC5601".
 */
package com.sybeto.jdf.db;

import com.sybeto.jdf.util.StrUtil;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Calendar;

/**
 * JDFPreparedStatement.java<br>
 * <br><br>
 *
 * Java.sql.PreparedSatement에서 SQL문자열의 한글처리(Character Set)문제를 <br>
 * 해결해 주기 위하여 래핑한 클래스<br>
 */

public class JDFPreparedStatement {
    /**
     * setString and setObject compare these two names ignoring case, and skip conversion when they
     * match. The constructors call convertCharSet on the SQL text even when the names are equal.
     */
    String dbCharSet     = "KSC5601";    // Database Character Set
    String targetCharSet = "KSC5601";    // Target Character Set
    String sqlStr        = null;         // wrapping할 sql 문자열
    /**
     * Set once by a constructor. If prepareStatement throws, the exception leaves the constructor
     * and no wrapper exists.
     */
    PreparedStatement ps = null;    // wrapping될 원래의 PreparedStatement객체
    Connection conn      = null;

    /**
     * JDFPreparedStatement 생성자이다.
     * @param conn Connection object
     * @param sqlStr sql문
     * @see Connection.prepareStatement(String)
     */
    public JDFPreparedStatement(Connection conn, String sqlStr) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
	// Passing null keeps both character sets at their defaults, since the four-argument
	// constructor only overwrites a field for a non-null name.
	this(conn, sqlStr, null);
    }

    public JDFPreparedStatement(Connection conn, String sqlStr, String dbCharSet) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
	// A null targetCharSet keeps the default, so only the database side changes here.
	this(conn, sqlStr, dbCharSet, null);
    }

    public JDFPreparedStatement(Connection conn, String sqlStr, String dbCharSet, String targetCharSet) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
	// A null name leaves the field default in place. Conversion of the SQL below must come after
	// these assignments, or it would use the defaults.
	if (dbCharSet     != null) { this.dbCharSet     = dbCharSet; }       // Database Character Set
	if (targetCharSet != null) { this.targetCharSet = targetCharSet; }   // Target Character Set

	// sqlStr을 dbCharSet으로 바꾸어서 다시 저장한다.
	this.sqlStr          = StrUtil.convertCharSet(sqlStr, this.targetCharSet, this.dbCharSet);
	this.conn            = conn;
	// The driver only ever sees the converted SQL, so placeholders are counted in that text.
	this.ps              = this.conn.prepareStatement(this.sqlStr);
    }

    public JDFPreparedStatement(Connection conn, String sqlStr, String dbCharSet, String targetCharSet, int resultSetType
								, int rsConcurrency) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
	if (dbCharSet     != null) { this.dbCharSet     = dbCharSet; }       // Database Character Set
	if (targetCharSet != null) { this.targetCharSet = targetCharSet; }   // Target Character Set

	// sqlStr을 dbCharSet으로 바꾸어서 다시 저장한다.
	this.sqlStr          = StrUtil.convertCharSet(sqlStr, this.targetCharSet, this.dbCharSet);
	this.conn            = conn;
	// resultSetType and rsConcurrency are handed to the driver without checks. A value the driver
	// rejects surfaces as SQLException from this constructor.
	this.ps              = this.conn.prepareStatement(this.sqlStr, resultSetType, rsConcurrency);
    }

    /**
     * 각 입력 파라미터를 적용한다.
     */
    public void addBatch() throws java.sql.SQLException {
	// Records the parameters set so far as one batch entry. Parameters must be set again, or kept,
	// before the next call.
	this.ps.addBatch();
    }

    /**
     * 파라미터를 모두 삭제한다.
     */
    public void clearParameters() throws java.sql.SQLException {
	this.ps.clearParameters();
    }

    /**
     * 내부에 Contain되어있는 PreparedStatement객체를 닫는다.
     */
    public void close() throws java.sql.SQLException {
	this.ps.close();
    }

    /**
     * 프로시저를 실행하는데, 결과값이 원지형이다.
     * <br>return타입이 INTEGER이거나 Result set이 없는경우 사용함
     */
    public boolean execute() throws java.sql.SQLException {
	return this.ps.execute();
    }

    /**
     * 프로시저를 실행하는데, 결과값이 Result set이다.
     * <br>return타입이 Result set일 경우나 리폼을 생성하는 프로시저의 경우 사용함
     */
    public ResultSet executeQuery() throws java.sql.SQLException {
	return this.ps.executeQuery();
    }

    /**
     * addBatch로 쌓인 명령을 실행하고 각 명령의 결과값을 얻는다.
     */
    public int[] executeBatch() throws java.sql.SQLException {
	// The counts come back in the order the entries were added by addBatch.
	return this.ps.executeBatch();
    }

    /**
     * 실행의 결과값을 int형으로 얻는다.
     */
    public int executeUpdate() throws java.sql.SQLException {
	return this.ps.executeUpdate();
    }

    /**
     * 메타데이타를 얻는다.
     * 내부에 Contain되어있는 PreparedStatement객체의 값을 그대로 반환한다.
     * (수정이 필요할 듯하다.)
     */
    public ResultSetMetaData getMetaData() throws SQLException {
	// The driver's result may be null if it cannot describe the columns before execution.
	return this.ps.getMetaData();
    }

    /**
     * 파라미터 값을 내부의 PreparedStatement에 그대로 건네준다.
     */
    public void setArray(int i, Array x) throws SQLException {
	// Unlike JDFCallableStatement, indices reach the driver as given, 1-based per JDBC, with no
	// remapping.
	this.ps.setArray(i, x);
    }

    public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException {
	this.ps.setAsciiStream(parameterIndex, x, length);
    }

    public void setBigDecimal(int parameterIndex, BigDecimal x) throws java.sql.SQLException {
	this.ps.setBigDecimal(parameterIndex, x);
    }

    /**
     * BinaryStream을 파라미터에 적용한다.
     * @param parameterIndex 파라미터의 index
     * @param x BinaryStream객체
     * @param length length
     * @see PreparedStatement.setBinaryStream(int, InputStream, int)
     */
    public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException {
	this.ps.setBinaryStream(parameterIndex, x, length);
    }

    public void setBlob(int i, Blob x) throws SQLException {
	this.ps.setBlob(i, x);
    }

    /**
     * 불린형을 파라미터값으로 적용한다. <br>
     * 내부에 Contain되어있는 PreparedStatement인스턴스의 <br>
     * 값을 받은대로 건네주기만 한다.
     */
    public void setBoolean(int parameterIndex, boolean x) throws java.sql.SQLException {
	this.ps.setBoolean(parameterIndex, x);
    }

    public void setByte(int parameterIndex, byte x) throws java.sql.SQLException {
	this.ps.setByte(parameterIndex, x);
    }

    public void setBytes(int parameterIndex, byte[] x) throws java.sql.SQLException {
	this.ps.setBytes(parameterIndex, x);
    }

    public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws java.sql.SQLException {
	// The reader's characters reach the driver unconverted; only setString and the two-argument
	// setObject apply the character set change.
	this.ps.setCharacterStream(parameterIndex, reader, length);
    }

    public void setClob(int i, Clob x) throws SQLException {
	this.ps.setClob(i, x);
    }

    public void setDate(int parameterIndex, Date x) throws java.sql.SQLException {
	this.ps.setDate(parameterIndex, x);
    }

    public void setDate(int parameterIndex, Date x, Calendar cal) throws java.sql.SQLException {
	this.ps.setDate(parameterIndex, x, cal);
    }

    public void setDouble(int parameterIndex, double x) throws java.sql.SQLException {
	this.ps.setDouble(parameterIndex, x);
    }

    public void setFloat(int parameterIndex, float x) throws java.sql.SQLException {
	this.ps.setFloat(parameterIndex, x);
    }

    public void setInt(int parameterIndex, int x) throws java.sql.SQLException {
	this.ps.setInt(parameterIndex, x);
    }

    public void setLong(int parameterIndex, long x) throws java.sql.SQLException {
	this.ps.setLong(parameterIndex, x);
    }

    public void setNull(int parameterIndex, int sqlType) throws java.sql.SQLException {
	this.ps.setNull(parameterIndex, sqlType);
    }

    public void setNull(int paramIndex, int sqlType, String typeName) throws java.sql.SQLException {
	this.ps.setNull(paramIndex, sqlType, typeName);
    }

    public void setObject(int parameterIndex, Object x) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
	// Null and non-String objects skip conversion and go to the driver as they are.
	if (x != null && x.getClass().getName().equals("java.lang.String")) {
	    String strTemp = (String)x;

	    // A case-only difference such as "ksc5601" against "KSC5601" counts as equal, so no
	    // conversion happens.
	    if (!(dbCharSet.equalsIgnoreCase(targetCharSet))) {
		strTemp = StrUtil.convertCharSet(strTemp, targetCharSet, dbCharSet);
	    }

	    x = strTemp;
	}
	this.ps.setObject(parameterIndex, x);
    }

    /**
     * Strings passed here are not converted, even when the character sets differ.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws java.sql.SQLException {
	this.ps.setObject(parameterIndex, x, targetSqlType);
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws java.sql.SQLException {
	this.ps.setObject(parameterIndex, x, targetSqlType, scale);
    }

    public void setRef(int i, Ref x) throws SQLException {
	this.ps.setRef(i, x);
    }

    public void setShort(int parameterIndex, short x) throws java.sql.SQLException {
	this.ps.setShort(parameterIndex, x);
    }

    public void setString(int parameterIndex, String x) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
	// A null value skips conversion, so the driver receives null for this parameter.
	if (x != null && !(dbCharSet.equalsIgnoreCase(targetCharSet))) {
	    x = StrUtil.convertCharSet(x, targetCharSet, dbCharSet);
	}

	this.ps.setString(parameterIndex, x);
    }

    public void setTime(int parameterIndex, java.sql.Time x) throws java.sql.SQLException {
	this.ps.setTime(parameterIndex, x);
    }

    public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws java.sql.SQLException {
	this.ps.setTime(parameterIndex, x, cal);
    }

    public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws java.sql.SQLException {
	this.ps.setTimestamp(parameterIndex, x);
    }

    public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws java.sql.SQLException {
	this.ps.setTimestamp(parameterIndex, x, cal);
    }

}
