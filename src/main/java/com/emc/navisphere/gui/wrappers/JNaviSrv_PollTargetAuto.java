package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class is a wrapper for CIM class NaviSrv_PollTarget.
 */

public class JNaviSrv_PollTargetAuto extends JEV_BASE
{

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will obtain all
     * properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     */
    public JNaviSrv_PollTargetAuto(INaviObject naviObject)
    {
        // Typed accessors for NaviSrv_PollTarget. Each getter calls testProperty first and then
        // reads the value. Any failure during the read is logged under the CIM class name and
        // rethrown unchanged.
        super(naviObject);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will optionally obtain 
     * all properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     */
    public JNaviSrv_PollTargetAuto(INaviObject naviObject, boolean forceSelect)
    {
        super(naviObject, forceSelect);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will obtain only the 
     * properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_PollTargetAuto(INaviObject naviObject, String propertyNames[])
    {
        super(naviObject, propertyNames);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_PollTarget. It will optionally obtain only 
     * the properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_PollTarget.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_PollTargetAuto(INaviObject naviObject, boolean forceSelect, String propertyNames[])
    {
        super(naviObject, forceSelect, propertyNames);
    }

    /**
     * Retrieves the property Type from the CIMOM.
     * 
     * @return - long
     */
    public long Type() throws Exception
    {
        long unavailable = 0;

        // testProperty runs outside the try block, so anything it throws is not logged here.
        testProperty( "Type" );

        try {
            // Read with getAsUInt and returned as long. The value is not interpreted in this
            // class.
            return(_naviObject.getPropertyByName("Type").getValue().getAsUInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property Type in class NaviSrv_PollTarget", "NaviSrv_PollTarget" );
            throw e;
        }
    }

    /**
     * Retrieves the property Server from the CIMOM.
     * 
     * @return - String
     */
    public String Server() throws Exception
    {
        String unavailable = "unavailable";

        testProperty( "Server" );

        try {
            // Throws rather than returning a default value when the read fails.
            return(_naviObject.getPropertyByName("Server").getValue().getAsString());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property Server in class NaviSrv_PollTarget", "NaviSrv_PollTarget" );
            throw e;
        }
    }

    /**
     * Retrieves the property Description from the CIMOM.
     * 
     * @return - String
     */
    public String Description() throws Exception
    {
        String unavailable = "unavailable";

        testProperty( "Description" );

        try {
            return(_naviObject.getPropertyByName("Description").getValue().getAsString());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property Description in class NaviSrv_PollTarget", "NaviSrv_PollTarget" );
            throw e;
        }
    }

    /**
     * Retrieves all targets of the association NaviSrv_VirtualConfigHasPollTarget 
     * from the CIMOM. It requires that the Wrapper for NaviSrv_VirtualConfig and all 
     * necessary wrappers be defined. It returns an array of defined wrappers.
     * 
     * @param propertyList - String array of property names to obtain from CIMOM
     * 
     * @return - JNaviSrv_VirtualConfig[]
     */
    public JNaviSrv_VirtualConfig[] NaviSrv_VirtualConfigHasPollTarget(String propertyList[])
    {
        JNaviSrv_VirtualConfig targetNaviSrv_VirtualConfigs[] = null;
        // The result is null, never an empty array, when no NaviSrv_VirtualConfig objects are
        // associated. The same propertyList is passed to the associators call and to each wrapper.
        INaviObject associatedObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSrv_VirtualConfigHasPollTarget", "NaviSrv_VirtualConfig", propertyList));

        if(associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            targetNaviSrv_VirtualConfigs = new JNaviSrv_VirtualConfig[count];
            for(int dex = 0; dex < count; dex++)
            {
                targetNaviSrv_VirtualConfigs[dex] = JNaviSrv_VirtualConfigFactory.Create(associatedObjects[dex], propertyList);
            }
        }
        return targetNaviSrv_VirtualConfigs;
    }

    /**
     * Retrieves all targets of the association NaviSrv_PollTargetHasEVServer 
     * from the CIMOM. It requires that the Wrapper for EV_Server and all 
     * necessary wrappers be defined. It returns an array of defined wrappers.
     * 
     * @param propertyList - String array of property names to obtain from CIMOM
     * 
     * @return - JEV_Server[]
     */
    public JEV_Server[] NaviSrv_PollTargetHasEVServer(String propertyList[])
    {
        JEV_Server targetEV_Servers[] = null;
        // The result is null, never an empty array, when no EV_Server objects are associated.
        INaviObject associatedObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSrv_PollTargetHasEVServer", "EV_Server", propertyList));

        if(associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            targetEV_Servers = new JEV_Server[count];
            for(int dex = 0; dex < count; dex++)
            {
                targetEV_Servers[dex] = JEV_ServerFactory.Create(associatedObjects[dex], propertyList);
            }
        }
        return targetEV_Servers;
    }

}
