package RalriTia;

import java.util.Vector;

//
// A block of text that may contain mixed fonts, nested blocks and images. The text can be word
// wrapped to fit a given width and aligned within the block.
//
class wf extends TTFText
{
    // All information within the block.
    private DrawArea a;            // Where the block is drawn on
    private int b, c;              // The fixed width and height of the block
    private int d, e;              // The maximum width and height of the block
    private int f;                 // Horizontal text alignment.
    private int g;                 // Vertical text alignment
    private double h;              // Rotation angle.
    private int i;                 // The background color
    private double j;              // The spacing multiplier

    // The result of layout.
    private int k, l;              // Overall width and height.
    private int m;                 // The ascender (the height less the descender).
    private int n;                 // The descender of the last line.
    private int o, p;              // The unrotated width and height.
    private int q;                 // The line distance of the block.

    private Vector r;              // All TTFText elements within the block.
    private Vector s;              // The TTFText elements wrapped into lines

    //
    // Constructor.
    //
    wf(DrawArea area, String text, String preferredFont, int preferredStyle, double fontHeight, double fontWidth,
        double angle, boolean wrap, int vAlign)
    {
        // Initialize data members
        r = new Vector();

        lb reader = new lb(text);
        reader.h = angle;

        // Mode 2 is only kept if the angle is a multiple of 90 degrees
        if (vAlign == 2 && angle % 90 != 0)
            vAlign = 1;

        // Create the cursor for containing the current state of the text scanner
        tf cursor = new tf(preferredFont, preferredStyle, fontHeight, fontWidth, vAlign);

        // The last flag is set if the text rotation angle is not a multiple of 90 degrees.
        a(area, reader, cursor, wrap, Math.abs(wd.d(angle, 90.0)) > 0.1);
    }

    //
    // Constructor.
    //
    private wf(DrawArea area, lb reader, tf cursor, boolean wrap)
    {
        // Initialize data members
        r = new Vector();
        a(area, reader, cursor, wrap, false);
    }

    //
    // Parse the text format.
    //
    private void a(DrawArea area, lb reader, tf cursor, boolean wrap, boolean justify)
    {
        a = area;
        // Fixed width and height
        b = reader.d;
        c = reader.e;

        // Word wrap with width
        d = reader.f;
        e = reader.g;

        // The rotation angle
        h = wd.d(reader.h, 360.0);

        // Alignment
        g = reader.b;
        f = reader.c;

        // Background color
        i = reader.i;

        // Line spacing
        j = reader.j;

        // Use the reader to split the input text into lines
        int lineNo = 1;
        int startPos = r.size();
        while (true)
        {
            // Get the text before the tag
            String s = reader.b();

            // Handle the text. Note that it is possible (and legal) to have an empty string between two tags.
            if (! wd.d(s))
            {
                cursor.b(s);
                r.add(new jb(lineNo, new uf(area, cursor, wrap, justify && (reader.k == '>'))));
            }

            // Handle nested block
            if (reader.k == '<')
            {
                r.add(new jb(lineNo, new wf(area, reader, (tf)cursor.clone(), wrap)));
                reader.k = ' ';
            }

            // Handle image
            if (reader.k == 'i')
            {
                r.add(new jb(lineNo, new vf(area, reader.l, reader.d, reader.e)));
            }

            // At the end of a line, move on to the next line
            if ((reader.k == '\n') || (reader.k == '>'))
            {
                // This line is empty. Add a space.
                if (startPos == r.size())
                {
                    cursor.b(" ");
                    r.add(new jb(lineNo, new uf(area, cursor, wrap, false)));
                }
                ++lineNo;
                startPos = r.size();
            }

            // Until we reached the end of the block
            if (reader.k == '>')
                break;
        }
    }

    //
    // Get the width
    //
    public int getWidth()
    {
        return k;
    }

    //
    // Get the height
    //
    public int getHeight()
    {
        return l;
    }

    //
    // Get the unrotated width
    //
    int a()
    {
        return o;
    }

    //
    // Get the line height
    //
    public int getLineHeight()
    {
        if (s.size() > 0)
            return ((jb)s.firstElement()).b.getLineHeight();
        else
            return l;
    }

    //
    // Get the line distance
    //
    public int getLineDistance()
    {
        return q;
    }

    //
    // Get the ascender
    //
    public int getAscender()
    {
        return m;
    }

    //
    // Draw the block at given (x, y) position
    //
    public void draw(int x, int y, int color, int alignment)
    {
        a(a, x, y, color, alignment);
    }

