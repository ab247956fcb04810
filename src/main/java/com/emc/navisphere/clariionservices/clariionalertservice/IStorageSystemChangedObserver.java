/*
 * Callbacks that AlertObserverManager invokes when a storage subsystem is added with its domain
 * scope, removed or renamed, or when its cluster becomes managed or unmanaged.
 */
package com.emc.navisphere.clariionservices.clariionalertservice;

import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.domainservice.IFxDomainScope;

public interface IStorageSystemChangedObserver
{

    public void subsystemAdded(JEV_Subsystem subsystem,
            IFxDomainScope domainScope);

    public void subsystemRemoved(JEV_Subsystem subsystem);

    public void subsystemNameChanged(JEV_Subsystem subsystem);

    public void subsystemManaged(JEV_Subsystem subsystem);

    public void subsystemUnmanaged(JEV_Subsystem subsystem);
}
