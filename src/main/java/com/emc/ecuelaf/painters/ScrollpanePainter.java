/*
 * Paints a scroll pane as a one-pixel outline in an enabled or disabled color from the UI
 * defaults. The outline is drawn from paintBackground, while paintBorder draws nothing.
 */
package com.emc.ecuelaf.painters;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Responsible for painting the Scrollpane.
 */
public class ScrollpanePainter extends ComponentPainter {

    private static ScrollpanePainter _instance = null;
    private Color borderEnabledColor;
    private Color borderDisabledColor;

    public static ScrollpanePainter getInstance() {
        if (_instance == null) {
            _instance = new ScrollpanePainter();
        }
        return _instance;
    }

    public ScrollpanePainter() {
        loadDefaults();
    }

    /**
     * Load values from UI defaults.
     */
    public void loadDefaults() {
        UIDefaults uiDefaults = UIManager.getDefaults();
        borderEnabledColor = uiDefaults.getColor("ECUE.ScrollPane.Bordercolor");
        borderDisabledColor = uiDefaults.getColor("ECUE.Border.color.Disabled.Two");
    }

    @Override
    public void paintBackground(SynthContext synthContext, Graphics graphics, int x, int y, int w, int h) {
        Color borderColor = null;

        // This is a bit test, so any state that includes DISABLED, such as DISABLED with FOCUSED,
        // takes the disabled color.
        if ((synthContext.getComponentState() & SynthConstants.DISABLED) != 0) {
            borderColor = borderDisabledColor;
        } else {
            borderColor = borderEnabledColor;
        }

        graphics.setColor(borderColor);
        // drawRect with w - 2 covers x to x + w - 2, leaving the last column and row unpainted: w
        // = 100 outlines x to x + 98.
        graphics.drawRect(x, y, w - 2, h - 2);
    }

    @Override
    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
    }
}
