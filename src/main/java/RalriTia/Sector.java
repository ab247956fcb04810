package RalriTia;

import java.util.Vector;

public class Sector
{
    //
    // The data corresponding to this sector
    //
    double nullValue = 0;
    double angleSpan = 0;
    String label = null;
    
    //
    // The current start and end angle of this sector
    //
    double startAngle = 0;
    double endAngle = 0;
    
    //
    // The current bounding rectangle of the sector.
    //
    int centerX = 0;
    int centerY = 0;
    private int radiusX = 0;
    private int radiusY = 0;
    private int innerRadiusX = 0;
    private int innerRadiusY = 0;
    
    //
    // The offset for 3D effect
    //
    private int offsetX = 0;
    private int offsetY = 0;
    
    //
    // The positive direction of the cylinder of the sector (normal to the sector surface). Can
    // be a value between 0 and 2pi.
    //
    private double direction = Math.PI;
    
    //
    // Whether the sector splits the arc of the entire pie into two parts or not.
    //
    private boolean splitsArc = false;
    
    //
    // The amount of distance that the sector should be exploded from the center. -1 means a
    // quarter of the horizontal radius.
    //
    private int explodeDistance = 0;

    
    //
    // The colors of the sector
    //
    int fillColor = 0xffff0008;
    int lineColor = -1;

    //
    // The line width of the sector. Values below 1 draw the edges with the special color 0xffff0007
    // instead of the line color.
    //
    int lineWidth = -1;

    //
    // The edge style of the sector.
    //
    int edgeStyle = -1;

    //
    // The TextLabel object for the data Label of this sector
    //
    TextLabel textBox = new TextLabel();

    //
    // The offset between the sector perimeter and the tip of the label line
    //
    int labelOffset = -1;

    //
    // The label layout of this sector.
    //
    int labelLayout = -1;

    //
    // The label line color
    //
    int labelLineColor = -1;

    //
    // The label line width
    //
    int labelLineWidth = -1;

    //
    // The starting position of the label line.
    //
    int labelLineStartX = -1;
    int labelLineStartY = -1;

    //
    // The mid-point angle of the sector.
    //
    double sweepAngle = 0;
    
    //
    // The sequence number of the sector
    //
    int sequence = 0;

    /// <summary>
    /// Constructs a new Sector object.
    /// </summary>
    /// <param name="sequence">The order of the sector (0 for the first sector, 1 for the second sector, etc)
    /// </param>
    Sector(int sequence)
    {
        fillColor += sequence;

        textBox.fontSize = -1;
    }

    /// <summary>
    ///Get the (x, y) of the sector as an image map.
    ////</summary>
    ///<param name="offsetX">x-offset of the image map relative to the chart</param>
    ///<param name="offsetY">y-offset of the image map relative to the chart</param>
    ///<returns>
    ///The (x, y) of the sector as a string in image map format.
    ///</returns>
    public String getImageCoor(int offsetX, int offsetY)
    {
        if (nullValue == 1.7E308)
            return null;

        //
        // Build the coordinates of the sector and shift them to the sector center.
        //
        return AngleMath.offsetCoords(AngleMath.buildCoords(radiusX, radiusY, 0, 0, startAngle, endAngle), 
                offsetX + centerX, offsetY + centerY);
    }

    /// <summary>
    ///Get the (x, y) of the sector label as an image map.
    ////</summary>
    ///<param name="offsetX">x-offset of the image map relative to the chart</param>
    ///<param name="offsetY">y-offset of the image map relative to the chart</param>
    ///<returns>
    ///The (x, y) of the sector label as a string in image map format.
    ///</returns>
    public String getLabelCoor(int offsetX, int offsetY)
    {
        // Not a null sector ?
        if (nullValue == 1.7E308)
            return null;

        // Non-zero length text with visible color ?
        if ((textBox.text.length() != 0) && (textBox.fontColor != 0xff000000) && (!textBox.text.equals(" ")))
            return textBox.getImageCoor(offsetX, offsetY);
        else
            return null;
    }

    /// <summary>
    /// Sets the layout geometrical information of the sector.
    /// </summary>
    void setGeometry(int centerX, int centerY, int radiusX, int radiusY, int innerRadiusX, int innerRadiusY,
    double startAngle, double endAngle, int offsetX, int offsetY, double direction, boolean splitsArc)
    {
        // Set values
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.innerRadiusX = innerRadiusX;
        this.innerRadiusY = innerRadiusY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.direction = direction;
        this.startAngle = startAngle;
        this.endAngle = endAngle;

        //
        // Compute the mid-point angle of the sector
        //
        sweepAngle = AngleMath.sweep(startAngle, endAngle);
        this.splitsArc = splitsArc;

        //
        // Compute the exploded coordinates;
        //
        int d = explodeDistance == -1 ? radiusX / 4 : explodeDistance;
        if (d > 0)
        {
            this.centerX += (int)Math.round(d * Math.sin(sweepAngle));
            this.centerY -= (int)Math.round(d * Math.cos(sweepAngle) * radiusY / radiusX);
        }
    }

