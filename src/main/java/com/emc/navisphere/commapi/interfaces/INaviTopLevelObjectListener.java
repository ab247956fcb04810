/*
 * Callback interface told when a named object is added to or removed from a domain scope.
 */
package com.emc.navisphere.commapi.interfaces;

import com.emc.services.domainservice.IFxDomainScope;

public interface INaviTopLevelObjectListener {

    public void notifyObjectAdded(INaviObject object, String name, IFxDomainScope domain);

    public void notifyObjectRemoved(INaviObject object, String name, IFxDomainScope domain);

}
