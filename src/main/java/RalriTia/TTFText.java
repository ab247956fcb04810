package RalriTia;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

//
// A block of laid out text: one or more lines in one font, optionally
// rotated. This class lays out plain text with java.awt fonts; the rich
// text, wrapped text and image boxes extend it.
//
class TTFText
{
    private DrawArea area;
    private String[] lines = new String[0];
    private Font font;
    private boolean underline;
    private double angle;

    // The unrotated size of the block, and the metrics of one line
    private int textWidth;
    private int textHeight;
    private int lineHeight;
    private int ascent;
    private int descent;

    TTFText()
    {
    }

    //
    // Lay out the text. Markup tags of the form <*...*> are removed; a tag
    // containing underline=1 underlines the text. Lines are broken at
    // newlines and wrapped at spaces to fit maxWidth.
    //
    TTFText(DrawArea area, String text, String fontName, int fontStyle, double fontSize, double fontHeight,
        double angle, int maxWidth)
    {
        this.area = area;
        this.angle = StringUtil.mod(angle, 360);
        if (text == null)
            text = "";

        StringBuffer plain = new StringBuffer();
        int pos = 0;
        while (pos < text.length())
        {
            int tag = text.indexOf("<*", pos);
            int tagEnd = (tag < 0) ? -1 : text.indexOf("*>", tag + 2);
            if (tagEnd < 0)
            {
                plain.append(text.substring(pos));
                break;
            }
            plain.append(text.substring(pos, tag));
            String t = text.substring(tag + 2, tagEnd).replace(" ", "");
            if (t.indexOf("underline=1") >= 0)
                underline = true;
            if (t.equals("br"))
                plain.append('\n');
            pos = tagEnd + 2;
        }

        double size = (fontHeight > 0) ? fontHeight : fontSize;
        if (size <= 0)
            size = 8;
        font = makeFont(fontName, fontStyle, size * 96 / 72);
        FontMetrics fm = area.getFontMetrics(font);
        ascent = fm.getAscent();
        descent = fm.getDescent();
        lineHeight = ascent + descent;

        Vector v = new Vector();
        String[] paragraphs = plain.toString().split("\n", -1);
        for (int k = 0; k < paragraphs.length; ++k)
            wrap(paragraphs[k], fm, maxWidth, v);
        lines = (String[])v.toArray(new String[v.size()]);

        for (int k = 0; k < lines.length; ++k)
            textWidth = Math.max(textWidth, fm.stringWidth(lines[k]));
        textHeight = lines.length * lineHeight;
    }

    //
    // Map a font name to a java.awt font. Names may carry a file extension
    // and bold or italic markers (for example "arialbd.ttf").
    //
    static Font makeFont(String name, int style, double pixelSize)
    {
        int awtStyle = (((style & 1) != 0) ? Font.BOLD : 0) | (((style & 2) != 0) ? Font.ITALIC : 0);
        String family = "SansSerif";
        if (!StringUtil.isBlank(name))
        {
            String n = name.trim();
            String lower = n.toLowerCase();
            int dot = lower.lastIndexOf('.');
            if ((dot > 0) && (lower.length() - dot <= 4))
            {
                n = n.substring(0, dot);
                lower = lower.substring(0, dot);
                if (lower.endsWith("bi") || lower.endsWith("z"))
                    awtStyle |= Font.BOLD | Font.ITALIC;
                else if (lower.endsWith("bd") || lower.endsWith("b"))
                    awtStyle |= Font.BOLD;
                else if (lower.endsWith("i"))
                    awtStyle |= Font.ITALIC;
                n = n.replaceAll("(?i)(bi|z|bd|b|i)$", "");
            }
            if (lower.indexOf("bold") >= 0)
                awtStyle |= Font.BOLD;
            if (lower.indexOf("italic") >= 0)
                awtStyle |= Font.ITALIC;
            family = n.replaceAll("(?i)\\s*(bold|italic)", "").trim();
        }
        return new Font(family, awtStyle, 12).deriveFont((float)pixelSize);
    }