    //
    // Draw the block (implementation)
    //
    void a(DrawArea area, int x, int y, int color, int alignment)
    {
        int left = x - DrawArea.c(k, alignment);
        int top = y - DrawArea.d(l, alignment);
        if (0 != h)
        {
            int margin = 5;
            DrawArea d2 = area.j(margin + o + margin, p);
            b(d2, margin, 0, color, alignment);
            double radians = Math.toRadians(h);
            double cosv = Math.cos(radians);
            double sinv = Math.sin(radians);

            d2.a(left - (int)Math.round(margin * Math.max(0, cosv) + margin * Math.max(0, - cosv)),
                top - (int)Math.round(margin * Math.max(0, - sinv) + margin * Math.max(0, sinv)), h);
        }
        else
            b(area, left, top, color, alignment);
    }

    //
    // Draw the block (implementation)
    //
    private void b(DrawArea area, int left, int top, int color, int alignment)
    {
        // Fill background color
        if (i != Chart.Transparent)
            area.rect(left, top, left + k - 1, top + l - 1, i, i);

        int currentLine = 0; // The current line no
        int lineDx = 0; // Extra horizontal adjustment for each line
        int ix = 0;
        while (ix < s.size())
        {
            jb item = (jb)s.elementAt(ix);
            if ((alignment != 7) && (item.e != currentLine))
            {
                // Align the line within the block.
                currentLine = item.e;
                // Calculate line width
                int lineWidth = 0;
                for (int jx = ix; jx < s.size(); ++jx)
                {
                    jb other = (jb)s.elementAt(jx);
                    if (other.e != currentLine)
                        break;
                    lineWidth += other.b.getWidth();
                }
                lineDx = DrawArea.c(o - lineWidth + 1, alignment);
            }
            // Draw the TTFText at the specified position
            item.b.a(area, left + item.c + lineDx, top + item.d, color, 7);
            ++ix;
        }
    }

    //
    // Apply layout change
    //
    boolean a(int cellWidth, int attrWidth, int attrHeight)
    {
        // Wrap the lines if necessary
        boolean wrapped = false;
        if ((d > 0) || wd.c(1, attrWidth, 268435456))
        {
            wrapped = a((d > 0) ? d : attrWidth, (e > 0) ? e : attrHeight);
        }
        else
            c();

        // Calculate the block width and height
        k = (b > 0) ? b : 0;
        l = (c > 0) ? c : 0;
        m = 0;
        n = 0;
        q = 0;
        o = 0;
        p = 0;

        int minX = 0;
        int maxWidth = 0;
        int totalHeight = 0;
        int row = 0;
        while (row < s.size())
        {
            // Need to find out the width of the current line.
            int currentLine = ((jb)s.elementAt(row)).e;

            int lineWidth = 0;
            int baseLine = 0;
            int lineHeight = 0;
            int lineDescent = 0;
            int ix = row;
            for (; ix < s.size(); ++ix)
            {
                jb item = (jb)s.elementAt(ix);
                if (item.e != currentLine)
                    break;
                TTFText text = item.b;
                lineWidth += text.getWidth();
            }

            // Need to adjust the line x position for left, center or right alignment
            int lineStandoff = 0;
            switch (f)
            {
            case 3:
                lineStandoff = - lineWidth / 2;
                break;
            case 6:
                lineStandoff = - lineWidth;
                break;
            }
            minX = Math.min(minX, lineStandoff);
            maxWidth = Math.max(maxWidth, lineStandoff + lineWidth);

            // Adjust the standoff and baseLine positions of the items within the line
            int lx = lineStandoff;
            int rx = row;
            for (; rx < ix; ++rx)
            {
                jb item = (jb)s.elementAt(rx);
                TTFText text = item.b;
                item.c = lx;
                lx += text.getWidth();

                switch (g)
                {
                case 1:
                    item.d = 0;
                    break;
                case 2:
                    item.d = - text.getHeight();
                    break;
                case 3:
                    item.d = - text.getAscender() / 2;
                    break;
                case 4:
                    item.d = - text.getHeight() / 2;
                    break;
                default:
                    item.d = - text.getAscender();
                    break;
                }
                baseLine = Math.min(baseLine, item.d);
                lineHeight = Math.max(lineHeight, item.d + text.getHeight());
                lineDescent = Math.max(lineDescent, item.d + (int)Math.round(text.getLineDistance() * j));
            }

            // Move the items of the line below the previous lines
            for (rx = row; rx < ix; ++rx)
            {
                jb item = (jb)s.elementAt(rx);
                item.d += q - baseLine;
            }
            totalHeight = q + lineHeight - baseLine;
            q += lineDescent - baseLine;
            n = (g == 0) ? lineHeight : 0;
            row = ix;
        }

        // Adjust for left, center or right alignment
        int blockStandoff = 0;
        if (b > 0)
        {
            switch (f)
            {
            case 3: blockStandoff = k / 2; break;
            case 6: blockStandoff = k; break;
            }
        }
        else
        {
            blockStandoff = -minX;
            k = maxWidth - minX;
        }

        // Adjust for top, center or bottom alignment
        int blockTop = 0;
        if (c > 0)
        {
            switch (g)
            {
            case 2: blockTop = l - totalHeight; break;
            case 3:
            case 4:
                blockTop = (l - totalHeight) / 2; break;
            }
        }
        else
            l = totalHeight;

        int y = 0;
        while (y < s.size())
        {
            jb item = (jb)s.get(y);
            item.c += blockStandoff;
            item.d += blockTop;
            y++;
        }

        m = l - n;
        o = k;
        p = l;

        // Handle rotation
        if (0 != h)
        {
            double radians = Math.toRadians(h);
            double cosv = Math.cos(radians);
            double sinv = Math.sin(radians);
            k = (int)Math.ceil(Math.abs(p * sinv) + Math.abs(o * cosv) - 0.1);
            l = (int)Math.ceil(Math.abs(p * cosv) + Math.abs(o * sinv) - 0.1);
            m = l;
            q = l;
            n = 0;
        }
        return wrapped;
    }

