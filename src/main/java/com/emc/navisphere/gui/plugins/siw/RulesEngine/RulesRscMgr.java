package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.utilities.FxLocale;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * RulesRscMgr
 *
 * The RulesRscMgr instance is responsible for managing resource files for rule plugins.  It loads
 * the language properties file (named after language_country) from the given language files into a
 * resource bundle, which is then used to look up rule specific messages.  Lookups fall back to the
 * default resource manager and then to the default locale's resource bundle.
 * 
 */

public class RulesRscMgr {

    /**
     * Cache of one manager per RuleHelper, filled by getInstance and never emptied.
     */
    private static Hashtable _rscMgrHash = new Hashtable(4);

    // Top level directory where all res files are located
    // Language properties files go under the languages directory
    private static final String RESOURCE_FILE_LOCATION = "languages";
    private static final String RESOURCE_FILE_EXTENSION = "properties";

    private RuleHelper _myRuleHelper = null;

    // The current locale and the resource file name
    private FxLocale _currentLocale = null;
    private FxLocale _defaultLocale = null;
    private String _resourceFileName = "";
    private ResourceBundle _rscBundle = null, _defaultRscBundle = null;
    private JNfxResourceManager _rscMgr = null;
    private String _defaultPropFile = null, _propFile = null;

    /**
     * Constructor.
     * 
     * @param ruleHelper the ruleHelper object for a particular rule.
     * @param resourceFileName
     */
    private RulesRscMgr(RuleHelper ruleHelper, String resourceFileName) {
        this._resourceFileName = resourceFileName;
        this._rscMgr = new JNfxResourceManager(this._resourceFileName);
        this._myRuleHelper = ruleHelper;
        _initLocale();
    }

    /**
     * Each locale is fetched only while still null; its properties path is derived only when the
     * locale is known, so either path may stay null.
     */
    private void _initLocale() {
        if (null == this._currentLocale) {
            this._currentLocale = FxServiceFactory.getInstance().getLocale();
        }
        if (null == this._defaultLocale) {
            this._defaultLocale = FxLocale.getDefault();
        }
        // set the language properties file per the locale
        if (null != this._defaultLocale) {
            this._defaultPropFile = this._formFullyQualifiedRscFilePath(
                this._resourceFileName,
                this._defaultLocale);
        }
        if (null != this._currentLocale) {
            this._propFile = this._formFullyQualifiedRscFilePath(this._resourceFileName, this._currentLocale);
        }
    }

    /**
     * Utility function to form fully qualified resource file path name. Caller needs to know the
     * language directory.
     * 
     * @param resourceFileName
     *            resource file name.
     * @param locale
     *            caller needs to know locale.
     * @return language file name path.
     */
    private String _formFullyQualifiedRscFilePath(String resourceFileName, FxLocale locale) {
        // Builds "languages/<lang>_<country>/<name>_<lang>_<country>.properties"; e.g. name
        // "Rules" and locale en_US give "languages/en_US/Rules_en_US.properties".
        StringBuffer sb = new StringBuffer(RulesRscMgr.RESOURCE_FILE_LOCATION);
        sb.append("/");
        sb.append(this._getLocaleString(locale));
        sb.append("/");
        sb.append(resourceFileName);
        sb.append("_");
        sb.append(this._getLocaleString(locale));
        sb.append(".");
        sb.append(RulesRscMgr.RESOURCE_FILE_EXTENSION);

        return sb.toString();
    }

    private String _getLocaleString(FxLocale locale) {
        StringBuffer sb = new StringBuffer(locale.getLanguage());
        sb.append("_");
        sb.append(locale.getCountry());
        return sb.toString();
    }

