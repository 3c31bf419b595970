/*
 * Converts numerals between Chinese and Arabic form by plain string substitution, mapping 一 to 九
 * and 零 to digits one for one. The static methods share no state, and Notion calls transferCNtoArb
 * to turn numeral words into @-prefixed values.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MathUtil {
	public static List<String> MathIntents = new ArrayList<String>();
	
	/**
	 * The four 十 passes run from most to least specific, so 二十三 becomes 23, 十五 becomes 15, 二十
	 * becomes 20 and a lone 十 becomes 10.
	 */
	public static String transferCNtoArb(String text){
		String numberText = text.replaceAll("一", "1").replaceAll("二", "2").replaceAll("三", "3")
				.replaceAll("四", "4").replaceAll("五", "5").replaceAll("六", "6").replaceAll("七", "7")
				.replaceAll("八", "8").replaceAll("九", "9").replaceAll("零", "0");

		// This pass must run before the 十-digit pass, or 2十3 would match 十3 there and become 213.
		Pattern p1 = Pattern.compile("([0-9])(十)([0-9])");
		Matcher m1 = p1.matcher(numberText);
		while(m1.find()){
			String item = m1.group();
			String newItem = item.replace("十", "");
			numberText = numberText.replace(item, newItem);	
		}
		
		Pattern p2 = Pattern.compile("(十)([0-9])");
		Matcher m2 = p2.matcher(numberText);
		while(m2.find()){
			String item = m2.group();
			String newItem = item.replace("十", "1");
			numberText = numberText.replace(item, newItem);		
		}
		
		Pattern p3 = Pattern.compile("([0-9])(十)");
		Matcher m3 = p3.matcher(numberText);
		while(m3.find()){
			String item = m3.group();
			String newItem = item.replace("十", "0");
			numberText = numberText.replace(item, newItem);
		}
		
		Pattern p4 = Pattern.compile("(十)");
		Matcher m4 = p4.matcher(numberText);
		while(m4.find()){
			String item = m4.group();
			String newItem = item.replace("十", "10");
			numberText = numberText.replace(item, newItem);
		}
		
		return numberText;
	}
	
	/**
	 * Only digits are mapped, so 二三 parses as 23, while a leftover 十 makes parsing fail and, like
	 * any other exception, yields -1.
	 */
	public static int chineseToInt(String text){
		try{
			String numberText = text.replaceAll("一", "1").replaceAll("二", "2").replaceAll("三", "3")
					.replaceAll("四", "4").replaceAll("五", "5").replaceAll("六", "6").replaceAll("七", "7")
					.replaceAll("八", "8").replaceAll("九", "9").replaceAll("零", "0");
			
			return Integer.parseInt(numberText);
		}catch(Exception e){
			return -1;
		}
	}
	
	/**
	 * Maps digit by digit with no place units, so 205 becomes 二零五.
	 */
	public static String arabicToChinest(int arabic){
		String text = String.valueOf(arabic);
		String numberText = text.replaceAll("1", "一").replaceAll("2", "二").replaceAll("3", "三")
				.replaceAll("4", "四").replaceAll("5", "五").replaceAll("6", "六").replaceAll("7", "七")
				.replaceAll("8", "八").replaceAll("9", "九").replaceAll("0", "零");
		return numberText;
	}
}
