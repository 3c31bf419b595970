/*
 * Writes a directed graph file with one edge per index pair, heads[i] -> tails[i], through the
 * GraphViz helper, and skips repeated edges.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.util;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GraphVizHandler {
    public static void drawByGraphViz(List<String> heads, List<String> tails, String path, String fileType) {
        GraphViz graphviz = new GraphViz();
        graphviz.addln(graphviz.start_graph());
        
        Set<String> filter = new HashSet<String>();
        
        // tails must be at least as long as heads; any extra tails are ignored.
        for (int i = 0; i < heads.size(); i++) {
        	String item = heads.get(i) + " -> " + tails.get(i) + ";"; 
        	
        	if (!filter.contains(item)) {
	            graphviz.addln(item);
	            filter.add(item);
        	}
        }
        
        graphviz.addln(graphviz.end_graph()); 

        // No separator is added: path "out/g." with fileType "png" names the file out/g.png.
        File out = new File(path + fileType);
        graphviz.writeGraphToFile(graphviz.getGraph(graphviz.getDotSource(), fileType), out);
	}
}
