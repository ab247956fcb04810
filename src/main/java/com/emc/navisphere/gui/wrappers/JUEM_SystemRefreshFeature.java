/*
 * A concrete UEM_SystemRefreshFeature wrapper whose four constructors pass their arguments
 * unchanged to JUEM_SystemRefreshFeatureAuto. It adds no behavior of its own, so all property
 * access comes from that superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JUEM_SystemRefreshFeature extends JUEM_SystemRefreshFeatureAuto  {



    public JUEM_SystemRefreshFeature(INaviObject objectName) {

        super(objectName);

    }


    public JUEM_SystemRefreshFeature(INaviObject objectName, boolean isLocal) {

        super(objectName, isLocal);

    }


    public JUEM_SystemRefreshFeature(INaviObject objectName, String[] desiredProperties) {

        super(objectName, desiredProperties);

    }


    public JUEM_SystemRefreshFeature(INaviObject objectName, boolean isLocal, String[] desiredProperties) {

        super(objectName, isLocal, desiredProperties);

    }


}
