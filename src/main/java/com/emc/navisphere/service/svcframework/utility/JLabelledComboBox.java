/*
 * Wraps a JComboBox with a label placed in the left cell of a two-column grid, and forwards
 * selection, model, listener and tool-tip calls straight to the combo box. The panel also acts as
 * an ItemSelectable by passing item listeners and selected objects through, and getMenu builds a
 * menu copy of the current items whose entries change the combo box selection.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;

public class JLabelledComboBox extends JPanel implements ItemSelectable {
   private JLabel _label;
   private JComboBox _list;

   public JLabelledComboBox(String label){
         this(label, JLabel.LEFT, null);
   }

   public JLabelledComboBox(String label, int justification){
         this(label, justification, null);
   }

   public JLabelledComboBox(String label, int justification, String toolTip){
      // Maps the label justification to the panel's horizontal alignment: RIGHT or TRAILING give
      // right, CENTER gives center, and anything else, such as LEADING, gives left.
      setAlignmentX(justification == JLabel.RIGHT || justification == JLabel.TRAILING ? RIGHT_ALIGNMENT
            : justification == JLabel.CENTER ? CENTER_ALIGNMENT : LEFT_ALIGNMENT);

      _label = new JLabel(label, justification);
      _list = new JComboBox(new DefaultComboBoxModel());
      _list.setToolTipText(toolTip);
      _label.setLabelFor(_list);

      //set layout of combo box to the right of its label
      setLayout(new GridLayout(0, 2, 5, 5));

      JPanel labelPanel = new JPanel();
      labelPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

      //add label to the panel
      labelPanel.add(_label);
      labelPanel.add(Box.createHorizontalStrut(5));

      this.add(labelPanel);
      this.add(_list);
   }

   public void setModel(DefaultComboBoxModel model){
         _list.setModel(model);
   }

   public DefaultComboBoxModel getModel(){
         // The cast holds because every model this class installs, through the constructors or
         // setModel, is a DefaultComboBoxModel.
         return (DefaultComboBoxModel) _list.getModel();
   }

   public JLabelledComboBox(String label, String[] list, int justification){
         this(label, justification);
         _list.setModel(new DefaultComboBoxModel(list));
   }

   public JLabelledComboBox(String label, String[] list){
         this(label, list, JLabel.LEFT);
   }

   public void setSelectedItem(Object obj){
         _list.setSelectedItem(obj);
   }

   public void setText(String txt){
        // When the combo box is not editable and txt is not among the items, JComboBox leaves the
        // current selection as it was.
        _list.setSelectedItem(txt);
   }


   /**
    * Returns null when nothing is selected; the selected item must be a String for this cast to
    * succeed.
    */
   public String getText(){
         return(String) _list.getSelectedItem();
   }

   public int getSelectedIndex(){
         return _list.getSelectedIndex();
   }

   public Object getSelectedItem(){
         return _list.getSelectedItem();
   }

   public Object[] getSelectedObjects(){
         return _list.getSelectedObjects();
   }

   public void addItemListener(ItemListener l){
         _list.addItemListener(l);
   }

   public void removeItemListener(ItemListener l){
         _list.removeItemListener(l);
   }

   /**
    * The menu is a snapshot titled by the label text, with one entry per item present now, so
    * items added later do not appear in it.
    */
   public JMenu getMenu(){
      JMenu menu = new JMenu(_label.getText());

      for(int i=0; i<getModel().getSize(); i++){
         final Object obj = getModel().getElementAt(i);
         menu.add(getAction(obj));
      }

      return menu;
   }

   private AbstractAction getAction(final Object obj){
      return(
         new AbstractAction(obj.toString()){
            public void actionPerformed(ActionEvent evt){
               _list.setSelectedItem(obj);
            }
         }
      );
   }

   public void setEditable(boolean b){_list.setEditable(b);};

   public void addItem(Object item){_list.addItem(item);};

   public void setSelectedIndex(int i){_list.setSelectedIndex(i);};

   public void addActionListener(ActionListener l){_list.addActionListener(l);};

   public void setToolTipText(String toolTip) {_list.setToolTipText(toolTip);};

   public String getToolTipText(){return _list.getToolTipText();}

}
