/*
 * Moves the agent's pending desires into its intentions, replacing any intentions already there.
 * Copying through a CopyOnWriteArraySet keeps one cell per class, because ACell equality compares
 * class names.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ADeliberation implements IDeliberation{
	
	protected static long brainCellThreadTime = Long.MAX_VALUE;
	
	protected IAnima anima;
	
	public ADeliberation(IAnima anima){
		this.anima = anima;
	}
	
	public void Desires2Intentions(){
		anima.getBDI().showBDI("[Thingking]");
		anima.getBDI().Intentions.clear();			//Force delete
		Set<ICell> desires = new CopyOnWriteArraySet<ICell>();
		desires.addAll(anima.getBDI().Desires);		//Forbidden to modify Desire, otherwise throwing Exception
		anima.getBDI().Intentions.addAll(desires);
		anima.getBDI().Desires.clear();
	}
}
