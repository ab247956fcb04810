/*
 * Hosts the partition chart in a Swing panel: it lays out the plotter, two axes, axis titles and
 * legend from margin fractions of the panel's minimum size, then paints them in a fixed order. The
 * constructor hands each axis's Scale to the plotter and points each axis back at the plotter, so
 * screen ranges set in paint reach both axis and data drawing. Without scrolling everything paints
 * straight to the panel's Graphics on every call; with withScroll set, data and grid go to an
 * image of virtual size that is rebuilt only when repaintAll is set, then copied, shifted by
 * offsetX and offsetY, into a panel-sized image. Static helpers draw text turned by a quarter turn
 * by rendering it off-screen and rotating the pixels.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import MSBChart.ChartListener;
import MSBChart.FillStyle;
import MSBChart.HAxisLabel;
import MSBChart.Legend;
import MSBChart.LineStyle;
import MSBChart.Plotter;
import MSBChart.VAxisLabel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.JPanel;

public class RGPartitionChart extends JPanel
{
    public int currentX;
    public int currentY;
    public double currentValueX;
    public double currentValueY;
    public double currentValueY2;
    public VAxisLabel YLabel;
    public HAxisLabel XLabel;
    public Legend legend;
    public RGPartitionAxis XAxis, YAxis;
    /**
     * Margins are fractions of the minimum panel size; leftMargin is used on both the left and the
     * right side, and legendMargin is the band under topMargin where the legend sits.
     */
    public double bottomMargin = 0.0625D;
    public double topMargin = 0.0625D;
    public double secondYAxisMargin = 0.1D;
    public double leftMargin = 0.0625D;
    public double legendMargin = 0.2D;
    public double axisMargin = 0.0625D;
    public RGPartitionPlotter plotter = null;

    public FillStyle back = null;
    public LineStyle border = null;
    /**
     * Scroll position into the virtual image, copied to the axes' offset fields before they draw.
     */
    public int offsetX = 0;
    public int offsetY = 0;

    private Image chartImage = null;
    private Image finalImage = null;
    public Image backImage;
    private Image backTmpImage = null;
    /**
     * Size of the scrollable chart area; layout raises it to at least the minimum size.
     */
    public int virtualWidth = 0;
    public int virtualHeight = 0;
    public boolean withScroll = false;
    /**
     * repaintAll forces the data image to be rebuilt on the next paint and is cleared at the end
     * of paint; repaintAlways sets it on every paint and is forced on whenever withScroll is off.
     */
    public boolean repaintAll = true;
    public boolean repaintAlways = true;
    private ChartListener chartListener;
    /**
     * Shared scratch image for drawVerticalText; it has to be assigned before vertical text can be
     * drawn.
     */
    public static Image tmpImage;

    public RGPartitionChart(Plotter plotter, RGPartitionAxis XAxis, RGPartitionAxis YAxis)
    {
        // The plotter must be an RGPartitionPlotter, otherwise this cast throws
        // ClassCastException.
        this.plotter = ((RGPartitionPlotter)plotter);
        this.XAxis = XAxis;
        this.YAxis = YAxis;
        if (XAxis != null)
        {
            this.plotter.XScale = XAxis.scale;
            XAxis.plot = this.plotter;
        }
        if (YAxis != null)
        {
            this.plotter.YScale = YAxis.scale;
            YAxis.plot = this.plotter;
        }
    }

    public void setChartListener(ChartListener chartListener)
    {
        this.chartListener = chartListener;
    }
    private void AutoSize_LayoutTop()
    {
        // All fixed sizes come from getMinimumSize, not the current panel size, so the layout
        // holds steady while the panel is resized.
        int host = getMinimumSize().height;
        int wost = getMinimumSize().width;
        if (this.virtualWidth < wost)
            this.virtualWidth = wost;
        if (this.virtualHeight < host)
            this.virtualHeight = host;
        // With a minimum width of 400 and leftMargin 0.0625 the plot starts at x 25 and 350 pixels
        // are visible.
        this.plotter.visibleWidth = ((int)(wost * (1.0D - (this.leftMargin + this.leftMargin))));
        this.plotter.visibleHeight = ((int)(host * (1.0D - (this.topMargin + this.legendMargin + this.bottomMargin))));
        this.plotter.x = ((int)(wost * this.leftMargin));
        this.plotter.y = ((int)(host * (this.topMargin + this.legendMargin)));
        // Only the margins are fixed, so extra virtual size goes to the plot: a virtual width of
        // 800 with those margins gives a plot 750 wide.
        this.plotter.width = (this.virtualWidth - (wost - this.plotter.visibleWidth));
        this.plotter.height = (this.virtualHeight - (host - this.plotter.visibleHeight));
        if (this.XAxis != null)
        {
            this.XAxis.x = ((int)(wost * this.leftMargin));
            // y follows the virtual height so the axis sits below the full plot, while
            // realPosition uses the minimum height; with 300 it is 281.
            this.XAxis.y = (this.virtualHeight - (int)(host * this.bottomMargin));
            this.XAxis.realPosition = ((int)(host * (1.0D - this.bottomMargin)));
            this.XAxis.height = ((int)(host * (this.bottomMargin / 2.0D)));
            this.XAxis.visibleSize = ((int)(wost * (1.0D - (this.leftMargin + this.leftMargin))));
            this.XAxis.width = (this.virtualWidth - (wost - this.XAxis.visibleSize));
        }
        if (this.YAxis != null)
        {
            // The Y axis fills the right half of the left margin, ending at 24 for a width of 400,
            // next to the plot starting at 25.
            this.YAxis.x = ((int)(wost * (this.leftMargin / 2.0D)));
            this.YAxis.realPosition = this.YAxis.x;
            this.YAxis.y = ((int)(host * (this.topMargin + this.legendMargin)));
            this.YAxis.visibleSize = ((int)(host * (1.0D - (this.topMargin + this.bottomMargin + this.legendMargin))));
            this.YAxis.height = (this.virtualHeight - (host - this.YAxis.visibleSize));
            this.YAxis.width = ((int)(wost * (this.leftMargin / 2.0D)));
        }
        if (this.XLabel != null)
        {
            // Axis titles take the outer half of their margins: the X title the lower half of the
            // bottom margin, the Y title the left half of the left margin.
            this.XLabel.x = ((int)(wost * this.leftMargin));
            this.XLabel.y = ((int)(host * (1.0D - this.bottomMargin / 2.0D)));
            this.XLabel.height = ((int)(host * (this.bottomMargin / 2.0D)));
            this.XLabel.width = ((int)(wost * (1.0D - (this.leftMargin + this.leftMargin))));
        }
        if (this.YLabel != null)
        {
            this.YLabel.x = 0;
            this.YLabel.y = ((int)(host * (this.topMargin + this.legendMargin)));
            this.YLabel.height = ((int)(host * (1.0D - (this.topMargin + this.bottomMargin + this.legendMargin))));
            this.YLabel.width = ((int)(wost * (this.leftMargin / 2.0D)));
        }
        if (this.legend != null)
        {
            // The legend spans the plot's width in the band between topMargin and topMargin +
            // legendMargin.
            this.legend.x = ((int)(wost * this.leftMargin));
            this.legend.width = ((int)(wost * (1.0D - (this.leftMargin + this.leftMargin))));
            this.legend.y = ((int)(host * this.topMargin));
            this.legend.height = ((int)(host * this.legendMargin));
        }
    }

    public void paint(Graphics g)
    {
        Graphics chart_g = g;
        Graphics back_g = g;
        Graphics final_g = g;
        if (!this.withScroll)
            this.repaintAlways = true;
        if (this.repaintAlways)
            this.repaintAll = true;
        AutoSize_LayoutTop();
        // Cached images are rebuilt at virtual size when repaintAll is set; the final image
        // follows the panel size and is rebuilt only when that changes.
        if (this.withScroll)
        {
            if ((this.repaintAll) || (this.chartImage == null))
                this.chartImage = createImage(this.virtualWidth, this.virtualHeight);
            chart_g = this.chartImage.getGraphics();
            if ((this.repaintAll) || (this.backTmpImage == null))
                this.backTmpImage = createImage(this.virtualWidth, this.virtualHeight);
            back_g = this.backTmpImage.getGraphics();
            if ((this.finalImage == null) || (this.finalImage.getWidth(null) != getSize().width) || (this.finalImage.getHeight(null) != getSize().height))
                this.finalImage = createImage(getSize().width, getSize().height);
            final_g = this.finalImage.getGraphics();
        }
        if (this.plotter.XScale != null)
        {
            // screenMaxMargin scales the absolute end coordinate; with x 25 and width 750,
            // screenMax is 775 and screenMaxMargin is 726.
            this.plotter.XScale.screenMax = (this.plotter.x + this.plotter.width);
            this.plotter.XScale.screenMaxMargin = ((int)(this.plotter.XScale.screenMax * (1.0D - this.axisMargin)));
            this.plotter.XScale.screenMin = this.plotter.x;
        }
        if (this.plotter.YScale != null)
        {
            this.plotter.YScale.screenMax = (this.plotter.y + this.plotter.height);
            this.plotter.YScale.screenMaxMargin = ((int)(this.plotter.YScale.screenMax * (1.0D - this.axisMargin)));
            this.plotter.YScale.screenMin = this.plotter.y;
        }
        if (this.repaintAll)
        {
            // The background covers the axes' full virtual width and height when axes exist.
            int backWidth = this.plotter.width;
            int backHeight = this.plotter.height;
            if (this.XAxis != null)
                backWidth = this.XAxis.width;
            if (this.YAxis != null)
                backHeight = this.YAxis.height;
            this.plotter.plotBackground(chart_g, backWidth, backHeight, this.offsetX, this.offsetY);
        }
        if (this.repaintAll)
        {
            if (this.XAxis != null)
                this.XAxis.offset = this.offsetX;
            if (this.YAxis != null)
                this.YAxis.offset = this.offsetY;
            // Each axis is passed itself as peer, so its zero crossing comes from its own scale.
            if (this.XAxis != null)
                this.XAxis.drawBackground(chart_g, this.XAxis);
            if (this.YAxis != null)
                this.YAxis.drawBackground(chart_g, this.YAxis);
        }
        // A default legend is created when none is set, so a legend is always drawn.
        if (this.legend == null)
            this.legend = new Legend();
        if (this.legend != null)
            this.legend.draw(final_g);
        if (this.XLabel != null)
            this.XLabel.draw(final_g);
        if (this.YLabel != null)
            this.YLabel.draw(final_g);
        // Data plotting sits inside repaintAll, so a scroll-only repaint reuses the cached data
        // image.
        if (this.repaintAll)
            this.plotter.plot(chart_g);
        if (this.border != null)
            this.border.drawRect(final_g, 0, 0, getSize().width - 1, getSize().height - 1);
        if (this.chartImage != null)
        {
            int backX = this.plotter.x;
            int backY = this.plotter.y;
            // Copies the visible window from the data image, raised by the plotter's depth, with
            // the source rectangle moved by offsetX and offsetY to show the scrolled part.
            final_g.drawImage(this.chartImage, this.plotter.x, this.plotter.y - this.plotter.depth, this.plotter.x + this.plotter.visibleWidth, this.plotter.y - this.plotter.depth + this.plotter.visibleHeight, backX + this.offsetX, backY - this.plotter.depth + this.offsetY, this.plotter.x + this.plotter.visibleWidth + this.offsetX, this.plotter.y - this.plotter.depth + this.plotter.visibleHeight + this.offsetY, null);
        }
        // Axis foregrounds run after the data copy so ticks and labels stay on top; an exception
        // in one axis is caught so the other axis and the final copy still happen.
        try
        {
            if (this.XAxis != null)
                this.XAxis.offset = this.offsetX;
            if (this.XAxis != null)
                this.XAxis.drawForeground(final_g, this.XAxis);
        }
        catch (Exception e)
        {
            System.out.println("Exception caught : XAxis.drawForeground");
        }
        try
        {
            if (this.YAxis != null)
                this.YAxis.offset = this.offsetY;
            if (this.YAxis != null)
                this.YAxis.drawForeground(final_g, this.YAxis);
        }
        catch (Exception e)
        {
            System.out.println("Exception caught : YAxis.drawForeground");
        }
        // finalImage exists only when scrolling. It is copied over the full panel.
        if (this.finalImage != null)
            g.drawImage(this.finalImage, 0, 0, getSize().width, getSize().height, 0, 0, getSize().width, getSize().height, null);
        if (this.withScroll)
        {
            chart_g.dispose();
            back_g.dispose();
            final_g.dispose();
        }
        // Cleared so the next scroll paint only recopies the cached data image at the new offset.
        this.repaintAll = false;
    }

    public static boolean drawVerticalText(Graphics g, Font font, Color foreground, String text, int x, int y, boolean centered)
    {
        // White is the background unless the text itself is white, then black, so the text can
        // always be told apart from it.
        Color background = Color.white;
        if (foreground.equals(background))
            background = Color.black;
        // A missing scratch image returns false, so a caller can fall back to horizontal text.
        if (tmpImage == null)
            return false;
        Graphics g_tmp= tmpImage.getGraphics();
        g_tmp.setColor(background);
        g_tmp.setFont(font);
        int height = g_tmp.getFontMetrics().getHeight();
        int width = g_tmp.getFontMetrics().stringWidth(text);
        // Rotated text is height wide, so x - height / 2 centers it on x; centered mode also
        // centers its length on y.
        int xPosition = x - height / 2;
        int yPosition = y;
        if (centered)
            yPosition = y - width / 2;
        // Only the width by height corner of tmpImage is cleared and drawn into; rotate reads just
        // that corner.
        g_tmp.fillRect(0, 0, width, height);
        g_tmp.setColor(foreground);
        g_tmp.drawString(text, 0, g_tmp.getFontMetrics().getAscent());
        g_tmp.dispose();
        g.drawImage(rotate(tmpImage, 90, width, height, background), xPosition, yPosition, null);
        return true;
    }

    public static Image rotate(Image image, int angle, int widthExtract, int heightExtract, Color background)
    {
        // The extract size is clamped to the image so text wider than tmpImage is cut off.
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        if (widthExtract > width)
            widthExtract = width;
        if (heightExtract > height)
            heightExtract = height;
        Object result = null;
        int[] pixels = new int[width * height];
        int[] destPixels = new int[widthExtract * heightExtract];

        // Pixels are read row by row, index row * width + col.
        PixelGrabber pg=new PixelGrabber(image,0,0,width, height,pixels,0,width);

        ColorModel model = pg.getColorModel();
        DirectColorModel directModel = null;
        IndexColorModel indexModel = null;
        if ((model instanceof DirectColorModel))
            directModel = (DirectColorModel)model;
        if ((model instanceof IndexColorModel))
            indexModel = (IndexColorModel)model;


        try
        {
            pg.grabPixels();
        }
        catch (InterruptedException e)
        {
            System.err.println("interrupted waiting for pixels!");
            return null;
        }
        // A set flag here makes the method return null without producing an image.
        if ((pg.getStatus() & 0x80) != 0)
        {
            System.err.println("image fetch aborted or errored");
            return null;
        }

        // Source column col becomes destination row widthExtract - 1 - col and source row becomes
        // the column, a quarter turn counterclockwise; with a 3 by 2 extract, pixel (row 0, col 0)
        // lands at index 4, the bottom-left corner.
        if (angle == 90)
        {
            for (int col = 0; col < widthExtract; col++)
                for (int row = 0; row < heightExtract; row++)
                {
                    int pixel = 0;
                    int alpha = 0;

                    pixel = pixels[(row * width + col)];
                    if (directModel != null)
                        alpha = directModel.getAlpha(pixel);
                    // Background pixels become transparent in the rotated image
                    Color newColor = new Color(pixel);
                    if (newColor.equals(background))
                    {
                        if (indexModel != null)
                            pixel = indexModel.getTransparentPixel();
                        if (directModel != null)
                            pixel = (directModel.getBlueMask() | directModel.getRedMask() | directModel.getGreenMask()) & pixel;
                    }
                    destPixels[(heightExtract * (widthExtract - (col + 1)) + row)] = pixel;
                }
            model.finalize();
            return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(heightExtract, widthExtract, model, destPixels, 0, heightExtract));
        }
        // Half turn: (row, col) goes to (heightExtract - 1 - row, widthExtract - 1 - col), keeping
        // the extract's size.
        if (angle == 180)
        {
            for (int col = 0; col < widthExtract; col++)
                for (int row = 0; row < heightExtract; row++)
                    destPixels[((heightExtract - (row + 1)) * widthExtract + (widthExtract - (col + 1)))] = pixels[(row * width + col)];
            return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(widthExtract, heightExtract, model, destPixels, 0, widthExtract));
        }

        // Quarter turn clockwise: column col becomes row col and row becomes column heightExtract
        // - 1 - row; with a 3 by 2 extract, (0, 0) lands at index 1, the top-right corner.
        if (angle == 270)
        {
            for (int col = 0; col < widthExtract; col++)
                for (int row = 0; row < heightExtract; row++)
                    destPixels[(heightExtract * col + (heightExtract - (row + 1)))] = pixels[(row * width + col)];
            return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(heightExtract, widthExtract, model, destPixels, 0, heightExtract));
        }

        // Angles other than 90, 180 and 270 give null.
        return null;
    }
}
