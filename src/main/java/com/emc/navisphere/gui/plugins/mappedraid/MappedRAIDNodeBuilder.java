package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/* 
 * This class provide the node children to the tree.  The items can of type 
 * 1) Remote mirror image -> LU
 * 2) LU -> object type, currently supporting snap cache, clone and virtual array.
 * 3) Host -> LUs
 * 
 */
public class MappedRAIDNodeBuilder extends DefaultReloader
{
    /**
     * Chooses the child query from the node's nodeBuilderLiteral attribute. Matching is exact and
     * case-sensitive. An unrecognised literal returns null.
     */
    protected INaviObject[] loadChildren()
    {
        INaviInstanceName parent =
                getParent().getInstanceName();
        INaviObject[] children = null;
        String node = FxXMLLoader.getAttributeValue(getNode(),"nodeBuilderLiteral");


        if(node.compareTo("VirtualArrayHasConcreteLUs") == 0)
        {
            children =  _getVirtualArrayChildren(parent);
        } else if (node.compareTo("CloneHasConcreteLUs") == 0)
        {
            children =  _getCloneChildren(parent);
        }

        else if(node.compareTo("SnapCacheHasConcreteLUs") == 0)
        {
            children =  _getSnapCacheChildren(parent);
        }
        else if (node.compareTo("RemoteMirrorImageHasConcreteLU") == 0)
        {
            children = _getRemoteMirrorImageChildren(parent);
        }
        else if (node.compareTo("Host ALUs") == 0)
        {
            children = _getEVServerChildren();
        }
        return children;
    }

