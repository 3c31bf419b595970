package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.util.function.BooleanSupplier;

/**
 * Test helper: runs an Anima with short rests on its own thread until done holds or ten seconds
 * pass, then stops it and waits for its loop to end.
 */
public class AnimaRunner {
	public static boolean runUntil(Anima anima, BooleanSupplier done) throws InterruptedException {
		anima.setRestTime(0);
		anima.setMaxRestTime(10);
		Thread thread = new Thread(anima);
		thread.start();
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		anima.stop();
		thread.join();
		return done.getAsBoolean();
	}
}
