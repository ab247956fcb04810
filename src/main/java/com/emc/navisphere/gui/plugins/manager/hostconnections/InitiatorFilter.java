/*
 * Decides which nodes of the host connections tree stay visible for one server. The filtered tree
 * model calls pass for each node, and pass resolves the node's user object to a pooled
 * INaviObject. Target map entries pass only when their first host initiator port has the server's
 * IP address. Virtual arrays pass when the server's host ID is in the array. Other classes pass
 * without a check.
 */
package com.emc.navisphere.gui.plugins.manager.hostconnections;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntryFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;

public class InitiatorFilter implements IFilter
{
    /**
     * The server that every node is checked against, set once in the constructor.
     */
    private INaviObject _server = null;
    private IFxCoreLogger _logger = null;
    public InitiatorFilter( INaviObject serverObj )
    {
        _server = serverObj;
        FxCoreLogManager m = FxCoreLogManager.getInstance();
        _logger = m.getCoreLogger(getClass().getName());
    }
    public boolean pass( final Object obj )
    {
        // get the UserObject of the node - the basenode is a filterTreeNode.
        final DefaultCoreIDTreeNode wrappingNode = (DefaultCoreIDTreeNode) ((DefaultCoreFilteredTreeModel.FilteredTreeNode) obj).getCoreTreeNode();
        final ExtendedUserObject userObject = (ExtendedUserObject) wrappingNode.getUserObject();
        final INaviInstanceName objectName = (INaviInstanceName) userObject.getObject();
        final INaviObject iNaviObject = ObjectPool.getInstance().getOrCreateObject(objectName);

        if ( iNaviObject.classIsA("EV_TargetMapEntry") )
        {
            JEV_HBAPort[]  iHBAPort = JEV_TargetMapEntryFactory.Create(iNaviObject).EV_HasHostInitiatorPort(null);
            
            JEV_Server iServer = JEV_ServerFactory.Create(_server);
            try
            {
                String serverPort = iServer.IPAddress();
                String hbaPort = iHBAPort[0].IPAddress();
                // IP addresses are compared ignoring case, and only the first HBA port is checked.
                if( serverPort.compareToIgnoreCase(hbaPort) != 0  ) return false;
                return true;
            }
            catch ( Exception e )
            {
                // A failure here, such as an empty port array, is logged and the node falls
                // through to the remaining checks, which normally end in true.
                _logger.exception(e);
            }
            
        }
        if ( iNaviObject.classIsA("EV_VirtualArray") )
        {
            JEV_VirtualArray iVA = JEV_VirtualArrayFactory.Create(iNaviObject);
            
            JEV_Server iServer = JEV_ServerFactory.Create(_server);
            try
            {
                String serverHostID = iServer.HostID();
                // A server with no host ID lets every virtual array through.
                if (serverHostID.isEmpty( ) ) return true;
                return (iVA.IsHostInVAByID(serverHostID) );
            }
            catch ( Exception e )
            {
                // Any failure while checking membership keeps the virtual array visible.
                return true;
            }            
        }
        return true;
    }

}
