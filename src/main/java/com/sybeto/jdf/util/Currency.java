package com.sybeto.jdf.util;

import java.text.DecimalFormat;

/**
 * 
 * 통화관련 클래스
 *
 */
public class Currency {

  /**
   * All methods are static, so no instance is created.
   */
  private Currency() {

  }

  /**
   * 통화 표시로 변환
   * @param d 통화값
   * @return '#,##0' 형식의 String
   */
  public static String getCurrency(double d) {
    return getCurrency(d, "#,##0");
  }


  /**
   * 통화 표시로 변환
   * @param d 통화값
   * @param format 포멧형식
   * @return 포멧형식 String
   */
  public static String getCurrency(double d, String format) {
    DecimalFormat df = new DecimalFormat(format);
    // DecimalFormat rounds half-even by default: 2.5 gives "2". An invalid pattern throws
    // IllegalArgumentException.
    return df.format(d);
  }

  /**
   * 통화 표시로 변환
   * @param i 통화값
   * @return '#,##0' 형식의 String
   */
  public static String getCurrency(int i) {
    return getCurrency(i, "#,##0");
  }


  /**
   * 통화 표시로 변환
   * @param i 통화값
   * @param format 포멧형식
   * @return 포멧형식 String
   */
  public static String getCurrency(int i, String format) {
    DecimalFormat df = new DecimalFormat(format);
    return df.format(i);
  }

  /**
   * 통화 표시로 변환
   * @param l 통화값
   * @return '#,##0' 형식의 String
   */
  public static String getCurrency(long l) {
    return getCurrency(l, "#,##0");
  }


  /**
   * 통화 표시로 변환
   * @param l 통화값
   * @param format 포멧형식
   * @return 포멧형식 String
   */
  public static String getCurrency(long l, String format) {
    DecimalFormat df = new DecimalFormat(format);
    return df.format(l);
  }

  /**
   * 통화 표시로 변환
   * @param str 통화값
   * @return '#,##0' 형식의 String
   */
  public static String getCurrency(String str) {
    return getCurrency(str, "#,##0");
  }

  /**
   * 통화 표시로 변환
   * @param str 통화값
   * @param format 포멧형식
   * @return 포멧형식 String
   */

  public static String getCurrency(String str, String format) {
    // Commas are removed first, so "1,234" is read as 1234 and comes back as "1,234".
    str = Convert.removeFormat(str, ',');
    double d = 0.0d;
    try {
      d = Double.valueOf(str).doubleValue();
    } catch (Exception e) {
      // A value that cannot be parsed is shown as 0.
      d = 0.0d;
    }
    return getCurrency(d, format);
  }

}
