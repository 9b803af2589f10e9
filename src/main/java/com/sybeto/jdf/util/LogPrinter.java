package com.sybeto.jdf.util;

/**
 * <h1>디버그 메세지를 발생하기 위해서 만들어진 클래스입니다.</h1>
 * 
 * 이클래스는 디버깅을 하는데 전용적으로 사용하기 위해서 만들어진 클래스이다. 
 * 실제 클래스요소 개발간에 공통적으로 참조하여 MODE를 설정하여 debug메세지를 제어하게 만들어진 클래스이다.
 * Debug Mode Setting Class.<br>
 *
 * <pre>
 * static method : setMode    This method is setting Debug Mode.
 *
 * ex)  LogPrinter.setMode(DEBUG);   //	DEBUG Mode Setting.
 *      LogPrinter.setMode(OPER);    // 	OPER Mode Setting.
 *
 *      when you need debug information in code
 *      if LogPrinter.getMode() is DEBUG
 *      then console is displayed debug message
 *
 *      ex)  System.out.println() -> LogPrinter.println()
 * </pre>
 */
public class LogPrinter{

	static public final int DEBUG = 0;                  // Debug Mode
	static public final int OPER  = 1;
	/**
	 * MODE is shared by every caller in the class loader and starts as OPER, so nothing prints
	 * until setMode(DEBUG) is called.
	 */
	static private int MODE = OPER;

	/**
	* 현재 설정된 Mode를 리턴하는 Method.
	* <pre>
	* 		@return DEBUG 또는 OPER
	* </pre>
	*/
	static public int getMode(){
		return MODE;
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param char c
	* </pre>
	*/
	static public void print(char c){
		// OPER mode only skips the output. Arguments, such as concatenated strings, are still
		// built by the caller.
		if (MODE == LogPrinter.DEBUG) System.out.print(c);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param double d
	* </pre>
	*/
	static public void print(double d){
		if (MODE == LogPrinter.DEBUG) System.out.print(d);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param float f
	* </pre>
	*/
	static public void print(float f){
		if (MODE == LogPrinter.DEBUG) System.out.print(f);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param int i
	* </pre>
	*/
	static public void print(int i){
		if (MODE == LogPrinter.DEBUG) System.out.print(i);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param long l
	* </pre>
	*/
	static public void print(long l){
		if (MODE == LogPrinter.DEBUG) System.out.print(l);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param Object obj
	* </pre>
	*/
	static public void print(Object obj){
		// A null obj prints "null".
		if (MODE == LogPrinter.DEBUG) System.out.print(obj);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param String s
	* </pre>
	*/
	static public void print(String s){
		if (MODE == LogPrinter.DEBUG) System.out.print(s);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param boolean b
	* </pre>
	*/
	static public void print(boolean b){
		if (MODE == LogPrinter.DEBUG) System.out.print(b);
	}

	/**
	* print message when the mode is DEBUG.
	* <pre>
	*			@param char[] cs
	* </pre>
	*/
	static public void print(char[] cs){
		// In DEBUG mode a null array throws NullPointerException from PrintStream, whereas
		// print(Object) prints "null".
		if (MODE == LogPrinter.DEBUG) System.out.print(cs);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param char c
	* </pre>
	*/
	static public void println(char c){
		if (MODE == LogPrinter.DEBUG) System.out.println(c);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param double d
	* </pre>
	*/
	static public void println(double d){
		if (MODE == LogPrinter.DEBUG) System.out.println(d);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param float f
	* </pre>
	*/
	static public void println(float f){
		if (MODE == LogPrinter.DEBUG) System.out.println(f);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param int i
	* </pre>
	*/
	static public void println(int i){
		if (MODE == LogPrinter.DEBUG) System.out.println(i);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param long l
	* </pre>
	*/
	static public void println(long l){
		if (MODE == LogPrinter.DEBUG) System.out.println(l);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param Object obj
	* </pre>
	*/
	static public void println(Object obj){
		if (MODE == LogPrinter.DEBUG) System.out.println(obj);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param String s
	* </pre>
	*/
	static public void println(String s){
		if (MODE == LogPrinter.DEBUG) System.out.println(s);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param boolean b
	* </pre>
	*/
	static public void println(boolean b){
		if (MODE == LogPrinter.DEBUG) System.out.println(b);
	}

	/**
	* println message when the mode is DEBUG.
	* <pre>
	*			@param char[] cs
	* </pre>
	*/
	static public void println(char[] cs){
		if (MODE == LogPrinter.DEBUG) System.out.println(cs);
	}

	/**
	* setting Mode. DEBUG, OPER 이외의 값은 무시한다.
	* <pre>
	*			@param int mode
	* </pre>
	*/
	static public void setMode(int mode){
		// Any other value leaves MODE unchanged, so MODE only ever holds DEBUG or OPER.
		if (mode == LogPrinter.DEBUG || mode == LogPrinter.OPER) LogPrinter.MODE = mode;
	}

}
