package tw.edu.cyrara.csie.lab.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import tw.edu.cyrara.csie.lab.core.ai.cells.CellSTerm;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.Anima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.SCell;
import tw.edu.cyrara.csie.lab.core.ai.cells.ligand.Ligand;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.AExecutionPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.Feedback;
import tw.edu.cyrara.csie.lab.core.ai.cells.plan.IPlan;
import tw.edu.cyrara.csie.lab.core.ai.cells.re.IListenAndSay;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDICommon;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.sentence.SentenceHandler;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.Lexicon;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.Notion;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.POS;

/**
 * Example: an Anima on typed lines. Lines starting with "@" are subconscious commands (@list,
 * @add cell, @remove cell); any other line is analysed into [word, POS, notion] items. The
 * dictionaries are read from the folder given as the first argument, or example/data.
 */
public class ConsoleAgent {

	/** A feedback's next ligand is saved under its simple class name, so this one is the BDICommand belief. */
	public static class BDICommand extends Ligand {
		private static final long serialVersionUID = 1L;
	}

	/** Triggered while a typed line waits in the ISay effector's sentence pool. */
	public static class ReceptorSCell extends SCell {
		private static final long serialVersionUID = 1L;

		public ReceptorSCell(Anima anima) {
			super(anima);
		}

		private IListenAndSay say() {
			return (IListenAndSay) anima.getBDI().getEffectors().get(CellSTerm.ISay);
		}

		@Override
		public boolean isTrigger() {
			return !say().getSentencePool().isEmpty();
		}

		@Override
		public IPlan selectPlan() {
			final String line = say().getSentencePool().poll();
			return new AExecutionPlan(anima, ligand) {
				@Override
				public void execute() {
					if (line.startsWith("@")) {
						ligand.getReference().put(CellSTerm.Command, line);
						Feedbacks.add(new Feedback(ligand, new BDICommand()));
					} else
						say().updateAgentMessage(SentenceHandler.analysisText(line).toString());
				}
			};
		}
	}

	/** Says on standard output; typed lines wait in the sentence pool. */
	public static class Console implements IListenAndSay {
		private Queue<String> sentencePool = new ConcurrentLinkedQueue<String>();
		private Queue<String> userAnswerPool = new ConcurrentLinkedQueue<String>();
		private List<String> history = new CopyOnWriteArrayList<String>();
		private String lastAgentSentence = "";
		private String lastUserSentence = "";

		public void updateAgentMessage(String message) {
			lastAgentSentence = message;
			history.add(message);
			System.out.println("> " + message.trim().replace("\n", "\n> "));
		}

		public String getAnswer(String question) {
			updateAgentMessage(question);
			return userAnswerPool.poll();
		}

		public boolean getAnswerTrueFalse(String question) {
			return "y".equals(getAnswer(question));
		}

		public int getAnswerNumber(String question, List<String> answers) {
			return answers.indexOf(getAnswer(question + " " + answers));
		}

		public Queue<String> getSentencePool() {
			return sentencePool;
		}

		public Queue<String> getUserAnswerPool() {
			return userAnswerPool;
		}

		public void setFace(String label) {
		}

		public void setUserTalk(Boolean userTalk) {
		}

		public List<String> getHistory() {
			return history;
		}

		public String getLastAgentSentence() {
			return lastAgentSentence;
		}

		public String getLastUserSentence() {
			return lastUserSentence;
		}
	}

	public static void main(String[] args) throws Exception {
		String data = args.length > 0 ? args[0] : "example/data";
		BDILog.setOpenPrintLog(false);
		BDILog.setOpenInfoLog(false);
		BDILog.setOpenLabLog(false);
		Lexicon.getInstance().load(data + "/lexicon.txt");
		POS.getInstance().reload(data + "/pos");
		Notion.getInstance().reload(data + "/notion");

		Anima anima = new Anima();
		anima.setMaxRestTime(100);
		Console console = new Console();
		anima.getBDI().getEffectors().put(CellSTerm.ISay, console);
		anima.addCell(ReceptorSCell.class.getName());
		Thread thread = new Thread(anima);
		thread.start();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			console.lastUserSentence = line;
			console.history.add(line);
			console.sentencePool.add(line);
		}
		// Piped input ends at once: let the waiting lines be taken, and a last command be answered
		// in the cycle after.
		while (!console.sentencePool.isEmpty())
			BDICommon.sleep(100);
		BDICommon.sleep(1500);
		anima.stop();
		thread.join();
	}
}
