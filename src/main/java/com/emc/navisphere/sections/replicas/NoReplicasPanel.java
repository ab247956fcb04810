/*
 * Shows a left-aligned message saying that no replication feature is installed, with the wording
 * chosen by the kind of system in the current scope. initialize() builds a panel holding one label
 * and adds it to this view. The label starts with the block-only message and is swapped for the
 * unified message when the scope service's current scope is a merged scope whose system type is
 * UNIFIED.
 */
package com.emc.navisphere.sections.replicas;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxView;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;

public class NoReplicasPanel extends FxView 
{
	FxResourceBundle rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.replicas");

    
    private FxPanel _mainPanel = null;
    private FxLabel _messageLabel = null;



    public NoReplicasPanel() {
    }
    
    @Override
    public void initialize() {

	super.initialize();
	
        super.setLayout(new BorderLayout());
	_mainPanel = new FxPanel();
	_messageLabel = new FxLabel(rscBundle.getString("NO_REPLICATION_INSTALLED_MESSAGE_BLOCKONLY"));
	
	IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
	    .getService("ScopeService");
	IFxScope scope = scopeService.getCurrentScope();
	// If the scope is null or not a merged scope, the block-only label created above stays in use.
	if (scope != null && scope instanceof IMergedScope) {
	    if (((MergedScope) scope).getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) {
		_messageLabel = new FxLabel(rscBundle.getString("NO_REPLICATION_INSTALLED_MESSAGE_UNIFIED"));
	    }
	}
	_mainPanel.add(_messageLabel);
	// The empty border adds a 5-pixel gap above the message only.
	_mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
	add(_mainPanel);
	// This replaces the BorderLayout set at the start, so the panel keeps its preferred size and
	// is placed from the left edge.
	setLayout(new FlowLayout(FlowLayout.LEFT));

    }

}
