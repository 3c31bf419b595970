/*
 * Drives BDI's memory directly, without running an Anima. Each helper cycle mimics one belief
 * update followed by the move from short-term to long-term memory. The tests check previous-memory
 * lookups, when the list from recall grows and when it is cut back, and that a frozen BDI can be
 * read back by another Anima.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;

public class MemoryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** One cycle's memory: the ligand is a belief under name, then short-term goes to long-term. */
	private static void cycle(BDI bdi, String name, ILigand ligand) {
		// Each cycle puts an empty "UserLevel" map into short-term memory before the beliefs are
		// updated.
		bdi.ShortTermMemory.put("UserLevel", new ConcurrentHashMap<String, Object>());
		ConcurrentHashMap<String, Object> beliefs = new ConcurrentHashMap<String, Object>();
		beliefs.put(name, ligand);
		bdi.updateBeliefs(beliefs);
		assertSame(ligand, bdi.getBelief(name));
		bdi.ShortTermMemory2LongTermMemory();
	}

	/**
	 * Builds a ligand with the given number of reference and collection entries; the snapshot test
	 * uses these counts to make one ligand richer than another.
	 */
	private static Ligand ligand(int references, int collection) {
		Ligand ligand = new Ligand();
		for (int i = 0; i < references; i++)
			ligand.getReference().put("r" + i, i);
		for (int i = 0; i < collection; i++)
			ligand.getCollection().put("c" + i, i);
		return ligand;
	}

	@Test
	public void beliefsBecomePreviousMemory() {
		BDI bdi = new BDI();
		Ligand first = ligand(2, 0);
		cycle(bdi, "first", first);
		Ligand second = ligand(0, 1);
		cycle(bdi, "second", second);

		// getPreviousMemory() is the map from the last cycle, while getPreviousMemory(name) also
		// finds "first" from the cycle before; an unknown name gives null.
		assertSame(second, bdi.getPreviousMemory().get("second"));
		assertSame(first, bdi.getPreviousMemory("first"));
		assertNull(bdi.getPreviousMemory("none"));
		assertEquals(2, bdi.recall().size());
	}

	@Test
	public void snapshotsAreKeptOnlyForRicherLigandsAndTrimmed() {
		BDI bdi = new BDI();
		cycle(bdi, "one", ligand(1, 0));
		// A ligand with a single reference leaves no previous memory after its cycle.
		assertNull(bdi.getPreviousMemory());
		for (int i = 0; i < 100; i++)
			cycle(bdi, "many", ligand(2, 0));
		// A hundred cycles with two references each leave a hundred snapshots.
		assertEquals(100, bdi.recall().size());
		cycle(bdi, "many", ligand(0, 1));
		// One more cycle, with a collection entry instead of references, is expected to leave 81,
		// so the list is cut back once it holds 100.
		assertEquals(81, bdi.recall().size());
	}

	@Test
	public void frozenBDIIsRecalled() throws Exception {
		Anima frozen = new Anima();
		frozen.setBDIPath(folder.getRoot().getPath());
		cycle(frozen.getBDI(), "kept", ligand(2, 0));
		// frozen writes the BDI under the path set above, and woken reads it back from there.
		frozen.frozen();

		Anima woken = new Anima();
		BDI before = woken.getBDI();
		woken.setBDIPath(folder.newFolder("empty").getPath());
		woken.recall();
		// Recall from a folder with nothing frozen keeps the same BDI object.
		assertSame(before, woken.getBDI());
		woken.setBDIPath(folder.getRoot().getPath());
		woken.recall();
		// Recall from the frozen folder replaces the BDI with one holding "kept", whose "r1" value
		// is 1 from ligand(2, 0).
		assertEquals(1, ((ILigand) woken.getBDI().getPreviousMemory("kept")).getReference().get("r1"));
	}
}
