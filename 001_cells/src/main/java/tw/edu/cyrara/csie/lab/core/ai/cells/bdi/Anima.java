/*
 * Runs the agent's main loop until stop is called. Each cycle resets the "UserLevel" short-term
 * map, recalls middle-term memory, lets the deliberation think, moves short-term into long-term
 * memory and then sleeps. The rest time drops to zero after a cycle with thinking and grows by one
 * per idle cycle up to maxRestTime. For example, from the default 100 it takes 2900 idle cycles to
 * reach 3000.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tw.edu.cyrara.csie.lab.core.ai.cells.cellset.CellSet;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDICommon;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class Anima extends AAnima {

	private Deliberation deliberation;
    
	private CellSet cellSet = new CellSet();
	private int interval = 1;
	private boolean isThrift = true;

	public Anima(){
		this.deliberation = new Deliberation(this,cellSet);
	}
	
	public void addCells(Set<String> cells){cellSet.addCells(cells);}
	public void addCell(String cell){cellSet.addCell(cell);}
	
	public void setAbsorbSource(String source){deliberation.source = source;}
	public void setAbsorbTarget(String target){deliberation.target = target;}
	public void setAbsorbBackup(String backup){deliberation.backup = backup;}
	
	public void run() {	wake();}
	
	public void wake(){
		isStop = false;
		// With no nodes the loop never starts, and wake returns after logging.
		if(deliberation.getNodes().size()!=0){			
			while(!isStop){
				try {
					bdi.ShortTermMemory.put("UserLevel", new ConcurrentHashMap<String,Object>());
					bdi.recallMiddleTermMemory();
					boolean isThinking = deliberation.thinking();
					bdi.ShortTermMemory2LongTermMemory();
					adjustSleep(isThinking);
					BDICommon.sleep(interval);
					if(isThrift)
						BDICommon.sleep(restTime);
				} catch (InstantiationException e) {
					BDILog.info(BDILog.getStackTrace(e));
				} catch (ClassNotFoundException e) {
					BDILog.info(BDILog.getStackTrace(e));
				} catch (IllegalAccessException e) {
					BDILog.info(BDILog.getStackTrace(e));
				}
			}
		}else{
			BDILog.print("There are no neurons in the Lobe.");
		}
	}
	
	public void setThrift(boolean isThrift){
		this.isThrift = isThrift;
	}

	public int getInterval() {return interval;}
	public void setInterval(int interval) {this.interval = interval;}

	private void adjustSleep(boolean isThinking) {
		if(isThinking){			
			restTime = 0;
		}else{
			if(restTime < maxRestTime)
				restTime++;
		}
	}
}
