/*
 * Belief keeps one map per ID. A value put under one ID is seen by a later recall of that ID but
 * not under another ID, and recall() gives the DefaultID map.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import tw.edu.cyrara.csie.lab.core.ai.cells.CellSTerm;

public class BeliefTest {
	@Test
	public void oneStoreOfMapsPerID() {
		Belief.getInstance().recall("BeliefTest").put("goal", "tea");
		assertEquals("tea", Belief.getInstance().recall("BeliefTest").get("goal"));
		assertNull(Belief.getInstance().recall("BeliefTest-other").get("goal"));
		assertSame(Belief.getInstance().recall(CellSTerm.DefaultID), Belief.getInstance().recall());
	}
}
