/*
 * Paints a one-pixel line, light gray unless another colour is given, along the top edge at y = 0
 * across the component's full width.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class HorizontalLineComponent extends JComponent {
    private static final long serialVersionUID = -2389973701699392129L;
    
    private Color color;
    
    private static final Color DEFAULT_COLOR = Color.lightGray;
    
    public HorizontalLineComponent() {
        this(DEFAULT_COLOR);
    }
    
    public HorizontalLineComponent(Color color) {
        this.color = color;
    }    
    
    public void paintComponent(Graphics g) {
        g.setColor(color);
        g.drawLine(0,0,getWidth(),0);
    }
}
