package com.emc.navisphere.service.svcframework.utility;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Simple Class extends JPanel and creates a label and a combo box.
 */
public class NamedComboBox extends JPanel {

    String name;
    String[] stringList;
    JLabel label = null;
    JComboBox list = null;
    ComboBoxModel model = null;
    
    /**
     * Constructor
     * @param name
     */
    public NamedComboBox(String name){
        this.name = name;
        
        this.label = new JLabel(name);
        // Index 0 holds a "Select <name>" placeholder, and the combo box stays disabled until
        // addItems supplies real entries.
        this.stringList = new String[1];
        stringList[0] = "Select " + name;
        this.model = new DefaultComboBoxModel(stringList);
        this.list = new JComboBox(model);
        
        this.add(this.label);
        this.add(this.list);
        list.setEnabled(false);
    }
    
    /**
     * Called to display items for select. Define the selection
     * and then places it in the combo box.
     * @param itemList
     */
    public void addItems(String[] itemList){
        
        // The placeholder is put first, so itemList[i] sits at position i+1.
        stringList = new String[itemList.length+1];
        stringList[0] = "Select " + name;
        for(int i=0;i<itemList.length;i++){
            this.stringList[i+1] = itemList[i];
        }
        model = new DefaultComboBoxModel(stringList);
        // Each call resets the selection to the placeholder.
        model.setSelectedItem(model.getElementAt(0));
        list.setModel(model);
        list.setEnabled(true);
    }
    /**
     * Method called to get the selected item
     * @return String of the item selected.
     */
    public String getSelectedItem(){
        // Returns the placeholder text when the user has not chosen anything.
        return (String)list.getSelectedItem();
    }
    /**
     * Return the index of the item not the string selected.  It also finds the
     * index of the item in the original list so invalid entries are -1 not 0
     * @return int index of the item selected.
     */
    public int getSelectedIndex(){
        String selectedItem = (String)list.getSelectedItem();
        int index = -1;
        
        for(int i=0;i<this.stringList.length;i++){
            if(selectedItem.equals(stringList[i])){
                // Undoes the placeholder shift: the placeholder gives -1 and the first real item
                // gives 0. With duplicate strings, the first match wins.
                index = i-1;
                break;
            }
        }
        return index;
    }
}
