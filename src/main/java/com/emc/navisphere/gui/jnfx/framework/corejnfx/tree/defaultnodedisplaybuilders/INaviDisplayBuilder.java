package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders;

import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.gui.core.viewbuilders.IXMLDisplayBuilder;

/**
 * Display builder methods for nodes backed by Navi instances: the menu key,
 * observer and instance requests, the label properties and the node state
 */
public interface INaviDisplayBuilder extends IXMLDisplayBuilder
{
    /**
     * Methods defining or used to identify the menu of the node
     */

    public String getMenuKey();

    /**
     * Methods related to unregistering observers
     */
    public IRequest[] getUnRegObserverRequestObjs();

    /**
     * Methods related to registering observers for key Observable changes
     */
    public IRequest[] getObserverRequestsObjects();

    /**
     * Methods related to key instance properties loading
     */
    public IRequest[] getInstanceRequestObjects();

    /**
     * Methods related to extended information of the key indexing instance property
     */
    public IRequest[] getExtendedInfoRequestObjects();

    /**
     * Methods related to observing the extended information instance property
     */
    public IRequest[] getExtendedInfoObserverRequestObjects();

    /**
     * Strings holding the important instance property changes of interest that might
     * trigger an update
     */
    public String[] getChangeProperties();

    /**
     * String values containing the seed properties for constructing labels
     */
    public String[] getLabelProperties();

    /**
     * Sets the current state for the user object
     */
    public void setState(int state);

    /**
     * Gets the current state for the user object
     */
    public int getState();

}