    /// <summary>
    /// Adds the segments for the body and the 3D sides of the sector to the vector.
    /// </summary>
    void addSegments(DrawArea d, Vector v)
    {

        //
        // Don't draw the null sectors
        //
        if (nullValue == 1.7E308)
            return;

        boolean inv = d.isTransparent(fillColor);

        //
        // The body of the sector
        //
        addFillSegments(v);

        //
        // No 3D effect if both offsetX and offsetY are zero
        //
        if ((offsetX == 0) && (offsetY == 0))
            return;

        //
        // The arms of the sector
        //
        addRadialEdges(v, direction, startAngle, inv);
        addRadialEdges(v, direction + Math.PI, endAngle, inv);

        //
        // The outer side of the sector
        //
        addArcEdges(d, v, direction, radiusX, radiusY, inv);

        //
        // The inner side of the sector, only present if innerRadiusX or innerRadiusY is non-zero
        //
        if ((innerRadiusX > 0) || (innerRadiusY > 0))
            addArcEdges(d, v, AngleMath.normalize(direction + Math.PI), innerRadiusX, innerRadiusY, inv);
    }

    void addOutlines(DrawArea d, Vector v)
    {
        //
        // Edge color: the special color 0xffff0007 for line widths below 1, otherwise the line color.
        //
        int edgeColor = lineWidth < 1 ? 0xffff0007 : lineColor;
        boolean inv = d.isTransparent(fillColor);

        //
        // The body of the sector
        //
        v.add(new PieSliceLayer(centerX, centerY, radiusX, radiusY, innerRadiusX, innerRadiusY, 0, Math.PI * 2,
                fillColor, edgeColor, lineWidth, edgeStyle, 0, 0));

        //
        // No 3D effect if both offsetX and offsetY are zero
        //
        if ((offsetX == 0) && (offsetY == 0))
            return;

        //
        // The arms of the sector - the right arms
        //
        double startangle = AngleMath.normalize(direction - Math.PI / 2);
        double endangle = AngleMath.normalize(direction + Math.PI / 2);
        v.add(new CylinderLayer(centerX, centerY, radiusX, radiusY, startangle, endangle, offsetX, offsetY,
                fillColor, edgeColor, edgeStyle, nearestEdgeAngle(startangle, endangle)));

        if (!inv)
        {
            //
            // The arms of the sector - the left arms. Only drawn if the fill color is not transparent.
            //
            v.add(new CylinderLayer(centerX, centerY, radiusX, radiusY, endangle, startangle, offsetX, offsetY,
                    fillColor, edgeColor, edgeStyle, oppositeEdgeAngle()));
        }

        //
        // The hole and the edge of the sector. Only drawn if innerRadiusX or innerRadiusY is non-zero.
        //
        if ((innerRadiusX > 0) || (innerRadiusY > 0))
        {
            //
            // The inner hole of the sector - the visible side
            //
            v.add(new CylinderLayer(centerX, centerY, innerRadiusX, innerRadiusY, endangle, startangle, offsetX, offsetY,
                    fillColor, edgeColor, edgeStyle, nearestEdgeAngle(startangle, endangle)));

            if (!inv)
            {
                //
                // The inner hole of the sector - the invisible side. Only drawn if the fill color is not transparent.
                //
                v.add(new CylinderLayer(centerX, centerY, innerRadiusX, innerRadiusY, startangle, endangle, offsetX, offsetY,
                        fillColor, edgeColor, edgeStyle, oppositeEdgeAngle()));
            }
        }
    }

