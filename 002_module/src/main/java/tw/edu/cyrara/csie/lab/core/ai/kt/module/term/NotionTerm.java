/*
 * Holds the notion labels that word meanings are compared against: Root plus labels prefixed with
 * '@'. It also groups some of them into shared lists. The operator and arithmetic labels are
 * final, while the number, direction and special labels are plain static fields. Each list copies
 * the label values when the class is initialized, so reassigning a label later doesn't change any
 * list. The static blocks run in source order, so FourLocation and LeftRight are filled before
 * Directions copies them. The lists are public and mutable, and every caller shares the same
 * instances.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.term;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>文意名詞</h1>
 * 關於詞語語意的辭彙，<br>
 * 以@開頭為此模組的名詞定義
 */
public class NotionTerm {
    
	// 基本語意
	/** 指定語意用於表示一個句子終點 */
	public static final String Root            = "root";
    /** 指定語意用於表示等號(動詞) */
	public static final String Equal           = "@=";
    /** 指定語意用於表示不等於(動詞) */
	public static final String NotEqual        = "@!=";
    /** 指定語意用於表示大於(動詞) */
	public static final String GreaterThan     = "@>";
    /** 指定語意用於表示小於(動詞) */
	public static final String LessThan        = "@<";
    /** 指定語意用於表示大於或等於(動詞) */
	public static final String EqualOrGreaterThan = "@>=";
    /** 指定語意用於表示小於或等於(動詞) */
	public static final String EqualOrLessThan = "@<=";
    /** 指定語意用於表示邏輯(名詞) */
    public static final String Logic           = "@邏輯";
    /** 指定語意用於表示邏輯和(動詞) */
	public static final String And             = "@&&";
    /** 指定語意用於表示邏輯或(動詞) */
	public static final String Or              = "@||";
    /** 指定語意用於表示邏輯反向(動詞) */
	public static final String Not             = "@!";
	/** 指定語意用於區間(連接詞) */
    public static final String Between         = "@介於";
    // 數值語意
    /** 指定語意用於判斷是否為數值 */
    public static String Number                = "@數值";
    /** 指定語意用於參數辨視是否為單位 */
    public static String Unit                  = "@單位";
    
    // 基本數學語意
    /** 指定語意用於表示加法(算式) */
    public static final String Add             = "@+";
    /** 指定語意用於表示減法(算式) */
    public static final String Subtract        = "@-";
    /** 指定語意用於表示乘法(算式) */
    public static final String Multiply        = "@*";
    /** 指定語意用於表示除法(算式) */
    public static final String Divide          = "@/";
    /** 指定語意用於表示總長(名詞) */
    public static final String Of              = "@的";
    
    // 方位語意
    /** 指定語意用於參數辨視是否為方位 */
    public static String Direction             = "@方位";
    /** 指定語意用於參數辨視為方位用詞上 */
    public static String Top                   = "@上";
    /** 指定語意用於參數辨視為方位用詞下 */
    public static String Bottom                = "@下";
    /** 指定語意用於參數辨視為方位用詞左 */
    public static String Left                  = "@左";
    /** 指定語意用於參數辨視為方位用詞右 */
    public static String Right                 = "@右";
    /** 指定語意用於參數辨視為方位用詞前 */
    public static String Front                 = "@前";
    /** 指定語意用於參數辨視為方位用詞後 */
    public static String Back                  = "@後";
    /** 指定語意用於參數辨視為方位用詞東 */
    public static String East                  = "@東";
    /** 指定語意用於參數辨視為方位用詞南 */
    public static String South                 = "@南";
    /** 指定語意用於參數辨視為方位用詞西 */
    public static String West                  = "@西";
    /** 指定語意用於參數辨視為方位用詞北 */
    public static String North                 = "@北";
    
    // 特殊語意
    /** 指定語意用於參數辨視為外國語 */
    public static String ForeignWord           = "@外國語";
    /** 指定語意用於可能為疑問之詞彙 */
    public static String Question              = "@疑問";
    /** 指定詞彙指稱為人 */
    public static String Person                = "@人";
    /** 指定語意用於參數辨視為地點 */
    public static String Place                 = "@地";
    /** 指定語意用於參數辨視為時間 */
    public static String Time                  = "@時間";
    /** 指定語意用於參數辨視為同意 */
    public static String Yes                   = "@同意";
    /** 指定語意用於參數辨視為回絕 */
    public static String No                    = "@回絕";
	
    // 模組語意集合
	/** 指定語意集合用於Location判斷(名詞) */
	public static List<String> FourLocation    = new ArrayList<String>();
    	 static {
    		 // The order is west, east, south, north, and Directions inherits this order.
    		 FourLocation.add(West);
    		 FourLocation.add(East);
    		 FourLocation.add(South);
    		 FourLocation.add(North);
 		}
	/** 指定語意集合用於Location判斷(名詞) */
	public static List<String> LeftRight;
	    static{
			// Unlike FourLocation, the list is created inside the block, but the result is the
			// same kind of list: two entries, left then right.
			LeftRight = new ArrayList<String>();
			LeftRight.add(Left);
			LeftRight.add(Right);
		}
	/** 指定語意用於判斷方向(名詞) */
	public static List<String> Directions;
	    static{
	    	// addAll copies the current elements, giving 11 entries in this order: Direction, the
	    	// four compass labels, left, right, top, bottom, front, back. Later additions to
	    	// FourLocation or LeftRight don't appear here.
	    	Directions = new ArrayList<String>();
	    	Directions.add(Direction);
	    	Directions.addAll(FourLocation);
	    	Directions.addAll(LeftRight);
	    	Directions.add(Top);
	    	Directions.add(Bottom);
	    	Directions.add(Front);
	    	Directions.add(Back);
	    }
	/** 指定語意集合用於常用詞判斷 人/地/時間(名詞) */
	public static List<String> Common;
	    static{
	    	// There are three entries: person, place and time, in that order.
	    	Common = new ArrayList<String>();
	    	Common.add(Person);   	
	    	Common.add(Place);
	    	Common.add(Time);
	    }
    /** 指定語意集合用於同意與拒絕的詞彙 */
	public static List<String> Willingness;
		static{
			// Yes comes first and No second, so index 0 means agreement and index 1 means refusal.
			Willingness = new ArrayList<String>();
			Willingness.add(Yes);
			Willingness.add(No);
		}
}
