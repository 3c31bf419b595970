package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.core.KnowledgeTree;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.POSTerm;

public class POS extends KnowledgeTree {
	private static final long serialVersionUID = 1L;

	private String mathText = "0-9,零,壹,貳,叄,肆,伍,陸,柒,捌,玖,拾,佰,百,仟,千,一,二,三,四,五,六,七,八,九,十,萬,兩,億,兆,京,垓,秭,穰,溝,澗,正,載";
	private String englishText = "a-z,A-Z";
	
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
		
		// Only words with no parent are guessed. A leading letter gives FW, a leading Arabic or
		// Chinese numeral gives CD, and anything else stays "O".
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
