/*
 * Paints sliders as a state-dependent thumb icon centered in its bounds and a two-line track, with
 * nothing drawn for the generic background and border. Icons and track colors come from the UI
 * defaults in loadDefaults, which the constructor calls, and stay cached until it runs again.
 * getInstance shares one lazily created painter.
 */
package com.emc.ecuelaf.painters;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Responsible for painting the Sliders.
 */
public class SliderPainter extends ComponentPainter {

    private static SliderPainter _instance = null;

    /**
     * There is one thumb icon per state; any may be null when its key is missing, and then that
     * state draws no thumb.
     */
    private javax.swing.ImageIcon _disabledIcon = null;
    private javax.swing.ImageIcon _enabledIcon = null;
    private javax.swing.ImageIcon _pressedIcon = null;
    private javax.swing.ImageIcon _hoverIcon = null;

    /**
     * The One colors paint the upper line of the track and the Two colors paint the lower line.
     */
    private Color _trackBackgroundColorOne = null;
    private Color _trackBackgroundColorTwo = null;
    private Color _trackBackgroundColorOneDisabled = null;
    private Color _trackBackgroundColorTwoDisabled = null;

    public static SliderPainter getInstance() {
        if (_instance == null) {
            _instance = new SliderPainter();
        }
        return _instance;
    }

    public SliderPainter() {
        loadDefaults();
    }

    /**
     * Load values from UI defaults
     */
    public void loadDefaults() {
        UIDefaults uiDefaults = UIManager.getDefaults();
        _pressedIcon = (ImageIcon) uiDefaults.getIcon("SliderButton.Pressed");
        _enabledIcon = (ImageIcon) uiDefaults.getIcon("SliderButton.Enabled");
        _disabledIcon = (ImageIcon) uiDefaults.getIcon("SliderButton.Disabled");
        _hoverIcon = (ImageIcon) uiDefaults.getIcon("SliderButton.Hover");

        _trackBackgroundColorOne = uiDefaults.getColor("Slider.track.bg.one");
        _trackBackgroundColorTwo = uiDefaults.getColor("Slider.track.bg.two");

        _trackBackgroundColorOneDisabled = uiDefaults.getColor("Slider.track.bg.one.disabled");
        _trackBackgroundColorTwoDisabled = uiDefaults.getColor("Slider.track.bg.two.disabled");
    }

    @Override
    public void paintBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        // no background needs to be painted
    }

    @Override
    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        // no background border needs to be painted
    }

    public void paintThumbBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h, int orientation) {
        Graphics2D g2d = (Graphics2D) graphics;
        ImageIcon icon = null;

        // States are matched by flag and checked in this order. Combined flags such as PRESSED
        // plus MOUSE_OVER take the icon of the first flag that matches.
        int state = context.getComponentState();
        if ((state & SynthConstants.DISABLED) != 0) {
            icon = _disabledIcon;
        } else if ((state & SynthConstants.PRESSED) != 0) {
            icon = _pressedIcon;
        } else if ((state & SynthConstants.MOUSE_OVER) != 0) {
            icon = _hoverIcon;
        } else {
            icon = _enabledIcon;
        }

        if (icon != null) {
            // The icon is drawn at its own size, offset by half the spare space: a 20 by 20 area
            // with a 12 by 12 icon places it at (x + 4, y + 4).
            g2d.drawImage(icon.getImage(), x + ((w - icon.getIconWidth()) / 2), y + ((h - icon.getIconHeight()) / 2),
                          icon.getIconWidth(), icon.getIconHeight(), null);
        }
    }

    public void paintTrackBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        Color trackOne = null;
        Color trackTwo = null;
        // Unlike the thumb, the track compares for equality, so only a state of exactly DISABLED
        // picks the disabled colors.
        if (context.getComponentState() == SynthConstants.DISABLED) {
            trackOne = _trackBackgroundColorOneDisabled;
            trackTwo = _trackBackgroundColorTwoDisabled;
        } else {
            trackOne = _trackBackgroundColorOne;
            trackTwo = _trackBackgroundColorTwo;
        }
        graphics.setColor(trackOne);
        // Two one-pixel rows straddle the vertical middle whatever the slider's orientation: h =
        // 20 paints rows y + 9 and y + 10, each w - 1 pixels long.
        graphics.fillRect(x, y + (h / 2) - 1, w - 1, 1);
        graphics.setColor(trackTwo);
        graphics.fillRect(x, y + (h / 2), w - 1, 1);
    }

}
