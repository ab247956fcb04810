package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks the system faults reported by the SPs. Faults related to the faulted
 * disks, faulted LUNs and faulted metaluns are filtered out; the rule fails
 * if any other fault remains. This class declares several common regular
 * expression strings used for parsing the fault strings.
 */

public class SVCSubsystemStatusRule extends SVCRuleAdapter
{

    // Used as the enclosure name when the disk name carries no enclosure
    // prefix in front of "Disk".

    public static final String DEFAULT_BUS_ENCLOSURE = "Bus 0 Enclosure 0";

    /**
     * Appended to a disk name so the whole-string match in _removeFaultMatchingRegEx drops every
     * fault that starts with that name, whatever status follows.
     */
    public static final String REGEX_DISK_ALL = ".*";

    // it would be typically represented like this:
    // "Bus 0 Enclosure 0 : Faulted"

    public static final String REGEX_ENCLOSURE_FAULTED = "\\s*:\\s*Faulted";

    // Faulted LUNs whose names start with a token like
    // Bus x...; Enclosure...; SP A...; SP B...
    // shall not be brushed under the carpet.

    private static final String REGEX_METALUN_FILTER = 
        "^(?:Bus\\s+|Enclosure\\s+|SP\\s+A|SP\\s+B)";

    // it would be typically represented like this:
    // "Pool 0 : Faulted",
    // "Pool 0 Metalun 11 : Faulted"

    public static final String REGEX_METALUN_ALL = "\\s*:\\s*.*";

    public static final String REGEX_BUS_ALL = "Bus.*";

    /**
     * MessageFormat fills {0} with the RG bus numbers, e.g. "0|2" gives
     * "Bus\s*(?!(?:0|2)\s+)\d+\s+.*". That removes "Bus 1 Enclosure 0 : Faulted" but keeps "Bus 2
     * ...". The \s+ after the group keeps bus "1" from excluding "Bus 10". MessageFormat treats
     * quotes and braces specially, so this pattern must keep only the {0} braces and no
     * apostrophes.
     */
    public final static String FORMATTED_REGEX_BUSES = "Bus\\s*(?!(?:{0})\\s+)\\d+\\s+.*";

    /**
     * Joins bus numbers into a regex alternation inside the {0} group.
     */
    public final static String FORMATTED_REGEX_BUSES_DELIMETER = "|";

    // it would be typically represented like this:
    // "Thin LUN 1 : Faulted"

    public static final String REGEX_THINLUN = "Thin\\s*LUN\\s*\\d+\\s*:\\s*Faulted";

    private static final String REGEX_DLUN = "^LUN\\s*\\d+\\s*:\\s*Faulted";

    // Any LUN status contains "Faulted"

    public static final String REGEX_POOLLUNFAULTED = "\\s*:\\s*Faulted";

    // Any LUN status contains "Degraded"

    public static final String REGEX_LUNDEGRADED = "LUN\\s*\\d+\\s*:\\s*Degraded";

    private IFxCoreLogger _logger = null;

