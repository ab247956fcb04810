/*
 * Builds an in-memory model of a storage subsystem's back-end buses and decides whether rescanning
 * them can change bus speed. The constructor reads the nest loop states of the first SP and makes
 * one Bus per state. It then assigns each connected cabinet to the Bus whose ID matches its bus
 * ID. Each Bus records its valid disks, LCCs and speed-bypassed devices and keeps bounds on device
 * maximum speeds. The outer class combines the per-bus rescan states to gate isResetAllowed and
 * runs the rescan in resetBEBusSpeed. Registered observers set one shared change flag that blocks
 * any reset once it is set.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinetFactory;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_LCCDevice;
import com.emc.navisphere.gui.wrappers.JEV_NestLoopState;
import com.emc.navisphere.gui.wrappers.JEV_SPDPEDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDPEDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Acts as both the property observer for subsystem and device objects and the top-level listener
 * for subsystem removal; either callback can only set _bSystemChange, never clear it.
 */
public class BackendBusInformation implements INaviObserver, INaviTopLevelObjectListener
{
    /**
     * Owns every observer registration made by this instance; set to null when the subsystem is
     * removed, which makes unRegisterObservers skip deregistration.
     */
    private ObserverManager     _observerManager = null;
    private JEV_SPSubsystem     _subSystem = null;
    /**
     * Holds one Bus per nest loop state that built without error, in the order reported by the
     * first SP; getBus searches it linearly by bus ID.
     */
    private Vector              _vBus = null;
    /**
     * Becomes true on any observer update or on removal of the subsystem, and stays true for the
     * life of the instance; isResetAllowed returns false once it is set.
     */
    private boolean             _bSystemChange = false;
    private JEV_SPDevice []     _SPDevices = null;
    /**
     * Object classes watched on the subsystem object; _registerObservers registers two observers
     * per entry.
     */
    private static final String [] OBSERVER_TYPES =
    {
        "EV_SPDevice",
        "EV_Cabinet",
        "EV_DiskDevice",
        "EV_NestLoopState"
    };
    private boolean             _bRegisterListeners = true;
    /**
     * Connected cabinets reporting bus ID 9999; they are kept here and never added to a Bus.
     */
    private Vector              _vDisklessEnclosures = null;

    /**
     * Rescan-state codes returned by Bus.getRescanState and combined by getRescanState; the outer
     * method can produce only the first four, because it has no case for
     * NO_CHANGE_NO_DEVICES_CONNECTED and so skips such buses.
     */
    public static final int     CHANGE_MAY_OCCUR = 0;
    public static final int     CHANGE_WILL_OCCUR = 1;
    public static final int     NO_CHANGE_ALL_SAME_SPEED = 2;
    public static final int     NO_CHANGE_LIMITING_DEVICE = 3;
    public static final int     NO_CHANGE_NO_DEVICES_CONNECTED = 4;


    /**
     * Builds the whole bus model at once; with a null subsystem nothing is created, and the
     * collection fields stay null.
     */
    public BackendBusInformation(JEV_SPSubsystem subSystem)
    {
        _subSystem = subSystem;
        _initialize();
    }

    public BackendBusInformation(JEV_SPSubsystem subSystem, boolean bRegister)
    {
        this(subSystem);
        _bRegisterListeners = bRegister;
    }

    public JEV_SPSubsystem getSubSystem()
    {
        return _subSystem;
    }

    public JEV_SPDevice[] getSPDevices()
    {
        return _SPDevices;
    }

    /**
     * Returns null when the rescan call succeeds or when the subsystem is not a
     * JEV_ExpandableSubsystem; otherwise it returns the error text of the failure.
     */
    public String resetBEBusSpeed()
    {
        String sErrorText = null;
        // Observers are removed before the rescan starts, so changes caused by the rescan itself
        // no longer reach update() or set the change flag.
        unRegisterObservers();

        if (_subSystem instanceof JEV_ExpandableSubsystem)
        {
            JEV_ExpandableSubsystem expSubSystem =
                    (JEV_ExpandableSubsystem)_subSystem;

            // The current CIMAPI timeout is saved here and put back in both the success path and
            // the exception path, so the short timeout never outlives this call.
            int timeout = CIMAPI.getInstance().getTimeout();
            try
            {
                CIMAPI.getInstance().setTimeout(1);

                JEV_ERROR jevError = expSubSystem.RescanBackendBus();
                // A null JEV_ERROR counts as success, and in that case the code goes on to attempt
                // fail-over.
                if (jevError != null && !jevError.Success())
                {
                    sErrorText = jevError.Why();
                    JNfxLog.ERROR(jevError.When() + " " + jevError.Where() + " " +
                        jevError.Why() + " " + jevError.Who(),
                        "BackendBusInformation:resetBEBusSpeed");
                }
                else
                {
                    // Explicitly going to attempt fail-over.
                    ((NaviDomainMember)_subSystem.getInstanceName().getCimomCluster()).attemptFailOver();
                }
                // Restore timeout
                (CIMAPI.getInstance()).setTimeout(timeout);

            }
            catch(Exception e)
            {
                JNfxLog.ERROR(e.toString(), "BackendBusInformation:resetBEBusSpeed");
                // Any exception, including one from the cast to NaviDomainMember or from
                // attemptFailOver, is turned into the resource string for an unknown reset error.
                sErrorText = BackendBusWizardHelper._rscMgr.getString("UNKNOWN_RESET_ERROR");
                // Restore timeout
                (CIMAPI.getInstance()).setTimeout(timeout);
            }
        }

        return sErrorText;
    }

