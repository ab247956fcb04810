package RalriTia;

/**
 * <p>A box holding a text, with a background, a border and margins. Titles,
 * labels and legends are text boxes.</p>
 */
public abstract class TextBox extends ChartElement
{
    //
    // The default margin between the text and the box edges, in pixels
    //
    private static final int defaultMargin = 2;

    //
    // The label position relative to the object it labels, and the
    // alignment of data labels inside bars. -1 means the default.
    //
    int position = -1;
    int style = -1;

    //
    // The chart this box is attached to, if any
    //
    BaseChart chart = null;

    public abstract void setText(String text);

    public abstract void setAlignment(int alignment);

    public abstract void setFontColor(int color);

    public abstract void setFontStyle(String fontName, int fontStyle);

    public abstract void setFontSize(double width, double height);

    public abstract void setFontAngle(double angle, boolean vertical);

    public abstract void setBackground(int color, int edgeColor, int raisedEffect);

    public abstract void setMargin(int left, int right, int top, int bottom);

    public abstract void setPos(int x, int y);

    public abstract void setSize(int width, int height);

    public abstract void setWidth(int width);

    public abstract void setHeight(int height);

    public abstract void setTruncate(int width, int lines);

    /**
     * <p>Set the font of the text.</p>
     *
     * @param fontName The font name.
     */
    public void setFontStyle(String fontName)
    {
        setFontStyle(fontName, 0);
    }

    /**
     * <p>Set the font size of the text.</p>
     *
     * @param size The font size in points.
     */
    public void setFontSize(double size)
    {
        setFontSize(size, size);
    }

    /**
     * <p>Set the angle of the text, counter-clockwise in degrees.</p>
     *
     * @param angle The angle.
     */
    public void setFontAngle(double angle)
    {
        setFontAngle(angle, false);
    }

    /**
     * <p>Set the background color of the box. The border takes the same
     * color.</p>
     *
     * @param color The background color.
     */
    public void setBackground(int color)
    {
        setBackground(color, -1, 0);
    }

    /**
     * <p>Set the background and border colors of the box.</p>
     *
     * @param color The background color.
     * @param edgeColor The border color.
     */
    public void setBackground(int color, int edgeColor)
    {
        setBackground(color, edgeColor, 0);
    }

    /**
     * <p>Set the same margin on all sides of the text.</p>
     *
     * @param margin The margin in pixels.
     */
    public void setMargin(int margin)
    {
        setMargin(margin, margin, margin, margin);
    }

    //
    // Set the width at which the text wraps
    //
    void setMaxWidth(int width)
    {
        setTruncate(width, Integer.MAX_VALUE);
    }

    //
    // Attach the box to the chart it belongs to
    //
    void attachTo(BaseChart chart)
    {
        this.chart = chart;
    }

    //
    // The legend key size, for legend boxes
    //
    int getKeyWidth()
    {
        return (this instanceof LegendBox) ? ((LegendBox)this).symbolWidth : -1;
    }

    int getKeyHeight()
    {
        return (this instanceof LegendBox) ? ((LegendBox)this).symbolHeight : -1;
    }

    //
    // The margin on a side (0 top, 1 right, 2 bottom, 3 left); -1 means the
    // default margin.
    //
    int resolveMargin(int margin, int side)
    {
        return (margin >= 0) ? margin : defaultMargin;
    }

    int resolvePadding(int padding, int side)
    {
        return resolveMargin(padding, side);
    }

    int getMargin(int side)
    {
        return resolveMargin(-1, side);
    }

    int getPadding(int side)
    {
        return resolvePadding(-1, side);
    }

    //
    // Draw the box and its text
    //
    void draw(DrawArea d)
    {
        drawAt(d, 0, 0);
    }

    //
    // Draw the box shifted by (dx, dy)
    //
    void drawAt(DrawArea d, int dx, int dy)
    {
        drawText(d, dx, dy);
    }

    void drawText(DrawArea d, int dx, int dy)
    {
    }

    //
    // Draw the box background: the corners are inclusive.
    //
    void drawBackground(DrawArea d, int x1, int y1, int x2, int y2, int edgeColor, int fillColor, int raisedEffect)
    {
        d.rect(x1, y1, x2, y2, edgeColor, fillColor, raisedEffect);
    }

    void paintBox(DrawArea d, int x1, int y1, int x2, int y2, int edgeColor, int fillColor, int raisedEffect)
    {
        drawBackground(d, x1, y1, x2, y2, edgeColor, fillColor, raisedEffect);
    }
}
