/*
 * Draws a raid group's partitions as a strip of bordered rectangles across the Plotter area given
 * by x, y, width and height, light green for bound and light blue for unbound. The constructor
 * stores the partitions reversed. plot runs each one from the previous end up to the next
 * partition's offset, scaled against the logical capacity, and the last one takes the remaining
 * width. An empty array draws one unbound rectangle over the whole area.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import MSBChart.Plotter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class RGPartitionPlotter extends Plotter {
    private RaidGroupPartition _partitionInfo[] = null;
    /**
     * Stays -1 when the constructor gets null, so plot then draws nothing.
     */
    private int                 _noOfPartitions = -1;
    private long                _rgLogicalCap;
    private int                 _noOfDisks;

    public RGPartitionPlotter(RaidGroupPartition partitionInfo[], 
                              int noOfDisks, long rgLogicalCap) {
        _copyPartitionInfo(partitionInfo);
        if (_partitionInfo != null)
            _noOfPartitions = _partitionInfo.length;
        _noOfDisks     = noOfDisks;
        _rgLogicalCap = rgLogicalCap;
    }

   private void _copyPartitionInfo(RaidGroupPartition partitionInfo[]) {
       int i;
       if (partitionInfo != null) {
          _partitionInfo = new RaidGroupPartition[partitionInfo.length];

          // Store the partitions in reverse order of the input.
          for (i = partitionInfo.length - 1; i >= 0  ; --i) {
              // Index i lands at length-i-1; with three partitions, 2 goes to 0, 1 to 1 and 0 to
              // 2.
              _partitionInfo[partitionInfo.length-i-1] = partitionInfo[i];
          }
       }
   }

    public void plot(Graphics g) 
    {
        int             i;
        double          rectWidth;

        Color  partitionColor;
        double pixelsPerOffset = 0;
        double cumulativeOffset = 0;

        if (_noOfPartitions == 0) {
           partitionColor = new Color(128,128,255);
           drawBorderedRect2D(g, x + cumulativeOffset, y, width, height,
                                                partitionColor);       
        }

        for(i=0;i<_noOfPartitions;++i)
        {
            rectWidth = 0;

            if (i == (_noOfPartitions - 1))
                rectWidth = width - cumulativeOffset;
            else {
                double offsetGB =  _partitionInfo[i+1].offset * 512.0 /(1024.0*1024.0*1024.0);
                double capacityGB = _rgLogicalCap * 512.0 /(1024.0*1024.0*1024.0);
                // The 512-per-GB factors cancel, so this is offset*width/capacity, the end of
                // partition i measured from x; offset 250, capacity 1000 and width 400 give 100.
                pixelsPerOffset = offsetGB * width / capacityGB;
                rectWidth = pixelsPerOffset - cumulativeOffset;
                // A partition narrower than a pixel is kept at one pixel before truncation.
                if ((rectWidth < 1) && (rectWidth > 0))
                    rectWidth = 1.0;
                rectWidth = (new Double(rectWidth)).longValue();
            }

            if(_partitionInfo[i].isBound) {            
                partitionColor = new Color(128,255,128);
            } else {
                partitionColor = new Color(128,128,255);
            } 
            drawBorderedRect2D(g, x + cumulativeOffset, y, rectWidth, height,
                                                partitionColor);            
            cumulativeOffset = pixelsPerOffset;
        }
    }

    private void drawBorderedRect2D(Graphics g, double rx, double ry,
                                    double rw, double rh, Color c) {
        Graphics2D g2 = (Graphics2D)g;
        g2.setPaint(c);
        // A one-pixel partition becomes a line in its own color, since the inset fill would have
        // zero width.
        if (rw == 1) {
            g2.draw(new Line2D.Double(rx, ry, rx, ry + rh));
        } else {
            g2.setColor(Color.black);
            g2.draw(new Rectangle2D.Double(rx, ry, rw, rh));
            g2.setColor(c);
            g2.fillRect((int)rx+1, (int)ry+1, (int)rw-1, (int)rh-1);
        }
    }

}
