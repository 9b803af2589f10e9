package com.sybeto.jdf.util;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 
 * Calendar 클래스 확장
 *
 */
public class CalendarInfo {

  /** Calendar.YEAR 상수 선언 */
  public final int YEAR = 1;

  /** Calendar.MONTH 상수 선언 */
  public final int MONTH = 2;

  /** 일 단위 구분 상수 */
  public final int DAY = 3;

  /**
   * These fields are filled once by CalendarInit and only read by the getters, so they describe
   * the date given at construction, not the current time.
   */
  private int m_year = 0, m_month = 0, m_dd = 0, m_hour = 0, m_minute = 0, m_second = 0,
      m_dayofweek = 0, m_weekcnt = 0, m_mon_max_date = 0, m_mon_first_days = 0;

  /**
   * Indexed by m_dayofweek, where 0 is Sunday and 6 is Saturday; days1 uses the same order.
   */
  final String[] days = {"일요일", "월요일", "화요일", "수요일", "목요일", "금요일", "토요일"};
  final String[] days1 = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
  /**
   * Indexed by month - 1. February is 28 here, and calcMaxDate adds the leap day.
   */
  final int[] DaysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  TimeZone tz;
  Locale lo;
  Calendar cal;

  /**
   * With no arguments every field is 0, so CalendarInit takes today's year, month and day.
   */
  public CalendarInfo() throws CalendarInfoException, Exception {
    this(0);
  }

  /**
   * 
   * @param year 년
   */
  public CalendarInfo(int year) throws CalendarInfoException, Exception {
    this(year, 0);
  }

  /**
   * 
   * @param year 년
   * @param month 월
   */
  public CalendarInfo(int year, int month) throws CalendarInfoException, Exception {
    this(year, month, 0);
  }

  /**
   * 
   * @param year 년
   * @param month 월
   * @param day 일
   */
  public CalendarInfo(int year, int month, int day) throws CalendarInfoException, Exception {
    tz = TimeZone.getTimeZone("KST");
    lo = new Locale("KOREAN", "KOREA");
    cal = Calendar.getInstance();
    CalendarInit(year, month, day);
  }

  /**
   * Date 형식의 String을 가지고 CalendarInfo 객체 오브젝트를 생성한다.
   * @param date Date 형식 String(length 8자리 or 10자리)
   * @throws CalendarInfoException CalendarInfo Exception
   */
  public CalendarInfo(String date) throws CalendarInfoException, Exception {
    tz = TimeZone.getTimeZone("KST");
    lo = new Locale("KOREAN", "KOREA");
    cal = Calendar.getInstance();
    int year = 0;
    int month = 0;
    int dd = 0;
    try {
      // Eight characters are read as yyyyMMdd. Ten characters take any separators at positions 4
      // and 7, so "2001/01/01" and "2001-01-01" both parse. A zero field such as "00000000" falls
      // back to today's value.
      if (date.length() == 8) {
        year = Integer.parseInt(date.substring(0, 4));
        month = Integer.parseInt(date.substring(4, 6));
        dd = Integer.parseInt(date.substring(6, 8));
      } else if (date.length() == 10) {
        year = Integer.parseInt(date.substring(0, 4));
        month = Integer.parseInt(date.substring(5, 7));
        dd = Integer.parseInt(date.substring(8, 10));
      } else {
        throw new CalendarInfoException(
            "Required Length Error - Date Format Error(8,10 length)");
      }
      CalendarInit(year, month, dd);
    } catch (NumberFormatException e) {
      // A non-numeric field is rethrown as CalendarInfoException; a null string throws
      // NullPointerException before this point.
      throw new CalendarInfoException("NumberFormatException - " + e.getMessage());
    }
  }

  /**
   * Calendar 객체의 날짜로 CalendarInfo 객체를 생성한다.
   * @param c Calendar 객체
   */

  public CalendarInfo(Calendar c) throws CalendarInfoException, Exception {
    // Calendar.MONTH is 0-based, so 1 is added to get the 1..12 month this class uses.
    this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
  }

