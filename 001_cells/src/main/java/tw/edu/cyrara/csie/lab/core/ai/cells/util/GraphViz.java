package tw.edu.cyrara.csie.lab.core.ai.cells.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds the DOT text of a directed graph and renders it with Graphviz's dot program, which must
 * be on the PATH.
 */
public class GraphViz {
    private StringBuilder graph = new StringBuilder();

    public void addln(String line) {
        graph.append(line + "\n");
    }

    public String start_graph() {
        return "digraph G {";
    }

    public String end_graph() {
        return "}";
    }

    public String getDotSource() {
        return graph.toString();
    }

    /**
     * Runs "dot -T" + type on dotSource, such as png or svg. Returns null, after a log line, when
     * dot cannot run or fails.
     */
    public byte[] getGraph(String dotSource, String type) {
        try {
            Process process = new ProcessBuilder("dot", "-T" + type).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            try (OutputStream input = process.getOutputStream()) {
                input.write(dotSource.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            try (InputStream output = process.getInputStream()) {
                output.transferTo(image);
            }
            int exit = process.waitFor();
            if (exit == 0) {
                return image.toByteArray();
            }
            BDILog.print(this.getClass().getSimpleName(), "getGraph()", "dot exited with " + exit);
        } catch (IOException e) {
            BDILog.print(this.getClass().getSimpleName(), "getGraph()", BDILog.getStackTrace(e));
        } catch (InterruptedException e) {
            BDILog.print(this.getClass().getSimpleName(), "getGraph()", BDILog.getStackTrace(e));
        }
        return null;
    }

    /**
     * Writes nothing when img is null, since getGraph has already logged why.
     */
    public void writeGraphToFile(byte[] img, File to) {
        if (img == null)
            return;
        try (FileOutputStream out = new FileOutputStream(to)) {
            out.write(img);
        } catch (IOException e) {
            BDILog.print(this.getClass().getSimpleName(), "writeGraphToFile()", BDILog.getStackTrace(e));
        }
    }
}
