/*
 * Replaces the basic option pane's message area. A String message is rewritten as an HTML label in
 * the pane's font, with special characters escaped and the width capped, and it is stored back as
 * the pane's message before the basic code lays out the message components. A side icon, when
 * present, sits at the leading edge beside a one-pixel spacer.
 */
package com.emc.ecuelaf.UI;

import com.emc.guitoolkit.component.FxLabel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicOptionPaneUI;
import javax.swing.text.View;

import sun.swing.DefaultLookup;

public class EcueOptionPaneUI extends BasicOptionPaneUI {
   
   public static ComponentUI createUI(JComponent c) {
        return new EcueOptionPaneUI();
    }
   
   @Override
   protected boolean getSizeButtonsToSameWidth() {
       // Returning false lets each button keep its preferred width instead of all matching the
       // widest.
       return false;
   }
   
   @Override
   protected Container createMessageArea(){
      JPanel top = new JPanel();
      Border messageAreaBorder = (Border) DefaultLookup.get(optionPane, this, "OptionPane.messageAreaBorder");
      //If Theme or LAF has messageAreaBorder then use it
      if(messageAreaBorder!=null)
         top.setBorder(messageAreaBorder);
      else
         top.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
      top.setLayout(new BorderLayout());
      top.setOpaque(true);
      top.setBackground(UIManager.getDefaults().getColor("Dialog.background.color"));
      

      /* Fill the body. */
      Container body = new JPanel(new GridBagLayout());
      Container realBody = new JPanel(new BorderLayout());
      body.setName("OptionPane.body");
      realBody.setName("OptionPane.realBody");
      if (getIcon() != null) {
          JPanel sep = new JPanel();
          
          sep.setOpaque(false);
          sep.setName("OptionPane.separator");
          sep.setPreferredSize(new Dimension(1, 1));
          realBody.add(sep, BorderLayout.BEFORE_LINE_BEGINS);
      }
      realBody.add(body, BorderLayout.CENTER);

      
      GridBagConstraints cons = new GridBagConstraints();
      cons.gridy = 0;

      cons.gridx = 0;
      cons.gridwidth = GridBagConstraints.REMAINDER;
      cons.gridheight = 1;
      // The anchor falls back to CENTER when OptionPane.messageAnchor is unset. The 3-pixel bottom
      // inset spaces stacked message rows.
      cons.anchor = DefaultLookup.getInt(optionPane, this,
                                         "OptionPane.messageAnchor",
                                         GridBagConstraints.CENTER);
      cons.insets = new Insets(0,0,3,0);
      if (optionPane.getMessage() instanceof String) {
         String text = (String)optionPane.getMessage();
         javax.swing.text.View childView = null;
         FxLabel label;
         // Text already in HTML is used as is. Otherwise, for a 12-point font named Dialog, the
         // result starts <html><body><font face="Dialog" size = "12px"> followed by the escaped
         // text.
         if (BasicHTML.isHTMLString(text))
            label = new FxLabel(text);
         else {
            StringBuffer origin = new StringBuffer();
            origin.append("<html><body>");
            if (optionPane.getFont() != null)
               origin.append("<font face=\"" + optionPane.getFont().getName() + "\" size = \"" + optionPane.getFont().getSize() + "px\">");
            origin.append(escapeHtml(text));
            origin.append("</body></html>");
            label = new FxLabel(origin.toString());
         }
         formatLabel(label);
         label.setOpaque(false);
         // After this replacement a later call finds a label, not a String, and skips the
         // wrapping. getMessage below then returns this label.
         optionPane.setMessage(label);
      }
      addMessageComponents(body, cons, getMessage(), getMaxCharactersPerLineCount(), false);
      top.add(realBody, BorderLayout.CENTER);
      // The icon is added after realBody, so it sits at the leading edge of top, outside the
      // spacer.
      addIcon(top);     
      return top;
   }
   
   @Override
   protected void addIcon(Container top) {
       /* Apply the icon, if there is one */
       Icon sideIcon = getIcon();
       if (sideIcon != null) {
           JLabel iconLabel = new JLabel(sideIcon);
           iconLabel.setName("OptionPane.iconLabel");
           iconLabel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
           iconLabel.setVerticalAlignment(SwingConstants.CENTER);
           top.add(iconLabel, BorderLayout.BEFORE_LINE_BEGINS);
       }
   }
   
   /**
    * BasicHTML stores an HTML view as a client property only when the label's text is HTML. Sizing
    * that view to a fixed width with zero height makes the label's preferred height follow the
    * wrapped text. UIManager.getInt gives 0 when OptionPane.MaxMessageWidth is unset, which falls
    * back to 400 pixels.
    */
   private static void formatLabel(JLabel label) {
      javax.swing.text.View view = (javax.swing.text.View) label.getClientProperty(BasicHTML.propertyKey);
      if (view != null) {
         int width = UIManager.getInt("OptionPane.MaxMessageWidth");
         if (width == 0) {
            width = 400;
         }
         view.setSize(width, 0);
      }
   }

   /**
    * CRLF pairs are collapsed first, so each becomes a single <br>. For example "a<b & c\r\nd"
    * becomes "a&lt;b &amp; c<br>d". A lone carriage return passes through unchanged.
    */
   private static String escapeHtml(String s) {
      StringBuilder sb = new StringBuilder();
      for (char c : s.replace("\r\n", "\n").toCharArray()) {
         switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\n': sb.append("<br>"); break;
            default: sb.append(c);
         }
      }
      return sb.toString();
   }

}
