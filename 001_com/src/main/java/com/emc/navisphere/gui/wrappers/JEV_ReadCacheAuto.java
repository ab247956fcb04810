/*
 * Gives typed access to one remote read cache object held in the inherited _naviObject. Each
 * getter runs the inherited testProperty check, reads its property by name and converts it, either
 * as an unsigned value into a long or as a boolean, logging and rethrowing on failure.
 * UpdateReadCache sends another read cache's instance name to the remote UpdateReadCache method
 * and reports its boolean result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ReadCacheAuto extends JEV_MemoryPartition
{
	// ============
	// Constructors
	// ============
	public JEV_ReadCacheAuto(INaviObject neiObject)
	{
		super( neiObject );
	}
	public JEV_ReadCacheAuto(INaviObject neiObject, boolean bExists)
	{
		super( neiObject , bExists);
	}
	public JEV_ReadCacheAuto(INaviObject neiObject, String[] propertyNames)
	{
		super( neiObject, propertyNames);
	}
	public JEV_ReadCacheAuto(INaviObject neiObject, boolean bExists, String[] propertyNames)
	{
		super( neiObject , bExists, propertyNames);
	}

	// =========
	// Methods
	// =========
	public long PageSize() throws Exception
	{
		// The initial value only satisfies definite assignment: the catch always rethrows, so 0 is
		// never returned on failure.
		long uiRval = 0;

		testProperty("PageSize");

		try
		{
			uiRval = _naviObject.getPropertyByName( "PageSize" ).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property PageSize in class EV_ReadCache", "EV_ReadCache" );
			throw e;
		}

		return uiRval;
	}

	/**
	 * HitRatio is returned as the raw unsigned value; no scaling is applied here.
	 */
	public long HitRatio() throws Exception
	{
		long uiRval = 0;

		testProperty("HitRatio");

		try
		{
			uiRval = _naviObject.getPropertyByName( "HitRatio" ).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property HitRatio in class EV_ReadCache", "EV_ReadCache" );
			throw e;
		}

		return uiRval;
	}

	public boolean ReadCacheEnable() throws Exception
	{
		// This getter converts with getAsBool rather than getAsUInt, so false comes back only when
		// the property itself is false.
		boolean bRval = false;

		testProperty("ReadCacheEnable");

		try
		{
			bRval = _naviObject.getPropertyByName( "ReadCacheEnable" ).getValue().getAsBool();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property ReadCacheEnable in class EV_ReadCache", "EV_ReadCache" );
			throw e;
		}

		return bRval;
	}

	public long ReadCacheState() throws Exception
	{
		long uiRval = 0;

		testProperty("ReadCacheState");

		try
		{
			uiRval = _naviObject.getPropertyByName( "ReadCacheState" ).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property ReadCacheState in class EV_ReadCache", "EV_ReadCache" );
			throw e;
		}

		return uiRval;
	}

	public boolean UpdateReadCache(JEV_ReadCache rightHandSide) throws Exception
	{
		boolean   bRval          = false;
		Param     rightHandSide_ = null;

		// rightHandSide must be non-null; it is passed by instance name under the argument name
		// RightHandSide, with a capital R unlike the Java parameter.
		rightHandSide_ = new Param( "RightHandSide", rightHandSide.getNaviObject().getInstanceName() );

		INaviActualParameter parms[] = {
			rightHandSide_ };                   // Input and output Parameters

		INaviValue  ret  = null;          // return value
		ParamArrayList parms_out = new ParamArrayList();  // Array for output parameters


		// Execute the method:  result = object.UpdateReadCache(rightHandSide)

		ret  = _naviObject.executeMethod( "UpdateReadCache" , parms , parms_out );

		// A null return is reported as false; parms_out is filled by the call but not read here.
		if ( ret != null )
		{
			try
			{
				bRval = ret.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method UpdateReadCacheobtaining return result", "UpdateReadCache" );
				throw e;
			}
		}

		return bRval;

	}
}
