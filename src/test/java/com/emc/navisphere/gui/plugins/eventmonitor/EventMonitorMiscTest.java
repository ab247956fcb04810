package com.emc.navisphere.gui.plugins.eventmonitor;

import static org.junit.Assert.*;

import org.junit.Test;

import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;

/** Event monitor parts that need no array: agent version checks. */
public class EventMonitorMiscTest {

    @Test
    public void versionWithBlankSeparatedBuildNumbersIsCompared() {
        // an agent revision as some agents report it: the build numbers follow after blanks
        assertTrue(new EmUtil().IsVersionAAtLeastVersionB("6.26.05.00 (2) (4)", "6.22.0"));
    }
}
