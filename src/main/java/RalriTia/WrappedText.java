package RalriTia;

import java.util.Vector;

//
// ###############################################################################
//
//  WrappedText is a horizontally word-wrapped TTF text. Each object holds one
//  line of the text; remainder() returns the text for the next line.
//
// ###############################################################################
class WrappedText extends TTFText
{
    // The drawing area and text layout information

    private DrawArea area;
    private Vector items;           // Vector of LayoutChar
    private int startIndex;         // The line starts at this index of Vector items.
    private int endIndex;           // The line ends before (but not including) this index.
    private int width;              // Width of the box
    private int height;             // Height of the box
    private int ascender;           // Ascender of the box
    private int descender;          // Descender of the box
    private int lineDistance;       // Line distance of the box
    private boolean reversed;       // Whether the x-coord increases from right to left
    private boolean clipped;        // Whether the box has not all lines immeidate available

    //
    // ###############################################################################
    //
    //  Create the text box metrics.
    //
    // ###############################################################################

    // Constructor - use layout to initialize the object
    WrappedText(DrawArea area, TextCursor cursor, boolean reversed, boolean clipped)
    {
        this.area = area;
        layout(cursor);
        startIndex = 0;
        this.reversed = reversed;
        this.clipped = clipped;
    }

    // Constructor - do not perform layout
    private WrappedText(DrawArea area, Vector items, int startIndex, boolean reversed)
    {
        this.area = area;
        this.items = items;
        this.startIndex = startIndex;
        this.reversed = reversed;
        clipped = false;
    }

    //
    // Use TextCursor to layout text into words and white spaces.
    //
    private void layout(TextCursor cursor)
    {
        items = new Vector();
        char ch;
        while ((ch = cursor.nextChar()) != 0)
        {
            flushRun(cursor);
            appendChar(cursor, ch);
        }
        flushRun(cursor);
    }

    //
    // Flush a pending object into the list.
    //
    private void flushRun(TextCursor cursor)
    {
        if ((cursor.objectWidth > 0) || (cursor.objectHeight > 0))
        {
            // Use a special \uffff char to indicate an object.
            items.add(new LayoutChar('\uFFFF', cursor.getFont(area), cursor.spacing,
                cursor.color, cursor.backgroundColor, cursor.underline, cursor.objectWidth, cursor.objectHeight));
            cursor.objectWidth = 0;
            cursor.objectHeight = 0;
        }
    }

    //
    // Append a char to the text.
    //
    private void appendChar(TextCursor cursor, char c)
    {
        items.add(new LayoutChar(c, cursor.getFont(area), cursor.spacing, cursor.color,
            cursor.backgroundColor, cursor.underline, cursor.offsetX, cursor.offsetY));
    }

    //
    // Find where will be the break-point if the box is this wide.
    //
    private int findBreak(int tabPos, int maxWidth, boolean endBox)
    {
        if (reversed)
        {
            // In reversed mode, do not perform any word wrap
            return items.size();
        }

        double xPos = 0;
        int lastBreak = 0;
        int lastEnd = 0;

        for (int line_i = startIndex; line_i < items.size(); ++line_i)
        {
            LayoutChar line_obj = (LayoutChar)items.elementAt(line_i);
            if (isWhitespace(line_obj.ch))
            {
                if (lastEnd != line_i)
                    lastBreak = line_i;
                lastEnd = line_i + 1;
            }

            line_obj.layout(tabPos, xPos, 0);
            xPos = line_obj.endX;
            if (xPos > maxWidth - tabPos)
            {
                // Overshoot

                if (endBox)
                {
                    // The end of the box. Going backwards from the overshooting char,
                    // look for a place where an ellipsis fits.
                    for (int wrap_i = line_i; wrap_i > startIndex;)
                    {
                        // Turn the char into a dot and lay out three dots from its start.
                        LayoutChar wrap_obj = (LayoutChar)items.elementAt(wrap_i);
                        wrap_obj.setChar('.');
                        if (wrap_obj.glyph == null)
                            return wrap_i;
                        wrap_obj.layout(tabPos, wrap_obj.startX, 0);
                        wrap_obj.layout(tabPos, wrap_obj.endX, 0);
                        wrap_obj.layout(tabPos, wrap_obj.endX, 0);
                        if (Math.floor(wrap_obj.endX) <= maxWidth - tabPos)
                        {
                            // The three dots fit. The next 2 chars also become dots.
                            for (int ellipsis_i = wrap_i + 1; ellipsis_i < wrap_i + 3; ++ellipsis_i)
                                if (ellipsis_i < items.size())
                                    items.set(ellipsis_i, wrap_obj.clone());
                                else
                                    items.add(wrap_obj.clone());
                            return wrap_i + 3;
                        }
                        --wrap_i;
                    }

                    // Cannot chop word
                    return startIndex + 1;
                }
                else if ((lastBreak > startIndex) || (tabPos > 0))
                {
                    // Is breakable
                    return lastBreak;
                }
                else
                {
                    // Break after the leading white space if any, otherwise in the
                    // middle of the word
                    if (lastEnd > startIndex)
                        return lastEnd;
                    return Math.max(line_i, startIndex + 1);
                }
            }
        }

        return items.size();
    }

