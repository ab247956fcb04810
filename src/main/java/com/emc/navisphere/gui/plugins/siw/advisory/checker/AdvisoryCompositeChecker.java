/*
 * Combines any number of checkers with logical AND, so an entry passes only when every added
 * checker accepts it.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.checker;

import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite checker.
 *
 */
public class AdvisoryCompositeChecker implements AdvisoryChecker {

    private List<AdvisoryChecker> _checkers = new ArrayList<AdvisoryChecker>();

    public void add(AdvisoryChecker checker) {
    	_checkers.add(checker);
    }

    public void remove(AdvisoryChecker checker) {
    	_checkers.remove(checker);
    }

    @Override
    public boolean check(AdvisoryEntry entry) {
        // Stops at the first rejection without calling later checkers; an empty list accepts every
        // entry.
        for (AdvisoryChecker checker : _checkers) {
            if (!checker.check(entry)) {
                return false;
            }
        }
        return true;
    }
}
