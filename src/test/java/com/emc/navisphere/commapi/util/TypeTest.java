/*
 * Checks that a HashSet finds a Type built from uint32 after a separate Type with that name was
 * added, which requires matching equals and hashCode.
 */
package com.emc.navisphere.commapi.util;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class TypeTest
{
    @Test
    public void equalTypesAreFoundInAHashSet()
    {
        Set<Type> types = new HashSet<Type>();
        types.add(new Type("uint32"));
        assertTrue(types.contains(new Type("uint32")));
    }
}
