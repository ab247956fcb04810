/*
 * Reuses the program that AllSystemsAlertsTest.startAndLogIn started and logged in. It opens the
 * all-systems Domains section, selects its single domain and opens that domain's Properties.
 * waitFor, components, buttonShown and textShown come from the static import of
 * FileSystemLoginTest.
 */
package com.emc.services.enterprisesectionservice.domains;

import static com.emc.uniman.login.FileSystemLoginTest.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.enterprisesectionservice.Alerts.AllSystemsAlertsTest;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

/**
 * All systems > Domains of a system managed remotely (the stand-in on 127.0.0.2): the domain row's
 * Properties button opens the domain's properties with the gateway address and the logged-in user.
 */
public class AllSystemsDomainsTest {
    @Test
    public void domainPropertiesShowTheGatewayAndUser() throws Exception {
        AllSystemsAlertsTest.startAndLogIn();

        IFxAllScopesScopeService allScopes = (IFxAllScopesScopeService) FxServiceFactory.getService("AllScopesScopeService");
        String allId = waitFor(() -> allScopes.getAllScopesScope() == null ? null : allScopes.getAllScopesScope().getScopeUniqueID());
        IFxNavigationService nav = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
        Container frame = ((IFxSwingRoot) FxServiceFactory.getApplicationRoot()).getContainer();
        // the page the login opens may still replace the one asked for: ask again until it shows
        JTable domains = null;
        // Makes up to 20 attempts, each navigating again and waiting 3 s, so about a minute in
        // all. The loop stops once a showing FxDomainTable with exactly one row has been found.
        for (int i = 0; i < 20 && domains == null; i++) {
            SwingUtilities.invokeAndWait(() -> nav.navigateToScope(new FxNavigationInformation(new Object[] { allId, "DOMAINS" })));
            Thread.sleep(3000);
            for (Component c : components(frame)) {
                if (c instanceof FxDomainTable && c.isShowing() && ((JTable) c).getRowCount() == 1) {
                    domains = (JTable) c;
                }
            }
        }
        assertEquals("Local domain", String.valueOf(domains.getValueAt(0, 0)));
        // Copied into a final local so the lambda below can use it.
        JTable table = domains;
        // The row must be selected for the Properties button to be found enabled and showing.
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
        AbstractButton properties = waitFor(() -> buttonShown("Properties"));
        // invokeLater returns without waiting for the click to be handled, so the test goes
        // straight on to poll for the properties texts.
        SwingUtilities.invokeLater(properties::doClick);
        Component gateway = waitFor(() -> textShown("Gateway IP address:"));
        assertNotNull(gateway);
        assertNotNull(waitFor(() -> textShown("127.0.0.2")));
        // Checked once, without waiting, because the gateway label has already shown that the
        // properties view is up.
        assertNotNull(textShown("Administrator"));
    }
}
