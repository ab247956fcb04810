package RalriTia;

//
// An item of a rich text block: the text b at offset (c, d) on line e.
//
class jb
{
    TTFText b;
    int c = 0;
    int d = 0;
    int e;

    jb(int line, TTFText text)
    {
        e = line;
        b = text;
    }
}
