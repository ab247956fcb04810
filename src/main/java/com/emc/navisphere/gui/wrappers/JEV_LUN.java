/*
 * Adds LUN-specific getters to JEV_LUNAuto that branch on the navi object's class name.
 * EV_ConcreteLU objects read LUNumber and IsTransitioning. BindAlignOffset, RAIDType and
 * RAIDGroupID are read only for EV_LUN objects, and 0 is returned for other classes. DriveTypeList
 * picks its source by CIMOM version. Failures inside the property getters are logged with the
 * class name and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_LUN extends JEV_LUNAuto
{
    public JEV_LUN(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_LUN(INaviObject naviObject, boolean loadProps)
    {
        super(naviObject,loadProps);
    }

    public JEV_LUN(INaviObject naviObject, String[] loadedProperties)
    {
        super(naviObject,loadedProperties);
    }

    public JEV_LUN(INaviObject naviObject, boolean loadProps, String[] loadedProperties)
    {
        super(naviObject,loadProps,loadedProperties);
    }

    public long LUNNumber() throws Exception
    {
        long result = 0;

        try
        {
            //Concrete LUs expose the number as LUNumber
            if( _naviObject.getInstanceName().getClassName().equals("EV_ConcreteLU"))
            {
                testProperty( "LUNumber" );
		        result = _naviObject.getPropertyByName( "LUNumber" ).getValue().getAsUInt();
            }
            else
            {
                testProperty( "LUNNumber" );
		        result = _naviObject.getPropertyByName( "LUNNumber" ).getValue().getAsUInt();
            }
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property LUNNumber in class " + _naviObject.getInstanceName().getClassName(), "EV_LUN");
            throw e;
        }
        return result;
    }

    public boolean IsExpanding() throws Exception
    {
        boolean result = false;
        
        try
        {

            if (_naviObject.getInstanceName().getClassName().equals("EV_ConcreteLU"))
            {
                testProperty( "IsTransitioning" );
                result = _naviObject.getPropertyByName( "IsTransitioning" ).getValue().getAsBool();
            }
            else
            {
                testProperty( "IsExpanding" );
                result = _naviObject.getPropertyByName( "IsExpanding" ).getValue().getAsBool();
            }
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property IsExpanding/IsTransitioning in class " + _naviObject.getInstanceName().getClassName(), "EV_LUN");
            throw e;
        }
        return result;
    }

    /**
     * Classes other than EV_LUN skip testProperty and return 0.
     */
    public long BindAlignOffset() throws Exception
    {
        long result = 0;
        try
        {
            if (_naviObject.getInstanceName().getClassName().equals("EV_LUN"))
            {
                testProperty( "BindAlignOffset" );
                result = _naviObject.getPropertyByName( "BindAlignOffset" ).getValue().getAsUInt();
            }
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property BindAlignOffset in class " + _naviObject.getInstanceName().getClassName(), "EV_LUN");
            throw e;
        }
        return result;
    }

    /**
     * Uses the same EV_LUN class gate as BindAlignOffset, so other classes get 0.
     */
    public long RAIDType() throws Exception
    {
        long result = 0;
        try
        {
            if (_naviObject.getInstanceName().getClassName().equals("EV_LUN"))
            {
                testProperty( "RAIDType" );
                result = _naviObject.getPropertyByName( "RAIDType" ).getValue().getAsUInt();
            }

        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property RAIDType in class " + _naviObject.getInstanceName().getClassName(), "EV_LUN");
            throw e;
        }
        return result;
    }

    public long RAIDGroupID() throws Exception
    {
        long result = 0;
        try
        {

            if (_naviObject.getInstanceName().getClassName().equals("EV_LUN"))
            {
                testProperty( "RAIDGroupID" );
                result = _naviObject.getPropertyByName( "RAIDGroupID" ).getValue().getAsUInt();
            }
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property RAIDGroupID in class " + _naviObject.getInstanceName().getClassName(), "EV_LUN");
            throw e;
        }
        return result;
    }

    /**
     * Equal only to another JEV_LUN whose navi object is equal to this one.
     */
    public boolean equals(Object obj)
    {
    	if(obj instanceof JEV_LUN)
    	{
    		JEV_LUN lun = (JEV_LUN)obj;
    		if (_naviObject.equals(lun.getNaviObject()))
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}
    	}
    	else
    	{
    		return false;
    	}
    }


	/**
	 * From CIMOM 6.22.0 the inherited list is returned. From 6.4.0 a one-element list holds
	 * DriveType(), which logs any failure and yields 0. Older CIMOMs get the single entry -1.
	 */
	public long[] DriveTypeList() throws Exception
	{
		long driveTypeList[] = null;
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject,"6.22.0"))
		{
			driveTypeList = super.DriveTypeList();
		}
		else
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject,"6.4.0"))
		{
			driveTypeList = new long[1];
			driveTypeList[0] = DriveType();
		}
		else
		{
			driveTypeList = new long[1];
			driveTypeList[0] = -1;
		}
		return driveTypeList;
	}

}
