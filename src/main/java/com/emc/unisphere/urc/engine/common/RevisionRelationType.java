package com.emc.unisphere.urc.engine.common;

/**
 * This indicates the relation status when two revisions are compared.
 */
public enum RevisionRelationType {
    // The given revision equals to the other revision.
    EQUAL_TO,

    // The given revision is less than the other revision.
    LESS_THAN,

    // The given revision is greater than the other revision.
    GREATER_THAN;
}
