/*
 * Pairs a label with a JTextField in a two-column grid, with the label in a left-aligned inner
 * panel and the field in the right cell, and forwards text, tool-tip, editing and document calls
 * to the field. The shorter constructors fill in no tool tip, no listener, left alignment or zero
 * columns.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;

public class JLabelledTextField extends JPanel{
   private JLabel _label;
   private JTextField _text;

   /**
    * A non-null l is attached before the final postActionEvent, so it receives one action event
    * for the initial empty text while the object is still being built.
    */
   public JLabelledTextField(String label, int columns, int alignment, String toolTip, ActionListener l){
      this.setAlignmentX(alignment == JLabel.CENTER ? CENTER_ALIGNMENT
            : (alignment == JLabel.RIGHT || alignment == JLabel.TRAILING) ? RIGHT_ALIGNMENT : LEFT_ALIGNMENT);

      //create our label
      _label = new JLabel(label, alignment);

      //create the text field
      _text = new JTextField(columns);
      _text.setToolTipText(toolTip);
      if(l != null) _text.addActionListener(l);

      //set the layout
      this.setLayout(new GridLayout(0,2,5,5));

      //tie the label with the text field
      _label.setLabelFor(_text);

      //create a panel for the label
      JPanel panel = new JPanel();
      panel.setLayout(new FlowLayout(FlowLayout.LEFT));

      //add the label to the panel
      panel.add(_label);
      panel.add(Box.createHorizontalStrut(5));

      this.add(panel);
      this.add(_text);

      //fire an initial action event to the listeners
      _text.postActionEvent();
   }

   public JLabelledTextField(String label, int columns, int alignment, String toolTip){
      this(label, columns, alignment, toolTip, null);
   }

   public JLabelledTextField(String label, int columns, int alignment){
      this(label, columns, alignment, null, null);
   }

   public JLabelledTextField(String label, int columns){
      this(label, columns, JLabel.LEFT, null, null);
   }

   public JLabelledTextField(String label){
      this(label, 0, JLabel.LEFT, null, null);
   }

   public void selectAll(){
      _text.selectAll();
   }

   public boolean isEditable(){
      return _text.isEditable();
   }

   /**
    * Turning editing off also disables the field, so a read-only field is shown greyed out and
    * cannot take focus.
    */
   public void setEditable(boolean b){
      _text.setEditable(b);
      _text.setEnabled(b);
   }

   public void setSize(int x, int y){
      _text.setSize(x, y);
   }

   public void setText(String txt){
      _text.setText(txt);
   }

   public String getText(){
      return _text.getText();
   }

   /**
    * Sets the tool tip only on the text field, not on the label or this panel.
    */
   public void setToolTipText(String text){
      _text.setToolTipText(text);
   }

   public String getToolTipText(){
      return _text.getToolTipText();
   }

   public void postActionEvent(){
      _text.postActionEvent();
   }

   /**
    * Gives access to the field's Document, for example to attach a DocumentListener that sees each
    * edit.
    */
   public Document getDocument(){return _text.getDocument();}
}
