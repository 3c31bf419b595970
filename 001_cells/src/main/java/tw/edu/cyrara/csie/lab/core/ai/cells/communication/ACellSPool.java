/*
 * Holds a request queue and input and output maps supplied by a subclass, and lets a caller block
 * until the output for a ticket appears.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.communication;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDICommon;

public abstract class ACellSPool implements InnerPool
	{
		private List<String> queue = new LinkedList<String>();
		private Map<String, Object> inPool = new HashMap<String, Object>();
		private Map<String, Object> outPool = new HashMap<String, Object>();

		/**
		 * Stores the given collections by reference, replacing the field defaults, so caller and
		 * pool share them.
		 */
		public ACellSPool(List<String> queue, Map<String, Object> inPool, Map<String, Object> outPool)
			{
				this.queue = queue;
				this.inPool = inPool;
				this.outPool = outPool;
			}

		@Override
		public Map<String, Object> getInPool()
			{
				return inPool;
			}

		@Override
		public Map<String, Object> getOutPool()
			{
				return outPool;
			}

		/**
		 * Polls every 1 ms until the ticket key exists, then removes and returns its value, so
		 * each output is taken once; with no output it waits without limit.
		 */
		@Override
		public Object getOutputByTicket(String ticket)
			{
				while (!outPool.containsKey(ticket))
					{
						BDICommon.sleep(1);
					}
				return outPool.remove(ticket);
			}

		@Override
		public List<String> getQueue()
			{
				return queue;
			}

	}
