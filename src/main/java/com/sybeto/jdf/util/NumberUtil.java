package com.sybeto.jdf.util;

/**
  * @(#)NumberUtil.java
  * Number utility class.
  */

public class NumberUtil {

	/**
	 * Half of ten. round() adds one unit when the dropped part is at least base * minValue / 10,
	 * which is half the unit. For point -2 that is 5 * 100 / 10 = 50, so 1250 becomes 1300 and
	 * 1249 becomes 1200.
	 */
	private static final int base = 5;
	
	/**
	 * getValue() round type - ROUND
	 */
	public final static int ROUND = 1;
	/**
	 * getValue() round type - TRUNC
	 */
	public final static int TRUNC = 2;
	/**
	 * getValue() round type - CEIL
	 */
	public final static int CEIL  = 3;
	/**
	 * getValue() round type - FLOOR
	 */
	public final static int FLOOR = 4;

	private NumberUtil() {
	}

	// Rounds the value away from zero at the inputted decimal point when the
	// remaining fraction is at least a tenth of the last kept digit
	public static double ceil(double value, int point) {
		// Works on the magnitude and restores the sign at the end, so negative values move further
		// from zero: ceil(-1.25, 1) is -1.3.
		double val = Math.abs(value);
		double tempValue = val;
		int sign = (value<0 ? -1 : 1);
		long baseValue = (long) Math.pow(10, Math.abs(point));

		// A point of zero or below rounds to a power of ten at or left of the decimal point. Point
		// -2 gives minValue 100, so 1234.0 first becomes 1200 and then 1300, since 34 >= 10.
		if (point <= 0) {
			long minValue = (long) Math.pow(10, -point);
			val = (long) (tempValue / minValue) * minValue;

			if (tempValue - val >= minValue / 10.0) val = val + minValue;
		} else {
			// The scaled magnitude passes through long, so value * 10^point must stay within the
			// long range. For point 1, 1.25 gives 12, and its remainder 0.05 reaches 0.01, so the
			// result is 1.3; 1.205 leaves about 0.005 and stays 1.2.
			double localValue = (long) (tempValue * baseValue);

			if ((tempValue - localValue / baseValue) >= 1 / (baseValue * 10.0))
				localValue++;

			val = localValue / baseValue;
		}
		return sign * val;
	}

	// Rounds the value away from zero at the inputted decimal point when the
	// remaining fraction is at least a tenth of the last kept digit
	public static float ceil(float value, int point) {
		// Same rule as the double version, but in float arithmetic, so float rounding error shows
		// up near the threshold.
		float val = Math.abs(value);
		float tempValue = val;
		int sign = (value < 0 ? -1 : 1);
		float baseValue = (float) Math.pow(10, Math.abs(point));

		if (point <= 0) {
			float minValue = (float) Math.pow(10, -point);
			val = (long) (tempValue / minValue) * minValue;

			if ((tempValue - val) >= minValue / 10) val = val + minValue;
		} else {
			float localValue = (long) (tempValue * baseValue);

			if ((tempValue - localValue / baseValue) >= 1 / (baseValue * 10))
				localValue++;

			val = localValue / baseValue;
		}
		return sign * val;
	}

	// Rounds the value away from zero at the inputted decimal point when the
	// remaining fraction is at least a tenth of the last kept digit
	public static int ceil(int value, int point) {
		// An int has no fraction digits, so any point of zero or more returns the value unchanged.
		if (point >= 0) return value;

		int val = 0;
		int tempValue = Math.abs(value);
		int sign = (value < 0 ? -1 : 1);

		if (point < 0) {
			int minValue = (int) Math.pow(10, -point);
			val = (tempValue / minValue) * minValue;
			// The integer threshold minValue / 10 is 10 for point -2, so 1234 becomes 1300 and
			// 1205 stays 1200. For point -1 the threshold is 1, so any nonzero remainder rounds
			// up.
			if ((tempValue - val) >= minValue / 10) val = val + minValue;
		}
		return sign * val;
	}

