/*
 * Paints popup menus with a one-pixel outline in a color read from the UI defaults, and no
 * background. getInstance hands out one shared, lazily created painter.
 */
package com.emc.ecuelaf.painters;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.synth.SynthContext;

/**
 * Responsible for painting the menu
 */
public class PopupMenuPainter extends ComponentPainter {

    private static PopupMenuPainter _instance = null;
    private java.awt.Color _borderColor;

    public static PopupMenuPainter getInstance() {
        if (_instance == null) {
            _instance = new PopupMenuPainter();
        }
        return _instance;
    }

    public PopupMenuPainter() {
        loadDefaults();
    }

    /**
     * Load values from UI defaults
     */
    public void loadDefaults() {
        _borderColor = javax.swing.UIManager.getDefaults().getColor("PopupMenu.Border.Color");
    }

    public void paintBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {

    }

    @Override
    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {

        Graphics2D g2d = (Graphics2D) g;
        g2d.setColor(_borderColor);
        // drawRect covers one pixel more than its size, so the minus one keeps the outline inside
        // the bounds: with w = 100 it spans x to x + 99.
        g2d.drawRect(x, y, w - 1, h - 1);
    }

}
