/*
 * Renders tooltips through one shared UI instance and one shared property listener. When tip text
 * changes, the listener rewrites it as HTML in the font recorded by the latest installUI. It
 * splits the text on <br> or newlines and inserts further breaks at spaces past a maximum length.
 * When the owning component changes, a disabled owner gets the inactive border and colors.
 */
package com.emc.ecuelaf.UI;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicToolTipUI;

public class EcueTooltipUI extends BasicToolTipUI {
    /**
     * createUI returns this instance for every tooltip, so its instance fields are shared among
     * all of them.
     */
    static EcueTooltipUI sharedInstance = new EcueTooltipUI();
    private static PropertyChangeListener sharedPropertyChangedListener = null;
    /**
     * Read once when the class is initialized, so later changes to ToolTip.Maximum.Width have no
     * effect. An absent key gives 0.
     */
    static int MAX_WIDTH =  UIManager.getDefaults().getInt("ToolTip.Maximum.Width");
    
    private PropertyChangeListener propertyChangeListener;
    private static String _defaultFontName;
    private static int _fontSize;
    
    public static ComponentUI createUI(JComponent c) {
        return sharedInstance;
    }
    
    public void installUI(JComponent c) {
       super.installUI(c);
       // Replaces the global ToolTip.border entry with a line border in ToolTip.border.color. It
       // also records this tooltip's font for breakHTMLToolTip.
       UIManager.getDefaults().put("ToolTip.border", BorderFactory.createLineBorder(UIManager.getDefaults().getColor("ToolTip.border.color")));
       _defaultFontName = ((JToolTip)c).getFont().getFontName();
       _fontSize = ((JToolTip)c).getFont().getSize();
    }
    
    protected void installListeners(JComponent c) {
       propertyChangeListener = createPropertyChangeListener(c);
       c.addPropertyChangeListener(propertyChangeListener);
    }
    
    protected void uninstallListeners(JComponent c) {
       c.removePropertyChangeListener(sharedPropertyChangedListener);
       propertyChangeListener = null;
    }
    
    private PropertyChangeListener createPropertyChangeListener(JComponent c) {
        if (sharedPropertyChangedListener == null) {
            sharedPropertyChangedListener = new PropertyChangeHandler();
        }
        return sharedPropertyChangedListener;
     }
    
    private void componentChanged(JComponent c) {
        JComponent component = ((JToolTip) c).getComponent();
        // A disabled owner gets the inactive border and colors when the defaults define them,
        // falling back to the normal keys. An enabled owner, or no owner, gets the normal ones.
        if (component != null && !component.isEnabled()) {
            if (UIManager.getBorder("ToolTip.borderInactive") != null) {
                LookAndFeel.installBorder(c, "ToolTip.borderInactive");
            } else {
                LookAndFeel.installBorder(c, "ToolTip.border");
            }
            if (UIManager.getColor("ToolTip.backgroundInactive") != null) {
                LookAndFeel.installColors(c, "ToolTip.backgroundInactive", "ToolTip.foregroundInactive");
            } else {
                LookAndFeel.installColors(c, "ToolTip.background", "ToolTip.foreground");
            }
          } else {
            LookAndFeel.installBorder(c, "ToolTip.border");
            LookAndFeel.installColors(c, "ToolTip.background", "ToolTip.foreground");
        }
   }
    
    public static String breakHTMLToolTip(String oldString) {
       String fontName = _defaultFontName;
       // Any character above 0x100 switches the face to the logical Dialog font instead of the
       // recorded one.
       if (oldString != null && containsDoubleByte(oldString)) {
          fontName = "Dialog";
       }
       // Null text still yields one empty line, so the result is an HTML body holding a single
       // <br>.
       String[] lines = {""};
       if (oldString != null) {
          lines =  oldString.split("<br>|\n");
       }
       StringBuffer newString = new StringBuffer();
       newString.append("<html><body>");
       newString.append("<font face=\""+fontName+"\" size = \"" + _fontSize + "px\">");
       newString.append("");
       for (int i = 0; i < lines.length; i++) {
          newString.append(breakLine(lines[i]+"<br>", "<br>", MAX_WIDTH));
       }
       newString.append("</font></body></html>");
       return newString.toString();
    }
    
    /**
     * Inserts subString after the first space at or beyond desiredElementLength characters,
     * counting from just after the previous insertion. For "alpha beta gamma<br>" with "<br>" and
     * 6, the scan from index 6 reaches the space at 10 and inserts at 11, giving "alpha beta
     * <br>gamma<br>". It then restarts at 21 and finds no later space.
     */
    public static String breakLine(String s, String subString, int desiredElementLength) {

       StringBuffer st = new StringBuffer(s);

       if ((s != null) && (subString != null) && (s.length() > desiredElementLength)) {
          // Start our check after the desiredlength for substring
          for (int i = desiredElementLength; st.length() > i; i = i + subString.length() + desiredElementLength) {

             // Find the next instance of a space that starts after i
             while (st.length() > i && st.charAt(i) != ' ') {
                i++;
             }

             i++;

             // Make sure we haven't gone past the end of the string
             if (st.length() > i) {
                st = st.insert(i, subString);
             }
          }
       }
       return st.toString();
    }
    
    /**
     * Returns true as soon as any char code exceeds 0x100. s must not be null.
     */
    public static boolean containsDoubleByte (String s) {
       for (int i = 0; i < s.length(); i++) {
        int c= s.charAt(i);
        if (c > 0x100) // c is encoded as double-byte
            return true;
       }
       return false;
    }
    
    private static class PropertyChangeHandler implements PropertyChangeListener {
       
       public void propertyChange(PropertyChangeEvent e) {
          String name = e.getPropertyName();

          if (name.equals("tiptext") || "font".equals(name) || "foreground".equals(name)) {
             // remove the old html view client property if one
             // existed, and install a new one if the text installed
             // into the JLabel is html source.
             JToolTip tip = ((JToolTip) e.getSource());
             String text = tip.getTipText();
   
             if (name.equals("tiptext")) {
                // Non-empty text installs an HTML renderer for the wrapped text. Empty or null
                // text gives the tooltip an empty border instead.
                if (text != null && !text.equals("")) {
                    BasicHTML.updateRenderer(tip, breakHTMLToolTip(text));
                } else {
                   ((JComponent) e.getSource()).setBorder(BorderFactory.createEmptyBorder());
                }
             }
        } else if ("component".equals(name)) {
            JToolTip tip = (JToolTip)e.getSource();
            // Only tooltips whose UI is this class get the border and color update.
            if (tip.getUI() instanceof EcueTooltipUI) {
                EcueTooltipUI ui = (EcueTooltipUI) tip.getUI();
                ui.componentChanged(tip);
            }
        }
       }
    }   
}
