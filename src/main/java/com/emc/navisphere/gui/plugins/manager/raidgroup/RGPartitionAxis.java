/*
 * Draws one chart axis onto AWT graphics in two passes: a background pass for the zero line and
 * grid lines, and a foreground pass for the axis line, tick marks and labels. Before either pass
 * the caller sets the public layout fields (x, y, width, height, realPosition, visibleSize,
 * offset) and the plot reference, and draw reads them together with the shared Scale that maps
 * values to screen pixels. A peer axis passed to draw supplies the screen coordinate of its zero,
 * which places the zero line or the axis itself. Foreground marks are shifted back by offset and
 * dropped when they fall outside the visible window, which supports scrolling.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import MSBChart.Chart;
import MSBChart.ChartComponent;
import MSBChart.LineStyle;
import MSBChart.Scale;

import com.emc.services.lafservice.FxLafService;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.text.DecimalFormat;

import javax.swing.UIManager;

public class RGPartitionAxis extends ChartComponent
{
    /**
     * Values for orientation; a VERTICAL axis also sets its scale's reverse flag in the
     * constructor, since screen y grows downward.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Modes for ceroAxis: LINE draws a thin ceroAxisStyle line across the plot at the peer's zero,
     * SCALE moves this axis's own line to that zero, and NO matches neither test in draw, so
     * nothing changes.
     */
    public static final int CEROAXIS_LINE = 0;
    public static final int CEROAXIS_NO = 1;
    public static final int CEROAXIS_SCALE = 2;

    public int orientation;
    public RGPartitionPlotter plot;
    public boolean rightAxis = false;
    public Color DescColor = Color.black;
    public LineStyle style, gridStyle;

    /**
     * Screen coordinate of the axis line for horizontal and right-hand axes; horizontal labels are
     * also placed below it, even when the line itself moves to the peer's zero.
     */
    public int realPosition;
    public RGPartitionAxis peerAxis;
    /**
     * Length in pixels of the visible window; a foreground tick or label is drawn only when its
     * position minus offset lies within [x, x + visibleSize] (or y for vertical axes).
     */
    public int visibleSize = 0;
    /**
     * Scroll distance subtracted from foreground positions; background drawing ignores it because
     * the chart shifts that image as a whole.
     */
    public int offset;
    public boolean IntegerScale;
    public String scaleLabelFormat;
    public Scale scale;
    public boolean bigTicksGrid;
    /**
     * Step in scale units between ticks; every bigTickInterval-th tick is a big tick, drawn
     * bigTickPixels long and labelled, the rest tickPixels long.
     */
    public double scaleTickInterval;
    public int bigTickInterval;
    public int tickPixels;
    public int bigTickPixels;
    public int ceroAxis;
    public LineStyle ceroAxisStyle;
    /**
     * When false, the first step at scale.min gets no tick, grid line or label.
     */
    public boolean tickAtBase;
    public boolean verticalLabels;
    /**
     * Optional labels indexed by big-tick number; a null entry, or a big tick past the end of the
     * array, hides that tick, its grid line and its label.
     */
    public String[] tickLabels = null;
    private static String DESC_FONT = "CLARiiONPlugin.RGChart.font";

    public RGPartitionAxis(int orientation, Scale scale)
    {
        this.IntegerScale = false;
        this.scaleLabelFormat = "";
        bigTicksGrid = false;
        scaleTickInterval = 1.0D;
        bigTickInterval = 1;
        tickPixels = 4;
        bigTickPixels = 9;
        // HORIZONTAL is 0, the same value as CEROAXIS_LINE, so the default zero-axis mode is a
        // line.
        ceroAxis = HORIZONTAL;
        ceroAxisStyle = new LineStyle(0.2F, Color.darkGray, 1);
        tickAtBase = false;
        verticalLabels = false;
        style = new LineStyle(2.0F, Color.black, 1);
        gridStyle = null;
        this.orientation = orientation;
        this.scale = scale;
        if (orientation == VERTICAL)
            this.scale.reverse = true;
        // Style 0 is Font.PLAIN; the label font is registered under the DESC_FONT key and later
        // read back from UIManager defaults when labels are drawn.
        FxLafService.registerFont(DESC_FONT, new Font("Arial", HORIZONTAL, 10));
    }



    /**
     * Ticks and labels go on top of the plotted data, so the chart calls this after the data image
     * is in place.
     */
    public void drawForeground(Graphics g, RGPartitionAxis PeerAxis)
    {
        draw(g, PeerAxis, true);
    }

    /**
     * Zero line and grid lines go beneath the data, so the chart calls this before plotting.
     */
    public void drawBackground(Graphics g, RGPartitionAxis PeerAxis)
    {
        draw(g, PeerAxis, false);
    }

    public void draw(Graphics g, RGPartitionAxis PeerAxis, boolean foreground)
    {
        double range = scale.max - scale.min;
        int numberBigTicks = HORIZONTAL;
        int plottingOffset = HORIZONTAL;
        double span = 0.0D;
        if ((scale.min < 0.0D) && (scale.max < 0.0D))
            span = (scale.min - scale.max) * -1.0D;
        int iterationLessOne = HORIZONTAL;
        int tickCounter = HORIZONTAL;
        int step = 1;
        int peerZeroAxis = HORIZONTAL;
        // Stays 0 unless the peer scale strictly straddles zero; 0 then means no zero crossing,
        // e.g. a peer running from -10 to 10 gives the pixel where value 0 falls.
        if ((PeerAxis.scale.min < 0.0D) && (PeerAxis.scale.max > 0.0D))
            peerZeroAxis = PeerAxis.scale.getScreenCoord(0.0D);

        int zeroReal;
        if (orientation == HORIZONTAL)
        {
            // A horizontal axis sits at realPosition, or at the peer's zero in SCALE mode.
            zeroReal = realPosition;
            if ((ceroAxis == CEROAXIS_SCALE) && (peerZeroAxis != 0))
                zeroReal = peerZeroAxis;
            if (foreground)
                style.draw(g, x, zeroReal, x + visibleSize, zeroReal);
            if (!foreground)
            {
                int[] xpoints = new int[4];int[] ypoints = new int[4];

                int x = PeerAxis.scale.getScreenCoord(PeerAxis.scale.min);
                int y = PeerAxis.scale.getScreenCoord(PeerAxis.scale.max);
                xpoints[0] = (this.x + plottingOffset + this.offset);
                ypoints[0] = (zeroReal + PeerAxis.offset - plottingOffset);

                xpoints[1] = (this.x + visibleSize + plottingOffset + this.offset);
                ypoints[1] = (zeroReal + PeerAxis.offset - plottingOffset);

                xpoints[2] = (this.x + visibleSize + this.offset);
                ypoints[2] = (zeroReal + PeerAxis.offset);

                xpoints[3] = (this.x + this.offset);
                ypoints[3] = (zeroReal + PeerAxis.offset);

                if (!rightAxis)
                {
                    if (plottingOffset != 0)
                        style.draw(g, xpoints[0], ypoints[0], xpoints[1], ypoints[1]);
                    if (plottingOffset != 0)
                        style.draw(g, xpoints[2], ypoints[2], xpoints[1], ypoints[1]);
                    if (plottingOffset != 0)
                        style.draw(g, xpoints[3], ypoints[3], xpoints[0], ypoints[0]);
                    if (plottingOffset != 0)
                        style.draw(g, xpoints[0], this.plot.y - plottingOffset + PeerAxis.offset, xpoints[1], this.plot.y - plottingOffset + PeerAxis.offset);
                }
            }
            // The zero line spans the full width, not just visibleSize, because it is drawn into
            // the virtual-size background image.
            if ((peerZeroAxis != 0) && (ceroAxis == CEROAXIS_LINE) && (!foreground))
            {
                ceroAxisStyle.draw(g, x, peerZeroAxis, x + width, peerZeroAxis);
                if (!rightAxis)
                {
                    if (plottingOffset != 0)
                        ceroAxisStyle.draw(g, x + plottingOffset, peerZeroAxis - plottingOffset, x + width + plottingOffset, peerZeroAxis - plottingOffset);
                    if (plottingOffset != 0)
                        ceroAxisStyle.draw(g, x, peerZeroAxis, x + plottingOffset, peerZeroAxis - plottingOffset);
                    if (plottingOffset != 0)
                        ceroAxisStyle.draw(g, x + width, peerZeroAxis, x + width + plottingOffset, peerZeroAxis - plottingOffset);
                }
            }
        }
        else
        {
            // A vertical axis sits at the peer's zero in SCALE mode, otherwise at realPosition on
            // the right side or at its own right edge (x + width) on the left side, next to the
            // plot.
            if ((ceroAxis == CEROAXIS_SCALE) && (peerZeroAxis != 0))
                zeroReal = peerZeroAxis;
            else
                if (rightAxis)
                    zeroReal = realPosition;
                else
                    zeroReal = x + width;
            if (foreground)
                style.draw(g, zeroReal, this.y, zeroReal, this.y + visibleSize);
            if (!foreground)
            {
                int[] xpoints = new int[4];int[] ypoints = new int[4];

                int x = PeerAxis.scale.getScreenCoord(PeerAxis.scale.min);
                int y = PeerAxis.scale.getScreenCoord(PeerAxis.scale.max);
                xpoints[HORIZONTAL] = (zeroReal + PeerAxis.offset + plottingOffset);
                ypoints[HORIZONTAL] = (this.y - plottingOffset + this.offset);

                xpoints[VERTICAL] = (zeroReal + PeerAxis.offset + plottingOffset);
                ypoints[VERTICAL] = (this.y + visibleSize - plottingOffset + this.offset);

                xpoints[2] = (zeroReal + PeerAxis.offset);
                ypoints[2] = (this.y + visibleSize + this.offset);

                xpoints[3] = (zeroReal + PeerAxis.offset);
                ypoints[3] = (this.y + this.offset);

                int[] xpoints2 = new int[4];int[] ypoints2 = new int[4];
                xpoints2[HORIZONTAL] = (zeroReal + PeerAxis.visibleSize + plottingOffset + PeerAxis.offset);
                ypoints2[HORIZONTAL] = ypoints[HORIZONTAL];

                xpoints2[VERTICAL] = (zeroReal + PeerAxis.visibleSize + plottingOffset + PeerAxis.offset);
                ypoints2[VERTICAL] = ypoints[VERTICAL];

                xpoints2[2] = xpoints[VERTICAL];
                ypoints2[2] = ypoints[VERTICAL];

                xpoints2[3] = xpoints[HORIZONTAL];
                ypoints2[3] = ypoints[HORIZONTAL];

                if (!rightAxis)
                {
                    if (plottingOffset != 0)
                        style.draw(g, xpoints[HORIZONTAL], ypoints[HORIZONTAL], xpoints[VERTICAL], ypoints[VERTICAL]);
                    if (plottingOffset != 0)
                        style.draw(g, xpoints[2], ypoints[2], xpoints[VERTICAL], ypoints[VERTICAL]);
                    if (plottingOffset != 0)
                        style.draw(g, xpoints[3], ypoints[3], xpoints[HORIZONTAL], ypoints[HORIZONTAL]);
                    if (plottingOffset != 0)
                        style.draw(g, xpoints2[HORIZONTAL], ypoints2[HORIZONTAL], xpoints2[VERTICAL], ypoints2[VERTICAL]);
                }
            }

            if ((peerZeroAxis != 0) && (ceroAxis == CEROAXIS_LINE) && (!foreground))
            {
                // Vertical counterpart of the zero line: a full-height line at the peer's zero
                // pixel.
                ceroAxisStyle.draw(g, peerZeroAxis, this.y, peerZeroAxis, this.y + height);
                if (!rightAxis)
                {
                    if (plottingOffset != 0)
                        ceroAxisStyle.draw(g, peerZeroAxis + plottingOffset, this.y - plottingOffset, peerZeroAxis + plottingOffset, this.y + height - plottingOffset);
                    if (plottingOffset != 0)
                        ceroAxisStyle.draw(g, peerZeroAxis, this.y + height, peerZeroAxis + plottingOffset, this.y + height - plottingOffset);
                    if (plottingOffset != 0)
                        ceroAxisStyle.draw(g, peerZeroAxis, this.y, peerZeroAxis + plottingOffset, this.y - plottingOffset);
                }
            }

        }

        // Walk the scale: grid lines in the background pass, ticks and labels in the foreground pass
        double i = scale.min;
        int iteration = HORIZONTAL;
        // i starts at scale.min and grows by scaleTickInterval, so scale.max itself never gets a
        // tick; e.g. min 0, max 10, interval 2 visits 0, 2, 4, 6, 8.
        while (i < scale.max)
        {
            iteration++;

            System.out.println("i = "+i);
            System.out.println("iteration = "+iteration);

            // Only the first step can be skipped here, and the skipped step does not advance
            // tickCounter, so big-tick counting starts from the next step.
            if ((iteration <= 1) && (!tickAtBase))
            {
                i += scaleTickInterval;
                continue;
            }

            iterationLessOne++;
            tickCounter++;

            int pixelPosition = scale.getScreenCoord(i);
            int pixelSize = tickPixels;
            // tickCounter counts up to bigTickInterval and resets to 0 on a big tick; with
            // bigTickInterval 5 the ticks run small, small, small, small, big, and with the
            // default 1 every tick is big.
            if (tickCounter == bigTickInterval)
            {
                pixelSize = bigTickPixels;
                tickCounter = 0;
            }

            boolean plotTick = true;
            // numberBigTicks is the count of big ticks already passed in this pass, so a small
            // tick is shown or hidden together with the next big tick's label; the first big tick
            // checks tickLabels[0].
            if (tickLabels != null){

                System.out.println("numberBigTicks = "+ numberBigTicks);
                if (numberBigTicks >= tickLabels.length){
                    plotTick = false;
                }
                else if (tickLabels[numberBigTicks] == null)
                    plotTick = false;
            }
            // A grid line needs a shown tick away from scale.min, the background pass, a left or
            // bottom axis and a gridStyle; with bigTicksGrid only big ticks qualify, and in LINE
            // mode value 0 is skipped because the zero line already covers it.
            if ((plotTick) && (i != scale.min) && (!foreground) && (!rightAxis) && (gridStyle != null)
                    && ((tickCounter == 0) || (!bigTicksGrid)) && ((ceroAxis != CEROAXIS_LINE) || (i != 0.0D)))
            {
                // Grid coordinates omit offset because they are drawn into the chart image, which
                // is shifted as a whole when copied.
                if (orientation == HORIZONTAL)
                {
                    if (plottingOffset != 0)
                        gridStyle.draw(g, pixelPosition, this.plot.y + this.plot.height, pixelPosition + plottingOffset, this.plot.y + this.plot.height - plottingOffset);
                    gridStyle.draw(g, pixelPosition + plottingOffset, this.plot.y - plottingOffset, pixelPosition + plottingOffset, this.plot.y + this.plot.height - plottingOffset);
                }
                else
                {
                    gridStyle.draw(g, this.plot.x + plottingOffset, pixelPosition - plottingOffset, this.plot.x + this.plot.width + plottingOffset, pixelPosition - plottingOffset);
                    if (plottingOffset != 0)
                        gridStyle.draw(g, this.plot.x, pixelPosition, this.plot.x + plottingOffset, pixelPosition - plottingOffset);
                }
            }
            // Keeps big-tick numbering in step in the background pass, where no label code runs.
            if ((!foreground) && (tickCounter == 0))
                numberBigTicks++;
            if (foreground)
            {
                if (orientation == HORIZONTAL)
                {
                    // Horizontal ticks hang down from the axis line; vertical ticks point outward,
                    // right on a right axis and left on a left axis.
                    if ((plotTick) && (pixelPosition - this.offset >= this.x) && (pixelPosition - this.offset <= this.x + visibleSize))
                        style.draw(g, pixelPosition - this.offset, zeroReal, pixelPosition - this.offset, zeroReal + pixelSize);
                }
                else if (rightAxis)
                {
                    System.out.println("Inside Right Axis");
                    if ((plotTick) && (pixelPosition - this.offset >= this.y) && (pixelPosition - this.offset <= this.y + visibleSize))
                        style.draw(g, zeroReal, pixelPosition - this.offset, zeroReal + pixelSize, pixelPosition - this.offset);
                }
                else if ((plotTick) && (pixelPosition - this.offset >= this.y) && (pixelPosition - this.offset <= this.y + visibleSize))
                    style.draw(g, zeroReal - pixelSize, pixelPosition - this.offset, zeroReal, pixelPosition - this.offset);

                // Only big ticks get labels; the increment comes first, so
                // tickLabels[numberBigTicks - 1] is the same entry plotTick checked.
                if (tickCounter == 0)
                {
                    g.setColor(DescColor);
                    g.setFont(UIManager.getDefaults().getFont(DESC_FONT));
                    numberBigTicks++;
                    // Later rules win: plain Double text, then scaleLabelFormat if set, then
                    // integer truncation, then tickLabels; e.g. i = 2.5 with IntegerScale gives
                    // "2".
                    String label = new Double(i).toString();
                    if (this.scaleLabelFormat.length() > 0)
                        label = new DecimalFormat(this.scaleLabelFormat).format(new Double(i));
                    if (this.IntegerScale)
                        label = new Integer((int)i).toString();
                    if (tickLabels != null)
                        if (tickLabels.length >= numberBigTicks)
                            label = tickLabels[(numberBigTicks - 1)];
                    boolean plotted = false;
                    // Vertical text applies only to horizontal axes; if Chart.drawVerticalText
                    // returns false the label falls back to normal horizontal drawing below.
                    if ((plotTick) && (verticalLabels) && (orientation != VERTICAL) && (pixelPosition - this.offset >= this.x) && (pixelPosition - this.offset <= this.x + visibleSize))
                        plotted = Chart.drawVerticalText(g, UIManager.getDefaults().getFont(DESC_FONT), DescColor, label, pixelPosition - this.offset, realPosition + pixelSize, false);
                    if ((!plotted) && (plotTick))
                    {
                        int stringWidth = g.getFontMetrics().stringWidth(label);
                        int stringHeight = g.getFontMetrics().getHeight();
                        int xPosition = 0;
                        int yPosition = 0;
                        // Left-axis labels end just before the tick (x + width - pixelSize -
                        // stringWidth) and right-axis labels start 1 pixel past it; the baseline
                        // sits on the tick's y.
                        if (orientation == VERTICAL)
                        {
                            if (rightAxis)
                                xPosition = realPosition + pixelSize + 1;
                            else
                                xPosition = this.x + width - pixelSize - stringWidth;
                            yPosition = pixelPosition;
                            if ((yPosition - this.offset >= this.y) && (yPosition - this.offset <= this.y + visibleSize))
                                g.drawString(label, xPosition, yPosition - this.offset);
                        }
                        else
                        {
                            // Horizontal labels are centered on the tick and placed one text
                            // height below the tick end; e.g. pixel 200 with a 30-pixel string
                            // starts at 185 before offset.
                            xPosition = pixelPosition - stringWidth / 2;
                            yPosition = realPosition + pixelSize + stringHeight;
                            if ((pixelPosition - this.offset >= this.x) && (pixelPosition - this.offset <= this.x + visibleSize))
                                g.drawString(label, xPosition - this.offset, yPosition);
                        }
                    }
                }

            }

            // A non-positive scaleTickInterval never reaches scale.max, so the loop needs a
            // positive step.
            i += scaleTickInterval;

        }
    }
}
