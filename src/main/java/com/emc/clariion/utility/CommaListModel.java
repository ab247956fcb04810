/*
 * A list model whose elements mirror a comma-separated string. The constructor fills the model
 * from the parsed string and then registers the model as its own data listener. After that, every
 * add, remove or change rebuilds the string and passes it to the item listeners.
 * getSelectedObjects and getCommaList both expose that string.
 */
package com.emc.clariion.utility;

import java.awt.ItemSelectable;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Class to interface the comma List Model to JList
 */
public class CommaListModel extends DefaultListModel implements ItemSelectable, ListDataListener {
    private NotifyItemListeners listeners = new NotifyItemListeners();
        private String commaList;

        public CommaListModel(String commaList) {
            this.commaList = commaList;

            // Elements are added before the self-listener is registered, so the initial fill keeps
            // the constructor's string unchanged.
            ArrayList list = Settings.parseCommaList( commaList );
            String s;

            for ( int i=0; i<list.size(); i++ ) {
                s = (String)list.get(i);
                addElement(s);
            }

            addListDataListener(this);
        }

        public void intervalAdded(ListDataEvent e) {
            genCommaList();
        }
        public void intervalRemoved(ListDataEvent e) {
            genCommaList();
        }
        public void contentsChanged(ListDataEvent e) {
            genCommaList();
        }

        public void addItemListener(ItemListener l) {
            listeners.addItemListener(l);
        }

        public void removeItemListener(ItemListener l) {
            listeners.removeItemListener(l);
        }

        /**
         * The single selected object is the current comma string, not a list element.
         */
        public Object[] getSelectedObjects() {
            return new Object[] { commaList };
        }

        public String getCommaList() {
            return commaList;
    }

    private void genCommaList() {
        // Each element is followed by a comma, so elements "a" and "b" give "a,b,", and an empty
        // model gives "".
        commaList = "";
        int size = size();

        for(int i=0; i<size; i++) {
            // The cast assumes every element is a String.
            String string = (String)get(i);
            commaList += string + ",";
        }

        listeners.fireItemStateChanged(this, getCommaList());
    }
}
