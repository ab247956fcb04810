/*
 * Wraps a remote memory partition held in _naviObject and adds two property reads and two remote
 * method calls to JEV_Partition. Getters call testProperty, read the named property, and log and
 * rethrow on failure. The method wrappers send named Param arguments through executeMethod and
 * convert a non-null return value.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_MemoryPartitionAuto extends JEV_Partition{
    public JEV_MemoryPartitionAuto(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_MemoryPartitionAuto(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_MemoryPartitionAuto(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_MemoryPartitionAuto(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }

    /**
     * Reads MemoryPartitionName as a string, and a failed read is logged and rethrown.
     */
    public java.lang.String MemoryPartitionName() throws Exception {
        java.lang.String stringResult = "unavailable";
        testProperty("MemoryPartitionName");

        try {
            stringResult = (java.lang.String)_naviObject.getPropertyByName("MemoryPartitionName").getValue().getAsString();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property MemoryPartitionName in class EV_MemoryPartition", "EV_MemoryPartition");
            throw exception;
        }

        return stringResult;
    }

    /**
     * PartitionSuffix is read with getAsUInt and cast to long, and failures propagate after
     * logging.
     */
    public long PartitionSuffix() throws Exception {
        long longResult = 0;
        testProperty("PartitionSuffix");

        try {
            longResult = (long)_naviObject.getPropertyByName("PartitionSuffix").getValue().getAsUInt();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property PartitionSuffix in class EV_MemoryPartition", "EV_MemoryPartition");
            throw exception;
        }
        return longResult;
    }

    /**
     * Sends devicePrefix and deviceSuffix to the remote InitializeLocation under those names, and
     * nothing is returned to the caller. Unlike the media version, it takes no bus ID.
     */
    public void InitializeLocation(long devicePrefix,long deviceSuffix) throws Exception{


        Param param1;
        Param param2;
        INaviActualParameter   parameters[] = {
             param1 = new Param("devicePrefix",devicePrefix),
             param2 = new Param("deviceSuffix",deviceSuffix),
        };

        ParamArrayList returnParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("InitializeLocation", parameters,returnParams);

    }

    /**
     * Updates the remote partition from RHS, passed by instance name under RightHandSide. Returns
     * the boolean result, or false if the call returns no value.
     */
    public boolean UpdateMemoryPartition(JEV_MemoryPartition RHS) throws Exception{
        boolean returnValue = false;

        Param param1;

        INaviActualParameter   parameters[] = {
             param1 = new Param("RightHandSide",RHS.getNaviObject().getInstanceName()),
        };

        ParamArrayList returnParams = new ParamArrayList();
        INaviValue returnValue1 = _naviObject.executeMethod("UpdateMemoryPartition", parameters,returnParams);

        // A missing return value keeps the false default instead of raising an error.
        if(returnValue1 != null){
            try{

                returnValue = returnValue1.getAsBool();
            }catch(Exception exception) {
                JNfxLog.ERROR("Exception generated in method UpdateMemoryPartition" +
                        "obtaining return result", "UpdateMemoryPartition");
                throw exception;
            }
        }


        return returnValue;
    }



}
