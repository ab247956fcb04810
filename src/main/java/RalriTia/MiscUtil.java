package RalriTia;

//
// Array and range helpers used by the bar layer.
//
class MiscUtil
{
    static int clamp(int min, int v, int max)
    {
        return StringUtil.clamp(min, v, max);
    }

    static boolean isBetween(int min, int v, int max)
    {
        return StringUtil.inRange(min, v, max);
    }

    static int size(int[] a)
    {
        return StringUtil.arrayLength(a);
    }

    static int length(double[] a)
    {
        return StringUtil.length(a);
    }
}
