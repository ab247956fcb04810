/*
 * Finds, loads and saves XML files by handing the work to a persistence implementation that is
 * created by class name on every load or save. load turns a file name into a path under the user's
 * settings directory or a name resolved by JNfxRunEnvironment.getFileAsURL, choosing by the
 * FILE_SEARCH_ORDER given. It also passes a flag that is true for home-directory and fully
 * qualified paths. save writes only to a full path or the home settings directory, creating
 * missing parent directories and an empty file before delegating. The logger and implementation
 * class name are set once in the static initializer.
 */
package com.emc.navisphere.logging;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.File;
import java.net.URL;

public class JNfxPersistenceManager
{
    protected static IFxCoreLogger _logger;
   /**
    * Name of the INfxPersistence implementation that _getPersistenceObject loads by reflection.
    */
   private static String _persistenceClass;
   static JNfxPersistenceManager _instance = null;


    static
    {
        _logger = FxCoreLogManager.getInstance().
                   getCoreLogger( "com.emc.navisphere.logging.JNfxPersistenceManager" );

        //TODO: This would be JAXB specific.  Should we handle this differently?
        _persistenceClass = "com.emc.navisphere.logging.FxJaxbHelper";
   }

   /**
    * Protected so callers go through getInstance for the shared instance.
    */
   protected JNfxPersistenceManager ()
   {
   }


   /**
    * Fxcore Persistent Manager Instance
    *
    * @return          Fxcore Persistent Manager Instance
    */
   public static JNfxPersistenceManager getInstance ()
   {
       if (null == _instance) {
          _instance = new JNfxPersistenceManager();
       }

      return _instance;
   }

   /**
    * Controls where load looks; save accepts only HOME_DIR_ONLY and FULLY_QUALIFIED_PATH.
    */
   public enum FILE_SEARCH_ORDER { HOME_DIR_FIRST, CONFIG_DIR_FIRST, HOME_DIR_ONLY, CONFIG_DIR_ONLY, FULLY_QUALIFIED_PATH };


   /**
    * Returns null when fileName is null, when no candidate exists for the order, or when the
    * implementation returns null. Otherwise it returns what the implementation produced. Both
    * candidates are computed first, then the block matching order picks between them.
    */
   public Object load (String fileName, Object obj, FILE_SEARCH_ORDER order)
   {

      Object retVal = null;
      boolean isFileInHomeDir = false;
      String filePath = null;
      String homeDirPath = null;
      String configDirPath = null;

      if (null == fileName)
         return null;

      if (FILE_SEARCH_ORDER.FULLY_QUALIFIED_PATH == order)
      {
         // This is when:  '.nfx/emc/navisphere/settings/ManagedSystems.xml'
         if (true == _doesLocalFileExist(fileName) )
         {
            isFileInHomeDir = true;
            filePath = fileName;
         }
      }
      else
      {
         // This is when:  'ManagedSystems.xml'
         homeDirPath      = _formUserHomeDirPath(fileName);
         if (false == _doesLocalFileExist(homeDirPath))
            homeDirPath = null;                                        // Null path, file does not exist

         // The config candidate is the bare name, kept only when getFileAsURL resolves it.
         if (true ==  _isFileInConfigDir(fileName))
            configDirPath = fileName;
      }

      if (FILE_SEARCH_ORDER.HOME_DIR_ONLY == order)
      {
         if (null != homeDirPath)
         {
            filePath = homeDirPath;
            isFileInHomeDir = true;
         }
         else
            filePath = null;                                       // Null path, Home Directory only, and file not in home dir
      }

      if (FILE_SEARCH_ORDER.CONFIG_DIR_ONLY == order)
      {
         if (null != configDirPath)
         {
            filePath = configDirPath;
            isFileInHomeDir = false;
         }
         else
            filePath = null;                                      // Null path, Config Directory only, and File not in config dir
      }

      // Example: with no file in the home directory but one resolved by name, filePath becomes
      // "ManagedSystems.xml" and isFileInHomeDir is false.
      if (FILE_SEARCH_ORDER.HOME_DIR_FIRST == order)
      {
         if (null != homeDirPath)
         {
            filePath = homeDirPath;
            isFileInHomeDir = true;
         }
         else if (null != configDirPath)
         {
            filePath = configDirPath;
            isFileInHomeDir = false;
         }
         else
            filePath = null;                                       // Both are null, so file not found
      }

      if (FILE_SEARCH_ORDER.CONFIG_DIR_FIRST == order)
      {
         if (null != configDirPath)
         {
            filePath = configDirPath;
            isFileInHomeDir = false;
         }
         else if (null != homeDirPath)
         {
            filePath = homeDirPath;
            isFileInHomeDir = true;
         }
         else
            filePath = null;                                       // Both are null, so file not found
      }

      if ( null == filePath )
      {
         _logger.log( FxCoreLevel.INFO, "XML file not found "+ fileName );
         return null;
      }

      retVal = _getPersistenceObject().load(filePath, obj, isFileInHomeDir);
      if (null == retVal)
      {
         _logger.log( FxCoreLevel.ERROR, "Could not parse " + fileName );
      }

      return retVal;
   }


