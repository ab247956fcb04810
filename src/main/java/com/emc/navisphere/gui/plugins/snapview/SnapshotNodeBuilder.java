package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
  * Class Serves to filter those snapshots that rely on SLUs.
  */
public class SnapshotNodeBuilder extends DefaultObserverBuilder
{
    //create a hashtable to hold the snapshot instance name -> SLU instance name mappings
    protected Hashtable _snapToSluMap = new Hashtable();

	/**
     * Constructs SnapshotNodeBuilder.
     */
	public SnapshotNodeBuilder()
	{
		super();
	}

	/**
     * Loads the SLUs associated with the snapshot children
     *
     * @return An array containing the SLUs associated with the snapshots
     */
    public INaviObject[] loadChildren ( )
    {
        INaviObject[] result = null;
        // The snapshot children from the superclass are swapped for their SLUs, and only the SLUs
        // are returned.
        INaviObject[]  ioNaviObjs =  super.loadChildren();
        ArrayList alFiltered = new ArrayList();

        if (ioNaviObjs != null)
        {
            INaviObject[] ioNewNaviObjs = new INaviObject[ioNaviObjs.length];

            // A single batched associator request covers all snapshots, so there is one send
            // instead of one per snapshot.
            BatchAssociatorRequest batch_req = new BatchAssociatorRequest();
            batch_req.setPriority(10);
            for (int ii = 0; ii < ioNaviObjs.length; ii++)
            {
                batch_req.addRequest(new AssociatorRequest(ioNaviObjs[ii].getInstanceName(),
                                                           "NaviSnap_SnapShotHasEV_SLUInfo",
                                                           "EV_SLU",
                                                           new String[]{"Name"}));
            }
            batch_req.send();
            IRequest[] reqs = batch_req.getRequests();
            // This relies on getRequests() keeping the order of addRequest, so that reqs[ii] pairs
            // with ioNaviObjs[ii] when the map is filled.
            for(int ii = 0; ii < reqs.length; ii++)
            {
                INaviObject[] objs = reqs[ii].getResponseObjects();

                // Snapshots with no associated SLU are dropped, and only the first associated
                // object is used.
                if (objs != null && objs.length > 0 && objs[0] != null)
                {
                    alFiltered.add(objs[0]);

                    // populate _snapToSluMap hashtable with appropriate mapping
                    INaviInstanceName sluName = objs[0].getInstanceName();
                    // loadChildren is not synchronized, unlike the other map users. It relies on
                    // the Hashtable's own per-call locking.
                    _snapToSluMap.put(ioNaviObjs[ii].getInstanceName(), sluName);
                }
            }

        }

        // The result is always an array, and it is empty when the superclass returns null or no
        // snapshot has an SLU.
        result = (INaviObject[])alFiltered.toArray(new INaviObject[alFiltered.size()]);
        return result;
    }


    /**
     * Replaces adding a snapshot to the model with adding the associated slu
     * since we don't display snap items.
     *
     * @param new_NaviObject INaviObject instance
     *
     */
    public synchronized void objectAdded(INaviObject new_NaviObject)
    {
        //Handle when no object is passed in
        if (new_NaviObject == null)
            return;

        // The snapshot itself is never added to the model. Its SLU takes its place, and the map
        // remembers which snapshot it came from.
        INaviObject l_slu = getSLUFromSnapShot(new_NaviObject);

        //if no slu is associated, nothing is added
        if (l_slu == null)
            return;

        //put the snap name and slu name in the hashtable so we can
        //use snap names later
        _snapToSluMap.put(new_NaviObject.getInstanceName(), l_slu.getInstanceName());

        //now that we have the slu managed object handy, let's add it to the model
        super.objectAdded(l_slu);
    }


    /**
     * The model hands SLU names to this method, so the map is searched by value. The search is
     * linear in the number of snapshots. If several snapshots share one SLU, the first one the
     * enumeration finds is used.
     */
    protected synchronized boolean pass(INaviInstanceName instanceName)
    {
        boolean bRetVal = false;

        //handle when null name passed in
        if (instanceName != null)
        {
            //check to see if the instance name passed in is in the hashtable
            //if it is not, return false

            // the snap name mapped to the slu name passed in
            INaviInstanceName snapName = null;

            for(Enumeration e = _snapToSluMap.keys() ; e.hasMoreElements() ;)
            {
                Object key = e.nextElement();
                Object value = _snapToSluMap.get(key);

                // Values are never null because Hashtable rejects null values.
                if (value.equals(instanceName))
                {
                    snapName = (INaviInstanceName)key;
                    break;
                }
            }

            //If the snap name could not be found, return false
            if (snapName == null)
            {
                return bRetVal;
            }

            //otherwise, the snap name was found, so defer to super to verify snap is valid to include in the list
            //this passes in the cim instance for the snap item not slu
            bRetVal =  super.pass(snapName);
        }

        return bRetVal;
    }

    /**
     * The argument is the snapshot, not the SLU. The SLU to drop from the model is found through
     * the map.
     */
    public synchronized void objectRemoved(INaviObject remove_naviObject)
    {
        //get the snap name
        INaviInstanceName snapName = remove_naviObject.getInstanceName();

        //check to see if the snap name is in the hashtable
        INaviInstanceName value = (INaviInstanceName)_snapToSluMap.get(snapName);
        // The SLU is removed from the model only if this snapshot was mapped, and the entry is
        // then dropped either way.
        if (value != null)
        {

            // if name found, remove the slu from the model
            super.objectRemoved(ObjectPool.getInstance().getOrCreateObject(value));
        }

        //remove the ref from the hashtable, regardless if it was found or not
        _snapToSluMap.remove(snapName);
    }

    /**
     * Returns the slu whose lun is referenced by this snapshot from the snapshot
     * instance
     *
	 * @param cim_naviObj the passed in managed object
     * @return INaviObject
     */
    protected INaviObject getSLUFromSnapShot(INaviObject cim_naviObj)
    {
        // The method returns null unless exactly one LUN is associated and that LUN is an EV_SLU.
        // In those cases objectAdded adds nothing.
        INaviObject l_slu = null;

        //Again, if the object is null or not a snapshot, return null
        if (cim_naviObj == null || !cim_naviObj.classIsA("NaviSnap_SnapShot"))
            return null;

        {
            //look up the slus associated with the snapshot
            JEV_SLU[] rslt_LUs = null;

            // Only the Name property is requested for the associated LUNs.
            rslt_LUs = JNaviSnap_SnapShotFactory.Create(cim_naviObj).NaviSnap_SnapShotHasEV_SLUInfo(
                                        new String[]
                                        {
                                            "Name"
                                        });

            //Should only be one
            if (rslt_LUs != null && rslt_LUs.length == 1)
            {
                //Now, verify that the LUN is of type SLU
                if (((JEV_LU)rslt_LUs[0]).getNaviObject().classIsA("EV_SLU"))
                {
                    l_slu = ((JEV_LU)rslt_LUs[0]).getNaviObject();
                }
            }
        }
        return l_slu;
    }

}
