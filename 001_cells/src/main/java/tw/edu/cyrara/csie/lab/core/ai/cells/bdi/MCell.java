/*
 * Base for cells that hold the anima's live Effectors map, initialized after super(anima) returns.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.Map;

public abstract class MCell extends ACell {
	private static final long serialVersionUID = 1L;
	protected Map<String, Object> Effectors = anima.getBDI().getEffectors();

	public MCell(Anima anima) {
		super(anima);
	}
}
