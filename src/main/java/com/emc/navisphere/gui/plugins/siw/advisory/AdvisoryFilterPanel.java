/*
 * Once the base panel is initialised, finds the first SystemsFilterGroup among the filter groups
 * and has it refresh its scope selection; later groups are not checked.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.tablecontrol.FxTableFilterPanel;

import java.util.List;

import org.w3c.dom.Node;

public class AdvisoryFilterPanel extends FxTableFilterPanel {

	public AdvisoryFilterPanel(Node node) throws Exception {
		super(node);
	} 

	@Override
	public void initialize(FxTableControl table) {
		super.initialize(table);
		// This is a raw-type cast, so elements are only type-checked when read in the loop.
		List<FxFilterGroup> filterGroups = (List<FxFilterGroup>) (List) getFilterGroups();
		for(FxFilterGroup fg: filterGroups) {
			if (fg instanceof SystemsFilterGroup) {
				((SystemsFilterGroup)fg).updateScopeSelection();
				break;
			}
		}
	}
}
