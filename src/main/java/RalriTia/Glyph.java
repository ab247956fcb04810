package RalriTia;

//
// The image of a character: coverage values (0 - 255) in a box of width x
// height whose top left corner is (left, top) from the pen position.
//
class Glyph
{
    FontBase owner;
    int code;
    int advance;
    int left;
    int top;
    int width;
    int height;
    byte[] pixels;

    // The font data the glyph was decoded from, if any
    byte[] data;
}
