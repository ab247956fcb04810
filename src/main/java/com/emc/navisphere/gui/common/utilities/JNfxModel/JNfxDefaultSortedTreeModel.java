/*
 * Keeps a Swing DefaultTreeModel's children in sorted order, driven by the _bSort flag. While the
 * flag is on, insertNodeInto ignores the requested index and scans the parent's children for the
 * first one the new child sorts before, or after when descending. resortAllChildren detaches every
 * child of a node and hands them to insertNodesInto. That method sorts the array once, inserts the
 * children in that order with sorting switched off, and recurses into non-leaf children. Ordering
 * uses the supplied Comparator, or else this model's own compare, which falls back to Comparable
 * nodes. The Later methods queue inserts and removals on the Swing event thread.
 */
package com.emc.navisphere.gui.common.utilities.JNfxModel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class JNfxDefaultSortedTreeModel extends DefaultTreeModel implements Comparator {

    private Comparator _comparator = null;
    private boolean _bSort = true;
    private boolean _isAscent = true;
    /**
     * Existing children are not reordered here, but _bSort starts true, so later inserts are
     * placed in sorted order.
     */
    public JNfxDefaultSortedTreeModel(TreeNode root) {
        super(root);
    }

    public JNfxDefaultSortedTreeModel(TreeNode root, boolean bSort) {
        super(root);
        this._bSort = bSort;
           // Children are resorted only when bSort is true; with false, they keep their given
           // order.
           resortAllChildren((MutableTreeNode)getRoot());
    }
    public JNfxDefaultSortedTreeModel(TreeNode root, Comparator comparator) {
        super(root);
        this._comparator = comparator;
        this._bSort = true; /* one time sorting at the beginning. */
        resortAllChildren((MutableTreeNode)getRoot());
    }


    /**
     * Changes only how later inserts and resorts behave; children already in the tree are not
     * reordered.
     */
    public void setSort(boolean bSort) {
        this._bSort = bSort;
    }
    public void    sort(MutableTreeNode[] array) {
        // With no comparator set, this model's own compare(Object, Object) is used.
        Comparator arrayComparator = (this._comparator == null)? this : this._comparator;
        Arrays.sort(array, arrayComparator);
    }

    public boolean getSort(){
        return this._bSort;
    }


    public void setComparator(Comparator comparator) {
        // Only a different comparator instance triggers a resort, and setting one also turns
        // sorting back on.
        if (this._comparator != comparator) {
            this._comparator = comparator;
            this._bSort = true;
                resortAllChildren((MutableTreeNode)getRoot());

        }
    }

    public Comparator getComparator() {
        return this._comparator;
    }
    protected void resortAllChildren(MutableTreeNode node) {
        // The array is sized before any child is removed, so it can hold them all.
        MutableTreeNode[] array = new MutableTreeNode[node.getChildCount()];
    int i = node.getChildCount() - 1;
    // detach all children, then insert them back in sorted order
    if (this._bSort) {
                        // Always removes the current last child, so the array fills from its end
                        // and keeps the original positions; with 3 children, i goes 2, 1, 0 and
                        // then -1.
                        while (i >= 0) {
                            array[i] = (MutableTreeNode)node.getChildAt(i);
                            removeNodeFromParent(array[i]);
                            i = node.getChildCount() - 1;
                        }
                        insertNodesInto(array, node);
                    }
    }



    /**
     * A set comparator takes precedence; otherwise, null or non-Comparable nodes compare equal.
     */
    protected int compare(TreeNode a, TreeNode b) {
        int value = 0;
        if (this._comparator != null)
            value = this._comparator.compare(a,b);
        else {


            if (a != null && b != null) {
                if (a instanceof Comparable && b instanceof Comparable)
            value = ((Comparable)a).compareTo((Comparable)b);

            }


        }
        return value;
    }

    public void insertNodesInto(MutableTreeNode[] children, MutableTreeNode parent) {
        // The flag is saved so that it can be restored after the temporary switching below.
        boolean bBefore = this._bSort;
        if (this._bSort) { /* if sorted. */
            sort(children);
            // Descending order reverses the sorted array; for example, [a, b, c] becomes [c, b,
            // a].
            if (this._isAscent == false) {  /* if sorted and not ascent. */
                MutableTreeNode[] reversed = new MutableTreeNode[children.length]; /* 0 ----- n */
                for (int i = 0; i< children.length; i++) {
                    reversed[i] = children[children.length - i -1];
                }
                children = reversed;
            }
            // The array is already in order, so sorting is switched off to make insertNodeInto
            // place child i exactly at index i.
            this._bSort = false; /* turn off. */
        }
        int i;
        for (i = 0; i < children.length; i++) {
            MutableTreeNode node = children[i];

            insertNodeInto(node, parent, i);
    // A non-leaf child has its own children resorted, with sorting on only for that call, before
    // the next sibling is inserted.
    if (node.isLeaf() == false) {
                this._bSort = true; /* turn on sorting. */
                resortAllChildren(node);
                this._bSort = false;
            }
        }
        // Restores the caller's setting, which may have been changed by the recursive resorts.
        this._bSort = bBefore;

    }


    public void setAscending(boolean isAscent) {
        this._isAscent = isAscent;
    }
    public void insertNodeInto(MutableTreeNode newChild, MutableTreeNode parent) {
           // Index 0 is ignored while sorting is on; with sorting off, the child goes first.
           this.insertNodeInto(newChild, parent, 0);
    }

    public void insertNodeInto(MutableTreeNode newChild,
                               MutableTreeNode parent, int index) {
    /*    when sorting, the given index is ignored and the sorted position is searched. */

        int ival = index;

        if (this._bSort) {
            ival = 0;
            Enumeration enumeration = parent.children();
            if (enumeration != null)
                while (enumeration.hasMoreElements()) {
                    // Ascending insertion stops at the first child greater than the new one, so
                    // equal keys land after existing equals; with keys [1, 3, 5], inserting 3
                    // stops before 5, at index 2.
                    int test = this.compare(newChild, (MutableTreeNode)enumeration.nextElement()); /* compare from lower to higher. */
                    if ((test < 0 && this._isAscent) || (test > 0 && this._isAscent == false)) {
                        break;
                    }
                    ival ++;
                }
        }


        // Appending to a DefaultMutableTreeNode uses add and then notifies listeners of the new
        // index; other parents go through the superclass insert.
        if (ival == parent.getChildCount()) {
        if (parent instanceof DefaultMutableTreeNode) {
            ((DefaultMutableTreeNode)parent).add(newChild);
            int[] newIdxs = new int[1];

            newIdxs[0] = ival;
            nodesWereInserted(parent, newIdxs);
        } else {
            super.insertNodeInto(newChild, parent, ival);
        }
    }
    else {
        super.insertNodeInto(newChild, parent, ival);
    }
    }

    public void insertNodeIntoLater(final MutableTreeNode newChild, final MutableTreeNode parent) {
            // Runs the two-argument insert later on the event thread, so the sorted position is
            // computed when it runs, not when it is queued.
            class insert implements Runnable {

            MutableTreeNode _mutableTreeNode;
            MutableTreeNode _mutableTreeNode1;

            public insert(MutableTreeNode mutableTreeNode, MutableTreeNode mutableTreeNode1) {
                _mutableTreeNode = mutableTreeNode;
                _mutableTreeNode1 = mutableTreeNode1;
            }

            public void run() {
                                insertNodeInto(_mutableTreeNode,
                               _mutableTreeNode1);
            }
    }

    SwingUtilities.invokeLater(new insert(newChild, parent));
    }

    public void  removeNodeFromParentLater(final MutableTreeNode node) {
            class remove implements Runnable {

            MutableTreeNode  _mutableTreeNode;

            public remove(MutableTreeNode mutableTreeNode) {
                _mutableTreeNode = mutableTreeNode;
            }

            public void run() {
                                removeNodeFromParent(_mutableTreeNode);
            }
    }

    // The removal is queued on the Swing event thread rather than done at once.
    SwingUtilities.invokeLater(new remove(node));
    }

    public boolean equals(Object obj) {
         /* always return false to force sorting. */
     return false;
    }

    /*
    *   implement interface - comparator
    */

    public int     compare(Object obj1, Object obj2) {

        // Arguments that are not both TreeNodes compare equal.
        if (obj1 instanceof TreeNode && obj2 instanceof TreeNode) {
            return compare((TreeNode)obj1, (TreeNode)obj2);
        }

        return 0;
    }


}