  /**
   * 초기화 실행
   * @param year 년 값(0 = 시스템 년도)
   * @param month 월 값(0 = 시스템 월)
   * @param day 일 값(0 = 시스템 일)
   */
  private void CalendarInit(int year, int month, int day) throws CalendarInfoException, Exception {
    // A value of 0 means "use the system value" for each of year, month and day separately.
    if (year == 0) {
      m_year = cal.get(Calendar.YEAR);
    } else {
      m_year = year;
    }
    if (month == 0) {
      m_month = cal.get(Calendar.MONTH) + 1;
    } else {
      m_month = month;
    }
    if (day == 0) {
      m_dd = cal.get(Calendar.DATE);
    } else {
      m_dd = day;
    }

    // set() changes only the date, so the hour, minute and second read next come from the clock
    // when cal was created.
    cal.set(m_year, m_month - 1, m_dd);
    m_hour = cal.get(Calendar.HOUR_OF_DAY);
    m_minute = cal.get(Calendar.MINUTE);
    m_second = cal.get(Calendar.SECOND);

    // Calendar.SUNDAY is 1, so this gives 0 = Sunday ... 6 = Saturday, which matches the days
    // arrays.
    m_dayofweek = cal.get(Calendar.DAY_OF_WEEK) - 1;
    // Keep this order: calcMonthWeekCount reads m_mon_max_date and m_dayofweek.
    m_mon_max_date = calcMaxDate();
    m_mon_first_days = calcWeekDay();
    m_weekcnt = calcMonthWeekCount();
  }

  private int calcMaxDate() throws Exception {
    // The month must be 1..12, or the array index throws.
    int date = DaysInMonth[m_month - 1];
    if (m_month == 2 && isLeapYear()) {
      date++;
    }
    return date;
  }

  /**
   * Counts the Sunday-first week rows the month spans, starting from m_dd's own week. Example: day
   * 15 is a Wednesday (3) in a 31-day month: 1 + ceil(11/7) + ceil(13/7) = 5.
   */
  private int calcMonthWeekCount() {
    int dd = m_dd, wc = 1;
    // This many days of the month fall before the Sunday of m_dd's week.
    if (dd - m_dayofweek - 1 > 0) {
      wc += (dd - m_dayofweek - 1) / 7;
      if ((dd - m_dayofweek - 1) % 7 != 0) {
        wc += 1;
      }
    }
    // This many days of the month fall after the Saturday of m_dd's week.
    if ((m_mon_max_date - dd - 6 + m_dayofweek) > 0) {
      wc += (m_mon_max_date - dd - 6 + m_dayofweek) / 7;
      if ((m_mon_max_date - dd - 6 + m_dayofweek) % 7 != 0) {
        wc += 1;
      }
    }
    return wc;
  }

  private int calcWeekDay() {
    return calcWeekDay(1);
  }

  /**
   * Gives the weekday (0 = Sunday) of a day in this year and month, with months counted from
   * March. Example 2000-03-01: 1 + 2 - 40 + 0 + 0 + 5 = -32, which normalizes to 3, Wednesday.
   */
  private int calcWeekDay(int day) {
    int d = day;
    int m = m_month - 2;
    // January becomes 11 and February 12, and both count as months of the previous year.
    if (m <= 0) {
      m = m + 12;
    }
    int y_org = m_year;
    if (m > 10) {
      y_org--;
    }
    int c = y_org / 100;
    int y = y_org - 100 * c;
    // 합계는 정수로 계산한다 (c / 4도 정수 나눗셈)
    int w = d + (int) (2.6 * m - 0.2) - 2 * c + y + y / 4 + c / 4;
    // Maps a negative sum into 1..7 so that % 7 gives 0..6. Example: -3 becomes 4, and -7 becomes
    // 7, then 0.
    if (w < 0) {
      w = 7 - ((w * -1) % 7);
    }
    w = w % 7;
    return w;
  }

  /**
   * 리소스를 초기화
   */
  public void close() {
    // Only the date fields are reset; the time fields and m_dayofweek keep their values.
    m_year = 0;
    m_month = 0;
    m_dd = 0;
    m_weekcnt = 0;
    m_mon_max_date = 0;
    m_mon_first_days = 0;
  }

  /**
   * 일 값을 반환
   * @return day 일
   */
  public int getDate() {
    return m_dd;
  }

  /**
   * '/' 형식의 날짜를 반환
   * @return '/' 형식의 날짜
   */
  public String getDateString() {
    return getDateString("/");
  }

  /**
   * 입력된 연산자로 날짜를 반환
   * @param mark 날짜 구분 문자 기본값은 '/'
   * @return 입력된 연산자 형식의 날짜
   */
  public String getDateString(String mark) {
    return Integer.toString(m_year) + mark + Convert.lpad(Integer.toString(m_month), 2, "0")
        + mark + Convert.lpad(Integer.toString(m_dd), 2, "0");
  }

