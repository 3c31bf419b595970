/*
 * Runs plans from EffectPlanFactory and FeedbackPlanFactory through a throwaway SCell and checks
 * that each plan's effector or feedback takes effect.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AEffect;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.Anima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.SCell;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;

public class PlanFactoryTest {
	/**
	 * The cell's run is called directly on the test thread, with no Anima loop, and its selectPlan
	 * returns the given plan.
	 */
	private static void runCell(Anima anima, IPlan plan) {
		new SCell(anima) {
			private static final long serialVersionUID = 1L;

			public IPlan selectPlan() {
				return plan;
			}
		}.run();
	}

	@Test
	public void factoryPlansCarryTheirEffectorAndFeedback() throws Exception {
		Anima anima = new Anima();
		// A latch is used because the response may run on another thread; the test waits up to
		// five seconds for it.
		CountDownLatch responded = new CountDownLatch(1);
		AEffect effect = new AEffect(new Ligand()) {
			public void response() {
				responded.countDown();
			}
		};
		runCell(anima, EffectPlanFactory.getInstance().generateEffectorPlan(anima, effect));
		assertTrue(responded.await(5, TimeUnit.SECONDS));

		Ligand current = new Ligand();
		current.getReference().put("said", "hello");
		Ligand next = new Ligand();
		IPlan plan = FeedbackPlanFactory.getInstance().generateFeedbackPlan(anima, new Feedback(current, next));
		runCell(anima, plan);
		// The feedback plan is expected to copy the current ligand's "said" reference into the
		// next ligand's bind map.
		assertEquals("hello", next.getBind().get("said"));
	}
}
