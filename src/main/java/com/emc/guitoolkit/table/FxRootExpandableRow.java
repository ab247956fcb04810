package com.emc.guitoolkit.table;

import com.jidesoft.grid.Expandable;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.Node;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.RootExpandableRow;
import com.jidesoft.grid.Row;
import com.jidesoft.grid.TreeTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Root row that inserts added children into the rows of its FxDefaultTableModel.
 *
 */
public class FxRootExpandableRow extends RootExpandableRow {

	public FxRootExpandableRow(TreeTableModel model) {
		super(model);
	}

    public void addChildren(int childIndex, List<? extends Row> children) {
        // A null list is a no-op and a negative index appends. When childIndex is 0 or more the
        // list must be non-empty, because its first element locates the insert position.
        if (children == null)
            return;

        List list = getChildren();
        if (list == null) {
            list = new ArrayList();
            setChildren(list);
        }
        if (childIndex < 0) {
            list.addAll(children);
        }
        else {
            list.addAll(childIndex, children);
        }

        // Every child in the list is reparented to this row, not only the ones just added.
        for (Object aChild : list) {
            if (aChild instanceof Node) {
                ((Node) aChild).setParent(this);
            }
        }

        TreeTableModel model = getTreeTableModel();
        if (!isAdjusting() && model != null) {
            // No rows are inserted into the model while this row is neither displayed nor the
            // model's root.
            if (this instanceof Row && model.getRowIndex(this) < 0 && this != model.getRoot())
                return;
            int firstIndex = -1;
            if (childIndex >= 0) {
                firstIndex = findChildVisualIndex(this, children.get(0));
            }
            notifyChildrenInserted(children, firstIndex);
        }
    }
	
	  /**
     * Returns the visual index of child relative to parent.
     *
     * @param parent the parent node.
     * @param child the child object.
     * @return the visual index of the child object in parent node. If the child cannot be matched against the
     *         table model rows, the visible rows of the preceding children are counted.
     */
    private int findChildVisualIndex(Expandable parent, Object child) {
        int visualIndex = findChildVisualIndexForRow(parent, child);
        if (visualIndex >= 0) {
            return visualIndex;
        }

        // Fallback: sum the visible rows of earlier siblings, skipping hidden properties and rows
        // the model filters out. For example, a leaf and an expandable showing 3 rows before the
        // child give 4. Non-property siblings are cast to FxTableRow.
        visualIndex = 0;
        FxDefaultTableModel model = (FxDefaultTableModel) getTreeTableModel();
        for (int i = 0, n = parent.getChildrenCount(); i < n; i++) {
            Object object = parent.getChildAt(i);
            if (object == child) { // identity comparison
                break;
            }
            if ((!(object instanceof Property)
            		|| !((Property) object).isHidden())
            		&& (model == null || !model.shouldBeFiltered((FxTableRow)object))) {
                if (object instanceof Expandable) {
                    visualIndex += ((Expandable) object).getNumberOfVisibleExpandable();
                }
                else
                    visualIndex += 1;
            }
        }

        return visualIndex;
    }
    
	  /**
     * Does the best-case search for child's visual index by matching those from the underlying table model.
     *
     * @param parent parent node
     * @param child child object
     * @return visual index relative to parent. If not found, return -1.
     */
    private int findChildVisualIndexForRow(Expandable parent, Object child) {
        TreeTableModel model = getTreeTableModel();
        if (parent instanceof Row && model != null) {
            int parentRow = model.getRowIndex((Row) parent);
            // parent is neither a visible row nor the root
            if (parentRow < 0 && parent != model.getRoot()) {
                return -1;
            }

            // Walks back to the nearest earlier sibling that has a model row. Under the root this
            // gives the row after it and its visible child rows, so a collapsed sibling at row 4
            // yields 5. A non-row sibling yields -1.
            // No earlier sibling yields 0, as does a child not found in the parent.
            for (int i = parent.getChildIndex(child) - 1; i >= 0; i--) {
                Object before = parent.getChildAt(i);
                if (before instanceof Row) {
                    int beforeRow = model.getRowIndex((Row) before);
                    if (beforeRow >= 0) {
                        if (before instanceof Expandable) {
                            beforeRow += ((Expandable) before).getNumberOfVisibleExpandable() - 1;
                        }
                        return parentRow < 0 ? beforeRow + 1 : beforeRow - parentRow;
                    }
                }
                else {
                    return -1;
                }
            }

            return 0;
        }

        return -1;
    }
    
    /**
     * A negative or too-large firstRow appends. Each expanded child is followed by the rows
     * addItems collects for it. With firstRow 10 and [A, B, C], where only B is expanded and
     * addItems yields k rows, A lands at 10, B's rows at 11..10+k and C at 11+k. The event then
     * covers 10..11+k.
     */
    public void notifyChildrenInserted(List list, int firstRow) {
        FxDefaultTableModel model = (FxDefaultTableModel)getTreeTableModel();
        if (!model.isAdjusting() && list != null && list.size() > 0) {
            if (firstRow < 0 || firstRow > model.getRows().size()) {
                firstRow = model.getRows().size();
            }
            int pos = firstRow;
            int from = 0;
            for (int i = 0; i <  list.size(); i++) {
                Object row = list.get(i);
                if (row instanceof ExpandableRow && ((ExpandableRow)row).isExpanded()) {
                    // Inserting in reverse at a fixed position keeps the pending collapsed
                    // children in list order.
                    for (int j = i - 1; j >= from; j--) {
                        model.getRows().add(pos,  (FxTableRow) list.get(j));
                    }
                    pos += i - from;
                    from = i + 1;

                    List rows = new ArrayList();
                    model.addItems(rows,  (FxTableRow) row);
                    for (int j = rows.size() - 1; j >= 0; j--) {
                        Row rowObj = (Row) rows.get(j);
                        model.getRows().add(pos,  (FxTableRow) rowObj);
                    }
                    pos += rows.size();
                }
            }
            if (from == 0) {
                model.getRows().addAll(firstRow, list);
            }
            else {
                for (int i = list.size() - 1; i >= from; i--) {
                    model.getRows().add(pos,  (FxTableRow) list.get(i));
                }
            }

            model.fireTableRowsInserted(firstRow, pos + list.size() - 1 - from);
        }
    }

}
