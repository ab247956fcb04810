package RalriTia;

import java.util.Collections;
import java.util.Vector;

/**
 * <p>A pie chart: one sector per data value, with labels around the pie.</p>
 */
public class PieChart extends BaseChart
{
    //
    // The position and size of the pie
    //
    private int centerX;
    private int centerY;
    private int radius;

    //
    // The 3D depth of the pie; 0 for a flat pie
    //
    private int depth = 0;

    //
    // The data and the sectors made from it
    //
    private double[] data = new double[0];
    private String[] labels = null;
    private Sector[] sectors = new Sector[0];
    private double total = 0;

    //
    // The sector labels
    //
    private String labelFormat = "{label} ({percent}%)";
    private TextLabel labelStyle = new TextLabel();
    private int labelLayout = 0;
    private int labelOffset = 200;

    //
    // The sector edge color and the color of the lines joining labels to
    // sectors. -1 means no edge.
    //
    private int edgeColor = -1;
    private int joinLineColor = 0xffff0001;

    /**
     * <p>Create a PieChart.</p>
     *
     * @param width The width of the chart in pixels.
     * @param height The height of the chart in pixels.
     * @param bgColor The background color.
     * @param edgeColor The border color of the chart.
     * @param raisedEffect The width of the 3D border effect.
     */
    public PieChart(int width, int height, int bgColor, int edgeColor, int raisedEffect)
    {
        setSize(width, height);
        setBackground(bgColor, edgeColor, raisedEffect);
        setPieSize(width / 2, height / 2, (int)(Math.min(width, height) * 0.35));
        labelStyle.setBackground(0xff000000, 0xff000000, 0);
    }

    public PieChart(int width, int height, int bgColor)
    {
        this(width, height, bgColor, 0xff000000, 0);
    }

    public PieChart(int width, int height)
    {
        this(width, height, 0xffff0000);
    }

    public void setPieSize(int x, int y, int r)
    {
        centerX = x;
        centerY = y;
        radius = Math.max(1, r);
    }

    /**
     * <p>Set the values of the sectors and their labels.</p>
     *
     * @param data The values.
     * @param labels The labels, or null.
     */
    public void setData(double[] data, String[] labels)
    {
        this.data = (data == null) ? new double[0] : data;
        this.labels = labels;
    }

    public void set3D(int depth)
    {
        this.depth = Math.max(0, depth);
    }

    public void set3D()
    {
        set3D(Math.max(4, radius / 6));
    }

    /**
     * <p>Set the format of the sector labels. Parameters are {label},
     * {value}, {percent} and the extra fields {fieldN}.</p>
     */
    public void setLabelFormat(String format)
    {
        labelFormat = format;
    }

    public TextBox setLabelStyle(String font, double fontSize, int fontColor)
    {
        labelStyle.setFontStyle(font);
        labelStyle.setFontSize(fontSize);
        labelStyle.setFontColor(fontColor);
        return labelStyle;
    }

    public TextBox setLabelStyle(String font, double fontSize)
    {
        return setLabelStyle(font, fontSize, 0xffff0002);
    }

    public TextBox setLabelStyle(String font)
    {
        return setLabelStyle(font, 8);
    }

    public TextBox setLabelStyle()
    {
        return labelStyle;
    }

    /**
     * <p>Set how the labels are placed.</p>
     *
     * @param layout 0 for labels around the pie, 1 for labels on the sides.
     * @param pos The distance of the labels from the pie in pixels, or -1 for
     * the default. A negative distance puts the labels on the sectors.
     * @param topBound Not used.
     * @param bottomBound Not used.
     */
    public void setLabelLayout(int layout, int pos, int topBound, int bottomBound)
    {
        labelLayout = layout;
        if (pos != -1)
            labelOffset = (layout == 0) ? pos * 10 : pos;
    }

    public void setLineColor(int edgeColor, int joinLineColor)
    {
        this.edgeColor = edgeColor;
        this.joinLineColor = joinLineColor;
    }

