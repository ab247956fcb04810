/*
 * Walks the folders just below a start directory and, for each spcollect archive found directly in
 * them, logs the sizes of its mirror, snap, clone and metaLUN files, its collect version and the
 * revision of its base software package. main sends all Logger output to Spcollect_data.txt, then
 * calls processDirectory once per subdirectory. The static spcollectCount is shared across those
 * calls and gives both the running number on each line and the final total.
 */
package splat;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapNdu;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Vector;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * <p>Title: SpCollectSearch</p>
 * <p>Description: This class does a search for Spcollects and reports their sizes and revisions</p>
 */

public class SpcollectSearch {

   /**
    * Counts every archive that opened as a zip, whether or not its Cap data could be built.
    */
   static int spcollectCount = 0;
   static OutputStream output;


   /**
    * Looks only at entries directly inside f, without descending further; the four size readers
    * take the open ZipFile, so it is closed only after all of them have run.
    */
   public static void processDirectory(File f, boolean generateCap, boolean generateXml, File dest) throws IOException {

      String[] files = f.list();
      if (files == null) return;
      for (int i=0; i<files.length; i++) {
         Cap capData = null;

         String file = files[i];
         File f1 = new File(f, file);
         String filePath = f1.getAbsolutePath();

         if (ZipProcess.isZipFile(file)) {
            if (ZipProcess.isSpCollect(file)) {
               String baseRevision = "Unknown";
               ZipFile zf = null;
               try {
                  zf = new ZipFile(f1);
               }
               catch (ZipException z) {
                  Logger.report("Corrupted " + f1.getAbsolutePath());
                  continue;
               }
               String rev = ZipProcess.getCollectVersion(f1.getAbsolutePath());
               long mirror = ZipProcess.mirrorFileSizeInZip(zf);
	            long snap = ZipProcess.snapFileSizeInZip(zf);
               long clone = ZipProcess.cloneFileSizeInZip(zf);
               long metalun = ZipProcess.metalunFileSizeInZip(zf);
               zf.close();
               spcollectCount++;

               if (generateCap) {
                  Vector currentSoftwares = new Vector();
                  try {
                     capData = CapObject.generateCap(f1);
                  }
                  catch (Exception e) {
                     Logger.report(e);
                  }

                  // When several installed packages have "Base" or "base" in their name, the last
                  // one in the list supplies the revision; without Cap data it stays "Unknown".
                  if (capData != null) {
                     currentSoftwares = capData.getCurrentNduPackages();
                     int size = currentSoftwares.size();
                     for (int j=0; j<size; j++) {
                        CapNdu tempNdu = (CapNdu)currentSoftwares.get(j);
                        if (tempNdu == null) tempNdu = new CapNdu();
                        String swName = tempNdu.getSoftware();
                        if ((swName.indexOf("Base") > -1) || (swName.indexOf("base") > -1)) {
                           baseRevision = tempNdu.getRevision();
                        }
                     }
                  }
               }

               Logger.report(spcollectCount+"--"+"Mirror "+mirror+"\tSnap "+snap+"\tClone "+clone+"\tmetaLUN "+metalun+"\tRev "+rev+"\t "+"BaseRev "+baseRevision+"\t"+f1.getAbsolutePath());
               // XML is written into dest only when requested and Cap data was built; main passes
               // false, so a run from main only logs.
               if (generateXml && (capData != null))
                  CapObject.factory(capData, null, dest);
            }
         }
      }
   }

   public static void main(String[] args) {
      File dest = new File("Cap");
      boolean generateXml = false;
      boolean generateCap = true;
      String pathName = "C:";
      if (args.length > 0) {
         pathName = args[0];
      }

    if (!dest.exists()) {
      dest.mkdirs();
    }

    com.emc.clariion.utility.Logger.createStatusWindow("SpCollectSearch");

      try {
         output = new FileOutputStream("Spcollect_data.txt");
         PrintWriter writer = new PrintWriter(new OutputStreamWriter(output), true);
         com.emc.clariion.utility.Logger.setPrintStream(writer);

         Logger.report("Processing " + pathName);
         File directory = new File(pathName);

         if (directory.isDirectory()) {
            String[] files = directory.list();
            for (int i=0; i<files.length; i++) {
               String file = files[i];
               File f1 = new File(directory, file);
               if (f1.isDirectory())
                  processDirectory(f1, generateCap, generateXml, dest);
            }
         }
      }
      catch (Exception e) { Logger.report(e); }

      // The final report has its own catch, so an exception from it is swallowed rather than
      // ending main.
      try { Logger.report("Done, converted "+spcollectCount+" spcollect files"); } catch (Exception e) { }
   }
}
