package com.sybeto.jdf.util;

/**
 * 문자열 변환 관련 클래스
 *
 */
public class Convert {

  /**
   * 
   * 입력 문자열에 single qutoe("'")가 있으면 두번 겹치는 형태로 치환해준다.
   * @param str 입력문자열
   * @return 문자열
   */
  public static String escape(String str) {
    // Doubles each single quote, in the way SQL string literals require: "it's" becomes "it''s".
    // Input with no quote is returned as the same instance.
    String nstr = str;
    String p1 = "'";
    if (str.indexOf(p1) != -1) {
      StringBuffer buf = new StringBuffer();
      for (int inc = 0; inc < str.length(); inc++) {
        char tmp;
        if ((tmp = str.charAt(inc)) == '\'') {
          buf.append("''");
        } else {
          buf.append(tmp);
        }
      }
      nstr = buf.toString();
    }
    return nstr;
  }

  /**
   * 첫글자만 대문자로 변환
   * @param str 문자열
   * @return 변환된 문자열
   */
  public static String initCap(String str) {
    int str_size = str.length();
    if (str_size <= 0) {
      return str;
    } else if (str_size == 1) {
      return str.toUpperCase();
    } else {
      // The rest of the string is lowercased: "hELLO" becomes "Hello".
      return str.substring(0, 1).toUpperCase() + str.substring(1, str_size).toLowerCase();
    }
  }

  /**
   * 숫자를 문자로 변환해서 왼쪽으로 정렬 문자는 ""(space) 값을 넣어줍니다.
   * @param i int값
   * @param pad_size pad될 int값
   * @return 변환된 String
   */
  public static String lpad(int i, int pad_size) {
    return lpad(i, pad_size, " ");
  }

  /**
   * 숫자를 문자스트링으로 변환해서 왼쪽으로 정렬해 줍니다.
   * @param i int값
   * @param pad_size pad될 int값
   * @param pad_str pad될 스트링
   * @return 변환된 스트링
   */
  public static String lpad(int i, int pad_size, String pad_str) {
    return lpad(Integer.toString(i), pad_size, pad_str);
  }

  /**
   * 문자를 왼쪽으로 정렬 pad str는 ""(space)값을 넣어줍니다.
   * @param strSource 문자열 값
   * @param pad_size 채울 사이즈
   * @return 문자
   */
  public static String lpad(String strSource, int pad_size) {
    return lpad(strSource, pad_size, " ");
  }

  /**
   * 문자를 왼쪽으로 정렬 pad str을 넣어줍니다.
   * @param strSource 문자열 값
   * @param pad_size 채울 사이즈
   * @return String
   */
  public static String lpad(String strSource, int pad_size, String pad_str) {
    StringBuffer strReturn = new StringBuffer();
    int size = 0;
    int r_size = 0;
    // The size is counted in bytes of the platform default charset, so a multibyte character uses
    // up more than one position. A longer source is returned uncut.
    size = strSource.getBytes().length;

    if (size >= pad_size) {
      strReturn.append(strSource);
      return strReturn.toString();
    } else {
      r_size = pad_size - size;

      // pad_str is appended once per missing byte, so a pad of several characters makes the result
      // longer than pad_size. Example: lpad("7", 2, "0") gives "07".
      for (int i = 0; i < r_size; i++) {
        strReturn.append(pad_str);
      }

      strReturn.append(strSource);

      return strReturn.toString();
    } // end if
  } // end function lpad

  /**
   * 입력된 문자열의 맨앞의 Trim을 실행 합니다.(Whitespace 일때)
   * @param strSource 입력문자열
   * @return 앞에 trim이 실행된 문자열
   */
  public static String ltrim(String strSource) {
    int leng = strSource.length();
    int i = 0;

    for (int j = 0; j < leng; j++) {
      char ch = strSource.charAt(j);

      // Every character up to and including ' ' counts as whitespace, control characters included.
      // An all-blank string gives "".
      if (ch <= ' ') {
        i = i + 1;
      } else {
        break;
      }
    }
    return strSource.substring(i, leng);
  } // end fuction ltrim

  /**
   * null 값을 체킹한다.
   * @param ex Object 형식의 문자열
   * @param replacement Null값일 때 대체 객체
   * @return Null값일 때 변경된 객체
   */
  public static Object nvl(Object ex, Object replacement) {
    /* Exception obj is null */
    if (ex == null) {
      return replacement;
    }

    /* Exception obj is string(null or length=0) */
    if (ex.toString().length() == 0) {
      return replacement;
    }
    if (ex.toString().equals("null")) {
      return replacement;
    }

    /* default */
    return ex;
  }

  /**
   * 스트링 형태의 값을 입력 받아 format 문자를 삭제 합니다.
   * @param str format 데이터
   * @param format_chr format 문자
   * @return 현재 Format이 포함되어 있지 않은 문자열
   */
  public static String removeFormat(String str, char format_chr) {
    StringBuffer buf = new StringBuffer();
    for (int inc = 0; inc < str.length(); inc++) {
      if (str.charAt(inc) != format_chr) {
        buf.append(str.charAt(inc));
      }
    }
    return buf.toString();
  }

  /**
   * CR/NL을 NL로 변경합니다.
   * @param src 문자열
   * @return 문자열
   */
  public static String repCRNL2NL(String src) {
    StringBuffer newStr = new StringBuffer();
    // Drops the carriage return before each newline and ends the result with '\n'. Example:
    // "a\r\nb" becomes "a\nb\n".
    int nl;
    while ((nl = src.indexOf("\n")) >= 0) {
      newStr.append(src.substring(0, nl - (src.startsWith("\r", nl - 1) ? 1 : 0)));
      src = src.substring(nl + 1);
      newStr.append('\n');
    }
    newStr.append(src + '\n');
    return newStr.toString();
  }


