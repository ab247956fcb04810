package RalriTia;

import java.util.Hashtable;

/**
 * <p>An axis of an XYChart. It scales the data to pixels, and draws its line,
 * ticks, labels and title.</p>
 */
public class Axis
{
    //
    // The chart, drawing area and context of the axis
    //
    BaseChart c;
    private DrawArea drawArea;
    private mf context;

    //
    // The scale computation and the drawing of ticks, labels and title
    //
    private AxisScaler scaler = new AxisScaler();
    private AxisTickPainter painter;

    //
    // The side of the plot area (2 bottom, 4 left, 6 right, 8 top), the
    // position of the axis origin and the length in pixels
    //
    private int style = 2;
    private int posX = 0;
    private int posY = 0;
    private int length = 1;

    //
    // The scale: the value range and the major tick values
    //
    private double minValue = 0;
    private double maxValue = 0;
    private double[] ticks = new double[0];
    private Hashtable tickInfo = new Hashtable();
    private boolean reversed = false;

    //
    // The labels and their format
    //
    private String[] labels = null;
    private String labelFormat = null;
    private int labelStep = 1;

    //
    // -1 if not set, 1 if the ends of the axis are indented by half a
    // label, 0 if not
    //
    private int indent = -1;

    //
    // 0 automatic scale, 1 scale set by setLinearScale, 6 scale following
    // another axis
    //
    private int scaleMode = 0;
    private double linearStep = 0;
    private Axis master = null;
    private double masterScale = 1;
    private double masterOffset = 0;

    //
    // Whether data is bound to the axis, and whether the axis is used
    // (labels, title, or another axis set for it)
    //
    private boolean hasData = false;
    private boolean used = false;

    Axis(BaseChart chart, DrawArea drawArea, mf context)
    {
        this.c = chart;
        this.drawArea = drawArea;
        this.context = context;
        painter = new AxisTickPainter(drawArea);
    }

    //
    // Public API
    //

    /**
     * <p>Set the text labels of the axis, one per data point.</p>
     *
     * @param text The labels.
     *
     * @return The TextBox used as the style of the labels.
     */
    public TextBox setLabels(String[] text)
    {
        labels = text;
        used = true;
        return painter.getLabelBox();
    }

    /**
     * <p>Show only every n-th label.</p>
     *
     * @param step The label step.
     */
    public void setLabelStep(int step)
    {
        labelStep = Math.max(1, step);
    }

    public TextBox setLabelStyle(String font, double fontSize, int fontColor, double fontAngle)
    {
        return painter.configureLabelBox(font, fontSize, fontColor, fontAngle);
    }

    public TextBox setLabelStyle(String font, double fontSize, int fontColor)
    {
        return setLabelStyle(font, fontSize, fontColor, 0);
    }

    public TextBox setLabelStyle(String font, double fontSize)
    {
        return setLabelStyle(font, fontSize, 0xffff0002);
    }

    public TextBox setLabelStyle(String font)
    {
        return setLabelStyle(font, 8);
    }

    /**
     * <p>Set the format of the numeric labels, such as "{value} GB".</p>
     *
     * @param format The format.
     */
    public void setLabelFormat(String format)
    {
        labelFormat = format;
    }

    public TextBox setTitle(String text, String font, double fontSize, int fontColor)
    {
        used = used || !StringUtil.isEmpty(text);
        return painter.configureTitleBox(text, font, fontSize, fontColor);
    }

    public TextBox setTitle(String text, String font, double fontSize)
    {
        return setTitle(text, font, fontSize, 0xffff0002);
    }

    public TextBox setTitle(String text, String font)
    {
        return setTitle(text, font, 8);
    }

    public TextBox setTitle(String text)
    {
        return setTitle(text, null);
    }

    /**
     * <p>Set the colors of the axis line, labels, title and ticks. -1 for
     * the title and tick colors means the label and line colors.</p>
     */
    public void setColors(int axisColor, int labelColor, int titleColor, int tickColor)
    {
        painter.setColors(axisColor, labelColor, titleColor, tickColor);
    }

    public void setColors(int axisColor)
    {
        setColors(axisColor, 0xffff0002, -1, -1);
    }

    /**
     * <p>Fix the scale of the axis.</p>
     *
     * @param lowerLimit The value at the start of the axis.
     * @param upperLimit The value at the end of the axis.
     * @param majorTickInc The step between ticks, 0 or 1.7E308 for automatic.
     */
    public void setLinearScale(double lowerLimit, double upperLimit, double majorTickInc)
    {
        scaleMode = 1;
        minValue = lowerLimit;
        maxValue = upperLimit;
        linearStep = majorTickInc;
    }

    /**
     * <p>Use automatic scaling. Positive values set the extensions at the
     * ends of the axis (as fractions of the range) and the affinity to zero;
     * other values keep the defaults.</p>
     */
    public void setAutoScale(double topExtension, double bottomExtension, double zeroAffinity)
    {
        scaleMode = 0;
        scaler.setMargins(topExtension > 0 ? topExtension : 1.7E308, bottomExtension > 0 ? bottomExtension : 1.7E308,
            zeroAffinity > 0 ? zeroAffinity : 1.7E308);
    }

