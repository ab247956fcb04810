package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.section.FxTabbedSubsectionPanel;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * This is class provide a tabbed panel for the subsection
 * "Storage pools"
 *
 */
public class StoragePoolsTabbedSubsectionPanel extends FxTabbedSubsectionPanel {

    /**
     * Constructor.
     *
     * @param node the node
     * @exception Exception
     */
    public StoragePoolsTabbedSubsectionPanel(Node node) throws Exception {

        super( node );
        
     // Storage pools tab should be 3rd tab in block and 4th tab in file & unified
        setNavigationOrder(3);
        // The default order 3 becomes 4 only when the current scope is a merged scope of unified
        // or file only type. Any other scope keeps 3.
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
        IFxScope scope = scopeService.getCurrentScope();
        if (scope instanceof IMergedScope) {
                MergedScope mergedScope = (MergedScope)scope;
                IMergedScopeSystemConnection.SystemType systemType = mergedScope.getSystemType();
                if (systemType == IMergedScopeSystemConnection.SystemType.UNIFIED
                        || systemType == IMergedScopeSystemConnection.SystemType.FILEONLY)
                	setNavigationOrder(4);
        }
    }
}