    private static void wrap(String s, FontMetrics fm, int maxWidth, Vector out)
    {
        while ((maxWidth > 0) && (maxWidth < Integer.MAX_VALUE / 2) && (fm.stringWidth(s) > maxWidth))
        {
            int cut = s.lastIndexOf(' ');
            while ((cut > 0) && (fm.stringWidth(s.substring(0, cut)) > maxWidth))
                cut = s.lastIndexOf(' ', cut - 1);
            if (cut <= 0)
                break;
            out.add(s.substring(0, cut));
            s = s.substring(cut + 1);
        }
        out.add(s);
    }

    //
    // The corners of the rotated block relative to its unrotated top left
    // corner: {minX, minY, maxX, maxY}
    //
    private double[] rotatedBounds()
    {
        double r = Math.toRadians(angle);
        double cos = Math.cos(r);
        double sin = Math.sin(r);
        double[] cx = {0, textWidth, 0, textWidth};
        double[] cy = {0, 0, textHeight, textHeight};
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int k = 0; k < 4; ++k)
        {
            double x = cx[k] * cos + cy[k] * sin;
            double y = -cx[k] * sin + cy[k] * cos;
            b[0] = Math.min(b[0], x);
            b[1] = Math.min(b[1], y);
            b[2] = Math.max(b[2], x);
            b[3] = Math.max(b[3], y);
        }
        return b;
    }

    public int getWidth()
    {
        double[] b = rotatedBounds();
        return (int)Math.round(b[2] - b[0]);
    }

    public int getHeight()
    {
        double[] b = rotatedBounds();
        return (int)Math.round(b[3] - b[1]);
    }

    public int getLineHeight()
    {
        return getLineDistance();
    }

    public int getLineDistance()
    {
        return lineHeight;
    }

    public int getAscender()
    {
        return ascent;
    }

    public int getDescent()
    {
        return descent;
    }

    //
    // Draw the text with its alignment point at (x, y)
    //
    public void draw(int x, int y, int color, int alignment)
    {
        a(area, x, y, color, alignment);
    }

    //
    // Draw the text on the given area with its alignment point at (x, y)
    //
    void a(DrawArea d, int x, int y, int color, int alignment)
    {
        paint(d, x, y, color, alignment);
    }

    void paint(DrawArea d, int x, int y, int color, int alignment)
    {
        if ((d == null) || (lines.length == 0))
            return;
        double[] b = rotatedBounds();
        int left = x - DrawArea.alignOffsetX(getWidth(), alignment);
        int top = y - DrawArea.alignOffsetY(getHeight(), alignment);
        double r = Math.toRadians(angle);
        FontMetrics fm = d.getFontMetrics(font);
        for (int k = 0; k < lines.length; ++k)
        {
            // The line position in the unrotated block, then rotated
            double lx = DrawArea.alignOffsetX(textWidth - fm.stringWidth(lines[k]), alignment);
            double ly = k * lineHeight;
            double px = left - b[0] + lx * Math.cos(r) + ly * Math.sin(r);
            double py = top - b[1] - lx * Math.sin(r) + ly * Math.cos(r);
            d.drawString(lines[k], font, color, (int)Math.round(px), (int)Math.round(py), angle, underline);
        }
    }

    //
    // Lay out the text to continue a line already currentWidth wide, in a
    // block of the given width and number of lines. Returns true if the
    // text is clipped. Plain text is laid out when it is created.
    //
    boolean a(int currentWidth, int width, int maxLines)
    {
        return fitLines(currentWidth, width, maxLines);
    }

    boolean fitLines(int tabPos, int maxWidth, int maxLines)
    {
        return lines.length > maxLines;
    }

    //
    // The text for the next line, or null if there is none
    //
    TTFText remainder()
    {
        return null;
    }

    TTFText b()
    {
        return remainder();
    }
}
