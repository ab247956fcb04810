/*
 * User object that adds a parent instance name to ExtendedUserObject's display name and wrapped
 * object; the constructor stores the name and getParentInstanceName returns it.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.model;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;

public class JNfxExtendedUserObject extends ExtendedUserObject {
    protected INaviInstanceName _parentInstanceName = null;
    /**
     * 
     * @param strDisplayName
     * @param objUserObj
     * @param instanceName
     */
    public JNfxExtendedUserObject(String strDisplayName, Object objUserObj,
            INaviInstanceName instanceName) {
        super(strDisplayName, objUserObj);
        _parentInstanceName = instanceName;
    }
    
    public INaviInstanceName getParentInstanceName() {
        return _parentInstanceName;
    }    

}
