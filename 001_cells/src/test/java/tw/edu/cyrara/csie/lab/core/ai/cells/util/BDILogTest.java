/*
 * Checks BDILog's three channels, print, info and lab, on System.out: their line format, the
 * settable print prefix, and that each switch silences its channel.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class BDILogTest {
	private final PrintStream console = System.out;

	/**
	 * BDILog's switches and prefix are static, so they and System.out are restored after each
	 * test.
	 */
	@After
	public void restore() {
		System.setOut(console);
		BDILog.setOpenPrintLog(true);
		BDILog.setOpenInfoLog(true);
		BDILog.setOpenLabLog(true);
		BDILog.setPrefix("CellS: ");
	}

	private static String[] capture(Runnable log) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		log.run();
		// No output gives zero lines, because "".split("\n") would give one empty string.
		return out.toString().isEmpty() ? new String[0] : out.toString().split("\n");
	}

	@Test
	public void channelsPrintWithTheirPrefixUntilSwitchedOff() {
		BDILog.setPrefix("P: ");
		String[] lines = capture(() -> {
			BDILog.print("Cls", "m()", "one\r\n\ttwo");
			BDILog.info("Cls", "three");
			BDILog.lab("four");
		});
		assertEquals(3, lines.length);
		// A print line starts with a "[yyyy/MM/dd HH:mm:ss:SSS]" timestamp, then the prefix,
		// class, method and message; the message's line break and tab come out as one space, so
		// the entry stays on one line.
		assertTrue(lines[0].matches("\\[\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{3}\\] P: Cls m\\(\\) one two"));
		// info and lab use their fixed labels, not the prefix set above.
		assertTrue(lines[1].endsWith("] CellS Info: Cls three"));
		assertTrue(lines[2].endsWith("] CellS Lab: four"));

		BDILog.setOpenPrintLog(false);
		BDILog.setOpenInfoLog(false);
		BDILog.setOpenLabLog(false);
		assertEquals(0, capture(() -> {
			BDILog.print("a");
			BDILog.info("b");
			BDILog.lab("c");
		}).length);
	}
}
