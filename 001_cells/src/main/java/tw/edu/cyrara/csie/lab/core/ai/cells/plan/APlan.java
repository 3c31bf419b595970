/*
 * Holds what every plan shares: the anima and ligand given at construction, and the feedback and
 * effect lists that the select methods return.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import java.util.ArrayList;
import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AEffect;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IAnima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IFeedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;

public abstract class APlan implements IPlan {
	protected IAnima anima;
	protected ILigand ligand;

	/**
	 * Both lists start empty, and subclasses return these same list objects rather than copies.
	 */
	protected List<IFeedback> Feedbacks = new ArrayList<IFeedback>();
	protected List<AEffect> Effectors = new ArrayList<AEffect>();

	public APlan(IAnima anima, ILigand ligand) {
		this.ligand = ligand;
		this.anima = anima;
	}
}
