package com.emc.navisphere.gui.plugins.manager.raidgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import com.emc.core.servicemgr.BareServiceManager;

import MSBChart.LineStyle;
import MSBChart.Scale;

/** A RAID group's partition chart (drawn through MSBChart) sizes its bars by the partition offsets. */
public class RGPartitionChartTest {
    @Test
    public void boundAndFreeBarsFollowTheOffsets() {
        BareServiceManager.ensure();
        RaidGroupPartition free = new RaidGroupPartition();
        free.offset = 1000000;
        RaidGroupPartition bound = new RaidGroupPartition();
        bound.isBound = true;
        // the tab lists partitions last to first; the bound one starts at 0, the free one at a quarter
        RGPartitionPlotter plotter = new RGPartitionPlotter(new RaidGroupPartition[] {free, bound}, 3, 4000000);
        RGPartitionAxis yAxis = new RGPartitionAxis(0, new Scale());
        RGPartitionAxis xAxis = new RGPartitionAxis(1, new Scale());
        RGPartitionChart chart = new RGPartitionChart(plotter, yAxis, xAxis);
        chart.setMinimumSize(new Dimension(400, 200));
        chart.setSize(400, 200);
        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        chart.paint(g);
        g.dispose();
        int green = new Color(128, 255, 128).getRGB(), blue = new Color(128, 128, 255).getRGB();
        int bound_ = 0, free_ = 0;
        for (int x = 0; x < 400; x++) {
            int rgb = image.getRGB(x, 100);
            bound_ += rgb == green ? 1 : 0;
            free_ += rgb == blue ? 1 : 0;
        }
        assertEquals(0.25, bound_ / (double) (bound_ + free_), 0.03);
    }

    @Test
    public void gridLinesStopWhereTheTickLabelsEnd() {
        BareServiceManager.ensure();
        // as the partitions tab sets up its disk axis: a label per disk row, a grid line per label
        Scale scale = new Scale();
        scale.max = 6;
        scale.screenMax = 120;
        RGPartitionAxis axis = new RGPartitionAxis(RGPartitionAxis.HORIZONTAL, scale);
        axis.tickAtBase = true;
        axis.tickLabels = new String[] {"0-1", "0-0", ""};
        axis.gridStyle = new LineStyle(1f, Color.red, 1);
        axis.plot = new RGPartitionPlotter(new RaidGroupPartition[0], 2, 1);
        axis.plot.height = 50;
        BufferedImage image = new BufferedImage(130, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        axis.drawBackground(g, axis);
        g.dispose();
        int red = Color.red.getRGB();
        // ticks every 20 pixels; the labels cover the ticks at 0, 20 and 40
        assertTrue("grid line of a labelled tick", image.getRGB(40, 25) == red);
        assertFalse("grid line past the last label", image.getRGB(60, 25) == red);
    }
}