    //
    // Draw the sector body
    //
    private void addFillSegments(Vector v)
    {
        //
        // Edge color: the special color 0xffff0007 for line widths below 1, otherwise the line color.
        //
        int edgeColor = lineWidth < 1 ? 0xffff0007 : lineColor;
        double oppAngle = AngleMath.normalize(direction + Math.PI);

        //
        // If the sector splits the arc of the pie and both the direction and the opposite angle lie
        // within the sector arc, the sector is divided into two parts for drawing.
        //
        if (splitsArc && AngleMath.isBetween(startAngle, oppAngle, endAngle)
                && AngleMath.isBetween(startAngle, direction, endAngle))
        {
            double dir = direction;
            double opp = oppAngle;
            if (!AngleMath.isBetween(startAngle, dir, opp))
            {
                //
                // Swap the direction and the opposite angle.
                //
                double d = dir;
                dir = opp;
                opp = d;
            }
            // Draw two half-ellipses
            double splitAngle = AngleMath.isBetween(dir, Math.PI / 2, opp) ? Math.PI / 2 : Math.PI * 3 / 2;
            v.addElement(new PieSliceLayer(centerX, centerY, radiusX, radiusY, innerRadiusX, innerRadiusY, startAngle, splitAngle,
            fillColor, edgeColor, lineWidth, edgeStyle, nearestEdgeAngle(startAngle, splitAngle), 2));
            v.addElement(new PieSliceLayer(centerX, centerY, radiusX, radiusY, innerRadiusX, innerRadiusY, splitAngle, endAngle,
            fillColor, edgeColor, lineWidth, edgeStyle, nearestEdgeAngle(splitAngle, endAngle), 1));
            return;
        }

        // The normal case: a single continuous sector
        v.addElement(new PieSliceLayer(centerX, centerY, radiusX, radiusY, innerRadiusX, innerRadiusY, startAngle, endAngle,
                fillColor, edgeColor, lineWidth, edgeStyle, nearestEdgeAngle(startAngle, endAngle), 0));
    }

    //
    /// Draw the start and end arms 
    //
    private void addRadialEdges(Vector v, double quadrant, double angle, boolean inv)
    {
        //
        // Edge color: the special color 0xffff0007 for line widths below 1, otherwise the line color.
        //
        int edgeColor = lineWidth < 1 ? 0xffff0007 : lineColor;
        if (AngleMath.normalize(angle - quadrant) < Math.PI)
        {
            double cosVal = Math.cos(angle);
            double sinVal = Math.sin(angle);
            v.addElement(new SectorRadialEdge(centerX + innerRadiusX * sinVal, centerY - innerRadiusY * cosVal,
                    centerX + radiusX * sinVal, centerY - radiusY * cosVal, offsetX, offsetY, fillColor, edgeColor,
                    angleDistance(angle)));
        }
        else if (!inv)
        {
            //
            // This arm is on the invisible side of the sector and the fill color is not transparent.
            //
            double cosVal = Math.cos(angle);
            double sinVal = Math.sin(angle);
            v.addElement(new SectorRadialEdge(centerX + innerRadiusX * sinVal, centerY - innerRadiusY * cosVal,
                    centerX + radiusX * sinVal, centerY - radiusY * cosVal, offsetX, offsetY, fillColor, edgeColor,
                    oppositeEdgeAngle()));
        }
    }

