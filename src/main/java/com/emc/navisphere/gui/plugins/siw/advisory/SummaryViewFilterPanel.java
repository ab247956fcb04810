/*
 * Turns a table filter panel into a description line for the advisory summary: it hides every
 * filter group while shown and rewrites the description from the category and the current scope.
 * The category is read once from the table's AdvisoryTableModel on initialize; the description is
 * rebuilt then and whenever a scope-service message carries the current scope. unInitialize
 * reverses initialize by removing the subscriber and showing the filter groups again.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.FxTableFilterPanel;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.List;

import org.w3c.dom.Node;

public class SummaryViewFilterPanel extends FxTableFilterPanel {

	private static final String BUNDLE_NAME = "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
	/**
	 * Shared by all instances and loaded once with the class.
	 */
	private static FxResourceBundle _rscBundle = FxResourceBundle.getBundle(BUNDLE_NAME);
	private IFxScopeService _scopeService;
    private AdvisoryMessageSubscriber _scopeSubscriber;
    private String _category = "";
    /**
     * The first description label seen is kept as the pattern, so later rewrites of the label
     * never replace the text holding the {0} placeholder.
     */
    private String _descriptionPattern = null;

	public SummaryViewFilterPanel(Node config) throws Exception {
		super(config);
		
		_scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
	}

	@Override
	public void initialize(FxTableControl tableControl) {
		// Expects the table's base model to be an AdvisoryTableModel; the description is set
		// before the base initialize runs.
		AdvisoryTableModel model = (AdvisoryTableModel)tableControl.getTable().getBaseModel();
		_category = model.getCategory();
		updateDescription();

		super.initialize(tableControl);

        _scopeSubscriber = new AdvisoryMessageSubscriber() {

            public void onProcessMessage(IFxMessage msg) {
            	IFxScope currentScope = ScopeUtility.getCurrentScope();
                // Identity comparison: only a message whose payload is the current scope object
                // triggers an update.
                if (currentScope != null && msg.getPayload() == currentScope) {
                	updateDescription();
                    return;
                }
            }
        };
        // register to the Message Service
        AdvisoryUtils.subscribeScope(_scopeSubscriber);

        // Hide all FilterGroups
        List<FxFilterGroup> filterGroups = (List<FxFilterGroup>) (List) getFilterGroups();
		// Groups are hidden after the base initialize, leaving only the description in view.
		for (FxFilterGroup filterGroup : filterGroups) {
	        filterGroup.setVisible(false);
		}
	}

	/**
	 * Update description with category and scope
	 */
	private void updateDescription() {
		// The current scope is used without a null check, so a scope must be current whenever the
		// description is updated.
		IFxScope currentScope = _scopeService.getCurrentScope();
		if (_descriptionPattern == null) {
			_descriptionPattern = getDescriptionLabel();
		}
		
        // The non-scope case uses the original label as the pattern, with the category as {0}.
        if (currentScope.getPropertyValue("SCOPE_ID") == null) {
        	// Non-Scope-specific case
        	setDescriptionLabel(MessageFormat.format(_descriptionPattern, _category));
		} else {
	        // With a scope ID a bundle pattern is used instead, taking the ID as {0} and the
	        // category as {1}.
	        setDescriptionLabel(MessageFormat.format(_rscBundle.getString("TAND_SUMMARY_CLARIION_DESCRIPTION_TEXT"), 
	        		currentScope.getPropertyValue("SCOPE_ID"), _category));
		}
	}

	@Override
	public void unInitialize() {
    	// Unsubscribing first stops scope messages from rewriting the description during
    	// tear-down, before the groups are made visible again.
    	AdvisoryUtils.unSubscribeScope(_scopeSubscriber);
        
        // Restore the FilterGroup visibility
        List<FxFilterGroup> filterGroups = (List<FxFilterGroup>) (List) getFilterGroups();
		for (FxFilterGroup filterGroup : filterGroups) {
	        filterGroup.setVisible(true);
		}
		super.unInitialize();
	}

}
