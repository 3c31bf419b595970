/*
 * Names the part-of-speech tags as string constants and builds tag groups from them for sentence
 * ends, pronoun-like words, nouns, verbs and adjectives. Each group getter creates a new ArrayList
 * on every call, so a caller may change the list it receives without affecting other callers. The
 * tags are non-final statics read when a getter runs, so reassigning a tag changes the lists
 * returned afterwards. SentenceHandler compares word tags against OD and CD defined here.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.term;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>詞性標籤</h1>
 * 關於詞性標籤的辭彙
 */
public class POSTerm {

	// ************ 集合 ************ //
    /**
     * 指定詞性集合用於句尾
     * @return 句尾的詞性集合
     */
	public static List<String> getEOS(){
		// The sentence-final group has five tags: ETC, IJ, ON, SP and AS.
		List<String> EOS = new ArrayList<String>();
		EOS.add(ETC);
		EOS.add(IJ);
		EOS.add(ON);
		EOS.add(SP);
		EOS.add(AS);
		return EOS;
	}	
	
    /**
     * 指定詞性集合用於名詞和代名詞
     * @return 名詞和代名詞的詞性集合
     */
	public static List<String> getPN(){
		// PN appears both here and in getN's list, so a pronoun matches either group, while DT
		// appears only here.
		List<String> pn = new ArrayList<String>();
		pn.add(PN);
		pn.add(DT);
		return pn;
	}
    
    /**
     * 指定詞性集合用於名詞
     * @return 名詞的詞性集合
     */
	public static List<String> getN(){
		// The noun group has four tags: time words, pronouns, proper nouns and common nouns.
		List<String> N = new ArrayList<String>();
		N.add(NT);
		N.add(PN);
		N.add(NR);
		N.add(NN);
		return N;
	}	
	
    /**
     * 指定詞性集合用於動詞
     * @return 動詞的詞性集合
     */
	public static List<String> getV(){
		// VA is not in this group; getAdj groups it with JJ instead.
		List<String> V = new ArrayList<String>();
		V.add(VC);
		V.add(VE);
		V.add(VV);
		return V;
	}
	
    /**
     * 指定詞性集合用於形容詞
     * @return 形容詞的詞性集合
     */
	public static List<String> getAdj(){
		// The adjective group has two tags, VA and JJ.
		List<String> Adj = new ArrayList<String>();
		Adj.add(VA);
		Adj.add(JJ);
		return Adj;
	}	

	// ************ 名詞 ************ //
	/** 指定詞性指稱為熟語 */
	public static String IDIOM   = "IDIOM";
	/** 指定詞性指稱為外來語 */
	public static String FW      = "FW";
	/** 指定詞性指稱為發語詞 */
	public static String IW      = "IW";
	/** 指定詞性指稱為語助詞 */
	public static String SW      = "SW";	
	/** 指定詞性指稱為副詞 */
	public static String AD      = "AD";
	/** 指定詞性指稱為助詞 */
	public static String AS      = "AS";
	/** 指定詞性指稱為把字句 */
	public static String BA      = "BA";
	/** 指定詞性指稱為連接詞 */
	public static String CC      = "CC";
	/** 指定詞性指稱為數字 */
	public static String CD      = "CD";
	/** 指定詞性指稱為從屬連詞 */
	public static String CS      = "CS";
	/** 指定詞性指稱為的 */
	public static String DEG     = "DEG";
	/** 指定詞性指稱為VC地的 */
	public static String DT      = "DT";
	/** 指定詞性指稱為語助詞 */
	public static String ETC     = "ETC";
	/** 指定詞性指稱為感嘆詞 */
	public static String IJ      = "IJ";
	/** 指定詞性指稱為形容詞 */
	public static String JJ      = "JJ";
	/** 指定詞性指稱為被字句 */
	public static String LB      = "LB";
	/** 指定詞性指稱為方位詞 */
	public static String LC      = "LC";
	/** 指定詞性指稱為量詞 */
	public static String M       = "M";
	/** 指定詞性指稱為插入語 */
	public static String MSP     = "MSP";
	/** 指定詞性指稱為普通名詞 */
	public static String NN      = "NN";
	/** 指定詞性指稱為專有名詞 */
	public static String NR      = "NR";
	/** 指定詞性指稱為時間詞 */
	public static String NT      = "NT";
	/** 指定詞性指稱為序數詞 */
	public static String OD      = "OD";
	/** 指定詞性指稱為連接詞 */
	public static String ON      = "ON";
	/** 指定詞性指稱為介詞 */
	public static String P       = "P";
	/** 指定詞性指稱為代名詞 */
	public static String PN      = "PN";
	/** 指定詞性指稱為標點符號 */
	public static String PU      = "PU";
	/** 指定詞性指稱為句末語氣詞 */
	public static String SP      = "SP";
	/** 指定詞性指稱為狀態詞 */
	public static String VA      = "VA";
	/** 指定詞性指稱為繫動詞 */
	public static String VC      = "VC";
	/** 指定詞性指稱為有動詞 */
	public static String VE      = "VE";
	/** 指定詞性指稱為一般動詞 */
	public static String VV      = "VV";
}
