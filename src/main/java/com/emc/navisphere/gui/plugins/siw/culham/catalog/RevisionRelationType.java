/*
 * Outcome of RevUtility comparisons: how the first revision relates to the second.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

public enum RevisionRelationType {
    EQUAL_TO,
    LESS_THAN,
    GREATER_THAN;
}
