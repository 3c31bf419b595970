/*
 * Shared string keys; each value equals its constant's name except DefaultID, which is
 * "defaultID". Anima uses the same literal "UserLevel" as a short-term memory key.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells;

public class CellSTerm {
	public final static String UserLevel = "UserLevel";
	public final static String ISay = "ISay";
	public final static String Ask = "Ask";
	public final static String Response = "Response";
	public final static String BDICommand = "BDICommand";
	public final static String Command = "Command";
	public final static String Receptors = "Receptors";
	public final static String Effectors = "Effectors";
	public final static String DefaultID = "defaultID";
}
