/*
 * Keeps a static list of threads, formats the id, liveness and state of each, and can interrupt
 * every listed thread except one until each of them terminates.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.mind;

import java.util.ArrayList;
import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class Mind
	{
		private static List<Thread> mind = new ArrayList<Thread>();

		public static String showMindState()
			{
				StringBuffer info = new StringBuffer();

				for (Thread thread : mind)
					{
						info.append("[" + thread.getId() + ":" + thread.isAlive() + ":" + thread.getState() + "] ");
					}

				// Entries are separated by spaces, so trim drops the final space; an empty list
				// gives an empty string.
				return info.toString().trim();
			}

		public static List<Thread> getMind()
			{
				return mind;
			}

		public static void calmDown(Thread currentMind)
			{
				for (Thread thread : mind)
					{
						if (thread != currentMind)
							{
								if (!thread.getState().equals(Thread.State.TERMINATED))
									{
										// Interrupts repeatedly until the thread is TERMINATED, so
										// a thread that ignores interrupts keeps the caller
										// spinning here.
										do
											{
												try
													{
														thread.interrupt();
													}
												catch (Exception e)
													{
														BDILog.print(BDILog.getStackTrace(e));
													}
											}
										while (!thread.getState().equals(Thread.State.TERMINATED));
									}
							}
					}
			}
	}
