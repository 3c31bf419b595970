/*
 * Reads a whole text file into a list of lines, using the named character set.
 */
package tw.edu.cyrara.csie.lab.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * <h1>檔案讀寫</h1>
 */
public class FileIO {

	/**
	 * 以指定編碼讀取文字檔
	 * @param path     檔案路徑
	 * @param encoding 檔案編碼
	 * @return 檔案的每一行，讀取失敗時印出錯誤並回傳空清單
	 */
	public static List<String> readFile(String path, String encoding){
		// Any IOException, including a decoding failure, gives an empty list after a printed
		// message, so a missing file looks like an empty one. An unknown encoding name makes
		// Charset.forName throw an unchecked exception, which goes to the caller.
		try{
			return Files.readAllLines(Paths.get(path), Charset.forName(encoding));
		}catch(IOException e){
			System.out.print("[FileIO] FileIO readFile() " + e + "\n");
		}
		return new ArrayList<String>();
	}
}
