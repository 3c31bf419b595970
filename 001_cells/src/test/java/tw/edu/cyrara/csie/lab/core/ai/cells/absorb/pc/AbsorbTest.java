/*
 * Checks the plug-in path from start to finish. Two classes are compiled at test time, packed into
 * a jar in a source folder, and an Anima is pointed at source, runtime and backup folders. The
 * test expects the absorbed plan to run, which it shows by setting a JVM-wide system property.
 * Afterwards the jar should be gone from the source folder, a backup should exist, and the classes
 * should be loadable from the runtime folder. A second test checks AbsorbClass.getResult's
 * reflective call and its null results.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.absorb.pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.Anima;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.AnimaRunner;
import tw.edu.cyrara.csie.lab.core.ai.cells.bdi.SCell;
import tw.edu.cyrara.csie.lab.core.ai.cells.cellset.OuterCellSet;

public class AbsorbTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * OuterCellSet is a singleton and system properties are JVM-wide, so both are reset after each
	 * test; a later test then starts without this test's cells or its "ran" marker.
	 */
	@After
	public void forgetPlugin() {
		OuterCellSet.getInstance().clear();
		System.clearProperty("pkg.HelloCell");
	}

	@Test
	public void absorbedJarCellRuns() throws Exception {
		File classes = folder.newFolder("classes");
		File pkg = new File(classes, "pkg");
		pkg.mkdirs();
		Files.writeString(new File(pkg, "HelloCell.java").toPath(), "package pkg;\n"
				+ "public class HelloCell extends tw.edu.cyrara.csie.lab.core.ai.cells.bdi.SCell {\n"
				+ "public HelloCell(tw.edu.cyrara.csie.lab.core.ai.cells.bdi.Anima anima) { super(anima); }\n"
				+ "public tw.edu.cyrara.csie.lab.core.ai.cells.plan.IPlan selectPlan() { return new HelloPlan(); } }\n");
		Files.writeString(new File(pkg, "HelloPlan.java").toPath(), "package pkg;\n"
				+ "public class HelloPlan extends tw.edu.cyrara.csie.lab.core.ai.cells.plan.EmptyPlan {\n"
				+ "public void execute() { System.setProperty(\"pkg.HelloCell\", \"ran\"); } }\n");
		// The compiler needs SCell, EmptyPlan and IPlan on its classpath, and the code-source
		// location of SCell is where the main classes were loaded from. With no -d option javac
		// writes the .class files next to the sources in classes/pkg, and it returns 0 on success.
		String classpath = new File(SCell.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classpath,
				new File(pkg, "HelloCell.java").getPath(), new File(pkg, "HelloPlan.java").getPath()));

		File source = folder.newFolder("plugin");
		File target = folder.newFolder("runtime");
		File backup = folder.newFolder("backup");
		File jar = new File(source, "hello.jar");
		// Entry names follow the package path, so pkg/HelloCell.class loads as class
		// pkg.HelloCell. The stream is closed before the Anima starts, so the jar is complete when
		// it is read.
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		for (String name : new String[] { "pkg/HelloCell.class", "pkg/HelloPlan.class" }) {
			out.putNextEntry(new JarEntry(name));
			out.write(Files.readAllBytes(new File(classes, name).toPath()));
		}
		out.close();
		// The property must be unset first, so only the absorbed plan's execute can make
		// runUntil's condition true.
		assertNull(System.getProperty("pkg.HelloCell"));

		Anima anima = new Anima();
		anima.setAbsorbSource(source.getPath());
		anima.setAbsorbTarget(target.getPath());
		anima.setAbsorbBackup(backup.getPath());
		assertTrue(AnimaRunner.runUntil(anima, () -> System.getProperty("pkg.HelloCell") != null));

		// The absorb step moved the jar out of the source folder, and the backup copy's name
		// starts with the jar name and an underscore.
		assertFalse(jar.exists());
		assertTrue(backup.list()[0].startsWith("hello.jar_"));
		// A new loader reading the runtime folder must list pkg.HelloCell and must define
		// HelloPlan itself, as the class-loader check shows.
		DynamicClassLoader loader = new DynamicClassLoader();
		assertTrue(loader.reloadClasses(target.getPath()).contains("pkg.HelloCell"));
		Object plan = loader.newInstance("pkg.HelloPlan");
		assertEquals("pkg.HelloPlan", plan.getClass().getName());
		assertEquals(loader, plan.getClass().getClassLoader());
	}

	@Test
	public void getResultCallsNamedMethodOnNewInstance() {
		// getResult makes a new instance of the named class and calls the named method with the
		// argument, so new StringBuilder().append("x") gives "x". An unknown method or an unknown
		// class gives null rather than an exception.
		assertEquals("x", AbsorbClass.getResult("java.lang.StringBuilder", "append", "x").toString());
		assertNull(AbsorbClass.getResult("java.lang.StringBuilder", "noSuchMethod", "x"));
		assertNull(AbsorbClass.getResult("no.such.Class", "append", "x"));
	}
}
