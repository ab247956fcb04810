package com.emc.clariion.utility;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

/**
 * A list of ItemListeners for classes that implement ItemSelectable themselves.
 */
public class NotifyItemListeners {
    private ArrayList<ItemListener> listeners = new ArrayList<ItemListener>();

    /**
     * A listener already in the list is not added again.
     */
    public synchronized void addItemListener(ItemListener l) {
        if (l != null && !listeners.contains(l))
            listeners.add(l);
    }

    public synchronized void removeItemListener(ItemListener l) {
        listeners.remove(l);
    }

    /**
     * Listeners are called in the order they were added, from a copy of the list, so a listener
     * may remove itself.
     */
    public void fireItemStateChanged(ItemEvent e) {
        ArrayList<ItemListener> copy;
        synchronized (this) {
            copy = new ArrayList<ItemListener>(listeners);
        }
        for (int i = 0; i < copy.size(); i++)
            copy.get(i).itemStateChanged(e);
    }

    /**
     * Sends a SELECTED event for item from source.
     */
    public void fireItemStateChanged(ItemSelectable source, Object item) {
        fireItemStateChanged(new ItemEvent(source, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
    }
}
