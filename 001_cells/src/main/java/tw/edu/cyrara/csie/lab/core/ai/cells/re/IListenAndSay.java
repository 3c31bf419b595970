/*
 * Declares the conversation channel that plans use to push agent messages, ask questions and read
 * queued sentences and history; SubconsciousPlan finds it among the BDI effectors under "ISay".
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.re;

import java.util.List;
import java.util.Queue;

public interface IListenAndSay {

    public void updateAgentMessage(String message);

    public String getAnswer(String question);

    public boolean getAnswerTrueFalse(String question);

    public int getAnswerNumber(String question, List<String> answers);

    public Queue<String> getSentencePool();

    public Queue<String> getUserAnswerPool();

    public void setFace(String label);

    public void setUserTalk(Boolean userTalk);

    public List<String> getHistory();

    public String getLastAgentSentence();

    public String getLastUserSentence();
}
