/*
 * Loads compiled classes from a directory tree by reading their bytes and defining them itself.
 * reloadClasses walks the tree and turns each file path into a dotted class name. It sorts class
 * files into three groups by simple name, defines the groups in order, and returns the names whose
 * simple name ends in "Cell". newInstance then creates objects through the inherited loadClass,
 * which finds classes this loader already defined before asking the parent.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.absorb.pc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class DynamicClassLoader extends ClassLoader {

	/**
	 * The parent of every instance is the loader that loaded this class, so ordinary application
	 * classes resolve through it.
	 */
	private static ClassLoader classLoader = DynamicClassLoader.class.getClassLoader();

	public DynamicClassLoader(){super(classLoader);}

	public Object newInstance(String className){
		try{
			return loadClass(className).newInstance();
		} catch (InstantiationException e) {
			BDILog.print(this.getClass().getSimpleName(),"newInstance()",BDILog.getStackTrace(e));
		} catch (IllegalAccessException e) {
			BDILog.print(this.getClass().getSimpleName(),"newInstance()",BDILog.getStackTrace(e));
		} catch (ClassNotFoundException e) {
			// Returns null when the class cannot be found, loaded or instantiated with its
			// no-argument constructor.
			BDILog.print(this.getClass().getSimpleName(),"newInstance()",BDILog.getStackTrace(e));}return null;
	}

	public List<String> reloadClasses(String dir){
		List<String> cells = new ArrayList<String>();
		try{
			Map<String, String> imap = new HashMap<String, String>();Map<String, String> amap = new HashMap<String, String>();
			Map<String, String> map = new HashMap<String, String>();
			List<String> pairNamePath = getNamePathPair(dir);
			for(String line : pairNamePath){
				String[] items = line.split("@");String name = items[0];String path = "file:"+items[1];
				// Only paths ending in "class" are considered; other files in the tree are
				// ignored.
				if(items[1].matches("(.*)class")){
					String[] terms = name.split("\\.");String key = terms[terms.length-1];
					if (key.matches("I([A-Z])(.*)")) imap.put(name, path);
					else if (key.matches("A([A-Z])(.*)")) amap.put(name, path);
					else if (key.matches("(.*)")){
						map.put(name, path);
						if(key.matches("(.*)Cell")) cells.add(name);
					}
				}
			}
			loadClasses(imap,amap,map);
		} catch (SecurityException e) {
			BDILog.print(this.getClass().getSimpleName(),"reloadClasses()",BDILog.getStackTrace(e));
		} catch (IllegalArgumentException e) {
			BDILog.print(this.getClass().getSimpleName(),"reloadClasses()",BDILog.getStackTrace(e));}return cells;
	}

	private List<String> getNamePathPair(String dir){
		List<String> pairs = new ArrayList<String>();List<String> list = getAllFiles(dir);
		// Example: with dir "/x/bin" and path "/x/bin/a/b/C.class", removing dir gives
		// "/a/b/C.class" and slashes become dots, giving ".a.b.C.class". Dropping the first
		// character and ".class" yields "a.b.C". dir must have no trailing slash, so that the
		// character substring(1) drops is that leading dot.
		for(String path : list){String name = path.replace(dir,"").replace("/", ".").substring(1).replace(".class","");
		pairs.add(name+"@"+path);}return pairs;
	}
	
	private List<String> getAllFiles(String path){
		// dir.list() returns null when path is not a readable directory, and the loop then throws
		// NullPointerException.
		List<String> list = new ArrayList<String>();File dir = new File(path);String[] names = dir.list();
		for(String name:names){File file = new File(path+"/"+name);
			if(file.isDirectory()){
				List<String> temp = getAllFiles(path+"/"+name);list.addAll(temp);}
			else list.add(path+"/"+name);}return list;
	}
	
	private void loadClasses(Map<String,String> imap,Map<String,String> amap,Map<String,String> map){
		try{
			// I- and A-prefixed classes are defined first, so this loader already holds them when
			// later classes that extend or implement them are defined. Within each group the
			// HashMap order is unspecified.
			for(String name:imap.keySet()){String url = imap.get(name);loadClass(name,url);}
			for(String name:amap.keySet()){String url = amap.get(name);loadClass(name,url);}
			for(String name:map.keySet()){String url = map.get(name);loadClass(name,url);}	
		} catch (SecurityException e) {
			BDILog.print(this.getClass().getSimpleName(),"loadClasses()",BDILog.getStackTrace(e));
		} catch (IllegalArgumentException e) {
			BDILog.print(this.getClass().getSimpleName(),"loadClasses()",BDILog.getStackTrace(e));
		} catch (ClassNotFoundException e) {
			BDILog.print(this.getClass().getSimpleName(),"loadClasses()",BDILog.getStackTrace(e));}
	}
	
	private Class<?> loadClass(String name,String url)throws ClassNotFoundException{
		// Names that match the program's own package pattern or "test.(.*)" go to the parent
		// loader, and their url is never read.
		if (name.matches("tw.edu.cyrara.csie.lab.(.*)") || name.matches("test.(.*)"))
			return super.loadClass(name);
		else{
			try {
				URL myUrl = new URL(url);URLConnection connection = myUrl.openConnection();
				// Reads the whole class file into memory one byte at a time before defining it.
				InputStream input = connection.getInputStream();ByteArrayOutputStream buffer = new ByteArrayOutputStream();int data = input.read();
				while(data != -1){buffer.write(data);data = input.read();}
				input.close();byte[] classData = buffer.toByteArray();
				// defineClass throws LinkageError if this loader already defined the name, for
				// instance when reloadClasses runs twice on one instance. That error is not caught
				// here.
				return defineClass(name,classData,0, classData.length);
			} catch (MalformedURLException e) {
				BDILog.print(this.getClass().getSimpleName(),"loadClass()",BDILog.getStackTrace(e));
			} catch (IOException e) {
				BDILog.print(this.getClass().getSimpleName(),"loadClass()",BDILog.getStackTrace(e));}
		}return null;
	}
}
