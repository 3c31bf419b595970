/*
 * Writes timestamped console log lines on three channels, print, info and lab. Each channel is
 * switched on or off by its own static flag and tagged by its own changeable prefix, and all three
 * start enabled. Every writer first flattens line breaks in the text, then prints the time, the
 * prefix, the optional class and method names and the message on one line. All of this state is
 * static and shared by the whole program, so a toggle or prefix change affects every caller at
 * once.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BDILog {
    private static boolean isOpenPrintLog = true;
    private static boolean isOpenInfoLog = true;
    private static boolean isOpenLabLog = true;

    /**
     * Each prefix is printed right after the timestamp with no separator, so it carries its own
     * trailing space.
     */
    private static String prefix = "CellS: ";
    private static String info = "CellS Info: ";
    private static String lab = "CellS Lab: ";

    public static void setOpenPrintLog(boolean isOpenPrintLog) {
        BDILog.isOpenPrintLog = isOpenPrintLog;
    }

    public static void setOpenInfoLog(boolean isOpenInfoLog) {
        BDILog.isOpenInfoLog = isOpenInfoLog;
    }


    public static void setOpenLabLog(boolean isOpenLabLog) {
        BDILog.isOpenLabLog = isOpenLabLog;
    }


    public static void lab(String text) {
        if (isOpenLabLog) {
            // The replacements run in order: CR-LF-tab, then CR-LF, then newline-plus-space each
            // become one space. For example, a, CR, LF, tab, b becomes "a b", but a newline
            // followed directly by a letter stays. A null text throws NullPointerException when
            // the channel is on.
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            // Printing an explicit "\n" keeps the line ending the same on every platform, unlike
            // println.
            System.out.print(getTime() + lab + msg + "\n");
        }
    }

    public static void lab(String className, String text) {
        if (isOpenLabLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + lab + className + " " + msg + "\n");
        }
    }

    public static void lab(String className, String methodName, String text) {
        if (isOpenLabLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + lab + className + " " + methodName + " " + msg + "\n");
        }
    }

    public static void info(String text) {
        if (isOpenInfoLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + info + msg + "\n");
        }
    }

    public static void info(String className, String text) {
        if (isOpenInfoLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + info + className + " " + msg + "\n");
        }
    }


    public static void info(String className, String methodName, String text) {
        if (isOpenInfoLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + info + className + " " + methodName + " " + msg + "\n");
        }
    }

    public static void print(String text) {
        if (isOpenPrintLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + prefix + msg + "\n");
        }
    }

    public static void print(String className, String text) {
        if (isOpenPrintLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + prefix + className + " " + msg + "\n");
        }
    }

    public static void print(String className, String methodName, String text) {
        if (isOpenPrintLog) {
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n ", " ");
            System.out.print(getTime() + prefix + className + " " + methodName + " " + msg + "\n");
        }
    }

    private static String getTime() {
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // shared across threads.
        return new SimpleDateFormat("[yyyy/MM/dd HH:mm:ss:SSS] ").format(Calendar.getInstance().getTime());
    }
    
    /**
     * Returns the full printed stack trace as text, or an empty string for null; the bytes are
     * decoded with the platform default charset.
     */
    public static String getStackTrace(Throwable exception) {
		if (exception == null)
			return "";

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// Autoflush is on so the printed trace reaches the byte buffer before toString reads it.
		PrintStream printStream = new PrintStream(byteArrayOutputStream, true);
		exception.printStackTrace(printStream);
		return byteArrayOutputStream.toString();
	}


	public static String getPrefix() {
		return prefix;
	}
	public static void setPrefix(String prefix) {
		BDILog.prefix = prefix;
	}
	public static String getInfo() {
		return info;
	}
	public static void setInfo(String info) {
		BDILog.info = info;
	}
	public static String getLab() {
		return lab;
	}
	public static void setLab(String lab) {
		BDILog.lab = lab;
	}
}
