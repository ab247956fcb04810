/*
 * Wraps a Border so its insets and painting run against a Swing component built from the UIManager
 * key, not the component Swing passes in. Any exception from the wrapped border becomes zero
 * insets or no painting.
 */
package com.emc.ecuelaf;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * Adapter to a border.
 */
class BorderAdapter implements Border {
   private Border _border;
   private Component _component;

   /**
    * Constructor.
    * @param border Border
    * @param key key for UIManager
    */
   public BorderAdapter(Border border, String key) {
      _border = border;
      try {
         // For "Button.border" the text before the last dot gives javax.swing.JButton. A null or
         // dotless key, or a class that cannot be loaded or created, leaves _component null, so
         // the caller's component is used.
         int index = key.lastIndexOf('.');
         if (index != -1) {
            String className = "javax.swing.J" + key.substring(0, index);
            _component = (Component) Class.forName(className).newInstance();
         }
      } catch (Exception e) {}
   }

   public boolean isBorderOpaque() {
      return _border.isBorderOpaque();
   }
   
   public Insets getBorderInsets(Component c) {
       try {
          Component component = _component != null ? _component : c;
          return _border.getBorderInsets(component);
       } catch (Exception e) {
          return new Insets(0,0,0,0);
       }
   }
   
   public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
       try {
          Component component = _component != null ? _component : c;
          _border.paintBorder(component, g, x, y, w, h);
       } catch (Exception e) {}
   }
}
