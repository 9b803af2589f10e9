/*
 * Builds delimited text in one buffer: addColumn appends a value and the column delimiter, addRow
 * closes a row, and addData replaces the buffer with a whole table. The expected order is columns,
 * then addRow(), then toString, because trailing delimiters are trimmed only in those last two.
 */
package com.sybeto.jdf.util;

import java.util.Vector;

/**
  * @(#)UbiStream.java
  */
public class UbiStream {

	private String coldelimeter = "/t";
	private String rowdelimeter = "/n";
	private StringBuffer result = new StringBuffer();

	public UbiStream() {
		super();
	}

	public UbiStream(String coldelimeter, String rowdelimeter) {
		super();
		this.coldelimeter = coldelimeter;
		this.rowdelimeter = rowdelimeter;
	}

	public void addColumn (Object value) {
		result.append(value.toString()).append(coldelimeter);
	}

	public void addColumn(String value) {
		result.append(value).append(coldelimeter);
	}

	/**
	 * Each element must be a String[]; columns are joined without a trailing column delimiter and
	 * every row ends with the row delimiter.
	 */
	public void addData (Vector value) {
		result = new StringBuffer();
		String[] acol = null;
		int size = value.size();

		for(int ii = 0 ; ii < size ; ii++) {
			acol = (String[])value.elementAt(ii);
			for(int jj = 0 ; jj < acol.length ; jj++) {
				result.append(acol[jj]);
				if(jj < (acol.length-1)) result.append(coldelimeter);
			}
			result.append(rowdelimeter);
		}
	}

	public void addData (String[][] value) {
		result = new StringBuffer();
		String[] acol = null;
		int size = value.length;

		for(int ii = 0 ; ii < size ; ii++) {
			acol = value[ii];
			for(int jj = 0 ; jj < acol.length; jj++) {
				result.append(acol[jj]);
				if(jj < (acol.length-1)) result.append(coldelimeter);
			}
			result.append(rowdelimeter);
		}
	}

	/**
	 * Drops the column delimiter the last addColumn left, then ends the row; an empty buffer gets
	 * nothing.
	 */
	public void addRow() {
		if(result.length() > 0) {
			deleteString(coldelimeter);
			result.append(rowdelimeter);
		} 
	}

	public void addRow (String[] value) {
		for(int ii = 0 ; ii < value.length ; ii++) {
			result.append(value[ii]);
			if(ii < (value.length-1)) result.append(coldelimeter);
		} 
		result.append(rowdelimeter);
	}

	private void deleteString(String delimeter) {
		int leng = 0;
		int delimLen = 0;
		String temp = null;

		if(result.length() >= delimeter.length()) {
			leng = result.length();
			delimLen = delimeter.length();
			temp = result.substring(leng-delimLen,leng);
			if(temp.equals(delimeter)) result.delete(leng-delimLen,leng);
		}
	}

	/**
	 * Trims one trailing row delimiter, then one column delimiter, in the buffer itself: with the
	 * defaults, "a/tb/n" becomes "a/tb".
	 */
	public String toString() {
		if(result.length() > 0) {
			deleteString(rowdelimeter);
			deleteString(coldelimeter);
		}
		return result.toString();
	}
}
