package com.emc.navisphere.cxml.util.enumerations;

/**
 * Recovery state of a thin LUN, read from its RecoveryState text ("None", "Recovery Required", ...).
 * A text no constant stands for gives OTHER.
 */
public enum EThinLURecoveryState
{
	RECOVERY_REQUIRED,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static EThinLURecoveryState fromText( String text )
	{
		return EnumText.find( EThinLURecoveryState.class, text, OTHER );
	}

	public static EThinLURecoveryState getRecoveryState( com.emc.uem.schemas.common_clariion_schema.MLUType bean )
	{
		return ( bean.getRecoveryState() == null ) ? OTHER : fromText( bean.getRecoveryState().getValue() );
	}

	public static EThinLURecoveryState getRecoveryState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.MLUType bean )
	{
		return ( bean.getRecoveryState() == null ) ? OTHER : fromText( bean.getRecoveryState().getValue() );
	}

	public static EThinLURecoveryState getRecoveryState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.ThinLUType bean )
	{
		return ( bean.getRecoveryState() == null ) ? OTHER : fromText( bean.getRecoveryState().getValue() );
	}
}
