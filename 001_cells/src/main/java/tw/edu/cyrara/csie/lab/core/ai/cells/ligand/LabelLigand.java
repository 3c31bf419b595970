/*
 * Ligand carrying an ID and a label, both set once by the constructor, alongside the inherited
 * maps.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.ligand;

public class LabelLigand extends ALigand
	{
		private static final long serialVersionUID = 1L;

		private String label = "";
		private String ID = "";

		public LabelLigand(String ID, String label)
			{
				this.ID = ID;
				this.label = label;
			}

		public String getLabel()
			{
				return label;
			}

		public String getID()
			{
				return ID;
			}
	}
