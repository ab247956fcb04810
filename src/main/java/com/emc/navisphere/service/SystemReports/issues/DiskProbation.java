/*
 * Reports each disk whose logical state is PROBATION, or whose logical state reports itself as
 * transitioning for the disk's device state. It runs as the inverse of the failure check, which
 * skips exactly these disks. All three schema variants of the disk entry extract the same fields
 * and call processDisk. Leaving a disks container calls stop().
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.EDeviceState;
import com.emc.navisphere.cxml.util.enumerations.EDiskLogicalState;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.uem.schemas.common_clariion_schema.DiskType;
import com.emc.uem.schemas.common_clariion_schema.DisksType;

/** Check for any disk in probation or transitioning state. */
public class DiskProbation extends BeanVisitorDefinition
{
	private void processDisk(EDiskLogicalState logicalState,
			EDeviceState deviceState, String bus, String enclosure, int bank, 
			String slot, String diskState)
	{
		// Either condition alone is enough. A PROBATION disk is reported whatever its device
		// state, and any other state is reported only if isTransitioning(deviceState) is true.
		if (EDiskLogicalState.PROBATION.equals(logicalState)
				|| logicalState.isTransitioning(deviceState))
		{
			
			// The bank letter comes from SVCHelper and is prefixed to the slot. When the bank
			// could not be parsed, it is computed from -1.
			String location = SVCHelper.getBankLetter( bank ) + slot;
			
			String sp = RegCustomdata.getInstance().getServiceProviderName();
			// The fields are bus, enclosure, location, the raw disk state text and the service
			// provider name, in the same order the failure check uses.
			addIssue(new String[] { bus, enclosure, location, diskState, sp });
		}
	}

	public void enter(DiskType diskType)
	{
		EDiskLogicalState logicalState = EDiskLogicalState
				.getLogicalState(diskType);
		EDeviceState deviceState = EDeviceState.getDeviceState(diskType);
		String bus = diskType.getBus().getValue();
		String enclosure = diskType.getEnclosure().getValue();
		String slot = diskType.getSlot().getValue();
		String diskState = diskType.getDiskState().getValue();
		// -1 stays as the bank whenever the bank text is null or not an integer, and the disk is
		// still processed.
		int bank = -1;
		try 
		{
			// A parse failure is only logged as a warning, so a disk with an odd bank value is
			// still reported.
			bank = Integer.parseInt( diskType.getBank().getValue() );			
		}
		catch( Exception e )
		{
			FxCoreLogManager.getCoreLogger(this.getClass() ).warning("Canot parse Bank value of disk" );
		}
		
		processDisk(logicalState, deviceState, bus, enclosure, bank, slot, diskState);
	}

	/**
	 * The disks container has closed, so no further disk entries follow for this check.
	 */
	public void exit(DisksType disksType)
	{
		stop();
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType containerType)
	{
		EDiskLogicalState logicalState = EDiskLogicalState
				.getLogicalState(containerType);
		EDeviceState deviceState = EDeviceState.getDeviceState(containerType);
		String bus = containerType.getBus().getValue();
		String enclosure = containerType.getEnclosure().getValue();
		String slot = containerType.getSlot().getValue();
		String diskState = containerType.getDiskState().getValue();
		int bank = -1;
		try 
		{
			bank = Integer.parseInt( containerType.getBank().getValue() );			
		}
		catch( Exception e )
		{
			FxCoreLogManager.getCoreLogger(this.getClass() ).warning("Canot parse Bank value of disk" );
		}
		
		processDisk(logicalState, deviceState, bus, enclosure, bank, slot, diskState);
	}

	public void exit(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DisksType swContainerType)
	{
		stop();
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType containerType)
	{
		EDiskLogicalState logicalState = EDiskLogicalState
				.getLogicalState(containerType);
		EDeviceState deviceState = EDeviceState.getDeviceState(containerType);
		String bus = containerType.getBus().getValue();
		String enclosure = containerType.getEnclosure().getValue();
		String slot = containerType.getSlot().getValue();
		String diskState = containerType.getDiskState().getValue();
		// For this schema variant the bank is never parsed, so the location always uses the letter
		// for bank -1.
		int bank = -1;
		
		processDisk(logicalState, deviceState, bus, enclosure, bank, slot, diskState);
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DisksType containerType)
	{
		stop();
	}
}
