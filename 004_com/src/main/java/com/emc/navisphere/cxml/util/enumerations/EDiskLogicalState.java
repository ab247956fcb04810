package com.emc.navisphere.cxml.util.enumerations;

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
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static EDiskLogicalState fromText( String text )
	{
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
