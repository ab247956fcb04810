package RalriTia;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>A DrawArea is the image a chart is drawn on. It holds a palette and
 * draws through java.awt onto a BufferedImage.</p>
 *
 * <p>Colors are 0xAARRGGBB values whose alpha byte is inverted (0 is opaque,
 * 0xff is transparent). Values 0xffff0000 to 0xffffffff refer to entries of
 * the palette.</p>
 */
public class DrawArea
{
    //
    // The image and its graphics context
    //
    private BufferedImage image = null;
    private Graphics2D g = null;
    private int bgColor = 0xffffff;

    //
    // The palette
    //
    private int[] palette = new int[0];

    //
    // Images kept by name
    //
    private Hashtable imageCache = new Hashtable();

    //
    // The background image of the area, if any.
    //
    DrawArea bgImage = null;

    //
    // A second area that receives the text drawn on this area, if any.
    //
    DrawArea textOutput = null;

    //
    // The area this one is drawn onto (for areas made by j), and the
    // recorder of the primitives drawn on it.
    //
    DrawArea b = null;
    w i = null;

    public DrawArea()
    {
    }

    //
    // Size and image
    //

    public int getWidth()
    {
        return (image == null) ? 0 : image.getWidth();
    }

    public int getHeight()
    {
        return (image == null) ? 0 : image.getHeight();
    }

    void setBgColor(int c)
    {
        bgColor = c;
    }

