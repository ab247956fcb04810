/*
 * Paints a buffered image as a component's border, either stretched to fill the whole border
 * rectangle or drawn once at its natural size, and reserves no insets. The image is fixed at
 * construction, and the one-argument constructor chooses stretching.
 */
package com.emc.navisphere.gui.common.utilities;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.border.Border;

public class JNfxDesktopTiledBorder implements Border
{
    private BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    private boolean scale = true;

    static public final boolean SCALE    = true;
    static public final boolean NO_SCALE = false;

    public JNfxDesktopTiledBorder(BufferedImage img) {
        this(img, SCALE);
    }

    public JNfxDesktopTiledBorder(BufferedImage img, boolean aScale) {
        super();
        scale = aScale;
        image = img;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        Graphics2D g2 = (Graphics2D)g;
        long t = System.currentTimeMillis();
        if(scale) {
            AffineTransform xform = new AffineTransform();
            // The scale factors map the image onto the w by h area: a 50x25 image in a 200x100
            // border gets factors 4.0 and 4.0. The transform carries only this scale, so the image
            // is drawn from the graphics origin.
            xform.scale(((double)w)/(double)image.getWidth(), ((double)h)/(double)image.getHeight());
            g2.drawImage(image, xform, c);
        }
        else
            g2.drawImage(image, new AffineTransform(), c);
    }

    public Insets getBorderInsets(Component c)
    {
      // No room is reserved for the border, so the image does not change how the component's
      // content is laid out.
      return new Insets(0,0,0,0);
    }

    public boolean isBorderOpaque()
    {
      // Reported as opaque, so Swing treats every pixel of the border area as painted by this
      // border.
      return true;
    }
    public BufferedImage getImage() {
    	return image;
    }
}
