package com.sybeto.jdf.util;

import java.math.BigDecimal;

/**
 * <h1>사용자 데이터를 받아서 Form형태로 변환하는 클래스입니다.</h1>
 * <h2>사용자 입력형태로 데이터를 변환하는 클래스</h2>
 * 문자열을 입력 받아 지정된 형태로 변형하여 출력하는 클래스이다. <br>
 *
 * main use method<br>
 * <pre>
 * formatNum(100000) = 100,000
 * formatNum(100000, 40) = ______________________100,000
 * </pre>
 * @see com.sybeto.jdf.util.Convert
 */
public class NumFormat {

	/** NumFormat의 생성자 */
	public NumFormat() {
	}

	/**
	* <pre>
	* Description
	*			입력 받은 숫자를 BigDecimal 문자열로 바꾼 뒤 ',' 표기를 하기 위해서 사용하는 method
	* </pre>
	*/
	public String formatNum( double number ) {
		// The shortest decimal text of the double is used, so 0.29 stays 0.29 and not its binary
		// expansion; trailing zeros are dropped and no E notation is produced.
		BigDecimal bd = BigDecimal.valueOf(number).stripTrailingZeros();
		return formatNum(bd.toPlainString());
	}

	/**
	* <pre>
	* Description
	*			입력 받은 숫자에 ',' 표기를 한다. length는 사용되지 않고 변환된 문자열의 길이가 쓰인다.
	* </pre>
	*/
	public String formatNum( double number, int length ) {
		BigDecimal bd = BigDecimal.valueOf(number).stripTrailingZeros();
		return formatNum(bd.toPlainString(), bd.toPlainString().length());
	}

	/**
	* <pre>
	* Description
	*			입력 받은 숫자에 ',' 표기를 하고 소수점 이하를 scale 자리로 맞춘다. length는 사용되지 않고 변환된 문자열의 길이가 쓰인다.
	* </pre>
	*/
	public String formatNum( double number, int length, int scale ) {
		BigDecimal bd = BigDecimal.valueOf(number).stripTrailingZeros();
		return formatNum(bd.toPlainString(), bd.toPlainString().length(), scale);
	}

	/**
	 * <pre>
	 * Description
	 *			입력 받은 숫자에 ',' 표기를 하기 위해서 사용하는 method
	 * </pre>
	 */
	public String formatNum( int number ) {
		// length equals the digit count, so no padding is added. A minus sign counts toward that
		// length.
		return formatNum( number, Integer.toString( number ).length() );
	}

	/**
	 * <pre>
	 * Description
	 *			입력 받은 숫자에 ',' 표기를 하고 length 길이에 맞게 앞에 빈공간을 만들어서 문자열을 출력한다.
	 * </pre>
	 */
	public String formatNum( int number, int length ) {
		return formatNumInit( Integer.toString( number ), length, 0 );
	}

	/**
	 * <pre>
	 * Description
	 *			입력 받은 문자열을 형 변환하지 않고, 문자열 그대로 ',' 표기를 하기 위해서 사용하는 method
	 * </pre>
	 */
	public String formatNum( String number ) {
		return formatNum( number, number.length() );
	}

	/**
	 * <pre>
	 * Description
	 *			입력 받은 문자열에 ',' 표기를 하고 length 길이에 맞게 앞에 빈공간을 만들어서 문자열을 출력한다.
	 * </pre>
	 */
	public String formatNum( String number, int length ) {
		return formatNum( number, length, 0);
	}

	/**
	 * <pre>
	 * Description
	 *			입력 받은 문자열에 ',' 표기를 하고 length 길이에 맞게 앞에 빈공간을 만들며, 소수점 이하를 scale 자리로 맞춘다.
	 * </pre>
	 */
	public String formatNum( String number, int length, int scale ) {
		return formatNumInit( number, length, scale );
	}
	
