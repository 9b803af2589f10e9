/*
 * Checks that LogPrinter writes to standard output only in debug mode, and that PutLog appends
 * timestamped lines to a file under a fixed log directory, closing it after each line and
 * reporting to standard error when it cannot open one. The capture helper swaps System.out or
 * System.err for a buffer while a task runs.
 */
package com.sybeto.jdf.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** LogPrinter and PutLog. */
class LogTest {

	static String capture(boolean err, Runnable r) {
		PrintStream old = err ? System.err : System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(buf, true);
		if (err) System.setErr(ps); else System.setOut(ps);
		try {
			r.run();
		} finally {
			// Restored in finally, so a failing task cannot leave the stream redirected for later
			// tests.
			if (err) System.setErr(old); else System.setOut(old);
		}
		return buf.toString();
	}

	@Test
	void logPrinterPrintsOnlyInDebugMode() {
		try {
			LogPrinter.setMode(LogPrinter.DEBUG);
			// An unknown mode value is ignored, so DEBUG stays in place.
			LogPrinter.setMode(7);
			assertEquals(LogPrinter.DEBUG, LogPrinter.getMode());
			assertEquals("x1" + System.lineSeparator(), capture(false, () -> { LogPrinter.print('x'); LogPrinter.println(1); }));
			LogPrinter.setMode(LogPrinter.OPER);
			assertEquals("", capture(false, () -> { LogPrinter.print("x"); LogPrinter.println(2.0); }));
		} finally {
			// The mode is static and shared, so it goes back to OPER even when an assertion fails.
			LogPrinter.setMode(LogPrinter.OPER);
		}
	}

	@Test
	void putLogAppendsTimestampedLines() throws Exception {
		new File("/user/icm/logs").mkdirs();
		File f = new File("/user/icm/logs/LogTest.log");
		f.delete();
		try {
			PutLog.putLog("first", "LogTest.log");
			// The text is converted with kscToasc first and the KSC5601 argument turns it back, so
			// the file read as UTF-8 holds the original Hangul.
			PutLog.putLog(StrUtil.kscToasc("한글"), "LogTest.log", "KSC5601");
			List<String> lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
			assertEquals(2, lines.size());
			// Each line starts with a bracketed yyyy.MM.dd date and time.
			assertTrue(lines.get(0).matches("\\[\\d{4}\\.\\d{2}\\.\\d{2} \\d{1,2}:\\d{2}:\\d{2}\\] first"), lines.get(0));
			assertTrue(lines.get(1).endsWith("] 한글"), lines.get(1));

			com.sun.management.UnixOperatingSystemMXBean os =
					(com.sun.management.UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
			// Reads the open file descriptor count, so twenty more writes must not leave twenty
			// files open.
			long open = os.getOpenFileDescriptorCount();
			for (int i = 0; i < 20; i++) {
				PutLog.putLog("more", "LogTest.log");
			}
			assertTrue(os.getOpenFileDescriptorCount() < open + 20, "the log file is closed after each line");
		} finally {
			f.delete();
		}
	}

	@Test
	void putLogReportsAFileItCannotOpen() {
		String err = capture(true, () -> PutLog.putLog("lost", "no/such/dir/x.log"));
		// The message names the full path, the fixed directory joined with the given relative
		// name.
		assertEquals("Can't open the log file: /user/icm/logs/no/such/dir/x.log", err.trim());
	}
}