    /**
     * Returns only the concrete LUs that the LUType filter treats as ALUs. If the request throws,
     * this returns null rather than an empty array.
     */
    private INaviObject[] _getVirtualArrayChildren(INaviInstanceName parent)
    {
        INaviObject[] results = null;

        try {
                BatchAssociatorRequest batchAssociatorRequest = new BatchAssociatorRequest();
                AssociatorRequest concreteLUs =
                        new AssociatorRequest(parent,"EV_HasLUList","EV_ConcreteLU",new String[]{"LUType"});

                // This is the only request in the batch, so its response is read at index 0 below.
                batchAssociatorRequest.addRequest(concreteLUs);
                batchAssociatorRequest.send();
                //Hosts (this class) displays both concrete and mirror LUs. However, the code
                //elsewhere is somewhat conflicted as to whether mirror Luns things are EV_MirrorLU's
                //or EV_ConcreteLU's. So, only return EV_ConcreteLU's.
                //We already have the LU type as a convenience, so no need to incur a second trip
                //down to the agent. 
                INaviObject[] allLuns = CIMAPI.NaviValuesToNaviObjects(
                		batchAssociatorRequest.getResponseValues()[0]);

                ArrayList<INaviObject> allConcretes = _getConcreteLUsThatAreALUs(allLuns);
                results = allConcretes.toArray(new INaviObject[0]);

                
        }
        catch (Exception ex)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", ex);
        }
        return results;
    }

 

    /**
     * Gathers ALUs linked directly to the snap cache. When the snap copy feature is multi-session,
     * it also gathers them from each TLU cache. It never returns null: on an exception it returns
     * whatever was collected before it.
     */
    private INaviObject[] _getSnapCacheChildren(INaviInstanceName parent)
    {
        ArrayList<INaviObject> results = new ArrayList<INaviObject>();

        // Virtual LUs will be associated to the snap copy feature only if
        // the snap copy feature is multi-session.  Otherwise, they will
        // be associated to the snap cache object directly.
        //
        // Get multi session supported status of snap copy feature
        boolean multiSession = false;
        String[] attributes = {"IsMultiSessionSupported"};

        AssociatorRequest feature =
                new AssociatorRequest(parent,"EV_HasParentFeature","EV_SnapCopyFeature",
                        attributes);
        feature.send();
        INaviObject[] snapFeature = feature.getNaviObjects();
        // If the feature is missing or its property can't be read, multiSession stays false and
        // only the directly associated LUs are returned.
        if (snapFeature != null && snapFeature.length > 0)
        {
            try
            {
                // Collect multi session supported status
                multiSession = snapFeature[0].getPropertyByName(attributes[0]).getValue().getAsBool();
            }
            catch (Exception e)
            {
                FxCoreLogManager.getInstance();
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
            }
        }

        try
        {
            // Collect devices that are associated directly to the snap cache object
            // (shared snap cache configuration).
            AssociatorRequest devicesOfCache =
                    new AssociatorRequest(parent,"EV_HasLU","EV_ConcreteLU",new String[]{"LUType"});
            devicesOfCache.send();
            INaviObject[] devices = devicesOfCache.getNaviObjects();
            if (devices != null && devices.length > 0)
            {
                // Results from the cache and from each TLU are appended as they come, and
                // duplicates are not removed.
                results.addAll(_getConcreteLUsThatAreALUs(devices));
            }

            if (multiSession)
            {
                // Get THE TLU's

                String[] tluAttributes = {"TLUWWN"};
                AssociatorRequest tluFeatureRequest =
                        new AssociatorRequest(parent,"EV_HasSnapTLUCache","", tluAttributes);
                tluFeatureRequest.send();
                INaviObject[] allTLUs = tluFeatureRequest.getNaviObjects();

                // for each tlu get the LU list
                // then get only ALUs
                // add to results
                for(INaviObject singleTLU: allTLUs)
                {
                    // LUType must be requested here because the ALU filter reads it from every
                    // returned object.
                    String[] tluObjectAttributes = {"LUType"};
                    INaviObject[] tluDeviceList = CIMAPI.NaviValuesToNaviObjects(
                            singleTLU.associators("EV_HasLUList","EV_ConcreteLU", tluObjectAttributes));
                    results.addAll(_getConcreteLUsThatAreALUs(tluDeviceList));
                }
            }
        }
        catch (Exception e)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
        }
        return results.toArray(new INaviObject[0]);
    }

    /**
     * A failure here gives an empty array, not null as in the virtual array query.
     */
    private INaviObject[] _getCloneChildren(INaviInstanceName parent)
    {
        INaviObject[] children = null;

        try
        {
            // Collect devices that are associated directly to the clone object
            AssociatorRequest devicesOfCache =
                    new AssociatorRequest(parent,"NaviClone_CloneHasLUs","",new String[]{"LUType"});
            devicesOfCache.send();
            INaviObject[] devices = devicesOfCache.getNaviObjects();
            children = _getConcreteLUsThatAreALUs(devices).toArray(new INaviObject[0]);
        }
        catch (Exception ex)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", ex);
            children = new INaviObject[0];
        }
        return children;
    }



    private INaviObject[] _getRemoteMirrorImageChildren(INaviInstanceName parent)
    { 
        // Collect devices that are associated directly to the remote mirror image
        return _getMirrorImageLUChildren(parent);
    }

    /**
     * First reads the parent as a mirror source. Only when that gives no LUs is it read as a
     * secondary mirror image. Just the first LU is used either way. Returns null when no LU is
     * found, when the concrete LU wrapper is null, or on any exception.
     */
    private INaviObject[] _getMirrorImageLUChildren(INaviInstanceName parent)
    {
        Vector myDisplayLUs = new Vector();
        INaviObject[] children = null;

        INaviObject parentObject = ObjectPool.getInstance().getOrCreateObject(parent);
        try
        {
            JNavi_SecondaryMirrorImage myRMirrorImage;

            JEV_LU[] theLUs = null;

            if(parent != null)
            {
                theLUs = JNavi_MirrorSourceFactory.Create(parentObject, true).Navi_MirrorSourceHasLUs(null);
            }
            if(theLUs != null && theLUs.length > 0)
            {
                //we only support one LU for each mirror (the LU obviously can be either a concrete LU or a mirror
                //LU, so don't call it a concrete LU just because this is a source.)
                JEV_LU pseudoLun = theLUs[0];
                CIMObject lunObject = (CIMObject) pseudoLun.getNaviObject();
                
                JEV_ConcreteLUFactory factory = null;
                // The LU is rewrapped as a concrete LU. A null result leaves no child.
                JEV_ConcreteLU conLun = JEV_ConcreteLUFactory.Create(lunObject);
                if(conLun != null)
                {
                   children = new INaviObject[1];
                   JEV_LU myLU = conLun;
                   children[0] = myLU.getNaviObject();
                }
            } else
            {
 
                
                myRMirrorImage = JNavi_SecondaryMirrorImageFactory.Create(parentObject, null);
                myRMirrorImage.refreshProperties(null);
                theLUs =  myRMirrorImage.Navi_SecondaryHasLUs(null);
                /*
                 * See the comments for the above case in this function. Mirror images
                 * are assumed to have one LUN only. 
                 */
                if(theLUs != null && theLUs.length > 0)
                {
                    JEV_LU pseudoLun = theLUs[0];

                    CIMObject lunObject = (CIMObject) pseudoLun.getNaviObject();
                    JEV_ConcreteLUFactory factory = null;
                    JEV_ConcreteLU conLun = JEV_ConcreteLUFactory.Create(lunObject);
                   
                    if(conLun != null)
                    {
                      children = new INaviObject[1];
                      children[0] = conLun.getNaviObject();
                    }
                }
            }
        } catch(Exception e)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName())
                    .log(FxCoreLevel.ERROR, "Exception thrown getting Remote Mirror Image node." , e);
        }
        return children;
    }
    
    
    /**
     * Returns every EV_Server whose IPAddress equals serverName exactly, so more than one host can
     * match. A null name or a null server list gives an empty collection, never null.
     */
    protected Collection getServers(String serverName)
    {
        Collection retList = new Vector();   
        if (serverName == null)
        {       
          return retList;
        }
        INaviObject[] hostObjectList = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Server");
        if (hostObjectList == null)
            return retList;
        for (int i=0; i<hostObjectList.length; i++)
        {
            INaviObject navHost = hostObjectList[i];
            String hostName = navHost.getPropertyValueByName("IPAddress");
            if(hostName!=null && hostName.equals(serverName)) {    
              retList.add(navHost);
            }
        }
        return retList;
    }


    /**
     * Finds the hosts that share the parent's IPAddress and fetches the concrete LUs of all of
     * them in one batch. The HashSet merges LUs reported by more than one host, as far as the
     * objects' equality allows. Its order is unspecified, so the children come back in no fixed
     * order.
     */
    protected INaviObject[] _getEVServerChildren()
    {
    	INaviObject[] children = null;
        HashSet hosts = new HashSet();
        // associate hosts to this subsytem
        INaviObject hobj = ObjectPool.getInstance().getObject(this._parent.getInstanceName());
        String ipAddress = hobj.getPropertyValueByName("IPAddress");
        // get the hosts with this IP address
    	Collection allServers = getServers(ipAddress);
    	Iterator it = allServers.iterator();
        BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();
        batchRequest.setPriority(10);

        while (it.hasNext()) {
            INaviObject hostObject = (INaviObject)it.next();
            AssociatorRequest showHosts = new AssociatorRequest( hostObject.getInstanceName(),
                                                                  "EV_HasLUN", "EV_ConcreteLU",
                                                                  new String[]{});
            batchRequest.addRequest(showHosts);
        }

        batchRequest.send();
        
            // collect returned object instances for later
        	Collections.addAll(hosts, batchRequest.getNaviObjects());

        children = new INaviObject[hosts.size()];
        hosts.toArray(children);

        return children;
    }

    /**
     * Keeps the devices whose LUType is 2. Every device must carry LUType. An exception on one
     * device ends the scan but keeps the matches found before it. Null input gives an empty list,
     * never null.
     */
    private ArrayList<INaviObject> _getConcreteLUsThatAreALUs(INaviObject[] devices)
    {
        ArrayList<INaviObject> retList = new ArrayList<INaviObject>();
        try
        {
            if(devices != null)
            {
                for (int i=0; i<devices.length; i++)
                {
                    int lunTypeValue = devices[i].getPropertyByName("LUType").getValue().getAsInt();
                    // LU type 2 marks an ALU
                    if (lunTypeValue == 2)
                    {
                        // Add to list of conrete LUs
                        retList.add(devices[i]);
                    }
                }
            }
        } catch(Exception e)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR, "", e);
        }

        return retList;
    }

}
