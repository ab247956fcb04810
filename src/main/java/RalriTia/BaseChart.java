package RalriTia;

import java.awt.Image;
import java.util.Collections;
import java.util.Vector;

/**
 * <p>This class serves as a base class of all RalriTia charts. It contains
 * functions that define common chart appearances such as the size, and the 
 * background color.</p>
 */
public abstract class BaseChart
{
    //
    // Elements of the chart
    //
    int width = 480;
    int height = 360;
    DrawArea drawArea = new DrawArea();
    ValueFormatter formatter = new ValueFormatter();
    LegendBox legend = null;

    //
    // Flags indicating if layout and legendLayout is already called
    //
    private boolean layoutDone = false;
    private boolean legendLaidOut = false;

    //
    // The background color and the border color of the entire chart.
    //
    private int backgroundColor = -1;
    private int borderColor = 0xff000000;

    //
    // The background image of the entire chart.
    //
    private String backgroundImagePath = null;
    private int backgroundImageAlignment = -1;

    //
    // Flags
    //
    private boolean prepared = false;

    //
    // Border lines of the entire chart.
    //
    private int borderWidth = 0;

    //
    // The rounded corner sizes of the entire chart background
    //
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;

    //
    // The color used for the corners and the shadow background.
    //
    private int frameColor = 0xffffff;

    //
    // The shadow color of the entire chart.
    //
    private int shadowColor = 0xff000000;
    private int shadowOffsetX = 10;
    private int shadowOffsetY = 10;
    private int shadowWidth = 10;

    //
    // List of ChartElement objects, drawn in z-order.
    //
    Vector elementList = new Vector();
    private int layerIndex = -1;

    //
    // The next value returned by autoColor.
    //
    private int autoColorIndex = 0xffff0008;

    //
    // The extra fields declared for this chart.
    //
    private ExtraFieldSet extraFields = new ExtraFieldSet();

    // The default title font
    private static final String defaultTitle = xorDecodeString("".toCharArray());

    //
    // Constructor
    //
    BaseChart()
    {
        // Assign a default set of colors to this background palette
        setColors(Chart.defaultPalette);
    }

    /**
     * <p>Resize the diagram.</p>
     *
     * @param newWidth The new width in pixels.
     * @param newHeight The new height in pixels.
     */
    public void setSize(int newWidth, int newHeight)
    {
        width = newWidth;
        height = newHeight;
        if (prepared)
            drawBackground();
    }

    /**
     * <p>Get the chart width in pixels.</p>
     *
     * @return The chart width in pixels.
     *
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * <p>Get the chart height in pixels.</p>
     *
     * @return The chart height in pixels.
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * <p>Set the background color of the chart.</p>
     *
     * @param face The face color of the background.
     * @param edge The edge color of the background.
     * @param raisedEffect The width of the border effect.
     */
    public void setBackground(int face, int edge, int raisedEffect)
    {
        if (face != 0xffff0000)
        {
            setColor(0xffff0000, face);
            if ((drawArea.bgImage != null) || ((face & 0xfff00000) !=
                0xff800000))
                backgroundColor = -1;
            else
                backgroundColor = face;
        }

        borderColor = edge;
        borderWidth = raisedEffect;
        if (prepared)
            drawBackground();
    }

    //
    // Get a coordinate or a corner size selected by the given code
    //
    double getCoordinate(int pointOrArea)
    {
        switch (pointOrArea & 0xffffff00)
        {
            case 0x200:
                switch (pointOrArea & 0xff)
                {
                    case 6:
                        return width - 1;
                    case 2:
                        return height - 1;
                    case 4:
                    case 8:
                        return 0;
                }
                break;
            case 0x100:
                switch (pointOrArea & 0xff)
                {
                    case 1:
                        return paddingLeft;
                    case 3:
                        return paddingBottom;
                    case 7:
                        return paddingTop;
                    case 9:
                        return paddingRight;
                }
                break;
        }

        return 0;
    }

