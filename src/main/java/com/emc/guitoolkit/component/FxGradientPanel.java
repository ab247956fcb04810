package com.emc.guitoolkit.component;

import com.emc.guitoolkit.utilities.FxSwingUtilities;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Panel that paints its background as a two- or three-color gradient, or plainly when gradient
 * painting is off.
 */
public class FxGradientPanel extends FxPanel {
    /**
     * Start color
     */
    private Color _startColor=null;
    /**
     * Middle color
     */
    private Color _midColor=null;
    /**
     * End color
     */
    private Color _endColor=null;

    /**
     * Defaults written into the color fields at the first gradient paint when no color was given.
     */
    private Color START_COLOR=Color.WHITE;
    private Color END_COLOR=new Color(0xe2e9f4);

    /**
     * End color at
     */
    private double _endColorAt=1.0;

    /**
     * Vertical
     */
    private boolean _vertical=true;
    /**
     * Gradient
     */
    private boolean _bGradient=true;

    /**
     * Creates a new instance of FxGradientPanel
     */
    public FxGradientPanel() {
        super();
    }

    /**
     * Creates a new instance of FxGradientPanel
     */
    public FxGradientPanel(final boolean argVertical) {
        super();
        _vertical=argVertical;
    }

    /**
     * Creates a new instance of FxGradientPanel
     */
    public FxGradientPanel(final double argEndColorAt, final boolean argVertical) {
        super();
        _endColorAt=argEndColorAt;
        _vertical=argVertical;
    }

    /**
     * Creates a new instance of FxGradientPanel
     */
    public FxGradientPanel(final Color argStartColor, final Color argEndColor,
                           final boolean argVertical) {
        super();
        _startColor=argStartColor;
        _endColor=argEndColor;
        _vertical=argVertical;
    }

    /**
     * Creates a new instance of FxGradientPanel
     */
    public FxGradientPanel(final Color argStartColor, final Color argEndColor,
                           final Color argMidColor, final boolean argVertical) {
        super();
        _startColor=argStartColor;
        _endColor=argEndColor;
        _midColor=argMidColor;
        _vertical=argVertical;
    }

    /**
     * Creates a new instance of FxGradientPanel
     */
    public FxGradientPanel(final Color argStartColor, final Color argEndColor,
                           final double argEndColorAt, final boolean argVertical) {
        super();
        _startColor=argStartColor;
        _endColor=argEndColor;
        _endColorAt=argEndColorAt;
        _vertical=argVertical;
    }

    /**
     * Sets the colors.
     */
    public void setColors(final Color argStartColor, final Color argEndColor) {
        _startColor=argStartColor;
        _endColor=argEndColor;
        // Clearing the middle color switches painting to the single two-color gradient.
        _midColor=null;
    }

    /**
     * Sets the colors.
     */
    public void setColors(final Color argStartColor, final Color argEndColor,
                          final Color argMidColor) {
        _startColor=argStartColor;
        _endColor=argEndColor;
        _midColor=argMidColor;
    }

    /**
     * Set the orientation of the gradient
     *
     * @param argVertical orientation to use when true the orientation is vertical when false
     * it is horizontal
     */
    protected void setVertical(boolean argVertical) {
        _vertical=argVertical;
    }

    /**
     * Set the background as a gradient or not?
     *
     * @param argSetGradient true if the background is a gradient false if not
     */
    public void setGradient(boolean argSetGradient) {
        _bGradient=argSetGradient;
    }

    /**
     * Whether the background is painted as a gradient.
     *
     * @return true if the background is a gradient, otherwise false.
     */
    public boolean getGradient() {
        return (_bGradient);
    }

    @Override public void paintComponent(Graphics argGraphics) {
        if (getGradient()) {
            if (isFading()) {
                ((Graphics2D)argGraphics).setComposite(AlphaComposite.getInstance(
                        AlphaComposite.SRC_ATOP, getFadeOpacity()));
            }

            // The default is stored in the field, so a null start color is replaced for all later
            // paints.
            if (_startColor == null) {
                _startColor=START_COLOR;
            }

            if (_endColor == null) {
                _endColor=END_COLOR;
            }

            // With a middle color, two gradients are painted: start to middle, then middle to end.
            if (_midColor != null) {
                int iX=0;
                int iY=0;
                int iWidth1;
                int iHeight1;
                int iWidth2;
                int iHeight2;

                if (_vertical) {
                    // The cast truncates before halving. For example, height 200 with _endColorAt
                    // 1.0 gives a first band of 100 and a second of 100 starting at y 100. With
                    // 0.5, the bands are 50 and 150.
                    iHeight1=((int)(_endColorAt * getHeight())) / 2;
                    iHeight2=getHeight() - iHeight1;
                    iY=iHeight1;
                    iWidth2=iWidth1=getWidth();

                } else { // fill horizontal with gradient right

                    // The same split, taken across the width, with the second band starting at x =
                    // iWidth1.
                    iWidth1=((int)(_endColorAt * getWidth())) / 2;
                    iWidth2=getWidth() - iWidth1;

                    iHeight2=iHeight1=getHeight();
                    iX=iWidth1;
                }

                final Rectangle aRect1=new Rectangle(0, 0, iWidth1, iHeight1);
                final Rectangle aRect2=new Rectangle(iX, iY, iWidth2, iHeight2);

                FxSwingUtilities.fillGradient((Graphics2D)argGraphics, aRect1,
                    _startColor, _midColor, _vertical);
                FxSwingUtilities.fillGradient((Graphics2D)argGraphics, aRect2,
                    _midColor, _endColor, _vertical);
            } else {
                // Without a middle color, one gradient fills the whole panel and _endColorAt has
                // no effect.
                FxSwingUtilities.fillGradient((Graphics2D)argGraphics,
                    new Rectangle(0, 0, getWidth(), getHeight()), _startColor, _endColor,
                    _vertical);

            }
        } else {
            // With gradient painting off, the normal panel background is painted instead.
            super.paintComponent(argGraphics);
        }
    }
}
