/*
 * Keeps the web-service update settings (host addresses, catalog method names, a test host and an
 * enable switch) in a store reached through a RegistryOpUtil bound to a fixed path. The first
 * getInstance call builds the single instance. Its constructor writes a default for each key that
 * is missing or, for most string keys, still holds one of the listed earlier defaults, and then
 * marks the node as present. Setters always write to the store, but every getter reads it only
 * while the use-registry switch is on and otherwise returns the built-in default.
 */
package com.emc.navisphere.service.svccommon.settings;

public class NSTWebServiceSettings
{

    private final static String WEBSERVICE_USERPREFS_PATH = 
        "/com/emc/navisphere/webservice";
    private final static String LOWER_CASE_WEBSERVICE_USERPREFS_ROOTPATH = 
        "/com/emc/navisphere";

    /**
     * These key strings are the stored names; changing one leaves any value saved under the old
     * spelling unread.
     */
    private final static String KEY_NAME_NST_UPDATE_HOST_URL = 
        "nst_update_host_url";
    private final static String KEY_NAME_SIW_UPDATE_HOST_URL = 
        "siw_update_host_url";
    private final static String KEY_NAME_ARU_WEBSERVICE_ENABLED = 
        "aru_webservice_enabled";
    private final static String KEY_NAME_ARU_HOST_URL = "aru_host_url";
    private final static String KEY_NAME_TEST_ENVIRONMENT = "test_environment";
    private final static String KEY_NAME_NST_UPDATE_CATALOG_METHOD_NAME = 
        "nst_update_catalog_method_name";
    private final static String KEY_NAME_SIW_CATALOG_METHOD_NAME = 
        "siw_update_atalog_method_name";
    private final static String KEY_NAME_USE_REGISTRY_SETTGINGS = 
        "use_registry_settings";

    private static final String NST_UPDATE_HOST_URL_DEFAULT = 
        "updates.vendor.example"; 
    private static final String SIW_UPDATE_HOST_URL_DEFAULT = 
        "updates.vendor.example";
    private static final String TEST_ENVIRONMENT_DEFAULT =
        "updates-test.vendor.example";
    public static final boolean IS_ARU_WEBSERVICE_ENABLED_DEFAULT = 
        true;
    public static final String ARU_COMPLETE_HOST_URL_DEFAULT =
        "https://updates.vendor.example";
    
    private static final String NST_UPDATE_CATALOG_METHOD_NAME_DEFAULT = 
        "downloadUpdates";    
    private static final String SIW_CATALOG_METHOD_NAME_DEFAULT = 
        "getAvailableUpdates";    
    /**
     * Because this default is false, a freshly seeded store makes every getter return its built-in
     * default, even after a setter has written another value, until setUseRegistrySettings(true)
     * is called.
     */
    private static final boolean USE_REGISTRY_SETTINGS_DEFAULT = false;

    /**
     * The isntance of the preferences settings
     */
    private static NSTWebServiceSettings _instance = null;

    /**
     * Created in the constructor before any default is written, and used by every accessor
     * afterwards.
     */
    private RegistryOpUtil _registryOpUtil = null;
    
    //These are old default values cpatured from previous versions.
    //If we find the value in registry matched with any of these
    //then it is out dated values
    private final String[] OLD_NST_UPDATE_HOST_URL_DEFAULT = 
        new String[]{"updates.vendor.example:5555", "updates.vendor.example:80"};
    private final String[] OLD_SIW_UPDATE_HOST_URL_DEFAULT = 
        new String[]{"updates.vendor.example:80"};
    private final String[] OLD_TEST_ENVIRONMENT_DEFAULT = 
        new String[]{"testhost.vendor.example:5555"};
    private final String[] OLD_ARU_HOST_URL_DEFAULT = null;
    private final String[] OLD_NST_UPDATE_CATALOG_METHOD_NAME_DEFAULT = null; 
    private final String[] OLD_SIW_CATALOG_METHOD_NAME_DEFAULT = null;
    
