/*
 * Paints a progress bar as a background fill, a foreground fill and a one-pixel outline, each in
 * one flat color that loadDefaults takes from the UI defaults and the constructor loads. Every
 * paint method draws on a copy of the Graphics, so the paint it sets never reaches the caller's
 * context.
 */
package com.emc.ecuelaf.painters;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.synth.SynthContext;

/**
 * Responsible for painting the progress bar.
 */

public class ProgressBarPainter extends ComponentPainter {

    private static ProgressBarPainter _instance = null;
    private java.awt.Color _backgroundColor;
    private java.awt.Color _foregroundColor;
    private java.awt.Color _borderColor;

    public static ProgressBarPainter getInstance() {
        if (_instance == null) {
            _instance = new ProgressBarPainter();
        }
        return _instance;
    }

    public ProgressBarPainter() {
        loadDefaults();
    }

    /**
     * Load values from UI defaults
     */
    @Override
    public void loadDefaults() {
        _borderColor = javax.swing.UIManager.getDefaults().getColor("ProgressBar.Border.Color");
        _backgroundColor = javax.swing.UIManager.getDefaults().getColor("ProgressBar.Background.Color");
        _foregroundColor = javax.swing.UIManager.getDefaults().getColor("ProgressBar.Foreground.Color");
    }

    @Override
    public void paintBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        // The copy made by create is disposed after the fill to release it.
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.setPaint(_backgroundColor);
        g2d.fillRect(x, y, w, h);
        g2d.dispose();
    }

    @Override
    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setPaint(_borderColor);
        // The minus one fits the outline inside w by h, because drawRect covers one pixel more
        // than its size in each direction.
        g2d.drawRect(x, y, w - 1, h - 1);
        g2d.dispose();
    }

    public void paintForeground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.setPaint(_foregroundColor);
        g2d.fillRect(x, y, w, h);
        g2d.dispose();
    }

}
