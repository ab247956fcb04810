/*
 * Counts the empty, ungrouped disk slots across the array's disk enclosures and records
 * per-enclosure slot details. _runRule fetches the cabinets, resets the collected state and passes
 * the cabinets to _analyzeDiskFaults, which sends each DAE cabinet through _processEnclosure. That
 * method classifies every disk with _isDiskEmptyAndNoIOImpact, filling the empty-disk lists and a
 * CxEnclosure entry in _enclosureMap. The finished map and the empty-disk count are then stored in
 * the helper. The rule fires an error event when no such slot exists, and otherwise a success
 * event carrying the list.
 */
package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.gui.dialogs.CxEnclosure;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Rule to analyze whether empty, ungrouped slots exist on the array's disk enclosures
 * 
 *  
 */
public class SVCAvailableSlotAnalysisRule extends SVCRuleAdapter {

    /**
     * List to hold the empty, ungrouped disks
     */
    private ArrayList _emptyUngroupedDisks = new ArrayList();
    /**
     * Holds the raw disk devices behind the SVCDiskInfo entries in _emptyUngroupedDisks, added in
     * the same order.
     */
    private ArrayList _disksList = new ArrayList();
    /**
     * Keyed by the bus ID text followed by the adjusted enclosure number text; for example, bus 0
     * with enclosure ID 8 gives 8 - 7 = 1 and the key "01".
     */
    private TreeMap _enclosureMap = new TreeMap();

    public static final String[] DISK_PROPERTIES = { "Name", "StateString",
            "IsBound", "CurrentSpeed", "DriveType", "TLANumber",
            "SuffixAsString", "BusAsInteger", "IsFaulted", "IsEmpty",
            "PrefixAsInteger", "SuffixAsInteger", "IsVaultDrive" };

    public static final String[] CABINET_PROPERTIES = { "BusID",
            "NaviCabinetType", "EnclosureID", "NumberOfDisks" };

    private IFxCoreLogger _logger = null;

    public SVCAvailableSlotAnalysisRule() {
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    protected void _runRule() throws Exception {
        JEV_Cabinet[] arrayCabinetList = _helper.getSubsystem()
                .EV_HasCabinet(CABINET_PROPERTIES);
        // The lists and the enclosure map are reset on each run.
        _emptyUngroupedDisks.clear();
        _disksList.clear();
        // A new map replaces the old one, so this run does not change the map that was passed to
        // the helper on the previous run.
        _enclosureMap = new TreeMap();

        _analyzeDiskFaults(arrayCabinetList);

    }

    protected void _loadRuleParameters() throws Exception {

    }

    /**
     * Records the empty ungrouped slots of an enclosure and stores the enclosure in the enclosure map
     */
    private void _processEnclosure(JEV_Cabinet aCabinet) {
        try {
            Long BusID = new Long(aCabinet.BusID());
            Long EnclosureNumber = new Long((aCabinet.EnclosureID() - 7));
            String key = BusID.toString() + EnclosureNumber.toString();
            CxEnclosure cxEnc = (CxEnclosure) _enclosureMap.get(key);
            
            JEV_DiskDevice[] disks = aCabinet.EV_HasAllDisks(DISK_PROPERTIES);           
            // A null disk array ends processing of this cabinet before anything is added to the
            // lists or the map.
            if (disks == null)  //No disks, enclosure ignored
            {
                return; 
            }
                
            if (cxEnc==null) 
            {
                cxEnc = new CxEnclosure(_helper,disks.length);
                cxEnc.setEnclosureType((int)aCabinet.NaviCabinetType());
                cxEnc.setDiskDrives(disks);
                cxEnc.setEnclosureNumber(EnclosureNumber, BusID); 
            }
            // diskType stays -1 unless some disk is neither empty with no IO impact nor Removed.
            // The first such disk sets it, and isHomogeneous then keeps later disks from changing
            // it.
            long diskType = -1;
            boolean isHomogeneous = false;
            for (int i = 0; i < disks.length; i++) {
                JEV_DiskDevice dd = disks[i];
                if (disks[i] == null)
                    continue;
                boolean isDiskEmptyAndNoIOImpact = _isDiskEmptyAndNoIOImpact(dd);
                long suffix=dd.SuffixAsInteger();                
                if (!isDiskEmptyAndNoIOImpact && !isHomogeneous && !(dd.StateString().equalsIgnoreCase("Removed") ))
                {
                    diskType=dd.DriveType();
                    isHomogeneous=true;
                }
                else if (isDiskEmptyAndNoIOImpact)
                {
                    _emptyUngroupedDisks.add(new SVCDiskInfo(disks[i]));                    
                    _disksList.add(dd);
                    cxEnc.addEmptySlot(new Long(suffix)); // the suffix is used as the slot key
                }
                // Every non-null disk is placed in its slot, keyed by suffix, whatever its state.
                cxEnc.setSlot(new Long(suffix),dd);                
            }
            cxEnc.setDiskType((int)diskType);
            _enclosureMap.put(key,cxEnc);
        } catch (Exception ex) {
            // A failure is only logged, so one bad cabinet does not stop the others; disks already
            // added to the lists before the failure stay there.
            _logger.error(ex.getMessage());
        }
    }

    private void _analyzeDiskFaults(JEV_Cabinet[] arrayEnclosureList) {

        SVCEvent evtToFire;
        for (int i = 0; i < arrayEnclosureList.length; i++) {
            // Only DAE cabinets are processed; other cabinet types are skipped.
            if (arrayEnclosureList[i] instanceof JEV_DAECabinet) {
                JEV_Cabinet enclosure = arrayEnclosureList[i];
                _processEnclosure(enclosure);
            }
        }
        _helper.setArrayEnclosureMap(_enclosureMap);

        int numNonFaultedSystemDBADisks = _emptyUngroupedDisks.size();
        _helper.setEmptyDiskCount(numNonFaultedSystemDBADisks);

        // Status 2 with error event 41 when no empty ungrouped disk was found; otherwise status 1
        // with success event 3, which carries the SVCDiskInfo list.
        if (numNonFaultedSystemDBADisks == 0) {
            _status = 2;
            evtToFire = new SVCErrorEvent(this, 41);
        } else {
            _status = 1;
            evtToFire = new SVCSuccessEvent(this, 3);
            evtToFire.addRelatedObject(_emptyUngroupedDisks);
        }
        _addEventToFire(evtToFire);
    }

    /**
     * Returns true if the disk is removed or empty and its RAID group, if any, has no LUNs.
     */
    private boolean _isDiskEmptyAndNoIOImpact(JEV_DiskDevice disk)
            throws Exception {

        String diskState = disk.StateString();
        if ( diskState.equalsIgnoreCase("Removed")
                || diskState.equalsIgnoreCase("Empty")) {
            // A Removed or Empty disk still counts as having IO impact when it belongs to a RAID
            // group that has at least one LUN.
            JEV_RAIDGroup raidGroup = disk.GetRAIDGroup();
            if (raidGroup == null) {
                return true;
            }

            long[] luns = raidGroup.GetLUNNumberList();
            if (luns == null || luns.length == 0) {
                return true;
            }
        }
        return false;
    }

}
