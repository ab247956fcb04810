package com.emc.navisphere.cxml.util.enumerations;

/**
 * State of a LUN, read from its State text ("Bound", "Degraded", "Device Map Corrupt", ...).
 * A text no constant stands for gives OTHER.
 */
public enum ELUNState
{
	DEGRADED,
	DEVICE_MAP_CORRUPT,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static ELUNState fromText( String text )
	{
		return EnumText.find( ELUNState.class, text, OTHER );
	}

	public static ELUNState getLUNState( com.emc.uem.schemas.common_clariion_schema.LUNType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}

	public static ELUNState getLUNState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}

	public static ELUNState getLUNState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}
}
