/*
 * Supplies the child objects of a tree node by asking the CIM server for thin LU instances
 * associated with the node's parent. loadChildren reads the node's "nodeBuilderLiteral" attribute
 * and picks one of two paths. One sends a single associator request from a virtual array through
 * EV_HasLUList. The other sends one EV_HasLUN request per EV_Server whose IPAddress matches the
 * parent host's, then merges the results into a set. Both paths send the batch at priority 10, ask
 * only for the LUType property, log any exception and return null on failure.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class ThinLUNNodeBuilder extends DefaultReloader {

    /**
     * Only the two literals below are recognized; any other attribute value leaves children null,
     * so this builder then yields no children.
     */
    protected INaviObject[] loadChildren() {
        INaviInstanceName virtualArrayNI = getParent().getInstanceName();
        INaviObject[] children = null;

        String nodeBuilder = FxXMLLoader.getAttributeValue(getNode(), "nodeBuilderLiteral"); //NON-NLS
        if (nodeBuilder.compareTo("VirtualArrayHasThinLUs") == 0) {
            children = _getVirtualArrayChildren(virtualArrayNI);
        } else if (nodeBuilder.compareTo("Host ThinLUs") == 0) { //NON-NLS
            children = _getEVServerChildren();
        }
        
        return children;
    }

    protected Collection getServers(String ipAddress)
    {
        Collection servers = new Vector();
        if(ipAddress == null)
            return servers;
        INaviObject aNaviObject[] = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server"); //NON-NLS
        if(aNaviObject == null)
            return servers;
        for(int i = 0; i < aNaviObject.length; i++)
        {
            INaviObject naviObject = aNaviObject[i];
            String evIPAddress = naviObject.getPropertyValueByName("IPAddress");
            if(evIPAddress!=null && evIPAddress.equals(ipAddress))
                servers.add(naviObject);
        }
    
        return servers;
   }


    /**
     * Looks up the parent's pooled object, takes its IPAddress and finds the matching servers. It
     * then sends one batch holding one associator request per server. Results are merged through a
     * HashSet, so the returned array's order follows set iteration rather than response order.
     */
    protected INaviObject[] _getEVServerChildren() {

        INaviObject naviObject = null;

        HashSet children = new HashSet();
        Collection servers;
        String hostIPAddress = null;

        naviObject = ObjectPool.getInstance().getObject(_parent.getInstanceName());

        // Get the IP address of the Host object.
        hostIPAddress = naviObject.getPropertyValueByName("IPAddress");
        // The host's IP address is the only link between the host node and the EV_Server objects
        // whose LUs become its children.
        servers = getServers(hostIPAddress);

        try {

            Iterator iter = servers.iterator();
            BatchAssociatorRequest batchAssociatorRequest = new BatchAssociatorRequest();
            AssociatorRequest assocRequest;
            INaviObject server;
            batchAssociatorRequest.setPriority(10);
            while (iter.hasNext()) {
            	server = (INaviObject)iter.next();
            	assocRequest = new AssociatorRequest(server.getInstanceName(),"EV_HasLUN","EV_ThinLU",new String[]{"LUType"});  //NON-NLS-1

                 batchAssociatorRequest.addRequest(assocRequest);
            }
            batchAssociatorRequest.send();

            // getNaviObjects returns the objects from all requests in the batch together, so LUs
            // from every matching server arrive in one array.
            INaviObject[] o= batchAssociatorRequest.getNaviObjects();
            
            // Adding to a set collapses any thin LU that is returned for more than one matching
            // server, as decided by INaviObject equals and hashCode.
            Collections.addAll(children, o);
            INaviObject[] childArray = new INaviObject[children.size()];
            children.toArray(childArray);
            return childArray;
        } catch (Exception e) {
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
        }

        return null;

    }

    /**
     * Because the batch holds exactly one request, index 0 of the response values is that
     * request's INaviValue array, which is converted to INaviObjects for the tree.
     */
    private INaviObject[] _getVirtualArrayChildren(INaviInstanceName virtualArrayNI) {

        try {
            BatchAssociatorRequest batchAssociatorRequest = new BatchAssociatorRequest();
            batchAssociatorRequest.setPriority(10);
            batchAssociatorRequest.addRequest(new AssociatorRequest(virtualArrayNI,"EV_HasLUList","EV_ThinLU",new String[]{"LUType"}));  //NON-NLS-1
            batchAssociatorRequest.send();

            Object o[] = (Object[]) batchAssociatorRequest.getResponseValues();
            return CIMAPI.NaviValuesToNaviObjects((INaviValue[]) o[0]);
            
        } catch (Exception e) {
            FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
        }
        return null;

    }
}
