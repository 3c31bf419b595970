/*
 * Plain, directly constructible cell set with all behaviour from ACellSet.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.cellset;

public class CellSet extends ACellSet
	{
		private static final long serialVersionUID = 1L;
	}
