/*
 * Adds hand-written LU behaviour on top of JEV_LUAuto. Several getters pick a different property,
 * association or fallback depending on the navi object's class name (EV_LUN, EV_ConcreteLU) or on
 * the CIMOM version reported by the shared version manager. Other helpers derive state from other
 * calls: IsMigrating and IsCloneDestination build on DriverNameList, and getLunState combines
 * IsFaulted, IsTransitioning and a cache-dirty flag. Association methods wrap each returned navi
 * object in its own wrapper type. Several getters log a failure and rethrow it, while DriveType,
 * LUNumber and getALU log it and return a fallback value.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Arrays;

public class JEV_LU extends JEV_LUAuto
{
    /**
     * Shared by all instances; each version check asks it whether the CIMOM serving this object is
     * at least a given version.
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    public JEV_LU(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_LU(INaviObject naviObject, boolean loadProps)
    {
        super(naviObject,loadProps);
    }

    public JEV_LU(INaviObject naviObject, String[] loadedProperties)
    {
        super(naviObject,loadedProperties);
    }

    public JEV_LU(INaviObject naviObject, boolean loadProps, String[] loadedProperties)
    {
        super(naviObject,loadProps,loadedProperties);
    }

    /**
     * Only EV_LUN objects report a binding flag; for any other class no property is tested and
     * false is returned.
     */
    public boolean IsBinding() throws Exception
    {
        boolean result = false;

        try
        {
            if (_naviObject.getInstanceName().getClassName().equals("EV_LUN"))
            {
                testProperty( "IsBinding" );
                result = _naviObject.getPropertyByName( "IsBinding" ).getValue().getAsBool();
            }
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property IsBinding in class " + _naviObject.getInstanceName().getClassName(), "EV_LU");
            throw e;
        }
        return result;
    }

    public boolean IsExpanding() throws Exception
    {
        boolean result = false;

        try
        {

            // EV_ConcreteLU objects expose this state as IsTransitioning, so that property is read
            // instead of IsExpanding.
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
     * True when the driver list contains "K10MigDrvAdmin" in any letter case; a null or empty list
     * gives false. A failure inside DriverNameList is logged there and again here before being
     * rethrown.
     */
    public boolean IsMigrating() throws Exception
    {
	boolean migratingFlag = false;

	try
	{
	    String[] names = DriverNameList();
	    if (names != null && names.length > 0)
	    {
		for (int i = 0; i < names.length; i++)
		{
		    if (names[i].compareToIgnoreCase("K10MigDrvAdmin") == 0)
		    {
			migratingFlag = true;
			break;
		    }
		}
	    }
	}
	catch (Exception e)
	{
	    JNfxLog.ERROR("Exception detected obtaining property DriverNameList in class " + _naviObject.getInstanceName().getClassName(), "EV_LU");
	    throw e;
	}
	return migratingFlag;
    }

    /**
     * Always false for this class.
     */
    public boolean IsMigratingToLargerLUWire()
    {
        return false;
    }

    public JNavi_MirrorSource[] Navi_MirrorSourceHasLUs(String[] loadedProperties)
    {
       JNavi_MirrorSource[] result = null;
       INaviObject[] associators;

        // From CIMOM 6.7.0 the mirror sources come through the Navi_MirrorSourceHasLUs
        // association, and older CIMOMs use EV_HasRemoteMirror to EV_RemoteMirror. Both branches
        // wrap the results as JNavi_MirrorSource. When no objects are associated, the result is
        // null, not an empty array.
        if(_versionManager.IsCimomAtLeastVersion(_naviObject,"6.7.0"))
        {
            associators = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_MirrorSourceHasLUs", "Navi_MirrorSource", loadedProperties));

            if (associators != null && associators.length != 0)
            {
                result = new JNavi_MirrorSource[associators.length];

                for (int i = 0; i < result.length; i++)
                {
                    result[i] = new JNavi_MirrorSource(associators[i], loadedProperties);
               }
           }
        }
        else
        {
            associators = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRemoteMirror", "EV_RemoteMirror", loadedProperties));
            if (associators != null && associators.length != 0)
            {
                result = new JNavi_MirrorSource[associators.length];

                for (int i = 0; i < result.length; i++)
                {
                    result[i] = new JNavi_MirrorSource(associators[i], loadedProperties);
                }
            }
        }
        return result;
    }

    public JNavi_SecondaryMirrorImage[] Navi_SecondaryHasLUs(String[] loadedProperties)
    {
        JNavi_SecondaryMirrorImage[] result = null;

        // Each associated secondary image is wrapped with the same property list; when none is
        // found, the result is null.
        INaviObject[] associators = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_SecondaryHasLUs", "Navi_SecondaryMirrorImage", loadedProperties));

        if (associators != null && associators.length != 0)
        {
            result = new JNavi_SecondaryMirrorImage[associators.length];

            for (int i = 0; i < result.length; i++)
            {
               result[i] = new  JNavi_SecondaryMirrorImage(associators[i],loadedProperties);
            }
        }

        return result;
   }

    /**
     * For EV_ConcreteLU the drive type is held by the associated ALU, so only DriveType is
     * requested through NaviALU_ALUHasConcreteLU and read from the first returned object. Any
     * failure is logged and 0 is returned rather than thrown, and an empty association result also
     * yields 0.
     */
    public long DriveType() throws Exception
    {
        long result = 0;

        try
        {
            if (_naviObject.getInstanceName().getClassName().equals("EV_ConcreteLU"))
            {
                String[] properties = new String[]{"DriveType"};

                INaviValue[] values = _naviObject.associators("NaviALU_ALUHasConcreteLU", "", properties);
                if (values != null)
                {
                    INaviObject[] aluObjs = CIMAPI.NaviValuesToNaviObjects(values);
                    if (aluObjs != null)
                        result = (long)((CIMObject)aluObjs[0]).getIntProperty("DriveType");
                }
            }
            else
            {
             testProperty( "DriveType" );
             result = _naviObject.getPropertyByName( "DriveType" ).getValue().getAsUInt();
            }

        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property DriveType in class " + _naviObject.getInstanceName().getClassName(), "EV_LUN");
        }

        return result;
    }

    /**
     * From CIMOM 6.5.0 the inherited LUNumber is used. Before that, the number comes from
     * JEV_LUN.LUNNumber, which needs this object to be a JEV_LUN. A failed cast or read is logged
     * and gives -1.
     */
    public long LUNumber() throws Exception
    {
    	if(_versionManager.IsCimomAtLeastVersion(_naviObject,"6.5.0"))
    	{
    		return super.LUNumber();
    	}
    	else
    	{
	        long result = -1;
	        try
	        {
	            JEV_LUN jev_lun = (JEV_LUN) this;
	            result = jev_lun.LUNNumber();
	        }
	        catch( Exception e )
	        {
	            JNfxLog.ERROR("Exception detected obtaining property LUNumber in class " + _naviObject.getInstanceName().getClassName(), "EV_LUN");
	        }
	        return result;
    	}
    }

    /**
     * Only LUs whose LUType is 2 have an ALU. It is looked up as the NaviALU_ALU instance at this
     * object's location whose ALUID key equals this LU's WWN, then wrapped by JNaviALU_ALUFactory.
     * Any other type, a missing instance or an error gives null.
     */
    public JNaviALU_ALU getALU()
    {
        JNaviALU_ALU alu = null;

        try
        {
            testProperty( "LUType" );
            if(_naviObject.getPropertyByName( "LUType" ).getValue().getAsInt() == 2)
            {
                testProperty( "WWN" );
                String wwn = _naviObject.getPropertyByName("WWN").getValue().getAsString();
                Value aluidVal = new Value(wwn);
                Property aluid = new Property("ALUID", aluidVal, true);

                INaviProperty[] properties = new INaviProperty[1];

                properties[0] = aluid;

                CIMInstanceName cimInstanceName = new CIMInstanceName(_naviObject.getInstanceName().getLocation(), "NaviALU_ALU", properties);

                INaviValue aluValue = CIMAPI.getInstance().getInstance(cimInstanceName, null);

                if(aluValue != null)
                {
                   INaviObject naviObject = null;

                   naviObject = aluValue.getAsObject();
                   if (naviObject != null)
                   {
                     alu = JNaviALU_ALUFactory.Create(naviObject, true, null);
                   }
                }

            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Error attempting to get ALU object for LU", "JEV_LU.getALU");
        }

        return alu;
    }

    /**
     * Copies the DriverNameList array property into strings in the same order, returning a new
     * array on each call; if the property is absent the result is null. testProperty runs outside
     * the try, so its failure is not logged here.
     */
    public String[] DriverNameList() throws Exception
    {
        String[] result = null;

        testProperty( "DriverNameList" );

        try
        {
            INaviProperty array = _naviObject.getPropertyByName( "DriverNameList" );

            if (array != null)
            {
                INaviValue[] arrayEntries = array.getValue().getAsArray();

                int count = arrayEntries.length;
                result = new String[count];
                for (int i = 0; i < count; i++)
                {
                    result[i] = arrayEntries[i].getAsString();
                }
            }
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property DriverNameList in class EV_LU", "EV_LU");
            throw e;
        }

        return result;
    }

    /**
     * Two wrappers are equal when their navi objects are equal, whatever autoUpdate or property
     * list each was built with.
     */
    public boolean equals(Object obj)
    {
    	if(obj instanceof JEV_LU)
    	{
    		JEV_LU lu = (JEV_LU)obj;
    		if (_naviObject.equals(lu.getNaviObject()))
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
     * From CIMOM 6.24.0 the count is the length of the snapshot array from
     * NaviSnap_SnapShotHasSourceLU: three snapshots give 3, and a null or empty result gives 0.
     * Older CIMOMs read the NumberOfSLUs property directly. testProperty checks that property
     * first in both cases.
     */
    public long NumberOfSLUs() throws Exception
    {
	long result = 0;
	testProperty( "NumberOfSLUs" );

	if(_versionManager.IsCimomAtLeastVersion(_naviObject,"6.24.0"))
	{
		JNaviSnap_SnapShot[] snaps = super.NaviSnap_SnapShotHasSourceLU(null);
		if (snaps != null && snaps.length != 0)
		{
			result = snaps.length;
		}
	}
	else
	{
	    try
	    {
		result = _naviObject.getPropertyByName( "NumberOfSLUs" ).getValue().getAsUInt();
	    }
	    catch( Exception e )
	    {
		JNfxLog.ERROR("Exception detected obtaining property NumberOfSLUs in class EV_LU", "EV_LU");
		throw e;
	    }
	}
	return result;
    }

    public boolean IsCloneDestination() throws Exception
    {
        boolean result = false;

        String[] drivers = DriverNameList();

        if (drivers != null)
        {
            // binarySearch needs sorted input. The array being sorted is the one DriverNameList
            // just built, so sorting it changes no stored state.
            Arrays.sort(drivers);

            if (Arrays.binarySearch(drivers, "K10CloneAdmin") >= 0)
            {
                // This LU is part of a clone group, but is it the clone source or destination?
                JEV_ExtendedInfo[] extInfo = EV_HasExtendedInfo(new String[]{""});

                if (extInfo != null)
                {
                    for (int i = 0; i < extInfo.length; i++)
                    {
                        // Only EV_CloneExtendedInfo entries are checked. IsCloneSource is
                        // refreshed before it is read, and the first entry that is not a source
                        // makes this LU a destination.
                        if (extInfo[i].getNaviObject().getInstanceName().getClassName().equals("EV_CloneExtendedInfo"))
                        {
                            JEV_CloneExtendedInfo cloneInfo = (JEV_CloneExtendedInfo) extInfo[i];
                            cloneInfo.refreshProperties(new String[]{"IsCloneSource"});

                            if (! cloneInfo.IsCloneSource())
                            {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

	public String getLUTypeAsString() throws Exception
	{
		JNfxResourceManager resourceMgr = new JNfxResourceManager("LunProperties");
		long lunType = -1;
		try
		{
		        lunType = LUType();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property LUType in class JEV_ThinLU", "JEV_ThinLU");
			throw e;
		}

		// The long LUType is turned into an int through its decimal string for the switch; a value
		// outside int range makes parseInt throw NumberFormatException. Codes 0, 1, 2, 3 and 5
		// have their own strings in the LunProperties resources, and 4 or any other code maps to
		// the unavailable string.
		switch (Integer.parseInt(String.valueOf(lunType)))
				{
					case 0:
					        return resourceMgr.getString("LUTYPE_AS_STRING_FLARE");
					case 1:
						return resourceMgr.getString("LUTYPE_AS_STRING_SNAPSHOT");
					case 2:
						return resourceMgr.getString("LUTYPE_AS_STRING_META");
					case 3:
						return resourceMgr.getString("LUTYPE_AS_STRING_THIN");
					case 5:
						return resourceMgr.getString("LUTYPE_AS_STRING_INVALID");
					default:
						return resourceMgr.getString("LUTYPE_AS_STRING_UNAVAILABLE");
					 }
	}

    /**
     * The state shown for the LU: 2 when it is faulted or holds dirty cache data, 1 while it is
     * transitioning, otherwise 0 (the LUNSTATE values of the EV_LU resources).
     */
    public int getLunState() throws Exception
    {
        // A missing IsInCacheDirtyState property counts as not dirty. IsFaulted is checked first,
        // so a faulted LU returns 2 without the dirty flag being read.
        INaviProperty dirty = _naviObject.getPropertyByName( "IsInCacheDirtyState" );
        if ( IsFaulted() || ( dirty != null && dirty.getValue().getAsBool() ) )
        {
            return 2;
        }
        return IsTransitioning() ? 1 : 0;
    }

    public boolean IsOnVaultDrive() throws Exception
    {
        boolean result = false;

        // As in IsCompressed and IsFileSystemLU, testProperty is called before the try, so its
        // failure propagates without this method's log entry; a failed read is logged and
        // rethrown.
        testProperty( "IsOnVaultDrive" );
        try
        {
            result = _naviObject.getPropertyByName( "IsOnVaultDrive" ).getValue().getAsBool();
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property IsOnVaultDrive in class " + _naviObject.getInstanceName().getClassName(), "EV_LU");
            throw e;
        }
        return result;
    }

    public boolean IsCompressed() throws Exception
    {
        boolean result = false;

        testProperty( "IsCompressed" );
        try
        {
            result = _naviObject.getPropertyByName( "IsCompressed" ).getValue().getAsBool();
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property IsCompressed in class " + _naviObject.getInstanceName().getClassName(), "EV_LU");
            throw e;
        }
        return result;
    }

    public boolean IsFileSystemLU() throws Exception
    {
        boolean result = false;

        testProperty( "IsFileSystemLU" );
        try
        {
            result = _naviObject.getPropertyByName( "IsFileSystemLU" ).getValue().getAsBool();
        }
        catch( Exception e )
        {
            JNfxLog.ERROR("Exception detected obtaining property IsFileSystemLU in class " + _naviObject.getInstanceName().getClassName(), "EV_LU");
            throw e;
        }
        return result;
    }

    /**
     * The compression sessions of this LU; null when it has none.
     */
    public JNavi_LUNCompressionSession[] Navi_LUNCompressionSessionHasLU(String[] requestedProperties)
    {
        JNavi_LUNCompressionSession[] ret_val = null;
        INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(
            _naviObject.associators("Navi_LUNCompressionSessionHasLU", "Navi_LUNCompressionSession", requestedProperties));
        if (assocObjs != null && assocObjs.length != 0)
        {
            ret_val = new JNavi_LUNCompressionSession[assocObjs.length];
            for (int ndx = 0; ndx < ret_val.length; ndx++)
            {
                // Each session is built through JNavi_LUNCompressionSessionFactory with the same
                // requested properties.
                ret_val[ndx] = JNavi_LUNCompressionSessionFactory.Create(assocObjs[ndx], requestedProperties);
            }
        }
        return ret_val;
    }

}
