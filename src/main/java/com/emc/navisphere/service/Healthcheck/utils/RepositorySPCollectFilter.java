/*
 * Finds the newest zip bundle in the repository for one array serial, then reads collection times
 * from its name and from the names of zips inside it. The filter passes itself to queryRepository.
 * During that query, matches accepts zip items from the RSC or HCK plugin with the same serial. As
 * a side effect, it remembers the file name and lowercased name of the item with the greatest
 * modification time. The public getters run that query and then parse dates. The SP-A and SP-B
 * times are cached once found, and clean resets all state.
 */
package com.emc.navisphere.service.Healthcheck.utils;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryFilter;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RepositorySPCollectFilter implements INaviRepositoryFilter {
   private static final String ZIP_FILE = "\\A.+\\.zip\\Z";
   /**
    * Flag 2 is Pattern.CASE_INSENSITIVE; the anchors make find behave like a full match, so a name
    * must contain SPA_ and end in non-whitespace characters.
    */
   public static final Pattern spaPattern = Pattern.compile("\\A.*SPA_\\S*\\Z", 2);
   public static final Pattern spbPattern = Pattern.compile("\\A.*SPB_\\S*\\Z", 2);
   private String _arraySerial = null;
   private long _timeLastModified = 0L;
   private String _fileName = null;
   private String _name = null;
   private Date _recentSPASPCollectTime = null;
   private Date _recentSPBSPCollectTime = null;

   public RepositorySPCollectFilter(String arraySerial) {
      this._arraySerial = arraySerial;
   }

   /**
    * Returns true for every qualifying zip, not just the newest. The strict less-than keeps the
    * first item seen when modification times tie.
    */
   public boolean matches(INaviRepositoryItem repositoryItem) {
      String pluginName = repositoryItem.getPluginName();
      if (pluginName != null && (pluginName.equalsIgnoreCase("RSC") || pluginName.equalsIgnoreCase("HCK"))) {
         String arraySerial = repositoryItem.getArraySerialNumber();
         if (this._arraySerial != null && arraySerial != null && this._arraySerial.equalsIgnoreCase(arraySerial)) {
            String name = repositoryItem.getName();
            if (name == null) {
               return false;
            } else {
               // Lowercasing first lets .ZIP names match; the stored _name is therefore lowercase
               // too.
               String zipName = name.toLowerCase();
               if (!zipName.matches("\\A.+\\.zip\\Z")) {
                  return false;
               } else {
                  long timeLastModified = repositoryItem.getTimeLastModified();
                  if (this._timeLastModified < timeLastModified) {
                     this._timeLastModified = timeLastModified;
                     this._fileName = repositoryItem.getFileName();
                     this._name = zipName;
                  }

                  return true;
               }
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * The result is the _fileName that matches recorded during the query, not anything taken from
    * the query's return value; a null return or any exception gives null. _timeLastModified is not
    * reset between queries, so a later query replaces the name only when it finds a newer item.
    */
   private String _getLatestSPCollectFileName() {
      try {
         INaviRepository repository = (INaviRepository)FxServiceFactory.getService("Navisphere Repository");
         return repository.queryRepository(this) == null ? null : this._fileName;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Underscores become spaces and the name is split on whitespace. Tokens three and four are then
    * joined with an underscore and parsed as yyyy-MM-dd_HH-mm-ss. A name with fewer than four
    * tokens throws an index error, which is caught and returns null.
    */
   private static Date _getSPCollectTime(String zipName) {
      zipName = zipName.replaceAll("_", " ");
      String[] stringArray = zipName.split("\\s+");
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

      try {
         Date date = formatter.parse(stringArray[2] + "_" + stringArray[3]);
         return date;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Entries are checked for .zip case-sensitively here, unlike in matches. SPA is tested before
    * SPB, and a later matching entry overwrites an earlier time. Any failure to open or read the
    * zip is swallowed, leaving both times as they were. The finally block closes the file whether
    * or not reading succeeded.
    */
   private void _setSPsSPCollectTimes() {
      String zipFileName = this._getLatestSPCollectFileName();
      if (zipFileName != null) {
         ZipFile zipFile = null;
         try {
            zipFile = new ZipFile(zipFileName);
            Enumeration em = zipFile.entries();

            while(em.hasMoreElements()) {
               ZipEntry entry = (ZipEntry)em.nextElement();
               if (entry.getName().matches("\\A.+\\.zip\\Z")) {
                  // lastIndexOf returns -1 when there is no backslash, so the substring starts at
                  // 0 and the whole entry name is kept; for dir\a_SPA_b.zip it keeps a_SPA_b.zip.
                  String fileName = entry.getName().substring(entry.getName().lastIndexOf("\\") + 1);
                  if (spaPattern.matcher(fileName).find()) {
                     this._recentSPASPCollectTime = com.emc.clariion.utility.utils.getSPCollectTime(fileName);
                  } else if (spbPattern.matcher(fileName).find()) {
                     this._recentSPBSPCollectTime = com.emc.clariion.utility.utils.getSPCollectTime(fileName);
                  }
               }
            }
         } catch (Exception e) {
            ;
         } finally {
            if (zipFile != null) {
               try {
                  zipFile.close();
               } catch (Exception e) {
                  ;
               }
            }
         }
      }

   }

   /**
    * Runs the repository query on every call. It then cuts _name at its first dot, turns
    * underscores into spaces and splits on whitespace. Tokens four and five are parsed as
    * MM-dd-yyyy_HH-mm-ss. For a name shaped a_b_c_D_T.zip, that yields D_T. A dot earlier in the
    * name, or too few tokens, makes the parse fail and returns null.
    */
   public Date getBundledLatestSPCollectTime() {
      if (this._getLatestSPCollectFileName() != null) {
         String name = this._name.substring(0, this._name.indexOf("."));
         name = name.replaceAll("_", " ");
         String[] stringArray = name.split("\\s+");
         SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy_HH-mm-ss");

         try {
            Date date = formatter.parse(stringArray[3] + "_" + stringArray[4]);
            return date;
         } catch (Exception e) {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * A null field triggers a fresh scan on each call; one scan can set both the SP-A and SP-B
    * times.
    */
   public Date getLatestSPASPCollectTimeFromRepository() {
      if (this._recentSPASPCollectTime == null) {
         this._setSPsSPCollectTimes();
      }

      return this._recentSPASPCollectTime;
   }

   public Date getLatestSPBSPCollectTimeFromRepository() {
      if (this._recentSPBSPCollectTime == null) {
         this._setSPsSPCollectTimes();
      }

      return this._recentSPBSPCollectTime;
   }

   /**
    * Clearing the serial as well means matches rejects every item afterwards, since this class has
    * no way to set the serial again.
    */
   public void clean() {
      this._arraySerial = null;
      this._timeLastModified = 0L;
      this._fileName = null;
      this._name = null;
      this._recentSPASPCollectTime = null;
      this._recentSPBSPCollectTime = null;
   }
}
