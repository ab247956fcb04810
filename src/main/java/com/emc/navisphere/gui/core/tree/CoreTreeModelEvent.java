/*
 * A Swing tree model event that carries a bit mask saying what kind of change happened, so
 * listeners can tell filter, sort and icon updates apart. Each constant is a distinct power of
 * two. Constructors without a mask keep MAJOR_CHANGE, and the query methods test the mask against
 * sets of those bits.
 */
package com.emc.navisphere.gui.core.tree;

public class CoreTreeModelEvent extends javax.swing.event.TreeModelEvent {
    public static final long DEFAULT_CHANGE = 1;
    public static final long MAJOR_CHANGE = 2;
    public static final long SORT_CHANGE = 4;
    public static final long FILTER_CHANGE = 8;
    public static final long FILTER_ICON_CHANGE = 16;
    public static final long FILTER_SORT_CHANGE = 32;
    public static final long ICON_CHANGE = 64;
    public static final long MORE_COUNT_CHANGE = 128;

    /**
     * Defaults to MAJOR_CHANGE (2) for the four constructors that take no mask.
     */
    protected long _lChangeMask = MAJOR_CHANGE;

    public CoreTreeModelEvent(Object source, Object[] path, int[] top, Object[] ch) {
        super(source, path, top, ch);
    }

    public CoreTreeModelEvent(Object source, javax.swing.tree.TreePath path, int[] top, Object[] ch) {
        super(source, path, top, ch);
    }

    public CoreTreeModelEvent(Object source, Object[] path) { super(source, path); }

    public CoreTreeModelEvent(Object source, javax.swing.tree.TreePath path) { super(source, path); }

    public CoreTreeModelEvent(Object source, Object[] path, int[] top, Object[] ch, long ChangeMask) {
        super(source, path, top, ch);
        _lChangeMask = ChangeMask;
    }

    public CoreTreeModelEvent(Object source, javax.swing.tree.TreePath path, int[] top, Object[] ch, long ChangeMask) {
        super(source, path, top, ch);
        _lChangeMask = ChangeMask;
    }

    public CoreTreeModelEvent(Object source, Object[] path, long ChangeMask) {
        super(source, path);
        _lChangeMask = ChangeMask;
    }

    public CoreTreeModelEvent(Object source, javax.swing.tree.TreePath path, long ChangeMask) {
        super(source, path);
        _lChangeMask = ChangeMask;
    }

    /**
     * True only when every bit of the event's mask lies inside lEventType, not when the two merely
     * overlap. Example: mask 8 against 56 gives 8 & 56 = 8, so true; mask 12 against 56 gives 8,
     * not 12, so false; a mask of 0 matches anything.
     */
    public boolean includesChangeType(long lEventType) {
        return ((_lChangeMask & lEventType) == _lChangeMask);
    }

    public boolean isFilterEvent() {
        return (includesChangeType(FILTER_CHANGE | FILTER_ICON_CHANGE | FILTER_SORT_CHANGE));
    }

    public boolean isSortEvent() {
        // With the default mask 2, 2 & 38 = 2, so an event built without a mask counts as a sort
        // event but not as a filter event.
        return (includesChangeType(FILTER_SORT_CHANGE | SORT_CHANGE | MAJOR_CHANGE));
    }

    /**
     * Returns the same mask as getChangeMask.
     */
    public long getChangeIgnoreType() {
        return _lChangeMask;
    }

    public long getChangeMask() {
        return _lChangeMask;
    }
}