    /// <summary>
    /// Render the cylindrical curved surface of the sector.
    /// </summary>
    private void addArcEdges(DrawArea d, Vector v, double dir, int radiusX, int radiusY, boolean inv)
    {
        //
        // Edge color: the special color 0xffff0007 for line widths below 1, otherwise the line color.
        //
        int edgeColor = lineWidth < 1 ? 0xffff0007 : lineColor;

        //
        // Check whether the mid-point of the sector lies on the half of the ellipse facing the
        // given direction.
        //
        double openingAngle = AngleMath.sweep(startAngle, endAngle);
        double distance = AngleMath.normalize(dir - Math.PI / 2);
        if (AngleMath.normalize(openingAngle - distance) < Math.PI)
        {
            //
            // Calculate the visible part of the side
            //
            double newStartAngle = startAngle;
            double newEndAngle = endAngle;
            if (AngleMath.normalize(AngleMath.normalize(dir + Math.PI / 2) - startAngle) > Math.PI)
            {
                newStartAngle = AngleMath.normalize(dir - Math.PI / 2);
                // the part before the new start angle
                if (!inv)
                    v.addElement(new CylinderLayer(centerX, centerY, radiusX, radiusY, startAngle, newStartAngle, offsetX,
                    offsetY, fillColor, edgeColor, edgeStyle, oppositeEdgeAngle()));
            }

            if (AngleMath.normalize(endAngle - AngleMath.normalize(dir - Math.PI / 2)) > Math.PI)
            {
                newEndAngle = AngleMath.normalize(dir + Math.PI / 2);
                // the part after the new end angle
                if (!inv)
                    v.addElement(new CylinderLayer(centerX, centerY, radiusX, radiusY, newEndAngle, endAngle, offsetX,
                    offsetY, fillColor, edgeColor, edgeStyle, oppositeEdgeAngle()));
            }

            //
            // Draw the side
            //
            v.addElement(new CylinderLayer(centerX, centerY, radiusX, radiusY, newStartAngle, newEndAngle, offsetX,
                    offsetY, fillColor, edgeColor, edgeStyle, nearestEdgeAngle(newStartAngle, newEndAngle)));

        }
        else
        {
            //
            // The cylindrical side is invisible - only draw the portion of side that exceeds
            // [direction-PI/2, direction+PI/2].
            //
            double newStartAngle = startAngle;
            double newEndAngle = endAngle;
            // start angle part of side
            if (AngleMath.normalize(AngleMath.normalize(dir + Math.PI / 2) - startAngle) < Math.PI)
            {
                newStartAngle = dir + Math.PI / 2;
                v.addElement(new CylinderLayer(centerX, centerY, radiusX, radiusY, startAngle, newStartAngle, offsetX,
                        offsetY, fillColor, edgeColor, edgeStyle, nearestEdgeAngle(startAngle, newStartAngle)));
            }

            // end angle part of side
            if (AngleMath.normalize(endAngle - AngleMath.normalize(dir - Math.PI / 2)) < Math.PI)
            {
                newEndAngle = dir - Math.PI / 2;
                v.addElement(new CylinderLayer(centerX, centerY, radiusX, radiusY, newEndAngle, endAngle, offsetX,
                        offsetY, fillColor, edgeColor, edgeStyle, nearestEdgeAngle(newEndAngle, endAngle)));
            }

            //
            // The remaining side is on the invisible side of the sector, draw it too if the fill color is
            // not transparent.
            //
            if (!inv)
                v.addElement(new CylinderLayer(centerX, centerY, radiusX, radiusY, newStartAngle, newEndAngle, offsetX,
                        offsetY, fillColor, edgeColor, edgeStyle, oppositeEdgeAngle()));
        }
    }

    //
    // Position the data label as specified.
    //
    void positionLabel(DrawArea d)
    {
        //
        // Don't draw the null sectors
        //
        if (nullValue == 1.7E308)
            return;

        //
        // Only labels with non-empty text and visible color are positioned
        //
        if ((textBox.text.length() == 0) || (textBox.fontColor == 0xff000000) || (textBox.text.equals(" ")))
            return;

        double a = sweepAngle;
        double sinVal = Math.sin(a);
        double cosVal = Math.cos(a);

        //
        // The centre of the pie slice may be on the upper or lower side depending on whether the text
        // is outside the pie slice or within the pie slice.
        //
        int initPosX = centerX;
        int initPosY = centerY;
        if ((AngleMath.normalize(a - AngleMath.normalize(direction - Math.PI / 2)) < Math.PI) && (labelOffset >= 0))
        {
            initPosX += offsetX;
            initPosY -= offsetY;
        }

        //
        // Position the text label as specified
        //
        int offset = labelLayout == 0 ? labelOffset / 10 : labelOffset;
        textBox.posX = initPosX + (int)Math.round((radiusX + offset) * sinVal);
        textBox.posY = initPosY - (int)Math.round((radiusY + offset * radiusY / radiusX) * cosVal);

        //
        // The reference point and text alignment depend on which quadrant the text is in.
        //
        if (labelOffset < 0)
        {
            textBox.alignment = Chart.Center;
        }
        else
        {
            labelLineStartX = initPosX + (int)Math.round(radiusX * sinVal);
            labelLineStartY = initPosY - (int)Math.round(radiusY * cosVal);

            if (labelLayout == 0)
                textBox.alignment = (a > Math.PI) ? Chart.Right : Chart.Left;
            else if (a < Math.PI / 4)
                textBox.alignment = Chart.BottomLeft;
            else if ((a >= Math.PI / 4) && (a <= Math.PI * 3 / 4))
                textBox.alignment = Chart.Left;
            else if ((a > Math.PI * 3 / 4) && (a <= Math.PI))
                textBox.alignment = Chart.TopLeft;
            else if ((a > Math.PI) && (a < Math.PI * 5 / 4))
                textBox.alignment = Chart.TopRight;
            else if ((a >= Math.PI * 5 / 4) && (a <= Math.PI * 7 / 4))
                textBox.alignment = Chart.Right;
            else
                textBox.alignment = Chart.BottomRight;
        }

        //
        // Lay out the text
        //
        textBox.layoutText(d);
    }

