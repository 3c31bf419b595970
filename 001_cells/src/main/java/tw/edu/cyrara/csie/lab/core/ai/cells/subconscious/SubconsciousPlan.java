/*
 * Runs the cell-set admin commands read from the ligand's "Command" entry. Each command reads or
 * changes the shared OuterCellSet runtime set, and the outcome is reported through the "ISay"
 * effector cast to IListenAndSay.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.subconscious;

import java.util.ArrayList;
import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IAnima;
import tw.edu.cyrara.csie.lab.core.ai.cells.cellset.OuterCellSet;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.AExecutionPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.re.IListenAndSay;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDICommon;

public class SubconsciousPlan extends AExecutionPlan {

	public SubconsciousPlan(IAnima anima, ILigand ligand) {
		super(anima, ligand);

	}

	@Override
	public void execute() {
		String command = (String) this.ligand.getReference().get("Command");
		
		IListenAndSay subconscious = (IListenAndSay) this.anima.getBDI().getEffectors().get("ISay");
		
		String[] items = command.split(" ");
		if (items[0].equals("@list")) {
			StringBuffer message = new StringBuffer();
			
			// Remembers which names were printed as online, so the history pass below skips them.
			List<String> runtimeCells = new ArrayList<String>();
			//在線的代理人
			for(String cell : OuterCellSet.getInstance().getRuntime()) {
				message.append("on line cell: " + cell + "\n");
				runtimeCells.add(cell);
			}
			// History names that are not in the runtime set are listed as offline; e.g. runtime
			// {a} and history {a, b} print "on line cell: a" and then "off line cell: b".
			for(String cell : OuterCellSet.getInstance().getHistory()) {
				if(!runtimeCells.contains(cell))
					message.append("off line cell: " + cell + "\n");
			}
			
			subconscious.updateAgentMessage(message.toString());
		}
		else if (items[0].equals("@remove") && items.length > 1) {
			// @add and @remove read items[1]; without a name after them they change nothing. Splitting
			// is on a single space, so "@add  a" (two spaces) gives items[1] = "" and uses an empty name.
			OuterCellSet.getInstance().getRuntime().remove(items[1].trim());
			subconscious.updateAgentMessage(items[1].trim() + " off line");
		}
		else if (items[0].equals("@add") && items.length > 1) {
			OuterCellSet.getInstance().getRuntime().add(items[1].trim());
			subconscious.updateAgentMessage(items[1].trim() + " on line");
		}
		
		// Runs after every command, matched or not, so each execute holds the calling thread for
		// about one second.
		BDICommon.sleep(1000);
	}
}
