/*
 * Tabbed subsection panel for SAN Copy that takes navigation position 3, or 4 when the current
 * scope is a merged scope whose system type is UNIFIED; the order is decided once, when the panel
 * is built.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.section.FxTabbedSubsectionPanel;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

public class SANCopyTabbedSubsectionPanel extends FxTabbedSubsectionPanel
{
    public SANCopyTabbedSubsectionPanel(Node node) throws Exception
    {
        super(node);
        setNavigationOrder(3);

        IFxScopeService scopeService =
            (IFxScopeService)FxServiceFactory.getService("ScopeService");

        // Check if currently in Unified scope; there the panel takes a later
        // navigation position.

        IFxScope curScope = scopeService.getCurrentScope();

        // Scopes that are not merged, and merged scopes of any other system type, keep the order 3
        // set above.
        if (curScope instanceof IMergedScope)
        {
            if ( ( (MergedScope)curScope).getSystemType() ==
                IMergedScopeSystemConnection.SystemType.UNIFIED)
            {
                setNavigationOrder(4);
            }
        }
    }
}
