/*
 * Declares an empty public class in this package, with no members.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

public class CreateSnapshotMountPointDialog {}
