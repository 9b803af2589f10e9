package com.sybeto.jdf.util;

import java.io.UnsupportedEncodingException;

/**
  * @(#)StrUtil.java
  */
public class StrUtil {

	private StrUtil() {
	}
	/**
	 * Converts from 8859_1 to KSC5601 character set.
	 * @param str String
	 */
	public static String ascToksc(String str) throws UnsupportedEncodingException {
		return convertCharSet(str,"8859_1","KSC5601");
	}

	/**
	 * Reinterprets text by encoding str with oldcs and decoding those bytes with newcs, which
	 * turns a string decoded with the wrong charset into the intended one. Unknown charset names
	 * throw UnsupportedEncodingException.
	 */
	public static String convertCharSet(String str, String oldcs, String newcs) throws UnsupportedEncodingException {
		if(str == null) return null;
		if(str.equals("")) return "";
		// If the old and new character sets are same, no conversion is performed and the string is returned as is.
		if(oldcs.equalsIgnoreCase(newcs)) return str;
		// US7ASCII is mapped only after the equality check, so US7ASCII to 8859_1 still runs the
		// byte round trip.
		if(oldcs.equalsIgnoreCase("US7ASCII")) oldcs = "8859_1";
		if(newcs.equalsIgnoreCase("US7ASCII")) newcs = "8859_1";
		return new String(str.getBytes(oldcs),newcs);
	}

	/**
	 * If the inputted string is null or blank, return true. If not, return false.
	 * @param str String
	 * @return boolean
	 */
	public static boolean isNull(String str) {
		// trim() removes every char up to space, so a whitespace-only string counts as blank.
		return (str == null || str.trim().equals("")) ? true:false;
	}
	/**
	 * Converts from KSC5601 to 8859_1 character set.
	 * @param str String
	 */
	public static String kscToasc(String str) throws UnsupportedEncodingException {
		return convertCharSet(str,"KSC5601","8859_1");
	}
	/**
	 * Converts from the given character set to 8859_1 character set.
	 * @param str String
	 * @param oldcs String
	 */
	public static String kscToasc(String str, String oldcs) throws UnsupportedEncodingException {
		return convertCharSet(str,oldcs,"8859_1");
	}
	/**
	 * Makes the string understood as NewLine in the script. (escape sequence).
	 * @param str String
	 */
	public static String makeScriptNL(String str) {
		// Each LF or CRLF becomes a backslash followed by n, while a lone CR is kept. "a\r\nb"
		// becomes a, backslash, n, b.
		if(str == null ) { return "";
		} else {
			StringBuffer sb = new StringBuffer();
			String strtemp = str;
			while(strtemp.indexOf("\n") != -1) {
				int end = strtemp.indexOf("\n");
				// drop the carriage return of a CRLF pair
				if(end > 0 && strtemp.charAt(end - 1) == '\r') end--;
				sb.append(strtemp.substring(0,end)).append("\\n");
				strtemp = strtemp.substring(strtemp.indexOf("\n")+1,strtemp.length());
			}
			sb.append(strtemp);
			return sb.toString();
		}
	}
	/**
	 * Limits a number of the inputted string to the upper limit as per the length.
	 * @param length int
	 * @param str    String
	 */
	public static String makeShortStr(int length, String str) {
		// A null str throws. The result can be length + 3 characters long: makeShortStr(3,
		// "abcdef") is "abc...".
		if(str.length() > length) {
			return new StringBuffer(str.substring(0,length)).append("...").toString();
		}
		return str;
	}
	/**
	 * Limits a number of the inputted string to the upper limit as per the length (20 units).
	 * @param str String
	 */
	public static String makeShortStr(String str) {
		return makeShortStr(20, str);
	}

	/**
	 * Limits the length of the string as per the length of the byte.
	 * @param length int
	 * @param str    String
	 * @return       String
	 */
	public static String makeShortStrB(int length, String str) {
		// Bytes come from the platform default charset, so the cut point depends on it.
		byte longWordByte[] = str.getBytes();
		byte [] result = null;
		if(longWordByte.length > length) {
			result = new byte [length];
			boolean twoByte=false;
			for(int ii = 0 ; ii < length ; ii++){
				// twoByte flips on each byte with the high bit set, so it is true after the first
				// byte of a two-byte character and false again after the second.
				if(longWordByte[ii] < 0) twoByte=!twoByte;
					// The last three bytes become '.'. With length 10, "abcdefghijkl" gives
					// "abcdefg...", and a length of 3 or less leaves only dots.
					if(ii > length - 4) { 
						result[ii] = 0x2e;
					} else {
						// If the byte just before the dots opens a two-byte character, it is
						// replaced by 0x0a so no half character is kept.
						if(ii == (length - 4) && twoByte) {
							result[ii]=0xa;
						} else {
							result[ii]=longWordByte[ii];
						}
					}
			}
			return new String(result);
		} else {
			return str;
		}
	}

	/**
	 * Converts the inputted string to the string as per the inputted default string when the string is null.
	 * @param str String
	 * @param repstr String
	 * @return       String
	 */
	public static String nullToStr(String str, String repstr) {
		return (str != null) ? str:repstr;
	}

	public static String repCRNL2NL(String str) {
		return Convert.repCRNL2NL(str);
	}
}
