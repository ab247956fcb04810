package RalriTia;

//
// Small helpers used by the text and font classes.
//
class Util
{
    static int[] copyOf(int[] a)
    {
        return (a == null) ? null : a.clone();
    }

    static boolean isEmpty(String s)
    {
        return StringUtil.isEmpty(s);
    }
}
