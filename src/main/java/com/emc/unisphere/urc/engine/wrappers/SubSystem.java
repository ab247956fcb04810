/*
 * Answers port and slot questions about one subsystem by querying an ExpressionParser through
 * URCWrapperHelper. A port counts as in use when a logged-in and registered PortRef of a connected
 * HBA resolves by WWN to an (SP name, logical port ID) pair. Those pairs are either matched back
 * to front-end FC ports or counted through PortCalculator. The empty-slot and storage processor
 * lists are cached on first use and never refreshed, while HBA-derived data is recomputed on every
 * call. Instances come only from createSubSystem.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.common.TwoTuple;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.ExpressionParser;
import com.emc.unisphere.urc.engine.wrappers.logical.ConnectedHBA;
import com.emc.unisphere.urc.engine.wrappers.logical.PortRef;
import com.emc.unisphere.urc.engine.wrappers.physical.IOPort;
import com.emc.unisphere.urc.engine.wrappers.physical.ModuleDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SubSystem
{
	private ExpressionParser parser           = null;
	/**
	 * Stays null until getEmptySlotsOnbothSPs fills it.
	 */
	private List< ModuleDevice > _emptySlots  = null;
	/**
	 * Filled on first use by _getStorageProcessors.
	 */
	private List< StorageProcessor > _sps     = null;
	private IURCLogger _logger                = URCLoggerManager.getUrcLogger(this);
	
	private SubSystem( ExpressionParser parser )
	{
		this.parser = parser;
	}
	
    public ExpressionParser  getExpParser(){
        return this.parser;
    }
	
	public static SubSystem createSubSystem( ExpressionParser parser )
	{
		return new SubSystem(parser);
	}
	
	/**
	 * Subtracts the FC ports in use per SP from the front-end FC ports per SP. For example, 8
	 * front-end FC ports give 4 per SP, and 3 in use leave 1. Nothing clamps the result at zero.
	 */
	public int getFreePortNumber() throws URCException
	{
		return getFrontEndFcPortNumberPerSP() - getFCIOPortsInUseNumberPerSP();
	}
	
	/**
	 * Returns null when there are no front-end FC ports at all. When ports exist but none are both
	 * enabled and free, it returns an empty list instead. Each entry pairs the SP's simple name
	 * with the port's logical ID.
	 */
	public List< TwoTuple< String, Integer > > getFreeEnabledPorts() throws URCException
	{
		List<IOPort> ports = URCWrapperHelper.getAllFrontEndFcPorts(parser);
		if ( ports != null && ports.isEmpty() == false )
		{
			List< TwoTuple< String, Integer > > freePorts = new ArrayList< TwoTuple< String, Integer > >();
			for ( IOPort port : ports )
			{
				// Each isPortInUse call rebuilds the full in-use list, once per port here.
				if ( port.isEnabledPort() && isPortInUse( port ) == false )
				{
				    freePorts.add( new TwoTuple< String, Integer >( SP.valueOf(port.SPID()).getSimpleName(),
				            port.LogicalPortID() ) );
				}
			}
			return freePorts;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * A null or empty free list gives 0; otherwise the count comes from PortCalculator over the
	 * free pairs, with its flag set.
	 */
	public int getFreeEnabledPortNumber() throws URCException
	{
		List< TwoTuple< String, Integer > > freePorts = getFreeEnabledPorts();
		if ( freePorts != null && freePorts.isEmpty() == false )
		{
			PortCalculator calc = new PortCalculator( freePorts, true );
			return calc.getUniquePortNumber();
		}
		else
		{
			return 0;
		}
	}
	
    /**
     * Counts free enabled entries whose SP name equals "A" ignoring case; getPortNumberofSPB does
     * the same for "B". Each call recomputes the free list from scratch.
     */
    public int getPortNumberofSPA() throws URCException
    {
        List<TwoTuple<String, Integer>> freePorts = getFreeEnabledPorts();
        if (freePorts != null && !freePorts.isEmpty()) {
            int spaFreePortNumber = 0;
            for (TwoTuple<String, Integer> port : freePorts) {
                if ("A".equalsIgnoreCase(port.first)) {
                    ++spaFreePortNumber;
                }
            }

            return spaFreePortNumber;
        } else {
            return 0;
        }
    }
    
    public int getPortNumberofSPB() throws URCException
    {
        List<TwoTuple<String, Integer>> freePorts = getFreeEnabledPorts();
        if (freePorts != null && !freePorts.isEmpty()) {
            int spbFreePortNumber = 0;
            for (TwoTuple<String, Integer> port : freePorts) {
                if ("B".equalsIgnoreCase(port.first)) {
                    ++spbFreePortNumber;
                }
            }

            return spbFreePortNumber;
        } else {
            return 0;
        }
    }

    /**
     * Resolves each in-use (SP, logical ID) pair back to a front-end FC port and drops pairs with
     * no match. A pair that occurs twice adds its port twice.
     */
    public List<IOPort> getIOPortsInUseOnBothSPs() throws URCException
    {
        List<IOPort> portsInUse = new ArrayList<IOPort>();
        List<IOPort> allFrontEndFcPorts = URCWrapperHelper
                .getAllFrontEndFcPorts(parser);
        List<TwoTuple<String, Integer>> portIdsInUse = _getPortIdsInUse();
        IOPort port = null;
        for (TwoTuple<String, Integer> tp : portIdsInUse) {
            port = _getIoPortByLogicalId(allFrontEndFcPorts, tp.first,
                    tp.second);
            if (null != port) {
                portsInUse.add(port);
            }
        }
        return portsInUse;
    }

    public List<IOPort> getFrontEndFcPortsOnBothSPs() throws URCException
    {
        return URCWrapperHelper.getAllFrontEndFcPorts(parser);
    }

    public int getFrontEndFcPortNumberPerSP() throws URCException
    {
        // Halves with integer division, so 7 ports give 3.
        return getFrontEndFcPortsOnBothSPs().size() / 2;
    }

    public int getIOPortsInUseNumberPerSP() throws URCException {
        List<TwoTuple<String, Integer>> portIdsInUse = _getPortIdsInUse();
        PortCalculator calc = new PortCalculator(portIdsInUse);

        return calc.getUniquePortNumber();
    }

    /**
     * Setting the flag switches to the WWN lookup that also filters by host initiator type.
     */
    public int getFCIOPortsInUseNumberPerSP() throws URCException {
        // host initiator type 1 selects the FC ports
        List<TwoTuple<String, Integer>> portIdsInUse = _getPortIdsInUse(true,
                1);
        PortCalculator calc = new PortCalculator(portIdsInUse);
        return calc.getUniquePortNumber();
    }

    /**
     * Counts only in-use ports whose module device is not on board. In-use pairs with no matching
     * front-end FC port are skipped.
     */
    public int getIOPortsOnSlicInUseNumberPerSP() throws URCException {
        List<IOPort> allFrontEndFcPorts = URCWrapperHelper
                .getAllFrontEndFcPorts(parser);
        List<TwoTuple<String, Integer>> portIdsInUse = _getPortIdsInUse();
        List<TwoTuple<String, Integer>> slicPortsInUse = new ArrayList<TwoTuple<String, Integer>>();
        for (TwoTuple<String, Integer> tp : portIdsInUse) {
            IOPort ioPort = _getIoPortByLogicalId(allFrontEndFcPorts, tp.first,
                    tp.second);
            if (null == ioPort) {
                continue;
            }

            if (!_isOnBoardPort(ioPort)) {
                slicPortsInUse.add(tp);
            }
        }

        PortCalculator calc = new PortCalculator(slicPortsInUse);
        return calc.getUniquePortNumber();
    }

    /**
     * The first successful call caches the combined list, and later calls return that same list
     * even if the parser's data has changed. It throws when no SPs are loaded, and nothing is
     * cached on that path.
     */
    public List<ModuleDevice> getEmptySlotsOnbothSPs() throws URCException
    {
        if (null != _emptySlots) {
            return _emptySlots;
        }
        List<StorageProcessor> sps = URCWrapperHelper.getSPsWithChildren(parser);
        if (sps.size() <= 0) {
            throw new URCException("No storage processors loaded.");
        }

        _emptySlots = new ArrayList<ModuleDevice>();
        for (StorageProcessor sp : sps) {
            _emptySlots.addAll(sp.getEmptySlots());
        }

        return _emptySlots;
    }

    /**
     * Integer division, so 5 empty slots give 2.
     */
    public int getEmptySlotsNumberPerSP() throws URCException {
        return getEmptySlotsOnbothSPs().size() / 2;
    }

    public List<ModuleDevice> getAllModuleDevices() throws URCException {
        List<ModuleDevice> devices = new ArrayList<ModuleDevice>();
        for (StorageProcessor sp : _getStorageProcessors()) {
            devices.addAll(sp.getAllModuleDevices());
        }

        return devices;
    }

	/**
	 * Compares with IOPort.isSamePort against a freshly built in-use list, so every call
	 * re-resolves all connected HBAs.
	 */
	public boolean isPortInUse( IOPort port ) throws URCException
	{
		List<IOPort> portsInUse = getIOPortsInUseOnBothSPs();
		for (IOPort p : portsInUse) {
		    if (p.isSamePort(port)) {
		        return true;
		    }
		}

		return false;
	}
    
    /**
     * Searches devices across all SPs in SP order; the first device with the matching suffix wins,
     * and null is returned when none matches.
     */
    public ModuleDevice getModuleDeviceBySuffix( int deviceSuffix )throws URCException
    {
        for ( ModuleDevice device : getAllModuleDevices() )
        {
            if ( device.DeviceSuffix() == deviceSuffix )
            {
                return device;
            }
        }
        
        return null;
    }
    
    /**
     * A port is on board when any SP has a module device with the port's module suffix and a
     * SlotIDString equal to "OnBoard" ignoring case.
     */
    private boolean _isOnBoardPort( IOPort port ) throws URCException
    {
        int deviceSuffix = port.IOModuleSuffix();
        for (StorageProcessor sp : _getStorageProcessors()) {
            for (ModuleDevice moduleDevice : sp.getAllModuleDevices()) {
                if ((moduleDevice.DeviceSuffix() == deviceSuffix)
                        && "OnBoard".equalsIgnoreCase(moduleDevice
                                .SlotIDString())) {
                    return true;
                }
            }
        }

        return false;
    }

	/**
	 * Get specified sps populated with all children and descendants.
	 * 
	 * @throws URCException
	 */
    private List<StorageProcessor> _getStorageProcessors() throws URCException {
        if (null == _sps) {
            _sps = URCWrapperHelper.getSPsWithChildren(parser);
        }

        return _sps;
    }
	
	/**
	 * Get the port ids of the logged in and registered PortRefs of the connected hbas
	 * 
	 * @throws URCException
	 */
    private List<TwoTuple<String, Integer>> _getPortIdsInUse()
            throws URCException {
        return _getPortIdsInUse(false, 0);
    }
	
    /**
     * PortRefs go into a HashSet, so a ref shared by several HBAs is looked up once, as far as
     * PortRef equality allows. The resulting pair list itself is not deduplicated. With no
     * connected HBAs the result is an empty list, never null. When fcPort is true, the lookup also
     * filters by hostInitiatorType.
     */
    private List<TwoTuple<String, Integer>> _getPortIdsInUse(boolean fcPort,
            int hostInitiatorType) throws URCException {
        List<TwoTuple<String, Integer>> portsInUse = null;
        List<ConnectedHBA> connHbas = URCWrapperHelper.getConnectedHBAs(parser);
        if ((null != connHbas) && !connHbas.isEmpty()) {
            Set<PortRef> portRefs = new HashSet<PortRef>();
            for (ConnectedHBA connHba : connHbas) {
                if (null != connHba) {
                    portRefs.addAll(connHba.getLoggedInAndRegisteredPortRef());
                }
            }
            portsInUse = new ArrayList<TwoTuple<String, Integer>>();
            TwoTuple<String, Integer> portId = null;            
            if (fcPort){
                for (PortRef portRef : portRefs) {
                    portId = URCWrapperHelper.findPortIDByWWNAndType(parser,
                            portRef.WWN(), hostInitiatorType);     
                    if (portId != null)
                        portsInUse.add(portId);
                }
            }
            else{
                for (PortRef portRef : portRefs) {
                    portId = URCWrapperHelper.findPortIDByWWN(parser,
                            portRef.WWN());
                    if (null != portId) {
                        portsInUse.add(portId);
                    }
                }
            }            
        } else {
            _logger.info("Empty connected HBAs list.");
            portsInUse = new ArrayList<TwoTuple<String, Integer>>();
        }

        return portsInUse;
    }

	/**
	 * find the port matching both (spId, logicalPortId) in ports
	 * 
	 * @param ports
	 * @param spId
	 * @param logicalPortId
	 */
	private static IOPort _getIoPortByLogicalId(List< IOPort > ports, String spId, int logicalPortId)
	{
		// Compares the parsed SP's numeric ID with each port's SPID, together with the logical
		// port ID; the first match wins.
		SP sp = SP.parseSP(spId);
		for ( IOPort port : ports )
		{
			if (port.SPID() == sp.getId() && port.LogicalPortID() == logicalPortId )
			{
				return port;
			}
		}
		
		return null;
	}
}
