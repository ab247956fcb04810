/*
 * Wraps a remote media object held in _naviObject. Four numeric properties and one string property
 * are read by name, and three remote methods are invoked by name with Param lists. Partitions
 * linked through the EV_HasPartition association are returned as wrappers. Every property getter
 * calls testProperty before reading, then logs and rethrows any failure. Methods that take another
 * wrapper pass that wrapper's instance name, not its data, and the constructors only forward to
 * JEV_Object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_MediaAuto extends JEV_Object {
    public JEV_MediaAuto(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_MediaAuto(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_MediaAuto(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_MediaAuto(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }

    /**
     * DevicePrefix, DeviceSuffix and BusID follow one pattern: the value is read with getAsUInt,
     * cast to long, and any failure is logged and rethrown.
     */
    public long DevicePrefix() throws Exception {
        long longResult = 0;
        testProperty("DevicePrefix");

        try {
            longResult = (long)_naviObject.getPropertyByName("DevicePrefix").getValue().getAsUInt();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property DevicePrefix in class EV_Media", "EV_Media");
            throw exception;
        }
        return longResult;
    }

    public long DeviceSuffix() throws Exception {
        long longResult = 0;
        testProperty("DeviceSuffix");

        try {
            longResult = (long)_naviObject.getPropertyByName("DeviceSuffix").getValue().getAsUInt();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property DeviceSuffix in class EV_Media", "EV_Media");
            throw exception;
        }
        return longResult;
    }

    /**
     * The bus identifier is read exactly like the device prefix and suffix.
     */
    public long BusID() throws Exception {
        long longResult = 0;
        testProperty("BusID");

        try {
            longResult = (long)_naviObject.getPropertyByName("BusID").getValue().getAsUInt();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property BusID in class EV_Media", "EV_Media");
            throw exception;
        }
        return longResult;
    }

    /**
     * Returns the partition count stored on the remote object as a property. This method does not
     * compute it from EV_HasPartition.
     */
    public long NumberOfPartitions() throws Exception {
        long longResult = 0;
        testProperty("NumberOfPartitions");

        try {
            longResult = (long)_naviObject.getPropertyByName("NumberOfPartitions").getValue().getAsUInt();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfPartitions in class EV_Media", "EV_Media");
            throw exception;
        }
        return longResult;
    }

    /**
     * Returns AAOKey as a string. A failed read is rethrown and does not fall back to the initial
     * default.
     */
    public java.lang.String AAOKey() throws Exception {
        java.lang.String stringResult = "unavailable";
        testProperty("AAOKey");

        try {
            stringResult = (java.lang.String)_naviObject.getPropertyByName("AAOKey").getValue().getAsString();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_Media", "EV_Media");
            throw exception;
        }

        return stringResult;
    }

    /**
     * Hands NewPartition to the remote AddPartition by instance name, so NewPartition must be
     * non-null. A non-null result is copied into an EV_ERROR object and wrapped through
     * JEV_ERRORFactory with loadProperties true. With no result the method returns null.
     */
    public JEV_ERROR AddPartition(JEV_DiskPartition NewPartition) throws Exception{
        JEV_ERROR returnValue = null;

        Param param1;

        INaviActualParameter   parameters[] = {
             param1 = new Param("NewPartition",NewPartition.getNaviObject().getInstanceName()),
        };

        ParamArrayList returnParams = new ParamArrayList();
        INaviValue returnValue1 = _naviObject.executeMethod("AddPartition", parameters,returnParams);

        if(returnValue1 != null){
            try{

                returnValue = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue1,"EV_ERROR"),true);
            }catch(Exception exception) {
                JNfxLog.ERROR("Exception generated in method AddPartition" +
                        "obtaining return result", "AddPartition");
                throw exception;
            }
        }


        return returnValue;
    }

    /**
     * Asks the remote object to update itself from RHS, which is sent under the name
     * RightHandSide. Returns the result as a boolean, or false when none comes back.
     */
    public boolean UpdateMedia(JEV_Media RHS) throws Exception{
        boolean returnValue = false;

        Param param1;

        INaviActualParameter   parameters[] = {
             param1 = new Param("RightHandSide",RHS.getNaviObject().getInstanceName()),
        };

        ParamArrayList returnParams = new ParamArrayList();
        INaviValue returnValue1 = _naviObject.executeMethod("UpdateMedia", parameters,returnParams);

        if(returnValue1 != null){
            try{

                returnValue = returnValue1.getAsBool();
            }catch(Exception exception) {
                JNfxLog.ERROR("Exception generated in method UpdateMedia" +
                        "obtaining return result", "UpdateMedia");
                throw exception;
            }
        }


        return returnValue;
    }

    /**
     * Sends the three location values under the names prefix, suffix and busID. Nothing is
     * returned to the caller.
     */
    public void InitializeLocation(long prefix,long suffix,long busID) throws Exception{


        Param param1;
        Param param2;
        Param param3;
        INaviActualParameter   parameters[] = {
             param1 = new Param("prefix",prefix),
             param2 = new Param("suffix",suffix),
             param3 = new Param("busID",busID),
        };

        ParamArrayList returnParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("InitializeLocation", parameters,returnParams);

    }

    /**
     * Lists the partitions reached from this object through the EV_HasPartition association,
     * restricted to EV_DiskPartition results. ckeys is passed both to the query and to each
     * wrapper. Returns null, not an empty array, when nothing is found, so callers must check for
     * null.
     */
    public JEV_DiskPartition[] EV_HasPartition(String ckeys[]){
        JEV_DiskPartition res[] = null;
        INaviValue[] returnValues = _naviObject.associators("EV_HasPartition","EV_DiskPartition",ckeys);
        // Converts the raw association values into objects that the partition factory can wrap.
        INaviObject realObjects[] = CIMAPI.NaviValuesToNaviObjects(returnValues);
        if((realObjects != null) && (realObjects.length != 0)){
            int objectNumber = realObjects.length;
            res = new JEV_DiskPartition[objectNumber];
            // The wrappers keep the association's order, one per returned object.
            for(int i = 0; i < objectNumber; i++)
                res[i] = JEV_DiskPartitionFactory.Create(realObjects[i],ckeys);
        }

        return res;
    }


}
