/*
 * When sense reports true, sync hands the current ligand's reference and collection to the next
 * ligand and stores it under its simple class name. sync returns the same map on every call, so
 * entries accumulate and ACell saves them all as beliefs.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.concurrent.ConcurrentHashMap;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;

public abstract class AFeedback implements IFeedback{
	protected ILigand current;
	protected ILigand next;
	
	private ConcurrentHashMap<String,Object> MiddleTermMememory = new ConcurrentHashMap<String,Object>();
	
	public AFeedback(ILigand currentLigand,ILigand nextLigand){
		current = currentLigand;
		next = nextLigand;
	}

	public ConcurrentHashMap<String,Object> getMiddleTermMememory(){
		return MiddleTermMememory;
	}
	public ILigand getLigand() {
		return current;
	}
	
	public ConcurrentHashMap<String, Object> sync(){
		boolean isSense = sense();
		if(isSense){
			next.bindReference(current.getReference());
			next.bindCollection(current.getCollection());									
			getMiddleTermMememory().put(next.getClass().getSimpleName(), next);
			return getMiddleTermMememory();
		}else return getMiddleTermMememory();
	}
	
}
