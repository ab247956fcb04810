/*
 * Draws one image centred inside the panel's border and keeps the preferred size equal to the
 * image plus the border insets. The image constructor, setImage and setBorder all recompute the
 * preferred size. Painting lets JPanel paint first, then centres the image in the area inside the
 * insets.
 */
package com.emc.guitoolkit.component;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;
import javax.swing.border.Border;

public class FxImagePanel extends JPanel {
    /**
     * Image to display
     */
    private Image image=null;
    /**
     * ImageObserver
     */
    private ImageObserver imageObserver;

    public FxImagePanel() {
        super();
    }

    public FxImagePanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public FxImagePanel(LayoutManager layoutManager) {
        super(layoutManager);
    }

    public FxImagePanel(LayoutManager layoutManager, boolean isDoubleBuffered) {
        super(layoutManager, isDoubleBuffered);
    }

    public FxImagePanel(Image argImage) {
        image=argImage;
        adjustPreferredSize();
    }

    public void setImage(Image argImage) {
        image=argImage;
        adjustPreferredSize();
    }

    public Image getImage() {
        return (image);
    }

    /**
     * A null image leaves the previous preferred size in place. The imageObserver field is passed
     * as the observer for the width and height lookups.
     */
    private void adjustPreferredSize() {
        if (image != null) {
            int width=image.getWidth(imageObserver);
            int height=image.getHeight(imageObserver);

            // Adjust size for border
            Border border=getBorder();
            if (border != null) {
                Insets insets=border.getBorderInsets(this);
                if (insets != null) {
                    // For example, a 100x50 image with insets of 5 on every side gives a preferred
                    // size of 110x60.
                    width=width + insets.left + insets.right;
                    height=height + insets.top + insets.bottom;
                }
            }
            setPreferredSize(new Dimension(width, height));
        }
    }

    /**
     * Overridden so that when the border changes, the new insets are folded into the preferred
     * size.
     */
    @Override public void setBorder(Border argBorder) {
        super.setBorder(argBorder);
        adjustPreferredSize();
    }

    @Override public void paintComponent(Graphics argGraphics) {
        int leftPadding=0;
        int rightPadding=0;
        int topPadding=0;
        int bottomPadding=0;
        int width=getWidth();
        int height=getHeight();
        Insets insets=null;

        // Adjust for border
        Border border=getBorder();
        if (border != null) {
            insets=border.getBorderInsets(this);
            if (insets != null) {
                leftPadding=insets.left;
                rightPadding=insets.right;
                bottomPadding=insets.bottom;
                topPadding=insets.top;
                // The width and height now describe only the interior area inside the border, and
                // are used solely to centre the image.
                width=width - leftPadding - rightPadding;
                height=height - topPadding - bottomPadding;
            }
        }
        // The background is painted before the image so that it does not cover the image.
        super.paintComponent(argGraphics);

        if (image != null) {
            int imageWidth=image.getWidth(imageObserver);
            int imageHeight=image.getHeight(imageObserver);
            // For example, an interior of 200x100 and an image of 80x40 give x=60 and y=30, which
            // are then shifted by the left and top insets. An image larger than the interior gets
            // a negative offset and overflows evenly on both sides.
            int x=(width - imageWidth) / 2;
            int y=(height - imageHeight) / 2;
            // Passing the panel as observer lets it repaint as an image that loads in stages
            // arrives.
            argGraphics.drawImage(image, x + leftPadding, y + topPadding, this);
        }
    }
}
