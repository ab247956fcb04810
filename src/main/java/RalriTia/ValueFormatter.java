package RalriTia;

//
// Internal helper class for formatting numbers and dates
//
class ValueFormatter
{
    private char thousandSeparator = 0xff;  // 0xff means not set
    private char decimalPoint = 0xff;
    private char negativeSign = 0xff;
    private String[] amPmNames = null;
    private String[] dayNames = null;
    private String[] monthNames = null;
    private ValueFormatter parent;
    private int defaultWidth = -1;

    //
    // Names to use for month, week day and AMPM
    //
    private static final String[] defaultAmPmNames = new String[] { decodeString(decodeChars("")), 
        decodeString(decodeChars("")) };

    private static final String[] defaultDayNames = new String[] { decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")) };

    private static final String[] defaultMonthNames = new String[] { decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")), 
        decodeString(decodeChars("")) };

    private boolean containsAmPmMarker(String format) {
        char quote = (char)0;
        for (int pos = 0; pos < format.length(); ) {
            char ch = format.charAt(pos++);
            if (ch == '\\')
                pos++;
            else if (quote != 0) {
                if (ch == quote)
                    quote = 0;
            } else {
                if (ch == '\'' || ch == '"')
                    quote = ch;
                else if (ch == 'a')
                    return true;
            }
        }
        return false;
    }

    // Count repeats of a character
    private int countRepeats(String format, char ch, int pos, int end) {
        if (end > format.length())
            end = format.length();
        while ((pos < end) && (format.charAt(pos) == ch))
            ++pos;
        return pos;
    }

    // Append a padded zero format
    private int appendPadded(StringBuffer buffer, int value, String format, int pos, char ch) {
        if ((pos < format.length()) && (format.charAt(pos) == ch)) {
            buffer.append(StringUtil.zeroPad(value, 2));
            return pos + 1;
        } else {
            buffer.append(StringUtil.intToString(value));
            return pos;
        }
    }

    //
    // Formats a date
    //
    private String formatDate(String format, double value) {
        if (StringUtil.isEmpty(format) || value == 1.7E308)
            return null;

        StringBuffer buffer = new StringBuffer();

        CalendarTime time = new CalendarTime((long)value);
        int count = 0;
        int hour = time.getHour();
        if (containsAmPmMarker(format))
            hour = (hour + 11) % 12 + 1;    // 12-hour clock

        char quote = (char)0;
        for (int pos = 0; pos < format.length(); ) {
            char ch = format.charAt(pos++);
            if (ch == '\\') {
                if (pos < format.length())
                    buffer.append(format.charAt(pos++));
            } else if (quote != 0) {
                if (ch != quote)
                    buffer.append(ch);
                else 
                    quote = 0;
            } else {
                switch (ch) {
                case 'a':
                    buffer.append(getAmPmNames()[(time.getHour() >= 12) ? 1 : 0]);
                    break;

                case 'w':
                    buffer.append(getDayNames()[time.getWeekday()]);
                    break;

                case 'M':
                    count = countRepeats(format, 'M', pos, pos + 2) - pos;
                    String monthName = getMonthNames()[time.getMonth() - 1].toUpperCase();
                    buffer.append(monthName.substring(0, Math.min(monthName.length(), count + 1)));
                    pos += count;
                    break;

                case 'd':
                    pos = appendPadded(buffer, time.getDay(), format, pos, 'd');
                    break;

                case 'm':
                    count = countRepeats(format, 'm', pos, pos + 2) - pos;
                    if (count == 0)
                        buffer.append(StringUtil.intToString(time.getMonth()));
                    else if (count == 1)
                        buffer.append(StringUtil.zeroPad(time.getMonth(), 2));
                    else if (count == 2)
                        buffer.append(getMonthNames()[time.getMonth() - 1]);
                    pos += count;
                    break;

                case 'y':
                    count = countRepeats(format, 'y', pos, pos + 3) - pos;
                    if (count == 0)
                        buffer.append(StringUtil.intToString(time.getYear()));
                    else
                        buffer.append(StringUtil.zeroPad(time.getYear() % (int)Math.round(Math.pow(10, count + 1)),
                            count + 1));
                    pos += count;
                    break;

                case 'h':
                    pos = appendPadded(buffer, hour, format, pos, 'h');
                    break;

                case 'n':
                    pos = appendPadded(buffer, time.getMinute(), format, pos, 'n');
                    break;

                case 's':
                    pos = appendPadded(buffer, time.getSecond(), format, pos, 's');
                    break;

                case '\'':
                case '"':
                    quote = ch;
                    break;

                default:
                    buffer.append(ch);
                }
            }
        }
        return buffer.toString();
    }

    private static final String flagChars = decodeString(decodeChars(""));

    //
    // '[Flags][Width][ThousandSeparator][DecimalPoint[NegativeSign]]'
    //
    private String formatNumber(String format, double d, boolean plain) {
        if (d == 1.7E308)
            return null;

        int pos = 0;
        int precision = -1;
        boolean trimZeros = false;
        int exponent = 0;
        char flag = (char)0;
        char thousandSep = plain ? (char)0 : getThousandSeparator();
        char decimalChar = plain ? '.' : getDecimalPoint();
        char negativeChar = getNegativeSign();

        parsing:
        if (!StringUtil.isEmpty(format)) {
            char ch = format.charAt(pos);

            // Flags
            if (flagChars.indexOf(ch) != -1) {
                flag = ch;
                if (++pos >= format.length())
                    break parsing;
                ch = format.charAt(pos);
            }

            // Width
            if (ch == '@') {
                precision = defaultWidth;
                ++pos;
            } else if ((ch >= '0') && (ch <= '9')) {
                for (precision = 0; (ch >= '0') && (ch <= '9'); ) {
                    precision = precision * 10 + ch - '0';
                    ++pos;
                    if (pos >= format.length())
                        break;
                    ch = format.charAt(pos);
                }
            }

            // Thousand Separator
            if (pos < format.length()) {
                thousandSep = format.charAt(pos++);

                // Decimal Point
                if (pos < format.length()) {
                    decimalChar = format.charAt(pos++);

                    // Negative Sign
                    if (pos < format.length())
                        negativeChar = format.charAt(pos++);
                }
            }
        }

        //
        // Parsing done. Now do formatting
        //
        boolean negative = d < 0.0;
        if (negative)
            d = -d;

        if (plain && (flag == 0) && (precision < 0)) {
            // Internal formatting defaults to exponential notation with 18 digits
            flag = 'E';
            precision = 18;
        }

        // Handle exponential notation formats.
        if (flag != 0) {
            exponent = (d > 0) ? (int)Math.floor(Math.log(d) / Math.log(10)) : 0;

            if ((flag == 'g') || (flag == 'G')) {
                // For g and G format, use the exponential format only if needed     
                trimZeros = true;
                int limit = (precision < 0) ? 4 : precision;
                if ((exponent < limit) && (exponent >= -3)) {
                    // use decimal format     
                    precision = (exponent >= 0) ? (limit - 1 - exponent) : Math.max(4, precision);
                } else {
                    // use exponential format
                    flag = ((flag == 'g') ? 'e' : 'E');
                    --precision;       // one less because will display using 1.nnnE+99 format
                }
            }

            if ((flag == 'e') || (flag == 'E')) {
                d /= Math.pow(10, exponent);
                if (precision < 0) precision = 3;     
            }

            if ((flag == 'p') || (flag == 'P')) {
                trimZeros = true;
                if (precision < 0) precision = 3;
                precision = StringUtil.clamp(0, precision - exponent, precision);
            }
        }

        //
        // The double d is now scaled if using exponential notation. Now separate
        // it into the integer and fraction parts.
        //
        double intPart = Math.floor(d);
        double fraction = d - intPart;

        //
        // If the fraction part is on the border of rounding, round to the
        // next whole number now.
        //
        if (fraction > 0.999999999999) {
            // int part increased by one
            intPart++;
            fraction = 0;
        } else if (fraction < 0.000000000001) {
            // treat a tiny fraction as a rounding error
            fraction = 0;
        } else {
            // Check if the fraction part is on the border of rounding
            //  Use the automatic precision rules if no precision is specified. 
            if (((precision < 0) && (intPart >= 100000000 * fraction))) {
                // round to integer if int part has 9 digits or more.
                precision = 0;
            }
        
            double rounded = (precision >= 0) ? (d + Math.pow(10, -precision) * 0.5) : (d + 0.0000005);
            if (intPart != Math.floor(rounded)) {
                //  rounding causes int part to increase.
                intPart = Math.floor(rounded);
                fraction = 0;
            }
        }

        // scaled to 10.0 after rounding
        if (intPart == 10.0 && (flag == 'e' || flag == 'E')) {
            ++exponent;
            intPart = 1.0;
            fraction /= 10.0;
        }

        // Use positive format for 0.0 (to prevent -0.0E0)
        if ((0.0 == intPart) && (0.0 == fraction))
            negative = false;

        StringBuffer buffer = new StringBuffer();

        //
        // The integer part
        //
        buffer.append(StringUtil.formatWhole(intPart));  // integer part
        
        // Thousand separator
        if (thousandSep != 0) {
            for (int i = buffer.length() - 3; i > 0; i -= 3)
                buffer.insert(i, thousandSep);
        }

        //
        // The fraction part        
        //
        if (((precision > 0) && (!trimZeros || (fraction > 0))) || ((precision < 0) && (fraction > 0))) {
            // use 6 digits for automatic precision
            int digits = (precision > 0) ? precision : 6;
        
            long scale = Math.round(Math.pow(10, digits));

            String fractionText = StringUtil.zeroPad(Math.round(fraction * scale) % scale, digits);

            // Discard ending zeros
            if ((precision < 0) || trimZeros) {
                int last = fractionText.length() - 1;
                while ((last >= 0) && (fractionText.charAt(last) == '0'))
                    --last;
                fractionText = fractionText.substring(0, last + 1);
            }

            if (fractionText.length() > 0) {
                buffer.append((decimalChar != 0) ? decimalChar : '.');
                buffer.append(fractionText);
            }
        }

        // Negative sign
        if (negative && (negativeChar != 0)) {
            for (int i = 0; i < buffer.length(); ++i) {
                char ch = buffer.charAt(i);
                if ((ch >= '1') && (ch <= '9')) {
                    buffer.insert(0, negativeChar);
                    break;
                }
            }
        }

        // Exponential part
        if ((flag == 'e') || (flag == 'E')) {
            buffer.append(flag);
            if ((exponent >= 0) && (!trimZeros))
                buffer.append('+');
            buffer.append(exponent);
        }

        return buffer.toString();
    }

    //
    // Constructor
    //
    ValueFormatter() {
        parent = null;
    }

    //
    // Format a number with a format string
    //
    String formatValue(String format, double value) {
        //
        // If the format string starts with "\1", the number is formatted without the
        // configured thousand separator and decimal point.
        //
        boolean plain = (!StringUtil.isEmpty(format)) && (format.charAt(0) == '\u0001');
        if (plain)
            format = format.substring(1);

        //
        // A format string starting with a letter that is not a flag character is a
        // date format. Otherwise, the value is formatted as a number.
        //
        char first = StringUtil.isEmpty(format) ? 0 : format.charAt(0);
        if (flagChars.indexOf(first) == -1 && (((first >= 'A') && (first <= 'Z')) ||
            ((first >= 'a') && (first <= 'z'))))
            return formatDate(format, value);
        else
            return formatNumber(format, value, plain);
    }

    String format(String format, double value) {
        return formatValue(format, value);
    }

    //
    // Default numberic width in % format
    //
    int swapDefaultWidth(int width) {
        int previous = defaultWidth;
        defaultWidth = width;
        return previous;
    }

    //
    // Thousand Separator
    //
    char getThousandSeparator() {
        if (thousandSeparator != 0xff)
            return thousandSeparator;
        else if (parent != null)
            return parent.getThousandSeparator();
        else
            return 0;
    }

    //
    // Decimal Point
    //
    char getDecimalPoint() {
        if (decimalPoint != 0xff)
            return decimalPoint;
        else if (parent != null)
            return parent.getDecimalPoint();
        else
            return '.';
    }

    //
    // Negative Prefix
    //
    char getNegativeSign() {
        if (negativeSign != 0xff)
            return negativeSign;
        else if (parent != null)
            return parent.getNegativeSign();
        else
            return '-';
    }

    //
    // Month Names
    //
    String[] getMonthNames() {
        if (monthNames != null)
            return monthNames;
        else if (parent != null)
            return parent.getMonthNames();
        else 
            return defaultMonthNames;
    }

    //
    // Week Day Names
    //
    String[] getDayNames() {
        if (dayNames != null)
            return dayNames;
        else if (parent != null)
            return parent.getDayNames();
        else 
            return defaultDayNames;
    }

    //
    // AMPM Names
    //
    String[] getAmPmNames() {
        if (amPmNames != null)
            return amPmNames;
        else if (parent != null)
            return parent.getAmPmNames();
        else 
            return defaultAmPmNames;
    }

    //
    // First step of decoding a stored string
    //
    private static char[] decodeChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1)
            cs[0] ^= 0x14;
        return cs;
    }

    //
    // Second step of decoding a stored string
    //
    private static String decodeString(char[] cs) {
        int i = 0;
        while (i < cs.length) {
            int key;
            switch (i % 5) {
            case 0:
                key = 65;
                break;
            case 1:
                key = 110;
                break;
            case 2:
                key = 28;
                break;
            case 3:
                key = 46;
                break;
            default:
                key = 20;
                break;
            }
            cs[i] = (char)(cs[i] ^ key);
            i++;
        }
        return new String(cs).intern();
    }
}
