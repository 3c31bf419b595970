/*
 * Builds a KnowledgeTree from folders of "child?father" dictionary lines, then checks its father
 * lookups and its merge, save, reload and recall steps.
 */
package tw.edu.cyrara.csie.lab.core.ai.kt.module.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tw.edu.cyrara.csie.lab.core.ai.kt.module.term.KTTerm;

public class KnowledgeTreeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File dictionary(String dir, String name, String... lines) throws Exception {
		File folder = new File(this.folder.getRoot(), dir);
		folder.mkdirs();
		Files.write(new File(folder, name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return folder;
	}

	@Test
	public void reloadMergeSaveAndRecall() throws Exception {
		KnowledgeTree tree = new KnowledgeTree("[KT] ", new File(folder.getRoot(), "tree.ser").getPath(), "dic");
		// The "#" line, the line without "?" and the blank child are skipped. Since b.txt's 雨 then
		// has father KTTerm.O, only .dic files are read, which leaves two entries.
		File first = dictionary("first", "a.dic", "# 風?不算", "風?氣象", "潮濕?溼度", "壞行", " ?空白");
		dictionary("first", "b.txt", "雨?氣象");
		assertTrue(tree.reload(first.getPath()));
		assertEquals("氣象", tree.getFather("風"));
		// isInEnhancement is true for a child but false for a word that appears only as a father.
		assertTrue(tree.isInEnhancement("潮濕"));
		assertFalse(tree.isInEnhancement("溼度"));
		assertEquals(KTTerm.O, tree.getFather("雨"));
		assertEquals(2, tree.getMap().size());

		// merge lets the later 風 entry replace its father, keeps 潮濕 and adds 車廂.
		tree.merge(dictionary("second", "c.dic", "風?天氣", "車廂?車").getPath());
		assertEquals("天氣", tree.getFather("風"));
		assertEquals("溼度", tree.getFather("潮濕"));
		tree.save();

		// A folder with no .dic file makes reload return false and leaves the map empty; recall
		// then restores the three saved entries.
		assertFalse(tree.reload(dictionary("third", "d.txt", "雨?氣象").getPath()));
		assertEquals(0, tree.getMap().size());
		tree.recall();
		assertEquals("車", tree.getFather("車廂"));
		assertEquals(3, tree.getMap().size());
	}
}
