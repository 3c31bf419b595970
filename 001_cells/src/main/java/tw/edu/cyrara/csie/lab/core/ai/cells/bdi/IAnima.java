/*
 * Contract for an agent: it exposes its BDI, sets plugin absorb paths and timing in seconds, and
 * controls its lifecycle through frozen, recall, wake and stop.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

public interface IAnima {

	public BDI getBDI();

	public void setAbsorbSource(String source);
	public void setAbsorbTarget(String target);
	public void setAbsorbBackup(String backup);

	public void frozen();
	public void recall();
	public void wake();

	public void setMaxRestTime(int seconds);
	public void setCellThreadTime(int seconds);
	public void setRestTime(int seconds);
	public int getRestTime();
	public int getMaxRestTime();

	public void stop();
}