    /**
     * Order matters: buses must exist before cabinets are read, because each cabinet is attached
     * by looking up its bus with getBus, and a missing bus only gets logged.
     */
    private void _initialize()
    {
        if (_subSystem != null)
        {
            _observerManager = new ObserverManager();
            _vBus = new Vector();
            _vDisklessEnclosures = new Vector();

            _registerObservers();

            // Only the first SP is used to find the nest loop states; no Bus is built when there
            // is no SP or the first SP cannot be wrapped as a JEV_SPDPEDevice.
            _SPDevices = _subSystem.EV_HasSP(BackendBusWizardHelper.SP_PROPERTIES);
            if ((_SPDevices != null) && (_SPDevices.length > 0))
            {
                JEV_SPDPEDevice spDevice = JEV_SPDPEDeviceFactory.Create(_SPDevices[0].getNaviObject());
                if (spDevice != null)
                {
                    JEV_NestLoopState nestLoopStates[] = spDevice.EV_HasNestLoopState(BackendBusWizardHelper.NEST_LOOP_STATE_PROPERTIES);
                    if (nestLoopStates != null)
                    {
                        for (int nNestLoopState = 0; nNestLoopState < nestLoopStates.length; nNestLoopState++)
                        {
                            JEV_NestLoopState nls = nestLoopStates[nNestLoopState];
                            if (nls != null)
                            {
                                try
                                {
                                    // A Bus whose constructor throws is logged and left out, and
                                    // so is the observer for that nest loop state, because
                                    // registration comes after construction.
                                    Bus bus = new Bus(nls);
                                    _registerChangeObserver(nls.getNaviObject());
                                    _vBus.add(bus);
                                }
                                catch (Exception e)
                                {
                                    JNfxLog.ERROR(e.toString(), "BackendBusInformation::_initialize - NestLoopState");
                                }
                            }
                        }
                    }
                }
            }

            JEV_Cabinet[] cabinets = _subSystem.EV_HasCabinet(BackendBusWizardHelper.CABINET_PROPERTIES);
            if (cabinets != null)
            {
                for (int nCab=0; nCab<cabinets.length; nCab++)
                {
                    try
                    {
                        JEV_DAECabinet cab = JEV_DAECabinetFactory.Create(cabinets[nCab].getNaviObject());
                        if (cab != null)
                        {
                            _registerChangeObserver(cab.getNaviObject());
                            // Cabinets with connection state 0 are skipped entirely, although
                            // their change observer has already been registered.
                            long lConnectState = cab.ConnectionState();
                            if (lConnectState != 0)
                            {
                                long lVirtualBusID = cab.BusID();
                                // For example, a cabinet reporting bus ID 3 goes to the Bus with
                                // ID 3 if one exists, while one reporting 9999 goes to the
                                // diskless list.
                                if (lVirtualBusID != 9999)
                                {
                                    Bus bus = getBus(lVirtualBusID);
                                    if (bus != null)
                                    {
                                        bus._addCabinet(cab);
                                    }
                                    else
                                    {
                                        JNfxLog.ERROR("Bus ID not found", "BackendBusInformation::init addCabinet " + lVirtualBusID);
                                    }
                                }
                                else
                                {
                                    _vDisklessEnclosures.add(cab);
                                }

                            }
                        }
                    }
                    catch(Exception e)
                    {
                        JNfxLog.ERROR(e.toString(), "BackendBusInformation::init addCabinet");
                    }

                }
            }
        }
    }

    public Vector getDiskLessEnclosures()
    {
        return _vDisklessEnclosures;
    }

    /**
     * Safe to call more than once; the top-level listener is removed even when _observerManager is
     * already null.
     */
    public void unRegisterObservers()
    {
        if (_observerManager != null)
        {
            _observerManager.deregisterAllObservers();
        }
        TopLevelObjectManager.getInstance().removeTopLevelObjectListener("EV_Subsystem",
                                                                         this);
    }

