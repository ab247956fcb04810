/*
 * Builds a system filter combo from scopes that have a SCOPE_ID: either only the current scope,
 * when the configuration's filterForCurrentScope attribute is true, or every scope from the scope
 * service's feature query, after an 'all systems' entry. initialize adds the filters and ties each
 * one to its scope, so updateScopeSelection finds nothing until it has run.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxAllFilter;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.w3c.dom.Node;

public class SystemsFilterGroup extends FxFilterGroup {
	private static final String BUNDLE_NAME = "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
	private IFxScopeService _scopeService;
	/**
	 * Read from the XML config, false when the attribute is absent; it decides both the source of
	 * the scopes and whether the 'all' entry is added.
	 */
	private boolean _filterForCurrentScope;
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SystemsFilterGroup.class);

	public SystemsFilterGroup(Node config) throws Exception {
		super(config);
		this._filterForCurrentScope = FxXMLLoader.getAttributeValueAsBoolean(config, "filterForCurrentScope", false);
	}

	public void updateScopeSelection() {
		IFxScope currentSystem = ScopeUtility.getCurrentScope();
		if (currentSystem == null) {
			return;
		}
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			// Filters are matched by identity against the scope each was tied to in initialize;
			// the first match is selected, and nothing changes when none match.
			if ((item instanceof AdvisorySystemFilter) && (((AdvisorySystemFilter)item).getSystem() == currentSystem)) {
				setSelectedItem(item);
				break;
			}
		}
	}

	public void initialize(FxTableControl tableControl) {
		this._scopeService = ((IFxScopeService) FxServiceFactory
				.getService("ScopeService"));
		IFxScope[] systems;
		if (this._filterForCurrentScope) {
			systems = (new IFxScope[] { ScopeUtility.getCurrentScope() });
		} else {
			systems = this._scopeService.getScopesWithFeatures(
					1L,
					-1L);
		}

		List<FxTableFilter> filterList = new ArrayList<FxTableFilter>();
		if (!(this._filterForCurrentScope)) {
			filterList.add(new FxAllFilter("SYSTEM_ALL_FILTER", BUNDLE_NAME));
		}
		for (IFxScope systemScope : systems) {
			// The current scope may be null in the single-scope mode, and scopes without an ID get
			// no filter.
			if ((systemScope == null)
					|| (systemScope
							.getPropertyValue("SCOPE_ID") == null)) {
				continue;
			}
			AdvisorySystemFilter systemfilter = new AdvisorySystemFilter(
					systemScope.getPropertyValue("SCOPE_ID")
							.toString());

			filterList.add(systemfilter);

			systemfilter.setSystem(systemScope);
		}

		// In the all-systems mode a list holding only the 'all' entry means no usable systems, so
		// the group hides itself and adds nothing; in current-scope mode it stays visible even
		// when empty.
		if ((!(this._filterForCurrentScope)) && (filterList.size() == 1)) {
			setVisible(false);
			return;
		} else {
			setVisible(true);
		}

		// Clearing old items keeps a repeated initialize from adding duplicates; any other model
		// type keeps its items and only an error is logged.
		if (getModel() instanceof DefaultComboBoxModel) {
			((DefaultComboBoxModel) getModel()).removeAllElements();
		} else {
			_logger.error("model is not DefaultComboBoxMode. Duplicate items may appear in Advisory system pull down list");
		}
		addItems(filterList.toArray());

		super.initialize(tableControl);
		// After the base initialize every filter item is marked not visible.
		for (int i = 0; i < getItemCount(); i++)
			((FxTableFilter) getItemAt(i)).setVisible(false);
	}
}
