/*
 * Contract for plans: execute does the work, and the two select methods report the feedbacks and
 * effects it produces; any of them may throw.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.plan;

import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AEffect;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.IFeedback;

public interface IPlan {

	public void execute() throws Exception;

	public List<IFeedback> selectFeedback() throws Exception;

	public List<AEffect> selectEffect() throws Exception;
}
