/*
 * Supports a software and firmware install screen for storage subsystems and their disks. It
 * builds display strings for installed software or firmware, and follows object associations from
 * a subsystem to its service processors, cabinets and disks, or from a disk back to its subsystem.
 * It also splits quoted file-name lists, shows confirmation dialogs, and starts remote download
 * methods. Instance methods depend on the resource manager and package helper that the constructor
 * creates; the static methods work only on the objects passed to them. Each download method saves
 * the API timeout, raises it, and shows a wait cursor, then restores both in a finally block.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

public class SWInstallHelper
{
    /**
     * Codes returned by getObjectType; EMPTY means a null object or an empty array was given.
     */
    static public final int STORAGE_SYSTEM  = 0;
    static public final int DISK            = 1;
    static public final int EMPTY           = 2;
    
    /**
     * Reboot choice codes 0 to 2. They use the same values as the object-type codes above, so a
     * value from one set must not be read as the other.
     */
    static public final int STORAGE_SYSTEM_NO_REBOOT   = 0;
    static public final int STORAGE_SYSTEM_HARD_REBOOT = 1;
    static public final int STORAGE_SYSTEM_WARM_REBOOT = 2;
    
    /**
     * Platform line separator used to join the two parts of each warning message in
     * showSPUnavailableWarning.
     */
    static public String strNewLine = System.getProperty("line.separator");
    static public String strSpace   = " ";
    static public String strColon   = ":";
    static public String strDash    = "-";
    static public String strComma   = ",";
    
    
    /**
     * Every instance method that reads localized strings or icons uses _rscMgr, and
     * _getInstalledSoftwareAsString uses _nduHelper, so both are created here before any other
     * call.
     */
    public SWInstallHelper()
    {
        _rscMgr = new JNfxResourceManager("SWInstall");
        _nduHelper = new NDUHelper();
    }
    
    /**
     * Returns a description of installed software, or an empty string if the subsystem is newer
     * and has no active packages. Any exception is swallowed and whatever text was built so far is
     * returned, which is usually empty.
     */
    public String getSoftwareString(INaviObject subsystem)
    {
        String strSWString = "";
     
        try
        {
            if (JEV_Subsystem.IsK10OrBeyond(subsystem))
            {

                strSWString += _getInstalledSoftwareAsString(subsystem);        
                
            }
            else
            {
                // Only the six revision properties are requested, so the returned
                // service-processor objects carry exactly what _getFirmwareRevision and
                // _getMicroCodeRevision read.
                INaviObject[] rgNaviObjects = CIMAPI.NaviValuesToNaviObjects(
                        subsystem.associators("EV_HasSP",
                                              "",
                                              new String[]{
                                                  "FirmwareMajorRevision",
                                                  "FirmwareMinorRevision",
                                                  "FirmwareBuildRevision",
                                                  "PromMajorRevision",
                                                  "PromMinorRevision",
                                                  "PromBuildRevision"
                                              }));
                
                // The localized pattern takes the firmware revision as argument 0 and the PROM
                // revision as argument 1. For example, "1.2.3" and "4.5.6" fill those two slots in
                // that order.
                String strFWRevisionFormat = _rscMgr.getString("SWINSTALL_FIRMWARE_SOFTWARE_INSTALLED_FORMAT1");           
                    
                MessageFormat mf = new MessageFormat(strFWRevisionFormat);
                
                strSWString += mf.format(new Object[] { _getFirmwareRevision(rgNaviObjects), _getMicroCodeRevision(rgNaviObjects) });
               
                
            }
            
            
        }
        catch (Exception e)
        {
        }
        
        return strSWString;
        
    }
    
    /**
     * Returns the first service processor whose DeviceSuffix equals suffix. It returns null if no
     * service processor matches or if the association query throws a NaviAPIException.
     */
    public static INaviObject getSPbySuffix(INaviObject subsystem, int suffix)
    {
        try
        {
            String rgsPropertiesToGet[] = { "DeviceSuffix" };

            INaviObject[] rgSPs = CIMAPI.NaviValuesToNaviObjects(
                    subsystem.associators("EV_HasSP", "", rgsPropertiesToGet));

            for (int i = 0; i < rgSPs.length; i++)
            {
                INaviObject sp = rgSPs[i];
                if (null != sp)
                {
                    // getAsInt is called on each non-null service processor, so each one must
                    // expose DeviceSuffix; only that property was requested above.
                    if (suffix == sp.getPropertyByName("DeviceSuffix").getValue().getAsInt())
                        return sp;
                }
            }
        }
        catch (NaviAPIException e)
        {
        }
        return null;
    }
    
    /**
     * Returns null on any failure rather than an empty array, so callers must check for null
     * before iterating.
     */
    public  static INaviObject[] getAllSubsystems()
    {
        try
        {
            return TopLevelObjectManager.getInstance().getTopLevelObjectInstances(
                    "EV_Subsystem");
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Reloads only the property set that getRequiredProperties returns for objectType. Note that
     * objectType is the numeric class code (4 or 81), not a value from getObjectType.
     */
    public static void refreshProperties(INaviObject object, int objectType)
    {
        if (null != object)
            object.refreshProperties(getRequiredProperties(objectType));
    }

    /**
     * Skips null entries, but the array itself must not be null or the loop throws.
     */
    public static void refreshProperties(INaviObject objects[], int objectType)
    {
        for (int i = 0; i < objects.length; i++)
            if (null != objects[i])
                refreshProperties(objects[i], objectType);
    }

    /**
     * Maps a numeric class code to the properties the install screen needs. Codes other than 4 and
     * 81 return null. Passing STORAGE_SYSTEM, DISK or EMPTY (0, 1, 2) therefore also yields null.
     */
    public static String[] getRequiredProperties(int navitype)
    {
        switch (navitype)
        {
            // disk device
            case 4:
                // The list includes the four flags that getDiskState tests and DeviceType, which
                // getDiskListForSubsystem filters on, so refreshed disks can be classified without
                // further fetches.
                return new String[] { "Name",
                                      "Capacity",
                                      "ProductRevision",
                                      "DiskState",
                                      "IsExpanding",
                                      "Vendor",
                                      "IsFaulted",
                                      "IsRemoved",
                                      "IsEmpty",
                                      "IsTransitioning",
                                      "DeviceType"
                                     };
            // subsystem
            case 81:
                return new String[] { "Name",
                                      "SubsystemType",
                                      "ObjectType",
                                      "Id",
                                      "IsSPSupported",
                                      "WriteCacheState",
                                      "IsFaulted",
                                      "IsTransitioning"
                                     };
        }
        return null;
    }
    
    /**
     * Classifies a whole selection by its first element only, so a mixed selection is reported as
     * whatever its first item is.
     */
    public int getObjectType(INaviObject[] objects)
    {
        int type = EMPTY;
        if (null != objects && objects.length > 0)
        {
            return getObjectType(objects[0]);
        }
        return type;
    }
    /**
     * Any non-null object that is not of class EV_Subsystem counts as DISK. For example, a service
     * processor passed here also returns DISK.
     */
    public int getObjectType(INaviObject object)
    {
        int type = EMPTY;
        if (null != object)
        {
            if (true == object.classIsA("EV_Subsystem"))
            {
                type = STORAGE_SYSTEM;
            }
            else 
            {
                type = DISK;
            }
        }
        return type;
    }

    /**
     * Walks from the disk to its first cabinet, then to that cabinet's first subsystem, requesting
     * no properties at either step. It returns null if the disk is null or either association
     * yields nothing.
     */
    public static INaviObject getSubsystemForDisk(INaviObject disk)
    {
        if (null != disk)
        {
            String rgsPropertiesToGet[] = new String[] {

            };

            INaviObject[] rgCabinets = CIMAPI.NaviValuesToNaviObjects(disk
                    .associators("EV_HasCabinet", "", rgsPropertiesToGet));

            if (rgCabinets.length > 0)
            {
                INaviObject cabinet = rgCabinets[0];
                if (null != cabinet)
                {
                    INaviObject[] rgSubsystems = CIMAPI
                            .NaviValuesToNaviObjects(cabinet.associators(
                                    "EV_HasSubsystem",
                                    "",
                                    rgsPropertiesToGet));

                    if (rgSubsystems.length > 0)
                    {
                        INaviObject s = rgSubsystems[0];
                        if (null != s)
                            return s;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Checks the flags in a fixed order: faulted, removed, empty, transitioning, then normal. The
     * first true flag decides the result, so a disk that is both removed and faulted reports
     * faulted. If a flag is missing or the lookup throws, the empty string is returned.
     */
    public String getDiskState(INaviObject disk)
    {
        String strDiskState = "";
        try
        { 
            if (disk.getPropertyByName("IsFaulted").getValue().getAsBool())
                strDiskState = _rscMgr.getString("SWINSTALL_DISK_STATE_FAULTED");
            else if (disk.getPropertyByName("IsRemoved").getValue().getAsBool())
                strDiskState = _rscMgr.getString("SWINSTALL_DISK_STATE_REMOVED");
            else if (disk.getPropertyByName("IsEmpty").getValue().getAsBool())
                strDiskState = _rscMgr.getString("SWINSTALL_DISK_STATE_EMPTY");
            else if (disk.getPropertyByName("IsTransitioning").getValue().getAsBool())
                strDiskState = _rscMgr.getString("SWINSTALL_DISK_STATE_TRANSITIONING");
            else
                strDiskState = _rscMgr.getString("SWINSTALL_DISK_STATE_NORMAL");
            
        }
        catch (Exception e)
        {
            
        }
        return strDiskState;
    }
    
    /**
     * Collects every EV_DiskDevice reached through EV_HasDevice from each cabinet of the
     * subsystem, keeping only those with DeviceType 0. On a NaviAPIException the stack trace is
     * printed and the disks gathered up to that point are returned.
     */
    public Vector<INaviObject> getDiskListForSubsystem(INaviObject subsystem)
    {
        Vector<INaviObject> vDiskList = new Vector<INaviObject>();
        try
        {
            INaviObject[] objDiskList = null;
            INaviObject[] objSys = CIMAPI
                    .NaviValuesToNaviObjects(subsystem.associators("EV_HasCabinet", "", null));

            if (null != objSys)
            {
                for (int i = 0; i < objSys.length; i++)
                {
                    INaviObject obj = objSys[i];
                    if (null != obj)
                    {
                        objDiskList = CIMAPI.NaviValuesToNaviObjects(obj.associators(
                                "EV_HasDevice", "EV_DiskDevice", null));

                        if (null != objDiskList)
                        {
                            for (int j = 0; j < objDiskList.length; j++)
                            {
                                INaviObject o = objDiskList[j];
                                if (null != o)
                                {
                                    // DeviceType is read without a null check, so each associated
                                    // device must carry that property.
                                    int type = o.getPropertyByName(
                                            "DeviceType").getValue().getAsInt();
                                    
                                    // device type 0 is a disk device
                                    if (0 == type)
                                        vDiskList.add(o);
                                }
                            }
                        }
                    }
                }
            }
        }

        catch (NaviAPIException nae)
        {
            System.out.println("Exception caught in SWInstallHelper.getSubsystemDisks(...)");
            nae.printStackTrace();
        }
        
        return vDiskList;
    }
    
    /**
     * Takes the host part of the object's location URL and resolves it to a numeric address
     * string. Resolution failures give an empty string, but the URL conversion sits outside the
     * try block, so its errors reach the caller.
     */
    public String getHostIP(INaviObject object)
    {
        String strHost = CIMAPI.convertStringToURL(
                object.getInstanceName().getLocation(), false).getHost();

        String strIP = "";
        try
        {
          InetAddress inetAddress = InetAddress.getByName(strHost);
          strIP = inetAddress.getHostAddress();
        }
        catch (Exception e)
        {
            
        }
        return strIP;
    }

    /**
     * Splits a list of quoted names on the quote character; StringTokenizer drops empty tokens.
     * For example, input "a.bin" "b.bin" yields the tokens a.bin, a space, and b.bin, so both
     * names are returned with absolutePath prepended. A single quoted name takes the else branch
     * instead and is returned without the path prefix.
     */
    public Vector<String> getFileList(String dualFileName, String absolutePath)
    {
        Vector<String> vFileList = new Vector<String>();

        String strToken;

        StringTokenizer st1 = new StringTokenizer(dualFileName, "\"");

        if (st1.countTokens() > 1)
        {
            if (st1.hasMoreTokens())
            {
                strToken = st1.nextToken();
                vFileList.add(absolutePath + strToken);
            }
            // Tokens after the first alternate between a separator and a name. A trailing
            // separator with no following name adds nothing.
            while (st1.hasMoreTokens())
            {
                // ignore space "
                strToken = st1.nextToken();
                if (true == st1.hasMoreTokens())
                {
                    // get file
                    strToken = st1.nextToken();
                    vFileList.add(absolutePath + strToken);
                }
            }
        }
        else
        {
            // If there is one token or none, any text between the first pair of quotes is
            // returned. Text with no quotes, or with an unclosed quote, is returned unchanged.
            String strFileName = dualFileName;
            int begPos = strFileName.indexOf("\"");
            if (-1 != begPos)
            {
                strFileName = strFileName.substring(begPos + 1, strFileName.length());
                int endPos = strFileName.indexOf("\"");
                if (-1 != endPos)
                    vFileList.add(strFileName.substring(0, endPos));
                else
                {
                    vFileList.add(dualFileName);
                }
            }
            else
            {
                vFileList.add(dualFileName);
            }
        }
        return vFileList;
    }

    /**
     * Returns the text between the first two quote characters. For example, "x.bin" "y.bin" gives
     * x.bin. Input with no quote, or only one, is returned as given.
     */
    public String getFile(String MultiFileName)
    {

        String strFileName = MultiFileName;
        int begPos = strFileName.indexOf("\"");
        if (-1 != begPos)
        {
            strFileName = strFileName.substring(begPos + 1, strFileName.length());
            int endPos = strFileName.indexOf("\"");
            if (-1 != endPos)
                return strFileName.substring(0, endPos);
            else
            {
                return MultiFileName;
            }
        }
        else
        {
            return MultiFileName;
        }
    }
    
    /**
     * Returns false only when the object type is DISK and the user gives the answer coded 64. Any
     * other answer, and any non-disk type, returns true without a prompt. The faulted-disk flag
     * chooses which pair of warning strings is shown.
     */
    public boolean showSPUnavailableWarning(int objectType, boolean bHaveFaultedDisks)
    {
        if (DISK == objectType)
        {
            String strMessage = "";
            String strDlgTitle = _rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE");
            if ( true == bHaveFaultedDisks)
            {
                String strWarning = _rscMgr.getString("SWINSTALL_DISK_REBOOT_WARNING1");
                strMessage = strWarning + strNewLine;
                strMessage += _rscMgr.getString("SWINSTALL_DISK_REBOOT_WARNING2");                       
            }
            else
            {
                String strWarning = _rscMgr.getString("SWINSTALL_SP_REBOOT_WARNING1");
                strMessage = strWarning + strNewLine;
                strMessage += _rscMgr.getString("SWINSTALL_SP_REBOOT_WARNING2");
                
            }

            // prompt user; 64 is the "no" answer
            if (64 ==
                JNfxMessageBox.showConfirmationMessage(strMessage,strDlgTitle))
                return false;
        }
       
        return true;
    }
    
    /**
     * Prompts with the license text only when needs_drvfwlic is false. It returns false when the
     * user answers 64, and true in every other case.
     */
    public boolean showLicenseDialog(boolean needs_drvfwlic)
    {
        if (false == needs_drvfwlic)
        {
            if (64 == JNfxMessageBox.showConfirmationMessage(_rscMgr
                    .getString("SWINSTALL_LICENSE_STR_LICENSE"),
                                                                                          _rscMgr
                                                                                                  .getString("SWINSTALL_STR_DIALOG_TITLE")))
                return false;
        }
        return true;
    }
    
    /**
     * Sends the instance names of every row in the table model as the DiskList array, together
     * with the file location, to the remote DownloadToSpecificDisks method.
     */
    public INaviValue downloadToSpecificDisks(INaviObject diskInfo,
                                              String fileName,
                                              String host,
                                              JNfxTableModel tableModel,
                                              boolean m_jrbLocalFile)
    {
        // The array is sized to the row count so that each slot matches its table row index.
        INaviObject[] rgSelectedItems = new INaviObject[tableModel.getRowCount()];

        for (int i = 0; i < tableModel.getRowCount(); i++)
        {
            INaviObject obj = (INaviObject) tableModel.getItemData(i);
            if (null != obj)
                rgSelectedItems[i] = obj;
        }

        Value[] VecdiskList = new Value[rgSelectedItems.length];
        for (int i = 0; i < rgSelectedItems.length; i++)
            VecdiskList[i] = new Value(rgSelectedItems[i].getInstanceName());

        // The parameter names must match those the remote method expects; the output list queries
        // is passed but not read here.
        INaviActualParameter[] params = new INaviActualParameter[] {
                                                                    new Param("AbsoluteFilename",
                                                                              fileName),
                                                                    new Param(
                                                                              "HostnameWhereFileResides",
                                                                              host),

                                                                    new Param("DiskList",
                                                                              VecdiskList,
                                                                              "array"),
                                                                    new Param("FileIsOnClient",
                                                                              m_jrbLocalFile)
                                                                   };

        INaviValue retval = null;
        ParamArrayList queries = new ParamArrayList();

        CIMAPI capi = CIMAPI.getInstance();
        int oldTimeout = capi.getTimeout();
        // Raises the timeout for the long download. The previous value is restored in the finally
        // block even if executeMethod throws.
        capi.setTimeout(160);
        try
        {
            // The wait cursor is turned on inside the try block, so the finally block always turns
            // it off again.
            JNfxRunEnvironment.setWaitCursor(true);
            retval = diskInfo.executeMethod("DownloadToSpecificDisks", params, queries);
        }

        finally
        {
            JNfxRunEnvironment.setWaitCursor(false);
            capi.setTimeout(oldTimeout);
        }
        return retval;
    }
    
    /**
     * Same call pattern as downloadToSpecificDisks, but with no disk list. The client-file flag is
     * sent here under the name IsOnClient rather than FileIsOnClient.
     */
    public INaviValue downloadToAllDisks(INaviObject diskInfo,
            String fileName,
            String host,
            boolean m_jrbLocalFile)

    {
        INaviActualParameter[] params = new INaviActualParameter[] {
                                                                    new Param("AbsoluteFilename",
                                                                              fileName),
                                                                    new Param(
                                                                              "HostnameWhereFileResides",
                                                                              host),
                                                                    new Param(
                                                                              "IsOnClient",
                                                                              m_jrbLocalFile)
        };

        INaviValue retval = null;
        ParamArrayList queries = new ParamArrayList();

        CIMAPI capi = CIMAPI.getInstance();
        int oldTimeout = capi.getTimeout();
        capi.setTimeout(160);
        try
        {
            JNfxRunEnvironment.setWaitCursor(true);
            retval = diskInfo.executeMethod("DownloadToAllDisks", params, queries);
        }

        finally
        {
            JNfxRunEnvironment.setWaitCursor(false);
            capi.setTimeout(oldTimeout);
        }
        return retval;
    }      
       
    /**
     * Invokes DownloadFirmwareA with the file location, the cold and warm reboot flags, and the
     * disk-firmware flag. Output parameters go into paramOut, which is not returned; only the
     * method's return value is.
     */
    public INaviValue downloadFirmware(INaviObject objectInfo,
                                       String strFileName,
                                       String strMachine,
                                       boolean isOnClient,
                                       boolean coldReboot,
                                       boolean warmReboot,
                                       boolean isDiskInfo)
    {
        INaviActualParameter[] params = new INaviActualParameter[] {
                                                                    new Param("AbsoluteFilename", strFileName),
                                                                    new Param("HostnameWhereFileResides", strMachine),
                                                                    new Param("FileIsOnClient", isOnClient),
                                                                    new Param("ColdRebootAfter", coldReboot),
                                                                    new Param("IsDiskFirmware", isDiskInfo),
                                                                    new Param("WarmRebootAfter", warmReboot)
        };

        INaviValue retval = null;
        ParamArrayList paramOut = new ParamArrayList();

        CIMAPI capi = CIMAPI.getInstance();
        int oldTimeout = capi.getTimeout();
        // Uses the same raised timeout, wait cursor and finally-based restore as the other
        // download methods.
        capi.setTimeout(160);
        try
        {
            JNfxRunEnvironment.setWaitCursor(true);
            retval = objectInfo.executeMethod("DownloadFirmwareA", params, paramOut);
        }

        finally
        {
            JNfxRunEnvironment.setWaitCursor(false);
            capi.setTimeout(oldTimeout);
        }
        return retval;
    }
    
    /**
     * Builds major.minor.build from the PROM revision properties of the first non-null entry only,
     * then stops. A missing part leaves its slot empty; for example, major 3, no minor and build 7
     * gives "3..7". An empty array gives "".
     */
    private static String _getMicroCodeRevision(INaviObject[] rgNaviObjects)
    {
        String strFWRevision = "";

        try
        {
            for (int i = 0; i < rgNaviObjects.length; i++)
            {
                INaviObject obj = rgNaviObjects[i];
                
                if (null != obj)
                {
                    INaviValue valMajor = getPropertyValue(obj, "PromMajorRevision");
                    if (null != valMajor)
                        strFWRevision += valMajor.getAsInt();
                    
                    strFWRevision += ".";
                    
                    INaviValue valMinor = getPropertyValue(obj,"PromMinorRevision");
                    if (null != valMinor)
                        strFWRevision += valMinor.getAsInt();

                    strFWRevision += ".";
                    
                    INaviValue valBuild = getPropertyValue(obj,"PromBuildRevision");
                    if (null != valBuild)
                        strFWRevision += valBuild.getAsInt();
                    
                    break;
                }

            }

        }
        catch (NaviAPIException e)
        {
        }
        return strFWRevision;
    }
    
   
    /**
     * Same as _getMicroCodeRevision but reads the Firmware revision properties. For example, 5, 2
     * and 14 give "5.2.14".
     */
    private static String _getFirmwareRevision(INaviObject[] rgNaviObjects)
    {
        String strFWRevision = "";

        try
        {
            for (int i = 0; i < rgNaviObjects.length; i++)
            {
                INaviObject obj = rgNaviObjects[i];
                
                if (null != obj)
                {
                    INaviValue valMajor = getPropertyValue(obj, "FirmwareMajorRevision");
                    if (null != valMajor)
                        strFWRevision += valMajor.getAsInt();
                    
                    strFWRevision += ".";
                    
                    INaviValue valMinor = getPropertyValue(obj,"FirmwareMinorRevision");
                    if (null != valMinor)
                        strFWRevision += valMinor.getAsInt();

                    strFWRevision += ".";
                    
                    INaviValue valBuild = getPropertyValue(obj,"FirmwareBuildRevision");
                    if (null != valBuild)
                        strFWRevision += valBuild.getAsInt();
                    
                    break;
                }

            }

        }
        catch (NaviAPIException e)
        {
        }
        return strFWRevision;
    }
    
    /**
     * Lists each package associated with the subsystem's feature object whose IsActive is true,
     * formatted as name(revision) and joined by ", ". For example, active packages A at revision 1
     * and B at revision 2 give "A(1), B(2)".
     */
    private String _getInstalledSoftwareAsString(INaviObject subsystem)
    {
        String strSWInstalled = "";
        
        try
        {
            INaviObject objNDU = _nduHelper.getNDUFeature(subsystem);
            if (null != objNDU)
            {
                String rgsPropsToGet[] = new String[] { "Name", "Revision", "IsActive" };
                INaviObject[] rgPackages = CIMAPI.NaviValuesToNaviObjects(
                        objNDU.associators("EV_HasSoftwarePackage",
                                           "",
                                           rgsPropsToGet));

                for (int i = 0; i < rgPackages.length; i++)
                {
                    INaviObject pkg = rgPackages[i];
                    if (null != pkg)
                    {
                        boolean bIsActive = false;
                        INaviValue val = getPropertyValue(pkg, "IsActive");
                        // A package without an IsActive property is treated as inactive and left
                        // out.
                        if (null != val)
                            bIsActive = val.getAsBool();

                        if (true == bIsActive)
                        {
                            // Adds the separator only before the second and later entries, so
                            // there is no leading or trailing comma.
                            if (strSWInstalled.length() > 0)
                                strSWInstalled += ", ";
                            strSWInstalled += _nduHelper.getPackageName(pkg);
                            strSWInstalled += "(";
                            strSWInstalled += _nduHelper.getPackageRevision(pkg);
                            strSWInstalled += ")";
                        }
                    }
                }
            }
        }
        catch (NaviAPIException e)
        {
            
        }
        
        return strSWInstalled;
    } 

    /**
     * Returns the empty string when the subsystem has no Name property.
     */
    public String getSubsystemName(INaviObject subsystem) throws NaviAPIException
    {
        INaviValue value = getPropertyValue(subsystem, "Name");
        if (null != value)
            return value.getAsString();
        return "";
    }

    /**
     * Pairs the array icon, which the resource manager selects for this subsystem object, with the
     * subsystem's name for a table cell.
     */
    public JNfxIconLabel getSubsystemIconWithName(INaviObject subsystem) throws NaviAPIException
    {
        ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_ARRAY",
                                         subsystem);

        String strDeviceName = getSubsystemName(subsystem);

        JNfxIconLabel subsystemIcon = new JNfxIconLabel(strDeviceName, icon);
        return subsystemIcon;

    }
    
    /**
     * Like getSubsystemIconWithName, but the label also carries a disk wrapper from
     * JEV_DiskDeviceFactory. The name is empty if the disk has no Name property.
     */
    public JNfxIconLabel getDiskIconWithName(INaviObject diskDevice) throws NaviAPIException
    {
        ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_DISK_16",
                                         diskDevice);

        String strDeviceName = "";

        INaviValue value = getPropertyValue(diskDevice, "Name");
        if (null != value)
            strDeviceName = value.getAsString();

        JNfxIconLabel diskIcon = new JNfxIconLabel(strDeviceName,
                                              icon,
                                              JEV_DiskDeviceFactory.Create(diskDevice));

        return diskIcon;

    }
    
    /**
     * Returns null when the property is absent, so callers can tell a missing property from a
     * present one. obj itself must not be null.
     */
    public static INaviValue getPropertyValue(INaviObject obj, String strPropertyName)
    {
        INaviValue x = null;
        INaviProperty prop = obj.getPropertyByName(strPropertyName);
        
        if (null != prop)
            x = prop.getValue();
        
        return x;
    }

    /**
     * Both fields are set in the constructor and shared by all instance methods; the static
     * methods do not use them.
     */
    private JNfxResourceManager _rscMgr             = null;
    private NDUHelper           _nduHelper          = null;
 
}//-- end of SWInstallHelper
