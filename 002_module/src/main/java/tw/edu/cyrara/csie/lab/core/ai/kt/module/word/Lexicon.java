package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.edu.cyrara.csie.lab.util.FileIO;

/**
 * 詞典，用來校正斷詞結果
 */
public class Lexicon {
	public static String MathText = "0-9零壹貳叄肆伍陸柒捌玖拾佰百仟千一二三四五六七八九十萬兩億兆京垓秭穰溝澗正載";
	public static String EnglishText = "a-zA-Z";

	private String path = "";
	private Map<String, List<String>> map = null;
	
	/**
	 * Created when the class loads, so getInstance always returns this one shared instance.
	 */
	private static Lexicon segmenter = new Lexicon();
	
	private Lexicon(){}
	
	public static Lexicon getInstance(){
		if(segmenter==null){
			segmenter = new Lexicon();
		}
		
		return segmenter;
	}
	
	/**
	 * 讀取lexicon詞典檔
	 * @param path 詞典路徑
	 */
	public void load(String path){
		this.path = path;
		
		// Replaces the whole index. load must run before either segment method, since both read
		// map without a null check.
		map = getSegmentIndex(path);
	}
	
	/**
	 * 中文斷詞
	 * @param text 等待斷詞的字串
	 * @return 已斷好的詞集合
	 */
	public List<String> getSegment(String text){
		List<String> words = new ArrayList<String>();
		
		// Greedy left-to-right longest match. Each dictionary list is sorted longest first, so the
		// first hit is the longest word starting at i.
		int size = text.length();
		StringBuffer enWord = new StringBuffer();
		
		for(int i=0;i<size;i++){
			String first = text.substring(i,i+1);
			
			// Runs of letters and numerals are gathered into one token, which is flushed at a
			// space, at any other character, or at the end of text. A numeral that would open a run
			// gives way to a dictionary word of two or more characters starting there, such as 一起.
			if(first.matches("(["+EnglishText +"])") || (first.matches("(["+MathText+"])") && !(enWord.length()==0 && startsLongWord(text, i)))){
				// 符合英文 or 數學符號
				enWord.append(first);
			}else{
				if(first.equals(" ")){
					// 符合空白字串
					if(enWord.length()>0){
						words.add(enWord.toString());
						enWord = new StringBuffer();
					}
				}else{
					// 其他情形
					if(enWord.length()>0){
						words.add(enWord.toString());
						enWord = new StringBuffer();
					}
					
					List<String> list = map.get(first);
					if(list!=null){
						/* 有收錄該詞 */
						boolean isMatch = false;
						
						for(String word:list){
							int length = word.length();

							// Skips words that would run past the end of text, so substring cannot
							// throw.
							if(i+length-1<size){
								if(text.substring(i, i+length).equals(word)){
									// 此段為一個辭典裡的詞
									words.add(word);
									// Jumps to the word's last character; the loop's i++ then
									// moves past it.
									i = i + length-1;
									isMatch = true;
									break;
								}
							}
						}
						
						if(!isMatch){
							// 沒有符合辭典裡的詞
							words.add(first);
						}
					}else{
						/* 沒收錄該詞 */
						words.add(first);
					}
				}
			}
		}
		
		if(enWord.length()>0){
			words.add(enWord.toString());
			enWord = new StringBuffer();
		}
				
		return words;
	}
	
	/**
	 * 中文斷詞
	 * @param text 等待斷詞的字串
	 * @return 已斷好的詞集合
	 */
	public List<String> getSegmentByDictionary(String text){
		List<String> words = new ArrayList<String>();
		
		int size = text.length();
		StringBuffer enWord = new StringBuffer();
		
		for(int i=0;i<size;i++){
			String first = text.substring(i,i+1);
			
			if(enWord.length()>0){
				words.add(enWord.toString());
				enWord = new StringBuffer();
			}
			
			List<String> list = map.get(first);
			if(list!=null){
				/* 有收錄該詞 */
				boolean isMatch = false;
				
				for(String word:list){
					int length = word.length();

					if(i+length-1<size){
						if(text.substring(i, i+length).equals(word)){
							// 此段為一個辭典裡的詞
							words.add(word);
							i = i + length-1;
							isMatch = true;
							break;
						}
					}
				}
				
				if(!isMatch){
					// 沒有符合辭典裡的詞
					words.add(first);
				}
			}else{
				/* 沒收錄該詞 */
				words.add(first);
			}	
		}
		
		if(enWord.length()>0){
			words.add(enWord.toString());
			enWord = new StringBuffer();
		}
				
		return words;
	}
	
	/**
	 * 辭典裡是否有兩字以上的詞從text的第i個字開始
	 */
	private boolean startsLongWord(String text, int i){
		List<String> list = map.get(text.substring(i,i+1));
		if(list!=null){
			for(String word:list){
				if(word.length()>1 && text.startsWith(word, i)){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 建立詞典索引
	 * @param path 詞典路徑
	 * @return 詞典索引
	 */
	private Map<String, List<String>> getSegmentIndex(String path){
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		
		List<String> lines = FileIO.readFile(path, "UTF-8");
		Comparator<String> comparator = new Comparator<String>(){
			public int compare(String a,String b){
				if(a.length()>b.length()){
					return -1;
				}else if(a.length()<b.length()){
					return 1;
				}
				
				return 0;
			}
		};
		
		for(String line:lines){
			// 略過空白行
			if(line.trim().length()==0){
				continue;
			}
			
			// Words are keyed by the first character of the trimmed line.
			String first = line.trim().substring(0,1);
			
			if(map.containsKey(first)){
				List<String> list = map.get(first);
				
				if(!list.contains(line.trim())){
					list.add(line.trim());
				}
			}else{
				List<String> list = new ArrayList<String>();
				list.add(line.trim());
				
				map.put(first, list);
			}
		}
		
		for(String index:map.keySet()){
			List<String> list = map.get(index);
			// Longest first. Collections.sort is stable, so words of equal length keep their file
			// order, and 中央大學 is tried before 中央.
			Collections.sort(list, comparator);
		}
		
		return map;
	}
}
