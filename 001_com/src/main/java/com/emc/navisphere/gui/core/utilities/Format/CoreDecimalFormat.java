/*
 * Formats integral storage capacities with DecimalFormat after converting them between bytes,
 * 512-byte blocks, kilobytes, megabytes and gigabytes, using powers of 1024. The constructor looks
 * for one of the conversion markers in the pattern and records its index in _nConverstionType. It
 * then applies only the text after the marker, or a default pattern. format(long, ...) later
 * switches on that index to convert the number before handing it to DecimalFormat. The static
 * convertCapacity helpers do the arithmetic and can also be called on their own.
 */
package com.emc.navisphere.gui.core.utilities.Format;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;

public class CoreDecimalFormat extends DecimalFormat {

  public static enum UNIT {
    UNIT_NA, UNIT_BYTE, UNIT_BLOCK, UNIT_KILOBYTE, UNIT_MEGABYTE, UNIT_GIGABYTE, UNIT_TAIL;
  }

  /**
   * -1 means no marker was found; otherwise this is the index into CONVERSTION_STRINGS, whose
   * order matches the CONVERSTION constants. parseCustomType sets it and format(long, ...) reads
   * it.
   */
  protected int _nConverstionType = -1;

  public class CONVERSTION {
    public static final int BYTE_TO_GB = 0;
    public static final int BLOCK_TO_GB = 1;
    public static final int KILOBYTE_TO_GB = 2;
    public static final int MEGABYTE_TO_GB = 3;

    public static final int BYTE_TO_MB = 4;
    public static final int BLOCK_TO_MB = 5;
    public static final int KILOBYTE_TO_MB = 6;

    public static final int BLOCK_TO_BYTE = 7;
    public static final int KILOBYTE_TO_BYTE = 8;
    public static final int MEGABYTE_TO_BYTE = 9;
  }

  /**
   * Markers are tried in this order, and index i here, in CONVERSTION_PATTERN and in the
   * CONVERSTION constant with value i must stay aligned.
   */
  public static String[] CONVERSTION_STRINGS = { "ByteToGb#", "BlocksToGb#",
      "KBToGb#", "MBToGb#", "ByteToMB#", "BlocksToMB#", "KBToMB#",
      "BlocksToByte#", "KBToByte#", "MBToByte#" };

  /**
   * Fallback pattern used when nothing follows the marker: three decimals for GB and MB results,
   * grouped integers for byte results.
   */
  public static String[] CONVERSTION_PATTERN = { "0.000", "0.000", "0.000",
      "0.000", "0.000", "0.000", "0.000", "###,###", "###,###", "###,###" };

  public CoreDecimalFormat(String pattern) {
    this(pattern, new DecimalFormatSymbols(Locale.getDefault()));
  }

  public CoreDecimalFormat(String pattern, DecimalFormatSymbols symbols) {
    // The superclass starts with an empty pattern because parseCustomType must strip the marker
    // before the real pattern is applied; a pattern without a marker is applied as given.
    super("", symbols);
    String newPattern = parseCustomType(pattern);

    if (newPattern != null)
      applyPattern(newPattern);
    else
      applyPattern(pattern);
  }

  protected String parseCustomType(String pattern) {
    String result = null;

    if (pattern != null) {
      for (int i = 0; i < CONVERSTION_STRINGS.length; i++) {
        if (pattern.contains(CONVERSTION_STRINGS[i])) {
          // The text after the marker's length is kept, e.g. "BlocksToGb#0.00" gives "0.00"; this
          // expects the marker to sit at the start of the pattern.
          String rightPart = pattern.substring(
              CONVERSTION_STRINGS[i].length(), pattern.length());

          if (rightPart != null && rightPart.trim().length() > 0)
            result = rightPart.trim();
          else
            result = CONVERSTION_PATTERN[i];

          // The first matching marker wins and fixes the conversion for the life of this format.
          _nConverstionType = i;
          return result;
        }
      }
    }

    return result;
  }

  /**
   * Only integral values that reach this long overload are converted: the switch picks the helper
   * and source unit, and the double result is formatted with the applied pattern. Example: with
   * "BlocksToGb#0.00", 2097152 blocks is 2097152*512/1024^3 = 1.0, printed "1.00"; with
   * "KBToByte#", 2 becomes 2048.0, printed "2,048".
   */
  public StringBuffer format(long number, StringBuffer result,
      FieldPosition fieldPosition) {
    StringBuffer fromatResult;

    switch (this._nConverstionType) {
    case CONVERSTION.BYTE_TO_GB:
      fromatResult = super.format(convertCapacityToGB(number,
          UNIT.UNIT_BYTE), result, fieldPosition);
      break;
    case CONVERSTION.BLOCK_TO_GB:
      fromatResult = super.format(convertCapacityToGB(number,
          UNIT.UNIT_BLOCK), result, fieldPosition);
      break;
    case CONVERSTION.KILOBYTE_TO_GB:
      fromatResult = super.format(convertCapacityToGB(number,
          UNIT.UNIT_KILOBYTE), result, fieldPosition);
      break;
    case CONVERSTION.MEGABYTE_TO_GB:
      fromatResult = super.format(convertCapacityToGB(number,
          UNIT.UNIT_MEGABYTE), result, fieldPosition);
      break;
    case CONVERSTION.BYTE_TO_MB:
      fromatResult = super.format(convertCapacityToMB(number,
          UNIT.UNIT_BYTE), result, fieldPosition);
      break;
    case CONVERSTION.BLOCK_TO_MB:
      fromatResult = super.format(convertCapacityToMB(number,
          UNIT.UNIT_BLOCK), result, fieldPosition);
      break;
    case CONVERSTION.KILOBYTE_TO_MB:
      fromatResult = super.format(convertCapacityToMB(number,
          UNIT.UNIT_KILOBYTE), result, fieldPosition);
      break;
    case CONVERSTION.MEGABYTE_TO_BYTE:
      fromatResult = super.format(convertCapacityToBytes(number,
          UNIT.UNIT_MEGABYTE), result, fieldPosition);
      break;
    case CONVERSTION.KILOBYTE_TO_BYTE:
      fromatResult = super.format(convertCapacityToBytes(number,
          UNIT.UNIT_KILOBYTE), result, fieldPosition);
      break;
    case CONVERSTION.BLOCK_TO_BYTE:
      fromatResult = super.format(convertCapacityToBytes(number,
          UNIT.UNIT_BLOCK), result, fieldPosition);
      break;
    // With no marker (-1), the number is formatted unchanged as a long.
    default:
      fromatResult = super.format(number, result, fieldPosition);
      break;
    }

    return fromatResult;
  }

