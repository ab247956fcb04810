package RalriTia;

import java.util.Vector;

class AxisTickPainter
{
    // When set, the axis line is not drawn and marks not aligned to the axis are laid out as well.
    boolean suppressTicks = false;


    // The base position of the axis and an additional offset added to it.
    private int baseX = 0;
    private int baseY = 0;
    private int baseZ = 0;
    private int offsetX = 0;
    private int offsetY = 0;


    private int padding = 0;


    // The position style of the axis. Style 5 is the circular axis.
    private int style = 5;


    // The angle of a circular axis in degrees.
    private double angle = 0;


    // Anchor positions near which labels are shifted.
    private int anchorA = Integer.MAX_VALUE;
    private int anchorB = Integer.MAX_VALUE;


    // A flag that can force the axis to show.
    private boolean forced = false;


    // The axis line color and width.
    private int lineColor = 0xffff0001;
    private int lineWidth = 1;


    // The offset of the ticks from the axis line.
    private int tickOffset = 1;


    // The gap between the axis title and the labels.
    private int labelGap = 3;


    // The major and minor tick lengths.
    private int majorTickSize = 4;
    private int minorTickSize = 3;


    // The tick color and width, and their overrides for minor ticks (-1 means not set).
    private int tickColor = 0xffff0001;
    private int minorTickColor = -1;
    private int tickWidth = 1;
    private int minorTickWidth = -1;


    // The label text style.
    private m labelBox;


    // The axis title.
    private p titleBox;


    // List of marks (Mark objects).
    private Vector marks = new Vector();


    // List of bands.
    private Vector bands = new Vector();


    //
    // Encoded string constants
    //
    private static final String[] defaults = new String[] {
        decode(""),
        decode(""),
        decode(""),
    };


