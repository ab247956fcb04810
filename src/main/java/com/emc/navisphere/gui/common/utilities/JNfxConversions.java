/*
 * Converts storage capacities between blocks, megabytes, gigabytes and terabytes, and turns
 * capacities, unit codes and RAID type codes into localized display strings and back. Capacity
 * conversion uses a table of megabyte multipliers: _getMultiplier maps a unit code to its table
 * entry, and convertUnitsDouble divides the source factor by the target factor. The two format
 * methods take a block count, convert it, look up the unit label and fill a resource pattern. RAID
 * types exist in two numberings, a bitmap form and an enumerated form, and the string methods
 * translate both to and from the same resource labels. All text comes from one shared resource
 * manager created when the class is first initialized.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

/**
 * The JNfxConversions class provides a set of generic conversion functions that don't really have a home in the
 * API or larger framework.
 */

public class JNfxConversions
{


	/**
	 * Capacity unit codes.
	 */
	public static class LUUnits
	{
		/**
		 * Unit codes as callers pass them. They are not array positions: MB is 1 here but 0 in
		 * LUIndexes, and Stripes and INVALID have no multiplier at all.
		 */
		public static final int INVALID = 5;
		public static final int MB = 1;
		public static final int GB = 2;
		public static final int TB = 4;
		public static final int Blocks = 3;
		public static final int Stripes = 0;
	} //class LUUnits




	/**
	 *
	 * constant indexes into unit multipliers.
	 */
	public static class LUIndexes
	{
		/**
		 * Positions in LUUnitMultipliers; _getMultiplier translates an LUUnits code into one of
		 * these.
		 */
		public static final int INVALID = -1;
		public static final int MB = 0;
		public static final int GB = 1;
		public static final int TB = 2;
		public static final int Blocks = 3;
	} //class LUIndexes



	/**
	 * Array of LUN Unit Multipliers (in megabytes)
	 * This is used to convert from/to Disk Blocks.
	 */
	public static final double LUN_BYTES_PER_BLOCK	= 512.0;
	public static final double LUN_KILOBYTE			= 1024.0;
	/**
	 * Each entry is how many megabytes one unit holds: 1 for MB, 1024 for GB, 1048576 for TB, and
	 * 512 / 1048576 = 0.00048828125 for a 512-byte block.
	 */
	public static final double[] LUUnitMultipliers =
	{
		1.0,															// MB
		LUN_KILOBYTE,													// GB
		LUN_KILOBYTE * LUN_KILOBYTE,									// TB
		LUN_BYTES_PER_BLOCK / (LUN_KILOBYTE * LUN_KILOBYTE)			// Blocks
	};

	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * Supplies every unit label, format pattern and RAID type label below. It is created once at
	 * class initialization, so the parse methods compare against the same labels that the display
	 * methods return.
	 */
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("WrapperUtils");


	/**
	 *  Utility function for converting capacity to/from blocks and other capacity units
	 */
	public static long convertUnits(long value, int from, int to)
	{
		// The cast truncates toward zero. For example, 3145728 blocks converted to GB gives 1.5,
		// and this returns 1; anything under one whole target unit returns 0.
		return (long)convertUnitsDouble(value, from, to);
	}
	


	/**
	 *  Utility function for converting capacity to/from blocks and other capacity units
	 *	Use this for conversions to include decimal divisions (specifically: megabytes)
	 */
	public static double convertUnitsDouble(long value, int from, int to)
	{
		double multiplier = 0;
		try
		{
			// The result is the ratio of the source and target megabyte factors. Blocks to GB is
			// 0.00048828125 / 1024, so 2097152 blocks times that ratio is exactly 1.0 GB. MB to
			// Blocks is 1 / 0.00048828125, which gives 2048 blocks per megabyte.
			multiplier = _getMultiplier(from);
			// An unmapped target code such as Stripes gives a 0.0 divisor. Double division then
			// yields Infinity, or NaN when the source is unmapped too, rather than throwing. An
			// unmapped source alone gives 0.0.
			multiplier /= _getMultiplier(to);

			// The long is widened to double, so block counts above 2^53 can lose their lowest
			// digits.
			return ((value * multiplier));
		}
		catch (Exception e)
		{
			return (0.0);
		}
	} //convertUnitsDouble(long, int, int)



