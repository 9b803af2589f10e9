/*
 * Appends timestamped lines to a log file under a fixed directory. The shorter putLog overloads
 * delegate to the three-argument one, which may re-decode the message between 8859_1 and KSC5601,
 * chooses the file, and writes one "[timestamp] message" line.
 */
package com.sybeto.jdf.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
  * @(#)PutLog.java
  */
public class PutLog {
	private static PrintWriter log;
    private static final String logFilePath = "/user/icm/logs/";
	private static String msgStr = null;
	private static String fileNm = null;

	private PutLog() {
	}

	public static String getTimestamp() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd k:mm:ss");
		return sdf.format(new Date());
	}

	public static void putLog() {
		putLog(msgStr,fileNm);
	}

	public static void putLog(String msg) {
		putLog(msg,fileNm);
	}

	public static void putLog(String msg, String flnm) {
		putLog(msg,flnm,"");
	}

	public static void putLog(String msg, String flnm, String cs) {
		String fileName;
		String message = null;

		try {
            // Only a cs equal to KSC5601 or 8859_1, ignoring case, re-decodes msg; the empty cs
            // passed by the two-argument overload leaves it unchanged.
            if(cs.equalsIgnoreCase("KSC5601")) {
				message = new String(msg.getBytes("8859_1"),"KSC5601");
            } else if(cs.equalsIgnoreCase("8859_1")){
				message = new String(msg.getBytes("KSC5601"),"8859_1");
            } else {
				message = msg;
            }
        } catch(UnsupportedEncodingException uee) {
			message = "Error";
        }

		// A null file name falls back to user.log in the same directory.
		if(flnm == null) {
			fileName = logFilePath+"user.log";
		} else {
			fileName = new StringBuffer(logFilePath).append(flnm).toString();
		}

		try {
			// Append mode keeps earlier entries, and the file is closed after each line.
			log = new PrintWriter(new FileWriter(fileName, true), true);
			log.println(new StringBuffer("[").append(getTimestamp()).append("] ").append(message).toString());
			log.close();
		} catch (IOException ioe) {
			// A failed open only reports the path on standard error, so that entry is lost.
			System.err.println(new StringBuffer("Can't open the log file: ").append(fileName).toString());
		}
	}
}