    /**
     * <p>Add a title box to the top, bottom, left or right of the chart, or in
     * the center.</p>
     *
     * @param alignment The location of the title box relative to the chart.
     * @param text The title text.
     * @param fontName The font to use for the title text. If not specified, the
     * default font is used.
     * @param fontSize The font size to use for the title text.
     * @param fontColor The color of the title text.
     * @param backgroundColor The background color of the title box.
     * @param edgeColor The edge color of the title box.
     *
     * @return A TextBox object representing the title box.
     */
    public TextBox addTitle(int alignment, String text, String fontName,
        double fontSize, int fontColor, int backgroundColor, int edgeColor)
    {
        TextBox box;
        //
        // If a font name is not given, use the default font name.
        //
        if ((fontName == null) || (fontName.length() == 0))
            fontName = defaultTitle;

        //
        // Create the box
        //
        switch (alignment)
        {
            case 1:
            case 2:
            case 3:
                // Along the bottom edge
                box = addText(0, height - 1, text, fontName, fontSize,
                    fontColor, alignment);
                box.setSize(width, 0);
                break;

            case 4:
                // Along the left edge, rotated
                box = addText(0, 0, text, fontName, fontSize, fontColor,
                    4, 90);
                box.setSize(0, height);
                break;

            case 5:
                // In the center
                box = addText(width / 2, height / 2, text, fontName,
                    fontSize, fontColor, 5);
                break;

            case 6:
                // Along the right edge, rotated
                box = addText(width - 1, 0, text, fontName, fontSize,
                    fontColor, 6, 90);
                box.setSize(0, height);
                break;

            default:
                // Along the top edge
                box = addText(0, 0, text, fontName, fontSize, fontColor,
                    alignment);
                box.setSize(width, 0);
                break;
        }

        //
        // Set the box's attributes
        //
        box.setBackground(backgroundColor, edgeColor);
        if (alignment != 5)
            box.attachTo(this);

        return box;
    }

    /**
     * <p>Add a title box to the top, bottom, left or right of the chart, or in
     * the center.</p>
     *
     * @param alignment The location of the title box relative to the chart.
     * @param text The title text.
     * @param fontName The font to use for the title text. If not specified, the
     * default font is used.
     * @param fontSize The font size to use for the title text.
     *
     * @return A TextBox object representing the title box. 
     */
    public TextBox addTitle(int alignment, String text, String fontName,
        double fontSize)
    {
        return addTitle(alignment, text, fontName, fontSize, 0xffff0002,
            0xff000000, 0xff000000);
    }

    /**
     * <p>Add a title to the top of the chart.</p>
     *
     * @param text The title text.
     * @param fontName The font to use for the title text. If not specified, the
     * default font is used.
     * @param fontSize The font size to use for the title text.
     * @param fontColor The color of the title text.
     * @param backgroundColor The background color of the title box.
     * @param edgeColor The edge color of the title box.
     *
     * @return A TextBox object representing the title box. 
     */
    public TextBox addTitle(String text, String fontName, double fontSize,
        int fontColor, int backgroundColor, int edgeColor)
    {
        return addTitle(8, text, fontName, fontSize, fontColor,
            backgroundColor, edgeColor);
    }

    /**
     * <p>Add a default title to the top of the chart.</p>
     *
     * @param text The title text.
     *
     * @return A TextBox object representing the title box. 
     */
    public TextBox addTitle(String text)
    {
        return addTitle(text, null, 12, 0xffff0002, 0xff000000, 0xff000000);
    }

    /**
     * <p>Add a legend box to this chart.</p>
     *
     * @param posX The x coordinate of the legend box.
     * @param posY The y coordinate of the legend box.
     * @param nCols The number of columns in the legend box.
     * @param fontName The name of the font to use for the legend.
     * @param fontSize The size of the font to use for the legend.
     *
     * @return The LegendBox object representing the legend box.
     */
    public LegendBox addLegend2(int posX, int posY, int nCols,
        String fontName, double fontSize)
    {
        //
        // The number of columns can be 0 to 1000, or -2. Other values are
        // replaced by 1.
        //
        if (!StringUtil.inRange(0, nCols, 1000) &&
            (nCols != -2))
            nCols = 1;

        //
        // Get the current legend box, or create a new one if this is the first
        // legend to be added to the chart.
        //
        legend = getLegend();

        //
        // Initialize the LegendBox with the parameters
        //
        legend.setPos(posX, posY);
        legend.setCols(nCols);
        legend.setFontStyle(fontName);
        legend.setFontSize(fontSize);

        //
        // Default legend background and edge colors.
        //
        legend.setBackground(0xff000000, 0xffff0001);

        return legend;
    }

    /**
     * <p>Add a legend to this chart.</p>
     *
     * @param posX The x coordinate of the legend box.
     * @param posY The y coordinate of the legend box.
     * @param vertical If true, the legend box has one column. If false, the
     * column count is left to the legend box.
     * @param fontName The name of the font to use for the legend.
     * @param fontSize The size of the font to use for the legend.
     *
     * @return The LegendBox object representing the legend box.
     */
    public LegendBox addLegend(int posX, int posY, boolean vertical, 
        String fontName, double fontSize)
    {
        return addLegend2(posX, posY, vertical ? 1 : 0, fontName, fontSize);
    }