    public void setIndent(boolean b)
    {
        indent = b ? 1 : 0;
    }

    public int getIndentMode()
    {
        return indent;
    }

    public void setReverse(boolean b)
    {
        reversed = b;
    }

    public boolean isReversed()
    {
        return reversed;
    }

    /**
     * <p>Make this axis follow the scale of another axis, so that
     * value = other value * scale + offset.</p>
     */
    public void syncAxis(Axis axis, double scale, double offset)
    {
        scaleMode = 6;
        master = axis;
        masterScale = scale;
        masterOffset = offset;
        used = true;
    }

    public double getMinValue()
    {
        return minValue;
    }

    public double getMaxValue()
    {
        return maxValue;
    }

    /**
     * <p>Get the image map of the axis labels.</p>
     *
     * @param url The link of the labels.
     * @param queryFormat The query added to the link.
     * @param extraAttr Extra attributes of the labels.
     *
     * @return The image map.
     */
    public String getHTMLImageMap(String url, String queryFormat, String extraAttr)
    {
        if (!j())
            return "";
        String ret = painter.formatLabels(this, url, queryFormat, extraAttr, 0, 0);
        return (ret == null) ? "" : ret;
    }

    //
    // Scaling
    //

    int getThickness()
    {
        if (!j())
            return 0;
        painter.setPosition(posX, posY, 0);
        painter.setStyle(style);
        tc b = painter.layout(this, null);
        if (b == null)
            return 0;
        switch (style)
        {
            case 4:
                return Math.max(0, -b.b);
            case 6:
                return Math.max(0, b.d);
            case 8:
                return Math.max(0, -b.c);
            default:
                return Math.max(0, b.e);
        }
    }

    void setLength(int len)
    {
        length = Math.max(1, len);
    }

    // Whether data is bound to the axis
    void a(boolean b)
    {
        hasData = b;
    }

    // Set the default extensions and zero affinity
    void b(double top, double bottom, double zeroAffinity)
    {
        scaler.setDefaultMargins(top, bottom, zeroAffinity);
    }

    // Set the range of the data without computing the scale
    void c(double lo, double hi)
    {
        if (lo <= hi)
        {
            minValue = lo;
            maxValue = hi;
        }
    }

    //
    // Compute the scale for data in the range lo to hi.
    //
    void e(double lo, double hi)
    {
        if ((labels != null) || (indent == 1))
        {
            // One tick per data point. The axis spans the points, indented
            // by half a point at each end.
            int count = (labels != null) ? labels.length : 0;
            if (lo <= hi)
                count = Math.max(count, (int)Math.ceil(hi) + 1);
            count = Math.max(count, 1);
            double margin = (indent == 1) ? 0.5 : 0;
            if (scaleMode != 1)
            {
                minValue = -margin;
                maxValue = count - 1 + margin;
            }
            ticks = new double[count];
            for (int i = 0; i < count; ++i)
                ticks[i] = i;
            return;
        }

        if (scaleMode == 6)
        {
            minValue = master.getMinValue() * masterScale + masterOffset;
            maxValue = master.getMaxValue() * masterScale + masterOffset;
            double[] t = master.getTicks();
            ticks = new double[t.length];
            for (int i = 0; i < t.length; ++i)
                ticks[i] = t[i] * masterScale + masterOffset;
            return;
        }

        if (scaleMode == 1)
        {
            if ((linearStep > 0) && (linearStep < 1.7E307) && (maxValue != minValue))
            {
                int count = (int)Math.floor(Math.abs(maxValue - minValue) / linearStep + 1e-9) + 1;
                ticks = new double[Math.min(count, 10000)];
                for (int i = 0; i < ticks.length; ++i)
                    ticks[i] = Math.min(minValue, maxValue) + i * linearStep;
                return;
            }
            lo = minValue;
            hi = maxValue;
        }

        if (lo > hi)
        {
            // No data: an empty scale from 0
            lo = 0;
            hi = 0;
        }
        int tickCount = Math.max(1, length / Math.max(1, painter.getLabelSpacing()));
        AxisRange r = scaler.computeScale(lo, hi, tickCount, 1);
        if (scaleMode != 1)
        {
            minValue = r.min;
            maxValue = r.max;
        }
        double[] t = scaler.getTickPositions();
        ticks = (t == null) ? new double[0] : t;
    }

    //
    // Refresh the tick labels after scaling
    //
    void v()
    {
        tickInfo.clear();
        for (int i = 0; i < ticks.length; ++i)
        {
            String text;
            int flags = 8;
            if (labels != null)
            {
                int index = (int)Math.round(ticks[i]);
                text = (index >= 0) && (index < labels.length) && (labels[index] != null) ? labels[index] : "";
                if (index % labelStep != 0)
                    flags |= 4;
            }
            else
                text = b(StringUtil.isEmpty(labelFormat) ? "{value}" : labelFormat, ticks[i], 0);
            tickInfo.put(Double.valueOf(ticks[i]), new bg(text, flags));
        }
    }

