/*
 * Paints spinners as a flat fill inset by one pixel plus a one-pixel outline, with enabled and
 * disabled colors for each read from the UI defaults. getInstance shares one lazily created
 * painter whose colors stay cached until loadDefaults runs again.
 */
package com.emc.ecuelaf.painters;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Responsible for painting the Spinner.
 */
public class SpinnerPainter extends ComponentPainter {

    private static SpinnerPainter _instance = null;
    private Color borderEnabledColor;
    private Color borderDisabledColor;
    private Color backgroundEnabledColor;
    private Color backgroundDisabledColor;

    public static SpinnerPainter getInstance() {
        if (_instance == null) {
            _instance = new SpinnerPainter();
        }
        return _instance;
    }

    public SpinnerPainter() {
        loadDefaults();
    }

    /**
     * Load values from UI defaults.
     */
    public void loadDefaults() {
        UIDefaults uiDefaults = UIManager.getDefaults();
        borderEnabledColor = uiDefaults.getColor("Spinner.Border.Color");
        borderDisabledColor = uiDefaults.getColor("Spinner.Border.Disabled.Color");
        backgroundEnabledColor = uiDefaults.getColor("Spinner.Background.Color");
        backgroundDisabledColor = uiDefaults.getColor("Spinner.Background.Disabled.Color");
    }

    @Override
    public void paintBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        Graphics2D g2d = (Graphics2D) graphics;

        // Only a state equal to DISABLED alone picks the disabled fill; the border below tests the
        // flag, so combined states can pair an enabled fill with a disabled border.
        if (context.getComponentState() == SynthConstants.DISABLED) {
            g2d.setColor(backgroundDisabledColor);
        } else {
            g2d.setColor(backgroundEnabledColor);
        }
        // The fill covers x + 1 to x + w - 2, leaving room for the outline on the left and top.
        g2d.fillRect(x + 1, y + 1, w - 2, h - 2);
    }

    @Override
    public void paintBorder(SynthContext synthContext, Graphics graphics, int x, int y, int w, int h) {
        Color borderColor = null;

        if ((synthContext.getComponentState() & SynthConstants.DISABLED) != 0) {
            borderColor = borderDisabledColor;
        } else {
            borderColor = borderEnabledColor;
        }

        graphics.setColor(borderColor);
        // This outline spans x to x + w - 2, so its right and bottom edges overlap the fill's last
        // column and row.
        graphics.drawRect(x, y, w - 2, h - 2);
    }
}