    /**
     * <p>Add a legend box to this chart.</p>
     *
     * @param posX The x coordinate of the legend box.
     * @param posY The y coordinate of the legend box.
     *
     * @return The LegendBox object representing the legend box.
     */
    public LegendBox addLegend(int posX, int posY)
    {
        return addLegend(posX, posY, true, null, 10);
    }

    /**
     * <p>Get the legend box of this chart. If you call this method more than
     * once, you will get the same legend box.</p>
     *
     * @return The LegendBox object representing the legend box.
     */
    public LegendBox getLegend()
    {
        if (legend == null)
        {
            //
            // A legend box is created the first time this method is called,
            // with a default position.
            //
            legend = new LegendBox();
            legend.setPos(0xff800001, 0xff800001);
        }

        return legend;
    }

    /**
     * <p>Add an arbitrary text box at the given coordinate location.</p>
     *
     * @param x The x coordinate of the text box.
     * @param y The y coordinate of the text box.
     * @param text The text to display in the text box.
     * @param fontName The name of the font to use for the text.
     * @param fontSize The size of the font to use for the text.
     * @param fontColor The color of the text.
     * @param alignment The position of the text relative to the anchor point.
     * @param textAngle The rotation angle of the text.
     * @param vertical Whether the text is laid out vertically.
     *
     * @return The TextBox object representing the text box added.
     */
    public TextBox addText(int x, int y, String text, String fontName,
        double fontSize, int fontColor, int alignment, double textAngle,
        boolean vertical)
    {
        TextBox box = new TextStyle(drawArea);
        box.setPos(x, y);
        box.setFontAngle(textAngle, vertical);
        box.setFontSize(fontSize);
        box.setAlignment(alignment);
        box.setFontColor(fontColor);
        box.setText(text);
        box.setFontStyle(fontName);

        //
        // Register the box as a chart element and return it so that further
        // attributes can be set.
        //
        addElement(box);
        return box;
    }

    /**
     * <p>Add an arbitrary text box at the given coordinate location.</p>
     *
     * @param x The x coordinate of the text box.
     * @param y The y coordinate of the text box.
     * @param text The text to display in the text box.
     * @param fontName The name of the font to use for the text.
     * @param fontSize The size of the font to use for the text.
     * @param fontColor The color of the text.
     * @param alignment The position of the text relative to the anchor point.
     * @param textAngle The rotation angle of the text.
     *
     * @return The TextBox object representing the text box added.
     */
    public TextBox addText(int x, int y, String text, String fontName,
        double fontSize, int fontColor, int alignment, double textAngle)
    {
        return addText(x, y, text, fontName, fontSize, fontColor, alignment,
            textAngle, false);
    }

    /**
     * <p>Add an arbitrary text box at the given coordinate location.</p>
     *
     * @param x The x coordinate of the text box.
     * @param y The y coordinate of the text box.
     * @param text The text to display in the text box.
     * @param fontName The name of the font to use for the text.
     * @param fontSize The size of the font to use for the text.
     * @param fontColor The color of the text.
     * @param alignment The position of the text relative to the anchor point.
     *
     * @return The TextBox object representing the text box added.
     */
    public TextBox addText(int x, int y, String text, String fontName,
        double fontSize, int fontColor, int alignment)
    {
        return addText(x, y, text, fontName, fontSize, fontColor, alignment, 0,
            false);
    }

    /**
     * <p>Declare extra fields for this chart.</p>
     *
     * @param fields The extra fields to declare.
     */
    public void addExtraField(String[] fields)
    {
        extraFields.addFields(fields);
    }

    //
    // Handle an extra field reference
    //
    boolean parseExtraField(ParamReader p, ValueFormatter f, int length1, int length2, String key)
    {
        return extraFields.handleField(p, f, length1, length2, key);
    }

    /**
     * <p>Set a particular color in the palette table.</p>
     *
     * @param index The index in the palette table. Only the lower 16 bits are
     * used.
     * @param color The new color.
     */
    public void setColor(int index, int color)
    {
        drawArea.setColorTable(new int[] {color}, index & 0xffff);
    }

    /**
     * <p>Set a list of colors into the palette table.</p>
     * @param firstEntry The first index in the palette table to set.
     * @param colors The list of color values.
     */
    public void setColors(int firstEntry, int[] colors)
    {
        drawArea.setColorTable(colors, firstEntry);
    }