	// Rounds the value away from zero at the inputted decimal point when the
	// remaining fraction is at least a tenth of the last kept digit
	public static long ceil(long value, int point) {
		// As in the int version, only a negative point changes the value.
		if (point >= 0) return value;

		long val = 0;
		long tempValue = Math.abs(value);
		int sign = (value < 0 ? -1 : 1);

		if (point < 0) {
			long minValue = (long) Math.pow(10, -point);
			val = (tempValue / minValue) * minValue;
			if ((tempValue - val) >= minValue / 10) val = val + minValue;
		}
		return sign * val;
	}
	/**
	 * Returns a number of values which are rounded off by deleting the decimal fraction at the right of an inputted decimal point
	 * @param value double
	 * @param point int
	 */
	public static double floor(double value, int point) {
		// Below zero, moving away from zero means moving down, so negatives use ceil and the rest
		// use trunc. floor(-1.25, 1) is -1.3 and floor(1.29, 1) is 1.2. Negatives inherit ceil's
		// tenth-of-a-digit threshold, so floor(-1.205, 1) is -1.2.
		if (value < 0) {
			return ceil(value, point);
		} else {
			return trunc(value, point);
		}
	}
	/**
	 * Returns a number of values which are rounded off by deleting the decimal fraction at the right of an inputted decimal point
	 * @param value float
	 * @param point int
	 */
	public static float floor(float value, int point) {
		if (value < 0) {
			return ceil(value, point);
		} else {
			return trunc(value, point);
		}
	}
	/**
	 * Returns a number of values which are rounded off by deleting the decimal fraction at the right of an inputted decimal point
	 * @param value int
	 * @param point int
	 */
	public static int floor(int value, int point) {
		if (value < 0) {
			return ceil(value, point);
		} else {
			return trunc(value, point);
		}
	}
	/**
	 * Returns a number of values which are rounded off by deleting the decimal fraction at the right of an inputted decimal point
	 * @param value long
	 * @param point int
	 */
	public static long floor(long value, int point) {
		if (value < 0) {
			return ceil(value, point);
		} else {
			return trunc(value, point);
		}
	}
	/**
	 * Rounds off an inputted value as per the specified type.
	 * @param value   double
	 * @param point   int
	 * @param roundip int
	 */
	public static double getValue(double value, int point, int roundip) {
		switch(roundip) {
			case ROUND :
			return round(value, point);

			case TRUNC :
			return trunc(value, point);
	
			case CEIL :
			return ceil(value, point);

			case FLOOR :
			return floor(value, point);

			// An unrecognized roundip yields 0 rather than the input value.
			default:
			return 0;
		}
	}
	/**
	 * Rounds off an inputted value as per the specified type.
	 * @param value   float
	 * @param point   int
	 * @param roundip int
	 */
	public static float getValue(float value, int point, int roundip) {
		switch(roundip) {
			case ROUND:
			return round(value, point);
			case TRUNC:
			return trunc(value, point);
			case CEIL :
			return ceil(value, point);
			case FLOOR:
			return floor(value, point);
			default:
			return 0;
		}
	}
	/**
	 * Rounds off an inputted value as per the specified type.
	 * @param value   int
	 * @param point   int
	 * @param roundip int
	 */
	public static int getValue(int value, int point, int roundip) {
		switch(roundip) {
			case ROUND:
			return round(value, point);
			case TRUNC:
			return trunc(value, point);
			case CEIL :
			return ceil(value, point);
			case FLOOR:
			return floor(value, point);
			default:
			return 0;
		}
	}
	/**
	 * Rounds off an inputted value as per the specified type.
	 * @param value   long
	 * @param point   int
	 * @param roundip int
	 */
	public static long getValue(long value, int point, int roundip) {
		switch(roundip) {
			case ROUND:
			return round(value, point);
			case TRUNC:
			return trunc(value, point);
			case CEIL :
			return ceil(value, point);
			case FLOOR:
			return floor(value, point);
			default:
			return 0;
		}
	}

	public static int mod(int i1, int i2) {
		// Same result as i1 % i2. The sign follows i1, so mod(-7, 3) is -1, and an i2 of 0 throws
		// ArithmeticException.
		return i1 - ((i1 / i2) * i2);
	}

	// Rounds off a number of values to a number of the designated decimal
	// point
	public static double round(double value, int point) {
		// Rounds half away from zero on the magnitude: round(1.26, 1) is 1.3, round(1.24, 1) is
		// 1.2 and round(-1.26, 1) is -1.3.
		double val = Math.abs(value);
		double tempValue = val;
		int sign = (value < 0 ? -1 : 1);
		long baseValue = (long) Math.pow(10,Math.abs(point));

		if (point <= 0) {
			long minValue = (long) Math.pow(10,-point);
			val = (long)(tempValue / minValue) * minValue;
			if (tempValue - val >= (double) base * minValue/10)
				val = val + minValue;
		} else {
			double localValue = (long)(tempValue * baseValue);

			// The remainder is measured on the scaled value, so no division error enters it. The
			// threshold base / 10 is half of one unit of the last kept digit.
			if ((tempValue * baseValue - localValue) >= base / 10.0)
				localValue++;

			val = localValue / baseValue;
		}
		return sign * val;
	}

