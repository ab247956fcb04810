package com.emc.navisphere.service.flexportswizards;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.emc.navisphere.gui.wrappers.JEM_SA;

/**
 * Turning an agent's responses back on after the wizard silenced them.
 */
public class FlexportsArrayHelperTest {

    @Test
    public void agentThatCannotBeReachedIsNotReportedAsReEnabled() {
        FlexportsArrayHelper helper = new FlexportsArrayHelper(null, null);
        // an agent without a connection: its EnableResponse call throws
        assertFalse(helper.enableResponse(new JEM_SA[] { new JEM_SA(null) }));
    }
}