    private NSTWebServiceSettings()
    {
        // Has to come first, since every check and setter below goes through this helper.
        _registryOpUtil = new RegistryOpUtil(WEBSERVICE_USERPREFS_PATH, 
            LOWER_CASE_WEBSERVICE_USERPREFS_ROOTPATH);
        //if the value does not exists or is the default version of previous
        //release
        if(!_registryOpUtil.isChildExist(KEY_NAME_NST_UPDATE_HOST_URL)
            || _registryOpUtil.isKnownOldDefaultsInRegistry(
                KEY_NAME_NST_UPDATE_HOST_URL,
                OLD_NST_UPDATE_HOST_URL_DEFAULT))
        {
            // Fills a missing value, and replaces a stored value when isKnownOldDefaultsInRegistry
            // reports it against either entry of OLD_NST_UPDATE_HOST_URL_DEFAULT; any other stored
            // host is kept.
            setNSTUpdateHostURL(NST_UPDATE_HOST_URL_DEFAULT);
        }
        if(!_registryOpUtil.isChildExist(KEY_NAME_SIW_UPDATE_HOST_URL)
            || _registryOpUtil.isKnownOldDefaultsInRegistry(
            KEY_NAME_SIW_UPDATE_HOST_URL,
            OLD_SIW_UPDATE_HOST_URL_DEFAULT))
        {
            setSIWUpdateHostURL(SIW_UPDATE_HOST_URL_DEFAULT);
        }
        if(!_registryOpUtil.isChildExist(KEY_NAME_TEST_ENVIRONMENT)
            || _registryOpUtil.isKnownOldDefaultsInRegistry(
            KEY_NAME_TEST_ENVIRONMENT,
            OLD_TEST_ENVIRONMENT_DEFAULT))
        {
            setTestEnvironment(TEST_ENVIRONMENT_DEFAULT);
        }
        // The enable switch gets no old-default check, so a stored true or false survives
        // construction and only an absent key is seeded.
        if(!_registryOpUtil.isChildExist(KEY_NAME_ARU_WEBSERVICE_ENABLED))
        {
            setARUWebServiceEnabled(IS_ARU_WEBSERVICE_ENABLED_DEFAULT);
        }
        if(!_registryOpUtil.isChildExist(KEY_NAME_ARU_HOST_URL)
            || _registryOpUtil.isKnownOldDefaultsInRegistry(
            KEY_NAME_ARU_HOST_URL,
            OLD_ARU_HOST_URL_DEFAULT))
        {
            setCompleteARUHostURL(ARU_COMPLETE_HOST_URL_DEFAULT);
        }
        if(!_registryOpUtil.isChildExist(KEY_NAME_NST_UPDATE_CATALOG_METHOD_NAME)
            || _registryOpUtil.isKnownOldDefaultsInRegistry(
            KEY_NAME_NST_UPDATE_CATALOG_METHOD_NAME,
            OLD_NST_UPDATE_CATALOG_METHOD_NAME_DEFAULT))
        {
            setNSTUpdateCatalogMethodName(NST_UPDATE_CATALOG_METHOD_NAME_DEFAULT);
        }
        if(!_registryOpUtil.isChildExist(KEY_NAME_SIW_CATALOG_METHOD_NAME)
            || _registryOpUtil.isKnownOldDefaultsInRegistry(
            KEY_NAME_SIW_CATALOG_METHOD_NAME,
            OLD_SIW_CATALOG_METHOD_NAME_DEFAULT))
        {
            setSIWUpdateCatalogMethodName(SIW_CATALOG_METHOD_NAME_DEFAULT);
        }
        // Also seeded only when absent, so a stored choice is never reset here.
        if(!_registryOpUtil.isChildExist(KEY_NAME_USE_REGISTRY_SETTGINGS))
        {
            setUseRegistrySettings(USE_REGISTRY_SETTINGS_DEFAULT);
        }
        
        // this should be at last
        _registryOpUtil.setNodeExist(true);
    }

    
    public static NSTWebServiceSettings getInstance()
    {
        if (_instance == null)
        {
            // Built on the first call only; later calls return the same object, so the
            // constructor's seeding runs once.
            _instance = new NSTWebServiceSettings();
        }
        return _instance;
    } 
    

    /*
     * Sets the value of NST_UPDATE_HOST_URL 
     */
    public void setNSTUpdateHostURL(String nstUpdateHostURL)
    {
        // Writes whatever isUseRegistrySettings returns; the getter will not return this value
        // while that switch is off.
        _registryOpUtil.setRegistryValue(KEY_NAME_NST_UPDATE_HOST_URL, //
            nstUpdateHostURL, NST_UPDATE_HOST_URL_DEFAULT);
    }

    /*
     * Gets the value of NST_UPDATE_HOST_URL
     */
    public String getNSTUpdateHostURL()
    {
        // Checked on every call, so turning registry use on or off takes effect on the next read
        // without rebuilding the instance.
        if(isUseRegistrySettings())
        {
            return _registryOpUtil.getRegistryValue(
                KEY_NAME_NST_UPDATE_HOST_URL, NST_UPDATE_HOST_URL_DEFAULT);
        }
        return NST_UPDATE_HOST_URL_DEFAULT;
    }

    /*
     * Sets the value of SIW_UPDATE_HOST_URL
     */
    public void setSIWUpdateHostURL(String siwUpdateHostURL)
    {
        _registryOpUtil.setRegistryValue(KEY_NAME_SIW_UPDATE_HOST_URL, //
            siwUpdateHostURL, SIW_UPDATE_HOST_URL_DEFAULT);
    }

    /*
     * Gets the value of SIW_UPDATE_HOST_URL
     */
    public String getSIWUpdateHostURL()
    {
        if(isUseRegistrySettings())
        {
            return _registryOpUtil.getRegistryValue(
                KEY_NAME_SIW_UPDATE_HOST_URL, SIW_UPDATE_HOST_URL_DEFAULT);
        }
        return SIW_UPDATE_HOST_URL_DEFAULT;
    }

