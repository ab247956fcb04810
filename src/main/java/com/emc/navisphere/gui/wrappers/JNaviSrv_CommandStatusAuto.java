package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class is a wrapper for CIM class NaviSrv_CommandStatus.
 */

public class JNaviSrv_CommandStatusAuto extends JEV_BASE
{

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will obtain all
     * properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     */
    public JNaviSrv_CommandStatusAuto(INaviObject naviObject)
    {
        // Typed accessors for NaviSrv_CommandStatus. Each getter calls testProperty first and then
        // reads the value. Any failure during the read is logged under the CIM class name and
        // rethrown unchanged.
        super(naviObject);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will optionally obtain 
     * all properties from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     */
    public JNaviSrv_CommandStatusAuto(INaviObject naviObject, boolean forceSelect)
    {
        super(naviObject, forceSelect);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will obtain only the 
     * properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_CommandStatusAuto(INaviObject naviObject, String propertyNames[])
    {
        super(naviObject, propertyNames);
    }

    /**
     * Constructor for creating wrapper of NaviSrv_CommandStatus. It will optionally obtain only 
     * the properties provided to this constructor from the CIMOM even if they are already cached.
     * 
     * @param naviObject - a CIM Object representing the instance of CIM class NaviSrv_CommandStatus.
     * @param forceSelect - if true, properties will be obtained even if they are already cached.
     * @param propertyNames - String array of property names to obtain from the CIMOM.
     */
    public JNaviSrv_CommandStatusAuto(INaviObject naviObject, boolean forceSelect, String propertyNames[])
    {
        super(naviObject, forceSelect, propertyNames);
    }

    /**
     * Retrieves the property CommandType from the CIMOM.
     * 
     * @return - long
     */
    public long CommandType() throws Exception
    {
        long unavailable = 0;

        // testProperty runs outside the try block, so anything it throws is not logged here.
        testProperty( "CommandType" );

        try {
            // CommandType and CommandState are read with getAsUInt and returned as long. Their
            // values are not interpreted in this class.
            return(_naviObject.getPropertyByName("CommandType").getValue().getAsUInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property CommandType in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property CommandState from the CIMOM.
     * 
     * @return - long
     */
    public long CommandState() throws Exception
    {
        long unavailable = 0;

        testProperty( "CommandState" );

        try {
            return(_naviObject.getPropertyByName("CommandState").getValue().getAsUInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property CommandState in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property NumItemAll from the CIMOM.
     * 
     * @return - long
     */
    public long NumItemAll() throws Exception
    {
        long unavailable = 0;

        testProperty( "NumItemAll" );

        try {
            // NumItemAll and NumItemProcessed are read independently, and nothing here relates the
            // two. A caller computing a fraction, such as 3 processed of 12 giving 0.25, must
            // handle a NumItemAll of 0.
            return(_naviObject.getPropertyByName("NumItemAll").getValue().getAsUInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property NumItemAll in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property NumItemProcessed from the CIMOM.
     * 
     * @return - long
     */
    public long NumItemProcessed() throws Exception
    {
        long unavailable = 0;

        testProperty( "NumItemProcessed" );

        try {
            return(_naviObject.getPropertyByName("NumItemProcessed").getValue().getAsUInt());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property NumItemProcessed in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property TimeStarted from the CIMOM.
     * 
     * @return - long
     */
    public long TimeStarted() throws Exception
    {
        long unavailable = 0;

        testProperty( "TimeStarted" );

        try {
            // TimeStarted and TimeFinished are the only values read with getAsUInt64.
            return(_naviObject.getPropertyByName("TimeStarted").getValue().getAsUInt64());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property TimeStarted in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property TimeFinished from the CIMOM.
     * 
     * @return - long
     */
    public long TimeFinished() throws Exception
    {
        long unavailable = 0;

        testProperty( "TimeFinished" );

        try {
            return(_naviObject.getPropertyByName("TimeFinished").getValue().getAsUInt64());
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property TimeFinished in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property ItemNames from the CIMOM.
     * 
     * @return - String[]
     */
    public String[] ItemNames() throws Exception
    {
        INaviValue naviValueArray[] = null;
        String unavailable[] = null;

        testProperty( "ItemNames" );

        try {
            // The result keeps the length and order of the CIM array, and an empty property gives
            // an empty array. A null array throws NullPointerException inside the try block, so it
            // is logged and rethrown.
            naviValueArray = (_naviObject.getPropertyByName("ItemNames").getValue().getAsArray());

            String singleValue[] = new String[naviValueArray.length];
            for (int dex = 0; dex < singleValue.length; dex++ ){
                singleValue[dex] = naviValueArray[dex].getAsString();
            }
            return( singleValue );
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property ItemNames in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property ItemErrorCodes from the CIMOM.
     * 
     * @return - long[]
     */
    public long[] ItemErrorCodes() throws Exception
    {
        INaviValue naviValueArray[] = null;
        long unavailable[] = null;

        testProperty( "ItemErrorCodes" );

        try {
            // Each element is converted with getAsUInt. One element that fails conversion fails
            // the whole call.
            naviValueArray = (_naviObject.getPropertyByName("ItemErrorCodes").getValue().getAsArray());

            long singleValue[] = new long[naviValueArray.length];
            for (int dex = 0; dex < singleValue.length; dex++ ){
                singleValue[dex] = naviValueArray[dex].getAsUInt();
            }
            return( singleValue );
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property ItemErrorCodes in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves the property ItemErrors from the CIMOM.
     * 
     * @return - String[]
     */
    public String[] ItemErrors() throws Exception
    {
        INaviValue naviValueArray[] = null;
        String unavailable[] = null;

        testProperty( "ItemErrors" );

        try {
            // ItemNames, ItemErrorCodes and ItemErrors are separate reads. Nothing here checks
            // that their lengths match.
            naviValueArray = (_naviObject.getPropertyByName("ItemErrors").getValue().getAsArray());

            String singleValue[] = new String[naviValueArray.length];
            for (int dex = 0; dex < singleValue.length; dex++ ){
                singleValue[dex] = naviValueArray[dex].getAsString();
            }
            return( singleValue );
        }
        catch(Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property ItemErrors in class NaviSrv_CommandStatus", "NaviSrv_CommandStatus" );
            throw e;
        }
    }

    /**
     * Retrieves all targets of the association NaviSrv_FeatureHasPollServersStatus 
     * from the CIMOM. It requires that the Wrapper for NaviSrv_ServerFeature and all 
     * necessary wrappers be defined. It returns an array of defined wrappers.
     * 
     * @param propertyList - String array of property names to obtain from CIMOM
     * 
     * @return - JNaviSrv_ServerFeature[]
     */
    public JNaviSrv_ServerFeature[] NaviSrv_FeatureHasPollServersStatus(String propertyList[])
    {
        JNaviSrv_ServerFeature targetNaviSrv_ServerFeatures[] = null;
        // The result is null, never an empty array, when no NaviSrv_ServerFeature objects are
        // associated.
        INaviObject associatedObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSrv_FeatureHasPollServersStatus", "NaviSrv_ServerFeature", propertyList));

        if(associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            targetNaviSrv_ServerFeatures = new JNaviSrv_ServerFeature[count];
            for(int dex = 0; dex < count; dex++)
            {
                targetNaviSrv_ServerFeatures[dex] = JNaviSrv_ServerFeatureFactory.Create(associatedObjects[dex], propertyList);
            }
        }
        return targetNaviSrv_ServerFeatures;
    }

}
