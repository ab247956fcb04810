package com.emc.navisphere.cxml.util.enumerations;

/**
 * Status of a pool, read from its Status text ("OK", "Recovery Required", ...).
 * A text no constant stands for gives OTHER.
 */
public enum EThinPoolStatus
{
	RECOVERY_REQUIRED,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static EThinPoolStatus fromText( String text )
	{
		return EnumText.find( EThinPoolStatus.class, text, OTHER );
	}

	public static EThinPoolStatus getStatus( com.emc.uem.schemas.common_clariion_schema.PoolType bean )
	{
		return ( bean.getStatus() == null ) ? OTHER : fromText( bean.getStatus().getValue() );
	}

	public static EThinPoolStatus getStatus( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.PoolType bean )
	{
		return ( bean.getStatus() == null ) ? OTHER : fromText( bean.getStatus().getValue() );
	}

	public static EThinPoolStatus getStatus( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinPoolType bean )
	{
		return ( bean.getStatus() == null ) ? OTHER : fromText( bean.getStatus().getValue() );
	}
}
