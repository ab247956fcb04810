package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class is a wrapper for CIM class NaviSnap_SourceLURegion.
 */

public class JNaviSnap_SourceLURegionAuto extends JEV_Object
{
    /**
     * Constructor for creating wrapper of NaviSnap_SourceLURegion. It will obtain all
     * properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSnap_SourceLURegion.
     */
    public JNaviSnap_SourceLURegionAuto(INaviObject naviObject)
    {
        // Typed accessors for NaviSnap_SourceLURegion. Every property getter calls testProperty
        // first and then reads the value. Any failure during the read is logged under the CIM
        // class name and rethrown unchanged, so callers must handle Exception.
        super(naviObject);
    }

    /**
     * Constructor for creating wrapper of NaviSnap_SourceLURegion. It will optionally obtain 
     * all properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSnap_SourceLURegion.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     */
    public JNaviSnap_SourceLURegionAuto(INaviObject naviObject, boolean forceSelect)
    {
        super(naviObject, forceSelect);
    }

    /**
     * Constructor for creating wrapper of NaviSnap_SourceLURegion. It will obtain only the 
     * properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSnap_SourceLURegion.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSnap_SourceLURegionAuto(INaviObject naviObject, String propertyNames[])
    {
        super(naviObject, propertyNames);
    }

    /**
     * Constructor for creating wrapper of NaviSnap_SourceLURegion. It will optionally obtain only 
     * the properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSnap_SourceLURegion.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSnap_SourceLURegionAuto(INaviObject naviObject, boolean forceSelect, String propertyNames[])
    {
        super(naviObject, forceSelect, propertyNames);
    }

    /**
     * Retrieves the property SessionName from the CIMOM.
     * 
     * @return - String
     */
    public String SessionName() throws Exception
    {
        String unavailable = "unavailable";

        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without being logged here.
        testProperty( "SessionName" );

        try {
            // A missing property or a failed conversion throws rather than returning a default
            // value.
            return(_naviObject.getPropertyByName("SessionName").getValue().getAsString());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SessionName in class NaviSnap_SourceLURegion", "NaviSnap_SourceLURegion" );
            throw e;
        }
    }

    /**
     * Retrieves the property SourceLUWWN from the CIMOM.
     * 
     * @return - String
     */
    public String SourceLUWWN() throws Exception
    {
        String unavailable = "unavailable";

        testProperty( "SourceLUWWN" );

        try {
            return(_naviObject.getPropertyByName("SourceLUWWN").getValue().getAsString());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SourceLUWWN in class NaviSnap_SourceLURegion", "NaviSnap_SourceLURegion" );
            throw e;
        }
    }

    /**
     * Retrieves the property SnapShotWWN from the CIMOM.
     * 
     * @return - String
     */
    public String SnapShotWWN() throws Exception
    {
        String unavailable = "unavailable";

        testProperty( "SnapShotWWN" );

        try {
            return(_naviObject.getPropertyByName("SnapShotWWN").getValue().getAsString());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SnapShotWWN in class NaviSnap_SourceLURegion", "NaviSnap_SourceLURegion" );
            throw e;
        }
    }

