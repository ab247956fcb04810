/*
 * Wraps a storage processor value object and adds network and hardware queries on top of the raw
 * accessors from StorageProcessorAuto. Subnet checks build address objects from the string
 * properties and let the ipaddress classes do the comparison. The list getters turn the child
 * arrays into typed wrappers, and the WWN lookup and empty-slot filter build on those lists. Each
 * list getter walks its underlying array again on every call.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.common.ipaddress.IllegalIpAddressException;
import com.emc.unisphere.urc.engine.common.ipaddress.Ipv4Address;
import com.emc.unisphere.urc.engine.common.ipaddress.Ipv6Address;
import com.emc.unisphere.urc.engine.variable.valueObject.ArrayValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.IValueObject;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;
import com.emc.unisphere.urc.engine.wrappers.physical.BackendBus;
import com.emc.unisphere.urc.engine.wrappers.physical.ModuleDevice;
import com.emc.unisphere.urc.engine.wrappers.physical.Port;

import java.util.ArrayList;
import java.util.List;

public class StorageProcessor extends StorageProcessorAuto {
	public StorageProcessor(PlainValueObject valueObj) {
		super(valueObj);
	}

	/**
	 * A null target gives false. Address strings the Ipv4Address constructor rejects surface as
	 * IllegalIpAddressException.
	 */
	public boolean isIpv4inSameSubNet(StorageProcessor storageProcessor)
			throws IllegalIpAddressException {
		if (null == storageProcessor)
			return false;

		Ipv4Address sysIpv4Addr = new Ipv4Address(IPAddress(), SubnetMask());
		Ipv4Address targetIpv4Addr = new Ipv4Address(
				storageProcessor.IPAddress(), storageProcessor.SubnetMask());

		return sysIpv4Addr.inSameSubNet(targetIpv4Addr);
	}

	/**
	 * IPv6 counts as enabled only when both the IPv6 address and the IPv6 gateway properties are
	 * present.
	 */
	public boolean isIpv6Enabled() {
		boolean bRet = false;
		if ((IPv6Address() != null) && (IPv6Gateway() != null))
			bRet = true;

		return bRet;
	}

	public boolean isIpv6InSameSubNet(StorageProcessor storageProcessor)
			throws IllegalIpAddressException {
		if (null == storageProcessor)
			return false;

		// Both disabled counts as the same subnet and gives true; exactly one enabled gives false.
		// Only when both are enabled are the addresses compared, and the gateway plays no part in
		// that comparison.
		boolean bIpv6Enabled = isIpv6Enabled();
		boolean bTargetIpv6Enabled = storageProcessor.isIpv6Enabled();
		// none of them are ipv6 enabled
		if ((!bIpv6Enabled) && (!bTargetIpv6Enabled))
			return true;

		// only one of them are ipv6 enabled
		if (bIpv6Enabled != bTargetIpv6Enabled)
			return false;

		Ipv6Address ipv6Address = new Ipv6Address(IPv6Address());
		Ipv6Address targetIpv6Address = new Ipv6Address(
				storageProcessor.IPv6Address());

		return ipv6Address.isInSameSubnet(targetIpv6Address);
	}

	/**
	 * A missing array gives an empty list, never null. Elements that are not a PlainValueObject
	 * are skipped, so the list can be shorter than the array. getAllPorts and getAllBackendBuses
	 * follow the same pattern.
	 */
	public List<ModuleDevice> getAllModuleDevices() {
		ArrayValueObject arrayObj = ModuleDevices();
		List<ModuleDevice> moduleDevices = new ArrayList<ModuleDevice>();
		if (null != arrayObj) {
			for (int idx = 0; idx < arrayObj.getLength(); ++idx) {
				IValueObject value = arrayObj.getValueAt(idx);
				if (value instanceof PlainValueObject) {
					moduleDevices.add(new ModuleDevice(
							(PlainValueObject) value));
				}
			}
		}
		return moduleDevices;
	}

	public List<Port> getAllPorts() {
		ArrayValueObject arrayObj = Ports();
		List<Port> ports = new ArrayList<Port>();
		if (null != arrayObj) {
			for (int idx = 0; idx < arrayObj.getLength(); ++idx) {
				IValueObject value = arrayObj.getValueAt(idx);
				if (value instanceof PlainValueObject) {
					ports.add(new Port((PlainValueObject) value));
				}
			}
		}
		return ports;
	}

	public List<BackendBus> getAllBackendBuses() {
		ArrayValueObject arrayObj = BackendBuses();
		List<BackendBus> buses = new ArrayList<BackendBus>();
		if (null != arrayObj) {
			for (int idx = 0; idx < arrayObj.getLength(); ++idx) {
				IValueObject value = arrayObj.getValueAt(idx);
				if (value instanceof PlainValueObject) {
					buses.add(new BackendBus((PlainValueObject) value));
				}
			}
		}
		return buses;
	}

	/**
	 * Matches WWNs ignoring case; the first matching port wins, and null is returned when none
	 * matches. The argument is dereferenced, so it must not be null.
	 */
	public Port getPortByWWN(String WWN) {
		List<Port> ports = getAllPorts();
		Port port = null;
		for (Port p : ports) {
			if (WWN.equalsIgnoreCase(p.WWN())) {
				port = p;
				break;
			}
		}
		return port;
	}

	public SP getIDAsEnum() {
		return SP.parseSP(ID());
	}

	/**
	 * Filters getAllModuleDevices, so each call returns a new list.
	 */
	public List<ModuleDevice> getEmptySlots() {
		List<ModuleDevice> emptySlots = new ArrayList<ModuleDevice>();
		for (ModuleDevice device : getAllModuleDevices()) {
			if (device.isEmptySlot()) {
				emptySlots.add(device);
			}
		}
		return emptySlots;
	}
}
