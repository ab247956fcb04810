package com.emc.navisphere.service.svcframework.utility;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

/**
 * 
 * The LocaleManager is responsible for managing the set of available Locales.
 * <p> 
 * Any class that wants to use the Locale can include the following lines:
 * <p>
 * import com.emc.navisphere.service.svcframework.utility.LocaleManager;<BR>
 * LocaleManager lm = LocaleManager.getInstance();<BR>
 * lm.setLocale(localeString); <BR>
 */
public class LocaleManager {
    /** This constant is directory name where languages files are stored */
    public static final String LANGUAGES_DIR = "languages";
    
    /** This constant represents the default locale language */
    public static final String DEFAULT_LOCALE_LANGUAGE = "en";
    
    /** This constant represents the default locale country */
    public static final String DEFAULT_LOCALE_COUNTRY = "US";
    
    /** This constant represents the default locale variant - currently none */
    public static final String DEFAULT_LOCALE_VARIANT = null;
    
    /** attribute name used by the preference manager to store the users language */
    private static final String LOCALE_LANGUAGE = "language";

    /** attribute name used by the preference manager to store the users country */
    private static final String LOCALE_COUNTRY = "country";

    /** attribute name used by the preference manager to store the users variant */
    private static final String LOCALE_VARIANT = "variant";

    /** This constant represents the separation character used in defining a Locale string */
    private static final String LOCALE_SEPARATOR = "_";

    /** This constant is directory name our prefs node will be located in */
    public static final String NAVI_NODE_NAME = "com/emc/navisphere/cap";
    
    /**
     * Created lazily by getInstance and cleared by unInitialize, so the next getInstance after
     * unInitialize builds and initializes a new manager.
     */
    private static LocaleManager _instance = null;
    private Locale _locale = null;
    private Locale _defaultLocale = null;
    private Hashtable _availableLocalesTable = null;
    private Preferences _prefs = null;  

    /** 
     *  Private constructor; registers the singleton instance and initializes it.
     */
    private LocaleManager() 
    {
        // Settings live under the system preferences root, so they are shared by every user of the
        // machine rather than kept per user.
        _prefs = Preferences.systemRoot().node(NAVI_NODE_NAME); 
        // save the init
        _instance = this;
        // do the init
        init();
    }
    /** 
     *  Accessor method which allows caller to get a reference to the singleton instance.
     *  @return the singleton instance
     */
    public static LocaleManager getInstance() 
    {
        if (null == _instance) {
            // The constructor assigns _instance before init runs, so a getInstance call reached
            // during init gets this object instead of building a second one.
            _instance = new LocaleManager();
        }
        return _instance;
    }
    /**
     * Init called by constructor, available for use by others.
     */
    public void init() 
    {
        // The table must exist before _buildAvailableLocales fills it, and _defaultLocale must be
        // set before _evalLocaleFromPrefs, which falls back to it.
        _availableLocalesTable = new Hashtable(2);
        // Get available locales.
        _buildAvailableLocales();
        // Set default locale.
        _setDefaultLocale();
        // After default is set, get the default from prefs, or is not there, assume default.
        // -- this will also set the current locale.
        _evalLocaleFromPrefs();
    }
    /**
     * uninit possibly used by others
     */
    public void unInitialize ()
    {
        // After this, calls on this same object that reach the table or the prefs throw
        // NullPointerException; callers must get a fresh manager from getInstance.
        _locale = null;
        _defaultLocale = null;
        _availableLocalesTable = null;
        _prefs = null;
        _instance = null; 
    }
    /**
     * Allows someone to set the current locale, after it is set it will be stored in prefs. 
     * @param localeString Should be representation of a locale: <lang>_<country>[_<variant>].
     * @return The locale resultant Locale, or null if param is null or cannot be parsed.
     */
    public Locale setLocale(String localeString) {
        Locale locale = null;
        if (localeString != null) {
            // Strings lacking a language or a country parse to null, so for example "en" leaves
            // the current locale alone and returns null.
            locale = setLocale(_parseLocaleString(localeString));
        }
        return locale;
    }
    /**
     * Allows someone to set the current locale, after it is set it will be stored in prefs. 
     * @param locale The locale to use.
     * @return The current locale if unchanged, otherwise the given locale (null if param is null).
     */
    public Locale setLocale(Locale locale) {
        if (locale != null) {
            // The check is case-insensitive on toString, so asking for en_US while en_US is
            // current writes nothing to prefs and returns the existing object.
            if ((_locale != null) && (locale.toString().compareToIgnoreCase(_locale.toString()) == 0)) {
                return _locale;
            }
            // save the new values in the prefs.
            _prefs.put(LOCALE_LANGUAGE, locale.getLanguage());
            _prefs.put(LOCALE_COUNTRY, locale.getCountry());
            // Locale.getVariant returns an empty string rather than null, so this always runs; a
            // locale without a variant stores an empty value and replaces any earlier variant.
            if (locale.getVariant() != null) {
                _prefs.put(LOCALE_VARIANT, locale.getVariant());
            }
            _locale = locale;
        }
        // Returns the argument itself when the locale changed, and null when the argument was
        // null.
        return locale;
    }
    /**
     * Allows someone to get current locale.
     * @return The current locale.
     */
    public Locale getLocale() {
        return _locale;
    }
    
