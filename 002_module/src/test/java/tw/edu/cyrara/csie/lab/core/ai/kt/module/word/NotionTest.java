package tw.edu.cyrara.csie.lab.core.ai.kt.module.word;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.NotionTerm;
import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.POSTerm;

/**
 * Checks POS tags and notions of words, both from dictionary entries and for unlisted letters and
 * numerals.
 */
public class NotionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Writes name/name.kt in folder and returns the folder name/. */
	public static String dictionary(TemporaryFolder folder, String name, String... lines) throws Exception {
		File dir = folder.newFolder(name);
		Files.write(new File(dir, name + ".kt").toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return dir.getPath();
	}

	@Test
	public void posAndNotionOfWords() throws Exception {
		POS.getInstance().reload(dictionary(folder, "pos", "學生?NN"));
		// A listed word gets its tag; an unlisted Latin word gets FW, Chinese numerals get CD, and
		// anything else gets "O".
		assertEquals(POSTerm.NN, POS.getInstance().getPOS("學生"));
		assertEquals(POSTerm.FW, POS.getInstance().getPOS("CS"));
		assertEquals(POSTerm.CD, POS.getInstance().getPOS("三十"));
		assertEquals("O", POS.getInstance().getPOS("屆"));

		// Chain 學生 → 人 → @人: getNotion gives the direct parent, and getTop follows the chain to
		// NotionTerm.Person.
		Notion.getInstance().reload(dictionary(folder, "notion", "學生?人", "人?@人"));
		assertEquals("人", Notion.getInstance().getNotion("學生"));
		assertEquals(NotionTerm.Person, Notion.getInstance().getTop("學生"));
		// getHierarchy gives the word followed by its top notion, without the middle step 人; an
		// unknown word gives just itself.
		assertEquals("學生@人", Notion.getInstance().getHierarchy("學生"));
		assertEquals("屆", Notion.getInstance().getHierarchy("屆"));
		assertEquals("O", Notion.getInstance().getTop("屆"));
	}

	@Test
	public void notionOfLettersAndNumerals() throws Exception {
		// The dictionary has only a comment, so each result below comes from the word's form
		// alone.
		Notion.getInstance().reload(dictionary(folder, "empty", "# none"));
		Notion notion = Notion.getInstance();
		assertEquals(NotionTerm.ForeignWord, notion.getNotion("CS"));
		// A number gets "@" plus its Arabic value: 42 gives @42, 三十 gives @30, and 第三 gives @3.
		assertEquals("@42", notion.getNotion("42"));
		assertEquals("@30", notion.getNotion("三十"));
		assertEquals("@3", notion.getNotion("第三"));
		assertEquals("O", notion.getNotion("屆"));
		assertEquals("@23", notion.getTop("第二十三"));
		// For a numeral, getHierarchy joins the word to its "@" value: 十三 gives 十三@13.
		assertEquals("十三@13", notion.getHierarchy("十三"));
	}
}
