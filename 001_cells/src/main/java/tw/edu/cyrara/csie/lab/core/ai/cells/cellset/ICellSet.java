/*
 * Serializable contract for a paired runtime and history set of cell strings, with add and clear
 * operations.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.cellset;

import java.io.Serializable;
import java.util.Set;

public interface ICellSet extends Serializable
	{
		public Set<String> getRuntime();
		
		public Set<String> getHistory();
		
		public void addCells(Set<String> cells);
		
		public void addCell(String cell);
		
		public void clear();
		
	}