    /**
     * Returns the current locale in String format.
     * @return the current locale formatted as:
     * <language>[_<country>][_<variant>]
     */
    public String getLocaleAsString() {
        if (_locale != null) {
            return _locale.toString();
        } else {
            return null;
        }
    }
    /**
     * Allows someone to get default locale.
     * @return The default locale.
     */
    public Locale getDefaultLocale() {
        return _defaultLocale;
    }
    /**
     * Returns the default locale in String format.
     * @return the default locale formatted as:
     * <language>[_<country>][_<variant>]
     */
    public String getDefaultLocaleAsString() {
        if (_defaultLocale != null) {
            return _defaultLocale.toString();
        } else {
            return null;
        }
    }
    
    /**
     * Returns the path to the directory where the language resource bundles
     * are located.  This method assumes that the bundles are in a directory
     * called "languages" directly under the main CapInstall install 
     * directory.  If this ever changes, this method needs to be updated.
     * 
     * @return the path to the directory where the langaguage resource bundles are.
     */
    public static String getDefaultLanguagePath() {
        File langPath = 
            DefaultPaths.find("CapInstall", LANGUAGES_DIR);
        return langPath.getAbsolutePath();
    }
    
    /** 
     * Allows someone to get current locale language.
     * @return The current locale language.
     */
    public String getLanguage() {
        if (_locale != null) {
            return _locale.getLanguage();
        } else {
            return null;
        }
    }
    /** 
     * Allows someone to get current locale country.
     * @return The current locale country.
     */
    public String getCountry() {
        if (_locale != null) {
            return _locale.getCountry();
        } else {
            return null;
        }
    }
    /** 
     * Allows someone to get current locale variant.
     * @return The current locale variant.
     */
    public String getVariant() {
        if (_locale != null) {
            return _locale.getVariant();
        } else {
            return null;
        }
    }
    
    /**
     * Returns an array containing the available locales.
     * @return An array of Locales, empty if none are available.
     */
    public Locale[] getAvailableLocales() {
        // Hashtable gives no ordering, so the array is not sorted and its order may differ between
        // calls.
        return (Locale[])_availableLocalesTable.values().toArray(new Locale[0]);
    }
    
    /**
     * Returns an array of Strings representing the available locales.
     * @return An array of Strings representing the Locates or null if none are available.
     */
    public String[] getAvailableLocalesAsStrings() {
        // Unlike getAvailableLocales, this returns null rather than an empty array when no locales
        // were found.
        String[] sLocales = null;
        if (_availableLocalesTable.size() > 0) {
            ArrayList al = new ArrayList(_availableLocalesTable.size());
            Enumeration elements = _availableLocalesTable.elements();
            while (elements.hasMoreElements()) {
                Locale loc = (Locale)elements.nextElement();
                al.add(loc.toString());
            }
            sLocales = (String[])al.toArray(new String[0]);
        }
        return sLocales;
    }
    
