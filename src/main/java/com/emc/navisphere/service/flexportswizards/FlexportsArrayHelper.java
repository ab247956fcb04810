/*
 * Gathers the I/O module and flex port layout of a storage subsystem for a flex ports wizard,
 * derives condition flags and per-SP port counts checked against limits, and publishes them into
 * the wizard's data map. getConfigInfo drives the work: it resets the flags, walks each cabinet's
 * modules and their ports, and fills two slot-keyed maps for SPA and SPB. It then computes the
 * limit flags, the carrier faults and the slot asymmetry before storeDataInWizardHash copies
 * everything under string keys. The display methods later read those same keys back to refresh the
 * panel, so getConfigInfo with wizard data must run before them. Other methods switch response off
 * or on for each JEM_SA returned for the subsystem, and gate features on the CIMOM version.
 */
package com.emc.navisphere.service.flexportswizards;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.wrappers.JEM_SA;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableCabinet;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOCarrierDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.service.flexportswizards.FlexportsWizards.FlexportsWizardsData;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * All scan results live in instance fields, so one helper describes one scan at a time and each
 * new getConfigInfo call overwrites the earlier results.
 */
public class FlexportsArrayHelper extends SVCHelper
{
    // ----------------------------------------------------------------------------------------------------
    //  Instance Data
    // ----------------------------------------------------------------------------------------------------
    private JEV_ExpandableSubsystem subsystem = null;
    /**
     * Subsystem type captured by getConfigInfo; the value 914 selects the extra carrier fault
     * check, and the value is published under "Subsystem Type".
     */
    long subsystemType ;
	
    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _coreLogger = null;

    /**
     * Maps the slot id string of each SPA I/O module to its IOModuleConfigInfo; it is rebuilt on
     * every getConfigInfo call, and that same instance is handed out by getSPAHashMap and stored
     * in the wizard data.
     */
    private HashMap _SPAIOModulesHash = null;
    /**
     * Same layout as the SPA map, filled from modules reporting SP id 2.
     */
    private HashMap _SPBIOModulesHash = null;
    private FlexportsGraphicsHelper _graphicsHelper = null;
    /**
     * Shared comparator, holding no state, that sorts each module's ports by physical port id
     * before they are processed.
     */
    public static FlexPortCompartor flexPortCompartor = new FlexPortCompartor();

    /**
     * Ports added to the 1G iSCSI count for a module of SLIC type 2, and to the 10G count for each
     * qualifying 10G module type.
     */
    private static final int NUM_PORTS_iSCSI_MODULE = 2;
    /**
     * Ports added to the 1G count for a module of SLIC type 64, which is counted only from 7.31.0
     * on.
     */
    private static final int NUM_PORTS_iSCSI_4PORT_MODULE = 4;
	
    /**
     * Length of the module list of the last cabinet scanned; it is also passed to SPSlotIDAsString
     * when the slot keys are built.
     */
    private int numberOfIOModules = 0;

    /**
     * Condition flags; each is cleared by _initFlags and afterwards only ever set to true during a
     * scan, so a single matching module or port is enough to raise one.
     */
    private boolean uninitializedIOModules = false;
    private boolean uninitializedFibreIOModules = false;
    private boolean asymmetricIOModules = false;
    private boolean uninitializedPorts = false;
    private boolean faulted = false;
    private boolean emptySlot = false;
    private boolean emptyPort = false;

    private boolean uninitializedISCSIPorts = false;
    private boolean uninitializedFibrePorts = false;
    private boolean uninitializedSASPorts = false;
    private boolean uninitializedFCoEPorts= false;

    /**
     * Port counters; only modules and ports reporting SP id 1 add to them, and _initFlags zeroes
     * them before each scan.
     */
    private int numberOfPersistedFCPorts ;
    private int numberOfFCPorts ;
    private int numberOf1GISCSIPorts ;
    private int numberOf10GISCSIPorts ;
    private int numberOfSASPorts ;
    private int numberOfFCoEPorts ;

    /**
     * Limit flags derived from the counters by setPortLimitExceedFlags once the module loop has
     * finished.
     */
    private boolean bFCPortLimitExceeded = false;
    private boolean bISCSIPortLimitExceeded = false;
    private boolean b1GISCSIPortLimitExceeded = false;
    private boolean b10GISCSIPortLimitExceeded = false;
    private boolean bSASPortLimitExceeded = false;
    private boolean bFCoEPortLimitExceeded = false;

    private boolean unsupportedSlic = false;
    /**
     * Slot id of the last module seen in device state 11; it is published to the wizard only when
     * non-null.
     */
    private String unsupportedSlot = null;

    /**
     * Maxima read from the subsystem during the limit checks; each stays 0 when its query fails,
     * and storeDataInWizardHash publishes whatever value they hold at that moment.
     */
    private int maxFCPortsPerSP = 0;
    private int maxSASPortsPerSP = 0;
    private int maxFCoEPortsPerSP = 0;
    private int max1GISCSIPortsPerSP= 0;
    private int max10GISCSIPortsPerSP= 0;
    private int maxTotalISCSIPortPerSP = 0;

    /**
     * Parallel arrays filled lazily by getSLICTypeAsString: the label at an index belongs to the
     * SLIC type at the same index.
     */
    String[] _supportedLabels = null;
    long[] _supportedTypes = null;

    //------------------------------------------------------------------------------------------------------
    //
    //  Constructor
    //
    //------------------------------------------------------------------------------------------------------

    public FlexportsArrayHelper(IFxScope scope, JNfxResourceManager rscHandle)
    {
        super(scope);

        // Keeps the resource manager for the wizard title and the SLIC labels, and creates the
        // logger that receives this helper's error messages.
        if (_rscMgr == null)
            this._rscMgr = rscHandle;

        if (_coreLogger == null)
            _coreLogger = LoggerFactory.getCoreLogger(this);
    }

    //------------------------------------------------------------------------------------------------------
    //
    //  Cleanup
    //
    //------------------------------------------------------------------------------------------------------

    protected void cleanup()
    {
        super.cleanup();
    }

    //-------------------------------------------------------------------------------------------------------
    //
    //  Interface methods
    //
    //-------------------------------------------------------------------------------------------------------