    /**
     * Watches the properties listed in BackendBusWizardHelper for cabinets, disks or nest loop
     * states; objects of any other class, or any call made while _bRegisterListeners is false,
     * register nothing.
     */
    private void _registerChangeObserver(INaviObject naviObject)
    {
        String [] sProperties = null;

        if (_bRegisterListeners == true)
        {
            if (naviObject.classIsA("EV_Cabinet"))
            {
                sProperties = BackendBusWizardHelper.CABINET_PROPERTIES;
            }
            else if (naviObject.classIsA("EV_DiskDevice"))
            {
                sProperties = BackendBusWizardHelper.DISK_PROPERTIES;
            }
            else if (naviObject.classIsA("EV_NestLoopState"))
            {
                sProperties = BackendBusWizardHelper.NEST_LOOP_STATE_PROPERTIES;
            }
            if (sProperties != null)
            {
                INaviProperty [] naviProps = new INaviProperty[sProperties.length];
                for (int i=0; i<sProperties.length; i++)
                {
                    // The property array is built in the same order as the helper's name list, one
                    // entry per name.
                    naviProps[i] = naviObject.getPropertyByName(sProperties[i]);
                }
                CIMObserverProperty observer = new CIMObserverProperty(1,
                                                                       naviProps,
                                                                       "",
                                                                       this);
                _observerManager.registerObserver(naviObject, observer);
            }
        }
    }

    /**
     * Adds the subsystem listener and, for each of the four object types, two observers (codes 2
     * and 3) on the subsystem object, which makes eight registrations in all.
     */
    private void _registerObservers()
    {
        if (_bRegisterListeners == true)
        {
            TopLevelObjectManager.getInstance().addTopLevelObjectListener("EV_Subsystem",
                    this);
            for (int i = 0; i < BackendBusInformation.OBSERVER_TYPES.length; i++)
            {
                CIMObserverProperty observer1 = new CIMObserverProperty(2,
                        null, OBSERVER_TYPES[i], this);
                CIMObserverProperty observer2 = new CIMObserverProperty(3,
                        null, OBSERVER_TYPES[i], this);

                _observerManager.registerObserver(_subSystem.getNaviObject(),
                                                  observer1);

                _observerManager.registerObserver(_subSystem.getNaviObject(),
                                                  observer2);
            }
        }
    }

    /**
     * Every callback counts as a system change, whatever the object or observer.
     */
    public void update(INaviObject naviObject, INaviObject naviObject1, CIMObserverProperty observer)
    {
        _bSystemChange = true;
    }

    public void notifyObjectAdded(INaviObject naviObject, String s, IFxDomainScope iFxDomainScope)
    {
    }

    public void notifyObjectRemoved(INaviObject naviObject, String s, IFxDomainScope iFxDomainScope)
    {
        // Compares by reference, so only the exact object held by this subsystem triggers the
        // change.
        if (_subSystem.getNaviObject() == naviObject)
        {
            _observerManager = null;
            _bSystemChange = true;
        }
    }

    /**
     * Returns false as soon as any CIMOM status is not 1 or any SP reads as unmanaged after
     * IsManaged is refreshed; an exception while checking an SP is logged, and that SP is treated
     * as reachable.
     */
    public boolean pingSystem()
    {
        // First ping the cimoms.  If one does not respond then we cannot do rescan
        ICimom [] cimoms = _subSystem.getInstanceName().getCimomCluster().getAllCimoms();
        for (int i=0; i<cimoms.length; i++)
        {
            int nCimomStatus = NaviDomainMember.PING_CIMOM(cimoms[i]);
            if (nCimomStatus != 1)
            {
                return false;
            }
        }

        // Assumes _SPDevices is non-null, which holds only if EV_HasSP returned an array when the
        // object was built.
        for (int nSP=0; nSP<_SPDevices.length; nSP++)
        {
            JEV_SPDevice spDevice = _SPDevices[nSP];
            try
            {
                spDevice.getNaviObject().refreshProperties(new String []{"IsManaged"});
                // If the SP is no longer managed, we cannot proceed
                if (spDevice.IsManaged() == false)
                {
                    return false;
                }
            }
            catch(Exception e)
            {
                JNfxLog.ERROR(e.toString(), "BackendBusInformation:pingSystem:");
            }
        }
        return true;
    }

    public boolean hasSystemChanged()
    {
        return _bSystemChange;
    }

