package com.emc.ecuelaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Implementation of the Icon interface that draw a colored square with black border.
 */
class ColorIcon implements Icon {
   private Color _color;

   /**
    * Constructor.
    * @param color color of the icon to paint
    */
   public ColorIcon(Color color) {
      _color = color;
   }
   
   public int getIconWidth() {
      return 20;
   }
   
   public int getIconHeight() {
      return 16;
   }

   public void paintIcon(Component c, Graphics g, int x, int y) {
      if (_color != null) {
         g.setColor(_color);
         g.fillRect(x, y, getIconWidth(), getIconHeight());
         g.setColor(Color.BLACK);
         // drawRect covers one pixel more than its width and height, so subtracting one keeps the
         // black outline inside the 20 by 16 area. A null color paints nothing.
         g.drawRect(x, y, getIconWidth()-1, getIconHeight()-1);
      }
   }
}
