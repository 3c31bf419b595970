/*
 * Steps of one reasoning pass; Deliberation's thinking calls triggerCells, runCells and
 * Desires2Intentions in that order, and triggerCells runs absorb.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

public interface IDeliberation {
	public boolean thinking() throws InstantiationException, IllegalAccessException, ClassNotFoundException;

	public void triggerCells() throws InstantiationException, IllegalAccessException, ClassNotFoundException;

	public void runCells();

	public void Desires2Intentions();

	public void absorb(String source, String target, String backup);
}
