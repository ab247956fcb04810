/*
 * Decides whether a storage array is free of faults by checking, in order, for a running NDU
 * operation, a degraded subsystem, unmanaged SPs, faulted DPE enclosures, and each back-end bus's
 * cabinets and devices. runRule sets state 1, then 3 (failed) or 2 (passed). The NDU check comes
 * first and, if it trips, the fault scan never runs. _isSubsystemFaulted builds a
 * BackendBusInformation and hands DPE checks to _isDPECabinetFaulted and the per-bus bypass test
 * to _isCabinetSpeedRelatedFault. Every problem found is turned into text by _formatMessage from
 * the resource manager that configure in Rule sets up, so configure must run with a resource
 * attribute before runRule.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.RuleMgr.Rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.BackendBusInformation;
import com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard.BackendBusWizardHelper;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DPECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DPECabinetFactory;
import com.emc.navisphere.gui.wrappers.JEV_Device;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * This class determines whether or not an array is free of faults.
 * It checks several conditions.
 */

public class FaultsRule extends Rule {
    /**
     * Replaced on every call to _isSubsystemFaulted; holds the SP devices, diskless enclosures and
     * buses seen during that run.
     */
    private BackendBusInformation _busInformation = null;
    /**
     * Set once by the constructor; every catch block calls _logger.error directly instead of going
     * through _getLogger.
     */
    private IFxCoreLogger    _logger      = null;

// =========================================================================================================== //

    public FaultsRule() {
        super();
        // Must run here because the catch blocks below use the _logger field directly and would
        // have no logger otherwise.
        _getLogger();
    }


// =========================================================================================================== //

    /**
     * Overridden method that does the work in checking for faults.
     */
    @Override
    public int runRule(JEV_SPSubsystem subsystem) {
        // With a null subsystem the state is left as it was, so the result is the previous state,
        // 0 on a fresh rule.
        if (subsystem != null) {
            _setSubsystem(subsystem);
            // 1 = check in progress
            _setState(1);

            // The NDU check runs first, and the || order in the else-if means a running NDU skips
            // the whole fault scan, so only the NDU message is recorded.
            if (_isSubsystemPerformingNDU()) {
                // 3 = check failed
                _setState(3);
            }
            // Check that means faults were detected
            else if (_isSubsystemFaulted(getSubsystem())) {
                // A fault here includes any exception that the scan counted as a fault, so an
                // unreadable property also fails the rule.
                _setState(3);
            } else {
                // 2 = check passed
                _setState(2);
            }
        }

        return getState();
    }


// =========================================================================================================== //

    private boolean _isSubsystemPerformingNDU() {
        boolean bNDUInProgress = false;
        // The feature is looked up by class name in the cache; if none is returned, no NDU is
        // assumed and the method returns false.
        INaviObject nduObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(getSubsystem().getNaviObject(),
                                                                                                  "EV_NDUFeature");
        if (nduObj != null) {
            JEV_NDUFeature nduFeature = JEV_NDUFeatureFactory.Create(nduObj);
            if (nduFeature != null) {
                // One-element arrays act as out parameters filled by IsNDUOperationStatus; they
                // are read only when that call returns true.
                boolean[] bOperationInProgress = new boolean[1];
                String [] strNDUTypeInProgress = new String[1];
                long   [] lNDUCompletePercent  = new long[1];
                try {
                    if (nduFeature.IsNDUOperationStatus(bOperationInProgress, strNDUTypeInProgress, lNDUCompletePercent)) {
                        bNDUInProgress = bOperationInProgress[0];
                        if (bNDUInProgress) {
                            _addMessage(_formatMessage("NDU_IN_PROGRESS", strNDUTypeInProgress[0]));
                        }
                    }
                } catch (Exception ex) {
                    _logger.error(ex.toString(), "FaultsRule", "_isSubsystemPerformingNDU()");
                    // If the NDU status cannot be read, an NDU is treated as running, so the rule
                    // fails with UNKNOWN_ERROR rather than passing.
                    bNDUInProgress = true;
                    _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                }
            }
        }

        return bNDUInProgress;
    }


// =========================================================================================================== //

