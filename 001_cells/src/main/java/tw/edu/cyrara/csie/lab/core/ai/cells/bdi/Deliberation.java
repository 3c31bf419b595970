/*
 * Drives one reasoning pass: thinking runs triggerCells, runCells and then Desires2Intentions, and
 * reports whether another pass is wanted. triggerCells first absorbs any plugin jars from the
 * plugin pool into the runtime pool. It then reflectively instantiates every class named in the
 * outer, core and subconscious cell sets and queues those whose isTrigger is true onto the BDI's
 * Intentions. runCells hands a snapshot of the Intentions to a MultiCores pool. Only runCell
 * updates the isThinking flag, so its value reflects the most recent run.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.bdi;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import tw.edu.cyrara.csie.lab.core.ai.cells.absorb.Unzip;
import tw.edu.cyrara.csie.lab.core.ai.cells.absorb.pc.DynamicClassLoader;
import tw.edu.cyrara.csie.lab.core.ai.cells.cellset.CellSet;
import tw.edu.cyrara.csie.lab.core.ai.cells.cellset.OuterCellSet;
import tw.edu.cyrara.csie.lab.core.ai.cells.cellset.SubconsciousCells;
import tw.edu.cyrara.csie.lab.core.ai.cells.cpu.MultiCores;
import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class Deliberation extends ADeliberation {
    private boolean isThinking = true;
    private Set<String> cellSet;
    /**
     * Both sets are taken from their singletons once, at construction.
     */
    private Set<String> outerCellSet = OuterCellSet.getInstance().getRuntime();
    private Set<String> subconsciousCells = SubconsciousCells.getInstance().getRuntime();
    /**
     * Stays null until absorb finds a jar; until then, cells load through Class.forName.
     */
    private DynamicClassLoader classLoader;

    private String dir = "";
    /*
     * absorb cells from source to runtime and backup is used for backup plugin jar file. -- updateClasses( source/(*.jar), runtime, ){path to save jar}
     */
    protected String source = dir + "PluginPool/";
    /**
     * These paths are relative to the working directory, since dir is empty.
     */
    protected String target = dir + "RuntimePool/";
    protected String backup = dir + "BackupPool/";

    public Deliberation(IAnima anima, CellSet cellSet) {
        super(anima);
        this.cellSet = cellSet.getRuntime();
    }

    @Override
    public boolean thinking() throws InstantiationException, IllegalAccessException, ClassNotFoundException {

        triggerCells();

        runCells();

        Desires2Intentions();

        // True only when the last run had an intention whose class name ends in BCell.
        return isThinking;
    }

    @Override
    public void triggerCells() throws InstantiationException, IllegalAccessException, ClassNotFoundException {

        absorb(source, target, backup);

        /*************** 加入templates ***************/
        for (String cellClass : outerCellSet) {
            // Order sets the queue order: outer cells first, then core cells, then subconscious
            // ones.
            buildCell(cellClass);
        }

        for (String cellClass : cellSet) {
            buildCell(cellClass);
        }

        // Black cells
        for (String cellClass : subconsciousCells) {
            buildCell(cellClass);
        }

    }

    private void buildCell(String cellClass) {
        try {
            Class<?> c = (classLoader == null) ? Class.forName(cellClass) : classLoader.loadClass(cellClass);
            // Each cell class needs a public constructor taking exactly Anima; the anima is passed
            // as its only argument.
            Constructor<?> constructor = c.getConstructor(new Class[] { Anima.class });
            ICell cell = (ICell) constructor.newInstance(anima);

            addNeuron2Intentions(cell);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void absorb(String source, String target, String backup) {
        File dir = new File(source);
        String[] list = dir.list();

        if (list != null && list.length != 0) {
            boolean isUpdate = false;
            Set<String> neurons = new HashSet<String>();
            for (String file : list) {
                File tempFile = new File(source + "/" + file);
                // Matches non-directory names ending in "jar", such as "x.jar"; each one is copied
                // into the runtime pool with its own backup path.
                if (!tempFile.isDirectory() && file.matches("(.*)jar")) {
                    Unzip.getInstance().updateClasses(source + "/" + file, target, backup + "/" + file);
                    isUpdate = true;
                }
            }

            if (isUpdate) {
                // A fresh loader replaces any previous one, and OuterCellSet's contents are
                // replaced by the class names reloaded from the runtime pool.
                classLoader = new DynamicClassLoader();
                neurons.addAll(classLoader.reloadClasses(target));
                OuterCellSet.getInstance().clear();
                OuterCellSet.getInstance().addCells(neurons);
            }

        }

    }

    protected Set<String> getNodes() {
        // Union in insertion order: core, then outer, then subconscious; a name found in several
        // sets appears once.
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(cellSet);
        set.addAll(outerCellSet);
        set.addAll(subconsciousCells);
        return set;
    }

    private void addNeuron2Intentions(ICell neuron) {
        try {
            // Cells whose isTrigger throws are printed and left out.
            if (neuron.isTrigger()) {
                anima.getBDI().Intentions.add(neuron);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void runCells() {
        runCell();
    }

    private void runCell() {
        if (anima.getBDI().Intentions.size() != 0) {
            // Starts false and turns true if the simple class name of any queued intention ends in
            // BCell.
            isThinking = false;
            List<Runnable> list = new ArrayList<Runnable>();
            for (Runnable intention : anima.getBDI().Intentions) {
                list.add(intention);

                if (intention.getClass().getSimpleName().matches("(.*)BCell")) { // 想暫時讓黑腦一直等待，有反應在等待結束
                    isThinking = true;
                }
            }

            int neuronNumber = anima.getBDI().Intentions.size();
            int coreNumber = anima.getBDI().CPUCore;
            // Thread count is the smaller of queued intentions and cores: 10 intentions on 4 cores
            // give 4 threads, and 3 intentions give 3.
            int minThreadNumber = ((neuronNumber > coreNumber) ? coreNumber : neuronNumber);
            MultiCores<Runnable> multiCores = new MultiCores<Runnable>();
            // brainCellThreadTime comes from the parent class; the Intentions queue is not drained
            // here.
            multiCores.parallel(minThreadNumber, neuronNumber, brainCellThreadTime, list);
        } else {
            BDILog.lab("Intentions size is 0.");
            // With nothing queued, thinking reports false.
            isThinking = false;
        }

    }
}
