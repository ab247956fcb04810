/*
 * Builds the list of source LUs shown under the snapshot Source LUNs node by merging two sources.
 * One source is the snapshots without active sessions, each turned into an associator request. The
 * other is the allocated RLP objects, each distinct source LU WWN becoming one GetLuByWWN method
 * request. The method batch is sent and read first, then the associator batch. Results are
 * de-duplicated by instance name in first-seen order and resolved through the object pool.
 * Expansion is allowed only after the base validation and the feature check both pass.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCacheFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds the children nodes of the snapshot Source LUNs node 
 * in \Arrays\Replicas\Snapshots tree view.
 */ 
public class SourceLUNsNodeBuilder extends DefaultObserverBuilder
{
    INaviInstanceName           _instance   = null;
    FxResourceBundle            _bundle     = null;

    /**
     * The nodes should be displayed only if the SnapView or SnapCopy
     * features are present on the array.
     */
    protected boolean initializeValidation()
    {
    	boolean isOkToExpand = super.initializeValidation();
       
    	if(isOkToExpand)
    	{
    		// The feature check runs only when the base validation returned true. Both feature
    		// class names are passed as one comma-separated string.
    		isOkToExpand = JNfxRuleHelper.featureCheck("NaviSnap_SnapViewFeature,EV_SnapCopyFeature",
         	                                           getParent().getSubsystem(),true);
    	}
    	
    	return isOkToExpand;
    }
    
