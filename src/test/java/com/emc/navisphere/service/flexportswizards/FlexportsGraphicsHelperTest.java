package com.emc.navisphere.service.flexportswizards;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The maximum speed of a port or module, from the speeds the array reports for it.
 */
public class FlexportsGraphicsHelperTest {

    @Test
    public void autoSpeedListedFirstIsNotTheMaximum() {
        FlexportsGraphicsHelper helper = new FlexportsGraphicsHelper(new FlexportsArrayHelper(null, null));
        // 32768 is the auto setting, not a speed
        assertEquals(8L, helper._getMaximumSpeed(new long[] { 32768L, 4L, 8L }));
    }
}