	//	Given a Unit Code (LUUnits.XX), this helper fn will return the appropriate multiplier (from LUUnitMultiplier Array).
	private static double _getMultiplier(int unitCode)
	{
		// This is a chain of equality checks on the code. Any code other than Blocks, MB, GB and
		// TB falls through to 0.0.
		if (unitCode == LUUnits.Blocks)
		{
			return (LUUnitMultipliers[LUIndexes.Blocks]);
		}
		else if (unitCode == LUUnits.MB)
		{
			return (LUUnitMultipliers[LUIndexes.MB]);
		}
		else if (unitCode == LUUnits.GB)
		{
			return (LUUnitMultipliers[LUIndexes.GB]);
		}
		else if (unitCode == LUUnits.TB)
		{
			return (LUUnitMultipliers[LUIndexes.TB]);
		}
		else
		{
			return (0.0);
		}

	} //_getMultiplier(int)



	/**
	 *  Utility function for formatting capacity and adding commas
	 */
	public static String formatCapacityWithBlocks(long nCapacity, int nUnits, boolean bShowDecimals)
	{
		MessageFormat fmt = null;
		String strUnits;
		String strFormattedCapacity;

		// nCapacity is always in blocks. The fraction is kept here; paths without decimals
		// truncate it when they cast to long.
		double nConvertedCapacity = convertUnitsDouble(nCapacity, LUUnits.Blocks, nUnits);
		strUnits = getCapacityUnitAsString(nUnits);


		// Blocks are shown as a bare count with the block-only pattern. Neither the unit label nor
		// the original count is passed.
		if (nUnits == LUUnits.Blocks)
		{
			fmt = new MessageFormat(_rscMgr.getString("WRAPPER_UTIL_CAPACITY_BLOCK_FMT"));
			strFormattedCapacity = fmt.format(new Object[] { new Long((long)nConvertedCapacity) });
			return (strFormattedCapacity);
		}

		// With decimals the converted value goes in as a Double; otherwise it is truncated to a
		// Long, so 3145728 blocks in GB passes 1.5 or 1. Both argument arrays also carry the unit
		// label and the original block count.
		if (bShowDecimals)
		{
			fmt = new MessageFormat(_rscMgr.getString("WRAPPER_UTIL_CAPACITY_DECIMAL_FMT"));
			strFormattedCapacity = fmt.format(
					new Object[] { new Double(nConvertedCapacity), strUnits, new Long(nCapacity) });
		}
		else
		{
			fmt = new MessageFormat(_rscMgr.getString("WRAPPER_UTIL_CAPACITY_FMT"));
			strFormattedCapacity = fmt.format(
					new Object[] { new Long((long)nConvertedCapacity), strUnits, new Long(nCapacity) });
		}

		return (strFormattedCapacity);

	} //formatCapacityWithBlocks(long, int, boolean)




