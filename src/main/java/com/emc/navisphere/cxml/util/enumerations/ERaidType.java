package com.emc.navisphere.cxml.util.enumerations;

/**
 * RAID type of a LUN or RAID group, read from its RAIDType text ("Disk", "Hot Spare", "RAID0", "RAID3", ...).
 * A text no constant stands for gives OTHER.
 */
public enum ERaidType
{
	DISK,
	HOT_SPARE,
	RAID_0,
	RAID_3,
	OTHER;

	/**
	 * The constant whose name is the text in capitals with its spaces as underscores, or OTHER.
	 */
	private static ERaidType fromText( String text )
	{
		return EnumText.find( ERaidType.class, text, OTHER );
	}

	public static ERaidType getRaidType( com.emc.uem.schemas.common_clariion_schema.LUNType bean )
	{
		return ( bean.getRAIDType() == null ) ? OTHER : fromText( bean.getRAIDType().getValue() );
	}

	public static ERaidType getRaidType( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType bean )
	{
		return ( bean.getRAIDType() == null ) ? OTHER : fromText( bean.getRAIDType().getValue() );
	}

	public static ERaidType getRaidType( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.LUNType bean )
	{
		return ( bean.getRAIDType() == null ) ? OTHER : fromText( bean.getRAIDType().getValue() );
	}

	public static ERaidType getRaidType( com.emc.uem.schemas.common_clariion_schema.RAIDGroupType bean )
	{
		return ( bean.getRAIDType() == null ) ? OTHER : fromText( bean.getRAIDType().getValue() );
	}

	public static ERaidType getRaidType( com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.RAIDGroupType bean )
	{
		return ( bean.getRAIDType() == null ) ? OTHER : fromText( bean.getRAIDType().getValue() );
	}

	public static ERaidType getRaidType( com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.RAIDGroupType bean )
	{
		return ( bean.getRAIDType() == null ) ? OTHER : fromText( bean.getRAIDType().getValue() );
	}
}
