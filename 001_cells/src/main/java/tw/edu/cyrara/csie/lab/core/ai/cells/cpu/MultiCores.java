/*
 * Runs a batch of tasks on a new thread pool for each call and blocks until the pool has finished
 * them; parallel takes Runnables, while parallelFuture takes Callables and returns their futures
 * in submission order.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.cpu;

import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class MultiCores<F>
	{

		public void parallel(int minThreadNumber, int maxThreadNumber, long maxTime, List<Runnable> list)
			{
				try
					{
						// The LinkedBlockingQueue is unbounded, so once the core threads are busy,
						// extra tasks wait in the queue instead of being rejected.
						ThreadPoolExecutor pool = new ThreadPoolExecutor(minThreadNumber, maxThreadNumber, maxTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardOldestPolicy());

						// Copying into a set drops equal tasks, so a Runnable listed twice runs
						// only once.
						Set<Runnable> set = new CopyOnWriteArraySet<Runnable>();
						set.addAll(list);

						for (Runnable task : set)
							{
								Thread thread = new Thread(task);
								pool.execute(thread);
							}

						pool.shutdown();
						// Polls in 1 ms steps until every task has ended; an interrupt here is
						// logged and the method returns.
						while (!pool.awaitTermination(1l, TimeUnit.MILLISECONDS))
							{

							}
					}
				catch (InterruptedException e)
					{
						BDILog.info(BDILog.getStackTrace(e));
					}
			}
		
		public Queue<Future<F>> parallelFuture(int minThreadNumber, int maxThreadNumber, long maxTime, List<Callable> list)
		{
			Queue<Future<F>> result = new ConcurrentLinkedQueue<Future<F>>();
			
			try
				{
		
					ThreadPoolExecutor pool = new ThreadPoolExecutor(minThreadNumber, maxThreadNumber, maxTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardOldestPolicy());

					for (Callable task : list)
						{								
							Future<F> future = pool.submit(task);
							result.add(future);
						}

					pool.shutdown();
					// The futures are complete when the method returns, unless this wait was
					// interrupted, in which case some may still be pending.
					while (!pool.awaitTermination(1l, TimeUnit.MILLISECONDS))
						{

						}

				}
			catch (InterruptedException e)
				{
					BDILog.info(BDILog.getStackTrace(e));
				}
			
			return result;
		}

	}
