package com.emc.navisphere.cxml.util.enumerations;

/**
 * State of a pool, read from its State text ("Ready", "Faulted", "Offline", ...).
 * A text no constant stands for gives OTHER.
 */
public enum EThinPoolState
{
	FAULTED,
	OFFLINE,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static EThinPoolState fromText( String text )
	{
		return EnumText.find( EThinPoolState.class, text, OTHER );
	}

	public static EThinPoolState getState( com.emc.uem.schemas.common_clariion_schema.PoolType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}

	public static EThinPoolState getState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.PoolType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}

	public static EThinPoolState getState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinPoolType bean )
	{
		return ( bean.getState() == null ) ? OTHER : fromText( bean.getState().getValue() );
	}
}
