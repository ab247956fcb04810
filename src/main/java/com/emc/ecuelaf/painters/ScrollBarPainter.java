/*
 * Paints scroll bars only through their thumb and track: the generic background and border hooks
 * draw nothing. The thumb gets a two-color gradient that is reversed while pressed, an optional
 * centered icon from the Synth style, and an inset outline whose color follows hover and press.
 * The track gets an outline with a flat fill inside. getInstance shares one lazily built painter
 * whose colors stay cached until loadDefaults runs again.
 */
package com.emc.ecuelaf.painters;

import com.emc.ecuelaf.utils.FxColor;
import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JScrollBar;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Responsible for painting the Scrollbars.
 */
public class ScrollBarPainter extends ComponentPainter {

    private static ScrollBarPainter _instance = null;
    private Color sideColor;
    private Color centerColor;
    private Color borderEnabledColor;
    private Color borderMouseOverColor;
    private Color borderColor;
    private Color backgroundColor;

    public static ScrollBarPainter getInstance() {
        if (_instance == null) {
            _instance = new ScrollBarPainter();
        }
        return _instance;
    }

    public ScrollBarPainter() {
        loadDefaults();
    }

    /**
     * Load values from UI defaults.
     */
    public void loadDefaults() {
        UIDefaults uiDefaults = UIManager.getDefaults();
        sideColor = uiDefaults.getColor("ECUE.scrollbar.thumb.gradientOneColor");
        centerColor = uiDefaults.getColor("ECUE.scrollbar.thumb.gradientTwoColor");
        borderEnabledColor = uiDefaults.getColor("ECUE.scrollbar.thumb.bordercolor");
        borderMouseOverColor = uiDefaults.getColor("ECUE.scrollbar.thumb.bordercolor.mouse_over");
        backgroundColor = uiDefaults.getColor("ECUE.scrollbar.track.backgroundcolor");
        borderColor = uiDefaults.getColor("ECUE.scrollbar.track.bordercolor");
    }

    @Override
    public void paintBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        // The scroll bar painting must be done in the thumb and track elements
    }

    @Override
    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        // The scroll bar painting must be done in the thumb and track elements
    }

    public void paintScrollBarThumbBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h, int orientation) {
        Graphics2D g2d = (Graphics2D) graphics;

        // Missing defaults are replaced with fixed colors that are written back into the fields,
        // so the fallback stays until loadDefaults reloads them.
        if (sideColor == null) {
            sideColor = new FxColor("FAFAFA");
        }
        if (centerColor == null) {
            centerColor = new FxColor("ABC2D6");
        }

        Color startColor = sideColor;
        Color endColor = centerColor;
        // A pressed thumb shows the gradient reversed
        if (context.getComponentState() == SynthConstants.PRESSED) {
            // The test is equality, so only a state of exactly PRESSED swaps the colors; PRESSED
            // combined with another flag keeps the normal order.
            startColor = centerColor;
            endColor = sideColor;
        }
        boolean isVertical = (orientation == JScrollBar.VERTICAL) ? true : false;

        if (JScrollBar.VERTICAL == orientation) {
            // The insets keep the gradient inside the outline that paintScrollBarThumbBorder draws
            // one pixel in: a vertical 16 by 50 thumb at (0, 0) fills a 12 by 47 area at (2, 1).
            FxSwingUtilities.fillGradient(g2d, new Rectangle(x + 2, y + 1, w - 4, h - 3), startColor, endColor, false);
        } else {
            FxSwingUtilities.fillGradient(g2d, new Rectangle(x + 1, y + 2, w - 3, h - 4), startColor, endColor, true);
        }

        // The icon is drawn centered, and only if it fits along the thumb's length
        ImageIcon icon = (ImageIcon) context.getStyle().getIcon(context, "ECUE.scrollbar.thumb.image");
        if (icon != null) {
            int iconWidth = icon.getIconWidth();
            int iconHeight = icon.getIconHeight();

            if ((!isVertical && w >= iconWidth) || (isVertical && h >= iconHeight)) {
                // With w = 16 and an 8 pixel icon, xCentered is x + 4; integer division drops the
                // half pixel when the difference is odd.
                int xCentered = x + ((w - iconWidth) / 2);
                int yCentered = y + ((h - iconHeight) / 2);
                // The source and destination rectangles are the same size, so the image is drawn
                // unscaled.
                graphics.drawImage(icon.getImage(), xCentered, yCentered, xCentered + iconWidth, yCentered + iconHeight, 0, 0,
                                   iconWidth, iconHeight, null);
            }
        }
    }

    public void paintScrollBarThumbBorder(SynthContext context, Graphics graphics, int x, int y, int w, int h, int orientation) {
        Color insetColor = null;

        // Equality tests mean only the exact MOUSE_OVER or PRESSED states take the highlight
        // color; any other state, including combined flags, uses the enabled color.
        if (context.getComponentState() == SynthConstants.MOUSE_OVER || context.getComponentState() == SynthConstants.PRESSED) {
            insetColor = borderMouseOverColor;
        } else {
            insetColor = borderEnabledColor;
        }
        graphics.setColor(insetColor);

        if (JScrollBar.VERTICAL == orientation) {
            // Both orientations draw the same outline, covering x + 1 to x + w - 2, one pixel
            // inside the bounds.
            graphics.drawRect(x + 1, y + 1, w - 3, h - 3);
        } else {
            graphics.drawRect(x + 1, y + 1, w - 3, h - 3);
        }
    }

    public void paintScrollBarTrackBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
        Graphics2D g2d = (Graphics2D) graphics;
        // Here the orientation comes from the component, whereas the thumb methods take it as a
        // parameter.
        JScrollBar component = (JScrollBar) context.getComponent();
        g2d.setColor(borderColor);
        g2d.drawRect(x, y, w - 1, h - 1);

        if (component.getOrientation() == JScrollBar.VERTICAL) {
            // The same color at both gradient ends gives a flat fill inside the one-pixel outline
            // drawn just above.
            FxSwingUtilities.fillGradient(g2d, new Rectangle(x + 1, y + 1, w - 2, h - 2), backgroundColor, backgroundColor,
                                          false);
        } else {
            FxSwingUtilities.fillGradient(g2d, new Rectangle(x + 1, y + 1, w - 2, h - 2), backgroundColor, backgroundColor,
                                          true);
        }
    }

}
