package tw.edu.cyrara.csie.lab.core.ai.kt.module.sentence;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

	private String write(String name, String... lines) throws Exception {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file.getParent();
	}

	@Test
	public void ordinalFollowedByNumberIsOneWord() throws Exception {
		Lexicon.getInstance().load(write("lexicon.txt", "第三", "學生") + "/lexicon.txt");
		POS.getInstance().reload(write("pos/pos.kt", "第三?OD", "學生?NN"));
		Notion.getInstance().reload(write("notion/notion.kt", "學生?@人"));

		assertEquals(Arrays.asList(Arrays.asList("第三十二", "OD", "@12"), Arrays.asList("屆", "O", "O"), Arrays.asList("學生", "NN", "@人")),
				SentenceHandler.analysisText("第三十二屆學生"));
	}
}
