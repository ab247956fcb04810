/*
 * Reports enabled disks that are acting in place of another disk, as long as the array's MCR state
 * is off. The MCR flag comes from the first schema variant of the array entry, so it takes effect
 * only if that entry is visited before the disks. Each of the three disk variants reads bus,
 * enclosure, slot, bank and the replacing text, then calls processDisk. Leaving a disks container
 * calls stop().
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.cxml.util.enumerations.EDiskLogicalState;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;
import com.emc.uem.schemas.common_clariion_schema.DiskType;
import com.emc.uem.schemas.common_clariion_schema.DisksType;
import com.emc.uem.schemas.common_clariion_schema.EMCUEMBoolean;

/** Check for a hot spare which is still in use. */
public class HotSpareInUse extends BeanVisitorDefinition
{
	private void processDisk(EDiskLogicalState logicalState, String bus,
			String enclosure, int bank, String slot, String replacing)
	{
		// The replacing text names the disk being replaced; null, empty, "false" and the array's
		// UNSET, Unknown and Inactive markers (any case) count as not replacing.
		boolean isReplacing = replacing != null && replacing.trim().length() > 0
				&& !replacing.trim().matches("(?i)false|unset|unknown|inactive");
		
		// Three conditions must all hold. For example, an ENABLED disk whose replacing text is
		// "Bus 0 Enclosure 0 Disk 3" is reported when MCR is off, but is skipped when MCR is on or
		// when the text is "UNSET".
		if ( !_mcrEnabled && logicalState.equals( EDiskLogicalState.ENABLED ) && isReplacing )
		{
			String location = SVCHelper.getBankLetter( bank ) + slot;
			
			String sp = RegCustomdata.getInstance().getServiceProviderName();
			// The fourth field holds the raw replacing text, not the disk state as in the other
			// disk checks.
			addIssue(new String[] { bus, enclosure, location, replacing, sp });
		}
	}

	public void enter(DiskType diskType)
	{
		EDiskLogicalState logicalState = EDiskLogicalState
				.getLogicalState(diskType);
		String bus = diskType.getBus().getValue();
		String enclosure = diskType.getEnclosure().getValue();
		String slot = diskType.getSlot().getValue();
		String replacing = diskType.getReplacing().getValue();
		// -1 is kept as the bank when the bank text cannot be parsed. The disk is still checked.
		int bank = -1;
		try 
		{
			bank = Integer.parseInt( diskType.getBank().getValue() );			
		}
		catch( Exception e )
		{
			FxCoreLogManager.getCoreLogger(this.getClass() ).warning("Canot parse Bank value of disk" );
		}
		
		processDisk(logicalState, bus, enclosure, bank, slot, replacing);
	}

	/**
	 * The disks container has ended, so no further disk entries can arrive for this check.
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
		String bus = containerType.getBus().getValue();
		String enclosure = containerType.getEnclosure().getValue();
		String slot = containerType.getSlot().getValue();
		String replacing = containerType.getReplacing().getValue();
		int bank = -1;
		try 
		{
			bank = Integer.parseInt( containerType.getBank().getValue() );			
		}
		catch( Exception e )
		{
			FxCoreLogManager.getCoreLogger(this.getClass() ).warning("Canot parse Bank value of disk" );
		}
		
		processDisk(logicalState, bus, enclosure, bank, slot, replacing);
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
		String bus = containerType.getBus().getValue();
		String enclosure = containerType.getEnclosure().getValue();
		String slot = containerType.getSlot().getValue();
		String replacing = containerType.getReplacing().getValue();
		// This variant does not read the bank, so the location is always built from bank -1.
		int bank = -1;
		
		processDisk(logicalState, bus, enclosure, bank, slot, replacing);
	}

	public void exit(
			com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DisksType containerType)
	{
		stop();
	}

   /**
    * False until an array entry with an MCR state has been visited. It is never reset here, so the
    * last value read applies to all later disks.
    */
   boolean _mcrEnabled = false;

	public void enter(CLARiiONType clariionType) {
		EMCUEMBoolean mcrEnabled = clariionType.getMCRState();
		// A missing MCR state is treated as disabled, which lets the hot-spare check run.
		_mcrEnabled = (mcrEnabled == null) ? false : mcrEnabled.isValue();
	}
}