  /**
   * String Util :String Replace
   * @param src 원본 문자열
   * @param src1 찾을 문자열
   * @param replacer 바꿀 문자열
   * @return 문자열
   */
  public static String replace(String src, String src1, String replacer) {
    StringBuffer result = new StringBuffer();
    String tmp = src;
    int srclen = src1.length();
    // 찾을 문자열이 없거나 비어 있으면 원본을 그대로 반환한다.
    int start = tmp.indexOf(src1);
    if (start < 0 || srclen == 0) {
      return src;
    }

    // replace 문자열 이전, 이후의 문자열을 자른다.(자른 문자열은 버린다.)
    while (start >= 0) {
      // Matches are replaced left to right without overlapping: replace("aaa", "aa", "b") gives
      // "ba".
      result.append(tmp.substring(0, start));
      result.append(replacer);
      tmp = tmp.substring(start + srclen);
      start = tmp.indexOf(src1);
    }
    // replace되고 남은 뒷부분의 문자열을 뒤에 붙인다.
    result.append(tmp);
    return result.toString();
  } // End replace()

  /**
   * String를 끝자리를 맞춰서 왼쪽으로 정렬
   * @param i int값
   * @param pad_size pad될 int값
   * @return String
   */
  public static String rpad(int i, int pad_size) {
    return rpad(i, pad_size, " ");
  }

  /**
   * String를 끝자리를 맞춰서 왼쪽으로 정렬
   * @param i int값
   * @param pad_size pad될 int값
   * @param pad_str pad될 스트링
   * @return String
   */
  public static String rpad(int i, int pad_size, String pad_str) {
    return rpad(Integer.toString(i), pad_size, pad_str);
  }

  /**
   * 문자열을 왼쪽으로 정렬 pad str는 ""(space) 값을 넣어줍니다.
   * @param strSource 문자열 값
   * @param pad_size 채울 사이즈
   * @return String
   */
  public static String rpad(String strSource, int pad_size) {
    return rpad(strSource, pad_size, " ");
  } // end of fucntion rpad

  /**
   * 문자열을 왼쪽으로 정렬 pad str를 넣어줍니다.
   * @param strSource 문자열 값
   * @param pad_size 채울 사이즈
   * @param pad_str 채울 문자
   * @return String
   */
  public static String rpad(String strSource, int pad_size, String pad_str) {
    StringBuffer strReturn = new StringBuffer(strSource);
    int size = 0;
    int r_size = 0;
    // Sizes are counted in bytes as in lpad; a longer source is returned unchanged.
    size = strSource.getBytes().length;

    if (size >= pad_size) {
      return strReturn.toString();
    } else {
      r_size = pad_size - size;
      for (int i = 0; i < r_size; i++) {
        strReturn.append(pad_str);
      } // end for
      return strReturn.toString();
    } // end if
  } // end function rpad


  /**
   * 입력된 문자열의 맨끝의 Trim을 실행 합니다.(Whitespace 일때)
   * @param cdata 입력문자열
   * @return 뒤에 trim이 실행된 문자열
   */
  public static String rtrim(String cdata) {
    int leng, i, j;
    leng = cdata.length();

    i = 0;

    for (j = leng; j > 0; j--) {
      char ch;
      ch = cdata.charAt(j - 1);

      // Same whitespace test as ltrim, applied from the end.
      if (ch <= ' ') {
        i = i + 1;
      } else {
        break;
      } // end if
    } // end for

    return cdata.substring(0, leng - i);
  } // end function rtrim

  /**
   * 문자열의 byte크기를 리턴 합니다.
   * @param strSource 문자열
   * @return int 문자의 길이
   */
  public static int strlenB(String strSource) {
    return strSource.getBytes().length;
  } // end function strlenB

  /**
   * 문자열을 byte단위로 자릅니다.
   * @param strSource 문자열
   * @param start 시작값
   * @param length 끝값
   * @return String 잘린 문자열
   */
  public static String substrB(String strSource, int start, int length) {
    // start and length are byte offsets, and length is the end offset, capped at the byte size.
    // Example: substrB("abcdef", 1, 3) gives "bc".
    int lenth_received = strlenB(strSource);
    int end = 0;
    if (length > lenth_received) {
      end = lenth_received;
    } else {
      end = length;
    }

    byte[] b_str = strSource.getBytes();
    byte[] b_source = new byte[end - start]; // starte부터 end단위 만큼으로

    // 나눌[end-start] byte배열 할당
    int ii = 0;
    for (int i = start; i < end; i++) {
      b_source[ii] = b_str[i];
      ii++;
    }
    return new String(b_source);
  }

  /**
   * HTML로 변환
   * @param str 변환할 문자열
   * @return String 변환된 문자열
   */

  public static String transHTML(String str) {
    if (str == null)
      return null;
    StringBuffer buf = new StringBuffer();
    char[] txt = str.toCharArray();
    int len = txt.length;

    // Each character is mapped once, so an existing "&amp;" becomes "&amp;amp;". Null input
    // returns null.
    for (int inc = 0; inc < len; inc++) {
      if (txt[inc] == '&') {
        buf.append("&amp;");
      } else if (txt[inc] == '<') {
        buf.append("&lt;");
      } else if (txt[inc] == '>') {
        buf.append("&gt;");
      } else if (txt[inc] == '\"') {
        buf.append("&quot;");
      } else if (txt[inc] == '\'') {
        buf.append("&#039;");
      } else {
        buf.append(txt[inc]);
      }
    }
    return buf.toString();
  }
}