    //
    // Skip spaces starting from i-th char.
    //
    private int skipSpaces(int i)
    {
        while (i < items.size())
            if (isWhitespace(((LayoutChar)items.elementAt(i)).ch))
                ++i;
            else
                return i;
        return items.size();
    }

    //
    // ###############################################################################
    //
    //  Word-wrapping algorithm to fit a text within a given width
    //
    // ###############################################################################

    //
    // Fit the text within maxWidth.
    //
    boolean fitLines(int tabPos, int maxWidth, int maxLines)
    {
        // Finds the end position of this line, which cannot exceed maxWidth
        width = 0;
        height = 0;
        lineDistance = 0;
        ascender = 0;
        descender = 0;
        endIndex = findBreak(tabPos, maxWidth, maxLines <= 1);

        // Now we can position the characters, make width/height calculations
        double xPos = 0;
        double yPos = 0;
        int maxXPos = -32000;
        int minXPos = 32000;
        int maxYPos = -32000;
        int minYPos = 32000;
        int maxLineDistance = 0;

        for (int i = startIndex; i < endIndex; ++i)
        {
            LayoutChar obj = (LayoutChar)items.elementAt(i);
            obj.layout(tabPos, xPos, yPos);
            if (!reversed)
                xPos = obj.endX;
            else
                yPos = obj.endY;
            ascender = Math.max(obj.ascender, ascender);
            descender = Math.max(obj.descender, descender);
            maxLineDistance = Math.max(obj.lineDistance, maxLineDistance);

            if (obj.glyph != null)
            {
                maxXPos = Math.max(maxXPos, (int)obj.startX + obj.glyph.left + obj.glyph.width);
                minXPos = Math.min(minXPos, (int)obj.startX + obj.glyph.left);
                maxYPos = Math.max(maxYPos, (int)obj.startY + obj.glyph.top);
                minYPos = Math.min(minYPos, (int)obj.startY + obj.glyph.top - obj.glyph.height);
            }
            else
            {
                maxXPos = Math.max(maxXPos, (int)Math.floor(obj.endX));
                minXPos = Math.min(minXPos, (int)Math.ceil(obj.endX));
                maxYPos = Math.max(maxYPos, (int)Math.floor(obj.endY));
                minYPos = Math.min(minYPos, (int)Math.ceil(obj.endY));
            }
        }

        if ((!clipped) || (skipSpaces(endIndex) < items.size()))
        {
            //
            // Use the font metrics, depending on whether the text is reversed
            //
            maxYPos = ascender;
            minYPos = -descender;
            if (!reversed)
            {
                width = (int)Math.round(xPos);
                height = ascender + descender;
                lineDistance = ascender + maxLineDistance;
            }
            else
            {
                width = maxXPos - minXPos;
                height = -(int)Math.round(yPos);
                ascender = height - descender;
                lineDistance = ascender + maxLineDistance;
            }
        }
        else
        {
            //
            // Clipped box with no more text following - use the glyph bounding box
            //
            width = maxXPos - minXPos;
            height = maxYPos - minYPos;
            lineDistance = height;
            ascender = height;
            descender = 0;
        }

        //
        // Adjust all y positions
        //
        for (int y_i = startIndex; y_i < endIndex; ++y_i)
        {
            LayoutChar y_obj = (LayoutChar)items.elementAt(y_i);
            y_obj.startY -= maxYPos;
        }

        return (endIndex < items.size()) && (maxLines <= 1);
    }

    //
    // Get the text for the next line, or null if there are no more text to draw.
    //
    TTFText remainder()
    {
        // Skip spaces
        int nextStart = skipSpaces(endIndex);
        if (nextStart >= items.size())
            return null;

        // Create a WrappedText to hold the nextStart object
        return new WrappedText(area, items, nextStart, reversed);
    }

    //
    // White space determination
    //
    private boolean isWhitespace(char c)
    {
        return (c == ' ') || (c == '\t');
    }

    //
    // Get the bounding box width
    //
    public int getWidth()
    {
        return width;
    }

    //
    // Get the bounding box height
    //
    public int getHeight()
    {
        return height;
    }

    //
    // Get the vertical distance from the start of one text line to the next text line
    //
    public int getLineDistance()
    {
        return lineDistance;
    }

    //
    // Get the position of the first line's baseline
    //
    public int getAscender()
    {
        return ascender;
    }

    //
    // Paint the text on the image
    //
    public void draw(int x, int y, int color, int halign)
    {
        paint(area, x, y, color, halign);
    }

