/*
 * Wraps one clone feature CIM object so the clone view GUI can read its properties, invoke its
 * methods and walk its associations. Property getters delegate to CloneViewUtility.GetProperty.
 * Operations build named Param arrays and call executeMethod on the same object. Association walks
 * wrap each related object in its own wrapper class. Some features and filters are turned on only
 * when the CIMOM reports a high enough version, and LUs that are migrating or expanding are kept
 * out of the available list.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeatureFactory;

import java.util.ArrayList;

public class CloneFeatureWrapper
{
    /**
     * Version checks against the CIMOM behind _cimObject, used to decide which properties and
     * filters apply.
     */
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    CIMObject _cimObject = null;
    private IFxCoreLogger _logger =
        FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());

    private JNfxResourceManager _rscMgr = null;
    public final String UNAVAILABLE = "Unavailable";

	public CloneFeatureWrapper(CIMObject cimObject)
	{
        super();
		_cimObject = cimObject;
        if (_rscMgr == null)
        {
            _rscMgr = new JNfxResourceManager("CloneView");
        }
    }
	/**
	 * The cast throws ClassCastException when the object is not a CIMObject.
	 */
	public CloneFeatureWrapper(INaviObject cimObject)
	{
        super();
		_cimObject = (CIMObject)cimObject;
        if (_rscMgr == null)
        {
            _rscMgr = new JNfxResourceManager("CloneView");
        }
    }

    /**
     * get the CIM object of this object.
     */
    public CIMObject getCIMObject()
    {
        return _cimObject;
    }

    /**
     * Register this CloneFeatureWrapper object to receive indications based on the CIMObserverProperty passed in.
     * 
     */
    public INaviValue registerNetworkObserver(CIMObserverProperty cimop)
    {
        // Observers are registered on the wrapped CIM object, so indications come from that
        // object.
        return _cimObject.registerNetworkObserver(cimop);
    }

    public INaviValue deregisterNetworkObserver(CIMObserverProperty cimop)
    {
        return _cimObject.deregisterNetworkObserver(cimop);
    }

    /**
     * get the instance name of this CloneFeatureWrapper object.
     */
    public INaviInstanceName getInstanceName()
    {
        return _cimObject.getInstanceName();
    }
    
    /**
     * refresh the passed-in properties for the CloneFeatureWrapper object.
     * @param	properties	Array of properties to refresh
     */
    public void refreshProperties(String[] properties)
    {
        _cimObject.refreshProperties(properties);
    }

    public String GetCloneFeatureID()
	{
		// String properties pass no default argument, unlike the boolean and int getters below.
		return CloneViewUtility.GetProperty(_cimObject, "CloneFeatureID");
	}	

	public boolean IsCloningSupported()
	{
		return CloneViewUtility.GetProperty(_cimObject, "IsCloningSupported", false);
	}

	public boolean IsConsistentFractureSupported()
	{
        // Below CIMOM 6.18.0 the property is never read and the answer is false.
        if(!_versionManager.IsCimomAtLeastVersion(_cimObject, "6.18.0"))
             return false;
          
		return CloneViewUtility.GetProperty(_cimObject, "IsConsistentFractureSupported", false);
	}

	/**
	 * Params are passed through unchanged, with an empty constructor list, to the
	 * FractureConsistently method.
	 */
	public INaviValue ConsistentFractureClones(INaviActualParameter[/* 1 */] params)
	{
		INaviValue	value = null;
		value = null;
		ParamArrayList constructors = new ParamArrayList();
		value = _cimObject.executeMethod("FractureConsistently", params, constructors);
		return value;
	}

	public int GetMaxTotalCloneViews()
	{
		// Integer getters pass 0 as the default argument.
		return CloneViewUtility.GetProperty(_cimObject, "MaxTotalCloneViews", 0);
	}

	public int GetMaxTotalCloneViewsUsingFastRecovery()
	{
		return CloneViewUtility.GetProperty(_cimObject, "MaxTotalCloneViewsUsingFastRecovery", 0);
	}

	public int GetMaxClonesPerView()
	{
		return CloneViewUtility.GetProperty(_cimObject, "MaxClonesPerView", 0);
	}

	public int GetMaxNumOfSyncOperations()
	{
		return CloneViewUtility.GetProperty(_cimObject, "MaxNumOfSyncOperations", 0);
	}

	public int GetMaxLUsPerSourceOrClone()
	{
		return CloneViewUtility.GetProperty(_cimObject, "MaxLUsPerSourceOrClone", 0);
	}

	public int GetMaxCloneMemory()
	{
		return CloneViewUtility.GetProperty(_cimObject, "MaxCloneMemory", 0);
	}

	public boolean IsFastRecoveryEnabled()
	{
		return CloneViewUtility.GetProperty(_cimObject, "IsFastRecoveryEnabled", false);
	}

	public int GetMinFastRecoverySize()
	{
		return CloneViewUtility.GetProperty(_cimObject, "MinFastRecoverySize", 0);
	}

    public boolean GetProtectedRestoresSupported()
    {
        return CloneViewUtility.GetProperty(_cimObject, "ProtectedRestoresSupported", false);
    }
    public boolean GetUseProtectedRestores()
    {
        return CloneViewUtility.GetProperty(_cimObject, "UseProtectedRestores", false);
    }

    public String GetDriverVersion()
    {
        return CloneViewUtility.GetProperty(_cimObject, "DriverVersion");
    }
    public String GetSPA_LUID()
    {
        return CloneViewUtility.GetProperty(_cimObject, "SPA_LUID");
    }

    public String GetSPA_FRL_MAP_PARTITION()
    {
        return CloneViewUtility.GetProperty(_cimObject, "SPA_FRL_MAP_PARTITION");
    }

    public String GetSPB_LUID()
    {
        return CloneViewUtility.GetProperty(_cimObject, "SPB_LUID");
    }

    public String GetSPB_FRL_MAP_PARTITION()
    {
        return CloneViewUtility.GetProperty(_cimObject, "SPB_FRL_MAP_PARTITION");
    }

	public boolean GetOptionalFastRecoveryOnCloneViewSupported()
	{
		return CloneViewUtility.GetProperty(_cimObject, "OptionalFastRecoveryOnCloneViewSupported", false);
	}


	/**
	 * Sends seven named parameters to CreateCloneView: six scalars and the source LU IDs as one
	 * array parameter. sourceLUID must not be null, because its length sizes the array.
	 */
	public INaviValue CreateCloneView(String cloneViewName, String cloneViewDesc, int syncTransTime, boolean useFastRecovery, boolean override, int arraySetCount, String[] sourceLUID)
	{
		INaviActualParameter[/* 6 */] params = null;
		INaviValue	value = null;
		//Create the method parameters
		Param p = new Param("cloneViewName",cloneViewName);
		Param p1 = new Param("cloneViewDescription",cloneViewDesc);
		Param p2 = new Param("syncTransTime",syncTransTime);
		Param p3 = new Param("useFastRecovery",useFastRecovery);
		Param p4 = new Param("override",override);
		Param p5 = new Param("arraySetCount",arraySetCount);
		// Each source LU ID is wrapped in its own Value, in the order given, so the CIM method
		// gets one array element per ID.
		Value[] paramArray = new Value[sourceLUID.length];
		for(int i=0; i < sourceLUID.length; i++)
		{
			Value sourceLuid = new Value(sourceLUID[i]);
			paramArray[i]=sourceLuid;
		}
		Param p6 = new Param("sourceLU",paramArray,"array");
		params = new INaviActualParameter[] {p,p1,p2,p3,p4,p5,p6};	
				
		ParamArrayList constructors = new ParamArrayList();
		value = _cimObject.executeMethod("CreateCloneView", params, constructors);
		return value;
	}

	/**
	 * Sets or clears CPL in one call, sending both SP LU IDs alongside the enable flag.
	 */
	public INaviValue ModifyCPL(boolean enableCPL, String spaLuid, String spbLuid)
	{
		INaviActualParameter[/* 3 */] params = null;
		INaviValue	value = null;
		// Create the method parameters
		Param p = new Param("EnableCPL", enableCPL);
		Param p1 = new Param("SPA_LUID", spaLuid);
		Param p2 = new Param("SPB_LUID", spbLuid);
		params = new INaviActualParameter[] {p, p1, p2};

		ParamArrayList constructors = new ParamArrayList();
		value = _cimObject.executeMethod("ModifyCPL", params, constructors);
		return value;
	}

    public INaviValue ModifyProtectedRestoreProperty(boolean useProtectedRestores)
    {
        INaviActualParameter[/* 1 */] params = null;
        INaviValue value = null;
        //Create the method parameters
        Param p = new Param("UseProtectedRestores", useProtectedRestores);
        params = new INaviActualParameter[] {p};

        ParamArrayList constructors = new ParamArrayList();
        value = _cimObject.executeMethod("ModifyProtectedRestoreProperty", params, constructors);
        return value;
    }

	public CloneViewWrapper[] GetCloneViews()
	{
		CloneViewWrapper[] cloneViews = null;
		// Follows the feature-to-view association and wraps each clone view found.
		INaviValue[] naviValues = _cimObject.associators("NaviClone_FeatureHasViews","NaviClone_CloneView",null);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		// If the conversion yields null, the method returns null, not an empty array.
		if (naviObjects != null)
		{
			cloneViews = new CloneViewWrapper[naviObjects.length];
			for (int i = 0; i < naviObjects.length; i++)
			{
				cloneViews[i] = new CloneViewWrapper(naviObjects[i]);
			}
		}
		return cloneViews;
	}

    /**
     * This is a wrapper method that calls GetAvailableLUs(String[], boolean) with default values.
     */
    public ArrayList<LunWrapper> GetAvailableLUs()
    {
        return GetAvailableLUs(null, true);
    }

	/**
	 * Builds the list of LUs that can be used with the clone feature. It returns an empty list,
	 * never null, when there are none. list is passed to associators as its third argument.
	 */
	public ArrayList<LunWrapper> GetAvailableLUs(String[] list, boolean enablePropertyFilter)
	{
		INaviValue[] naviValues = _cimObject.associators("NaviClone_FeatureHasAvailableLUs",
                "EV_LU", list);

		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		ArrayList<LunWrapper> luns = new ArrayList<LunWrapper>();
		if (naviObjects != null)
		{
			// Below CIMOM 6.9.0 every associated LU is wrapped with no filtering. From 6.9.0 on,
			// migrating or expanding LUs are skipped.
			if (_versionManager.IsCimomAtLeastVersion(_cimObject, "6.9.0"))
				try
				{
					for (int i = 0; i < naviObjects.length; i++)
					{
						// From 7.32.0 on, an EV_MLU is dropped if its class is EV_SnapLU. With
						// enablePropertyFilter set, it is also dropped if it has any snap LUNs or
						// snaps. For example, an MLU with SnapCount 2 is skipped only when the
						// filter is on.
						if(_versionManager.IsCimomAtLeastVersion(_cimObject, "7.32.0") && naviObjects[i].classIsA("EV_MLU"))
						{
							JEV_MLU bvLU = JEV_MLUFactory.Create(naviObjects[i]);
							if (naviObjects[i].getInstanceName().getClassName().compareToIgnoreCase("EV_SnapLU") == 0
									|| (enablePropertyFilter &&
                                    (bvLU.SnapLunCount() > 0L || bvLU.SnapCount() > 0L)))
								continue;
						}
						if(!isLUNMigratingOrExpanding(naviObjects[i]))
						{
							luns.add(new LunWrapper(naviObjects[i]));
						}						
					}
                }
				catch(Exception e)
				{
					// An exception ends the loop early; the LUs added before it are still
					// returned.
					_logger.error("Exception caught in GetAvailableLUs");
				}
			else
				for (int i = 0; i < naviObjects.length; i++)
					luns.add(new LunWrapper(naviObjects[i]));
		}
		return luns;
	}

	/**
	 * Reads IsMigrating straight from the object first. Only if that read throws does it fall back
	 * to a JEV_LU wrapper. If both fail it logs and returns false. A successful read of false does
	 * not use the fallback.
	 */
	public boolean isLUNMigrating(INaviObject lun)
	{
		JEV_LU newLun;
		boolean isMigrating = false;
		try
		{
			INaviValue val = lun.getPropertyByName("IsMigrating").getValue();
			isMigrating = val.getAsBool();
			if (isMigrating)
				return true;
		} catch (Exception _e) {
			try
			{
				newLun =  new JEV_LU(lun);
				if (newLun.IsMigrating())
					isMigrating = true;
			} catch (Exception e1) {
				_logger.error("Exception caught in isLUNMigrating: ");
			}
		}
		return isMigrating;
	}

	/**
	 * Same two-step lookup as isLUNMigrating, using the IsExpanding property.
	 */
	public boolean isLUNExpanding(INaviObject lun)
	{
		JEV_LU newLun;
		boolean isExpanding = false;
		try
		{
			INaviValue val = lun.getPropertyByName("IsExpanding").getValue();
			isExpanding = val.getAsBool();
			if (isExpanding)
				return true;
		} catch (Exception _e) {
			try
			{
				newLun =  new JEV_LU(lun);
				if (newLun.IsExpanding())
					isExpanding = true;
			} catch (Exception e1) {
				_logger.error("Exception caught in isLUNExpanding: ");
			}
		}
		return isExpanding;
	}


	public boolean isLUNMigratingOrExpanding(INaviObject lun)
	{
		// Short-circuits: a migrating LU is never checked for expansion.
		return (isLUNMigrating(lun) || isLUNExpanding(lun));
	}


    /**
     * Returns true and shows one error box if the LU is migrating or expanding. Migration is
     * checked first, so an LU doing both gets only the migrating message. Any exception is logged,
     * and the result so far is returned.
     */
    public boolean handleIsLUNMigratingOrExpanding(INaviObject lun, String title)
	{
		boolean isMigrating = false;
		try
		{
			if (isLUNMigrating(lun))
			{
				isMigrating = true;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONE_FEATURE_WRAPPER_ERROR_LUN_MIGRATING_LARGER"), title);
			}
			else if (isLUNExpanding(lun))
			{
				isMigrating = true;
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("CLONE_FEATURE_WRAPPER_ERROR_LUN_EXPANDING_LARGER"), title);
			}
		}
		catch (Exception e)
		{
			_logger.exception(e);
		}
		return isMigrating;
	}

    /**
     * Delegates using the LunWrapper's underlying CIM object.
     */
    public boolean handleIsLUNMigratingOrExpanding(LunWrapper lun, String title)
    {
        return handleIsLUNMigratingOrExpanding(lun.getCIMObject(), title);
    }

	public SubsystemWrapper GetSubsystem()
	{
		SubsystemWrapper subsystemWrapper = null;
		// Only the first associated subsystem is wrapped. A null conversion result yields null.
		INaviValue[] naviValues = _cimObject.associators("EV_HasFeature","EV_Subsystem",null);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		if (naviObjects != null)
			subsystemWrapper = new SubsystemWrapper(naviObjects[0]);
		return subsystemWrapper;
	}


	public CloneClientHelperWrapper GetHelper()
	{
		CloneClientHelperWrapper clientHelper = null;
		// Like GetSubsystem, only the first associated helper is used.
		INaviValue[] naviValues = _cimObject.associators("NaviClone_FeatureHasHelper","NaviClone_ClientHelper",null);
		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);
		if (naviObjects != null)
			clientHelper = new CloneClientHelperWrapper(naviObjects[0]);
		return clientHelper;
	}

	/**
	 * Determines if a lun is available to the clone feature.
	 */
	public boolean isLUAvailable(LunWrapper lun)
	{

		// Asks the feature, by the LU's WWN, whether the LU is available. Any exception is logged
		// and treated as not available.
		JNaviClone_CloneFeature  cloneFeature = JNaviClone_CloneFeatureFactory.Create(_cimObject);
		//unique id is actually wwn
		try	{
			return cloneFeature.isLUAvailable( lun.getWWN()).success();
		} catch (Exception e) {
			_logger.error("Unable to check if lun available to clonefeature");
		}
		return false;
	}

}
