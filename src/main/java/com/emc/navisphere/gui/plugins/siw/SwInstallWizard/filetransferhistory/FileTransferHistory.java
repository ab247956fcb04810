package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.filetransferhistory;

import com.emc.navisphere.gui.plugins.siw.common.SIWUtility.SP;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is used to maintain the information about all the transferred files
 * to every array. A record is kept for each file transferred to an SP of an array,
 * so the same file can still be transferred to other array(s).
 *
 */
public class FileTransferHistory
{
   /**
    * Read from and written to the root node's version attribute.
    */
   private String _fileVersion;

   /**
    * Must be non-null before getLastCleanTime or setLastCleanTime is called, because both copy it
    * through getTime(). The no-arg constructor leaves it null.
    */
   private Date _lastCleanTime;

   /**
    * getArrayHistories returns this list itself. The manager's cleanup removes entries through its
    * iterator, and the handler writes them in this order.
    */
   private List<ArrayHistoryEntry> _arrayHistories = new ArrayList<FileTransferHistory.ArrayHistoryEntry>();

   public FileTransferHistory()
   {
   }

   public FileTransferHistory(String fileVersion, Date lastCleanTime)
   {
      this._fileVersion = fileVersion;
      this._lastCleanTime = lastCleanTime;
   }

   /**
    * @return the current version of the file transfer history xml file.
    */
   public String getFileVersion()
   {
      return _fileVersion;
   }

   /**
    * Set the current version of this file transfer history xml file.
    * @param version
    */
   public void setFileVersion(String version)
   {
      this._fileVersion = version;
   }

   /**
    * @return the time that the xml file has been cleaned.
    */
   public Date getLastCleanTime()
   {
      // A copy is returned, so a caller changing the Date does not move the clean time.
      return new Date(_lastCleanTime.getTime());
   }

   public void setLastCleanTime(Date cleanTime)
   {
      // The argument is copied, so the caller's Date can be reused freely.
      this._lastCleanTime = new Date(cleanTime.getTime());
   }

   /**
    * @return the <code>List</code> of the file transfer histories of
    *              all the arrays.
    */
   public List<ArrayHistoryEntry> getArrayHistories()
   {
      return this._arrayHistories;
   }

   /**
    * Add the file transfer history to the array.
    * @param arrayHistory
    */
   public void addArrayHistory(ArrayHistoryEntry arrayHistory)
   {
      this._arrayHistories.add(arrayHistory);
   }

   /**
    * Find the file transfer history for the array with the system id.
    * @param sysId
    * @return the corresponding <code>ArrayHistoryEntry</code> if it is found,
    *              else return null.
    */
   public ArrayHistoryEntry getArrayHistoryBySysId(String sysId)
   {
      // The first match wins, so a later entry with the same id is never returned.
      for(ArrayHistoryEntry ah : this._arrayHistories)
      {
         // System ids match ignoring case. A null sysId matches nothing.
         if(ah.getSystemId().equalsIgnoreCase(sysId))
         {
            return ah;
         }
      }
      return null;
   }

   /**
    * Remove the array history of this array from the whole
    * array histories list.
    * @param arrayHistory
    */
   public void removeArrayHistory(ArrayHistoryEntry arrayHistory)
   {
      this._arrayHistories.remove(arrayHistory);
   }

   /**
    * This class is used to maintain the record for all the transferred
    * files to the same array. It is equivalent to the file history for
    * the same array.
    *
    */
   public static class ArrayHistoryEntry
   {
      private String _systemId;

      private List<FileHistoryEntry> _transferredFiles = new ArrayList<FileHistoryEntry>();

      public ArrayHistoryEntry(String sysId)
      {
         this._systemId = sysId;
      }

      /**
       * @return the system id of the array.
       */
      public String getSystemId()
      {
         return this._systemId;
      }

      /**
       * Add file to this array.
       * @param entry
       */
      public void addFile(FileHistoryEntry entry)
      {
         this._transferredFiles.add(entry);
      }

      /**
       * Add file to this array.
       * @param filename
       * @param sp
       */
      public void addFile(String filename, SP sp)
      {
         // The entry is stamped with the current time.
         this._transferredFiles.add(new FileHistoryEntry(filename, sp, new Date()));
      }

