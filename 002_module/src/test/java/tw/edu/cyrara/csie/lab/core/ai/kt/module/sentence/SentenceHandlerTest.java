/*
 * analysisText is expected to return one [word, POS, notion] list for each word of a sentence.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.sentence;

import static org.junit.Assert.assertEquals;
import static tw.edu.cyrara.csie.lab.core.ai.kt.module.word.NotionTest.dictionary;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.Lexicon;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.Notion;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.word.POS;

public class SentenceHandlerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ordinalFollowedByNumberIsOneWord() throws Exception {
		// Lexicon.load takes the file path, while POS and Notion reload from the folder that
		// NotionTest.dictionary returns.
		Lexicon.getInstance().load(dictionary(folder, "lexicon", "第三", "學生") + "/lexicon.kt");
		POS.getInstance().reload(dictionary(folder, "pos", "第三?OD", "學生?NN"));
		Notion.getInstance().reload(dictionary(folder, "notion", "學生?@人"));

		// The lexicon word 第三 followed by the numerals 十二 is expected to come out as a single OD
		// word, while 屆, found in no dictionary, gets "O" for both POS and notion.
		assertEquals(Arrays.asList(Arrays.asList("第三十二", "OD", "@12"), Arrays.asList("屆", "O", "O"), Arrays.asList("學生", "NN", "@人")),
				SentenceHandler.analysisText("第三十二屆學生"));
	}
}
