/*
 * Exposes a storage-entry object, held in the inherited _naviObject, through typed property
 * getters, two remote method calls and two association lookups. Getters pass the property name to
 * testProperty, read and convert the value, and on failure log and rethrow the same exception.
 * HasLogicalVolumeName sends a string and returns a boolean. SetParentStorageSA sends the instance
 * name held in the first element of an array, then replaces that element with a wrapper built from
 * the matching output parameter, so the array serves as an in/out holder. The association methods
 * fetch related logical drives or parent storage objects and wrap each one through its factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_StorageEntryAuto extends JEV_Object {
    
    public JEV_StorageEntryAuto(INaviObject naviObject) { super(naviObject); }
    
    public JEV_StorageEntryAuto(INaviObject naviObject, boolean isPolling) { super(naviObject, isPolling); }
    
    public JEV_StorageEntryAuto(INaviObject naviObject, String[] ignoredProperties) { super(naviObject, ignoredProperties); }
    
    public JEV_StorageEntryAuto(INaviObject naviObject, boolean isPolling, String[] ignoredProperties) { super(naviObject, isPolling, ignoredProperties); }
    
    public String DeviceName() throws Exception {
        // testProperty runs outside the try, so its exceptions bypass the log entry below; the
        // same holds for every getter in this class.
        testProperty("DeviceName");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("DeviceName").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property DeviceName in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public String PhysicalDriveName() throws Exception {
        testProperty("PhysicalDriveName");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("PhysicalDriveName").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property PhysicalDriveName in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public String UniqueStorageID() throws Exception {
        testProperty("UniqueStorageID");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("UniqueStorageID").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property UniqueStorageID in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public String SerialNumber() throws Exception {
        testProperty("SerialNumber");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("SerialNumber").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SerialNumber in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public String WWN() throws Exception {
        testProperty("WWN");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("WWN").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property WWN in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public long BlockSize() throws Exception {
        testProperty("BlockSize");
        long errorValue = 0;
        try {
            // BlockSize is read with getAsUInt and BlockCount with getAsUInt64, and both are
            // returned as long.
            return _naviObject.getPropertyByName("BlockSize").getValue().getAsUInt();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property BlockSize in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public long BlockCount() throws Exception {
        testProperty("BlockCount");
        long errorValue = 0;
        try {
            return _naviObject.getPropertyByName("BlockCount").getValue().getAsUInt64();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property BlockCount in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public String LogicalDriveInfo() throws Exception {
        testProperty("LogicalDriveInfo");
        String errorValue = "unavailable";
        try {
            return _naviObject.getPropertyByName("LogicalDriveInfo").getValue().getAsString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property LogicalDriveInfo in class EV_StorageEntry", "EV_StorageEntry");
            throw ex;
        }
    }
    
    public boolean HasLogicalVolumeName(String volumeName) throws Exception {
        boolean errorValue = false;
        // The caller's string is sent unchanged as the single input parameter named volumeName.
        Param _volumeName = new Param("volumeName", 
                                      volumeName);
        INaviActualParameter[] methodParams = new INaviActualParameter[1];
        ParamArrayList paramList = new ParamArrayList();
        methodParams[0] = _volumeName;
        INaviValue retVal = _naviObject.executeMethod("HasLogicalVolumeName", methodParams, paramList);
        try {
            // If the remote method returns no value, the result is false; only a failing
            // conversion is logged and rethrown.
            return retVal != null? retVal.getAsBool() : errorValue;
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception generated in method HasLogicalVolumeNameobtaining return result", 
                          "HasLogicalVolumeName");
            throw ex;
        }
    }
    
    /**
     * storageSA is an in/out holder, and only element 0 is read and replaced. A null array, an
     * empty array or a null first element throws before any remote call is made.
     */
    public void SetParentStorageSA(JEV_StorageSA[] storageSA) throws Exception {
        Param _storageSA = new Param("storageSA", 
                                     storageSA[0].getNaviObject().getInstanceName());
        INaviActualParameter[] methodParams = new INaviActualParameter[1];
        ParamArrayList paramList = new ParamArrayList();
        methodParams[0] = _storageSA;
        // The return value is not used; the result comes back only through paramList.
        _naviObject.executeMethod("SetParentStorageSA", methodParams, paramList);
        // The output parameters collected by executeMethod are copied to an array and scanned.
        // Null entries are skipped, and only an entry named exactly storageSA is used; if several
        // match, the last one processed decides element 0.
        INaviActualParameter[] outputParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
        for (int loop = 0; loop < outputParams.length; loop++) {
            if (outputParams[loop] == null)
                continue;
            if (outputParams[loop].getName().compareTo("storageSA") == 0) {
                try {
                    // An array-typed output contributes only its first element, so for [a, b]
                    // element 0 becomes the wrapper of a. A scalar output is wrapped directly, and
                    // both paths use JEV_StorageSAFactory.Create with true.
                    if (outputParams[loop].getValue().getType().isArray()) {
                        INaviValue[] retArray = outputParams[loop].getValue().getAsArray();
                        // an empty result leaves the passed-in value untouched
                        if (retArray != null && retArray.length > 0) {
                            storageSA[0] = JEV_StorageSAFactory.Create(outputParams[loop].getValue().getAsArray()[0].getAsObject(), true);
                        }
                    }
                    else {
                        storageSA[0] = JEV_StorageSAFactory.Create(outputParams[loop].getValue().getAsObject(), true);
                    }
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception retrieving output parameter storageSA in method SetParentStorageSA", 
                                  "SetParentStorageSA");
                    // Element 0 is cleared before rethrowing, so after a failure the caller finds
                    // null there instead of the value it passed in.
                    storageSA[0] = null;
                    throw ex;
                }
            }
        }
    }
    
    /**
     * When there are no related logical drives, the method returns null rather than an empty
     * array. Otherwise it returns one factory-built entry per related object, in the order
     * returned.
     */
    public JEV_LogicalDrive[] EV_HasLogicalDrives(String[] ignoredProperties) {
	JEV_LogicalDrive[] logicalDrives = null;
        INaviObject[] logicalDriveObjects = CIMAPI.NaviValuesToNaviObjects(
	    _naviObject.associators("EV_HasLogicalDrives",
				    "EV_LogicalDrive",
				    ignoredProperties));
        if (logicalDriveObjects != null && logicalDriveObjects.length != 0) {
	    int logicalDriveCount = logicalDriveObjects.length;
	    logicalDrives = new JEV_LogicalDrive[logicalDriveCount];
	    for (int loop = 0; loop < logicalDriveCount; loop++) {
	        logicalDrives[loop] = JEV_LogicalDriveFactory.Create(logicalDriveObjects[loop], ignoredProperties);
            }
	}
        return logicalDrives;
    }
    
    /**
     * Follows the same pattern as EV_HasLogicalDrives, using the EV_HasParentStorageSA association
     * and the storage-SA factory; when nothing matches, the result is null.
     */
    public JEV_StorageSA[] EV_HasParentStorageSA(String[] ignoredProperties) {
        JEV_StorageSA[] storageSAs = null;
	INaviObject[] storageSAObjects = CIMAPI.NaviValuesToNaviObjects(
             _naviObject.associators("EV_HasParentStorageSA",
				     "EV_StorageSA",
				     ignoredProperties));
        if (storageSAObjects != null && storageSAObjects.length != 0) {
	    int storageSACount = storageSAObjects.length;
	    storageSAs = new JEV_StorageSA[storageSACount];
            for (int loop = 0; loop < storageSACount; loop++) {
	        storageSAs[loop] = JEV_StorageSAFactory.Create(storageSAObjects[loop], ignoredProperties);
            }
	}
        return storageSAs;
    }
    
}
