/*
 * Single shared cell set, created when the class loads, whose static block seeds one fully
 * qualified class name into both runtime and history.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.cellset;

public class SubconsciousCells extends ACellSet
	{
		private static final long serialVersionUID = 1L;

		private static SubconsciousCells cells = new SubconsciousCells();
		
		/**
		 * Runs after the field initializer above, so getInstance already returns the built set.
		 */
		static
			{
				SubconsciousCells.getInstance().getRuntime().add("tw.edu.cyrara.csie.lab.core.ai.cells.subconscious.SubconsciousBCell");
				SubconsciousCells.getInstance().getHistory().add("tw.edu.cyrara.csie.lab.core.ai.cells.subconscious.SubconsciousBCell");
			}
		
		public static SubconsciousCells getInstance()
			{
				if (cells == null)
					{
						cells = new SubconsciousCells();
					}
				return cells;
			}

		private SubconsciousCells()
			{

			}
	}
