/*
 * Checks that a builder given an empty name and null arguments refuses to build, and that cleanup
 * afterwards throws nothing.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class IscsiZoneBuilderTest {

    @Test
    public void builderRefusedForEmptyNameStillCleansUp() {
        IscsiZoneBuilder builder = new IscsiZoneBuilder("", null, null,
                IscsiZoneBuilder.ConnectionStrategy.SP_CROSS, true);
        assertFalse(builder.build());
        builder.cleanup();
    }
}
