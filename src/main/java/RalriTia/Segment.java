package RalriTia;

//
// A segment of a bar from y1 to y2 with its color and edge color. Longer
// segments sort after shorter ones.
//
class Segment implements Comparable<Segment>
{
    private int y1;
    private int y2;
    private int color;
    private int index;

    Segment(int y1, int y2, int color, int index)
    {
        this.y1 = y1;
        this.y2 = y2;
        this.color = color;
        this.index = index;
    }

    static int getY1(Segment s)
    {
        return s.y1;
    }

    static int getY2(Segment s)
    {
        return s.y2;
    }

    static int getColor(Segment s)
    {
        return s.color;
    }

    static int getIndex(Segment s)
    {
        return s.index;
    }

    public int compareTo(Segment o)
    {
        return Integer.compare(Math.abs(y2 - y1), Math.abs(o.y2 - o.y1));
    }
}
