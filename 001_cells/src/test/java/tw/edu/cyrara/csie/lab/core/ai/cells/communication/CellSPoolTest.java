/*
 * Checks that getOutputByTicket waits until the out pool holds an answer for the ticket, returns
 * it, and then removes it from the pool.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

public class CellSPoolTest {
	@Test
	public void outputByTicketWaitsThenIsTakenOut() throws Exception {
		List<String> queue = new LinkedList<String>();
		Map<String, Object> inPool = new HashMap<String, Object>();
		Map<String, Object> outPool = new ConcurrentHashMap<String, Object>();
		ACellSPool pool = new ACellSPool(queue, inPool, outPool) {
		};
		pool.getQueue().add("t1");
		pool.getInPool().put("t1", "question");
		// The answer arrives 50 ms later on another thread, so the call must wait rather than
		// return at once; the out pool is a ConcurrentHashMap because both threads use it.
		Thread answer = new Thread(() -> {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
			pool.getOutPool().put("t1", "answer");
		});
		answer.start();
		assertEquals("answer", pool.getOutputByTicket("t1"));
		// After the answer is returned, the ticket's entry must be gone from the out pool.
		assertFalse(outPool.containsKey("t1"));
	}
}
