package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.File;
import java.net.URI;

import org.w3c.dom.Node;

/**
 * This class represents an item in the repository.
 **/

public class SMSRepositoryFileItem
      extends SMSRepositoryItem
{
    public static final boolean REARRANGE_REPOSITORY    = false;

    private static final String ITEM_FILENAME          = "fileName";
    private static final String ITEM_SIZE              = "Size";
    private static final String OLD_CXF_FOLDER         = "SystemConfigurations";

    /**
     * Every file item starts with these keys mapped to "".
     */
    private static final String[]  PROPERTY_NAMES      =
    {
        ITEM_FILENAME,
        ITEM_SIZE
    };
        
    private File                _actualItem             = null;

    /**
    * Constructor.  Sets _properties object to default values.
    *
    * @return None
    */
    public SMSRepositoryFileItem()
   {
      // The defaults are set first, so _init and _parse in the other constructors can overwrite
      // them.
      for (String name : PROPERTY_NAMES)
      {
          _properties.put(name, "");
      }
   }

    public SMSRepositoryFileItem(INaviRepositoryItem copy)
    {
        this();
        _init(copy);
    }

    public SMSRepositoryFileItem(Node xml)
    {
        this();
        _parse(xml);
    }

    /**
     * Does nothing once a file is assigned, so an item never gets a second generated name.
     */
    public void createNewFileName()
    {
       if (_actualItem != null)
       {
          return;
       }

       _actualItem = _generateFileName(new File(
          SMSRepositoryUtility.getLocation(getPluginName(), getArraySerialNumber())));
    }

   /**
    * Description of item's data.
    *
    * @return String
    */
   @Deprecated
   public String getdataClass()
   {
      return "file";
    }

    /**
     * Returns the item's data, not the source of the data from an add operation.
     * When provided an input stream, the input stream reader
     * also controls how the data gets stored in the repository.
     *
     * @return INaviRepositoryReaderWriter
     */
    public INaviRepositoryReaderWriter getDataStream()
    {
        // The file name is fixed before a reader is made, so a new SMSRepositoryFile always has a
        // target path.
        if (_actualItem == null)
        {
            createNewFileName();
        }
        // A reader stored on the item takes precedence; otherwise each call returns a new
        // SMSRepositoryFile over this item.
        INaviRepositoryReaderWriter reader = super.getDataStream();

        if (reader != null)
        {
            return reader;
        }
        return (INaviRepositoryReaderWriter) new SMSRepositoryFile(this);
    }

   /**
    * Unlike getFileName, this never generates a name; it returns "" while no file is assigned.
    */
   public String getfileName()
   {
       return (_actualItem != null) ? _actualItem.getAbsolutePath() : "";
    }
    /**
    * Returns the filename where the item's data is stored.
    *
    * @return String
    */
    public String getFileName()
    {
        if (_actualItem == null)
        {
            createNewFileName();
        }
        return getfileName();
    }

   /**
    * Returns the value, as a string, of the property.
    *
    * @param name Que-word identifying value, for example "name", "key"
    *
    * @return Object
    */
   public Object getProperty(String name)
      throws SMSException
   {
      // name must not be null. Before a file is assigned, the stored property is returned, which
      // starts as "".
      if (name.equalsIgnoreCase(ITEM_FILENAME) && _actualItem != null)
      {
          return _actualItem.getAbsolutePath();
      }
      return super.getProperty(name);
    }
    /**
    * Returns the size of the item's data.
    *
    * @return long
    */
   public long getSize()
   {
       // Also 0 when the file is missing, since File.length returns 0 for a nonexistent file.
       return (_actualItem != null) ? _actualItem.length() : 0;
    }

    /**
     * Returns the time the data was last modified, not the time the file was created,
     * if different from the time the item was created.
     * Data may have been last modified when the repository updated it.
     * Caller may either call getCreationTime or getTimeLastModified().
     *
     * @return long
    */
    public long getTimeLastModified()
    {
        // A missing file still gives File.lastModified's 0 here, not the stored time.
        if (_actualItem != null)
            return _actualItem.lastModified();

        return super.getTimeLastModified();
    }

   public boolean isSameFile(INaviRepositoryItem comparison)
   {
      // getFileName may assign a new name on the other item. Paths are compared ignoring case.
      String otherFilename = comparison.getFileName();

      if (otherFilename != null && _actualItem != null)
         return otherFilename.equalsIgnoreCase(_actualItem.getAbsolutePath());

      return false;
    }

    /**
     * Returns whether or not the item is valid.
     * An item might become invalid if the resource it represents has been deleted or overwritten.
     * <ul>
     * <li>Item must have a name</li>
     * <li>Serial number and/or plugin names, which identify the candidate set of items that might
     * have this item, must have meaningful values</li>
     * </ul>
     *  @return boolean: true if item is valid, false if not.
     */
    public boolean isValid()
    {
        // The file check runs before the base checks; the log line is written only when INFO is
        // loggable.
        if (_actualItem == null || !_actualItem.exists())
        {
           IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
           if (logger.isLoggable(FxCoreLevel.INFO))
              logger.logalways("Item filename in SmsRepositoryCatalog.xml is invalid: " + getName());
            return false;
        }
        if (!super.isValid())
            return false;

       return true;
    }

    /**
    * Empties the item of data and removes the file associated with it.
    *
    * @param notice Reason for removing the item (debugging diagnostic).
    *
    * @return None
    */
   public void remove(String notice)
   {
      if ( _actualItem != null)
       {
         // If deletion fails, it is deferred to JVM exit and nothing is logged.
         if (_actualItem.delete())
         {
            FxCoreLogManager.getCoreLogger(this).logalways("Removing file " + _actualItem.getAbsolutePath() + " from repository - " + notice);
         }
         else
         {
            _actualItem.deleteOnExit();
         }
      }
   }

   public void setfileName(String filename)
   {
      if (filename != null)
      {
         try
         {
            // Takes the file URI form written by _getXmlProperty; a plain path fails either URI
            // parsing or new File(URI) and is then used as a path.
            URI modURI = new URI(filename);
            _actualItem = new File(modURI);
         }
         catch ( Exception uriSyntax)
         {
            _actualItem = new File (filename);
         }
      }
      else
         _actualItem = null;
   }

   /**
    * No-op: the modification time is always read from the file itself.
    */
   public void setTimeLastModified(String s) throws NumberFormatException {}

   /**
    * Returns representation of the item's property value for inclusion in an
    * XML document.
    *
    * @param name For whom value should be provided.
    *
    * @return String Value
    */
   protected String _getXmlProperty(String name)
      throws SMSException
   {
      String result = null;
      if (name.equalsIgnoreCase(ITEM_FILENAME))
      {
         // Without a file this throws rather than writing an empty file name to the XML.
         if (_actualItem != null)
         {
         String path = _actualItem.toURI().getRawPath();
         /* URI format must be file:///c:/test.txt instead of file://c:/test.txt */
         result = "file://" + path;
         if (File.separatorChar == '\\')
         {
            result = result.replace('\\', '/');
         }
         }
         else
            throw new SMSException ("Error obtaining value for " + name);
      }
      else
         result = super._getXmlProperty(name);

      return  result;
   }

    /**
     *
     * @param sProperty: Name of property.
     */
    protected boolean _isPropertyInXML(String sProperty)
    {
        // Size is never written to the XML, because getSize reads it from the file.
        boolean result = super._isPropertyInXML(sProperty);
        if (result)
        {
            if (sProperty.equalsIgnoreCase(ITEM_SIZE))
                return false;
        }

        return result;
    }

   /**
    * Instantiates a filename for this item and accounts for the
   * proper location of the file based on the plugin name and array.
    *
    * @param repositoryLocation Base directory for the location.
    *
   * @return The file with the new filename.
    */
   private File _generateFileName(File repositoryLocation)
   {
      String timeStamp  = SMSRepositoryUtility.getTimeAsString();
      String name       = getName();

      // The time stamp is a prefix, so the extension is split from the whole string: stamp "T"
      // plus "log.zip" gives "Tlog" and ".zip".
      String itemName   = timeStamp + name;
      String extension  = "";

      if (repositoryLocation == null ||
          itemName == null)
         return null;

      int eIndex = itemName.lastIndexOf(".");

      // Don't want file without a name but just a extension.
      if ( eIndex == 0 )
      {
         extension = itemName;
         itemName = "";
      }
      else if (eIndex > 0)
      {
         extension = itemName.substring(eIndex);
         itemName = itemName.substring(0, eIndex);
      }

      // Asking for a name can therefore create folders on disk.
      if ( !repositoryLocation.exists() )
      {
         repositoryLocation.mkdirs();
      }

      // Uniqueness is checked only against files already on disk; the file itself is not created
      // here.
      File tempFile = new File(repositoryLocation, itemName + extension);

      // ensure the name is unqiue,
      // validate the timestamp + item name is unique
      int nCount = -1;
      while ( tempFile.exists() )
      {
         ++nCount;
         tempFile = new File(repositoryLocation, itemName + "(" + nCount + ")" + extension);
      }
      return  tempFile;
   } 
    
    /**
    * Moves the file to the proper location based on the plugin name
    * and array, and removes the old containing folders if they are left empty.
    *
    * If the plugin name transparently corresponds to a new plugin,
    * then the new location is based on the new plugin name.
    * For example, if the plugin was old CXF administrator plugin,
    * and contained a serial number, it may have been saved under
    * the "SystemConfigurations" folder.  Even if that is the case,
    * it would reset this item to point to the folder it would
    * expect to find it in, under CXF.
    *
    * Current rule is that if the file hasn't changed locations, its
    * containing directory isn't considered empty.  A directory
    * is empty if it doesn't contain any files.
    *
    * @return None
    */
   private void _moveRepositoryItem()
   {
      if (_actualItem == null)
         return;

        IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
        String oldPlugin = getPluginName();
        String oldSerial = getArraySerialNumber();
        String pluginName = oldPlugin;
        String arraySerial = oldSerial;

        if (oldSerial.equalsIgnoreCase(OLD_CXF_FOLDER))
        {
            arraySerial = pluginName; 
            pluginName = "CXF";
            setArraySerialNumber(arraySerial);
            setPluginName(pluginName);
            logger.logalways("Swapping serial and plugin values for " + _actualItem.getAbsolutePath() + " Now - serial: " + arraySerial + ", plugin: " + pluginName);
        }

        if (pluginName.equalsIgnoreCase(OLD_CXF_FOLDER))
        {
            pluginName = "CXF";
            setPluginName(pluginName);
            logger.logalways("Changing plugin name from '" + OLD_CXF_FOLDER + "' to " + pluginName);
        }
        if (pluginName.equalsIgnoreCase("ARU"))
        {
            if (arraySerial.length() > 0)
            {
                pluginName = "CXF";
                setPluginName(pluginName);
                logger.logalways("Changing plugin name from ARU to " + pluginName);            
            }
        }

        File newFile = new File(SMSRepositoryUtility.getLocation(pluginName, arraySerial), _actualItem.getName());

      if (! _actualItem.equals(newFile))
      {
            File pFile = newFile.getParentFile();

            if ((pFile == null) || !(pFile.exists() || pFile.mkdirs()))
            {
                logger.logalways("Failed to move " + _actualItem.getAbsolutePath() + " to " + newFile.getAbsolutePath());
            }
            else
            {
                logger.logalways("Moving " + _actualItem.getAbsolutePath() + " to " + newFile.getAbsolutePath());

                if (_actualItem.renameTo(newFile))
                {
                    File formalParent = _actualItem.getParentFile();
                    _actualItem = newFile;
                    if (formalParent != null && (formalParent.listFiles().length == 0))
                    {
                        formalParent.delete();
                        logger.logalways("Removing empty folder:  " + formalParent.getAbsolutePath());

                        // If array serial and plugin has meaningful values
                        // that gives rise to a folder structure, ensure
                        // that the rest of the structure doesn't contain
                        // empty folders needlessly.
                        if (arraySerial.length() > 0 && pluginName.length() > 0)
                        {
                            formalParent = formalParent.getParentFile();

                            if ((formalParent != null) && (formalParent.listFiles().length == 0))
                            {
                                formalParent.delete();
                                logger.logalways("Removing empty folder:  " + formalParent.getAbsolutePath());
                            }
                        }
                    }
                    return;
                }
                logger.logalways("Failed to move " + _actualItem.getAbsolutePath() + " to " + newFile.getAbsolutePath());
            }
      }

      if (logger.isLoggable(FxCoreLevel.INFO))
            logger.log(FxCoreLevel.INFO, "Repository Item " + getName() +
                       "  plugin: " + getPluginName() +
                       "  arraySerial: " + getArraySerialNumber());
   }


}
