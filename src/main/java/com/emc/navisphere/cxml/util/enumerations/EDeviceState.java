package com.emc.navisphere.cxml.util.enumerations;

/**
 * State of the disk device itself, read from its DeviceState text ("Normal", "Transitioning", ...).
 * A text no constant stands for gives OTHER.
 */
public enum EDeviceState
{
	TRANSITIONING,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static EDeviceState fromText( String text )
	{
		return EnumText.find( EDeviceState.class, text, OTHER );
	}

	public static EDeviceState getDeviceState( com.emc.uem.schemas.common_clariion_schema.DiskType bean )
	{
		return ( bean.getDeviceState() == null ) ? OTHER : fromText( bean.getDeviceState().getValue() );
	}

	public static EDeviceState getDeviceState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType bean )
	{
		return ( bean.getDeviceState() == null ) ? OTHER : fromText( bean.getDeviceState().getValue() );
	}

	public static EDeviceState getDeviceState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType bean )
	{
		return ( bean.getDeviceState() == null ) ? OTHER : fromText( bean.getDeviceState().getValue() );
	}
}
