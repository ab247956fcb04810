/*
 * Wraps a NaviProvision_RAIDTypeSettings object and reads its key plus four array-valued
 * properties. Each server array is converted element by element into a Java long[] or boolean[].
 * The class can also list the features linked to the object. Every getter calls testProperty first
 * and then reads through getPropertyByName; failures in the read are logged with the class name
 * and rethrown. The four array getters each fetch and convert their own property, and nothing in
 * this class relates their lengths or indexes.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_RAIDTypeSettingsAuto extends JEV_BASE
{
	public JNaviProvision_RAIDTypeSettingsAuto (INaviObject iNaviObject)
	{
		super ( iNaviObject );
	}
	public JNaviProvision_RAIDTypeSettingsAuto (INaviObject iNaviObject, boolean preLoad)
	{
		super ( iNaviObject, preLoad );
	}
	public JNaviProvision_RAIDTypeSettingsAuto (INaviObject iNaviObject, String[] attrMask)
	{
		super ( iNaviObject, attrMask );
	}
	public JNaviProvision_RAIDTypeSettingsAuto (INaviObject iNaviObject, boolean preLoad, String[] attrMask)
	{
		super ( iNaviObject, preLoad, attrMask );
	}
	/**
	 * testProperty sits outside the try, so its exceptions reach the caller without being logged
	 * here.
	 */
	public String	key() throws Exception 	// Property getter 
	{
		String rv = "unavailable"; // unavailable 

		testProperty ( "key" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "key" ).getValue().getAsString() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property key in class NaviProvision_RAIDTypeSettings", "NaviProvision_RAIDTypeSettings" );
			throw ex;
		}
		return rv;
	}
	/**
	 * The result is sized from the server array, so an empty property gives a zero-length long[],
	 * and three elements give rv[0] to rv[2], each converted with getAsUInt. A null from
	 * getAsArray fails on values.length and is logged and rethrown like any other read failure.
	 */
	public long[]	raidTypes() throws Exception 	// Property getter 
	{
		long[] rv = null; // unavailable 

		testProperty ( "raidTypes" );
		try
		{
			INaviValue[] values = _naviObject.getPropertyByName ( "raidTypes" ).getValue().getAsArray();
			rv = new long [ values.length ];
			int n = 0;
			for ( n=0; n < values.length; n++ )
			{
				rv [ n ] = values [ n ].getAsUInt();
			}
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property raidTypes in class NaviProvision_RAIDTypeSettings", "NaviProvision_RAIDTypeSettings" );
			throw ex;
		}
		return rv;
	}
	public long[]	minDriveCount() throws Exception 	// Property getter 
	{
		long[] rv = null; // unavailable 

		testProperty ( "minDriveCount" );
		try
		{
			INaviValue[] values = _naviObject.getPropertyByName ( "minDriveCount" ).getValue().getAsArray();
			rv = new long [ values.length ];
			int n = 0;
			for ( n=0; n < values.length; n++ )
			{
				rv [ n ] = values [ n ].getAsUInt();
			}
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property minDriveCount in class NaviProvision_RAIDTypeSettings", "NaviProvision_RAIDTypeSettings" );
			throw ex;
		}
		return rv;
	}
	public long[]	modDriveCount() throws Exception 	// Property getter 
	{
		long[] rv = null; // unavailable 

		testProperty ( "modDriveCount" );
		try
		{
			INaviValue[] values = _naviObject.getPropertyByName ( "modDriveCount" ).getValue().getAsArray();
			rv = new long [ values.length ];
			int n = 0;
			for ( n=0; n < values.length; n++ )
			{
				rv [ n ] = values [ n ].getAsUInt();
			}
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property modDriveCount in class NaviProvision_RAIDTypeSettings", "NaviProvision_RAIDTypeSettings" );
			throw ex;
		}
		return rv;
	}
	/**
	 * Uses the same conversion as the long arrays but goes through getAsBool, producing a
	 * boolean[] of the same length as the server array.
	 */
	public boolean[]	isEvenDriveCountRequired() throws Exception 	// Property getter 
	{
		boolean[] rv = null; // unavailable 

		testProperty ( "isEvenDriveCountRequired" );
		try
		{
			INaviValue[] values = _naviObject.getPropertyByName ( "isEvenDriveCountRequired" ).getValue().getAsArray();
			rv = new boolean [ values.length ];
			int n = 0;
			for ( n=0; n < values.length; n++ )
			{
				rv [ n ] = values [ n ].getAsBool();
			}
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property isEvenDriveCountRequired in class NaviProvision_RAIDTypeSettings", "NaviProvision_RAIDTypeSettings" );
			throw ex;
		}
		return rv;
	}
	/**
	 * Follows NaviProvision_FeatureHasRAIDTypeSettings to NaviProvision_Feature objects and wraps
	 * each through the feature factory with listProperties. Returns null, not an empty array, when
	 * nothing is linked.
	 */
	public JNaviProvision_Feature[]  NaviProvision_FeatureHasRAIDTypeSettings 	( String[] listProperties ) 
	{
		JNaviProvision_Feature[] rvAssoc = null;
		INaviObject[] naviObjects = null;

		INaviValue[] associations = _naviObject.associators ( "NaviProvision_FeatureHasRAIDTypeSettings", "NaviProvision_Feature", listProperties );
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