  /**
   * Calendar 객체 값을 입력 받아 Date형식 String으로 변환
   * 기본 구분자는 '/'
   * @return String 예: 2001/01/01
   */
  public String getDateString(Calendar c) {
    // mark 기본값 '/'
    return getDateString(c, "/");
  }

  /**
   * Calendar 객체 값을 입력 받아 Date형식 String으로 변환
   * @param c Calendar 객체값
   * @param mark Date형식 구분자
   * @return String 예: 2001/01/01
   */
  public String getDateString(Calendar c, String mark) {
    return Integer.toString(c.get(Calendar.YEAR)) + mark
        + Convert.lpad(Integer.toString(c.get(Calendar.MONTH) + 1), 2, "0") + mark
        + Convert.lpad(Integer.toString(c.get(Calendar.DATE)), 2, "0");
  }

  /**
   * Date + Time 을 '/' ':' 형식으로 반환
   * @return Date 와 Time 형식을 포함한 날짜
   */
  public String getDateTime() {
    return getDateTime("/", ":");
  }

  /**
   * Date + Time 을 mark1 mark2 형식으로 반환
   * @param mark1 날짜 구분 문자 기본값은 '/'
   * @param mark2 시간 구분문자 기본값은 ':'
   * @return Date 와 Time 형식을 포함한 날짜
   */
  public String getDateTime(String mark1, String mark2) {
    return Integer.toString(m_year) + mark1 + Convert.lpad(Integer.toString(m_month), 2, "0")
        + mark1 + Convert.lpad(Integer.toString(m_dd), 2, "0") + " "
        + Convert.lpad(Integer.toString(m_hour), 2, "0") + mark2
        + Convert.lpad(Integer.toString(m_minute), 2, "0") + mark2
        + Convert.lpad(Integer.toString(m_second), 2, "0");
  }

  /**
   * Date 형식으로 반환
   * @return Date 형식을 포함한 날짜
   */
  public java.sql.Date getDateYmd() {
    // Date.valueOf는 yyyy-mm-dd 형식만 허용한다
    return getDateYmd("-");
  }

  /**
   * Date 형식으로 반환
   * @return Date 형식을 포함한 날짜
   */
  public java.sql.Date getDateYmd(String s) {
    // java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d, so any separator other than "-" throws
    // IllegalArgumentException.
    return java.sql.Date.valueOf(Integer.toString(m_year) + s
        + Convert.lpad(Integer.toString(m_month), 2, "0") + s
        + Convert.lpad(Integer.toString(m_dd), 2, "0"));
  }

  /**
   * 요일명칭 반환
   * @return String 요일명
   */
  public String getDayofWeek() {
    // lang 기본값 KR
    return getDayofWeek("KR");
  }

  /**
   * 요일명칭 반환
   * @param lang String 언어 KR = 한국어 / default = ENG
   * @return String 요일명
   */
  public String getDayofWeek(String lang) {
    // An index outside 0..6 returns "". Any lang other than "KR" (case-insensitive) returns the
    // English abbreviation.
    if (m_dayofweek >= 0 && m_dayofweek < 7) {
      if (lang.equalsIgnoreCase("KR")) {
        return days[m_dayofweek];
      } else {
        return days1[m_dayofweek];
      }
    }
    return "";
  }

  /**
   * 요일 번호 반환
   * @return 요일
   */
  public int getDayofWeekNum() {
    return m_dayofweek;
  }

  /**
   * 해당년월의 일수 반환
   * @return 해당년월의 일 수
   */
  public int getMaxDate() throws Exception {
    return m_mon_max_date;
  }

  /**
   * 월 값을 반환
   * @return day 월
   */
  public int getMonth() {
    return m_month;
  }

  /**
   * 해당월의 주수 반환
   * @return 해당월의 주수
   */
  public int getMonthWeekCount() {
    return m_weekcnt;
  }

