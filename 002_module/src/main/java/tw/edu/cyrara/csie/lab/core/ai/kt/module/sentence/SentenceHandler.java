/*
 * Turns a sentence into a list of [word, POS tag, notion] triples, then merges each
 * ordinal-plus-number pair into one entry. analysisText segments the text through the Lexicon
 * singleton and tags each word through the POS and Notion singletons. It then hands the list to
 * adjustAnalysis, which walks it once and asks isAdjustOD to merge an OD word with a following CD
 * word. Index 0 of each triple is the word, index 1 the tag and index 2 the notion, and both
 * private methods rely on that layout.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.sentence;

import java.util.ArrayList;
import java.util.List;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.POSTerm;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.Lexicon;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.Notion;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.POS;

/**
 * <h1>句子處理器</h1>
 */
public class SentenceHandler {

    /**
     * 將對話文字分割成多個{[詞, 詞性, 詞意],..,[詞, 詞性, 詞意]}的清單
     * @param text 指定對話文字
     * @return 句子的文意清單
     */
	public static List<List<String>> analysisText(String text){
		List<List<String>> result = new ArrayList<List<String>>();
		// Split Sentence
		List<String> words = Lexicon.getInstance().getSegment(text);
		// Analysis POS tag and add Notion
		for(String word : words){
			List<String> item = new ArrayList<String>();
			item.add(word);
			item.add(POS.getInstance().getPOS(word));
			item.add(Notion.getInstance().getNotion(word));
			result.add(item);
		}
		return adjustAnalysis(result);
	}
	
    // ________________________________上面是對外提供的方法，下面是私有方法________________________________ //
	
    /**
     * 序數數字校正，序數原本會被分成兩個詞，利用這個方法重新合併成一個。<br>
     * 目前只能幫助OD-CD，或... 其他的校正方法再設計~_~
     * @param origin 原始文意分析結果
     * @return 校正後的文意分析結果
     */
	private static List<List<String>> adjustAnalysis(List<List<String>> origin){
		List<List<String>> result = new ArrayList<List<String>>();
		for(int i = 0; i < origin.size(); ++i){
			boolean isAdjust = false; // 用旗標決定新增或不新增本次的結果，因為接下來的處理可能會將已加入本次結果的再合併成一個重新加入
			List<String> word = origin.get(i);
			String pos = word.get(1);
			// OD合併
			if(pos.equals(POSTerm.OD)){
				// isAdjustOD adds the merged triple to result itself, so the flag stops the OD
				// triple from being added again. The ++i, together with the loop's own ++i, skips
				// the CD that was absorbed. For example, [第,OD,n1],[三,CD,n2],[名,NN,n3] yields
				// [第三,OD,n2],[名,NN,n3].
				if(isAdjustOD(origin, result, i)){
					isAdjust = true;
					++i;
				}
			}
			if(!isAdjust){
				result.add(word);
			}
		}
		return result;
	}
	
	/** 
     * 將OD詞與其後的CD詞合併成一個詞加入結果
     * @param origin 原始文意分析結果
     * @param result 校正後的文意分析結果
	 * @param i      當前詞通過指標
	 * @return 是否校正此序數 
	 */
	private static boolean isAdjustOD(List<List<String>> origin, List<List<String>> result, int i){
		// 本次詞的下個詞為CD時合併 否則原本的詞直接加入結果
		if(i + 1 >= origin.size()){
			// An OD in the last position has no following word and is kept as it is.
			return false;
		}
		List<String> next = origin.get(i+1);
		String nextPos = next.get(1);
		if(nextPos.equals(POSTerm.CD)){
			List<String> word = origin.get(i);
			List<String> newWord = new ArrayList<String>();
			// The merged entry keeps the OD tag but takes the notion of the CD word.
			newWord.add(word.get(0) + next.get(0));
			newWord.add(word.get(1));
			newWord.add(next.get(2));
			result.add(newWord);
			return true;
		}
		return false;
	}	
}