    public SVCSubsystemStatusRule()
    {
        super();

        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    @Override
    protected void _loadRuleParameters()
    {
        //we don't need to load any parameters
    }

    @Override
    protected void _runRule() throws Exception
    {
        // SP 1 is always checked. SP 2 is checked only if SP 1 passed, so at most one error event
        // is raised per run.
        boolean bSuccess = _checkStatusFromSP(1);

        // Only check the second SP on a multi-SP, HA system

        if (bSuccess && _helper.getNumberOfSPs() > 1
            && !_helper.getSPSubsystem().IsNonHA())
        {
            bSuccess = _checkStatusFromSP(2);
        }

        // On failure, _checkStatusFromSP has already set _status and queued the error event.
        if (!bSuccess)
            return;

        // Success is reported only when every checked SP had no faults left after filtering.
        _addEventToFire(new SVCSuccessEvent(this, 9));
        _status = 1;
    }

    /**
     * Returns false after setting _status to 2 and queuing an error event. The fault list from the
     * helper is filtered in place by removing entries.
     */
    private boolean _checkStatusFromSP(int spID) throws Exception
    {
        // The returned list holds one string per fault, e.g.
        // "Bus 0 Enclosure 2 : Faulted" or "LUN 0 : Faulted".
        // For the purpose of Disk Replacement Rule we are only interested in
        // faults which are not related to the faulted disks.

        ArrayList systemFaultList = _helper.getSubsystemFaults(spID);

        StringBuffer strBuff = new StringBuffer("Faults reported by SP ");
        for (int i = 0; i < systemFaultList.size(); i++)
        {
            strBuff.append("\n\t[").append(i).append("] ").append(
                (String) systemFaultList.get(i));
        }
        _logger.debug(strBuff.toString());

        // An empty fault list skips all filtering, including the disk and MLU lookups.
        if (systemFaultList.size() > 0)
        {
            // need to slog through the list and remove things that don't count

            List faultedDisks = _helper.getAllFaultedDisks();
            Iterator iterator = faultedDisks.iterator();
            while (iterator.hasNext())
            {
                SVCDiskInfo faulty_disk = (SVCDiskInfo) iterator.next();
                JEV_DiskDevice disk = null;
                try
                {
                    disk = faulty_disk.getJEV_DiskDevice();
                }
                catch (Exception e)
                {
                    _logger
                        .exception(
                            "Exception occurred in SVCSubsystemStatusRule::_checkStatusFromSP()",
                            e);
                }

                // Failed to look up "Disk", this should not happen
                if (disk == null)
                {
                    // A single disk that cannot be resolved aborts the whole check with a plain
                    // error event, even if other faults would have been filtered.
                    _status = 2;
                    _addEventToFire(new SVCErrorEvent(this));
                    return false;
                }

                // match by disk ID
                String strDisk = disk.Name() + REGEX_DISK_ALL;
                // e.g. disk "Bus 0 Enclosure 1 Disk 3" becomes "Bus 0 Enclosure 1 Disk 3.*",
                // removing "Bus 0 Enclosure 1 Disk 3 : Removed".
                _removeFaultMatchingRegEx(systemFaultList, strDisk);

                // Only an exact "<enclosure> : Faulted" entry is removed, not other enclosure
                // statuses.
                String strEncl = _getEnclNameFromDisk(disk);
                strEncl = strEncl + REGEX_ENCLOSURE_FAULTED;
                _removeFaultMatchingRegEx(systemFaultList, strEncl);

                //Remove the unrelated bus faults
                _removeUnrelatedBusFaults(systemFaultList, faulty_disk);
            }

            // not interested in alarms about LUNs being faulted
            _removeFaultMatchingRegEx(systemFaultList, REGEX_THINLUN);
            // Each removal only drops entries matching its own pattern, so the order of these
            // filters does not change the final list.
            _removeFaultMatchingRegEx(systemFaultList, REGEX_DLUN);
            _removeFaultMatchingRegEx(systemFaultList, REGEX_LUNDEGRADED);
            
            //Remove pool LUN Fault
            _removePoolLUNSystemFault(systemFaultList);

            // Eventual disk replacement will likely result in metaluns being off-line
            
            _removeFaultedMetaluns(systemFaultList);
        }

        // Any fault left here blocks disk replacement. The remaining list is attached to the error
        // event so it can be shown.
        if (systemFaultList.size() > 0)
        {
            // the array is contaminated by some faults about which
            // something needs to be done before disk replacement can proceed  

            _status = 2;
            SVCErrorEvent errEvent = new SVCErrorEvent(this, 14);
            errEvent.addRelatedObjectList(systemFaultList);
            _addEventToFire(errEvent);

            strBuff = new StringBuffer(
                "Faults not related to the faulted disks reported by SP, cannot continue disk replacement. ");
            strBuff.append(spID).append(":");
            for (int i = 0; i < systemFaultList.size(); i++)
            {
                strBuff.append("\n\t[").append(i).append("] ").append(
                    (String) systemFaultList.get(i));
            }
            _logger.logalways(strBuff.toString());

            return false;
        }

        return true;
    }

    /*
     * Removes every fault whose whole string matches the regex parameter
     * (case insensitive)
     */
    private void _removeFaultMatchingRegEx(List systemFaults, String regEx)
    {
        // matches() needs the whole fault string to match, and case is ignored. The index is not
        // advanced after a removal because the later entries shift down. For example, in
        // ["A","A","B"] both "A" entries are removed.
        Pattern pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        //Iterate through the failures removing some
        int index = 0;
        while (index < systemFaults.size())
        {
            String currentString = (String) systemFaults.get(index);
            if (pattern.matcher(currentString).matches())
            {
                //remove failure and do not increment index
                _logger.debug("REMOVED: " + currentString);
                systemFaults.remove(index);
            }
            else
            {
                //Increment the index since match was not found
                index++;
            }
        }
    }

    /**
     * Remove system faults involving buses which do not have components of the 
     * RAID group where the failed disk is installed.
     * @param systemFaults system faults returned from an array
     * @param faultyDisk disk about to be replaced
     */
    private void _removeUnrelatedBusFaults(List systemFaults,
        SVCDiskInfo faultyDisk)
    {
        // A null bus list removes no bus faults. An empty list removes none either and only logs.
        ArrayList busNos = faultyDisk.getTargetRGBuses();
        if (busNos == null)
            return;

        StringBuffer delimetedBusNo = new StringBuffer("");
        if (!busNos.isEmpty())
        {
            Iterator iterator = busNos.iterator();
            // The bus list elements are cast to Long. Any other element type throws
            // ClassCastException out of the rule.
            delimetedBusNo.append(((Long) iterator.next()).toString());
            while (iterator.hasNext())
            {
                delimetedBusNo.append(FORMATTED_REGEX_BUSES_DELIMETER)
                    .append(((Long) iterator.next()).toString());
            }

            // The {0} placeholder of the stored search pattern is replaced by
            // MessageFormat with the delimited list of RG buses
            String strBus = MessageFormat.format(FORMATTED_REGEX_BUSES,
                delimetedBusNo);
            // e.g. buses [0, 2] give the alternation "0|2". Faults on any other bus number are
            // then dropped.
            _removeFaultMatchingRegEx(systemFaults, strBus);
        }

        _logger.debug("RAID Group spans buses: " + delimetedBusNo.toString());
    }

    /*
     * Gets enclosure name from disk name 
     */
    private String _getEnclNameFromDisk(JEV_DiskDevice disk) throws Exception
    {
        // The enclosure name is the part of the disk name in front of "Disk"

        int indx = disk.Name().indexOf("Disk") - 1;
        // indexOf gives -1 without "Disk", so indx is -2. A name starting with "Disk" gives -1.
        // Both fall back to the default enclosure. For "Bus 1 Enclosure 2 Disk 5", indexOf is 18,
        // so the result is substring(0, 17) = "Bus 1 Enclosure 2".
        if (indx < 0)
            return DEFAULT_BUS_ENCLOSURE;

        String strEncl = disk.Name().substring(0, indx);
        return strEncl;
    }
    
    /*
     * Iterates through all the faulted metaluns and removes their name from
     * the status list so that a disk replacement can be made
     */
    private void _removeFaultedMetaluns(List systemFaults)
    {
        try
        {
            // Only the Name and IsFaulted properties are requested, the only ones read below.
            JEV_ConcreteLU[] metaluns = 
                _helper.getSPSubsystem().EV_HasConcreteLU(new String[] 
                {"Name", "IsFaulted"});
            if (metaluns == null)
            {
                return;
            }
             
            Pattern pattern = Pattern.compile(
                REGEX_METALUN_FILTER, Pattern.CASE_INSENSITIVE);
            
            //Iterate through all the metaluns
            for (int i = 0; i < metaluns.length; i++)
            {
                JEV_ConcreteLU metaluun = metaluns[i];
                if (metaluun.IsFaulted())
                {
                    String metaluunName = metaluun.Name();
                    if (pattern.matcher(metaluunName).lookingAt())
                    {
                        continue;
                    }
                    // e.g. "Pool 0 Metalun 11" + "\s*:\s*.*" removes that metalun's fault with any
                    // status, not only "Faulted".
                    String strMetalun = Pattern.quote(metaluunName) + REGEX_METALUN_ALL;
                    _removeFaultMatchingRegEx(systemFaults, strMetalun);
                }
            }
        }
        catch (Exception e)
        {
            // One exception ends metalun filtering for the rest of the list. Faults left
            // unfiltered then make the rule fail.
            _logger.exception(
                "Exception occurred in SVCSubsystemStatusRule::_removeFaultedMetaluns()",
                e);
        }
    }
    
    /**
     * Removes the "Faulted" system faults of all faulted MLUs (pool LUNs).
     */
    private void _removePoolLUNSystemFault(List systemFaults)
    {
        // Skips the MLU query when nothing is left to filter.
        if (systemFaults != null && systemFaults.size() > 0)
        {
            JEV_MLU[] allMLUs = _helper
                .getAllMLU(new String[] { "Name", "IsFaulted" });
            if (allMLUs == null)
            {
                //no need to further filter out faulted LUNS
                _logger
                    .debug("No MLU objects returned, no need to further filter the system faults.");
                return;
            }
            for (int i = 0; i < allMLUs.length; i++)
            {
                // Remove the fault of the mlu if it is faulted
                try
                {
                    // An exception here skips only this MLU; the loop continues with the next one.
                    if (allMLUs[i].IsFaulted())
                    {
                        String metaLUName = allMLUs[i].Name();
                        // Unlike metaluns, only "<name> : Faulted" is removed for pool LUNs; other
                        // statuses stay.
                        String strMlu = Pattern.quote(metaLUName) + REGEX_POOLLUNFAULTED;
                        _removeFaultMatchingRegEx(systemFaults, strMlu);
                    }
                }
                catch (Exception e)
                {
                    _logger.exception("Failed to get the property of the MLU.", e);
                }
            }

        }
    }
}