    /**
     * <p>Set a list of colors into the palette table.</p>
     *
     * @param firstEntry The first index in the palette table to set.
     * @param colors The list of color values.
     */
    public void setColors2(int firstEntry, int[] colors)
    {
        setColors(firstEntry, colors);
    }

    /**
     * <p>Set the palette colors.</p>
     *
     * @param colors The list of the colors to use.
     */
    public void setColors(int[] colors)
    {
        setColors(0, colors);
    }

    /**
     * <p>Obtain the half color of a given color.</p>
     *
     * @param c The given color.
     *
     * @return The half color.
     */
    public int halfColor(int c)
    {
        return drawArea.halfColor(c);
    }

    /**
     * <p>Obtain a value that increments for each call to this method on this
     * chart, starting at 0xffff0008.</p>
     *
     * @return The next automatic color.
     */
    public int autoColor()
    {
        return autoColorIndex++;
    }

    /**
     * <p>Layout the chart. This method is called automatically when makeChart
     * is called.</p>
     */
    public void layout()
    {
        if (!layoutDone)
        {
            layoutDone = true;

            //
            // Layout the legend first
            //
            layoutLegend();

            //
            // Complete the layout of the chart
            //
            finishLayout();
        }
    }

    /**
     * <p>Finalize the layout of the legend box.</p>
     *
     * @return The LegendBox object representing the legend box.
     */
    public LegendBox layoutLegend()
    {
        if (!legendLaidOut)
        {
            legendLaidOut = true;

            //
            // Prepare the background and let the child object layout the
            // plot area.
            //
            prepare();
            layoutPlot();

            //
            // Layout the legend text
            //
            if (legend != null)
                legend.layoutText(drawArea);
        }

        return legend;
    }

    /**
     * <p>Render the chart.</p>
     *
     * @return A DrawArea object containing the rendered chart.
     */
    public DrawArea makeChart()
    {
        render();
        return drawArea;
    }

    /**
     * <p>Render the chart.</p>
     *
     * @return A DrawArea object containing the rendered chart.
     */
    public DrawArea makeChart3()
    {
        return makeChart();
    }

    /**
     * <p>Get the Java Image object representing this chart. Note that this
     * method acts as makeChart as well.</p>
     *
     * @return An Image object representing this chart.
     */
    public Image makeImage()
    {
        return makeChart3().outImage();
    }

    //
    // To be implemented by child class
    //
    abstract String getImageMap(String href, String target, String extraAttrs, int offsetX, int offsetY);

    /**
     * <p>Get the HTML image map of this chart.</p>
     *
     * @param href The HREF for all hot spots on the image.
     * @param target The browser target window to use for all hot spots.
     * @param extraAttrs The additional HTML attributes for all hot spots.
     *
     * @return The HTML image map. 
     */
    public String getHTMLImageMap(String href, String target, String extraAttrs)
    {
        return getHTMLImageMap(href, target, extraAttrs, 0, 0);
    }

    /**
     * <p>Get the HTML image map of this chart.</p>
     *
     * @param href The HREF for all hot spots on the image.
     * @param target The browser target window to use for all hot spots.
     * @param extraAttrs The additional HTML attributes for all hot spots.
     * @param offsetX The horizontal offset of the image map.
     * @param offsetY The vertical offset of the image map.
     *
     * @return The HTML image map. 
     */
    public String getHTMLImageMap(String href, String target, String extraAttrs,
        int offsetX, int offsetY)
    {
        // 
        // The offsets also include the space taken by the shadow beyond its
        // offset.
        //
        return getImageMap(href, target, extraAttrs,
            offsetX + Math.max(0, shadowWidth - shadowOffsetX),
            offsetY + Math.max(0, shadowWidth - shadowOffsetY));
    }

    //
    // The first phase of the layout, run before the legend is laid out.
    //
    abstract void layoutPlot();

    //
    // The second phase of the layout, run after the legend is laid out.
    //
    abstract void finishLayout();

    //
    // The drawLayers method draws all layers of the chart.
    //
    abstract void drawLayers();

    //
    // Allow the filters to filter the data in the objects.
    //
    String[] filterData(String[] p)
    {
        // To be overridden by child class
        return p;
    }

    //
    // The addElement method adds a ChartElement object to this chart.
    //
    ChartElement addElement(ChartElement element)
    {
        elementList.add(element);
        return element;
    }

