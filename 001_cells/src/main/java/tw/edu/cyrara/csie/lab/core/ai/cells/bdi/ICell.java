package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.Queue;

import tw.edu.cyrara.csie.lab.core.ai.cells.plan.IPlan;

/**
 * Cells are Runnable so Deliberation can pass them straight to MultiCores; only those whose
 * isTrigger returns true are queued and run.
 */
public interface ICell extends Runnable {
	/**
	 * Check IAnima need to response or not.
	 * 
	 * @return boolean
	 */
	public boolean isTrigger() throws Exception;

	/**
	 * Select a suitable standard plan.<br>
	 * The standard plan is a predefined plan: <br>
	 * <b>EffectorPlan</b> -- execute a effector. <br>
	 * <b>ReceptorPlan</b> -- execute a receptor. <br>
	 * <b>DeliverPlan</b> -- transmit IPlugin. <br>
	 * 
	 * @return IPlan.
	 */
	public IPlan selectPlan();

	/**
	 * Catching next cells chain.
	 * TODO There have problem to confirm use Runnable or ACell.
	 * 
	 * @return next cell.
	 */
	public Queue<ICell> nextCells();
}
