package com.emc.navisphere.gui.core.utilities.Format;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;

/**
 * A DecimalFormat whose pattern may begin with one of the CONVERSTION_STRINGS prefixes. When it
 * does, long values are converted between capacity units before formatting, using 1024 per unit
 * step and 512-byte blocks.
 */
public class CoreDecimalFormat extends DecimalFormat {

    private static final double ONE_K = 1024d;

    private static final double BLOCK_SIZE = 512d;

    /**
     * Each index here must match the default at the same index in CONVERSTION_PATTERN and the
     * CONVERSTION constant with that value. The first entry contained in a pattern wins, so the
     * order matters.
     */
    public static String[] CONVERSTION_STRINGS = new String[]  {
    	"ByteToGb#",
    	"BlocksToGb#",
    	"KBToGb#",
    	"MBToGb#",
    	"ByteToMB#",
    	"BlocksToMB#",
    	"KBToMB#",
    	"BlocksToByte#",
    	"KBToByte#",
    	"MBToByte#"
	};

	/**
	 * This default display pattern is used when nothing follows the prefix. Conversions to GB and
	 * MB show three decimals, and conversions to bytes show grouped whole numbers.
	 */
	public static String[] CONVERSTION_PATTERN = new String[]  {
		"0.000",
		"0.000",
		"0.000",
		"0.000",
		"0.000",
		"0.000",
		"0.000",
		"###,###",
		"###,###",
		"###,###"
	};

	/**
	 * The number of the constant for specifying which type of conversion
	 * is being done.
	 */
	protected int _nConverstionType = -1;
	
	/**
	 * These values are indices into CONVERSTION_STRINGS, and format(long, ...) switches on them.
	 */
	public class CONVERSTION {
		public static final int BYTE_TO_GB	   = 0;
		public static final int BLOCK_TO_GB    = 1;
		public static final int KILOBYTE_TO_GB = 2;
		public static final int MEGABYTE_TO_GB = 3;
		public static final int BYTE_TO_MB	   = 4;
		public static final int BLOCK_TO_MB    = 5;
		public static final int KILOBYTE_TO_MB = 6;
		public static final int BLOCK_TO_BYTE  = 7;
		public static final int KILOBYTE_TO_BYTE  = 8;
		public static final int MEGABYTE_TO_BYTE  = 9;
	}	

	public enum  UNIT {
		UNIT_NA, UNIT_BYTE, UNIT_BLOCK, UNIT_KILOBYTE, UNIT_MEGABYTE, UNIT_GIGABYTE, UNIT_TAIL, 
	}
	
	public CoreDecimalFormat(String pattern) {
        this(pattern, new DecimalFormatSymbols(Locale.getDefault()));
    }

    public CoreDecimalFormat(String pattern, DecimalFormatSymbols symbols) {
        // The superclass gets an empty pattern because the real one, without any conversion
        // prefix, is applied below. Parsing here sets _nConverstionType before any format call.
        super("", symbols);

	    String strCustomPattern = parseCustomType(pattern);
	    if (strCustomPattern != null) {
	        applyPattern(strCustomPattern);
		} else {
	        applyPattern(pattern);
		}

    }

