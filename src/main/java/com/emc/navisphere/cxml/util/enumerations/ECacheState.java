package com.emc.navisphere.cxml.util.enumerations;

/**
 * State of an SP's read or write cache, read from its ReadCacheState / WriteCacheState text ("Enabled", "Disabled", ...).
 * A text no constant stands for gives OTHER.
 */
public enum ECacheState
{
	DISABLED,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static ECacheState fromText( String text )
	{
		return EnumText.find( ECacheState.class, text, OTHER );
	}

	public static ECacheState getReadCacheState( com.emc.uem.schemas.common_clariion_schema.StorageProcessorType bean )
	{
		return ( bean.getReadCacheState() == null ) ? OTHER : fromText( bean.getReadCacheState().getValue() );
	}

	public static ECacheState getReadCacheState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType bean )
	{
		return ( bean.getReadCacheState() == null ) ? OTHER : fromText( bean.getReadCacheState().getValue() );
	}

	public static ECacheState getReadCacheState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType bean )
	{
		return ( bean.getReadCacheState() == null ) ? OTHER : fromText( bean.getReadCacheState().getValue() );
	}

	public static ECacheState getWriteCacheState( com.emc.uem.schemas.common_clariion_schema.StorageProcessorType bean )
	{
		return ( bean.getWriteCacheState() == null ) ? OTHER : fromText( bean.getWriteCacheState().getValue() );
	}

	public static ECacheState getWriteCacheState( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType bean )
	{
		return ( bean.getWriteCacheState() == null ) ? OTHER : fromText( bean.getWriteCacheState().getValue() );
	}

	public static ECacheState getWriteCacheState( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.StorageProcessorType bean )
	{
		return ( bean.getWriteCacheState() == null ) ? OTHER : fromText( bean.getWriteCacheState().getValue() );
	}
}
