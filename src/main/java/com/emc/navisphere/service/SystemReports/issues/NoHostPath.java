/*
 * Reports each storage group with a path count of exactly zero, skipping groups whose names start
 * with "~".
 */
package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.service.SystemReports.issues.util.StorageGroupPathCount;

public class NoHostPath
        extends StorageGroupPathCount {

    @Override
    protected void processsStorageGroup(String sgName, int pathCount) {
        if (pathCount == 0  && !sgName.startsWith("~")) {
            addIssue(new String[]{sgName});
        }
    }
}
