/*
 * Builds JNaviNetwork_DiagnosticResult wrappers for GetResults and other callers, and yields null
 * for an object of any other class name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviNetwork_DiagnosticResultFactory {

    /**
     * With no flag and no qualifiers, the wrapper is built with actuallyRetrieve false and null
     * qualifiers.
     */
    public static JNaviNetwork_DiagnosticResult Create(INaviObject obj) {
        return JNaviNetwork_DiagnosticResultFactory.Create(obj, false, null);
    }

    public static JNaviNetwork_DiagnosticResult Create(INaviObject obj, boolean actuallyRetrieve) {
        return JNaviNetwork_DiagnosticResultFactory.Create(obj, actuallyRetrieve, null);
    }

    /**
     * Supplying qualifiers alone implies actuallyRetrieve true.
     */
    public static JNaviNetwork_DiagnosticResult Create(INaviObject obj, String[] qualifiers) {
        return JNaviNetwork_DiagnosticResultFactory.Create(obj, true, qualifiers);
    }

    public static JNaviNetwork_DiagnosticResult Create(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        JNaviNetwork_DiagnosticResult retObj = null;
        // obj must be non-null and carry an instance name. The comparison is exact and
        // case-sensitive.
        String className = obj.getInstanceName().getClassName();
        if (className.equals("NaviNetwork_DiagnosticResult")) {
            retObj = new JNaviNetwork_DiagnosticResult(obj, actuallyRetrieve, qualifiers);
        }
        return retObj;
    }
}
