package RalriTia;

//
// A source of colors that vary by pixel.
//
abstract class te
{
    abstract int c(int x, int y);
}
