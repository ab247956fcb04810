/*
 * Stateless static helpers that treat null arrays and strings as empty, bound numbers to ranges,
 * round, and parse text, with the parsers falling back to a value instead of raising an error.
 * Several methods only forward to another: count, mask, isBetween, isNullOrEmpty, roundValue and
 * parseNumber.
 */
package RalriTia;

//
// Number, string and array helpers used throughout the package.
//
class StringUtil
{
    static int arrayLength(int[] a)
    {
        return (a == null) ? 0 : a.length;
    }

    static int count(int[] a)
    {
        return arrayLength(a);
    }

    static int length(double[] a)
    {
        return (a == null) ? 0 : a.length;
    }

    static int clamp(int min, int v, int max)
    {
        // Math.max is applied last, so when min exceeds max the result is always min; clamp(0, 15,
        // 10) gives 10.
        return Math.max(min, Math.min(v, max));
    }

    static double clamp(int min, double v, int max)
    {
        return Math.max(min, Math.min(v, max));
    }

    static int mask(int min, int v, int max)
    {
        return clamp(min, v, max);
    }

    static boolean inRange(int min, int v, int max)
    {
        return (v >= min) && (v <= max);
    }

    static boolean inRange(double min, double v, double max)
    {
        return (v >= min) && (v <= max);
    }

    static boolean isBetween(double min, double v, double max)
    {
        return inRange(min, v, max);
    }

    //
    // Test if an index is valid for a list of the given size
    //
    static boolean inRange(int size, int index)
    {
        return (index >= 0) && (index < size);
    }

    static boolean isEmpty(String s)
    {
        return (s == null) || (s.length() == 0);
    }

    static boolean isNullOrEmpty(String s)
    {
        return isEmpty(s);
    }

    static boolean isBlank(String s)
    {
        // isEmpty is checked first, so trim is never called on null.
        return isEmpty(s) || (s.trim().length() == 0);
    }

    static boolean isEmpty(double[] a)
    {
        return (a == null) || (a.length == 0);
    }

    static double floor(double v)
    {
        return Math.floor(v);
    }

    static double round(double v)
    {
        // Halves round upward, negative ones too: round(-2.5) gives -2.0, not -3.0.
        return Math.floor(v + 0.5);
    }

    //
    // Round to the nearest multiple of r
    //
    static double round(double v, double r)
    {
        // A step of zero or less returns v unchanged; round(7.3, 2) takes floor(3.65 + 0.5) = 4,
        // times 2, giving 8.
        return (r <= 0) ? v : Math.floor(v / r + 0.5) * r;
    }

    static double roundValue(double v)
    {
        return round(v);
    }

    static double mod(double v, double m)
    {
        // Java's % keeps the sign of v, so a negative remainder is shifted up by m: mod(-30, 360)
        // gives 330.
        double r = v % m;
        return (r < 0) ? r + m : r;
    }

    //
    // Test if a is a whole multiple of b, within a relative tolerance
    //
    static boolean isMultipleOf(double a, double b, double tolerance)
    {
        if (b == 0)
            return false;
        double q = a / b;
        // The allowed gap grows with the quotient once |q| passes 1: for a = 10.0001, b = 2 and
        // tolerance 1e-4, q = 5.00005, and its gap of 5e-5 is within 5e-4.
        return Math.abs(q - Math.floor(q + 0.5)) <= tolerance * Math.max(1, Math.abs(q));
    }

    //
    // The integer part of a non-negative number, without exponent notation
    //
    static String formatWhole(double v)
    {
        // BigDecimal.toPlainString avoids the 1.0E10 form that Double.toString gives; NaN or
        // infinity make the BigDecimal constructor throw NumberFormatException.
        return new java.math.BigDecimal(Math.floor(v)).toPlainString();
    }

    static String intToString(int v)
    {
        return Integer.toString(v);
    }

    static String zeroPad(int v, int digits)
    {
        return zeroPad((long)v, digits);
    }

    static String zeroPad(long v, int digits)
    {
        // The digits of |v| are padded first and the sign goes in front, so zeroPad(-5, 3) gives
        // -005; digits of zero or less leave the number unpadded.
        StringBuffer s = new StringBuffer(Long.toString(Math.abs(v)));
        while (s.length() < digits)
            s.insert(0, '0');
        if (v < 0)
            s.insert(0, '-');
        return s.toString();
    }

    static int indexOfAny(String s, int start, String chars)
    {
        // A negative start is treated as 0; the result is the first index whose character appears
        // in chars, or -1.
        for (int i = Math.max(0, start); i < s.length(); ++i)
            if (chars.indexOf(s.charAt(i)) >= 0)
                return i;
        return -1;
    }

    static int skipSpaces(String s, int pos)
    {
        while ((pos < s.length()) && Character.isWhitespace(s.charAt(pos)))
            ++pos;
        return pos;
    }

    static double parseDouble(String s)
    {
        try
        {
            // trim runs inside the try, so a null string ends in the catch together with malformed
            // text, and both return 1.7E308 instead of throwing.
            return Double.parseDouble(s.trim());
        }
        catch (RuntimeException e)
        {
            return 1.7E308;
        }
    }

    static double parseNumber(String s)
    {
        return parseDouble(s);
    }

    static int parseInt(String s, int dflt)
    {
        try
        {
            // Surrounding spaces are accepted; null, empty, malformed or out-of-range text gives
            // dflt.
            return Integer.parseInt(s.trim());
        }
        catch (RuntimeException e)
        {
            return dflt;
        }
    }

    //
    // Replace a missing value (NaN) by the given no-value marker
    //
    static double noValueOf(double v, double noValue)
    {
        return Double.isNaN(v) ? noValue : v;
    }

    static double[] toNoValueArray(double[] a, double noValue)
    {
        // The array is changed in place and also returned, so the caller's own array loses its
        // NaNs; a null array comes back as null.
        for (int i = 0; (a != null) && (i < a.length); ++i)
            a[i] = noValueOf(a[i], noValue);
        return a;
    }
}