    /**
     * Combines the bus states with CHANGE_WILL_OCCUR winning at once and otherwise
     * CHANGE_MAY_OCCUR over NO_CHANGE_LIMITING_DEVICE over NO_CHANGE_ALL_SAME_SPEED. For example,
     * LIMITING then SAME gives LIMITING, and SAME then MAY gives MAY. An empty bus list gives
     * NO_CHANGE_ALL_SAME_SPEED.
     */
    public int getRescanState()
    {
        int nChangeStatus = NO_CHANGE_ALL_SAME_SPEED;
        for (Iterator it = _vBus.iterator(); it.hasNext(); )
        {
            Bus bus = (Bus)it.next();
            int curState = bus.getRescanState();
            switch(curState)
            {
                case CHANGE_MAY_OCCUR:
                {
                    nChangeStatus = CHANGE_MAY_OCCUR;
                    break;
                }
                case CHANGE_WILL_OCCUR:
                {
                    return CHANGE_WILL_OCCUR;
                }
                case NO_CHANGE_ALL_SAME_SPEED:
                {
                    if ((nChangeStatus != CHANGE_MAY_OCCUR) &&
                        (nChangeStatus != NO_CHANGE_LIMITING_DEVICE))
                    {
                        nChangeStatus = NO_CHANGE_ALL_SAME_SPEED;
                    }
                    break;
                }
                case NO_CHANGE_LIMITING_DEVICE:
                {
                    if (nChangeStatus != CHANGE_MAY_OCCUR)
                    {
                        nChangeStatus = NO_CHANGE_LIMITING_DEVICE;
                    }
                    break;
                }
            }
        }

        return nChangeStatus;
    }

    /**
     * Returns null for a null ID; a string that is not an integer makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    public Bus getBus(String strBusID)
    {
        Bus bus = null;

        if (strBusID != null)
        {
            bus = getBus(Integer.parseInt(strBusID));
        }
        return bus;
    }

    public Bus getBus(long lBusID)
    {
        for (Iterator it = _vBus.iterator(); it.hasNext(); )
        {
            Bus bus = (Bus)it.next();
            if (bus.getBusID() == lBusID)
            {
                return bus;
            }
        }
        return null;
    }

    /**
     * Returns a sorted copy; the order of _vBus itself is left unchanged.
     */
    public Bus[] getBuses()
    {
        Bus [] arBuses = new Bus[_vBus.size()];
        Bus [] sortedBuses = (Bus [])_vBus.toArray(arBuses);
        Arrays.sort(sortedBuses, BackendBusWizardHelper.BUS_COMPARTOR);
        return sortedBuses;
    }

    /**
     * A reset is allowed only when no change has been seen and the combined state is
     * CHANGE_MAY_OCCUR or CHANGE_WILL_OCCUR; with no buses the combined state is
     * NO_CHANGE_ALL_SAME_SPEED, so no reset is allowed.
     */
    public boolean isResetAllowed()
    {
        boolean bReset = true;
        if (_bSystemChange ||
            getRescanState() == NO_CHANGE_ALL_SAME_SPEED ||
            getRescanState() == NO_CHANGE_LIMITING_DEVICE)
        {
            bReset = false;
        }

        return bReset;
    }

    /**
     * Counts the buses whose own state is CHANGE_MAY_OCCUR or CHANGE_WILL_OCCUR; each call
     * recomputes every bus state.
     */
    public int getCanChangeCount()
    {
        int nCanChangeCount = 0;
        for (Iterator it = _vBus.iterator(); it.hasNext(); )
        {
            Bus bus = (Bus)it.next();
            if (bus.getCanChange())
            {
                nCanChangeCount++;
            }
        }
        return nCanChangeCount;
    }

    /**
     * Joins the per-bus disk arrays and then sorts the whole list again, so the result is ordered
     * across buses and not bus by bus.
     */
    public JEV_DiskDevice[] getDisksOnSystem()
    {
        Vector vDisksOnSystem = new Vector();

        for (Iterator it = _vBus.iterator(); it.hasNext(); )
        {
            Bus bus = (Bus)it.next();
            vDisksOnSystem.addAll(Arrays.asList(bus.getDisksOnBus()));
        }
        JEV_DiskDevice [] arDisks = (JEV_DiskDevice [])vDisksOnSystem.toArray(new JEV_DiskDevice[vDisksOnSystem.size()]);
        Arrays.sort(arDisks, BackendBusWizardHelper.DISK_COMPARTOR);

        return arDisks;
    }

    public JEV_DAECabinet[] getCabinetsOnSystem()
    {
        Vector vCabsOnSystem = new Vector();

        for (Iterator it = _vBus.iterator(); it.hasNext(); )
        {
            Bus bus = (Bus)it.next();
            vCabsOnSystem.addAll(Arrays.asList(bus.getCabinetsOnBus()));
        }
        JEV_DAECabinet [] arCabs = (JEV_DAECabinet [])vCabsOnSystem.toArray(new JEV_DAECabinet[vCabsOnSystem.size()]);
        Arrays.sort(arCabs, BackendBusWizardHelper.CABINET_COMPARTOR);

        return arCabs;
    }

    /**
     * When no Bus matches the disk's bus ID, the null dereference is caught and 0 is returned,
     * which is the same value as SPEED_UNKNOWN.
     */
    public long getRescanSpeed(JEV_DiskDevice disk)
    {
        long lRescanSpeed = 0;
        try
        {
            Bus bus = getBus(disk.BusID());
            lRescanSpeed = bus.getRescanSpeed();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR(e.toString(), "BackendBusInformation:getRescanSpeed");
        }
        return lRescanSpeed;
    }

