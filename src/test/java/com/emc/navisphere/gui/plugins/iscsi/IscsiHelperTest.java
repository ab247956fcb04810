package com.emc.navisphere.gui.plugins.iscsi;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IscsiHelperTest {

    @Test
    public void userAccountsOfUnresolvedSystemAreEmpty() {
        assertTrue(IscsiHelper.getUserAccounts(null).isEmpty());
    }
}
