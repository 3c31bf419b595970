/*
 * Base for cells that always trigger and hold the anima's live Receptors map plus a new Ligand per
 * instance; the fields initialize after super(anima) returns.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.Map;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;

public abstract class SCell extends ACell {
	private static final long serialVersionUID = 1L;

	public SCell(Anima anima) {
		super(anima);
	}

	protected Map<String, Object> Receptors = anima.getBDI().getReceptors();
	protected Ligand ligand = new Ligand();

	@Override
	public boolean isTrigger() throws Exception {
		return true;
	}
}
