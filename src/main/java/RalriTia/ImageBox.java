package RalriTia;

//
// ###############################################################################
//
//  ImageBox is a box that displays an image or a shape.
//
// ###############################################################################
class ImageBox extends TTFText
{
    private DrawArea area;
    private DrawArea bitmap;
    private DrawableShape shape;

    // Loads the image given by url, or looks up the shape if url starts with "@@".
    ImageBox(DrawArea area, String url, int requestedWidth, int requestedHeight)
    {
        this.area = area;
        bitmap = null;
        shape = null;

        if (! StringUtil.isBlank(url))
        {
            //
            // Not blank string
            //
            if ((url.length() > 2) && (url.charAt(0) == '@') && (url.charAt(1) == '@'))
            {
                //
                // If URL starts with '@@ID', it is a shape with the given ID.
                //
                shape = area.getShape((int)StringUtil.parseNumber(url.substring(2)));
            }
            else
            {
                //
                // Not a shape - an image
                //

                String cacheKey = null;
                if (url.charAt(0) == '*')
                    // A leading '*' means the image is not cached
                    url = url.substring(1);
                else
                {
                    //
                    // A leading "\@" stands for "@".
                    //
                    if ((url.length() > 1) && (url.charAt(0) == '\\') && (url.charAt(1) == '@'))
                        url = url.substring(1);

                    //
                    // The object will be cached under the full url name, the image width and the
                    // image height as the cache key.
                    //
                    cacheKey = url + "" + requestedWidth + "" + requestedHeight;
                    bitmap = area.getCachedImage(cacheKey);
                }

                if (bitmap == null)
                {
                    bitmap = area.createImage(1, 1);
                    bitmap.load(url);

                    if ((requestedWidth != -1) && (requestedWidth != bitmap.getWidth()) || (requestedHeight != -1) && (requestedHeight != bitmap.getHeight()))
                    {
                        //
                        // A size was requested that is different from the actual image
                        // size. We need to resize the image.
                        //
                        if (requestedWidth == -1)
                            requestedWidth = (int)Math.round((double)bitmap.getWidth() * requestedHeight / bitmap.getHeight());

                        if (requestedHeight == -1)
                            requestedHeight = (int)Math.round((double)bitmap.getHeight() * requestedWidth / bitmap.getWidth());

                        bitmap.resize(requestedWidth, requestedHeight);
                    }

                    if (cacheKey != null)
                        area.cacheImage(cacheKey, bitmap);
                }
            }
        }

        if ((bitmap == null) && (shape == null))
        {
            // In this case, we are just constructing a bitmap image of the requested
            // size
            bitmap = area.createImage(Math.max(1, requestedWidth), Math.max(1, requestedHeight));
        }
    }

    //
    // Get the bounding box width
    //
    public int getWidth()
    {
        return ((shape == null) ? bitmap.getWidth() : shape.getWidth());
    }

    //
    // Get the bounding box height
    //
    public int getHeight()
    {
        return ((shape == null) ? bitmap.getHeight() : shape.getHeight());
    }


    //
    // Get the vertical distance from the start of one text line to the next text line
    //
    public int getLineDistance()
    {
        return getHeight();
    }

    //
    // Get the position of the first line's baseline
    //
    public int getAscender()
    {
        return getHeight();
    }

    //
    // An image is never wrapped.
    //
    boolean fitLines(int tabPos, int maxWidth, int maxLines)
    {
        return false;
    }

    //
    // There is never a next line for an image.
    //
    TTFText remainder()
    {
        return null;
    }

    //
    // Paint the text on the image.
    //
    public void draw(int xPos, int yPos, int colorOrPalette, int alignment)
    {
        paint(area, xPos, yPos, colorOrPalette, alignment);
    }

    //
    // Paint the text on the image.
    //
    void paint(DrawArea d, int xPos, int yPos, int colorOrPalette, int alignment)
    {
        if (shape != null)
        {
            shape.draw(d, xPos - DrawArea.getAlignOffsetX(getWidth(), alignment),
                yPos - DrawArea.getAlignOffsetY(getHeight(), alignment));
        }
        else
        {
            d.merge(bitmap, xPos, yPos, alignment, 0);
        }
    }

    //
    // Debug
    //
    public String toString()
    {
        return labels[1] + getWidth() + labels[0] + getHeight() + "";
    }

    // Labels used by toString
    private static final String[] labels;

    static
    {
        labels = new String[] { "", "" };
    }
}
