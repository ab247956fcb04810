package com.emc.navisphere.cxml.util.enumerations;

import com.emc.navisphere.gui.common.utilities.JProviderConstants;

/**
 * Logical state of a disk, read from its DiskState text ("Enabled", "Hot Spare Ready", "Removed", ...).
 * A text no constant stands for gives OTHER.
 */
public enum EDiskLogicalState
{
	HOT_SPARE_READY,
	EMPTY,
	UNBOUND,
	ENABLED,
	BINDING,
	PROACTIVE_COPYING,
	PROACTIVE_DESTINATION,
	PROBATION,
	REBUILDING,
	EQUALIZING,
	OTHER;

	/**
	 * True when the disk device is changing state: its logical state is not settled yet.
	 */
	public boolean isTransitioning( EDeviceState deviceState )
	{
		return EDeviceState.TRANSITIONING.equals( deviceState );
	}

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER; a
	 * number is the array's logical state code (JProviderConstants.EV_DISK_LOGICAL_STATE, 7 is Enabled).
	 */
	private static EDiskLogicalState fromText( String text )
	{
		int number = text != null && text.trim().matches( "\\d+" ) ? Integer.parseInt( text.trim() ) : -1;
		if ( number >= 0 )
		{
			for ( java.lang.reflect.Field code : JProviderConstants.EV_DISK_LOGICAL_STATE.class.getFields() )
			{
				try
				{
					if ( code.getType() == int.class && code.getInt( null ) == number )
					{
						text = code.getName().substring( "EV_DISK_LOGICAL_STATE_".length() );
					}
				}
				catch ( IllegalAccessException e )
				{
				}
			}
		}
		return EnumText.find( EDiskLogicalState.class, text, OTHER );
	}

	public static EDiskLogicalState getLogicalState( com.emc.uem.schemas.common_clariion_schema.DiskType bean )
	{
		return ( bean.getDiskState() == null ) ? OTHER : fromText( bean.getDiskState().getValue() );
	}

	public static EDiskLogicalState getLogicalState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType bean )
	{
		return ( bean.getDiskState() == null ) ? OTHER : fromText( bean.getDiskState().getValue() );
	}

	public static EDiskLogicalState getLogicalState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType bean )
	{
		return ( bean.getDiskState() == null ) ? OTHER : fromText( bean.getDiskState().getValue() );
	}
}
