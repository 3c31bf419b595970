package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.concurrent.ConcurrentHashMap;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;

public interface IFeedback {
	/**
	 * Returns a ConcurrentHashMap<String, Object>, the same type BDI's saveBeliefs and
	 * updateBeliefs accept.
	 */
	public ConcurrentHashMap<String, Object> sync();

	public ILigand getLigand();

	/**
	 * Determine to use internal or external sense. "internal and external sense" For a example of <b>shower scene</b>.<br>
	 * <br>
	 * internal sense is when you are feeling hot or not. <br>
	 * external sense is when you are using what hand to turn the shower nozzle in the shader of mirror.
	 * 
	 * @return external sense if true else internal sense.
	 */
	public boolean sense();
}
