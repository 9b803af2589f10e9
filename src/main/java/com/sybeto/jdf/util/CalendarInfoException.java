/*
 * Checked exception that CalendarInfo raises when a date string has the wrong length or
 * non-numeric fields.
 */
package com.sybeto.jdf.util;

/**
 * 
 * CalendarInfo Exception
 *
 */
public class CalendarInfoException extends Exception {

  public CalendarInfoException() {

  }

  /**
   * @param strMsg 메시지
   */
  public CalendarInfoException(String strMsg) {
    super(strMsg);

  }

}
