/*
 * Cell that fires when the BDI holds a "BDICommand" belief. It routes @list, @add and @remove
 * commands to a SubconsciousPlan and returns an EmptyPlan for anything else.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.subconscious;

import java.util.Queue;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.Anima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.BCell;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.ICell;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.EmptyPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.IPlan;

public class SubconsciousBCell extends BCell {

	private static final long serialVersionUID = 1L;
	public SubconsciousBCell(Anima anima) {
		super(anima);
	}

	@Override
	public boolean isTrigger() throws Exception {
		ILigand bdiCommand = (ILigand) this.anima
				.getBDI().getBelief("BDICommand");

		if (bdiCommand != null)
			return true;
		return false;
	}

	@Override
	public IPlan selectPlan() {
		ILigand bdiCommand = (ILigand) this.anima
				.getBDI().getBelief("BDICommand");
		
		// This must run only after isTrigger returned true, because a missing belief would leave
		// bdiCommand null here. The command word is the text before the first space, e.g. "@add x"
		// gives "@add".
		String command = (String) bdiCommand.getReference().get("Command");
		
		String[] items = command.split(" ");
		if (items[0].equals("@list") || items[0].equals("@add") || items[0].equals("@remove"))
			return new SubconsciousPlan(anima,bdiCommand);
		else
			return new EmptyPlan();
	}

	@Override
	public Queue<ICell> nextCells() {
		return this.NextCells;
	}
}
