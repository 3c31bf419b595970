/*
 * Unpacks jar archives and keeps timestamped backups, through a single shared instance.
 * updateClasses runs the whole sequence: copy the source to the backup path, extract it into the
 * target directory, then delete the source file. IO failures in copying or extracting are logged
 * through BDILog and swallowed, so the caller gets no signal. The delete still runs after either
 * step fails.
 */
package tw.edu.cyrara.csie.lab.core.ai.cells.absorb;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import tw.edu.cyrara.csie.lab.core.ai.cells.util.BDILog;

public class Unzip {

	/**
	 * Created eagerly, so the null check in getInstance only matters if this field is cleared.
	 */
	private static Unzip unzip = new Unzip();

	public static Unzip getInstance(){
		if(unzip==null){
			unzip = new Unzip();}return unzip;}

	public void updateClasses(String source,String target,String backup){
		copyFile(source,backup);unzip(source,target);File jar = new File(source);jar.delete();}

	private Unzip(){}

	/**
	 * Deletes children first because File.delete cannot remove a non-empty directory. Returns
	 * false at the first child that cannot be removed.
	 */
	private boolean deleteDir(File dir){
		if(dir.isDirectory()){
			File[] files = dir.listFiles();
			for(int i=0;i<files.length;i++){
				if(!deleteDir(files[i])) return false;}
		}
		return dir.delete();
	}

	/* Copies the file to newPath with a "_yyyyMMddHHmm" suffix */
	public void copyFile(String oldPath,String newPath){
		try{
			Date current = new Date();
			// The suffix has twelve digits, from year through minute. Two backups of the same path
			// made within one minute write to the same file, and the later one overwrites the
			// earlier.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
			String time = sdf.format(current);
			int byteread = 0;
			File oldfile = new File(oldPath);
			// A missing source is skipped without any log entry.
			if(oldfile.exists()){
				try(InputStream inStream = new FileInputStream(oldPath);
				FileOutputStream out = new FileOutputStream(newPath+"_"+time)){
				byte[] buffer = new byte[1444];
				while((byteread = inStream.read(buffer)) != -1){
					out.write(buffer, 0, byteread);
				}
				out.flush();
				}
			}
		}catch(Exception e){
			BDILog.print(this.getClass().getSimpleName(),"copyFile()",BDILog.getStackTrace(e));}
	}

	public void unzip(String source,String target){
		// String.matches must fit the whole path, so only paths ending in "jar" are extracted; any
		// other source is ignored silently.
		if(source.matches("(.*)jar")){try(ZipInputStream zIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(source)))){ZipEntry z;
		while ((z=zIn.getNextEntry()) != null) {
             String targetDir = target+"/";
             // Directory entries are skipped; the folders a file needs are created from its own
             // path below.
             if (!z.isDirectory()) {
             	File tmp = new File(targetDir + z.getName());
             	// skip entries that would be written outside the target directory
             	if (!tmp.getCanonicalPath().startsWith(new File(targetDir).getCanonicalPath()+File.separator)) {
             		continue;
             	}
             	File parent = tmp.getParentFile();
             	if (!parent.exists()) {
             		parent.mkdirs();
    		     }
                 try(FileOutputStream out = new FileOutputStream(tmp)){
                 byte[] buffer = new byte[64];
                 int len = 0;
                 // Reads from the ZipInputStream stop at the end of the current entry, so each
                 // pass copies exactly one file.
                 while ((len=zIn.read(buffer))>0){
                   out.write(buffer, 0, len);
                 }
                 }
               }
          }
       } catch (FileNotFoundException e) {
		BDILog.print(this.getClass().getSimpleName(),"unzip()",BDILog.getStackTrace(e));
	   } catch (IOException e) {
		BDILog.print(this.getClass().getSimpleName(),"unzip()",BDILog.getStackTrace(e));}
		}
	}
}
