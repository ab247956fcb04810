package com.emc.navisphere.gui.common.treetable;

import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * Base of the tree table cell editors: keeps the CellEditorListeners and tells them when editing
 * stops or is cancelled. A subclass supplies the editor component and decides which events start
 * editing.
 */
public class JNfxAbstractCellEditor implements CellEditor {

    protected EventListenerList listenerList = new EventListenerList();

    public Object getCellEditorValue() { return null; }

    public boolean isCellEditable(EventObject e) { return true; }

    public boolean shouldSelectCell(EventObject anEvent) { return false; }

    public boolean stopCellEditing() {
        fireEditingStopped();
        return true;
    }

    public void cancelCellEditing() {
        fireEditingCanceled();
    }

    public void addCellEditorListener(CellEditorListener l) {
        listenerList.add(CellEditorListener.class, l);
    }

    public void removeCellEditorListener(CellEditorListener l) {
        listenerList.remove(CellEditorListener.class, l);
    }

    /**
     * Tells the listeners, last added first, that editing stopped.
     */
    protected void fireEditingStopped() {
        Object[] listeners = listenerList.getListenerList();
        ChangeEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == CellEditorListener.class) {
                if (event == null)
                    event = new ChangeEvent(this);
                ((CellEditorListener) listeners[i + 1]).editingStopped(event);
            }
        }
    }

    /**
     * Tells the listeners, last added first, that editing was cancelled.
     */
    protected void fireEditingCanceled() {
        Object[] listeners = listenerList.getListenerList();
        ChangeEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == CellEditorListener.class) {
                if (event == null)
                    event = new ChangeEvent(this);
                ((CellEditorListener) listeners[i + 1]).editingCanceled(event);
            }
        }
    }
}
