/*
 * Contract for a pool exposing its queue, input and output maps, and output retrieval by ticket.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.communication;

import java.util.List;
import java.util.Map;

public interface InnerPool
	{
		public Map<String, Object> getInPool();

		public Map<String, Object> getOutPool();
		
		public Object getOutputByTicket(String ticket);

		public List<String> getQueue();
	}