    private boolean _isSubsystemFaulted(JEV_SPSubsystem subsystem) {
        boolean bFaulted = false;

        if (subsystem != null) {

            // See if the array as a whole is degraded.
            try {
                // Only IsDegradedMode is refreshed, so the read on the next line sees the current
                // value.
                subsystem.refreshProperties(new String[]{"IsDegradedMode"});
                if (subsystem.IsDegradedMode()) {
                    _addMessage(_formatMessage("SUBSYSTEM_DEGRADED", subsystem.Name()));
                    bFaulted = true;
                }
            } catch (Exception ex) {
                _logger.error(ex.toString(), "FaultsRule", "_isSubsystemFaulted()");
                bFaulted = true;
                _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
            }

            // See if any of the SPs are not managed.
            _busInformation = new BackendBusInformation(subsystem, false);

            JEV_SPDevice[] spDevices = _busInformation.getSPDevices();
            if (spDevices != null) {
                for (int i = 0; i < spDevices.length; i++) {
                    JEV_SPDevice spDevice = spDevices[i];
                    // This refresh sits outside the try, so only the IsManaged and Name reads are
                    // caught and counted as faults.
                    spDevice.refreshProperties(new String[]{"IsManaged", "Name"});
                    try {
                        if (!spDevice.IsManaged()) {
                            _addMessage(_formatMessage("SUBSYSTEM_UNMANAGED", spDevice.Name()));
                            bFaulted = true;
                        }
                    } catch (Exception ex) {
                        _logger.error(ex.toString(), "FaultsRule", "_isSubsystemFaulted()");
                        bFaulted = true;
                        _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                    }

                }
            }

            // Check the DPE (if necessary).
            for(JEV_DAECabinet cabinet : (Vector<JEV_DAECabinet>) _busInformation.getDiskLessEnclosures()) {
                // Every diskless enclosure is passed in, and _isDPECabinetFaulted returns false
                // for any enclosure that is not an EV_DPECabinet.
                if (_isDPECabinetFaulted(cabinet)) {
                    bFaulted = true;
                }
            }

            // Check the buses
            BackendBusInformation.Bus[] buses = _busInformation.getBuses();
            // When there are no buses, no cabinet or device on a bus is checked, and only the
            // earlier checks decide the result.
            if (buses != null && buses.length > 0) {
                for (int i = 0; i < buses.length; i++) {
                    BackendBusInformation.Bus bus = buses[i];
                    // Worked out once per bus, before its cabinets are walked: true if any cabinet
                    // on the bus is a speed-related bypass. It is then used to excuse fault
                    // symptom 7 on the other cabinets.
                    boolean bCabinetSpeedRelatedFault = _isCabinetSpeedRelatedFault(bus);

                    JEV_DAECabinet[] cabinets = bus.getCabinetsOnBus();
                    for (int c = 0; c < cabinets.length; c++) {
                        JEV_DAECabinet cabinet = cabinets[c];
                        // This refresh sits outside the try; it loads the cabinet properties that
                        // are read inside the try below.
                        cabinet.refreshProperties(BackendBusWizardHelper.CABINET_PROPERTIES);
                        try {
                            // See if this cabinet has a LCC channel fault.
                            if (cabinet.IsLCCChannelFaulted()) {
                                _addMessage(_formatMessage("LCC_CHANNEL_FAULTED", cabinet.Name()));
                                bFaulted = true;
                            }

                            // ConnectionState is expected to be 1.
                            if (cabinet.ConnectionState() != 1L) {
                                // Skip the check if either the cabinet is speed related bypassed, or the bus
                                // has a speed related bypass and this cabinet's fault symptom is 7.
                                if (bus.isCabinetSpeedRelatedBypass(cabinet.EnclosureID())) {
                                    // This continue skips the rest of this cabinet, including its
                                    // device scan, and does more than hide the connection-state
                                    // message.
                                    continue;
                                }
                                // For example, suppose cabinet A on a bus is bypassed and cabinet
                                // B has ConnectionState 2. If B's FaultSymptom is 7, B is skipped.
                                // With any other symptom, B is flagged as
                                // INVALID_CONNECTION_STATE.
                                if (bCabinetSpeedRelatedFault && (cabinet.FaultSymptom() == 7L)) {
                                    continue;
                                }
                                bFaulted = true;
                                _addMessage(_formatMessage("INVALID_CONNECTION_STATE", cabinet.Name()));
                            }

                            // Only the listed properties are requested for each device; both the
                            // disk path and the non-disk path read from them.
                            JEV_Device[] hasDevices = cabinet.EV_HasDevice(new String[]{"IsFaulted", "SuffixAsString", "Name", "PrefixAsString"});

                            if (hasDevices != null) {
                                for (int dev = 0; dev < hasDevices.length; dev++) {
                                    JEV_Device device = hasDevices[dev];

                                    // If the device is a disk then we need to determine if the disk fault
                                    // is speed related.
                                    if (device.getNaviObject().classIsA("EV_DiskDevice")) {
                                        JEV_DiskDevice disk = JEV_DiskDeviceFactory.Create(device.getNaviObject());
                                        if (disk.IsFaulted()) {
                                            // The suffix string is parsed as a number, and a
                                            // non-numeric value throws inside the try. It is then
                                            // counted as UNKNOWN_ERROR for this cabinet.
                                            long lDiskSuffix  = Long.parseLong(disk.SuffixAsString());
                                            // The key used for the bus lookups is the cabinet's
                                            // EnclosureID minus 7; for example, EnclosureID 9
                                            // gives 2.
                                            long lDiskEncID   = cabinet.EnclosureID() - 0x07;

                                            // A faulted disk that the bus has no record of under
                                            // this suffix and key is not reported.
                                            if (bus.getDisk(lDiskSuffix, lDiskEncID) != null) {
                                                // Only report the disk if its fault is not a speed related bypass.
                                                if (!bus.isDiskSpeedRelatedBypass(lDiskSuffix, lDiskEncID)) {
                                                    bFaulted = true;
                                                    _addMessage(_formatMessage("DISK_FAULT", disk.Name()));

                                                }
                                            }
                                        }
                                    } else {
                                        // The device is not a disk, so just check to see if it is faulted.
                                        if (device.IsFaulted()) {
                                            // A non-disk device gets no bypass filtering; any
                                            // fault counts.
                                            bFaulted = true;
                                            _addMessage(_formatMessage("DEVICE_FAULT", device.Name()));
                                        }
                                    }
                                }

                            }
                        } catch (Exception ex) {
                            // An exception ends the checks for this cabinet only; the loop goes on
                            // to the next cabinet and bus.
                            _logger.error(ex.toString(), "FaultsRule", "_isSubsystemFaulted()");
                            bFaulted = true;
                            _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                        }
                    }
                }
            }
        }

        // No check returns early, so every fault message is gathered before the single combined
        // result is returned.
        return bFaulted;
    }


// =========================================================================================================== //