    public INaviObject[] loadChildren()
    {
        JEV_Subsystem subsystem  = null;
        JNaviSnap_SnapViewFeature svFeature = null;
        // These are the snapshot properties fetched with each snapshot; AreSessionsActive is the
        // one read below to filter snapshots.
        final String[] NaviSnap_SnapShot_PROPS = new String[]
        {
            "Name", 
            "AreSessionsActive",
            "IsActive",
            "WWN",
            "NumberOfSLUs"
        };
        
        // The same subsystem wrapper is used for the feature lookup, the RLP lookup and as the
        // target instance of every GetLuByWWN call.
        subsystem = JEV_SubsystemFactory.Create(getParent().getSubsystem());
        
        // get the svFeature object
        svFeature = SnapViewUtility.getSVFeature(subsystem);
        
        // The batch is created even when there is no SnapView feature, so the later send and
        // response loop can run on an empty batch.
        BatchAssociatorRequest batchAssociatorRequest = new BatchAssociatorRequest();
              
        //	if snapView feature is available get the source LUNs
        if(null != svFeature)
        {
            AssociatorRequest associatorRequest = null;
            JNaviSnap_SnapShot[] snapShots = svFeature.NaviSnap_FeatureHasSnapShot(NaviSnap_SnapShot_PROPS);
                        
            if(null != snapShots)
            {
                // Iterates over a list copy of the returned array; null entries are allowed and
                // are skipped by the check below.
                Iterator itSnapShots = new ArrayList(Arrays.asList(snapShots)).iterator();
                while(itSnapShots.hasNext())
                {
                    JNaviSnap_SnapShot snapShot = (JNaviSnap_SnapShot)itSnapShots.next();
                    // Each snapshot has its own try block, so an exception on one snapshot is
                    // logged and the loop moves on to the next.
                    try
                    {
                        // Only snapshots whose AreSessionsActive is false contribute an associator
                        // request; snapshots with active sessions are skipped here.
                        if(null != snapShot && !snapShot.AreSessionsActive())
                        {                
                           // The association depends on the CIMOM version of the feature object.
                           // At 6.24.0 or later the code follows NaviSnap_SnapShotHasSourceLU;
                           // otherwise it follows EV_HasTLU and also asks for DriveType. Both
                           // cases return EV_LU objects.
                           if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(svFeature.getNaviObject(),"6.24.0"))
                           {
                               associatorRequest = new AssociatorRequest(snapShot.getInstanceName(),
                                                                         "NaviSnap_SnapShotHasSourceLU",
                                                                         "EV_LU",
                                                                         new String[] {"Name",
                                                                                       "LUNumber",
                                                                                       "DriveTypeList",
                                                                                       "WWN",
                                                                                       "NumberOfSLUs",
                                                                                       "RaidType",
                                                                                       "Capacity",
                                                                                       "HostDriveInfo"});
                           }
                           else
                           {
                               associatorRequest = new AssociatorRequest(snapShot.getInstanceName(),
                                                                         "EV_HasTLU",
                                                                         "EV_LU",
                                                                         new String[] {"Name",
                                                                                       "LUNumber",
                                                                                       "DriveType",
                                                                                       "DriveTypeList",
                                                                                       "WWN",
                                                                                       "NumberOfSLUs",
                                                                                       "RaidType",
                                                                                       "Capacity",
                                                                                       "HostDriveInfo"});
                           }
                           
                           // The request is only queued here; nothing is sent until the associator
                           // batch is sent after the method responses are processed.
                           batchAssociatorRequest.addRequest(associatorRequest);
                        }
                    }
                    catch (Exception e)
                    {
                        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"SourceLUNsNodeBuilder - loadChildren: ", e);
                    }
                }
            }
        }

        /*
         * Add the source LUs of all allocated RLP objects.
         */

        //Get all the allocated RLP objects.
        Vector luWWNs = new Vector();                               // holds the luWWNs
        
        // Each allocated RLP object is read for its source LU WWN, which is then looked up on the
        // subsystem.
        INaviObject[] rlpObjects = SnapshotsHelper.getAllocatedRLPObjects(subsystem);
        BatchMethodRequest batchLuMethodReq = new BatchMethodRequest();

        for(int i = 0; i < rlpObjects.length; i++)
        {
            try
            {    
                // Several RLP objects can report the same source LU WWN.
                String luWWN = JNaviSnap_AllocatedCacheFactory.Create(rlpObjects[i]).SourceLUWWN();
                // Only one request is queued per distinct WWN. For example, RLP objects with WWNs
                // A, B and A queue two GetLuByWWN requests, for A and B.
                if(!luWWNs.contains(luWWN))
                {
                    Param paramLuWWN = new Param("luWWN", luWWN);            
                    INaviActualParameter[] methodArgs = new INaviActualParameter[] { paramLuWWN };

                    // GetLuByWWN is invoked on the subsystem instance with the single parameter
                    // luWWN.
                    batchLuMethodReq.addRequest(new MethodRequest(subsystem.getNaviObject().getInstanceName(),
                                                                        "GetLuByWWN",
                                                                        methodArgs));
                    // The WWN is recorded only after its request is queued. If building the
                    // request throws, a later RLP object with the same WWN gets another attempt.
                    luWWNs.add(luWWN);
                }
            } 
            catch (Exception e)
            {
                // A failure on one RLP object is logged and the loop continues with the next
                // object.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,"SourceLUNsNodeBuilder - loadChildren: ", e);
            }
        }            

        // Collects the distinct instance names of the source LUs.
        Vector sourceLUsInstances = new Vector();
        
        // send batch method request
        batchLuMethodReq.send();

        // process method responses 
        IRequest[] requests = batchLuMethodReq.getRequests();

        // Method responses are processed before associator responses, so LUs found by WWN come
        // first in the result.
        if (requests != null && requests.length > 0)
        {
            // process method requests
            for (int i=0; i < requests.length; i++)
            {
                IRequest req = requests[i];
       	    
                // get responses from Source luUrs
                INaviObject[] response = req.getResponseObjects();
                if (response != null && response.length > 0)
                {
                    for (int j=0; j<response.length;j++)
                    {
                    	// Duplicates are found with Vector.contains, which compares instance names
                    	// with equals.
                    	if (!sourceLUsInstances.contains(response[j].getInstanceName()))
                    	{
                    		sourceLUsInstances.add(response[j].getInstanceName());	
                    	}
                    }
                }
            }
        
      }
        
        // send associator batch request
        batchAssociatorRequest.send();
        // Reading the requests after send gives each associator request's response objects, the
        // LUs related to one snapshot.
        IRequest[] requestAssociators = batchAssociatorRequest.getRequests();
        
        if (requestAssociators != null && requestAssociators.length > 0)
        {
            // process associator requests
            for (int i=0; i < requestAssociators.length; i++)
            {
                IRequest req = requestAssociators[i];
           	    
                // get responses from Source luUrs
                INaviObject[] response = req.getResponseObjects();
                if (response != null && response.length > 0)
                {
                    // add the LUs not already collected
                    for (int j=0; j<response.length;j++)
                    {
                    	// An LU returned by both the method batch and the associator batch appears
                    	// once, at its position from the method results.
                    	if (!sourceLUsInstances.contains(response[j].getInstanceName()))
                    	{
                    		sourceLUsInstances.add(response[j].getInstanceName());	
                    	}
                    }
                }
            }
        }
        
        // build infra list of LUs
        INaviObject[] retval = new INaviObject[sourceLUsInstances.size()];
        
        // The output order matches the collection order: method results first, then any new
        // associator results.
        for (int i=0; i < sourceLUsInstances.size(); i++)
        {
            // Each collected instance name is resolved to its object through the object pool, by
            // getOrCreateObject.
            retval[i] = ObjectPool.getInstance().getOrCreateObject((INaviInstanceName)sourceLUsInstances.get(i));
        }
        
        // When no source LU is found, the result is an empty array rather than null.
        return retval;
    }    
}
