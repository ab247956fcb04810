package com.emc.navisphere.commapi.interfaces;

import java.util.Vector;

/**
 * Interface for filtering views (Component Tables)
 */
public interface IViewFilter extends com.emc.navisphere.gui.core.tree.IFilter {
    public Object getValueAt(Object data, int rowIndex);

    /**
     * Returns a raw Vector, so its element type is not fixed here.
     */
    public Vector getFilteredObjects();
}