    /*
     * Sets the value of TEST_ENVIRONMENT
     */
    public void setTestEnvironment(String testEnvironment)
    {
        _registryOpUtil.setRegistryValue(KEY_NAME_TEST_ENVIRONMENT, //
            testEnvironment, TEST_ENVIRONMENT_DEFAULT);
    }

    /*
     * Gets the value of TEST_ENVIRONMENT
     */
    public String getTestEnvironment()
    {
        // The test host is gated by the same switch, so a stored test environment is returned only
        // while registry use is on.
        if(isUseRegistrySettings())
        {
            return _registryOpUtil.getRegistryValue(
                KEY_NAME_TEST_ENVIRONMENT, TEST_ENVIRONMENT_DEFAULT);
        }
        return TEST_ENVIRONMENT_DEFAULT;
    }

    /**
     * Returns true if ARU web service is enabled
     * @return boolean
     */
    public boolean isARUWebServiceEnabled()
    {
        if(isUseRegistrySettings())
        {
            // Reads the stored switch only while registry settings are in use; otherwise the
            // service counts as enabled, because the built-in default is true.
            return _registryOpUtil.getBooleanRegistryValue(
                KEY_NAME_ARU_WEBSERVICE_ENABLED, //
                IS_ARU_WEBSERVICE_ENABLED_DEFAULT);
        }
        return IS_ARU_WEBSERVICE_ENABLED_DEFAULT;
    }

    public void setARUWebServiceEnabled(boolean enable)
    {
        // Unlike the string setters, no default is passed along; only the key and the boolean go
        // to the helper.
        _registryOpUtil.setBooleanRegistryValue(//
            KEY_NAME_ARU_WEBSERVICE_ENABLED, enable);
    }

    /*
     * Sets the complete value of ARU web service url eg.
     * https://updates.vendor.example
     */
    public void setCompleteARUHostURL(String ARUHostURL)
    {
        _registryOpUtil.setRegistryValue(//
            KEY_NAME_ARU_HOST_URL, ARUHostURL,
            ARU_COMPLETE_HOST_URL_DEFAULT);
    }

    /*
     * Gets the complete value of ARU web service URL eg.
     * https://updates.vendor.example
     */
    public String getCompleteARUHostURL()
    {
        if(isUseRegistrySettings())
        {
            return _registryOpUtil.getRegistryValue(//
                KEY_NAME_ARU_HOST_URL, ARU_COMPLETE_HOST_URL_DEFAULT);
        }
        return ARU_COMPLETE_HOST_URL_DEFAULT;
    }

    /*
     * Sets the NST_UPDATE_CATALOG_METHOD_NAME
     */
    public void setNSTUpdateCatalogMethodName(
        String nstUpdateCatalogMethodName)
    {
        _registryOpUtil.setRegistryValue(//
            KEY_NAME_NST_UPDATE_CATALOG_METHOD_NAME,
            nstUpdateCatalogMethodName, 
            NST_UPDATE_CATALOG_METHOD_NAME_DEFAULT);
    }

    /*
     * Gets the NST_UPDATE_CATALOG_METHOD_NAME
     */
    public String getNSTUpdateCatalogMethodName()
    {
        // Like the other getters, returns the built-in method name unless registry settings are in
        // use.
        if(isUseRegistrySettings())
        {
            return _registryOpUtil.getRegistryValue(//
                KEY_NAME_NST_UPDATE_CATALOG_METHOD_NAME,
                NST_UPDATE_CATALOG_METHOD_NAME_DEFAULT);
        }
        return NST_UPDATE_CATALOG_METHOD_NAME_DEFAULT;
    }

    /*
     * Sets the SIW_UPDATE_CATALOG_METHOD_NAME
     */
    public void setSIWUpdateCatalogMethodName(String siwUpdateCatalogMethodName)
    {
        _registryOpUtil.setRegistryValue(//
            KEY_NAME_SIW_CATALOG_METHOD_NAME, siwUpdateCatalogMethodName,
            SIW_CATALOG_METHOD_NAME_DEFAULT);
    }

    /*
     * Gets the SIW_UPDATE_CATALOG_METHOD_NAME
     */
    public String getSIWUpdateCatalogMethodName()
    {
        if(isUseRegistrySettings())
        {
            return _registryOpUtil.getRegistryValue(//
                KEY_NAME_SIW_CATALOG_METHOD_NAME,
                SIW_CATALOG_METHOD_NAME_DEFAULT);
        }
        return SIW_CATALOG_METHOD_NAME_DEFAULT;
    }

    /*
     * Sets if user wants to use settings from registry
     */
    public void setUseRegistrySettings(boolean enable)
    {
        _registryOpUtil.setBooleanRegistryValue(//
            KEY_NAME_USE_REGISTRY_SETTGINGS, enable);
    }

    /*
     * Gets the if user wants to use settings from registry
     */
    public boolean isUseRegistrySettings()
    {
        // Read straight from the store and not gated by itself; false applies when the key is
        // absent.
        return _registryOpUtil.getBooleanRegistryValue(
            KEY_NAME_USE_REGISTRY_SETTGINGS, USE_REGISTRY_SETTINGS_DEFAULT);
    }
}
