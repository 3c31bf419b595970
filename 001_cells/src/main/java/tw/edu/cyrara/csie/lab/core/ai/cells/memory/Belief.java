/*
 * Process-wide memory holding one map from strings to objects per ID, reached through the
 * synchronized getInstance singleton. recall returns the live map for an ID and creates an empty
 * one on first use; the form without an argument does the same for "defaultID".
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.memory;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Belief implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private static Belief belief = new Belief();

		/**
		 * Static and without an initializer, so the value the constructor assigns while the belief
		 * field is being initialized is not overwritten.
		 */
		private static ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> memory;

		private Belief()
			{
				memory = new ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>();
				memory.put("defaultID", new ConcurrentHashMap<String, Object>());
			}

		public synchronized static Belief getInstance()
			{
				if (belief == null)
					{
						belief = new Belief();
					}
				if (memory == null)
					{
						memory = new ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>();
						memory.put("defaultID", new ConcurrentHashMap<String, Object>());
					}
				return belief;
			}

		/**
		 * Returns the stored map itself, so the caller's writes are kept; a null ID makes
		 * ConcurrentHashMap throw NullPointerException.
		 */
		public synchronized Map<String, Object> recall(String ID)
			{
				if (memory == null)
					{
						memory = new ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>();
						memory.put(ID, new ConcurrentHashMap<String, Object>());
					}
				else
					{
						Object userReference = memory.get(ID);
						if (userReference == null)
							{
								memory.put(ID, new ConcurrentHashMap<String, Object>());
							}
					}

				return memory.get(ID);
			}

		public synchronized Map<String, Object> recall()
			{
				if (memory == null)
					{
						memory = new ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>();
						memory.put("defaultID", new ConcurrentHashMap<String, Object>());
					}
				else
					{
						Object userReference = memory.get("defaultID");
						if (userReference == null)
							{
								memory.put("defaultID", new ConcurrentHashMap<String, Object>());
							}
					}

				return memory.get("defaultID");
			}
	}
