package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Arrays;

public class JEV_DiskDevice extends JEV_DiskDeviceAuto
    implements Comparable {

  // a kilobyte stored as a double
  private static double KILOBYTE = 1024.0;

  protected static JNfxResourceManager _diskRscMgr
      = new JNfxResourceManager("DiskProperties");

    /**
     * Create an instance of the Disk Device object wrapper.
     *
     * @param naviObj Server version of this object.
     */
    public JEV_DiskDevice(INaviObject naviObj) {
 
        // Create the wrapper by calling base constructor.
        super(naviObj);
    }

    /**
     * Create an instance of the Disk Device object wrapper. Use property valid
     * flag submitted to indicate whether the given properties are valid.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if all properties cached are valid
     */
    public JEV_DiskDevice(INaviObject naviObj, boolean validProps) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps);
    }

    /**
     * Create an instance of the Disk Device object wrapper. Only update the
     * properties in the given property name list.
     *
     * @param naviObj Server version of this object.
     * @param validatePropertyNames Property names to validate
     */
    public JEV_DiskDevice(INaviObject naviObj, String[] validatePropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validatePropertyNames);
    }

    /**
     * Create an instance of the Disk Device object wrapper. Only update the
     * properties given in the validate property names if marked valid with
     * the validProps flag or else update full cache by reading all properties.
     *
     * @param naviObj Server version of this object.
     * @param validProps true if validate property names are all valid
     * @param validatePropertyNames Property names to validate
     */
    public JEV_DiskDevice(INaviObject naviObj, boolean validProps,
        String[] validatePropertyNames) {

        // Create the wrapper by calling base constructor.
        super(naviObj, validProps, validatePropertyNames);
    }

    /**
     * Callback function called by JDK/SDK to perform the comparison operation
     *
     * @param obj JEV_DiskDevice The object that this instance is to be compared to
     *
     * @return int difference of the given disk's bus, then prefix, then suffix
     *         minus this disk's; 0 when all are equal
     */
    public int compareTo(Object obj) {

        long lRet = 0;

        // Obtain the object to compare to
        JEV_DiskDevice evDisk = (JEV_DiskDevice)obj;

        try {

            lRet = evDisk.BusID() - this.BusID();

             // Same bus, compare prefix
            if (lRet == 0) {

                lRet = evDisk.PrefixAsInteger() -
                    this.PrefixAsInteger();

                // Same prefix, compare suffix
                if (lRet == 0) {

                    lRet = evDisk.SuffixAsInteger()
                        - this.SuffixAsInteger();
                }
            }
        }

        // Unable to obtain requested information
        catch (Exception exc) {

            JNfxLog.ERROR(exc.toString(), "JEV_DiskDevice:compareTo");
            throw new IllegalStateException(exc.toString(), exc);
        }

        // Return the difference to callback
        return (int)lRet;
    }

    /**
     * This function wrapps the PassTieredServiceCheck method to determine whether a
     * tiered storage pool disk is ready to be used in a pool creation or expansion.
     *
     * @return JEV_ERROR It returns a EV_ERROR object that has the details about the
     * check results if the tiered pool check fails.
     */
    public JEV_ERROR PassTieredServiceCheck() throws Exception {

        JEV_ERROR TieredServiceCheckErr = null;

        INaviActualParameter[] inParams = new INaviActualParameter[0];
        final ParamArrayList outParams = new ParamArrayList();

        INaviValue retVal = _naviObject.executeMethod("PassTieredServiceCheck",
                                                 inParams, outParams);

        // Yield result when a non-null error object is returned
        if (retVal != null) {

          try {
                // Copy the returned value into an EV_ERROR object and wrap it
                TieredServiceCheckErr = JEV_ERRORFactory.Create(
                WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
            }

            // Invalid type exception requesting conversion
            catch (Exception exc) {

                JNfxLog.ERROR("Exception generated in method " +
                      "PassTieredServiceCheck" +
                      "obtaining return result",
                      "PassTieredServiceCheck");

                // Rethrows error to the caller
                throw exc;
            }
        }

        // Yield the error to the caller
        return TieredServiceCheckErr;
    }

    /**
     * This function constructs a key representing the given bus, enclosure and disk number
     * and is used by various properties dialogs to lookup their disks in a container.
     *
     * @return String key representing given disk
     */
    public String getDiskBEDAsString() {
        StringBuffer toReturn = new StringBuffer();
        try
        {
            toReturn.append(Long.toString(BusID()));
            toReturn.append("_");
            toReturn.append(Long.toString(PrefixAsInteger()));
            toReturn.append("_");
            toReturn.append(Long.toString(SuffixAsInteger()));
        }
        catch(Exception e)
        {

          JNfxLog.handleException(e, "JEV_DiskDevice::getDiskBEDAsString");
            toReturn = new StringBuffer();
        }
        return toReturn.toString();
    }
    /**
     * Need to map drive type numbers to human-readable strings
     *
     * @param propName String constant item identifier representing property
     * @param hasTitle Boolean return property name with value form
     *
     * @return String Value corresponding to this property for object
     */
    @Override
    public String getLocalizedPropertyValue(String propName, boolean hasTitle) {

      String sValue = null;

      try {

          // Handle disk type specially.
          if (propName.equals("DriveType")) {

            sValue = getDriveTypeAsString(DriveType());
          }

          // Otherwise get value.
          else {

            sValue = super.getLocalizedPropertyValue(propName, hasTitle);
          }

        }

      catch (Exception exc) {

          String sError = "getLocalizedPropertyValue Error";

          // Log exception information
          CoreLogManager
            .getInstance()
            .getCoreLogger(getClass().getName())
            .log(CoreLevel.ERROR, sError, exc);
      }

      // Return property value
      return sValue;
    }

    /**
     * Need to map drive type numbers to a human-readable strings for a collection of disk
     *
     * @param driveTypeArray long array of drive type numbers
     *
     * @return String Values corresponding to these disk_drives
     *                in alphabetically order separated by comma
     */
    public static String getDriveTypesAsString(long[] driveTypeArray) {
      String output = null;

      try {
        if (driveTypeArray == null || driveTypeArray.length == 0)
            output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
        else {
            String[] localizedDriveTypeArray = new String[driveTypeArray.length];
            for (int i = 0; i < driveTypeArray.length; i++) {
                localizedDriveTypeArray[i] = getDriveTypeAsString(driveTypeArray[i]);
            }
            Arrays.sort(localizedDriveTypeArray);
            output = localizedDriveTypeArray[0];
            for (int i=1; i < driveTypeArray.length; i++)
            {
                output = output + ", " + localizedDriveTypeArray[i];
            }
        }
      } catch (Exception exc) {
        String sError = "getLocalizedPropertyValue Error";
        // Log exception information and fall back to the N/A string
        CoreLogManager
            .getInstance()
            .getCoreLogger(JEV_DiskDevice.class.getName())
            .log(CoreLevel.ERROR, sError, exc);
        output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
      }
      // Return property value
      return output;
    }

    /**
     * Need to map drive type numbers to a human-readable strings
     *
     * @param prop_value long drive type number
     *
     * @return String localized name of the drive type
     */
    public static String getDriveTypeAsString(long prop_value)
    {
        String output = null;

        try {
            switch((int)prop_value)
            {
                  case 0:
                      output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_FIBRE_CHANNEL");
                      break;

                  case 1:
                      output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA");
                      break;

                  case 2:
                      output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SERIAL_ATA2");
                      break;

                  case 4:
                      output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NORTHSTAR_SATA");
                      break;

                    
                  case 5:
                      output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_SAS");
                      break;

                  case 8:
                      output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_MAX");
                      break;

                  default:
                      output = _diskRscMgr.getString("DISK_STR_DRIVE_TYPE_NA");
                      break;
            }

        }

        catch (Exception exc) {

        // Log exception information
        CoreLogManager
            .getInstance()
            .getCoreLogger(JEV_DiskDevice.class.getName())
            .log(CoreLevel.ERROR, "getLocalizedPropertyValue Error", exc); }

        return output;
    }

}