    public long getRescanSpeed(JEV_DAECabinet cab)
    {
        long lRescanSpeed = 0;
        try
        {
            Bus bus = getBus(cab.BusID());
            lRescanSpeed = bus.getRescanSpeed();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR(e.toString(), "BackendBusInformation:getRescanSpeed");
        }
        return lRescanSpeed;
    }

    /**
     * Covers one virtual bus. It is filled only through _addCabinet, and its state is read through
     * getRescanState and the speed getters, which all depend on the device counts and the bypass
     * list.
     */
    public class Bus
    {
        private long                _lBusID = 0;
        /**
         * Maps each added cabinet to the array of its disks that passed isValidDisk; a cabinet
         * with no valid disks still appears here, with an empty array.
         */
        private Hashtable           _cabinetToDisk = new Hashtable();
        /**
         * Inverse lookup from each valid disk to its cabinet; the one-argument bypass check needs
         * this entry to find the disk's cabinet.
         */
        private Hashtable           _diskToCabinet = new Hashtable();
        public static final int     SPEED_UNKNOWN = 0;
        public static final int     SPEED_NOT_APPLICABLE = -1;
        /**
         * Running minimum and maximum of the maximum speeds reported by devices, seeded from the
         * allowed speed list when the nest loop state reports one.
         */
        private long                _lLowestPossibleDeviceSpeed = 0;
        private long                _lHighestPossibleDeviceSpeed = 0;
        /**
         * Stays at SPEED_NOT_APPLICABLE (-1) when the nest loop state reports a current speed of
         * 0.
         */
        private long                _lCurrentBusSpeed = SPEED_NOT_APPLICABLE;
        private JEV_NestLoopState   _nestLoopState = null;
        private JEV_LCCDevice[]     _lccDevices = null;
        /**
         * Any cabinet or disk found bypassed for speed makes the low and high speed getters return
         * SPEED_UNKNOWN.
         */
        private Vector              _vBypassedDevices = new Vector();
        private long [] 			_allowedSpeeds = null;

        // Dual use.  When no members of bus, the speed of the bus can be set to
        // the lowest bus speed.  Defaults to 2 and is replaced by the lowest
        // allowed speed of the nest loop state when one is reported.  This member
        // is NOT the bus speed.
        private long                _lLowestBusSpeed = 2;

        public Bus(JEV_NestLoopState nls) throws Exception
        {
            _nestLoopState = nls;
            _initialize();
        }

        /**
         * Exceptions from the nest loop state propagate to the caller, which drops this Bus.
         */
        private void _initialize() throws Exception
        {
            long lBusSpeed = _nestLoopState.CurrentSpeed();
            if (lBusSpeed != 0)
            {
                _lCurrentBusSpeed = lBusSpeed;
            }
            _lBusID = _nestLoopState.VirtualBusId();

            _allowedSpeeds = _nestLoopState.AllowedSpeedList();

            if (_allowedSpeeds != null && _allowedSpeeds.length > 0)
            {
            	// Sorts the reported array in place and ascending before its ends are read as seed
            	// values.
            	Arrays.sort(_allowedSpeeds);
            	_lLowestPossibleDeviceSpeed = _allowedSpeeds[_allowedSpeeds.length - 1];
		        _lHighestPossibleDeviceSpeed = _allowedSpeeds[0];
		        _lLowestBusSpeed = _allowedSpeeds[0];
            }

            // Default to bus 0 if -1 is returned.
            if (_lBusID == -1)
            {
                _lBusID = 0;
            }
            _lBusID = _lBusID;
        }

        /**
         * Order matters: cabinet bounds come first, then each disk is mapped in _diskToCabinet
         * before its own bounds are updated, because the disk bypass check looks up the disk's
         * cabinet in that map.
         */
        protected void _addCabinet(JEV_DAECabinet cabinet)
        {
            try
            {
                _updateBusSpeedBounds(cabinet);

                JEV_DiskDevice[] disks = cabinet.EV_HasAllDisks(BackendBusWizardHelper.DISK_PROPERTIES);
                Vector vSpeedRelevantDisks = new Vector();
                if (disks != null)
                {
                    for (int i=0; i<disks.length; i++)
                    {
                        JEV_DiskDevice disk = disks[i];
                        // Every disk gets a change observer, even one that isValidDisk rejects and
                        // that is never stored.
                        _registerChangeObserver(disk.getNaviObject());
                        if (isValidDisk(disk, cabinet))
                        {
                            _diskToCabinet.put(disk, cabinet);
                            _updateBusSpeedBounds(disk);
                            vSpeedRelevantDisks.add(disk);
                        }
                    }
                }
                JEV_DiskDevice [] arDisks = (JEV_DiskDevice [])vSpeedRelevantDisks.toArray(new JEV_DiskDevice[vSpeedRelevantDisks.size()]);

                _cabinetToDisk.put(cabinet, arDisks);

                // Replaces the LCC array of any earlier cabinet, so getNumberOfDevices counts only
                // the LCCs of the most recently added cabinet.
                _lccDevices = cabinet.EV_HasLCC(BackendBusWizardHelper.LCC_PROPERTIES);
                if (_lccDevices != null)
                {
                    for(int nLCC=0; nLCC<_lccDevices.length; nLCC++)
                    {
                        JEV_LCCDevice lcc = _lccDevices[nLCC];
                        _updateBusSpeedBounds(lcc.MaximumSpeed(), lcc.CurrentSpeed());
                    }
                }
            }
            catch (Exception e)
            {
                JNfxLog.ERROR(e.toString(), "Bus::addCabinet");
            }
        }

