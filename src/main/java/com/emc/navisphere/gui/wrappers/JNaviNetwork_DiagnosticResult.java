package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for the class <CODE>NaviNetwork_DiagnosticResult</CODE>.
 */
public class JNaviNetwork_DiagnosticResult extends JNaviNetwork_DiagnosticResultAuto {

    /**
     * Constructor - accepts the underlying INaviObject.
     *
     * @param obj - the object being encapsulated
     */
    public JNaviNetwork_DiagnosticResult(INaviObject obj) {
        // The result factory always builds this type, so members added here apply to every result
        // that GetResults appends. All construction is passed through unchanged.
        super(obj);
    }

    /**
     * Constructor - accepts the underlying INaviObject and a retrieval flag.
     *
     * @param obj - the object being encapsulated
     * @param actuallyRetrieve - the retrieval flag passed on to the base class
     */
    public JNaviNetwork_DiagnosticResult(INaviObject obj, boolean actuallyRetrieve) {
        super(obj, actuallyRetrieve);
    }

    /**
     * Constructor - accepts the underlying INaviObject and the qualifiers used to construct it.
     *
     * @param obj - the object being encapsulated
     * @param qualifiers - the qualifiers
     */
    public JNaviNetwork_DiagnosticResult(INaviObject obj, String[] qualifiers) {
        super(obj, qualifiers);
    }

    /**
     * Constructor - accepts the underlying INaviObject, a retrieval flag and the qualifiers used to construct it.
     *
     * @param obj - the object being encapsulated
     * @param actuallyRetrieve - the retrieval flag passed on to the base class
     * @param qualifiers - the qualifiers
     */
    public JNaviNetwork_DiagnosticResult(INaviObject obj, boolean actuallyRetrieve, String[] qualifiers) {
        super(obj, actuallyRetrieve, qualifiers);
    }
}