  /**
   * CalendarInfo.YEAR 현재 날짜
   * CalendarInfo.MONTH + n 월
   * CalendarInfo.DAY + n 일
   * @param flag 연,월,일 구분(YEAR, MONTH, DAY)
   * @param date 더할 값
   * @return Calendar Object
   */
  public Calendar getValue(int flag, int date) throws Exception {

    // The flag must be this class's YEAR (1), MONTH (2) or DAY (3). DAY is not Calendar.DATE (5).
    // The returned time of day comes from the clock.
    int temp_year = m_year, temp_month = m_month, temp_day = m_dd;

    // YEAR ignores date and returns this object's own date.
    if (flag == YEAR) {
      Calendar cal = Calendar.getInstance(tz, lo);
      cal.set(temp_year, temp_month - 1, temp_day);
      return cal;
    } else if (flag == MONTH) {

      // Example: November + 3 = 14, giving year + 1 and month 14 % 12 = 2.
      temp_month += date;
      if (temp_month > 0) {
        temp_year += (temp_month - 1) / 12;
        temp_month = temp_month % 12;
        if (temp_month == 0) {
          temp_month = 12;
        }
      } else {
        // Example: March - 5 = -2, giving year - 1 and month 12 - 2 = 10. A total of 0 gives
        // December of the previous year.
        temp_month = -temp_month;
        temp_year -= temp_month / 12 + 1;
        temp_month = 12 - temp_month % 12;
        if (temp_month == 0) {
          temp_month = 12;
        }
      }
      // A day above 27 is clamped to the target month's length, so January 31 + 1 month gives
      // February 28 or 29.
      if (temp_day > 27) {
        if (temp_year != m_year || temp_month != m_month) {
          CalendarInfo c = new CalendarInfo(temp_year, temp_month, 1);
          int maxday = c.getMaxDate();
          temp_day = Math.min(maxday, temp_day);
        }
      }
      Calendar cal = Calendar.getInstance(tz, lo);
      cal.set(temp_year, temp_month - 1, temp_day);
      return cal;
    } else if (flag == DAY) {
      // Adds the days to DateUtil's day number and converts the sum back to a calendar date.
      return DateUtil.getGregorianCalendar(DateUtil.getJullianDate(this) + date);
    }
    // Any other flag returns null.
    return null;
  }

  /**
   * CalendarInfo객체의 날자랑 값 비교
   * @param flag 연,월,일
   * @param cal CalendarInfo객체
   * @return 날자 차 값
   */
  public int getValue(int flag, CalendarInfo cal) throws Exception {

    // Returns other minus this in completed years, months or days. An unknown flag returns 0.
    int temp_year = m_year, temp_month = m_month, temp_day = m_dd;
    int day = 0;
    Calendar c = Calendar.getInstance();
    c.set(cal.getYear(), cal.getMonth() - 1, cal.getDate());
    int Dmaxday = cal.calcMaxDate();

    switch (flag) {
      case YEAR:
        day = c.get(Calendar.YEAR) - temp_year;
        if (temp_month > c.get(Calendar.MONTH) + 1) {
          day -= 1;
        } else if (temp_month == c.get(Calendar.MONTH) + 1) {
          // If the other date is the last day of its month, the period counts as complete.
          // Example: February 29 to February 28 of the next year is one full year.
          if ((temp_day > c.get(Calendar.DATE)) && (Dmaxday > c.get(Calendar.DATE))) {
            day -= 1;
          }
        }
        break;
      case MONTH:
        day =
            (c.get(Calendar.YEAR) - temp_year) * 12
                + (c.get(Calendar.MONTH) + 1 - temp_month);
        // Example: January 31 to February 28 in a non-leap year gives 1, because February 28 is
        // month-end.
        if ((temp_day > c.get(Calendar.DATE)) && (Dmaxday > c.get(Calendar.DATE))) {
          day -= 1;
        }
        break;
      case DAY:
        day = DateUtil.getJullianDate(cal) - DateUtil.getJullianDate(this);
        break;
    }
    return day;
  }

  /**
   * Calendar객체의 날자랑 값 비교
   * @param flag 연,월,일
   * @param cal Calendar객체
   * @return 날자 차 값
   */
  public int getValue(int flag, Calendar cal) throws Exception {
    CalendarInfo temp = new CalendarInfo(cal);
    return getValue(flag, temp);
  }

  /**
   * 해당월의 1일의 요일을 반환
   * @return 1일의 요일
   */
  public int getWeekDay() {
    return m_mon_first_days;
  }

  /**
   * 해당월의 지정일의 요일을 반환
   * @param day 해당월의 일
   * @return 해당일의 요일
   */
  public int getWeekDay(int day) {
    return calcWeekDay(day);
  }

  /**
   * 년 값을 반환
   * @return day 년
   */
  public int getYear() {
    return m_year;
  }

  /**
   * 윤년 판별
   * @return 윤년결과(true,false)
   */
  public boolean isLeapYear() {
    // Uses the Gregorian century rule after 1582. Up to then every fourth year is leap. So 1900 is
    // not leap, while 2000 and 1500 are.
    if ((m_year % 400) == 0) {
      return true;
    } else if ((m_year > 1582) && (m_year % 100) == 0) {
      return false;
    } else if ((m_year % 4) == 0) {
      return true;
    } else {
      return false;
    }
  }

}
