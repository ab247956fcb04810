package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DiskPartitionAuto extends JEV_Partition {

    /**
     * Create an instance of the Partition object wrapper.
     *
     * @param naviObj Server version of this object.
     */
    public JEV_DiskPartitionAuto(INaviObject naviObj) {

        // Create the wrapper by calling base constructor.
        super(naviObj);
    }

    /**
     * Create an instance of the Partition object wrapper. Use property valid
     * flag submitted to indicate whether the given properties are valid.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if all properties cached are valid
     */
    public JEV_DiskPartitionAuto(INaviObject naviObj, boolean validProps) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps);
    }

    /**
     * Create an instance of the Partition object wrapper. Only update the
     * properties in the given property name list.
     *
     * @param naviObj Server version of this object.
     * @param validatePropertyNames Property names to validate.
     */
    public JEV_DiskPartitionAuto(INaviObject naviObj, String[] validatePropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validatePropertyNames);
    }

    /**
     * Create an instance of the Partition object wrapper. Only update the
     * properties given in the validate property names if marked valid with
     * the validProps flag or else update full cache by reading all properties.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if validate property names are all valid
     * @param validatePropertyNames Property names to validate.
     */
    public JEV_DiskPartitionAuto(INaviObject naviObj, boolean validProps,
                String[] validatePropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps, validatePropertyNames);
    }

    /**
     * This method gets the ParentDiskPrefix property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long ParentDiskPrefix() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("ParentDiskPrefix");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("ParentDiskPrefix").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "ParentDiskPrefix in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the ParentDiskSuffix property from the CIM Class
     * EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long ParentDiskSuffix() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("ParentDiskSuffix");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("ParentDiskSuffix").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "ParentDiskSuffix in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the ParentDiskBusID property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long ParentDiskBusID() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("ParentDiskBusID");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("ParentDiskBusID").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "ParentDiskBusID in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the LunNumber property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long LunNumber() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("LunNumber");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("LunNumber").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "LunNumber in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the HotSpareLunNumber property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long HotSpareLunNumber() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("HotSpareLunNumber");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("HotSpareLunNumber").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "HotSpareLunNumber in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the HotSpareDiskPrefix property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long HotSpareDiskPrefix() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("HotSpareDiskPrefix");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("HotSpareDiskPrefix").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "HotSpareDiskPrefix in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the HotSpareDiskSuffix property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long HotSpareDiskSuffix() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("HotSpareDiskSuffix");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("HotSpareDiskSuffix").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "HotSpareDiskSuffix in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the HotSpareDiskBusID property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long HotSpareDiskBusID() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("HotSpareDiskBusID");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("HotSpareDiskBusID").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "HotSpareDiskBusID in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the BindAlignOffset property from the CIM Class EV_DiskPartition
     *
     * @return long Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public long BindAlignOffset() throws Exception {

        long toReturn = 0;

        // Verify the property exists or else load it from the server
		testProperty("BindAlignOffset");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("BindAlignOffset").getValue().getAsUInt();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "BindAlignOffset in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }

    /**
     * This method gets the AAOKey property from the CIM Class EV_DiskPartition
     *
     * @return String Property value as obtained from the server
     *
     * @exception Exception Error obtaining property from the server
     */
    public String AAOKey() throws Exception {

        String toReturn = "unavailable";

        // Verify the property exists or else load it from the server
		testProperty("AAOKey");

        // Obtain the property from the server
        try {
            toReturn = _naviObject.getPropertyByName("AAOKey").getValue().getAsString();
        }

        // Error with supplied path or property does not exist
        catch(Exception exc) {

            JNfxLog.ERROR("Exception detected obtaining property " +
                  "AAOKey in class " +
                  "EV_DiskPartition",
                  "EV_DiskPartition");

            // Rethrow the error to the caller
            throw exc;
        }

        // Yield the property to the caller
        return toReturn;
    }


    /**
     * This method wrapps the UpdateDiskPartition method defined in the CIM_Partition class
     *
     * @param rhs EV_DiskPartition partition containing the new property values
     *            to replace the original values
     * @return boolean Outcome passed from controller specifying success or failure
     *
     * @exception Exception Error updating object against server partition
     */
    public boolean UpdateDiskPartition(JEV_DiskPartition rhs) throws Exception {

        boolean bValue = false;

        Param param0 = new Param("RightHandSide", rhs.getNaviObject().getInstanceName());
        final INaviActualParameter[] inParams = {param0};
        final ParamArrayList outParams = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod("UpdateDiskPartition", inParams, outParams);

        // Yield result when a non-null value is returned
        if (retVal != null) {

            try {

                // Convert the result to a boolean return value
                bValue = retVal.getAsBool();
            }

            // Invalid type exception requesting conversion
            catch (Exception exc) {

                JNfxLog.ERROR("Exception generated in method " +
                      "UpdateDiskPartition" +
                      "obtaining return result",
                      "UpdateDiskPartition");

                // Rethrow the error to the caller
                throw exc;
            }
        }

        // Yield the result to the caller
        return bValue;
    }

    /**
     * This method wrapps the InitializeLocation method defined in the CIM_Partition class
     *
     * @param DevicePrefix long disk prefix used during partition creation
     * @param DeviceSuffix long disk suffix used during partition creation
     * @param busID long bus id used during parition creation
     *
     * @return void
     *
     * @exception Exception Error initializing parent disk and bus id
     */

    public void InitializeLocation(long DevicePrefix, long DeviceSuffix, long busID) throws Exception {

        Param param0 = new Param("devicePrefix", DevicePrefix);
        Param param1 = new Param("deviceSuffix", DeviceSuffix);
        Param param2 = new Param("busID", busID);

        final INaviActualParameter[] inParams = {param0, param1, param2};
        final ParamArrayList outParams = new ParamArrayList();

        _naviObject.executeMethod("InitializeLocation", inParams, outParams);
    }

    /**
     * This method wrapps the SetAAOKey method defined in the CIM_Partition class
     *
     * @param aaokey String Array Auto On(AAO) key passed into the controller
     *
     * @return void
     *
     * @exception Exception Error setting the aao key.
     */
    public void SetAAOKey(String aaokey) throws Exception {
        Param param0 = new Param("aaoKey", aaokey);

        final INaviActualParameter[] inParams = {param0};
        final ParamArrayList outParams = new ParamArrayList();

        _naviObject.executeMethod("SetAAOKey", inParams, outParams);
    }
}
