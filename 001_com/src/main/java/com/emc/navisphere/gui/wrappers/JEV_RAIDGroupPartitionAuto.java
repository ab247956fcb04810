/*
 * Gives typed access to one remote RAID group partition object held in the inherited _naviObject.
 * Each property getter runs the inherited testProperty check with its property name, reads that
 * property by name and converts it with getAsUInt, logging and rethrowing any failure. The two
 * operations pack their arguments into Param arrays, call executeMethod by name, and turn a
 * non-null return value into a boolean, so a null return yields false.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_RAIDGroupPartitionAuto extends JEV_Partition
{
	// ============
	// Constructors
	// ============
	public JEV_RAIDGroupPartitionAuto(INaviObject neiObject)
	{
		super( neiObject );
	}
	public JEV_RAIDGroupPartitionAuto(INaviObject neiObject, boolean bExists)
	{
		super( neiObject , bExists);
	}
	public JEV_RAIDGroupPartitionAuto(INaviObject neiObject, String[] propertyNames)
	{
		super( neiObject, propertyNames);
	}
	public JEV_RAIDGroupPartitionAuto(INaviObject neiObject, boolean bExists, String[] propertyNames)
	{
		super( neiObject , bExists, propertyNames);
	}

	// =========
	// Methods
	// =========
	public long ParentRAIDGroupNumber() throws Exception
	{
		// The 0 is never returned: the try either assigns the property value or the catch
		// rethrows.
		long uiRval = 0;

		testProperty("ParentRAIDGroupNumber");

		try
		{
			uiRval = _naviObject.getPropertyByName( "ParentRAIDGroupNumber" ).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property ParentRAIDGroupNumber in class EV_RAIDGroupPartition", "EV_RAIDGroupPartition" );
			throw e;
		}

		return uiRval;
	}

	public long NumberOfDisks() throws Exception
	{
		long uiRval = 0;

		testProperty("NumberOfDisks");

		try
		{
			uiRval = _naviObject.getPropertyByName( "NumberOfDisks" ).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property NumberOfDisks in class EV_RAIDGroupPartition", "EV_RAIDGroupPartition" );
			throw e;
		}

		return uiRval;
	}

	public long LUNNumber() throws Exception
	{
		long uiRval = 0;

		testProperty("LUNNumber");

		try
		{
			uiRval = _naviObject.getPropertyByName( "LUNNumber" ).getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property LUNNumber in class EV_RAIDGroupPartition", "EV_RAIDGroupPartition" );
			throw e;
		}

		return uiRval;
	}

	/**
	 * puiRAIDType is an in/out holder: its first element is sent as the raidType argument and is
	 * overwritten by a raidType output parameter if the call reports one, so it must have at least
	 * one element.
	 */
	public boolean IsBound(long[] puiRAIDType) throws Exception
	{
		boolean   bRval    = false;
		Param     raidType = null;

		raidType = new Param( "raidType", puiRAIDType[0] );

		INaviActualParameter parms[] = {
			raidType };                     // Input and output Parameters

		INaviValue  ret  = null;          // return value
		ParamArrayList parms_out = new ParamArrayList();  // Array for output parameters


		// Execute the method:  result = object.IsBound(raidType)

		ret  = _naviObject.executeMethod( "IsBound" , parms , parms_out );

		// A null return leaves the result false; a value that cannot be read as a boolean is
		// logged and rethrown before any output parameter is read.
		if ( ret != null )
		{
			try
			{
				bRval = ret.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method IsBoundobtaining return result", "IsBound" );
				throw e;
			}
		}

		// get output parameters
		INaviActualParameter[] outparms = (INaviActualParameter[]) parms_out.toArray(new INaviActualParameter[parms_out.size()]);

		for ( int i = 0; i < outparms.length; i++ )
		{
			if ( ( outparms[i] != null ) && (outparms[i].getName().compareTo( "raidType" ) == 0) )
			{
				try
				{
					// The output value may arrive as an array, in which case only its first
					// element is used. For example, sending {0} and getting back a raidType output
					// of 3 leaves the holder as {3}.
					if ( outparms[i].getValue().getType().isArray() )
					{
						puiRAIDType[0] = outparms[i].getValue().getAsArray()[0].getAsUInt();
					}
					else
					{
						puiRAIDType[0] = outparms[i].getValue().getAsUInt();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter raidType in method IsBound", "IsBound" );
					// The holder is reset to 0 before rethrowing, so after a failure it reads 0
					// rather than the value sent in.
					puiRAIDType[0]  = 0;
					throw e;
				}
			}
		}

		return bRval;

	}

	public boolean UpdateRAIDGroupPartition(JEV_RAIDGroupPartition updateSource) throws Exception
	{
		boolean   bRval        = false;
		Param     updateSource_ = null;

		// The partition passed in must be non-null; only its object's instance name is sent, under
		// the argument name updateSource.
		updateSource_ = new Param( "updateSource", updateSource.getNaviObject().getInstanceName() );

		INaviActualParameter parms[] = {
			updateSource_ };                    // Input and output Parameters

		INaviValue  ret  = null;          // return value
		ParamArrayList parms_out = new ParamArrayList();  // Array for output parameters


		// Execute the method:  result = object.UpdateRAIDGroupPartition(updateSource)

		ret  = _naviObject.executeMethod( "UpdateRAIDGroupPartition" , parms , parms_out );

		if ( ret != null )
		{
			try
			{
				bRval = ret.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method UpdateRAIDGroupPartitionobtaining return result", "UpdateRAIDGroupPartition" );
				throw e;
			}
		}

		// Output parameters are collected by the call but not read back here.
		return bRval;

	}
}
