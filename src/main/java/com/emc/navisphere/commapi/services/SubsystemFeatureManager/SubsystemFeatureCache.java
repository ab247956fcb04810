package com.emc.navisphere.commapi.services.SubsystemFeatureManager;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

/**
 * Caches a subsystem's feature objects keyed by lower-cased class name.
 */
class SubsystemFeatureCache implements INaviObserver
{
	private  Hashtable<String, INaviObject> _featureObjectHash = null;
	
	protected final boolean init
	(
		INaviObject		inSSObj
	)
	{
		boolean	success       = false;
		  
		try
		{
			INaviObject[] keys = null;

			// Fetching and observer registration happen only while the map is null or empty, and
			// under the subsystem object's lock.
			synchronized(inSSObj) {
				if ((_featureObjectHash ==  null) || 
					(_featureObjectHash.isEmpty())) {

					keys = _initFeatureForSubsystemWire(inSSObj);
					this.registerFeatureObservers(inSSObj);
				}
			}
			if(keys != null && keys.length > 0)
			{
				// Keys collide when two features share a class name; the later one wins, so
				// associator results replace the separately enumerated features added first.
				_featureObjectHash = new Hashtable<String, INaviObject>(15);
				
				INaviObject featureObj = null;
				for(int i=0; i<keys.length; i++)
				{
					featureObj = keys[i];
					String key = featureObj.getInstanceName().getClassName().toString().toLowerCase();
					// No need to cache the value in hash if it is a legacy array
					if(_isLegacyArray(inSSObj) == false)
					 _featureObjectHash.put(key, featureObj);
				}
				success = true;
			}
		}
		catch(Exception excp)
		{
			// Any failure is only logged, and init returns false.
			JNfxLog.ERROR("Exception initializing with feature objects",
			    			 "SubsystemCache.init()");
		}
		
		return success;			
	}
	
	protected final INaviObject[] getFeatures()
	{
		// Null until init has created the map; empty for a legacy array.
		INaviObject[]	featureObjArray = null;
		
		if (_featureObjectHash != null)
		{
			Collection<INaviObject> values = this._featureObjectHash.values();
			featureObjArray = new INaviObject[this._featureObjectHash.size()];
			featureObjArray = values.toArray(featureObjArray);
		}
	
		return featureObjArray;
	}
	

   protected final INaviObject getFeatureByName
   (
	String className
   )
   {
	   INaviObject featureObj = null;
	   
	   if (_featureObjectHash != null)
	   {
	     // Lookup is case-insensitive because keys are stored lower-cased. className must be
	     // non-null once the map exists.
	     className = className.toLowerCase();
		 featureObj = _featureObjectHash.get(className);
	   }
	   
	   return featureObj;
   }

   /**
    * Registers Feature Observers for the feature objects.
    *
    * @param inSSObj INaviObject Subsystem object
    */
   public void registerFeatureObservers
	(
		   INaviObject        inSSObj
	)
	{
 		inSSObj.registerNetworkObserver
		(new CIMObserverProperty
				 (2,
		          null,
				  "EV_HasFeature",
		          this));

    }

	/**
	 * Returns true if the type of array needs legacy behavior
	 *
	 * @param inSSObj INaviObject Subsystem object
	 * @return true if the type of array needs legacy behavior
	 */
	private boolean _isLegacyArray(INaviObject inSSObj)
	 {
		return ((JEV_Subsystem.IsK10OrBeyond(inSSObj)) ? false : true);
	 }

	/**
	 * Collects the feature objects of the subsystem
	 *
	 * @param inSSObj INaviObject Subsystem object
	 * @return  an array of INaviObject Feature objects
	 * @throws Exception
	 */
	private INaviObject[] _initFeatureForSubsystemWire
	(
	        INaviObject        inSSObj
    ) throws Exception
    {
        ArrayList<INaviObject> featureObjs = new ArrayList<INaviObject>();
        String assocClass = "EV_HasFeature";

        INaviValue[] featureObjsValues = inSSObj.associators(assocClass, " ", null);

		// Now we check whether the array supports LDAP feature. If yes then add an LDAP Feature object
		// to the list of features

		if(JNfxVersionManager.getInstance().doesCimomSupport(inSSObj, 12))
		{
			// Only the first enumerated instance of each extra feature is kept.
			INaviObject[] ldapFeatureObjs = getOtherFeatures("NaviCA_LDAPFeature", inSSObj);
			if(null != ldapFeatureObjs && ldapFeatureObjs.length > 0)
			{
				featureObjs.add(ldapFeatureObjs[0]);
			}
		}

		INaviObject[] ntpFeatureObjs = getOtherFeatures("NaviNTP_Feature", inSSObj);
		if(null != ntpFeatureObjs && ntpFeatureObjs.length > 0)
		{
			featureObjs.add(ntpFeatureObjs[0]);
		}
		// Now we check whether the array supports AlertConfiguration Feature. If yes then add an AlertConfiguration object
		if(RolesHelperUtil.isSecAdmin())
		{
			INaviObject[] alertConfigurationObjs = getOtherFeatures("Navi_AlertFeature",inSSObj);
			if(null != alertConfigurationObjs && alertConfigurationObjs.length > 0)
			{
				featureObjs.add(alertConfigurationObjs[0]);
			}
		}

		if((featureObjsValues != null) && (featureObjsValues.length > 0))
		{
			List<INaviObject> featureListFromCache = Arrays.asList(CIMAPI.NaviValuesToNaviObjects(featureObjsValues));
			if(featureListFromCache != null && (featureListFromCache.size() > 0 ))
				featureObjs.addAll(featureListFromCache);
		}

		INaviObject[]  featureObjArray =
                featureObjs.toArray(new INaviObject[featureObjs.size()]);
		return featureObjArray;
	}

	public void unInitialize
	(
	)
	{
	    // Requires a prior init that created the map.
	    this._featureObjectHash.clear();
	    this._featureObjectHash = null;
	}
	
	public void update
	(
		INaviObject         inSSObj,
		INaviObject			inFeature,
        CIMObserverProperty	inProp
	)
	{
		
		if(inProp.getType() == 2)
		{
			String featureName = inFeature.getInstanceName().getClassName();

	        // Legacy arrays are not filled through updates, as init leaves their map empty.
	        if ((this._featureObjectHash !=  null) && (!this._isLegacyArray(inSSObj)))
			{
				_featureObjectHash.put(featureName.toLowerCase(), inFeature);
		        SubsystemFeatureCacheManager.getInstance()._notifyFeatureListChange(new INaviObject[]{inFeature},
	    		      inSSObj, true);
			}
	    }
	}

	/*
	 * This internal method gets the objects that are not returned from
	 * associator
	 */
	private INaviObject[] getOtherFeatures(String objName, INaviObject inSSObj)
	{
		INaviAPI naviAPI = CIMAPI.getInstance();
		INaviObject[] obj = null;
		try
		{
			// Enumeration is limited to the subsystem's CIMOM cluster. Returns null when nothing
			// is found or the call fails.
			INaviValue[] otherObjs = naviAPI.enumerateInstances(objName, null, inSSObj.getInstanceName().getCimomCluster());
			if( null != otherObjs)
			{
				obj = CIMAPI.NaviValuesToNaviObjects(otherObjs);
			}
		}
		catch (NaviAPIException e)
		{
			JNfxLog.ERROR("Exception getting other feature objects",
						  "SubsystemCache.getOtherFeatures(String, INaviObject)");
		}
 		return obj;
	}

}