    //
    // Decodes an encoded string constant.
    //
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 125;
                break;
            case 1:
                key = 125;
                break;
            case 2:
                key = 2;
                break;
            case 3:
                key = 12;
                break;
            default:
                key = 84;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }


    //
    // Draw a tick line with the appropriate color/size settings.
    //
    private void drawTickLine(DrawArea d, int tickCoor, boolean isMinorTick)
    {
        drawTickSegment(d, tickCoor, isMinorTick ? this.minorTickSize : this.majorTickSize,
            ((isMinorTick && (this.minorTickColor != -1)) ? this.minorTickColor : this.tickColor),
            ((isMinorTick && (this.minorTickWidth != -1)) ? this.minorTickWidth : this.tickWidth));
    }


    //
    // Draws a tick line.
    //
    private void drawTickSegment(DrawArea d, int tickCoor, int tickLen, int tickColor, int lineWidth)
    {
        if ((tickColor != 0xff000000) && (tickLen != 0) && (lineWidth != 0)) {
            int vDir = ((this.style != 4) && (this.style != 8)) ? 1 : -1;

            if (isVerticalStyle()) {
                int x0 = this.getPosX();
                if (!suppressTicks)
                    x0 += (tickLen > 0) ? vDir : -vDir;
                int x1 = this.getPosX() + tickLen * vDir;
                if (suppressTicks)
                    x1 -= (tickLen > 0) ? vDir : -vDir;
                d.line(Math.min(x0, x1), this.getPosY() - tickCoor, Math.max(x0, x1), this.getPosY() - tickCoor,
                    tickColor, lineWidth);
            }
            else {
                int y0 = this.getPosY();
                if (!suppressTicks)
                    y0 += (tickLen > 0) ? vDir : -vDir;
                int y1 = this.getPosY() + tickLen * vDir;
                if (suppressTicks)
                    y1 -= (tickLen > 0) ? vDir : -vDir;
                d.line(this.getPosX() + tickCoor, Math.max(y0, y1), this.getPosX() + tickCoor, Math.min(y0, y1),
                    tickColor, lineWidth);
            }
        }
    }


    //
    // Draws a tick line for polar style tick.
    //
    private void drawAngledTick(DrawArea d, double tickPos, double sinT, double cosT, boolean isMinorTick)
    {
        drawAngledSegment(d, tickPos, sinT, cosT, isMinorTick ? this.minorTickSize : this.majorTickSize,
            isMinorTick ? this.minorTickColor : this.tickColor,
            isMinorTick ? this.minorTickWidth : this.tickWidth);
    }


    //
    // Draws a tick line for polar style tick.
    //
    private void drawAngledSegment(DrawArea d, double tickPos, double sinT, double cosT, int tickLen, int tickColor,
        int lineWidth)
    {
        if ((tickColor != 0xff000000) && (tickLen != 0) && (lineWidth != 0)) {
            double startX = this.getPosX() + tickPos * sinT;
            double startY = this.getPosY() - tickPos * cosT;

            d.line(startX, startY, startX + tickLen * cosT, startY + tickLen * sinT, tickColor, lineWidth);
        }
    }


    //
    // Draws the marks (Mark objects).
    //
    private void drawMarks(DrawArea d, Axis a, boolean isRightSide, boolean isHorizontal)
    {
        // Draw each mark which is visible.
        for (int i = 0; i < marks.size(); i++) {
            Mark mark = (Mark)marks.elementAt(i);
            if ((mark.O || suppressTicks) && mark.c_3()) {
                // Draw the label tick
                drawTickSegment(d, a.b(mark.J), this.majorTickSize, mark.L, mark.M);

                // Draw label box
                if (mark.a_3())
                    mark.b(d, labelSpanFullX(mark, isRightSide, isHorizontal));
            }
        }
    }


    //
    // Draws the marks of a circular axis.
    //
    private void drawMarkTicks(DrawArea d, Axis a, double sinT, double cosT, int textSide)
    {
        // Draw each mark which is visible.
        for (int i = 0; i < marks.size(); i++) {
            Mark mark = (Mark)marks.elementAt(i);
            if (mark.c_3()) {
                // Draw the label tick
                drawAngledSegment(d, a.c(mark.J), sinT, cosT, this.majorTickSize, mark.L, mark.M);

                // Draw label box
                if (mark.a_3())
                    mark.b(d, labelAlignByAngle(mark, textSide));
            }
        }
    }


    //
    // Positions a label relative to the axis position.
    //
    private void moveLabel(m label, int dx, int dy, int alignment)
    {
        label.b(this.getPosX() + dx, this.getPosY() + dy, alignment);
    }


    //
    // Chooses an alignment depending on the text angle.
    //
    private int selectByAngle(double textAngle, int normal, int slantUp, int slantDown)
    {
        double a = wd.d(textAngle, 180.0);
        if ((a > 15.0) && (a < 75.0))
            return slantUp;
        if ((a > 105.0) && (a < 165.0))
            return slantDown;
        return normal;
    }


    //
    // Tests if the position is at one of the anchor positions.
    //
    private boolean isNearAnchor(int pos)
    {
        return (Math.abs((double)pos - anchorA) <= 1.001) || (Math.abs((double)pos - anchorB) <= 1.001);
    }


    //
    // Positions a label beside a vertical axis.
    //
    private void positionLabelH(Axis a, m label, int posX, int posY, boolean isRightSide)
    {
        int alignment = labelAlign(label, isRightSide, false);
        int dy = 0;
        int half = ((int)label.a() + 1) / 2;
        switch (alignment) {
        case 1:
        case 3:
            dy += half;
            break;
        case 7:
        case 9:
            dy -= half;
            break;
        default:
            break;
        }

        // Labels at the anchor positions are shifted inwards
        if (isNearAnchor(posY + this.getPosY()) && ((alignment == 4) || (alignment == 6)))
            dy += ((posY == -a.n()) ? label.getHeight() : -label.getHeight()) / 2;

        moveLabel(label, posX, posY + dy, alignment);
    }


    //
    // Positions a label beside a horizontal axis.
    //
    private void positionLabelV(Axis a, m label, int posX, int posY, boolean isRightSide)
    {
        int alignment = labelAlign(label, isRightSide, true);
        int dx = 0;
        int half = ((int)label.a() + 1) / 2;
        switch (alignment) {
        case 1:
        case 7:
            dx -= half;
            break;
        case 3:
        case 9:
            dx += half;
            break;
        default:
            break;
        }

        // Labels at the anchor positions are shifted inwards
        if (isNearAnchor(posX + this.getPosX()) && ((alignment == 8) || (alignment == 2)))
            dx += ((posX == a.n()) ? -label.getWidth() : label.getWidth()) / 2;

        moveLabel(label, posX + dx, posY, alignment);
    }


    //
    // Positions a label of a circular axis.
    //
    private void positionLabelByAngle(Axis a, m label, int posX, int posY, int textSide)
    {
        if (textSide == 0) {
            moveLabel(label, posX, posY, 5);
            return;
        }

        boolean nearUpright = (this.angle >= 315) || (this.angle <= 45);
        boolean nearInverted = (this.angle >= 135) && (this.angle <= 225);
        if (nearUpright || nearInverted) {
            positionLabelH(a, label, posX, posY, textSide > 0 ^ nearInverted);
            return;
        }
        positionLabelV(a, label, posX, posY, textSide > 0 ^ ((this.angle > 225) || (this.angle < 315)));
    }


    //
    // Returns the vertical extent of a label beside a vertical axis.
    //
    private sf labelSpanY(m label, boolean isRightSide)
    {
        int lower;
        int upper;
        switch (labelAlign(label, isRightSide, false)) {
        case 1:
        case 3:
            upper = label.getTopY() + label.getHeight() - 1;
            lower = upper - (int)label.a();
            break;
        case 7:
        case 9:
            lower = label.getTopY();
            upper = lower + (int)label.a();
            break;
        default:
            lower = label.getTopY();
            upper = lower + label.getHeight() - 1;
            break;
        }
        if (upper < lower)
            upper = lower;
        return new sf(lower, upper);
    }


    //
    // Returns the horizontal extent of a label beside a horizontal axis.
    //
    private sf labelSpanX(m label, boolean isRightSide)
    {
        int lower;
        int upper;
        switch (labelAlign(label, isRightSide, true)) {
        case 1:
        case 7:
            lower = label.getLeftX();
            upper = lower + (int)label.b();
            break;
        case 3:
        case 9:
            upper = label.getLeftX() + label.getWidth() - 1;
            lower = upper - (int)label.b();
            break;
        default:
            lower = label.getLeftX();
            upper = lower + label.getWidth() - 1;
            break;
        }
        if (upper < lower)
            upper = lower;
        return new sf(lower, upper);
    }


    //
    // Returns the extent of a label of a circular axis.
    //
    private sf labelSpanByAngle(m label, int textSide)
    {
        boolean nearUpright = (this.angle >= 315) || (this.angle <= 45);
        boolean nearInverted = (this.angle >= 135) && (this.angle <= 225);
        if (!nearUpright && !nearInverted)
            return labelSpanX(label, textSide > 0 ^ ((this.angle > 225) || (this.angle < 315)));
        return labelSpanY(label, textSide > 0 ^ nearInverted);
    }


    //
    // Tests if the axis values are mostly negative, that is, if the zero point is near the far end of the axis or
    // the minimum has the larger magnitude.
    //
    private boolean isMostlyNegative(Axis a)
    {
        double minValue = a.getMinValue();
        double maxValue = a.getMaxValue();
        if (minValue * maxValue < 0.0)
            return a.b(0.0) >= Math.max(a.n() * 4 / 5, a.n() - (a.f() ? 20 : 50));
        return Math.abs(minValue) >= Math.abs(maxValue);
    }


    //
    // Positions and draws the title of a vertical axis.
    //
    private void drawVerticalTitle(DrawArea d, Axis a, tc bounds)
    {
        int alignment = titleBox.i();
        if (alignment == -1) {
            if ((anchorA == Integer.MAX_VALUE) && (anchorB == Integer.MAX_VALUE))
                alignment = suppressTicks ? kb.c(this.style) : this.style;
            else
                alignment = isMostlyNegative(a) ? 2 : 8;
        }

        switch (alignment) {
        case 2:
        case 8:
        case 10:
        case 11:
        case 12:
        case 13:
            titleBox.b(0.0);
            break;
        default:
            titleBox.b(90.0);
            break;
        }

        int dy = 0;
        switch (alignment) {
        case 2:
        case 12:
        case 13:
            dy = labelGap + (int)(labelBox.a() * 3.0 / 4.0);
            break;
        case 4:
        case 5:
        case 6:
            dy = -a.n() / 2;
            break;
        case 7:
        case 9:
            dy = -a.n();
            break;
        case 8:
        case 10:
        case 11:
            dy = -a.n() - labelGap - (int)(labelBox.a() * 3.0 / 4.0);
            break;
        default:
            break;
        }

        int dx = 0;
        switch (alignment) {
        case 1:
        case 4:
        case 7:
            dx = bounds.b - labelGap;
            break;
        case 3:
        case 6:
        case 9:
            dx = bounds.d + labelGap;
            break;
        default:
            break;
        }

        // The title is aligned away from the axis
        switch (alignment) {
        case 1:
        case 10:
            alignment = 3;
            break;
        case 2:
            alignment = 8;
            break;
        case 3:
        case 11:
            alignment = 1;
            break;
        case 4:
            alignment = 6;
            break;
        case 6:
            alignment = 4;
            break;
        case 7:
        case 12:
            alignment = 9;
            break;
        case 8:
            alignment = 2;
            break;
        case 9:
        case 13:
            alignment = 7;
            break;
        default:
            break;
        }

        moveLabel(titleBox, dx, dy, alignment);
        if (d != null)
            titleBox.b(d, alignment);
    }


    //
    // Positions and draws the title of a horizontal axis.
    //
    private void drawHorizontalTitle(DrawArea d, Axis a, tc bounds)
    {
        int alignment = titleBox.i();
        if (alignment == -1) {
            if ((anchorA == Integer.MAX_VALUE) && (anchorB == Integer.MAX_VALUE))
                alignment = suppressTicks ? kb.d(this.style) : this.style;
            else
                alignment = isMostlyNegative(a) ? 1 : 3;
        }

        titleBox.b(0.0);

        int dy = 0;
        switch (alignment) {
        case 1:
        case 2:
        case 3:
            dy = bounds.e + labelGap;
            break;
        case 7:
        case 8:
        case 9:
            dy = bounds.c - labelGap;
            break;
        default:
            break;
        }

        int dx = 0;
        switch (alignment) {
        case 2:
        case 5:
        case 8:
            dx = a.n() / 2;
            break;
        case 3:
        case 9:
            dx = a.n();
            break;
        case 4:
        case 10:
        case 12:
            dx = -labelGap;
            break;
        case 6:
        case 11:
        case 13:
            dx = a.n() + labelGap;
            break;
        default:
            break;
        }

        // The title is aligned away from the axis
        switch (alignment) {
        case 1:
        case 13:
            alignment = 7;
            break;
        case 2:
            alignment = 8;
            break;
        case 3:
        case 12:
            alignment = 9;
            break;
        case 4:
            alignment = 6;
            break;
        case 6:
            alignment = 4;
            break;
        case 7:
        case 11:
            alignment = 1;
            break;
        case 8:
            alignment = 2;
            break;
        case 9:
        case 10:
            alignment = 3;
            break;
        default:
            break;
        }

        moveLabel(titleBox, dx, dy, alignment);
        if (d != null)
            titleBox.b(d, alignment);
    }


    //
    // Draws the lines for an axis.
    //
    private void drawAxisLine(DrawArea d, Axis a, boolean isHorizontal)
    {
        int startX = this.getPosX();
        int startY = this.getPosY();
        int width = a.n();
        int penWidth = this.lineWidth;

        if (isHorizontal)
            d.line(startX, startY, startX + width, startY, this.lineColor, penWidth);
        else
            d.line(startX, startY, startX, startY - width, this.lineColor, penWidth);
    }


    //
    // Positions and draws the axis title.
    //
    private void drawTitle(DrawArea d, Axis a, tc ret, boolean isHorizontal)
    {
        if (isHorizontal)
            drawHorizontalTitle(d, a, ret);
        else
            drawVerticalTitle(d, a, ret);
    }


    //
    // Positions a label beside a horizontal axis if labelOnTop is set, otherwise beside a vertical axis.
    //
    private void positionLabelFull(Axis a, m label, int posX, int posY, boolean isRightSide,
        boolean labelOnTop)
    {
        if (labelOnTop)
            positionLabelV(a, label, posX, posY, isRightSide);
        else
            positionLabelH(a, label, posY, -posX, isRightSide);
    }


    //
    // Adjust the bounding rectangle of the axis to include the label given
    //
    private void extendBounds(tc ret, m label)
    {
        ret.b(label.getLeftX() - this.getPosX(), label.getTopY() - this.getPosY());
        ret.b(label.getLeftX() + label.getWidth() - this.getPosX(), label.getTopY() + label.getHeight() -
            this.getPosY());
    }


    //
    // Returns the extent of a label along the axis.
    //
    private sf labelSpanFull(m label, boolean isRightSide, boolean isHorizontal)
    {
        return isHorizontal ? labelSpanX(label, isRightSide) : labelSpanY(label, isRightSide);
    }


    //
    // Returns the alignment of the label, using the automatic alignment if none is set.
    //
    private int labelSpanFullX(m label, boolean isRightSide, boolean isHorizontal)
    {
        return (label.i() != -1) ? label.i() : labelAlign(label, isRightSide, isHorizontal);
    }


    //
    // Determine the align position of the label. It should be aligned away from the axis line.
    //
    private int labelAlign(m label, boolean isRightSide, boolean labelOnTop)
    {
        if (labelOnTop)
            return selectByAngle(label.c(), isRightSide ? 8 : 2, isRightSide ? 9 : 1, isRightSide ? 7 : 3);
        else
            return selectByAngle(label.c(), isRightSide ? 4 : 6, isRightSide ? 1 : 9, isRightSide ? 7 : 3);
    }


    //
    // Determine the alignment position for labels and tick marks in a circular axis.
    //
    private int labelAlignByAngle(m l, int textSide)
    {
        if (l.i() != -1)
            return l.i();
        else if (textSide == 0)
            return 5;
        else {
            boolean nearUpright = (this.angle >= 315) || (this.angle <= 45);
            boolean nearInverted = (this.angle >= 135) && (this.angle <= 225);
            if (nearUpright || nearInverted)
                return labelSpanFullX(l, textSide > 0 ^ nearInverted, false);
            else
                return labelSpanFullX(l, textSide > 0 ^ ((this.angle > 225) || (this.angle < 315)), true);
        }
    }


    //
    // Layout or draw the ticks, marks, labels and title for all axes except the circular axis. If d is null, only
    // the layout is computed. Returns the bounding points of the axis relative to the axis position.
    //
    private tc layoutTicks(Axis a, DrawArea d, boolean isHorizontal)
    {
        if (a.getLabelTable() != null)
            return layoutTableTicks(a, d, isHorizontal);

        //
        // Create a rectangle for the bounding box of the axis, with the axis position as the origin.
        //
        tc ret = new tc();
        ret.b(0, 0);
        if (isHorizontal)
            ret.b(a.n(), 0);
        else
            ret.b(0, -a.n());

        //
        // Nothing to draw or layout if there is no content and no ticks.
        //
        double[] ticks = a.getTicks();
        if (!hasContent() && ((ticks == null) || (ticks.length == 0)))
            return ret;

        // Detach the labels from the ticks
        for (int t = 0; t < ticks.length; ++t)
            a.g(ticks[t]).b((m)null);

        //
        // Draw the line for the axis.
        //
        if ((d != null) && !this.suppressTicks)
            drawAxisLine(d, a, isHorizontal);

        int vDir = ((this.style != 4) && (this.style != 8)) ? 1 : -1;
        final boolean isRightSide = (this.tickOffset * vDir) * 2 + vDir > 0;

        //
        // The ticks start from the position indicated by the tickOffset.
        //
        int tickStartPos = this.tickOffset;
        if (((this.tickOffset >= 0) && (this.majorTickSize >= 0)) || ((this.tickOffset < 0) &&
            (this.majorTickSize < 0)))
            // The tick and tick offset are in the same direction. Start the tick at the end of the offset.
            tickStartPos += this.majorTickSize;
        tickStartPos *= vDir;

        double labelShift = a.i();
        double minorTick = a.h();
        int posTick = ((minorTick != labelShift) && !this.suppressTicks) ? (this.tickOffset * vDir) : tickStartPos;

        int visibleMinor = Math.min(vDir * this.majorTickSize, vDir * this.minorTickSize);
        int visibleMajor = Math.max(vDir * this.majorTickSize, vDir * this.minorTickSize);
        ret.b(isHorizontal ? 0 : visibleMinor, isHorizontal ? visibleMinor : 0);
        ret.b(isHorizontal ? 0 : visibleMajor, isHorizontal ? visibleMajor : 0);

        //
        // Position the mark labels and include them in the bounds.
        //
        for (int i = 0; i < marks.size(); ++i) {
            Mark mark = (Mark)marks.elementAt(i);
            if ((mark.O || this.suppressTicks) && mark.c_3() && mark.a_3()) {
                if (mark.O) {
                    positionLabelFull(a, mark, a.b(mark.J), tickStartPos, isRightSide, isHorizontal);
                }
                else {
                    int lineExtent = this.lineWidth * vDir;
                    int alignment = mark.i();
                    if (!isHorizontal) {
                        int offset = Math.max(Math.max(0, lineExtent), tickStartPos);
                        int markPos = -a.b(mark.J);
                        switch (alignment) {
                        case 1:
                        case 4:
                        case 7:
                            offset = Math.min(Math.min(0, lineExtent), tickStartPos);
                            break;
                        case 2:
                        case 5:
                        case 8:
                            offset = lineExtent / 2;
                            break;
                        default:
                            break;
                        }
                        moveLabel(mark, offset, markPos, kb.e(alignment));
                    }
                    else {
                        int markPos = a.b(mark.J);
                        int offset = Math.max(Math.max(0, lineExtent), tickStartPos);
                        switch (alignment) {
                        case 4:
                        case 5:
                        case 6:
                            offset = lineExtent / 2;
                            break;
                        case 7:
                        case 8:
                        case 9:
                            offset = Math.min(Math.min(0, lineExtent), tickStartPos);
                            break;
                        default:
                            break;
                        }
                        moveLabel(mark, markPos, offset, kb.e(alignment));
                    }
                }
                extendBounds(ret, mark);
            }
        }

        sf prevLabelExtent = new sf(-2147483647, -2147483647);
        double anchorLimit = a.p();

        if (labelBox.h() != 0xff000000) {
            m wLabel = null;
            int labelAlign = labelSpanFullX(labelBox, isRightSide, isHorizontal);

            //
            // Now draw all the ticks and labels
            //
            for (int t = 0; t < ticks.length; ++t) {
                double tickValue = ticks[t];
                bg l = a.g(tickValue);

                // Draw the tick even if label is invisible
                if ((d != null) && !l.b(2)) {
                    if (tickValue == anchorLimit)
                        drawTickLine(d, a.b(tickValue - minorTick), false);
                    if (a.e(tickValue + minorTick))
                        drawTickLine(d, a.b(tickValue + minorTick), l.b(1));
                }

                //
                // Skip invisible labels
                //
                if (l.b(4) || wd.d(l.b()) || !a.e(tickValue + labelShift))
                    continue;

                int posX = a.b(tickValue + labelShift);

                //
                // We suppress the zero label at the anchor position.
                //
                if (isNearAnchor(isHorizontal ? (this.getPosX() + posX) : (this.getPosY() - posX)) &&
                    (tickValue == 0.0) && l.b(8) && (!isHorizontal || (posX == 0) || (posX == a.n())))
                    continue;

                //
                // Lazy create wLabel object
                //
                if (wLabel == null)
                    wLabel = (m)labelBox.a_2();
                wLabel.setAlignment(labelAlign);
                wLabel.setText(l.b());

                positionLabelFull(a, wLabel, posX, posTick, isRightSide, isHorizontal);

                //
                // Get the label extent along the axis
                //
                sf thisExtent = labelSpanFull(wLabel, isRightSide, isHorizontal);

                //
                // Check if this label overlaps with the last accepted label, allowing 1 pixel of blank space.
                //
                boolean isThisOverlapped = isHorizontal && l.b(8) && (prevLabelExtent.b < (thisExtent.c - 1)) &&
                    (prevLabelExtent.c > (thisExtent.b + 1));

                //
                // We suppress this label if it overlaps with a mark label.
                //
                if (!isThisOverlapped) {
                    for (int j = 0; j < marks.size(); ++j) {
                        Mark mark = (Mark)marks.elementAt(j);
                        if (mark.O && mark.c_3() && mark.a_3()) {
                            sf markExtent = labelSpanFull(mark, isRightSide, isHorizontal);
                            if ((markExtent.b < (thisExtent.c - 1)) && (markExtent.c > (thisExtent.b + 1))) {
                                isThisOverlapped = true;
                                break;
                            }
                        }
                    }

                    //
                    // If there was no overlap, this label will be selected
                    //
                    if (!isThisOverlapped) {
                        if (d != null)
                            wLabel.b(d);

                        prevLabelExtent.b = thisExtent.b;
                        prevLabelExtent.c = thisExtent.c;

                        extendBounds(ret, wLabel);

                        //
                        // Assign the drawn label to its tick, so a new label object is created for the next tick.
                        //
                        if (d != null) {
                            l.b(wLabel);
                            wLabel = null;
                        }
                    }
                }
            }
        }

        //
        // Marks are drawn after the ticks and tick labels so that the ticks do not cover the mark labels.
        //
        if (d != null)
            drawMarks(d, a, isRightSide, isHorizontal);

        //
        // Add the axis line width to the bounds
        //
        if (!suppressTicks) {
            int lower = (lineWidth - 1) / 2;
            int upper = lineWidth - 1 - lower;
            if (isHorizontal) {
                ret.b(0, lower);
                ret.b(a.n(), upper);
            }
            else {
                ret.b(lower, 0);
                ret.b(upper, -a.n());
            }
        }

        //
        // Draw the title box.
        //
        if (!titleBox.C()) {
            drawTitle(d, a, ret, isHorizontal);
            extendBounds(ret, titleBox);
        }

        return ret;
    }


    //
    // Returns true if the string is a styled label, which is marked by prefixing it with *!.
    //
    private boolean isStyledLabel(String s)
    {
        return (s != null) && (s.length() > 2) && (s.charAt(0) == '*') && (s.charAt(1) == '!');
    }


    //
    // Layout and draw the axis labels using the label table of the axis.
    //
    private tc layoutTableTicks(Axis axis, DrawArea d, boolean isHorizontal)
    {
        if (d == null)
            axis.c.layoutLegend();

        //
        // Create a rectangle for the bounding box of the axis, with the axis position as the origin.
        //
        tc ret = new tc();
        ret.b(0, 0);
        if (isHorizontal)
            ret.b(axis.n(), 0);
        else
            ret.b(0, -axis.n());

        //
        // Draw the line for the axis.
        //
        if ((d != null) && !this.suppressTicks)
            drawAxisLine(d, axis, isHorizontal);

        CDMLTable t = axis.getLabelTable();

        axis.i();
        double minorTick = axis.h();

        if (isHorizontal) {
            int colCount = t.getColCount();

            //
            // Skip the leading columns that are not styled labels
            //
            int firstCol = 0;
            while ((firstCol < colCount) && !isStyledLabel(((m)t.getColStyle(firstCol)).v()))
                ++firstCol;

            //
            // Update the column widths to match the label positions
            //
            int lastPos = 0;
            for (int col = firstCol; col < colCount; ++col) {
                String s = ((m)t.getColStyle(col)).v();
                if (!isStyledLabel(s))
                    break;

                int newPos;
                if ((minorTick == 0.0) || (axis.l() ^ (minorTick > 0.0)))
                    newPos = axis.b(wd.b(s.substring(2)) + minorTick);
                else {
                    String s2 = (col < colCount - 1) ? ((m)t.getColStyle(col + 1)).v() : null;

                    // If there are no more coordinates, the table ends at the end of the axis line
                    if (!isStyledLabel(s2))
                        newPos = axis.n();
                    else
                        newPos = axis.b(wd.b(s2.substring(2)) + minorTick);
                }

                t.getColStyle(col).setWidth(Math.abs(newPos - lastPos));
                lastPos = newPos;
            }

            //
            // Compute the table layout
            //
            t.layout();

            //
            // Compute the cumulative width of the skipped columns
            //
            int cumulatedWidth = 0;
            for (int i = 0; i < firstCol; ++i)
                cumulatedWidth += t.getColWidth(i);

            if (style == 2)
                t.b(this.getPosX() - cumulatedWidth, this.getPosY() + (axis.m() - 1) / 2);
            else
                t.b(this.getPosX() - cumulatedWidth, this.getPosY() - axis.m() / 2 - t.getHeight());
        }
        else {
            int rowCount = t.getRowCount();

            //
            // Skip the leading rows that are not styled labels
            //
            int firstRow = 0;
            while ((firstRow < rowCount) && !isStyledLabel(((m)t.getRowStyle(firstRow)).v()))
                ++firstRow;

            //
            // Update the row heights to match the label positions
            //
            int lastPos = axis.n();
            for (int row = firstRow; row < rowCount; ++row) {
                String s = ((m)t.getRowStyle(row)).v();
                if (!isStyledLabel(s))
                    break;

                int newPos;
                if ((minorTick == 0.0) || (axis.l() ^ (minorTick < 0.0)))
                    newPos = axis.b(wd.b(s.substring(2)) + minorTick);
                else {
                    String s2 = (row < rowCount - 1) ? ((m)t.getRowStyle(row + 1)).v() : null;

                    // If there are no more coordinates, the table ends at the start of the axis line
                    if (!isStyledLabel(s2))
                        newPos = 0;
                    else
                        newPos = axis.b(wd.b(s2.substring(2)) + minorTick);
                }

                t.getRowStyle(row).setHeight(Math.abs(newPos - lastPos));
                lastPos = newPos;
            }

            //
            // Compute the table layout
            //
            t.layout();

            //
            // Compute the cumulative height of the skipped rows
            //
            int cumulatedHeight = 0;
            for (int i = 0; i < firstRow; ++i)
                cumulatedHeight += t.getRowHeight(i);

            if (style == 6)
                t.b(this.getPosX() + (axis.m() - 1) / 2, this.getPosY() - axis.n() - cumulatedHeight);
            else
                t.b(this.getPosX() - axis.m() / 2 - t.getWidth(), this.getPosY() - axis.n() - cumulatedHeight);
        }

        //
        // Draw the label table if this method is called to draw the chart
        //
        if (d != null)
            t.b(d);

        //
        // Include the table in the bounding rectangle.
        //
        switch (axis.e()) {
        case 2:
            ret.b(0, t.getHeight());
            break;

        case 4:
            ret.b(-t.getWidth(), 0);
            break;

        case 6:
            ret.b(t.getWidth(), 0);
            break;

        case 8:
            ret.b(0, -t.getHeight());
            break;

        default:
            break;
        }

        //
        // Draw the title box.
        //
        if (!titleBox.C()) {
            drawTitle(d, axis, ret, isHorizontal);
            extendBounds(ret, titleBox);
        }

        return ret;
    }


    //
    // Draws the ticks, marks and labels of the circular axis. Nothing is done if d is null. Always returns null.
    //
    private tc layoutRadial(Axis a, DrawArea d)
    {
        if (d == null)
            return null;

        //
        // Nothing to draw if there are no ticks and no marks.
        //
        double[] ticks = a.getTicks();
        if (((ticks == null) || (ticks.length == 0)) && (marks.size() == 0))
            return null;

        // Detach the labels from the ticks
        for (int t = 0; t < ticks.length; ++t)
            a.g(ticks[t]).b((m)null);

        double angleRad = Math.toRadians(this.angle);
        double cosT = Math.cos(angleRad);
        double sinT = Math.sin(angleRad);

        double endX = a.n() * sinT;
        double endY = -a.n() * cosT;

        //
        // Draw the line for the axis.
        //
        d.line(this.getPosX(), this.getPosY(), this.getPosX() + endX, this.getPosY() + endY, this.lineColor,
            this.lineWidth);

        //
        // The ticks start from the position indicated by the tickOffset.
        //
        int tickStartPos = this.tickOffset;
        if (((this.tickOffset > 0) && (this.majorTickSize >= 0)) || ((this.tickOffset < 0) && (this.majorTickSize <
            0)))
            // The tick and tick offset are in the same direction. Start the tick at the end of the offset.
            tickStartPos += this.majorTickSize;

        double posX = tickStartPos * cosT;
        double posY = tickStartPos * sinT;

        //
        // Position the mark labels
        //
        for (int i = 0; i < marks.size(); ++i) {
            Mark mark = (Mark)marks.elementAt(i);
            if (mark.O && mark.c_3() && mark.a_3()) {
                double markPos = a.c(mark.J);
                positionLabelByAngle(a, mark, (int)(markPos * sinT + posX), (int)(-markPos * cosT + posY),
                    this.tickOffset);
            }
        }

        //
        // Now draw all the ticks and labels
        //
        if (labelBox.h() != 0xff000000) {
            for (int t = 0; t < ticks.length; ++t) {
                bg l = a.g(ticks[t]);
                double tickPos = a.c(ticks[t]);

                //
                // Draw tick
                //
                if (!l.b(2))
                    drawAngledTick(d, tickPos, sinT, cosT, l.b(1));

                //
                // Skip invisible labels
                //
                if (l.b(4) || wd.d(l.b()))
                    continue;

                m wLabel = (m)labelBox.a_2();
                wLabel.setText(l.b());

                positionLabelByAngle(a, wLabel, (int)(tickPos * sinT + posX), (int)(-tickPos * cosT + posY),
                    this.tickOffset);

                //
                // A label that overlaps with a mark label is not displayed.
                //
                sf thisExtent = labelSpanByAngle(wLabel, this.tickOffset);

                boolean isThisOverlapped = false;
                for (int j = 0; j < marks.size(); ++j) {
                    Mark mark = (Mark)marks.elementAt(j);
                    if (mark.O && mark.c_3() && mark.a_3()) {
                        sf markExtent = labelSpanByAngle(mark, this.tickOffset);
                        if ((markExtent.b < thisExtent.c) && (markExtent.c > thisExtent.b)) {
                            isThisOverlapped = true;
                            break;
                        }
                    }
                }

                if (!isThisOverlapped) {
                    wLabel.setAlignment(labelAlignByAngle(wLabel, this.tickOffset));

                    wLabel.b(d);

                    l.b(wLabel);
                }
            }
        }

        drawMarkTicks(d, a, sinT, cosT, this.tickOffset);

        return null;
    }


    //
    // Constructs an AxisTickPainter.
    //
    AxisTickPainter(DrawArea d)
    {
        labelBox = new n(d);
        labelBox.setAlignment(-1);
        titleBox = new p(d);
        titleBox.setFontStyle(defaults[0]);
        titleBox.setFontSize(8);
        titleBox.setAlignment(-1);
        titleBox.setFontAngle(0.000135792468);
    }


    //
    // Force the axis to show. The axis will show even if it does not have content.
    //
    void setForced(boolean b)
    {
        forced = b;
    }


    //
    // Determines if there is anything to be drawn: the axis is forced, or has marks or a title.
    //
    boolean hasContent()
    {
        return forced || (marks.size() > 0) || !titleBox.C();
    }


    //
    // Sets the position of the axis.
    //
    void setPosition(int x, int y, int z)
    {
        this.baseX = x;
        this.baseY = y;
        this.baseZ = z;
    }


    //
    // Gets the absolute x-position of the axis.
    //
    int getPosX()
    {
        return this.baseX + this.offsetX;
    }


    //
    // Gets the absolute y-position of the axis.
    //
    int getPosY()
    {
        return this.baseY + this.offsetY;
    }


    //
    // Sets the style of the axis.
    //
    void setStyle(int s)
    {
        this.style = s;
    }


    //
    // Gets the style of the axis.
    //
    int getStyle()
    {
        return this.style;
    }


    //
    // Tests if the axis is a vertical axis.
    //
    boolean isVerticalStyle()
    {
        return (this.style == 4) || (this.style == 6);
    }


    //
    // Tests if the axis is a horizontal axis.
    //
    private boolean isHorizontalStyle()
    {
        return !isVerticalStyle() && !isCenterStyle();
    }


    //
    // Tests if the axis is a circular axis.
    //
    private boolean isCenterStyle()
    {
        return (this.style == 5);
    }


    //
    // Sets the anchor positions of the axis.
    //
    void setLimits(int lowerLimit, int upperLimit)
    {
        this.anchorA = lowerLimit;
        this.anchorB = upperLimit;
    }


    //
    // Sets the axis line, label, title and tick colors.
    //
    void setColors(int lineColor, int labelColor, int titleColor, int tickColor)
    {
        if (titleColor == -1)
            titleColor = labelColor;
        if (tickColor == -1)
            tickColor = lineColor;
        this.lineColor = lineColor;
        labelBox.setFontColor(labelColor);
        titleBox.setFontColor(titleColor);
        this.tickColor = tickColor;
    }


    //
    // Gets the axis line width.
    //
    int getLineWidth()
    {
        return this.lineWidth;
    }


    //
    // Sets the axis label style.
    //
    TextBox configureLabelBox(String fontStyle, double fontSize, int fontColor, double fontAngle)
    {
        labelBox.setFontStyle(fontStyle);
        labelBox.setFontSize(fontSize);
        labelBox.setFontColor(fontColor);
        labelBox.setFontAngle(fontAngle);
        return labelBox;
    }


    //
    // Gets the axis label style.
    //
    TextBox getLabelBox()
    {
        return labelBox;
    }


    //
    // Gets the minimal label spacing of the axis labels, depending on the axis orientation and the text angle.
    //
    int getLabelSpacing()
    {
        double textAngle = Math.abs(labelBox.c()) % 180.0;
        if (isVerticalStyle() || (isCenterStyle() &&
            ((angle >= 300) || (angle <= 60) || ((angle >= 120) && (angle <= 240)))))
            return wd.d(75.1, textAngle, 104.9) ? 50 : 20;
        return wd.d(15.0, textAngle, 165.0) ? 20 : 50;
    }


    //
    // Sets the axis title.
    //
    TextBox configureTitleBox(String title, String font, double fontSize, int fontColor)
    {
        titleBox.setText(title);
        titleBox.setFontStyle(wd.d(font) ? defaults[0] : font);
        titleBox.setFontSize(fontSize);
        titleBox.setFontColor(fontColor);
        return titleBox;
    }


    //
    // Layout or draw the axis. If d is null, only the layout is computed.
    //
    tc layout(Axis a, DrawArea d)
    {
        if (this.isCenterStyle())
            // The circular axis uses a different layout algorithm
            return layoutRadial(a, d);
        else
            return layoutTicks(a, d, isHorizontalStyle());
    }


    //
    // Draws the mark lines and labels along a vertical axis.
    //
    void drawLabels(DrawArea d, Axis a, int b2dX, int b2dY, int ticLen, int b3dX, int b3dY, boolean isDataSrc,
        boolean notTextSide)
    {
        for (int t = 0; t < marks.size(); ++t) {
            Mark mark = (Mark)marks.elementAt(t);
            if ((mark.N == isDataSrc) && mark.c_3()) {
                int xPos = b2dX;
                int yPos = b2dY - a.b(mark.J);

                if (mark.b_3()) {
                    if (!isDataSrc) {
                        d.line(xPos + b3dX, yPos - b3dY, xPos + b3dX + ticLen, yPos - b3dY, mark.K, mark.M);
                        if ((b3dX > 0) || (b3dY > 0))
                            d.line(xPos, yPos, xPos + b3dX, yPos - b3dY, mark.K, mark.M);
                    }
                    else if (!notTextSide) {
                        d.line(xPos, yPos, xPos + ticLen + b3dX, yPos, mark.K, mark.M);
                    }
                    else {
                        d.line(xPos, yPos, xPos + ticLen, yPos, mark.K, mark.M);
                        if ((b3dX > 0) || (b3dY > 0))
                            d.line(xPos + ticLen, yPos, xPos + ticLen + b3dX, yPos - b3dY, mark.K, mark.M);
                    }
                }

                //
                // Draw the label unless it is an axis label that is already drawn with the axis.
                //
                if (!mark.O || (a.getLabelTable() != null)) {
                    int alignment = mark.i();

                    if (mark.O)
                        alignment = (a.e() == 6) ? 9 : 7;

                    int xPos2 = xPos + 1 + DrawArea.c(ticLen - 1, alignment);
                    int yPos2 = yPos - mark.M / 2 + DrawArea.d(mark.M, alignment);

                    if (!isDataSrc) {
                        xPos2 += b3dX;
                        yPos2 -= b3dY;
                    }

                    alignment = kb.d(alignment);
                    mark.b(xPos2, yPos2, alignment);

                    mark.b(d, alignment);
                }
            }
        }
    }


    //
    // Draws the mark lines and labels along a horizontal axis.
    //
    void drawLabelsAlt(DrawArea d, Axis a, int b2dX, int b2dY, int ticLen, int b3dX, int b3dY, boolean isDataSrc,
        boolean notTextSide)
    {
        for (int t = 0; t < marks.size(); ++t) {
            Mark mark = (Mark)marks.elementAt(t);
            if ((mark.N == isDataSrc) && mark.c_3()) {
                int xPos = b2dX + a.b(mark.J);
                int yPos = b2dY;

                if (mark.b_3()) {
                    if (!isDataSrc) {
                        d.line(xPos + b3dX, yPos - b3dY, xPos + b3dX, yPos - b3dY - ticLen, mark.K, mark.M);
                        if ((b3dX > 0) || (b3dY > 0))
                            d.line(xPos, yPos, xPos + b3dX, yPos - b3dY, mark.K, mark.M);
                    }
                    else if (!notTextSide) {
                        d.line(xPos, yPos, xPos, yPos - b3dY - ticLen, mark.K, mark.M);
                    }
                    else {
                        d.line(xPos, yPos, xPos, yPos - ticLen, mark.K, mark.M);
                        if ((b3dX > 0) || (b3dY > 0))
                            d.line(xPos, yPos - ticLen, xPos + b3dX, yPos - ticLen - b3dY, mark.K, mark.M);
                    }
                }

                //
                // Draw the label unless it is an axis label that is already drawn with the axis.
                //
                if (!mark.O || (a.getLabelTable() != null)) {
                    int alignment = mark.i();

                    if (mark.O)
                        alignment = (a.e() == 8) ? 7 : 1;

                    int xPos2 = xPos - mark.M / 2 + DrawArea.c(mark.M, alignment);
                    int yPos2 = yPos - ticLen + 1 + DrawArea.d(ticLen - 1, alignment);

                    if (!isDataSrc) {
                        xPos2 += b3dX;
                        yPos2 -= b3dY;
                    }

                    alignment = kb.c(alignment);
                    mark.b(xPos2, yPos2, alignment);

                    mark.b(d, alignment);
                }
            }
        }
    }


    //
    // Draws bands along a vertical axis.
    //
    void drawBandsX(DrawArea d, Axis a, int b2dX, int b2dY, int ticLen, int b3dX, int b3dY)
    {
        for (int t = 0; t < bands.size(); ++t) {
            ab b = (ab)bands.elementAt(t);
            int z1 = wd.b(0, a.b(b.b), a.n());
            int z2 = wd.b(0, a.b(b.c), a.n());
            int xPos = b2dX;
            int yPos = b2dY - z2;

            d.rect(xPos + b3dX, yPos - b3dY, xPos + b3dX + ticLen, b2dY - b3dY - z1, b.d, b.d);

            if ((b3dX > 0) || (b3dY > 0))
                d.surface(b2dX, b2dY - z1, b2dX, b2dY - z2, b3dX, b3dY, b.d, b.d);
        }
    }


    //
    // Draws bands along a horizontal axis.
    //
    void drawBandsY(DrawArea d, Axis a, int b2dX, int b2dY, int tickX, int b3dX, int b3dY)
    {
        for (int t = 0; t < bands.size(); ++t) {
            ab b = (ab)bands.elementAt(t);
            int z1 = wd.b(0, a.b(b.b), a.n());
            int z2 = wd.b(0, a.b(b.c), a.n());
            int xPos = b2dX;
            int yPos = b2dY;

            d.rect(xPos + b3dX + z1, yPos - b3dY, xPos + b3dX + z2, yPos - b3dY - tickX, b.d, b.d);

            if ((b3dX > 0) || (b3dY > 0))
                d.surface(b2dX + z1, b2dY, b2dX + z2, b2dY, b3dX, b3dY, b.d, b.d);
        }
    }


    //
    // Formats the displayed labels of the axis into a string.
    //
    String formatLabels(Axis ax, String labelFormat, String topLabelFormat, String bottomLabelFormat, int sizeZ, int
        refAxis)
    {
        labelFormat = resolveFormat(labelFormat, topLabelFormat);
        if (labelFormat == null)
            return null;

        if (ax.getLabelTable() != null)
            return formatTableLabels(ax, labelFormat, bottomLabelFormat, sizeZ, refAxis);

        StringBuffer s = new StringBuffer();
        double[] ticks = ax.getTicks();

        for (int t = 0; t < ticks.length; ++t) {
            m wLabel = ax.g(ticks[t]).e();

            if (wLabel != null)
                kb.b(s, kb.b(wLabel.w(), sizeZ, refAxis), ax.b(labelFormat, ticks[t], 2),
                    ax.b(bottomLabelFormat, ticks[t], 1));
        }
        return s.toString();
    }


    //
    // Formats the labels of the label table into a string.
    //
    private String formatTableLabels(Axis ax, String labelFormat, String bottomLabelFormat, int sizeZ, int refAxis)
    {
        StringBuffer s = new StringBuffer();
        CDMLTable labelTable = ax.getLabelTable();
        int numRow = labelTable.getRowCount();
        int numCol = labelTable.getColCount();

        if (!isVerticalStyle()) {
            //
            // Use the first styled row, with the values taken from the column styles.
            //
            int i = 0;
            while ((i < numRow) && !isStyledLabel(((m)labelTable.getRowStyle(i)).v()))
                ++i;

            if (i < numRow) {
                for (int j = 0; j < numCol; ++j) {
                    String text = ((m)labelTable.getColStyle(j)).v();
                    if (isStyledLabel(text)) {
                        double currentVal = wd.b(text.substring(2));
                        kb.b(s, kb.b(((m)labelTable.getCell(j, i)).w(), sizeZ, refAxis),
                            ax.b(labelFormat, currentVal, 2), ax.b(bottomLabelFormat, currentVal, 1));
                    }
                }
            }
        }
        else {
            //
            // Use the first styled column, with the values taken from the row styles.
            //
            int i = 0;
            while ((i < numCol) && !isStyledLabel(((m)labelTable.getColStyle(i)).v()))
                ++i;

            if (i < numCol) {
                for (int j = 0; j < numRow; ++j) {
                    String text = ((m)labelTable.getRowStyle(j)).v();
                    if (isStyledLabel(text)) {
                        double currentVal = wd.b(text.substring(2));
                        kb.b(s, kb.b(((m)labelTable.getCell(i, j)).w(), sizeZ, refAxis),
                            ax.b(labelFormat, currentVal, 2), ax.b(bottomLabelFormat, currentVal, 1));
                    }
                }
            }
        }

        return s.toString();
    }


    //
    // Resolves the label format. Returns null if the format disables the labels.
    //
    private String resolveFormat(String labelFormat, String defaultFormat)
    {
        return ((labelFormat != null) && labelFormat.equals(defaults[2])) ? null :
            kb.b(labelFormat, kb.c(defaultFormat, defaults[1]));
    }
}