      /**
       * Remove a file from this array.
       * @param filename
       * @param sp
       */
      public void removeFile(String filename, SP sp)
      {
         // The date only fills the constructor. FileHistoryEntry equality uses name and target
         // alone, so this removes the first entry for that file and SP whatever its time.
         this._transferredFiles.remove(new FileHistoryEntry(filename, sp, new Date()));
      }

      /**
       * Remove a file from this array.
       * @param fileEntry
       */
      public void removeFile(FileHistoryEntry fileEntry)
      {
         this._transferredFiles.remove(fileEntry);
      }

      /**
       * Get list of files which have been transferred to the target sp.
       * @param sp target to check
       * @return the names of the transferred files
       */
      public List<String> getTransferredFileNames(SP sp)
      {
         List<String> tFiles = new ArrayList<String>();
         for(FileHistoryEntry fe : this._transferredFiles)
         {
            // Targets are compared by identity here, while FileHistoryEntry.equals uses SP.equals.
            if(fe.getTarget() == sp)
            {
               tFiles.add(fe.getFilename());
            }
         }
         return tFiles;
      }

      /**
       * @return the list of <code>FileHistoryEntry</code>s.
       */
      public List<FileHistoryEntry> getTransferredFiles()
      {
         // This is the live list, so changes made through it change this entry.
         return this._transferredFiles;
      }

      /**
       * Find the <code>FileHistoryEntry</code> for the specified file.
       * @param filename
       * @param sp
       * @return the matching entry, or null if none is found.
       */
      public FileHistoryEntry getTransferredFile(String filename, SP sp)
      {
         for(FileHistoryEntry fe : this._transferredFiles)
         {
            // Only name and target are compared, so the time passed here never affects the match.
            // The first entry for the file and SP is returned.
            if(fe.equals(new FileHistoryEntry(filename, sp,
                  new Date(System.currentTimeMillis()))))
            {
               return fe;
            }
         }
         return null;
      }

      @Override
      public String toString()
      {
         return this._systemId;
      }
   }

   /**
    * Entry to maintain the file history about the file that was transferred
    * to a SP on an array.
    *
    */
   public static class FileHistoryEntry
   {
      /**
       * filename of the file.
       */
      private String _filename;

      /**
       * SP that this file was transferred to.
       */
      private SP _target;

      /**
       * The time when the file was transferred to the array
       */
      private Date _transferredTime;

      public FileHistoryEntry(String filename, SP target, Date transferredTime)
      {
         this._filename = filename;
         this._target = target;
         this._transferredTime = transferredTime;
      }

      public String getFilename()
      {
         return this._filename;
      }

      public void setFilename(String filename)
      {
         this._filename = filename;
      }

      public SP getTarget()
      {
         return this._target;
      }

      public void setTarget(SP target)
      {
         this._target = target;
      }

      public Date getTransferredTime()
      {
         return this._transferredTime;
      }

      public void setTransferredTime(Date time)
      {
         this._transferredTime = time;
      }

      /**
       * The transfer time is left out, matching equals. Two transfers of one file to one SP count
       * as the same entry.
       */
      @Override
      public int hashCode()
      {
         final int prime = 31;
         int result = 1;
         result = prime * result + ((_filename == null) ? 0 : _filename.hashCode());
         result = prime * result + ((_target == null) ? 0 : _target.hashCode());
         return result;
      }

      @Override
      public boolean equals(Object obj)
      {
         if(this == obj)
         {
            return true;
         }
         if(obj == null)
         {
            return false;
         }
         // This is an exact class check, so a subclass instance never equals a FileHistoryEntry.
         if(this.getClass() != obj.getClass())
         {
            return false;
         }
         FileHistoryEntry other = (FileHistoryEntry)obj;
         if(_filename == null)
         {
            if(other._filename != null)
            {
               return false;
            }
         }
         else if(!_filename.equals(other._filename))
         {
            return false;
         }
         if(_target == null)
         {
            if(other._target != null)
            {
               return false;
            }
         }
         else if(!_target.equals(other._target))
         {
            return false;
         }
         return true;
      }

      @Override
      public String toString()
      {
         return MessageFormat.format(
               "{0} was transferred to {1} at {2}",
               this._filename,
               this._target,
               this._transferredTime);
      }
   }
}
