/*
 * Base for a unit of work that runs one plan on each call to run. exe picks a plan and starts each
 * of its effects on its own thread. It then runs the plan, merges the beliefs returned by each
 * feedback into the agent's BDI, and queues the follow-up cells as desires. The effect threads are
 * not joined, so they may still be running while the plan executes.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import tw.edu.cyrara.csie.lab.core.ai.cells.plan.IPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public abstract class ACell implements ICell,Serializable {
	
	public static final long serialVersionUID = 1L;
	protected IAnima anima;
	
	public ACell(Anima anima){
		this.anima = anima;
	}

	/**
	 * The default nextCells returns this queue; subclasses that override nextCells decide which
	 * cells follow this one.
	 */
	protected Queue<ICell> NextCells = new LinkedBlockingQueue<ICell>();
	protected Map<String,Object> PlanRelatedData = new HashMap<String,Object>();

	public void run() {
		exe();
	}

	private void exe(){
		try{
			IPlan plan = selectPlan();
			if(plan != null){
				long begin = System.currentTimeMillis();
				List<AEffect> effectors = plan.selectEffect();
				if(effectors !=null && effectors.size()!=0){
					for(AEffect effector: effectors){
						Thread thread = new Thread(effector);
						thread.start();
					}
				}
				long effect = System.currentTimeMillis();
				plan.execute();
				long execute = System.currentTimeMillis();
				List<IFeedback> feedbacks = plan.selectFeedback();
				if(feedbacks != null && feedbacks.size()!=0){
					for(IFeedback feedback: feedbacks){
						ConcurrentHashMap<String, Object> beliefs = feedback.sync();
						if(beliefs !=null){
							anima.getBDI().saveBeliefs(beliefs);
						}
					}
				}
				long feedback = System.currentTimeMillis();
				putNextCell();
				long ncell = System.currentTimeMillis();
				// effectTime measures only starting the effect threads, not their work. The log
				// line reads total:effect:execute:feedback in milliseconds.
				long effectTime = effect-begin;
				long executeTime = execute - effect;
				long feedbackTime = feedback - execute;
				long cellTime = ncell-begin;
				// Cells whose class name ends in "SCell" skip the timing log.
				if(!this.getClass().getName().matches("(.*)SCell"))
				BDILog.print(this.getClass().getSimpleName(),"run()",this.getClass().getName()+": "+cellTime+":"+effectTime+":"+executeTime+":"+feedbackTime);
			}else{BDILog.print(this.getClass().getSimpleName(),"run()","Plan of "+this.getClass().getName()+" is null.");}
		}catch(Exception e){BDILog.print(this.getClass().getSimpleName(),"run()", "Cell Broken : " + BDILog.getStackTrace(e));}
	}
	
	private synchronized void putNextCell(){
		// The field is overwritten with the result of nextCells(), so a subclass's returned queue
		// becomes the stored one. synchronized keeps two concurrent runs of the same cell from
		// interleaving this swap and the add.
		NextCells = nextCells();
		if(NextCells != null && NextCells.size()!=0){
			anima.getBDI().getDesires().addAll(NextCells);
			BDILog.print(this.getClass().getSimpleName(),"putNextBrainCell()","Put "+NextCells+" into Desire.");
		}
	}

	public Queue<ICell> nextCells(){return NextCells;}
	/**
	 * Two cells are equal when they have the same class, so a set of desires holds at most one
	 * cell per class; obj must not be null. The constant hashCode stays consistent with this
	 * equality.
	 */
	public boolean equals(Object obj){return this.getClass().getName().equals(obj.getClass().getName());}
	public int hashCode(){return 0;}
}
