/*
 * Assigns a part-of-speech tag from one shared knowledge tree, using the parent node of the word
 * as its tag.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.core.KnowledgeTree;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.POSTerm;

public class POS extends KnowledgeTree {
	private static final long serialVersionUID = 1L;

	private String mathText = "0-9零壹貳叄肆伍陸柒捌玖拾佰百仟千一二三四五六七八九十萬兩億兆京垓秭穰溝澗正載";
	private String englishText = "a-zA-Z";
	
	private static POS pos = new POS();
	
	private POS(){
		super("[POS] ", "POS", "kt");
	}
	
	public static POS getInstance(){
		if(pos == null){
			pos = new POS();
		}
		
		return pos;
	}
	
	public String getPOS(String word){
		String father = pos.getFather(word);
		
		// With no parent (O), a leading Latin letter gives FW and a leading Arabic or Chinese
		// numeral gives CD, while any other word returns O.
		if(father.equals("O")){
			if(word.matches("([" + englishText + "])(.*)")){
				// 首字為英文字母
				
				return POSTerm.FW;
			}else if(word.matches("([" + mathText + "])(.*)")){
				// 首字為數字
				
				return POSTerm.CD;
			}
		}
		
		return father;
	}
}
