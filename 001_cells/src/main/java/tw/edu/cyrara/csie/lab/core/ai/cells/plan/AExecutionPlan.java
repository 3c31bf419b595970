/*
 * Base for plans whose work happens in execute: both select methods return the inherited Feedbacks
 * and Effectors lists unchanged, so a subclass adds entries there to report them.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AEffect;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IAnima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IFeedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;

public abstract class AExecutionPlan extends APlan {
	public AExecutionPlan(IAnima anima, ILigand ligand) {
		super(anima, ligand);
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
