/*
 * Wraps a single feedback in a plan. The one eagerly built instance gives every new inner plan the
 * same Ligand and stores the given feedback in it. That plan's selectFeedback returns the
 * feedback, while execute and selectEffect add nothing.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AEffect;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IAnima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IFeedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;

public class FeedbackPlanFactory {
	private Ligand ligand = new Ligand();

	private static FeedbackPlanFactory feedbackPlanFactory = new FeedbackPlanFactory();

	private FeedbackPlanFactory() {
	}

	public static synchronized FeedbackPlanFactory getInstance() {
		return feedbackPlanFactory;
	}

	public synchronized IPlan generateFeedbackPlan(IAnima anima,
			IFeedback feedback) {
		InnerFeedbackPlan innerFeedbackPlan = new InnerFeedbackPlan(anima,
				ligand);
		innerFeedbackPlan.setFeedback(feedback);
		return innerFeedbackPlan;
	}

	private class InnerFeedbackPlan extends APlan {
		IFeedback feedback;

		public InnerFeedbackPlan(IAnima anima, ILigand ligand) {
			super(anima, ligand);
		}

		public void setFeedback(IFeedback feedback) {
			this.feedback = feedback;
		}

		@Override
		public void execute() {
		}

		@Override
		public List<IFeedback> selectFeedback() {
			// Feedbacks starts empty, so the first call returns a one-element list holding the
			// stored feedback.
			this.Feedbacks.add(this.feedback);
			return this.Feedbacks;
		}

		@Override
		public List<AEffect> selectEffect() {
			return this.Effectors;
		}
	}
}
