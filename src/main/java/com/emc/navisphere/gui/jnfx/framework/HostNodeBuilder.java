/*
 * Loads the children of three host subtree nodes: "Host LUNs", "Host Storage Groups" and "Host
 * Storage Systems". initialize reads the XML nodeId, picks the single property that triggers a
 * reload, and then delegates to DefaultReloader. loadChildren maps the same id to an association
 * and result class and calls loadObjectsFromServer. That method finds every EV_Server sharing the
 * parent server's IP address, sends one batched associator request for all of them, and merges the
 * answers into a distinct array. getServers does the IP matching and, for LUN queries while
 * unsupported subsystems are present, keeps only servers whose first connected subsystem is K10 or
 * later.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Node;

public class HostNodeBuilder extends DefaultReloader
    {

        /**
         * Sets the reload properties according to the node's "nodeId" attribute and initializes the builder.
         * 
         * @param listener
         *                the model builder listener
         * @param node
         *                the XML node describing this builder
         * @return the objects returned by the base initialization, or null if node is null
         */
        public INaviObject[] initialize(IModelBuilderListener listener, Node node)
            {
                // Stays null when node is null; base initialization is then skipped entirely.
                INaviObject[] naviObjs = null;
                if (node != null)
                    {
                        // Reload properties are set before the base initialization runs; ids other
                        // than the three below leave them untouched.
                        String nodeId = FxXMLLoader.getAttributeValue(node, "nodeId");
                        if (nodeId.equals("Host LUNs"))
                            {
                                String[] propArray =
                                    { "NumberOfLUNs" };
                                setReloadProperties(propArray);
                            }
                        else if (nodeId.equals("Host Storage Groups"))
                            {
                                String[] propArray =
                                    { "NumberOfVirtualArrays" };
                                setReloadProperties(propArray);
                            }
                        else if (nodeId.equals("Host Storage Systems"))
                            {
                                String[] propArray =
                                    { "NumberOfHBAPortLists" };
                                setReloadProperties(propArray);
                            }
                        naviObjs = super.initialize(listener, node);
                    }
                return naviObjs;
            }

        /**
         * 
         * @return An array of INaviObjects to represent the required children,
         * or null if the node id is not one handled here
         */
        protected INaviObject[] loadChildren()
            {
                INaviObject[] naviObjs = null;
                // The same three ids as in initialize are recognized; any other id returns null.
                String nodeId = getNodeID();
                if (nodeId.equals("Host LUNs"))
                    {
                        // The "EV_LUN" result class also switches on the K10 filter in getServers;
                        // the empty array requests no extra properties.
                        naviObjs = loadObjectsFromServer(_parent.getInstanceName(), "EV_HasLUN", "EV_LUN", new String[0]);
                    }
                else if (nodeId.equals("Host Storage Groups"))
                    {
                        String[] propArray =
                            { "Name"};
                        // A null result class accepts any class reached through
                        // EV_HasVirtualArray, and only Name is requested; with no result class the
                        // K10 filter stays off.
                        naviObjs = loadObjectsFromServer(_parent.getInstanceName(), "EV_HasVirtualArray", null, propArray);
                    }
                else if (nodeId.equals("Host Storage Systems"))
                    {
                        // Not a LUN query, so every server with the same IP contributes,
                        // unfiltered.
                        naviObjs = loadObjectsFromServer(_parent.getInstanceName(), "EV_HasConnectedSubsystem", "EV_Subsystem", new String[0]);
                    }
                return naviObjs;
            }

        /**
         * 
         * @param instName
         *                source instance name
         * @param assocClassName
         *                association class name
         * @param resultClassName
         *                result class name
         * @param reloadProperties
         *                reload properties names
         * @return the distinct associated objects of all servers sharing the source server's IP address
         */
        public static INaviObject[] loadObjectsFromServer(INaviInstanceName instName, String assocClassName, String resultClassName,
            String[] reloadProperties)
            {
                Object[] naviObjs = null;
                // The HashSet collapses objects returned by more than one server, judged by their
                // equals and hashCode.
                HashSet set = new HashSet();

                INaviObject serverObj = getNaviObject(instName);

                String resultName = "";
                // Normalizes a case-insensitive match: "ev_lun" gives resultName "EV_LUN", so the
                // K10 check is on; null or any other class gives "", so it is off.
                if ((resultClassName != null) && (resultClassName.compareToIgnoreCase("EV_LUN") == 0))
                    {
                        resultName = "EV_LUN";
                    }

                // Children are gathered from every server record with the source server's IP, not
                // just the source itself.
                Collection serverObjs = getServers(serverObj.getPropertyValueByName("IPAddress"), resultName.matches("EV_LUN"));
                BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();
                batchRequest.setPriority(10);
                for (Iterator it = serverObjs.iterator(); it.hasNext();)
                    {
                        INaviObject so = (INaviObject)(it.next());

                        // select the required properties for the return object.
                        AssociatorRequest request =
                            new AssociatorRequest(so.getInstanceName(), assocClassName, resultClassName, reloadProperties);

                        batchRequest.addRequest(request);
                    }
                // A single send covers every request; with no matching servers the batch carries
                // no requests.
                batchRequest.send();

                // Collects the response objects of all requests in the batch, which may repeat
                // across servers.
                INaviObject[] array = batchRequest.getNaviObjects();
                Collections.addAll(set, array);

                // Array order follows HashSet iteration, not the order of the servers.
                naviObjs = new INaviObject[set.size()];
                set.toArray(naviObjs);

                // The cast holds because the array was created as INaviObject[].
                return (INaviObject[])naviObjs;
            }

        /**
         * returns the servers with the given IP address; when K10 checking is requested and unsupported
         * subsystems exist, only the servers connected to a K10 or later subsystem are returned
         * 
         * @param ipAddr
         *                the ip address
         * @param isChkForK10
         *                whether we check for K10 or not
         * @return a collection of the matching servers
         */
        public static Collection getServers(String ipAddr, boolean isChkForK10)
            {
                // bucket holds the IP matches; bucketRet collects the K10-filtered subset when
                // filtering applies.
                Collection bucket = new Vector();
                Collection bucketRet = new Vector();
                // A null address matches nothing, so an empty collection is returned.
                if (ipAddr != null)
                    {
                        // All top-level EV_Server instances are scanned; matching uses exact,
                        // case-sensitive equality on IPAddress.
                        INaviObject[] servers = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");

                        if (servers != null)
                            {
                                for (int index = 0; index < servers.length; index++)
                                    {
                                        INaviObject objServer = servers[index];
                                        String strIP = objServer.getPropertyValueByName("IPAddress");
                                        if (strIP != null)
                                            {
                                                if (strIP.equals(ipAddr))
                                                    {
                                                        bucket.add(objServer);
                                                    }
                                            }
                                    }
                            }
                    }

                if (isChkForK10)
                    {
                        boolean isK10 = false;
                        INaviObject[] braAtoB =
                            TopLevelObjectManager.getInstance().getUnSupportedSubsystemObjects();
                        // Filtering applies only when the unsupported-subsystem list is non-empty
                        // and its first entry is non-null.
                        if ((braAtoB != null) && (braAtoB.length > 0) && (braAtoB[0] != null))
                            {
                                isK10 = true;
                            }
                        if (isK10)
                            {
                                // One batch asks each matching server for its connected
                                // EV_Subsystem objects.
                                BatchAssociatorRequest batchWwn = new BatchAssociatorRequest();
                                for (Iterator it = bucket.iterator(); it.hasNext();)
                                    {
                                        INaviObject obj = (INaviObject)it.next();
                                        AssociatorRequest unsupportedSystem =
                                            new AssociatorRequest(obj.getInstanceName(), "EV_HasConnectedSubsystem", "EV_Subsystem",
                                                new String[0]);
                                        // Set on every loop pass, always to the same value.
                                        batchWwn.setPriority(10);
                                        batchWwn.addRequest(unsupportedSystem);
                                    }

                                batchWwn.send();

                                IRequest[] requestsWwn = batchWwn.getRequests();
                                INaviObject[] responseWwn = null;

                                for (IRequest request : requestsWwn)
                                    {
                                        // The server is fetched from the object pool by the
                                        // request's instance name rather than taken from bucket.
                                        INaviObject server = ObjectPool.getInstance().getOrCreateObject(request.getInstanceName());
                                        responseWwn = request.getResponseObjects();
                                        // Servers with a null response are dropped along with
                                        // those whose subsystem fails the K10 test.
                                        if (responseWwn != null && JEV_Subsystem.IsK10OrBeyond(responseWwn[0])) // only the first
                                                                                                                // response object
                                                                                                                // is checked
                                            {
                                                bucketRet.add(server);
                                            }
                                    }
                                // When filtering runs, the result is only the servers that passed,
                                // and may be empty.
                                bucket = bucketRet;
                            }
                    }
                return bucket;
            }
    }
