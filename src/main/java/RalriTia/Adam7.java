package RalriTia;

//
// The seven passes of an interlaced PNG image: the first column and row of
// each pass and the steps between them.
//
class Adam7
{
    static final int[] xStart = {0, 4, 0, 2, 0, 1, 0};
    static final int[] yStart = {0, 0, 4, 0, 2, 0, 1};
    static final int[] xStep = {8, 8, 4, 4, 2, 2, 1};
    static final int[] yStep = {8, 8, 8, 4, 4, 2, 2};
}
