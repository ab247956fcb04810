/*
 * Wraps a per-VM LUN usage object so callers can read its host and VM identifiers, its name, type,
 * file path, disk capacity, committed space and disk mode, its LUN WWNs and its logical drives. It
 * also finds the VM computer systems linked to it. Each accessor calls testProperty, reads the
 * property from the inherited _naviObject on every call and converts it with getAsString,
 * getAsUInt, getAsUInt64 or getAsArray. Failures during the read are logged and rethrown. The
 * association method walks NaviSrv_VMHasLunUsage from the usage side and returns VM wrappers.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSrv_VMLunUsageAuto
extends JEV_BASE
{

/**
 * Each constructor forwards its arguments unchanged to JEV_BASE.
 */
public JNaviSrv_VMLunUsageAuto( INaviObject naviObject )
   {
      super( naviObject );
   }
   
public JNaviSrv_VMLunUsageAuto( INaviObject naviObject, boolean fetchProperties )
   {
      super( naviObject, fetchProperties );
   }
   
public JNaviSrv_VMLunUsageAuto( INaviObject naviObject, String [] propertyNamesToFetch )
   {
      super( naviObject, propertyNamesToFetch );
   }
   
public JNaviSrv_VMLunUsageAuto( INaviObject naviObject, boolean fetchAllProperties, String [] propertyNamesToFetch )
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
			// testProperty runs outside the try, so an exception from it is not logged here.
			testProperty( "HypervisorHostID" );
		try
		    		{
				    	        // Nothing is cached, and each call reads the wrapped object again.
				    	        return _naviObject.getPropertyByName( "HypervisorHostID" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		// The property and class are logged, and then the same exception is rethrown so its type
		// reaches the caller.
		JNfxLog.ERROR("Exception detected obtaining property HypervisorHostID in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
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
		JNfxLog.ERROR("Exception detected obtaining property VMID in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		}

    /** 
     * Accessor for the Name Property.
     *
     * @return String 
     *     
     */
				    public String Name()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			testProperty( "Name" );
		try
		    		{
				    	        return _naviObject.getPropertyByName( "Name" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property Name in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		}

    /** 
     * Accessor for the Type Property.
     *
     * @return long 
     *     
     */
				    public long Type()
    		throws Exception
	{
    	    	final long defaultValue = 0L;
			testProperty( "Type" );
		try
		    		{
				    	        // Type is read with getAsUInt and returned as a long.
				    	        return _naviObject.getPropertyByName( "Type" ).getValue().getAsUInt();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property Type in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		}

    /** 
     * Accessor for the FilePath Property.
     *
     * @return String 
     *     
     */
				    public String FilePath()
    		throws Exception
	{
    	    	final String defaultValue = "unavailable";
			testProperty( "FilePath" );
		try
		    		{
				    	        return _naviObject.getPropertyByName( "FilePath" ).getValue().getAsString();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property FilePath in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		}

    /** 
     * Accessor for the DiskTotalCapacity Property.
     *
     * @return long 
     *     
     */
				    public long DiskTotalCapacity()
    		throws Exception
	{
    	    	final long defaultValue = 0L;
			testProperty( "DiskTotalCapacity" );
		try
		    		{
				    	        // DiskTotalCapacity is read with getAsUInt64, not getAsUInt.
				    	        return _naviObject.getPropertyByName( "DiskTotalCapacity" ).getValue().getAsUInt64();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property DiskTotalCapacity in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		}

    /** 
     * Accessor for the DiskCommittedSpace Property.
     *
     * @return long 
     *     
     */
				    public long DiskCommittedSpace()
    		throws Exception
	{
    	    	final long defaultValue = 0L;
			testProperty( "DiskCommittedSpace" );
		try
		    		{
				    	        // DiskCommittedSpace uses the same getAsUInt64 read as
				    	        // DiskTotalCapacity.
				    	        return _naviObject.getPropertyByName( "DiskCommittedSpace" ).getValue().getAsUInt64();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property DiskCommittedSpace in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		}

    /** 
     * Accessor for the DiskMode Property.
     *
     * @return long 
     *     
     */
				    public long DiskMode()
    		throws Exception
	{
    	    	final long defaultValue = 0L;
			testProperty( "DiskMode" );
		try
		    		{
				    	        // DiskMode is read with getAsUInt, like Type.
				    	        return _naviObject.getPropertyByName( "DiskMode" ).getValue().getAsUInt();
    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property DiskMode in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		}

    /** 
     * Accessor for the LunWWNs Property.
     *
     * @return String []
     *     
     */
								    						    						    						    		public String [] LunWWNs()
    		throws Exception
	{
			String [] retArray = null;
			String [] defaultValue = null;
			// Each entry of the array property becomes one String in the same position, and zero
			// entries give a zero-length array.
			testProperty( "LunWWNs" );
		try
		    		{
    	    		INaviValue[] naviValues = _naviObject.getPropertyByName( "LunWWNs" ).getValue().getAsArray();
    	    		int numberOfRows = naviValues.length;    	    		retArray = new String[ numberOfRows ];    	    		for ( int row = 0; row < numberOfRows ; row++ )
    	    		{
    	    			// Because the catch rethrows, a partly converted array is never returned.
    	    			retArray[ row ] = naviValues[ row ].getAsString();    	    		}    	    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property LunWWNs in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		return retArray;
    	}

    /** 
     * Accessor for the LogicalDrives Property.
     *
     * @return String []
     *     
     */
								    						    						    						    		public String [] LogicalDrives()
    		throws Exception
	{
			String [] retArray = null;
			String [] defaultValue = null;
			// LogicalDrives is converted in the same way as LunWWNs.
			testProperty( "LogicalDrives" );
		try
		    		{
    	    		INaviValue[] naviValues = _naviObject.getPropertyByName( "LogicalDrives" ).getValue().getAsArray();
    	    		int numberOfRows = naviValues.length;    	    		retArray = new String[ numberOfRows ];    	    		for ( int row = 0; row < numberOfRows ; row++ )
    	    		{
    	    			retArray[ row ] = naviValues[ row ].getAsString();    	    		}    	    	}
catch( Exception ex )
	{
		JNfxLog.ERROR("Exception detected obtaining property LogicalDrives in class NaviSrv_VMLunUsage", "NaviSrv_VMLunUsage");
		throw ex;
	}		    		return retArray;
    	}

     /**
     * AssociatorsOf NaviSrv_VMHasLunUsage
     *
     * @param propertyNamesToFetch String []
     * @return com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem []
     *     
     */
    public JNaviSrv_VMComputerSystem [] NaviSrv_VMHasLunUsage( String [] propertyNamesToFetch )
    {
    		JNaviSrv_VMComputerSystem [] methodResult = null;

			// Walks NaviSrv_VMHasLunUsage from the usage side, with NaviSrv_VMComputerSystem as
			// the result class and the given property list.
			INaviObject[]     naviObjects = CIMAPI.NaviValuesToNaviObjects( _naviObject.associators( "NaviSrv_VMHasLunUsage", 
																									"NaviSrv_VMComputerSystem", 
																									propertyNamesToFetch ) );
																											 
			// When nothing is found the method returns null rather than an empty array.
			if ( naviObjects == null || naviObjects.length == 0 ) return null;
			int numObjects = naviObjects.length;
			methodResult  = new JNaviSrv_VMComputerSystem[ numObjects ];
            for ( int i = 0 ; i < numObjects ; i++ ) 
            {     
				 // The factory passes objects whose class is not exactly NaviSrv_VMComputerSystem
				 // on to the VMware computer-system factory.
				 methodResult[ i ] = JNaviSrv_VMComputerSystemFactory.Create ( naviObjects[ i ], propertyNamesToFetch );   
            }

			return methodResult;
    }
}
