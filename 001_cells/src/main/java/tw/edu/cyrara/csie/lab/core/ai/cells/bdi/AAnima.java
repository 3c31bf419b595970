/*
 * Base for an agent that owns a BDI state, a stop flag and a rest time adjusted by a subclass's
 * run loop. frozen writes the BDI object with Java serialization to a file named BDI under
 * bdiPath. recall reads that file back and replaces the current state, so both calls must use the
 * same bdiPath. Failures are logged and leave the in-memory state as it was.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public abstract class AAnima implements IAnima,Runnable {

	protected BDI bdi = new BDI();
	protected boolean isStop = false;
	/**
	 * Only the starting value; Anima.adjustSleep changes it every cycle.
	 */
	protected int restTime = 100;			//rest time
	protected int maxRestTime = 3000;

	/**
	 * Defaults to the JVM's working directory at construction time.
	 */
	private String bdiPath = System.getProperty("user.dir");
	
	public BDI getBDI() {
		return bdi;
	}
	public void setRestTime(int restTime){this.restTime = restTime;}
	public int getRestTime() {
		return restTime;
	}
	public int getMaxRestTime() {
		return maxRestTime;
	}
	public void setCellThreadTime(int brainCellThreadTime){
		// Writes a static field, so the value applies to every deliberation in the JVM, not just
		// this agent's.
		ADeliberation.brainCellThreadTime = brainCellThreadTime;
	}
	public void setMaxRestTime(int millisecond){
		maxRestTime = millisecond;
	}
	public void stop(){
		isStop = true;
	}
	
	public void frozen(){
		try (FileOutputStream fileOutputStream = new FileOutputStream(bdiPath+"/BDI");
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
			objectOutputStream.writeObject(bdi);
			objectOutputStream.flush();
		} catch (FileNotFoundException e) {
			BDILog.print(this.getClass().getSimpleName(),"frozen()",BDILog.getStackTrace(e));
		} catch (IOException e) {
			BDILog.print(this.getClass().getSimpleName(),"frozen()",BDILog.getStackTrace(e));}
	}

	public void recall(){
		try {
			File file = new File(bdiPath+"/BDI");
			// A missing file leaves the current bdi unchanged, and nothing is logged.
			if(file.exists()){
				try (FileInputStream fileInputStream = new FileInputStream(bdiPath+"/BDI");
					ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
					bdi = (BDI)objectInputStream.readObject();}}
		} catch (FileNotFoundException e) {
			BDILog.print(this.getClass().getSimpleName(),"recall()",BDILog.getStackTrace(e));
		} catch (IOException e) {
			BDILog.print(this.getClass().getSimpleName(),"recall()",BDILog.getStackTrace(e));
		} catch (ClassNotFoundException e) {
			BDILog.print(this.getClass().getSimpleName(),"recall()",BDILog.getStackTrace(e));}
	}

	public String getBDIPath() {
		return bdiPath;
	}
	public void setBDIPath(String bdiPath) {
		this.bdiPath = bdiPath;
	}
}
