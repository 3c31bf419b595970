/*
 * Looks up concepts in one shared knowledge tree, where getFather returns O for a word with no
 * parent. In that case each method classifies the word by its first character: a Latin letter
 * gives the foreign-word term, and an Arabic or Chinese numeral, or 第 followed by one, gives @
 * plus the number. getHierarchy builds on getTop, which climbs parents recursively.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.core.KnowledgeTree;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.NotionTerm;

public class Notion extends KnowledgeTree {
	private static final long serialVersionUID = 1L;

	private String arabicNumeralText = "0-9";
	private String chineseNumeralText = "零壹貳叄肆伍陸柒捌玖拾佰百仟千一二三四五六七八九十萬兩億兆京垓秭穰溝澗正載";
	private String englishText = "a-zA-Z";

	private static Notion notion = new Notion();
	
	private Notion(){
		super("[Notion] ", "Notion", "kt");
	}

	public static Notion getInstance() {
		if (notion == null) {
			notion = new Notion();
		}

		return notion;
	}

	// 查詢字的父概念，查無父節點時依字首判斷英文或數字
	public String getNotion(String word) {
		String father = notion.getFather(word);
		
		if (father.equals("O")) {
			if (word.matches("([" + englishText + "])(.*)")) {
				// 首字為英文字母

				return NotionTerm.ForeignWord;
			} else if (word.matches("([" + arabicNumeralText + "])(.*)")) {
				// 首字為阿拉伯數字

				return "@" + word;
			} else if (word.matches("([" + chineseNumeralText + "])(.*)")) {
				// 首字為中文數字

				String number = MathUtil.transferCNtoArb(word);
				
				// For example 二十三 yields @23, and trailing text is kept, so 三個 yields @3個.
				return "@" + number;
			} else if (word.matches("第([" + chineseNumeralText + "])(.*)")) {
				// 以「第」開頭的中文數字

				String number = MathUtil.transferCNtoArb(word.replace("第", ""));

				return "@" + number;
			}
		}

		return father;
	}
	
	// 沿父節點往上找到最頂層的概念
	public String getTop(String word) {
		String father = notion.getFather(word);
		
		if (father.equals("O")) {
			if (word.matches("([" + englishText + "])(.*)")) {

				return NotionTerm.ForeignWord;
			} else if (word.matches("([" + arabicNumeralText + "])(.*)")) {

				return "@" + word;
			} else if (word.matches("([" + chineseNumeralText + "])(.*)")) {

				String number = MathUtil.transferCNtoArb(word);

				return "@" + number;
			} else if (word.matches("第([" + chineseNumeralText + "])(.*)")) {

				String number = MathUtil.transferCNtoArb(word.replace("第", ""));

				return "@" + number;
			}else if(word.matches("@(.*)")){
				return word;
			}
			
			// A root that is not a numeral, a foreign word or an @ value ends the climb as O, so
			// only @-named tops are returned as themselves.
			return "O";
		} else {
			// Recurses on the parent, so the chain ends at the first ancestor whose own parent is
			// O.
			return getTop(father);
		}
	}

	// 回傳字本身接上其頂層概念
	public String getHierarchy(String word) {
		String father = notion.getFather(word);

		if (father.equals("O")) {
			// A word that already carries @ is returned unchanged, so the prefix is not doubled.
			if(word.matches("@(.*)")){
				return word;
			}
			
			if (word.matches("([" + englishText + "])(.*)")) {

				return word + NotionTerm.ForeignWord;
			} else if (word.matches("([" + arabicNumeralText + "])(.*)")) {

				// For example 5 becomes 5@5 and 三 becomes 三@3.
				return word + "@" + word;
			} else if (word.matches("([" + chineseNumeralText + "])(.*)")) {

				String number = MathUtil.transferCNtoArb(word);

				return word + "@" + number;
			} else if (word.matches("第([" + chineseNumeralText + "])(.*)")) {

				String number = MathUtil.transferCNtoArb(word.replace("第", ""));

				return word + "@" + number;
			} else {
				return word;
			}
		} else {
			// The word is joined directly to its top concept with no separator.
			return word + getTop(father);
		}
	}
}
