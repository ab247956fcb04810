/*
 * Estimates how long spcollect runs take, grouped by system model and base software revision. main
 * scans the folders just below a start directory, with Logger output sent to Spcollect_size.txt.
 * For each spcollect archive, processDirectory builds Cap data for the model and base revision,
 * and getDuration measures the run from its runlog. findAverage then adds those seconds to a
 * "model_baseRevision" bucket and to "All", both held in the shared static averages vector. After
 * the scan, main prints each bucket's count, total and mean.
 */
package splat;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapNdu;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * <p>Title: SpCollectSize</p>
 * <p>Description: This class computes the average spcollect run duration per model and base revision</p>
 */

public class SpcollectSize {

   /**
    * Running total for one group: count is the number of runs added and seconds their summed
    * duration, so the mean is seconds/count.
    */
   public static class Average {
      String name;
      int count = 0;
      long seconds = 0;

      public Average(String name) {
         this.name = name;
      }
   }

   static int spcollectCount = 0;
   static OutputStream output;
   static Vector averages = new Vector();

   private static String simpleDateFormatString = "HH:mm:ss";
   private static SimpleDateFormat timeFormatter = new SimpleDateFormat(simpleDateFormatString);

   public static void processDirectory(File f) throws IOException {

      String[] files = f.list();
      if (files == null) return;
      for (int i=0; i<files.length; i++) {

         // A failure while handling one archive is logged and the loop moves on to the next file.
         try {
            Cap capData = null;

            String file = files[i];
            File f1 = new File(f, file);
            String filePath = f1.getAbsolutePath();

            if (ZipProcess.isZipFile(file)) {
               if (ZipProcess.isSpCollect(file)) {
                  String model = "Unknown";
                  String serialNum = "Unknown";
                  String baseRevision = "Unknown";
                  ZipFile zf = null;
                  try {
                     zf = new ZipFile(f1);
                  }
                  catch (ZipException z) {
                     Logger.report("Corrupted " + f1.getAbsolutePath());
                     continue;
                  }
                  zf.close();
                  String rev = ZipProcess.getCollectVersion(f1.getAbsolutePath());
                  spcollectCount++;

                  Vector currentSoftwares = new Vector();
                  try {
                     capData = CapObject.generateCap(f1);
                  }
                  catch (Exception e) {
                     Logger.report(e);
                  }

                  if (capData != null) {
                     model = capData.getSpA().getModel();
                     // Falls back to SP B when SP A reports no model, an empty one or "Unknown";
                     // the serial number below is chosen the same way.
                     if ((model == null) || (model.length() == 0) || (model.equals("Unknown")))
                       model = capData.getSpB().getModel();

                     serialNum = capData.getSpA().getSerialNumber();
                     if ((serialNum == null) || (serialNum.length() == 0) || (serialNum.equals("Unknown")))
                       serialNum = capData.getSpB().getSerialNumber();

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

                  long seconds = getDuration(f1.getAbsolutePath());
                  // Each run is counted twice; a 300 s run for model M with base revision R adds
                  // 300 to "M_R" and to "All".
                  findAverage(model+"_"+baseRevision,seconds);
                  findAverage("All",seconds);
               }
            }
         }
         catch (Exception e1) { Logger.report(e1); }
      }
   }

   /**
    * Linear search by exact name; an unknown name gets a new zeroed Average, appended to averages
    * and returned.
    */
   public static Average find(String name) {
      for ( int i = 0; i < averages.size(); i ++ ) {
         Average av = (Average)averages.get(i);
         if (name.equals(av.name))
            return av;
      }
      Average av = new Average(name);
      averages.add(av);
      return av;
   }

   public static void findAverage(String name, long seconds) {
      // Durations of zero or below, including the -1 that getDuration returns on failure, are not
      // counted; in this class find is reached only from here, so each bucket main prints has a
      // count of at least 1.
      if (seconds > 0) {
         Average av = find(name);
         av.count++;
         av.seconds += seconds;
      }
   }

   static Pattern runLogPattern = Pattern.compile("\\A.*runlog.txt");

   /**
    * A timestamped line starts with one character, then HH:mm:ss, one more character and a space,
    * as in "[10:00:05] ..."; group 1 is the time.
    */
   static Pattern datePattern = Pattern.compile("\\A.(\\d\\d:\\d\\d:\\d\\d). ");

   /**
    * Returns whole seconds between the first and last timestamped runlog lines, or -1 when the
    * runlog cannot be read, has fewer than two such lines, or a time fails to parse.
    */
   public static long getDuration(String path) {
      long seconds = -1;

      String start = null;
      String end = null;
      try {
         InputStream is = ZipProcess.inputStreamFromZip(path,runLogPattern);
         InputStreamReader isr = new InputStreamReader(is);
         BufferedReader bfr = new BufferedReader(isr);

         try {
            while(bfr.ready()) {
               String line = bfr.readLine();
               Matcher match = datePattern.matcher(line);
               if (match.find()) {
                  String date = match.group(1);
                  if (start == null)
                     start = match.group(1);
                  else
                     end = match.group(1);
               }
            }
         }
         finally {
            bfr.close();
         }

         Date startDate = timeFormatter.parse(start);
         Date endDate = timeFormatter.parse(end);
         // Parsing "00:00:01" and "00:00:00" differs by one second in milliseconds (1000), which
         // is used as the divisor.
         long modSecond = timeFormatter.parse("00:00:01").getTime()-timeFormatter.parse("00:00:00").getTime();
         long milliseconds = endDate.getTime()-startDate.getTime();

         // For start 10:00:05 and end 10:02:10 this gives 125000 / 1000 = 125; only the time of
         // day is read, so a run passing midnight yields a negative value, which findAverage
         // ignores.
         seconds = milliseconds/modSecond;
      }
      catch (Exception e) { Logger.report(e); }

      return seconds;
   }


   public static void main(String[] args) {
      boolean generateXml = false;
      boolean generateCap = true;
      String pathName = "X:\\submittals";
      if (args.length > 0) {
         pathName = args[0];
      }

      Logger.createStatusWindow("SpCollectSize");

      try {
         output = new FileOutputStream("Spcollect_size.txt");
         PrintWriter writer = new PrintWriter(new OutputStreamWriter(output), true);
         Logger.setPrintStream(writer);

         Logger.report("Processing " + pathName);
         File directory = new File(pathName);

         if (directory.isDirectory()) {
            String[] files = directory.list();
            for (int i=0; i<files.length; i++) {
               String file = files[i];
               File f1 = new File(directory, file);
               if (f1.isDirectory())
                  processDirectory(f1);
            }
         }

         for ( int i = 0; i < averages.size(); i ++ ) {
            Average av = (Average)averages.get(i);
            Logger.report(av.name+": count= " + av.count + " total= " + av.seconds + " average is " + av.seconds/av.count + " seconds");
         }
      }
      catch (Exception e) { Logger.report(e); }

      try { Logger.report("Done, converted "+spcollectCount+" spcollect files"); } catch (Exception e) { }
   }
}