    private boolean _isDPECabinetFaulted(JEV_DAECabinet cabinet) {
        boolean bFaulted = false;

        // A null enclosure, or one whose class is not EV_DPECabinet, counts as not faulted.
        if (cabinet != null && cabinet.getNaviObject().classIsA("EV_DPECabinet")) {
            JEV_DPECabinet dpeCabinet = JEV_DPECabinetFactory.Create(cabinet.getNaviObject());
            if (dpeCabinet != null) {
                try {
                    // Unlike the DAE path, this refresh is inside the try, so a failure here is
                    // caught and counted as UNKNOWN_ERROR.
                    dpeCabinet.refreshProperties(BackendBusWizardHelper.CABINET_PROPERTIES);

                    // ConnectionState is expected to be 1.
                    if (dpeCabinet.ConnectionState() != 1L) {
                        bFaulted = true;
                        _addMessage(_formatMessage("INVALID_CONNECTION_STATE", dpeCabinet.Name()));
                    }

                    // Check to see if the DPE cabinet has a LCC channel fault.
                    if (dpeCabinet.IsLCCChannelFaulted()) {
                        _addMessage(_formatMessage("LCC_CHANNEL_FAULTED", dpeCabinet.Name()));
                        bFaulted = true;
                    }

                    // Check to see if the DPE has a CMI channel fault.
                    if (dpeCabinet.IsCMIChannelFaulted()) {
                        _addMessage(_formatMessage("CMI_CHANNEL_FAULT", dpeCabinet.Name()));
                        bFaulted = true;
                    }

                    // Check to see if the cables are inconsistant.
                    if (!dpeCabinet.AreCablesConsistent()) {
                        _addMessage(_formatMessage("CABLES_NOT_CONSISTENT", dpeCabinet.Name()));
                        bFaulted = true;
                    }

                    // Check to see if the duplicate Bus Enclosure IDs exist.
                    long[] lDups = dpeCabinet.BusesWithDuplicateEncIDs();
                    // A fault is flagged when the list is non-empty, and each bus number in it
                    // gets its own message; for example, {0, 2} adds two messages.
                    if (lDups != null && lDups.length > 0) {
                        bFaulted = true;
                        for (int i = 0; i < lDups.length; i++)
                            _addMessage(_formatMessage("DUPLICATE_ENCLOSURE_ID_EXISTS", Long.toString(lDups[i])));
                    }

                    JEV_Device[] hasDevices = dpeCabinet.EV_HasDevice(new String[] {"IsFaulted", "SuffixAsString", "Name", "PrefixAsString"});
                    for (int i = 0; i < hasDevices.length; i++) {
                        JEV_Device device = hasDevices[i];

                        // No speed related logic is applied to a device in the DPE; any faulted device counts.
                        if (device.IsFaulted()) {
                            bFaulted = true;
                            _addMessage(_formatMessage("DEVICE_FAULT", device.Name()));
                        }
                    }

                } catch (Exception ex) {
                    // An exception stops the remaining DPE checks; faults already found stay
                    // flagged and their messages stay added.
                    _logger.error(ex.toString(), "FaultsRule", "_isDPECabinetFaulted()");
                    bFaulted = true;
                    _addMessage(getResourceManager().getString("UNKNOWN_ERROR"));
                }
            }
        }
        return bFaulted;
    }


// =========================================================================================================== //

