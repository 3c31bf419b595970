package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Checks Lexicon segmentation from a file with one word per line.
 */
public class LexiconTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void segmentsLongestWordFirstAndRunsOfLettersOrNumerals() throws Exception {
		File lexicon = folder.newFile("lexicon.txt");
		// Both 中央 and 中央大學 are listed, so the expected 中央大學 shows the longer match wins.
		Files.write(lexicon.toPath(), Arrays.asList("中央", "中央大學", "", "大學", "一起"), StandardCharsets.UTF_8);
		Lexicon.getInstance().load(lexicon.getPath());

		// Characters not in the lexicon stand alone as words. Letters and digits form runs, and
		// the space splits CS from 101 and is dropped.
		assertEquals(Arrays.asList("我", "在", "中央大學", "讀", "CS", "101", "課"), Lexicon.getInstance().getSegment("我在中央大學讀CS 101課"));
		// With no space between them, letters and digits join into the single run "CS101".
		assertEquals(Arrays.asList("中央", "讀", "CS101"), Lexicon.getInstance().getSegment("中央讀CS101"));
		// A run of Chinese numerals, 三十一, is kept together as one word.
		assertEquals(Arrays.asList("我", "們", "一起", "讀", "三十一", "課"), Lexicon.getInstance().getSegment("我們一起讀三十一課"));
		// getSegmentByDictionary does not group letters, so C and S come out separately.
		assertEquals(Arrays.asList("中央大學", "C", "S"), Lexicon.getInstance().getSegmentByDictionary("中央大學CS"));
	}
}
