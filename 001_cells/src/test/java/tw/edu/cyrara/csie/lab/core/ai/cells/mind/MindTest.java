/*
 * Checks that Mind.calmDown ends every registered thread except the one passed in, and how
 * showMindState reports each thread.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MindTest {
	@Test
	public void calmDownEndsEveryOtherThread() {
		Thread sleeper = new Thread(() -> {
			try {
				Thread.sleep(60000);
			} catch (InterruptedException e) {
			}
		});
		// Mind is a shared singleton, so it is cleared before and after the test.
		Mind.getMind().clear();
		Mind.getMind().add(sleeper);
		Mind.getMind().add(Thread.currentThread());
		sleeper.start();
		// showMindState writes "[id:alive:state]" for each thread in the order they were added, so
		// the sleeper comes first.
		assertTrue(Mind.showMindState().startsWith("[" + sleeper.getId() + ":true:"));

		Mind.calmDown(Thread.currentThread());
		// The sleeper must already be TERMINATED when calmDown returns, so calmDown does not
		// return before that thread has ended.
		assertEquals(Thread.State.TERMINATED, sleeper.getState());
		assertTrue(Mind.showMindState().startsWith("[" + sleeper.getId() + ":false:TERMINATED] [" + Thread.currentThread().getId() + ":true:RUNNABLE]"));
		Mind.getMind().clear();
	}
}
