/*
 * Wraps a Navi object that describes a LUN migration session and exposes it through typed property
 * getters, three remote operations that return a JNavi_Error, and three association lookups. Each
 * getter follows the same path: testProperty is called with the property name, the value is read
 * by name from _naviObject and converted, and any failure is logged and rethrown. The operations
 * go through executeMethod on the same object. The lookups go through associators and then call a
 * factory for each element. All members work on the one _naviObject held by JEV_BASE.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_LUNMigrationSessionAuto extends JEV_BASE {

	/**
	 * All four constructors pass their arguments unchanged to JEV_BASE, which interprets the
	 * isInstance flag and the properties array.
	 */
	public JNavi_LUNMigrationSessionAuto(INaviObject obj) {
		super( obj );
	}
	
	public JNavi_LUNMigrationSessionAuto(INaviObject obj, boolean isInstance) {
		super( obj, isInstance );
	}

	public JNavi_LUNMigrationSessionAuto(INaviObject obj, String[] properties) {
		super( obj, properties );
	}

	public JNavi_LUNMigrationSessionAuto(INaviObject obj, boolean isInstance, String[] properties) {
		super( obj, isInstance, properties );
	}
	
	public String SourceWWN() throws Exception	{
		// The "unavailable" default is overwritten when the read succeeds, and a failed read
		// rethrows. A caller therefore gets either the real value or an exception, never this
		// placeholder.
		String result	= "unavailable";
		// testProperty runs outside the try block, so anything it throws reaches the caller
		// without the error log below.
		testProperty("SourceWWN");
		try
		{
			// If any link in this chain yields null, a NullPointerException is raised here, and
			// the catch logs it and rethrows it unchanged.
			result	= _naviObject.getPropertyByName("SourceWWN").getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property SourceWWN in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public String DestinationWWN() throws Exception	{
		String result	= "unavailable";
		testProperty("DestinationWWN");
		try
		{
			result	= _naviObject.getPropertyByName("DestinationWWN").getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property DestinationWWN in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public long MigrationSessionPriority() throws Exception	{
		long result = 0L;
		testProperty("MigrationSessionPriority");
		try
		{
			// The value is read with getAsInt and stored in a long. The percent-complete, status,
			// rate and size-type getters below use the same conversion.
			result	= _naviObject.getPropertyByName("MigrationSessionPriority").getValue().getAsInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MigrationSessionPriority in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public long MigrationSessionPercentComplete() throws Exception	{
		long result = 0L;
		testProperty("MigrationSessionPercentComplete");
		try
		{
			result	= _naviObject.getPropertyByName("MigrationSessionPercentComplete").getValue().getAsInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MigrationSessionPercentComplete in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public long MigrationSessionStatus() throws Exception	{
		long result = 0L;
		testProperty("MigrationSessionStatus");
		try
		{
			result	= _naviObject.getPropertyByName("MigrationSessionStatus").getValue().getAsInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MigrationSessionStatus in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public long MigrationActualRate() throws Exception	{
		long result = 0L;
		testProperty("MigrationActualRate");
		try
		{
			result	= _naviObject.getPropertyByName("MigrationActualRate").getValue().getAsInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MigrationActualRate in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public long MigrationSizeType() throws Exception	{
		long result = 0L;
		testProperty("MigrationSizeType");
		try
		{
			result	= _naviObject.getPropertyByName("MigrationSizeType").getValue().getAsInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MigrationSizeType in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public long OriginatorID() throws Exception	{
		long result = 0L;
		testProperty("OriginatorID");
		try
		{
			// Unlike the other numeric getters in this class, OriginatorID reads its value with
			// getAsUInt rather than getAsInt.
			result	= _naviObject.getPropertyByName("OriginatorID").getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property OriginatorID in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public boolean AmIExecuting() throws Exception	{
		boolean result = false;
		testProperty("AmIExecuting");
		try
		{
			// The flag is read with getAsBool. The false default is overwritten on success, and on
			// failure the exception propagates like the other getters.
			result	= _naviObject.getPropertyByName("AmIExecuting").getValue().getAsBool();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property AmIExecuting in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public String SessionKey() throws Exception	{
		String result	= "unavailable";
		testProperty("SessionKey");
		try
		{
			result	= _naviObject.getPropertyByName("SessionKey").getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property SessionKey in class Navi_LUNMigrationSession","Navi_LUNMigrationSession");
			throw e;
		}
		return result;
	}
	
	public JNavi_Error CancelMigrationSession() throws Exception	{
		// The result stays null when the remote call returns no value, so a caller must handle
		// null as well as a JNavi_Error.
		JNavi_Error result	= null;
		INaviActualParameter[] parameters		= { };
		ParamArrayList returnedObjects			= new ParamArrayList();
		// executeMethod is called outside the try block, so its exceptions propagate without the
		// log entry. Only the conversion of the returned value is logged on failure.
		INaviValue returnedValue				= _naviObject.executeMethod("CancelMigrationSession", parameters, returnedObjects);
		if ( returnedValue != null)
		{
			try
			{
				// The returned value is copied as a Navi_Error object and wrapped with isInstance
				// set to true.
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue,"Navi_Error"),true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CancelMigrationSession obtaining return result","CancelMigrationSession");
				throw e;
			}
		}
		return result;
	}

	public JNavi_Error ModifyMigrationSession(long NewPriority) throws Exception	{
		JNavi_Error result	= null;
		// NewPriority is sent under the parameter name MigrationSessionPriority, the same name
		// that MigrationSessionPriority() reads back as a property.
		Param IN_NewPriority				= new Param("MigrationSessionPriority", NewPriority);
		INaviActualParameter[] parameters		= { IN_NewPriority };
		ParamArrayList returnedObjects			= new ParamArrayList();
		INaviValue returnedValue				= _naviObject.executeMethod("ModifyMigrationSession", parameters, returnedObjects);
		if ( returnedValue != null)
		{
			try
			{
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue,"Navi_Error"),true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ModifyMigrationSession obtaining return result","ModifyMigrationSession");
				throw e;
			}
		}
		return result;
	}

	/**
	 * Follows the same pattern as CancelMigrationSession with no arguments: a null return value
	 * gives a null result, and anything else is wrapped as a JNavi_Error.
	 */
	public JNavi_Error CleanupMigrationSession() throws Exception	{
		JNavi_Error result	= null;
		INaviActualParameter[] parameters		= { };
		ParamArrayList returnedObjects			= new ParamArrayList();
		INaviValue returnedValue				= _naviObject.executeMethod("CleanupMigrationSession", parameters, returnedObjects);
		if ( returnedValue != null)
		{
			try
			{
				result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnedValue,"Navi_Error"),true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CleanupMigrationSession obtaining return result","CleanupMigrationSession");
				throw e;
			}
		}
		return result;
	}


	/*
	 * Calls an Navi Association as a method of this class
	 */
	 public JNavi_LUNMigrationFeature[] Navi_LUNMigrationFeatureHasSessions(String[] signature)
	{
		JNavi_LUNMigrationFeature[] result = null;
		// associators takes the association name, the class name of the related objects, and
		// signature. The same signature is then passed to each element's factory call.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationFeatureHasSessions", "Navi_LUNMigrationFeature", signature));
		// When there are no associated objects, the method returns null rather than an empty
		// array, so callers must check for null. For example, two associated features give an
		// array of length 2.
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JNavi_LUNMigrationFeature[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JNavi_LUNMigrationFeatureFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

	 public JEV_LU[] Navi_LUNMigrationSessionHasSourceLU(String[] signature)
	{
		JEV_LU[] result = null;
		// Same lookup pattern, following the source-LU association to EV_LU objects and wrapping
		// each one with JEV_LUFactory.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationSessionHasSourceLU", "EV_LU", signature));
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JEV_LU[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JEV_LUFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

	 public JEV_LU[] Navi_LUNMigrationSessionHasDestinationLU(String[] signature)
	{
		JEV_LU[] result = null;
		// Mirrors the source-LU lookup, but follows the destination-LU association instead.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNMigrationSessionHasDestinationLU", "EV_LU", signature));
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JEV_LU[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JEV_LUFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

}
