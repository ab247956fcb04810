package com.emc.navisphere.gui.plugins.siw.advisory.checker;

import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;

/**
 * Interface to check if one advisory should be included into the advisory list.
 *
 */
public interface AdvisoryChecker {
    /**
     * Returns true when the entry should be kept in the advisory list.
     */
    boolean check(AdvisoryEntry entry);
}