    private void _initFlags()
    {
        // Clears the flags and counters left by an earlier scan so getConfigInfo can run again;
        // the max fields are not touched here because setPortLimitExceedFlags recomputes them.
        uninitializedIOModules = false;
        uninitializedFibreIOModules = false;
        asymmetricIOModules = false;
        uninitializedPorts = false;
        faulted = false;
        emptySlot = false;
        emptyPort = false;
        uninitializedISCSIPorts = false;
        uninitializedFibrePorts = false;
        uninitializedSASPorts = false;
        uninitializedFCoEPorts = false;

        bFCPortLimitExceeded = false;
        bISCSIPortLimitExceeded = false;
        b1GISCSIPortLimitExceeded = false;
        b10GISCSIPortLimitExceeded = false;
        bSASPortLimitExceeded = false;
        bFCoEPortLimitExceeded = false;

        unsupportedSlic = false;

        numberOfPersistedFCPorts = 0;
        numberOfFCPorts = 0;
        numberOf1GISCSIPorts = 0;
        numberOf10GISCSIPorts = 0;
        numberOfSASPorts = 0;
        numberOfFCoEPorts = 0;
    }

    /**
     * Scans the subsystem and fills every flag, counter and both SP maps; wizardData may be null,
     * in which case the results stay only in this helper and its getters.
     */
    public void getConfigInfo(WizardData wizardData)
    {
        // Kept in fields because setPortLimitExceedFlags and the iSCSI limit checks later query
        // this same subsystem.
        subsystem = getExpandableSubsystem();
        subsystemType = getSubsystemType();

        _initFlags();

        // Index 0 of this cabinet list is used again later for the carrier fault check.
        JEV_ExpandableCabinet[] cabinets = subsystem.EV_HasExpandableCabinet(new String[] {
                "NumberOfExpandableSPDevices",
                "NumberOfIOModules",
                "NumberOfIOCarriers" });

        // New maps are created for each scan, so maps returned by earlier getters or stored
        // earlier in wizard data keep the old results.
        _SPAIOModulesHash = new HashMap();
        _SPBIOModulesHash = new HashMap();

        for (int i = 0; i < cabinets.length; i++)
        {
            JEV_IOModuleDevice[] IOModules = cabinets[i].EV_HasIOModuleList(null);

            // A cabinet without a module list is logged and skipped, and the scan continues with
            // the next cabinet.
            if (IOModules == null)
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Failed to get the I/O Modules objects.");
            }
            else
            {
                numberOfIOModules = IOModules.length;

                //----------------------------------------
                // Scan through the all the IO modules
                //----------------------------------------

                for (int j = 0; j < IOModules.length; j++)
                {
                    // Each module gets its own try, so an exception is logged and the loop moves
                    // to the next module; flags raised before the failure stay raised and that
                    // module is added to neither map.
                    try
                    {
                        IOModuleConfigInfo ioModuleConfigInfo = new IOModuleConfigInfo();

                        ioModuleConfigInfo._IOModule = IOModules[j];

                        // SP id and device state are read once here and reused for the flags, the
                        // per-port counters and the choice of map.
                        long spid = IOModules[j].SPID();
                        long devceState = IOModules[j].DeviceState();

                        // Besides the return value, this call raises uninitializedFibreIOModules
                        // when the module is a fibre one.
                        if (checkForUninitializedIOModules(IOModules[j]))
                        {
                            uninitializedIOModules = true;
                        }

                        // This is to deal with the Empty Slots
                        if (devceState == 1L)
                        {
                            emptySlot = true;
                        }

                        // Device state 4 on a module raises the same faulted flag as port state 4
                        // further down.
                        if (devceState == 4L)
                        {
                            faulted = true;
                        }
                        // Device state 11 raises unsupportedSlic, records the slot id and also
                        // raises uninitializedIOModules.
                        checkForUnSupportedIOModule(IOModules[j], devceState);

                        // This slot id becomes the key in the SP map; _checkForAsymmetricIOModule
                        // looks up the keys "0", "1" and so on, so only modules whose ids follow
                        // that form are compared across SPs.
                        String SLICId = IOModules[j].SPSlotIDAsString(numberOfIOModules);


                        // Modules without flex ports get a null port map, so readers of
                        // IOModuleConfigInfo must check _portsHash for null.
                        if (IOModules[j].NumberOfFlexPorts() > 0)
                        {
                            ioModuleConfigInfo._portsHash = new HashMap();

                            JEV_FlexPort[] flexPorts = IOModules[j].EV_HasFlexPortList(null);

                            if (flexPorts != null)
                            {
                                // Sorting makes the per-port calls below run in ascending physical
                                // port id order.
                                Arrays.sort(flexPorts, flexPortCompartor);

                                //----------------------------------------
                                // Updating port properties into a hash table
                                //----------------------------------------
                                for (int i1 = 0; i1 < flexPorts.length; i1++)
                                {
                                    // The physical port id as text serves both as the port map key
                                    // and as the value the Sentry back end checks compare with
                                    // "1".
                                    String mapValue = Long.toString(flexPorts[i1].PhysicalPortID());

                                    long portStatus = flexPorts[i1].PortState();

                                    // Port state 2 marks an empty port; one such port is enough to
                                    // raise the flag.
                                    if (!emptyPort && (portStatus == 2L))
                                    {
                                        emptyPort = true;
                                    }

                                    //----------------------------------------
                                    // Setting the flags on unconfigured ports
                                    //----------------------------------------

                                    setUninitializedPortsFlags(flexPorts[i1], IOModules[j], portStatus, mapValue);

                                    //-------------------------------------------------------
                                    // If a Faulted port is found, set the faulted CRU flag
                                    //-------------------------------------------------------
                                    if (portStatus == 4L)
                                    {
                                        faulted = true;
                                    }

                                    //-------------------------------------------------------
                                    // Set the counters for Fibre, SAS and FCoE Ports
                                    //-------------------------------------------------------
                                    setPersistedFCPortsCount(flexPorts[i1], spid);
                                    // The persisted FC count is always updated, while the plain FC
                                    // count, which ignores the persisted flag, is kept only on
                                    // 7.31.0 or later, matching the same version switch in
                                    // setPortLimitExceedFlags and storeDataInWizardHash.
                                    if (isCimomAtLeastVersion("7.31.0"))
                                    {
                                        setFCPortsCount(flexPorts[i1], spid);
                                    }
                                    setPersistedSASPortCount(flexPorts[i1], spid);
                                    setPersistedFCoEPortCount(flexPorts[i1], spid);
                                    //-------------------------------------------------------
                                    // Update the port property values into the hash
                                    //-------------------------------------------------------
                                    ioModuleConfigInfo._portsHash.put(mapValue, flexPorts[i1]);
                                }
                            }
                        }
                        else
                        {
                            ioModuleConfigInfo._portsHash = null;
                        }

                        // SP id 1 goes to the SPA map and SP id 2 to the SPB map; a module with
                        // any other id still affects the flags but is stored in neither map.
                        if (spid == 1)
                        {
                            // The iSCSI counters are fed only by SPA modules, once per module from
                            // its SLIC type rather than once per port.
                            _SPAIOModulesHash.put(SLICId, ioModuleConfigInfo);
                            //--------------------------------------
                            // Set the counters for 1G and 10G iSCSI Ports
                            //--------------------------------------
                            set1GAnd10GiSCSIPortsCount(IOModules[j]);
                        }
                        else if (spid == 2)
                        {
                            _SPBIOModulesHash.put(SLICId, ioModuleConfigInfo);
                        }
                    }
                    catch (Exception e)
                    {
                        _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the IO module and flexport configuration information.", e);
                    }
                }
            }
        }

