/*
 * Paints tooltip backgrounds and borders with two colors read from UIManager defaults in the
 * constructor. The component state is never consulted, so every tooltip is drawn the same way.
 * getInstance lazily creates and caches one shared instance.
 */
package com.emc.ecuelaf.painters;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthContext;

/*
 * Singleton instance of the ToolTipPainter.
 */
public class ToolTipPainter
    extends ComponentPainter
{
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static ToolTipPainter _instance = null;
    private Color                 backgroundColor;
    private Color                 borderColor;

    /**
     * Singleton.
     * @return the instance of this class
     */
    public static ToolTipPainter getInstance()
    {
        if( _instance == null )
        {
            _instance = new ToolTipPainter();
        }
        return _instance;
    }

    /**
     * Constructor
     */
    public ToolTipPainter()
    {
        super();
        loadDefaults();
    }

    /**
     * Load the defaults specific to this class.
     */
    @Override
    public void loadDefaults()
    {
        UIDefaults defaults = UIManager.getDefaults();
        backgroundColor = defaults.getColor( "ToolTip.background" );
        // getColor returns null when the key is absent or does not hold a Color.
        borderColor = defaults.getColor( "ToolTip.border" );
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
        g2d.setColor( backgroundColor );
        // The one-pixel inset leaves the outer ring to paintBorder; a 50 by 20 area is filled 48
        // by 18.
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
        g2d.setColor( borderColor );
        // Subtracting one keeps the outline inside the area, since drawRect spans width+1 pixels.
        g2d.drawRect( x, y, width - 1, height - 1 );
    }
}
