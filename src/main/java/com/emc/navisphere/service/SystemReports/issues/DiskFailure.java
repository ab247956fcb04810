/*
 * Reports every disk whose logical state is outside a fixed set of healthy, spare, empty or
 * in-progress states and is not transitioning for its device state. Each of the three schema
 * variants of the disk entry reads bus, enclosure, slot, disk state and bank, then hands them to
 * processDisk. Leaving any disks container calls stop(). Each issue carries bus, enclosure, a
 * bank-and-slot location, the raw disk state text and the service provider name.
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

/** Check for disks that are not in a normal or transitional state. */
public class DiskFailure extends BeanVisitorDefinition
{
	/**
	 * A disk is reported only when every exclusion fails. For example, REBUILDING is never
	 * reported, while a state absent from the list is reported unless isTransitioning returns true
	 * for this device state.
	 */
	private void processDisk(EDiskLogicalState logicalState,
			EDeviceState deviceState, String bus, String enclosure, int bank,
			String slot, String diskState)
	{
		if (!logicalState.equals(EDiskLogicalState.HOT_SPARE_READY)
				&& !logicalState.equals(EDiskLogicalState.EMPTY)
				&& !logicalState.equals(EDiskLogicalState.UNBOUND)
				&& !logicalState.equals(EDiskLogicalState.ENABLED)
				&& !logicalState.equals(EDiskLogicalState.BINDING)
				&& !logicalState.equals(EDiskLogicalState.PROACTIVE_COPYING)
				&& !logicalState.equals(EDiskLogicalState.PROACTIVE_DESTINATION)
				&& !logicalState.equals(EDiskLogicalState.PROBATION)
				&& !logicalState.equals(EDiskLogicalState.REBUILDING)
				&& !logicalState.equals(EDiskLogicalState.EQUALIZING)
				&& !logicalState.isTransitioning(deviceState))
		{
			// The bank number is turned into a letter by SVCHelper and prefixed to the slot text,
			// so the location reads as bank letter followed by slot.
			String location = SVCHelper.getBankLetter( bank ) + slot;
			
			String sp = RegCustomdata.getInstance().getServiceProviderName();

			// The order of the five fields is bus, enclosure, location, disk state, provider. The
			// issue text presumably consumes them in this order, so reorder both together.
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
		// -1 is the fallback bank when the bank text is missing or not an integer. In that case
		// processDisk still runs and getBankLetter receives -1.
		int bank = -1;
		try 
		{
			// Integer.parseInt throws NumberFormatException for null, empty or non-digit text such
			// as "A". The catch logs a warning, keeps -1 and goes on, so one bad bank never drops
			// the disk.
			bank = Integer.parseInt( diskType.getBank().getValue() );	
		}
		catch( Exception e )
		{
			FxCoreLogManager.getCoreLogger(this.getClass() ).warning("Canot parse Bank value of disk" );
		}

		processDisk(logicalState, deviceState, bus, enclosure, bank, slot, diskState);
	}

	/**
	 * Once the disks container has been left, no further disk can arrive for this check.
	 */
	public void exit(DisksType disksType)
	{
		stop();
	}

	public void enter(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType diskType)
	{
		EDiskLogicalState logicalState = EDiskLogicalState
				.getLogicalState(diskType);
		EDeviceState deviceState = EDeviceState.getDeviceState(diskType);
		String bus = diskType.getBus().getValue();
		String enclosure = diskType.getEnclosure().getValue();
		String slot = diskType.getSlot().getValue();
		String diskState = diskType.getDiskState().getValue();
		int bank = -1;
		try 
		{
			bank = Integer.parseInt( diskType.getBank().getValue() );	
		}
		catch( Exception e )
		{
			FxCoreLogManager.getCoreLogger(this.getClass() ).warning("Canot parse Bank value of disk" );
		}

		processDisk(logicalState, deviceState, bus, enclosure, bank, slot, diskState);
	}

	public void exit(
			com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DisksType disksType)
	{
		stop();
	}

	public void enter(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType diskType)
	{
		EDiskLogicalState logicalState = EDiskLogicalState
				.getLogicalState(diskType);
		EDeviceState deviceState = EDeviceState.getDeviceState(diskType);
		String bus = diskType.getBus().getValue();
		String enclosure = diskType.getEnclosure().getValue();
		String slot = diskType.getSlot().getValue();
		String diskState = diskType.getDiskState().getValue();
		// For this schema variant the bank is not read from the disk, so getBankLetter always
		// receives -1 here.
		int bank = -1;

		processDisk(logicalState, deviceState, bus, enclosure, bank, slot, diskState);
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DisksType disksType)
	{
		stop();
	}
}
