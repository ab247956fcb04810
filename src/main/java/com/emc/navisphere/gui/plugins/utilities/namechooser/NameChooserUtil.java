/*
 * Looks up one of two resource keys. It picks the new-name key when a CulhamNameChooser built from
 * the given scope says so, and the old-name key otherwise.
 */
package com.emc.navisphere.gui.plugins.utilities.namechooser;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.scopeservice.IFxScope;

/**
 * Utility for choosing between different language strings.
 * 
 */
public class NameChooserUtil {
    
    /**
     * Default bundle, used by callers that pass no resource manager of their own.
     */
    private static JNfxResourceManager _rscMgr =
        new JNfxResourceManager("NameChange");
    
    public static String getString(IFxScope scope,
                                   final String oldStringKey,
                                   final String newStringKey) {
        return getString(scope, _rscMgr, oldStringKey, newStringKey);
        
    }
    
    public static String getString(IFxScope scope,
                                   JNfxResourceManager rscMgr,
                                   final String oldStringKey,
                                   final String newStringKey) {
        // A CulhamNameChooser is always supplied here, so these overloads never reach the null
        // check below. A null scope yields the old key.
        return getString(rscMgr, oldStringKey, newStringKey,
            new CulhamNameChooser(scope));

    }
        
    private static String getString(JNfxResourceManager rscMgr,
                                    final String oldStringKey, 
                                    final String newStringKey, 
                                    final INameChooser nameChooser) {
        if (nameChooser == null) {
            throw new IllegalArgumentException("NameChooser cannot be null");
        }
        // Only one key is looked up per call.
        if (nameChooser.useNewName()) {
            return rscMgr.getString(newStringKey);
        } else {
            return rscMgr.getString(oldStringKey);
        }
        
    }
}
