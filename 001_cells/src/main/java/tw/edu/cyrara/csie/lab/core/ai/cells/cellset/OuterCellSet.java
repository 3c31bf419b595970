/*
 * Single shared cell set created when the class loads; the private constructor forces access
 * through getInstance, which rebuilds it if the field is null.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.cellset;

public class OuterCellSet extends ACellSet
	{
		private static final long serialVersionUID = 1L;

		private static OuterCellSet cells = new OuterCellSet();

		public static OuterCellSet getInstance()
			{
				if (cells == null)
					{
						cells = new OuterCellSet();
					}
				return cells;
			}

		private OuterCellSet()
			{

			}
	}
