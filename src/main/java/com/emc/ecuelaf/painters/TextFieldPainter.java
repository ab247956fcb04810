/*
 * Paints Synth text-field backgrounds and borders. getInstance lazily caches one instance, whose
 * constructor reads the disabled-background and border colors from UIManager defaults. Enabled
 * fields are filled with their own background color, so a background set on the field itself still
 * shows.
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
 * Singleton instance of the TextFieldPainter.
 */
public class TextFieldPainter
    extends ComponentPainter
{
    private static TextFieldPainter _instance                = null;
    private Color                   _backgroundDisabledColor;
    private Color                   _borderColor;

    /**
     * Constructor
     */
    public TextFieldPainter()
    {
        super();
        loadDefaults();
    }

    /**
     * Singleton.
     * @return the instance of this class
     */
    public static TextFieldPainter getInstance()
    {
        if( _instance == null )
        {
            _instance = new TextFieldPainter();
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

        // Only a state exactly equal to DISABLED uses the theme color; DISABLED combined with any
        // other flag falls through to the component's own background.
        if( context.getComponentState() == SynthConstants.DISABLED )
        {
            g2d.setColor( _backgroundDisabledColor );
        }
        else
        {
            // Read on every paint, so a background change on the component shows at the next
            // repaint without reloading defaults.
            g2d.setColor( context.getComponent().getBackground() );
        }

        // Inset by one pixel on all sides; the outer ring is left for paintBorder.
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
        // Width minus one because drawRect covers width+1 pixels, which makes the outline fill the
        // area exactly.
        g2d.drawRect( x, y, width - 1, height - 1 );
    }
}
