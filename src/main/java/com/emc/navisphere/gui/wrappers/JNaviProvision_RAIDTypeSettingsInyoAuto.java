/*
 * Wraps a NaviProvision_RAIDTypeSettingsInyo object and holds single values where the array-based
 * settings wrapper holds arrays. Key, raidType, minDriveCount, defaultModDriveCount and
 * isEvenDriveCountRequired are scalars, and only supportedModDriveCounts is a long[]. Each getter
 * calls testProperty, reads through getPropertyByName and converts with getAsString, getAsUInt or
 * getAsBool; errors in the read are logged with the class name and rethrown. The feature lookup
 * follows its own Inyo association rather than the one used by the array-based class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_RAIDTypeSettingsInyoAuto extends JEV_BASE
{
	public JNaviProvision_RAIDTypeSettingsInyoAuto (INaviObject iNaviObject)
	{
		super ( iNaviObject );
	}
	public JNaviProvision_RAIDTypeSettingsInyoAuto (INaviObject iNaviObject, boolean preLoad)
	{
		super ( iNaviObject, preLoad );
	}
	public JNaviProvision_RAIDTypeSettingsInyoAuto (INaviObject iNaviObject, String[] attrMask)
	{
		super ( iNaviObject, attrMask );
	}
	public JNaviProvision_RAIDTypeSettingsInyoAuto (INaviObject iNaviObject, boolean preLoad, String[] attrMask)
	{
		super ( iNaviObject, preLoad, attrMask );
	}
	public String	key() throws Exception 	// Property getter 
	{
		String rv = "unavailable"; // unavailable 

		testProperty ( "key" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "key" ).getValue().getAsString() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property key in class NaviProvision_RAIDTypeSettingsInyo", "NaviProvision_RAIDTypeSettingsInyo" );
			throw ex;
		}
		return rv;
	}
	/**
	 * testProperty sits outside the try, so its exceptions reach the caller without being logged
	 * here.
	 */
	public long	raidType() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "raidType" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "raidType" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property raidType in class NaviProvision_RAIDTypeSettingsInyo", "NaviProvision_RAIDTypeSettingsInyo" );
			throw ex;
		}
		return rv;
	}
	public long	minDriveCount() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "minDriveCount" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "minDriveCount" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property minDriveCount in class NaviProvision_RAIDTypeSettingsInyo", "NaviProvision_RAIDTypeSettingsInyo" );
			throw ex;
		}
		return rv;
	}
	/**
	 * The result is sized from the server array. An empty property yields a zero-length array, and
	 * four elements yield four longs converted in order. A null array fails on values.length and
	 * is logged and rethrown.
	 */
	public long[]	supportedModDriveCounts() throws Exception 	// Property getter 
	{
		long[] rv = null; // unavailable 

		testProperty ( "supportedModDriveCounts" );
		try
		{
			INaviValue[] values = _naviObject.getPropertyByName ( "supportedModDriveCounts" ).getValue().getAsArray();
			rv = new long [ values.length ];
			int n = 0;
			for ( n=0; n < values.length; n++ )
			{
				rv [ n ] = values [ n ].getAsUInt();
			}
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property supportedModDriveCounts in class NaviProvision_RAIDTypeSettingsInyo", "NaviProvision_RAIDTypeSettingsInyo" );
			throw ex;
		}
		return rv;
	}
	public long	defaultModDriveCount() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "defaultModDriveCount" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "defaultModDriveCount" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property defaultModDriveCount in class NaviProvision_RAIDTypeSettingsInyo", "NaviProvision_RAIDTypeSettingsInyo" );
			throw ex;
		}
		return rv;
	}
	/**
	 * false is only the start value; it is replaced on success, and on failure the exception is
	 * rethrown instead.
	 */
	public boolean	isEvenDriveCountRequired() throws Exception 	// Property getter 
	{
		boolean rv = false; // unavailable 

		testProperty ( "isEvenDriveCountRequired" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "isEvenDriveCountRequired" ).getValue().getAsBool() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property isEvenDriveCountRequired in class NaviProvision_RAIDTypeSettingsInyo", "NaviProvision_RAIDTypeSettingsInyo" );
			throw ex;
		}
		return rv;
	}
	/**
	 * Returns null, not an empty array, when the association finds no features. Otherwise it
	 * returns one wrapper per object from the feature factory, with listProperties passed through.
	 */
	public JNaviProvision_Feature[]  NaviProvision_FeatureHasRAIDTypeSettingsInyo 	( String[] listProperties ) 
	{
		JNaviProvision_Feature[] rvAssoc = null;
		INaviObject[] naviObjects = null;

		INaviValue[] associations = _naviObject.associators ( "NaviProvision_FeatureHasRAIDTypeSettingsInyo", "NaviProvision_Feature", listProperties );
		naviObjects = CIMAPI.NaviValuesToNaviObjects ( associations );
		if ( naviObjects != null && naviObjects.length != 0 )
		{
			int nLen = naviObjects.length;
			rvAssoc = new JNaviProvision_Feature [ nLen ];
			int n = 0;
			for ( n=0; n < nLen; n++ )
			{
				rvAssoc [ n ] = JNaviProvision_FeatureFactory.Create ( naviObjects [ n ], listProperties );
			}
		}
		return rvAssoc;
	}
}