	/**
	 *  Utility function for formatting capacity without the block count
	 */
	public static String formatCapacity(long nCapacity, int nUnits, boolean bUseDecimals)
	{
		MessageFormat fmt = null;
		String strUnits;
		String strFormattedCapacity;
		double nConvertedCapacity = -1;

		// Without decimals, convertUnits truncates before the value is stored, so the later cast
		// to long changes nothing. With decimals, the fraction survives into the Double argument.
		if (bUseDecimals)
		{
			nConvertedCapacity = convertUnitsDouble(nCapacity, LUUnits.Blocks, nUnits);
		}
		else
		{
			nConvertedCapacity = convertUnits(nCapacity, LUUnits.Blocks, nUnits);
		}

		strUnits = getCapacityUnitAsString(nUnits);

		// Blocks use the same pattern as formatCapacityWithBlocks. The unit patterns here take
		// only the value and the unit label, without the block count.
		if (nUnits == LUUnits.Blocks)
		{
			fmt = new MessageFormat(_rscMgr.getString("WRAPPER_UTIL_CAPACITY_BLOCK_FMT"));
			strFormattedCapacity = fmt.format(new Object[] { new Long((long)nConvertedCapacity) });
		}
		else
		{
			if (bUseDecimals)
			{
				fmt = new MessageFormat(_rscMgr.getString("WRAPPER_UTIL_CAPACITY_DECIMAL_NO_BLOCKS_FMT"));
				strFormattedCapacity = fmt.format(
						new Object[] { new Double(nConvertedCapacity), strUnits });
			}
			else
			{
				fmt = new MessageFormat(_rscMgr.getString("WRAPPER_UTIL_CAPACITY_NO_BLOCKS_FMT"));
				strFormattedCapacity = fmt.format(
						new Object[] { new Long((long)nConvertedCapacity), strUnits });
			}

		}

		return (strFormattedCapacity);

	} //formatCapacity(long, int, boolean)








	///////////////////////////////////////////////////////////////////////////////////////////
	//
	//	Constants/Mapping for Capacity <-> String
	//
	///////////////////////////////////////////////////////////////////////////////////////////
	
	
	public static String getCapacityUnitAsString(int nUnit)
	{
		// Any code without a case returns null, including LUUnits.INVALID and negative values.
		String strUnitValue = null;
		switch (nUnit)
		{
			case LUUnits.Stripes:
				strUnitValue = _rscMgr.getString("WRAPPER_UTIL_STRIPES");
				break;
			case LUUnits.MB:
				strUnitValue = _rscMgr.getString("WRAPPER_UTIL_MB");
				break;
			case LUUnits.GB:
				strUnitValue = _rscMgr.getString("WRAPPER_UTIL_GB");
				break;
			case LUUnits.Blocks:
				strUnitValue = _rscMgr.getString("WRAPPER_UTIL_BLOCKS");
				break;
			case LUUnits.TB:
				strUnitValue = _rscMgr.getString("WRAPPER_UTIL_TB");
				break;
		}

		return (strUnitValue);

	} //getCapacityUnitAsString(int)



	public static int getCapacityUnitsEnumValue(String nUnit)
	{
		// The result starts at INVALID (5) and is returned when the text matches no label. A null
		// argument throws NullPointerException on the first equals call.
		int nUnitValue = LUUnits.INVALID;
		// Matches are exact and case-sensitive against the current bundle's labels, so this
		// reverses getCapacityUnitAsString for the five labelled units.
		if (nUnit.equals(_rscMgr.getString("WRAPPER_UTIL_BLOCKS")))
		{
			nUnitValue = LUUnits.Blocks;
		}
		else if (nUnit.equals(_rscMgr.getString("WRAPPER_UTIL_MB")))
		{
			nUnitValue = LUUnits.MB;
		}
		else if (nUnit.equals(_rscMgr.getString("WRAPPER_UTIL_GB")))
		{
			nUnitValue = LUUnits.GB;
		}
		else if (nUnit.equals(_rscMgr.getString("WRAPPER_UTIL_TB")))
		{
			nUnitValue = LUUnits.TB;
		}
		else if (nUnit.equals(_rscMgr.getString("WRAPPER_UTIL_STRIPES")))
		{
			nUnitValue = LUUnits.Stripes;
		}

		return (nUnitValue);

	} //getCapacityUnitsEnumValue()




