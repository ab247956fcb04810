/*
 * Pairs a label with a JPasswordField in a two-column grid, with the label in a left-aligned inner
 * panel and the field in the right cell. The shorter constructors all delegate to the
 * five-argument one, filling in no tool tip, no listener, left alignment or zero columns.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * <code>JLabelledPasswordField</code> class.
 */
public class JLabelledPasswordField extends JPanel {
   private JLabel _label;
   private JPasswordField _text;

   /**
    * The listener is attached before the final postActionEvent, so a non-null l receives one
    * action event, carrying the still empty field, before the constructor returns.
    */
   public JLabelledPasswordField(String label, int columns, int alignment, String toolTip, ActionListener l){
      // CENTER gives center alignment, RIGHT or TRAILING give right, and any other value gives
      // left.
      this.setAlignmentX(alignment == JLabel.CENTER ? CENTER_ALIGNMENT : (alignment == JLabel.RIGHT || alignment == JLabel.TRAILING) ? RIGHT_ALIGNMENT : LEFT_ALIGNMENT);

      //create our label
      _label = new JLabel(label, alignment);

      //create the PasswordField
      _text = new JPasswordField(columns);
      _text.setToolTipText(toolTip);
      if(l != null) _text.addActionListener(l);

      //set the layout
      this.setLayout(new GridLayout(0,2,5,5));

      //tie the label with the PasswordField
      _label.setLabelFor(_text);

      //create a panel for the label
      JPanel labelPanel = new JPanel();
      labelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      labelPanel.add(_label);
      labelPanel.add(Box.createHorizontalStrut(5));

      //add label and PasswordField to the panel
      this.add(labelPanel);
      this.add(_text);

      //fire an initial action event to the listeners
      _text.postActionEvent();
   }

   public JLabelledPasswordField(String label, int columns, int alignment, String toolTip){
      this(label, columns, alignment, toolTip, null);
   }

   public JLabelledPasswordField(String label, int columns, int alignment){
      this(label, columns, alignment, null, null);
   }

   public JLabelledPasswordField(String label, int columns){
      this(label, columns, JLabel.LEFT, null, null);
   }

   public JLabelledPasswordField(String label){
      // Zero columns lets the field's preferred width come from its content rather than from a
      // column count.
      this(label, 0, JLabel.LEFT, null, null);
   }

   public void selectAll(){
      _text.selectAll();
   }

   /**
    * Resizes only the password field, not this panel; the grid layout may reset it on the next
    * layout pass.
    */
   public void setSize(int x, int y){
      _text.setSize(x, y);
   }

   public void setText(String txt){
      _text.setText(txt);
   }

   public void setToolTipText(String text){
      _text.setToolTipText(text);
   }

   public String getToolTipText(){
      return _text.getToolTipText();
   }

   public char[] getPassword(){
      return _text.getPassword();
   }

   public void setEchoChar(char c){
      _text.setEchoChar(c);
   }

   public void postActionEvent(){
      _text.postActionEvent();
   }
}
