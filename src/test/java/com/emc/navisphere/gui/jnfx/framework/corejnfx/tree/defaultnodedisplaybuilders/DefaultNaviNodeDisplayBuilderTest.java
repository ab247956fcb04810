/*
 * Checks that getLoadableProperties merges label and icon filter properties without duplicates.
 * With labels Name and State and icon filter State, the result must have length 2 and contain both
 * names, so State is requested once instead of twice.
 */
package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class DefaultNaviNodeDisplayBuilderTest {

    @Test
    public void sharedLabelAndIconPropertyIsRequestedOnce() {
        DefaultNaviNodeDisplayBuilder builder = new DefaultNaviNodeDisplayBuilder() {
            public String[] getLabelProperties() {
                return new String[] { "Name", "State" };
            }

            protected String[] getIconFilterProperties() {
                return new String[] { "State" };
            }
        };

        String[] props = builder.getLoadableProperties();

        assertEquals(Arrays.toString(props), 2, props.length);
        assertTrue(Arrays.asList(props).containsAll(Arrays.asList("Name", "State")));
    }
}
