/*
 * Builds JNaviNetwork_Diagnostic wrappers and returns null unless the object's class name is
 * exactly NaviNetwork_Diagnostic.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNetwork_DiagnosticFactory {

    /**
     * Overloads without a flag set it to false when no qualifiers are given and to true when they
     * are. Missing qualifiers become null.
     */
    public static JNaviNetwork_Diagnostic Create(INaviObject obj) {
        return JNaviNetwork_DiagnosticFactory.Create(obj, false, null);
    }

    public static JNaviNetwork_Diagnostic Create(INaviObject obj, boolean actuallyRetrieve) {
        return JNaviNetwork_DiagnosticFactory.Create(obj, actuallyRetrieve, null);
    }

    public static JNaviNetwork_Diagnostic Create(INaviObject obj, String[] qualifiers) {
        return JNaviNetwork_DiagnosticFactory.Create(obj, true, qualifiers);
    }

    public static JNaviNetwork_Diagnostic Create(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        JNaviNetwork_Diagnostic retObj = null;
        // A null obj throws NullPointerException here. The match is exact and case-sensitive, so
        // any other class name gives null.
        String className = obj.getInstanceName().getClassName();
        if (className.equals("NaviNetwork_Diagnostic")) {
            retObj = new JNaviNetwork_Diagnostic(obj, actuallyRetrieve, qualifiers);
        }
        return retObj;
    }
}