	public static int getRAIDTypeEnumForBitmap(long lBitmap)
	{
	    // Bitmap values are single bits. A combination such as 9 (RAID5 plus RAID0) matches no
	    // branch and maps to 0, the same result as unbound.
	    long lRAIDTypeBitmapValueDisk = 2;
	    long lRAIDTypeBitmapValueHotSpare = 32;
	    long lRAIDTypeBitmapValueRAID0 = 8;
	    long lRAIDTypeBitmapValueRAID1 = 4;
	    long lRAIDTypeBitmapValueRAID1_0 = 64;
	    long lRAIDTypeBitmapValueRAID3 = 16;
	    long lRAIDTypeBitmapValueRAID5 = 1;
	    long lRAIDTypeBitmapValueRAID6 = 256;
	    long lRAIDTypeBitmapValueRAIDHI5 = 128;
	    long lRAIDTypeBitmapValueUnbound = 0;

		// The enumerated codes produced here skip 9 and 10 and map RAID6 to 11, matching the case
		// labels in getEnumRAIDTypeAsString.
		int nValue = 0;

		if (lBitmap == lRAIDTypeBitmapValueUnbound)
		{
			nValue = 0;
		}
		else if (lBitmap == lRAIDTypeBitmapValueRAID5)
		{
			nValue = 1;
		}
		else if (lBitmap == lRAIDTypeBitmapValueDisk)
		{
			nValue = 2;
		}
		else if (lBitmap == lRAIDTypeBitmapValueRAID1)
		{
			nValue = 3;
		}
		else if (lBitmap == lRAIDTypeBitmapValueRAID0)
		{
			nValue = 4;
		}
		else if (lBitmap == lRAIDTypeBitmapValueRAID3)
		{
			nValue = 5;
		}
		else if (lBitmap == lRAIDTypeBitmapValueHotSpare)
		{
			nValue = 6;
		}
		else if (lBitmap == lRAIDTypeBitmapValueRAID1_0)
		{
			nValue = 7;
		}
		else if (lBitmap == lRAIDTypeBitmapValueRAIDHI5)
		{
			nValue = 8;
		}
		else if (lBitmap == lRAIDTypeBitmapValueRAID6)
		{
			nValue = 11;
		}

		return (nValue);

	} //getRAIDTypeEnumForBitmap(long)




	/**
	 * Returns the display string for an enumerated RAID type.
	 */
	public static String getEnumRAIDTypeAsString(long lEnumRAIDType)
	{
		String strEnumRAIDTypeAsString = null;
		
		// The long is narrowed to int before matching, so a value like 4294967297 becomes 1 and
		// reads as RAID5. Codes without a case, including 0, get the invalid label.
		switch ((int)lEnumRAIDType)
		{
			case 255:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_UNBOUND");
				break;

			case 1:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID5");
				break;

			case 2:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_DISK");
				break;

			case 3:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1");
				break;

			case 4:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID0");
				break;

			case 5:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID3");
				break;

			case 6:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_HOT_SPARE");
				break;

			case 7:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1_0");
				break;

			case 8:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAIDHI5");
				break;

			case 11:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID6");
				break;

			case 12:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_MIXED");
				break;
				
			default:
				strEnumRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_INVALID");
				break;
		}

		return (strEnumRAIDTypeAsString);

	} //getEnumRAIDTypeAsString(long)



	/**
	 * Returns the display string for a bitmap RAID type.
	 */
	public static String getBitmapRAIDTypeAsString(long lBitmapRAIDType)
	{
		String strBitmapRAIDTypeAsString = null;
		
		// The cases are the single-bit values of the bitmap numbering, plus 0 for unbound.
		// Combined bits fall to the invalid label, and the same long-to-int narrowing applies.
		switch ((int)lBitmapRAIDType)
		{
			case 0:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_UNBOUND");
				break;

			case 1:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID5");
				break;

			case 2:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_DISK");
				break;

			case 4:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1");
				break;

			case 8:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID0");
				break;

			case 16:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID3");
				break;

			case 32:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_HOT_SPARE");
				break;

			case 64:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1_0");
				break;

			case 128:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAIDHI5");
				break;

			case 256:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID6");
				break;

			default:
				strBitmapRAIDTypeAsString = _rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_INVALID");
				break;
		}

		return (strBitmapRAIDTypeAsString);

	} //getBitmapRAIDTypeAsString(long)




