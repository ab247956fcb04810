package com.emc.utilities.i18n;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;

public final class FxCoreDecimalFormat extends DecimalFormat
{
	public static enum UNIT
	{
		UNIT_NA,
		UNIT_BYTE,
		UNIT_BLOCK,
		UNIT_KILOBYTE,
		UNIT_MEGABYTE,
		UNIT_GIGABYTE,
		UNIT_TAIL
	}
	
	/**
	 * These values index CONVERSTION_STRINGS and CONVERSTION_PATTERN, so all three must keep the
	 * same order.
	 */
	private class CONVERSTION		// Defines the convertion types we support.
	{
		public static final int BYTE_TO_GB    = 0;
		public static final int BLOCK_TO_GB	 = 1;
		public static final int KILOBYTE_TO_GB = 2;
		public static final int MEGABYTE_TO_GB = 3;
		public static final int BYTE_TO_MB	 = 4;
		public static final int BLOCK_TO_MB	 = 5;
		public static final int KILOBYTE_TO_MB = 6;
		public static final int BLOCK_TO_BYTE	 = 7;
		public static final int KILOBYTE_TO_BYTE = 8;
		public static final int MEGABYTE_TO_BYTE = 9;
		public static final int HEX = 10;
		public static final int ID = 11;
	}

	private static String[] CONVERSTION_STRINGS =
	{"ByteToGb", "BlocksToGb", "KBToGb", "MBToGb", "ByteToMB", "BlocksToMB", "KBToMB", "BlocksToByte", "KBToByte", "MBToByte", "Hex", "ID"};
	/**
	 * Default pattern used when nothing follows the conversion name: byte results are grouped
	 * integers, GB/MB results keep three decimals.
	 */
	private static String[] CONVERSTION_PATTERN =
	{"0.000", "0.000", "0.000", "0.000", "0.000", "0.000", "0.000", "###,###", "###,###", "###,###", "0.0", ""};
	
	/**
	 * -1 means no conversion name was found, and format(long) falls through to plain
	 * DecimalFormat.
	 */
	private int _nConverstionType = -1;

	private static final double BLOCK_SIZE = 512.0;
	private static final double ONE_K = 1024.0;
	
	public FxCoreDecimalFormat()
	{
		super();
	}
	
	/**
	* Constructs a DecimalFormat using the default locale. 
	* @param pattern Pattern used to format the string.
	*/
	public FxCoreDecimalFormat(String pattern)
	{
		this(pattern, new DecimalFormatSymbols(Locale.getDefault()));
	}

	/**
	* Constructs a DecimalFormat using the given symbols.
	* @param pattern Pattern used to format the string.
	* @param symbols Symbols used to format the string.
	*/
	public FxCoreDecimalFormat(String pattern, DecimalFormatSymbols symbols) 
	{
		// Built with an empty pattern first because the conversion name has to be stripped before
		// the rest is applied.
		super("", symbols);
		String strTemp = parseCustomType(pattern);
		if (strTemp != null)
			applyPattern(strTemp);
		else
			applyPattern(pattern);
	}
	
	/**
	* Parse the pattern for the DecimalFormat object.
	* @param pattern Pattern used to format the string.
	*/
	private String parseCustomType(String pattern)
	{
		String strTemp = null;

		if (pattern != null)
		{
			// The first name in array order that occurs anywhere in the pattern wins.
			for (int i = 0; i < CONVERSTION_STRINGS.length; i++)
			{
				if (pattern.contains(CONVERSTION_STRINGS[i]))
				{
					// Skips as many characters as the name has, so the name is expected at the
					// start: "KBToGb 0.00" gives "0.00", while "KBToGb" alone gives "0.000".
					strTemp = pattern.substring(CONVERSTION_STRINGS[i].length(), pattern.length());
					if (strTemp != null && strTemp.trim().length() > 0)
						strTemp = strTemp.trim();
					else
						strTemp = CONVERSTION_PATTERN[i];
					_nConverstionType = i;
					return strTemp;
				}
			}
		}
		return strTemp;
	}

	/**
	 * Format a long integer.
	 *
	 * @param number Data to be parsed and formatted.
	 * @param result The StringBuffer where the output is to be appended.
	 * @param fieldPosition Specifies which field of the input number should be output.  Typically new FieldPosition(0).
	 * @return The StringBuffer holding the formatted number.
	 */
	public StringBuffer format(final long number,
                              StringBuffer result,
                              FieldPosition fieldPosition)
	{
		// Only long values are converted; other overloads format the raw number.
		switch (_nConverstionType)
		{
			case CONVERSTION.BYTE_TO_GB:
				return super.format(convertCapacityToGB(number, UNIT.UNIT_BYTE), result, fieldPosition);
			case CONVERSTION.BLOCK_TO_GB:
				return super.format(convertCapacityToGB(number, UNIT.UNIT_BLOCK), result, fieldPosition);
			case CONVERSTION.KILOBYTE_TO_GB:
				return super.format(convertCapacityToGB(number, UNIT.UNIT_KILOBYTE), result, fieldPosition);
			case CONVERSTION.MEGABYTE_TO_GB:
				return super.format(convertCapacityToGB(number, UNIT.UNIT_MEGABYTE), result, fieldPosition);
			case CONVERSTION.BYTE_TO_MB:
				return super.format(convertCapacityToMB(number, UNIT.UNIT_BYTE), result, fieldPosition);
			case CONVERSTION.BLOCK_TO_MB:
				return super.format(convertCapacityToMB(number, UNIT.UNIT_BLOCK), result, fieldPosition);
			case CONVERSTION.KILOBYTE_TO_MB:
				return super.format(convertCapacityToMB(number, UNIT.UNIT_KILOBYTE), result, fieldPosition);
			case CONVERSTION.BLOCK_TO_BYTE:
				return super.format(convertCapacityToBytes(number, UNIT.UNIT_BLOCK), result, fieldPosition);
			case CONVERSTION.KILOBYTE_TO_BYTE:
				return super.format(convertCapacityToBytes(number, UNIT.UNIT_KILOBYTE), result, fieldPosition);
			case CONVERSTION.MEGABYTE_TO_BYTE:
				return super.format(convertCapacityToBytes(number, UNIT.UNIT_MEGABYTE), result, fieldPosition);
			case CONVERSTION.HEX:
				// HEX and ID return a new buffer and ignore result and fieldPosition: 255 gives
				// "0xff", 1234567 gives "1234567" with no grouping.
				return new StringBuffer("0x" + Long.toHexString(number));
			case CONVERSTION.ID:
				return new StringBuffer("" + number);
			default:
				return super.format(number, result, fieldPosition);
		}
	}
	
