/*
 * Adds nothing to ACell besides its own serialization version.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

public abstract class BCell extends ACell {

	private static final long serialVersionUID = 1L;

	public BCell(Anima anima) {
		super(anima);
	}
}
