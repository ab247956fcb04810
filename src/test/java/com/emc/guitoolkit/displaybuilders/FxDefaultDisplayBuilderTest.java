/*
 * Checks that a builder made without text and one made with text compare without error and that
 * the one without text sorts first.
 */
package com.emc.guitoolkit.displaybuilders;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Display builders sort by their text; one without text does not stop the sort. */
public class FxDefaultDisplayBuilderTest {
    @Test
    public void buildersWithAndWithoutTextCanBeSorted() {
        FxDefaultDisplayBuilder disks = new FxDefaultDisplayBuilder("Disks");
        FxDefaultDisplayBuilder empty = new FxDefaultDisplayBuilder();
        List<FxDefaultDisplayBuilder> items = new ArrayList<FxDefaultDisplayBuilder>(Arrays.asList(empty, disks));
        Collections.sort(items);
        // The empty builder stays ahead of "Disks", and the sort finishes without throwing.
        assertEquals(Arrays.asList(empty, disks), items);
    }
}