    //
    // Paint the text on the image
    //
    void paint(DrawArea d, int x, int y, int color, int halign)
    {
        if (startIndex >= endIndex)
            return;

        // Adjust the coordinates to the actual position given the estimated box size and
        // alignment.
        color = d.getARGBColor(color);
        x = x - DrawArea.getAlignOffsetX(width, halign);
        y = y - DrawArea.getAlignOffsetY(height, halign);

        // Fill the background of the chars
        for (int j = startIndex; j < endIndex; ++j)
        {
            LayoutChar j_obj = (LayoutChar)items.elementAt(j);
            if (j_obj.bgColor != 0xff000000)
                d.rect(x + (int)Math.round(j_obj.startX),
                    (reversed ? y - (int)Math.round(j_obj.startY) + j_obj.ascender : y),
                    x + (int)Math.round(j_obj.endX) - 1,
                    y - (int)Math.round(j_obj.startY) + descender - 1,
                    j_obj.bgColor, j_obj.bgColor);
        }

        // Pass the text to the text output of the drawing area, if any
        if (d.textOutput != null)
            d.textOutput.writeText(items, startIndex, endIndex, x, y, color);

        // Draw the glyphs one by one.

        for (int k = startIndex; k < endIndex; ++k)
        {
            LayoutChar k_obj = (LayoutChar)items.elementAt(k);
            int c = ((k_obj.color == -1) ? color : k_obj.color);
            Glyph g = k_obj.glyph;

            if ((c != 0xFF000000) && (g != null))
            {
                // The position for drawing the glyph is rounded to the nearest integer

                int gx = (int)Math.round(k_obj.startX + k_obj.offsetX) + g.left;
                int gy = -(int)Math.round(k_obj.startY + k_obj.offsetY) - g.top;

                //
                // Draw the glyph
                //
                for (int ymap = 0; ymap < g.height; ++ymap)
                {
                    int dataOffset = ymap * g.width;
                    for (int xmap = 0; xmap < g.width; ++xmap)
                    {
                        int dx = x + xmap + gx;
                        int dy = y + ymap + gy;

                        int alpha = g.pixels[dataOffset + xmap] & 0xff;
                        if (alpha == 255)
                        {
                            //
                            // No anti-alias - put the color as is
                            //
                            d.pixel(dx, dy, c);
                        }
                        else
                        {
                            //
                            // With anti-alias - need to work out color blending
                            //
                            int cb = d.getARGBColor(c, dx, dy);
                            int srcAlpha = (cb >> 24) & 0xff;
                            cb = cb & 0xffffff;

                            //
                            // Quantize the glyph coverage to steps of 32.
                            //
                            alpha = (alpha + 1) / 32 * 32 - 1;
                            if (alpha < 0)
                                alpha = 0;

                            //
                            // Recalculate the finalAlpha.
                            //
                            int finalAlpha = (255 * 255 - (255 - srcAlpha) * alpha) / 255;
                            if (finalAlpha < 255)
                                d.pixel(dx, dy, cb | (finalAlpha << 24));
                        }
                    } // for xmap
                } // for ymap

            } // if have renderable color
        } // for k

        //
        // Draw the underline if necessary
        //

        int lastColor = 0xff000000;
        int lastLeftX = 0;
        int lastRightX = 0;
        int lastY = 0;
        int lastThickness = 0;
        for (int underline_i = startIndex; underline_i < endIndex; ++underline_i)
        {
            LayoutChar underline_obj = (LayoutChar)items.get(underline_i);
            int cu = ((underline_obj.color == -1) ? color : underline_obj.color);
            if (underline_obj.underline > 0)
            {
                int leftX = x + (int)Math.round(underline_obj.startX);
                int rightX = x + (int)Math.round(underline_obj.endX) - 1;
                int ypos = y + height - descender + 1 + underline_obj.underline / 2;

                if ((cu != lastColor) || (leftX != lastRightX + 1) | (ypos != lastY) || (underline_obj.underline != lastThickness))
                {
                    // Cannot combine into a single line - draw the last line drawn if any
                    if (lastColor != 0xff000000)
                        d.line(lastLeftX, lastY, lastRightX, lastY, lastColor, lastThickness);

                    lastColor = cu;
                    lastLeftX = leftX;
                    lastRightX = rightX;
                    lastY = ypos;
                    lastThickness = underline_obj.underline;
                }
                else
                    // Extend the line
                    lastRightX = rightX;
            } // If has underline
        } // for underline_i

        // Draw the last line if necessary
        if (lastColor != 0xff000000)
            d.line(lastLeftX, lastY, lastRightX, lastY, lastColor, lastThickness);
    }

    //
    // Debugging
    //
    public String toString()
    {
        String r = "\"";
        for (int i = startIndex; i < endIndex; ++i)
            r += ((LayoutChar)items.elementAt(i)).ch;
        return r + "\"";
    }
}
