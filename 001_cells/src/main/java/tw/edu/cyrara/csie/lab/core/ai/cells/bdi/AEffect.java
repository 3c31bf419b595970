/*
 * Wraps a ligand so that its response runs on a thread; ACell starts one thread per effect.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;

public abstract class AEffect implements IEffect,Runnable {
		
	protected ILigand ligand;
	
	public AEffect(ILigand ligand){
		this.ligand = ligand;
	}
	
	public void run() {
		response();
	}
	
	public ILigand getLigand() {
		return ligand;
	}
}