    /**
     * Routine that is used to get language and country from prefs
     */
    private void _evalLocaleFromPrefs() {
        Locale locale = null;
        // The en, US and no-variant defaults apply only when the keys are absent from the node.
        String langFromPrefs = _prefs.get(LOCALE_LANGUAGE, DEFAULT_LOCALE_LANGUAGE);
        String countryFromPrefs = _prefs.get(LOCALE_COUNTRY, DEFAULT_LOCALE_COUNTRY);
        String variantFromPrefs = _prefs.get(LOCALE_VARIANT, DEFAULT_LOCALE_VARIANT);
        // A failure here, such as an exception from the prefs node or the Locale constructor,
        // leaves locale null and is handled by the fallback below.
        try{
            // An empty stored variant is treated the same as no variant.
            if ((variantFromPrefs != null) && (variantFromPrefs.length() > 0)) {
                locale = setLocale(new Locale(langFromPrefs,countryFromPrefs,variantFromPrefs));
            } else {
                locale = setLocale(new Locale(langFromPrefs,countryFromPrefs));
            }
        }catch (Exception e){
            // Default will be used - no error.
            Logger.report("Unable to set our locale - using default");
        }
        // setLocale returns a non-null value whenever it is given one, so this fallback is reached
        // only after an exception.
        if (locale == null) {
            _locale = _defaultLocale;
        }
    }
    
    /**
     * Routine that is used to get default locale.
     */
    private void _setDefaultLocale() {
        // While DEFAULT_LOCALE_VARIANT stays null, only the two-argument branch runs.
        if (DEFAULT_LOCALE_VARIANT != null) {
            _defaultLocale = new Locale(DEFAULT_LOCALE_LANGUAGE,DEFAULT_LOCALE_COUNTRY,DEFAULT_LOCALE_VARIANT);
        } else {
            _defaultLocale = new Locale(DEFAULT_LOCALE_LANGUAGE,DEFAULT_LOCALE_COUNTRY);
        }
        // This also makes the default current, without writing it to prefs, so the saved locale
        // can still be read afterwards.
        _locale = _defaultLocale;
    }

    /**
     * 
     * This routine is used to get available languages.
     * 
     */
    private void _buildAvailableLocales() {
        String[] availableLanguages;
                
        // Every entry name in the languages directory is parsed as a locale string; File.list
        // returns null when the path is not a readable directory.
        File langFiles = DefaultPaths.find("CapInstall", LANGUAGES_DIR);
        availableLanguages = langFiles.list();
        
        // Fill the locales Array
        if (availableLanguages != null) {
            for (int i = 0; i<availableLanguages.length; i++) {
                try {
                    Locale locale = _parseLocaleString(availableLanguages[i]);
                    if (locale != null) {
                        // Keyed by toString, and Locale normalizes case, so entries "fr_FR" and
                        // "FR_fr" both become the single key fr_FR.
                        _availableLocalesTable.put(locale.toString(),locale);
                    }
               } catch (Exception e) {
                   // Don't put in the Array
               }
            }
        }
    }
    
    /**
    * Gets the language, country, and variant from an input String.  The
    * format of the string is expected to be:
    * <language>_<country>[_<variant>]
    * @param inputLang
    * @return  A Locale instance or null if error parsing.
    */
    private Locale _parseLocaleString(String inputLang) {
        StringBuffer language = new StringBuffer();
        StringBuffer country = new StringBuffer();
        StringBuffer variant = new StringBuffer();
        // StringTokenizer drops empty tokens and only three are read, so "en__US" gives en_US and
        // "en_US_X_Y" gives variant X.
        StringTokenizer st = new StringTokenizer(inputLang, LOCALE_SEPARATOR);
        if (st.hasMoreElements()) {
            language.append(st.nextToken());
        }
        if (st.hasMoreElements()) {
            country.append(st.nextToken());
        }
        if (st.hasMoreElements()) {
            variant.append(st.nextToken());
        }
        Locale locale = null;
        // Both language and country are required; anything less returns null.
        if ((language.length() > 0) && (country.length() > 0)) {
            if (variant.length() != 0) {
                locale = new Locale(language.toString(),country.toString(),variant.toString());
            } else {
                locale = new Locale(language.toString(),country.toString());
            }
        }
        return locale;
    }
}
