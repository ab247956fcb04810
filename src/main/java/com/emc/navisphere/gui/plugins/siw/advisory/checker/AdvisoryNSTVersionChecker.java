package com.emc.navisphere.gui.plugins.siw.advisory.checker;

import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;

/**
 * Checker for the advisories which belong to USM.
 *
 */
public class AdvisoryNSTVersionChecker implements AdvisoryChecker {

    /**
     * Null entries are rejected. Otherwise the entry's NST versions decide.
     */
    public boolean check(AdvisoryEntry entry) {
        if (entry != null) {
        	return entry.belongsToUSM();
        }
        return false;
    }
}
