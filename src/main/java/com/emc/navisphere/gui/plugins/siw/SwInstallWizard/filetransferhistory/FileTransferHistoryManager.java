package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.filetransferhistory;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.filetransferhistory.FileTransferHistory.ArrayHistoryEntry;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.filetransferhistory.FileTransferHistory.FileHistoryEntry;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility.SP;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the one in-memory transfer history and writes it back after each change. Public methods
 * are synchronized on this instance.
 */
public class FileTransferHistoryManager
{
   /** Number of milliseconds in a week. */
   private static final long ONE_WEEK_IN_MILLSEC = 7 * 24 * 3600 * 1000L;

   /**
    * Created eagerly, so the load and the weekly cleanup run when this class is first initialised.
    */
   private static FileTransferHistoryManager _instance = new FileTransferHistoryManager();

   private FileTransferHistoryHandler _ftHandler = null;

   private FileTransferHistory _ftHistory = null;

   private IFxCoreLogger _logger;

   private FileTransferHistoryManager()
   {
      // A load or cleanup failure is only logged and does not stop construction.
      this._logger = FxCoreLogManager.getCoreLogger(this);
      try
      {
         this._ftHandler = new FileTransferHistoryHandler();
         this._ftHistory = this._ftHandler.loadFileTransferHistory();
         // Remove the out of date files in the history.
         this._removeOutofDateFiles();
      }
      catch(FileTransferHistoryException fthe)
      {
         // If exception is thrown, then failed to init the history.
         this._logger.exception(fthe);
      }
   }

   public static final FileTransferHistoryManager getInstance()
   {
      return _instance;
   }

   /**
    * Get list of files names which were transfered to the array. If no files were transfered,
    * an empty list will be returned.
    * @param sysId system id of the array
    * @param target target sp
    * @return List of files names which were transfered to the array
    */
   public synchronized List<String> getTransferredFiles(String sysId, SP target)
   {
      ArrayHistoryEntry ah = this._ftHistory == null ? null : this._ftHistory.getArrayHistoryBySysId(sysId);
      if(ah != null)
      {
         return ah.getTransferredFileNames(target);
      }
      return new ArrayList<String>();
   }

   /**
    * Add transferred files to the target sp of the array.
    * @param arrayId
    * @param targetSp
    * @param transferredFiles
    */
   public synchronized void addTransferredFiles(
         String arrayId,
         SP targetSp,
         List<String> transferredFiles)
   {
      // A null or empty id or file list changes nothing and skips the save.
      if(arrayId == null || arrayId.isEmpty())
      {
         return;
      }
      if(this._ftHistory == null || transferredFiles == null || transferredFiles.isEmpty())
      {
         return;
      }

      ArrayHistoryEntry ah = this._ftHistory.getArrayHistoryBySysId(arrayId);
      if(ah == null)
      {
         ah = new ArrayHistoryEntry(arrayId);
         this._ftHistory.addArrayHistory(ah);
      }
      FileHistoryEntry fe;
      for(String f : transferredFiles)
      {
         // The match ignores transfer time, so sending the same file to the same SP again
         // refreshes its time instead of adding a duplicate.
         fe = ah.getTransferredFile(f, targetSp);
         if(fe != null)
         {
            // transferred file exists, update the transferred time
            fe.setTransferredTime(new Date(System.currentTimeMillis()));
         }
         else
         {
            ah.addFile(f, targetSp);
         }
      }
      try
      {
         // Each call rewrites the whole file. A failed save is logged, and the in-memory change is
         // kept.
         this._ftHandler.saveFileTransferHistory(this._ftHistory);
      }
      catch(FileTransferHistoryException fthe)
      {
         this._logger.warning("Exception occurs while saving the xml file. " + "Exception: "
               + fthe.getMessage());
      }
   }

   /**
    * Remove a list of files to the target SP in an array from the history
    * @param arrayId
    * @param targetSp
    * @param transferredFiles
    */
   public synchronized void removeTransferredFiles(
         String arrayId,
         SP targetSp,
         List<String> transferredFiles)
   {
      if(arrayId == null || arrayId.isEmpty())
      {
         return;
      }
      if(this._ftHistory == null || transferredFiles == null || transferredFiles.isEmpty())
      {
         return;
      }
      ArrayHistoryEntry ah = this._ftHistory.getArrayHistoryBySysId(arrayId);
      if(ah != null)
      {
         for(String f : transferredFiles)
         {
            ah.removeFile(f, targetSp);
         }
         // An array left with no files is dropped, so an empty array node is never saved.
         if(ah.getTransferredFiles().isEmpty())
         {
            this._ftHistory.removeArrayHistory(ah);
         }
      }
      // The file is saved even when no array or file matched.
      try
      {
         this._ftHandler.saveFileTransferHistory(this._ftHistory);
      }
      catch(FileTransferHistoryException fthe)
      {
         this._logger.warning("Failed to save the file transfer history object. " + "Exception: "
               + fthe.getMessage());
      }
   }

   /**
    * Remove all the out of date transferred files from the history.
    * A transferred file is out of date if it has been transferred for more
    * than 7 days.
    * If the interval between the last cleaned date and current date is at least
    * 7 days, then we will remove the out of date files from the xml. Else do nothing.
    * This method is invoked from the constructor.
    * @throws FileTransferHistoryException
    */
   private void _removeOutofDateFiles() throws FileTransferHistoryException
   {
      Date lastCleanTime = this._ftHistory.getLastCleanTime();
      // A week is 604800000 ms. Cleanup runs only if the last clean was at least that long ago,
      // for example 8 days, and not after 6.
      if(System.currentTimeMillis() - lastCleanTime.getTime() < ONE_WEEK_IN_MILLSEC)
      {
         return;
      }
      List<ArrayHistoryEntry> allAHs = this._ftHistory.getArrayHistories();
      if(allAHs != null && allAHs.size() != 0)
      {
         Iterator<ArrayHistoryEntry> it1 = allAHs.iterator();
         while(it1.hasNext())
         {
            ArrayHistoryEntry ah = it1.next();
            // The getters return the live lists, so these iterator removals change the history
            // itself.
            Iterator<FileHistoryEntry> it2 = ah.getTransferredFiles().iterator();
            while(it2.hasNext())
            {
               FileHistoryEntry fh = it2.next();
               // Strictly greater than a week, so an entry exactly one week old stays.
               if(System.currentTimeMillis() - fh.getTransferredTime().getTime() > ONE_WEEK_IN_MILLSEC)
               {
                  // Transferred file is out of date, then remove this file.
                  it2.remove();
               }
            }
            // If no transferred files for this array, then remove this entry.
            if(ah.getTransferredFiles().isEmpty())
            {
               it1.remove();
            }
         }
      }
      this._logger.log(
            FxCoreLevel.INFO,
            "Clean up the out of dated transferred files.");
      // The clean time is reset even when nothing was removed, so the next cleanup waits another
      // full week.
      this._ftHistory.setLastCleanTime(new Date(System.currentTimeMillis()));
      // A save failure propagates to the constructor, leaving the cleaned history in memory but
      // not on disk.
      this._ftHandler.saveFileTransferHistory(this._ftHistory);
   }
}