	// Rounds off a number of values to a number of the designated decimal
	// point
	public static float round(float value, int point) {
		float val = Math.abs(value);
		float tempValue = val;
		int sign = (value < 0 ? -1 : 1);
		float baseValue = (float) Math.pow(10,Math.abs(point));
		if (point <= 0) {
			float minValue = (float) Math.pow(10, -point);
			val = (long)(tempValue/minValue)*minValue;
			if ((tempValue - val) >= base * minValue / 10) 
				val = val + minValue;
		} else{
				float localValue = (long)(tempValue * baseValue);
				if ((tempValue * baseValue - localValue) >= base / 10f)
					localValue++;
				val = localValue / baseValue;
			}
		return sign * val;
	}

	// Rounds off a number of values to a number of the designated decimal
	// point
	public static int round(int value, int point) {
		if (point >= 0) return value;
		int val = 0;
		int tempValue = Math.abs(value);
		int sign = (value<0 ? -1 : 1);
		if (point < 0) {
			int minValue = (int) Math.pow(10, -point);
			val = (tempValue / minValue) * minValue;
			// The threshold is half of minValue; point -2 gives 50, so 1250 becomes 1300 and 1249
			// becomes 1200.
			if ((tempValue - val) >= base * minValue / 10) val = val + minValue;
			}
		return sign * val;
	}

	// Rounds off a number of values to a number of the designated decimal
	// point
	public static long round(long value, int point) {
		if (point >= 0) return value;

		long val = 0;
		long tempValue = Math.abs(value);
		int sign = (value < 0 ? -1 : 1);

		if (point < 0) {
			long minValue = (long) Math.pow(10, -point);
			val = (tempValue / minValue) * minValue;
			if ((tempValue - val) >= base * minValue / 10) 
				val = val + minValue;
		}
		return sign * val;
	}

	// Returns the value truncated by deleting the decimal fraction at the
	// right of an inputted decimal point
	public static double trunc(double value, int point) {
		// Drops digits toward zero on the magnitude: trunc(1.29, 1) is 1.2 and trunc(-1.29, 1) is
		// -1.2. Point -2 turns 1299.0 into 1200.
		double val = Math.abs(value);
		double tempValue = val;
		int sign = (value < 0 ? -1 : 1);
		long baseValue = (long) Math.pow(10, Math.abs(point));

		if (point <= 0) {
			long minValue = (long) Math.pow(10, -point);
			val = (long) (tempValue / minValue) * minValue;
		} else {
			val = (long) (tempValue * baseValue) / (double) baseValue;
		}
		return sign * val;
	}

	// Returns the value truncated by deleting the decimal fraction at the
	// right of an inputted decimal point
	public static float trunc(float value, int point) {
		float val = Math.abs(value);
		float tempValue = val;
		int sign = (value < 0 ? -1 : 1);
		float baseValue = (float) Math.pow(10, Math.abs(point));

		if (point <= 0) {
			float minValue = (float) Math.pow(10, -point);
			val = (long) (tempValue/minValue) * minValue;
		} else {
			val = (long)(tempValue * baseValue) / baseValue;
		}
		return sign * val;
	}

	// Returns the value truncated by deleting the decimal fraction at the
	// right of an inputted decimal point
	public static int trunc(int value, int point) {
		if (point >= 0) return value;
		int val = 0;
		int tempValue = Math.abs(value);
		int sign = (value<0?-1:1);
		if (point < 0) {
			int minValue = (int) Math.pow(10, -point);
			// Integer division drops the remainder, so 1299 with point -2 becomes 1200.
			val = (tempValue / minValue) * minValue;
		}
		return sign * val;
	}

	// Returns the value truncated by deleting the decimal fraction at the
	// right of an inputted decimal point
	public static long trunc(long value, int point) {
		if (point >= 0)
			return value;

		long val = 0;
		long tempValue = Math.abs(value);
		int sign = (value < 0 ? -1 : 1);

		if (point < 0) {
			long minValue = (long) Math.pow(10, -point);
			val = (tempValue / minValue) * minValue;
		}
		return sign * val;
	}

}