   /**
    * Returns false for a null name or any order other than the two allowed; otherwise returns the
    * implementation's save result.
    */
   public boolean save (Object docRoot, String xmlFile, Object existingOutStream,  FILE_SEARCH_ORDER order)
   {

      boolean   retValue = false;
      String    filePath = null;

      if (null == xmlFile)
         return false;

      // If we do not want home directory specified saves then do not save anything
      if (FILE_SEARCH_ORDER.FULLY_QUALIFIED_PATH != order && FILE_SEARCH_ORDER.HOME_DIR_ONLY != order)
         return false;

      if (FILE_SEARCH_ORDER.FULLY_QUALIFIED_PATH == order)
      {
         filePath = xmlFile;
      }
      else
      if (FILE_SEARCH_ORDER.HOME_DIR_ONLY == order)
      {
         filePath      = _formUserHomeDirPath(xmlFile);
      }
      else
         return false;

      // Makes sure the parent directories and the file exist before the implementation writes to
      // the path.
      _createFile( filePath );

      retValue = _getPersistenceObject().save( docRoot, filePath, existingOutStream );

      return retValue;
   }


    public String _formUserHomeDirPath ( String fileName )
    {
        String path = null;

        // Example: with user dir "/home/u" and "ManagedSystems.xml", the result is
        // "/home/u/emc/navisphere/settings/ManagedSystems.xml".
        path = JNfxRunEnvironment.getUserDir();
        path = path + "/emc/navisphere/settings/";
        path = path + fileName;
        return path;
    }


    private boolean _doesLocalFileExist ( String filePathName )
    {
        File infile = null;
        boolean retVal = false;

        infile = new File(filePathName);
        if (infile.exists())
        {
           retVal = true;
        }

        return retVal;
    }


    private boolean _isFileInConfigDir(String fileToCheck)
    {
        boolean retVal = false;
        // Presence in the config location is judged only by getFileAsURL returning a non-null URL.
        URL temp = JNfxRunEnvironment.getFileAsURL(fileToCheck);

        if (null != temp)
           retVal = true;

        return retVal;
    }


    protected INfxPersistence _getPersistenceObject ()
   {
      INfxPersistence pm = null;

      Class<?> cls = null;
      try
      {
         // A fresh instance is built on each call through the class's no-argument constructor. Any
         // failure is logged and yields null.
         cls = Class.forName(_persistenceClass);
         pm = (INfxPersistence) cls.newInstance();
      }
      catch (Exception ex)
      {
         pm = null;
         _logger.log( FxCoreLevel.ERROR, "Could not instance peristence object " );
      }

      return pm;
   }


   protected boolean _createFile (String path)
   {

      boolean retVal = true;

      File f = new File(path);
      // getParent is null for a bare name with no directory part, so no directories are made.
      String dirName = f.getParent();
      if ( null != dirName )
      {
         File dir = new File(dirName);
         if (!dir.exists())
            dir.mkdirs();
      }

      if (!f.exists())
      {
         try
         {
            f.createNewFile();
         }
         catch (Exception ex)
         {
            // A failed creation makes the result false; an existing file leaves it true.
            retVal = false;
         }
      }
      return retVal;
   }
}
