package RalriTia;

//
// A span of pixels from left to right.
//
class IntSpan
{
    private int left;
    private int right;

    IntSpan(int left, int right)
    {
        this.left = left;
        this.right = right;
    }

    static int left(IntSpan s)
    {
        return s.left;
    }

    static int right(IntSpan s)
    {
        return s.right;
    }
}
