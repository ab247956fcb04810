package RalriTia;

//
// A bounding rectangle grown point by point: b, c are the minimum x and y,
// d, e the maximum x and y.
//
class tc
{
    int b = Integer.MAX_VALUE;
    int c = Integer.MAX_VALUE;
    int d = -Integer.MAX_VALUE;
    int e = -Integer.MAX_VALUE;

    void b(int x, int y)
    {
        b = Math.min(b, x);
        c = Math.min(c, y);
        d = Math.max(d, x);
        e = Math.max(e, y);
    }
}
