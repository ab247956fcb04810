/*
 * Loads locale-specific message properties and resolves string keys against them, falling back to
 * the key itself. Construction reads the current and default locales from LocaleManager, builds a
 * file path for each, and opens each file from the working directory, the class path or an install
 * directory. Each loaded bundle is cached by path in a table shared by all instances. The bundles
 * of the most recently constructed manager are also copied into static fixed bundles, which
 * getString consults before the instance's own pair, and unInitialize clears locales, cache and
 * singleton so the next getInstance reloads everything.
 */
package com.emc.clariion.utility;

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
 * Singleton class to provide access to message strings.
 *
 */
public class ResourceManager implements IResourceManager {

    // instance
    private static ResourceManager _instance = null;
    /**
     * Cache of loaded bundles keyed by fully qualified path and shared across instances, so a
     * second manager for the same file and locale reuses the parsed bundle instead of reading the
     * file again.
     */
    private static Hashtable _rscBundleTable = null;
    /**
     * Both locales are filled only while null, so they stay fixed from the first construction
     * until _deinit clears them.
     */
    private static Locale _currentLocale = null;
    private static Locale _defaultLocale = null;

    /**
     * Static copies of the last constructed instance's bundles; getString looks here first, so
     * every instance resolves keys through them.
     */
    private static ResourceBundle _fxRscBundle = null;
    private static ResourceBundle _fxDefaultRscBundle = null;

    /**
     * Static lock object, so locale evaluation and bundle loading are serialized across all
     * instances.
     */
    private static String _lock = "ResourceManagerLock";

    // properties file
    private ResourceBundle _rscBundle = null;
    /**
     * Stays null when the current and default locales are equal, because no separate default file
     * is loaded then.
     */
    private ResourceBundle _defaultRscBundle = null;

    // constants
    public static final String RESOURCE_FILE_LOCATION = "languages";
    public static final String RESOURCE_FILE_EXTENSION = "properties";

    // name of package resource bundle file to use
    private static String _fileName = null;


    // constructor
    public ResourceManager(String rscFilename) {

	// A null name means the base file name comes from LocaleManager's default language path.
	if (rscFilename == null) {
	    rscFilename = LocaleManager.getDefaultLanguagePath();
	}

	_init(rscFilename);

	// set the fixed rsc bundle here
	_fxRscBundle = _rscBundle;
	// Overwrites the fixed bundles set by any earlier instance, so the latest constructed manager
	// decides what getString tries first in every instance.
	_fxDefaultRscBundle = _defaultRscBundle;

	_fileName = rscFilename;
    }

  /**
   * Returns a singelton instance of the ResourceManager
   *
   * @return ResourceManager
   */
    public static ResourceManager getInstance() {

        // The first call builds the manager from the default language path; later calls return the
        // same one until unInitialize clears it.
        if (_instance == null) {
            _instance = new ResourceManager(null);
        }

        return _instance;
    }

    public synchronized void unInitialize() {
        _deinit();
    }


    public ResourceBundle getRscBundle() {
        return _rscBundle;
    }

    public boolean isPackageBundleSet() {
        return (_rscBundle != null || _defaultRscBundle != null);
    }

    public boolean isFxPackageBundleSet() {
        return (_fxRscBundle != null || _fxDefaultRscBundle != null);
    }

  /**
   * Returns the string that matches the key, or the key itself if none is found
   *
   * @param stringKey  the key of the string to look up
   * @return String
   */
    public String getString(String stringKey) {

	// With no fixed bundles at all the key is returned, even if this instance has bundles of its
	// own.
	if (_fxRscBundle == null && _fxDefaultRscBundle == null) {

	    return stringKey;
	}

	String value = null;
	try {

	    // A null bundle throws NullPointerException here, which the catch treats like a missing
	    // key; lookup order is fixed, fixed default, own, own default, then the key itself.
	    value = _fxRscBundle.getString(stringKey);

	} catch (Exception e) {

		// own bundle not found, use default
		try {

		    value = _fxDefaultRscBundle.getString(stringKey);
		    
		} catch (Exception ex) {
		    // try other bundle


		    if (_rscBundle == null && _defaultRscBundle == null) {
			return stringKey;
		    }

		    try {

			value = _rscBundle.getString(stringKey);

		    } catch (Exception ee) {
			// own bundle not found, use default
			try {

			    value = _defaultRscBundle.getString(stringKey);

			} catch (Exception eee) {
			    // include key
			    return stringKey;
			}
		    }
		}
	}

	return value;
    } // end getString


    // private helpers
    private void _init(String rscFilename) {
    	_evalLocales(LocaleManager.getInstance());
	_createRscBundle(rscFilename);
    }

    private void _deinit() {

        _currentLocale = null;
        _defaultLocale = null;
        _fxRscBundle = null;
        _fxDefaultRscBundle = null;
	    _rscBundle = null;
	    _defaultRscBundle = null;
	    if (_rscBundleTable != null)
	        _rscBundleTable.clear();

        // Clearing _instance makes the next getInstance build a fresh manager, and the cleared
        // locales let _evalLocales read them again.
        _instance = null;
    }