    /**
	 * This method parses the format string to see if it contains any user defined
	 * custom rules.
	 * If it does then it strips off the rule from the string and returns the new
	 * format string.  The rule is stored by setting a class variable to the user 
	 * specified rule.
	 * 
	 * @param pattern the format string to scan.
	 * @return the pattern to use, or null if no custom rule was found
    */
    protected String parseCustomType(String pattern) {
        String strCustomPattern = null;
		if (pattern != null) {
			for (int i = 0; i < CONVERSTION_STRINGS.length; i++) {
				if (pattern.contains(CONVERSTION_STRINGS[i])) {
				  // The display pattern is whatever follows the prefix length. For example,
				  // "BlocksToGb#0.00" gives "0.00".
				  String strPatternDisplay = pattern.substring(CONVERSTION_STRINGS[i].length(), pattern.length());

				  if (strPatternDisplay != null && strPatternDisplay.trim().length() > 0) {
					 strCustomPattern = strPatternDisplay.trim();
				  } else {
					 // No display pattern given after the rule, use the default one
					 strCustomPattern = CONVERSTION_PATTERN[i];
				  }

				  // The stored index selects the conversion in format(long, ...). It stays -1 when
				  // no prefix matched, and values are then formatted unchanged.
				  _nConverstionType = i;
				  break;
				}	
			}
		}
		
		return strCustomPattern;
    }

    
    /**
     * Only the long overload converts, so a double passed to format is formatted as given.
     */
    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
		StringBuffer sResult = null;
        switch (_nConverstionType) {
            case CONVERSTION.BYTE_TO_GB:
                // The incoming value is bytes which we need to convert to GB
            	sResult = super.format(convertCapacityToGB(number, UNIT.UNIT_BYTE), toAppendTo, pos);
                break;
            case CONVERSTION.BLOCK_TO_GB:
                // this is the block format which we need to convert to GB
            	sResult = super.format(convertCapacityToGB(number, UNIT.UNIT_BLOCK), toAppendTo, pos);
                break;
                
            case CONVERSTION.KILOBYTE_TO_GB:
            	sResult = super.format(convertCapacityToGB(number, UNIT.UNIT_KILOBYTE), toAppendTo, pos);
                break;
                
            case CONVERSTION.MEGABYTE_TO_GB:
            	sResult = super.format(convertCapacityToGB(number, UNIT.UNIT_MEGABYTE), toAppendTo, pos);
                break;
                
            case CONVERSTION.BYTE_TO_MB:
            	sResult = super.format(convertCapacityToMB(number, UNIT.UNIT_BYTE), toAppendTo, pos);
                break;
            case CONVERSTION.BLOCK_TO_MB:
            	sResult = super.format(convertCapacityToMB(number, UNIT.UNIT_BLOCK), toAppendTo, pos);
                break;
            case CONVERSTION.KILOBYTE_TO_MB:
            	sResult = super.format(convertCapacityToMB(number, UNIT.UNIT_KILOBYTE), toAppendTo, pos);
                break;

            case CONVERSTION.BLOCK_TO_BYTE:
            	sResult = super.format(convertCapacityToBytes(number, UNIT.UNIT_BLOCK), toAppendTo, pos);
                break;            	
            case CONVERSTION.KILOBYTE_TO_BYTE:
            	sResult = super.format(convertCapacityToBytes(number, UNIT.UNIT_KILOBYTE), toAppendTo, pos);
                break;
            case CONVERSTION.MEGABYTE_TO_BYTE:
            	sResult = super.format(convertCapacityToBytes(number, UNIT.UNIT_MEGABYTE), toAppendTo, pos);
                break;
            default:
                // No custom conversion, format the value as is
            	sResult = super.format(number, toAppendTo, pos);
        }

