package RalriTia;

//
// An image in a rich text block.
//
class vf extends ImageBox
{
    vf(DrawArea area, String url, int width, int height)
    {
        super(area, url, width, height);
    }
}
