/*
 * Checks that a fully written IPv6 address ending in a dotted IPv4 part is accepted.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SelectPortControlTest {

    @Test
    public void longestIpv6FormWithEmbeddedIpv4IsValid() {
        assertTrue(SelectPortControl.isValidInetAddressFormat(
                "fe80:0000:0000:0000:0204:61ff:192.168.100.200"));
    }
}
