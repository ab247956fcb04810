/*
 * Checks that a clone of a JNfxSelectProperty is found in a HashSet holding the original, which
 * needs equals and hashCode to agree between the two.
 */
package com.emc.navisphere.gui.jnfx.search;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class JNfxSelectPropertyTest {
    @Test
    public void aCopyIsFoundInASet() {
        JNfxSelectProperty p = new JNfxSelectProperty("EV_LUN.Name", true);
        Set<JNfxSelectProperty> set = new HashSet<JNfxSelectProperty>();
        set.add(p);
        assertTrue(set.contains(p.clone()));
    }
}
