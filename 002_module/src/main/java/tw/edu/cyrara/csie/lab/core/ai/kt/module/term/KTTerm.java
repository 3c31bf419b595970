package tw.edu.cyrara.csie.lab.core.ai.kt.module.term;

/**
 * <h1>Knowledge Tree 名詞</h1>
 * 知識樹NLP術語名詞加強 參數中的間隔加強 紀錄xx依存於xx，<br>
 * e.g. 潮濕="溼度" 風="氣象"<br>;
 * 亦可用在發語詞的辨視和加強，亦或片語判斷加強，<br>
 * e.g. 車廂="車"
 * 是否為依存的片語(如對產生語意無關緊要的單詞如好像、在、吧、呢)
 */
public class KTTerm {
	
    /** 這是作為知識檔中的語意結尾(根節點) */
	public static final String O = "O";
}
