package com.sybeto.jdf.util;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * <h1>날짜와 관련된 작업을 수행하는 클래스입니다.</h1>
 * 현재 날짜/시간을 구하고, 날짜 문자열을 지정된 출력 형식으로 변환하며,
 * 율리우스 일수와 그레고리력 날짜를 서로 변환한다.
 * <br>
 * getFmtDateString의 출력 형식에서 인식하는 패턴은 아래와 같다. (대소문자 구분 없음, 결과는 대문자로 반환된다.)
 * <CENTER>
 * <table border="1" cellspacing="0"><tr><td>패턴(Pattern)</td><td>설명</td></tr>
 * <tr><td> YYYY  </td><td>년도 4자리</td></tr>
 * <tr><td> YY    </td><td>년도 뒤 2자리</td></tr>
 * <tr><td> MMMM  </td><td>월의 영문 전체 이름</td></tr>
 * <tr><td> MMM   </td><td>월의 영문 3자 약어</td></tr>
 * <tr><td> MM    </td><td>월 2자리</td></tr>
 * <tr><td> M     </td><td>월 (10 미만은 1자리)</td></tr>
 * <tr><td> JJJ   </td><td>년중 일수 3자리</td></tr>
 * <tr><td> DDDD  </td><td>요일의 영문 전체 이름</td></tr>
 * <tr><td> DDD   </td><td>요일의 영문 3자 약어</td></tr>
 * <tr><td> DD    </td><td>일 2자리</td></tr>
 * <tr><td> D     </td><td>일 (10 미만은 1자리)</td></tr>
 * <tr><td> HH24  </td><td>시 0~23</td></tr>
 * <tr><td> HH    </td><td>시 (12 이상이면 12를 뺀 값)</td></tr>
 * <tr><td> AM/PM </td><td>오전/오후</td></tr>
 * <tr><td> MI    </td><td>분</td></tr>
 * <tr><td> SS    </td><td>초</td></tr>
 * </table>
 * </CENTER>
 *
 * @see com.sybeto.jdf.util.Convert
 * @see java.util.Calendar
 * @see java.sql.Date
 * @see java.text.SimpleDateFormat
 */
public class DateUtil {

	/** DateUtil의 생성자 (비공개) */
	private DateUtil() {
	}

	/**
	* 오늘 날짜를 java.sql.Date 형태로 리턴한다. <BR>
	* <BR>
	* <pre>
	* 	Date now = DateUtil.getCurrDate();
	* 			@return 현재 시각의 java.sql.Date을 반환한다.
	* 			@exception Exception 에러발생시 발생한다.
	* </pre>
	*/
	static public java.sql.Date getCurrDate() throws Exception {

		return( getCurrDate("-"));
	}
	/**
	* 오늘 날짜를 java.sql.Date 형태로 리턴한다. delem은 사용되지 않는다. <BR>
	* <BR>
	* <pre>
	* 	Date now = DateUtil.getCurrDate("-");
	* 			@return 현재 시각의 java.sql.Date을 반환한다.
	* 			@exception Exception 에러발생시 발생한다.
	* </pre>
	*/
	static public java.sql.Date getCurrDate(String delem) throws Exception {

		return(new java.sql.Date(new java.util.Date().getTime()));
	}
	
	/**
	* 오늘 날짜를 문자열형태로 리턴한다. 날짜의 구분자는 '-'입니다. <BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getCurrDateString();
	* 			@return 문자열형태의 날짜를 반환한다. yyyy-mm-dd
	* 			@exception Exception 에러발생시 발생한다.
	* </pre>
	*/
	static public String getCurrDateString() throws Exception {

		return getCurrDateString("-");
	}

	/**
	* 오늘 날짜를 문자열형태로 리턴한다. 날짜의 구분자는 delem매개변수로 지정됩니다. <BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getCurrDateString("-");
	* 			@return 문자열형태의 날짜를 반환한다. yyyy-mm-dd
	* 			@exception Exception 에러발생시 발생한다.
	* </pre>
	*/
	static public String getCurrDateString(String delem) throws Exception {

		StringBuffer fmt = new StringBuffer( "YYYY" );
		fmt.append(delem);
		fmt.append("MM");
		fmt.append(delem);
		fmt.append("DD");
		// The Calendar overload also builds hour, minute and second, but this pattern uses only
		// the date. delem is upper-cased with the rest of the pattern, so token letters in it are
		// replaced too.
		return( getFmtDateString(Calendar.getInstance(), fmt.toString()));
	}

