/*
 * Wraps a virtual-machine computer-system object so callers can read its host and VM identifiers,
 * its names and its guest details, and follow two associations. Each accessor calls testProperty,
 * reads the named property from the inherited _naviObject on every call and converts it to a
 * String or a String array. Any exception during the read is logged with JNfxLog and rethrown. The
 * association methods return the related instances wrapped by their factories, or null when there
 * are none.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSrv_VMComputerSystemAuto
extends JEV_BASE
{

/**
 * Each constructor forwards its arguments unchanged to JEV_BASE, which holds the wrapped object
 * behind _naviObject.
 */
public JNaviSrv_VMComputerSystemAuto( INaviObject naviObject )
   {
      super( naviObject );
   }
   
public JNaviSrv_VMComputerSystemAuto( INaviObject naviObject, boolean fetchProperties )
   {
      super( naviObject, fetchProperties );
   }
   
public JNaviSrv_VMComputerSystemAuto( INaviObject naviObject, String [] propertyNamesToFetch )
   {
      super( naviObject, propertyNamesToFetch );
   }
   
public JNaviSrv_VMComputerSystemAuto( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
   {
      super( naviObject, fetchAllProperties, propertyNamesToFetch );
   }
   

    /** 
     * Accessor for the HypervisorHostID Property.
     *
     * @return String 
     *     
     */
				    public String HypervisorHostID()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			// testProperty is outside the try, so its exceptions propagate without this class's
			// log entry.
			testProperty( "HypervisorHostID" );
		try
		    		{
				    	        // The current property value is read on each call, and nothing is
				    	        // stored in this class.
				    	        return _naviObject.getPropertyByName( "HypervisorHostID" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		// The exception is logged with the property and class name and then rethrown as the same
		// object.
		JNfxLog.ERROR("Exception detected obtaining property HypervisorHostID in class NaviSrv_VMComputerSystem", "NaviSrv_VMComputerSystem");
		throw ex;
	}		    		}

    /** 
     * Accessor for the VMID Property.
     *
     * @return String 
     *     
     */
				    public String VMID()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			testProperty( "VMID" );
		try
		    		{
				    	        return _naviObject.getPropertyByName( "VMID" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property VMID in class NaviSrv_VMComputerSystem", "NaviSrv_VMComputerSystem");
		throw ex;
	}		    		}

    /** 
     * Accessor for the VMName Property.
     *
     * @return String 
     *     
     */
				    public String VMName()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			testProperty( "VMName" );
		try
		    		{
				    	        return _naviObject.getPropertyByName( "VMName" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property VMName in class NaviSrv_VMComputerSystem", "NaviSrv_VMComputerSystem");
		throw ex;
	}		    		}

    /** 
     * Accessor for the GuestServerName Property.
     *
     * @return String 
     *     
     */
				    public String GuestServerName()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			testProperty( "GuestServerName" );
		try
		    		{
				    	        return _naviObject.getPropertyByName( "GuestServerName" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property GuestServerName in class NaviSrv_VMComputerSystem", "NaviSrv_VMComputerSystem");
		throw ex;
	}		    		}

    /** 
     * Accessor for the GuestServerIPs Property.
     *
     * @return String []
     *     
     */
								    						    						    						    		public String [] GuestServerIPs()
    		throws Exception
	{
			String [] retArray = null;
			String [] defaultValue = null;
			// The array form converts each element in order: a two-entry property gives a
			// two-element String array, and an empty property gives a zero-length array.
			testProperty( "GuestServerIPs" );
		try
		    		{
    	    		// The length of the returned value array sets the size of the result array on
    	    		// the next line.
    	    		INaviValue[] naviValues = _naviObject.getPropertyByName( "GuestServerIPs" ).getValue().getAsArray();
    	    		int numberOfRows = naviValues.length;    	    		retArray = new String[ numberOfRows ];    	    		for ( int row = 0; row < numberOfRows ; row++ )
    	    		{
    	    			// Because the catch rethrows, the return is reached only after every
    	    			// element has been converted, so a partly filled array is never returned.
    	    			retArray[ row ] = naviValues[ row ].getAsString();    	    		}    	    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property GuestServerIPs in class NaviSrv_VMComputerSystem", "NaviSrv_VMComputerSystem");
		throw ex;
	}		    		return retArray;
    	}

    /** 
     * Accessor for the GuestServerOS Property.
     *
     * @return String 
     *     
     */
				    public String GuestServerOS()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			testProperty( "GuestServerOS" );
		try
		    		{
				    	        return _naviObject.getPropertyByName( "GuestServerOS" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property GuestServerOS in class NaviSrv_VMComputerSystem", "NaviSrv_VMComputerSystem");
		throw ex;
	}		    		}

     /**
     * AssociatorsOf NaviSrv_VMHasLunUsage
     *
     * @param propertyNamesToFetch String []
     * @return com.emc.navisphere.gui.wrappers.JNaviSrv_VMLunUsage []
     *     
     */
    public JNaviSrv_VMLunUsage [] NaviSrv_VMHasLunUsage( String [] propertyNamesToFetch )
    {
    		JNaviSrv_VMLunUsage [] methodResult = null;

			// Finds NaviSrv_VMLunUsage instances linked through NaviSrv_VMHasLunUsage and wraps
			// each one with the same property list; it returns null when there are none.
			INaviObject[]     naviObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "NaviSrv_VMHasLunUsage", 
																									"NaviSrv_VMLunUsage", 
																									propertyNamesToFetch ) );
																											 
			if ( naviObjects == null || naviObjects.length == 0 ) return null;
			int numObjects = naviObjects.length;
			methodResult  = new JNaviSrv_VMLunUsage[ numObjects ];
            for ( int i = 0 ; i < numObjects ; i++ ) 
            {     
				 // When an object's class name is not exactly NaviSrv_VMLunUsage, the factory
				 // passes it on to the VMware LUN usage factory.
				 methodResult[ i ] = JNaviSrv_VMLunUsageFactory.Create ( naviObjects[ i ], propertyNamesToFetch );   
            }

			return methodResult;
    }
     /**
     * AssociatorsOf NaviSrv_EVServerHasVM
     *
     * @param propertyNamesToFetch String []
     * @return com.emc.navisphere.gui.wrappers.JEV_Server []
     *     
     */
    public JEV_Server [] NaviSrv_EVServerHasVM( String [] propertyNamesToFetch )
    {
    		JEV_Server [] methodResult = null;

			// Follows NaviSrv_EVServerHasVM toward EV_Server instances, and an empty result gives
			// null.
			INaviObject[]     naviObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "NaviSrv_EVServerHasVM", 
																									"EV_Server", 
																									propertyNamesToFetch ) );
																											 
			if ( naviObjects == null || naviObjects.length == 0 ) return null;
			int numObjects = naviObjects.length;
			methodResult  = new JEV_Server[ numObjects ];
            for ( int i = 0 ; i < numObjects ; i++ ) 
            {     
				 // JEV_ServerFactory receives the same property list that the lookup used.
				 methodResult[ i ] = JEV_ServerFactory.Create ( naviObjects[ i ], propertyNamesToFetch );   
            }

			return methodResult;
    }
}
