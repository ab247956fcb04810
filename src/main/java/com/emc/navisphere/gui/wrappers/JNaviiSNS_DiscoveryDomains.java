/*
 * Adds no behaviour of its own to JNaviiSNS_DiscoveryDomainsAuto. Each of its four constructors
 * forwards its arguments unchanged to the matching superclass constructor, so the wrapped
 * INaviObject, the name-retrieval flag and the property-name array are all handled by the
 * superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
* The JNaviiSNS_DiscoveryDomains class represents a collection of discovery domains managed by particular service.
*/
public class JNaviiSNS_DiscoveryDomains extends JNaviiSNS_DiscoveryDomainsAuto {

/*
* Constructors
*********************************************************************/
    public JNaviiSNS_DiscoveryDomains(INaviObject naviObject) {
        super(naviObject);
    }
    public JNaviiSNS_DiscoveryDomains(INaviObject naviObject, boolean bNameRetrieval) {
        super(naviObject, bNameRetrieval);
    }
    public JNaviiSNS_DiscoveryDomains(INaviObject naviObject, String[] anameProperties) {
        super(naviObject, anameProperties);
    }
    public JNaviiSNS_DiscoveryDomains(INaviObject naviObject, boolean bNameRetrieval, String[] anameProperties) {
        super(naviObject, bNameRetrieval, anameProperties);
    }
}
