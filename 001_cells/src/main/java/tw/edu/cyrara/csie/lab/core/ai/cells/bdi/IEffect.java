/*
 * Contract for an effect that responds and exposes its ligand.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;

public interface IEffect {
	public void response();

	public ILigand getLigand();
}
