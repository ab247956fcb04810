/*
 * Wraps one CIM object of class NaviProvision_ProcessObject, held in the inherited _naviObject,
 * and exposes its properties as typed getters, a Destroy call and three association lookups. Each
 * getter first calls testProperty with the property name. It then reads the value through
 * getPropertyByName and converts it to a String or a long. Any exception in that read is logged
 * with the class name and rethrown. Destroy runs the server method with no input arguments and
 * turns a non-null result into a Navi_Error wrapper. The association methods ask the server for
 * related objects and wrap each one through the matching factory, passing the same property list
 * along.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_ProcessObjectAuto extends JEV_BASE
{
	public JNaviProvision_ProcessObjectAuto (INaviObject iNaviObject)
	{
		super ( iNaviObject );
	}
	public JNaviProvision_ProcessObjectAuto (INaviObject iNaviObject, boolean preLoad)
	{
		super ( iNaviObject, preLoad );
	}
	public JNaviProvision_ProcessObjectAuto (INaviObject iNaviObject, String[] attrMask)
	{
		super ( iNaviObject, attrMask );
	}
	public JNaviProvision_ProcessObjectAuto (INaviObject iNaviObject, boolean preLoad, String[] attrMask)
	{
		super ( iNaviObject, preLoad, attrMask );
	}
	/**
	 * Every property getter here follows the same pattern. testProperty runs outside the try, so
	 * anything it throws reaches the caller without the log line, while failures in the lookup or
	 * conversion are logged and rethrown. Callers therefore get either the fetched value or an
	 * exception.
	 */
	public String	key() throws Exception 	// Property getter 
	{
		String rv = "unavailable"; // unavailable 

		testProperty ( "key" );
		try
		{
			// A NullPointerException from any step of this chain, for example if getPropertyByName
			// yields null, lands in the catch below like any other failure.
			rv = ( _naviObject.getPropertyByName ( "key" ).getValue().getAsString() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property key in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	public String	key_WWN() throws Exception 	// Property getter 
	{
		String rv = "unavailable"; // unavailable 

		testProperty ( "key_WWN" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "key_WWN" ).getValue().getAsString() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property key_WWN in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	public String	FLUWWN() throws Exception 	// Property getter 
	{
		String rv = "unavailable"; // unavailable 

		testProperty ( "FLUWWN" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "FLUWWN" ).getValue().getAsString() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property FLUWWN in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	public String	PoolID() throws Exception 	// Property getter 
	{
		String rv = "unavailable"; // unavailable 

		testProperty ( "PoolID" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "PoolID" ).getValue().getAsString() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property PoolID in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	/**
	 * The long getters use the same steps but convert with getAsUInt. The 0L start value is
	 * overwritten on success and is not returned on failure, because the exception is rethrown
	 * instead.
	 */
	public long	State() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "State" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "State" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property State in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	public long	OperationType() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "OperationType" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "OperationType" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property OperationType in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	public long	PercentComplete() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "PercentComplete" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "PercentComplete" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property PercentComplete in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	public long	Status() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "Status" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "Status" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property Status in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	public long	ThrottleRate() throws Exception 	// Property getter 
	{
		long rv = 0L; // unavailable 

		testProperty ( "ThrottleRate" );
		try
		{
			rv = ( _naviObject.getPropertyByName ( "ThrottleRate" ).getValue().getAsUInt() ) ;
		} catch ( Exception ex )
		{
			JNfxLog.ERROR ( "Exception detected obtaining property ThrottleRate in class NaviProvision_ProcessObject", "NaviProvision_ProcessObject" );
			throw ex;
		}
		return rv;
	}
	/**
	 * Invokes the server-side Destroy method on the wrapped object and returns null when the call
	 * yields no value. An exception from executeMethod itself happens outside the try, so it
	 * propagates without the log line; only failures while converting the returned value are
	 * logged and rethrown.
	 */
	public JNavi_Error Destroy() throws Exception
	{
		JNavi_Error rv = null;

		String methodName = "Destroy";
		// Destroy takes no input arguments, so the parameter array has length zero.
		INaviActualParameter [] aParams = new INaviActualParameter [0];
		ParamArrayList outParams = new ParamArrayList();
		INaviValue iValue = _naviObject.executeMethod ( methodName, aParams, outParams );
		
		if ( iValue != null )
		{
			try 
			{ 
				// The returned value is copied into an object typed as Navi_Error before the
				// wrapper is built with preLoad set to true.
				INaviObject iObject = WrapperUtility.CopyObjectFromValue ( iValue, "Navi_Error" );  
				rv = JNavi_ErrorFactory.Create ( iObject, true );
			} catch ( Exception ex ) 
			{ 
				JNfxLog.ERROR ( "Exception generated in method " + methodName + " obtaining return result", methodName );
				throw ex; 
			}
		}

		return rv;
	}
	/**
	 * Returns the thin pools linked to this process object through the
	 * NaviProvision_ThinPoolHasProcessObject association, each wrapped by the thin-pool factory
	 * with listProperties passed through. When the conversion yields null or an empty array, the
	 * result is null rather than an empty array, so callers must null-check.
	 */
	public JNaviProvision_ThinPool[]  NaviProvision_ThinPoolHasProcessObject 	( String[] listProperties ) 
	{
		JNaviProvision_ThinPool[] rvAssoc = null;
		INaviObject[] naviObjects = null;

		INaviValue[] associations = _naviObject.associators ( "NaviProvision_ThinPoolHasProcessObject", "NaviProvision_ThinPool", listProperties );
		naviObjects = CIMAPI.NaviValuesToNaviObjects ( associations );
		// Both a null and a zero-length result lead to a null return. For example, two associated
		// objects give a two-slot array, filled in the order NaviValuesToNaviObjects returned
		// them.
		if ( naviObjects != null && naviObjects.length != 0 )
		{
			int nLen = naviObjects.length;
			rvAssoc = new JNaviProvision_ThinPool [ nLen ];
			int n = 0;
			for ( n=0; n < nLen; n++ )
			{
				rvAssoc [ n ] = JNaviProvision_ThinPoolFactory.Create ( naviObjects [ n ], listProperties );
			}
		}
		return rvAssoc;
	}
	/**
	 * Same steps as the thin-pool lookup, but this follows
	 * NaviProvision_InternalLUNHasProcessObject to EV_InternalLUN objects and wraps them with the
	 * internal-LUN factory.
	 */
	public JEV_InternalLUN[]  NaviProvision_InternalLUNHasProcessObject 	( String[] listProperties ) 
	{
		JEV_InternalLUN[] rvAssoc = null;
		INaviObject[] naviObjects = null;

		INaviValue[] associations = _naviObject.associators ( "NaviProvision_InternalLUNHasProcessObject", "EV_InternalLUN", listProperties );
		naviObjects = CIMAPI.NaviValuesToNaviObjects ( associations );
		if ( naviObjects != null && naviObjects.length != 0 )
		{
			int nLen = naviObjects.length;
			rvAssoc = new JEV_InternalLUN [ nLen ];
			int n = 0;
			for ( n=0; n < nLen; n++ )
			{
				rvAssoc [ n ] = JEV_InternalLUNFactory.Create ( naviObjects [ n ], listProperties );
			}
		}
		return rvAssoc;
	}
	/**
	 * Same steps again for NaviProvision_ProcessObjectHasRecoveryInfo, yielding recovery-info
	 * wrappers, or null when none are linked.
	 */
	public JNaviProvision_RecoveryInfo[]  NaviProvision_ProcessObjectHasRecoveryInfo 	( String[] listProperties ) 
	{
		JNaviProvision_RecoveryInfo[] rvAssoc = null;
		INaviObject[] naviObjects = null;

		INaviValue[] associations = _naviObject.associators ( "NaviProvision_ProcessObjectHasRecoveryInfo", "NaviProvision_RecoveryInfo", listProperties );
		naviObjects = CIMAPI.NaviValuesToNaviObjects ( associations );
		if ( naviObjects != null && naviObjects.length != 0 )
		{
			int nLen = naviObjects.length;
			rvAssoc = new JNaviProvision_RecoveryInfo [ nLen ];
			int n = 0;
			for ( n=0; n < nLen; n++ )
			{
				rvAssoc [ n ] = JNaviProvision_RecoveryInfoFactory.Create ( naviObjects [ n ], listProperties );
			}
		}
		return rvAssoc;
	}
}