    //
    // Get the continuation of the TTFText
    //
    TTFText b()
    {
        return null;
    }

    //
    // Wraps the items into lines. Returns true if not all items could be placed.
    //
    private boolean a(int width, int maxLines)
    {
        // If we never wrapped before, we need to initialize the lines object. If we already wrapped before, we can
        // just clear it for the current layout.
        if (s == null)
            s = new Vector();
        else
            s.clear();

        // These variables track where we are along the current line.
        int lineNo = -1;
        int currentWidth = 0;

        // Process all elements in the table
        int lineCount = 0;

        int ix = 0;
        for (; ix < r.size(); ++ix)
        {
            // Get the current element in the table
            jb item = (jb)r.elementAt(ix);

            // Is this a line we need to parse?
            if (item.e != lineNo)
            {
                ++lineCount;
                if (lineCount > maxLines)
                    break;

                // We are in a new line
                lineNo = item.e;
                currentWidth = 0;
            }

            // Lay out the item. If it does not fit on the current line, we start a new line.
            boolean clipped = item.b.a(currentWidth, width, maxLines - lineCount + 1);
            int itemWidth = item.b.getWidth();
            if ((currentWidth != 0) && (currentWidth + itemWidth > width))
            {
                ++lineCount;
                if (lineCount > maxLines)
                    break;

                currentWidth = 0;
            }

            item.e = lineCount;
            currentWidth += itemWidth;

            // We append this to the table of items in the current line.
            s.addElement(item);

            // Put the continuations of the item on new lines
            TTFText chunk = item.b;
            while (!clipped && (chunk = chunk.b()) != null)
            {
                clipped = chunk.a(0, width, maxLines - lineCount);
                ++lineCount;
                jb next = new jb(lineCount, chunk);
                s.addElement(next);
                currentWidth = next.b.getWidth();
            }

            // Stop once an item has been clipped
            if (clipped)
                break;
        }

        return (ix < r.size());
    }

    //
    // This is called when the text is not word wrapped. It lays out all the TTFText on their original lines.
    //
    private void c()
    {
        // Since we are not split into rows, lines will point directly to items
        int current = 0;
        int ix = 0;
        while (ix < r.size())
        {
            TTFText text = ((jb)r.elementAt(ix)).b;
            text.a(current, Integer.MAX_VALUE, Integer.MAX_VALUE);
            current += text.getWidth();
            ix++;
        }
        s = r;
    }

    // Placed between the elements when converting to string
    private static final String z;

    static
    {
        char[] chars = "".toCharArray();
        int index = 0;
        do
        {
            int key;
            switch (index % 5)
            {
            case 0: key = 112; break;
            case 1: key = 88; break;
            case 2: key = 3; break;
            case 3: key = 80; break;
            default: key = 43; break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }
        while (index < chars.length);
        z = new String(chars).intern();
    }

    public String toString()
    {
        String str = "[";
        int ix = 0;
        while (ix < s.size())
        {
            str += s.elementAt(ix).toString();
            if (ix != s.size() - 1)
                str += z;
            ix++;
        }
        return str + "]";
    }
}