    //
    // The drawElements method draws the elements not yet drawn, up to a given
    // zOrder.
    //
    void drawElements(int maxZOrder)
    {
        //
        // The elements are sorted by z-order, so drawing stops at the first
        // element above maxZOrder.
        //
        for (layerIndex = Math.max(0, layerIndex); 
            layerIndex < elementList.size(); ++layerIndex)
        {
            ChartElement element = (ChartElement)elementList.elementAt(
                layerIndex);
            if (element.zOrder <= maxZOrder)
            {
                //
                // This element is to be draw
                //
                element.paint(drawArea);
            }
            else
            {
                //
                // Break because we have reached a z-order that is larger than
                // the maxZOrder.
                //
                break;
            }
        }
    }

    //
    // Render the chart.
    //
    private void render()
    {
        if (layerIndex < 0)
        {
            //
            // Order the elements by z-order before we proceed to draw the
            // layers.
            //
            Collections.sort(elementList);

            //
            // Layout the chart elements
            //
            layout();

            //
            // Draw the elements up to z-order 4095.
            //
            drawElements(4095);

            //
            // Draw all the layers of the chart.
            //
            drawLayers();

            //
            // Draw the legend box.
            //
            if (legend != null)
                legend.paint(drawArea);

            //
            // Draw the remaining elements.
            //
            drawElements(Integer.MAX_VALUE);

            //
            // Limit the corner sizes to fit the chart, then draw the border.
            //
            int topPX = paddingTop;
            int rightPX = paddingRight;
            int bottomPX = paddingBottom;
            int leftPX = paddingLeft;
            int w = drawArea.getWidth();
            int h = drawArea.getHeight();

            topPX = StringUtil.clamp(0, topPX, Math.min(leftPX <= 0 ? h : 
                h / 2, rightPX <= 0 ? w : w / 2));
            rightPX = StringUtil.clamp(0, rightPX, Math.min(bottomPX <= 0 ? h :
                h / 2, topPX <= 0 ? w : w / 2));
            bottomPX = StringUtil.clamp(0, bottomPX, Math.min(rightPX <= 0 ? h :
                h / 2, leftPX <= 0 ? w : w / 2));
            leftPX = StringUtil.clamp(0, leftPX, Math.min(topPX <= 0 ? h :
                h / 2, bottomPX <= 0 ? w : w / 2));

            drawArea.roundRect(0, 0, w - 1, h - 1, topPX, rightPX, bottomPX,
                leftPX, (borderColor == -1) ? 0xff000000 :
                borderColor, 0xff000000, borderWidth);

            drawArea.fillCorners(topPX, rightPX, bottomPX, leftPX,
                (shadowColor == 0xff000000) ? frameColor :
                0xff000000);

            if (shadowColor != 0xff000000)
                drawArea.dropShadow(shadowColor, shadowOffsetX, shadowOffsetY,
                    shadowWidth, frameColor);
        }
        else
        {
            //
            // Already rendered: just draw any elements not yet drawn.
            //
            drawElements(Integer.MAX_VALUE);
        }
    }

    //
    // Do the preliminary initialization for automatic layout.
    //
    private void prepare()
    {
        if (prepared)
            return;

        drawBackground();
        prepared = true;
    }

    //
    // Draw the background of the drawing area.
    //
    private void drawBackground()
    {
        if (prepared)
            drawArea.setBgColor(0xffff0000);

        drawArea.setSize(width, height, 0xffff0000);

        //
        // Set up the background
        //
        if ((backgroundImagePath != null) && (backgroundImagePath.length() > 0))
        {
            DrawArea bgArea =  drawArea.createArea(1, 1);
            if (bgArea.load(backgroundImagePath))
            {
                if (StringUtil.inRange(1, backgroundImageAlignment,
                    9))
                {
                    //
                    // The background has a fixed size, and can be aligned
                    // in the area.
                    //
                    drawArea.merge(bgArea, DrawArea.alignX(width,
                        backgroundImageAlignment),
                        DrawArea.alignY(height, backgroundImageAlignment),
                        backgroundImageAlignment, 0);
                }
                else
                {
                    //
                    // The background fills the entire area as a tile
                    //
                    drawArea.tile(bgArea, 0);
                }
            }
        }
    }

    private static String xorDecodeString(char[] chars)
    {
	  for (int i = 0, length = chars.length; i < length; i++)
	  {
		  switch(i % 5)
		  {
		  case 0:
			  chars[i] ^= 0x34;
			  break;
		  case 1:
			  chars[i] ^= 0x4e;
			  break;
		  case 2:
			  chars[i] ^= 0x6c;
			  break;
		  case 3:
			  chars[i] ^= 0x3a;
			  break;
		  default:
			  chars[i] ^= 0x66;
			  break;
		  }
	  }
	  return new String(chars).intern();
    }

    //
    // The time at which this class was loaded
    //
    static private final long startTime = System.currentTimeMillis();
}
