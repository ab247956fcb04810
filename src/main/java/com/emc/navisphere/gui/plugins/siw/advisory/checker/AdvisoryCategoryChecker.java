/*
 * Accepts an advisory entry only when the category given at construction is non-empty and the
 * entry belongs to it; null entries and null or empty categories are rejected.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.checker;

import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;

/**
 * Checker for a specific category
 *
 */
public class AdvisoryCategoryChecker implements AdvisoryChecker {
    private String _category;

    public AdvisoryCategoryChecker(String category) {
        _category = category;
    }

    public boolean check(AdvisoryEntry entry) {
    	if (entry == null || _category == null || _category.length() <= 0) {
    		return false;
    	}
    	return entry.belongsToCategory(_category);
    }
}