    //
    // Format a label, link or attribute text for the tick at the value
    //
    String b(String format, double value, int kind)
    {
        if (format == null)
            return null;
        ParamReader p = new ParamReader(format);
        int index = (int)Math.round(value);
        String token;
        while ((token = p.nextToken()) != null)
        {
            if (token.equals("value"))
                p.append(c.formatter.format(p.getFormat(), value));
            else if (token.equals("label"))
                p.append((labels != null) && (index >= 0) && (index < labels.length) && (labels[index] != null) ?
                    labels[index] : "");
            else
                c.parseExtraField(p, c.formatter, index, 0, token);
        }
        return p.getResult(c.formatter);
    }

    double[] getTicks()
    {
        return ticks;
    }

    // The tick at a value
    bg g(double value)
    {
        bg b = (bg)tickInfo.get(Double.valueOf(value));
        if (b == null)
        {
            b = new bg("", 8);
            tickInfo.put(Double.valueOf(value), b);
        }
        return b;
    }

    // The label table of the axis. Axes here label their ticks directly.
    CDMLTable getLabelTable()
    {
        return null;
    }

    // The pixel offset of a value from the axis origin
    double c(double value)
    {
        if (maxValue == minValue)
            return 0;
        double offset = (value - minValue) / (maxValue - minValue) * length;
        return reversed ? length - offset : offset;
    }

    int b(double value)
    {
        return (int)Math.round(c(value));
    }

    // Test if a value is within the axis
    boolean e(double value)
    {
        double lo = Math.min(minValue, maxValue);
        double hi = Math.max(minValue, maxValue);
        double tolerance = (hi - lo) * 1e-9;
        return (value >= lo - tolerance) && (value <= hi + tolerance);
    }

    //
    // The pixel offsets of the grid lines (major ticks). For a labelled
    // axis they lie between the labels.
    //
    int[] c(boolean grid)
    {
        if (!j())
            return new int[0];
        double shift = h();
        int[] ret = new int[ticks.length + 1];
        int count = 0;
        if ((shift != 0) && (ticks.length > 0) && e(ticks[0] - shift))
            ret[count++] = b(ticks[0] - shift);
        for (int i = 0; i < ticks.length; ++i)
            if (e(ticks[i] + shift))
                ret[count++] = b(ticks[i] + shift);
        int[] r = new int[count];
        System.arraycopy(ret, 0, r, 0, count);
        return r;
    }

    // The offset of the tick lines from the tick values
    double h()
    {
        return (indent == 1) ? 0.5 : 0;
    }

    // The offset of the labels from the tick values
    double i()
    {
        return 0;
    }

    // The first tick value, where an extra tick line is drawn before it
    double p()
    {
        return (ticks.length > 0) ? ticks[0] : 1.7E308;
    }

    //
    // Position and drawing
    //

    // Set the side of the plot area the axis is on
    void d(int style)
    {
        this.style = style;
        painter.setStyle(style);
    }

    String d()
    {
        return labelFormat;
    }

    int e()
    {
        return style;
    }

    // Test if the axis is vertical
    boolean f()
    {
        return (style == 4) || (style == 6);
    }

    int g()
    {
        return indent;
    }

    // Test if the axis is drawn: the axes at the bottom and left, and the
    // others once they are used
    boolean j()
    {
        return (style == 2) || (style == 4) || used || hasData;
    }

    boolean l()
    {
        return reversed;
    }

    int m()
    {
        return painter.getLineWidth();
    }

    int n()
    {
        return length;
    }

    int q()
    {
        return scaleMode;
    }

    // Test if the scale is logarithmic
    boolean s()
    {
        return scaler.getScaleType() == 3;
    }

    // Set the position of the axis origin
    void b(int x, int y)
    {
        posX = x;
        posY = y;
        painter.setPosition(x, y, 0);
    }

    // Set the positions where crossing axes end
    void c(int start, int end)
    {
        painter.setLimits(start, end);
    }

    // Draw the bands of a vertical or horizontal axis across the plot area
    void b(int x, int y, int len, int dx, int dy)
    {
        if (j())
            painter.drawBandsX(drawArea, this, x, y, len, dx, dy);
    }

    void c(int x, int y, int len, int dx, int dy)
    {
        if (j())
            painter.drawBandsY(drawArea, this, x, y, len, dx, dy);
    }

    // Draw the marks of a vertical or horizontal axis across the plot area
    void b(int x, int y, int len, int dx, int dy, boolean front, boolean otherSide)
    {
        if (j())
            painter.drawLabels(drawArea, this, x, y, len, dx, dy, front, otherSide);
    }

    void c(int x, int y, int len, int dx, int dy, boolean front, boolean otherSide)
    {
        if (j())
            painter.drawLabelsAlt(drawArea, this, x, y, len, dx, dy, front, otherSide);
    }

    // Draw the axis line, ticks, labels and title
    void w()
    {
        if (!j())
            return;
        painter.setPosition(posX, posY, 0);
        painter.setStyle(style);
        painter.layout(this, drawArea);
    }
}
