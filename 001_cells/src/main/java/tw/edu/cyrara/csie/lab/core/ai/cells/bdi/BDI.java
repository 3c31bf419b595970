/*
 * Holds an agent's memory tiers and shared registries for one BDI cycle. Beliefs are merged into
 * the "UserLevel" map of ShortTermMemory by updateBeliefs, or parked in MiddleTermMemory by
 * saveBeliefs until recallMiddleTermMemory folds them back. At the end of a cycle,
 * ShortTermMemory2LongTermMemory archives the UserLevel map onto the LongTermMemory stack only if
 * it holds a meaningful ligand, then resets it. Readers look up the current cycle first and fall
 * back to earlier snapshots. Every method that reads ShortTermMemory.get("UserLevel") requires
 * that entry to exist already, since nothing here creates it.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.ILigand;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class BDI implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stack of archived cycles with the most recent on top; each element maps "UserLevel" to that
	 * cycle's beliefs, and its size is capped by ShortTermMemory2LongTermMemory.
	 */
	private Stack<ConcurrentHashMap<String, Object>> LongTermMemory = new Stack<ConcurrentHashMap<String, Object>>();
	/**
	 * Fallback consulted by getBelief and getPreviousMemory; it is cleared at the start of every
	 * archive step.
	 */
	private ConcurrentHashMap<String, Object> previousTempMemory = new ConcurrentHashMap<String, Object>();
	// 记录最近一次推理
	protected ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> ShortTermMemory = new ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>();
	protected ConcurrentHashMap<String, Object> MiddleTermMemory = new ConcurrentHashMap<String, Object>();
	protected LinkedBlockingQueue<ICell> Desires = new LinkedBlockingQueue<ICell>();
	protected LinkedBlockingQueue<ICell> Intentions = new LinkedBlockingQueue<ICell>();
	protected ConcurrentHashMap<String, Object> Receptors = new ConcurrentHashMap<String, Object>();
	protected ConcurrentHashMap<String, Object> Effectors = new ConcurrentHashMap<String, Object>();
	protected ConcurrentHashMap<String, String> StringCognition = new ConcurrentHashMap<String, String>();
	protected ConcurrentHashMap<Object, String> ObjectCognition = new ConcurrentHashMap<Object, String>();
	/**
	 * Deliberation uses this as the upper bound on worker threads.
	 */
	protected int CPUCore = Runtime.getRuntime().availableProcessors();

	/** Liberation : Process recall from Middle term memory to Short term memory */
	// 在下一次回溯发生之前，将原有的中期记忆内容内容释放（存回短期记忆），如果不这样，
	// 中期记忆储存的内容将会永远的堆在那里占用资源。
	protected synchronized void recallMiddleTermMemory() {
		// Any failure, including a missing "UserLevel" entry, is logged and swallowed; in that
		// case MiddleTermMemory is left uncleared.
		try {
			for (Map.Entry<String, Object> entry : MiddleTermMemory.entrySet()) {
				String key = entry.getKey();
				Object value = MiddleTermMemory.get(key);

				// For ligand entries, the bound values are written into the ligand's reference map
				// before the ligand itself moves to short term memory.
				if (value instanceof ILigand) {
					ILigand ligand = (ILigand) value;
					Map<String, Object> bind = ligand.getBind();
					ligand.getReference().putAll(bind);
				}
			}
			ShortTermMemory.get("UserLevel").putAll(MiddleTermMemory);
			MiddleTermMemory.clear();
		} catch (Exception e) {
			BDILog.print(getClass().getSimpleName(), "recallMiddleTermMemory()", BDILog.getStackTrace(e));
		}
	}

	/** Save Beliefs into Middle term memo */
	protected synchronized void saveBeliefs(ConcurrentHashMap<String, Object> beliefs) {
		// Later entries overwrite same-named keys; values wait here until recallMiddleTermMemory.
		MiddleTermMemory.putAll(beliefs);
	}

	/**
	 * Revoke previous memory.
	 * 
	 * @return previous memory, or null if there is no long term memory.
	 */
	public synchronized Map<String, Object> getPreviousMemory() {
		Stack<ConcurrentHashMap<String, Object>> longTermMemory = new Stack<ConcurrentHashMap<String, Object>>();
		// Works on a shallow copy of the stack, so popping does not alter the stored stack.
		longTermMemory.addAll(((Stack<ConcurrentHashMap<String, Object>>) LongTermMemory.clone()));

		if (longTermMemory != null && longTermMemory.size() != 0) {
			// With no fallback entries, returns a fresh HashMap copy of the newest snapshot;
			// otherwise previousTempMemory itself is returned, not a copy.
			if (previousTempMemory.size() == 0) {
				Map<String, Object> previousMemory = new HashMap<String, Object>();
				previousMemory.putAll((Map<String, Object>) longTermMemory.pop().get("UserLevel"));
				return previousMemory;
			} else
				return previousTempMemory;
		} else
			return null;
	}

	/**
	 * 取回前一个 Loop 的记忆 Revoke previous memory with a keyword
	 * 
	 * @return the object which was found.
	 */
	public synchronized Object getPreviousMemory(String name) {
		Stack<ConcurrentHashMap<String, Object>> longTermMemory = new Stack<ConcurrentHashMap<String, Object>>();
		longTermMemory.addAll(((Stack<ConcurrentHashMap<String, Object>>) LongTermMemory.clone()));
		Map<String, Object> userLevel;
		ConcurrentHashMap<String, Object> longTermMemoryItem;

		if (longTermMemory != null && longTermMemory.size() != 0) {
			// When the fallback map lacks name, snapshots are searched from newest to oldest and
			// the first non-null value is returned. Example: stack [A{x=1,y=5}, B{x=2}] with B on
			// top yields 2 for "x" and 5 for "y"; a name absent everywhere yields null.
			if (previousTempMemory.get(name) == null) {
				while (true) {
					if (longTermMemory.size() == 0)
						return null;

					longTermMemoryItem = longTermMemory.pop();
					userLevel = (Map<String, Object>) longTermMemoryItem.get("UserLevel");
					if (userLevel.get(name) != null)
						return userLevel.get(name);
				}
			} else
				return null;

		} else
			return null;
	}

	/**
	 * Recall all of memory
	 * 
	 * @return a shallow copy of the long term memory stack.
	 */
	public synchronized Stack<Map<String, Object>> recall() {

		// TODO return copy
		return (Stack<Map<String, Object>>) LongTermMemory.clone();
	}

	/**
	 * Update Beliefs into Short term memo
	 * 
	 * @param beliefs
	 *            recorded beliefs.
	 */
	protected synchronized void updateBeliefs(ConcurrentHashMap<String, Object> beliefs) {
		// Merges into the current cycle; same-named keys are overwritten, and the "UserLevel"
		// entry must exist.
		ShortTermMemory.get("UserLevel").putAll(beliefs);
	}

	public synchronized Object getBelief(String name) {
		Object belief = ShortTermMemory.get("UserLevel").get(name);
		// Falls back to previousTempMemory only when the current cycle has no value for name.
		if (belief == null) {
			if (previousTempMemory.size() != 0) {
				belief = previousTempMemory.get(name);
				return belief;
			}
		}
		return belief;
	}

	// The ID argument is not used.
	public synchronized Object getBelief(String name, String ID) {
		Object belief = ShortTermMemory.get("UserLevel").get(name);
		if (belief == null) {
			if (previousTempMemory.size() != 0) {
				belief = previousTempMemory.get(name);
				return belief;
			}
		}
		return belief;
	}

	/** Process Short term memory to Long term memory */
	// 有值得记住的记忆才存，节省空间，统一存到 UserLevel 这个 map里
	protected synchronized void ShortTermMemory2LongTermMemory() {
		previousTempMemory.clear(); // 清除上一次记忆

		ConcurrentHashMap<String, Object> userLevelMemory = ShortTermMemory.get("UserLevel");
		if (userLevelMemory.size() != 0) {
			Map<String, Object> shortTerm = new ConcurrentHashMap<String, Object>();

			boolean isSave = false;
			// A snapshot is kept only if some ligand has more than one reference entry or a
			// non-empty collection; non-ligand values never qualify on their own. For example, a
			// ligand with one reference entry and an empty collection does not qualify.
			for (Map.Entry<String, Object> entry : userLevelMemory.entrySet()) {
				String key = entry.getKey();

				if (!(userLevelMemory.get(key) instanceof ILigand))
					continue;

				ILigand ligand = (ILigand) userLevelMemory.get(key);

				if (ligand.getReference().size() > 1) {
					isSave = true;
					break;
				}
				if (ligand.getCollection().size() > 0) {
					isSave = true;
					break;
				}
			}

			if (isSave) { // 只 Recall 有效的记忆
				// Copies entries one level deep, so the ligand objects stay shared between the
				// archive and any holder of them.
				shortTerm.putAll(userLevelMemory);
				ConcurrentHashMap<String, Object> rememberThings = new ConcurrentHashMap<String, Object>();
				rememberThings.put("UserLevel", shortTerm);
				if (rememberThings.size() != 0)
					LongTermMemory.push(rememberThings);

				// Once the stack exceeds 100 entries, the 20 oldest are dropped from the bottom,
				// so 101 becomes 81.
				if (LongTermMemory.size() > 100) {
					for (int i = 0; i < 20; i++) {
						LongTermMemory.remove(0);
					}
				}
			}

		}
		// Runs whether or not a snapshot was archived. replace takes effect only when "UserLevel"
		// is present, and it then starts the next cycle with an empty map.
		ShortTermMemory.replace("UserLevel", new ConcurrentHashMap<String, Object>());
	}

	protected synchronized Stack<ConcurrentHashMap<String, Object>> getLongTermMemory() {
		// Copies each snapshot map, but the inner "UserLevel" maps are the same objects as in the
		// stored stack; order is kept bottom to top.
		Stack<ConcurrentHashMap<String, Object>> longTermMemoryCopy = new Stack<ConcurrentHashMap<String, Object>>();
		for (ConcurrentHashMap<String, Object> memory : LongTermMemory) {
			ConcurrentHashMap<String, Object> memoryCopy = new ConcurrentHashMap<String, Object>();
			memoryCopy.putAll(memory);
			longTermMemoryCopy.push(memoryCopy);
		}
		return longTermMemoryCopy;
	}

	/**
	 * Returns the live queues; Deliberation adds triggered cells to Intentions directly.
	 */
	protected synchronized LinkedBlockingQueue<ICell> getDesires() {
		return Desires;
	}

	protected synchronized LinkedBlockingQueue<ICell> getIntentions() {
		return Intentions;
	}

	public synchronized ConcurrentHashMap<String, Object> getEffectors() {
		return Effectors;
	}

	public ConcurrentHashMap<String, Object> getReceptors() {
		return Receptors;
	}

	public synchronized ConcurrentHashMap<String, String> getStringCognition() {
		return StringCognition;
	}

	public ConcurrentHashMap<Object, String> getObjectCognition() {
		return ObjectCognition;
	}

	public void showBDI(String title) {

		if (ShortTermMemory.get("UserLevel").size() != 0) { // 在事件循環只顯示有記憶的BDI ;
			BDILog.info(getClass().getSimpleName(), "showBDI()", "--------------------------- " + title + " -----------------------------");
			BDILog.info(getClass().getSimpleName(), "showBDI()", toString());
		}
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		// Only ShortTermMemory is rendered; the other memory tiers are left out.
		result.append("[ShortTermMemory] " + ShortTermMemory + "\n");
		return result.toString();
	}

}
