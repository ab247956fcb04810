/*
 * Paints Synth text-area backgrounds and borders with colors read from UIManager defaults once, in
 * the constructor. getInstance lazily creates and caches one shared instance. The background fill
 * stops one pixel inside the area, so the outer pixel ring is left for paintBorder.
 */
package com.emc.ecuelaf.painters;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/*
 * Singleton instance of the TextAreaPainter.
 */
public class TextAreaPainter
    extends ComponentPainter
{
    /**
     * Set on the first getInstance call; the public constructor can still make further instances,
     * each with its own colors.
     */
    private static TextAreaPainter _instance           = null;
    private Color                  _backgroundColor;
    private Color                  _backgroundDisabledColor;
    private Color                  _borderColor;

    /**
     * Constructor
     */
    public TextAreaPainter()
    {
        super();
        loadDefaults();
    }

    /**
     * Singleton.
     * @return the instance of this class
     */
    public static TextAreaPainter getInstance()
    {
        if( _instance == null )
        {
            _instance = new TextAreaPainter();
        }
        return _instance;
    }

    /**
     * Load the defaults specific to this class.
     */
    @Override
    public void loadDefaults()
    {
        UIDefaults defaults = UIManager.getDefaults();
        _backgroundColor = defaults.getColor( "TextBox.Background.Color" );
        _backgroundDisabledColor = defaults.getColor( "TextBox.Background.Disabled.Color" );
        _borderColor = defaults.getColor( "TextBox.Border.Color" );
    }

    /**
     * Paint the background
     */
    @Override
    public void paintBackground(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int width,
        int height )
    {
        Graphics2D g2d = (Graphics2D)g;

        // Equality, not a bit test: a state that combines DISABLED with any other flag gets the
        // normal color.
        if( context.getComponentState() == SynthConstants.DISABLED )
        {
            g2d.setColor( _backgroundDisabledColor );
        }
        else
        {
            g2d.setColor( _backgroundColor );
        }

        // The one-pixel inset on every side keeps the fill off the border ring; for width 100 the
        // fill covers x+1 to x+98.
        g2d.fillRect( x + 1, y + 1, width - 2, height - 2 );
    }

    /**
     * Paint the border
     */
    @Override
    public void paintBorder(
        SynthContext context,
        Graphics g,
        int x,
        int y,
        int width,
        int height )
    {
        Graphics2D g2d = (Graphics2D)g;

        g2d.setColor( _borderColor );
        // Width minus one because drawRect spans width+1 pixels, so width 100 outlines exactly x
        // to x+99.
        g2d.drawRect( x, y, width - 1, height - 1 );
    }
}