  /**
   * Hands BigDecimal values to the superclass without any unit conversion.
   */
  private StringBuffer format(BigDecimal number, StringBuffer result,
      FieldPosition fieldPosition) {
    return super.format(number, result, fieldPosition);
  }

  private StringBuffer format(BigInteger number, StringBuffer result,
      FieldPosition fieldPosition) {
    return super.format(number, result, fieldPosition);
  }

  /**
   * Divides by 1024 for each step up to gigabytes, turning blocks into 512 bytes first; e.g. 3072
   * MB gives 3.0. Units with no case here, such as UNIT_GIGABYTE itself, return 0.
   */
  public static double convertCapacityToGB(long capacity, UNIT unit) {
    double result = 0;

    switch (unit) {
    case UNIT_BYTE:
      result = capacity / (1024.0 * 1024.0 * 1024.0);
      break;
    case UNIT_BLOCK:
      result = capacity * 512.0 / (1024.0 * 1024.0 * 1024.0);
      break;
    case UNIT_KILOBYTE:
      result = capacity / (1024.0 * 1024.0);
      break;
    case UNIT_MEGABYTE:
      result = capacity / 1024.0;
      break;
    default:
      break;
    }

    return result;
  }

  /**
   * Same scheme as convertCapacityToGB but targets megabytes, with gigabytes multiplied up by
   * 1024; e.g. 2048 blocks is 2048*512/1048576 = 1.0 MB. Units with no case return 0.
   */
  public static double convertCapacityToMB(long capacity, UNIT unit) {
    double result = 0;

    switch (unit) {
    case UNIT_BYTE:
      result = capacity / (1024.0 * 1024.0);
      break;
    case UNIT_BLOCK:
      result = capacity * 512.0 / (1024.0 * 1024.0);
      break;
    case UNIT_KILOBYTE:
      result = capacity / 1024.0;
      break;
    case UNIT_GIGABYTE:
      result = capacity * 1024.0;
      break;
    default:
      break;
    }

    return result;
  }

  /**
   * Multiplies up to bytes in double arithmetic; e.g. 4 blocks is 2048.0. A source of bytes or
   * gigabytes returns 0.
   */
  public static double convertCapacityToBytes(long capacity, UNIT unit) {
    double result = 0;

    switch (unit) {
    case UNIT_BLOCK:
      result = capacity * 512.0;
      break;
    case UNIT_KILOBYTE:
      result = capacity * 1024.0;
      break;
    case UNIT_MEGABYTE:
      result = capacity * 1024.0 * 1024.0;
      break;
    }

    return result;
  }

  /**
   * Uses long arithmetic, so byte counts are truncated to whole blocks (1000 bytes gives 1), and
   * each kilobyte counts as two 512-byte blocks.
   */
  public static long convertCapacityToBlocks(long capacity, UNIT unit) {
    long result = 0;

    switch (unit) {
    case UNIT_BYTE:
      result = capacity / 512;
      break;
    case UNIT_KILOBYTE:
      result = capacity * 2;
      break;
    case UNIT_MEGABYTE:
      result = (capacity * 1024 * 1024) / 512;
      break;
    case UNIT_GIGABYTE:
      result = (capacity * 1024 * 1024 * 1024) / 512;
      break;
    }

    return result;
  }

  /**
   * Dispatches on the target unit alone to the matching helper; e.g. 3 GB to megabytes is 3072.0.
   * Targets other than bytes, megabytes and gigabytes, and source units that helper does not
   * handle, give 0.
   */
  public static double convertCapacity(long capacity, UNIT srcUnit,
      UNIT targerUnit) {
    double result = 0;

    switch (targerUnit) {
    case UNIT_BYTE:
      result = convertCapacityToBytes(capacity, srcUnit);
      break;
    case UNIT_MEGABYTE:
      result = convertCapacityToMB(capacity, srcUnit);
      break;
    case UNIT_GIGABYTE:
      result = convertCapacityToGB(capacity, srcUnit);
      break;
    }

    return result;
  }

}
