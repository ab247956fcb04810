/*
 * Static helpers for deduplication screens. They turn the pause flag and throttle numbers into
 * localized strings and back, build a rate combo box for a pool, and batch CIM state queries. They
 * also batch SetDedupProperties and StartDedup method calls per pool, map shared-repository values
 * to a localized pool state, and run a task on a background worker with the wait cursor shown. The
 * rate helpers share one mapping, 1 low, 2 medium and 3 high, with any other value given no label.
 * The two request builders only assemble batches for the caller to send, whereas getPoolDedupState
 * sends its own.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.QueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.Set;

public class DeduplicationHelper 
{
	public static final String[] THIN_FEATURE_PROPERTIES_TO_REFRESH = 
	{
		"IsDeduplicationPaused"
	};

	public static String getFeatureStatusAsString(JNaviProvision_ThinFeature feature)
		throws Exception
	{		
    	JNfxResourceManager bundle = new JNfxResourceManager("ThinPoolProperties");
    	String returnFeatureStatusAsString = "";		
		boolean isStatusDeduplicationPause = false;		
		try
		{	
			isStatusDeduplicationPause = feature.IsDeduplicationPaused();			
		}
		catch (Exception e)
		{
			// Any exception from reading the pause flag reaches the caller unchanged, and no
			// status string is produced.
			throw(e);
		}
		if (isStatusDeduplicationPause)
		{
	    	returnFeatureStatusAsString = bundle.getString("DEDUPLICATION_FEATURE_PAUSED");
		} 
		else
		{
	    	returnFeatureStatusAsString = bundle.getString("DEDUPLICATION_FEATURE_ON");
		}

		return returnFeatureStatusAsString;		
	}
	
    // ====================
    // Rate related methods
    // ====================

	public static String getRateAsString(long rate)
	{
    	JNfxResourceManager bundle = new JNfxResourceManager("ThinPoolProperties");
    	String returnRateAsString = "";
    	// The cast keeps only the low 32 bits: 4294967297L becomes 1 and maps to Low. 0 and any
    	// unmatched value return the empty string.
    	switch((int)rate)
    	{
        	case 1:
        		returnRateAsString = bundle.getString("DEDUPLICATION_RATE_LOW");
        		break;
        		
        	case 2:
        		returnRateAsString = bundle.getString("DEDUPLICATION_RATE_MEDIUM");
        		break;
        		
        	case 3:
        		returnRateAsString = bundle.getString("DEDUPLICATION_RATE_HIGH");
        		break;
        		
        	case 0: /* This is the default... nothing to do */
        	default:
        		break;
    	}
    	return returnRateAsString;	
	}
	
	/**
	 * Matching is an exact, case-sensitive comparison with the bundle labels, and text matching
	 * none of them gives 0. A null argument fails at compareTo.
	 */
	public static long getRateAsNumber(String rateAsString)
	{
		JNfxResourceManager bundle = new JNfxResourceManager("ThinPoolProperties");

	    String valueString = String.valueOf(0);				/* Default value */
    	long value = Long.parseLong(valueString);
    	
		if(rateAsString.compareTo(bundle.getString("DEDUPLICATION_RATE_LOW")) == 0)
		{
	    	valueString = String.valueOf(1);
	    	value = Long.parseLong(valueString);
		} else if(rateAsString.compareTo(bundle.getString("DEDUPLICATION_RATE_MEDIUM")) == 0)
		{
	    	valueString = String.valueOf(2);
	    	value = Long.parseLong(valueString);
		} else if(rateAsString.compareTo(bundle.getString("DEDUPLICATION_RATE_HIGH")) == 0)
		{
	    	valueString = String.valueOf(3);
	    	value = Long.parseLong(valueString);
	    }

		return value;
	}	
	
    public static FxComboBox populateRateComboBox(JNaviProvision_ThinPool pool)
    {
		long rate = 0;		/* Default value */
		if (pool != null)
		{
			try
			{
				// A missing pool, a throw from dedupThrottle(), or a value that does not parse as
				// a long all leave rate at 0, which selects Medium below.
				String rateAsString = String.valueOf(pool.dedupThrottle());
				rate = Long.parseLong(rateAsString);
			}
			catch (Exception e)
			{
				//do nothing, rate keeps its default value.
			}
		}

		JNfxResourceManager bundle = new JNfxResourceManager("ThinPoolProperties");

		FxComboBox rateComboBox = new FxComboBox();		
		// Items are added Low, Medium, High, the reverse of the auto-tiering rate combo.
		rateComboBox.addItem(bundle.getString("DEDUPLICATION_RATE_LOW"));
		rateComboBox.addItem(bundle.getString("DEDUPLICATION_RATE_MEDIUM"));
		rateComboBox.addItem(bundle.getString("DEDUPLICATION_RATE_HIGH"));
		if (rate == 0)
		{
			rateComboBox.setSelectedItem(bundle.getString("DEDUPLICATION_RATE_MEDIUM"));
		}
		else
		{
			rateComboBox.setSelectedItem(getRateAsString(rate));
		}
		
    	return(rateComboBox);
	   	
    }

    // ===========================
    // ThinPool Dedup state related
    // ===========================
    public static IQueryResult[][] getPoolDedupState (Set<String> pools)
    {   
    	// Queries are addressed to the subsystem of the currently selected scope.
    	INaviInstanceName storageSubsystemInstanceName = JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope()).getInstanceName();
    	String poolInstancename = null;    	
    	BatchQueryRequest batch = new BatchQueryRequest();
    	
		FxResourceBundle bundle = FxResourceBundle.getBundle("Dedup");
		String queryString = bundle.getString("QUERY_THINPOOL_DEDUP_STATE");
		for (String poolName : pools) {
			// Each pool name is substituted into the query pattern, giving one query per pool in
			// the set's iteration order.
			poolInstancename = MessageFormat.format(queryString, poolName);
			batch.addRequest(new QueryRequest(storageSubsystemInstanceName, poolInstancename));
		}
		batch.send();
    	return batch.getQueryResponse();
    }
    
    public static BatchMethodRequest createDedupRequestForPool (IFxObject[] poolArray, 
    										String prefix,
    										JEV_SPSubsystem spSubSystem,
    										boolean pause)
    {
    	BatchMethodRequest dedupPoolsRequest = new BatchMethodRequest();
    	Param newDedupPause = null;
    	Param newDedupThrottle = null;
    	
    	// The same pause value goes to every pool in the batch.
    	if (pause)
		{
			newDedupPause = new Param("DedupPause", true);
		}
		else
		{
			newDedupPause = new Param("DedupPause", false);									
		}    	
    	try
		{    	
			for (int i=0; i<poolArray.length; i++)
			{	
				String poolKey = poolArray[i].getPropertyValue(prefix+"key").toString();
				// Each pool's current DedupThrottle is read and sent back unchanged alongside the
				// pause flag. A value that is not a Long throws ClassCastException, which is
				// caught below.
				long thisPoolsDedupThrottle = ((Long)poolArray[i].getPropertyValue(prefix+"DedupThrottle")).longValue();
				CIMInstanceName method = new CIMInstanceName(
						spSubSystem.getInstanceName().getLocation(),
		                "NaviProvision_ThinPool",new Property[] {
		                                new Property("key", new Value(poolKey),true)});
				
				newDedupThrottle = new Param("DedupThrottle",thisPoolsDedupThrottle);			
				dedupPoolsRequest.addRequest(
					new MethodRequest
						(method, "SetDedupProperties", 
								new Param[] {newDedupPause, newDedupThrottle}));								
			}		
		}
	    catch (Exception e)
		{
			LoggerFactory.getCoreLogger(DeduplicationHelper.class.getName()).log(
					FxCoreLevel.ERROR,
					DeduplicationHelper.class.getName()
							+ ".createDedupRequestForPool()", e);			
		
		}
    	return(dedupPoolsRequest);
    }
    
    /**
     * Generate Request for Dedup on the given pool(s)
     * @param cimObjects: pool objects where dedup should be run
     * @param cimObjectAlias: prefix of the property names
     * @param spSubsystem: storage subsystem owning the pools
     * @return the batch of StartDedup requests
     */
    public static BatchMethodRequest dedupNowRequestForPool(IFxObject[] cimObjects, 
			String cimObjectAlias,
			JEV_SPSubsystem spSubsystem) {
    	BatchMethodRequest dedupPoolRequest = new BatchMethodRequest();
    	String key = null;
    	CIMInstanceName method;
    	try {    	
			for (int i=0; i < cimObjects.length; i++) {
				// Property names are the alias followed by "key", the same scheme as the prefix in
				// createDedupRequestForPool.
				key = cimObjects[i].getPropertyValue(cimObjectAlias + "key").toString();
				
				method = new CIMInstanceName (
								spSubsystem.getInstanceName().getLocation(),
				                "NaviProvision_ThinPool",new Property[] {
				                                new Property("key", new Value(key),true)});
		
				Param extentParamValue = new Param("option", "force");
				dedupPoolRequest.addRequest(new MethodRequest(method, "StartDedup",new Param[] {extentParamValue}));

			}
			
		}
    	catch (Exception e) {
			LoggerFactory.getCoreLogger(DeduplicationHelper.class.getName()).log(
					FxCoreLevel.ERROR,
					DeduplicationHelper.class.getName()
							+ ".dedupNowRequestForPool()", 
					e);
		}
		
		return(dedupPoolRequest);
    }
    
	public static String convertPoolDedupStateAsString(
														boolean IsDeduplicationPaused,
														long sharedRepositoryState,
														long sharedRepositoryWorkcount,
														long sharedRepositoryFaultCode)
	{
    	FxResourceBundle bundle = FxResourceBundle.getBundle("Dedup");
		String poolState = "";
		// A paused pool reports Pause, or Pause-faulted when the fault code is nonzero, whatever
		// the workcount and state. Otherwise a zero workcount gives Idle, state 3 gives Running,
		// and any other state gives Pending, each with a faulted variant. For example, not paused
		// with workcount 5, state 2 and fault 0 gives Pending.
		if(IsDeduplicationPaused)
		{
			if(sharedRepositoryFaultCode == 0)
			{
				poolState = bundle.getString("DEDUPLICATION_POOL_STATE_PAUSE");
			}
			else
			{
				poolState = bundle.getString("DEDUPLICATION_POOL_STATE_PAUSE_FAULTED");
			}
		}
		else
		{
			if(sharedRepositoryWorkcount == 0)
			{
				if(sharedRepositoryFaultCode == 0)
				{
					poolState = bundle.getString("DEDUPLICATION_POOL_STATE_IDLE");
				}
				else
				{
					poolState = bundle.getString("DEDUPLICATION_POOL_STATE_IDLE_FAULTED");
				}				
			}
			else
			{
				if(sharedRepositoryState == 3)
				{
					if(sharedRepositoryFaultCode == 0)
					{
						poolState = bundle.getString("DEDUPLICATION_POOL_STATE_RUNNING");
					}
					else
					{
						poolState = bundle.getString("DEDUPLICATION_POOL_STATE_RUNNING_FAULTED");
					}		
				}
				else
				{
					if(sharedRepositoryFaultCode == 0)
					{
						poolState = bundle.getString("DEDUPLICATION_POOL_STATE_PENDING");
					}
					else
					{
						poolState = bundle.getString("DEDUPLICATION_POOL_STATE_PENDING_FAULTED");
					}	
				}
			}
		}
		
		return poolState;
	}
	
	
    // ===================================================
    // For executing dedup tasks and refreshing the table
    // ===================================================    
	public static void executeDedupTask(Runnable task)
	{
		// The worker is started and this method returns at once, without waiting for the task.
		DedupTaskWorker worker = new DedupTaskWorker(task);
		worker.execute();
	}

	private static class DedupTaskWorker extends FxCoreSwingWorker
	{
		private Runnable _task = null;
		
		public DedupTaskWorker(Runnable task) 
		{
			super();
			
			// Rejecting null here fails on the caller's thread, before any worker or wait cursor
			// is involved.
			if (task == null) {
				throw new IllegalArgumentException("Input parameter cannot be null");
			}
			_task = task;
		}

		@Override
		public Object doInBackground()
		{
			// The wait cursor is switched on from inside the background method, and done()
			// switches it off.
			FxHourGlassService.setWaitCursor(true);
			_task.run();
			return null;
		}

		@Override
		public void done()
		{
			FxHourGlassService.setWaitCursor(false);			
		}
	}

}
