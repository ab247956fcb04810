package com.emc.navisphere.service.svccommon.utils;

import static org.junit.Assert.*;

import org.junit.Test;

/** Text escaped for the registration XML. */
public class ServiceUtilsTest {
    @Test
    public void characterOutsideTheBasicPlaneBecomesOneReference() {
        // U+1F600 is one character of two UTF-16 halves; a reference to a half is not allowed in XML.
        assertEquals("a&#128512;", ServiceUtils.handleSpecialCharacters("a\uD83D\uDE00"));
    }
}
