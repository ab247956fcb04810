/*
 * Shows an icon through a JLabel whose painting is scaled by a fixed factor with quality rendering
 * hints. paintComponent scales the Graphics and applies the hints before JLabel paints, so a
 * factor of 0.5 draws the content at half size from the top-left corner. Layout sizes still come
 * from the unscaled icon.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

public class ScaledIcon extends JLabel
{
    private double _scalingFactor = 1.0;
    private RenderingHints _hints = new RenderingHints(null);

    public ScaledIcon(Icon icon, double scalingFactor)
    {
        super(icon);
        _scalingFactor = scalingFactor;

        _hints.put(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
        _hints.put(RenderingHints.KEY_FRACTIONALMETRICS,RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        _hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        _hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
    }

    public void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;
        // The scale is applied to the same Graphics object that is passed in, so it affects
        // everything JLabel paints afterward in this call.
        g2.scale(_scalingFactor, _scalingFactor);
        g2.setRenderingHints(_hints);
        super.paintComponent(g2);
    }
}
