/*
 * Builds a system-information pane from a one-item XML layout whose label reads the SCOPE_NAME
 * property of the current scope. It then changes that property and publishes a message so the pane
 * can refresh. The scope and the scope service are dynamic proxies: the scope answers property
 * lookups from a shared map, and the service hands back the static _current scope. The test then
 * polls the pane on the Swing event thread, for about five seconds at most, until the label shows
 * the new value.
 */
package com.emc.navisphere.NSTlayout;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageService;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

/**
 * The System Information pane of the current system.
 */
public class CollapsibleSysInfoPaneTest {
    /**
     * Set when the scope proxy is built, and returned by the scope service proxy's
     * getCurrentScope, so both proxies refer to one scope object.
     */
    private static IFxScope _current;

    @Test
    public void changedNameOfTheCurrentSystemIsShown() throws Exception {
        BareServiceManager.ensure();
        final Map<String, Object> props = new HashMap<String, Object>();
        props.put("SCOPE_NAME", "alpha");
        // Any other method returns 1L when declared long and null otherwise; a proxy returning
        // null for a primitive long return type would throw when unboxed, so the long case is
        // needed.
        final IFxScope scope = _current = (IFxScope) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {IFxScope.class}, (p, m, a) -> m.getName().equals("getPropertyValue") ? props.get(a[0])
                : m.getName().equals("getScopeUniqueID") ? "s1" : m.getReturnType() == long.class ? 1L : null);
        // Only getName and getCurrentScope answer; the name ScopeService is the same string later
        // passed as the first argument of the published FxMessage.
        FxServiceFactory.getInstance().addService((IFxScopeService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {IFxScopeService.class}, (p, m, a) -> m.getName().equals("getName") ? "ScopeService"
                : m.getName().equals("getCurrentScope") ? _current : null));
        FxServiceFactory.getInstance().addService(new FxCoreThreadPool());
        // The message service is registered under the name MessageService, which is the name used
        // to look it up before publishing.
        FxServiceFactory.getInstance().addService(new FxMessageService("MessageService"));
        UIManager.put("SmallListMenuItem.font", new Font("Dialog", Font.PLAIN, 11));
        // The pane is given the p element, the first child of s, because the markup has no
        // whitespace between them; the resource_bundle attribute sits on the parent s.
        final CollapsibleSysInfoPane pane = new CollapsibleSysInfoPane(DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(("<s resource_bundle=\"com.emc.navisphere.NSTlayout.resources.NSTbase\"><p>"
                + "<scopeinfoitem resource_key=\"SYSINFO_NAME\" scope_property=\"SCOPE_NAME\"/></p></s>").getBytes("UTF-8")))
            .getDocumentElement().getFirstChild());
        // Initialization runs on the Swing event thread, as do the later reads of the label.
        SwingUtilities.invokeAndWait(() -> pane.initialize());

        // The map is the proxy's live backing store, so this changes what getPropertyValue returns
        // without creating a new scope object.
        props.put("SCOPE_NAME", "beta");
        ((FxMessageService) FxServiceFactory.getService("MessageService")).publishMessage(new FxMessage("ScopeService", 16L, scope));
        final String[] shown = new String[1];
        // Up to 50 rounds of 100 ms, about five seconds, ending early once beta is read.
        for (int i = 0; i < 50 && !"beta".equals(shown[0]); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> shown[0] = valueShown(pane));
        }
        // If beta never appeared, the failure shows the last value read, or null if no label was
        // found.
        assertEquals("beta", shown[0]);
    }

    /**
     * Depth-first search for the component named SYSINFO_NAME_VALUE that returns its text; a match
     * whose text is null lets the search continue, and null is returned when no descendant
     * matches.
     */
    private static String valueShown(Container c) {
        for (Component child : c.getComponents()) {
            // A component with that name must be an FxLabel, otherwise the cast throws.
            String text = "SYSINFO_NAME_VALUE".equals(child.getName()) ? ((FxLabel) child).getText()
                : child instanceof Container ? valueShown((Container) child) : null;
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
