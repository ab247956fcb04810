/*
 * Helper for a guided DAE installation that snapshots the array's current enclosures, buses and
 * model limits at construction, then recommends and validates a bus and enclosure address for a
 * new DAE. The constructor must run the bus-list, DAE-list and model-info loads in that order,
 * because recommendations, limits and the duplicate check all read the maps and lists they fill.
 * Once an address is chosen through setSelectedAddress, the connecting DAE or SP port is worked
 * out and turned into per-SP connection information and display strings. After cabling,
 * discoverNewDAE compares the live inventory with the startup snapshot to find the added
 * enclosure, and the fault-count and resume methods support checks made while the install is
 * monitored.
 */
package com.emc.navisphere.service.daeinstallationutility;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_Device;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_LCCDevice;
import com.emc.navisphere.gui.wrappers.JEV_MultiHostRAIDXX;
import com.emc.navisphere.gui.wrappers.JEV_NestLoopState;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.SVCDAEBus;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ArrayModel;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ParseArrayModelXML;
import com.emc.services.scopeservice.IFxScope;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DAEInstArrayHelper extends SVCHelper {

    /**
     * Speed value compared against bus and DAE current speeds in the type-matching rules; SPEED_2G
     * below serves the same purpose.
     */
    public final static int SPEED_4G = 4;

    public final static int SPEED_2G = 2;

    /**
     * Offset added to an enclosure number to form the enclosure ID sent with the resume query, so
     * enclosure 2 is sent as 9.
     */
    public final static int EV_DEVICE_PREFIX_ENCL_0 = 7;

    public final static int EV_DEVICE_SUFFIX_DISK_0 = 4;

    private static final int UNINITIALIZED_VALUE = -1;

    /**
     * Marker stored in the enclosure field of a recommendation when the chosen bus has no free
     * enclosure slot; getOrderedRecArray drops such entries but still removes their bus from
     * further rounds.
     */
    private static final int BUS_IS_FULL = 9876;

    /**
     * Turned off by addDAE as soon as any DAE reports location -1, and never turned back on for
     * this instance; it decides how the connecting enclosure is chosen.
     */
    private boolean _bUseLocation = true;

    /**
     * Address chosen for the new DAE, set by setSelectedAddress; its bus drives the connecting-DAE
     * choice and the port lookup.
     */
    private SVCDAEInfo _rec;

    /**
     * Existing DAE or port the new enclosure is cabled to; its enclosure stays -1 when the chosen
     * bus has no DAEs, which later marks an SP-side connection.
     */
    private SVCDAEInfo _conn;

    /**
     * Holds the DAE found by discoverNewDAE, or one set through setNewDAE; unmanageManage and
     * waitForResume read its bus and enclosure.
     */
    private SVCDAEInfo _newDAE;

    /**
     * Snapshot of the DAEs present when the helper was built, filled through addDAE; it is the
     * baseline for duplicate checks and new-DAE discovery.
     */
    private ArrayList _arrDAEs;

    /**
     * Static, so the last error message is shared by every instance in the same class loader.
     */
    private static String _lastErrMsg = "";

    private long _swBaseGen;

    private DAEInstallationMonitor _monitor = null;

    /**
     * Cable-connection counts per SP, with -1 meaning not yet queried; resetInitialConnections
     * puts both back to -1 so the next read queries again.
     */
    private long _initialConnA = -1;

    private long _initialConnB = -1;

    private JNfxResourceManager _rscMgr = null;

    private PortConnectionInformation _portInSPAConnectionInformation = null;

    private PortConnectionInformation _portInSPBConnectionInformation = null;

    private ArrayModel _arrayModelinfo = null;

    private ArrayList _actPkgList = null;

    /**
     * Model limits read from the array model XML and possibly replaced by an active enabler's
     * limits; they stay 0 if that lookup fails.
     */
    private int _maxBuses = 0;

    private int _maxEnclPerBus = 0;

    private int _maxEnclPerSubsys = 0;

    /**
     * Set when port information is built: true for a port on the SP side, false for a port in a
     * DAE; isFleetSPEConnection reads it.
     */
    private boolean _isSPEConnection = false;

    private int _maxDisks = 0;

    /**
     * Bus objects keyed by their virtual bus ID as a Long; _getBusMap builds one bus entry per
     * key.
     */
    private HashMap _arrayBuses = null;

    private IFxCoreLogger _coreLogger = null;

    public static final String[] CABINET_PROPERTIES = {
        "BusID",
        "NaviCabinetType",
        "EnclosureID",
        "NumberOfDisks",
    };

    private ParseArrayModelXML _parseArrayModelXMLService;

    public static final int NUM_DISKS_IN_25D_DAE = 25;

    public final String DERRINGER_RESOURCE_KEY = "DAE5S";

    public static final int SP_ID_A = 1;
    public static final int SP_ID_B = 2;
    
    public static final int NO_ENCLOSURE_SPECIFIED = -1;
    
    /**
     * @param scope
     */
    public DAEInstArrayHelper(IFxScope scope) {
    	// The superclass must be set up first because every populate step below queries the array
    	// through inherited methods.
    	super(scope);
    	
        // Logger named after the runtime class, so a subclass would log under its own name.
        _coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        _arrDAEs = new ArrayList();
        _rec = new SVCDAEInfo();
        _conn = new SVCDAEInfo();
        _newDAE = new SVCDAEInfo();
        // These collections and records are created before the populate calls because those calls
        // add to them and read from them.
        _arrayBuses = new HashMap();

        _swBaseGen = 0;

        // --- Localized Strings
        // ------------------------------------------------------
        _rscMgr = DAEInstallationUtility.getResources();

        // --- Populate Bus list
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        _populateBusList();

        // --- Get current configuration
        // --------------------------------------------------
        _populateDAELists();

        // --- Get the Array Model Information
        // ------------------------------------------------------
        _populateArrayModelInfo();

    }

    /**
     * Method cleanup
     */
    protected void cleanup() {
        try {
            // Turns off any enclosure LED flashing on bus 0, enclosure 0; failures are only logged
            // so the flex-port step and the superclass cleanup still run.
            doFlashLEDs(false, 0, 0);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred in doFlashLEDs: " + ex.getMessage(),
                "DAEInstArrayHelper.cleanup()");
        }
        try {
            // Flex-port flashing is only used for SP-side connections on newer subsystems, so both
            // SP ports are switched off only in that case.
            if (isFleetSPEConnection() == true) {
                doFlashFlexPort(false, SP_ID_A, 0);
                doFlashFlexPort(false, SP_ID_B, 0);
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred in doFlashFlexPort: " + ex.getMessage(),
                "DAEInstArrayHelper.cleanup()");
        }
        super.cleanup();
    }

    /**
     * @return max Enclosures
     */
    public int getMaxEnclosures() {
        try {

            // A per-subsystem limit of -1 is passed through unchanged to callers.
            if (_maxEnclPerSubsys == -1) {

                return -1;
            }

            // Returns the smaller of the subsystem limit and the bus-based product; with 4 buses
            // of 8 enclosures and a subsystem limit of 24, this returns 24 instead of 32.
            if (_maxEnclPerSubsys < (_maxBuses * _maxEnclPerBus)) {
                return _maxEnclPerSubsys;
            }

            return (_maxBuses * _maxEnclPerBus);

        } catch (Exception ex) {

            // A runtime failure here is logged and reported as -1, the same value as an unset
            // limit.
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                "DAEInstArrayHelper.getMaxEnclosures()");

        }

        return -1;

    }

    /**
     * @return max disks
     */
    public int getMaxDisks() {
        // Comes straight from the model info; unlike the bus and enclosure limits, enablers do not
        // replace it.
        return _maxDisks;
    }

    /**
     * @return max disk slots allowed
     */
    public long maxDiskSlotsAllowed() {
        // Stays 0 when the subsystem wrapper is missing or the call fails, which makes
        // is25DiskSlotsDAEInstallable report false.
        long lMaxDiskSlots = 0;
        JEV_ExpandableSubsystem expandableSS = getExpandableSubsystem();

        if (expandableSS != null) {
            try {
                lMaxDiskSlots = expandableSS.MaxDiskSlots();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                    "DAEInstArrayHelper.maxDiskSlotsAllowed()");
            }
        }

        return lMaxDiskSlots;
    }

    /**
     * @return installed disk slots
     */
    public long getInstalledDiskSlots() {
        long lInstalledDiskSlots = 0;
        if (_arrDAEs != null) {
            // Adds the disk count of every DAE in the startup snapshot, so DAEs found later are
            // not counted.
            for (int i = 0; i < _arrDAEs.size(); i++) {
                lInstalledDiskSlots += ((SVCDAEInfo)_arrDAEs.get(i)).getNumberOfDiks();
            }
        }

        return lInstalledDiskSlots;
    }

    /**
     * Return true if 25-disk slots DAE is supported.
     */
    public boolean is25DiskSlotsDAESupported() {
        boolean supported = false;
        try {
            // Check if Derringer/DAE5S is picked up by
            // ParseArrayModelXML.getSupportedEnclosures()
            java.util.Collection set = _parseArrayModelXMLService.getSupportedEnclosures(getArrayModel(),
                getFlareMajorRevision());

            for (Iterator iter = set.iterator(); iter.hasNext();) {
                Integer enclTypeId = (Integer)iter.next();
                // Look for Derringer in the XML file
                String derringer = _parseArrayModelXMLService.getEnclTypeAsString(enclTypeId
                    .intValue());
                // The DAE is supported as soon as any supported type maps to the DAE5S resource
                // key; any exception leaves the answer false.
                if (derringer.equals(DERRINGER_RESOURCE_KEY)) {
                    supported = true;
                    break;
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                "DAEInstArrayHelper.is25DisksDAESupported()");
        }

        return supported;
    }

    /**
     * Return true if 25-disk slots DAE is installable.
     */
    public boolean is25DiskSlotsDAEInstallable() {
        boolean installable = true;
        // Free slots are the model maximum minus installed slots; with 120 allowed and 100
        // installed, 20 are free, fewer than 25, so the DAE is not installable.
        if ((maxDiskSlotsAllowed() - getInstalledDiskSlots()) < NUM_DISKS_IN_25D_DAE) {
            installable = false;
        }
        return installable;
    }

    /**
     * @return true if max DAEs are used on used bus
     */
    public boolean isMaxDAEReachedOnUsedBus() {
        boolean bUsedBus = false;
        if (_arrDAEs != null) {
            // True when the number of existing DAEs is an exact multiple of the per-bus limit;
            // with 8 per bus, 8 or 16 DAEs give true and 9 gives false.
            if ((getInitialDAEArray().length % _maxEnclPerBus) == 0) {
                bUsedBus = true;
            }
        }

        return bUsedBus;
    }

    /**
     * @return true if more persisted buses are available
     */
    public boolean isMorePersistedBusAvailable() {
        boolean bNewBus = false;
        // Integer division counts how many buses the existing DAEs would fill; with 8 per bus, 16
        // DAEs fill 2, so a backend bus count of 3 leaves another bus and returns true.
        if ((getInitialDAEArray().length / _maxEnclPerBus) < getBackendBusCount()) {
            bNewBus = true;
        }
        return bNewBus;
    }

    /**
     * ********************************************************************************************************************************************
     * This method gets called in the constructor
     */
    private void _populateArrayModelInfo() {
        try {

            // Active enabler names are loaded first because the loop below checks model enablers
            // against this list.
            _actPkgList = getActiveNDUSoftwarePackageList(); // all the active enablers

            // The model service is kept in a field because is25DiskSlotsDAESupported uses it
            // later.
            _parseArrayModelXMLService = (ParseArrayModelXML)FxServiceFactory
                .getService("ParseArrayModelXMLService");

            _arrayModelinfo = _parseArrayModelXMLService.getArrayModelInfo(getArrayModel());

            _maxBuses = _arrayModelinfo.getMaxBuses();
            _maxEnclPerBus = _arrayModelinfo.getMaxEnclosuresPerBus();
            _maxEnclPerSubsys = _arrayModelinfo.getMaxEnclosure();
            _maxDisks = _arrayModelinfo.getMaxDisks();

            // an active enabler overrides the model limits

            ArrayList arr = _arrayModelinfo.getEnablers();
            // Enablers are checked in list order and each present one overwrites the limits, so
            // the last present enabler in the list decides them.
            if (arr != null && arr.size() > 0) {
                for (int i = 0; i < arr.size(); i++) {
                    if (_isEnablerPresent(_arrayModelinfo.getEnablerName(i))) {
                        _maxBuses = _arrayModelinfo.getEnablerMaxBuses(i);
                        _maxEnclPerBus = _arrayModelinfo.getEnablerMaxEnclosuresPerBus(i);
                        _maxEnclPerSubsys = _arrayModelinfo.getEnablerNumEncl(i);
                    }
                }
            }

        } catch (Exception ex) {
            // On failure the limits keep whatever was assigned before the exception, which is 0
            // for any not yet set.
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                "DAEInstArrayHelper._populateArrayModelInfo()");

        }
    }

    /**
     * @param iBus
     * @return available Encls
     */
    public String[] getAvailableEncs(int iBus) {

        // Returns null when no DAEs were found at startup, so callers must handle both null and a
        // list.
        SVCDAEInfo[] arrayinitDAEs = getInitialDAEArray();
        int listLen = _maxEnclPerBus;
        int count = 0;
        if ((arrayinitDAEs == null) || (arrayinitDAEs.length == 0)) {
            return null;
        }

        // One flag per enclosure slot on a bus; every slot starts free and slots used by DAEs on
        // the requested bus are cleared.
        boolean[] bEncAvail = new boolean[_maxEnclPerBus];

        for (int i = 0; i < bEncAvail.length; i++) {
            bEncAvail[i] = true;
        }

        for (int i = 0; i < arrayinitDAEs.length; i++) {
            int iTempBusId = arrayinitDAEs[i].getBus();

            if (iBus == iTempBusId) {
                // The enclosure number is used as an array index, so it must be below
                // _maxEnclPerBus.
                bEncAvail[arrayinitDAEs[i].getEnc()] = false;
                listLen--;
            }
        }

        // With 8 slots and DAEs at enclosures 0 and 2 on the bus, listLen drops to 6 and the
        // result is 1, 3, 4, 5, 6, 7 in ascending order.
        String strEncs[] = new String[listLen];
        for (int i = 0; i < bEncAvail.length; i++) {
            if (bEncAvail[i]) {
                strEncs[count] = Integer.toString(i);
                count++;
            }
        }

        return strEncs;

    }

    /**
     * @return SVCDAEInfo
     */
    public SVCDAEInfo discoverNewDAE() {
        try {
            // Reads the live inventory through the inherited DAE query and compares each entry
            // against the startup snapshot by bus and enclosure.
            SVCDAEInfo[] arrayAllDaes = getDAEs();
            for (int i = 0; i < arrayAllDaes.length; i++) {
                if (_doesDAEExist(arrayAllDaes[i]) == false) {
                    // The found DAE is copied into the shared _newDAE record, so every caller gets
                    // that same object and a later discovery overwrites it.
                    _newDAE.clone(arrayAllDaes[i]);
                    JNfxLog.DEBUG("New DAE discovered on Bus " + _newDAE.getBus() + " Enclosure "
                        + _newDAE.getEnc(), "DAEInstArrayHelper.discoverNewDAE()");
                    // Only the first unknown DAE in inventory order is returned, even if several
                    // were added.
                    return _newDAE;
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                "DAEInstArrayHelper.discoverNewDAE()");
        }
        JNfxLog.DEBUG("No new DAE discovered.", "DAEInstArrayHelper.discoverNewDAE()");
        // Null means either no new DAE yet or a failed inventory read; both are logged.
        return null;
    }

    /**
     * @param doflash
     */
    public void flashConnecting(boolean doflash) {

        try {
            // Flashes the LEDs of the connecting DAE, so _conn must already hold the chosen bus
            // and enclosure from setSelectedAddress or getConnectingDAE.
            doFlashLEDs(doflash, _conn.getBus(), _conn.getEnc());

        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                "DAEInstArrayHelper.flashConnecting()");
        }
    }

    /**
     * @param sp
     * @param doflash
     */
    public void flashConnectingFlexPort(int sp, boolean doflash) {    	
        try {
            // Only the connecting bus is passed; the SP argument picks which SP's port flashes.
            doFlashFlexPort(doflash, sp, _conn.getBus());
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
                "DAEInstArrayHelper.flashConnectingFlexPort()");
        }
    }

    /**
     * @return SVCDAEInfo
     */
    public SVCDAEInfo getConnectingDAE() {
        // have we collected the array yet?
        if ((_arrDAEs == null) || (_rec == null)) {
            return _conn;
        }

        // The connecting enclosure is worked out again on each call, so it reflects the current
        // selection and the snapshot.
        _updateConnectingDAEWithSelectedDAE();
        return _conn;

    }

    /**
     * **************************************************************************************************************************
     * This function sets the value of the connecting bus / enclosure as follows: - connecting bus
     * is set using the bus number chosen via the Location page by the user - connecting enclosure
     * is determined by looking at all the DAEs on the chosen bus. If locations are used, the
     * connecting enclosure is the enclosure with the highest location on that bus; otherwise it is
     * the highest enclosure number on that bus. A "-1" in the location field of any DAE turns the
     * use of locations off. If all DAEs on the bus have location zero, the highest enclosure
     * number is used as well.
     */
    private void _updateConnectingDAEWithSelectedDAE() {
        int iCurrentLoc = UNINITIALIZED_VALUE;
        int iCurrentEnc = UNINITIALIZED_VALUE;

        /***************************************************************************************************************************
         * Here we set the connecting bus to be the one we chose in the Location sheet
         **************************************************************************************************************************/

        _conn.setBus(_rec.getBus());

        /***************************************************************************************************************************
         * Loop through the DAEs and pick out the highest location or the highest enclosure
         * on the Bus selected by the user
         **************************************************************************************************************************/

        boolean loc_all_zero = true;

        // If location use is on, this keeps the DAE with the highest location; if not, the highest
        // enclosure number; on bus 1 with enclosure 0 at location 2 and enclosure 1 at location 5,
        // enclosure 1 is chosen.
        for (int i = 0; i < _arrDAEs.size(); i++) {
            SVCDAEInfo curInfo = (SVCDAEInfo)_arrDAEs.get(i);

            if (curInfo.getBus() == _conn.getBus()) {
                if (_bUseLocation) {
                    if (curInfo.getLoc() != 0) {
                        loc_all_zero = false;
                    }
                    // Now find the highest location for that bus
                    if (curInfo.getLoc() > iCurrentLoc) {
                        iCurrentLoc = curInfo.getLoc();
                        iCurrentEnc = curInfo.getEnc();
                    }
                } else {
                    if (curInfo.getEnc() > iCurrentEnc) {
                        iCurrentEnc = curInfo.getEnc();
                    }
                }
            }
        }
        // When every DAE on the bus reports location 0, the location pass gives no ordering, so it
        // is redone by enclosure number.
        if (_bUseLocation && loc_all_zero) {
            // No DAE on this bus has a location; fall back to the highest enclosure number.
            iCurrentEnc = UNINITIALIZED_VALUE;
            iCurrentLoc = UNINITIALIZED_VALUE;

            for (int i = 0; i < _arrDAEs.size(); i++) {
                SVCDAEInfo curInfo = (SVCDAEInfo)_arrDAEs.get(i);

                if (curInfo.getBus() == _conn.getBus()) {
                    if (curInfo.getEnc() > iCurrentEnc) {
                        iCurrentEnc = curInfo.getEnc();
                    }
                }
            }
        }

        // If no DAE sits on the selected bus, -1 is stored, which getFlexportsOfTheBus treats as a
        // connection straight to an SP port.
        _conn.setEnc(iCurrentEnc);
    }

    /***************************************************************************************************************************
     * unmanage and manage
     **************************************************************************************************************************/
    public void unmanageManage() {
        // Runs only when a new DAE with a non-negative bus and enclosure is known, because
        // waitForResume polls that address afterwards.
        if (_newDAE != null)
        {
            if (_newDAE.getBus() < 0 || _newDAE.getEnc() < 0)
                return;
        } else
            return;

        try {

            // Takes the first multi-host instance found in the subsystem's CIMOM cluster.
            INaviObject enclEM = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance()
                .enumerateInstances("EV_MultiHostRAIDXX", null,
                    this.getSubsystemNaviObject().getInstanceName().getCimomCluster()))[0];

            JEV_MultiHostRAIDXX jevMultiHostObj = new JEV_MultiHostRAIDXX(enclEM);
            // The attached server at index 1 supplies the IP that is unmanaged and then managed
            // again; without one, nothing is done.
            JEV_AttachedServer tAttServer = getSubsystem().GetAttachedServer(1);

            if (tAttServer != null) {

                String ipAddr = tAttServer.ServerIPAddress();

                jevMultiHostObj.RemoveHostandUnmanageRemoteServer(ipAddr);
                // A five-second pause separates the remove call from the add call.
                Thread.sleep(5000);
                boolean[] hasInfo = new boolean[1];
                hasInfo[0] = false;
                jevMultiHostObj.AddHostandManageRemoteServerByIP(ipAddr, hasInfo,
                    false, true);

                // After re-adding the host, blocks until the new DAE's resume is readable or the
                // wait runs out; exceptions end the whole sequence with nothing logged.
                waitForResume();

            }

        } catch (Exception e) {
            e.getMessage();

        }

    }

    /**
     * This function is used for fetching the resume every 5 seconds, for 3 minutes
     */
    public void waitForResume() {

        try {
            int iLoop = 0;
            // Polling stops early as soon as a resume is found; any exception, including one from
            // isResumeFound, ends the wait quietly.
            while ((iLoop < 36)
                && !(isResumeFound(_newDAE.getBus(), _newDAE.getEnc()))) {
                JNfxLog.ERROR("info getting Resume", "isResumeFound");
                Thread.sleep(5000);
                iLoop++;
            }// while

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * This function is used for getting the resume info. Returns true if the resume has a
     * non-empty EMC serial number.
     */
    public boolean isResumeFound(int iNewBusID, int iNewEnclID) throws Exception {
        INaviObject resume = null;
        int iResumeType = 0x00000003;
        int iDevNumber = 0x00000001;
        // Set up the parameters
        Param param1 = new Param("resumeType", iResumeType);
        // The enclosure ID sent to the array is the enclosure number plus the offset constant, so
        // enclosure 0 goes out as 7.
        Param param2 = new Param("ensclosureID", iNewEnclID + EV_DEVICE_PREFIX_ENCL_0);
        Param param3 = new Param("devNumber", iDevNumber);
        Param param4 = new Param("busID", iNewBusID);
        INaviActualParameter[] parameters = { param1, param2, param3, param4 };

        ParamArrayList retCodes = new ParamArrayList();
        // Execute the method in the object
        INaviValue execMethod;
        // The resume method is called on the SP subsystem object, not on the enclosure.
        INaviObject spSystemO = getSPSubsystem().getNaviObject();

        try {
            execMethod = spSystemO.executeMethod("GetResume", parameters, retCodes);
            if (execMethod != null) {
                CIMObject obj = (CIMObject)execMethod.getAsObject();

                String emcSerialNumber = obj.getStringProperty("EMCSerialNumber");
                // A resume counts as found only when its serial-number property is non-empty; a
                // null result or an API exception both give false.
                if ((0 == emcSerialNumber.compareTo("")))
                    return false;
                else
                    return true;
            } else
                return false;

        } catch (NaviAPIException ex) {
            JNfxLog.DEBUG("Cannot get resume.", "ResumeDialog:_getResumeObj()");
            return false;
        }

    }

    /**
     * @param rec
     * @return Object
     */
    public Object[] getOrderedRecArray(SVCDAEInfo rec) {
        try {
            // Recommendations are built from the startup snapshot, not from a new inventory read.
            SVCDAEInfo[] daes = getInitialDAEArray();
            SVCDAEBus[] busMap = _getBusMap(daes);
            // On CIMOM 7.33.0 or later, multi-port buses that hold no DAEs are left out before
            // ranking.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                getSubsystemNaviObject(), "7.33.0")) {
                busMap = _filterUnsupportedBuses(busMap);
            }
            ArrayList list = new ArrayList();
            SVCDAEInfo rtrn = null;
            // Each round asks for the best bus, records it, then removes that bus from the map, so
            // every bus shows up at most once and the list runs from best to worst; the loop ends
            // when no bus is left and getRecommendation returns null.
            do {
                rtrn = getRecommendation(busMap, rec);
                if (rtrn != null) {
                    // A full bus yields no entry, but its bus is still cleared below so the loop
                    // moves on.
                    if (rtrn.getEnc() != BUS_IS_FULL) {
                        list.add(rtrn);
                    }
                    _clearBusById(busMap, rtrn.getBus());
                }
            } while (rtrn != null);
            return list.toArray();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * @param busMap
     * @param id
     */
    private void _clearBusById(SVCDAEBus[] busMap, int id) {
        // Only the first entry with the given ID is set to null; the array length stays the same
        // so later rounds skip null slots.
        for (int i = 0; i < busMap.length; i++) {
            if ((busMap[i] != null) && (busMap[i].getID() == id)) {
                busMap[i] = null;
                break;
            }
        }
    }

    /**
     * @param busInfo
     * @return SVCDAEBus[]
     */
    private SVCDAEBus[] _filterUnsupportedBuses(SVCDAEBus[] busInfo) {
        // The same array is edited in place, so the caller's array also loses these entries.
        SVCDAEBus[] rtrnMap = busInfo;
        for (int i = 0; i < busInfo.length; i++) {
            // A bus is dropped when it has more than one port and no DAEs.
            if ((busInfo[i].getPorts().length > 1) && (busInfo[i].getCount() == 0)) {
                rtrnMap[i] = null;
            }
        }
        return rtrnMap;
    }

    /**
     * @param rec
     * @return SVCDAEInfo
     */
    public SVCDAEInfo getRecommendation(SVCDAEInfo rec) {
        // Builds a new bus map from the snapshot on each call, so this overload ranks all buses.
        SVCDAEBus[] busMap = getBusMap();
        return getRecommendation(busMap, rec);
    }

    /**
     * @param busMap
     * @param rec
     * @return SVCDAEInfo
     */
    public SVCDAEInfo getRecommendation(SVCDAEBus[] busMap, SVCDAEInfo rec) {
        int intDAE = rec.getType();
        int intDAESpeed = rec.getCurrentSpeed();
        // 9999 marks that no bus has been chosen yet
        int intLastCount = 9999;
        int intBus = 0;
        ArrayList emptyBuses = new ArrayList();
        ArrayList speedMatch = new ArrayList();
        ArrayList typeMatch = new ArrayList();
        ArrayList diffMatch = new ArrayList();
        ArrayList leftovers = new ArrayList();
        SVCDAEBus chosenBus = null;
        // sort the buses into categories to ensure optimal bus selection
        for (int i = 0; i < busMap.length; i++) {
            SVCDAEBus curBus = busMap[i];
            if (curBus != null) {
                if (curBus.getCount() == 0) {
                    emptyBuses.add(curBus);
                    continue;
                } else if (_isMatchingDAEType(curBus.getType(),
                    curBus.getCurrentSpeed(), rec)) {
                    speedMatch.add(curBus);
                    continue;
                } else if (_isFirstNonMatchingDAEType(curBus.getType(),
                        curBus.getCurrentSpeed(), rec)) {
                    typeMatch.add(curBus);
                    continue;
                } else {
                    leftovers.add(curBus);
                }
            }
        }
        SVCDAEInfo rtrn = new SVCDAEInfo();
        // Empty buses are preferred over all others, and the first one in map order is taken
        // without comparing counts.
        if (emptyBuses.size() > 0) {
            SVCDAEBus curBus = ((SVCDAEBus)emptyBuses.toArray()[0]);
            rtrn.setBus(curBus.getID());
            // On an empty bus 0 the recommended enclosure is 1, because enclosure 0 of bus 0 is
            // not used for new DAEs; other empty buses start at 0.
            if (curBus.getID() == 0) {
                // don't add DAEs in enclosure zero of bus zero
                rtrn.setEnc(1);
            } else {
                rtrn.setEnc(0);
            }
            rtrn.setDetail(curBus.daeMatchDescription(intDAE, false,
                intDAESpeed));
            rtrn.setShortDetail(curBus.daeMatchDescription(intDAE, true,
                intDAESpeed));
        } else if (speedMatch.size() > 0) {
            // Within the first non-empty category, the bus with the fewest DAEs wins; with counts
            // 3 and 2 the second is chosen, and on equal counts the earlier bus stays since the
            // comparison is strict.
            for (int i = 0; i < speedMatch.size(); i++) {
                SVCDAEBus curBus = ((SVCDAEBus)speedMatch
                    .toArray()[i]);
                if (curBus.getCount() < intLastCount) {
                    intLastCount = curBus.getCount();
                    intBus = curBus.getID();
                    chosenBus = curBus;
                }
            }
        } else if (typeMatch.size() > 0) {
            for (int i = 0; i < typeMatch.size(); i++) {

                SVCDAEBus curBus = (SVCDAEBus)typeMatch.toArray()[i];
                if (curBus.getCount() < intLastCount) {
                    intLastCount = curBus.getCount();
                    intBus = curBus.getID();
                    chosenBus = curBus;
                }
            }
        } else if (diffMatch.size() > 0) {
            for (int i = 0; i < diffMatch.size(); i++) {
                SVCDAEBus curBus = ((SVCDAEBus)diffMatch.toArray()[i]);
                if (curBus.getCount() < intLastCount) {
                    intLastCount = curBus.getCount();
                    intBus = curBus.getID();
                    chosenBus = curBus;
                }
            }
        } else if (leftovers.size() > 0) {
            for (int i = 0; i < leftovers.size(); i++) {
                SVCDAEBus curBus = ((SVCDAEBus)leftovers
                    .toArray()[i]);
                if (curBus.getCount() < intLastCount) {
                    intLastCount = curBus.getCount();
                    intBus = curBus.getID();
                    chosenBus = curBus;
                }
            }
        } else {
            JNfxLog.DEBUG("Nothing left to check; returning null.", "getRecommendation");
            return null;
        }
        // For a non-empty bus the enclosure is the lowest free slot on it; an empty-bus choice
        // skips this block because chosenBus is still null.
        if (chosenBus != null && intLastCount < 9999) {
            int intEnc = _getFirstAvailEnc(intBus);
            // A full bus still returns its bus number with the full marker as enclosure and no
            // detail text.
            if (intEnc == -1) {
                JNfxLog.DEBUG("_getFirstAvailEnc returned -1; setting _iEnc to BUS_IS_FULL",
                    "getRecommendation");
                rtrn.setBus(intBus);
                rtrn.setEnc(BUS_IS_FULL);
                return rtrn;
            }
            rtrn.setBus(intBus);
            JNfxLog.DEBUG("_getFirstAvailEnc returned " + intEnc, "getRecommendation");
            rtrn.setEnc(intEnc);
            rtrn.setDetail(chosenBus.daeMatchDescription(intDAE, false,
                intDAESpeed));
            rtrn.setShortDetail(chosenBus.daeMatchDescription(intDAE, true,
                intDAESpeed));
        }
        return rtrn;
    }

    /**
     * Compares cabinet type IDs of the bus and the new DAE.
     * 
     * @param busDAEType
     * @param busDAESpeed
     * @param daeInfo
     * @return boolean
     */
    private boolean _isMatchingDAEType(int busDAEType, int busDAESpeed, SVCDAEInfo daeInfo) {
        boolean matches = false;
        int daeType = daeInfo.getType();
        int daeSpeed = daeInfo.getCurrentSpeed();

        // Each new-DAE type is compatible with a fixed set of bus types; type 907 on a bus of type
        // 908 matches only at SPEED_2G, so a 908 bus running at SPEED_4G does not match.
        if (daeType == 17) {
            if ((busDAEType == 905)
                || (busDAEType == 17)
                || (busDAEType == 904)
                || (busDAEType == 906)) {
                return true;
            }
        } else if (daeType == 908) {
            // For type 908 an exact match needs the same type and the same current speed; at
            // SPEED_2G it also accepts buses of type 907 or 905.
            if ((busDAEType == daeType) && (busDAESpeed == daeSpeed)) {
                return true;
            } else if ((daeSpeed == SPEED_2G)
                && ((busDAEType == 907)
                  || (busDAEType == 905))) {
                return true;
            }
        } else if (daeType == 907) {
            if ((busDAEType == 907)
                || (busDAEType == 905)
                || ((busDAEType == 908) && (busDAESpeed == SPEED_2G))) {
                return true;
            }
        } else if (daeType == 905) {
            if ((busDAEType == 905)
                || (busDAEType == 17)
                || (busDAEType == 904)
                || (busDAEType == 906)
                || (busDAEType == 907)
                || ((busDAEType == 908) && (busDAESpeed == SPEED_2G))) {
                return true;
            }
        } else if (daeType == 916) {
            if ((busDAEType == 920)
                || (busDAEType == 916)
                || (busDAEType == 918)
                || (busDAEType == 919)) {
                return true;
            }
        } else if (daeType == 920) {
            if ((busDAEType == 920)
                || (busDAEType == 916)
                || (busDAEType == 918)
                || (busDAEType == 919)) {
                return true;
            }
        }
        // Types not listed here never match and fall through to the next category.
        return matches;
    }

    /**
     * @param busDAEType
     * @param busDAESpeed
     * @param daeInfo
     * @return boolean
     */
    private boolean _isFirstNonMatchingDAEType(int busDAEType, int busDAESpeed,
            SVCDAEInfo daeInfo) {
        boolean matches = false;
        int daeType = daeInfo.getType();
        int daeSpeed = daeInfo.getCurrentSpeed();
        // This is the fallback category: a 908 DAE at SPEED_4G accepts a 907 bus or a 908 bus at
        // SPEED_2G, and a 908 at SPEED_2G or a 907 accepts a bus of type 17 or 905.
        if ((daeType == 908) && (daeSpeed == SPEED_4G)) {
            if ((busDAEType == 907)
                || ((busDAEType == 908) && (busDAESpeed == SPEED_2G))) {
                return true;
            }
        } else if (((daeType == 908) && (daeSpeed == SPEED_2G))
            || (daeType == 907)) {
            if ((busDAEType == 17)
                || (busDAEType == 905)) {
                return true;
            }
        }
        return matches;
    }

    /**
     * @param intBusID
     * @return first available enclosure
     */
    private int _getFirstAvailEnc(int intBusID) {
        try {
            SVCDAEInfo[] daes = getInitialDAEArray();
            if ((daes != null) && (daes.length > 0)) {
                // Flags here mark used slots, the reverse of getAvailableEncs; the lowest
                // unflagged index is the first free enclosure.
                boolean[] encAvail = new boolean[_maxEnclPerBus];
                for (int i = 0; i < daes.length; i++) {
                    int iBus = daes[i].getBus();
                    if (iBus == intBusID) {
                        int iEnc = daes[i].getEnc();
                        encAvail[iEnc] = true;
                    }
                }
                for (int i = 0; i < encAvail.length; i++) {
                    if (!encAvail[i]) {
                        return i;
                    }
                }
                // -1 means every slot on the bus is taken; it is also returned when the snapshot
                // is empty or any exception occurs, such as an enclosure number outside the flag
                // array.
                return -1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * @param rec
     */
    public void setSelectedAddress(SVCDAEInfo rec) {
        // The selection must be stored before the connecting DAE is recalculated, and that must
        // come before the port lookup, because getFlexportsOfTheBus reads both _rec's bus and
        // _conn's enclosure.
        _rec = rec;
        this._updateConnectingDAEWithSelectedDAE();
        
        PortConnectionInformation[] portInformationArray = this.getFlexportsOfTheBus();
        // Index 0 holds SP A's port information and index 1 SP B's; either can be null when no
        // matching port was found.
        this._portInSPAConnectionInformation = portInformationArray[0];
        this._portInSPBConnectionInformation = portInformationArray[1];
        
    }

    /**
     * @return SVCDAEInfo
     */
    public SVCDAEInfo getSelectedDAEAddress() {
        return _rec;
    }

    /**
     * @param rec
     * @return boolean
     */
    public boolean isValidNewDAE(SVCDAEInfo rec) {
        // The duplicate check runs first, so a duplicate address gets the duplicate message even
        // if its enclosure is also out of range.
        if (_doesDAEExist(rec)) {
            _lastErrMsg = _rscMgr.getString("WIZARD_ERR_DUPLICATE_ADDRESS");
            return false;
        }
        try {
            // first ensure the enclosure is in the proper range
            if (rec.getEnc() >= 0 && rec.getEnc() < _maxEnclPerBus) {
                return true;
            } else {
                MessageFormat msgOutOfRange = new MessageFormat(_rscMgr
                    .getString("WIZARD_ERR_ENC_OUTOFRANGE"));
                Integer args[] = { new Integer(_maxEnclPerBus) };
                _lastErrMsg = msgOutOfRange.format(args);
                return false;
            }
        } catch (Exception e) {
            _lastErrMsg = _rscMgr.getString("WIZARD_ERR_ADD_INVALID");
            return false;
        }
    }

    /**
     * @param rec
     * @return boolean
     */
    public boolean _doesDAEExist(SVCDAEInfo rec) {
        // Compares against the startup snapshot only, matching on bus and enclosure; location and
        // type are ignored.
        SVCDAEInfo[] participants = getInitialDAEArray();
        for (int i = 0; i < participants.length; i++) {
            // if both bus and enc match with an existing DAE, it's a duplicate
            if ((participants[i].getBus() == rec.getBus())
                && (participants[i].getEnc() == rec.getEnc())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param ioModule
     * @return boolean
     */
    private boolean _isConnectingPortOfTypeSAS(JEV_IOModuleDevice ioModule) {
        long iPortType = UNINITIALIZED_VALUE;
        try {
            // A mezzanine card port is reported as SAS before the SLIC type is read.
            if (_isMezzanineCard(ioModule)) {
                // Mezz Card is always SAS
                return true;
            }
            iPortType = ioModule.SLICType();
        } catch (Exception ex) {
            // A failed lookup is treated as not SAS.
            _coreLogger.error("Exception occurrs while checking port type.");
            return false;
        }
        // SLIC type IDs treated as SAS
        if ((iPortType == 16) || (iPortType == 128)
            || (iPortType == 256)
            || (iPortType == 2048)) {
            return true;
        }
        return false;
    }

    /**
     * This function is to determine whether the connecting port is on mezzanine card or an IO
     * module; if no SLIC class, return false => it's an IO module.
     * 
     * @param ioModule
     * @return boolean
     * @throws Exception
     */
    private boolean _isMezzanineCard(JEV_IOModuleDevice ioModule) throws Exception {
        long iSLICClass = UNINITIALIZED_VALUE;
        // Below CIMOM 7.31.0 the SLIC class is never read, stays -1, and every port is treated as
        // an I/O module.
        if (isCimomAtLeastVersion("7.31.0")) { // check the CIMOM version to
            // avoid error
            iSLICClass = ioModule.SLICClass();
        }
        if (iSLICClass == 2) { // SLIC class of a mezzanine card
            return true;
        } else {
            return false;
        }
    }

    /**
     * This function is to retrieve the port location and to check whether the port is on mezzanine
     * card or an IO module. Then different string will be used.
     * 
     * @param ioModule
     * @param flexport
     * @return String
     */
    private String _getPortLocation(JEV_IOModuleDevice ioModule, JEV_FlexPort flexport) {
        // The default text is the back-end bus label, returned when a needed object is missing or
        // the lookup fails.
        String portLocation = "BE " + _conn.getBus();// this is a default location
        // A connecting DAE enclosure of 0 or more short-circuits to that enclosure number as text;
        // the SLIC formatting below is only used when the enclosure is -1.
        if (_conn.getEnc() >= 0) {
            return Integer.toString(_conn.getEnc());
        }
        if (flexport == null || ioModule == null) {
            _coreLogger
                .error("At least one of the passed in parameter is null, information is not enough to get the location, return the Bus# only."
                    + " flexport:" + flexport + " IO module:" + ioModule);
            return portLocation; // return the default location
        }
        Object[] msgArguments = new Object[2];
        MessageFormat msgOnBoard = new MessageFormat(_rscMgr
            .getString("WIZARD_CONNECTION_DETAIL_LOCATION_Onboard"));
        MessageFormat msgMezzCard = new MessageFormat(_rscMgr
            .getString("WIZARD_CONNECTION_DETAIL_LOCATION_IOModule"));
        try {
            long iSLICClass = UNINITIALIZED_VALUE;
            if (isCimomAtLeastVersion("7.31.0")) { // check the CIMOM version to
                // avoid error
                iSLICClass = ioModule.SLICClass();
            }
            // A mezzanine port is described by its physical port ID plus the expansion label; an
            // I/O module port by its slot and physical port ID.
            if (iSLICClass == 2) { // mezz card
                msgArguments[0] = flexport.PhysicalPortID();
                portLocation = msgOnBoard.format(msgArguments) + ", "
                    + _rscMgr.getString("WIZARD_EXP");
            } else {
                msgArguments[0] = ioModule.SPSlotIDAsString();
                msgArguments[1] = flexport.PhysicalPortID();
                portLocation = msgMezzCard.format(msgArguments);
            }
        } catch (Exception ex)
        {
            _coreLogger
                .error("Exception occurrs while retrieving port location. Use bus number directly.");
        }
        return portLocation;
    }

    /**
     * Get the connection info (location information, connection string and type) for the ports
     * of the connecting bus on SP A and SP B.
     * 
     * @return PortConnectionInformation[]
     */
    public PortConnectionInformation[] getFlexportsOfTheBus() {
        int iRecommendedBus = _rec.getBus();
        // CIMOM 6.28.0 or later has flex-port objects to walk; older versions use fixed per-SP
        // text.
        boolean isR28OrGreater = isCimomAtLeastVersion("6.28.0");        
        PortConnectionInformation[] portInfoArray = new PortConnectionInformation[2];

        // An enclosure of -1, set when the selected bus has no DAEs, means the cable goes to an SP
        // port and not to an existing DAE.
        if (_conn.getEnc() == -1) { // this is a IO module/Mezz Card connecting
            _isSPEConnection = true;
            if (isR28OrGreater) {
                // Lists flex ports for the block scope's subsystem, asking only for the properties
                // the loop and the helpers need.
                for (JEV_FlexPort flexport : JEV_ExpandableSubsystemFactory.Create(
                    ScopeUtility.getBlockScope(getCurrentScope()).getBaseObject())
                    .EV_HasFlexPortList(
                        new String[] { "PhysicalPortID", "PortRole", "LogicalPortID",
                            "EV_HasIOModuleDevice", "EV_IOModuleDevice" })) {
                    try {
                        if (flexport.PortRole() != 2) { // we are only interested in BE ports
                            continue;
                        }
                        // The port's logical ID is compared with the selected bus number to find
                        // that bus's port on each SP.
                        if (flexport.LogicalPortID() == iRecommendedBus) {
                            JEV_IOModuleDevice[] ioList = flexport
                                .EV_HasIOModuleDevice(new String[] { "SPID",
                                    "SPSlotIDAsString", "SLICClass", "SLICType" });
                            JEV_IOModuleDevice ioModule = null;// this instance only for the
                            // convenience of retriving
                            // properties
                            if ((ioList == null) || (ioList.length < 1) || (ioList[0] == null)) {
                                _coreLogger.error("listIOModuleDevice returned from ");
                                // A port with no I/O module ends the whole scan, so later ports
                                // are not checked and their SP slots can stay null.
                                break;
                            }
                            ioModule = ioList[0];
                            long spId = ioModule.SPID();
                            // The SP is taken from the I/O module; an SP ID other than 1 or 2
                            // leaves both slots untouched.
                            if(spId == SP_ID_A){
                                // SP A flex port information
                                portInfoArray[0] = _genPortConnInfoForR28AndLater(iRecommendedBus, spId, ioModule, flexport);
                            }
                            else if(spId == SP_ID_B){
                                // SP B flex port information
                                portInfoArray[1] = _genPortConnInfoForR28AndLater(iRecommendedBus, spId, ioModule, flexport);
                            }
                        }
                    } catch (Exception ex) {
                        // A failure on one port is logged and the scan goes on to the next port.
                        _coreLogger.exception("Failed to get the Port and SLIC information of the connecting bus.", ex);
                    }
                }
            } else { // for pre-R28, we connect to port alley
                // Before 6.28.0 both SP entries are built from resource text alone, without
                // querying ports.
                long spId = SP_ID_A;
                portInfoArray[0] = _genPortConnInfoForPortInSPEPreR28(iRecommendedBus, spId);
                spId = SP_ID_B;
                portInfoArray[1] = _genPortConnInfoForPortInSPEPreR28(iRecommendedBus, spId);
            }
        } else { // we are connecting to a port in DAE
            _isSPEConnection = false;
            // For a DAE-side port the SAS flag is true only on CIMOM 7.31.0 or later.
            if(isCimomAtLeastVersion("7.31.0")){
                portInfoArray[0] = _genConnInfoForPortInDAE(iRecommendedBus, 1,true);
                portInfoArray[1] = _genConnInfoForPortInDAE(iRecommendedBus, 2, true);
            }
            else{
                portInfoArray[0] = _genConnInfoForPortInDAE(iRecommendedBus, 1,false);
                portInfoArray[1] = _genConnInfoForPortInDAE(iRecommendedBus, 2,false);
            }
        }
        return portInfoArray;
    }

    /**
     * Generate the PortConnectionInformation object for the port (only connection information is
     * interested) which is in the DAE.
     * 
     * @param busId
     * @param spId
     * @param isSAS
     * @return PortConnectionInformation
     */
    private PortConnectionInformation _genConnInfoForPortInDAE(int busId, long spId,boolean isSAS) {
        PortConnectionInformation portConnectionInformation = new PortConnectionInformation();
        portConnectionInformation.setBus(busId);
        portConnectionInformation.setSpId(spId);
        portConnectionInformation.setSas(isSAS);
        String connectionStr = null;
        String portLocation = null;
        // The connection is marked DAE-side here as well as in the caller, so isFleetSPEConnection
        // reflects the last port built.
        _isSPEConnection = false;
        _coreLogger
            .info("The connecting to port is in DAE, trying to get the connection string...");

        // UI only needs to show Bus#, DAE Enclosure# and Primary/Secondary.
        connectionStr = _getFormatedConnectionStringOfExistingPort(Integer.toString(_conn.getEnc()),
            _rscMgr.getString("WIZARD_EXP"));
        _coreLogger.info("the connection string of the port is: " + connectionStr);
        portConnectionInformation.setConnectionStr(connectionStr);

        // Location type 3 marks a DAE port; the SP builders use 4 for pre-R28 SP ports, 1 for
        // mezzanine, 2 for I/O module and 0 when unknown.
        portConnectionInformation.setLocationType(3);// the port is on the DAE
        _coreLogger.info("The port is in DAE.");
        return portConnectionInformation;
    }

    /**
     * Generate the PortConnectionInformation object for pre-R28 port in SPE.
     * 
     * @param busId
     * @param spId
     * @return PortConnectionInformation
     */
    private PortConnectionInformation _genPortConnInfoForPortInSPEPreR28(int busId, long spId) {
        PortConnectionInformation portConnectionInformation = new PortConnectionInformation();
        portConnectionInformation.setBus(busId);
        portConnectionInformation.setSpId(spId);
        String connectionStr = null;
        String portLocation = null;

        _coreLogger.info("The connecting to port is in SPE, trying to get the connection string...");
        if (spId == SP_ID_A) {
            portLocation = _rscMgr.getString("WIZARD_CONNECTION_DETAIL_ENCLOSURE_SP_A");
        } else {
            portLocation = _rscMgr.getString("WIZARD_CONNECTION_DETAIL_ENCLOSURE_SP_B");
        }

        MessageFormat msgFormat = new MessageFormat(_rscMgr
            .getString("WIZARD_CONNECTION_DETAIL_LOCATION_SP"));
        // The SP name is the target, and the location is the SP location text formatted with the
        // bus ID.
        portConnectionInformation.setConnectionStr(_getFormatedConnectionStringOfExistingPort(
            portLocation, msgFormat.format(new Object[] { busId })));

        portConnectionInformation.setLocationType(4);// the port is in the SPE
        // Pre-R28 SP ports are always reported as non-SAS.
        portConnectionInformation.setSas(false);
        return portConnectionInformation;
    }

    /**
     * @param iBusID
     * @param spId
     * @param ioModule
     * @param flexport
     * @return PortConnectionInformation
     */
    private PortConnectionInformation _genPortConnInfoForR28AndLater(int iBusID, long spId,
            JEV_IOModuleDevice ioModule, JEV_FlexPort flexport) {
        PortConnectionInformation portConnectionInformation = new PortConnectionInformation();
        portConnectionInformation.setSpId(spId);
        portConnectionInformation.setBus(iBusID);
        // The SAS check needs the I/O module's SLIC class and type, so the module must be the one
        // attached to this flex port.
        portConnectionInformation.setSas(_isConnectingPortOfTypeSAS(ioModule));
        String connectionStr = null;
        String portLocation = null;
        String target;

        _isSPEConnection = true;
        _coreLogger.info("The connecting to port is in SPE, trying to get the connection string...");
        if (spId == SP_ID_A) {
            target = _rscMgr.getString("WIZARD_CONNECTION_DETAIL_ENCLOSURE_SP_A");
        } else {
            target = _rscMgr.getString("WIZARD_CONNECTION_DETAIL_ENCLOSURE_SP_B");
        }
        // The location text comes from the connecting DAE's enclosure if it is 0 or more,
        // otherwise from the module's slot and the port ID.
        portLocation = _getPortLocation(ioModule, flexport);
        _coreLogger.info("The connecting port location is: " + portLocation);
        connectionStr = _getFormatedConnectionStringOfExistingPort(target,
            portLocation);
        _coreLogger.info("The connection string of the port is: " + connectionStr);
        portConnectionInformation.setConnectionStr(connectionStr);

        try {
            // The location type is checked separately from the SAS flag so that a failed SLIC read
            // can record type 0.
            if (_isMezzanineCard(ioModule)) {
                portConnectionInformation.setLocationType(1);// the port is on the mezzanine card
                _coreLogger.info("The port is in Mezzanine Card.");
            } else {
                portConnectionInformation.setLocationType(2);// the port is on an IO module
                _coreLogger.info("The port is in I/O module.");
            }
        } catch (Exception ex) {
            _coreLogger.exception(
                "Exception occurs when trying to check the SLIC class of the I/O module.", ex);
            // location type unknown
            portConnectionInformation.setLocationType(0);
        }
        return portConnectionInformation;
    }

    /**
     * @param target
     * @param portLocation
     * @return String
     */
    private String _getFormatedConnectionStringOfExistingPort(String target, String portLocation) {
        // Fills the three-argument connection-detail format with the connecting bus, the target
        // and the port location, in that order.
        Object[] msgConnectionDetails = new Object[3];
        MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("WIZARD_CONNECTION_DETAIL"));
        msgConnectionDetails[0] = Integer.toString(_conn.getBus());
        msgConnectionDetails[1] = target;
        msgConnectionDetails[2] = portLocation;
        return msgFormat.format(msgConnectionDetails);
    }

    /**
     * @return String
     */
    public String getFormatConnectionStringOfNewDAE() {
        Object[] msgConnectionDetails = new Object[3];
        MessageFormat msgFormat = new MessageFormat(_rscMgr.getString("WIZARD_CONNECTION_DETAIL"));
        // Uses the same format as existing ports but with the selected address and the primary
        // label, so both sides of the cable read alike.
        msgConnectionDetails[0] = Integer.toString(_rec.getBus());
        msgConnectionDetails[1] = Integer.toString(_rec.getEnc());
        msgConnectionDetails[2] = _rscMgr.getString("WIZARD_PRI");
        return msgFormat.format(msgConnectionDetails);
    }

    /**
     * @return boolean
     */
    public boolean isFleetSPEConnection() {
        // True only for subsystems that report IsFleetOrBeyond and whose last built port
        // information marked an SP-side port.
        if (getSubsystem().IsFleetOrBeyond() == true) {
            return _isSPEConnection;
        }
        return false;
    }

    /**
     * @return last error message
     */
    public String getLastErrorMsg() {
        return _lastErrMsg;
    }

    /**
     * @param sError
     */
    public void setLastErrorMsg(String sError) {
        _lastErrMsg = sError;
    }

    /**
     * @param iError
     */
    public void setUnExpectedErrorMsg(int iError) {
        // Only codes 14, 2 and 1 change the message; any other code leaves the previous message in
        // place.
        if (iError == 14) { // CASEnumerator.ACCESSDENIED ==14
            setLastErrorMsg(_rscMgr.getString("WIZARD_FAULTS_UNACCEPTABLE_ERROR"));
        } else if (iError == 2) { // COMM_FAILURE
            setLastErrorMsg(_rscMgr.getString("ANALYSIS_ERROR_NOT_RESPONDING"));
        } else if (iError == 1) { // FAILED ==1
            setLastErrorMsg(_rscMgr.getString("ANALYSIS_ERROR_UNKNOWN"));
        }
    }

    /**
     * @return SVCDAEBus[]
     */
    public SVCDAEBus[] getBusMap() {
        // The map is built from the startup snapshot, not from a new inventory read.
        SVCDAEInfo[] info = getInitialDAEArray();
        return _getBusMap(info);
    }

    /**
     * @param info
     * @return SVCDAEBus[]
     */
    private SVCDAEBus[] _getBusMap(SVCDAEInfo[] info) {
        // First we affirm which buses we have
        Set keys = _arrayBuses.keySet();
        List result = new ArrayList();
        Iterator iter = keys.iterator();
        for (; iter.hasNext();) {
            Long curKey = (Long)iter.next();
            SVCDAEBus bus = new SVCDAEBus(_rscMgr);
            bus.setCount(0);
            bus.setID(curKey.intValue());
            try {
                // A failed port-ID read leaves the bus without ports but still in the map.
                bus.setPorts(((JEV_NestLoopState)_arrayBuses.get(curKey)).PortIds());
            } catch (Exception ex) {
                _coreLogger.error("Failed to get the Port Ids from Bus object: " + ex.getMessage());
            }
            result.add(bus);
        }

        // Now we organize DAEs into the appropriate buses
        for (int i = 0; i < info.length; i++) {
            SVCDAEInfo curDAE = info[i];
            if (curDAE == null) {
                continue;
            }
            int iBusID = curDAE.getBus();
            SVCDAEBus curBus = _getBusById(result, iBusID);
            // DAEs on buses missing from the bus list are skipped, so they never count toward any
            // bus.
            if (curBus == null) {
                continue;
            }
            //Filter out the DPE
            if (curDAE.isDPE() == false) {
                int curSpeed = curDAE.getCurrentSpeed();
                // The first non-DPE DAE seen on a bus sets that bus's current speed; later DAEs do
                // not change it.
                if (curBus.getCurrentSpeed() == SVCDAEBus.BUS_SPEED_UNSET) {
                    curBus.setCurrentSpeed(curSpeed);
                }
                curBus.notifyBusContains(curDAE);
            }
        }
        SVCDAEBus[] retArr = new SVCDAEBus[0];
        return (SVCDAEBus[])result.toArray(retArr);
    }

    /**
     * @param buses
     * @param iBusID
     * @return SVCDAEBus
     */
    private SVCDAEBus _getBusById(List buses, int iBusID) {
        for (Iterator iter = buses.iterator(); iter.hasNext();) {
            SVCDAEBus curBus = (SVCDAEBus)iter.next();
            if (curBus.getID() == iBusID) {
                return curBus;
            }
        }
        return null;
    }

    /**
     * @param dae
     */
    public void setNewDAE(SVCDAEInfo dae) {
        _newDAE = dae;
    }

    /**
     * @param gen
     */
    public void setSWGen(long gen) {
        _swBaseGen = gen;
    }

    /**
     * @return _swBaseGen
     */
    public long getSWGen() {
        return _swBaseGen;
    }

    /**
     * @return SVCDAEInfo
     */
    public SVCDAEInfo getNewDAE() {
        return _newDAE;
    }

    /**
     * @return SVCDAEInfo
     */
    public SVCDAEInfo[] getInitialDAEArray() {
        // Returns a new array each call, so callers can null or reorder entries without touching
        // the snapshot.
        SVCDAEInfo[] retArray = new SVCDAEInfo[_arrDAEs.size()];
        return (SVCDAEInfo[])_arrDAEs.toArray(retArray);
    }

    /**
     * **************************************************************************************************************************
     * This method gets called in the constructor
     * 
     * @return true if populated
     */
    private boolean _populateDAELists() {
        try {

            // Cable counts are queried only while either SP's count is below 1, which includes the
            // -1 start value.
            if ((_initialConnA < 1) || (_initialConnB < 1)) {
                _queryInitialConnectionCount();
            }

            SVCDAEInfo[] arrayAllDAEs = getDAEs();

            // Every DAE from the live query goes through addDAE so its location check is applied.
            if (arrayAllDAEs.length > 0) {
                for (int i = 0; i < arrayAllDAEs.length; i++) {
                    addDAE(arrayAllDAEs[i]);
                }
            }

        } catch (Exception e) {
            JNfxLog.ERROR("Exception getting inventory", "populateDAELists");
            // False reports a failed inventory read; the snapshot may then be partly filled.
            return false;
        }

        return true;
    }

    /**
     * **************************************************************************************************************************
     * This method gets called in the constructor
     */
    private void _populateBusList() {
        try {
            // Getting the list of Bus Object
            for (JEV_NestLoopState busState : JEV_ExpandableSPDeviceFactory
                .Create(getSPSubsystem().EV_HasSP(null)[0].getNaviObject())
                .EV_HasNestLoopState(new String[] { "VirtualBusId", "PortIds" })) {
                _arrayBuses.put(new Long(busState.VirtualBusId()), busState);
            }

        } catch (Exception e) {
            // On failure the bus map stays empty, and _getBusMap then yields no buses.
            _coreLogger.error("Failed to get the Bus object: " + e.getMessage());
        }
    }

    /**
     * This method is used to set the number of initial connections for _initialConnA and
     * _initialConnB
     */
    private void _queryInitialConnectionCount() {
        // The SP IDs are 1-based, so subtracting 1 passes index 0 for SP A and 1 for SP B.
        _initialConnA = getNumberOfCableConnections(SP_ID_A - 1);
        _initialConnB = getNumberOfCableConnections(SP_ID_B - 1);
    }

    /**
     * ************************************************************************************************************************
     * This resets the SPA and SPB connections for changes after the onload check
     */
    public void resetInitialConnections() {
        _initialConnA = -1;
        _initialConnB = -1;
    }

    /**
     * @param sp
     * @return long
     */
    public long getInitialConnectionsCount(int sp) {
        // A negative count on either SP, such as after resetInitialConnections, triggers a new
        // query of both.
        if ((_initialConnA < 0) || (_initialConnB < 0)) {
            _queryInitialConnectionCount();
        }
        // The argument is a 0-based SP index; anything other than 0 or 1 returns 0.
        if (sp == SP_ID_A - 1) {
            return _initialConnA;
        } else if (sp == SP_ID_B - 1) {
            return _initialConnB;
        }
        return 0;
    }

    /**
     * @param dae
     */
    public void addDAE(SVCDAEInfo dae) {
        if (dae == null) {
            return;
        }
        // One DAE without a location is enough to switch the connecting-DAE search to enclosure
        // numbers for the rest of this helper's life.
        if (dae.getLoc() == -1) {
            _bUseLocation = false;
        }
        _arrDAEs.add(dae);

    }

    /**
     * ************************************************************************************************************************
     * Returns the number of cable connections of the given SP on the selected bus, or -1 if no
     * bus is selected.
     */
    public long getNumberOfCableConnections(int sp) {
        // A selected bus of -1 gives -1 without asking the array; otherwise the count for the
        // selected bus comes from the two-argument overload.
        if (_rec.getBus() == -1) {
            return -1;
        }
        return getNumberOfCableConnections(sp, _rec.getBus());
    }

    /**
     * @param iBusId
     * @return faulted DAE count
     */
    public int getFaultedDAECount(int iBusId) {
        int iFaultCount = 0;
        int iBusIdOfObject = 0;
        boolean bDaeFaultFound = false;

        try {
            INaviObject[] cabinets = getCabinetList();
            for (int i = 0; i < cabinets.length; i++) {
                INaviObject current = cabinets[i];

                if (null == current) {
                    continue;
                }

                // Cabinets without a readable BusID are skipped.
                INaviValue busIdObj = _getPropertyValue(current, "BusID");
                if (null != busIdObj) {
                    iBusIdOfObject = busIdObj.getAsInt();
                } else {
                    continue;
                }

                INaviObject standbyPwrSusplyDevice = null;

                // Only cabinets on the requested bus that are not of class EV_ExpandableCabinet
                // are counted.
                if (iBusIdOfObject == iBusId && !(current.classIsA("EV_ExpandableCabinet"))) {
                    INaviValue isFaultObj = _getPropertyValue(current, "IsFaulted");
                    if (null != isFaultObj) {
                        bDaeFaultFound = isFaultObj.getAsBool();
                    }
                    if (bDaeFaultFound) {
                        // The flag is reset after each count so a cabinet without an IsFaulted
                        // value cannot reuse the previous cabinet's result.
                        bDaeFaultFound = false;
                        iFaultCount++;
                    }
                }
            }// for

        } catch (Exception e) {
            // On an exception the count gathered so far is returned.
            JNfxLog.ERROR("Exception getting faulted DAEs", "getFaultedDAECount");
        }

        return iFaultCount;
    }

    /**
     * @param enablerName
     * @return boolean
     */
    private boolean _isEnablerPresent(String enablerName) {
        // A name with dots is treated as a drive enabler and checked against the software
        // revision; a name without dots must equal an active package name exactly.
        String[] enablerNameData = enablerName.split("\\.");// for drive
        if (enablerNameData.length > 1) {
            return _isFlare90DriveEnabler(enablerNameData);
        } else {
            // for simple enabler
            for (int i = 0; i < _actPkgList.size(); i++) {
                if (_actPkgList.get(i).toString().equals(enablerName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * @param enablerNameData
     * @return boolean
     */
    private boolean _isFlare90DriveEnabler(String[] enablerNameData) {
        try {
            int[] revNumber = this.getFlareRevision();
            // Parts 1 to 4 of the name must equal the first four revision numbers, and the fifth
            // revision number must be at least part 5; part 0 is not compared.
            if ((revNumber[0] == Integer.parseInt(enablerNameData[1]))
                && (revNumber[1] == Integer.parseInt(enablerNameData[2]))
                && (revNumber[2] == Integer.parseInt(enablerNameData[3]))
                && (revNumber[3] == Integer.parseInt(enablerNameData[4]))
                && (revNumber[4] >= Integer.parseInt(enablerNameData[5]))) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // A part that is not a number, or a name with too few parts, ends up here and counts
            // as not present.
            JNfxLog.ERROR("Exception in finding Flare Enabler", "_isFlare90DriveEnabler");

        }
        return false;
    }

    /**
     * @param lBus
     * @param lTarget
     * @return faulted disk count
     */
    public int getFaultedDiskCount(int lBus, int lTarget) {

        int iFaultedDiskCount = 0;

        try {

            // The subsystem's disks are fetched with only the properties needed to count faults.
            JEV_DiskDevice[] disks = getSubsystem().EV_HasAllDisks(
                new String[] { "Name",
                    "StateString",
                    "IsBound",
                    "IsFaulted",
                    "TLANumber",
                    "DeviceType",
                    "BusAsInteger",
                    "DriveType",
                    "PrefixAsInteger",
                    "SuffixAsInteger",
                    "IsVaultDrive",
                    "Location", });

            // If the query or the count throws, the result stays 0, not a partial count.
            iFaultedDiskCount = _countDiskFaults(disks, lBus, lTarget);

        } catch (Exception e) {
            JNfxLog.ERROR("Exception getting faulted disks", "getFaultedDiskCount");
        }

        return iFaultedDiskCount;
    }

    /**
     * @param disks
     * @param iBusId
     * @param iDevId
     * @return faulted disk count
     * @throws Exception
     */
    private int _countDiskFaults(JEV_DiskDevice[] disks, int iBusId, int iDevId) throws Exception {
        int iFaultCount = 0;

        for (int i = 0; i < disks.length; i++) {

            JEV_DiskDevice curDisk = disks[i];

            if (curDisk.IsFaulted() && curDisk.BusAsInteger() == iBusId) {

                // Passing NO_ENCLOSURE_SPECIFIED counts faulted disks on the whole bus; any other
                // value must equal the disk's prefix number.
                if ((iDevId == NO_ENCLOSURE_SPECIFIED)
                    || (curDisk.PrefixAsInteger() == iDevId)) {
                    iFaultCount++;
                }
            }

        }
        return iFaultCount;
    }

    /**
     * @param busNum
     * @return faulted LCC count
     */
    public int getFaultedLCCCount(int busNum) {
        int numLCCs = 0;

        String[] props = new String[] { "BusID", "EnclosureID", "IsFaulted" };
        // Only these cabinet properties are requested; a null result is logged and yields 0.
        JEV_Cabinet[] cabinetCollection = getSubsystem().EV_HasCabinet(props);

        if (cabinetCollection == null) {
            JNfxLog.ERROR("No cabinet found when getting faulted LCCs", "getFaultedLCCCount");
            return numLCCs;
        }

        for (int i = 0; i < cabinetCollection.length; i++) {
            // -- pull back everything hanging off the cabinet
            // --------------------------
            JEV_Device[] deviceCollection = cabinetCollection[i].EV_HasDevice(new String[] {
                "BusID", "IsFaulted", "DeviceSuffix" });
            if (deviceCollection == null) {
                JNfxLog.WARNING("No device found for "
                    + cabinetCollection[i].getInstanceName(), "getFaultedLCCCount");
                continue;
            }

            // -- iterate through the LCCs attached to that cabinet
            for (int j = 0, jLen = deviceCollection.length; j < jLen; ++j) {
                try {
                    if (deviceCollection[j] == null) {
                        continue;
                    }

                    // The class must be exactly JEV_LCCDevice, so other device wrappers on the
                    // cabinet are skipped.
                    if (deviceCollection[j].getClass() == JEV_LCCDevice.class) {

                        JEV_LCCDevice lcc = (JEV_LCCDevice)deviceCollection[j];
                        if ((deviceCollection[j].BusID() == busNum) && (lcc.IsFaulted() == true)) {
                            numLCCs++;
                        }
                    }

                } catch (Exception e) {
                    // A failure on one device is logged at debug level and the scan goes on.
                    JNfxLog.DEBUG(e.getMessage(), "getFaultedLCCCount");
                }
            }

        }

        return numLCCs;
    }

    /**
     * @param settings
     * @param rec
     * @return DAEInstallationMonitor
     */
    public DAEInstallationMonitor getMonitor(DAESettings settings, SVCDAEInfo rec) {
        // The monitor is created once; later calls return it and ignore their settings and record
        // until resetMonitor clears it.
        if (_monitor == null) {
            _monitor = new DAEInstallationMonitor(this, settings, rec);
        }

        return _monitor;
    }

    public void resetMonitor() {
        if (_monitor != null) {
            // Stops the running monitor before dropping it so the next getMonitor call starts a
            // fresh one.
            _monitor.stop();
        }

        _monitor = null;
    }

    /**
     * @param NaviObject
     * @param sPropName
     * @return INaviValue
     */
    INaviValue _getPropertyValue(INaviObject NaviObject, String sPropName) {

        // -- get the property
        // ---------------------------------------------------------
        INaviValue value = null;
        try {
            // Any failure, such as a missing property, gives null; callers check for null and skip
            // the object.
            value = NaviObject.getPropertyByName(sPropName).getValue();
        } catch (Exception e1) {
            // -- ignore and continue
        }

        return value;
    }

    /**
     * Get connection information for the port in SP A.
     * 
     * @return PortConnectionInformation
     */
    public PortConnectionInformation getPortInSPAConnectionInformation() {
        // Null until setSelectedAddress has run, or when no matching SP A port was found.
        return _portInSPAConnectionInformation;
    }

    /**
     * Get connection information for the port in SP B.
     * 
     * @return PortConnectionInformation
     */
    public PortConnectionInformation getPortInSPBConnectionInformation() {
        // Null until setSelectedAddress has run, or when no matching SP B port was found.
        return _portInSPBConnectionInformation;
    }

}
