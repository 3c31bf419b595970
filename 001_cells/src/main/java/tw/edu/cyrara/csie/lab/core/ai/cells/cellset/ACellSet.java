/*
 * Keeps two string sets, runtime and history, that both receive every added cell; both getters
 * return the live sets, so edits made by callers persist.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.cellset;

import java.util.HashSet;
import java.util.Set;

public abstract class ACellSet implements ICellSet
	{
		private static final long serialVersionUID = 1L;
		
		private Set<String> runtime = new HashSet<String>();
		private Set<String> history = new HashSet<String>();
		
		@Override
		public Set<String> getRuntime()
		{
			return runtime;
		}

		@Override
		public Set<String> getHistory()
		{
			return history;
		}
		
		@Override
		public void addCells(Set<String> cells)
		{
			// Each add goes to both sets, so history keeps every cell added since the last clear
			// even if a caller removes it from runtime.
			this.runtime.addAll(cells);
			this.history.addAll(cells);
		}

		@Override
		public void addCell(String cell)
		{
			this.runtime.add(cell);
			this.history.add(cell);
		}
		
		@Override
		public void clear()
		{
			this.runtime.clear();
			this.history.clear();
		}

	}