    private void _createRscBundle(String rscFilename) {

        String fullyQualifiedFilename;
        InputStream stream = null;
        ResourceBundle bundle = null;

	synchronized (_lock) {

	    if (_currentLocale == null && _defaultLocale == null) {
		return;
	    }
	    
        if (_rscBundleTable == null) {
		    _rscBundleTable = new Hashtable(3);
	    }
	    fullyQualifiedFilename = _formFullyQualifiedRscFilePath(rscFilename);
	    bundle = (ResourceBundle) _rscBundleTable.get(fullyQualifiedFilename);
	    // On a cache hit the default bundle also comes from the cache and is null if it was never
	    // loaded, for example because its file was missing.
	    if (bundle != null) {
		    _rscBundle = bundle;
		    if (!_currentLocale.equals(_defaultLocale)) {
			    fullyQualifiedFilename = _formFullyQualifiedDefaultRscFilePath(rscFilename);
			    bundle = (ResourceBundle)_rscBundleTable.get(fullyQualifiedFilename);
			    _defaultRscBundle = bundle;
			}
			return;
        }

	    // if no bundle of the given filename is found, create the bundle and update the cache
	    bundle = null;
	    
	    try {
		    stream = _getResourceAsStream( fullyQualifiedFilename );
		    if (stream != null) {
			    _rscBundle = new PropertyResourceBundle(stream);
                // Only bundles that actually loaded are cached, so a missing file is searched for
                // again on the next construction.
                _rscBundleTable.put(fullyQualifiedFilename, _rscBundle);
                stream.close();
		    } else {
		    	Logger.report("ResourceManager._setRscBundle:  Properties file not found(" + fullyQualifiedFilename + ")");
		    }
            // Equal locales would give the same path twice, so the default file is loaded only
            // when they differ.
            if (!_currentLocale.equals(_defaultLocale)) {
                fullyQualifiedFilename = _formFullyQualifiedDefaultRscFilePath(rscFilename);
                stream = _getResourceAsStream( fullyQualifiedFilename );
                if (stream != null) {
                    _defaultRscBundle = new PropertyResourceBundle(stream);
                    _rscBundleTable.put(fullyQualifiedFilename, _defaultRscBundle);
                } else {
                    Logger.report("ResourceManager._setRscBundle: Default properties file not found(" + fullyQualifiedFilename + ")");
                }
            }
        } catch (Exception e) {
		    Logger.report("ResourceManager._setRscBundle: Unable to create bundle(" + fullyQualifiedFilename + "): " + e.getMessage());
		} finally {
		    if (stream != null) {
			    try {
				    stream.close();
			    } catch (IOException e) {
			    }
		    }
		}
	}
    } // end _createRscBundle

    private void _evalLocales(LocaleManager manager) {

    	synchronized (_lock) {

    		if (_currentLocale == null) {
    			_currentLocale = manager.getLocale();
    		}

    		if (_defaultLocale == null) {
    			_defaultLocale = manager.getDefaultLocale();
    		}
    	}
    }

    private static String _formFullyQualifiedRscFilePath(String fileName) {
        return _formFullyQualifiedRscFilePath(fileName, _currentLocale);
    }

    private String _formFullyQualifiedDefaultRscFilePath(String fileName) {
        return _formFullyQualifiedRscFilePath(fileName, _defaultLocale);
    }
    /**
     * Example: fileName "Messages" with locale en_US gives
     * "languages/en_US/Messages_en_US.properties"; a locale with no country gives
     * "languages/fr_/Messages_fr_.properties".
     */
    private static String _formFullyQualifiedRscFilePath(String fileName, Locale locale) {
        StringBuffer fullyQualifiedFilename = new StringBuffer(RESOURCE_FILE_LOCATION);
        fullyQualifiedFilename.append("/");
        fullyQualifiedFilename.append( locale.getLanguage() );
        fullyQualifiedFilename.append("_");
        fullyQualifiedFilename.append( locale.getCountry() );
        fullyQualifiedFilename.append( "/" );
        fullyQualifiedFilename.append( fileName );
        fullyQualifiedFilename.append("_");
        fullyQualifiedFilename.append( locale.getLanguage() );
        fullyQualifiedFilename.append("_");
        fullyQualifiedFilename.append( locale.getCountry() );
        fullyQualifiedFilename.append(".");
        fullyQualifiedFilename.append( RESOURCE_FILE_EXTENSION );
        return fullyQualifiedFilename.toString();
    }

    /**
     * Tries four places in order and returns the first stream found, or null: the path relative to
     * the working directory, a class path resource, the same under "resources/", then the install
     * directory. A name without a leading slash is resolved by Class.getResourceAsStream relative
     * to this class's package.
     */
    private InputStream _getResourceAsStream( String fullyQualifiedFilename ) {
    	// If it is on the file system use it before attempting .jar resources.
        File file = new File( fullyQualifiedFilename );
        if( file.exists() ) {
            try {
                return new FileInputStream( file );
            } catch( FileNotFoundException io ) {
                Logger.report( "Unable to load resource file: " + file.getAbsolutePath() );
            }
        }

        // See if the resource exists in the .jar directly
        InputStream is = ResourceManager.class.getResourceAsStream( fullyQualifiedFilename );
        if( is != null ) {
            return is;
        }
        
        // See if the resource exists under a "resources" directory
        is = ResourceManager.class.getResourceAsStream( "resources/" + fullyQualifiedFilename );
        if( is != null ) {
            return is;
        }
        
        // Otherwise see if the resource can be found in an
        // installation directory
        file = new File( DefaultPaths.find( "CapInstall" ), fullyQualifiedFilename );
        if( file.exists() ) {
            try {
                return new FileInputStream( file );
            } catch( FileNotFoundException io ) {
                Logger.report( "Unable to load resource file: " + file.getAbsolutePath() );
            }
        }

        return null;
    }
}
