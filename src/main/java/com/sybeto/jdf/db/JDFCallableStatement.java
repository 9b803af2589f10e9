package com.sybeto.jdf.db;

import com.sybeto.jdf.util.StrUtil;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class JDFCallableStatement {
  String dbCharSet = "KSC5601";
  String targetCharSet = "KSC5601";
  String sqlStr = null;// wrapping할 sql 문자열
  CallableStatement cs = null;// wrapping될 원래의 CallableStatement객체
  Connection conn = null;
  Vector invec = new Vector();
  Hashtable outhash = new Hashtable();
  String procname = "";
  int out = -1;

  /**
   * TYPES and MATCHTYPES pair by position (29 entries each). An entry added to one must go into
   * the other at the same position.
   */
  public String[] TYPES = { "ARRAY", "BIGINT", "BINARY", "BIT", "BLOB", "CHAR", "CLOB", "DATE", "DECIMAL",
      "DISTINCT", "DOUBLE", "FLOAT", "INTEGER", "JAVA_OBJECT", "LONGVARBINARY", "LONGVARCHAR", "NULL", "NUMERIC",
      "OTHER", "REAL", "REF", "SMALLINT", "STRUCT", "TIME", "TIMESTAMP", "TINYINT", "VARBINARY", "VARCHAR",
      "CURSOR" };

  public int[] MATCHTYPES = {

  java.sql.Types.ARRAY,

      java.sql.Types.BIGINT,

      java.sql.Types.BINARY,

      java.sql.Types.BIT,

      java.sql.Types.BLOB,

      java.sql.Types.CHAR, java.sql.Types.CLOB, java.sql.Types.DATE, java.sql.Types.DECIMAL,

      java.sql.Types.DISTINCT,

      java.sql.Types.DOUBLE,

      java.sql.Types.FLOAT,

      java.sql.Types.INTEGER,

      java.sql.Types.JAVA_OBJECT,

      java.sql.Types.LONGVARBINARY, java.sql.Types.LONGVARCHAR, java.sql.Types.NULL, java.sql.Types.NUMERIC,

      java.sql.Types.OTHER,

      java.sql.Types.REAL,

      java.sql.Types.REF,

      java.sql.Types.SMALLINT,

      java.sql.Types.STRUCT, java.sql.Types.TIME, java.sql.Types.TIMESTAMP, java.sql.Types.TINYINT,

      java.sql.Types.VARBINARY, java.sql.Types.VARCHAR,

      -10 /* Oracle CURSOR 타입 */ };

  /**
   * JDFCallableStatement 생성자이다.
   *
   * @param conn
   *          Connection object
   * @param sqlStr
   *          call문을 포함하고 있는 프로시저 문자열
   * @See Connection.prepareCall(String)
   */

  public JDFCallableStatement(Connection conn, String sqlStr) throws java.sql.SQLException,
      java.io.UnsupportedEncodingException {
    // Nulls passed down keep the "KSC5601" default for both charsets.
    this(conn, sqlStr, null);
  }

  public JDFCallableStatement(Connection conn, String sqlStr, String dbCharSet) throws java.sql.SQLException,
      java.io.UnsupportedEncodingException {
    this(conn, sqlStr, dbCharSet, null);
  }

  public JDFCallableStatement(Connection conn, String sqlStr, String dbCharSet, String targetCharSet)
      throws java.sql.SQLException, java.io.UnsupportedEncodingException {
    if (dbCharSet != null) {
      this.dbCharSet = dbCharSet; // Database Character Set
    }
    if (targetCharSet != null) {
      this.targetCharSet = targetCharSet; // Target Character Set
    }

    // sqlStr을 dbCharSet으로 바꾸어서 다시 저장한다.
    this.sqlStr = StrUtil.convertCharSet(sqlStr, this.targetCharSet, this.dbCharSet);
    this.conn = conn;

    // Parsing runs on the already converted text, and the driver sees only the rewritten call.
    this.sqlStr = baseSet(this.sqlStr);

    this.cs = this.conn.prepareCall(this.sqlStr);

    String st = "";
    int index = 0;

    // Outputs can only be registered after prepareCall. Keys and values are decimal strings that
    // parse back to the index and the java.sql.Types code.
    for (Enumeration e = outhash.keys(); e.hasMoreElements();) {
      index = Integer.parseInt((String) e.nextElement());
      st = (String) outhash.get(Integer.toString(index));
      this.cs.registerOutParameter(index, Integer.parseInt(st));
    }
  }

  public JDFCallableStatement(Connection conn, String sqlStr, String dbCharSet, String targetCharSet,
      int resultSetType, int rsConcurrency) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
    if (dbCharSet != null) {
      this.dbCharSet = dbCharSet; // Database Character Set
    }
    if (targetCharSet != null) {
      this.targetCharSet = targetCharSet; // Target Character Set
    }

    // sqlStr을 dbCharSet으로 바꾸어서 다시 저장한다.
    this.sqlStr = StrUtil.convertCharSet(sqlStr, this.targetCharSet, this.dbCharSet);
    this.conn = conn;

    this.sqlStr = baseSet(this.sqlStr);

    this.cs = this.conn.prepareCall(this.sqlStr, resultSetType, rsConcurrency);
    String st = "";
    int index = 0;
    for (Enumeration e = outhash.keys(); e.hasMoreElements();) {
      index = Integer.parseInt((String) e.nextElement());
      st = (String) outhash.get(Integer.toString(index));
      this.cs.registerOutParameter(index, Integer.parseInt(st));

    }
  }

  /**
   * 각 입력 파라미터를 적용한다.
   */
  public void addBatch() throws java.sql.SQLException {
    this.cs.addBatch();
  }

  /**
   * 내부에 사용되는 프로시저의 모든 것을 설정한다.
   */
  public String baseSet(String inSql) {
    // Rewrites the call so every non-literal parameter becomes "?", and records which positions
    // are inputs (invec) and which are registered outputs (outhash). Example: "{call P(?, *CURSOR,
    // 'a,b', 5)}" becomes "{call P(?,?, 'a,b', 5) }", with invec = ["1"], outhash = {"2" ->
    // "-10"}, out = 2.
    String outSql = inSql;
    invec.clear();
    outhash.clear();
    inSql = inSql.trim();
    int from = -1;
    int to = -1;
    from = inSql.indexOf("("); /* 프로시저 파라미터의 시작과 끝부분을 찾는다. */
    to = inSql.lastIndexOf(")");

    String procstr = "";
    // Any parsing failure is swallowed. invec and outhash keep whatever was built before it,
    // procstr keeps the parameter list as written, and the SQL is still rebuilt below.
    try {
      procname = getProcedureName(inSql);
      procstr = inSql.substring(from + 1, to); /* 프로시저 파라미터부분 */

      /* 파라미터들을 분석해주는 부분이다. */
      Vector paramvec = getParams(inSql.substring(from + 1, to));
      String Param = "";
      String restring = "";
      // count is the placeholder position in the rewritten call. It advances only for parameters
      // that become "?", so quoted literals and numbers take no JDBC index and do not shift later
      // ones.
      int count = 1;
      for (int i = 0; i < paramvec.size(); i++) {

        Param = (String) paramvec.elementAt(i);
        // The rebuilt list takes "?" for a non-literal piece and the piece as written for a literal.
        String piece = "?";
        /* 파라미터중에서 넘어온 값대로 들어가는 건 제외 시킨다. */
        boolean notNumber = false;

        // Upper-casing lets the type lookup match names in any case.
        Param = Param.trim().toUpperCase();
        try {
          Double.parseDouble(Param);
        } catch (Exception nfe) {
          notNumber = true;
        }

        // A parameter holding an apostrophe or parsing as a number is a literal. It stays in the
        // SQL text unchanged.
        if ((Param.indexOf("'") == -1) && notNumber) {

          if (!Param.equals("?")) {
            // Param이 ?가 아니면...
            if (Param.substring(0, 1).equals("*")) {
              // out is never reset by baseSet. With several starred parameters the last one wins.
              out = count;
              Param = Param.substring(1, Param.length());
            }
            // Only names found in TYPES are registered as outputs. Any other non-"?" token still
            // becomes "?" and takes an index, but it is in neither invec nor outhash, so no setter
            // reaches it and it is not registered.
            for (int j = 0; j < TYPES.length; j++) {
              if (TYPES[j].equals(Param)) {

                outhash.put(Integer.toString(count), Integer.toString(MATCHTYPES[j]));
              }
            }

          } else {
            // Param이 ?이면...입력파라미터라고 가정
            invec.addElement(Integer.toString(count));
          }
          count++;
        } else {
          piece = (String) paramvec.elementAt(i);
        }
        restring += (i > 0 ? "," : "") + piece;
      }
      procstr = restring;
    } catch (Exception e) {
    }

    StringBuffer buf = new StringBuffer();
    // Text up to the first "(" is kept and everything after the last ")" becomes ") }". The input
    // is therefore expected in "{call name(...)}" form.
    outSql = buf.append(inSql.substring(0, from + 1)).append(procstr).append(") }").toString();
    return outSql;
  }

  /**
   * 파라미터를 모두 삭제한다.
   */
  public void clearParameters() throws java.sql.SQLException {
    this.cs.clearParameters();
  }

  /**
   * 내부에 Contain되어있는 CallableStatement객체를 닫는다.
   */
  public void close() throws java.sql.SQLException {
    this.cs.close();
  }

  /**
   * 프로시저를 실행하는데, 결과값이 원지형이다. <br>
   * return타입이 Result set일 경우나 리폼을 생성하는 프로시저의 경우 사용함.
   */
  public boolean execute() throws java.sql.SQLException {
    return this.cs.execute();
  }

  /**
   * 프로시저를 실행하는데, 결과값이 Result set이다. <br>
   * return타입이 Result set일 경우나 리폼을 생성하는 프로시저의 경우 사용함.
   */
  public ResultSet executeQuery() throws java.sql.SQLException {
    return this.cs.executeQuery();
  }

  /**
   * addBatch로 쌓인 명령을 실행하고 각 명령의 결과값을 얻는다.
   */
  public int[] executeBatch() throws java.sql.SQLException {
    return this.cs.executeBatch();
  }

  /**
   * 프로시저를 실행하는데, 결과값이 정수형이다. <br>
   * return타입이 INTEGER이거나 Result set이 없는 경우 사용함.
   */
  public int executeUpdate() throws java.sql.SQLException {
    return this.cs.executeUpdate();
  }

  /**
   * 메타데이타를 얻는다. 내부에 Contain되어있는 CallableStatement객체의 값을 그대로
   * 반환한다.(수정이 필요할 듯하다.)
   */
  public ResultSetMetaData getMetaData() throws SQLException {
    return this.cs.getMetaData();
  }

  /**
   * 실행한 후의 데이타를 얻어온다.
   *
   * @param index
   *          결과값을 추출할 순서
   * @return 해당 출력 파라미터의 값
   * @See CallableStatement.getObject(int)
   */
  public Object getObject(int index) throws java.sql.SQLException {
    return this.cs.getObject(index);
  }

  /**
   * Returns -1 until a starred parameter has been parsed.
   */
  public int getOutIndex() {

    return out;
  }

  /**
   * Splits on commas but rejoins pieces inside apostrophes, so 'a,b' stays one parameter. A piece
   * toggles the quoted state only when it holds exactly one apostrophe, e.g. " 'a" opens and "b'"
   * closes, while "'x'" or "'it''s'" change nothing. StringTokenizer skips empty pieces, so "a,,b"
   * yields two parameters. Pieces keep their spaces.
   */
  public Vector getParams(String inSql) {

    boolean inQuotes = false;
    Vector vec = new Vector();
    String sttmp = "";
    StringTokenizer tok = new StringTokenizer(inSql, ",");
    String con = "";

    while (tok.hasMoreElements()) {

      sttmp = tok.nextToken();

      con += sttmp;
      if (sttmp.indexOf("'") != -1) {
        if (sttmp.indexOf("'") == sttmp.lastIndexOf("'")) {
          inQuotes = !inQuotes;
        }
      }
      if (!inQuotes) { // 따옴표 밖이면 파라미터가 끝난 것이다.
        vec.addElement(con);
        con = "";
      } else {
        con += ",";
      }
    }
    return vec;
  }

  // SQL 문자열에서 프로시저 이름을 추출하는 메서드
  public String getProcedureName(String sqlStr) {
    // The name is the text between "CALL" (matched in any case) and the first "(", trimmed. "name"
    // is returned when the substring fails.
    String procName = "name";
    try {
      procName = sqlStr.substring((sqlStr.toUpperCase().indexOf("CALL") + 4), sqlStr.indexOf("("));
    } catch (Exception e) {
    }
    return procName.trim();
  }

  /**
   * Maps a 1-based index counted among "?" inputs to the placeholder position. For "{call
   * P(*CURSOR, ?)}" index 1 maps to 2. An index past the number of inputs throws
   * ArrayIndexOutOfBoundsException.
   */
  public int getRealIndex(int index) {
    String resInd = (String) invec.elementAt(index - 1);
    return Integer.parseInt(resInd);
  }

  /**
   * DB product name에 따라 프로시저를 실행하고 그 결과를 ResultSet으로 얻어온다. 오라클의 경우:
   * execute() 후 출력 커서 파라미터가 있으면 그 값을, 없으면 ResultSetImpl 객체를 반환한다. 그 외의
   * 경우: executeQuery() 결과가 null이면 ResultSetImpl 객체를 반환한다.
   * @exception java.sql.SQLException
   */
  public ResultSet getResultSet() throws java.sql.SQLException {
    ResultSet rs = null;

    java.sql.DatabaseMetaData dmd = conn.getMetaData();
    String dbPrName = dmd.getDatabaseProductName();

    // The product name must match exactly. On Oracle the starred parameter at index out is read
    // back as the result. An output named by type without "*" is registered but not read here.
    if (dbPrName.equals("Oracle")) {
      this.execute();
      if (out == -1) {
        rs = new ResultSetImpl(conn, this, procname);
      } else {
        rs = (ResultSet) this.cs.getObject(out);
      }
    } else if (dbPrName.equals("Microsoft SQL Server")) { // MS-SQL server 일
                                                          // 때.
      rs = this.executeQuery();
      if (rs == null) {
        rs = new ResultSetImpl(conn, this, procname);
      }
    } else { // 그 외의 경우, ISK, HG, Derby 등
      rs = this.executeQuery();
      if (rs == null) {
        rs = new ResultSetImpl(conn, this, procname);
      }
    }

    return rs;
  }

  /**
   * 입력 파라미터 순서를 실제 프로시저 파라미터 위치로 바꾸어 적용한다.
   */
  public void setArray(int i, Array x) throws java.sql.SQLException {
    i = getRealIndex(i);
    this.cs.setArray(i, x);
  }

  public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setAsciiStream(parameterIndex, x, length);
  }

  public void setBigDecimal(int parameterIndex, BigDecimal x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setBigDecimal(parameterIndex, x);
  }

  /**
   * BinaryStream을 파라미터에 적용한다.
   *
   * @param parameterIndex
   *          파라미터의 index
   * @param x
   *          BinaryStream객체
   * @param length
   *          length
   * @See PreparedStatement.setBinaryStream(int, InputStream, int)
   */
  public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setBinaryStream(parameterIndex, x, length);
  }

  public void setBlob(int i, Blob x) throws java.sql.SQLException {
    i = getRealIndex(i);
    this.cs.setBlob(i, x);
  }

  /**
   * 불린형을 파라미터값으로 적용한다.
   */

  public void setBoolean(int parameterIndex, boolean x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setBoolean(parameterIndex, x);
  }

  public void setByte(int parameterIndex, byte x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setByte(parameterIndex, x);
  }

  public void setBytes(int parameterIndex, byte[] x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setBytes(parameterIndex, x);
  }

  public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setCharacterStream(parameterIndex, reader, length);
  }

  public void setClob(int i, Clob x) throws java.sql.SQLException {
    i = getRealIndex(i);
    this.cs.setClob(i, x);
  }

  public void setDate(int parameterIndex, Date x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setDate(parameterIndex, x);
  }

  public void setDate(int parameterIndex, Date x, Calendar cal) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setDate(parameterIndex, x, cal);
  }

  public void setDouble(int parameterIndex, double x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setDouble(parameterIndex, x);
  }

  public void setFloat(int parameterIndex, float x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setFloat(parameterIndex, x);
  }

  public void setInt(int parameterIndex, int x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setInt(parameterIndex, x);
  }

  public void setLong(int parameterIndex, long x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setLong(parameterIndex, x);
  }

  public void setNull(int parameterIndex, int sqlType) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setNull(parameterIndex, sqlType);
  }

  public void setNull(int paramIndex, int sqlType, String typeName) throws java.sql.SQLException {
    paramIndex = getRealIndex(paramIndex);
    this.cs.setNull(paramIndex, sqlType, typeName);
  }

  public void setObject(int parameterIndex, Object x) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
    // Only this two-argument setObject converts Strings; the typed overloads pass them unchanged.
    // Conversion is skipped when the charset names match ignoring case. String is final, so the
    // class-name test equals instanceof String.
    if ((x != null) && (x.getClass().getName().equals("java.lang.String"))) {
      String strTemp = (String) x;

      if (!(dbCharSet.equalsIgnoreCase(targetCharSet)))
        strTemp = StrUtil.convertCharSet(strTemp, targetCharSet, dbCharSet);

      x = strTemp;
    }
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setObject(parameterIndex, x);
  }

  public void setObject(int parameterIndex, Object x, int targetSqlType) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setObject(parameterIndex, x, targetSqlType);
  }

  public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setObject(parameterIndex, x, targetSqlType, scale);
  }

  public void setRef(int i, Ref x) throws java.sql.SQLException {
    i = getRealIndex(i);
    this.cs.setRef(i, x);
  }

  public void setShort(int parameterIndex, short x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setShort(parameterIndex, x);
  }

  public void setString(int parameterIndex, String x) throws java.sql.SQLException, java.io.UnsupportedEncodingException {
    // A null value is passed on unconverted.
    if ((x != null) && (!(dbCharSet.equalsIgnoreCase(targetCharSet))))
      x = StrUtil.convertCharSet(x, targetCharSet, dbCharSet);

    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setString(parameterIndex, x);
  }

  public void setTime(int parameterIndex, java.sql.Time x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setTime(parameterIndex, x);
  }

  public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setTime(parameterIndex, x, cal);
  }

  public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setTimestamp(parameterIndex, x);
  }

  public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws java.sql.SQLException {
    parameterIndex = getRealIndex(parameterIndex);
    this.cs.setTimestamp(parameterIndex, x, cal);
  }

}
