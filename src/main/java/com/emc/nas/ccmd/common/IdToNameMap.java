/*
 * Turns numeric CCMD ids into display names using four ResourceBundle families in this package:
 * component, severity, message type and facility. Each family has its own BundleLoader, which
 * loads a bundle once per Locale and caches it. Every lookup turns the id into a string key, and
 * facilities use the key "component.facility". For example, getNameForSeverityId(locale, 3) looks
 * up "3" and returns "ERROR". A missing key or bundle makes ResourceBundle throw
 * MissingResourceException.
 */
package com.emc.nas.ccmd.common;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Simple class that looks up resource bundle to associate string name with
 * component, severity or message type.
 */
public class IdToNameMap {

    //=========================================================================
    //
    // Private constructor
    //
    //=========================================================================

    private IdToNameMap() {
        // The constructor is private and the class offers only static lookups.
        super();
    }

    /**
     * Prefixed to each simple bundle name to form the fully qualified base name that
     * ResourceBundle.getBundle expects.
     */
    private static final String S_bundlePackage = "com.emc.nas.ccmd.common";

    //=========================================================================
    //
    // Component ID/name map
    //
    //=========================================================================

    private static final BundleLoader S_ComponentLoader = new BundleLoader("CCMDComponentResources");

    static public String getNameForComponentId(Locale locale, int component) {
        return S_ComponentLoader.getNameForId(locale, component);
    }

    //=========================================================================
    //
    // Severity ID/name map
    //
    //=========================================================================

    private static final BundleLoader S_SeverityLoader = new BundleLoader("CCMDSeverityResources");

    static public String getNameForSeverityId(Locale locale, int severity) {
        return S_SeverityLoader.getNameForId(locale, severity);
    }

    //=========================================================================
    //
    // Message type ID/name map
    //
    //=========================================================================

    private static final BundleLoader S_MessageTypeLoader = new BundleLoader("CCMDMessageTypeResources");

    static public String getNameForMessageTypeId(Locale locale, int messageType) {
        return S_MessageTypeLoader.getNameForId(locale, messageType);
    }

    //=========================================================================
    //
    // Facility ID/name map (defined within a component)
    //
    //=========================================================================

    private static final BundleLoader S_FacilityLoader = new BundleLoader("CCMDFacilityResources");

    /**
     * Joins the two ids into one key. Component 10 and facility 2 give "10.2", which
     * CCMDFacilityResources maps to "download".
     */
    static public String getNameForFacilityId(Locale locale, int component, int facility) {
        return S_FacilityLoader.getNameForId(locale, component + "." + facility);
    }

    //=========================================================================
    //
    // BundleLoader provides i18n support to this class.
    //
    //=========================================================================

    private static class BundleLoader {

        /**
         * Caches each Locale's bundle for this family. Entries are never removed, and access is
         * guarded by the synchronized lookup.
         */
        private final Map S_localeToBundleMap = new HashMap();
        private final String S_bundleName;

        BundleLoader(String bundleName) {
            S_bundleName = S_bundlePackage + "." + bundleName;
        }

        /**
         * Converts the int id with Integer.toString, so 6 becomes "6", and then uses the shared
         * string lookup.
         */
        String getNameForId(Locale locale, int id) {
            return getNameForId(locale, Integer.toString(id));
        }

        /**
         * Synchronized so that concurrent first lookups for a locale do not both write the HashMap
         * at the same time. Later calls for that locale take the bundle from the cache.
         */
        synchronized String getNameForId(Locale locale, String id) {
            ResourceBundle localeBundle = (ResourceBundle)S_localeToBundleMap.get(locale);
            if (localeBundle == null) {
                // ResourceBundle.getBundle applies its usual fallback to parent locales. It throws
                // NullPointerException for a null locale and MissingResourceException if no bundle
                // of the family exists.
                localeBundle = ResourceBundle.getBundle(S_bundleName, locale);
                S_localeToBundleMap.put(locale, localeBundle);
            }
            return localeBundle.getString(id);
        }
    }
}
