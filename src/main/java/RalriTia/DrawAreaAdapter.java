/*
 * Wraps a DrawArea image as a legend key shape; its size is the image's size, and drawing merges
 * the image in.
 */
package RalriTia;

//
// An image used as a legend key shape.
//
class DrawAreaAdapter extends DrawableShape
{
    private DrawArea image;

    DrawAreaAdapter(DrawArea image)
    {
        this.image = image;
    }

    int getWidth()
    {
        return image.getWidth();
    }

    int getHeight()
    {
        return image.getHeight();
    }

    void drawSymbol(DrawArea d, int x, int y)
    {
        d.merge(image, x, y, 7, 0);
    }
}
