package RalriTia;

//
// Starts the directive of a labelled area with its position and size.
//
class LayerFactory
{
    static void prepare(DrawParams p, String area, int x, int y, int width, int height, boolean flip)
    {
        p.append(area).append(' ').append(x, 0).append(' ').append(y, 0).append(' ').append(width, 0).append(' ')
            .append(height, 0).append(flip ? " 1" : " 0");
    }
}
