package RalriTia;

//
// The text of a drawing directive, built from strings and numbers.
//
class DrawParams
{
    private StringBuffer text = new StringBuffer();

    DrawParams append(String s)
    {
        if (s != null)
            text.append(s);
        return this;
    }

    DrawParams append(char c)
    {
        text.append(c);
        return this;
    }

    // A number with at most the given number of decimals
    DrawParams append(double v, int decimals)
    {
        String s = new java.math.BigDecimal(v).setScale(decimals, java.math.RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString();
        text.append(s);
        return this;
    }

    public String toString()
    {
        return text.toString();
    }
}
