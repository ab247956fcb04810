package com.emc.guitoolkit.menu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.IFxOrderable;

import javax.swing.JPopupMenu;

import org.w3c.dom.Node;

/**
 * <code>FxSeparator</code> extends <code>JPopupMenu.Separator</code>
 * to provide some additional advantages, making the component a first
 * class menu item component.
 */
public class FxSeparator
        extends JPopupMenu.Separator
        implements IFxOrderable, Cloneable {
    /**
     * Member variable nOrder
     */
    private int _nSortOrder = 0;

    /**
     * Default constructor
     */
    public FxSeparator() {
        super();
    }

    /**
     * Constructs a separator based on a DOM node
     *
     * @param node <code>Node</code>
     */
    public FxSeparator(Node node) {
        // Only the sort order is read from the node. Its default of 0 keeps an unordered separator
        // in document order among other items with order 0.
        _nSortOrder = FxXMLLoader.
                getAttributeValueAsInt(node, "sortorder", 0);
    }

    /**
     * Returns the sort order
     *
     * @return int
     */
    public int getSortOrder() {
        return _nSortOrder;
    }

    /**
     * Clone
     *
     * @return Object
     */
    public Object clone() {
        FxSeparator separator = null;

        try {
            // Needs an accessible no-argument constructor in the runtime class. Only the sort
            // order carries over.
            separator = (FxSeparator) getClass().newInstance();

            //
            //  Assign sort order
            //
            separator._nSortOrder = _nSortOrder;

        } catch (Exception e) {
            //
            //  Log an error
            //
            FxCoreLogManager.getCoreLogger(this).exception(e);
            separator = null;
        }

        // Null on failure.
        return separator;
    }
}
