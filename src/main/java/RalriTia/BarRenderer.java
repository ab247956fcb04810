package RalriTia;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

//
// Draws one bar of a BarLayer, made of stacked segments.
//
class BarRenderer
    extends CanvasPrimitive
{
    //
    // Create a new BarRenderer to render a bar of a bar chart layer
    //
    BarRenderer(BarLayer layer, int[] points, int startX, int endX,
        double baseValue, boolean reversed)
    {
        this.layer = layer;
        this.points = points;
        this.startX = startX;
        this.endX = endX;
        this.baseValue = baseValue;
        this.reversed = reversed;
        // Both ends start at the base, so the first segment spans from the base to its value; -1
        // marks that no segment has been added yet.
        minValue = maxValue = baseValue;
        bestIndex = -1;
        bestSeries = -1;
        bestOrder = -1;
        counter = 0;
    }

    // /
    // <summary>
    // Adds a segment to the bar.
    // </summary>
    // <param name="value">The value of the bar.</param>
    // <param name="color">The color of the bar.</param>
    // <param name="bestIndex">The index used to look up the edge color of
    // the segment.</param>
    // /
    Brush createFill(double value, int color, int bestIndex)
    {
        // Incremented first, so orders start at 1 and never match the initial bestOrder of -1.
        ++counter;

        // A value at or below the lowest end so far extends the bar downward from minValue; any
        // other value stacks from maxValue. Values are absolute, not increments: with base 100,
        // values 80 then 60 give segments 80..100 and 60..80.
        double topValue = (value <= minValue) ? minValue : maxValue;
        int y1 = toPixelY(value);
        int y2 = toPixelY(topValue);
        // A segment of zero pixel height is not stored, but it still counts toward counter, the
        // best segment and the value range.
        if (y1 != y2) {
            segments.add(new Segment(y2, y1, color, bestIndex));
        }

        // The first segment becomes the best one, and later any segment reaching lower replaces
        // it. On a tie at minValue a later segment wins unless reversed. this.bestIndex keeps the
        // color; bestSeries keeps the index passed in.
        if ((this.bestIndex == -1) || (value < minValue) ||
            ((value == minValue) && (!reversed))) {
            this.bestIndex = color;
            this.bestSeries = bestIndex;
            bestOrder = counter;
        }

        if (value <= minValue)
            minValue = value;
        else
            maxValue = value;
        return new Brush(this, y2, y1, counter);
    }

    // /
    // <summary>
    // Draws all segments, the shadow above each segment that is followed
    // by a transparent one, and the shadow at the end of the bar.
    // </summary>
    // <param name="smooth">Passed on to the drawing of each segment.</param>
    // /
    void setSmooth(boolean smooth)
    {
        // Segments are drawn in descending order of Segment's natural ordering.
        Collections.sort(segments);
        Collections.reverse(segments);
        for (int i = 0; i < segments.size(); ++i) {
            Segment segment = segments.elementAt(i);
            drawBar(Segment.getY1(segment), Segment.getY2(segment),
                Segment.getColor(segment), Segment.getIndex(segment), smooth);
            // When the next segment drawn has color 0xff000000, an end face is drawn at this
            // segment's smaller y.
            if ((i != segments.size() - 1) &&
                (Segment.getColor(segments.get(i + 1)) == 0xff000000)) {
                drawShadow(Math.min(Segment.getY1(segment), Segment.getY2(segment)),
                    Segment.getColor(segment), Segment.getIndex(segment));
            }
        }

        int y1 = toPixelY(minValue);
        toPixelY(maxValue);
        // The end face at the minValue end uses the color and index of the best segment.
        drawShadow(y1, bestIndex, bestSeries);
    }

    // /
    // <summary>
    // Returns the position and alignment at the outer end of the bar.
    // </summary>
    // <param name="value">The value used to decide which end of the bar is
    // the outer end.</param>
    // /
    Matrix createTransform(double value)
    {
        // The center x rounds up: startX 10 and endX 19 give 15. Values above the base anchor at
        // maxValue; the others anchor at minValue, shifted by the layer offsets.
        if (isAboveBase(value))
            return new Matrix(((startX + endX + 1) / 2),
                (int)StringUtil.floor(maxValue), 8);
        else
            return new Matrix(((startX + endX + 1) / 2) + layer.offsetX,
                (int)StringUtil.floor(minValue - layer.offsetY), 2);
    }

    // /
    // <summary>
    // Returns the position of an aligned item within the part of the bar
    // between two pixel values.
    // </summary>
    // <param name="align">The alignment. A negative value means 8. The
    // alignment is reversed for the part above the base.</param>
    // /
    Matrix createTransformAt(int align, double value1, double value2)
    {
        if (align < 0)
            align = 8;
        // Ties with the base count as above only when reversed, the same rule as isAboveBase.
        if ((value1 > baseValue) || (value2 > baseValue) ||
            ((value1 == baseValue) && (value2 == baseValue) && (reversed)))
            align = AngleMath.reverse(align);

        // Width and height count both end pixels. Example: values 10.4 and 20.6 round to 10 and
        // 21, a height of 12.
        int x1 = startX +
            DrawArea.extentBefore((endX - startX + 1), align);
        int y1 = (int)Math.round(Math.min(value1, value2));
        int y2 = y1 + DrawArea.extentAfter(((int)Math.round(
            Math.max(value1, value2)) - y1 + 1), align);

        return new Matrix(x1, y2, align);
    }

    // /
    // <summary>
    // Get the points of a face of the bar.
    // </summary>
    // <param name="y1">The first y coordinate of the face.</param>
    // <param name="y2">The second y coordinate of the face.</param>
    // <param name="isTopFace">The order of the segment. The segment with
    // the best order gets the top face.</param>
    // <returns>The points for the face, as an x-y array.</returns>
    // /
    int[] createPoints(int y1, int y2, int isTopFace)
    {
        int offX = layer.offsetX;
        int offY = layer.offsetY;
        // The parameter arrives as a segment order and is turned into a flag: only the segment
        // whose order equals bestOrder gets the top face.
        isTopFace = isTopFace == bestOrder ? 1 : 0;

        if ((offX == 0) && (offY == 0)) {
            // when offsetX and offsetY are both zero, we use the traditional
            // 2D rectangle to represent the bar

            if ((isTopFace != 0) && (y2 - y1 < BarLayer.getBarDepth(layer))) {
                // Make the bar at least as high as the bar depth
                if (reversed) {
                    y2 = y1 + BarLayer.getBarDepth(layer) + 1;
                } else {
                    y1 = y2 - BarLayer.getBarDepth(layer) - 1;
                }
            }

            return new int[] { startX, y1, endX, y2 };
        }

        if ((points != null) && (points.length >= 6)) {
            // Determine clockwise or counter-clockwise order
            int sum = 0;
            int size = points.length / 2;
            int bottomPoint = -1;
            int topPoint = -1;
            {
                int x1 = points[points.length - 2];
                int y11 = points[points.length - 1];
                int xmin = Integer.MAX_VALUE;
                int xmax = -Integer.MAX_VALUE;
                for (int i = 0; i < size; ++i) {
                    int x2 = points[2 * i];
                    int y22 = points[2 * i + 1];
                    sum += (x1 * y22 - y11 * x2);
                    x1 = x2;
                    y11 = y22;

                    // Get the leftmost and rightmost points
                    int xscale = scaleX(x1, y11);
                    if (xscale < xmin) {
                        xmin = xscale;
                        bottomPoint = i;
                    }
                    if (xscale > xmax) {
                        xmax = xscale;
                        topPoint = i;
                    }
                }
            }

            boolean anticlockwise = sum < 0;

            // Get the number of points between bottomPoint and topPoint in the
            // clockwise order
            int cwintervalCount = (topPoint - bottomPoint + size) % size;
            if (anticlockwise)
                cwintervalCount = size - cwintervalCount;

            // Because the count is flipped for anticlockwise order, walking forward
            // cwintervalCount steps from startPoint always runs between the leftmost and rightmost
            // points.
            int startPoint = anticlockwise ? topPoint : bottomPoint;

            if (isTopFace != 0) {
                // Top face
                int[] ret = new int[size * 2 + 4];

                for (int i = 0; i <= size + 1; ++i) {
                    // The first cwintervalCount + 1 points sit at y2. After that the index drops
                    // by one, so the turning point is repeated at y1. The walk ends back at
                    // startPoint, closing the outline with size + 2 points.
                    int ii = ((startPoint + i) - (i > cwintervalCount ? 1 : 0))
                        % size;
                    int x = points[2 * ii];
                    int y = points[2 * ii + 1];
                    int xscale = scaleX(x, y);
                    int yscale = scaleY(x, y);
                    ret[2 * i] = xscale;
                    ret[2 * i + 1] = (i > cwintervalCount ? y1 : y2) - yscale;
                }

                return ret;
            } else {
                // Side face
                int[] ret = new int[4 * (cwintervalCount + 1)];
                // Walks the same span twice: forward at y1 from the front of the array, and at y2
                // written from the back. Together the points form one closed strip.
                for (int i = 0; i <= cwintervalCount; ++i) {
                    int ii = (startPoint + i) % size;
                    int x = points[2 * ii];
                    int y = points[2 * ii + 1];
                    int xscale = scaleX(x, y);
                    int yscale = scaleY(x, y);
                    ret[2 * i] = xscale;
                    ret[2 * i + 1] = y1 - yscale;
                    ret[ret.length - 2 * i - 2] = xscale;
                    ret[ret.length - 2 * i - 1] = y2 - yscale;
                }

                return ret;
            }
        }

        // Use half ellipse
        int a = (endX - startX) / 2;
        int b = offY / 2;
        int cx = startX + a + b;
        int cy = y1 - b;
        int h = y2 - y1;

        // Between 1 and 12 sectors: a half-width of 20 gives 10, and one of 40 gives 12.
        int sectors = StringUtil.clamp(1, Math.max(a, b) / 2, 12);
        int[] ret = new int[4 * (sectors + 1)];
        double thetaStart = Math.atan2(b, a);
        for (int i = 0; i <= sectors; ++i) {
            double theta = thetaStart - Math.PI * i / sectors;
            int x = (int)Math.round(a * Math.cos(theta));
            int y = (int)Math.round(b * Math.sin(theta));

            // x is skewed by y, the same way drawSegment skews its points.
            ret[2 * i] = cx + x + y;
            if (isTopFace != 0) {
                ret[2 * sectors - 2 * i + 1] = cy + y;
            } else {
                ret[2 * i + 1] = cy - y;
            }
            // The second half mirrors the first ring's x values h pixels lower, closing the
            // outline.
            ret[ret.length - 2 * i - 2] = ret[2 * i];
            ret[ret.length - 2 * i - 1] = cy - y + h;
        }

        return ret;
    }

    // /
    // <summary>
    // Transforms a scaled bar point (where the coordinates are scaled
    // to -500 to 500 as a fraction) to pixel coordinates (the pixel size of
    // the bar).
    // </summary>
    // <param name="x">The x coordinate of the point (scaled to
    // -500 to 500). </param>
    // <param name="y">The y coordinate of the point (scaled to
    // -500 to 500).</param>
    // <returns>The x coordinate in pixel coordinates.</returns>
    // /
    private int scaleX(int x, int y)
    {
        // Maps -500..500 onto startX..endX, adds offsetX * y / 1000 and rounds. Example: startX 0,
        // endX 100, x 0, y 500 and offsetX 20 give (50000 + 10000 + 500) / 1000 = 60.
        return startX +
            ((endX - startX) * (x + 500) + layer.offsetX * y + 500) / 1000;
    }

    // /
    // <summary>
    // Transforms a scaled bar point to pixel coordinates (the pixel size
    // of the bar).
    // </summary>
    // <param name="x">The x coordinate of the point (scaled to
    // -500 to 500).</param>
    // <param name="y">The y coordinate of the point (scaled to
    // -500 to 500).</param>
    // <returns>The y offset in pixel coordinates.</returns>
    // /
    private int scaleY(int x, int y)
    {
        // Example: offsetY 20 and y 500 give (10000 + 500) / 1000 = 10.
        return (layer.offsetY * y + 500) / 1000;
    }

    // /
    // <summary>
    // Draw the side of a bar with a half-ellipse cross-section.
    // </summary>
    // /
    private void drawSegment(int xc, int yc, int rx, int ry, int h,
        int ec, int bc)
    {
        DrawArea d = layer.area;
        int size = sampleCount(rx, ry);
        // Two rings of size + 1 points each. The second repeats the first in reverse order, h
        // pixels lower, so the array traces a closed outline.
        double[] xt = new double[2 * (size + 1)];
        double[] yt = new double[2 * (size + 1)];
        double theta = Math.atan2(ry, rx);
        for (int i = 0; i <= size; ++i) {
            double x = rx * Math.cos(theta - Math.PI * i / (double)size);
            double y = ry * Math.sin(theta - Math.PI * i / (double)size);
            yt[i] = yc - y;
            xt[i] = xc + x + y;
            xt[xt.length - i - 1] = xt[i];
            yt[yt.length - i - 1] = yt[i] + h;
        }

        if (BarLayer.isEmptyEffect(points)) {
            int minX = (int)Math.ceil(Math.min(xt[0], xt[size]));
            int maxX = (int)Math.floor(Math.max(xt[0], xt[size]));
            int shadeColor = d.linearLightingColor(BarLayer.getLayerGradientColors(
                layer, rx, ry), null, bc, minX, 0, maxX, 0);
            d.polygon(xt, yt, shadeColor, shadeColor);
        } else
            d.polygon(xt, yt, bc, bc);

        // Edges are drawn only when the edge color is not 0xff000000 and differs from the fill.
        if ((ec != 0xff000000) && (ec !=  bc)) {
            // Starting at size when h is positive, or at the last index otherwise, the size + 2
            // lines trace the ring with the larger y plus the two sides joining the rings.
            int p = h > 0 ? size : xt.length - 1;
            for (int i = 0; i <= size + 1; ++i) {
                int q = p++;
                p %= xt.length;
                d.drawLine(xt[q], yt[q], xt[p], yt[p], ec, 1);
            }
        }
    }

    // /
    // <summary>
    // Draw the bar.
    // </summary>
    // <param name="y1">The first y coordinate of the bar.</param>
    // <param name="y2">The second y coordinate of the bar.</param>
    // <param name="color">The color of the bar.</param>
    // <param name="smooth">Set to true to keep a highlighted 2D bar within
    // its x range.</param>
    // /
    private void drawBar(int y1, int y2, int color, int bestIndex, boolean smooth)
    {
        DrawArea d = layer.area;
        int offX = layer.offsetX;
        int offY = layer.offsetY;
        int effect = layer.effect;

        d.setFillStyle(color, 0xffff0007);

        if ((offX != 0) || (offY != 0)) {
            // 3D bar mode

            if ((points == null) || (points.length < 6)) {
                // Use half-ellipse as the 3D bar
                int a = (endX - startX) / 2;
                int b = offY / 2;
                int cx = startX + a + b;
                int cy = y2 - b;
                drawSegment(cx, cy, a, b, y1 - y2,
                    layer.getBarColor(bestIndex, color, BarLayer.isEmptyEffect(points) ? 1.0 : 0.75), color);
                return;
            }

            // Determine the drawing order of the side faces
            if (sortKeys == null) {
                // compute the keys, we sort based on key
                int sum = 0;
                int size = points.length / 2;
                sortKeys = new long[size];
                for (int j = 0; j < points.length; j += 2) {
                    int x1 = points[(j - 2 + points.length) % points.length];
                    int y11 = points[(j - 1 + points.length) % points.length];
                    int x2 = points[j];
                    int y22 = points[j + 1];
                    int i = j / 2;
                    // Sort key for the edge ending at point j. The upper bits hold 65536 minus the
                    // edge's mid y, so edges with a larger mid y sort first. The middle bits hold
                    // the mid x, negated when offsetX is negative. The low 16 bits hold j.
                    // Example: mid y 0, mid x 100, positive offsetX and j 4 give ((65536 << 16) +
                    // 100) << 16 + 4.
                    sortKeys[i] = (65536L - ((y22 + y11) / 2)) << 16;
                    sortKeys[i] += ((x2 + x1) / 2) * ((offX >= 0) ? 1 : -1);
                    sortKeys[i] <<= 16;
                    // The lower 16 bits contains the offset of the point
                    sortKeys[i] += j;
                    sum += (x1 * y22 - y11 * x2);
                }

                // Sorting the full keys orders the faces; masking afterwards keeps only the point
                // offsets.
                Arrays.sort(sortKeys);

                // Keep only the point offsets, in sorted order
                for (int i = 0; i < sortKeys.length; ++i)
                    sortKeys[i] &= 0xffff;

                // A negative shoelace sum marks the points as anticlockwise.
                reverseSlope = sum < 0;
                // Scales shading so that an edge running along +x (along -x when reverseSlope)
                // gets a brightness factor of exactly 1. Example: offsetX = offsetY = 10 gives
                // sqrt(1600) = 40 and 0.75 + 10 / 40 = 1, so shadeScale is 1.
                shadeScale = 1.0 / (0.75 + offY / Math.sqrt(
                    8.0 * (offX * offX + offY * offY)));
            }

            for (int i = 0; i < sortKeys.length; ++i) {
                int pp = (int)sortKeys[i];
                int px1 = points[(pp - 2 + points.length) % points.length];
                int py1 = points[(pp - 1 + points.length) % points.length];
                int px2 = points[pp];
                int py2 = points[pp + 1];

                int topX1 = scaleX(px1, py1);
                int topX2 = scaleX(px2, py2);

                // Only faces that face the viewer are drawn
                if ((topX1 == topX2) || !((topX2 > topX1) ^ reverseSlope))
                    continue;

                double dx = (px2 - px1) / 1000.0;
                double dy = (py2 - py1) / 1000.0;
                double c = shadeScale * (0.75 + (dx * offY - dy * offX) *
                    (reverseSlope ? -1 : 1) /
                    Math.sqrt(8.0 * (dx * dx + dy * dy) * (offX * offX +
                    offY * offY)));
                int y1a = scaleY(px1, py1);
                int y2a = scaleY(px2, py2);

                int y_1 = Math.min(y1, y2);
                int y_2 = Math.max(y1, y2);

                int surfaceColor = Chart.isShaded(effect) ? shadeColor(color, c,
                    y_1 - y1a, y_2 - y1a) : d.adjustBrightness(color, c);
                int edgeColor = layer.getBarColor(bestIndex, surfaceColor, 0.75);

                // An edge with equal y in the cross-section has no skew height, so it is drawn as
                // a flat rect. Without an edge color, the rect reaches one pixel higher.
                if (py1 == py2) {
                    // Use only the thin edge
                    d.rect(topX1, y_1 - y1a - ((edgeColor == 0xff000000) ? 1 : 0),
                        topX2, y_2 - y1a, edgeColor, surfaceColor,
                        Chart.isShaded(effect) ? 0 : effect);
                    continue;
                }

                // Fills the face as a parallelogram from the column at topX1, slanted by the
                // difference of the two scaleY offsets.
                d.fillQuad(topX1, y_1 - y1a, topX1, y_2 - y1a - 1,
                    topX2 - topX1, y2a - y1a, surfaceColor, surfaceColor, true);

                // Two side edges, then the lower (larger y) edge of the face.
                d.line(topX1, y1 - y1a, topX1, y2 - y1a, edgeColor);
                d.line(topX2, y1 - y2a, topX2, y2 - y2a, edgeColor);
                d.line(topX1, y_2 - y1a, topX2, y_2 - y2a, edgeColor);
            }
        } else {
            // 2D bar mode
            int surfaceColor = color;

            if (BarLayer.isEmptyEffect(points)) {
                surfaceColor = d.linearLightingColor(BarLayer.getLayerGradientColors(
                    layer, (endX - startX) / 2, 0), null, color, startX, 0, endX, 0);
                int edgeColor = layer.getBarColor(bestIndex, surfaceColor, 1.0);
                // An edge color of 0xff000000 means no separate edge, so the border takes the
                // surface color.
                if (edgeColor == 0xff000000) edgeColor = surfaceColor;
                d.rect(startX, y2, endX, y1, edgeColor, surfaceColor);
                return;
            }

            if (Chart.isShaded(effect)) {
                surfaceColor = shadeColor(surfaceColor, 1.0, y1, y2);
                int edgeColor = layer.getBarColor(bestIndex, surfaceColor,
                    0.75);
                if (edgeColor == 0xff000000) edgeColor = surfaceColor;
                d.rect(startX, y2, endX, y1, edgeColor, surfaceColor);
                return;
            }

            // Without an edge color and with effect flag 0x1000, the bar is
            // drawn one pixel larger on each side
            int edgeColor = layer.getBarColor(bestIndex, surfaceColor, 0.75);
            if ((edgeColor == 0xff000000) && (Math.abs(effect) &
                0x1000) != 0) {
                // Grows the bar one pixel outward at each end. Example: startX 10, endX 20, y1 100
                // and y2 50 give x 9..21 and y 49..101. With smooth, the startX side stays put and
                // x becomes 10..21.
                int dx = (endX - startX >= 0) ? 1 : -1;
                int dy = (y2 - y1 >= 0) ? 1 : -1;
                d.rect(smooth && (dx >= 0) ? startX : startX - dx, y2 + dy,
                    smooth && (dx <= 0) ? endX : endX + dx, y1 - dy, edgeColor,
                    surfaceColor, effect);
                return;
            }

            d.rect(startX, y2, endX, y1, edgeColor == 0xff000000 ? surfaceColor :
                edgeColor, surfaceColor, effect);
        }
    }

    // /
    // <summary>
    // Draw the end face of the bar in 3D mode.
    // </summary>
    // <param name="y">The y coordinate of the end of the bar.</param>
    // <param name="color">The color of the bar.</param>
    // /
    private void drawShadow(int y, int color, int bestIndex)
    {
        DrawArea d = layer.area;
        int offX = layer.offsetX;
        int offY = layer.offsetY;
        int effect = layer.effect;
        // Nothing is drawn for a 2D bar.
        if ((offX != 0) || (offY != 0)) {
            // 3D bar mode

            if ((points == null) || (points.length < 6)) {
                // Use half-ellipse as the 3D bar
                int a = (endX - startX) / 2;
                int b = offY / 2;
                int cx = startX + a + b;
                int cy = y - b;
                int fillColor = d.adjustBrightness(color, 0.85);
                CanvasPrimitive.fillEllipse(d, cx, cy, a, b, true, layer.getBarColor(
                    bestIndex, fillColor, BarLayer.isEmptyEffect(points) ? 1.0 : 0.75), fillColor);
                return;
            }

            int[] xarray = new int[points.length / 2];
            int[] yarray = new int[xarray.length];
            for (int i = 0; i < xarray.length; ++i) {
                int x = points[2 * i];
                int yy = points[2 * i + 1];
                xarray[i] = scaleX(x, yy);
                yarray[i] = y - scaleY(x, yy);
            }

            // When bits 18 and 19 of the absolute effect equal 2, the factor is 1.6 instead of
            // 0.85.
            int fillColor = Chart.isShaded(effect) ? shadeColor(color, -0.85, y - offY, y) :
                d.adjustBrightness(color, ((Math.abs(effect) >> 16) >> 2 & 0x3) == 2 ? 1.6 : 0.85);

            d.polygon(xarray, yarray, layer.getBarColor(bestIndex, fillColor, 0.75), fillColor);
        }
    }

    // /
    // <summary>
    // Returns the lighting color of the layer for the given brightness over
    // the y range.
    // </summary>
    // <param name="baseColor">The color of the bar.</param>
    // /
    private int shadeColor(int baseColor, double c, int y1, int y2)
    {
        return BarLayer.getLayerLightingColor(layer, baseColor, c, 0,
            Math.min(y1, y2), 0, Math.max(y1, y2));
    }

    // /
    // <summary>
    // Tests if a value is above the base line.
    // </summary>
    // <param name="value">The value to test.</param>
    // <returns>True if the value is above the base line. False otherwise.
    // </returns>
    // /
    private boolean isAboveBase(double value)
    {
        return (value > baseValue) || ((value == baseValue) && reversed);
    }

    // /
    // <summary>
    // Transform a value to pixel coordinates on the screen. The value
    // is also clipped to within the range of
    // [-1, chartHeight + layer.offsetY + 1].
    // </summary>
    // <param name="value">The value to transform.</param>
    // <returns>The transformed value in pixel coordinates.</returns>
    // /
    private int toPixelY(double value)
    {
        // Floors, then clamps. With a height of 300 and offsetY 10, any value above 311 gives 311.
        return StringUtil.clamp(-1, (int)StringUtil.floor(value),
            layer.area.getHeight() + layer.offsetY + 1);
    }

    private BarLayer layer; // The BarLayer that owns this BarRenderer

    private int[] points; // The cross-section of the bar as an x-y array
                          // scaled to -500 to 500, or null.

    private int startX;

    private int endX; // The starting and ending x-coordinate

    private double baseValue; // The base value of the bar.

    private boolean reversed; // True if a value equal to the base value
                              // counts as above it.

    private double minValue; // The minimum value of the bar.

    private double maxValue; // The maximum value of the bar.

    /**
     * Color of the best segment, or -1 before any segment is added.
     */
    private int bestIndex;

    /**
     * Index passed in with the best segment.
     */
    private int bestSeries;

    /**
     * counter value of the best segment; createPoints gives the top face to that order.
     */
    private int bestOrder;

    private Vector<Segment> segments = new Vector<Segment>(); // The list of
                                                            // segments in the
                                                            // Bar.

    private long[] sortKeys;

    /**
     * True when the cross-section's shoelace sum is negative; set together with sortKeys.
     */
    private boolean reverseSlope;

    private double shadeScale;

    /**
     * Number of segments added, including those of zero height.
     */
    private int counter;

}
