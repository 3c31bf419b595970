/*
 * Plain, directly constructible ligand with all behaviour from ALigand.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.ligand;

public class Ligand extends ALigand
	{
		private static final long serialVersionUID = 1L;
	}
