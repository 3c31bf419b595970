/*
 * Plan that does nothing and has no anima or ligand; both lists stay empty, and SubconsciousBCell
 * returns it for commands it does not handle.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AEffect;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IFeedback;

public class EmptyPlan extends APlan {
	public EmptyPlan() {
		super(null, null);
	}

	@Override
	public void execute() {
	}

	@Override
	public List<IFeedback> selectFeedback() {
		return this.Feedbacks;
	}

	@Override
	public List<AEffect> selectEffect() {
		return this.Effectors;
	}
}