    private boolean _isCabinetSpeedRelatedFault(BackendBusInformation.Bus bus) {
        boolean bSpeedRelated = false;

        if (bus != null) {
            JEV_DAECabinet[] cabinets = bus.getCabinetsOnBus();
            for (int j = 0; j < cabinets.length; j++) {
                JEV_DAECabinet cabinet = cabinets[j];
                // If EnclosureID cannot be read, the value -1 is kept and is still passed to the
                // bypass lookup.
                long enclosureID = -1;
                try {
                    enclosureID = cabinet.EnclosureID();
                } catch (Exception ex) {
                    _logger.error(ex.toString(), "FaultsRule", "_isCabinetSpeedRelatedFault()");
                }

                if (bus.isCabinetSpeedRelatedBypass(enclosureID)) {
                    bSpeedRelated = true;
                    // Stops at the first bypassed cabinet, since one is enough to mark the whole
                    // bus.
                    break;
                }
            }
        }
        return bSpeedRelated;
    }


// =========================================================================================================== //

    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            // The returned instance is not kept; only the result of the static getCoreLogger call
            // is stored.
            FxCoreLogManager.getInstance();
            // The logger is named after the runtime class.
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }

        return _logger;
    }

// =========================================================================================================== //

    /**
     * Formats the message containing the information about the source of the fault.
     * @param signifier the signifier for the message that will be loaded from the properties file.
     * @param data the string that should be substituted in.
     * @return the message according to the signifier passed in.
     */
    private String _formatMessage(String signifier, String data) {
        String formattedMsg = null;

        // If the signifier or the data is null, the method returns null, and callers still pass
        // that null to _addMessage; for example, an SP whose Name() is null.
        if (signifier != null && data != null) {
            String msg = getResourceManager().getString(signifier);

            // The resource text is used as a MessageFormat pattern, and data fills argument 0.
            formattedMsg = MessageFormat.format(msg, data);
         }
        return formattedMsg;
    }


// =========================================================================================================== //
}
