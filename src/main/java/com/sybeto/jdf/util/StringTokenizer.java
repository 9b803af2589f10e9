package com.sybeto.jdf.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Breaks a string into tokens separated by a delimiter string.
 * <p>
 * With the delimiters <code>"^t"</code> or <code>"^n"</code>, a delimiter
 * preceded by <code>'^'</code> is kept as part of the token and the
 * escaping <code>'^'</code> is removed from the returned token.
 */
public class StringTokenizer implements Enumeration {

	/**
	 * Constructs a string tokenizer for the specified string using
	 * the default whitespace delimiters. Delimeter characters
	 * themselves will not be treated as tokens<p>
	 */
	public StringTokenizer (String str) {
		this(str, " \t\n\r\f", false);
		anyDelim = true;
	}

	/**
	 * Constructs a string tokenizer for the specified string. The
	 * <code>delim</code> argument is the delimiter used to separate
	 * tokens. Delimeter characters themselves will not be treated as tokens<p>
	 */
	public StringTokenizer (String str, String delim) {
		this(str, delim, false);
	}

	/**
	 * Constructs a string tokenizer for the specified string. The
	 * <code>delim</code> argument is the delimiter used to separate
	 * tokens. If <code>returnDelims</code> is true, delimiter
	 * characters are returned as tokens<p>
	 */
	public StringTokenizer (String str, String delim, boolean returnDelims) {
		currentPosition = 0;
		newPosition = -1;
		delimsChanged = false;
		this.str = str;
		// A null str throws NullPointerException here.
		maxPosition = str.length();
		delimiters = delim;
		retDelims = returnDelims;

		setMaxDelimChar();
		// Escape handling is decided only here; nextToken(String) never turns it on or off.
		if(delimiters.equals("^t") || delimiters.equals("^n")) specDelims = true;	
	}

	/**
	 * Calculates the number of times that this tokenizer's
	 * <code>nextToken</code> method will succeed before returning an error.
	 *
	 * @return  the number of tokens remaining in the string using
	 *		  the current delimiter set.
	 */

	public int countTokens() {
		int count = 0;
		// Walks a copy of the position, so counting consumes no tokens. It uses the same skip and
		// scan steps as nextToken so both agree.
		int currpos = currentPosition;
		int start;

		while (currpos < maxPosition) {
			start = skipDelimiters(currpos);

			if (start >= maxPosition) {
				break;
			}
			currpos = scanToken(start);
			count++;
		}
		return count;
	}

	public String getString(String aString) {
		int len = aString.length();
		boolean ok = false;
		int jj;
		int ii;

		for(ii = 0 ; ii < len ; ii++) {
			try {
				ok=false;
				char c = aString.charAt(ii);
				// For ^t and ^n only, drops the first character of each delimiter found inside the
				// token, so "a^^tb" becomes "a^tb". An occurrence cut off by the end of the string
				// throws and is skipped.
				if(c<= maxDelimChar && c == delimiters.charAt(0)) {
					ok=true;
					for(jj = 1 ; jj < delimiters.length() ; jj++) {
						c = aString.charAt(ii + jj);
						if(c > maxDelimChar || c != delimiters.charAt(jj)) {ok=false;break;}
					ok=true;
					}
				}
				if(ok) break;
			} catch(Exception e) {ok=false;}
		}
		if(ok && specDelims)	aString = new StringBuffer(aString.substring(0,ii)).append(getString(aString.substring(ii+1))).toString();
		return aString;
	}

	/**
	 * Returns the same value as the <code>hasMoreTokens</code>
	 * method. It exists so that this class can implement the
	 * <code>Enumeration</code> interface. 
	 * @return  <code>true</code> if there are more tokens;
	 *		  <code>false</code> otherwise.
	 * @see	 java.util.Enumeration
	 * @see	 #hasMoreTokens()
	 */
	public boolean hasMoreElements() {
		return hasMoreTokens();
	}

	/**
	 * Tests if there are more tokens available from this tokenizer`s string. If this method returns <tt>true</tt>, then a subsequent
	 * call to nextToken with no argument will successfully return a token.
	 * @return  <code>true</code> if and only if there is at least one token
	 *		  in the string after the current position; <code>false</code>
	 *		  otherwise.
	 */
	public boolean hasMoreTokens() {
		// Caches the position after the delimiters so the next nextToken call need not skip again.
		newPosition = skipDelimiters(currentPosition);
		return (newPosition < maxPosition);
	}

	/**
	 * Returns the next token in this string tokenizers's string.
	 * @exception NoSuchElementException if there are no more tokens in
	 *					this tokenizer's string.
	 */
	public Object nextElement() {
		return nextToken();
	}

	/**
	 * Returns the next token from this string tokenizer.
	 * @exception NoSuchElementException if there are no more tokens in
	 *		this tokenizer's string.
	 */
	public String nextToken ()	 {
		// The cached position is reused only if the delimiters have not changed since
		// hasMoreTokens computed it.
		currentPosition = (newPosition >= 0 && ! delimsChanged) ? newPosition : skipDelimiters(currentPosition);

		// Reset these anyway
		delimsChanged = false;
		newPosition = -1;

		if (currentPosition >= maxPosition) {
			throw new NoSuchElementException();
		}
		int start = currentPosition;
		currentPosition = scanToken(currentPosition);
		return getString(str.substring(start, currentPosition));
	}

