package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

/**
 * Object tree node builder that filters the SAN Copy session nodes of a
 * storage system.
 */
public class SANCopyNodeBuilder extends DefaultObserverBuilder
{
    /**
     * Decides per node ID whether a session is shown; a node ID not matched below, and any
     * exception, hides it.
     */
    public boolean pass(INaviInstanceName subsys)
    {
        // Hide tree node if the default behavior is to hide it.
        if(!super.pass(subsys))
        {
            return false;
        }

        boolean isIncrementalSupported = false;
        try
        {
            INaviInstanceName parentName = getParent().getInstanceName();
            // Below CIMOM 6.6.0 the parent is never asked, so incremental support stays false and
            // only the old DMF session node can show sessions.
            if (_versionManager.IsCimomAtLeastVersion(parentName, new String("6.6.0")))
            {
                // Ask the parent whether incremental SAN Copy is supported
                INaviObject salParentObject = getNaviObject(_parent.getInstanceName());   
                isIncrementalSupported = salParentObject.getPropertyByName("IsIncrementalSANCopySupported").getValue().getAsBool();
            }

            String nodeId =  getNodeID();
            
            // A compareTo result of 0 means an exact, case-sensitive match of the node ID.
            if(0 == nodeId.compareTo("DMF Sessions") && !isIncrementalSupported)
            {
                // Incremental not supported therefore we must show the old DMF session node
                return true;
            }

            // Both nodes show the same set of user created sessions; with a CIMOM older than 6.7.0
            // every session passes here.
            if(0 == nodeId.compareTo("DMF Incremental Sessions") || 
               0 == nodeId.compareTo("DMF Full Sessions"))
            {
                // The incremental and full session nodes only include user created sessions
                return _isUserCreatedSession(subsys);
            }
            // Exact complement of the check above, so a session appears either under the
            // full/incremental nodes or under Reserved Sessions, never both; before 6.7.0 this
            // node stays empty.
            if(0 == nodeId.compareTo("Reserved Sessions"))
            {
                // The reserved session node only includes sessions that are not user created
                return _isUserCreatedSession(subsys) ? false: true;
            }

            return false;
        }
        // Don't let the exception bubble up all the way to the GUI
        catch(Exception x)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "Pass Error", x);
        }

        return false;
    }

    /**
     * Get whether this is a user created session (IsUserCreated).
     * Returns true for CIMOM versions older than 6.7.0 and false if reading the property fails.
     * 
     * @param objectName
     *      the instance name of the object
     * 
     * @return
     *      <code>boolean</code> that is true if the session is user created
     */
    protected boolean _isUserCreatedSession(INaviInstanceName objectName)
    {
        String[] saIsUserCreated = { "IsUserCreated" };
        boolean bIsUserCreated = false;

        // older versions don't report the property, so treat every session as user created
        if(!_versionManager.IsCimomAtLeastVersion(objectName, "6.7.0"))
            return true;

        INaviObject salObject = getNaviObject(objectName);
        // Only the first status object reached through EV_HasSessionStatus is read; with none, the
        // session counts as not user created.
        INaviObject sessionStatusObjects[] = CIMAPI.NaviValuesToNaviObjects(salObject.associators("EV_HasSessionStatus", "", saIsUserCreated));

        if(null != sessionStatusObjects && sessionStatusObjects.length > 0)
        {
            try
            {
                bIsUserCreated = sessionStatusObjects[0].getPropertyByName( "IsUserCreated" ).getValue().getAsBool();
            }
            // Don't let the exception bubble up all the way to the GUI
            catch(Exception x)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "_isUserCreatedSession Error", x);
            }
        }
        
        return bIsUserCreated;
    }

}