    public void setLineColor(int edgeColor)
    {
        setLineColor(edgeColor, 0xffff0001);
    }

    //
    // Expand the parameters of a template for sector i
    //
    private String format(String template, int i)
    {
        ParamReader p = new ParamReader(template);
        String token;
        double value = data[i];
        while ((token = p.nextToken()) != null)
        {
            if (token.equals("value"))
                p.append(formatter.format(p.getFormat(), value));
            else if (token.equals("percent"))
                p.append(formatter.format(StringUtil.isEmpty(p.getFormat()) ? "2" : p.getFormat(),
                    (total > 0) ? value * 100 / total : 0));
            else if (token.equals("label"))
                p.append((labels != null) && (i < labels.length) ? labels[i] : "");
            else if (token.equals("sector"))
                p.append(Integer.toString(i));
            else
                parseExtraField(p, formatter, i, 0, token);
        }
        return p.getResult(formatter);
    }

    //
    // Make the sectors and the legend entries
    //
    void layoutPlot()
    {
        total = 0;
        for (int i = 0; i < data.length; ++i)
            if ((data[i] != 1.7E308) && (data[i] > 0))
                total += data[i];

        int radiusY = (depth > 0) ? radius * 2 / 3 : radius;
        sectors = new Sector[data.length];
        double angle = 0;
        for (int i = 0; i < data.length; ++i)
        {
            final Sector s = new Sector(i);
            double v = ((data[i] == 1.7E308) || (data[i] < 0)) ? 0 : data[i];
            double span = (total > 0) ? v / total * Math.PI * 2 : 0;
            s.nullValue = (data[i] == 1.7E308) ? 1.7E308 : v;
            s.angleSpan = span;
            s.label = (labels != null) && (i < labels.length) ? labels[i] : null;
            s.lineColor = edgeColor;
            s.lineWidth = (edgeColor == -1) ? -1 : 1;
            s.labelOffset = labelOffset;
            s.labelLayout = labelLayout;
            s.labelLineColor = joinLineColor;
            s.labelLineWidth = 1;
            s.setGeometry(centerX, centerY, radius, radiusY, 0, 0, angle, angle + span, 0, -depth, Math.PI, true);
            s.textBox = (TextLabel)labelStyle.clone();
            s.textBox.setText((span > 0) ? format(labelFormat, i) : "");
            angle += span;
            sectors[i] = s;

            if ((legend != null) && (span > 0))
                legend.addItem(i, new ChartSymbol()
                {
                    String getLabel()
                    {
                        return s.label;
                    }
                }, s.fillColor, 0, (DrawableShape)null);
        }
    }

    //
    // Place the labels
    //
    void finishLayout()
    {
        for (int i = 0; i < sectors.length; ++i)
            sectors[i].positionLabel(drawArea);
    }

    //
    // Draw the sectors, farthest parts first, then the labels
    //
    void drawLayers()
    {
        drawElements(0xfffe);
        Vector parts = new Vector();
        for (int i = 0; i < sectors.length; ++i)
            if (sectors[i].angleSpan > 0)
                sectors[i].addSegments(drawArea, parts);
        Collections.sort(parts);
        for (int i = 0; i < parts.size(); ++i)
            ((ShapeElement)parts.elementAt(i)).draw(drawArea);
        for (int i = 0; i < sectors.length; ++i)
            sectors[i].drawLabelLine(drawArea);
    }

    //
    // The image map of the sectors
    //
    String getImageMap(String url, String queryFormat, String extraAttr, int offsetX, int offsetY)
    {
        StringBuffer s = new StringBuffer();
        String href = kb.b(url, kb.c(queryFormat, ""));
        for (int i = 0; i < sectors.length; ++i)
        {
            if (sectors[i].angleSpan <= 0)
                continue;
            kb.b(s, sectors[i].getImageCoor(offsetX, offsetY), format(href, i), format(extraAttr, i));
        }
        return s.toString();
    }
}
