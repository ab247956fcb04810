/*
 * Checks that a Value built from the string SPA, with its boolean arguments false, returns SPA
 * from getAsString.
 */
package com.emc.navisphere.commapi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueTest
{
    @Test
    public void stringWithoutDateTimeFlagReadsBack() throws Exception
    {
        assertEquals("SPA", new Value("SPA", false).getAsString());
        assertEquals("SPA", new Value("SPA", false, false).getAsString());
    }
}