        /**
         * A disk is kept if it is bypassed for speed, or if it is not empty and its DiskState is
         * not 1; an exception while reading the state rejects the disk.
         */
        private boolean isValidDisk(JEV_DiskDevice disk, JEV_DAECabinet cabinet)
        {
            boolean bValidDisk = false;
            // A speed related bypassed disk is always valid, otherwise it must be installed
            if (isDiskSpeedRelatedBypass(disk, cabinet))
            {
                bValidDisk = true;
            }
            else
            {
                try
                {
                    if (!disk.IsEmpty() &&
                        (disk.DiskState() != 1))
                    {
                        bValidDisk = true;
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR(e.toString(), "BackendBusInformation:isValidDisk");
                }
            }
            return bValidDisk;
        }

        /**
         * Checked in this order: no devices, then rescan speed equal to current speed, then
         * bypassed devices, then unknown speed. CHANGE_WILL_OCCUR is returned only when none of
         * these apply.
         */
        public int getRescanState()
        {
            int nRescanState = CHANGE_MAY_OCCUR;

            if (getNumberOfDevices() == 0)
            {
                nRescanState = NO_CHANGE_NO_DEVICES_CONNECTED;
            }
            else if (getRescanSpeed() == getCurrentBusSpeed())
            {
                if (getLowestPossibleDeviceSpeed() != getHighestPossibleDeviceSpeed())
                {
                    nRescanState = NO_CHANGE_LIMITING_DEVICE;
                }
                else
                {
                    nRescanState = NO_CHANGE_ALL_SAME_SPEED;
                }
            }
            else if (isBypassedDevices())
            {
                nRescanState = CHANGE_MAY_OCCUR;
            }
            else if (isUnkownSpeed())
            {
                nRescanState = CHANGE_MAY_OCCUR;
            }
            else
            {
                nRescanState = CHANGE_WILL_OCCUR;
            }
            return nRescanState;
        }

        /**
         * Linear search of the valid disks, comparing parsed suffix and prefix numbers; a disk
         * whose strings fail to parse is logged and skipped, and null is returned when nothing
         * matches.
         */
        public JEV_DiskDevice getDisk(long lSuffix, long lPrefix)
        {
            JEV_DiskDevice disk = null;

            for (Enumeration enDisk = _diskToCabinet.keys(); enDisk.hasMoreElements(); )
            {
                JEV_DiskDevice curDisk = (JEV_DiskDevice)enDisk.nextElement();
                try
                {
                    long lCurDiskSuffix = Long.parseLong(curDisk.SuffixAsString());
                    long lCurDiskPrefix = Long.parseLong(curDisk.PrefixAsString());
                    // If both the prefix and suffix match, we have found the disk
                    if (lCurDiskSuffix == lSuffix && lCurDiskPrefix == lPrefix)
                    {
                        disk = curDisk;
                        break;
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR(e.toString(), "Bus::getDisk");
                }
            }
            return disk;
        }

        /**
         * Linear search of the added cabinets by enclosure ID; returns null when none match.
         */
        public JEV_DAECabinet getCabinet(long lEnclosureID)
        {
            JEV_DAECabinet cabinet = null;
            for (Enumeration enCab = _cabinetToDisk.keys(); enCab.hasMoreElements(); )
            {
                JEV_DAECabinet curCab = (JEV_DAECabinet)enCab.nextElement();
                try
                {
                    long lCurCabID = curCab.EnclosureID();
                    if (lCurCabID == lEnclosureID)
                    {
                        cabinet = curCab;
                        break;
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR(e.toString(), "Bus::getDisk");
                }
            }
            return cabinet;
        }

        /**
         * The disk suffix indexes both bypass arrays. It counts as bypassed only when both entries
         * are true; a bad suffix, out-of-range index or null array is logged and reads as false.
         */
        private boolean isDiskSpeedRelatedBypass(JEV_DiskDevice disk, JEV_DAECabinet cabinet)
        {
            boolean bSpeedRelatedBypass = false;
            if (disk != null && cabinet != null)
            {
                try
                {
                    boolean[] portBypasses = cabinet.CombinedPortBypassStatus();
                    boolean[] reqBypasses = cabinet.CombinedDiskReqBypassStatus();
                    int diskSuffix = Integer.parseInt(disk.SuffixAsString());
                    boolean bIsPortBypassed = portBypasses[diskSuffix];
                    boolean bIsReqBypassed = reqBypasses[diskSuffix];
                    if (bIsPortBypassed && bIsReqBypassed)
                    {
                        bSpeedRelatedBypass = true;
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR(e.toString(), "Bus::isSpeedRelatedBypass");
                }
            }
            return bSpeedRelatedBypass;
        }

        /**
         * Works only for disks already present in _diskToCabinet; for any other disk it returns
         * false.
         */
        private boolean isDiskSpeedRelatedBypass(JEV_DiskDevice disk)
        {
            boolean bSpeedRelatedBypass = false;
            if (disk != null)
            {
                JEV_DAECabinet cabinet = (JEV_DAECabinet)_diskToCabinet.get(disk);
                if (disk != null && cabinet != null)
                {
                    JEV_DAECabinet jevCab = JEV_DAECabinetFactory.Create(cabinet.getNaviObject());
                    if (jevCab != null)
                    {
                        bSpeedRelatedBypass = isDiskSpeedRelatedBypass(disk, jevCab);
                    }
                }
            }
            return bSpeedRelatedBypass;
        }

        /**
         * Checks if the disk on this bus is bypassed for speed related reasons.
         * @param lSuffix The suffix of the disk
         * @param lPrefix The prefix of the disk
         * @return True if the disk is both port and request bypassed, false otherwise.
         */
        public boolean isDiskSpeedRelatedBypass(long lSuffix, long lPrefix)
        {
            JEV_DiskDevice disk = getDisk(lSuffix, lPrefix);
            return isDiskSpeedRelatedBypass(disk);
        }

        /**
         * True only when the connection state is 4 and the fault symptom is 19 or 21; read errors
         * give false.
         */
        private boolean isCabinetSpeedRelatedBypass(JEV_DAECabinet cabinet)
        {
            boolean bSpeedRelatedBypass = false;
            if (cabinet != null)
            {
                try
                {
                    long lConnectState = cabinet.ConnectionState();
                    if (lConnectState == 4)
                    {
                        long lFaultSymptom = cabinet.FaultSymptom();
                        if (lFaultSymptom == 19 ||
                            lFaultSymptom == 21)
                        {
                            bSpeedRelatedBypass = true;
                        }
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR(e.toString(), "Bus::isCabinetSpeedRelatedBypass");
                }
            }
            return bSpeedRelatedBypass;
        }

        /**
         * Checks if the cabinet on this bus is bypassed for speed related reasons.
         * @param lEnclosureID The enclosure ID of the cabinet
         * @return True if the cabinet is bypassed for speed related reasons, false otherwise.
         */
        public boolean isCabinetSpeedRelatedBypass(long lEnclosureID)
        {
            JEV_DAECabinet cabinet = getCabinet(lEnclosureID);
            return isCabinetSpeedRelatedBypass(cabinet);
        }

        /**
         * A speed-bypassed cabinet pushes SPEED_UNKNOWN (0) into the bounds and is still passed on
         * to the normal update with its own maximum speed, because there is no else branch here.
         */
        protected void _updateBusSpeedBounds(JEV_DAECabinet cabinet)
        {
            // This code executes if the cabinet is bypassed for ***speed related reasons***.
            // If this cabinet is bypassed, but not for speed related reasons, we must continue.
            if (isCabinetSpeedRelatedBypass(cabinet))
            {
                _updateBusSpeedBounds(SPEED_UNKNOWN, SPEED_UNKNOWN);
                _vBypassedDevices.add(cabinet);
            }
            try
            {
                _updateBusSpeedBounds(cabinet.MaximumSpeed(), cabinet.CurrentSpeed());
            }
            catch(Exception e)
            {
                JNfxLog.ERROR(e.toString(), "Bus::updateBusSpeedBounds");
            }
        }

        /**
         * Unlike the cabinet case, a bypassed disk contributes only the 0 bound, and its reported
         * maximum speed is ignored.
         */
        protected void _updateBusSpeedBounds(JEV_DiskDevice disk)
        {
            if (isDiskSpeedRelatedBypass(disk))
            {
                _vBypassedDevices.add(disk);
                _updateBusSpeedBounds(SPEED_UNKNOWN, SPEED_UNKNOWN);
            }
            else
            {
                try
                {
                    _updateBusSpeedBounds(disk.MaximumSpeed(), disk.CurrentSpeed());
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR(e.toString(), "Bus::updateBusSpeedBounds");
                }
            }
        }

        /**
         * Only the maximum speed moves the bounds; the current speed is accepted but not used. For
         * example, with bounds 4 and 4, a device whose maximum is 2 lowers the low bound to 2 and
         * leaves the high bound at 4.
         */
        protected void _updateBusSpeedBounds(long lMaxSpeed, long lCurSpeed)
        {
            if (lMaxSpeed < _lLowestPossibleDeviceSpeed)
            {
                _lLowestPossibleDeviceSpeed = lMaxSpeed;
            }
            if (lMaxSpeed > _lHighestPossibleDeviceSpeed)
            {
                _lHighestPossibleDeviceSpeed = lMaxSpeed;
            }
        }

        /**
         * Sums the cabinets, the valid disks and the LCCs; a bus with no cabinet attached counts
         * 0.
         */
        protected int getNumberOfDevices()
        {
            int nNumLCCs = (_lccDevices == null) ? 0 : _lccDevices.length;

            return _cabinetToDisk.keySet().size() +
                   _diskToCabinet.keySet().size() +
                   nNumLCCs;
        }

        public long getBusID()
        {
            return _lBusID;
        }

        /**
         * Returns -1 when the bus has no devices. Otherwise it returns the low bound, or 0 when
         * devices are bypassed. A 0 is replaced by _lLowestBusSpeed when the bus already runs at
         * that speed; for example, with the default of 2, a bus running at 2 with unknown device
         * speed reports 2.
         */
        public long getRescanSpeed()
        {
            long lRescanSpeed = SPEED_UNKNOWN;

            if ((getNumberOfDevices() == 0))
            {
                lRescanSpeed = SPEED_NOT_APPLICABLE; // Couldn't determine speed
            }
            else
            {
                lRescanSpeed = getLowestPossibleDeviceSpeed();
            }
            // If the speed is unknown and the bus is running at the lowest bus speed,
            // the rescan speed should be the lowest bus speed.
            if (lRescanSpeed == SPEED_UNKNOWN && getCurrentBusSpeed() == _lLowestBusSpeed)
            {
                lRescanSpeed = _lLowestBusSpeed;
            }

            return lRescanSpeed;
        }

        public boolean getCanChange()
        {
            boolean bCanChange = false;

            int nState = getRescanState();
            if (nState == CHANGE_MAY_OCCUR || nState == CHANGE_WILL_OCCUR)
            {
                bCanChange = true;
            }
            return bCanChange;
        }

        /**
         * Reads SPEED_UNKNOWN whenever the bus is empty or has a bypassed device, regardless of
         * the stored bound.
         */
        public long getLowestPossibleDeviceSpeed()
        {
            long lRescanSpeed = SPEED_UNKNOWN;
            if (getNumberOfDevices() > 0 && !isBypassedDevices())
            {
                lRescanSpeed = _lLowestPossibleDeviceSpeed;
            }
            return lRescanSpeed;
        }

        public long getHighestPossibleDeviceSpeed()
        {
            long lRescanSpeed = SPEED_UNKNOWN;
            if (getNumberOfDevices() > 0 && !isBypassedDevices())
            {
                lRescanSpeed = _lHighestPossibleDeviceSpeed;
            }
            return lRescanSpeed;
        }

        public boolean isBypassedDevices()
        {
            return _vBypassedDevices.size() > 0;
        }

        public long getCurrentBusSpeed()
        {
            return _lCurrentBusSpeed;
        }

        /**
         * An empty bus is never reported as unknown; otherwise a 0 from either bound, which
         * includes every bypassed case, makes the speed unknown.
         */
        public boolean isUnkownSpeed()
        {
            boolean bUnknown = false;
            if (getNumberOfDevices() == 0)
            {
                bUnknown = false;
            }
            else if (getLowestPossibleDeviceSpeed() == 0 ||
                     getHighestPossibleDeviceSpeed() == 0)
            {
                bUnknown = true;
            }
            return bUnknown;
        }

        public JEV_DiskDevice[] getDisksOnBus()
        {
            Collection c = _diskToCabinet.keySet();
            JEV_DiskDevice [] arDisks = (JEV_DiskDevice [])c.toArray(new JEV_DiskDevice[c.size()]);
            Arrays.sort(arDisks, BackendBusWizardHelper.DISK_COMPARTOR);

            return arDisks;
        }

        /**
         * The cabinet must have been added through _addCabinet. The stored array is sorted in
         * place, so later lookups see the sorted order.
         */
        public JEV_DiskDevice[] getDisksInCabinet(JEV_DAECabinet cab)
        {
            JEV_DiskDevice [] arDisks = (JEV_DiskDevice [])_cabinetToDisk.get(cab);
            Arrays.sort(arDisks, BackendBusWizardHelper.DISK_COMPARTOR);

            return arDisks;
        }

        public JEV_DAECabinet[] getCabinetsOnBus()
        {
            Collection c = _cabinetToDisk.keySet();
            JEV_DAECabinet [] arCabs = (JEV_DAECabinet [])c.toArray(new JEV_DAECabinet[c.size()]);
            Arrays.sort(arCabs, BackendBusWizardHelper.CABINET_COMPARTOR);

            return arCabs;
        }
    }
}