    //
    // Resize the area to a new, blank image filled with the background color.
    //
    void setSize(int width, int height, int bg)
    {
        bgColor = bg;
        setImage(new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB));
        Graphics2D g2 = image.createGraphics();
        g2.setComposite(AlphaComposite.Src);
        g2.setColor(toColor(bg));
        g2.fillRect(0, 0, image.getWidth(), image.getHeight());
        g2.dispose();
    }

    private void setImage(BufferedImage img)
    {
        if (g != null)
            g.dispose();
        image = img;
        g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    private Graphics2D graphics()
    {
        if (image == null)
            setSize(1, 1, 0xff000000);
        return g;
    }

    /**
     * <p>Get the image of this area.</p>
     *
     * @return The image.
     */
    public Image outImage()
    {
        graphics();
        return image;
    }

    //
    // A new area of the given size sharing this area's palette
    //
    DrawArea createArea(int width, int height)
    {
        DrawArea d = new DrawArea();
        d.palette = palette;
        d.setSize(width, height, 0xff000000);
        return d;
    }

    DrawArea createImage(int width, int height)
    {
        return createArea(width, height);
    }

    //
    // A new area that is later drawn onto this area with a(x, y, angle)
    //
    DrawArea j(int width, int height)
    {
        DrawArea d = createArea(width, height);
        d.b = this;
        return d;
    }

    //
    // Draw this area onto the area it was made from, at (x, y), rotated by
    // the angle in degrees around that point.
    //
    void a(int x, int y, double angle)
    {
        if (b == null)
            return;
        Graphics2D g2 = b.graphics();
        AffineTransform saved = g2.getTransform();
        g2.rotate(Math.toRadians(-angle), x, y);
        g2.drawImage(image, x, y, null);
        g2.setTransform(saved);
    }

    boolean load(String path)
    {
        try
        {
            BufferedImage img = javax.imageio.ImageIO.read(new File(path));
            if (img == null)
                return false;
            BufferedImage argb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
            argb.createGraphics().drawImage(img, 0, 0, null);
            setImage(argb);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    void resize(int width, int height)
    {
        if (image == null)
            return;
        BufferedImage img = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = img.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(image, 0, 0, img.getWidth(), img.getHeight(), null);
        g2.dispose();
        setImage(img);
    }

    void cacheImage(String key, DrawArea d)
    {
        imageCache.put(key, d);
    }

    DrawArea getCachedImage(String key)
    {
        return (DrawArea)imageCache.get(key);
    }

    //
    // Shapes registered by id. None are registered by this package.
    //
    DrawableShape getShape(int id)
    {
        return (DrawableShape)imageCache.get(Integer.valueOf(id));
    }

    //
    // Draw another area onto this one, with its alignment point at (x, y).
    //
    void merge(DrawArea src, int x, int y, int alignment, int transparency)
    {
        if (src.image == null)
            return;
        Graphics2D g2 = graphics();
        java.awt.Composite saved = g2.getComposite();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1 - StringUtil.clamp(0, transparency, 255) / 255f));
        g2.drawImage(src.image, x - alignOffsetX(src.getWidth(), alignment), y - alignOffsetY(src.getHeight(), alignment), null);
        g2.setComposite(saved);
    }

    //
    // Fill this area with copies of another area
    //
    void tile(DrawArea src, int transparency)
    {
        for (int y = 0; (src.getHeight() > 0) && (y < getHeight()); y += src.getHeight())
            for (int x = 0; (src.getWidth() > 0) && (x < getWidth()); x += src.getWidth())
                merge(src, x, y, 7, transparency);
    }

    //
    // Draw this area onto another, scaled to the given size, with its
    // alignment point at (x, y).
    //
    void clone(DrawArea d, int x, int y, int alignment, int width, int height)
    {
        if (image == null)
            return;
        d.graphics().drawImage(image, x - alignOffsetX(width, alignment), y - alignOffsetY(height, alignment),
            width, height, null);
    }

    void clone(DrawArea d, int x, int y, int alignment)
    {
        clone(d, x, y, alignment, getWidth(), getHeight());
    }

    void setClipRect(int left, int top, int right, int bottom)
    {
        if ((right == Integer.MAX_VALUE) || (bottom == Integer.MAX_VALUE))
            graphics().setClip(null);
        else
            graphics().setClip(left, top, right - left + 1, bottom - top + 1);
    }

    //
    // Nothing is buffered: all drawing goes to the image at once.
    //
    void flush()
    {
    }

    //
    // Palette and colors
    //

    void setColorTable(int[] colors, int firstEntry)
    {
        firstEntry &= 0xffff;
        if (colors == null)
            return;
        if (palette.length < firstEntry + colors.length)
        {
            int[] p = new int[firstEntry + colors.length];
            java.util.Arrays.fill(p, 0xff000000);
            System.arraycopy(palette, 0, p, 0, palette.length);
            palette = p;
        }
        System.arraycopy(colors, 0, palette, firstEntry, colors.length);
    }

    //
    // Set one palette entry. The color is resolved first, so an entry
    // never refers to itself.
    //
    void setColorEntry(int color, int entry)
    {
        setColorTable(new int[] {getARGBColor(color)}, entry);
    }

    void setMainColor(int color, int entry)
    {
        setColorEntry(color, entry);
    }

    void setFillStyle(int color, int entry)
    {
        setColorEntry(color, entry);
    }

    void mapColor(int color, int entry)
    {
        setColorEntry(color, entry);
    }

    void useColor(int color, int entry)
    {
        setColorEntry(color, entry);
    }

    void resolveColor(int color, int entry)
    {
        setColorEntry(color, entry);
    }

    //
    // Resolve palette references into a plain ARGB color
    //
    int getARGBColor(int c)
    {
        for (int n = 0; (n < 8) && ((c & 0xffff0000) == 0xffff0000); ++n)
        {
            int index = c & 0xffff;
            c = (index < palette.length) ? palette[index] : 0xff000000;
        }
        return ((c & 0xffff0000) == 0xffff0000) ? 0xff000000 : c;
    }

    int getARGBColor(int c, int x, int y)
    {
        return getARGBColor(c);
    }

    boolean isTransparent(int c)
    {
        return (getARGBColor(c) & 0xff000000) == 0xff000000;
    }

    //
    // Pattern colors (0xfffe....) are not supported and fall back to plain colors.
    //
    boolean isPatternColor(int c)
    {
        return (c & 0xffff0000) == 0xfffe0000;
    }

    private Color toColor(int c)
    {
        c = getARGBColor(c);
        return new Color(((255 - (c >>> 24)) << 24) | (c & 0xffffff), true);
    }

    int halfColor(int c)
    {
        return adjustBrightness(c, 0.5);
    }

    //
    // Scale the brightness of a color. Factors above 1 move it towards white.
    //
    int adjustBrightness(int c, double factor)
    {
        c = getARGBColor(c);
        int ret = c & 0xff000000;
        for (int shift = 0; shift <= 16; shift += 8)
        {
            int v = (c >> shift) & 0xff;
            v = (factor <= 1) ? (int)(v * factor) : (int)(v + (255 - v) * (factor - 1) / factor);
            ret |= StringUtil.clamp(0, v, 255) << shift;
        }
        return ret;
    }

    //
    // Lighting and gradient colors. The shading is approximated by one
    // color per surface.
    //
    int linearLightingColor(int[] lighting, int[] extra, int color, int x1, int y1, int x2, int y2)
    {
        return getARGBColor(color);
    }

    int angledLightingColor(int[] lighting, int[] extra, int color, double angle, double scale, int x, int y)
    {
        return adjustBrightness(color, 0.8);
    }

    int radialLightingColor(int[] lighting, int[] extra, int color, int cx, int cy, int rx, int ry)
    {
        return getARGBColor(color);
    }

    int linearGradientColor(int x1, int y1, int x2, int y2, int color1, int color2)
    {
        return isTransparent(color1) ? getARGBColor(color2) : getARGBColor(color1);
    }

    //
    // Drawing primitives
    //

    private void fill(Shape s, int color, boolean smooth)
    {
        if (isTransparent(color))
            return;
        Graphics2D g2 = graphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            smooth ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        g2.setColor(toColor(color));
        g2.fill(s);
    }

    private void stroke(Shape s, int color, int width, boolean smooth)
    {
        if (isTransparent(color) || (width <= 0))
            return;
        Graphics2D g2 = graphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            smooth ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        g2.setColor(toColor(color));
        g2.setStroke(new BasicStroke(width));
        g2.draw(s);
    }

    void pixel(int x, int y, int color)
    {
        if ((x >= 0) && (y >= 0) && (x < getWidth()) && (y < getHeight()) && !isTransparent(color))
            fill(new Rectangle2D.Double(x, y, 1, 1), color, false);
    }

    void line(double x1, double y1, double x2, double y2, int color, int width)
    {
        boolean straight = (x1 == x2) || (y1 == y2);
        stroke(new Line2D.Double(x1, y1, x2, y2), color, Math.max(1, width), !straight);
    }

    void line(int x1, int y1, int x2, int y2, int color, int width)
    {
        line((double)x1, (double)y1, (double)x2, (double)y2, color, width);
    }

    void line(int x1, int y1, double x2, double y2, int color, int width)
    {
        line((double)x1, (double)y1, x2, y2, color, width);
    }

    void line(int x1, int y1, int x2, int y2, int color)
    {
        line(x1, y1, x2, y2, color, 1);
    }

    void drawLine(double x1, double y1, double x2, double y2, int color, int width)
    {
        line(x1, y1, x2, y2, color, width);
    }

    static void drawLine(DrawArea d, double x1, double y1, double x2, double y2, int color)
    {
        d.line(x1, y1, x2, y2, color, 1);
    }

    //
    // A rectangle with inclusive corners
    //
    void rect(int x1, int y1, int x2, int y2, int edgeColor, int fillColor, int raisedEffect)
    {
        int left = Math.min(x1, x2);
        int top = Math.min(y1, y2);
        int w = Math.abs(x2 - x1) + 1;
        int h = Math.abs(y2 - y1) + 1;
        fill(new Rectangle2D.Double(left, top, w, h), fillColor, false);
        if (raisedEffect > 0)
        {
            // A raised border: lighter on the top and left, darker on the bottom and right
            for (int k = 0; k < Math.min(raisedEffect, Math.min(w, h) / 2); ++k)
            {
                line(left + k, top + k, left + w - 1 - k, top + k, adjustBrightness(fillColor, 1.5));
                line(left + k, top + k, left + k, top + h - 1 - k, adjustBrightness(fillColor, 1.5));
                line(left + k, top + h - 1 - k, left + w - 1 - k, top + h - 1 - k, adjustBrightness(fillColor, 0.6));
                line(left + w - 1 - k, top + k, left + w - 1 - k, top + h - 1 - k, adjustBrightness(fillColor, 0.6));
            }
        }
        if (!isTransparent(edgeColor) && (getARGBColor(edgeColor) != getARGBColor(fillColor)))
            stroke(new Rectangle2D.Double(left + 0.5, top + 0.5, w - 1, h - 1), edgeColor, 1, false);
    }

    void rect(int x1, int y1, int x2, int y2, int edgeColor, int fillColor)
    {
        rect(x1, y1, x2, y2, edgeColor, fillColor, 0);
    }

    void roundRect(int x1, int y1, int x2, int y2, int r1, int r2, int r3, int r4, int edgeColor,
        int fillColor, int lineWidth)
    {
        int r = Math.max(Math.max(r1, r2), Math.max(r3, r4));
        if (r <= 0)
        {
            fill(new Rectangle2D.Double(x1, y1, x2 - x1 + 1, y2 - y1 + 1), fillColor, false);
            for (int k = 0; k < Math.max(1, lineWidth); ++k)
                stroke(new Rectangle2D.Double(x1 + k + 0.5, y1 + k + 0.5, x2 - x1 - 2 * k, y2 - y1 - 2 * k),
                    edgeColor, 1, false);
            return;
        }
        Shape s = new RoundRectangle2D.Double(x1, y1, x2 - x1, y2 - y1, 2 * r, 2 * r);
        fill(s, fillColor, true);
        stroke(s, edgeColor, Math.max(1, lineWidth), true);
    }

    //
    // Fill the parts of the image outside rounded corners with a color
    //
    void fillCorners(int r1, int r2, int r3, int r4, int color)
    {
        int r = Math.max(Math.max(r1, r2), Math.max(r3, r4));
        if (r <= 0)
            return;
        Area a = new Area(new Rectangle2D.Double(0, 0, getWidth(), getHeight()));
        a.subtract(new Area(new RoundRectangle2D.Double(0, 0, getWidth() - 1, getHeight() - 1, 2 * r, 2 * r)));
        fill(a, color, true);
    }

    //
    // Enlarge the image to make room for a drop shadow drawn below it
    //
    void dropShadow(int color, int dx, int dy, int width, int frameColor)
    {
        BufferedImage old = image;
        int w = getWidth();
        int h = getHeight();
        setSize(w + Math.abs(dx) + width, h + Math.abs(dy) + width, frameColor);
        fill(new Rectangle2D.Double(Math.max(0, dx), Math.max(0, dy), w, h), color, false);
        graphics().drawImage(old, Math.max(0, -dx), Math.max(0, -dy), null);
    }

    private Path2D poly(double[] x, double[] y, int n)
    {
        Path2D.Double p = new Path2D.Double();
        for (int k = 0; k < n; ++k)
        {
            if (k == 0)
                p.moveTo(x[k], y[k]);
            else
                p.lineTo(x[k], y[k]);
        }
        p.closePath();
        return p;
    }

    void polygon(double[] x, double[] y, int edgeColor, int fillColor)
    {
        int n = Math.min(x.length, y.length);
        if (n < 2)
            return;
        Path2D p = poly(x, y, n);
        fill(p, fillColor, true);
        if (getARGBColor(edgeColor) != getARGBColor(fillColor))
            stroke(p, edgeColor, 1, true);
    }

    void polygon(int[] x, int[] y, int edgeColor, int fillColor)
    {
        double[] dx = new double[x.length];
        double[] dy = new double[y.length];
        for (int k = 0; k < dx.length; ++k)
            dx[k] = x[k];
        for (int k = 0; k < dy.length; ++k)
            dy[k] = y[k];
        polygon(dx, dy, edgeColor, fillColor);
    }

    //
    // A path given as x, y pairs scaled by (sx, sy), with its origin at
    // (x, y) and the y axis pointing up.
    //
    void drawPath(int[] pts, double x, double y, int angle, double sx, double sy, int edgeColor, int fillColor)
    {
        double[] px = new double[pts.length / 2];
        double[] py = new double[pts.length / 2];
        for (int k = 0; k < px.length; ++k)
        {
            px[k] = x + pts[2 * k] * sx;
            py[k] = y - pts[2 * k + 1] * sy;
        }
        polygon(px, py, edgeColor, fillColor);
    }

    void fillPolygon(int[] pts, double x, int y, double angle, double sx, double sy, int edgeColor, int fillColor)
    {
        drawPath(pts, x, y, (int)angle, sx, sy, edgeColor, fillColor);
    }

    //
    // A parallelogram from the edge (x1, y1)-(x2, y2) to the same edge moved
    // by (dx, dy).
    //
    void fillQuad(int x1, int y1, int x2, int y2, int dx, int dy, int fillColor, int edgeColor, boolean smooth)
    {
        polygon(new double[] {x1, x2, x2 + dx, x1 + dx}, new double[] {y1, y2, y2 + dy, y1 + dy},
            edgeColor, fillColor);
    }

    //
    // The 3D side surface from the edge (x1, y1)-(x2, y2), going back by
    // (dx, dy) with dy upwards.
    //
    void surface(int x1, int y1, int x2, int y2, int dx, int dy, int edgeColor, int fillColor)
    {
        polygon(new double[] {x1, x2, x2 + dx, x1 + dx}, new double[] {y1, y2, y2 - dy, y1 - dy},
            edgeColor, fillColor);
    }

    void circle(int cx, int cy, int rx, int ry, int edgeColor, int fillColor)
    {
        Shape s = new Ellipse2D.Double(cx - rx, cy - ry, 2 * rx, 2 * ry);
        fill(s, fillColor, true);
        stroke(s, edgeColor, 1, true);
    }

    //
    // A sector of a ring. Angles are in degrees, 0 at the top and going
    // clockwise. The edges are the start and end sides, and the outer and
    // inner arcs; edge colors 0xffff0007 are replaced by the fill color.
    //
    void drawRingSector(int cx, int cy, int rx, int ry, int irx, int iry, double startAngle, double endAngle,
        int startEdge, int endEdge, int outerEdge, int innerEdge, int lineWidth, int fillColor)
    {
        Shape s = new Arc2D.Double(cx - rx, cy - ry, 2 * rx, 2 * ry, 90 - startAngle, startAngle - endAngle,
            Arc2D.PIE);
        boolean ring = (irx > 0) || (iry > 0);
        if (ring)
        {
            Area a = new Area(s);
            a.subtract(new Area(new Ellipse2D.Double(cx - irx, cy - iry, 2 * irx, 2 * iry)));
            s = a;
        }
        fill(s, fillColor, true);

        int w = Math.max(1, lineWidth);
        stroke(new Arc2D.Double(cx - rx, cy - ry, 2 * rx, 2 * ry, 90 - startAngle, startAngle - endAngle, Arc2D.OPEN),
            edgeOf(outerEdge, fillColor), w, true);
        if (ring)
            stroke(new Arc2D.Double(cx - irx, cy - iry, 2 * irx, 2 * iry, 90 - startAngle, startAngle - endAngle,
                Arc2D.OPEN), edgeOf(innerEdge, fillColor), w, true);
        if (Math.abs(endAngle - startAngle) < 360)
        {
            double a1 = Math.toRadians(startAngle);
            double a2 = Math.toRadians(endAngle);
            stroke(new Line2D.Double(cx + irx * Math.sin(a1), cy - iry * Math.cos(a1), cx + rx * Math.sin(a1),
                cy - ry * Math.cos(a1)), edgeOf(startEdge, fillColor), w, true);
            stroke(new Line2D.Double(cx + irx * Math.sin(a2), cy - iry * Math.cos(a2), cx + rx * Math.sin(a2),
                cy - ry * Math.cos(a2)), edgeOf(endEdge, fillColor), w, true);
        }
    }

    private static int edgeOf(int edgeColor, int fillColor)
    {
        return (edgeColor == 0xffff0007) ? fillColor : edgeColor;
    }

    void drawRing(int cx, int cy, int rx, int ry, int irx, int iry, int edge1, int edge2, int lineWidth,
        int fillColor, boolean flag)
    {
        drawRingSector(cx, cy, rx, ry, irx, iry, 0, 360, edge1, edge2, edge1, edge2, lineWidth, fillColor);
    }

    //
    // The curved side of a cylinder: the arc of the ellipse at (cx, cy) from
    // startAngle to endAngle joined to the same arc moved by (dx, dy).
    //
    void cylinder(int cx, int cy, int rx, int ry, double startAngle, double endAngle, int dx, int dy,
        int edgeColor, int fillColor)
    {
        int n = Math.max(2, (int)Math.ceil(Math.abs(endAngle - startAngle) / 5));
        double[] x = new double[2 * (n + 1)];
        double[] y = new double[2 * (n + 1)];
        for (int k = 0; k <= n; ++k)
        {
            double a = Math.toRadians(startAngle + (endAngle - startAngle) * k / n);
            x[k] = cx + rx * Math.sin(a);
            y[k] = cy - ry * Math.cos(a);
            x[x.length - 1 - k] = x[k] + dx;
            y[y.length - 1 - k] = y[k] + dy;
        }
        polygon(x, y, (edgeColor == 0xffff0007) ? fillColor : edgeColor, fillColor);
    }

    //
    // Text
    //

    TTFText createText(String text, String fontName, int fontStyle, double fontSize, double fontHeight,
        double angle, boolean vertical, int maxWidth, int maxHeight)
    {
        return new TTFText(this, text, fontName, fontStyle, fontSize, fontHeight, angle, maxWidth);
    }

    //
    // Draw text with the given font and color, rotated counter-clockwise by
    // the angle in degrees around its top left corner (x, y).
    //
    void drawString(String s, java.awt.Font font, int color, int x, int y, double angle, boolean underline)
    {
        if (isTransparent(color) || StringUtil.isEmpty(s))
            return;
        Graphics2D g2 = graphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        AffineTransform saved = g2.getTransform();
        g2.rotate(Math.toRadians(-angle), x, y);
        g2.setFont(font);
        g2.setColor(toColor(color));
        java.awt.FontMetrics fm = g2.getFontMetrics();
        g2.drawString(s, x, y + fm.getAscent());
        if (underline)
            g2.fillRect(x, y + fm.getAscent() + 1, fm.stringWidth(s), 1);
        g2.setTransform(saved);
    }

    java.awt.FontMetrics getFontMetrics(java.awt.Font font)
    {
        return graphics().getFontMetrics(font);
    }

    //
    // Receive the characters of a laid out text line
    //
    void writeText(Vector items, int start, int end, int x, int y, int color)
    {
        StringBuffer s = new StringBuffer();
        for (int k = start; k < end; ++k)
            s.append(((LayoutChar)items.elementAt(k)).ch);
        drawString(s.toString(), new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), color, x, y, 0, false);
    }

    //
    // Replay recorded primitives onto an area, using the edge color for
    // those without one.
    //
    static void b(DrawArea d, ff[] items, int count, int edgeColor, boolean autoEdge, boolean replaceMode)
    {
        for (int k = 0; k < count; ++k)
            if (items[k] != null)
                items[k].b(d, edgeColor);
    }

    //
    // Record a polygon primitive of n sides inside the box (coor1, coor2) -
    // (coor3, coor4) and return the new count of primitives.
    //
    static int b(DrawArea d, ff[] items, int count, int n, int fillColor, int edgeColor, int lineWidth,
        double coor1, double coor2, double coor3, double coor4, double coor5, double coor6, int m,
        boolean compensate)
    {
        if (count < items.length)
            items[count++] = new gf(coor1, coor2, coor3, coor4, lineWidth, compensate);
        d.rect((int)Math.min(coor1, coor3), (int)Math.min(coor2, coor4), (int)Math.max(coor1, coor3),
            (int)Math.max(coor2, coor4), edgeColor, fillColor);
        return count;
    }

    //
    // Alignment helpers. Alignments follow the numeric keypad: 7 8 9 are
    // top, 4 5 6 middle, 1 2 3 bottom; 7 4 1 left, 8 5 2 center, 9 6 3 right.
    // They return the offset of the alignment point from the left or top
    // of a box of the given size.
    //
    static int alignOffsetX(int width, int alignment)
    {
        switch (alignment)
        {
            case 2:
            case 5:
            case 8:
                return width / 2;
            case 3:
            case 6:
            case 9:
                return width;
            default:
                return 0;
        }
    }

    static int alignOffsetY(int height, int alignment)
    {
        switch (alignment)
        {
            case 4:
            case 5:
            case 6:
                return height / 2;
            case 1:
            case 2:
            case 3:
                return height;
            default:
                return 0;
        }
    }

    static int alignX(int width, int alignment)
    {
        return alignOffsetX(width, alignment);
    }

    static int alignY(int height, int alignment)
    {
        return alignOffsetY(height, alignment);
    }

    static int getAlignOffsetX(int width, int alignment)
    {
        return alignOffsetX(width, alignment);
    }

    static int getAlignOffsetY(int height, int alignment)
    {
        return alignOffsetY(height, alignment);
    }

    static int getAlignmentOffsetX(int width, int alignment)
    {
        return alignOffsetX(width, alignment);
    }

    static int getAlignmentOffsetY(int height, int alignment)
    {
        return alignOffsetY(height, alignment);
    }

    static int c(int width, int alignment)
    {
        return alignOffsetX(width, alignment);
    }

    static int d(int height, int alignment)
    {
        return alignOffsetY(height, alignment);
    }

    static int extentBefore(int width, int alignment)
    {
        return alignOffsetX(width, alignment);
    }

    static int extentAfter(int height, int alignment)
    {
        return alignOffsetY(height, alignment);
    }
}
