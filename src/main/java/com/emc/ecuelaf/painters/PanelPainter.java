package com.emc.ecuelaf.painters;

import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Responsible for painting panel. This is for the background of the JPanel components.
 */
public class PanelPainter extends ComponentPainter {

    /**
     * Shared instance created on the first getInstance call; the constructor is public, so other
     * instances can still exist alongside it.
     */
    private static PanelPainter _instance = null;
    private java.awt.Color _navigationPanelStartColor;
    private java.awt.Color _navigationPanelEndColor;

    private java.awt.Color _DateControlEnableColor;
    private java.awt.Color _DateControlDisableColor;

    public static PanelPainter getInstance() {
        if (_instance == null) {
            _instance = new PanelPainter();
        }
        return _instance;
    }

    public PanelPainter() {
        loadDefaults();
    }

    /**
     * Load values from UI defaults
     */
    public void loadDefaults() {
        _navigationPanelStartColor = javax.swing.UIManager.getColor("navigationPanel.color.startBackground");
        _navigationPanelEndColor = javax.swing.UIManager.getColor("navigationPanel.color.endBackground");

        _DateControlEnableColor = javax.swing.UIManager.getColor("DateControl.Background.Enabled.Color");
        _DateControlDisableColor = javax.swing.UIManager.getColor("DateControl.Background.Disabled.Color");
    }

    /**
     * Paints background for JPanel.
     * Background will only be painted if Opaque is true and a background color is specified (explicitly).
     * The "explicitly" part of the rule means that if the background color is from the UI manager (UIResource), we don't apply it as background.
     */
    public void paintBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        // With no context there is no component to paint.
        if (context == null) {
            return;
        }
        // Assumes the component is a JPanel; any other component type throws ClassCastException
        // here.
        JPanel comp = (JPanel) context.getComponent();
        Color bg = comp.getBackground();

        // Date controls get their own enabled/disabled background
        if (comp.getName() != null && comp.getName().startsWith("DateControl")) {
            // DISABLED is tested as a bit, so the disabled color applies even when other state
            // flags are set too.
            if ((context.getComponentState() & SynthConstants.DISABLED) != 0) {
                graphics.setColor(_DateControlDisableColor);
                graphics.fillRect(x, y, w, h);
            } else {
                graphics.setColor(_DateControlEnableColor);
                graphics.fillRect(x, y, w, h);
            }
        }
        //This is the implementation for normal JPanel
        //Paints background if JPanel is Opaque, and background color is explicitly specified (the default color cannot come from the UI Manager, otherwise we'll not paint, as described in the method's java doc)

        /**
         * OR :SpecialCase:
         * Paints the background of a ColorBox with an explicit background color even if it is not opaque
         */
        if (((comp.isOpaque() && (bg != null && !(bg instanceof javax.swing.plaf.ColorUIResource))))
                || ("ColorBox".equals(comp.getName()) && (bg != null && !(bg instanceof javax.swing.plaf.ColorUIResource)))) {
            // ColorUIResource marks colors supplied by the look and feel, so only colors set on
            // the component itself are painted. A ColorBox is painted even when it is not opaque.
            graphics.setColor(bg);
            graphics.fillRect(x, y, w, h);
        }

    }

    @Override
    public void paintBorder(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        // No border to be painted
    }

    /**
     * Fills the area with a gradient from the navigation start color to the end color.
     */
    public void paintNavigationPanelBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        Rectangle rectangle = new Rectangle(x, y, w, h);
        FxSwingUtilities.fillGradient((Graphics2D) graphics, rectangle, _navigationPanelStartColor, _navigationPanelEndColor,
                                      true);
    }
}