        return sResult;
    }
    
    private StringBuffer format(BigInteger number, StringBuffer toAppendTo, FieldPosition pos) {
    	return super.format(number, toAppendTo, pos);
    }
    
    private StringBuffer format(BigDecimal number, StringBuffer toAppendTo, FieldPosition pos) {
    	return super.format(number, toAppendTo, pos);
    }
    
    /**
     * Converts a capacity in some unit to Gigabytes.
     * 
     * @param capacity the capacity to convert
     * @param unit the unit of the given capacity
     * @return the capacity in GB, or 0 for an unsupported unit
     */
    public static double convertCapacityToGB(long capacity, UNIT unit) {
		// The divisors are binary, so 1 GB is 1024 * 1024 * 1024 = 1,073,741,824 bytes.
		double gigaBytes = 1024d * 1024d * 1024d;
		double dblResult = 0.0;
		
		switch (unit) {
			case UNIT_BYTE: //Bytes in capacity
		        dblResult = capacity / (gigaBytes);
				break;
			case UNIT_BLOCK: //Blocks in capacity
				// For example, 2,097,152 blocks * 512 = 1,073,741,824 bytes, which is 1.000 GB.
				// The product is taken in double, so large block counts do not overflow long.
				dblResult = (BLOCK_SIZE * capacity) / (gigaBytes);
				break;
			case UNIT_KILOBYTE:
		        dblResult = capacity / (ONE_K * ONE_K);
				break;
			case UNIT_MEGABYTE:
		        dblResult = capacity / ONE_K;
				break;
			default:
		        break;
		}
		return dblResult;
    }

    /**
     * Converts a capacity in some unit to Megabytes
     * @param capacity the capacity to convert
     * @param unit the unit of the given capacity
     * @return the capacity in MB, or 0 for an unsupported unit
     */
    public  static double convertCapacityToMB(long capacity, UNIT unit) {
		double megaBytes = 1024d * 1024d;
		double dblResult = 0d;

		switch (unit) {
			case UNIT_BYTE:
		        dblResult = capacity / (megaBytes);
				break;
			case UNIT_BLOCK:
				dblResult = (BLOCK_SIZE * capacity) / (megaBytes);
				break;
			case UNIT_KILOBYTE:
		        dblResult = capacity / ONE_K;
				break;
			case UNIT_GIGABYTE:
		        // GB to MB multiplies, so 2 GB gives 2048.0.
		        dblResult = (capacity * ONE_K);
				break;
			default:
		        break;
		}
		return dblResult;

    }

    /**
     * Converts to bytes from some capacity unit
     * @param capacity the capacity to convert
     * @param unit the unit of the given capacity
     * @return the capacity in bytes, or 0 for an unsupported unit
     */
    public  static double convertCapacityToBytes(long capacity, UNIT unit) {
		double dblResult = 0;

		switch (unit) {
			case UNIT_BLOCK:
				// The products are taken in double, so they do not overflow long.
				dblResult = (BLOCK_SIZE * capacity);
				break;
			case UNIT_KILOBYTE:
		        dblResult = (ONE_K * capacity);
				break;
			case UNIT_MEGABYTE:
		        dblResult = (ONE_K * ONE_K * capacity);
				break;
			default:
		        break;
		}
		return dblResult;
    }

    /**
     * Converts capacity from the specified unit to blocks
     * @param capacity the capacity to convert
     * @param unit the unit of the given capacity
     * @return the capacity in blocks, or 0 for an unsupported unit
     */
    public  static long convertCapacityToBlocks(long capacity, UNIT unit) {
		long lResult = 0l;

		switch (unit) {
			case UNIT_BYTE:
		        // Integer division drops a partial block, so 1000 bytes gives 1 block.
		        lResult = capacity / ((long) BLOCK_SIZE);
				break;
			case UNIT_KILOBYTE:
		        // 1024 / 512 gives 2 blocks per KB, so 3 KB gives 6 blocks.
		        lResult = capacity * ((long) (ONE_K / BLOCK_SIZE));
				break;
			case UNIT_MEGABYTE:
		        // The product is taken in long before dividing, so capacity must stay below about
		        // 8.8e12 MB to fit.
		        lResult = (((long) (ONE_K * ONE_K)) * capacity) / ((long) BLOCK_SIZE);
				break;
				
			case UNIT_GIGABYTE:
		        // Here the capacity must stay below about 8.6e9 GB for the long product to fit.
		        lResult = (((long) (ONE_K * ONE_K * ONE_K)) * capacity) / ((long) BLOCK_SIZE);
		
			default:
		        break;
		}
		return lResult;
    }
    
    /**
     * This is a method for converting and returning the capacity (in double) from one
     * unit to another.
     * 
     * @param capacity the capacity of the item to display
     * @param currentUnit the current unit assume by incoming value
     * @param resultUnit the unit contained in method result
     * @return the value of the capacity in @param resultUnit format, or 0 for an unsupported unit
     * 
     */
    public  static double convertCapacity(long capacity, UNIT currentUnit, UNIT resultUnit) {
		double dblResult = 0D;

		// Result units other than byte, MB and GB return 0. The source unit must be one the chosen
		// converter handles, otherwise that converter also returns 0.
		switch (resultUnit) {
			case UNIT_BYTE:
		        dblResult = convertCapacityToBytes(capacity, currentUnit);
		        break;
			case UNIT_MEGABYTE:
				dblResult = convertCapacityToMB(capacity, currentUnit);
		        break;
			case UNIT_GIGABYTE:
		        dblResult = convertCapacityToGB(capacity, currentUnit);
		        break;
		}
		
		return dblResult;
    }
}
