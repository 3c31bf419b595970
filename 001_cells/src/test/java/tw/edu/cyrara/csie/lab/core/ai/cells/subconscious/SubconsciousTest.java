/*
 * Checks the subconscious commands through the ISay effector. CommandCell turns each queued
 * command into a BDICommand belief, and a proxy captures every reply. @remove takes QuietCell off
 * line and @list reports that, an unknown command says nothing, @add brings the cell back, and a
 * second @list reports it on line. A second test runs SubconsciousPlan directly with @add and
 * @remove given no cell name.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.subconscious;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import tw.edu.cyrara.csie.lab.core.ai.cells.CellSTerm;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.Anima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AnimaRunner;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.SCell;
import tw.edu.cyrara.csie.lab.core.ai.cells.cellset.OuterCellSet;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.AExecutionPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.Feedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.IPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.re.IListenAndSay;

public class SubconsciousTest {
	/**
	 * Cells are created from their class names, so they reach this queue statically; it is
	 * concurrent because the test thread fills it and the Anima thread polls it.
	 */
	static Queue<String> commands = new ConcurrentLinkedQueue<String>();

	public static class BDICommand extends Ligand {
		private static final long serialVersionUID = 1L;
	}

	/** Saves one waiting command a cycle as a BDICommand belief. */
	public static class CommandCell extends SCell {
		private static final long serialVersionUID = 1L;

		public CommandCell(Anima anima) {
			super(anima);
		}

		public boolean isTrigger() {
			return !commands.isEmpty();
		}

		public IPlan selectPlan() {
			// poll takes one command per cycle, and the command goes into the reference under
			// CellSTerm.Command before the feedback passes it on.
			ligand.getReference().put(CellSTerm.Command, commands.poll());
			return new AExecutionPlan(anima, ligand) {
				public void execute() {
					Feedbacks.add(new Feedback(ligand, new BDICommand()));
				}
			};
		}
	}

	public static class QuietCell extends SCell {
		private static final long serialVersionUID = 1L;

		public QuietCell(Anima anima) {
			super(anima);
		}

		/**
		 * QuietCell never triggers; it only serves as a named cell for the commands to remove and
		 * add.
		 */
		public boolean isTrigger() {
			return false;
		}

		public IPlan selectPlan() {
			return null;
		}
	}

	@Test
	public void commandsAreAnsweredThroughISay() throws Exception {
		String quiet = QuietCell.class.getName();
		// OuterCellSet is a singleton, so it is cleared and then given QuietCell, which makes the
		// cell start on line.
		OuterCellSet.getInstance().clear();
		OuterCellSet.getInstance().addCell(quiet);
		List<String> said = new CopyOnWriteArrayList<String>();
		Object say = sayInto(said);
		// Five commands are queued but four replies are expected, because "@bogus" is expected to
		// say nothing.
		commands.addAll(Arrays.asList("@remove " + quiet, "@list", "@bogus " + quiet, "@add " + quiet, "@list"));

		Anima anima = new Anima();
		anima.getBDI().getEffectors().put(CellSTerm.ISay, say);
		anima.addCell(CommandCell.class.getName());
		AnimaRunner.runUntil(anima, () -> said.size() >= 4);

		// Expected replies in order: the remove reply, the list as "off line cell: name\n", the
		// add reply, and the list as "on line cell: name\n"; at the end the cell is in the runtime
		// set again.
		assertEquals(Arrays.asList(quiet + " off line", "off line cell: " + quiet + "\n", quiet + " on line", "on line cell: " + quiet + "\n"), said);
		assertTrue(OuterCellSet.getInstance().getRuntime().contains(quiet));
		OuterCellSet.getInstance().clear();
	}

	@Test
	public void addOrRemoveWithoutANameChangesNothing() {
		OuterCellSet.getInstance().clear();
		List<String> said = new CopyOnWriteArrayList<String>();
		Anima anima = new Anima();
		anima.getBDI().getEffectors().put(CellSTerm.ISay, sayInto(said));
		// Each command is run directly with no cell name after it; the test expects nothing said
		// and an empty runtime set.
		for (String command : new String[] { "@add", "@remove" }) {
			Ligand ligand = new BDICommand();
			ligand.getReference().put(CellSTerm.Command, command);
			new SubconsciousPlan(anima, ligand).execute();
		}
		assertTrue(said.isEmpty());
		assertTrue(OuterCellSet.getInstance().getRuntime().isEmpty());
	}

	/**
	 * The proxy records only the first argument of updateAgentMessage; every other IListenAndSay
	 * call does nothing and returns null.
	 */
	private Object sayInto(List<String> said) {
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IListenAndSay.class }, (proxy, method, args) -> {
			if (method.getName().equals("updateAgentMessage"))
				said.add((String) args[0]);
			return null;
		});
	}
}
