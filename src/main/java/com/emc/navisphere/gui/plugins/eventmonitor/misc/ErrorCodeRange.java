/*
 * Groups the error code ranges that share one major category, minor category and severity. The
 * constructor fixes this key and stores the first range, and later ranges are appended.
 * isSameCatSev compares all three key values, so callers can merge entries with the same key into
 * one object.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import java.util.ArrayList;

public class ErrorCodeRange {

    private int    _nMajorCategory = 0;
    private int    _nMinorCategory = 0;
    private int    _nSeverity = 0;

    ArrayList      _rangeList = new ArrayList();
    
    public ErrorCodeRange(int major, int minor, int severity, Range range) {
        _nMajorCategory = major;
        _nMinorCategory = minor;
        _nSeverity = severity;
        _rangeList.add(range);
    }

    /**
     * Returns the live list, so changes made by a caller affect this object.
     */
    public ArrayList getRangeList() {
        return _rangeList;
    }

    public void addRange(Range range) {
        _rangeList.add(range);
    }

    public int getMajorCategory() {
        return _nMajorCategory;
    }

    public int getMinorCategory() {
        return _nMinorCategory;
    }

    public int getSeverity() {
        return _nSeverity;
    }
    
    public boolean isSameCatSev(ErrorCodeRange ecr) {
        if ((_nMajorCategory == ecr.getMajorCategory() ) &&
            (_nMinorCategory == ecr.getMinorCategory() ) &&
            (_nSeverity == ecr.getSeverity() ) )
            return true;

        return false;
    }

    public void addRangeList(ArrayList rangeList) {
        for (int i = 0, size = rangeList.size(); i < size; i++)
            addRange((Range)rangeList.get(i));
    }
}
