/*
 * Runs one Anima with two cells and waits for four signs set from its threads: StartCell's plan
 * executes, its effector responds, its feedback stores a Mark belief that WatchCell sees, and
 * NextCell, queued by nextCells, runs. The test then expects the Mark belief to carry the "from"
 * reference that StartCell set on its own ligand.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.AExecutionPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.Feedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.IPlan;

public class AnimaTest {
	/**
	 * These fields are volatile because they are written on Anima threads and read by the test
	 * thread polling in runUntil.
	 */
	static volatile boolean effected, executed, nextRan;
	static volatile Object seen;

	public static class Mark extends Ligand {
		private static final long serialVersionUID = 1L;
	}

	public static class StartCell extends SCell {
		private static final long serialVersionUID = 1L;

		public StartCell(Anima anima) {
			super(anima);
		}

		public IPlan selectPlan() {
			// The reference is set before the plan is built, so the feedback from this ligand to a
			// new Mark has the value to pass on.
			ligand.getReference().put("from", "StartCell");
			return new AExecutionPlan(anima, ligand) {
				{
					Effectors.add(new AEffect(ligand) {
						public void response() {
							effected = true;
						}
					});
					// WatchCell looks up the belief "Mark", which is the simple class name of this
					// next ligand.
					Feedbacks.add(new Feedback(ligand, new Mark()));
				}

				public void execute() {
					executed = true;
				}
			};
		}

		public Queue<ICell> nextCells() {
			Queue<ICell> next = new LinkedBlockingQueue<ICell>();
			next.add(new NextCell((Anima) anima));
			return next;
		}
	}

	public static class WatchCell extends SCell {
		private static final long serialVersionUID = 1L;

		public WatchCell(Anima anima) {
			super(anima);
		}

		/**
		 * The belief is checked every cycle, but isTrigger always returns false, so WatchCell only
		 * observes and never plans.
		 */
		public boolean isTrigger() {
			Object mark = anima.getBDI().getBelief("Mark");
			if (mark != null)
				seen = mark;
			return false;
		}

		public IPlan selectPlan() {
			return null;
		}
	}

	public static class NextCell extends SCell {
		private static final long serialVersionUID = 1L;

		public NextCell(Anima anima) {
			super(anima);
		}

		/**
		 * The test expects nextRan to become true even though this returns false, so cells from
		 * nextCells run without this check.
		 */
		public boolean isTrigger() {
			return false;
		}

		public IPlan selectPlan() {
			nextRan = true;
			return null;
		}
	}

	@Test
	public void cyclesRunPlansSaveBeliefsAndRunNextCells() throws Exception {
		Anima anima = new Anima();
		anima.addCell(StartCell.class.getName());
		anima.addCell(WatchCell.class.getName());
		assertTrue(AnimaRunner.runUntil(anima, () -> effected && executed && nextRan && seen != null));
		assertEquals("StartCell", ((ILigand) seen).getReference().get("from"));
	}
}
