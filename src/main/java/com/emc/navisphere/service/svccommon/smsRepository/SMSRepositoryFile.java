package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.IOException;

/**
 * This class represents a file in the repository.
 **/

public class SMSRepositoryFile implements INaviRepositoryReaderWriter
{
   public String           _externalName = null;
    private INaviRepositoryItem _item         = null;

    /**
     * Item-backed reader; the external file name has to be supplied later through setExternal.
     */
    public SMSRepositoryFile(SMSRepositoryItem item)
   {
      _item = item;
   }

   public SMSRepositoryFile(String externalName)
   {
        setExternal(externalName);
    }

   /**
   * This method has a side effect
   */
   public boolean isCopyToRepositorySuccessfull() throws IOException
   {
       // Both ends must be set, and this is checked before any file is opened.
       if (_item == null)
        throw new IOException ("output item not defined");
       if (_externalName == null)
        throw new IOException ("input filename not defined");
        // For a SMSRepositoryFileItem with no file yet, getFileName assigns a new name and may
        // create its directory; that is the side effect.
        return _isDataCopySuccessfull(_externalName, _item.getFileName());
   }

   public boolean isCopyFromRepositorySuccessfull() throws IOException
   {
       if (_item == null)
        throw new IOException ("input item not defined");
       if (_externalName == null)
        throw new IOException ("output filename not defined");
        return _isDataCopySuccessfull(_item.getFileName(), _externalName);
   }

   /**
    * Returns the source of the data.
    * For example, the filename if this is a file.
    *
    * @return String
    */
    public String getExternal()
    {
        return _externalName;
    }
    /**
    * Used by a registerItem method to identify the destination
    * of the data.
    *
    * @return The repository item.
    */
    public INaviRepositoryItem getRepositoryItem()
    {
        return _item;
    }
    /**
     * Set source of data to be used by a copyToRegistry operation.
     *
    * @param externalName
     *
     * @return None
     */
    public void setExternal(String externalName)
    {
        _externalName = externalName;

    }
    /**
     * Set destination of data to be used by a copyFromRegistry operation.
     *
    * @param item
     *
     * @return None
     */
    public void setRepositoryItem(INaviRepositoryItem item)
    {
        _item = item;
    }
    /**
     * Returns true or throws; it never returns false.
     */
    private boolean _isDataCopySuccessfull(String fromFilename, String toFilename) throws IOException
    {
       if (fromFilename == null || fromFilename.length() == 0)
          throw new IOException ("Invalid input filename specified");

       if (toFilename == null || toFilename.length() == 0)
          throw new IOException ("Invalid output filename specified");

       String errorMessage = "";

       LockedFileStream ifStream = null;
       LockedFileStream ofStream = null;

       try
       {
          ifStream = new LockedFileStream(fromFilename, LockedFileStream.Mode.isReadable);
          ofStream = new LockedFileStream(toFilename, LockedFileStream.Mode.isWritable);

          ifStream.open(5);
          ofStream.open(5);

          // The return is inside try, so the finally block still closes both streams on success.
          ifStream.transferTo(ofStream);
          return true;
       }
       catch (SMSException ex)
       {
          errorMessage = "Failed to copy file.  src: " + fromFilename + " dst: " + toFilename + " -- " + ex.getMessage();
          IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
          logger.error(errorMessage);
       }
       finally
       {
          if (ifStream != null)
          {
             ifStream.close();
          }
          if (ofStream != null)
          {
             ofStream.close();
          }
       }
       // Reached only after an SMSException; other exceptions propagate unchanged from the try
       // block.
       throw new IOException (errorMessage);
    }
}