    /**
     * Utility function to obtain the properties from an entry of a jar file.
     * 
     * @param file
     *            jar file to open.
     * @param resFileName
     *            name of the properties entry within the jar file.
     * @return resource bundle of the entry, or null if it could not be loaded.
     */
    private ResourceBundle _getResourceBundle(File file, String resFileName) {
        // The jar is opened per call and closed in finally. PropertyResourceBundle reads the whole
        // stream in its constructor, so the returned bundle still works after the close. Any
        // failure, including a missing entry, is logged and yields null.
        JarFile cachedJarFile = null;
        try {
            cachedJarFile = new JarFile(file);

            JarEntry jarEntry = cachedJarFile.getJarEntry(resFileName);
            InputStream inputStream = cachedJarFile.getInputStream(jarEntry);
            if (null != inputStream) {
                PropertyResourceBundle propertyResourceBundle = new PropertyResourceBundle(inputStream);
                return propertyResourceBundle;
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception occured: " + ex.toString(), "RulesRscMgr._getResourceBundle()");
        }
        finally {
            try {
                if (null != cachedJarFile) {
                    cachedJarFile.close();
                    cachedJarFile = null;
                }
            }
            catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * A jar that gave no bundle is passed to the rule helper as a class path URL.
     */
    private void _addToClassPath(File file) {
        try {
            URL url = file.toURI().toURL();
            this._myRuleHelper.addToClassPath(url);
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Failed to form URL for " + file + ":" + ex.toString(), "RulesRscMgr._addToClassPath()");
        }
    }

    // singleton method to ensure that only 1 resource manager exists for a particular rule.
    public static RulesRscMgr getInstance(RuleHelper ruleHelper, String resourceFileName) {
        RulesRscMgr rsrcMgr = null;

        // Keyed by ruleHelper alone: resourceFileName is used only when the manager is first
        // created. Later calls with another name get the existing manager.
        if ((rsrcMgr = (RulesRscMgr) RulesRscMgr._rscMgrHash.get(ruleHelper)) == null) {
            rsrcMgr = new RulesRscMgr(ruleHelper, resourceFileName);
            RulesRscMgr._rscMgrHash.put(ruleHelper, rsrcMgr);
        }
        return rsrcMgr;
    }

    /**
     * Method to obtain the text for a given key from resource file.
     * 
     * @param key the key value for message.
     * @return corresponding text.
     */
    public String getString(String key) {
        // retrieve message for the given key from current language
        try {
            // Lookup order is current locale bundle, then the shared resource manager, then the
            // default locale bundle, and finally the key itself.
            if (null != this._rscBundle) {
                return this._rscBundle.getString(key);
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception on current locale :" + ex.toString(), "RulesRscMgr.getString()");
        }

        // retrieve message for the given key from CX default language
        String msg = this._rscMgr.getString(key);
        // The resource manager is taken to lack the key when it returns the key unchanged.
        if (!msg.equals(key)) {
            return msg;
        }

        // fall back to the default locale
        try {
            if (null == this._defaultRscBundle) {
                // With no default bundle loaded, the key itself is the displayed text.
                return key;
            }
            msg = this._defaultRscBundle.getString(key);
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception default locale :" + ex.toString(), "RulesRscMgr.getString()");
            return key;
        }

        return msg;
    }

    /**
     * Update the localization files.
     * 
     * @param langFiles the localization files for the current and default locale.
     */
    public void updateLangFiles(File[] langFiles) {
        // Without both locales nothing is loaded; both bundles stay null and getString relies on
        // the resource manager.
        if (null == this._currentLocale || null == this._defaultLocale)
            return;

        String currentLocaleString = this._getLocaleString(this._currentLocale);
        String defaultLocaleString = this._getLocaleString(this._defaultLocale);
        for (int iCount = 0; iCount < langFiles.length; iCount++) {
            // verify the file being loaded by this rscMgr is the right one if not discard
            String fullPath = langFiles[iCount].getAbsolutePath();
            // Files are matched by a locale substring of the absolute path. The current locale is
            // tested first, so when current and default are the same, e.g. both en_US, only
            // _rscBundle is set. When several files match, the last one that loads wins.
            if (fullPath.indexOf(currentLocaleString) != -1) {
                ResourceBundle localeRsrcBundle = this._getResourceBundle(
                    langFiles[iCount],
                    this._propFile);
                if (null != localeRsrcBundle) {
                    this._rscBundle = localeRsrcBundle;
                }
                else {
                    // A jar under the locale that lacks the expected properties entry still goes
                    // on the class path.
                    this._addToClassPath(langFiles[iCount]);
                }
            }
            else if (fullPath.indexOf(defaultLocaleString) != -1) {
                ResourceBundle localeRsrcBundle = this._getResourceBundle(
                    langFiles[iCount],
                    this._defaultPropFile);
                if (null != localeRsrcBundle) {
                    this._defaultRscBundle = localeRsrcBundle;
                }
                else {
                    this._addToClassPath(langFiles[iCount]);
                }
            }
            else {
                this._addToClassPath(langFiles[iCount]);
            }
        }
    }
}
