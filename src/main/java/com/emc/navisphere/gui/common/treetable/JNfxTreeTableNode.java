/*
 * A tree node holding one string per table column. It also holds a leaf flag fixed at
 * construction, an associated object, an icon string, and expanded and expandable flags that are
 * set only by callers. The table reads column text through getElementAt when sizing columns and
 * reads isExpanded when expanding paths. Nodes sort by the text of their first column.
 */
package com.emc.navisphere.gui.common.treetable;

import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

public class JNfxTreeTableNode extends DefaultMutableTreeNode implements
        Comparable {
    /**
     * The constructor and setColumnElements store the caller's array without copying it, so later
     * changes to that array show through.
     */
    protected String[] _colElts = null;
    boolean _expanded = false;
    boolean _bLeaf = false;
    private Object _associatedNaviObj = null;
    private String _iconString = null;


    boolean _expandable = true;

    public JNfxTreeTableNode(String[] colElts, Object associatedObj,
                             boolean bLeaf) {
        _colElts = colElts;
        _bLeaf = bLeaf;
        setAssociatedObj(associatedObj);
    }

    public JNfxTreeTableNode(String colEls) {
        _colElts = new String[1];
        _colElts[0] = colEls;
        _bLeaf = false;
        setAssociatedObj(null);
    }

    /**
     * Shares the source's column array and associated object. The icon string, parent and children
     * are not carried over, and the expanded and expandable flags start at their defaults.
     */
    public JNfxTreeTableNode(JNfxTreeTableNode obj) {
        _colElts = obj._colElts;
        _bLeaf = obj._bLeaf;
        _associatedNaviObj = obj._associatedNaviObj;
    }

    public void setChildren(Object[] children) {
        // Every element must be a JNfxTreeTableNode or the cast fails. Elements are appended in
        // array order.
        for (int i = 0; i < children.length; i++) {
            add((JNfxTreeTableNode) children[i]);
        }
    }


    public void setIconString(String anIconString) {
        _iconString = anIconString;
    }

    public String getIconString() {
        return _iconString;
    }

    // Checks if object is a leaf in the tree
    public boolean isLeaf() {
        // Leafness is the constructor's flag, not whether the node has children.
        return _bLeaf;
    }

    public void setColumnElements(String[] colElts) {
        _colElts = colElts;
    }

    public String[] getColumnElements() {
        return _colElts;
    }

    public String getElementAt(int idx) {
        // Returns an empty string for a null array or an index past the end.
        if (_colElts == null || idx >= _colElts.length) {
            return "";
        } else {
            return _colElts[idx];
        }
    }

    public String toString() {
        if (_colElts != null) {
            return _colElts[0];
        } else {
            return "UNKNOWN";
        }
    }

    public void setAssociatedObj(Object obj) {
        _associatedNaviObj = obj;
    }

    public Object getAssociatedObj() {
        return _associatedNaviObj;
    }

    public static JNfxTreeTableNode getNodeFromList(ArrayList list, int i,
                                                    int elemCount) {
        JNfxTreeTableNode node = (JNfxTreeTableNode) list.get(i);

        return new JNfxTreeTableNode(node);
    }

    public int compareTo(Object o) {
        int compResult = 0;

        // Null and non-node arguments compare as equal.
        if (o == null) {
            return compResult;
        }

        if (o instanceof JNfxTreeTableNode) {
            String me = getElementAt(0);
            JNfxTreeTableNode remoteObj = (JNfxTreeTableNode) o;
            String other = remoteObj.getElementAt(0);
            compResult = JNfxStringUtils.smartStringCompare(me, other);
        }

        return compResult;
    }

    public boolean isExpanded() {
        return _expanded;
    }

    public void setExpandedState(boolean state) {
        _expanded = state;
    }

    public boolean isExpandable() {
        return _expandable;
    }

    public void setExpandable(boolean onOff) {
        _expandable = onOff;
    }

}
