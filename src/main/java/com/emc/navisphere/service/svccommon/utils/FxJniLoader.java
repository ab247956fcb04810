package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;

import java.io.File;

/**
 * Loads a native library, falling back to searching directories on several system paths for the
 * platform file name.
 */
public class FxJniLoader 
{
    private boolean _foundLiraryFile = false;
    private String  _lastAttemptedLibPath = "";
    private static final String BIN = "bin";
    
    /**  
     * Tries to load the specified library with System.loadLibrary and System.load.
     * If this fails then looks for the library in user.dir, java.library.path
     * and java.class.path.
     * 
     * @param libraryName - The name of the library to be loaded
     * 
     * @exception UnsatisfiedLinkError - if the library does not exist.
     */
    
    public void loadLibrary(String libraryName)
        throws java.lang.UnsatisfiedLinkError
    {
        // Null or empty names fail at once, before any lookup.
        if((libraryName == null) || (libraryName.length() == 0))
            throw new UnsatisfiedLinkError();
      
        try
        {
            // Try loading library from java library path
            System.loadLibrary(libraryName);            
            FxCoreLogManager.getCoreLogger(this).logalways("Loaded Library: " + libraryName);
            return;
        }
        catch(java.lang.UnsatisfiedLinkError ule) { /* gobble exception */ }
        catch(Exception e) { /* gobble exception */ }
        
        //Use the mapLibraryName method in order to
        //produce the platform specific file name
        String mappedLib = System.mapLibraryName(libraryName);
        if((mappedLib == null) || (mappedLib.length() == 0))
            throw new UnsatisfiedLinkError(libraryName);
       
        try
        {
            // Try loading library from java library path with fully qualified
            // path name already put on
            System.load(libraryName);
            FxCoreLogManager.getCoreLogger(this).logalways("Loaded Library: " + libraryName);
            return;
        }
        catch(java.lang.UnsatisfiedLinkError ule) { /* gobble exception */ }
        catch(Exception e) { /* gobble exception */ }
        
        //try to load the library from the user.dir
        if( _loadLib( System.getProperty("user.dir"), mappedLib ) )
        {
            return;
        }
        
        //try to load the library from java.library.path
        String pathSeparator = File.pathSeparator;
        String libraryPath[] = 
            System.getProperty("java.library.path").split(pathSeparator);
        for( int i = 0; i < libraryPath.length; i++ )
            if( _loadLib( libraryPath[i], mappedLib ) )
                return;
        
        //try to load the library from the java.class.path
        String classPath[] = 
            System.getProperty("java.class.path").split(pathSeparator);
        for( int i = 0; i < classPath.length; i++ )
        {
            if( _loadLib( classPath[i], mappedLib ))
                return;
        }
        
        if (FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.INFO))
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Failed to load: " + mappedLib);
        }
        // The message differs depending on whether any candidate file existed. If one did, it
        // names the last path that was tried.
        if (_foundLiraryFile)
        {
            throw new java.lang.UnsatisfiedLinkError("Library " + _lastAttemptedLibPath
                    + " cannot be loaded");
        }
        else
        {
            throw new UnsatisfiedLinkError("Library " + mappedLib
                + "is not found");
        }
    }
    
    /**  
     * Tries to load the library system independently. Absolute path is prefered.
     * If absolute path is not specified, then this method will do its best
     * to load the library.
     * 
     * @param dir - The directory in which to look for the library.
     * @param libFileName - The filename of the library.
     * 
     */
    
    private boolean _loadLib( String dir, String libFileName )
    {
        if(dir==null || dir.length()==0)
        {
            return false;
        }
        File libDir = new File(dir);
        if( !libDir.exists() )
        {
            return false;
        }
        // if dir is a file rather than a dir, we try its parent dir
        if (libDir.isFile() && (libDir.getParentFile() != null))
        {
            dir = libDir.getParentFile().getAbsolutePath();
        }
        else
        {
            dir = libDir.getAbsolutePath();
        }
        
        String lib = dir + File.separator + libFileName;
        if (FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.INFO))
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "attempting to load: " + lib);
        }
        File libFile = new File(lib);
        if( libFile.exists() )
        {
            // Records that a candidate file existed, so the final error reports a failed load
            // rather than a missing file.
            _foundLiraryFile = true;
            _lastAttemptedLibPath = lib;
            try
            {
                System.load( lib );
                FxCoreLogManager.getCoreLogger(this).logalways("loaded library: " + lib);
                return true;
            } catch(Exception e )
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,
                        "Exception: " + e.getMessage());
            } catch(java.lang.UnsatisfiedLinkError e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,
                        "UnsatisfiedLinkError: " + e.getMessage());
            }
        }            
        // Reached when the first file is absent or fails to load.
        lib = dir + File.separator + BIN + File.separator + libFileName;
        if (FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.INFO))
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "attempting to load: " + lib);
        }
        libFile = new File(lib);
        if( libFile.exists() )
        {
            _foundLiraryFile = true;
            _lastAttemptedLibPath = lib;
            try
            {
                System.load( lib );
                FxCoreLogManager.getCoreLogger(this).logalways("loaded library: " + lib);
                return true;
            } catch(Exception e )
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,
                        "Exception: " + e.getMessage());
                return false;
            }
            catch(java.lang.UnsatisfiedLinkError e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,
                    "UnsatisfiedLinkError: " + e.getMessage());
                return false;
            }
        }  
        return false;
    }    
} // class FxJniLoader
