package com.emc.navisphere.service.svccommon.utils;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Disk locations read from the text of a disk fault event. */
public class SVCUtilTest {
    @Test
    public void twoDigitBusAndEnclosureAreReadWhole() {
        assertEquals(Arrays.<Object>asList(12L, 10L, 5L),
                SVCUtil.parseLocationFromDiskFaultEventText("Drive(Bus 12 Encl 10 Slot 5) taken offline"));
    }
}