	/**
	 * Returns the next token in this string tokenizer's string. Changes the state of this 
	 * tokenizer's current delimiter to the value specified by the <tt>delim</tt>
	 * parameter, then returns the next token.
	 * @param   delim   the new delimiter set.
	 * @return  the next token, after switching to the new delimiter set.
	 */
	public String nextToken(String delim) {
		// The new set stays in effect for all later calls, matched as one whole delimiter.
		delimiters = delim;
		anyDelim = false;
		delimsChanged = true;
		setMaxDelimChar();
		return nextToken();
	}

	/**
	 * Set maxDelimChar to the highest char in the delimiter set.
	 */
	private void setMaxDelimChar() {
		if (delimiters == null) {
			maxDelimChar = 0;
			return;
		}

		char m = 0;
		// maxDelimChar lets the scans reject any character above it without comparing it against
		// the delimiter.
		for (int i = 0; i < delimiters.length(); i++) {
			char c = delimiters.charAt(i);
			if (m < c)
				m = c;
		}
		maxDelimChar = m;
	}

	private int simpleScanToken (String str, int startPos) {
		int position;
		boolean ok = false;
		int jj;
		for (position = startPos ; position < maxPosition ; position++) {
			try {
				ok = false;
				char c = str.charAt(position);
				if ((c <= maxDelimChar) 	 && (delimiters.charAt(0) == c)) { 
					ok=true;
					for(jj = 1 ; jj < delimiters.length() ; jj++) {
						char d = str.charAt(position + jj);
						if(d>maxDelimChar || d != delimiters.charAt(jj)) {ok=false;break;}
						ok = true;
					}
				}
				if(ok) break;
			} catch (Exception e) {}
		}

		if (retDelims && (startPos == position) ) {
			char c = str.charAt(position);
			if ((c <= maxDelimChar) && (delimiters.indexOf(c) >= 0))
				position++;
		}

		return position;
	}

	private int scanToken (int startPos) {
		int position;
		boolean ok;
		int jj;
		// A token ends only where the whole delimiter string occurs in order, not at a single
		// character of it, except for the default whitespace set, where any one of them ends it.
		for (position = startPos ; position < maxPosition ; position++) {
			try {
				ok = false;
				char c = str.charAt(position);
				if (anyDelim && delimiters.indexOf(c) >= 0) break;
				if ((c <= maxDelimChar) 	   && (delimiters.charAt(0) == c)) {
					ok = true;
					for (jj = 1 ; jj < delimiters.length() ; jj++) {
						// Reading past the end throws and is caught below, so a delimiter cut off
						// by the end of the string does not count as a match.
						char d = str.charAt(position + jj);
						if(d > maxDelimChar || d != delimiters.charAt(jj)) {
							ok = false;
							break;
						}
						ok = true;
					}
				}
				if(ok) break;
			} catch (Exception e) {}
		}

		// With retDelims, a whole delimiter at the start becomes a token.
		if (retDelims && (startPos == position) && str.startsWith(delimiters, position))
			position += delimiters.length();

		try {
			// A delimiter preceded by '^' does not end the token; scanning resumes one past its
			// first character. At position 0, charAt(-1) throws and is ignored. At the end of the
			// string no delimiter was found, so there is nothing to check.
			if(specDelims && position < maxPosition && str.charAt(position - 1) == '^')
				position = scanToken(position+1);
		} catch (Exception e){}

		return position;
	}

	/**
	 * Skips one whole delimiter, or one character of the default whitespace
	 * set, where it stands at the specified position.
	 * Nothing is skipped if the return flag was set to true.
	 */
	private int skipDelimiters(int startPos) {
		if (delimiters == null)
			throw new NullPointerException();

		// Only one delimiter is skipped, so with "," the text "a,,b" yields "a", "" and "b".
		int position = startPos;
		if (!retDelims && str.startsWith(delimiters, position))
			position += delimiters.length();
		else if (anyDelim && position < maxPosition && delimiters.indexOf(str.charAt(position)) >= 0)
			position++;
		return position;
	}


	/**
	 * maximum delimiter character.
	 */
	private char maxDelimChar;
	/**
	 * String to split.
	 */
	private String str;
	/**
	 * Position of the current character.
	 */
	private int currentPosition;
	/**
	 * Next token position computed by hasMoreTokens.
	 */
	private int newPosition;
	/**
	 * Maximum position.
	 */
	private int maxPosition;
	/**
	 * Delimeter.
	 */
	private String delimiters;
	/**
	 * Delimeter return flag.
	 */
	private boolean retDelims;
	/**
	 * True only for the delimiters "^t" and "^n".
	 */
	private boolean specDelims = false;
	/**
	 * True for the default whitespace set, each character of which is a delimiter on its own.
	 */
	private boolean anyDelim = false;
	/**
	 * Set when the delimiter was changed by <code>nextToken(String)</code>.
	 */
	private boolean delimsChanged;

}
