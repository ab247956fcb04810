/*
 * Wraps a subsystem's power-saving feature so callers can read its global enabled state and turn
 * it on or off. Each constructor first requires a CIMOM of at least version 6.29.0, then fetches
 * the feature from the subsystem. When forcePoll is false, the enabled property is refreshed once
 * at construction and later reads use that value. When forcePoll is true, every read first
 * refreshes and polls the subsystem. Enable and disable share one private setter, log any
 * exception and report the outcome as a boolean.
 */
package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_PowerSavingFeature;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.scopeservice.IFxScope;

public class PowerSavingHelper
{
	private JEV_PowerSavingFeature _powerSavingFeature = null;
	private JEV_Subsystem          _subSys             = null;
	/**
	 * Read by isPowerSavingEnabled to decide whether to poll before each read; it is set only
	 * after the feature lookup succeeds.
	 */
	private boolean _forcePoll = true;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
	

	public PowerSavingHelper(JEV_Subsystem subSys) throws Exception 
	{
		this(subSys, false);
	}

	
	/**
	 * The version check runs before anything is assigned, so an older CIMOM fails without logging
	 * anything from this class.
	 */
	public PowerSavingHelper(JEV_Subsystem subSys, boolean forcePoll) throws Exception
	{
		//make sure we have a supported cimom
		if (!JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subSys.getNaviObject(), "6.29.0"))
		{
			throw new Exception("CIMOM version should be at least 6.29.0 to use PowerSaving instances"); 
		}
		
		try
		{
			_subSys = subSys;
			_powerSavingFeature = (JEV_PowerSavingFeature)_subSys.GetFeatureByID(12L);
			
			if (!forcePoll)
			{
				//refresh the properties to make sure they are up to date
				String[] propertiesList = new String[]{"IsGlobalPowerSavingEnabled"};
				_powerSavingFeature.refreshProperties(propertiesList);
			}
		}
		catch(Exception ex)
		{
			_powerSavingFeature = null;
			
			_logger.error("Unable to obtain Power Saving Feature because " + ex.getMessage());
			// The caught exception is rethrown unchanged, so construction fails with its original
			// cause.
			throw ex;
		}
		
		_forcePoll = forcePoll;
	}
	
	
	public PowerSavingHelper(IFxScope scope, boolean forcePoll) throws Exception
	{		
		// Only the first subsystem returned for the scope is used; any others are ignored.
		INaviObject[] objs = SwInstallUtility.getSubSystem(scope);
		
		if(objs == null || objs.length < 1)
			throw new Exception("Cannot get subsystem from scope");
		
		// A null result here is rejected before the version check, which dereferences the
		// subsystem.
		JEV_Subsystem subSys = JEV_SubsystemFactory.Create(objs[0], false);
		if (subSys == null)
		{
			throw new Exception("Cannot create JEV_Subsystem from INaviObject");
		}
			
		//make sure we have a supported cimom
		if (!JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subSys.getNaviObject(), "6.29.0"))
		{
			throw new Exception("CIMOM version should be at least 6.29.0 FxCoreLogManager.getCoreLogger(this)"); 
		}
		
		try
		{
			_subSys = subSys;
			_powerSavingFeature = (JEV_PowerSavingFeature)_subSys.GetFeatureByID(12L);
			
			if (!forcePoll)
			{
				//refresh the properties to make sure they are up to date
				String[] propertiesList = new String[]{"IsGlobalPowerSavingEnabled"};
				_powerSavingFeature.refreshProperties(propertiesList);
			}
		}
		catch(Exception ex)
		{
			_powerSavingFeature = null;
			
			_logger.error("Unable to obtain Power Saving Feature because:" + ex.getMessage());
			throw ex;
		}
		
		_forcePoll = forcePoll;
	}

	
	
	public boolean isPowerSavingEnabled() throws Exception
	{
		if (_forcePoll)
		{
			this._pollPowerSaving();
		}
		
		return _powerSavingFeature.IsGlobalPowerSavingEnabled();
	}
	
	
	public boolean disablePowerSaving()
	{
		try
		{
			// Exceptions are logged and mapped to false, so false means either a refused request
			// or an error.
			return this._setPowerSavingState(false);
		}
		catch(Exception ex)
		{
			_logger.error("Exception from PowerSavingFeatureWrapper.disablePowerSaving: " + ex.toString());
			return false;
		}
	}
	
	
	public boolean enablePowerSaving()
	{
		try
		{
			return this._setPowerSavingState(true);
		}
		catch(Exception ex)
		{
			_logger.error("Exception from PowerSavingFeatureWrapper.enablePowerSaving: " + ex.toString());
			return false;
		}
	}
	
	//private methods
	
	private boolean _setPowerSavingState(boolean enableOrDisable) throws Exception
	{
		// With no feature, nothing is sent and the result is false.
		if (_powerSavingFeature != null)
		{
			JEV_ERROR failureErr = _powerSavingFeature.EnableDisablePowerSaving(enableOrDisable);
			// A null error object is treated as failure and falls through to false.
			if (failureErr != null)
				return failureErr.Success();
		}
		
		return false;
	}
	
	
	private void _pollPowerSaving()
	{
		String[] getPropertiesList = new String[] {"Power Saving"};
		
		// The "Power Saving" properties are refreshed before the poll.
		_subSys.refreshProperties(getPropertiesList);
		
		
		String[] cspPropertiesKey   = new String[]{""};
		String[] cspPropertiesValue = new String[]{""};
		
		try
		{
			// A failed poll is only logged, so the caller still reads the feature's current value.
			_subSys.Poll(true, true, cspPropertiesKey, cspPropertiesValue);
		}
		catch(Exception e)
		{
			_logger.error("Exception from subSystem.Poll: " + e.toString());
		}
	}	

}
