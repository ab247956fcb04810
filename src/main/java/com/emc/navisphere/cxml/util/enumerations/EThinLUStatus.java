package com.emc.navisphere.cxml.util.enumerations;

/**
 * Status of a thin LUN, read from its Status text ("OK", "Recovery Required", ...).
 * A text no constant stands for gives OTHER.
 */
public enum EThinLUStatus
{
	RECOVERY_REQUIRED,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static EThinLUStatus fromText( String text )
	{
		return EnumText.find( EThinLUStatus.class, text, OTHER );
	}

	public static EThinLUStatus getStatus( com.emc.uem.schemas.common_clariion_schema.MLUType bean )
	{
		return ( bean.getStatus() == null ) ? OTHER : fromText( bean.getStatus().getValue() );
	}

	public static EThinLUStatus getStatus( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MLUType bean )
	{
		return ( bean.getStatus() == null ) ? OTHER : fromText( bean.getStatus().getValue() );
	}

	public static EThinLUStatus getStatus( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinLUType bean )
	{
		return ( bean.getStatus() == null ) ? OTHER : fromText( bean.getStatus().getValue() );
	}
}
