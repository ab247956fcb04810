/*
 * Tabbed subsection panel whose navigation order is 3, or 4 when the current scope is a merged
 * scope of system type UNIFIED. The scope is read from the scope service once, in the constructor,
 * so a later scope change doesn't alter the order.
 */
package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.section.FxTabbedSubsectionPanel;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

public class SnapshotsTabbedSubsectionPanel extends FxTabbedSubsectionPanel
{
    /**
     * create a new <code>SnapshotsTabbedSubsectionPanel</code> instance.
     */
    public SnapshotsTabbedSubsectionPanel(Node node) throws Exception
    {
        super(node);

        setNavigationOrder(3);
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        IFxScope scope = scopeService.getCurrentScope();

        // Scopes that aren't merged keep order 3.
        if (!(scope instanceof IMergedScope))
        {
			return;
		}    

        MergedScope mscope = (MergedScope) scope;

        if (mscope.getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED)
        {
			setNavigationOrder(4);
		}    

    }
}
