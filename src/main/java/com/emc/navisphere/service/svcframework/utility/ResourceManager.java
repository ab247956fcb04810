/*
 * Loads localized string tables from properties files and answers key lookups with fallback. On
 * construction it reads the current and default locales from LocaleManager once and builds a file
 * path for each locale. It opens each file from disk, the classpath or the install directory, and
 * caches each parsed bundle by path in a table shared by all instances. The locales, the cache and
 * the pair of bundles that getString reads first are static, so the most recently constructed
 * instance decides what getString searches first. unInitialize clears that shared state so that a
 * later getInstance builds everything again.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.Resource.IResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * This class serves as a resource manager for localized string bundles.
 */
public class ResourceManager implements IResourceManager
{
    /**
     * Shared instance created lazily by getInstance and reset to null by _deinit.
     */
    private static ResourceManager _instance = null;
    /**
     * Cache from full resource path to parsed bundle, created on the first load and cleared by
     * _deinit, so a given path is read at most once between resets.
     */
    private static Hashtable _rscBundleTable = null;
    /**
     * Set once by _evalLocales and kept until _deinit; they decide which file paths are built.
     */
    private static Locale _currentLocale = null;
    private static Locale _defaultLocale = null;
    /**
     * Bundles that getString tries first, copied from whichever instance was constructed last.
     */
    private static ResourceBundle _fxRscBundle = null;
    private static ResourceBundle _fxDefaultRscBundle = null;
    /**
     * Monitor shared by all instances that guards locale evaluation and cache updates.
     */
    private static String _lock = "ResourceManagerLock";

    /**
     * This instance's bundles for the current and the default locale; the default one stays null
     * when both locales are equal.
     */
    private ResourceBundle _rscBundle = null;
    private ResourceBundle _defaultRscBundle = null;

    public static final String RESOURCE_FILE_LOCATION   = "languages";
    public static final String RESOURCE_FILE_EXTENSION   = "properties";
    private static String _fileName = null;


    //
    //	C'tors
    //

    /**
     * Constructor
     *
     * @param  packagePath (path to resource bundle)
     */
    public ResourceManager(String packagePath)
    {
        // A null path falls back to the default language path from LocaleManager, which is how
        // getInstance builds its instance.
        if (packagePath == null)
        {
            packagePath = LocaleManager.getDefaultLanguagePath();
        }
        _init(packagePath);
        // Copying into the static fields after _init makes these bundles the first ones that
        // getString searches on every instance.
        _fxRscBundle = _rscBundle;
        _fxDefaultRscBundle = _defaultRscBundle;
        _fileName = packagePath;

    }


    //
    //	ResourceManager APIs
    //