	/**
	* 현재 날짜와 시간을 문자열형태로 리턴한다. 날짜의 구분자는 '-', 시간의 구분자는 ':'입니다. <BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getCurrTimeString();
	* 			@return 문자열형태의 날짜를 yyyy-MM-dd k:mm:ss로 반환한다. 
	* </pre>
	*/
	static public String getCurrTimeString() {

		return getCurrTimeString("-");
	}

	/**
	* 현재 날짜와 시간을 문자열형태로 리턴한다. 날짜의 구분자는 delem매개변수로 지정됩니다. <BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getCurrTimeString("-");
	* 			@return 문자열형태의 날짜와 시간을 반환한다. yyyy-MM-dd k:mm:ss
	* </pre> 년-월-일 시:분:초
	* ->"2020-06-12 2:30:00"
	*/
	static public String getCurrTimeString(String delem) {

		StringBuffer fmt = new StringBuffer( "yyyy" );
		fmt.append(delem);
		fmt.append("MM");
		fmt.append(delem);
		fmt.append("dd");
		fmt.append(" ");
		// In SimpleDateFormat, "k" is the hour from 1 to 24 without padding. Midnight prints as 24
		// and early hours have one digit, e.g. "2020-06-12 2:30:00".
		fmt.append("k:mm:ss");

		Locale locale = new Locale("ko","kr");
		SimpleDateFormat sdf = new SimpleDateFormat( fmt.toString(), locale );
		return(sdf.format(new java.util.Date()));
	}

	/**
	* 현재 시각을 Timestamp형태로 리턴한다.<BR>
	* <BR>
	* <pre>
	* 	Timestamp now = DateUtil.getCurrTimestamp();
	* 			@return Timestamp형태값을 반환한다. 
	* </pre>
	*/
	static public Timestamp getCurrTimestamp() {

		return new Timestamp(new java.util.Date().getTime());
	}

	/**
	* YYYY-MM-DD 형태의 날짜 문자열 inputDateString을 입력받아서 sValue형태로 날짜를 표시한다.
	* getFmtDateString(String inputDateString, String inFmt, String sValue) 매소드를 이용하여 날짜 형태를 변환한다.<BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getFmtDateString("2002-11-12", "YYYY/MM/DD");
	* 			@return 문자열형태의 형식에 맞는 날짜를 반환한다. 
	* 			@exception Exception 에러발생시 발생한다.
	*  </pre>
	*  inputDateString	:  입력 날짜 문자열
	*  sValue	: 날짜 출력 패턴
	*/
	static public String getFmtDateString(String inputDateString, String sValue) throws Exception {

		return( getFmtDateString( inputDateString,"YYYY-MM-DD",sValue));
	}

