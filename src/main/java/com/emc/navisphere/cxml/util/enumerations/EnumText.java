package com.emc.navisphere.cxml.util.enumerations;

/**
 * Finds the constant of an enumeration that a capture text stands for: "Hot Spare" is HOT_SPARE,
 * "Device Map Corrupt" is DEVICE_MAP_CORRUPT, "RAID0" is RAID_0 (case, spaces, dashes and
 * underscores do not count).
 */
class EnumText
{
	static <E extends Enum<E>> E find( Class<E> type, String text, E other )
	{
		if ( text != null )
		{
			String wanted = _letters( text );
			for ( E constant : type.getEnumConstants() )
			{
				if ( _letters( constant.name() ).equals( wanted ) )
				{
					return constant;
				}
			}
		}
		return other;
	}

	private static String _letters( String text )
	{
		return text.replaceAll( "[^A-Za-z0-9]", "" ).toUpperCase();
	}
}