	/**
	 * Returns the bitmap RAID type for a display string.
	 */
	public static long getRAIDTypeBitmapValue(String strRAIDType)
	{
		// The result stays 0 when nothing matches, which is also the result for the unbound and
		// invalid labels. A return of 0 alone therefore cannot tell these cases apart.
		long lValue = 0;

		// Each label is tested in its own if rather than an else-if chain, so every comparison
		// runs and a later match overwrites an earlier one. A null argument throws inside the try,
		// is logged, and 0 is returned.
		try
		{
			//DISK
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_DISK")) == 0)
			{
				lValue = 2;
			}

			//HOT SPARE
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_HOT_SPARE")) == 0)
			{
				lValue = 32;
			}

			//RAID0
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID0")) == 0)
			{
				lValue = 8;
			}

			//RAID1
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1")) == 0)
			{
				lValue = 4;
			}

			//RAID10
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1_0")) == 0)
			{
				lValue = 64;
			}

			//RAID3
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID3")) == 0)
			{
				lValue = 16;
			}

			//RAID5
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID5")) == 0)
			{
				lValue = 1;
			}

			//RAID6
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID6")) == 0)
			{
				lValue = 256;
			}

			//RAIDHI5
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAIDHI5")) == 0)
			{
				lValue = 128;
			}

			//UNBOUND
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_UNBOUND")) == 0)
			{
				lValue = 0;
			}

			//INVALID
			if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_INVALID")) == 0)
			{
				lValue = 0;
			}

		}
		catch (Exception e)
		{
			JNfxLog.handleException(e, "JNfxConversions.getBitmapRAIDTypeForString()");
		}
		
		
		return (lValue);

	} //getRAIDTypeBitmapValue(String)




	/**
	 * Returns the enumerated RAID type for a display string.
	 */
	public static long getRAIDTypeEnumValue(String strRAIDType)
	{
		// The default 0 is returned for null input, unmatched text and the invalid label. Unbound
		// maps to 255 here, unlike the bitmap form, where it is 0.
		long lValue = 0;
		
		// Null is screened here, so only a failing lookup or comparison inside the try reaches the
		// logger.
		if (strRAIDType != null)
		{

			try
			{
				//DISK
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_DISK")) == 0)
				{
					lValue = 2;
				}

				//HOT SPARE
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_HOT_SPARE")) == 0)
				{
					lValue = 6;
				}

				//RAID0
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID0")) == 0)
				{
					lValue = 4;
				}

				//RAID1
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1")) == 0)
				{
					lValue = 3;
				}

				//RAID10
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID1_0")) == 0)
				{
					lValue = 7;
				}

				//RAID3
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID3")) == 0)
				{
					lValue = 5;
				}

				//RAID5
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID5")) == 0)
				{
					lValue = 1;
				}

				//RAID6
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAID6")) == 0)
				{
					lValue = 11;
				}

				//RAIDHI5
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_RAIDHI5")) == 0)
				{
					lValue = 8;
				}

				//UNBOUND
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_UNBOUND")) == 0)
				{
					lValue = 255;
				}

				//INVALID
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_INVALID")) == 0)
				{
					lValue = 0;
				}

				//MIXED
				if (strRAIDType.compareTo(_rscMgr.getString("WRAPPER_UTIL_RAID_TYPE_MIXED")) == 0)
				{
					// The mixed label has no bitmap counterpart and is recognised only in this
					// enumerated form, where it gives 12.
					lValue = 12;
				}

			}
			catch (Exception e)
			{
				JNfxLog.handleException(e, "JNfxConversions.getEnumRAIDTypeForString()");
			}
		
		}
		
		
		return (lValue);

	} //getRAIDTypeEnumValue(String)




}
