package com.emc.navisphere.sections.provision.disks;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.Request;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.utilities.i18n.FxCoreMessageFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.HashMap;

import org.w3c.dom.Node;

/**
 * Loads data about what a HotSpare has replaced for a disk.
 * This is done using a batch request.
 * <p/>
 * This takes care of getting the Hotspare activated status for different versions.
 * @see com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader
 */
public class DiskHSReplacingDataLoader extends NaviDefaultAsyncDataLoader
{
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private HashMap<Integer,Integer> _map = null;


    /**
     * Create a Loader for data to map what the HotSpare is replacing.
     *
     * @param config XML configuration node.
     * @throws Exception
     */
    public DiskHSReplacingDataLoader(Node config) throws Exception
    {
        super(config);
        // Bypass on MCR
        if (SubsystemHelperClass.isMCRActivated(null)) setIsByPassed(true);
    }


    /**
     * Get Navi objects and return the local list.
     *
     * @return List of what the objects are replacing.
     */
    public Object loadData()
    {
        // Get map of raid type and raid group id from all in one call (performance)
        _map = DiskUtils.getRaidIDToRaidTypeMap(NaviScope.getSelectedSubsystemScope());
        // _map must be filled before super.loadData() runs, because _analyze reads it for every
        // row. If it stays null, every disk gets the not-available string.
        setBatchRequest(true);
        return super.loadData(); 
    }


    /**
     * Return the Resource Bundle to use.
     * @return resource bundle for replaced strings.
     */
    protected FxResourceBundle getResourceBundle()
    {
        // Set local resource bundle
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.disktable");

        // Return resource bundle
        return _bundle; 
    }


    /**
     * Get Navisphere request for getting hotspare replacing information.
     *
     * @param instanceName NaviInstanceName to use in the request.
     * @return Navisphere request for getting hotspare replacing information.
     */
    protected Request getRequest(INaviInstanceName instanceName)
    {
        // Call CIMOM/Agent to find out if Hot Spare is active or not for this Disk.
        // Get the object
        INaviObject obj = ObjectPool.getInstance().getObject(instanceName);

        // Prepare return data
        INaviActualParameter[] outParams = null;
        String request = null;

        // Pick the method by CIMOM version
        if (_versionManager.IsCimomAtLeastVersion(obj, "7.31.25"))
        {
            // Each method variant returns one more parameter: A returns 3, B returns 4 and C
            // returns 5. _analyze tells them apart only by that count and by the exact names in
            // this order, so names and order must stay in step with it.
            Param param0 = new Param("FaultedLunNumber", 0);
            Param param1 = new Param("FaultedDiskPrefix", 0);
            Param param2 = new Param("FaultedDiskSuffix", 0);
            Param param3 = new Param("FaultedDiskBusID", 0);
            Param param4 = new Param("FaultedBank", 0);
            outParams = new INaviActualParameter[]{param0, param1, param2, param3, param4};
            // The version "7.31.25" and the method choice here must match the checks in _analyze.
            request = "IsHotSpareActiveC";
        }
        else if (_versionManager.IsCimomAtLeastVersion(obj, "6.1.0")
                 && JEV_Subsystem.IsChameleonOrBeyond(NaviScope.getSelectedSubsystemScope()))
        {
            Param param0 = new Param("FaultedLunNumber", 0);
            Param param1 = new Param("FaultedDiskPrefix", 0);
            Param param2 = new Param("FaultedDiskSuffix", 0);
            Param param3 = new Param("FaultedDiskBusID", 0);
            outParams = new INaviActualParameter[]{param0, param1, param2, param3};
            request = "IsHotSpareActiveB";
        }
        else
        {
            Param param0 = new Param("FaultedLunNumber", 0);
            Param param1 = new Param("FaultedDiskPrefix", 0);
            Param param2 = new Param("FaultedDiskSuffix", 0);
            outParams = new INaviActualParameter[]{param0, param1, param2};
            request = "IsHotSpareActiveA";
        }

        return new MethodRequest(instanceName, request, outParams);
    }


    /**
     * Returns a BatchRequest for the objects to be loaded.
     *
     * @param batchGroupIndex the index of the batch request group we need to create batch request for.
     * @return a generated request.
     */
    protected BatchRequest createBatchRequest(int batchGroupIndex)
    {
        // Create batch request
        BatchMethodRequest req = new BatchMethodRequest();

        // The array is sized to the whole group. Slots for rows after an early return stay null.
        MethodRequest[] request = new MethodRequest[_batchRequestGroups[batchGroupIndex].size()]; 
        for (int i = 0; i < request.length; i++)
        {
            req.setPriority(10);
            INaviInstanceName objInstNameTmp = null;
            FxTableRow row = (FxTableRow)_batchRequestGroups[batchGroupIndex].get(i);
            // A row's data object may be a full object or just its instance name. Both give the
            // name the request is built on.
            if (row.getDataObject() instanceof INaviObject)
            {
                objInstNameTmp = ((INaviObject)row.getDataObject()).getInstanceName();
            }
            else if (row.getDataObject() instanceof INaviInstanceName)
            {
                objInstNameTmp = (INaviInstanceName)row.getDataObject();
            }
            else
            {
                // Do nothing...
                return req;
            }

            // Add the object to the batch request
            request[i] = (MethodRequest)getRequest(objInstNameTmp);
            req.addRequest(request[i]);
        }
        return req;
    }


