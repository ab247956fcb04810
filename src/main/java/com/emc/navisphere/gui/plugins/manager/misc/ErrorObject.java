/*
 * Holds a Navi object and a CIMOM error text together; both public fields start null.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;

class ErrorObject{
    public INaviObject naviErrorObj;
    public String cimomError;
}
