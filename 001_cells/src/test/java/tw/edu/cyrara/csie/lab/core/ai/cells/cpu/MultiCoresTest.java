/*
 * Checks MultiCores' two parallel modes: that each listed task runs once, and that futures come
 * back in list order.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.cpu;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class MultiCoresTest {
	@Test
	public void parallelRunsEachTaskOnce() {
		AtomicInteger runs = new AtomicInteger();
		Runnable task = () -> runs.incrementAndGet();
		Runnable other = () -> runs.addAndGet(10);
		new MultiCores<Runnable>().parallel(2, 3, 1000, Arrays.asList(task, task, other));
		// Each list item runs once: 1 + 1 + 10 = 11, so the task listed twice runs twice and
		// nothing extra runs.
		assertEquals(11, runs.get());
	}

	@Test
	public void parallelFutureKeepsListOrder() throws Exception {
		List<Callable> tasks = new ArrayList<Callable>();
		for (int i = 0; i < 5; i++) {
			int value = i;
			tasks.add(() -> {
				// Task i sleeps 10 * (5 - i) ms, so task 0 sleeps 50 ms and task 4 sleeps 10 ms.
				// Later tasks finish first, so results in the order 0 to 4 show the futures follow
				// list order, not finish order.
				Thread.sleep(10 * (5 - value));
				return value;
			});
		}
		List<Integer> results = new ArrayList<Integer>();
		for (Future<Integer> future : new MultiCores<Integer>().parallelFuture(2, 5, 1000, tasks))
			results.add(future.get());
		assertEquals(Arrays.asList(0, 1, 2, 3, 4), results);
	}
}
