/*
 * Keeps a many-to-one map from a word to its parent term, fills it from text dictionary files and
 * keeps it across runs through Java serialization. reload clears the map and merge keeps it; both
 * send every file in a directory through loadInformation, which parses "key?value" lines. recall
 * copies the map of a previously saved object into this one, and save writes this whole object to
 * SerializeResourcePath. Calling recall and then merge restores the saved entries and lets
 * dictionary lines replace them. getFather and isInEnhancement are the lookups, and I/O failures
 * are logged through print rather than thrown.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.core;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.KTTerm;

/**
 * <h1>知識樹</h1>
 * 一種儲存多對一關係的知識庫，功能和方法會盡量簡化。
 */
public class KnowledgeTree implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * Maps each trimmed word to its trimmed parent term. A later put for the same key replaces the
     * earlier parent, so each word keeps only one parent.
     */
    private Map<String, String> map = new HashMap<String, String>();
	/**
	 * Logging is on by default. Only setOpenPrintLog changes it, and print checks it on every
	 * call.
	 */
	private boolean isOpenPrintLog = true;
	private String prefix = "[KT] ";
	/**
	 * save writes to this path and recall reads from it. The field is serialized with the rest of
	 * the object, but recall takes only the map from the loaded copy.
	 */
	private String SerializeResourcePath = "";
	private String fileExtension = "kt";

    /**
     * 建構子
     * @param prefix          log的前綴字
     * @param SerializeResourcePath 序列化路徑
     * @param fileExtension   檔案的副檔名
     */
	public KnowledgeTree(String prefix, String SerializeResourcePath, String fileExtension){
		this.prefix = prefix;
		this.SerializeResourcePath = SerializeResourcePath;
		this.fileExtension = fileExtension;
	}
	
    // Getter and Setter
	public Map<String, String> getMap(){ return map; }
    public String getSerializeResourcePath() { return SerializeResourcePath; }
    public void setSerializeResourcePath(String serializeResourcePath) { SerializeResourcePath = serializeResourcePath; }
    public void setOpenPrintLog(boolean isOpenPrintLog) { this.isOpenPrintLog = isOpenPrintLog; }

    
    /**
     * 判斷字詞是否在知識樹中
     * @param text 指定判斷的字詞
     * @return 是與否
     */
	public boolean isInEnhancement(String text){
	    // Membership is checked by key only. A word counts as known only if it appears on the left
	    // of a dictionary line, not if it appears only as some other word's parent.
	    if(map.keySet().contains(text)){ return true; }
	    return false;
	}
	
	/**
	 * 重新讀入檔案，清除原本的知識樹
	 * @param dirName 知識檔案的目錄
	 * @return 成功則回傳true 失敗反之
	 */
	public boolean reload(String dirName){
	    boolean hasEnhance = false;
	    // A fresh map is assigned rather than the old one cleared, so a map obtained earlier
	    // through getMap keeps the old entries.
	    map = new HashMap<String, String>();
        File dir = new File(dirName);
        // Every directory entry is tried, and entries whose path doesn't match the extension
        // pattern return false and are skipped. The result is true if at least one file was read,
        // even if that file held no valid lines.
        for(File f : dir.listFiles()){
            if(loadInformation(f.getAbsolutePath())){ hasEnhance = true; }
        }
        return hasEnhance;
	}
	
	/**
	 * 合併檔案放入知識樹
	 * @param dirName 知識檔案的目錄
	 * @return 成功則回傳true 失敗反之
	 */
	public boolean merge(String dirName){
	    boolean hasEnhance = false;
        File dir = new File(dirName);
        // This is the same scan as reload without resetting the map. Entries from these files are
        // added to what is already there and replace it on equal keys.
        for(File f : dir.listFiles()){
            if(loadInformation(f.getAbsolutePath())){ hasEnhance = true; }
        }
        return hasEnhance;
	}
	
	/**
	 * 讀入字詞辭典
	 * @param fileName 單一字詞辭典名
	 * @return 成功則回傳true 失敗反之
	 */
    private boolean loadInformation(String fileName) {
        // The whole absolute path must match the pattern formed by appending fileExtension to
        // "(.*).", for example "/dict/weather.kt" with the extension "kt". Any other path returns
        // false without a log line.
        if (fileName.matches("(.*)."+fileExtension)){
            File file = new File(fileName);
            try (FileReader fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Comment
                    if(line.trim().startsWith("#")){
                        continue;
                    }
                    // Text
                    String[] items = line.split("\\?");
                    if(items.length == 2){
                        if(!items[0].trim().equals("") && !items[1].trim().equals("")){
                             map.put(items[0].trim(), items[1].trim());
                        }   
                    }
                }
                // This is reached after the whole file is read, however many lines were accepted.
                return true;
            } catch (FileNotFoundException e) {
                print(getClass().getSimpleName(), "loadInformation()", getStackTrace(e));
            } catch (IOException e) {
                print(getClass().getSimpleName(), "loadInformation()", getStackTrace(e));
            }
            return false;
        }
        return false;
    }
        
    /**
     * 從指定的序列化檔案回復知識樹。<br>
     * 若要回復知識樹，必須先呼叫本方法來回復知識樹，之後才呼叫merge()將辭典檔放進去。<br>
     * 呼叫本方法會將檔案下的知識樹合併入Map中，需注意可能產生的key衝突問題。
     */
    public void recall(){
        try {
            File file = new File(SerializeResourcePath);
            // If the file is missing, the map is left untouched and nothing is logged.
            if(file.exists()){
                try (FileInputStream fileInputStream = new FileInputStream(SerializeResourcePath);
                    ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                    KnowledgeTree kt = (KnowledgeTree) objectInputStream.readObject();
                    // putAll lets saved entries overwrite equal keys already in the map. For the
                    // same reason, dictionaries merged afterwards take precedence over the saved
                    // entries.
                    this.map.putAll(kt.getMap());
                }
            }
        } catch (FileNotFoundException e) {
            print(getClass().getSimpleName(), "recall()", getStackTrace(e));
        } catch (IOException e) {
            print(getClass().getSimpleName(), "recall()", getStackTrace(e));
        } catch (ClassNotFoundException e) {
            print(getClass().getSimpleName(), "recall()", getStackTrace(e));
        }
    }
    
    /**
     * 將目前的知識樹序列化儲存成檔案
     */
    public void save(){
        try (FileOutputStream fileOutputStream = new FileOutputStream(SerializeResourcePath);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            // The whole object is written, so the log flag, prefix, path and extension are stored
            // too. The FileOutputStream truncates any existing file first.
            objectOutputStream.writeObject(this);
            objectOutputStream.flush();
        } catch (IOException e) {
            print(getClass().getSimpleName(), "save()", getStackTrace(e));
        }
    }

    /**
     * 從知識樹尋找比父節點
     * @param word 指定詞
     * @return 指定詞的父節點，沒有的話回傳O
     */
    public String getFather(String word){
    	String father = map.get(word);
    	if(father == null){
    		// A word with no entry maps to the root marker, so a caller walking up through parents
    		// stops at KTTerm.O.
    		return KTTerm.O;
    	} else {
    		return father;
    	}
    }
    
    /**
     * 列印偵錯資訊
     * @param className  呼叫的類別名稱
     * @param methodName 呼叫的方法名稱
     * @param text       列印訊息
     */
    protected void print(String className, String methodName, String text){
        if(isOpenPrintLog){
            // The order of the replacements matters, because replacing "\r\n" first would leave
            // the tab of "\r\n\t" behind. A trace like "Exception\n\tat X" becomes "Exception at
            // X", while a lone "\n" not followed by a tab is kept.
            String msg = text.replaceAll("\r\n\t", " ").replaceAll("\r\n", " ").replaceAll("\n\t", " ");
            System.out.print(prefix + className + " " + methodName + " " + msg + "\n");
        }
    }
    
	/**
	 * 以字串形式取得錯誤堆疊
	 * @param exception Exception物件
	 * @return 錯誤堆疊字串
	 */
	protected String getStackTrace(Throwable exception){
		// A null exception yields an empty string, so print still logs the prefix, class and
		// method.
		if(exception == null) {return "";}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(byteArrayOutputStream, true);
		exception.printStackTrace(printStream);
		// The bytes are decoded with the platform default charset, the same one the PrintStream
		// used to encode them.
		return byteArrayOutputStream.toString();
	}
}