    void drawLabelLine(DrawArea d)
    {
        if (nullValue == 1.7E308)
            return;

        if ((textBox.text.length() == 0) || (textBox.fontColor == 0xff000000) || (textBox.text.equals(" ")))
            return;

        //
        // Associate the fill color of the sector with the special color 0xffff0007 before drawing.
        //
        d.setMainColor(fillColor, 0xffff0007);

        //
        // Without a label line, only the text is drawn
        //
        if ((labelOffset < 0) || (labelLineColor == 0xff000000))
        {
            textBox.draw(d);
            return;
        }

        double a = sweepAngle;

        //
        // The end point of the mark
        //
        int x = textBox.posX + DrawArea.getAlignmentOffsetX(textBox.width, textBox.alignment);
        int y = textBox.posY + DrawArea.getAlignmentOffsetY(textBox.height, textBox.alignment);

        //
        // Draw line
        //
        if (labelLayout == 1)
        {
            d.line(x, y, labelLineStartX, labelLineStartY, labelLineColor, labelLineWidth);
            textBox.draw(d);
            return;
        }

        double sinVal = Math.sin(a);
        double cosVal = Math.cos(a);

        //
        // The centre of the pie slice may be on the upper or lower side depending on whether the text
        // is outside the pie slice or within the pie slice.
        //
        int initPosX = centerX;
        int initPosY = centerY;
        if (AngleMath.normalize(a - AngleMath.normalize(direction - Math.PI / 2)) < Math.PI)
        {
            initPosX += offsetX;
            initPosY -= offsetY;
        }

        //
        // Position the line label as specified
        //
        int offset = labelOffset / 10;
        int px0 = initPosX + (int)Math.round((radiusX + offset) * sinVal); // line start point x
        int py0 = initPosY - (int)Math.round((radiusY + offset * radiusY / radiusX) * cosVal); // line start point y
        int px1 = x + ((a > Math.PI) ? offset : (-offset)); // line middle point x
        int py1 = y; // line middle point y

        if ((a > Math.PI) && (px1 > px0))
            px1 = Math.max(x, px0);
        else if ((a <= Math.PI) && (px1 < px0))
            px1 = Math.min(x, px0);

        //
        // If there is only a tiny difference between py0 and py1, adjust py1 so that the two
        // lines are at the same level.
        //
        if (Math.abs(py1 - py0) <= textBox.height / 4)
            py1 = py0 = y = py0;

        int dy = Math.abs(py1 - py0);
        int px2 = px0; // line end point x
        int py2 = py0; // line end point y

        if ((a > Math.PI) && (px0 - px1 > dy))
            px2 = px1 + dy;
        else if ((a <= Math.PI) && (px1 - px0 > dy))
            px2 = px1 - dy;

        //
        // Draw line
        //
        d.line(labelLineStartX, labelLineStartY, px0, py0, labelLineColor, labelLineWidth);

        if (px2 != px0)
            d.line(px0, py0, px2, py2, labelLineColor, labelLineWidth);

        if (px2 != px1)
            d.line(px2, py2, px1, py1, labelLineColor, labelLineWidth);

        if (px1 != x)
            d.line(px1, py1, x, y, labelLineColor, labelLineWidth);

        //
        // Draw the text
        //
        textBox.draw(d);
    }

    /// <summary>
    /// Calculates the angle distance of a point from the positive direction of the cylinder side.
    /// </summary>
    private double angleDistance(double dir)
    {
        double rslt = AngleMath.normalize(direction - dir);
        if (rslt > Math.PI)
            rslt = Math.PI * 2 - rslt;
        return rslt;
    }

    /// <summary>
    /// Finding the nearest edge angle to the positive direction of the cylinder side between angle1 and angle2.
    /// </summary>
    private double nearestEdgeAngle(double angle1, double angle2)
    {
        double oppAngle = AngleMath.normalize(direction + Math.PI);
        if (splitsArc && AngleMath.isBetween(angle1, oppAngle, angle2) 
                && (Math.abs(angle1 - oppAngle) > 0.0001) && (Math.abs(oppAngle - angle2) > 0.0001))
            // The angle between oppAngle and the direction of the cylindrical surface
            return angleDistance(oppAngle);
        else if (AngleMath.isBetween(angle1, direction, angle2))
            // The angle between direction and the direction of the cylindrical surface. It should be zero.
            return angleDistance(direction);
        else
            // Return the minimum angle of angle1 and angle2 from the direction of the cylindrical surface
            return Math.min(angleDistance(angle1), angleDistance(angle2));
    }
    
    /// <summary>
    /// Gets the distance of the opposite edge of the cylindrical surface to the sector.
    /// </summary>
    private double oppositeEdgeAngle()
    {
        return angleDistance(direction + Math.PI);
    }
}
