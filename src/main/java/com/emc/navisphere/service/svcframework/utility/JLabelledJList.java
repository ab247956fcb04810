/*
 * Stacks a label above a scrollable JList and forwards model and selection calls to the list.
 */
package com.emc.navisphere.service.svcframework.utility;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class JLabelledJList extends JPanel{
   private JLabel label;
   private JList list;
   /**
    * Kept alongside the list's own model so getModel can return a DefaultListModel without a cast;
    * setModel keeps the two the same.
    */
   private DefaultListModel model;
   private JScrollPane scroll;

   public JLabelledJList(String label, DefaultListModel model){
         list = new JList();
         this.label = new JLabel(label);
         scroll = new JScrollPane(list);

         // Runs after the list exists, since setModel installs the model on it.
         setModel(model);

         setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

         this.add(this.label);
         this.add(scroll);
   }

   public JLabelledJList(String label){
         this(label, new DefaultListModel());
   }

   public DefaultListModel getModel(){
      return model;
   }

   public void setModel(DefaultListModel model){
      this.model = model;
      list.setModel(model);
   }

   public void setPrototypeCellValue(Object obj){
      list.setPrototypeCellValue(obj);
   }

   public void setSelectionModel(ListSelectionModel model){
      list.setSelectionModel(model);
   }

   public ListSelectionModel getSelectionModel(){
      return list.getSelectionModel();
   }

   /**
    * Returns null when no row is selected.
    */
   public Object getSelectedValue(){
      return list.getSelectedValue();
   }

   public void setSelectedIndex(int index){
      list.setSelectedIndex(index);
   }

   public int getSelectedIndex(){
      return list.getSelectedIndex();
   }

   /**
    * The boolean is passed on as JList's shouldScroll flag, which scrolls the list to show the
    * selected value.
    */
   public void setSelectedValue(Object obj, boolean b){
      list.setSelectedValue(obj, b);
   }

}
