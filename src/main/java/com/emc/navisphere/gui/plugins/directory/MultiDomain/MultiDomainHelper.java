package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.domainservice.IFxDomainScope;

/**
 * Static helpers for validating and displaying domain names.
 */
public class MultiDomainHelper {
    /**
     * The resource manager for the Framework.
     */
    private static JNfxResourceManager _frameworkRscMgr = new JNfxResourceManager("Framework");

    /**
     * Check if the domain name is valid.
     * @param domainName
     * @return boolean
     */
    public static boolean isDomainNameValid(String domainName) {
        // Cannot be zero length or longer than 64 characters.
        if ((domainName.length() <= 0) ||
            (domainName.length() > 64))
        {
            // A null name throws NullPointerException here. Length counts UTF-16 chars, so 64
            // chars is accepted and 65 is rejected.
            return false;
        }
        
        // Prevent semicolons.
        if (domainName.indexOf(';') != -1) {
            return false;
        }

        // Prevent quotes.
        if (domainName.indexOf('"') != -1) {
            return false;
        }
        
        // Only empty or too long names, semicolons and double quotes are rejected here.
        return true;
    }
    
    /**
     * Get a domain's localized display name.
     * @param domainScope
     * @return String
     */
    public static String getLocalizedDomainName(IFxDomainScope domainScope) {
        return domainScope.getDisplayBuilder().getLocalizedText();
    }
}