	/*
	 * Method Name      : formatNumInit
	 * Description      : 입력 받은 문자열을 정해진 규칙에 따라서 문자변환한다.
	 * Parameter        : String number( 문자열 값 )
	 *                  : int length
	 *					: int scale  (소수점이 있을경우에는 자릿수만큼 설정 후 소수점이하 값은 truncate)
	 * return(리턴값)   : 포맷결과를 String리턴함
	 */
	private String formatNumInit( String number, int length, int scale ) {
		
		String prefix   = "";
		String sign     = "";
		String comma = ",";
		number = Convert.removeFormat( number, comma.charAt( 0 ) ).trim() ;
		
		// 부호를 분리한다.
		if ( number.startsWith( "-" ) || number.startsWith( "+" ) ) {
		    sign   = number.substring( 0, 1 );
		    number = number.substring( 1, number.length() );
		}
		
		// Padding to length happens before scaleStr, so the width is measured on the untruncated
		// fraction. Cutting digits afterwards makes the result shorter than length.
		prefix = formatStr( number, sign, length );		
		prefix = scaleStr(prefix,scale);
		return prefix;
	}
	
	/*
	 * Method Name      : formatStr
	 * Description      : 입력받은 숫자의 정수부에 3자리마다 ','를 넣고 부호와 소수부를 붙인다.
	 * Parameter        : String number( 문자열 값 )
	 *                  : String sign
	 *                  : int length
	 * return(리턴값)   : 포맷결과를 String리턴함
	 */
	public String formatStr( String number, String sign, int length ) {      // The number 1000 should output 1,000
	
		int intcounter 		= 0;
		int intplace   		= 0;
		int remaining  		= 0;
		int string_length	= 0;
		String integer      = "";
		String fraction     = "";
		String prefix       = "";
		String result       = "";
		try {
			intplace = number.indexOf( "." );
			if ( intplace > 0 ) {
				integer    = number.substring( 0, intplace );
				fraction   = number.substring( intplace, number.length() );
			}
			else
				integer    = number;
	
			string_length = (integer).length();
		    
			// Worked example: "1234567" has 7 digits, so intcounter 2 and remaining 1 give "1,".
			// The loop adds "234," and the last group makes "1,234,567". With 6 digits, remaining
			// is 0 and the loop emits "123," before "456".
			intcounter = string_length/3;
			remaining  = string_length - 3*intcounter;
			
			if ( remaining > 0 ) {
				prefix = integer.substring( 0, remaining );
				if ( intcounter > 0 )
					prefix += ",";
	
				integer = integer.substring( remaining, string_length );
			}
			
			while ( intcounter > 1 ){
				prefix += integer.substring( 0, 3 ) + ",";
				integer = integer.substring( 3, integer.length() );
				intcounter-- ;
			}
			prefix += integer;
			result = sign+prefix + fraction;
		}
		catch ( Exception _ex ) {
			_ex.printStackTrace();
		}
		return (Convert.lpad(result, length));
	}
	
	/*
	 * Method Name      : scaleStr
	 * Description      : 소수점 이하를 scale 자리로 자르거나 '0'으로 채운다. scale이 0 이하이면 정수부만 리턴한다.
	 * Parameter        : String number( 문자열 값 )
	 *                  : int scale
	 * return(리턴값)   : 포맷결과를 String리턴함
	 */
	public String scaleStr( String number, int scale ) {  
		int intplace = 0;
		String integer = "";
		String fraction= "";
		intplace = number.indexOf( "." );
		// Text with no "." after its first character is returned as is, so whole numbers get no
		// ".00" even when scale is positive.
		if ( intplace <= 0 )
			return number;

		integer    = number.substring( 0, intplace );
		// A scale of 0 or below drops the fraction entirely, again without rounding.
		if (scale<=0)	return integer;
		fraction   = number.substring( intplace+1, number.length() );
		
		// Extra digits are cut, not rounded: "1.239" with scale 2 gives "1.23".
		if (fraction.length()>=scale) 
			fraction = fraction.substring(0,scale);
		else 
			fraction = fraction.substring(0, fraction.length());

		// Short fractions are filled with "0", so "12.5" with scale 3 gives "12.500".
		number = integer+"."+Convert.rpad(fraction, scale,"0");						
		return (number);
	}


}