    public static ResourceManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new ResourceManager(null);
        }
        return _instance;
    }

    /**
     *
     * Unitializes the resource bundles and other internal variables that allow the resource manager
     * to be reinitialized
     *
     */
    public synchronized void unInitialize()
    {
        _deinit();
    }

    public ResourceBundle getRscBundle()
    {
        return _rscBundle;
    }


    public boolean isPackageBundleSet()
    {
        // True when at least one of this instance's bundles loaded; false when the locales were
        // unset or no file was found.
        return _rscBundle != null || _defaultRscBundle != null;
    }

    public boolean isFxPackageBundleSet()
    {
        return _fxRscBundle != null || _fxDefaultRscBundle != null;
    }

    /**
     * The lookup order is shared current bundle, shared default bundle, this instance's current
     * bundle, then this instance's default bundle, and the key itself comes back when all of them
     * miss. A null bundle throws NullPointerException inside the try, which the catch treats like
     * a missing key; for example, with only the default-locale file present, the second step
     * answers.
     */
    public String getString(String key)
    {
        // Don't even bother looking if we don't have an individual string resource file
        if ((_fxRscBundle == null) && (_fxDefaultRscBundle == null))
        {
            return key;
        }

        try
        {
            return _fxRscBundle.getString(key);
        }
        catch (Exception e)
        {
            try
            {
                return _fxDefaultRscBundle.getString(key);
            }
            catch (Exception e2)
            {
                // If all else fails, try the combined resource package, if it exists
                if ((_rscBundle != null) || (_defaultRscBundle != null))
                {
                    try
                    {
                        return _rscBundle.getString(key);
                    }
                    catch (Exception e3)
                    {
                        try
                        {
                            return _defaultRscBundle.getString(key);
                        }
                        catch (Exception e4)
                        {
                            return key;
                        }
                    }
                }
                else
                {
                    return key;
                }
            }
        }
    }

    //
    //	Private methods
    //
    private void _init(String packagePath)
    {
        // The locales must be known before _createRscBundle runs, because it builds paths from
        // them and returns early when both are null.
        LocaleManager localeMgr = LocaleManager.getInstance();
        _evalLocales(localeMgr);
        _createRscBundle(packagePath);
    }

    private void _deinit()
    {
        // Clearing the locales makes _evalLocales query LocaleManager again on the next
        // construction.
        _currentLocale = null;
        _defaultLocale = null;
        _fxRscBundle = null;
        _fxDefaultRscBundle = null;
        _rscBundle = null;
        _defaultRscBundle = null;
        if (_rscBundleTable != null)
            _rscBundleTable.clear();
        _instance = null;
    }


    private void _createRscBundle(String packagePath)
    {
    	synchronized (_lock)
    	{
    		if ((_currentLocale == null) && (_defaultLocale == null))
        	{
    			// Not initialized, make it so
    			return;
        	}
    		else if (_rscBundleTable == null)
    		{
    			// Haven't created any bundles yet
    			_rscBundleTable = new Hashtable(3);
    		}

        	String rscPath = _formFullyQualifiedRscFilePath(packagePath);
        	ResourceBundle bundle = (ResourceBundle)_rscBundleTable.get(rscPath);
        	// On a cache hit no file is opened, and the default bundle is set from the cache
        	// alone, so it becomes null if that path was never stored.
        	if (bundle != null)
    		{
    			_rscBundle = bundle;
    			if (!_currentLocale.equals(_defaultLocale))
    			{
    				rscPath = _formFullyQualifiedDefaultRscFilePath(packagePath);
    				_defaultRscBundle = (ResourceBundle)_rscBundleTable.get(rscPath);
    			}
    		}
    		else
    		{
		        InputStream rscInputStream = null;
				try
				{
					rscInputStream = _getResourceAsStream(rscPath);
					if (rscInputStream != null)
					{
						// PropertyResourceBundle reads the whole stream in its constructor, so the
						// stream can be closed right away; the finally block closes whichever
						// stream the variable holds last.
						_rscBundle = new PropertyResourceBundle(rscInputStream);
						_rscBundleTable.put(rscPath, _rscBundle);
						rscInputStream.close();
					}
					else
					{
						// A missing current-locale file is only logged, and the default-locale
						// file is still tried below.
						Logger.report("ResourceManager._setRscBundle:  Properties file not found(" + rscPath + ")");
					}

					// Only look for the default bundle if we are not looking for the default
		        	// locale already.  This can occur in two cases: (1) the default locale is
		        	// configured as our preferred locale; or (2) the environment is not correctly
		        	// set and we are using the same locale as our default locale.
					if (!_currentLocale.equals(_defaultLocale))
			        {
			    		rscPath = _formFullyQualifiedDefaultRscFilePath(packagePath);
			    		rscInputStream = _getResourceAsStream(rscPath);
				 		if (rscInputStream != null)
				 		{
				 			_defaultRscBundle = new PropertyResourceBundle(rscInputStream);
				 			_rscBundleTable.put(rscPath, _defaultRscBundle);
				 		}
				 		else
				 		{
				 			Logger.report("ResourceManager._setRscBundle: Default properties file not found(" + rscPath + ")");
				 		}
	        		}
				}
		 		catch (Exception e)
		 		{
		 			// Any read or parse failure is logged and leaves the fields as they were, so
		 			// lookups may fall back to returning the key.
		 			Logger.report("ResourceManager._setRscBundle: Unable to create bundle(" + rscPath + "): " + e.getMessage());
		 		}
		 		finally
		 		{
		 			if (rscInputStream != null)
		 			{
		 				try
		 				{
		 					rscInputStream.close();
		 				}
		 				catch (IOException e)
		 				{
		 				}
		 			}
		 		}
    		}
    	} // synchronized (_lock)
    }

    private void _evalLocales(LocaleManager localeMgr)
    {
    	synchronized (_lock)
    	{
	    	if (_currentLocale == null)
	    	{
	    		// Only null locales are filled, so once set they persist across constructions
	    		// until _deinit.
	    		_currentLocale = localeMgr.getLocale();
	    	}
	    	if (_defaultLocale == null)
	    	{
	    		_defaultLocale = localeMgr.getDefaultLocale();
	    	}
    	} // end synchronized (_lock)
    }


    private static String _formFullyQualifiedRscFilePath(String packagePath)
    {
        return _formFullyQualifiedRscFilePath(packagePath, _currentLocale);
    }

    private String _formFullyQualifiedDefaultRscFilePath(String packagePath)
    {
    	return _formFullyQualifiedRscFilePath(packagePath, _defaultLocale);
    }

    /**
     * For example, packagePath "cap" with locale en_US yields
     * "languages/en_US/cap_en_US.properties"; a locale with no country leaves an empty segment, as
     * in "languages/fr_/cap_fr_.properties".
     */
    private static String _formFullyQualifiedRscFilePath(String packagePath, Locale locale)
    {
    	StringBuffer rscFilePath = new StringBuffer(RESOURCE_FILE_LOCATION);
        rscFilePath.append("/");
        rscFilePath.append(locale.getLanguage());
        rscFilePath.append("_");
        rscFilePath.append(locale.getCountry());
        rscFilePath.append("/");
        rscFilePath.append(packagePath);
        rscFilePath.append("_");
        rscFilePath.append(locale.getLanguage());
        rscFilePath.append("_");
        rscFilePath.append(locale.getCountry());
        rscFilePath.append(".");
        rscFilePath.append(RESOURCE_FILE_EXTENSION);

    	return rscFilePath.toString();
    }

    /**
     * Search order: the path as a file relative to the working directory, then a class-relative
     * resource, then the same path under "resources/", then a file under the directory that
     * DefaultPaths.find("CapInstall") returns; null if none of these yields a stream.
     */
    private InputStream _getResourceAsStream(String filePath)
    {
        File fileName = new File(filePath);
        if (fileName.exists())
        {
            try
            {
                return new FileInputStream(fileName);
            }
            catch (FileNotFoundException e)
            {
                Logger.report("Unable to load resource file: " + fileName.getAbsolutePath());
            }
        }
        // Without a leading slash, Class.getResourceAsStream resolves the path relative to this
        // class's package.
        InputStream result = ResourceManager.class.getResourceAsStream(filePath);
        if (result != null)
        {
            return result;
        }
        result = ResourceManager.class.getResourceAsStream("resources/" + filePath);
        if (result != null)
        {
            return result;
        }
        fileName = new File(DefaultPaths.find("CapInstall"), filePath);
        if (fileName.exists())
          {
              try
              {
                  return new FileInputStream(fileName);
              }
              catch (FileNotFoundException e)
              {
                  Logger.report("Unable to load resource file: " + fileName.getAbsolutePath());
                  result = null;
              }
          }
       return result;
    }

}
