/*
 * Sleeps the current thread; an interrupt is caught and logged, so callers never see
 * InterruptedException.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.util;

public class BDICommon {
    public static void sleep(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            BDILog.print("BDICommon", "sleep()", BDILog.getStackTrace(e));
        }
    }
}
