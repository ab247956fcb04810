package RalriTia;

//
// Short helpers used by the axes, the plot area and the rich text.
//
class wd
{
    // Parse a number
    static double b(String s)
    {
        return StringUtil.parseDouble(s);
    }

    // Clamp v into [min, max]
    static int b(int min, int v, int max)
    {
        return StringUtil.clamp(min, v, max);
    }

    // The length of an array, 0 for null
    static int b(int[] a)
    {
        return StringUtil.arrayLength(a);
    }

    // Test if min <= v <= max
    static boolean c(int min, int v, int max)
    {
        return StringUtil.inRange(min, v, max);
    }

    static boolean d(String s)
    {
        return StringUtil.isEmpty(s);
    }

    static double d(double v, double m)
    {
        return StringUtil.mod(v, m);
    }

    static boolean d(double min, double v, double max)
    {
        return StringUtil.inRange(min, v, max);
    }
}
