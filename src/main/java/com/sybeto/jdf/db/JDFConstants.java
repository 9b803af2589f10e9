/*
 * Two parallel public static arrays pair SQL type names with the fully qualified names of their
 * type constants, matched by index, so TYPES[14] "INTEGER" goes with MATCHTYPES[14]
 * "java.sql.Types.INTEGER".
 */
package com.sybeto.jdf.db;

/**
 * <p>Description: 유용한 Constant 값들을 정의한다.(ex:SQL Type, ...)</p>
 */
public class JDFConstants {
    /**
     * Each array holds 31 entries in the same order, so a name added or removed here needs the
     * same change at the same position in MATCHTYPES. The arrays are not final, so any caller can
     * replace or edit them.
     */
    public static String[] TYPES = {
	    "ARRAY",
	    "BIGINT",
	    "BINARY",
	    "BIT",
	    "BLOB",
	    "BOOLEAN",
	    "CHAR",
	    "CLOB",
	    "DATALINK",
	    "DATE",
	    "DECIMAL",
	    "DISTINCT",
	    "DOUBLE",
	    "FLOAT",
	    "INTEGER",
	    "JAVA_OBJECT",
	    "LONGVARBINARY",
	    "LONGVARCHAR",
	    "NULL",
	    "NUMERIC",
	    "OTHER",
	    "REAL",
	    "REF",
	    "SMALLINT",
	    "STRUCT",
	    "TIME",
	    "TIMESTAMP",
	    "TINYINT",
	    "VARBINARY",
	    "VARCHAR",
	    "CURSOR"
    	};

    /**
     * These are strings naming constants, not their int values. Code that needs the number must
     * resolve the name itself, and the last entry names a constant of an Oracle driver class
     * rather than java.sql.Types.
     */
    public static String[] MATCHTYPES = {
	    "java.sql.Types.ARRAY",
	    "java.sql.Types.BIGINT",
	    "java.sql.Types.BINARY",
	    "java.sql.Types.BIT",
	    "java.sql.Types.BLOB",
	    "java.sql.Types.BOOLEAN",
	    "java.sql.Types.CHAR",
	    "java.sql.Types.CLOB",
	    "java.sql.Types.DATALINK",
	    "java.sql.Types.DATE",
	    "java.sql.Types.DECIMAL",
	    "java.sql.Types.DISTINCT",
	    "java.sql.Types.DOUBLE",
	    "java.sql.Types.FLOAT",
	    "java.sql.Types.INTEGER",
	    "java.sql.Types.JAVA_OBJECT",
	    "java.sql.Types.LONGVARBINARY",
	    "java.sql.Types.LONGVARCHAR",
	    "java.sql.Types.NULL",
	    "java.sql.Types.NUMERIC",
	    "java.sql.Types.OTHER",
	    "java.sql.Types.REAL",
	    "java.sql.Types.REF",
	    "java.sql.Types.SMALLINT",
	    "java.sql.Types.STRUCT",
	    "java.sql.Types.TIME",
	    "java.sql.Types.TIMESTAMP",
	    "java.sql.Types.TINYINT",
	    "java.sql.Types.VARBINARY",
	    "java.sql.Types.VARCHAR",
	    "oracle.jdbc.driver.OracleTypes.CURSOR"
	};

}
