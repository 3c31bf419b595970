/*
 * Wraps a single effect in a plan. The one eagerly created factory builds an inner plan whose
 * execute does nothing and whose selectEffect returns the given effect, so a caller can pass an
 * effect through the same IPlan path as other plans. Every plan it makes shares the factory's one
 * Ligand.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AEffect;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IAnima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IFeedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;

public class EffectPlanFactory {
	private Ligand ligand = new Ligand();

	private static EffectPlanFactory effectorPlanFactory = new EffectPlanFactory();

	private EffectPlanFactory() {
	}

	public static synchronized EffectPlanFactory getInstance() {
		return effectorPlanFactory;
	}

	public synchronized IPlan generateEffectorPlan(IAnima anima,
			AEffect Effector) {
		InnerEffectPlan innerEffectorPlan = new InnerEffectPlan(anima, ligand);
		innerEffectorPlan.setEffector(Effector);
		return innerEffectorPlan;
	}

	private class InnerEffectPlan extends APlan {
		AEffect Effector;

		public InnerEffectPlan(IAnima anima, ILigand ligand) {
			super(anima, ligand);
		}

		public void setEffector(AEffect Effector) {
			this.Effector = Effector;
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
			// Effectors starts empty, so the first call returns a list that holds just this
			// effect.
			this.Effectors.add(Effector);
			return this.Effectors;
		}
	}
}
