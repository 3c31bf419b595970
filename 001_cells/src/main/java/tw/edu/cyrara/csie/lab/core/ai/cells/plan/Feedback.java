/*
 * Feedback between a current ligand and a next ligand, whose sense check always reports true.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AFeedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;

public class Feedback extends AFeedback {
	public Feedback(ILigand currentLigand, ILigand nextLigand) {
		super(currentLigand, nextLigand);
	}

	@Override
	public boolean sense() {
		return true;
	}
}
