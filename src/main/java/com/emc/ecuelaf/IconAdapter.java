/*
 * Wraps an Icon so painting runs against a Swing component built from the UIManager key, not the
 * caller's component. Size comes straight from the wrapped icon, and paint failures are swallowed.
 */
package com.emc.ecuelaf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Adapter to an icon.
 */
class IconAdapter implements Icon {
   private Icon _icon;
   private Component _component;

   /**
    * Constructor.
    * @param icon Icon
    * @param key key for UIManager
    */
   public IconAdapter(Icon icon, String key) {
      _icon = icon;
      try {
         // "Button.icon" gives javax.swing.JButton. On any failure _component stays null.
         int index = key.lastIndexOf('.');
         if (index != -1) {
            String className = "javax.swing.J" + key.substring(0, index);
            _component = (Component) Class.forName(className).newInstance();
         }
      } catch (Exception e) {}
   }

   public int getIconWidth() {
      return _icon.getIconWidth();
   }
   
   public int getIconHeight() {
      return _icon.getIconHeight();
   }

   public void paintIcon(Component c, Graphics g, int x, int y) {
      try {
         Component component = _component != null ? _component : c;
         _icon.paintIcon(component, g, x, y);
      } catch (Exception e) {}
   }
}