    /**
     * Retrieves the property StartBlock from the CIMOM.
     * 
     * @return - long
     */
    public long StartBlock() throws Exception
    {
        long unavailable = 0;

        testProperty( "StartBlock" );

        try {
            // StartBlock and EndBlock are read with getAsUInt and returned as long.
            return(_naviObject.getPropertyByName("StartBlock").getValue().getAsUInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property StartBlock in class NaviSnap_SourceLURegion", "NaviSnap_SourceLURegion" );
            throw e;
        }
    }

    /**
     * Retrieves the property EndBlock from the CIMOM.
     * 
     * @return - long
     */
    public long EndBlock() throws Exception
    {
        long unavailable = 0;

        testProperty( "EndBlock" );

        try {
            return(_naviObject.getPropertyByName("EndBlock").getValue().getAsUInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property EndBlock in class NaviSnap_SourceLURegion", "NaviSnap_SourceLURegion" );
            throw e;
        }
    }

    /**
     * Retrieves the property OwnerSP from the CIMOM.
     * 
     * @return - long
     */
    public long OwnerSP() throws Exception
    {
        long unavailable = 0;

        testProperty( "OwnerSP" );

        try {
            // OwnerSP is the only numeric property here that is read with getAsInt instead of
            // getAsUInt.
            return(_naviObject.getPropertyByName("OwnerSP").getValue().getAsInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property OwnerSP in class NaviSnap_SourceLURegion", "NaviSnap_SourceLURegion" );
            throw e;
        }
    }

    /**
     * Retrieves all targets of the association NaviSnap_SessionHasSourceLURegion 
     * from the CIMOM. It requires that the Wrapper for NaviSnap_Session and all 
     * necessary wrappers be defined. It returns an array of defined wrappers.
     * 
     * @param propertyList - String array of property names to obtain from CIMOM
     * 
     * @return - JNaviSnap_Session[]
     */
    public JNaviSnap_Session[] NaviSnap_SessionHasSourceLURegion(String propertyList[])
    {
        JNaviSnap_Session targetSessions[] = null;
        // The result is null, never an empty array, when the associators call yields no objects.
        // The same propertyList is passed both to the associators call and to each created
        // wrapper.
        INaviObject associatedObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_SessionHasSourceLURegion", "NaviSnap_Session", propertyList));

        if(associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            targetSessions = new JNaviSnap_Session[count];
            for(int dex = 0; dex < count; dex++)
            {
                // Wrappers are stored in the order the objects were returned.
                targetSessions[dex] = JNaviSnap_SessionFactory.Create(associatedObjects[dex], propertyList);
            }
        }
        return targetSessions;
    }

    /**
     * Retrieves all targets of the association NaviSnap_SourceLURegionHasSnapShot 
     * from the CIMOM. It requires that the Wrapper for NaviSnap_SnapShot and all 
     * necessary wrappers be defined. It returns an array of defined wrappers.
     * 
     * @param propertyList - String array of property names to obtain from CIMOM
     * 
     * @return - JNaviSnap_SnapShot[]
     */
    public JNaviSnap_SnapShot[] NaviSnap_SourceLURegionHasSnapShot(String propertyList[])
    {
        JNaviSnap_SnapShot targetSnapShots[] = null;
        // The result is null, never an empty array, when no snapshots are associated.
        INaviObject associatedObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_SourceLURegionHasSnapShot", "NaviSnap_SnapShot", propertyList));

        if(associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            targetSnapShots = new JNaviSnap_SnapShot[count];
            for(int dex = 0; dex < count; dex++)
            {
                targetSnapShots[dex] = JNaviSnap_SnapShotFactory.Create(associatedObjects[dex], propertyList);
            }
        }
        return targetSnapShots;
    }

    /**
     * Retrieves all targets of the association NaviSnap_SourceLURegionHasSourceLU 
     * from the CIMOM. It requires that the Wrapper for EV_LU and all 
     * necessary wrappers be defined. It returns an array of defined wrappers.
     * 
     * @param propertyList - String array of property names to obtain from CIMOM
     * 
     * @return - JEV_LU[]
     */
    public JEV_LU[] NaviSnap_SourceLURegionHasSourceLU(String propertyList[])
    {
        JEV_LU targetLUs[] = null;
        // The result is null, never an empty array, when no EV_LU objects are associated.
        INaviObject associatedObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_SourceLURegionHasSourceLU", "EV_LU", propertyList));

        if(associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            targetLUs = new JEV_LU[count];
            for(int dex = 0; dex < count; dex++)
            {
                targetLUs[dex] = JEV_LUFactory.Create(associatedObjects[dex], propertyList);
            }
        }
        return targetLUs;
    }

}
