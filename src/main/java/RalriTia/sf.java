package RalriTia;

//
// A span from b to c.
//
class sf
{
    int b;
    int c;

    sf(int lower, int upper)
    {
        b = lower;
        c = upper;
    }
}