        //----------------------------------------------
        // Check for the ports limit exceeding
        //----------------------------------------------

        setPortLimitExceedFlags();

        // Dreadnought subsystem type
        if (subsystemType == 914L)
        {
            // Only the first cabinet's carriers are checked, and only for subsystem type 914.
            checkForFaultedCarriersForDreadnought(cabinets[0]);
        }

        // Asymmetry is checked after the loop because it compares each slot across both completed
        // maps.
        _checkForAsymmetricIOModule();

        if (wizardData != null)
        {
            // Publishing comes last so the limit flags, the maxima and the asymmetry result are
            // already set when they are copied.
            storeDataInWizardHash(wizardData);
        }
    }

    /**
     * Walks the slot keys from "0" up to the larger map size and raises asymmetricIOModules when a
     * slot is empty on exactly one SP; slots missing from either map, or whose state cannot be
     * read, are logged and skipped.
     */
    private void _checkForAsymmetricIOModule()
    {
        int max = -1;

        if (_SPAIOModulesHash.size() != _SPBIOModulesHash.size())
        {
            _coreLogger.error("The number of IO module in SPA is different from that in SPB, SPA " +
                                      _SPAIOModulesHash.size() + ", SPB " + _SPBIOModulesHash.size());

            // With 3 SPA modules and 2 SPB modules, max becomes 3, and slot "2" is then logged as
            // missing from SPB and skipped.
            if (_SPAIOModulesHash.size() > _SPBIOModulesHash.size())
                max = _SPAIOModulesHash.size();
            else
                max = _SPBIOModulesHash.size();
        }
        else
        {
            max = _SPAIOModulesHash.size();
        }

        for (int slotCount = 0; slotCount < max; slotCount++)
        {
            // For SPA
            IOModuleConfigInfo ioModuleConfigInfo = null;
            JEV_IOModuleDevice IOModules = null;
            long devceStateSPA = -1;

            ioModuleConfigInfo = (IOModuleConfigInfo) _SPAIOModulesHash.get(Integer.toString(slotCount));

            if (ioModuleConfigInfo == null)
            {
                _coreLogger.error("_SPAIOModulesHash.get(\"" + slotCount + "\") is null!");
                continue;
            }

            IOModules = ioModuleConfigInfo._IOModule;

            // For SPB
            IOModuleConfigInfo ioModuleConfigInfo2 = null;
            JEV_IOModuleDevice IOModules2 = null;
            long devceStateSPB = -1;
            ioModuleConfigInfo2 = (IOModuleConfigInfo) _SPBIOModulesHash.get(Integer.toString(slotCount));

            if (ioModuleConfigInfo2 == null)
            {
                _coreLogger.error("_SPBIOModulesHash.get(\"" + slotCount + "\") is null!");
                continue;
            }

            IOModules2 = ioModuleConfigInfo2._IOModule;

            try
            {
                devceStateSPA = IOModules.DeviceState();
                devceStateSPB = IOModules2.DeviceState();
            }
            catch (Exception e)
            {
                _coreLogger.error("Failed to get the IO module status.");
                continue;
            }

            if (isAsymmetricIOModule(devceStateSPA, devceStateSPB))
            {
                asymmetricIOModules = true;
            }
        }
    }

    // A slot is asymmetric when it is empty on exactly one SP
    public static boolean isAsymmetricIOModule(long devceStateSPA, long devceStateSPB)
    {
        // Works as an exclusive-or on state 1: SPA 1 with SPB 3 gives true, SPA 1 with SPB 1 gives
        // false, and SPA 4 with SPB 3 gives false.
        return (((devceStateSPA == 1L) && (devceStateSPB != 1L)) ||
                ((devceStateSPB == 1L) && (devceStateSPA != 1L)));
    }

    /**
     * Created on the first request and reused after that; it receives this helper.
     */
    public FlexportsGraphicsHelper getGraphicsHelper()
    {
        if (_graphicsHelper == null)
            _graphicsHelper = new FlexportsGraphicsHelper(this);

        return _graphicsHelper;
    }

    /**
     * Returns the map built by the last getConfigInfo call, or null before the first call.
     */
    public HashMap getSPAHashMap()
    {
        return _SPAIOModulesHash;
    }

    public HashMap getSPBHashMap()
    {
        return _SPBIOModulesHash;

    }

    public int getNumberOfIOModules()
    {
        return numberOfIOModules;
    }

    /**
     * With an array name, that name is passed as argument 0 to the MessageFormat pattern read from
     * WIZARD_TITLE_MSG_FORMAT; without one, the plain WIZARD_TITLE string is returned.
     */
    public String getWizardTitle()
    {
        //Adding arrayname on window title
        Object[] obj = null;
        MessageFormat formatter = null;
        String msg = null;
        String arrayName = getArrayName();
        if (arrayName != null)
        {
            obj = new Object[1];
            obj[0] = arrayName;
            msg = _rscMgr.getString("WIZARD_TITLE_MSG_FORMAT");
            formatter = new MessageFormat(msg);
            return formatter.format(obj);
        }
        else
        {
            msg =  _rscMgr.getString("WIZARD_TITLE");
            return msg;
        }
    }

    /**
     * True only for power status 2 together with device state 3; a fibre module (transport type 1)
     * also raises uninitializedFibreIOModules, which the FC limit check uses. Failed property
     * reads are logged and the module counts as initialized.
     */
    public boolean checkForUninitializedIOModules(JEV_IOModuleDevice IOModules)
    {
        try
        {
            //---------------------------------------------------------------------------
            // Power status 2 together with device state 3 marks an uninitialized IO module
            //--------------------------------------------------------------------------

            if ((IOModules.PowerStatus() == 2L) && (IOModules.DeviceState() == 3L))
            {
                if (IOModules.TransportType() == 1L) // Fibre
                    uninitializedFibreIOModules = true;

                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get properties to determine if the IO module is uninitialized.", e);
        }

        return false;
    }

    /**
     * Uses the state the caller has already read, so the module's state is not read again; only
     * the slot id is read, and only when that state is 11.
     */
    public void checkForUnSupportedIOModule(JEV_IOModuleDevice IOModules, Long deviceStatus)
    {
        try
        {
            if (deviceStatus.longValue() == 11L)
            {
                unsupportedSlic = true;
                unsupportedSlot = IOModules.SPSlotIDAsString();

                uninitializedIOModules = true;
            }
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while getting properties to determine if the IO module is unsupported.", e);
        }
    }

    // Disables response on all agents; on failure the already disabled ones are re-enabled
    public boolean disableResponse(JEM_SA[] sa, int timeOut)
    {
        // A null or empty array returns false without calling any agent.
        if ((sa == null) || (sa.length == 0))
        {
            return false;
        }

        for (int i2 = 0; i2 < sa.length; i2++)
        {
            if (!disableResponse(sa[i2], timeOut))
            {
                // Rolls back on failure: if entry 2 fails, entries 0 and 1 are re-enabled; the
                // failing entry and the later ones are left alone, and a failed re-enable is only
                // logged.
                for (int j2 = 0; j2 < i2; j2++)
                {
                    enableResponse(sa[j2]);
                }

                return false;
            }
        }

        return true;
    }

    /**
     * A null agent or a negative timeout is refused before any call; success needs a non-null
     * JEV_ERROR whose Success() is true, and any other outcome is logged with the host name and,
     * when present, the reason.
     */
    public boolean disableResponse(JEM_SA sa, int timeOut)
    {
        try
        {
            if ((sa == null) || (timeOut < 0))
            {
                return false;
            }

            JEV_ERROR ok = sa.DisableResponse(timeOut);

            if ((ok != null) && ok.Success())
            {
                return true;
            }

            _coreLogger.log(FxCoreLevel.ERROR, "Unable to disable response for " + sa.HostName() + " " +
                            (ok == null
                             ? ""
                             : ok.Why()));

            return false;
        }
        catch (Exception _e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception occurred: ", _e);
        }

        return false;
    }

    /**
     * Same success rule and logging as the single-agent disableResponse, without a timeout.
     */
    public boolean enableResponse(JEM_SA sa)
    {
        try
        {
            if (sa == null)
            {
                return false;
            }

            JEV_ERROR ok = sa.EnableResponse();

            if ((ok != null) && ok.Success())
            {
                return true;
            }

            _coreLogger.log(FxCoreLevel.ERROR, "Unable to enable response for " + sa.HostName() + " " +
                            (ok == null
                             ? ""
                             : ok.Why()));

            return false;
        }
        catch (Exception _e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception occurred: ", _e);
        }

        return false;
    }

    /**
     * Unlike the disabling loop, this keeps going after a failure so that every agent gets an
     * enable attempt; the result is false if any single one failed.
     */
    public boolean enableResponse(JEM_SA[] sa)
    {
        if ((sa == null) || (sa.length == 0))
        {
            return false;
        }

        boolean ok = true;

        for (int i1 = 0; i1 < sa.length; i1++)
        {
            if (!enableResponse(sa[i1]))
            {
                ok = false;
            }
        }

        return ok;
    }

    /**
     * The quiet mode status in fwd is cleared only when every enable succeeded; otherwise it stays
     * as it was.
     */
    public boolean enableResponse(FlexportsWizardsData fwd)
    {
        boolean setQuiteMode = false;
        JEM_SA[] sas = null;
        try
        {
            // The agent list is looked up from the subsystem's navi object on each call; a failure
            // in that lookup is logged and counts as not enabled.
            sas = RuleHelper.getAllEmSaForSubsystem(JEV_SubsystemFactory.Create(this.getExpandableSubsystem().getNaviObject(), null));
            setQuiteMode = enableResponse(sas);
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception occurred: ", e);
        }

        if (setQuiteMode)
        {
            fwd.setQuietModeStatus(false);
        }

        return setQuiteMode;
    }

    /**
     * Quiet mode is cleared first and set to true only after every agent accepted the disable, so
     * fwd never reports quiet mode after a partial failure.
     */
    public boolean disableResponse(FlexportsWizardsData fwd)
    {
        boolean setQuiteMode = false;
        JEM_SA[] sas = null;

        fwd.setQuietModeStatus(false);

        try
        {
            sas = RuleHelper.getAllEmSaForSubsystem(JEV_SubsystemFactory.Create(this.getExpandableSubsystem().getNaviObject(), null));
            setQuiteMode = disableResponse(sas, 120);
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception occurred: ", e);
        }

        if (setQuiteMode)
        {
            fwd.setQuietModeStatus(true);
        }

        return setQuiteMode;
    }
    
    /**
     * doInBackground reads the subsystem, both SP maps and the type that storeDataInWizardHash
     * wrote, and fetches the carriers of the first cabinet; done then refreshes the panel and sets
     * Next from the panel's verdict.
     */
    public void displayConfigure(final WizardData wizardData, final FlexportsDisplayPanel flexportsDisplayPanel, final WizardNavigator nav)
    {
         ((FxCoreSwingWorker)(new FxCoreSwingWorker("FlexportsArrayHelper::displayConfigure")
        	{
        	// Fields of the anonymous worker carry the values read in doInBackground over to done.
        	JEV_ExpandableSubsystem subsystem = null;
			JEV_ExpandableCabinet[] cabinets = null;
            JEV_IOCarrierDevice[] IOModuleCarriers = null;
            HashMap SPACurrentConfigInfo = null;
            HashMap SPBCurrentConfigInfo = null;
            Long subsystemType = 0L;

        	public Object doInBackground()
        	{

        		//get the data from the wizard hash map
                subsystem = (JEV_ExpandableSubsystem)
                                wizardData.getWizardData("Subsystem Wrapper");

                cabinets = subsystem.EV_HasExpandableCabinet(new String[] {
                                "NumberOfExpandableSPDevices",
                                "NumberOfIOModules",
                                "NumberOfIOCarriers" });

                // Carriers come from cabinet 0 only, the same cabinet checked for faulted carriers
                // during the scan.
                IOModuleCarriers = cabinets[0].EV_HasIOCarrierList(null);

                // storeDataInWizardHash writes these keys only when a map is non-empty, so an SP
                // without modules leaves the key as it was before the scan.
                SPACurrentConfigInfo = (HashMap)
                                wizardData.getWizardData("SPA Current Config");

                SPBCurrentConfigInfo = (HashMap)
                                wizardData.getWizardData("SPB Current Config");

                subsystemType = (Long)
                                wizardData.getWizardData("Subsystem Type");
                
                return null;
        	}
        	
        	 public void done()
        	 {
                 // The panel is updated before Next is enabled, so shouldNextBeEnabled judges the
                 // new configuration.
                 flexportsDisplayPanel.updateFlexportsDisplay(subsystemType, IOModuleCarriers, SPACurrentConfigInfo, SPBCurrentConfigInfo, true);
                 nav.setNextEnabled(flexportsDisplayPanel.shouldNextBeEnabled());

        	 }

        	}
 
        	)).execute();
    }
    
    // Updates the display panel synchronously
    public void displayConfigure2(final WizardData wizardData, final FlexportsDisplayPanel flexportsDisplayPanel)
    {
    	
    	// Performs the same reads as displayConfigure, but in the calling thread and without
    	// touching the navigator.
    	JEV_ExpandableSubsystem subsystem = (JEV_ExpandableSubsystem)
                                wizardData.getWizardData("Subsystem Wrapper");

    	JEV_IOCarrierDevice[] IOModuleCarriers = subsystem.EV_HasExpandableCabinet(new String[] {
                                "NumberOfExpandableSPDevices",
                                "NumberOfIOModules",
                                "NumberOfIOCarriers" })[0].EV_HasIOCarrierList(null);

      	HashMap SPACurrentConfigInfo = (HashMap)
                                wizardData.getWizardData("SPA Current Config");

      	HashMap SPBCurrentConfigInfo = (HashMap)
                                wizardData.getWizardData("SPB Current Config");

        Long subsystemType = (Long)
                                wizardData.getWizardData("Subsystem Type");
                
        flexportsDisplayPanel.updateFlexportsDisplay(subsystemType, IOModuleCarriers, SPACurrentConfigInfo, SPBCurrentConfigInfo, true);
    }

    protected boolean isEliasOrHigher()
    {
        // The version gates compare the CIMOM version with fixed thresholds: 7.31.0 here and
        // 7.32.0 for isInyoOrHigher.
        return isCimomAtLeastVersion("7.31.0");
    }
    
    protected boolean isInyoOrHigher()
    {
        return isCimomAtLeastVersion("7.32.0");
    }

    protected boolean isThompsonRiverOrHigher()
    {
        if(isCimomAtLeastVersion("7.33.1") == false) return false;
        if(isCimomAtLeastVersion("7.33.2")) return true;
        //For patch version, give 7.33.1.8 as the minimum version.
        String[] ss = getSubsystem().getNaviObject().getInstanceName().getCIMOMVersion().split("\\.");
        if (ss.length <= 3) {
            _coreLogger.error("Version numbers are no more than 3.");
            return false;
        }
        int patchLevel = 0;
        try {
            patchLevel = Integer.parseInt(ss[3]);
        } catch (Exception e){
            _coreLogger.exception("Failed to covert minor revision.", e);
            return false;
        }
        return patchLevel >= 8;
    }

    /**
     * Needs a CIMOM of at least 6.28.20 and the subsystem's IsFleetOrBeyond; a null subsystem
     * gives false.
     */
    public boolean isLibraOrBetter()
    {
        JEV_ExpandableSubsystem sys = this.getExpandableSubsystem();
        boolean result = false;
        if (sys != null && isCimomAtLeastVersion("6.28.20") && sys.IsFleetOrBeyond()) {
            result = true;
        }
        return result;
    }

    /**
     * Same rule as isLibraOrBetter, with 6.29.0 as the threshold.
     */
    public boolean isTaurusOrBetter()
    {
        JEV_ExpandableSubsystem sys = this.getExpandableSubsystem();
        boolean result = false;
        if (sys != null && isCimomAtLeastVersion("6.29.0") && sys.IsFleetOrBeyond()) {
            result = true;
        }
        return result;
    }

    /**
     * Uses the same 7.31.0 threshold as isEliasOrHigher.
     */
    public boolean skipRebootOnlySupported()
    {
        return isCimomAtLeastVersion("7.31.0");
    }
	
	//Check if subsystem is Argonaut
	public boolean IsArgonaut() {
		// Asked only from 7.31.0 on; a failing property read is logged and reported as false.
		JEV_ExpandableSubsystem sys = this.getExpandableSubsystem();
		boolean result = false;
		if (sys != null && isCimomAtLeastVersion("7.31.0")) {
			try {
				if (sys.IsArgonaut()) {
					result = true;
				}
			} catch (Exception e) {
				_coreLogger.exception(e);
			}
		}
		return result;
	}
	
	//Check if subsystem is Sentry
    public boolean isSentry()
    {
        JEV_ExpandableSubsystem sys = this.getExpandableSubsystem();
        boolean result = false;
        if (sys != null && isCimomAtLeastVersion("7.31.0")) {
            try {
                // The IsSentry property is refreshed only when the navi object does not have it
                // yet, before IsSentry() is read.
                if (sys.getNaviObject().getPropertyByName("IsSentry") == null){
                    sys.refreshProperties(new String [] {"IsSentry"});
                }
                if (sys.IsSentry()) {
					result = true;
				}
			} catch (Exception e) {
				_coreLogger.exception(e);
			}
		}
		return result;
	}

    
    /*
    * Setting the flags on unconfigured ports
    */
    public void setUninitializedPortsFlags(JEV_FlexPort thePort, JEV_IOModuleDevice IOModules, Long thePortStatus,String mapValue)
    {
        try
        {
            // Only non-persisted ports pass; empty ports (state 2) pass only on iSCSI modules
            // (transport 2), and state 1 never passes. A non-persisted empty port on a fibre
            // module is skipped, while the same port on an iSCSI module raises
            // uninitializedISCSIPorts and uninitializedPorts.
            if (!thePort.IsPersisted() &&                                    // Port is not persisted
                ((thePortStatus.longValue() != 2L) ||                        // Port is not empty,
                 ((thePortStatus.longValue() == 2L) &&                       // or empty on an iSCSI module
                  (IOModules.TransportType() == 2L))) &&
                (thePortStatus.longValue() != 1L))                           // Port state 1 is skipped
            {
                //------------------------------------------
                // Setting the uninitialized flags for iSCSI
                //------------------------------------------
                if (!uninitializedISCSIPorts &&
                        (IOModules.TransportType() == 2L))
                {
                    uninitializedISCSIPorts = true;
                }
                
                //----------------------------------------------------
                // Setting the uninitialized flags for Fibre/Backend Ports
                // On Sentry back end SLICs, ports other than "1" count as fibre.
                //----------------------------------------------------
                if (!uninitializedFibrePorts &&
                    ((IOModules.TransportType() == 1L) ||
                     ((isSentry() && (IOModules.SLICClass() == 2L)) &&   //For back end transport slic
                      (!mapValue.equals("1")))
                     ))
                    uninitializedFibrePorts = true;
                
                //------------------------------------------
                // Setting the uninitialized flags for SAS Ports
                // On Sentry back end SLICs, only physical port 1 counts as SAS.
                //------------------------------------------
                if (!uninitializedSASPorts &&
                    ((IOModules.TransportType() == 3L) ||
                     ((isSentry() && (IOModules.SLICClass() == 2L)) &&   //For back end transport slic
                      (thePort.PhysicalPortID() == 1))                   //choosing physical port ID 1
                     ))
                    uninitializedSASPorts = true;
                //------------------------------------------
                // Setting the uninitialized flags for FCoE Ports
                //------------------------------------------
                if (!uninitializedFCoEPorts &&
                    (IOModules.TransportType() == 4L)) 
                    uninitializedFCoEPorts = true;
                
                // Raised for every port that passed the filter, even when none of the transport
                // types above matched.
                uninitializedPorts = true;
            }
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while setting flags for uninitialized ports", e);
        }
    }

    /**
     * Counts SAS ports on SPA.
     */
    public void setPersistedSASPortCount(JEV_FlexPort thePort, Long spID)
    {
        try
        {
            // The persisted flag is not consulted, so every SAS port on SP id 1 is counted.
            if ((spID.longValue() == 1) &&
                (thePort.TransportType() == 3L))
                 numberOfSASPorts++;
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while setting count of persisted SAS Ports", e);
        }

    }

    /**
     * Counts FCoE ports on SPA.
     */
    public void setPersistedFCoEPortCount(JEV_FlexPort thePort, Long spID)
    {
        try
        {
            // As with SAS, every FCoE port on SP id 1 is counted whether or not it is persisted.
            if ((spID.longValue() == 1) &&
                (thePort.TransportType() == 4L))
                 numberOfFCoEPorts++;
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while setting count of persisted FCoE Ports", e);
        }

    }

    /*
    * For SPA only / all ports - persisted flag checked.
    */
    public void setPersistedFCPortsCount(JEV_FlexPort thePort, Long spID)
    {
        try
        {
            // Unlike setFCPortsCount, only persisted fibre ports count; setPortLimitExceedFlags
            // tests this value for equality with the FC maximum.
            if ((spID.longValue() == 1) &&
                (thePort.IsPersisted()) &&
                (thePort.TransportType() == 1L))
                numberOfPersistedFCPorts++;
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while setting count of persisted FC Ports", e);
        }
    }     
    
    /*
    * For SPA only / all ports - persisted flag not checked.
    */
    public void setFCPortsCount(JEV_FlexPort thePort, Long spID)
    {
        try
        {
            // Counts persisted and non-persisted fibre ports alike; getConfigInfo calls it only on
            // 7.31.0 or later, so below that the count stays 0.
            if ((spID.longValue() == 1) &&
                (thePort.TransportType() == 1L))
                numberOfFCPorts++;
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while setting count of FC Ports", e);
        }
    }

    /*
    * Counting all 1G and 10G iSCSI ports
    */
    public void set1GAnd10GiSCSIPortsCount(JEV_IOModuleDevice IOModules)
    {
        try
        {
            // Counts from the module's SLIC type, so a type 2 module adds 2 to the 1G count
            // without looking at its ports; the 1G and 10G type sets do not overlap, so one module
            // adds to at most one count.
            if (IOModules.TransportType() == 2L)
            {
                getExpandableSubsystem().getNaviObject();

                numberOf1GISCSIPorts += get1GISCSIPortNumber(IOModules.SLICType());
                numberOf10GISCSIPorts += get10GISCSIPortNumber(IOModules.SLICType());
                
            }
        }
        catch (Exception e)
        {
            _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while setting count of iSCSI Ports", e);
        }
    }

    /*
    * Setting the flags for Persisted port count exceeding limit
    *
    */
    public void setPortLimitExceedFlags()
    {
        // Maxima are reset first so a failed query leaves 0 rather than a value from an earlier
        // scan.
        maxFCPortsPerSP = 0;
        maxSASPortsPerSP = 0;
        maxFCoEPortsPerSP = 0;
        try
        {
            maxFCPortsPerSP = (int)subsystem.MaxNumberOfFlexFibreChannelPortsPerSP();
            // The FCoE maximum is read only from 7.30.10 and the SAS maximum only from 7.31.0;
            // below those versions the maximum stays 0, so any counted FCoE or SAS port on SP id 1
            // sets its exceeded flag.
            if (isCimomAtLeastVersion("7.30.10")) {
            	maxFCoEPortsPerSP = (int)subsystem.MaxNumberOfFlexFCoEPortsPerSP();
            }
            if (isCimomAtLeastVersion("7.31.0"))   
            {
                maxSASPortsPerSP = (int)subsystem.MaxNumberOfFlexBackEndPortsPerSP();
            }
        }
        catch (Exception e)
        {
            _coreLogger.exception(e);
        }
        
        // Runs on every version: with a maximum of 4, four persisted fibre ports plus one
        // uninitialized fibre module set the flag, while three persisted ports do not.
        if (((numberOfPersistedFCPorts == maxFCPortsPerSP) && (uninitializedFibreIOModules == true)))
        {
            bFCPortLimitExceeded = true;
        }
        // For elias and beyond
        if (isCimomAtLeastVersion("7.31.0"))
        {
            // The count of all fibre ports is compared as well, so 5 ports against a maximum of 4
            // set the flag.
            if (numberOfFCPorts > maxFCPortsPerSP)
            {
            	bFCPortLimitExceeded = true;
            }        	
        }
        
        // The iSCSI checks also store the maxima they read, which storeDataInWizardHash publishes
        // afterwards, so they must run before it.
        if (is1GISCSIPortExceedLimitation(numberOf1GISCSIPorts))
        {
            b1GISCSIPortLimitExceeded = true;
        }
        if (isTotalISCSIPortExceedLimitation(numberOf1GISCSIPorts, numberOf10GISCSIPorts))
        {
            bISCSIPortLimitExceeded = true;
        }
        if (is10GISCSIPortExceedLimitation(numberOf10GISCSIPorts))
        {
            b10GISCSIPortLimitExceeded = true;
        }        
        if (numberOfSASPorts > maxSASPortsPerSP)
        {
            bSASPortLimitExceeded = true;
        }
        if (numberOfFCoEPorts > maxFCoEPortsPerSP){
            bFCoEPortLimitExceeded = true;
        }

    }

    /*
     * Sets the faulted CRU flag if any IO carrier of the cabinet is faulted.
     */

    public void checkForFaultedCarriersForDreadnought(JEV_ExpandableCabinet expandableCabinet)
    {
        // Stops at the first carrier in state 4; a carrier whose state cannot be read is logged
        // and the next one is tried.
        JEV_IOCarrierDevice[] carriers = expandableCabinet.EV_HasIOCarrierList(null);

        for (int i = 0; i < carriers.length; i++)
        {
            try
            {
                long deviceState = carriers[i].DeviceState();

                if (deviceState == 4L)
                {
                    faulted = true;

                    return;
                }
            }
            catch (Exception e)
            {
                _coreLogger.log(FxCoreLevel.ERROR, "Exception caught while trying to get the device state of the carrier.", e);
            }
        }
    }

    /*
    * Storing the data in the wizard hash map
    */
    public void storeDataInWizardHash(WizardData wizardData)
    {
        // An empty SP map leaves its key unwritten, which the display methods must allow for.
        if (!_SPAIOModulesHash.isEmpty())
        {
            wizardData.putWizardData("SPA Current Config", _SPAIOModulesHash);
        }

        if (!_SPBIOModulesHash.isEmpty())
        {
            wizardData.putWizardData("SPB Current Config", _SPBIOModulesHash);
        }

        wizardData.putWizardData("Subsystem Wrapper", subsystem);
        wizardData.putWizardData("Subsystem Type", new Long(subsystemType));
        wizardData.putWizardData("Empty Slots", new Boolean(emptySlot));
        wizardData.putWizardData("Uninitialized IOModules", new Boolean(uninitializedIOModules));
        wizardData.putWizardData("Uninitialized Fibre IOModules", new Boolean(uninitializedFibreIOModules));
        wizardData.putWizardData("AsymmetricIOModule", new Boolean(asymmetricIOModules));
        wizardData.putWizardData("Uninitialized Ports", new Boolean(uninitializedPorts));
        wizardData.putWizardData("Faulted CRUs", new Boolean(faulted));
        wizardData.putWizardData("Empty Ports", new Boolean(emptyPort));
        wizardData.putWizardData("Uninitialized Fibre Ports", new Boolean(uninitializedFibrePorts));
        wizardData.putWizardData("Uninitialized ISCSI Ports", new Boolean(uninitializedISCSIPorts));
        wizardData.putWizardData("Uninitialized SAS Ports", new Boolean(uninitializedSASPorts));
        wizardData.putWizardData("Uninitialized FCoE Ports", new Boolean(uninitializedFCoEPorts));

        // The int counters and maxima are autoboxed to Integer, while the flags are stored as
        // Boolean objects.
        wizardData.putWizardData("Persisted FC Ports", numberOfPersistedFCPorts);
        wizardData.putWizardData("Max FC Ports", maxFCPortsPerSP);
        // Follows the same version switch as the FC limit: all fibre ports from 7.31.0 on,
        // persisted ones before.
        wizardData.putWizardData("Current FC Ports", isCimomAtLeastVersion("7.31.0") ? numberOfFCPorts : numberOfPersistedFCPorts);

        wizardData.putWizardData("Max FCoE Ports", maxFCoEPortsPerSP);
        wizardData.putWizardData("Current FCoE Ports", numberOfFCoEPorts);

        wizardData.putWizardData("Max SAS Ports", maxSASPortsPerSP);
        wizardData.putWizardData("Current SAS Ports", numberOfSASPorts);

        wizardData.putWizardData("Max 1G ISCSI Ports", max1GISCSIPortsPerSP);
        wizardData.putWizardData("Current 1G ISCSI Ports", numberOf1GISCSIPorts);
                
        
        wizardData.putWizardData("Max 10G ISCSI Ports", max10GISCSIPortsPerSP);
        wizardData.putWizardData("Current 10G ISCSI Ports", numberOf10GISCSIPorts);        

        wizardData.putWizardData("Max ISCSI Ports", maxTotalISCSIPortPerSP);
        // The combined iSCSI count is the sum of the 1G and 10G counts, the same sum
        // isTotalISCSIPortExceedLimitation compares.
        wizardData.putWizardData("Current ISCSI Ports", numberOf10GISCSIPorts+numberOf1GISCSIPorts);        
        
        wizardData.putWizardData("FC Ports Exceeded", new Boolean(bFCPortLimitExceeded));
        wizardData.putWizardData("ISCSI Ports Exceeded", new Boolean(bISCSIPortLimitExceeded));
        wizardData.putWizardData("1G ISCSI Ports Exceeded", new Boolean(b1GISCSIPortLimitExceeded));
        wizardData.putWizardData("10G ISCSI Ports Exceeded", new Boolean(b10GISCSIPortLimitExceeded));
        wizardData.putWizardData("SAS Ports Exceeded", new Boolean(bSASPortLimitExceeded));
        wizardData.putWizardData("FCoE Ports Exceeded", new Boolean(bFCoEPortLimitExceeded));
        wizardData.putWizardData("Unsupported SLIC", new Boolean(unsupportedSlic));

        if (unsupportedSlot != null)
        {
            wizardData.putWizardData("Unsupported Slot", new String(unsupportedSlot));
        }
    }

    /*
     * Looks up the label of a SLIC type; the supported types and labels are cached.
     */
    public String getSLICTypeAsString(long sliceType)
    {
        // Both arrays are fetched once and reused; if fetching throws, "FLEXPORTS_UNKNOWN" is
        // returned, and a still-null array makes the next call fetch again.
        if ((_supportedTypes == null) || (_supportedLabels == null))
        {
            JEV_ExpandableSubsystem subsystem = getExpandableSubsystem();

            try
            {
                _supportedLabels = subsystem.SupportedSLICLabels(subsystem.getNaviObject());
                _supportedTypes = subsystem.SupportedSLICTypes(subsystem.getNaviObject());
            }
            catch (Exception e)
            {
                //When method SupportedSLICLabels failed, label "Unknown"
                _coreLogger.exception(e);
                return _rscMgr.getString("FLEXPORTS_UNKNOWN");               
            }
        }

        // Linear search over the parallel arrays, bounded by the label array, so the type array
        // must be at least as long; if type index 2 equals sliceType, label 2 is returned, and a
        // type with no match falls through to the unknown label.
        for (int sliceCount = 0; sliceCount < _supportedLabels.length; sliceCount++)
        {
            if (_supportedTypes[sliceCount] == sliceType)
            {
                return _supportedLabels[sliceCount];
            }
        }

        return _rscMgr.getString("FLEXPORTS_UNKNOWN");
    }

    /**
     * Type 64 gives 4 ports from 7.31.0 on and 0 before; type 2 gives 2 on any version; every
     * other type gives 0.
     */
    public int get1GISCSIPortNumber(long type) {
    	if (isEliasOrHigher() && (type == 64L)) {
    	    return NUM_PORTS_iSCSI_4PORT_MODULE;
    	} else if (type == 2L){
    		return NUM_PORTS_iSCSI_MODULE;
    	} else {
    		return 0;
    	}
    }

    /**
     * Types 8, 512, 1024 and 8192 give 2 ports each, but only while isLibraOrBetter holds;
     * otherwise, and for any other type, the result is 0.
     */
    public int get10GISCSIPortNumber(long type) {
    	if(isLibraOrBetter() && ((type == 8L)
    							 || (type == 512L)
    							 || (type == 1024L)
    							 || (type == 8192L))){
    		return NUM_PORTS_iSCSI_MODULE;
    	} else {
    		return 0;
    	}
    }

    /**
     * Checked only from 7.32.0 up to the isThompsonRiverOrHigher versions, where the combined
     * check takes over; otherwise it returns false and leaves max1GISCSIPortsPerSP unchanged.
     * Against a read maximum of 4, five ports give true and four give false.
     */
    public boolean is1GISCSIPortExceedLimitation(int current){
    	if (!isInyoOrHigher() || isThompsonRiverOrHigher()) return false;
        max1GISCSIPortsPerSP = 0;
        try {
            max1GISCSIPortsPerSP = (int) subsystem.MaxNumberOfFlexiSCSIPortsPerSP();
            
        } catch(Exception e){
            _coreLogger.exception(e);
        }

        if (current > max1GISCSIPortsPerSP){
            return true;
        }
        return false;
    }

    /**
     * Runs only while isLibraOrBetter holds and the isThompsonRiverOrHigher versions are not
     * reached; a failed read leaves the maximum at 0, so any counted 10G port is then over the
     * limit.
     */
    public boolean is10GISCSIPortExceedLimitation(int current)
    {
        if (!isLibraOrBetter() || isThompsonRiverOrHigher()) return false;
        max10GISCSIPortsPerSP = 0;
        try {
            max10GISCSIPortsPerSP = (int) subsystem.MaxNumberOfFlex10GiSCSIPortsPerSP(subsystem.getNaviObject());
            
        } catch(Exception e){
            _coreLogger.exception(e);
        }

        if (current > max10GISCSIPortsPerSP){
            return true;
        }
        return false;

    }
    
    /**
     * Three version bands: from isThompsonRiverOrHigher the 1G plus 10G sum is compared with the
     * combined maximum; from 7.32.0 below that band, false is returned with the maximum left at 0;
     * below 7.32.0 the sum is compared with the plain iSCSI maximum. Four 1G and six 10G ports
     * against a combined maximum of 8 give 10 > 8, so true.
     */
    public boolean isTotalISCSIPortExceedLimitation(int num1GPorts, int num10GPorts){
        maxTotalISCSIPortPerSP = 0;
        if (isThompsonRiverOrHigher()){
            try {
                maxTotalISCSIPortPerSP = (int) subsystem.MaxNumberOfCombinedFlexiSCSIPortsPerSP();
            } catch(Exception e){
                _coreLogger.exception(e);
            }

            if (num1GPorts + num10GPorts > maxTotalISCSIPortPerSP) {
                return true;
            }
            return false;
        } else if (isInyoOrHigher()){
            //The total iSCSI limitation is not checked here,
            //the individual 1G and 10G limitation checks cover this case.
            return false;
        } else {
            try {
                maxTotalISCSIPortPerSP = (int) subsystem.MaxNumberOfFlexiSCSIPortsPerSP();
            } catch(Exception e){
                _coreLogger.exception(e);
            }

            if (num1GPorts + num10GPorts > maxTotalISCSIPortPerSP) {
                return true;
            }

            return false;
        }
    }



    //-----------------------------------------------------------------------------------------------
    //
    //  Inner Class
    //
    //-----------------------------------------------------------------------------------------------

    public static class FlexPortCompartor implements Comparator
    {
        /**
         * Orders ports by ascending physical port id: ids 3 and 1 compare as 3 - 1 = 2, so port 1
         * sorts first; if either id cannot be read, -1 is returned.
         */
        public int compare(Object obj1, Object obj2)
        {
            try
            {
                return (int) ((JEV_FlexPort) obj1).PhysicalPortID() - (int) ((JEV_FlexPort) obj2).PhysicalPortID();
            }
            catch (Exception e)
            {
                return -1;
            }
        }
    }
}
