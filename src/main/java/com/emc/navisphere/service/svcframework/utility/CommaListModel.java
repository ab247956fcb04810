/*
 * A list model loaded from a comma separated string that keeps a matching string up to date. It
 * listens to its own data events. After any add, removal or change it rebuilds the string and
 * passes it to its item listeners. getSelectedObjects reports that string as the single selected
 * object.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.utility.NotifyItemListeners;

import java.awt.ItemSelectable;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Same thing as a DefaultListModel but can be written to a comma list
 */
public class CommaListModel 
    extends DefaultListModel
    implements ItemSelectable, ListDataListener {

    private NotifyItemListeners listeners = new NotifyItemListeners();

    private String commaList;


    /** create from a comma separated list */
    public CommaListModel(String list) {
        super();
        // The argument is kept as given until the first change, after which the rebuilt form,
        // which has a trailing comma, replaces it.
        this.commaList = list;
        ArrayList array = Settings.parseCommaList(list);  
        for (int i = 0; i < array.size(); i++) addElement((String)array.get(i));
        // The model registers itself only after the initial elements are added, so loading fires
        // no item events.
        this.addListDataListener(this);
    }

    public void intervalAdded(ListDataEvent e) { genCommaList(); }
    public void intervalRemoved(ListDataEvent e) { genCommaList(); }
    public void contentsChanged(ListDataEvent e) { genCommaList(); }

    public void addItemListener(ItemListener listener) { listeners.addItemListener(listener); }
    public void removeItemListener(ItemListener listener) { listeners.removeItemListener(listener); }
    public Object [] getSelectedObjects() { return new Object [] { commaList }; }
    public String getCommaList() { return commaList; }

    private void genCommaList() {
        commaList = "";
        int size = this.size();
        for (int i = 0; i < size; i++) {
            String comp = (String) this.get(i);
            // Each element is followed by a comma, so ["a","b"] gives "a,b," and an empty model
            // gives "".
            commaList = commaList + comp + ",";
        }
        // Listeners are told after every single data event, so adding three elements one at a time
        // fires three notifications.
        listeners.fireItemStateChanged(this, getCommaList());

    }
}
