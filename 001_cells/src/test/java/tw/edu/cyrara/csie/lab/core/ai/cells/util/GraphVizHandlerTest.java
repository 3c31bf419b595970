/*
 * Checks drawByGraphViz, which needs Graphviz's dot program on the PATH. Heads and tails are
 * paired by index into edges, and the output file is the given path plus the format name.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphVizHandlerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void drawsEachEdgeOnceWithGraphviz() throws Exception {
		List<String> heads = Arrays.asList("a", "a", "b");
		List<String> tails = Arrays.asList("b", "b", "c");
		String path = folder.getRoot().getPath() + "/graph.";

		GraphVizHandler.drawByGraphViz(heads, tails, path, "png");
		byte[] png = Files.readAllBytes(new File(path + "png").toPath());
		// A PNG file starts with the 8-byte PNG signature, so matching it shows dot produced a
		// real image.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, Arrays.copyOf(png, 8));

		// "canon" output is DOT text, so its edges can be counted.
		GraphVizHandler.drawByGraphViz(heads, tails, path, "canon");
		String dot = new String(Files.readAllBytes(new File(path + "canon").toPath()), StandardCharsets.UTF_8);
		// The pairs a->b, a->b and b->c give two arrows, with a -> b drawn once.
		assertEquals(2, dot.split("->").length - 1);
		assertEquals(1, dot.split("a -> b").length - 1);
	}
}
