/*
 * Checked exception naming an unreadable property; "SCOPE_ID" gives "ScopeProperty SCOPE_ID is not
 * available".
 */
package com.emc.navisphere.NSTlayout;

public class ScopePropertyNotAvailableException extends Exception {

    private static final long serialVersionUID = -5119656284396902459L;

    public ScopePropertyNotAvailableException(String prop){
        super("ScopeProperty " + prop +" is not available");
    }
}