	/**
	* inFmt 날짜형태인 inputDateString을 입력받아 날짜를 sValue형태로 표시한다.
	* 입력형식은 구분자를 포함하여 지정한다. 예)YYYY-MM-DD <BR>
	* 입력값, 입력형식, 출력형식 중 하나라도 null이거나 빈 문자열이면 빈 문자열을 반환한다.<BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getFmtDateString("2002-11-12","YYYY-MM-DD", "YYYY/MM/DD");
	* 			@return 문자열형태의 형식에 맞는 날짜를 반환한다. 
	* 			@exception Exception 에러발생시 발생한다.
	*  </pre>
	*  inputDateString	:  입력 날짜 문자열
	*  inFmt	:  입력날짜의 패턴 (YYYY, MM, DD, HH, MI, SS)
	*  sValue	: 날짜 출력 패턴
	*/
	static public String getFmtDateString(String inputDateString, String inFmt, String sValue) throws Exception {

		// A null or empty argument returns "" before any parsing, so no field check runs.
		if (inputDateString ==null || inputDateString.equals("") ) return "";
		if (inFmt ==null || inFmt.equals("") ) return "";
		if (sValue ==null || sValue.equals("") ) return "";

		String sYear	= null;
		String sMonth	= null;
		String sDay		= null;
		String shour	= null;
		String sMinute	= null;
		String sSecond	= null;
		String sFmt		= null;

		// 입력 형식에서의 위치
		int in_yyyy_idx	= -1;
		int in_MM_idx	= -1;
		int in_DD_idx	= -1;
		int in_HH_idx	= -1;
		int in_MI_idx	= -1;
		int in_SS_idx	= -1;

		// 출력 형식에서의 위치
		int yyyy_idx 	= -1;
		int y_idx    	= -1;

		int MMMM_idx 	= -1;
		int MMM_idx 	= -1;
		int MM_idx 		= -1;
		int M_idx 		= -1;
		int AM_idx  	= -1;

		int JJJ_idx    	= -1;
		int DD_idx    	= -1;
		int D_idx    	= -1;

		int DDDD_idx    = -1;
		int DDD_idx    	= -1;

		int HH24_idx    = -1;
		int HH_idx    	= -1;
		int MI_idx		= -1;
		int SS_idx		= -1;

		// The names are kept in lower case. indexOf is case-sensitive, so later searches for the
		// upper-case tokens cannot match letters inside an inserted name. The final toUpperCase
		// still returns the names in capitals.
		String[] months = {"", "january", "february", "march", "april", "may", "june",
		"july", "august", "september", "october", "november", "december"						};
		String[] smonths = {"", "jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
		String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
		String[] sdays = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};

		sValue = sValue.toUpperCase();

		// Each position found in inFmt is used unchanged as an offset into inputDateString, so the
		// input must follow inFmt's layout character for character. For "2002-11-12" with
		// "YYYY-MM-DD", the year is read at 0, the month at 5 and the day at 8.
		in_yyyy_idx = inFmt.toUpperCase().indexOf("YYYY");
		in_MM_idx   = inFmt.toUpperCase().indexOf("MM");
		in_DD_idx   = inFmt.toUpperCase().indexOf("DD");
		in_HH_idx   = inFmt.toUpperCase().indexOf("HH");
		in_MI_idx   = inFmt.toUpperCase().indexOf("MI");
		in_SS_idx   = inFmt.toUpperCase().indexOf("SS");

		if (in_yyyy_idx >= 0) {
			// Input shorter than a field's position plus its width makes substring throw
			// StringIndexOutOfBoundsException.
			sYear = inputDateString.substring(in_yyyy_idx, in_yyyy_idx + 4);
		}

		if (in_MM_idx >= 0) {
			sMonth = inputDateString.substring(in_MM_idx, in_MM_idx + 2);
			// Non-digit text makes Integer.parseInt throw NumberFormatException, which propagates
			// out of this method.
			if (Integer.parseInt(sMonth) < 1 || Integer.parseInt(sMonth) > 12) {
				throw new Exception ("Month must be a number between 1 and 12.");
			}
		}

		if (in_DD_idx >= 0) {
			sDay = inputDateString.substring(in_DD_idx, in_DD_idx + 2);
			if (Integer.parseInt(sDay) < 1 || Integer.parseInt(sDay) > 31) {
				throw new Exception ("Day must be a number between 1 and 31(30,29,28).");
			}
		}

		if (in_HH_idx >= 0) {
			shour = inputDateString.substring(in_HH_idx, in_HH_idx + 2);
			if (Integer.parseInt(shour) < 0 || Integer.parseInt(shour) > 24) {
				throw new Exception ("Hour must be a number between 0 and 24.");
			}
		}
		if (in_MI_idx >= 0) {
			sMinute = inputDateString.substring(in_MI_idx, in_MI_idx + 2);
			if (Integer.parseInt(sMinute) < 0 || Integer.parseInt(sMinute) > 60) {
				throw new Exception ("Minute must be a number between 0 and 60.");
			}
		}
		if (in_SS_idx >= 0) {
			sSecond = inputDateString.substring(in_SS_idx, in_SS_idx + 2);
			if (Integer.parseInt(sSecond) < 0 || Integer.parseInt(sSecond) > 60) {
				throw new Exception ("Second must be a number between 0 and 60.");
			}
		}

		sFmt = sValue.toUpperCase();
		StringBuffer sb = new StringBuffer();

		// Longer tokens are looked up first (YYYY before YY, MMMM before MMM, MM and M, DDDD
		// before DDD, DD and D), so a short token never takes part of a longer one. Only the first
		// occurrence of each token is replaced.
		yyyy_idx = sFmt.indexOf("YYYY");
		if (yyyy_idx < 0) {
			y_idx = sFmt.indexOf("YY");
		}

		if (yyyy_idx >= 0) {
			if (in_yyyy_idx < 0) {
				throw new Exception ("Input Data has not Year value.");
			}

			sb.append(sFmt.substring(0, yyyy_idx));
			sb.append(sYear);
			sb.append(sFmt.substring(yyyy_idx + 4));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		if (y_idx >= 0) {
			if (in_yyyy_idx < 0) {
				throw new Exception ("Input Data has not Year value.");
			}

			sb.append(sFmt.substring(0, y_idx));
			sb.append(sYear.substring(2, 4));
			sb.append(sFmt.substring(y_idx + 2));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		MMMM_idx = sFmt.indexOf("MMMM");
		if (MMMM_idx < 0) {
			MMM_idx = sFmt.indexOf("MMM");
			if (MMM_idx < 0) {
				MM_idx = sFmt.indexOf("MM");
				if (MM_idx < 0) {
					M_idx = sFmt.indexOf("M");
					// The M of MI and of AM/PM is not a month token.
					while (M_idx >= 0 && (sFmt.startsWith("MI", M_idx) || sFmt.startsWith("AM/PM", M_idx - 1) || sFmt.startsWith("AM/PM", M_idx - 4))) {
						M_idx = sFmt.indexOf("M", M_idx + 1);
					}
				}
			}
		}

		if (MMMM_idx >= 0) {
			if (in_MM_idx < 0) {
				throw new Exception ("Input Data has not Month value.");
			}

			sb.append(sFmt.substring(0, MMMM_idx));
			// months[0] is empty, so the month number 1 to 12 indexes its name directly.
			sb.append(months[Integer.parseInt(sMonth)]);
			sb.append(sFmt.substring(MMMM_idx + 4));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		if (MMM_idx >= 0) {
			if (in_MM_idx < 0) {
				throw new Exception ("Input Data has not Month value.");
			}

			sb.append(sFmt.substring(0, MMM_idx));
			sb.append(smonths[Integer.parseInt(sMonth)]);
			sb.append(sFmt.substring(MMM_idx + 3));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		if (MM_idx >= 0) {
			if (in_MM_idx < 0) {
				throw new Exception ("Input Data has not Month value.");
			}

			sb.append(sFmt.substring(0, MM_idx));
			sb.append(sMonth);
			sb.append(sFmt.substring(MM_idx + 2));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		if (M_idx >= 0) {
			if (in_MM_idx < 0) {
				throw new Exception ("Input Data has not Month value.");
			}

			sb.append(sFmt.substring(0, M_idx));

			// Below 10, only the second character is kept, so "03" becomes "3".
			if (Integer.parseInt(sMonth) < 10) {
				sb.append(sMonth.substring(1, 2));
			} else {
				sb.append(sMonth);
			}

			sb.append(sFmt.substring(M_idx + 1));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		JJJ_idx = sFmt.indexOf("JJJ");
		if (JJJ_idx >= 0) {
			if (in_yyyy_idx < 0 || in_MM_idx < 0 || in_DD_idx < 0) {
				throw new Exception ("Input Data has not enough Calendar Information.");
			}
			// Calendar months are 0-based, hence the -1. The instance starts from the current time
			// and is lenient by default, so an out-of-range day rolls into the next month instead
			// of failing. Worked example: 2002-11-12 gives day 316 of the year.
			Calendar cal = Calendar.getInstance();
			cal.set( Integer.parseInt(sYear), Integer.parseInt(sMonth) - 1, Integer.parseInt(sDay));
			String sDate = Integer.toString(cal.get(Calendar.DAY_OF_YEAR));
			sDate = Convert.lpad(sDate, 3, "0");
			sb.append(sFmt.substring(0, JJJ_idx));
			sb.append(sDate);
			sb.append(sFmt.substring(JJJ_idx + 3));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		// Day names are replaced before DD and D, so "DDD" is never split into "DD" and "D".
		DDDD_idx=sFmt.indexOf("DDDD");

		if (DDDD_idx<0){
			DDD_idx    	= sFmt.indexOf("DDD");
		}
		if (DDDD_idx >= 0) {
			if (in_DD_idx < 0) {
				throw new Exception ("Input Data has not Day value.");
			}
			sb.append(sFmt.substring(0, DDDD_idx));
			Calendar cal = Calendar.getInstance();
			cal.set( Integer.parseInt(sYear), Integer.parseInt(sMonth) - 1, Integer.parseInt(sDay));
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus 1 indexes days[] from
			// "sunday". For example, 2002-11-12 gives "tuesday".
			sb.append(days[cal.get(Calendar.DAY_OF_WEEK) - 1]);
			sb.append(sFmt.substring(DDDD_idx + 4));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}
		if (DDD_idx >= 0) {
			if (in_DD_idx < 0) {
				throw new Exception ("Input Data has not Day value.");
			}
			sb.append(sFmt.substring(0, DDD_idx));
			Calendar cal = Calendar.getInstance();
			cal.set( Integer.parseInt(sYear), Integer.parseInt(sMonth) - 1, Integer.parseInt(sDay));
			sb.append(sdays[cal.get(Calendar.DAY_OF_WEEK) - 1]);
			sb.append(sFmt.substring(DDD_idx + 3));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		DD_idx = sFmt.indexOf("DD");
		if (DD_idx < 0) {
			D_idx = sFmt.indexOf("D");
		}

		if (DD_idx >= 0) {
			if (in_DD_idx < 0) {
				throw new Exception ("Input Data has not Day value.");
			}

			sb.append(sFmt.substring(0, DD_idx));
			sb.append(sDay);
			sb.append(sFmt.substring(DD_idx + 2));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		if (D_idx >= 0) {
			if (in_DD_idx < 0) {
				throw new Exception ("Input Data has not Day value.");
			}
			sb.append(sFmt.substring(0, D_idx));

			if (Integer.parseInt(sDay) < 10) {
				sb.append(sDay.substring(1, 2));
			} else {
				sb.append(sDay);
			}
			sb.append(sFmt.substring(D_idx + 1));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		// HH24 is looked up first because "HH" is its prefix. Only one of the two is ever
		// replaced.
		HH24_idx=sFmt.indexOf("HH24");

		if (HH24_idx<0){
			HH_idx = sFmt.indexOf("HH");
		}

		if (HH24_idx >= 0) {
			if (in_HH_idx < 0) {
				throw new Exception ("Input Data has not Hour value.");
			}
			sb.append(sFmt.substring(0, HH24_idx));
			sb.append(shour);
			sb.append(sFmt.substring(HH24_idx + 4));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		if (HH_idx >= 0) {
			if (in_HH_idx < 0) {
				throw new Exception ("Input Data has not Hour value.");
			}
			sb.append(sFmt.substring(0, HH_idx));
			// Hours 12 to 23 become 00 to 11, so "15" gives "03" and "12" gives "00". Hours below
			// 12 are copied as read.
			if (Integer.parseInt(shour) > 11) {
				sb.append(Convert.lpad(
				Integer.toString(Integer.parseInt(shour) - 12), 2, "0"));
			} else {
				sb.append(shour);
			}
			sb.append(sFmt.substring(HH_idx + 2));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		AM_idx = sFmt.indexOf("AM/PM");
		if (AM_idx >= 0) {
			if (in_HH_idx < 0) {
				throw new Exception ("Input Data has not Hour value.");
			}
			sb.append(sFmt.substring(0, AM_idx));

			if (Integer.parseInt(shour) > 11) {
				sb.append("PM");
			} else {
				sb.append("AM");
			}

			sb.append(sFmt.substring(AM_idx + 5));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		MI_idx = sFmt.indexOf("MI");
		if (MI_idx >= 0) {
			if (in_MI_idx < 0) {
				throw new Exception ("Input Data has not Minute value.");
			}
			sb.append(sFmt.substring(0, MI_idx));
			sb.append(sMinute);
			sb.append(sFmt.substring(MI_idx + 2));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		SS_idx = sFmt.indexOf("SS");
		if (SS_idx >= 0) {
			if (in_SS_idx < 0) {
				throw new Exception ("Input Data has not Second value.");
			}
			sb.append(sFmt.substring(0, SS_idx));
			sb.append(sSecond);
			sb.append(sFmt.substring(SS_idx + 2));
			sFmt = sb.toString();
			sb.delete(0,sb.length());
		}

		// The result is trimmed and upper-cased, so "november 12" becomes "NOVEMBER 12". Leading
		// or trailing spaces in sValue are lost.
		return sFmt.trim().toUpperCase();
	}

	/**
	* sqldate 날짜를 입력받아서 sValue형태로 날짜를 표시한다. 입력형식은 YYYY-MM-DD로 처리하며,
	* getFmtDateString(String inputDateString, String inFmt, String sValue) 매소드를 이용하여 날짜 형태를 변환한다.
	* 이메소드는 JDBC혹은 정해진 날짜 형식이 적용될때 사용한다. <BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getFmtDateString(sqldate, "YYYY/MM/DD");
	* 			@return 문자열형태의 형식에 맞는 날짜를 반환한다. 
	* 			@exception Exception 에러발생시 발생한다.
	*  </pre>
	*  sqldate	:java.sql.Date형식의 입력 날짜
	*  sValue	: 날짜 출력 패턴
	*/
	static public String getFmtDateString(Date sqldate, String sValue) throws Exception {

		// java.sql.Date.toString() yields yyyy-mm-dd, which matches the fixed input layout. A null
		// sqldate throws NullPointerException here, before the empty checks run.
		return( getFmtDateString( sqldate.toString(),"YYYY-MM-DD",sValue));
	}

	/**
	* sqltimestamp 날짜를 입력받아서 sValue형태로 날짜를 표시한다. 입력형식은 YYYY-MM-DD HH:MI:SS로 처리하며,
	* getFmtDateString(String inputDateString, String inFmt, String sValue) 매소드를 이용하여 날짜 형태를 변환한다.
	* 이메소드는 JDBC혹은 정해진 날짜 형식이 적용될때 사용한다. <BR>
	* <BR>
	* <pre>
	* 	String now = DateUtil.getFmtDateString(sqltimestamp, "YYYY-MM-DD HH24:MI:SS");
	* 			@return 문자열형태의 형식에 맞는 날짜를 반환한다. 
	* 			@exception Exception 에러발생시 발생한다.
	*  </pre>
	*  sqltimestamp	:java.sql.Timestamp형식의 입력 날짜
	*  sValue	: 날짜 출력 패턴
	*/
	static public String getFmtDateString(Timestamp sqltimestamp, String sValue) throws Exception {

		// Timestamp.toString() gives "yyyy-mm-dd hh:mm:ss.f...". Only positions named in inFmt are
		// read, so the fraction of a second is dropped.
		return( getFmtDateString( sqltimestamp.toString(),"YYYY-MM-DD HH:MI:SS",sValue));
	}

	/**
	* Calendar의 날짜와 시각(24시간제)을 YYYY-MM-DD HH:MI:SS 문자열로 만든 뒤 sValue형태로 변환한다.
	*/
	static public String getFmtDateString(Calendar cal, String sValue) throws Exception {
		
		String inFmt = "YYYY-MM-DD HH:MI:SS";
		
		StringBuffer sb = new StringBuffer();
		// This string must keep inFmt's 19-character layout, with a four-digit year and two-digit
		// fields at fixed places, since positions are taken from inFmt. HOUR_OF_DAY gives 0 to 23.
		sb.append(Integer.toString(cal.get(Calendar.YEAR))).append("-");
		sb.append(Convert.lpad( Integer.toString(cal.get(Calendar.MONTH)+1),2,"0")).append("-");
		sb.append(Convert.lpad( Integer.toString(cal.get(Calendar.DATE)),2,"0")).append(" ");
		sb.append(Convert.lpad( Integer.toString(cal.get(Calendar.HOUR_OF_DAY)),2,"0")).append(":");
		sb.append(Convert.lpad( Integer.toString(cal.get(Calendar.MINUTE)),2,"0")).append(":");
		sb.append(Convert.lpad( Integer.toString(cal.get(Calendar.SECOND)),2,"0"));
		return( getFmtDateString( sb.toString(),inFmt,sValue ));
	}

	/**
	* 율리우스 일수(julianInt)를 그레고리력 날짜의 Calendar로 변환한다.
	*/
	public static Calendar getGregorianCalendar(int julianInt)
                                  throws CalendarInfoException, Exception{
                                  
		int j, k, l, n;
		int year, month, day;
		// Every step relies on int division truncating, so keep the order and the int types.
		// Worked example: 2451545 gives k 68, l 99 and n 11, and the date 2000-01-01. A julianInt
		// near Integer.MAX_VALUE overflows in the first two steps.
		j = julianInt + 68569;
		k = 4 * j / 146097;
		j = j - (146097 * k + 3) / 4;
		l = 4000 * (j + 1) / 1461001;
		j = j - 1461 * l / 4 + 31;
		n = 80 * j / 2447;
		day = j - 2447 * n / 80;
		j = n / 11;
		month = n + 2 - 12 * j;
		year = 100 * (k - 49) + l + j;

		Calendar cal = Calendar.getInstance();
		// Calendar months are 0-based. The time of day stays whatever it was when getInstance was
		// called.
		cal.set(year,(month-1),day);
		return cal;
	}

	/**
	* 율리우스 일수(julianInt)를 그레고리력 날짜의 CalendarInfo로 변환한다.
	*/
	public static CalendarInfo getGregorianCalendarInfo(int julianInt)
                                  throws CalendarInfoException, Exception{
                                  
		int j, k, l, n;
		int year, month, day;
		j = julianInt + 68569;
		k = 4 * j / 146097;
		j = j - (146097 * k + 3) / 4;
		l = 4000 * (j + 1) / 1461001;
		j = j - 1461 * l / 4 + 31;
		n = 80 * j / 2447;
		day = j - 2447 * n / 80;
		j = n / 11;
		month = n + 2 - 12 * j;
		year = 100 * (k - 49) + l + j;
		return (new CalendarInfo(year, month, day));
	}

	/**
	 * 주어진 년도와 달, 날짜로 julian날짜 정수값을 구한다.
	 * @param year 년
	 * @param month 월
	 * @param day 일
	 */
	public static int getJullianDate(int year, int month, int day) {
		// (month-14)/12 is -1 for January and February and 0 otherwise, because Java truncates
		// toward zero. This counts those two months with the previous year. Worked example: 2000,
		// 1, 1 gives 2451545, the value getGregorianCalendar turns back into that date.
		int julianday = day-32075+1461*(year+4800+(month-14)/12)/4+367*(month-2-12*((month-14)/12))/12-3*((year+4900+(month-14)/12)/100)/4;
		return julianday;
	}

	/**
	* CalendarInfo의 년도와 달, 날짜로 julian날짜 정수값을 구한다.
	*/
	public static int getJullianDate(CalendarInfo cateinfo) {
		return getJullianDate(cateinfo.getYear(),cateinfo.getMonth(),cateinfo.getDate());
	}
	/**
	* Calendar의 년도와 달, 날짜로 julian날짜 정수값을 구한다.
	*/
	public static int getJullianDate(Calendar cal){

		// Calendar months are 0-based, hence the +1 before the 1-based formula.
		return getJullianDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1,cal.get(Calendar.DATE));
	}
	/**
	 * method: getNextWeekDay
	 * 기준일(today)로부터 weeks번째 주의 weekday 요일에 해당하는 날짜를 계산해서 리턴한다.
	 * @param today 기준일
	 * @param weeks 몇번째 주인지 (1부터)
	 * @param weekday 요일 (Calendar.DAY_OF_WEEK 값)
	 * @return Calendar
	 * @throws CalendarInfoException
	 * @throws Exception
	 */	
	public static Calendar getNextWeekDay(Calendar today , int weeks ,int weekday)
                                  throws CalendarInfoException, Exception {

		// The first argument lies between 1 and 13 for valid DAY_OF_WEEK values, so it is never
		// negative. Example: weekday Friday (6) and today Tuesday (3) give 10. days then adds 7
		// for each week after the first.
		int the_week_day = NumberUtil.mod(7+weekday - today.get(Calendar.DAY_OF_WEEK),7);
		int days 		 = 7*(weeks-1)+the_week_day;
		CalendarInfo calinfo = new CalendarInfo(today);
		return calinfo.getValue(calinfo.DAY,days);

	}
}
