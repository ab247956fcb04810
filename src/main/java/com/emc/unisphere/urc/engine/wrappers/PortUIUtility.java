/*
 * Builds a report text block about a subsystem's I/O module slots and front-end FC ports. The
 * caller picks the sections with a bitmask of the INCLUDE_ flags. The public method loads one
 * resource bundle and passes the subsystem and bundle to two private table builders. Each builder
 * returns null when it has no rows, so the caller can skip that section. All row data comes from
 * SubSystem queries, so the tables reflect the parser's data at the time of the call.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.report.object.NewLine;
import com.emc.unisphere.urc.engine.report.object.Table;
import com.emc.unisphere.urc.engine.report.object.TableRow;
import com.emc.unisphere.urc.engine.report.object.TextContainer;
import com.emc.unisphere.urc.engine.report.object.TextWithLink;
import com.emc.unisphere.urc.engine.wrappers.physical.IOPort;
import com.emc.unisphere.urc.engine.wrappers.physical.ModuleDevice;

import java.util.List;

public class PortUIUtility
{
	/**
	 * Each flag occupies a distinct bit, so callers OR them into includeFlags and each is tested
	 * on its own with a bitwise AND.
	 */
	public static final int INCLUDE_EMPTY_SLOT = 0x0001;
	public static final int INCLUDE_PORTS = 0x0002;
	public static final int INCLUDE_INSTRUCTION_FOR_ADDING_IO_MODULE = 0x0004;

	private static final String URC_ENGINE_RSC_FILE = "com.emc.unisphere.urc.engine.resources.URCEngine";
	
	/**
	 * Output order is fixed: empty-slot table, ports table, more-info text, then an optional line
	 * break and add-module instruction. For example, flags 0x0003 give both tables plus the
	 * more-info text but no instruction, while flags 0 give only the more-info text.
	 */
	public static TextContainer createIOModulePortAddtionalRef( SubSystem subSystem, int includeFlags ) throws URCException
	{
		IURCRscBundle bundle = URCRscBundleManager.getBundle(URC_ENGINE_RSC_FILE);
		
		Table table = null;
		TextContainer container = new TextContainer();
		if( (includeFlags & INCLUDE_EMPTY_SLOT) != 0 )
		{
			table = _createEmptySlotsTable(subSystem,bundle);
			if( table != null )
			{
				container.append(table);
			}
		}
		
		if( (includeFlags & INCLUDE_PORTS) != 0 )
		{
			table = _createCurrentFrontEndPortTable(subSystem, bundle);
			if ( table != null )
			{
				container.append( table );
			}
		}
		// Appended whatever the flags are.
		container.append(new TextWithLink(bundle
				.getString("FREE_FRONT_END_PORT_RULE_MORE_INFO")));
		
		if( (includeFlags & INCLUDE_INSTRUCTION_FOR_ADDING_IO_MODULE) != 0 )
		{
			// add instruction for adding an IO module
			container.append(new NewLine());
			container.append(new TextWithLink(bundle
					.getString("FREE_FRONT_END_PORT_RULE_ADDING_IO_MODULE_INSTRUCTION")));
		}
		
		return container;
	}
	
	private static Table _createEmptySlotsTable(SubSystem subSystem, IURCRscBundle bundle) throws URCException
	{
		List< ModuleDevice > emptySlots = subSystem.getEmptySlotsOnbothSPs();
		// A null list and an empty list both produce no table, so the caller leaves the section
		// out.
		if( emptySlots != null && emptySlots.isEmpty() == false )
		{
			Table table = new Table(bundle
					.getString("FREE_FRONT_END_PORT_RULE_TABLE_EMPTY_SLOT_TITLE"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_SP"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_SLOT_ID"));
			
			for( ModuleDevice device : emptySlots )
			{
				table.addTableRow(new TableRow(
						SP.valueOf(device.SPID()).name(), 
						device.SlotIDString()));
			}
			return table;
		}
		else
		{
			return null;	
		}
	}
	
	private static Table _createCurrentFrontEndPortTable(SubSystem subSystem, IURCRscBundle bundle) throws URCException
	{
		List< IOPort> allPorts = URCWrapperHelper.getAllFrontEndFcPorts(subSystem.getExpParser());
		if ( allPorts != null && allPorts.isEmpty() == false )
		{
			Table table = new Table(bundle
					.getString("FREE_FRONT_END_PORT_RULE_TABLE_PORTS_TITLE"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_SP"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_SLOT_ID"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_PHYSICAL_PORT"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_LOGICAL_ID"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_USAGE"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_STATE"), bundle
					.getString("FREE_FRONT_END_PORT_RULE_AVAILABLE"));
			
			for ( IOPort port : allPorts )
			{
				// A port whose module suffix matches no module device gets no row.
				ModuleDevice device = subSystem.getModuleDeviceBySuffix( port.IOModuleSuffix() );
				if ( device != null )
				{
					// The seven values follow the order of the seven column headers above. The
					// last value is the used or free label from isPortInUse, which rebuilds the
					// in-use list from connected HBAs on each call.
					table.addTableRow( new TableRow( SP.valueOf( device.SPID() )
							.name(), device.SlotIDString(), String
							.valueOf(port.PhysicalPortID()),
							String.valueOf(port.LogicalPortID()), port
									.getUsageAsString(), 
							port.getStateAsString(), 
							subSystem.isPortInUse(port) ? bundle.getString("FREE_FRONT_END_PORT_RULE_USED")   : bundle
									.getString("FREE_FRONT_END_PORT_RULE_FREE") ));
					
				}
			}	
			return table;
		}
		else
		{
			return null;
		}
	}
}