	/**
	 *   convert the input value calculated in UNIT into gigabytes
	 * 
	 * @param nValue The number to be converted.
	 * @param unit The units in which the input number is in.
	 * @return numGB The size of the disk in gigabytes
	 */
	public static double convertCapacityToGB(long nValue, UNIT unit)
	{
		double numGB = 0.0;
		
		// Units without a case here (NA, GIGABYTE, TAIL) return 0.0.
		switch(unit) {
			// Binary units: 1073741824 bytes gives 1.0.
			case UNIT_BYTE:		numGB = (double) nValue / (ONE_K * ONE_K * ONE_K);		break;
			// Multiplying a long by the double BLOCK_SIZE is done in double, so 2097152 blocks
			// gives 1.0 GB without long overflow.
			case UNIT_BLOCK:	numGB = (nValue * BLOCK_SIZE) / (ONE_K * ONE_K * ONE_K);		break;
			case UNIT_KILOBYTE: numGB = (double) nValue / (ONE_K * ONE_K);		break;
			case UNIT_MEGABYTE: numGB = (double) nValue / ONE_K;		break;
		};
		
		return numGB;
	}

	/**
	 * convert the input value calculated in UNIT into megabytes
	 * 
	 * @param nValue The number to be converted.
	 * @param unit The units in which the input number is in.
	 * @return numMB The size of the disk in megabytes
	 */
	public static double convertCapacityToMB(long nValue, UNIT unit)
	{
		double numMB = 0;
		
		// Accepts GIGABYTE but not MEGABYTE; unlisted units return 0.
		switch(unit) {
			case UNIT_BYTE:		numMB = (double) nValue / (ONE_K * ONE_K);		break;
			case UNIT_BLOCK:	numMB = (nValue * BLOCK_SIZE) / (ONE_K * ONE_K);		break;
			case UNIT_KILOBYTE: numMB = (double) nValue / ONE_K;		break;
			case UNIT_GIGABYTE: numMB = (double) nValue * ONE_K;		break;
		};

		return numMB;
	}

	/**
	 * convert the input value calculated in UNIT into bytes
	 * 
	 * @param nValue The number to be converted.
	 * @param unit The units in which the input number is in.
	 * @return numBytes The size of the disk in bytes
	 */
	public static double convertCapacityToBytes(long nValue, UNIT unit)
	{
		double numBytes = 0;
		
		// BYTE is not a case, so converting bytes to bytes returns 0.
		switch(unit) { 
			case UNIT_BLOCK:	numBytes = (nValue * BLOCK_SIZE);		break;
			case UNIT_KILOBYTE: numBytes = (nValue * ONE_K);		break;
			case UNIT_MEGABYTE: numBytes = (nValue * ONE_K * ONE_K);		break;
		};

		return numBytes;
	}

	/**
	 * Convert bytes, kilobytes, megabytes, and gigabytes into blocks
	 * 
	 * @param nValue The number to be converted.
	 * @param unit The units in which the input number is in.
	 * @return numBlocks The size of the disk in blocks
	 */
	public static long convertCapacityToBlocks(long nValue, UNIT unit)
	{
		long numBlocks = 0;
		
		switch(unit) { 
			// Integer division truncates: 1000 bytes gives 1 block.
			case UNIT_BYTE:		numBlocks = nValue / 512L;		break;
			case UNIT_KILOBYTE: numBlocks = nValue * 2L;					break;
			// The product is formed in long arithmetic before dividing, so 1 MB gives 2048 blocks
			// and the result holds only while nValue * 1073741824 fits in a long.
			case UNIT_MEGABYTE: numBlocks = nValue * 1048576L / 512L; break;
			case UNIT_GIGABYTE: numBlocks = nValue * 1073741824L / 512L; break;
		};

		return numBlocks;
	}

	/**
	 * Canonic routine to convert the input value calculated in UNIT into the output UNIT
	 * 
	 * @param nValue The number to be converted.
	 * @param unitIn The units in which the input number is in.
	 * @param unitOut The units in which the input number is to be converted
	 * @return The size of the disk in output units or 0 if units don't make sense.
	 */
	public static double convertCapacity(long nValue, UNIT unitIn, UNIT unitOut)
	{
		double numOut = 0;
		
		// Output units other than these three, or an input unit the chosen helper does not handle,
		// give 0.
		switch(unitOut) { 
			case UNIT_BYTE:    numOut = convertCapacityToBytes (nValue, unitIn);		break;
			case UNIT_MEGABYTE: numOut = convertCapacityToMB (nValue, unitIn);		break;
			case UNIT_GIGABYTE: numOut = convertCapacityToGB(nValue, unitIn);		break;
		};

		return numOut;
	}
}
