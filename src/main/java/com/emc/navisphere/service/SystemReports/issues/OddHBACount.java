package com.emc.navisphere.service.SystemReports.issues;

import com.emc.navisphere.service.SystemReports.issues.util.StorageGroupPathCount;

public class OddHBACount
        extends StorageGroupPathCount {

    @Override
    protected void processsStorageGroup(String sgName, int pathCount) {
        // Groups whose names start with "~" are skipped. Any odd count is flagged, negative
        // odd ones included.
        if ((pathCount % 2 != 0) && !sgName.startsWith("~")) {
            addIssue(new String[]{sgName});
        }
    }
}