    /**
     * Extracts the data portion of the batch request result.
     *
     * @param batchGroupIndex the index of the batch request group we are extracting data from.
     * @param batchRequest the original request that returned results.
     * @param columnKeys the keys of the requested columns.
     */
    protected void extractData(int batchGroupIndex, BatchRequest batchRequest, String[] columnKeys)
    {
        IRequest[] request = batchRequest.getRequests();
        int nReqLength = batchRequest.getRequests().length;

        for (int i = 0; i < nReqLength; i++)
        {
            // Retrieve the information from the batch request
            MethodRequest requestTmp = (MethodRequest)request[i];
            INaviInstanceName objInstName = requestTmp.getInstanceName();
            INaviValue[] outParams = requestTmp.getResponseValues();

            // Analyze value
            String val = null;
            try
            {
                // The first response value is taken as the method's return value. An empty
                // response throws here, is logged, and leaves val null.
                val = _analyze(objInstName, outParams[0]);
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "DiskHSReplacingDataLoader class - extractData: ", e);
            }

            // If val is null that means an exception happened, just leave the cell as is
            if (val == null || val.equalsIgnoreCase(""))
                continue;

            // Update the GUI if we have to
            FxTableRow row = (FxTableRow)_batchRequestGroups[batchGroupIndex].get(i);
            // Only the first requested column is written. If the table has no such column, the row
            // is not updated.
            int nColumn = getTableModel().findColumn(columnKeys[0]);
            if (nColumn != -1)
                row.setValueAt(val, nColumn);
        }
    }


    /**
     * Generates a string for what the HotSpare is replacing.
     *
     *  @param objInstName the name of the object to be retrieved.
     *  @param valReturn the value returned by the batch request.
     */
    private String _analyze(INaviInstanceName objInstName, INaviValue valReturn)
    {
        // _bundle must already be set by getResourceBundle, and keys are looked up in upper case.
        String naString = _bundle.getString("STR_NOT_AVAILABLE".toUpperCase());
        String strFormat = _bundle.getString("STR_DISK_HOT_SPARE_FORMAT1".toUpperCase());
        String inactiveString = _bundle.getString("STR_INACTIVE".toUpperCase());
        // This must be the same threshold getRequest uses to choose the C method.
        String version = "7.31.25";

        ParamArrayList   outParamsList;

        outParamsList = new ParamArrayList();     // used by executeMethod() to return output params.

        INaviObject obj = ObjectPool.getInstance().getObject(objInstName);

        // A disk not yet in the pool is added from its key properties and fetched again. Only the
        // properties used below are refreshed, to keep the call small.
        if (obj == null)
        {
            // FIRST issue the refreshProperties call
            ObjectPool.getInstance().addObject(objInstName, objInstName.getKeyProperties());

            obj = ObjectPool.getInstance().getObject(objInstName);

            // Only retrieve the properties that we need
            if (_versionManager.IsCimomAtLeastVersion(obj, version))
            {
                obj.refreshProperties(new String[]{"RAIDGROUPID",
                                                   "IsHotSpareActiveC",
                                                   "IsHotSpareActiveB",
                                                   "IsHotSpareActiveA"});
            }
            else
            {
                obj.refreshProperties(new String[]{"RAIDGROUPID",
                                                   "IsHotSpareActiveB",
                                                   "IsHotSpareActiveA"});
            }
        }

        // A direct call is made per disk here, apart from the batch. Its output list is the only
        // source of the faulted-disk values read below.
        if (_versionManager.IsCimomAtLeastVersion(obj, version))
        {
            // Package the input arguments
            Param param0 = new Param("FaultedLunNumber", 0);
            Param param1 = new Param("FaultedDiskPrefix", 0);
            Param param2 = new Param("FaultedDiskSuffix", 0);
            Param param3 = new Param("FaultedDiskBusID", 0);
            Param param4 = new Param("FaultedBank", 0);
            INaviActualParameter[] inParams = new INaviActualParameter[]{param0, param1, param2, param3, param4};
            // Only this branch replaces valReturn with the direct call's result. The B and A
            // branches keep the value from the batch response.
            valReturn = obj.executeMethod("IsHotSpareActiveC", inParams, outParamsList);
        }
        else if (_versionManager.IsCimomAtLeastVersion(obj, "6.1.0")
                 && JEV_Subsystem.IsChameleonOrBeyond(NaviScope.getSelectedSubsystemScope()))
        {
            // Package the input arguments
            Param param0 = new Param("FaultedLunNumber", 0);
            Param param1 = new Param("FaultedDiskPrefix", 0);
            Param param2 = new Param("FaultedDiskSuffix", 0);
            Param param3 = new Param("FaultedDiskBusID", 0);
            INaviActualParameter[] inParams = {param0, param1, param2, param3};
            obj.executeMethod("IsHotSpareActiveB", inParams, outParamsList);
        }
        else
        {
            // Package the input arguments
            Param param0 = new Param("FaultedLunNumber", 0);
            Param param1 = new Param("FaultedDiskPrefix", 0);
            Param param2 = new Param("FaultedDiskSuffix", 0);
            INaviActualParameter[] inParams = {param0, param1, param2};
            obj.executeMethod("IsHotSpareActiveA", inParams, outParamsList);
        }

        // Both stay -1 when a value cannot be read. A RAID type of -1 is not 32, so such a disk
        // gets the not-available string.
        int nRAIDGroupID = -1;
        int nRAIDType = -1;

        // get RAID GroupID
        try
        {
            // RAIDGROUPID is refreshed only when the object does not have it yet, such as a pooled
            // object that was never refreshed for it.
            if (obj.getPropertyByName("RAIDGROUPID") == null)
            {
                // Refresh RAID group ID if need be
                obj.refreshProperties(new String[]{"RAIDGROUPID"});
            }
            nRAIDGroupID = obj.getPropertyByName("RAIDGROUPID").getValue().getAsInt();
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "DiskHSReplacingDataLoader class - _analyze: object.getPropertyByName(\"RAIDGroupID\") ", e);
        }

        // Look up the RAID type of the RAID group
        if (_map != null && _map.containsKey(nRAIDGroupID))
        {
            Integer val = _map.get(nRAIDGroupID);
            nRAIDType = val.intValue();
        }

        // Only hot spares can be replacing a disk
        if (nRAIDType != 32) // 32 = HS
            return naString;

        boolean bRAIDReplacing = false;
        int nFaultedPrefix = 0;
        int nFaultedSuffix = 0;
        int nFaultedDiskBusID = 0;
        // -1 means no bank. Only a 5-value response sets a real bank number.
        int nFaultedBank = -1;
        String strFaultedPrefix = "";
        String strFaultedSuffix = "";
        String strDiskBusID = "";
        boolean bReturn = false;

        // A null or unreadable return value counts as not active and leads to the inactive string.
        if (valReturn != null)
        {
            // The return value tells whether the hot spare is active
            try
            {
                bReturn = valReturn.getAsBool();
            }
            catch (NaviAPIException e)
            {
                FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "DiskHSReplacingDataLoader class - _analyze: valReturn.getAsBool() ", e);
                bReturn = false;
            }
        }

        if (bReturn)
        {
            // The count tells which method answered: 3 for A, 4 for B, 5 for C. Any other count,
            // or names out of the expected order, leaves bRAIDReplacing false, and the cell shows
            // inactive.
            if (outParamsList.size() == 3)
            {

                try
                {
                    INaviActualParameter ap0 = (INaviActualParameter)outParamsList.get(0);
                    INaviActualParameter ap1 = (INaviActualParameter)outParamsList.get(1);
                    INaviActualParameter ap2 = (INaviActualParameter)outParamsList.get(2);

                    String strName0 = ap0.getName();
                    String strName1 = ap1.getName();
                    String strName2 = ap2.getName();

                    if (strName0.equals("FaultedLunNumber") && strName1.equals("FaultedDiskPrefix") &&
                        strName2.equals("FaultedDiskSuffix"))
                    {
                        // The faulted LUN number in position 0 is checked by name but never read.
                        nFaultedPrefix = ap1.getValue().getAsInt();
                        nFaultedSuffix = ap2.getValue().getAsInt();

                        bRAIDReplacing = true;
                    }
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "DiskHSReplacingDataLoader class - _analyze: outParamsList.size()==3 ", e);
                    bRAIDReplacing = false;
                }

            }
            else if (outParamsList.size() == 4)
            {

                try
                {
                    INaviActualParameter ap0 = (INaviActualParameter)outParamsList.get(0);
                    INaviActualParameter ap1 = (INaviActualParameter)outParamsList.get(1);
                    INaviActualParameter ap2 = (INaviActualParameter)outParamsList.get(2);
                    INaviActualParameter ap3 = (INaviActualParameter)outParamsList.get(3);

                    String strName0 = ap0.getName();
                    String strName1 = ap1.getName();
                    String strName2 = ap2.getName();
                    String strName3 = ap3.getName();

                    if (strName0.equals("FaultedLunNumber") && strName1.equals("FaultedDiskPrefix") &&
                        strName2.equals("FaultedDiskSuffix") && strName3.equals("FaultedDiskBusID"))
                    {
                        nFaultedPrefix = ap1.getValue().getAsInt();
                        nFaultedSuffix = ap2.getValue().getAsInt();
                        nFaultedDiskBusID = ap3.getValue().getAsInt();

                        bRAIDReplacing = true;
                    }
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "DiskHSReplacingDataLoader class - _analyze: outParamsList.size()==4 ", e);
                    bRAIDReplacing = false;
                }

            }
            else if (outParamsList.size() == 5)
            {
                try
                {
                    INaviActualParameter ap0 = null;
                    INaviActualParameter ap1 = null;
                    INaviActualParameter ap2 = null;
                    INaviActualParameter ap3 = null;
                    INaviActualParameter ap4 = null;
                    ap0 = (INaviActualParameter)outParamsList.get(0);
                    ap1 = (INaviActualParameter)outParamsList.get(1);
                    ap2 = (INaviActualParameter)outParamsList.get(2);
                    ap3 = (INaviActualParameter)outParamsList.get(3);
                    ap4 = (INaviActualParameter)outParamsList.get(4);

                    String strName0 = ap0.getName();
                    String strName1 = ap1.getName();
                    String strName2 = ap2.getName();
                    String strName3 = ap3.getName();
                    String strName4 = ap4.getName();

                    if (strName0.equals("FaultedLunNumber") && strName1.equals("FaultedDiskPrefix") &&
                        strName2.equals("FaultedDiskSuffix") && strName3.equals("FaultedDiskBusID") &&
                        strName4.equals("FaultedBank"))
                    {
                        nFaultedPrefix = ap1.getValue().getAsInt();
                        nFaultedSuffix = ap2.getValue().getAsInt();
                        nFaultedDiskBusID = ap3.getValue().getAsInt();
                        nFaultedBank = ap4.getValue().getAsInt();
                        bRAIDReplacing = true;
                    }
                }
                catch (Exception e)
                {
                    System.err.println("Exception caught in RaidGroupUtil::getHotSpareReplacing() -- Faulted disk.");
                    bRAIDReplacing = false;
                }
            }
        }

        String status = "";
        if (bRAIDReplacing == true)
        {
            // Prefix and suffix are turned into display text here. The bus ID is shown as a plain
            // number, for example bus 0 gives "0".
            strFaultedPrefix = DiskUtils.getDevicePrefix(nFaultedPrefix);
            strFaultedSuffix = DiskUtils.getDeviceSuffix(nFaultedSuffix);

            INaviObject _object = ObjectPool.getInstance().getObject(objInstName);
            // The format arguments are bus ID, prefix and suffix where the method read the bus
            // ID (the same checks as getRequest). Otherwise the bus ID is not read, so the
            // two-placeholder format takes prefix and suffix only.
            if (_versionManager.IsCimomAtLeastVersion(_object, version))
            {
                strDiskBusID = Integer.toString(nFaultedDiskBusID);

                // Faulted Bank = -1 means no bank suffix is used
                FxCoreMessageFormat fm = new FxCoreMessageFormat(strFormat);
                if (nFaultedBank == -1)
                    status = fm.format(new Object[] {strDiskBusID, strFaultedPrefix, strFaultedSuffix});
                else
                {
                    // With a bank, the suffix text is built from both bank and suffix. The format
                    // arguments stay the same three.
                    strFaultedSuffix = DiskUtils.getDeviceBankSuffix(nFaultedBank, nFaultedSuffix);
                    status = fm.format(new Object[] {strDiskBusID, strFaultedPrefix, strFaultedSuffix});
                }
            }
            else if (_versionManager.IsCimomAtLeastVersion(_object, "6.1.0")
                     && JEV_Subsystem.IsChameleonOrBeyond(NaviScope.getSelectedSubsystemScope()))
            {
                strDiskBusID = Integer.toString(nFaultedDiskBusID);
                FxCoreMessageFormat fm = new FxCoreMessageFormat(strFormat);
                status = fm.format(new Object[] {strDiskBusID, strFaultedPrefix, strFaultedSuffix});
            }
            else
            {
                String strFormat2 = _bundle.getString("STR_DISK_HOT_SPARE_FORMAT2");
                status = new FxCoreMessageFormat(strFormat2).format(new Object[] {strFaultedPrefix, strFaultedSuffix});
            }
        }
        else
            status = inactiveString;

        return status;
    }
}
