package com.emc.navisphere.cxml.util.enumerations;

/**
 * State of a thin LUN, read from its State text ("Ready", "Faulted", "Offline", ...).
 * A text no constant stands for gives OTHER.
 */
public enum EThinLUState
{
	FAULTED,
	OFFLINE,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static EThinLUState fromText( String text )
	{
		return EnumText.find( EThinLUState.class, text, OTHER );
	}

	public static EThinLUState getState( com.emc.uem.schemas.common_clariion_schema.MLUType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}

	public static EThinLUState getState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MLUType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}

	public static EThinLUState getState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinLUType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}
}
